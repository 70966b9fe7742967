/*
 * Stand-in for the Adlantis SDK's AdRequestListener.
 */
package jp.adlantis.android;

public interface AdRequestListener {

    void onReceiveAd(AdRequestNotifier sender);

    void onFailedToReceiveAd(AdRequestNotifier sender);

    void onTouchAd(AdRequestNotifier sender);
}

/*
 * Stand-in for the nend SDK's NendAdListener.
 */
package net.nend.android;

public interface NendAdListener {

    void onReceiveAd(NendAdView sender);

    void onFailedToReceiveAd(NendAdView sender);

    void onClick(NendAdView sender);

    void onDismissScreen(NendAdView sender);
}

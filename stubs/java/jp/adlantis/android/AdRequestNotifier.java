/*
 * Stand-in for the Adlantis SDK's AdRequestNotifier: what sends an ad request's result.
 */
package jp.adlantis.android;

public interface AdRequestNotifier {
}

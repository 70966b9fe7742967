/*
 * Stand-in for the AdMob SDK's CustomEventBannerListener: how an adapter answers the mediation layer.
 */
package com.google.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {

    void onReceivedAd(View view);

    void onFailedToReceiveAd();

    void onClick();

    void onDismissScreen();
}

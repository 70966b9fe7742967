/*
 * Stand-in for the AdMob SDK's banner AdView (an ad service: not rebuilt). It shows a solid colour
 * at its ad size and logs what it is asked; it fetches nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private static final String TAG = "AdView";

    private final AdSize mAdSize;
    private final String mPublisherId;

    public AdView(final Activity activity, final AdSize adSize, final String publisherId) {
        super(activity);
        mAdSize = adSize;
        mPublisherId = publisherId;
        setBackgroundColor(0xFFFFC107);
    }

    public void loadAd(final AdRequest request) {
        Log.i(TAG, "loadAd " + mPublisherId + " " + mAdSize.getWidthInPixels(getContext())
                + "x" + mAdSize.getHeightInPixels(getContext()));
    }

    public void destroy() {
        Log.i(TAG, "destroy " + mPublisherId);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mAdSize.getWidthInPixels(getContext()), widthMeasureSpec),
                resolveSize(mAdSize.getHeightInPixels(getContext()), heightMeasureSpec));
    }
}

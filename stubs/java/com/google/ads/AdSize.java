/*
 * Stand-in for the AdMob SDK's AdSize: a banner size in dp, FULL_WIDTH taking the screen's width.
 */
package com.google.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes are in dp and become pixels by multiplying by screen density and rounding, so 320 dp at
 * density 1.5 gives 480; FULL_WIDTH gives the screen width.
 */
public class AdSize {

    public static final int FULL_WIDTH = -1;
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int mWidth;
    private final int mHeight;

    public AdSize(final int width, final int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidthInPixels(final Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return mWidth == FULL_WIDTH ? dm.widthPixels : toPixels(mWidth, dm);
    }

    public int getHeightInPixels(final Context context) {
        return toPixels(mHeight, context.getResources().getDisplayMetrics());
    }

    private static int toPixels(final int dp, final DisplayMetrics dm) {
        return (int) (dp * dm.density + 0.5f);
    }
}

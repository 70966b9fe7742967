/*
 * Stand-in for the AdMob SDK's AdRequest (an ad service: not rebuilt, fetches nothing). It logs
 * the test devices it is given.
 */
package com.google.ads;

import android.util.Log;

public class AdRequest {

    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    private static final String TAG = "AdRequest";

    public AdRequest() {
    }

    public AdRequest addTestDevice(final String testDevice) {
        Log.i(TAG, "addTestDevice " + testDevice);
        return this;
    }
}

/*
 * Stand-in for the AMoAd SDK (an ad service: not rebuilt). sendUUID is logged, nothing is sent.
 */
package com.amoad.amoadsdk;

import android.app.Activity;
import android.util.Log;

public class AMoAdSdk {

    private static final String TAG = "AMoAdSdk";

    public static void sendUUID(final Activity activity) {
        Log.i(TAG, "sendUUID " + activity.getPackageName());
    }
}

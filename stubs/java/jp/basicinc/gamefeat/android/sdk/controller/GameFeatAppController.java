/*
 * Stand-in for the GameFeat SDK's controller (an ad service: not rebuilt). show is logged.
 */
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.Activity;
import android.util.Log;

public class GameFeatAppController {

    private static final String TAG = "GameFeatAppController";

    public static void show(final Activity activity) {
        Log.i(TAG, "show " + activity.getClass().getSimpleName());
    }
}

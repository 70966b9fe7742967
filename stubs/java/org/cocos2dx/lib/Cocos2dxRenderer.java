/*
 * Stand-in for the cocos2d-x renderer's settings. No renderer runs: each setting is logged.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxRenderer {

    private static final String TAG = "Cocos2dxRenderer";

    public static void setForceGC(final boolean forceGC) {
        Log.i(TAG, "setForceGC " + forceGC);
    }

    public static void setSyncFPS(final boolean syncFPS) {
        Log.i(TAG, "setSyncFPS " + syncFPS);
    }
}

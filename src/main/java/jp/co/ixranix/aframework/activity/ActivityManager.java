/*
 * Keeps the current BaseCocos2dxActivity in a static singleton. Only same-package code can set it,
 * and any code can read the activity or its Resources.
 */
package jp.co.ixranix.aframework.activity;

import android.content.res.Resources;

public final class ActivityManager {
    private static final String TAG = ActivityManager.class.getSimpleName();
    private static final ActivityManager gInstance = new ActivityManager();
    private BaseCocos2dxActivity mActivity;

    private ActivityManager() {

    }

    static void setActivity(final BaseCocos2dxActivity activity) {
        gInstance.mActivity = activity;
    }

    public static BaseCocos2dxActivity getActivity() {
        return gInstance.mActivity;
    }

    /**
     * Throws when no activity is set, which is the case before onCreate and after onDestroy.
     */
    public static Resources getResources() {
        return gInstance.mActivity.getResources();
    }
}

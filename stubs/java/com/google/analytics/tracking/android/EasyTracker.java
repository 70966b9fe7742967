/*
 * Stand-in for the Google Analytics SDK's EasyTracker (an analytics service: not rebuilt). Its
 * Tracker exists once a context is set; the activity calls are logged.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

    private static final String TAG = "EasyTracker";
    private static final EasyTracker gInstance = new EasyTracker();
    private Tracker mTracker;

    public static EasyTracker getInstance() {
        return gInstance;
    }

    public static Tracker getTracker() {
        return gInstance.mTracker;
    }

    public void setContext(final Context context) {
        if (mTracker == null) {
            mTracker = new Tracker();
        }
    }

    public void activityStart(final Activity activity) {
        Log.i(TAG, "activityStart " + activity.getClass().getSimpleName());
    }

    public void activityStop(final Activity activity) {
        Log.i(TAG, "activityStop " + activity.getClass().getSimpleName());
    }
}

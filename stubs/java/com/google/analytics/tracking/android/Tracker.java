/*
 * Stand-in for the Google Analytics SDK's Tracker: each hit is a Logcat line, nothing is sent.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

    private static final String TAG = "Tracker";

    public void sendEvent(final String category, final String action, final String label, final Long value) {
        Log.i(TAG, "sendEvent " + category + " " + action + " " + label + " " + value);
    }

    public void sendException(final String description, final Throwable t, final boolean fatal) {
        Log.i(TAG, "sendException " + description + " " + t + " " + fatal);
    }
}

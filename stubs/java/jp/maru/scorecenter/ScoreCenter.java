/*
 * Stand-in for the ScoreCenter SDK (a score service: not rebuilt). Each call is a Logcat line.
 */
package jp.maru.scorecenter;

import android.content.Context;
import android.util.Log;

/**
 * getInstance returns the one instance created when the class loads; no call here depends on
 * initialize having run first.
 */
public class ScoreCenter {

    private static final String TAG = "ScoreCenter";
    private static final ScoreCenter gInstance = new ScoreCenter();

    public static ScoreCenter getInstance() {
        return gInstance;
    }

    public void initialize(final Context context) {
        Log.i(TAG, "initialize " + context.getPackageName());
    }

    public void hello() {
        Log.i(TAG, "hello");
    }

    public void postScore(final String leaderboardId, final String score) {
        Log.i(TAG, "postScore " + leaderboardId + " " + score);
    }

    public void show(final String leaderboardId) {
        Log.i(TAG, "show " + leaderboardId);
    }

    public void show() {
        Log.i(TAG, "show");
    }
}

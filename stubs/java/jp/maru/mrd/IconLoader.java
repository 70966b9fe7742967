/*
 * Stand-in for the icon ad SDK's IconLoader (an ad service: not rebuilt, fetches nothing). Loading
 * is switched on and off; each switch is logged.
 */
package jp.maru.mrd;

import android.content.Context;
import android.util.Log;

public class IconLoader<T> {

    private static final String TAG = "IconLoader";

    private final String mMediaCode;

    public IconLoader(final String mediaCode, final Context context) {
        mMediaCode = mediaCode;
    }

    public void setRefreshInterval(final int seconds) {
        Log.i(TAG, "setRefreshInterval " + mMediaCode + " " + seconds);
    }

    public boolean startLoading() {
        return setLoading(true);
    }

    public boolean stopLoading() {
        return setLoading(false);
    }

    private boolean setLoading(final boolean loading) {
        Log.i(TAG, "loading " + mMediaCode + " " + loading);
        return true;
    }
}

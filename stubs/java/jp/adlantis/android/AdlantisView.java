/*
 * Stand-in for the Adlantis SDK's banner view (an ad service: not rebuilt, fetches nothing). It
 * shows a solid colour of its own; given a publisher id it reports the ad received when the id is
 * non-empty and failed otherwise; a click reports a touch.
 */
package jp.adlantis.android;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdlantisView extends View implements AdRequestNotifier {

    private static final String TAG = "AdlantisView";

    private final List<AdRequestListener> mListeners = new ArrayList<AdRequestListener>();

    public AdlantisView(final Context context) {
        super(context);
        setBackgroundColor(0xFF03A9F4);
    }

    public void setAdFetchInterval(final long interval) {
        Log.i(TAG, "setAdFetchInterval " + interval);
    }

    public void addRequestListener(final AdRequestListener listener) {
        mListeners.add(listener);
    }

    public void setPublisherID(final String publisherId) {
        for (final AdRequestListener l : mListeners) {
            if (publisherId != null && publisherId.length() > 0) {
                l.onReceiveAd(this);
            } else {
                l.onFailedToReceiveAd(this);
            }
        }
    }

    @Override
    public boolean performClick() {
        for (final AdRequestListener l : mListeners) {
            l.onTouchAd(this);
        }
        return super.performClick();
    }
}

/*
 * Stand-in for the nend SDK's banner view (an ad service: not rebuilt, fetches nothing). It shows a
 * solid colour of its own; asked to load it reports the ad received when its api key is non-empty
 * and failed otherwise; a click reports a click.
 */
package net.nend.android;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class NendAdView extends View {

    private static final String TAG = "NendAdView";

    private final int mSpotId;
    private final String mApiKey;
    private NendAdListener mListener;

    public NendAdView(final Context context, final int spotId, final String apiKey) {
        super(context);
        mSpotId = spotId;
        mApiKey = apiKey;
        setBackgroundColor(0xFFE91E63);
    }

    public void setListener(final NendAdListener listener) {
        mListener = listener;
    }

    public void pause() {
        Log.i(TAG, "pause " + mSpotId);
    }

    public void loadAd() {
        Log.i(TAG, "loadAd " + mSpotId + " " + mApiKey);
        if (mListener == null) {
            return;
        }
        if (mApiKey != null && mApiKey.length() > 0) {
            mListener.onReceiveAd(this);
        } else {
            mListener.onFailedToReceiveAd(this);
        }
    }

    @Override
    public boolean performClick() {
        if (mListener != null) {
            mListener.onClick(this);
        }
        return super.performClick();
    }
}

/*
 * Stand-in for the AMoAd (CyberAgent) SDK's banner view (an ad service: not rebuilt, fetches
 * nothing). It shows a solid colour of its own; asked for an ad it reports it received when its sid
 * is non-empty and failed otherwise.
 */
package jp.co.cyberagent;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AMoAdView extends View {

    private static final String TAG = "AMoAdView";

    private String mSid;
    private AdCallback mCallback;

    public AMoAdView(final Context context) {
        super(context);
        setBackgroundColor(0xFFFF5722);
    }

    public void setSid(final String sid) {
        mSid = sid;
    }

    public void setCallback(final AdCallback callback) {
        mCallback = callback;
    }

    public void setRotationAnimation(final int animation) {
        Log.i(TAG, "setRotationAnimation " + animation);
    }

    public void setContentSizeIdentifier(final int identifier) {
        Log.i(TAG, "setContentSizeIdentifier " + identifier);
    }

    public void requestFreshAd() {
        if (mCallback == null) {
            return;
        }
        if (mSid != null && mSid.length() > 0) {
            mCallback.didReceiveAd();
        } else {
            mCallback.didFailToReceiveAdWithError();
        }
    }

    public void stopRotation() {
        Log.i(TAG, "stopRotation " + mSid);
    }
}

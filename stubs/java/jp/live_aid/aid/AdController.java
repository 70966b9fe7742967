/*
 * Stand-in for the exit ad SDK's AdController (an ad service: not rebuilt, fetches nothing). Its
 * exit dialog holds a "Quit" and a "Close" button.
 */
package jp.live_aid.aid;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Builds the exit dialog here, with a Quit and a Close button that each dismiss it unless a
 * subclass overrides their protected hooks. dialogDidCreated runs after the content is set and
 * before show. The type argument is ignored, and preloading only logs.
 */
public class AdController {

    private static final String TAG = "AdController";

    public enum DialogType { ON_EXIT }

    private final String mMediaCode;
    private final Activity mActivity;

    public AdController(final String mediaCode, final Activity activity) {
        mMediaCode = mediaCode;
        mActivity = activity;
    }

    public void startPreloading() {
        Log.i(TAG, "startPreloading " + mMediaCode);
    }

    public void stopPreloading() {
        Log.i(TAG, "stopPreloading " + mMediaCode);
    }

    public void showDialog(final DialogType type) {
        final Dialog dialog = new Dialog(mActivity);
        final LinearLayout buttons = new LinearLayout(mActivity);
        final Button quit = new Button(mActivity);
        quit.setText("Quit");
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialogQuitButtonWasClicked(dialog, v);
            }
        });
        final Button close = new Button(mActivity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialogCloseButtonWasClicked(dialog, v);
            }
        });
        buttons.addView(quit);
        buttons.addView(close);
        dialog.setContentView(buttons);
        dialogDidCreated(dialog);
        dialog.show();
    }

    protected void dialogDidCreated(final Dialog dialog) {
    }

    protected void dialogQuitButtonWasClicked(final Dialog dialog, final View view) {
        dialog.dismiss();
    }

    protected void dialogCloseButtonWasClicked(final Dialog dialog, final View view) {
        dialog.dismiss();
    }
}

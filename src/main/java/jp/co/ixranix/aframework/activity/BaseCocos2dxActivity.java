/*
 * An abstract cocos2d-x activity that links the native game to Android. onCreate builds the
 * AppConfig, publishes it and the activity through AppConfigManager and ActivityManager, registers
 * as the JniInterface listener and hands config values to native code before super.onCreate. Most
 * native callbacks are posted to the UI thread with runOnUiThread, and each reply to native code
 * (response, responseDialog, completeInitialize, exitProcessed) goes back through runOnGLThread.
 * Subclasses supply the onInitialize, onLoadData, onExecuteEvent and onInitializedGameLayer hooks.
 * Banner ads are placed in a full-screen FrameLayout that init() adds.
 */
package jp.co.ixranix.aframework.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import jp.live_aid.aid.AdController;
import jp.maru.scorecenter.ScoreCenter;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public abstract class BaseCocos2dxActivity extends Cocos2dxActivity
implements IJniEventListener {
    private static final String TAG = BaseCocos2dxActivity.class.getSimpleName();

    /**
     * Null until init() runs. Each ad show or hide callback checks it and does nothing while it is
     * null.
     */
    private volatile FrameLayout mFrameLayout = null;
    private AppConfig mConfig = null;
    /**
     * The top banner currently attached to mFrameLayout, or null. Only the posted UI-thread
     * runnables and onDestroy change it.
     */
    private volatile AdView mTopAdView = null;
    /**
     * The bottom banner counterpart of mTopAdView, with the same rules.
     */
    private volatile AdView mBottomAdView = null;
    /**
     * The exit dialog controller. It stays null if its construction throws, and every use checks
     * for null first.
     */
    private AdController mExitAd = null;

    static {
        // Loads the native library when the class is initialized, so the native methods at the end
        // of the class can be bound.
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        // Set first so that code reached later in onCreate can find the activity. For example,
        // getAdLayoutHeight measures against ActivityManager.getActivity().
        ActivityManager.setActivity(this);

        EasyTracker.getInstance().setContext(this);
        // The hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final AppConfig config = this.onCreateConfig();

        // A subclass may return null from onCreateConfig. The default AppConfig then takes its
        // place, so mConfig is never null after this point.
        if (config == null) {
            mConfig = new AppConfig();
        } else {
            mConfig = config;
        }

        // Published before super.onCreate, so BaseGLSurfaceView's Menu-key check can read it.
        AppConfigManager.setConfig(mConfig);

        // Score center setup runs only when the config asks for it; the default AppConfig returns
        // false.
        if (mConfig.useScoreCenter()) {
            final ScoreCenter sc = ScoreCenter.getInstance();
            sc.initialize(this.getApplicationContext());
            sc.hello();
        }

        try {
            // The default config returns a null media code. Any exception while building the
            // controller is logged and leaves mExitAd null, in which case exit requests show no
            // dialog.
            final String exitAdMediaCode = mConfig.getLiveAidMediaCode();
    	    // The quit button leads to exitDone, which answers native code with true and finishes
    	    // the activity. The close button leads to exitCancel. Both run before the library's
    	    // own handling.
    	    mExitAd = new AdController(exitAdMediaCode, this) {
				@Override
				protected void dialogQuitButtonWasClicked(final Dialog dialog,
						final View view) {
				    exitDone();
					super.dialogQuitButtonWasClicked(dialog, view);
				}

				@Override
				protected void dialogCloseButtonWasClicked(final Dialog dialog,
						final View view) {
                    exitCancel();
					super.dialogCloseButtonWasClicked(dialog, view);
				}

				@Override
				protected void dialogDidCreated(final Dialog dialog) {
					// super is not called here. The dialog is made non-cancelable so that it can
					// only be closed through its quit or close button, each of which sends an
					// answer to native code.
					dialog.setCancelable(false);
				}
    	    };

		} catch (final Exception e) {
			Log.e(TAG, "", e);
		}

        // Renderer and native settings are all handed over before super.onCreate runs.
        Cocos2dxRenderer.setForceGC(mConfig.isForceGC());
        Cocos2dxRenderer.setSyncFPS(mConfig.isSyncFPS());
        // Registers this activity for native callbacks. onDestroy clears the registration.
        JniInterface.setJniEventListener(this);
        setFramesPerSecond(mConfig.getFramesPerSecond());
        // Passes the banner height in pixels for this activity's screen. Native code receives it
        // as a float.
        setAdBannerHeight(mConfig.getAdLayoutHeight());
        setOsVersion(Build.VERSION.SDK_INT);
        setInstalledFacebook(this.isInstalledFacebook());
        setFirstSceneIndex(mConfig.getFirstSceneIndex());
        setEnableGameCenter(mConfig.useScoreCenter());
        // The subclass hook runs after every native setter and before super.onCreate.
        this.onInitialize(savedInstanceState);
        // A failure in super.onCreate is reported to analytics as fatal and a toast is shown, but
        // onCreate itself returns normally.
        try {
            super.onCreate(savedInstanceState);
        } catch (final Exception e) {
            final Tracker tracker = EasyTracker.getTracker();
            if (tracker != null) {
                tracker.sendException("Failed init on Cocos2dxActivity.init().", e, true);
            }
            Toast.makeText(this, "this device is not supported.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        final BaseGLSurfaceView view = new BaseGLSurfaceView(this);
        // Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and a stencil
        // size of 1.
        view.setEGLConfigChooser(8, 8, 8, 8, 16, 1);
        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // GoogleAnalytics用
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is kept on only while the activity is resumed; onPause clears the flag again.
        if (mConfig.isKeepScreen()) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (mExitAd != null) {
        	mExitAd.startPreloading();
        }
    }

    @Override
    protected void onPause() {
    	// Exit-ad preloading is stopped before super.onPause, the reverse of the order used in
    	// onResume.
    	if (mExitAd != null) {
    		mExitAd.stopPreloading();
    	}

    	super.onPause();
        if (mConfig.isKeepScreen()) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // GoogleAnalytics用
        EasyTracker.getInstance().activityStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The banners still shown are destroyed here. Hidden or replaced ones were destroyed when
        // they were taken out.
        if (mTopAdView != null) {
            mTopAdView.destroy();
            mTopAdView = null;
        }
        if (mBottomAdView != null) {
            mBottomAdView.destroy();
            mBottomAdView = null;
        }

        // Unregisters from native callbacks and clears the shared activity. After this,
        // ActivityManager.getResources throws.
        JniInterface.setJniEventListener(null);
        ActivityManager.setActivity(null);

        // Ends the whole process, native library state included, so a later launch starts in a new
        // process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 初期化
     * @param savedInstanceState savedInstanceState
     */
    protected abstract void onInitialize(final Bundle savedInstanceState);

    /**
     * GameLayer初期化後
     */
    protected abstract void onInitializedGameLayer();

    /**
     * データロード
     * @return ロード完了
     */
    protected abstract boolean onLoadData();

    /**
     * 処理実行
     * @param currentScene currentScene
     * @param requestId requestId
     * @param requestEvent requestEvent
     * @param param param
     * @return 完了
     */
    protected abstract boolean onExecuteEvent(
            final int currentScene
            , final int requestId
            , final int requestEvent
            , final int param);

    /**
     * After super.init() has set up the cocos2d-x content, a full-screen FrameLayout is added on
     * top of it to hold the banners.
     */
    @Override
    public final void init() {
        super.init();

        mFrameLayout = new FrameLayout(this);
        addContentView(mFrameLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.MATCH_PARENT
        ));
    }

    /**
     * The default used when a subclass does not override this. A null return is also replaced with
     * a default AppConfig in onCreate.
     */
    protected AppConfig onCreateConfig() {
        return new AppConfig();
    }

    protected final FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    /**
     * Requests a new layout pass and a redraw. It does nothing before init().
     */
    protected final void invalidateFrameLayout() {
        if (mFrameLayout != null) {
            mFrameLayout.requestLayout();
            mFrameLayout.invalidate();
        }
    }

    /**
     * Returns true only when the package manager knows the named package. Any failure of the
     * lookup counts as not installed.
     */
    public final boolean isInstalledFacebook() {
        boolean result = false;
        try {
            this.getPackageManager().getApplicationInfo("com.facebook.katana", PackageManager.GET_META_DATA);
            result = true;
        } catch (final PackageManager.NameNotFoundException nnfe) {
            result = false;
        } catch (final Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Showing replaces any banner already there rather than stacking a second one. The new AdView
     * uses the config's size and publisher id and loads a request that lists each configured test
     * device.
     */
    @Override
    public void onShowAdTop() {
        if (mFrameLayout != null) {
            // The layout is captured when the runnable is posted, and the runnable uses that
            // captured reference.
            final FrameLayout fl = mFrameLayout;
            final Runnable run =
                new Runnable() {
                    @Override
                    public void run() {

                        if (mTopAdView != null) {
                            fl.removeView(mTopAdView);
                            mTopAdView.destroy();
                        }

                        mTopAdView = new AdView(
                                BaseCocos2dxActivity.this
                                , mConfig.getAdSize()
                                , mConfig.getPublisherId()
                        );
                        final AdRequest adRequest = new AdRequest();
                        for (final String testDeviceId : mConfig.getAdTestDeviceIds()) {
                            adRequest.addTestDevice(testDeviceId);
                        }
                        mTopAdView.loadAd(adRequest);
                        // The width comes from the config in pixels and the height wraps the ad.
                        // The banner is centred at the top of the frame.
                        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                mConfig.getAdLayoutWidth()
                                , FrameLayout.LayoutParams.WRAP_CONTENT
                                , Gravity.CENTER_HORIZONTAL | Gravity.TOP
                        );
                        mTopAdView.setLayoutParams(lp);
                        fl.addView(mTopAdView);
                    }
                };

            this.runOnUiThread(run);
        }
    }

    /**
     * Removes, destroys and nulls the top banner on the UI thread. With no banner shown it does
     * nothing, so repeated calls are harmless.
     */
    @Override
    public void onHideAdTop() {
        if (mFrameLayout != null) {
            final FrameLayout fl = mFrameLayout;
            final Runnable run =
                new Runnable() {
                    @Override
                    public void run() {
                        if (mTopAdView != null) {
                            fl.removeView(mTopAdView);
                            mTopAdView.destroy();
                            mTopAdView = null;
                        }
                    }
                };
            this.runOnUiThread(run);
        }
    }

    /**
     * Same steps as onShowAdTop, but the banner is anchored at the bottom and kept in
     * mBottomAdView.
     */
    @Override
    public void onShowAdBottom() {
        if (mFrameLayout != null) {
            final FrameLayout fl = mFrameLayout;
            final Runnable run =
                new Runnable() {
                    @Override
                    public void run() {

                        if (mBottomAdView != null) {
                            fl.removeView(mBottomAdView);
                            mBottomAdView.destroy();
                        }

                        mBottomAdView = new AdView(
                                BaseCocos2dxActivity.this
                                , mConfig.getAdSize()
                                , mConfig.getPublisherId()
                        );
                        final AdRequest adRequest = new AdRequest();
                        for (final String testDeviceId : mConfig.getAdTestDeviceIds()) {
                            adRequest.addTestDevice(testDeviceId);
                        }
                        mBottomAdView.loadAd(adRequest);
                        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                mConfig.getAdLayoutWidth()
                                , FrameLayout.LayoutParams.WRAP_CONTENT
                                , Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM
                        );
                        mBottomAdView.setLayoutParams(lp);
                        fl.addView(mBottomAdView);
                    }
                };

            this.runOnUiThread(run);
        }
    }

    /**
     * Same as onHideAdTop for the bottom banner.
     */
    @Override
    public void onHideAdBottom() {
        if (mFrameLayout != null) {
            final FrameLayout fl = mFrameLayout;
            final Runnable run =
                new Runnable() {
                    @Override
                    public void run() {
                        if (mBottomAdView != null) {
                            fl.removeView(mBottomAdView);
                            mBottomAdView.destroy();
                            mBottomAdView = null;
                        }
                    }
                };
            this.runOnUiThread(run);
        }
    }

    @Override
    public void onPostTweet(final String message, final String url, final String googleAnalyticsAction) {
        // An empty message shares nothing. Otherwise the message, a full-width space and the url
        // are offered as plain text through a chooser titled "Tweet".
        if (message.length() != 0) {
            final Runnable run =
                    new Runnable() {
                        @Override
                        public void run() {
                            final Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, message + "　" + url);
                            BaseCocos2dxActivity.this.startActivity(Intent.createChooser(intent, "Tweet"));
                        }
                    };
            this.runOnUiThread(run);
        }
    }

    @Override
    public void onSendGAEvent(final String category, final String action, final String label, final int value) {
        // GoogleAnalytics用
        final Tracker tracker = EasyTracker.getTracker();
        // Runs on the caller's thread, unlike the other callbacks here. The int value is widened
        // to long.
        tracker.sendEvent(category, action, label, (long) value);
    }

    @Override
    public void onOpenUrl(final String url) {
        // The url is parsed as given and opened with ACTION_VIEW from the UI thread.
        final Runnable run =
                new Runnable() {
                    @Override
                    public void run() {
                        // Linkを開く
                        final Uri uri = Uri.parse(url);
                        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        BaseCocos2dxActivity.this.startActivity(intent);
                    }
                };
        this.runOnUiThread(run);
    }

    @Override
    public void onOpenGooglePlay(final String pkg) {
        // pkg is the application id; the store's details page for it is opened.
        final Runnable run =
                new Runnable() {

                    @Override
                    public void run() {
                        // マーケットを開く
                        final Uri uri = Uri.parse("market://details?id=" + pkg);
                        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        BaseCocos2dxActivity.this.startActivity(intent);
                    }
                };
        this.runOnUiThread(run);
    }

    @Override
    public final void onInitializedOnGameLayer(final JniInterface jni) {
        // System.gc() runs on the caller's thread before the subclass hook is posted to the UI
        // thread.
        System.gc();
        final Runnable run =
            new Runnable() {
                @Override
                public void run() {
                    // The finally block makes sure completeInitialize() runs even when the
                    // subclass hook throws. The exception is reported as non-fatal. Like every
                    // reply to native code, completeInitialize() is posted to the GL thread.
                    try {
                        onInitializedGameLayer();
                    } catch (final Exception e) {
                        final Tracker tracker = EasyTracker.getTracker();
                        if (tracker != null) {
                            tracker.sendException("onInitializedGameLayer()", e, false);
                        }
                    } finally {
                        // With a null jni the hook still runs, but no completion is sent to native
                        // code.
                        if (jni != null) {
                            final Runnable runGame =
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        jni.completeInitialize();
                                    }
                                };
                            BaseCocos2dxActivity.this.runOnGLThread(runGame);
                        }
                    }
                }
            };
        this.runOnUiThread(run);
    }

    /**
     * Posts onRequestExitActivity to the UI thread. Any exception it throws is caught and dropped.
     */
    @Override
    public final void onRequestExit() {
    	final Runnable run =
    	new Runnable() {
			@Override
			public void run() {
				try {
					onRequestExitActivity();
				} catch(final Exception e) {

				}
			}
    	};
    	this.runOnUiThread(run);
    }

    /**
     * The default exit flow shows the exit-ad dialog, whose buttons call exitDone or exitCancel.
     * An override that skips the dialog gives native code an answer only if it calls one of these
     * itself.
     */
    protected void onRequestExitActivity() {
    	if (mExitAd != null) {
    		mExitAd.showDialog(AdController.DialogType.ON_EXIT);
    	}
    }

    /**
     * Tells native code on the GL thread that the exit goes ahead, then finishes the activity.
     * Finishing leads to onDestroy, which ends the process.
     */
    protected final void exitDone() {
        final Runnable runGame =
        new Runnable() {
            @Override
            public void run() {
                JniInterface.exitProcessed(true);
            }
        };
        runOnGLThread(runGame);
        this.finish();
    }

    /**
     * Tells native code that the exit was declined. The activity keeps running.
     */
    protected final void exitCancel() {
        final Runnable runGame =
        new Runnable() {
            @Override
            public void run() {
                JniInterface.exitProcessed(false);
            }
        };
        runOnGLThread(runGame);
    }

    /**
     * Runs a subclass request on the UI thread and answers on the GL thread with the same
     * sceneIndex, requestId, mode and param plus RESPONSE_OK or RESPONSE_NG. A null jniInterface
     * means nothing runs and no answer is sent.
     */
    @Override
    public final void onRequestEvent(
            final JniInterface jniInterface
            , final int sceneIndex
            , final int requestId
            , final int mode
            , final int param
    ) {
        if (jniInterface != null) {
            final Runnable runOs =
                    new Runnable() {
                        @Override
                        public void run() {

                            int responseCode;
                            // A negative sceneIndex marks a data-load request for onLoadData; any
                            // other index goes to onExecuteEvent. For example, sceneIndex -1 with
                            // onLoadData returning true answers response(-1, requestId, mode,
                            // param, RESPONSE_OK).
                            if (sceneIndex < 0) {
                                try {
                                    responseCode = BaseCocos2dxActivity.this.onLoadData()
                                            ? IJniEventListener.RESPONSE_OK : IJniEventListener.RESPONSE_NG;
                                } catch (final Exception e) {
                                    final Tracker tracker = EasyTracker.getTracker();
                                    if (tracker != null) {
                                        tracker.sendException("BaseCocos2dxActivity.onLoadData()", e, false);
                                    }
                                    // A throwing hook is reported as non-fatal and answered with
                                    // RESPONSE_NG, so native code still gets a reply.
                                    responseCode = IJniEventListener.RESPONSE_NG;
                                }
                            } else {
                                try {
                                    // Values are passed by position: the listener's currentScene,
                                    // requestId and requestEvent map to onExecuteEvent's
                                    // currentScene, requestId and requestEvent.
                                    responseCode = BaseCocos2dxActivity.this.onExecuteEvent(sceneIndex, requestId, mode, param)
                                            ? IJniEventListener.RESPONSE_OK : IJniEventListener.RESPONSE_NG;
                                } catch (final Exception e) {
                                    final Tracker tracker = EasyTracker.getTracker();
                                    if (tracker != null) {
                                        tracker.sendException("BaseCocos2dxActivity.onExecuteEvent()", e, false);
                                    }
                                    responseCode = IJniEventListener.RESPONSE_NG;
                                }
                            }
                            // Copied into a final local so the GL-thread runnable can capture it.
                            final int code = responseCode;
                            final Runnable runGame =
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            jniInterface.response(sceneIndex, requestId, mode, param, code);
                                        }
                                    };
                            BaseCocos2dxActivity.this.runOnGLThread(runGame);
                        }
                    };
            this.runOnUiThread(runOs);
        }
    }

    /**
     * Shows a modal two-button dialog on the UI thread. Cancel answers RESPONSE_DIALOG_CANCEL and
     * OK answers RESPONSE_DIALOG_OK, each through responseDialog on the GL thread with the same
     * sceneIndex and requestId. A null jniInterface shows nothing.
     */
    @Override
    public void onShowAlertDialog(
            final JniInterface jniInterface
            , final int sceneIndex
            , final int requestId
            , final String title
            , final String message
            , final String cancelButtonTitle
            , final String okButtonTitle
    ) {
        if (jniInterface != null) {
            final Runnable run =
            new Runnable() {
                @Override
                public void run() {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(BaseCocos2dxActivity.this);
                    builder.setTitle(title);
                    builder.setMessage(message);

                    final DialogInterface.OnClickListener cancel =
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            final Runnable runCancel =
                            new Runnable() {
                                @Override
                                public void run() {
                                    jniInterface.responseDialog(sceneIndex, requestId, IJniEventListener.RESPONSE_DIALOG_CANCEL);
                                }
                            };
                            BaseCocos2dxActivity.this.runOnGLThread(runCancel);
                        }
                    };

                    final DialogInterface.OnClickListener ok =
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    final Runnable runOk =
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    jniInterface.responseDialog(sceneIndex, requestId, IJniEventListener.RESPONSE_DIALOG_OK);
                                                }
                                            };
                                    BaseCocos2dxActivity.this.runOnGLThread(runOk);
                                }
                            };

                    // A null or empty button title falls back to the platform's own Cancel or OK
                    // label.
                    if (cancelButtonTitle != null && cancelButtonTitle.length() > 0) {
                        builder.setNegativeButton(cancelButtonTitle, cancel);
                    } else {
                        builder.setNegativeButton(android.R.string.cancel, cancel);
                    }

                    if (okButtonTitle != null && okButtonTitle.length() > 0) {
                        builder.setPositiveButton(okButtonTitle, ok);
                    } else {
                        builder.setPositiveButton(android.R.string.ok, ok);
                    }

                    // Back cannot dismiss the dialog, so it closes only through one of the two
                    // buttons, and each of them sends an answer.
                    builder.setCancelable(false);

                    builder.setIcon(android.R.drawable.ic_dialog_info);

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }
            };
            this.runOnUiThread(run);
        }
    }

    /**
     * These getters are backed by the cocos2dcpp library that the static initializer loads.
     */
    public final native int getCurrentSceneIndex();
    public final native boolean useCurrentSceneAdBannerTop();
    public final native boolean useCurrentSceneAdBannerBottom();
    public final native float getScaleOnGameLayerX();
    public final native float getScaleOnGameLayerY();
    /**
     * These private setters are called only from onCreate, before super.onCreate.
     */
    private native void setInstalledFacebook(final boolean installed);
    private native void setFramesPerSecond(final int framesPerSecond);
    private native void setAdBannerHeight(final float adBannerHeight);
    private native void setOsVersion(final int sdkLevel);
    private native void setFirstSceneIndex(final int firstSceneIndex);
    private native void setEnableGameCenter(final boolean enabled);
}

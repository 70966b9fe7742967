/*
 * Drives MainActivity under Robolectric through its lifecycle, its options menu, its GL view's key
 * handling and the callbacks the native side makes. It checks the effects through three things:
 * the Logcat lines the collaborating classes write, the views in the content frame and the intents
 * the activity starts. setUp builds a fresh running activity before each test. jni finds a private
 * static JniInterface method by name and argument count and invokes it. logs idles the main looper
 * first, so work that those callbacks post has run before any line is read. The content frame is
 * read as two children: the game layout at index 0 and, at index 1, the overlay FrameLayout that
 * holds banners and the icon row.
 */
package jp.co.ixranix.aframework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.google.ads.AdView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.ixranix.pipin.MainActivity;
import jp.co.ixranix.pipin.MyConsts;
import jp.co.ixranix.pipin.R;
import jp.maru.mrd.IconCell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The jobs of MainActivity: Android starts the activity and its menu, and the game's native code
 * calls JniInterface's private static entry points, played here by reflection as JNI does.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {

    /**
     * Main-scene requests are sent with this scene index, and it comes back as the first number of
     * each response line, e.g. "response 3 1 0 0 1".
     */
    private static final int MAIN = MyConsts.SceneIndex.MAIN;

    /**
     * Kept so that a test can drive later lifecycle steps such as pause, stop and destroy on the
     * same activity.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() {
        // setup() runs create, start, post-create, resume and visible in turn, so each test begins
        // with a running activity and with the lines its launch logged.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
    }

    /**
     * Matches on name and parameter count only, so among same-arity overloads the first one
     * getDeclaredMethods returns is used. Boxed int and float arguments are unboxed by invoke. The
     * receiver is null because the entry points are static. An exception thrown inside arrives
     * wrapped in InvocationTargetException and fails the test.
     */
    private static void jni(final String name, final Object... args) throws Exception {
        for (final Method m : JniInterface.class.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // Needed because the entry points are private; native code reaches them without
                // this check.
                m.setAccessible(true);
                m.invoke(null, args);
                return;
            }
        }
        // Reached when no declared method has that name and arity, so a renamed or reshaped entry
        // point fails the test instead of doing nothing.
        throw new NoSuchMethodException(name);
    }

    /**
     * getDeclaredField sees only fields declared on type itself, not inherited ones. owner is null
     * for a static field, as in the gInstance read in the destroy test.
     */
    private static Object field(final Class<?> type, final Object owner, final String name) throws Exception {
        final Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The Logcat lines under tag, once the posted GL-thread work has run. */
    private static List<String> logs(final String tag) {
        // Idling runs every task posted to the main looper so far, so lines written from posted
        // work are present before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        final List<String> out = new ArrayList<String>();
        // ShadowLog keeps lines until cleared, so the result holds every line under tag since the
        // activity was built or since the last ShadowLog.clear().
        for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    private static String last(final String tag) {
        final List<String> lines = logs(tag);
        // Null when nothing was logged under tag, so an assertEquals against an expected string
        // fails instead of throwing.
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    private ViewGroup content() {
        return (ViewGroup) mActivity.findViewById(android.R.id.content);
    }

    private FrameLayout overlay() {
        // Assumes the content frame has a FrameLayout at index 1; a cast or index error here means
        // the overlay was not added.
        return (FrameLayout) content().getChildAt(1);
    }

    /**
     * Keeps the overlay's child order, so with both banners shown the top one, added first, is at
     * index 0.
     */
    private <T extends View> List<T> overlayChildren(final Class<T> type) {
        final List<T> out = new ArrayList<T>();
        for (int i = 0; i < overlay().getChildCount(); i++) {
            if (type.isInstance(overlay().getChildAt(i))) {
                out.add(type.cast(overlay().getChildAt(i)));
            }
        }
        return out;
    }

    private Intent nextStarted() {
        // Each call takes one intent off the shadow's queue of started activities; null means
        // nothing more was started.
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void launchRegistersConfigAndSetsUpServicesAndNativeSide() {
        final AppConfig config = AppConfigManager.getConfig();

        assertEquals("jp.co.ixranix.pipin.MyAppConfig", config.getClass().getName());
        assertSame(mActivity, ActivityManager.getActivity());
        assertEquals(List.of("initialize jp.co.ixranix.pipin", "hello"), logs("ScoreCenter"));
        assertEquals(List.of("setForceGC false", "setSyncFPS false"), logs("Cocos2dxRenderer"));
        // Under the xhdpi qualifier the config reports 100. The same value reaches the native side
        // as the float 100.0 in the setter lines below.
        assertEquals(100, config.getAdLayoutHeight());
        final List<String> setters = logs("cocos2dcpp");
        setters.remove("inittialize"); // once per process, when JniInterface is first loaded
        assertEquals(List.of("setFramesPerSecond 60", "setAdBannerHeight 100.0", "setOsVersion " + Build.VERSION.SDK_INT,
                "setInstalledFacebook false", "setFirstSceneIndex 0", "setEnableGameCenter true"), setters);
        assertEquals(List.of("sendUUID jp.co.ixranix.pipin"), logs("AMoAdSdk"));
        final String mediaCode = mActivity.getString(R.string.asterisk_media_code);
        assertEquals(List.of("setRefreshInterval " + mediaCode + " 30", "loading " + mediaCode + " true"),
                logs("IconLoader"));
        assertEquals(List.of("startPreloading " + mActivity.getString(R.string.aid_media_code)), logs("AdController"));
        assertEquals(List.of("activityStart MainActivity"), logs("EasyTracker"));

        // The GL view is the first child of the game layout. The overlay is empty because neither
        // a banner nor the icon row has been requested yet.
        final ViewGroup game = (ViewGroup) content().getChildAt(0);
        assertTrue(game.getChildAt(0) instanceof BaseGLSurfaceView);
        assertEquals(0, overlay().getChildCount());
        // The keep-screen-on flag is set while the activity runs; the pause test checks that it is
        // cleared.
        assertTrue((mActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void pauseStopsLoadingAndDestroyClearsEverything() throws Exception {
        // Both banners are shown so that destroy has AdViews to release; after the clear below,
        // exactly two AdView lines appear, and the first is a destroy line.
        jni("onShowAdTop");
        jni("onShowAdBottom");
        // Drops the launch and banner-load lines so that the checks below see only what pause and
        // the later steps write.
        ShadowLog.clear();

        mController.pause();
        final String mediaCode = mActivity.getString(R.string.asterisk_media_code);
        assertEquals(List.of("loading " + mediaCode + " false"), logs("IconLoader"));
        assertEquals(List.of("stopPreloading " + mActivity.getString(R.string.aid_media_code)), logs("AdController"));
        assertEquals(0, mActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mController.stop().destroy();
        assertEquals(List.of("activityStop MainActivity"), logs("EasyTracker"));
        assertEquals(2, logs("AdView").size());
        assertTrue(logs("AdView").get(0).startsWith("destroy "));
        // The singleton is read from the static gInstance, then its mEventListener; after destroy
        // that listener is null.
        assertNull(field(JniInterface.class, field(JniInterface.class, null, "gInstance"), "mEventListener"));
        assertNull(ActivityManager.getActivity());
        // ShadowProcess only records the kill, so the test JVM keeps running.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void bannersShowAtTopAndBottomAndAreReplacedOrRemoved() throws Exception {
        final AppConfig config = AppConfigManager.getConfig();
        jni("onShowAdTop");
        final AdView top = overlayChildren(AdView.class).get(0);
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) top.getLayoutParams();
        // The top banner takes the config's width and is centred at the top. Its load line carries
        // the publisher id and the config size, as width x height.
        assertEquals(config.getAdLayoutWidth(), lp.width);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, lp.gravity);
        assertEquals("loadAd " + mActivity.getString(R.string.admob_publisher_id) + " "
                + config.getAdLayoutWidth() + "x" + config.getAdLayoutHeight(), last("AdView"));

        // Showing the top banner again replaces the existing view with a new AdView instead of
        // adding a second one.
        jni("onShowAdTop");
        assertEquals(1, overlayChildren(AdView.class).size());
        assertNotSame(top, overlayChildren(AdView.class).get(0));

        jni("onShowAdBottom");
        // The bottom banner is added after the top one, so it sits at index 1.
        final AdView bottom = overlayChildren(AdView.class).get(1);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity);

        // Hiding the top banner removes only that view and leaves the bottom one in place.
        jni("onHideAdTop");
        assertEquals(List.of(bottom), overlayChildren(AdView.class));
        jni("onHideAdBottom");
        assertEquals(0, overlay().getChildCount());
    }

    @Test
    public void tweetOpensChooserWithMessageAndUrl() throws Exception {
        // An empty message starts no activity.
        jni("onPostTweet", "", "http://example.com/", "action");
        assertNull(nextStarted());

        jni("onPostTweet", "Hello", "http://example.com/", "action");
        final Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Tweet", chooser.getStringExtra(Intent.EXTRA_TITLE));
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Message and URL are joined by the ideographic space U+3000. The third argument does not
        // appear in any extra checked here.
        assertEquals("Hello\u3000http://example.com/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void analyticsEventGoesToTheTracker() throws Exception {
        // Category, action, label and the int value reach the tracker unchanged, in that order.
        jni("onSendGAEvent", "Game", "Play", "Stage1", 42);
        assertEquals("sendEvent Game Play Stage1 42", last("Tracker"));
    }

    @Test
    public void linkAndStorePageOpenTheirUri() throws Exception {
        jni("onOpenUrl", "http://example.com/page");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://example.com/page"), intent.getData());

        jni("onOpenGooglePlay", "jp.co.ixranix.pipin");
        intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=jp.co.ixranix.pipin"), intent.getData());
    }

    @Test
    public void scoresArePostedOnlyWhenTheConfigUsesTheScoreCenter() throws Exception {
        jni("onPostScoreInt", "board", 1234);
        assertEquals("postScore board 1234", last("ScoreCenter"));
        // The last argument is the number of decimal places, so 3.14159 with 2 is sent as "3.14".
        jni("onPostScoreFloat", "board", 3.14159f, 2);
        assertEquals("postScore board 3.14", last("ScoreCenter"));
        // A device whose locale writes a decimal comma still sends a decimal point.
        final Locale locale = Locale.getDefault();
        // The default is restored in finally so that a failing call cannot leave the German locale
        // for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            jni("onPostScoreFloat", "board", 2.5f, 1);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("postScore board 2.5", last("ScoreCenter"));

        // A plain AppConfig turns the score center off, so neither kind of post logs anything.
        AppConfigManager.setConfig(new AppConfig());
        ShadowLog.clear();
        jni("onPostScoreInt", "board", 1);
        jni("onPostScoreFloat", "board", 1f, 1);
        assertEquals(List.of(), logs("ScoreCenter"));
    }

    @Test
    public void leaderboardShowsTheBoardOrTheDefaultScreen() throws Exception {
        jni("onShowLeaderboard", "board");
        assertEquals("show board", last("ScoreCenter"));
        // Both an empty name and a null name open the default screen with no board named.
        jni("onShowLeaderboard", "");
        assertEquals("show", last("ScoreCenter"));
        // The cast makes varargs pass one null element instead of a null array, which would not
        // match the one-parameter method.
        jni("onShowLeaderboard", (Object) null);
        assertEquals("show", last("ScoreCenter"));
    }

    @Test
    public void gameLayerReadyCompletesInitialization() throws Exception {
        jni("gc");
        jni("onInitializedOnGameLayer");
        assertEquals("completeInitialize", last("cocos2dcpp"));
    }

    /** A game whose hook fails: completeInitialize still follows, and the failure is reported. */
    public static class FailingHookActivity extends MainActivity {
        @Override
        protected void onInitializedGameLayer() {
            // Throwing here takes the path where the game's hook fails during game-layer
            // initialization.
            throw new IllegalStateException("hook");
        }
    }

    @Test
    public void gameLayerReadyCompletesEvenWhenTheHookThrows() throws Exception {
        // The new activity becomes the one the callback reaches, so the throwing hook runs.
        Robolectric.buildActivity(FailingHookActivity.class).setup();
        jni("onInitializedOnGameLayer");
        assertEquals("completeInitialize", last("cocos2dcpp"));
        // The report names the hook, then gives the exception's text and a false flag.
        assertEquals("sendException onInitializedGameLayer() java.lang.IllegalStateException: hook false",
                last("Tracker"));
    }

    /**
     * Opens the exit dialog and clicks the button at index in the first child of its content: 0 is
     * quit and 1 is close in the tests below. The dialog must not be cancelable, so the back key
     * cannot dismiss it without an answer going back.
     */
    private Dialog exitDialogButton(final int index) throws Exception {
        jni("onRequestExit");
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        final ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(index).performClick();
        return dialog;
    }

    @Test
    public void exitDialogQuitFinishesTheActivity() throws Exception {
        assertFalse(exitDialogButton(0).isShowing());
        // Quit answers exitProcessed true and finishes the activity; close answers false and
        // leaves it running.
        assertEquals("exitProcessed true", last("cocos2dcpp"));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void exitDialogCloseKeepsTheActivity() throws Exception {
        assertFalse(exitDialogButton(1).isShowing());
        assertEquals("exitProcessed false", last("cocos2dcpp"));
        assertFalse(mActivity.isFinishing());
    }

    /**
     * Scene -1 with request 0 loads data. It is answered with the same four numbers followed by 1,
     * which marks success; the failing-request test shows 0 there.
     */
    private LinearLayout loadData() throws Exception {
        jni("onRequestEvent", -1, 0, 0, 0);
        assertEquals("response -1 0 0 0 1", last("cocos2dcpp"));
        final List<LinearLayout> rows = overlayChildren(LinearLayout.class);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void loadDataBuildsTheHiddenIconRowOnce() throws Exception {
        final LinearLayout row = loadData();
        // Four IconCells, each registered with the icon loader and given a white title colour
        // (ffffffff).
        assertEquals(4, row.getChildCount());
        final List<String> cells = logs("IconCell");
        for (int i = 0; i < 4; i++) {
            final View cell = row.getChildAt(i);
            assertTrue(cell instanceof IconCell);
            assertTrue(cells.contains("addToIconLoader " + cell.getId()));
            assertTrue(cells.contains("setTitleColor " + cell.getId() + " ffffffff"));
        }
        assertEquals(View.INVISIBLE, row.getVisibility());
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) row.getLayoutParams();
        // The top margin is the ad height plus 464, e.g. 100 + 464 = 564; the row is 150 high and
        // starts invisible.
        assertEquals(AppConfigManager.getConfig().getAdLayoutHeight() + 464, lp.topMargin);
        assertEquals(150, lp.height);

        // A second load returns the same row, so the row is built only once.
        assertSame(row, loadData());
    }

    @Test
    public void mainSceneRequestsShowAndHideTheIconRowAndOpenGameFeat() throws Exception {
        final LinearLayout row = loadData();
        final String loading = "loading " + mActivity.getString(R.string.asterisk_media_code);

        // Showing the ad makes the row visible and starts icon loading. The answer echoes scene 3,
        // request 1 and the two arguments, then 1.
        jni("onRequestEvent", MAIN, MyConsts.Main.REQUEST_SHOW_AD, 0, 0);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(loading + " true", last("IconLoader"));
        assertEquals("response 3 1 0 0 1", last("cocos2dcpp"));
        // Hide and dispose act alike. The row is made visible before each one so that the switch
        // to INVISIBLE is observed.
        for (final int hide : new int[] {MyConsts.Main.REQUEST_HIDE_AD, MyConsts.Main.REQUEST_DISPOSE_AD}) {
            row.setVisibility(View.VISIBLE);
            jni("onRequestEvent", MAIN, hide, 0, 0);
            assertEquals(View.INVISIBLE, row.getVisibility());
            assertEquals(loading + " false", last("IconLoader"));
            assertEquals("response 3 " + hide + " 0 0 1", last("cocos2dcpp"));
        }

        jni("onRequestEvent", MAIN, MyConsts.Main.REQUEST_SHOW_GAMEFEAT, 0, 0);
        assertEquals("show MainActivity", last("GameFeatAppController"));

        ShadowLog.clear();
        // A show-ad request from the title scene is answered and echoes its arguments 2 and 5, but
        // the row stays hidden. The dialog request, 6, is also answered without starting any
        // activity.
        jni("onRequestEvent", MyConsts.SceneIndex.TITLE, MyConsts.Main.REQUEST_SHOW_AD, 2, 5);
        jni("onRequestEvent", MAIN, MyConsts.Main.REQUEST_SHOW_DIALOG, 0, 0);
        assertEquals(View.INVISIBLE, row.getVisibility());
        assertEquals(List.of("response 0 1 2 5 1", "response 3 6 0 0 1"), logs("cocos2dcpp"));
        assertNull(nextStarted());
    }

    @Test
    public void facebookRequestOpensTheAppWhenInstalledElseTheWeb() throws Exception {
        // Without the Facebook app installed the request opens the web URL.
        jni("onRequestEvent", MAIN, MyConsts.Main.REQUEST_SHOW_FACEBOOK, 0, 0);
        assertEquals(Uri.parse(mActivity.getString(R.string.facebook_url)), nextStarted().getData());

        final PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installing the package named com.facebook.katana switches the same request to the app's
        // URI scheme.
        shadowOf(mActivity.getPackageManager()).installPackage(facebook);
        jni("onRequestEvent", MAIN, MyConsts.Main.REQUEST_SHOW_FACEBOOK, 0, 0);
        final Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(mActivity.getString(R.string.facebook_url_scheme)), intent.getData());
    }

    @Test
    public void failingMainSceneRequestAnswersNg() throws Exception {
        // Without a load first there is no icon row, so the request answers 0 instead of 1 and an
        // exception is sent to the tracker.
        jni("onRequestEvent", MAIN, MyConsts.Main.REQUEST_SHOW_AD, 0, 0);
        assertEquals("response 3 1 0 0 0", last("cocos2dcpp"));
        assertTrue(last("Tracker").startsWith("sendException BaseCocos2dxActivity.onExecuteEvent() "));
    }

    @Test
    public void confirmDialogAnswersTheButtonPressed() throws Exception {
        // A null or empty label falls back to the platform's Cancel and OK texts.
        jni("onShowAlertDialog", MAIN, 6, "Title", "Message", null, "");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Message", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(mActivity.getString(android.R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals(mActivity.getString(android.R.string.ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // Positive answers 1 and negative answers 0, after the scene (3) and the request (6).
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("responseDialog 3 6 1", last("cocos2dcpp"));

        jni("onShowAlertDialog", MAIN, 6, "Title", "Message", "No", "Yes");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("responseDialog 3 6 0", last("cocos2dcpp"));
    }

    @Test
    public void advertisementMenuOpensTheWallWithItsAnimations() {
        final RoboMenu menu = new RoboMenu(mActivity);
        assertTrue(mActivity.onCreateOptionsMenu(menu));
        final MenuItem item = menu.findItem(R.id.menu_advertisement);
        assertEquals(mActivity.getString(R.string.menu_advertisement), item.getTitle());

        // Selecting the item sends a tracker event with a null label, starts the ad wall and sets
        // its enter and exit animations.
        assertTrue(mActivity.onOptionsItemSelected(item));
        assertEquals("sendEvent AppliPromotion Menu Click null", last("Tracker"));
        assertEquals(AMoAdSdkWallActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(R.anim.amoadsdk_wall_animation_zoom_in_with_fade_in, shadowOf(mActivity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.amoadsdk_wall_animation_open_exit, shadowOf(mActivity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void menuKeyStaysWithThePlatformMenuUnlessTheConfigGivesItToTheGame() {
        final BaseGLSurfaceView view = (BaseGLSurfaceView) ((ViewGroup) content().getChildAt(0)).getChildAt(0);
        final KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        // With the default config, MENU returns false so the platform menu handles it, and nothing
        // is forwarded to the game. BACK is forwarded and consumed.
        assertFalse(view.onKeyDown(KeyEvent.KEYCODE_MENU, menu));
        assertEquals(List.of(), logs("Cocos2dxGLSurfaceView"));
        assertTrue(view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("onKeyDown " + KeyEvent.KEYCODE_BACK, last("Cocos2dxGLSurfaceView"));

        // A config whose useMenuButtonOnMainActivity is false hands the MENU key to the game's
        // view instead.
        AppConfigManager.setConfig(new AppConfig() {
            @Override
            public boolean useMenuButtonOnMainActivity() {
                return false;
            }
        });
        assertTrue(view.onKeyDown(KeyEvent.KEYCODE_MENU, menu));
        assertEquals("onKeyDown " + KeyEvent.KEYCODE_MENU, last("Cocos2dxGLSurfaceView"));
    }
}

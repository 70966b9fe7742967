/*
 * Calls each banner adapter's requestBannerAd with a Recorder as listener, then checks the
 * callbacks it receives, the view it reports and that view's layout from the app config. AMoAd,
 * GameFeat and Nend keep one static view shared across requests. setUp clears those statics by
 * reflection, so each test starts without one. assertReused puts the shared view into another
 * parent and checks that a later request detaches it and reports it again. The Nend tests also
 * check how its parameter is split and which malformed parameters report nothing.
 */
package jp.co.ixranix.aframework.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jp.adlantis.android.AdlantisView;
import jp.basicinc.gamefeat.android.sdk.view.GameFeatBannerView;
import jp.co.cyberagent.AMoAdView;
import jp.co.ixranix.aframework.activity.AppConfig;
import jp.co.ixranix.aframework.activity.AppConfigManager;
import jp.co.ixranix.pipin.MainActivity;
import net.nend.android.NendAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The banner adapters, called as the ad service's mediation layer calls them. */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {

    private Activity mActivity;

    /**
     * Records callbacks in the order they arrive, along with the last view passed to onReceivedAd.
     */
    private static final class Recorder implements CustomEventBannerListener {
        final List<String> events = new ArrayList<String>();
        View view;

        @Override
        public void onReceivedAd(final View v) {
            events.add("received");
            view = v;
        }

        @Override
        public void onFailedToReceiveAd() {
            events.add("failed");
        }

        @Override
        public void onClick() {
            events.add("click");
        }

        @Override
        public void onDismissScreen() {
            events.add("dismiss");
        }
    }

    @Before
    public void setUp() throws Exception {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shared views are statics that live on across tests: each test starts without one.
        for (final Class<?> type : new Class<?>[] {MediationAmoAd.class, MediationGameFeat.class, MediationNend.class}) {
            final Field f = type.getDeclaredField("sAdView");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private Recorder request(final CustomEventBanner adapter, final String parameter) {
        return request(adapter, parameter, mActivity);
    }

    /**
     * Every request uses the label "label", the BANNER size, an empty mediation request and null
     * extras.
     */
    private static Recorder request(final CustomEventBanner adapter, final String parameter, final Activity activity) {
        final Recorder recorder = new Recorder();
        adapter.requestBannerAd(recorder, activity, "label", parameter, AdSize.BANNER, new MediationAdRequest(), null);
        return recorder;
    }

    /** A request from another Activity gets a view of that Activity, not the shared one bound to the first. */
    private static void assertOwnViewForAnotherActivity(final CustomEventBanner adapter, final String parameter) {
        final Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        final Recorder recorder = request(adapter, parameter, other);
        assertEquals(List.of("received"), recorder.events);
        assertSame(other, recorder.view.getContext());
    }

    /**
     * Every adapter places its view with the config's width, height and gravity and a zero top
     * margin.
     */
    private static void assertConfigLayout(final View view) {
        final AppConfig config = AppConfigManager.getConfig();
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(config.getAdLayoutWidth(), lp.width);
        assertEquals(config.getAdLayoutHeight(), lp.height);
        assertEquals(config.getAdLayoutGravity(), lp.gravity);
        assertEquals(0, lp.topMargin);
    }

    /** A later request takes the shared view out of the layout it was put in and reports it again. */
    private Recorder assertReused(final CustomEventBanner adapter, final View shared, final String parameter) {
        // A view can have only one parent, so the adapter must detach the shared view before
        // reporting it; otherwise adding it to another layout would throw.
        new FrameLayout(mActivity).addView(shared);
        final Recorder later = request(adapter, parameter);
        assertSame(shared, later.view);
        assertNull(shared.getParent());
        return later;
    }

    @Test
    public void adlantisReportsItsViewsLoadFailureAndTouch() {
        final Recorder recorder = request(new MediationAdlantis(), "publisher");
        assertEquals(List.of("received"), recorder.events);
        assertTrue(recorder.view instanceof AdlantisView);
        assertConfigLayout(recorder.view);
        recorder.view.performClick();
        assertEquals(List.of("received", "click"), recorder.events);

        // An empty parameter is answered with failure alone.
        assertEquals(List.of("failed"), request(new MediationAdlantis(), "").events);
    }

    @Test
    public void amoAdSharesOneViewAndReportsToTheLatestListener() {
        final MediationAmoAd first = new MediationAmoAd();
        // With no shared view yet, an empty sid fails.
        assertEquals(List.of("failed"), request(first, "").events);

        final Recorder recorder = request(first, "sid");
        assertEquals(List.of("received"), recorder.events);
        assertTrue(recorder.view instanceof AMoAdView);
        assertConfigLayout(recorder.view);
        // Setting up the view logs these steps in order; the last one carries the sid.
        assertEquals(List.of("setRotationAnimation 0", "setContentSizeIdentifier 2", "stopRotation sid"),
                logs("AMoAdView"));

        final MediationAmoAd second = new MediationAmoAd();
        // The shared view already exists, so a second adapter with an empty parameter still
        // receives it.
        final Recorder later = assertReused(second, recorder.view, "");
        assertEquals(List.of("received"), later.events);
        // Failures and empty ads reach the latest listener only; the first recorder keeps its
        // single event.
        second.didFailToReceiveAdWithError();
        second.didReceiveEmptyAd();
        assertEquals(List.of("received", "failed", "failed"), later.events);
        assertEquals(List.of("received"), recorder.events);
        assertOwnViewForAnotherActivity(new MediationAmoAd(), "sid");
    }

    @Test
    public void gameFeatSharesOneViewReportedAtOnce() {
        // A null parameter is accepted and the view is reported at once.
        final Recorder recorder = request(new MediationGameFeat(), null);
        assertEquals(List.of("received"), recorder.events);
        assertTrue(recorder.view instanceof GameFeatBannerView);
        assertConfigLayout(recorder.view);
        assertEquals(List.of("received"), assertReused(new MediationGameFeat(), recorder.view, null).events);
        assertOwnViewForAnotherActivity(new MediationGameFeat(), null);
    }

    @Test
    public void nendLoadsAPausedViewAndReportsItsEvents() {
        final MediationNend adapter = new MediationNend();
        // The parameter is split at one space: API key first, numeric id second. The view is
        // paused before loadAd.
        final Recorder recorder = request(adapter, "APIKEY 12345");
        assertEquals(List.of("pause 12345", "loadAd 12345 APIKEY"), logs("NendAdView"));
        assertEquals(List.of("received"), recorder.events);
        final NendAdView view = (NendAdView) recorder.view;
        assertConfigLayout(view);
        view.performClick();
        adapter.onDismissScreen(view);
        adapter.onFailedToReceiveAd(view);
        assertEquals(List.of("received", "click", "dismiss", "failed"), recorder.events);
    }

    @Test
    public void nendIgnoresAMalformedParameter() {
        // Clears the lines from setUp's launch so that the check below sees only what these
        // requests log.
        ShadowLog.clear();
        // Null, empty, key only, a leading space, a double space and a non-numeric id all report
        // nothing and create no view.
        for (final String parameter : new String[] {null, "", "APIKEY", " APIKEY 1", "APIKEY  1", "APIKEY x"}) {
            assertEquals(parameter, List.of(), request(new MediationNend(), parameter).events);
        }
        assertEquals(List.of(), logs("NendAdView"));
    }

    /**
     * Unlike the activity test, the main looper is not idled here before reading.
     */
    private static List<String> logs(final String tag) {
        final List<String> out = new ArrayList<String>();
        for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }
}

/*
 * Adapts a GameFeat banner to the AdMob custom event banner interface with no load callback: each
 * request reports success at once and hands over a banner view. One view is kept in a static field
 * under a lock and reused while requests come from the same Activity. The first request, or one
 * from a new Activity, builds a new view and sizes it from the app config.
 */
package jp.co.ixranix.aframework.mediation;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import jp.basicinc.gamefeat.android.sdk.view.GameFeatBannerView;
import jp.co.ixranix.aframework.activity.AppConfig;
import jp.co.ixranix.aframework.activity.AppConfigManager;

/**
 * パブリッシャにGameFeatを選択した場合のライブラリ.
 * 
 * バナーは一つだけ作って使い回し、リクエストのたびにそのまま受信済みとして渡す.
 */
public final class MediationGameFeat implements CustomEventBanner {

	private static final String TAG = "MediationGameFeat";

	private static final Object sLock = new Object();
	/**
	 * One banner is shared by all instances. It is bound to the Activity of the request that built
	 * it, and a request from another Activity builds a new one.
	 */
	private static GameFeatBannerView sAdView = null;
	private CustomEventBannerListener mListener = null;
	
	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label, String serverParameter, AdSize adSize, MediationAdRequest customEventRequestInfo, Object customEventExtra) {

		synchronized (sLock) {

			if (sAdView == null || sAdView.getContext() != activity) {
				sAdView = new GameFeatBannerView(activity);
			    AppConfig config = AppConfigManager.getConfig();
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(config.getAdLayoutWidth(), config.getAdLayoutHeight(), config.getAdLayoutGravity());
				layoutParams.setMargins(0, 0, 0, 0);
				sAdView.setLayoutParams(layoutParams);
			} else {
				// A reused view may still sit in the layout of the last request. Android refuses
				// to add a View that already has a parent, so the view is detached here before it
				// is handed over again.
				ViewParent parent = sAdView.getParent();
				if (parent != null && parent instanceof ViewGroup) {
					ViewGroup group = (ViewGroup) parent;
					group.removeView(sAdView);
				}
			}
			
			this.mListener = listener;
		}

		listener.onReceivedAd(sAdView);
		
	}

	@Override
	public void destroy() {
		// do nothing
	}
	
}

/*
 * Adapts an Adlantis banner to the AdMob custom event banner interface. requestBannerAd builds a
 * fresh view for each request and sizes it from the app config. The view's request callbacks then
 * report to the stored mediation listener, and on success the view itself is handed over.
 */
package jp.co.ixranix.aframework.mediation;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import jp.adlantis.android.AdRequestListener;
import jp.adlantis.android.AdRequestNotifier;
import jp.adlantis.android.AdlantisView;
import jp.co.ixranix.aframework.activity.AppConfig;
import jp.co.ixranix.aframework.activity.AppConfigManager;

/**
 * パブリッシャーがアドランティスの場合のライブラリ.
 */
public final class MediationAdlantis implements CustomEventBanner, AdRequestListener {

	private static final String TAG = "MediationAdlantis";
	
	private AdlantisView mAdView = null;
	private CustomEventBannerListener mListener = null;
	
	public MediationAdlantis() {
	}
	
	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label, String serverParameter, AdSize adSize, MediationAdRequest customEventRequestInfo, Object customEventExtra) {

		// The listener and the view are kept so the callbacks below, which run later, can report
		// to this request.
		this.mListener = listener;
		this.mAdView = new AdlantisView(activity);
		
		AppConfig config = AppConfigManager.getConfig();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(config.getAdLayoutWidth(), config.getAdLayoutHeight(), config.getAdLayoutGravity());
		params.setMargins(0, 0, 0, 0);
		this.mAdView.setLayoutParams(params);
		this.mAdView.setAdFetchInterval(0L);
		this.mAdView.addRequestListener(this);
		// The mediation server parameter is used whole as the Adlantis publisher ID.
		this.mAdView.setPublisherID(serverParameter);
	}

	@Override
	public void destroy() {
		// do nothing
	}

	@Override
	public void onFailedToReceiveAd(AdRequestNotifier sender) {
		if (this.mListener != null) {
			this.mListener.onFailedToReceiveAd();
		}
	}

	@Override
	public void onReceiveAd(AdRequestNotifier sender) {

		if (this.mListener != null) {
			// Success is reported only when a view exists, which holds once requestBannerAd has
			// run.
			if (this.mAdView != null) {
				this.mListener.onReceivedAd(this.mAdView);
			}
		}
	}

	@Override
	public void onTouchAd(AdRequestNotifier sender) {
		if (this.mListener != null) {
			this.mListener.onClick();
		}
	}
	
	

}

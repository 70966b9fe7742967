package jp.co.ixranix.aframework.mediation;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import jp.co.ixranix.aframework.activity.AppConfig;
import jp.co.ixranix.aframework.activity.AppConfigManager;
import jp.co.cyberagent.AMoAdView;
import jp.co.cyberagent.AdCallback;

/**
 * パブリッシャがCyberAgentの場合のライブラリ.
 * 
 * AdViewは一つだけ作り、以降のリクエストでは使い回す.
 */
public final class MediationAmoAd implements CustomEventBanner, AdCallback {
	
	private static final String TAG = "MediationAmoAd";
	private static final Object sLock = new Object();
	/**
	 * One view is shared by all instances. It is bound to the Activity of the request that built
	 * it, and a request from another Activity builds a new one.
	 */
	private static AMoAdView sAdView = null;
	private CustomEventBannerListener mListener = null;

	public MediationAmoAd() {
	}

	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label, String serverParameter, AdSize adSize, MediationAdRequest customEventRequestInfo, Object customEventExtra) {
		
		synchronized (sLock) {

			if (sAdView == null || sAdView.getContext() != activity) {
				
				// An empty ID fails at once and leaves sAdView as it was, so the next request tries
				// to create the view again.
				if (serverParameter == null || serverParameter.length() == 0) {
					listener.onFailedToReceiveAd();
					return;
				}

				sAdView = new AMoAdView(activity);
				
				AppConfig config = AppConfigManager.getConfig();
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(config.getAdLayoutWidth(), config.getAdLayoutHeight(), config.getAdLayoutGravity());
				layoutParams.setMargins(0, 0, 0, 0);
				sAdView.setLayoutParams(layoutParams);

				sAdView.setSid(serverParameter);
				sAdView.setRotationAnimation(0);		// ローテーションを効かせない
				sAdView.setContentSizeIdentifier(2);	// サイズの取り回しを勝手にしてもらいたい.

			} else {
				// A View can have only one parent, so it is detached before reuse. Adding it while
				// still attached throws IllegalStateException.
				ViewParent parent = sAdView.getParent();
				if (parent != null && parent instanceof ViewGroup) {
					ViewGroup group = (ViewGroup) parent;
					group.removeView(sAdView);
				}
			}
			// The callback is registered on every request, so results go to this request's
			// listener also when the shared view is reused.
			sAdView.setCallback(this);				// 取得結果を受け取るコールバッククラス
			this.mListener = listener;
		}

		// This call runs outside the lock. sAdView is non-null here because the only null path
		// returned above.
		sAdView.requestFreshAd();

		// リロードさせないようにする.
		sAdView.stopRotation();
	}

	@Override
	public void destroy() {
		// do nothing
	}

	@Override
	public void didFailToReceiveAdWithError() {
		if (this.mListener != null) {
			this.mListener.onFailedToReceiveAd();
		}
	}

	@Override
	public void didReceiveAd() {
		if (this.mListener != null) {
			// The lock keeps the read of the shared view consistent with requestBannerAd.
			synchronized (sLock) {
				if (sAdView != null) {
					this.mListener.onReceivedAd(sAdView);
				}
			}
		}
	}

	@Override
	public void didReceiveEmptyAd() {
		// An empty ad is reported as a failure.
		if (this.mListener != null) {
			this.mListener.onFailedToReceiveAd();
		}
	}

}

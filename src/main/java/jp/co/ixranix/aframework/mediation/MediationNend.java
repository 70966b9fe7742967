/*
 * Adapts a Nend banner to the AdMob custom event banner interface. The server parameter holds the
 * API key and the spot ID. Each valid request builds a new view into a static field under a lock
 * and registers this object as its listener, then pauses the view and starts a load. Nend
 * callbacks report to the stored mediation listener, and destroy clears the static view.
 */
package jp.co.ixranix.aframework.mediation;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import jp.co.ixranix.aframework.activity.AppConfig;
import jp.co.ixranix.aframework.activity.AppConfigManager;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

/**
 * パブリッシャにNendを選択した場合のライブラリ.
 */
public final class MediationNend implements CustomEventBanner, NendAdListener {

	private static final String TAG = "MediationNend";
	
	private static final Object sLock = new Object();
	private static NendAdView sAdView = null;
	private CustomEventBannerListener mListener = null;
	
	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label, String serverParameter, AdSize adSize, MediationAdRequest customEventRequestInfo, Object customEventExtra) {
		
		synchronized (sLock) {
			
			// serverParameter "APIKEY spotid"
			if (serverParameter == null || serverParameter.length() == 0) {
				return;
			}
			String[] split = serverParameter.split(" ");
			if (split.length < 2) {
				return;
			}
			String apiKey = split[0];
			String strSpotId = split[1];
			
			if (apiKey == null || apiKey.length() == 0) {
				return;
			}
			if (strSpotId == null || strSpotId.length() == 0) {
				return;
			}
			
			int spotId = -1;

			try {
				spotId = Integer.parseInt(strSpotId);
			} catch (Exception e) {
				return;
			}
			
			// Unlike the other adapters, a new view is made on every request, replacing the one
			// kept before.
			sAdView = new NendAdView(activity, spotId, apiKey);
			
			AppConfig config = AppConfigManager.getConfig();
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(config.getAdLayoutWidth(), config.getAdLayoutHeight(), config.getAdLayoutGravity());
			layoutParams.setMargins(0, 0, 0, 0);
			sAdView.setLayoutParams(layoutParams);
			sAdView.setListener(this);
			
			this.mListener = listener;
		}
		
		// 一時停止させる
		sAdView.pause();
		
		sAdView.loadAd();

	}
	
	@Override
	public void destroy() {
		// The last request's view, and the Activity it holds, is let go with the adapter.
		synchronized (sLock) {
			sAdView = null;
		}
	}

	@Override
	public void onFailedToReceiveAd(NendAdView sender) {
		if (this.mListener != null) {
			this.mListener.onFailedToReceiveAd();
		}
	}

	@Override
	public void onReceiveAd(NendAdView sender) {
		if (this.mListener != null) {
			// The sender is the view that loaded, and it is passed on in place of the static
			// field.
			this.mListener.onReceivedAd(sender);
		}
	}

	@Override
	public void onClick(NendAdView sender) {
		if (this.mListener != null) {
			this.mListener.onClick();
		}
		
	}

	@Override
	public void onDismissScreen(NendAdView sender) {
		if (this.mListener != null) {
			this.mListener.onDismissScreen();
		}
		
	}

	
}

package jp.co.ixranix.aframework.activity;

import java.util.Locale;

import jp.maru.scorecenter.ScoreCenter;

/**
 * Java <-> C++のJNIによるほんやくを担当するクラス.
 * Javaから使うことがないので外部向けpublicな部分は消さない.
 * 
 */
final class JniInterface {
	private static final String TAG = "JniInterface";
	/**
	 * The single instance is built when the class is first loaded, and its constructor calls the
	 * native inittialize(). The native library must be loaded before this class is touched, or the
	 * call fails with UnsatisfiedLinkError.
	 */
	private static final JniInterface gInstance = new JniInterface();
	
	/**
	 * IJniEventListener インタフェースを実装したクラスがC++からのイベント通知を受け取ることができます.
	 */
	static void setJniEventListener(IJniEventListener l) {
		// Passing null is allowed. Every listener callback below then does nothing.
		JniInterface.gInstance.mEventListener = l;
	}
	private IJniEventListener mEventListener = null;

	
	/**
	 * The constructor is private, so gInstance is the only instance and the only object native
	 * code is tied to.
	 */
	private JniInterface() {
		inittialize();
	}
	
	/**
	 * C++からの広告を表示する旨の処理を受けて、IJniEventListener#onShowAdTop()を呼び出します.
	 */
	private static void onShowAdTop() {
		// Callbacks with no listener are dropped silently. The native side gets no error.
		if (gInstance.mEventListener != null) {
			gInstance.mEventListener.onShowAdTop();
		}
	}

	/**
	 * C++からの広告を消す旨の処理を受けて、IJniEventListener#onHideAdTop()を呼び出します.
	 */
	private static void onHideAdTop() {
		if (gInstance.mEventListener != null) {
			gInstance.mEventListener.onHideAdTop();
		}
	}

	/**
	 * C++からの広告を表示する旨の処理を受けて、IJniEventListener#onShowAdBottom()を呼び出します.
	 */
	private static void onShowAdBottom() {
		if (gInstance.mEventListener != null) {
			gInstance.mEventListener.onShowAdBottom();
		}
	}
	
	/**
	 * C++からの広告を消す旨の処理を受けて、IJniEventListener#onHideAdBottom()を呼び出します.
	 */
	private static void onHideAdBottom() {
		if (gInstance.mEventListener != null) {
			gInstance.mEventListener.onHideAdBottom();
		}
	}


	/**
	 * C++からのツイート処理を受けて、IJniEventListener#onPostTweet()を呼び出します.
	 * @param message ツイートメッセージ文字列
	 * @param url 一緒にくっつけるリンク
	 * @param googleAnalyticsAction GAイベントACTION文字列
	 */
	private static void onPostTweet(String message, String url, String googleAnalyticsAction) {
		if (gInstance.mEventListener != null) {
			gInstance.mEventListener.onPostTweet(message, url, googleAnalyticsAction);
		}
	}
	
	/**
	 * C++からのGAイベントを送出します.
	 * @param category カテゴリ情報
	 * @param action GAの定数マクロ文字列や、UI文字列
	 * @param label ラベル情報
	 * @param value 数値情報
	 */
	private static void onSendGAEvent(String category, String action, String label, int value) {
		if (gInstance.mEventListener != null) {
			gInstance.mEventListener.onSendGAEvent(category, action, label, value);
		}
	}
	
	/**
	 * C++からのURLオープン処理を受けて、IJniEventListener#onOpenUrl()を呼び出します.
	 * @param url 飛ばしたいリンク
	 */
	private static void onOpenUrl(String url) {
		if (gInstance.mEventListener != null) {
			gInstance.mEventListener.onOpenUrl(url);
		}
	}

	/**
	 * ScoreCenter.postScore()を呼んでINTスコアを送る.
	 * ScoreCenterを使う設定のときだけ送る.
	 * @param leaderboardId ユーザが設定したリーダーボードID
	 * @param score スコア
	 */
	private static void onPostScoreInt(String leaderboardId, int score) {
		// Scores skip the listener and go to ScoreCenter, gated by the config flag.
		if (AppConfigManager.getConfig().useScoreCenter()) {
			// The int is sent as a plain decimal string, for example 1234 becomes "1234".
			ScoreCenter.getInstance().postScore(leaderboardId, String.valueOf(score));
		}
	}
	
	/**
	 * ScoreCenter.postScore()を呼んでFLOATスコアを送る.
	 * ScoreCenterを使う設定のときだけ送る.
	 * @param leaderboardId ユーザが設定したリーダーボードID
	 * @param score スコア
	 * @param numOfDecimal 小数点以下の桁数
	 */
	private static void onPostScoreFloat(String leaderboardId, float score, int numOfDecimal) {
		if (AppConfigManager.getConfig().useScoreCenter()) {
			// "%%" is an escaped percent sign, so numOfDecimal 2 builds "%.2f", and 3.14159 is
			// sent as "3.14". A negative count yields an invalid format and String.format throws.
			// Locale.US keeps ASCII digits and a decimal point whatever the device's locale.
			String fmt = String.format(Locale.US, "%%.%df", numOfDecimal);
			String v = String.format(Locale.US, fmt, score);
			ScoreCenter.getInstance().postScore(leaderboardId, v);
		}
	}
	
	/**
	 * ScoreCenter.show()を呼んでリーダーボード画面を開く.
	 * @param leaderboardId ユーザが設定したリーダーボードID
	 */
	private static void onShowLeaderboard(String leaderboardId) {
		// Unlike score posting, this is not gated by useScoreCenter. A null or empty ID opens the
		// default screen with no board chosen.
		if (leaderboardId != null && leaderboardId.length() > 0) {
			ScoreCenter.getInstance().show(leaderboardId);
		} else {
			ScoreCenter.getInstance().show();
		}
	}

	
	/**
	 * GooglePlayオープン処理を受けて、IJniEventListener#onOpenGooglePlay()を呼び出します.
	 */
	private static void onOpenGooglePlay(String applicationId) {
		if (gInstance.mEventListener != null) {
			gInstance.mEventListener.onOpenGooglePlay(applicationId);
		}
	}


	/**
	 * C++からのGameLayerインスタンスを獲得し、IJniEventListener#onInitializedOnGameLayer()を呼び出します.
	 */
	private static void onInitializedOnGameLayer() {
		if (gInstance.mEventListener != null) {
			// The instance is passed so the listener can later call completeInitialize() on it.
			gInstance.mEventListener.onInitializedOnGameLayer(gInstance);
		}
	}

	/**
	 * C++から終了リクエスト（Androidのバックキー）を受け取った旨を、IJniEventListener#onRequestExit()経由で受け取ります.
	 * C++の処理には、exitProcessed()で結果を送り返してください.
	 */
	private static void onRequestExit() {
		// With no listener, nothing is sent back through exitProcessed().
		if (gInstance.mEventListener != null) {
			gInstance.mEventListener.onRequestExit();
		}
	}
	
	/**
	 * C++の処理から、Javaの処理をさせる依頼を受け、IJniEventListener#onRequestEvent()経由で通知します.
	 * Java側の実行結果はC++側のresponse()へ渡します.
	 */
	private static void onRequestEvent(int sceneIndex, int requestId, int mode, int param) {
		if (gInstance.mEventListener != null) {
			// The listener receives the instance so it can answer through response().
			gInstance.mEventListener.onRequestEvent(gInstance, sceneIndex, requestId, mode, param);
		}
	}
	
	/**
	 * C++の処理から、Javaの処理でアラートダイアログを表示するようにとの指示を受けて、IJniEventListener#onShowAlertDialog()を呼び出します.
	 * ユーザが選択した結果は、responseDialog()へ送ってください.
	 * @param sceneIndex シーン番号
	 * @param requestId リクエストID
	 * @param caption タイトル
	 * @param message 本文テキスト
	 * @param cancelButtonTitle キャンセルボタンのテキスト
	 * @param okButtonTitle OKボタンのテキスト
	 */
	private static void onShowAlertDialog(int sceneIndex, int requestId, String caption, String message, String cancelButtonTitle, String okButtonTitle) {
		if (gInstance.mEventListener != null) {
			// The listener receives the instance so it can answer through responseDialog().
			gInstance.mEventListener.onShowAlertDialog(gInstance, sceneIndex, requestId, caption, message, cancelButtonTitle, okButtonTitle);
		}
	}
	
	
	/**
	 * This method can be called from native code to request a Java garbage collection.
	 */
	private static void gc() {
		System.gc();
	}
	
	/**
	 * C++の処理初期化処理を実行するネイティブコール.
	 * JniInterfaceインスタンスとの相互関連をC++側に構築します.
	 */
	private native void inittialize();
	
	/**
	 * IJniEventListener#onInitializedOnGameLayer()を受けた後にインスタンスを使っていつでも呼び出してよい、という段階に達したことを通知します.
	 */
	native void completeInitialize();
	
	/**
	 * onRequestEvent()で受けたリクエストの結果をC++側へ送り返すネイティブコール.
	 */
	public native void response(int sceneIndex, int requestId, int mode, int param, int result);
	
	/**
	 * onShowAlertDialog()でユーザが選択した結果をC++側へ送り返すネイティブコール.
	 */
	public native void responseDialog(int sceneIndex, int requestId, int button);

	/**
	 * C++からの終了リクエスト受けの結果を送り返すネイティブコール.
	 */
	static native void exitProcessed(boolean result);

	
}

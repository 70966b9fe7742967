package jp.co.ixranix.aframework.activity;

/**
 * Native code calls these through JniInterface. BaseCocos2dxActivity posts UI work to the UI
 * thread and replies to the GL thread.
 */
interface IJniEventListener {

    /**
     * Result codes for JniInterface.response(): 0 means failure or false, 1 means success.
     */
    static final int RESPONSE_NG = 0;
    static final int RESPONSE_OK = 1;
    /**
     * Button codes for JniInterface.responseDialog(). They reuse 0 and 1 but with a separate
     * meaning.
     */
    static final int RESPONSE_DIALOG_CANCEL = 0;
    static final int RESPONSE_DIALOG_OK = 1;

    /**
     * 上部の広告を表示
     */
    void onShowAdTop();

    /**
     * 上部の広告を隠す
     */
    void onHideAdTop();

    /**
     * 下部の広告を表示
     */
    void onShowAdBottom();

    /**
     * 下部の広告を隠す
     */
    void onHideAdBottom();

    /**
     * Twitter投稿
     * @param message 内容
     * @param url URL
     * @param googleAnalyticsAction GoogleAnalyticsのAction
     */
    void onPostTweet(final String message, final String url, final String googleAnalyticsAction);
    /**
     * GoogleAnalytics
     * @param category Category
     * @param action Action
     * @param label Label
     * @param value Value
     */
    void onSendGAEvent(final String category, final String action, final String label, final int value);
    /**
     * リンクを開く
     * @param url Url
     */
    void onOpenUrl(final String url);
    /**
     * GooglePlayを開く
     * @param identifier パッケージ指定
     */
    void onOpenGooglePlay(final String identifier);
    /**
     * ロード完了
     * @param jniInterface JniInterface for ResponseProcessed
     */
    void onInitializedOnGameLayer(final JniInterface jniInterface);
    /**
     * Starts the exit flow. The answer goes back through JniInterface.exitProcessed(true or
     * false).
     */
    void onRequestExit();
    /**
     * イベント
     * @param currentScene 現在のシーン
     * @param requestId リクエストID
     * @param requestEvent 次に行うイベント
     * @param loopCount ループカウント
     */
    void onRequestEvent(final JniInterface jniInterface, final int currentScene, final int requestId, final int requestEvent, final int loopCount);
    /**
     * 確認ダイアログ
     * @param jniInterface JniInterface
     * @param title Title title
     * @param message Message
     * @param cancelButton cancel
     * @param okButton OK
     */
    void onShowAlertDialog(final JniInterface jniInterface, final int currentScene, final int requestId, final String title, final String message, final String cancelButton, final String okButton);
}

package jp.co.ixranix.aframework.activity;

import android.view.Gravity;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;

/**
 * アプリの設定クラスです。
 */
public class AppConfig {
    /**
     * Fixed when the object is built, so getAdSize() and the layout width and height always
     * describe the same banner size.
     */
    private final AdSize mAdSize;

    /**
     * コンストラクタ
     */
    protected AppConfig() {
        // Full screen width with the standard banner height. The pixel width therefore depends on
        // the device screen.
        mAdSize = new AdSize(
                AdSize.FULL_WIDTH
                , AdSize.BANNER.getHeight()
        );
    }

    /**
     * スクリーンを消さないで維持するか？を返します。
     * @return Flag for keep screen.
     */
    public boolean isKeepScreen() {
        return true;
    }

    /**
     * ScoreCenterを使用するか?を返します。
     * @return Flag for using score center.
     */
    public boolean useScoreCenter() {
        return false;
    }

    /**
     * 開始SceneのIndex元々設定された開始Sceneと異なる場合に設定されます。
     * @return フラグ
     */
    public int getFirstSceneIndex() {
        // -1 keeps the start scene already configured. onCreate passes the value to native code
        // unchanged.
        return -1;
    }

    /**
     * メインActivityでMenuボタンで標準のMenuバーを動作させるか?
     * 設定される場合、バックグラウンド時以外にcocos2d側でMenuボタンのキーを取得することは不可能です。
     * 設定されていない場合、cocos2d側でMenuボタンのキーを取得することは可能です。
     * @return 設定される場合、標準のMenuバーが動作します。
     */
    public boolean useMenuButtonOnMainActivity() {
        // When true, BaseGLSurfaceView does not pass the Menu key to cocos2d, so Android's own
        // menu handles it.
        return true;
    }

    /**
     * FPSを同期させるか?
     * @return FPSを同期させる場合のみtrue
     */
    public boolean isSyncFPS() {
        return false;
    }

    /**
     * FPSの値
     * @return フレーム/秒
     */
    public int getFramesPerSecond() {
        return 60;
    }

    /**
     * GCを強制的に実行するか?
     * @return 実行する場合のみtrue
     */
    public boolean isForceGC() {
        return false;
    }

    /**
     * 広告のPublisherIdを取得します。
     * @return PublisherId
     */
    public String getPublisherId() {
        return "YOUR_ADMOB_PUBLISHER_ID";
    }

    /**
     * 広告のサイズを取得します。<br/>
     * 必ずクラス初期化時と同じ結果を返さなくてはいけません。
     * @return 広告のサイズ
     */
    public AdSize getAdSize() {
    	return mAdSize;
    }

    /**
     * 広告のテスト時のデバイスIDを取得します。
     * @return テスト時のデバイスIDリスト
     */
    public String[] getAdTestDeviceIds() {
        return new String[] {
                AdRequest.TEST_EMULATOR
        };
    }

    /**
     * 広告を格納するLayoutの幅を取得します。
     * @return 広告のLayoutの幅
     */
    public int getAdLayoutWidth() {
    	// Reads ActivityManager.getActivity(), so call it only while an activity is set. This also
    	// applies to getAdLayoutHeight().
    	return mAdSize.getWidthInPixels(ActivityManager.getActivity());
    }

    /**
     * 広告を格納するLayoutの高さを取得します。
     * @return 広告のLayoutの高さ
     */
    public int getAdLayoutHeight() {
    	// onCreate passes this pixel height to native code as the ad banner height.
    	return mAdSize.getHeightInPixels(ActivityManager.getActivity());
    }

    /**
     * 広告を格納するLayoutのGravityを取得します。
     * @return 広告のLayoutのGravity
     */
    public int getAdLayoutGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
    }

    /**
     * ライブエイドのメディアコードを取得します。
     * @return ライブエイドのメディアコード
     */
    public String getLiveAidMediaCode() {
        // The value goes straight to the AdController constructor in onCreate. If that constructor
        // throws, the error is only logged and no exit dialog is shown.
        return null;
    }

    /**
     * アドアランティスのPublisherIDを取得します。
     * @return アドアランティスのPublisherID
     */
    public String getAdAdLantisPublisherId() {
        return null;
    }

    /**
     * nendのSpotIDを取得します。
     * @return nendのSpotID
     */
    public int getAdNendSpotId() {
        return -1;
    }

    /**
     * nendのApiKeyを取得します。
     * @return nendのApiKey
     */
    public String getAdNendApiKey() {
        return null;
    }
}

/*
 * Holds the integer codes passed between the game scenes and MainActivity: scene indexes 0 to 3
 * and the main scene's event requests 0 to 6.
 */
package jp.co.ixranix.pipin;

/**
 * アプリ内で使用する定数群
 */
public final class MyConsts {
	private static final String TAG = "MyConsts";

	public static final class SceneIndex {
		public static final int TITLE = 0;
		public static final int SELECT = 1;	// プレイ選択画面
		public static final int COLLECTION = 2;	// Collectionsメニュー
		public static final int MAIN = 3;	// メインゲーム画面
	}

	public static final class Main {
		// Mainシーンでのイベント識別子
		public static final int REQUEST_CONSTRUCT_AD = 0;
		/**
		 * MainActivity.onExecuteEvent acts on requests 1 to 5; requests 0 and 6 match no case
		 * there.
		 */
		public static final int REQUEST_SHOW_AD = 1;
		public static final int REQUEST_HIDE_AD = 2;
		public static final int REQUEST_DISPOSE_AD = 3;
		public static final int REQUEST_SHOW_GAMEFEAT = 4;
		public static final int REQUEST_SHOW_FACEBOOK = 5;
		public static final int REQUEST_SHOW_DIALOG = 6;
	}
}

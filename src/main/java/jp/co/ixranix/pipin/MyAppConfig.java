/*
 * Supplies fixed settings for the framework: the first scene is the title, frame sync is off at 60
 * frames per second, and ad identifiers are read from string resources through ActivityManager on
 * each call. The constructor is package-private, so only this package can create it, as
 * MainActivity.onCreateConfig does.
 */
package jp.co.ixranix.pipin;

import android.content.res.Resources;

import com.google.ads.AdRequest;

import jp.co.ixranix.aframework.activity.ActivityManager;
import jp.co.ixranix.aframework.activity.AppConfig;

public final class MyAppConfig extends AppConfig {
	private static final String TAG = "MyAppConfig";

	MyAppConfig() {}

	@Override
	public boolean useScoreCenter() {
		return true;
	}

	@Override
	public int getFirstSceneIndex() {
		return MyConsts.SceneIndex.TITLE;
	}

	@Override
	public boolean isSyncFPS() {
		return false;
	}

	@Override
	public int getFramesPerSecond() {
		return 60;
	}

	@Override
	public boolean isForceGC() {
		return false;
	}

	@Override
	public String getPublisherId() {
		Resources r = ActivityManager.getResources();
		return r.getString(R.string.admob_publisher_id);
	}

	@Override
	public String[] getAdTestDeviceIds() {
		Resources r = ActivityManager.getResources();
		// Three entries: the ads library's emulator constant, then the two device id strings.
		return new String[] {
				AdRequest.TEST_EMULATOR,
				r.getString(R.string.admob_device_id_1),
				r.getString(R.string.admob_device_id_2)
		};
	}

	@Override
	public String getLiveAidMediaCode() {
		Resources r = ActivityManager.getResources();
		return r.getString(R.string.aid_media_code);
	}

	@Override
	public String getAdAdLantisPublisherId() {
		Resources r = ActivityManager.getResources();
		return r.getString(R.string.adlantis_id);
	}

	@Override
	public int getAdNendSpotId() {
		Resources r = ActivityManager.getResources();
		// Returns 0 when the resource string is not a valid integer, because any parse exception
		// is swallowed.
		int spotId = 0;
		try {
			spotId = Integer.parseInt(r.getString(R.string.nend_spotId));
		} catch (Exception ignored) { }
		return spotId;
	}

	@Override
	public String getAdNendApiKey() {
		Resources r = ActivityManager.getResources();
		return r.getString(R.string.nend_apiKey);
	}
}

/*
 * Hosts the game on the base Cocos2d-x activity and lays a row of four icon ad cells over its
 * frame layout. onCreateConfig supplies the app settings. onInitialize creates the icon loader
 * that all cells share, and onResume and onPause start and stop its loading. onLoadData builds the
 * ad row once, hidden, sizing it from the game layer scale. onExecuteEvent then shows or hides the
 * row, or opens other ad screens or a Facebook page, in answer to requests from the main scene.
 */
package jp.co.ixranix.pipin;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amoad.amoadsdk.AMoAdSdk;
import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.co.ixranix.aframework.activity.AppConfig;
import jp.co.ixranix.aframework.activity.AppConfigManager;
import jp.co.ixranix.aframework.activity.BaseCocos2dxActivity;
import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

public class MainActivity extends BaseCocos2dxActivity {
    private static final String TAG = "MainActivity";

    /**
     * Shared by all four cells through addToIconLoader. It is assigned in onInitialize and
     * dereferenced by onResume, onPause and onExecuteEvent.
     */
    private IconLoader<Integer> mIconLoader;
    /**
     * Null until onLoadData inflates the ad row. The null check there limits the build to one run,
     * and onExecuteEvent toggles its visibility.
     */
    private LinearLayout mIconAdsView;

    @Override
    protected AppConfig onCreateConfig() {
        return new MyAppConfig();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        AMoAdSdk.sendUUID(this);
        // The loader is keyed by the media code string resource and set to refresh every 30, in
        // whatever unit the library uses. Loading does not start until onResume.
        mIconLoader = new IconLoader<Integer>(getString(R.string.asterisk_media_code), this);
        mIconLoader.setRefreshInterval(30);
    }

    @Override
    protected void onInitializedGameLayer() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIconLoader.startLoading();
    }

    @Override
    protected void onPause() {
        // Loading stops before the base class pauses, the reverse of onResume, which starts it
        // only after super.onResume.
        mIconLoader.stopLoading();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	@Override
	protected boolean onLoadData() {
		// Builds the ad row only on the first call; later calls return true and leave the views
		// alone. If the inflater is null or the inflated root is not a LinearLayout, this returns
		// false and mIconAdsView stays null, so a later call tries again.
		if (mIconAdsView == null) {
	        float sc_x;
	        float sc_y;
	        float fpos_y;

	        LinearLayout.LayoutParams lp;
	        FrameLayout.LayoutParams fp;
	        int w;
	        int y;
	        int m;
	        int gap;
	        int space;
	        int pad1;
	        int pad2;

	        DisplayMetrics dm = getResources().getDisplayMetrics();
	        AppConfig cfg = AppConfigManager.getConfig();

	        LayoutInflater inflater = getLayoutInflater();
	        if(inflater == null) return false;

	        View v = inflater.inflate(R.layout.ad_asterisk_layout, null);
	        if (!(v instanceof LinearLayout)){
	        	return false;
	        }
	        mIconAdsView = (LinearLayout) v;

	        // The sizes below are in game-layer units and are divided by these scales to give
	        // pixels. Cell width and height both use the Y scale, so each cell stays square.
	        sc_x = getScaleOnGameLayerX();
	        sc_y = getScaleOnGameLayerY();

	        /////////////////////////////////////////////////////////////////////////
	        // アスタリスク用レイアウト
	        fpos_y = cfg.getAdLayoutHeight() + 464F / sc_y;           // 初期表示位置オフセット値
	        
	        // Worked example with both scales at 1 and a 720-pixel-wide screen: pad2 = 4, pad1 =
	        // 10, and the row height y = 10 * 2 + 130 = 150.
	        pad2 = (int)(4F / sc_x);        // 初期表示パディングオフセット値
	        pad1 = (int)(10F / sc_y);
	        y = pad1 * 2 + (int)(130F / sc_y + .5f);
	        w = dm.widthPixels;

	        // 4 cells share the width; each cell is centered in its slot
	        m = (w - pad2 * 2) / 4;
	        // Continuing the example, m = (720 - 8) / 4 = 178, so gap = (178 - 130) / 2 = 24 on
	        // each side of a cell. After this, w is reused as the running x offset and starts at
	        // 0.
	        gap = (int)((m - (130F / sc_y)) / 2F + .5F);
	        w = 0;
	        space = gap * 2;


	        ////////
	        IconCell cell1 = (IconCell) mIconAdsView.findViewById(R.id.ad_cell1);
	        // Every cell gets the same square size and left and right margins of gap. It is laid
	        // out at x = w + pad2, joins the shared loader and shows white titles. In the example,
	        // cell1 spans x 4 to 134.
	        lp = (LinearLayout.LayoutParams) cell1.getLayoutParams();
	        lp.gravity = Gravity.LEFT | Gravity.TOP;
	        lp.width = (int) (0.5F + 130F / sc_y);
	        lp.height = (int) (0.5F + 130F / sc_y);
	        lp.leftMargin = gap;
	        lp.rightMargin = gap;
	        cell1.layout(w + pad2, 0, w + pad2 + lp.width, lp.height);
	        cell1.addToIconLoader(mIconLoader);
	        cell1.setTitleColor(Color.WHITE);
	        // Advances by one cell plus both gaps (130 + 48 = 178 in the example), which equals
	        // the slot width m, so cell2 starts at x 182.
	        w += space + (int)(130F / sc_y);

	        ////////
	        IconCell cell2 = (IconCell) mIconAdsView.findViewById(R.id.ad_cell2);
	        lp = (LinearLayout.LayoutParams) cell2.getLayoutParams();
	        lp.gravity = Gravity.LEFT | Gravity.TOP;
	        lp.width = (int) (0.5F + 130F / sc_y);
	        lp.height = (int) (0.5F + 130F / sc_y);
	        lp.leftMargin = gap;
	        lp.rightMargin = gap;
	        cell2.layout(w + pad2, 0, w + pad2 + lp.width, lp.height);
	        cell2.addToIconLoader(mIconLoader);
	        cell2.setTitleColor(Color.WHITE);
	        w += space + (int)(130F / sc_y);

	        ////////
	        IconCell cell3 = (IconCell) mIconAdsView.findViewById(R.id.ad_cell3);
	        lp = (LinearLayout.LayoutParams) cell3.getLayoutParams();
	        lp.gravity = Gravity.LEFT | Gravity.TOP;
	        lp.width = (int) (0.5F + 130F / sc_y);
	        lp.height = (int) (0.5F + 130F / sc_y);
	        lp.leftMargin = gap;
	        lp.rightMargin = gap;
	        cell3.layout(w + pad2, 0, w + pad2 + lp.width, lp.height);
	        cell3.addToIconLoader(mIconLoader);
	        cell3.setTitleColor(Color.WHITE);
	        w += space + (int)(130F / sc_y);

	        ////////
	        IconCell cell4 = (IconCell) mIconAdsView.findViewById(R.id.ad_cell4);
	        lp = (LinearLayout.LayoutParams) cell4.getLayoutParams();
	        lp.gravity = Gravity.LEFT | Gravity.TOP;
	        lp.width = (int) (0.5F + 130F / sc_y);
	        lp.height = (int) (0.5F + 130F / sc_y);
	        lp.leftMargin = gap;
	        lp.rightMargin = gap;
	        cell4.layout(w + pad2, 0, w + pad2 + lp.width, lp.height);
	        cell4.addToIconLoader(mIconLoader);
	        // No advance follows, because cell4 is the last cell.
	        cell4.setTitleColor(Color.WHITE);

	        FrameLayout frame = getFrameLayout();

	        // The row is added hidden and becomes visible only on a REQUEST_SHOW_AD event.
	        mIconAdsView.setVisibility(View.INVISIBLE);
	        mIconAdsView.requestLayout();
	        mIconAdsView.invalidate();
	        frame.addView(mIconAdsView);

	        // addView gives the row FrameLayout params, so positioning has to follow it. The row
	        // spans the full screen width at height y. It sits fpos_y pixels from the top: the
	        // config's ad layout height plus 464 scaled units.
	        fp = (FrameLayout.LayoutParams) mIconAdsView.getLayoutParams();
	        fp.gravity = Gravity.LEFT | Gravity.TOP;
	        fp.leftMargin = 0;
	        fp.topMargin = (int)(fpos_y + .5f);
	        fp.width = dm.widthPixels;
	        fp.height = y;
	        // This padding matches the pad1 and pad2 offsets already counted in y and in the cell
	        // x positions.
	        mIconAdsView.setPadding(pad2, pad1, pad2, pad1);

	        frame.requestLayout();
	        frame.invalidate();
		}
		return true;
	}

    @Override
    protected boolean onExecuteEvent(int sceneIndex, int requestId, int mode, int nextMode) {

        // Only the MAIN scene's requests are acted on; the method returns true for every scene and
        // request, including unknown ones.
        switch(sceneIndex) {
        case MyConsts.SceneIndex.MAIN:
            switch(requestId) {
            case MyConsts.Main.REQUEST_SHOW_AD:
                // アスタリスク用
                if(!mIconLoader.startLoading()) {
                    // error
                }

                mIconAdsView.setVisibility(View.VISIBLE);
                invalidateFrameLayout();

                break;

            // Hide and dispose take the same path: loading stops and the row goes invisible, but
            // the view stays attached to the frame.
            case MyConsts.Main.REQUEST_HIDE_AD:
            case MyConsts.Main.REQUEST_DISPOSE_AD:
                // アスタリスク用
                if(!mIconLoader.stopLoading()) {
                    // error
                }

                mIconAdsView.setVisibility(View.INVISIBLE);
                invalidateFrameLayout();

                break;

            case MyConsts.Main.REQUEST_SHOW_GAMEFEAT:
                GameFeatAppController.show(this);
                break;

            case MyConsts.Main.REQUEST_SHOW_FACEBOOK:
            	String url;

            	// isInstalledFacebook chooses between the app URL scheme string and the web URL
            	// string. Either one is opened with ACTION_VIEW.
            	if(isInstalledFacebook()) {
            		url = this.getString(R.string.facebook_url_scheme);
            	} else {
            		url = this.getString(R.string.facebook_url);
            	}
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            }
            break;
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_advertisement, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// A null item returns false instead of reaching the base class.
    	if(item == null) return false;

        int id = item.getItemId();
        switch (id) {
       	case R.id.menu_advertisement:
   			// The analytics event is sent only when a tracker is available. The wall activity
   			// opens either way, with its own zoom-in and exit animations. Other menu ids go to the
   			// base class.
   			Tracker tracker = EasyTracker.getTracker();
   			if(tracker != null) {
   				tracker.sendEvent("AppliPromotion", "Menu", "Click", null);
   			}
   	        Intent intent = new Intent(this, AMoAdSdkWallActivity.class);
   	        startActivity(intent);
   			overridePendingTransition(R.anim.amoadsdk_wall_animation_zoom_in_with_fade_in, R.anim.amoadsdk_wall_animation_open_exit);
       		return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

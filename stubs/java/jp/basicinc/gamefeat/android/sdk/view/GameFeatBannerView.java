/*
 * Stand-in for the GameFeat SDK's banner view: a view in a solid colour of its own.
 */
package jp.basicinc.gamefeat.android.sdk.view;

import android.content.Context;
import android.view.View;

public class GameFeatBannerView extends View {

    public GameFeatBannerView(final Context context) {
        super(context);
        setBackgroundColor(0xFF9C27B0);
    }
}

/*
 * Stand-in for the icon ad SDK's IconCell: a view in a solid colour of its own, which a layout can
 * hold. What it is given is logged.
 */
package jp.maru.mrd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class IconCell extends View {

    private static final String TAG = "IconCell";

    public IconCell(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF4CAF50);
    }

    public void addToIconLoader(final IconLoader<?> loader) {
        Log.i(TAG, "addToIconLoader " + getId());
    }

    public void setTitleColor(final int color) {
        Log.i(TAG, "setTitleColor " + getId() + " " + Integer.toHexString(color));
    }
}

/*
 * A surface view that BaseCocos2dxActivity.onCreateView creates. It changes only how the Menu key
 * is handled and passes every other key to the cocos2d-x view.
 */
package jp.co.ixranix.aframework.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BaseGLSurfaceView extends Cocos2dxGLSurfaceView {

    private static final String TAG = BaseGLSurfaceView.class.getSimpleName();

    public BaseGLSurfaceView(Context context) {
        super(context);
    }

    public BaseGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pKeyEvent) {
        boolean result = false;
        switch (pKeyCode) {
        case KeyEvent.KEYCODE_MENU:
            // getConfig() returns null until BaseCocos2dxActivity.onCreate has stored a config.
            // When the option is on, returning false leaves the Menu key unhandled, so the
            // activity's standard menu opens and the game never receives the key.
            if (AppConfigManager.getConfig().useMenuButtonOnMainActivity()) {
                result = false;
            } else {
                result = super.onKeyDown(pKeyCode, pKeyEvent);
            }
            break;

        default:
            result = super.onKeyDown(pKeyCode, pKeyEvent);
            break;
        }
        return result;
    }

}

/*
 * Stand-in for cocos2d-x's Cocos2dxGLSurfaceView: a GLSurfaceView in a solid colour of its own,
 * with no renderer. A key it is given goes to the game, here a Logcat line.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    private static final String TAG = "Cocos2dxGLSurfaceView";

    public Cocos2dxGLSurfaceView(final Context context) {
        this(context, null);
    }

    public Cocos2dxGLSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF1A237E);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        Log.i(TAG, "onKeyDown " + keyCode);
        return true;
    }
}

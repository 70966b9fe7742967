/*
 * Stand-in for the AMoAd SDK's ad wall activity: a plain Activity.
 */
package com.amoad.amoadsdk;

import android.app.Activity;

public class AMoAdSdkWallActivity extends Activity {
}

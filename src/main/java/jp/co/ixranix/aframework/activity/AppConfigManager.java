/*
 * Holds the app's AppConfig in a static singleton so that code without the activity, such as
 * BaseGLSurfaceView, can read it.
 */
package jp.co.ixranix.aframework.activity;

public final class AppConfigManager {
    private static final AppConfigManager gInstance = new AppConfigManager();
    private AppConfig mConfig;

    private AppConfigManager() {

    }

    /**
     * A null config is rejected with false and the previous config stays in place.
     */
    static boolean setConfig(final AppConfig config) {
        boolean result = false;
        if (config == null) {
            result = false;
        } else {
            gInstance.mConfig = config;
            result = true;
        }
        return result;
    }

    public static AppConfig getConfig() {
        return gInstance.mConfig;
    }
}

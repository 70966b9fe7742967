/*
 * Stand-in for the native part of cocos2d-x and the game (libcocos2dcpp.so). The engine and the
 * game are not rebuilt: each native method that the Java side calls writes one Logcat line under
 * the tag cocos2dcpp with its arguments, and the game layer's scale is 1.
 */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *line) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    if (log == NULL) {
        return;
    }
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "cocos2dcpp");
    jstring msg = (*env)->NewStringUTF(env, line);
    (*env)->CallStaticIntMethod(env, log, info, tag, msg);
    (*env)->DeleteLocalRef(env, msg);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

static void logInt(JNIEnv *env, const char *name, int value) {
    char line[64];
    snprintf(line, sizeof line, "%s %d", name, value);
    logLine(env, line);
}

static void logBool(JNIEnv *env, const char *name, jboolean value) {
    char line[64];
    snprintf(line, sizeof line, "%s %s", name, value ? "true" : "false");
    logLine(env, line);
}

#define ACTIVITY(name) Java_jp_co_ixranix_aframework_activity_BaseCocos2dxActivity_##name
#define JNI(name) Java_jp_co_ixranix_aframework_activity_JniInterface_##name

JNIEXPORT void JNICALL ACTIVITY(setInstalledFacebook)(JNIEnv *env, jobject self, jboolean installed) {
    logBool(env, "setInstalledFacebook", installed);
}

JNIEXPORT void JNICALL ACTIVITY(setFramesPerSecond)(JNIEnv *env, jobject self, jint fps) {
    logInt(env, "setFramesPerSecond", fps);
}

JNIEXPORT void JNICALL ACTIVITY(setAdBannerHeight)(JNIEnv *env, jobject self, jfloat height) {
    char line[64];
    snprintf(line, sizeof line, "setAdBannerHeight %.1f", height);
    logLine(env, line);
}

JNIEXPORT void JNICALL ACTIVITY(setOsVersion)(JNIEnv *env, jobject self, jint sdkLevel) {
    logInt(env, "setOsVersion", sdkLevel);
}

JNIEXPORT void JNICALL ACTIVITY(setFirstSceneIndex)(JNIEnv *env, jobject self, jint index) {
    logInt(env, "setFirstSceneIndex", index);
}

JNIEXPORT void JNICALL ACTIVITY(setEnableGameCenter)(JNIEnv *env, jobject self, jboolean enabled) {
    logBool(env, "setEnableGameCenter", enabled);
}

JNIEXPORT jfloat JNICALL ACTIVITY(getScaleOnGameLayerX)(JNIEnv *env, jobject self) {
    return 1.0f;
}

JNIEXPORT jfloat JNICALL ACTIVITY(getScaleOnGameLayerY)(JNIEnv *env, jobject self) {
    return 1.0f;
}

JNIEXPORT void JNICALL JNI(inittialize)(JNIEnv *env, jobject self) {
    logLine(env, "inittialize");
}

JNIEXPORT void JNICALL JNI(completeInitialize)(JNIEnv *env, jobject self) {
    logLine(env, "completeInitialize");
}

JNIEXPORT void JNICALL JNI(response)(JNIEnv *env, jobject self, jint scene, jint request, jint mode, jint param, jint result) {
    char line[96];
    snprintf(line, sizeof line, "response %d %d %d %d %d", scene, request, mode, param, result);
    logLine(env, line);
}

JNIEXPORT void JNICALL JNI(responseDialog)(JNIEnv *env, jobject self, jint scene, jint request, jint button) {
    char line[96];
    snprintf(line, sizeof line, "responseDialog %d %d %d", scene, request, button);
    logLine(env, line);
}

JNIEXPORT void JNICALL JNI(exitProcessed)(JNIEnv *env, jclass cls, jboolean result) {
    logBool(env, "exitProcessed", result);
}

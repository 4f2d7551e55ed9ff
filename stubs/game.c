/*
 * Stand-in for the game's native library (the Cocos2d-x engine with its Lua scripts, not rebuilt
 * here). Superstar loads "game" and calls nativeInit; this only logs that the engine was started.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_game_superstar_Superstar_nativeInit(JNIEnv *env, jobject thiz, jobject context) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, "nativeInit"));
}

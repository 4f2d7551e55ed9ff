/*
 * Stand-in for the TalkingData game analytics SDK (not served in a form that runs here): each
 * event is recorded with its values in the log, under the tag "TalkingData".
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public class TalkingDataGA {
	static final String TAG = "TalkingData";

	public static void init(Context context, String appId, String channel) {
		Log.i(TAG, "init " + appId + " channel " + channel);
	}

	/** The Android id, or where the device has none, an id made from its build fingerprint. */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : UUID.nameUUIDFromBytes(Build.FINGERPRINT.getBytes()).toString();
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "session resume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "session pause");
	}
}

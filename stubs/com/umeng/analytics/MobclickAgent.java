/*
 * Stand-in for the Umeng analytics SDK (not served in a form that runs here): each event is
 * recorded with its values in the log, under the tag "Umeng".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static final String TAG = "Umeng";

	public static void reportError(Context context, String error) {
		Log.i(TAG, "error " + error);
	}
}

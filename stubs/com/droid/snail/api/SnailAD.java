/*
 * Stand-in for the ad SDK (ad services are not rebuilt here): it logs what it is asked to do.
 */
package com.droid.snail.api;

import android.content.Context;
import android.util.Log;

public class SnailAD {
	public static void init(Context context) {
		Log.i("SnailAD", "init");
	}
}

/*
 * Stand-in for the ad SDK's ad spot (ad services are not rebuilt here): it logs that an ad would
 * show.
 */
package com.droid.snail.api;

import android.content.Context;
import android.util.Log;

public class ADSpot {
	public static void show(Context context) {
		Log.i("SnailAD", "show ad");
	}
}

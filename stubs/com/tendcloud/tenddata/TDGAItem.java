/*
 * Stand-in for TalkingData's item events (see TalkingDataGA).
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {
	public static void onPurchase(String item, int number, double price) {
		Log.i(TalkingDataGA.TAG, "item " + item + " x" + number + " price " + price);
	}
}

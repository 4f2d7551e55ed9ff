/*
 * Stand-in for TalkingData's virtual currency events (see TalkingDataGA).
 */
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Only logs; no charge or reward reaches TalkingData's service.
 */
public class TDGAVirtualCurrency {
	public static void onChargeRequest(String orderId, String iapId, double amount, String currency,
			double virtualAmount, String paymentType) {
		Log.i(TalkingDataGA.TAG, "charge request " + orderId + " " + iapId + " " + amount + " " + currency + " coin "
				+ virtualAmount + " " + paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		Log.i(TalkingDataGA.TAG, "charge success " + orderId);
	}

	public static void onReward(double virtualAmount, String reason) {
		Log.i(TalkingDataGA.TAG, "reward " + virtualAmount + " " + reason);
	}
}

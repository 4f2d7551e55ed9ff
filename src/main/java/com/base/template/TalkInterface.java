/*
 * Analytics contract covering session pause and resume, a charge request and its completion keyed
 * by order id, item use, level start, fail and finish, rewards and errors.
 */
package com.base.template;

import android.app.Activity;
import android.content.Context;

public interface TalkInterface {
	void init(Context context);

	void onResume(Activity a);

	void onPause(Activity a);

	void onChargeReq(String orderId, String payId, double rmb, double virtualCoinAmount);

	void onChargeReqDone(String orderId);

	void useItem(String itemName, int itemCount);

	void startLevel(String level);

	void failLevel(String level);

	void finishLevel(String level);

	void getMoney(String name, int count);

	void sendError(String error);
}

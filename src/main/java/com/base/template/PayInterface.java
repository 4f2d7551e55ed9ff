/*
 * Pay plugin: init with an activity, take activity results, start orders.
 */
package com.base.template;

import android.app.Activity;
import android.content.Intent;

public interface PayInterface {
	void init(Activity a);

	void activityResult(int requestCode, int resultCode, Intent data);

	String startPay(PayData data);
}

/*
 * Ad plugin contract: init with an activity, then show ads.
 */
package com.base.template;

import android.app.Activity;

public interface AdInterface {
	void init(Activity a);

	void show();
}

/*
 * Builds the ad backend named by the "ad" build config value by reflection and initializes it; for
 * example, "snail" gives com.ad.snail.impl. show posts the display to the UI thread.
 */
package com.base;

import android.app.Activity;

import com.base.template.AdInterface;

public class AdMgr {
	static private AdInterface _ad = null;

	static void init(Activity a) {
		String adtype;
		try {
			adtype = Base.getBuildConfigValue("ad");
			if (adtype != null && adtype.equals("") == false) {
				String ad = String.format("com.ad.%s.impl", adtype);
				Base.Log("Load ad-" + ad);
				Class<?> cls = Class.forName(ad);
				_ad = (AdInterface) cls.newInstance();
				_ad.init(a);
			} else {
				Base.Log("ad not found.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void show() {
		if (_ad != null) {
			Base.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Base.Log("Show ad");
					_ad.show();
				}
			});
		}
	}
}

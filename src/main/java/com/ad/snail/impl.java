/*
 * Ad backend for AdMgr. init keeps the activity and initializes the imported SDK, and show
 * displays an ad with that stored context, so init must run first.
 */
package com.ad.snail;

import android.app.Activity;
import android.content.Context;

import com.base.Base;
import com.base.template.AdInterface;
import com.droid.snail.api.ADSpot;
import com.droid.snail.api.SnailAD;

public class impl implements AdInterface {
	Context _context = null;
	@Override
	public void init(Activity context) {
		_context = context;
		Base.Log("adinit", "ad-snail");
		SnailAD.init(context);
	}
	@Override
	public void show() {
		Base.Log("adshow", "ad-snail");
		ADSpot.show(_context);
	}
}

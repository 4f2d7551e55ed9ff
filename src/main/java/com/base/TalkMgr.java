/*
 * Null-guarded proxy for an event-reporting backend chosen at init. Each lifecycle, charge, item,
 * level, money and error call is forwarded when a backend loaded and is dropped otherwise. Base
 * creates it, and LuaBridge and PayMgr feed it events through Base.getTalk().
 */
package com.base;

import android.app.Activity;
import android.content.Context;

import com.base.template.TalkInterface;

public class TalkMgr implements TalkInterface {
	/**
	 * The backend every method forwards to; it stays null when the "talk" build config value is
	 * empty.
	 */
	TalkInterface _talk = null;

	/**
	 * Loads com.belvelor.<talk>.impl from the "talk" build config key. A failure before assignment
	 * leaves _talk null. If the impl's init throws, _talk stays set.
	 */
	@Override
	public void init(Context context) {
		String type;
		try {
			type = Base.getBuildConfigValue("talk");
			if (type != null && type.equals("") == false) {
				String name = String.format("com.belvelor.%s.impl", type);
				Base.Log(name);
				Class<?> cls = Class.forName(name);
				_talk = (TalkInterface) cls.newInstance();
				_talk.init(context);
			} else {
				Base.Log("talk not found");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume(Activity a) {
		if (_talk != null) {
			_talk.onResume(a);
		}
	}

	@Override
	public void onPause(Activity a) {
		if (_talk != null) {
			_talk.onPause(a);
		}
	}

	@Override
	public void onChargeReq(String orderId, String payId, double rmb, double virtualCoinAmount) {
		if (_talk != null) {
			_talk.onChargeReq(orderId, payId, rmb, virtualCoinAmount);
		}
	}

	@Override
	public void onChargeReqDone(String orderId) {
		// PayMgr.onResult calls this only for a successful status.
		if (_talk != null) {
			_talk.onChargeReqDone(orderId);
		}
	}

	@Override
	public void useItem(String itemName, int itemCount) {
		if (_talk != null) {
			_talk.useItem(itemName, itemCount);
		}
	}

	@Override
	public void startLevel(String level) {
		if (_talk != null) {
			_talk.startLevel(level);
		}
	}

	@Override
	public void failLevel(String level) {
		if (_talk != null) {
			_talk.failLevel(level);
		}
	}

	@Override
	public void finishLevel(String level) {
		if (_talk != null) {
			_talk.finishLevel(level);
		}
	}

	@Override
	public void getMoney(String name, int count) {
		if (_talk != null) {
			_talk.getMoney(name, count);
		}
	}

	@Override
	public void sendError(String error) {
		if (_talk != null) {
			_talk.sendError(error);
		}
	}
}

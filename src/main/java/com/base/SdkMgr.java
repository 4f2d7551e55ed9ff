/*
 * Forwards queries and actions to an optional SDK interface supplied through setInterface. When
 * none is set, every flag is false, both strings are "" and the actions do nothing. Exit and
 * more-game requests are posted to the UI thread and use the activity that init stored.
 */
package com.base;

import android.app.Activity;
import android.content.Context;

import com.base.template.ExitInterface;
import com.base.template.SdkInterface;

public class SdkMgr implements SdkInterface {

	private static SdkMgr _instance = null;
	private SdkInterface _sdk = null;
	private Activity _activity;

	void init(Activity a) {
		_instance = this;
		_activity = a;
	}

	public void setInterface(SdkInterface i) {
		_sdk = i;
	}

	@Override
	public boolean isHandleExit() {
		return _sdk == null ? false : _sdk.isHandleExit();
	}

	/**
	 * Left empty; exits go through the one-argument overload, which supplies the stored activity.
	 */
	@Override
	public void onExit(Activity a, ExitInterface i) {
	}

	void onExit(final ExitInterface i) {
		if (_sdk != null) {
			Base.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_sdk.onExit(_activity, i);
				}
			});
		}
	}

	@Override
	public boolean isNeedMoreGame() {
		return _sdk == null ? false : _sdk.isNeedMoreGame();
	}

	/**
	 * Maps the SDK's exit answer to the Lua callback: ok sends "true" and cancel sends "false".
	 * init must have set _instance.
	 */
	public static void onExitLua(final int function) {
		_instance.onExit(new ExitInterface() {
			@Override
			public void ok() {
				Base.getLua().call(function, "true");
			}

			@Override
			public void cancel() {
				Base.getLua().call(function, "false");
			}
		});
	}

	@Override
	public boolean isHandleMusic() {
		return _sdk == null ? false : _sdk.isHandleMusic();
	}

	@Override
	public boolean isMusicEnable() {
		return _sdk == null ? false : _sdk.isMusicEnable();
	}

	@Override
	public void onPause(Context context) {
		if (_sdk != null) {
			_sdk.onPause(context);
		}
	}

	@Override
	public void onResume(Context context) {
		if (_sdk != null) {
			_sdk.onResume(context);
		}
	}

	/**
	 * Left empty; the no-argument overload below supplies the stored activity on the UI thread.
	 */
	@Override
	public void moreGame(Activity a) {
	}

	public void moreGame() {
		if (_sdk != null) {
			Base.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_sdk.moreGame(_activity);
				}
			});
		}
	}

	@Override
	public boolean isNeedLogo() {
		return _sdk == null ? false : _sdk.isNeedLogo();
	}

	@Override
	public String getLog() {
		return _sdk == null ? "" : _sdk.getLog();
	}

	@Override
	public boolean isNeedCopyRight() {
		return _sdk == null ? false : _sdk.isNeedCopyRight();
	}

	@Override
	public String getName() {
		return _sdk == null ? "" : _sdk.getName();
	}
}

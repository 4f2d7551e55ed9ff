/*
 * Declares what an implementation must supply: yes-or-no queries, pause and resume hooks taking a
 * Context, actions on an Activity, and two string getters.
 */
package com.base.template;

import android.app.Activity;
import android.content.Context;

public interface SdkInterface {
	boolean isHandleExit();

	void onExit(Activity a, ExitInterface i);

	boolean isNeedMoreGame();

	boolean isHandleMusic();

	boolean isMusicEnable();

	void onPause(Context context);

	void onResume(Context context);

	void moreGame(Activity a);

	boolean isNeedLogo();

	String getLog();

	boolean isNeedCopyRight();

	String getName();
}

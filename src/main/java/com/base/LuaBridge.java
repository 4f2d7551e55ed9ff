/*
 * Static entry points called from Lua, each forwarding to the managers held by Base. Pay, exit,
 * more-game and ad requests reach the UI thread inside those managers. Every method needs
 * Base.init to have run.
 */
package com.base;

public class LuaBridge {
	public static void useItem(String name, int count) {
		Base.getTalk().useItem(name, count);
	}

	/**
	 * Code 1 starts the level, 2 fails it and 3 finishes it; any other code is ignored.
	 */
	public static void finishLevel(String name, int code) {
		if (code == 1) {
			Base.getTalk().startLevel(name);
		} else if (code == 2) {
			Base.getTalk().failLevel(name);
		} else if (code == 3) {
			Base.getTalk().finishLevel(name);
		}
	}

	public static void getMoney(String name, int count) {
		Base.getTalk().getMoney(name, count);
	}

	public static void sendError(String err) {
		Base.getTalk().sendError(err);
	}

	/**
	 * func is a Lua callback id that later receives the pay status name.
	 */
	public static void pay(String payid, String rmb, String desc, int coin, int func) {
		PayMgr.pay(payid, rmb, desc, coin, func);
	}

	public static boolean isHandleExit() {
		return Base.getSdk().isHandleExit();
	}

	/**
	 * function later receives "true" or "false" from the SDK's exit answer.
	 */
	public static void onExit(int function) {
		SdkMgr.onExitLua(function);
	}

	public static boolean isNeedMoreGame() {
		return Base.getSdk().isNeedMoreGame();
	}

	public static void moreGame() {
		Base.getSdk().moreGame();
	}

	public static boolean isHandleMusic() {
		return Base.getSdk().isHandleMusic();
	}

	public static boolean isMusicEnable() {
		return Base.getSdk().isMusicEnable();
	}
	public static void showAd(){
		AdMgr.show();
	}

	public static boolean isNeedLogo() {
		return Base.getSdk().isNeedLogo();
	}

	public static String getLog() {
		return Base.getSdk().getLog();
	}

	public static boolean isNeedCopyRight() {
		return Base.getSdk().isNeedCopyRight();
	}

	public static String getSdkName() {
		return Base.getSdk().getName();
	}
}

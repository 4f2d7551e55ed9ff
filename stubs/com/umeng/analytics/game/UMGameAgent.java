/*
 * Stand-in for Umeng's game analytics (see MobclickAgent): each event is recorded with its values
 * in the log.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import static com.umeng.analytics.MobclickAgent.TAG;

/**
 * Every method here only logs; unlike Umeng's SDK, none records a session, payment, level or bonus
 * event for reporting.
 */
public class UMGameAgent {
	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void setPlayerInfo(String userId, int age, int sex, String source) {
		Log.i(TAG, "player " + userId + " age " + age + " sex " + sex + " source " + source);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "session resume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session pause");
	}

	public static void pay(double money, double coin, int source) {
		Log.i(TAG, "pay " + money + " coin " + coin + " source " + source);
	}

	public static void use(String item, int number, double price) {
		Log.i(TAG, "use " + item + " x" + number + " price " + price);
	}

	public static void startLevel(String level) {
		Log.i(TAG, "level start " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "level finish " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "level fail " + level);
	}

	public static void bonus(double coin, int trigger) {
		Log.i(TAG, "bonus " + coin + " trigger " + trigger);
	}
}

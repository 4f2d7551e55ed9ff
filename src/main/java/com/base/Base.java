/*
 * Static hub shared by the Lua bridge and the managers. init stores the activity and the Lua
 * callback, then builds the ad, SDK, talk and pay managers in that order. Config comes from JSON
 * asset files that are parsed once and cached by name, and buildconfig.json holds the keys the
 * managers read. Most helpers go through the stored activity, so init must run first.
 */
package com.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.base.template.AppInterface;
import com.base.template.LuaInterface;
import com.base.template.TalkInterface;

import java.io.InputStream;
import java.util.HashMap;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public class Base {
	/**
	 * This placeholder ignores every call, so getLua().call made before init does nothing.
	 */
	static LuaInterface _lua = new LuaInterface() {
		@Override
		public void call(int func, String value) {
		}
	};

	static PayMgr _pay = null;
	static Activity _activity = null;
	static TalkMgr _talk = null;
	static SdkMgr _sdk = null;
	/**
	 * Parsed JSON per asset file name; only successful parses are stored.
	 */
	private static HashMap<String, JSONObject> _map = new HashMap<String, JSONObject>();
	private static String _channel = null;

	/**
	 * Creates sdk.custom.App by reflection when that class exists and runs its init. Only the
	 * three listed reflective exceptions are caught, and each one leaves app null, so nothing
	 * runs.
	 */
	public static void appInit() { 
		AppInterface app = null;

		try {
			Log.i("appInit", "appInit");
			Class<?> cls = Class.forName("sdk.custom.App");
			app = (AppInterface) cls.newInstance();
		} catch (ClassNotFoundException e) {
			app = null;
			Log.i("appInit", "ClassNotFoundException");
		} catch (InstantiationException e) {
			app = null;
			Log.i("appInit", "InstantiationException");
		} catch (IllegalAccessException e) {
			app = null;
			Log.i("appInit", "IllegalAccessException");
		}

		if (app != null) {
			app.init(); 
		}
	}

	public static SdkMgr getSdk() {
		return _sdk;
	}

	public static TalkInterface getTalk() {
		return _talk;
	}

	public static LuaInterface getLua() {
		return _lua;
	}

	public static PayMgr getPay() {
		return _pay;
	}

	public static void init(Activity activity, LuaInterface lua) {
		Log.i("Base", "init");

		// _activity must be set before AdMgr.init, because the managers read their config through
		// getStringFromAssetsFile, which opens assets from this activity.
		_activity = activity;
		_lua = lua;

		AdMgr.init(activity);

		_sdk = new SdkMgr();
		_sdk.init(activity);

		_talk = new TalkMgr();
		_talk.init(activity);

		_pay = new PayMgr();
		_pay.init(activity);
	}

	/**
	 * Reads the whole asset in one read sized by available() and decodes it as UTF-8. Any
	 * exception, such as a missing file, is printed and yields "".
	 */
	public static String getStringFromAssetsFile(String filename) {
		String ret = "";
		try {
			InputStream is = _activity.getResources().getAssets().open(filename);
			int len = is.available();
			byte[] buffer = new byte[len];
			is.read(buffer);
			ret = EncodingUtils.getString(buffer, "utf-8");
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static void runOnUiThread(Runnable action) {
		_activity.runOnUiThread(action);
	}

	public static void showTip(String tip) {
		Log(tip);
		Toast.makeText(_activity.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
	}

	public static void Log(String tag, String msg) {
		Log.i("BaseLog-" + tag, msg);
	}
	public static void Log(String msg) {
		Log.i("BaseLog", msg);
	}

	public static String getDeviceId() {
		Context context = _activity;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		String device_id = tm.getDeviceId();

		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		String mac = wifi.getConnectionInfo().getMacAddress();

		// fall back to the MAC address, then to the Android id
		if (TextUtils.isEmpty(device_id)) {
			device_id = mac;
		}

		if (TextUtils.isEmpty(device_id)) {
			device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}

		return device_id;
	}

	/**
	 * A file that is missing or does not parse gives null. Nothing is cached in that case, so the
	 * read is retried on the next call.
	 */
	public static JSONObject loadJson(String filename) {
		JSONObject result = null;

		if (_map.containsKey(filename) == false) {
			String jsonstr = Base.getStringFromAssetsFile(filename);

			try {
				result = new JSONObject(jsonstr);
				_map.put(filename, result);
			} catch (Exception ex) {
				Base.Log(ex.getMessage());
			}
		} else {
			result = _map.get(filename);
		}

		return result;
	}

	/**
	 * Returns the value through optString, so non-string values come back as text. An absent key
	 * gives "" and a log line.
	 */
	public static String getConfigValueByFileName(String filename, String key) {
		JSONObject json = Base.loadJson(filename);
		String result = "";
		if (json.has(key)) {
			result = json.optString(key);
		} else {
			Base.Log("can't find " + key);
		}
		return result;
	}
	public static JSONObject getConfigObject(String key) {
		JSONObject json = Base.loadJson("buildconfig.json");
		return json.optJSONObject(key);
	}

	public static String getBuildConfigValue(String key) {
		return Base.getConfigValueByFileName("buildconfig.json", key);
	}

	/**
	 * Looks the key up inside the "config" object of buildconfig.json; the result is "" if either
	 * is missing.
	 */
	public static String getConfigArg(String key) {
		String result = "";
		JSONObject config = getConfigObject("config");
		if (config != null) {
			result = config.optString(key, "");
		}
		return result;
	}

	/**
	 * The file name comes from the loaded pay backend, so a backend named x reads x_codes.json.
	 * PayMgr.init must have run first.
	 */
	public static String getPayCode(String code) {
		return Base.getConfigValueByFileName(String.format("%s_codes.json",_pay.getName()), code);
	}

	/**
	 * The first read is cached in _channel. Any exception is swallowed and returns "", and a
	 * missing key leaves _channel null, so the lookup repeats next time.
	 */
	public static String getChannelString(){
		String result = "";
		try {
			if(_channel != null){
				result = _channel;
			}else{
				ApplicationInfo appInfo = _activity.getPackageManager()
				        .getApplicationInfo(_activity.getPackageName(),
				                PackageManager.GET_META_DATA);
				_channel = appInfo.metaData.getString("UMENG_CHANNEL");
				Base.Log("UMENG_CHANNEL:" + _channel);
				result = _channel;
			}
		} catch (Exception e) {
		}

		return result;
	}
}

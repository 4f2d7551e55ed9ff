/*
 * Checks Base's lookups against the test build: config values and JSON files, pay codes, the
 * channel string, the device id fallback chain, toasts, and PayMgr's time string. Each test runs
 * after AppTest has launched the activity, so Base is already set up.
 */
package game.superstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Time;

import com.base.Base;
import com.base.PayMgr;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

public class BaseTest extends AppTest {
	@Test
	public void buildConfigValuesAreReadAndAMissingKeyGivesEmpty() {
		assertEquals("snail", Base.getBuildConfigValue("ad"));
		// An absent key gives an empty string, not null and not an exception.
		assertEquals("", Base.getBuildConfigValue("missing"));
		assertEquals("yidong", Base.getConfigObject("pay").optString("default"));
		assertEquals("", Base.getConfigArg("missing"));
	}

	@Test
	public void loadJsonKeepsTheParsedFileAndPayCodesComeFromThePayNamesFile() {
		// assertSame proves loadJson caches: the second call returns the very object parsed by the
		// first.
		assertSame(Base.loadJson("yidong_codes.json"), Base.loadJson("yidong_codes.json"));
		assertEquals("YOUR_MM_PAY_CODE_3", Base.getPayCode("3"));
	}

	@Test
	public void channelStringIsTheUmengChannelMetaData() {
		assertEquals("default", Base.getChannelString());
	}

	@Test
	public void deviceIdFallsBackToTheMacThenTheAndroidId() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		// A fresh WifiInfo is installed so its MAC address can be set and then cleared below.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setConnectionInfo(info);
		// The Android id is the last fallback, so it stays set throughout.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id");

		shadowOf(tm).setDeviceId("imei");
		shadowOf(info).setMacAddress("02:11:22:33:44:55");
		assertEquals("imei", Base.getDeviceId());
		// Clearing the IMEI drops to the MAC, and clearing the MAC then drops to the Android id,
		// so the order tried is IMEI, MAC, Android id.
		shadowOf(tm).setDeviceId(null);
		assertEquals("02:11:22:33:44:55", Base.getDeviceId());
		shadowOf(info).setMacAddress(null);
		assertEquals("android-id", Base.getDeviceId());
	}

	@Test
	public void showTipShowsAToast() {
		Base.showTip("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void timeStringStartsWithTheYearInChina() {
		Time time = new Time("GMT+8");
		time.setToNow();
		// Time.month counts from zero and the parts join without padding, so the expected prefix
		// is the year, the zero-based month and the day run together, read in GMT+8.
		assertTrue(PayMgr.timeString().startsWith("" + time.year + time.month + time.monthDay));
	}
}

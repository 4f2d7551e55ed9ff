/*
 * Runs orders through LuaBridge.pay against the billing stub, which answers on the main looper, so
 * idle() must run before the result toast, the analytics and the Lua call appear. Purchase's paid
 * flag is static and is reset after every test. Also maps SIM operator codes to pay types, and
 * launches with no pay entry in the build config.
 */
package game.superstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.base.Base;
import com.base.LuaBridge;
import com.base.PayMgr;
import com.base.template.PayHandler;

import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends AppTest {
	@After
	public void unpaid() {
		Purchase.setPaid(false);
	}

	@Test
	public void anUnpaidOrderFailsAndTellsLua() {
		ShadowLog.clear();
		// Pay id "1" picks pay code 1, with price "2.0", 100 coins and Lua function 7.
		LuaBridge.pay("1", "2.0", "coins", 100, 7);
		assertTrue(logs("Purchase").get(0).startsWith("order YOUR_MM_PAY_CODE_1 trade"));
		// Before idling, the billing answer is still queued, so Lua has heard nothing.
		assertEquals(0, logs("Cocos2dxLuaJavaBridge").size());
		idle();
		assertEquals(activity.getString(R.string.buy_failed), ShadowToast.getTextOfLatestToast());
		// The charge request carries the trade id, pay id 1, price 2.0, CNY, 100.0 coins and the
		// channel.
		assertTrue(logs("TalkingData").get(0).matches("charge request trade\\d+ 1 2.0 CNY coin 100.0 default"));
		assertEquals(Arrays.asList("call 7 failed", "release 7"), logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void aPaidOrderSucceedsAndRecordsTheCharge() {
		Purchase.setPaid(true);
		ShadowLog.clear();
		LuaBridge.pay("2", "6", "gems", 60, 9);
		idle();
		assertEquals(activity.getString(R.string.buy_success), ShadowToast.getTextOfLatestToast());
		List<String> talk = logs("TalkingData");
		// The third word of the request, its trade id, equals the id in the success entry, so both
		// refer to one order.
		assertEquals(talk.get(0).split(" ")[2], talk.get(1).replace("charge success ", ""));
		assertTrue(logs("Purchase").get(0).startsWith("order YOUR_MM_PAY_CODE_2 trade"));
		// Price "6" becomes 6.0 and 60 coins 60.0; source 7 comes from none of the pay arguments.
		assertEquals(Arrays.asList("pay 6.0 coin 60.0 source 7"), logs("Umeng"));
		assertEquals(Arrays.asList("call 9 success", "release 9"), logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void aCancelledOrderTellsTheLatestLuaFunction() {
		LuaBridge.pay("1", "2.0", "coins", 100, 7);
		// Idling delivers the unpaid answer first, and clearing the log leaves only the cancel's
		// entries.
		idle();
		ShadowLog.clear();
		// Any order id works: the cancel goes to the Lua function of the latest pay call, 7.
		Base.getPay().onResult("any", PayHandler.PayStatus.cancel);
		assertEquals(activity.getString(R.string.buy_cancel), ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("call 7 cancel", "release 7"), logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void checkSimMapsOperatorCodesToPayTypes() {
		// 4600701 shows that a code longer than five digits still maps to yidong; the unlisted
		// 46011 and the empty code both give unknow.
		String[][] cases = { { "46000", "yidong" }, { "46002", "yidong" }, { "46007", "yidong" },
				{ "4600701", "yidong" }, { "46001", "liantong" }, { "46003", "dianxin" }, { "46011", "unknow" },
				{ "", "unknow" } };
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		for (String[] c : cases) {
			shadowOf(tm).setSimOperator(c[0]);
			// The operator code is the failure message, so a failure names its case.
			assertEquals(c[0], c[1], PayMgr.checkSIM(activity));
		}
	}

	@Test
	public void aBuildConfigWithoutPayStartsWithNoPay() throws Exception {
		// loadJson returns the cached object, so removing pay here changes what the new launch
		// reads.
		JSONObject config = Base.loadJson("buildconfig.json");
		Object pay = config.remove("pay");
		try {
			Robolectric.buildActivity(Superstar.class).setup();
			assertNull(Base.getPay().getName());
			assertEquals(activity.getString(R.string.not_found_pay), ShadowToast.getTextOfLatestToast());
		} finally {
			config.put("pay", pay);
		}
	}
}

/*
 * Drives LuaBridge's static calls and reads the logs that the analytics and Lua-bridge stubs
 * write, so each assertion checks what reached Umeng, TalkingData or Lua. Level codes 1, 2 and 3
 * mean start, fail and finish. With no channel SDK set, queries answer false or empty and nothing
 * reaches Lua. ChannelSdk is set through Base.getSdk().setInterface; it receives every call, and
 * its exit callback's answers reach Lua.
 */
package game.superstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.base.Base;
import com.base.LuaBridge;
import com.base.template.ExitInterface;
import com.base.template.SdkInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LuaBridgeTest extends AppTest {
	@Test
	public void finishLevelRecordsStartFailAndFinishAndIgnoresOtherCodes() {
		// Clears what the launch logged, so the exact lists below hold only these four calls.
		ShadowLog.clear();
		LuaBridge.finishLevel("l1", 1);
		LuaBridge.finishLevel("l2", 2);
		LuaBridge.finishLevel("l3", 3);
		// Code 0 leaves no entry in either log.
		LuaBridge.finishLevel("l4", 0);
		// Only TalkingData gets a cause for the failure, "shibai"; Umeng logs the level alone.
		assertEquals(Arrays.asList("level start l1", "level fail l2", "level finish l3"), logs("Umeng"));
		assertEquals(Arrays.asList("mission begin l1", "mission failed l2 cause shibai", "mission completed l3"),
				logs("TalkingData"));
	}

	@Test
	public void useItemRecordsTheItem() {
		LuaBridge.useItem("bomb", 5);
		// The count is logged as x1, and the second argument, 5, becomes price 5.0.
		assertTrue(logs("Umeng").contains("use bomb x1 price 5.0"));
		assertTrue(logs("TalkingData").contains("item bomb x1 price 5.0"));
	}

	@Test
	public void getMoneyRecordsTheReward() {
		// getMoney("3", 100) gives TalkingData reward 100.0 with reason "3", and Umeng bonus 100.0
		// with trigger 3, an int taken from the name string.
		LuaBridge.getMoney("3", 100);
		assertTrue(logs("TalkingData").contains("reward 100.0 3"));
		assertTrue(logs("Umeng").contains("bonus 100.0 trigger 3"));
	}

	@Test
	public void sendErrorReportsTheError() {
		LuaBridge.sendError("broken");
		assertTrue(logs("Umeng").contains("error broken"));
	}

	@Test
	public void withNoSdkSetChannelQueriesAnswerFalseOrEmptyAndDoNothing() {
		assertFalse(LuaBridge.isHandleExit());
		assertFalse(LuaBridge.isNeedMoreGame());
		assertFalse(LuaBridge.isHandleMusic());
		assertFalse(LuaBridge.isMusicEnable());
		assertFalse(LuaBridge.isNeedLogo());
		assertFalse(LuaBridge.isNeedCopyRight());
		assertEquals("", LuaBridge.getLog());
		assertEquals("", LuaBridge.getSdkName());
		LuaBridge.moreGame();
		LuaBridge.onExit(4);
		// No Cocos2dxLuaJavaBridge entries means onExit(4) neither called nor released Lua
		// function 4.
		assertEquals(Collections.emptyList(), logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void aSetSdkIsHandedOnAndItsExitAnswersReachLua() {
		ChannelSdk sdk = new ChannelSdk();
		Base.getSdk().setInterface(sdk);
		assertTrue(LuaBridge.isHandleExit());
		assertTrue(LuaBridge.isNeedMoreGame());
		assertTrue(LuaBridge.isHandleMusic());
		assertTrue(LuaBridge.isMusicEnable());
		assertTrue(LuaBridge.isNeedLogo());
		assertTrue(LuaBridge.isNeedCopyRight());
		assertEquals("log", LuaBridge.getLog());
		assertEquals("channel", LuaBridge.getSdkName());
		LuaBridge.moreGame();
		LuaBridge.onExit(4);
		sdk.exit.ok();
		LuaBridge.onExit(5);
		sdk.exit.cancel();
		// moreGame and both onExit calls each hand over the launched activity, three in all.
		assertEquals(Arrays.asList(activity, activity, activity), sdk.activities);
		// Function 4 gets "true" from ok and 5 gets "false" from cancel; each id is called once
		// and then released, with no call after its release.
		assertEquals(Arrays.asList("call 4 true", "release 4", "call 5 false", "release 5"),
				logs("Cocos2dxLuaJavaBridge"));
	}

	/** A channel SDK that answers yes to everything and keeps what it is handed. */
	static class ChannelSdk implements SdkInterface {
		/**
		 * Every activity handed to moreGame or onExit, in call order.
		 */
		final List<Activity> activities = new ArrayList<Activity>();
		/**
		 * The latest exit callback, kept so the test can answer ok or cancel itself.
		 */
		ExitInterface exit;

		public boolean isHandleExit() { return true; }
		public void onExit(Activity a, ExitInterface i) { activities.add(a); exit = i; }
		public boolean isNeedMoreGame() { return true; }
		public boolean isHandleMusic() { return true; }
		public boolean isMusicEnable() { return true; }
		public void onPause(Context context) {}
		public void onResume(Context context) {}
		public void moreGame(Activity a) { activities.add(a); }
		public boolean isNeedLogo() { return true; }
		public String getLog() { return "log"; }
		public boolean isNeedCopyRight() { return true; }
		public String getName() { return "channel"; }
	}
}

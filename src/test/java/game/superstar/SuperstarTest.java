/*
 * Checks the launch performed by AppTest: the app hook, native init, and the ad, analytics and pay
 * plugin inits, as seen in stub logs. Also covers wake-lock handling across pause and resume, and
 * activity results and ads reaching their plugins.
 */
package game.superstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.PowerManager;

import com.base.Base;
import com.base.LuaBridge;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

public class SuperstarTest extends AppTest {
	@Test
	public void startRunsTheAppHookTheEngineAndThePlugins() {
		// The app hook logs its run and then a ClassNotFoundException, and the launch still
		// completes.
		assertEquals(Arrays.asList("appInit", "ClassNotFoundException"), logs("appInit"));
		assertEquals(Arrays.asList("nativeInit"), logs("game"));
		assertEquals(Arrays.asList("init"), logs("SnailAD"));
		assertTrue(logs("TalkingData").contains("init YOUR_TALKINGDATA_APP_ID channel default"));
		assertTrue(logs("Umeng").contains("init"));
		assertEquals("yidong", Base.getPay().getName());
		// Billing gets its app info before init.
		assertEquals(Arrays.asList("app YOUR_MM_APP_ID", "init"), logs("Purchase"));
	}

	@Test
	public void pauseReleasesAndResumeAcquiresTheWakeLock() {
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		controller.pause();
		assertFalse(lock.isHeld());
		assertTrue(logs("TalkingData").contains("session pause"));
		assertTrue(logs("Umeng").contains("session pause"));

		ShadowLog.clear();
		controller.resume();
		assertTrue(lock.isHeld());
		// After resume an account entry comes first and the session resume is third, so account
		// setup runs before the session resumes.
		assertEquals("session resume", logs("TalkingData").get(2));
		assertTrue(logs("TalkingData").get(0).startsWith("account "));
		assertTrue(logs("Umeng").contains("session resume"));
	}

	@Test
	public void activityResultsReachThePayPlugin() {
		// Passes if forwarding a result to the pay plugin throws nothing; there is no assertion.
		activity.onActivityResult(1, 2, new Intent());
	}

	@Test
	public void showAdShowsThePluginsAd() {
		LuaBridge.showAd();
		assertEquals(Arrays.asList("init", "show ad"), logs("SnailAD"));
	}
}

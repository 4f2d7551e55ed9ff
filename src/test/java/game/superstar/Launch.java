package game.superstar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.LuaBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a device does and drives it as its Lua scripts do, one call a line from the
 * file named by -Dcalls: mvn -q test -Dtest=Launch -Dcalls=FILE. "pause" and "resume" take the
 * activity through that step; any other line names a public static method of LuaBridge with its
 * arguments. Not a test: surefire runs it only when it is named.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	private int toasts = 0;

	@Test
	public void run() throws Exception {
		// What App logged before this method ran, then every line as it is written.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
		}
		ShadowLog.stream = System.out;
		ActivityController<Superstar> controller = Robolectric.buildActivity(Superstar.class).setup();
		showToasts();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("pause")) {
				controller.pause();
			} else if (words[0].equals("resume")) {
				controller.resume();
			} else if (!words[0].isEmpty()) {
				call(words, line.trim());
			}
			showToasts();
		}
	}

	private void call(String[] words, String line) throws IllegalAccessException {
		for (Method method : LuaBridge.class.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (!method.getName().equals(words[0]) || !Modifier.isStatic(method.getModifiers())
					|| types.length != words.length - 1) {
				continue;
			}
			Object[] args = new Object[types.length];
			try {
				for (int i = 0; i < types.length; i++) {
					args[i] = types[i] == int.class ? (Object) Integer.valueOf(words[i + 1]) : words[i + 1];
				}
			} catch (NumberFormatException e) {
				break;
			}
			try {
				Object result = method.invoke(null, args);
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println("> " + line + " returned " + result);
			} catch (InvocationTargetException e) {
				System.out.println("> " + line + " threw " + e.getCause());
			}
			return;
		}
		System.out.println("> " + line + ": LuaBridge has no such method for these arguments");
	}

	private void showToasts() {
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}

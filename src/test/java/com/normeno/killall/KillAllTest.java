/*
 * Checks that the app, on creation, kills background processes, shows toasts and then calls
 * System.exit(0) exactly 3500 ms later. The exits helper traps that exit with a security manager
 * while the main looper is advanced; the test then inspects the shadow activity manager and
 * toasts.
 */
package com.normeno.killall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import java.security.Permission;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class KillAllTest {
	void exits(Runnable run) {
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission lets the finally block remove this manager again.
			public void checkPermission(Permission p) {}
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		String exit = "";
		try {
			run.run();
			// An exit before 3500 ms carries "exit 0" while exit is still empty, so assertEquals
			// fails; no exit by 3500 ms reaches fail().
			ShadowLooper.idleMainLooper(3499, TimeUnit.MILLISECONDS);
			exit = "exit 0";
			ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
			fail();
		} catch (SecurityException e) {
			assertEquals(exit, e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void sweepsProcessesWhenStarted() {
		// Under lazy loading, the first getApplication call creates the app and runs onCreate.
		exits(RuntimeEnvironment::getApplication);
		Application app = RuntimeEnvironment.getApplication();
		ShadowActivityManager am = shadowOf(app.getSystemService(ActivityManager.class));
		assertNull(am.getBackgroundPackage());
		assertEquals("kill phone", ShadowToast.getTextOfLatestToast());

		ArrayList<ActivityManager.RunningAppProcessInfo> procs = new ArrayList<>();
		for (String name : new String[] {"first", "second", "last"})
			procs.add(new ActivityManager.RunningAppProcessInfo(name, 0, new String[] {name}));
		am.setProcesses(procs);
		exits(app::onCreate);
		// The shadow keeps only the last killed package, so "last" shows all three were swept.
		assertEquals("last", am.getBackgroundPackage());
		assertEquals(2, ShadowToast.shownToastCount());

		am.setProcesses(new ArrayList<>());
		exits(app::onCreate);
		// An empty process list leaves the toast count unchanged.
		assertEquals(2, ShadowToast.shownToastCount());
	}
}

package com.solsalio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Transformation;

import com.quavenor.DatabaseHelper;
import com.quavenor.Setting;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** What the tests share: a clean start for the app's singletons and the engine's stderr captured. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected Application app;
	private PrintStream realErr;
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();

	@Before
	public void setUpApp() {
		app = RuntimeEnvironment.getApplication();
		// The helper singleton holds an open database. Dropping it before and after each test
		// makes each test open the file afresh, which the upgrade test relies on.
		DatabaseHelper.destoryInstance();
		// Setting is a process-wide singleton, so it is reset to keep any test from starting with
		// protection on.
		Setting.getInstance().setEnabled(false);
		// Clears an update answer a previous test may have set.
		UmengUpdateAgent.setNewerVersion(null);
		realErr = System.err;
		// Bytes are recorded and also passed on, so stderr() can be asserted on while the output
		// still shows. The app's other threads print too. stderr() locks err, which
		// ByteArrayOutputStream's own write also locks.
		System.setErr(new PrintStream(new OutputStream() {
			@Override
			public synchronized void write(int b) {
				err.write(b);
				realErr.write(b);
			}
		}, true));
	}

	@After
	public void tearDownApp() {
		System.setErr(realErr);
		DatabaseHelper.destoryInstance();
	}

	/** What the native engine stand-in has printed in this test. */
	protected String stderr() {
		synchronized (err) {
			return err.toString();
		}
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits for another thread of the app's, then runs what it posted to the main thread. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 s in all. The main looper is idled each round so that
		// what the other thread posted gets run.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/**
	 * Waits up to 10 s each for threads started since the snapshot that carry default "Thread-"
	 * names.
	 */
	protected static void joinNewThreads(Set<Thread> before) throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!before.contains(thread) && thread.getName().startsWith("Thread-"))
				thread.join(10000);
	}

	protected static ActivityController<MainActivity> mainController() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	protected static <T extends Activity> T setup(Class<T> activityClass) {
		return Robolectric.buildActivity(activityClass).setup().get();
	}

	/** Robolectric does not draw: step the splash's animation to its end as the frame would. */
	protected static void endSplash(Activity splash) {
		// Idling passes the animation's time. Calling getTransformation afterwards lets the
		// animation see its end as a drawn frame would.
		idle(1200);
		shadowOf((View) splash.findViewById(R.id.splash)).getAnimations().get(0)
				.getTransformation(SystemClock.uptimeMillis(), new Transformation());
	}
}

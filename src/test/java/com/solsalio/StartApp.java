package com.solsalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric, the host, does what Android does. It launches the app's launcher
 * activity, lets the splash animation end, follows the intent the splash starts and prints
 * what the main screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Found through the package's launcher intent rather than by name, so the run follows
		// whichever activity the manifest marks as the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.solsalio");
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// The splash starts the next activity only at its animation's end, which Robolectric does
		// not reach without this step.
		AppTestBase.endSplash(splash);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Built with the intent the splash started, so whatever that intent carries reaches the
		// main screen.
		Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("launched " + launch.getComponent().getShortClassName() + ", then " + next.getComponent().getShortClassName());
		System.out.println("title:  " + ((TextView) main.findViewById(R.id.txv_title)).getText());
		System.out.println("switch: " + ((TextView) main.findViewById(R.id.main_button)).getText());
		System.out.println("state:  " + ((TextView) main.findViewById(R.id.txv_state_discription)).getText());
	}
}

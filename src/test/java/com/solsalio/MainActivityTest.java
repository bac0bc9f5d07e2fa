/*
 * Drives MainActivity's protection switch through the VPN consent flow and checks the log button,
 * the day counter and the back key. Turning the switch on changes the labels at once, but the
 * consent request arrives asynchronously, so tests idle the looper and poll until Robolectric
 * records the started activity. The consent result decides whether Setting becomes enabled and the
 * VPN service starts. The engine's reaction is checked through the text it prints to standard
 * error.
 */
package com.solsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.quavenor.Helper;
import com.quavenor.Setting;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The protection switch, the log button, the days counter and the back key. */
public class MainActivityTest extends AppTestBase {

	/**
	 * Compares the labels with string resources rather than literals, so the check holds in any
	 * locale.
	 */
	private void assertSwitch(MainActivity main, int buttonText, int stateText) {
		assertEquals(main.getString(buttonText), ((Button) main.findViewById(R.id.main_button)).getText().toString());
		assertEquals(main.getString(stateText), ((TextView) main.findViewById(R.id.txv_state_discription)).getText().toString());
	}

	/** Presses the switch on and waits for the message thread to ask for the user's consent. */
	private ShadowActivity.IntentForResult switchOn(final MainActivity main) throws InterruptedException {
		main.findViewById(R.id.main_button).performClick();
		// The labels switch to the on wording before any consent is given.
		assertSwitch(main, R.string.btn_close_text, R.string.opened_text);
		idle(200);
		waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
		return shadowOf(main).getNextStartedActivityForResult();
	}

	@Test
	public void consentGivenStartsTheVpnAndSwitchingOffTellsTheEngine() throws Exception {
		MainActivity main = mainController().get();
		assertSwitch(main, R.string.btn_open_text, R.string.closed_text);
		ShadowActivity.IntentForResult consent = switchOn(main);
		// Delivers the consent result to the activity using the same intent it started with.
		shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
		assertTrue(Setting.getInstance().isEnabled());
		assertEquals(VpnRouterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(stderr().contains("toggleStateUpdata 1"));

		main.findViewById(R.id.main_button).performClick();
		assertSwitch(main, R.string.btn_open_text, R.string.closed_text);
		idle(200);
		// The off state is reported from another thread, so the test polls stderr instead of
		// checking it once.
		waitFor(() -> stderr().contains("toggleStateUpdata 0"));
	}

	@Test
	public void cancelledConsentTurnsTheSwitchBackOff() throws Exception {
		MainActivity main = mainController().get();
		ShadowActivity.IntentForResult consent = switchOn(main);
		// A cancelled consent must undo the on state: labels back to off, Setting still false, and
		// no service started.
		shadowOf(main).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
		assertSwitch(main, R.string.btn_open_text, R.string.closed_text);
		assertFalse(Setting.getInstance().isEnabled());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void logButtonOpensTheInterceptLog() {
		MainActivity main = mainController().get();
		main.findViewById(R.id.protected_diary).performClick();
		assertEquals(InterceptLogActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void resumeCountsTheDaysAndBackMovesTheTaskAway() {
		ActivityController<MainActivity> controller = mainController();
		MainActivity main = controller.get();
		// Creating the activity has already stored a first-use time under sday.
		assertFalse(Helper.ReadConfigStringData(main, "sday", "None").equals("None"));

		// Three days and one hour ago yields 4, and the current time yields 1, which matches whole
		// elapsed days plus one. Pausing and resuming recomputes the count from sday.
		long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L - 3600 * 1000L;
		Helper.WriteConfigData(main, "sday", String.valueOf(threeDaysAgo));
		controller.pause().resume();
		assertEquals(4, MainActivity.standbyme_day);
		Helper.WriteConfigData(main, "sday", String.valueOf(System.currentTimeMillis()));
		controller.pause().resume();
		assertEquals(1, MainActivity.standbyme_day);

		// Back returns true, so the key is consumed, and the task is moved to the background.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(shadowOf(main).isTaskMovedToBack());
	}
}

/*
 * Tests SetActivity's back area, update check and exit confirmation. AppTestBase resets the update
 * agent's newer version to null before each test, so the first check finds no update and shows a
 * toast, and a registered response then makes the next check show a dialog. A confirmed exit turns
 * protection off, finishes the main and settings activities, and kills the process.
 */
package com.solsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Process;

import com.quavenor.Helper;
import com.quavenor.Setting;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's back, update check and exit. */
public class SetActivityTest extends AppTestBase {

	@Test
	public void backCloses() {
		SetActivity set = setup(SetActivity.class);
		set.findViewById(R.id.top_back_btn_rl).performClick();
		assertTrue(set.isFinishing());
	}

	@Test
	public void checkUpdateToastsTheLatestOrShowsTheUpdateDialog() {
		mainController();
		SetActivity set = setup(SetActivity.class);
		set.findViewById(R.id.checkupdate).performClick();
		assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());

		// Registering a newer version makes the next click show the update dialog instead of the
		// toast.
		UmengUpdateAgent.setNewerVersion(new UpdateResponse("9.0", "更快"));
		set.findViewById(R.id.checkupdate).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void exitCancelledKeepsAllAndConfirmedEndsTheApp() {
		MainActivity main = mainController().get();
		// Protection is on before exit, so the test can tell whether cancelling keeps it and
		// confirming turns it off.
		Setting.getInstance().setEnabled(true);
		SetActivity set = setup(SetActivity.class);

		set.findViewById(R.id.exit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancel only closes the dialog: protection stays on and the main activity keeps running.
		dialog.findViewById(R.id.cancle_exit).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(Setting.getInstance().isEnabled());
		assertFalse(main.isFinishing());

		set.findViewById(R.id.exit).performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.ensure_exit).performClick();
		// Confirming stores the exit and ensureclose flags in config and kills this process, which
		// Robolectric records without ending the test.
		assertTrue(Helper.ReadConfigBooleanData(set, "exit", false));
		assertTrue(Helper.ReadConfigBooleanData(set, "ensureclose", false));
		assertFalse(Setting.getInstance().isEnabled());
		assertTrue(main.isFinishing());
		assertTrue(set.isFinishing());
		assertFalse(dialog.isShowing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}

/*
 * Tests the UMeng class's callbacks for the update dialog and the finished download. Button
 * presses must log an analytics event whose id depends on the page passed in, checked through
 * Robolectric's captured log. When the download ends, the code reads pid.txt, kills the processes
 * whose pids it lists, deletes the file, and logs success or failure depending on the status.
 */
package com.solsalio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.quavenor.OpDef;
import com.quavenor.UMeng;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/** The update dialog's and the download's callbacks. */
public class UMengTest extends AppTestBase {

	private static final File PIDS = new File("/data/data/com.solsalio/custom/pid.txt");

	@After
	public void removePids() {
		PIDS.delete();
	}

	/**
	 * An event counts as logged when a line under the analytics tag reads onEvent followed by its
	 * id.
	 */
	private static boolean logged(String eventId) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent"))
			if (item.msg.equals("onEvent " + eventId))
				return true;
		return false;
	}

	private static void press(String page, int button) {
		// The callback is set before the dialog is shown. idle(0) then runs any work the click
		// queued on the main looper.
		new UMeng().setUpdateDlgBtnCallBack(page);
		UmengUpdateAgent.showUpdateDialog(MainActivity.mainActivity, new UpdateResponse("9.0", "更快"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle(0);
	}

	@Test
	public void dialogButtonsAreLoggedPerPage() {
		mainController();
		// Page A maps to the automatic-update event ids and page B to the manual ones, and only
		// the pressed button's id is logged.
		press("A", DialogInterface.BUTTON_POSITIVE);
		assertTrue(logged(OpDef.autoUpdatePageClickUpdateImm));
		press("B", DialogInterface.BUTTON_NEGATIVE);
		assertTrue(logged(OpDef.manualUpdatePageClickLaterBtn));
		assertFalse(logged(OpDef.manualUpdatePageClickUpdateImm));
	}

	/** A running process, and the download's end reported with pid.txt holding the text made from its pid. */
	private static Process downloadEnds(String page, Function<Long, String> pids) throws Exception {
		mainController();
		// A real sleep process gives a live pid to write into the file. Its exit within five
		// seconds shows that the callback killed it.
		Process running = new ProcessBuilder("sleep", "60").start();
		PIDS.getParentFile().mkdirs();
		Files.write(PIDS.toPath(), pids.apply(running.pid()).getBytes("UTF-8"));
		new UMeng().setDownloadCallBack(page);
		UmengUpdateAgent.getDownloadListener().OnDownloadEnd(1, "update.apk");
		return running;
	}

	@Test
	public void downloadedUpdateKillsTheListedProcesses() throws Exception {
		Process old = downloadEnds("A", pid -> pid + "\n");
		assertTrue(old.waitFor(5, TimeUnit.SECONDS));
		assertFalse(PIDS.exists());
		assertTrue(logged(OpDef.updateAppSuc));
	}

	@Test
	public void pidFileWithoutPidsKillsNothingAndFailureIsLogged() throws Exception {
		// Text that is not a plain list of pids must not be acted on: the process stays alive, yet
		// the file is still removed.
		Process other = downloadEnds("B", pid -> "-1; kill " + pid);
		assertTrue(other.isAlive());
		assertFalse(PIDS.exists());
		// The test stops the sleep process itself, then a download status of 0, unlike the 1 used
		// above, must log the failure event.
		other.destroy();
		UmengUpdateAgent.getDownloadListener().OnDownloadEnd(0, "update.apk");
		assertTrue(logged(OpDef.updateAppFailed));
	}
}

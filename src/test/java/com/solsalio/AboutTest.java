package com.solsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The about screen. */
public class AboutTest extends AppTestBase {

	@Test
	public void aboutShowsVersionCopiesTheAccountAndWritesTheChannel() throws Exception {
		mainController();
		NewAboutUsActivity about = setup(NewAboutUsActivity.class);
		assertNotNull(((ImageView) about.findViewById(R.id.new_about_bg)).getDrawable());
		assertNotNull(((ImageView) about.findViewById(R.id.about)).getDrawable());
		// The version label is V, a space, then the version name.
		assertEquals("V 2.1.0", ((TextView) about.findViewById(R.id.version_name)).getText().toString());
		// Opening the screen writes the channel name to CHANNEL916.txt in external storage; the
		// file must hold exactly official, with no newline.
		assertEquals("official", new String(Files.readAllBytes(
				new File(Environment.getExternalStorageDirectory(), "CHANNEL916.txt").toPath()), "UTF-8"));

		// A long click, not a plain click, on the weixin view copies the account to the clipboard
		// and shows a confirmation toast.
		about.findViewById(R.id.weixin).performLongClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("sample_account", clipboard.getText().toString());
		assertEquals("复制完成", ShadowToast.getTextOfLatestToast());

		// The back area finishes the activity.
		about.findViewById(R.id.aboutus_top_back_btn_rl).performClick();
		assertTrue(about.isFinishing());
	}
}

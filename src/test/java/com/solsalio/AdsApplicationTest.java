/*
 * Tests AdsApplication's token storage, its per-version protection of default apps, and its
 * version and toast helpers. The token tests share a fixed file and the static mToken field. The
 * @After step deletes the file and clears the field, so no test sees another's token.
 */
package com.solsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;

import com.quavenor.AdsApplication;
import com.quavenor.Constants;
import com.quavenor.DatabaseHelper;
import com.quavenor.Helper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The application's calls. */
public class AdsApplicationTest extends AppTestBase {

	/**
	 * Path where saveToken writes the encrypted token and getNativeToken reads it.
	 */
	private static final File TOKEN = new File("/data/data/com.solsalio/log/token.txt");

	@After
	public void removeToken() throws Exception {
		TOKEN.delete();
		forgetToken();
	}

	/** A new process: the token is only in the file. */
	private static void forgetToken() throws Exception {
		Field token = AdsApplication.class.getDeclaredField("mToken");
		token.setAccessible(true);
		// The field is static, so the receiver is null. Clearing the cached value forces the next
		// getNativeToken to read the file, as a fresh process would.
		token.set(null, "");
	}

	@Test
	public void tokenIsSavedEncryptedAndReadBack() throws Exception {
		AdsApplication ads = (AdsApplication) app;
		ads.saveToken("token-4711");
		// The file must not contain the plain token, yet once the cache is cleared, getNativeToken
		// decrypts it back.
		assertFalse(new String(Files.readAllBytes(TOKEN.toPath()), "UTF-8").contains("token-4711"));
		forgetToken();
		assertEquals("token-4711", ads.getNativeToken());
	}

	@Test
	public void tokenFileNotWrittenByTheAppGivesNoToken() throws Exception {
		TOKEN.getParentFile().mkdirs();
		Files.write(TOKEN.toPath(), "not a token".getBytes("UTF-8"));
		// A file whose text does not decrypt gives an empty token rather than an exception.
		assertEquals("", ((AdsApplication) app).getNativeToken());
	}

	@Test
	public void newVersionProtectsDefaultAppsOncePerVersion() {
		AdsApplication ads = (AdsApplication) app;
		ContentValues values = new ContentValues();
		values.put("_id", 10080);
		// Listing the first default package in APPINFOS gives onNewVersion a uid, 10080, to
		// protect.
		values.put("APPPACAGENAME", Helper.defaultProtectApp[0]);
		DatabaseHelper.getInstance(app).insert("APPINFOS", values);

		ads.onNewVersion();
		assertEquals("1", DatabaseHelper.getInstance(app).exeScalar("select P_ENABLE from PROTECTED where _id=10080"));
		// onNewVersion stores the current version, 2.1.0, under Constants.VERSION. The second call
		// sees an unchanged version and leaves the deleted PROTECTED row absent.
		assertEquals("2.1.0", Helper.ReadConfigStringData(app, Constants.VERSION, "0"));
		DatabaseHelper.getInstance(app).delete("PROTECTED", "_id=?", "10080");
		ads.onNewVersion();
		assertEquals("", DatabaseHelper.getInstance(app).exeScalar("select P_ENABLE from PROTECTED where _id=10080"));
	}

	@Test
	public void versionAndMessage() {
		mainController();
		AdsApplication ads = (AdsApplication) app;
		assertEquals("2.1.0", ads.getVersion());
		ads.showMsg("已拦截");
		assertEquals("已拦截", ShadowToast.getTextOfLatestToast());
	}
}

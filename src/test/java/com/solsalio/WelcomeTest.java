/*
 * Tests the splash activity against packages installed in Robolectric's package manager. start
 * builds the activity and joins every thread it spawned, so later database reads see the finished
 * fill. APPINFOS rows have the app's uid as _id. The cases show that an app without INTERNET gets
 * no row, and neither does uid 1000. A second start moves an existing app to its new uid and adds
 * newly installed apps. Both tests expect NETCTRL to hold exactly one row.
 */
package com.solsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.quavenor.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

/** The splash fills Netflow.db on a background thread and opens the main screen. */
public class WelcomeTest extends AppTestBase {

	/**
	 * The label becomes "<pname> app", and INTERNET is requested only when internet is true, which
	 * decides whether the splash records the app.
	 */
	private void install(String pname, int uid, boolean internet) {
		PackageInfo info = new PackageInfo();
		info.packageName = pname;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pname;
		info.applicationInfo.uid = uid;
		info.applicationInfo.nonLocalizedLabel = pname + " app";
		if (internet)
			info.requestedPermissions = new String[] { "android.permission.INTERNET" };
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	private welcome start() throws InterruptedException {
		// The snapshot is taken before setup so joinNewThreads can tell which threads the splash
		// started.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		welcome splash = Robolectric.buildActivity(welcome.class).setup().get();
		joinNewThreads(before);
		return splash;
	}

	private String uidOf(String pname) {
		// The assertions below expect "" for a package that has no row.
		return DatabaseHelper.getInstance(app).exeScalar("select _id from APPINFOS where APPPACAGENAME=?", pname);
	}

	@Test
	public void firstStartFillsTheDatabaseThenOpensMain() throws Exception {
		install("com.example.browser", 10050, true);
		install("com.example.offline", 10051, false);
		install("com.example.system", 1000, true);
		welcome splash = start();

		assertEquals("10050", uidOf("com.example.browser"));
		assertEquals("com.example.browser app",
				DatabaseHelper.getInstance(app).exeScalar("select APPNAME from APPINFOS where _id=10050"));
		assertEquals("", uidOf("com.example.offline"));
		// Uid 1000 requests INTERNET yet gets no row.
		assertEquals("", uidOf("com.example.system"));
		assertEquals(1, DatabaseHelper.getInstance(app).getCount("NETCTRL"));
		assertNotNull(((ImageView) splash.findViewById(R.id.splash)).getDrawable());

		endSplash(splash);
		// Once endSplash runs, the splash must have started MainActivity with fade animations and
		// be finishing.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fade_out, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void laterStartUpdatesMovedAppsAndProtectsConflictingNewOnes() throws Exception {
		install("com.example.browser", 10050, true);
		start();
		// Reinstalling the same package as uid 10060 models an app that moved, so the second start
		// must replace 10050.
		install("com.example.browser", 10060, true);
		install("com.kingroot.master", 10070, true);
		start();

		assertEquals("10060", uidOf("com.example.browser"));
		assertEquals("10070", uidOf("com.kingroot.master"));
		// The newly installed package also gets a PROTECTED row with P_ENABLE 0.
		assertEquals("0", DatabaseHelper.getInstance(app).exeScalar("select P_ENABLE from PROTECTED where _id=10070"));
		// Two starts still leave a single NETCTRL row.
		assertEquals(1, DatabaseHelper.getInstance(app).getCount("NETCTRL"));
	}
}

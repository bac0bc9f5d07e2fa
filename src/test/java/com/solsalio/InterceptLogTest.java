/*
 * Tests InterceptLogActivity against an Intercept.db built by hand at the path the activity reads,
 * with an INTERCEPTION table of uid, timestamp, type and name. Each test fills the table, opens
 * the main activity and then the log screen, and lets the main looper run for 200 ms so the list
 * loads. It then checks the list items, a row's place on screen, or the empty-log tip. The @After
 * step deletes the file so rows do not carry over to the next test.
 */
package com.solsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.LogItemInfo;
import com.quavenor.DatabaseHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

/** The intercept log reads Intercept.db where the engine writes it. */
public class InterceptLogTest extends AppTestBase {

	private static final File LOG_DB = new File("/data/data/com.solsalio/databases/Intercept.db");

	@After
	public void removeLog() {
		LOG_DB.delete();
	}

	/**
	 * Each row gives UID, TSTAMP, TYPE and NAME in that order. The table is created fresh, so log
	 * can be called only once per test.
	 */
	private void log(Object[]... rows) {
		LOG_DB.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(LOG_DB, null);
		db.execSQL("CREATE TABLE INTERCEPTION (_id INTEGER PRIMARY KEY, UID INTEGER, TSTAMP TEXT, TYPE INTEGER, NAME TEXT)");
		for (Object[] row : rows)
			db.execSQL("INSERT INTO INTERCEPTION (UID, TSTAMP, TYPE, NAME) VALUES (?, ?, ?, ?)", row);
		db.close();
	}

	/**
	 * Adds an APPINFOS row whose APPNAME is shown for log rows with that uid and a null NAME.
	 */
	private void appInfo(int uid, String name) {
		ContentValues values = new ContentValues();
		values.put("_id", uid);
		values.put("APPNAME", name);
		values.put("APPPACAGENAME", "com.example.app" + uid);
		DatabaseHelper.getInstance(app).insert("APPINFOS", values);
	}

	private InterceptLogActivity open() {
		mainController();
		InterceptLogActivity log = setup(InterceptLogActivity.class);
		idle(200);
		return log;
	}

	private static void assertItem(ListView list, int position, String title, String time, String content) {
		LogItemInfo item = (LogItemInfo) list.getAdapter().getItem(position);
		assertEquals(title, item.getLogTitle());
		assertEquals(time, item.getOccurTime());
		assertEquals(content, item.getLogContent());
	}

	@Test
	public void logListsRowsNewestFirstNamedByRowOrByApp() {
		appInfo(10050, "Browser");
		appInfo(10051, "QQ");
		// Of these five rows, three are listed, newest first. The 09:30 type-2 row with no NAME
		// takes Browser from APPINFOS, the 08:05 row keeps Reader, and the previous day's 23:59
		// row comes last. The row with an empty NAME and the null-NAME row whose uid has no
		// APPINFOS entry are left out.
		log(new Object[] { 10001, "2026-12-10-08-05-00", 1, "Reader" },
				new Object[] { 10050, "2026-12-10-09-30-00", 2, null },
				new Object[] { 10051, "2026-12-10-10-00-00", 2, "" },
				new Object[] { 10099, "2026-12-10-11-00-00", 1, null },
				new Object[] { 10002, "2026-12-09-23-59-00", 3, "Installer" });
		InterceptLogActivity log = open();

		assertEquals(View.VISIBLE, log.findViewById(R.id.loglist_rl).getVisibility());
		assertEquals(View.GONE, log.findViewById(R.id.nologtip_ll).getVisibility());
		ListView list = (ListView) log.findViewById(R.id.log_listv);
		assertEquals(3, list.getAdapter().getCount());
		// The time shows the hour and minute fields of the timestamp text, and types 1, 2 and 3
		// map to the traffic, ad and install titles.
		assertItem(list, 0, "广告屏蔽", "09:30", "跳过了Browser的广告");
		assertItem(list, 1, "偷跑流量", "08:05", "阻止了Reader偷跑流量");
		assertItem(list, 2, "恶意安装", "23:59", "阻止了Installer的恶意安装");
		// getView with no view to reuse inflates a row and fills its title and content views from
		// the same item the adapter returns.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("广告屏蔽", ((TextView) row.findViewById(R.id.log_type_txv)).getText().toString());
		assertEquals("跳过了Browser的广告", ((TextView) row.findViewById(R.id.dis_ads_content_txv)).getText().toString());

		log.findViewById(R.id.top_back_btn_rl).performClick();
		assertTrue(log.isFinishing());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void loadedRowsLieOnTheScreenBelowTheHead() {
		// The qualifiers fix a 360 by 640 dp screen at xhdpi, so the first row's position can be
		// compared with real pixel bounds. All four named rows load.
		log(new Object[] { 10003, "2026-12-10-08-00-00", 3, "Gamma" },
				new Object[] { 10002, "2026-12-10-09-00-00", 2, "Beta" },
				new Object[] { 10001, "2026-12-10-10-00-00", 1, "Alpha" },
				new Object[] { 10004, "2026-12-10-11-00-00", 3, "Delta" });
		InterceptLogActivity log = open();
		ListView list = (ListView) log.findViewById(R.id.log_listv);
		assertEquals(4, list.getAdapter().getCount());
		int[] row = new int[2];
		list.getChildAt(0).getLocationOnScreen(row);
		// The first row must start at or below the head's bottom and end within the screen height.
		assertTrue(row[1] >= log.findViewById(R.id.log_head_ll).getBottom());
		assertTrue(row[1] + list.getChildAt(0).getHeight() <= log.getResources().getDisplayMetrics().heightPixels);
	}

	@Test
	public void noLogShowsTheTipWithTheDays() {
		// The static day count is set before opening because the tip text embeds it, here 3.
		MainActivity.standbyme_day = 3;
		InterceptLogActivity log = open();
		assertEquals(View.VISIBLE, log.findViewById(R.id.nologtip_ll).getVisibility());
		assertEquals(View.GONE, log.findViewById(R.id.log_head_ll).getVisibility());
		assertEquals(View.GONE, log.findViewById(R.id.loglist_rl).getVisibility());
		assertEquals("流量保镖已经陪伴您3天啦！", ((TextView) log.findViewById(R.id.nolog_dis_txv)).getText().toString());
	}
}

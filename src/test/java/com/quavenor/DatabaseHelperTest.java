/*
 * Exercises DatabaseHelper on the app's Robolectric database: inserts into APPINFOS, reads back
 * with single and multi-column queries, and checks update, delete and table lookups. The third
 * test builds a version-two Netflow.db by hand before the helper opens it, so the helper's upgrade
 * path runs instead of a fresh create.
 */
package com.quavenor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.solsalio.AppTestBase;

import org.junit.Test;

import java.io.File;

public class DatabaseHelperTest extends AppTestBase {

	private static ContentValues app(int uid, String pname) {
		ContentValues values = new ContentValues();
		values.put("_id", uid);
		values.put("APPPACAGENAME", pname);
		return values;
	}

	@Test
	public void queriesAnswerRowsOrEmptyAndSwallowBadSql() {
		DatabaseHelper db = DatabaseHelper.getInstance(app);
		db.insert("APPINFOS", app(10050, "com.example.a"));
		db.insert("APPINFOS", app(10051, "com.example.b"));

		assertEquals("com.example.b", db.exeScalar("select APPPACAGENAME from APPINFOS where _id=?", "10051"));
		// A query that finds no row, or SQL naming a missing table, yields an empty string rather
		// than null or an exception.
		assertEquals("", db.exeScalar("select APPPACAGENAME from APPINFOS where _id=?", "1"));
		assertEquals("", db.exeScalar("select nothing from NOWHERE"));
		// The int overload returns that many columns of the first row as text, so _id 10050 comes
		// back as the string "10050".
		assertArrayEquals(new String[] { "10050", "com.example.a" },
				db.exeScalar(2, "select _id, APPPACAGENAME from APPINFOS order by _id"));
		// exeScalars returns one String array per row; with order by _id, get(1) is the second row
		// and [1] is its package column.
		assertEquals(2, db.exeScalars(2, "select _id, APPPACAGENAME from APPINFOS").size());
		assertEquals("com.example.b", db.exeScalars(2, "select _id, APPPACAGENAME from APPINFOS order by _id").get(1)[1]);
		assertEquals(2, db.getCount("APPINFOS"));
		assertTrue(db.tableIsExist("PROTECTED"));
		assertFalse(db.tableIsExist("NOWHERE"));
	}

	@Test
	public void nullArgumentsMatchEmptyText() {
		DatabaseHelper db = DatabaseHelper.getInstance(app);
		db.insert("APPINFOS", app(10050, ""));
		ContentValues name = new ContentValues();
		name.put("APPNAME", "Unnamed");
		// A null argument is matched as empty text, so it finds the row stored with an empty
		// package name. After the first delete removes that row, the second finds nothing and
		// returns false.
		assertTrue(db.update("APPINFOS", name, "APPPACAGENAME=?", (String) null));
		assertEquals("Unnamed", db.exeScalar("select APPNAME from APPINFOS where APPPACAGENAME=?", (String) null));
		assertTrue(db.delete("APPINFOS", "APPPACAGENAME=?", (String) null));
		assertFalse(db.delete("APPINFOS", "APPPACAGENAME=?", (String) null));
	}

	@Test
	public void upgradeFromVersionTwoAddsProtectedAndTheNetworkFlags() {
		File path = app.getDatabasePath("Netflow.db");
		path.getParentFile().mkdirs();
		// The raw file is made at the path the helper uses, with version 2 and only two NETCTRL
		// columns, so getInstance must upgrade it.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
		old.execSQL("CREATE TABLE NETCTRL (_id INTEGER PRIMARY KEY NOT NULL, LAST_TIME TEXT)");
		old.setVersion(2);
		old.close();

		DatabaseHelper db = DatabaseHelper.getInstance(app);
		assertTrue(db.tableIsExist("PROTECTED"));
		ContentValues row = new ContentValues();
		row.put("_id", 0);
		db.insert("NETCTRL", row);
		// The inserted row sets only _id, so both flags come from the column defaults the upgrade
		// adds, here 1.
		assertArrayEquals(new String[] { "1", "1" }, db.exeScalar(2, "select WIFI_FLAG, MOBILE_FLAG from NETCTRL"));
	}
}

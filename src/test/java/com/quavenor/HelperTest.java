/*
 * Checks that Helper.getJson returns the stored vpnAppInfo.txt content unchanged, both for a long
 * array of 60 entries and for an empty array.
 */
package com.quavenor;

import static org.junit.Assert.assertEquals;

import com.solsalio.AppTestBase;

import org.junit.Test;

import java.io.FileOutputStream;

public class HelperTest extends AppTestBase {

	private String storeAndRead(String json) throws Exception {
		// Mode 0 is private and replaces earlier content, so each call reads back only what it
		// just wrote.
		FileOutputStream out = app.openFileOutput("vpnAppInfo.txt", 0);
		out.write(json.getBytes("UTF-8"));
		out.close();
		return Helper.getJson(app);
	}

	@Test
	public void storedAppInfoIsReadWhole() throws Exception {
		StringBuilder apps = new StringBuilder("[");
		for (int uid = 10000; uid < 10060; uid++)
			apps.append("{\"uid\":").append(uid).append(",\"pname\":\"com.example.app\"},");
		// Turns the trailing comma into the closing bracket.
		apps.setCharAt(apps.length() - 1, ']');
		assertEquals(apps.toString(), storeAndRead(apps.toString()));
		assertEquals("[]", storeAndRead("[]"));
	}
}

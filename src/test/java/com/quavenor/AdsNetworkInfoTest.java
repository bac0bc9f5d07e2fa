/*
 * Checks how AdsNetworkInfo reports connectivity after init, with Robolectric's
 * ConnectivityManager shadow returning a chosen active network.
 */
package com.quavenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solsalio.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AdsNetworkInfoTest extends AppTestBase {

	/**
	 * A null type leaves no active network; any other type sets a connected network of that type.
	 * init runs after each change so AdsNetworkInfo reads the network just set.
	 */
	private void connect(Integer type) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
		AdsNetworkInfo.init(app);
	}

	@Test
	public void wifiMobileAndNoNetwork() {
		connect(ConnectivityManager.TYPE_WIFI);
		assertTrue(AdsNetworkInfo.isNetworkConnected());
		assertEquals(Constants.WIFI, AdsNetworkInfo.getNetworkType());
		connect(ConnectivityManager.TYPE_MOBILE);
		assertEquals(Constants.MOBILENET, AdsNetworkInfo.getNetworkType());
		// With no active network, the connected check must turn false.
		connect(null);
		assertFalse(AdsNetworkInfo.isNetworkConnected());
	}
}

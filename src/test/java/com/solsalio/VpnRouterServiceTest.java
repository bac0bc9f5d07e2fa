/*
 * Drives the VPN service in Robolectric with VPN consent already granted. The main button's click
 * records a service intent, and a ServiceController then runs the service with that intent. The
 * test checks the interface values the Builder shadow recorded and finds the engine thread by the
 * name "Router". Engine calls for screen and connectivity broadcasts are read back from stderr.
 * Turning the Setting off makes the service stop itself, and destroy lets the router thread end.
 */
package com.solsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavenor.Setting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVpnService;

import stubs.ShadowVpnServiceBuilder;

/** The VPN router service that MainActivity starts, here with the user's consent given before. */
public class VpnRouterServiceTest extends AppTestBase {

	/**
	 * Checks every live thread by name and returns null when none is called "Router".
	 */
	private static Thread router() {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().equals("Router"))
				return thread;
		return null;
	}

	@Test
	public void serviceRunsTheEngineOnTheTunAndPassesItScreenAndNetworkChanges() throws Exception {
		// A null prepare result means consent is already given, so the click starts the service
		// without first asking for an activity result, as the assertNull below checks.
		ShadowVpnService.setPrepareResult(null);
		MainActivity main = mainController().get();
		main.findViewById(R.id.main_button).performClick();
		idle(200);
		waitFor(() -> shadowOf(app).peekNextStartedService() != null);
		assertNull(shadowOf(main).getNextStartedActivityForResult());
		Intent intent = shadowOf(app).getNextStartedService();
		// Turning the setting off here means the wait after startCommand only passes once the
		// service itself turns it on.
		Setting.getInstance().setEnabled(false);

		// The intent from the click is replayed here because Robolectric records started services
		// rather than running them.
		ServiceController<VpnRouterService> controller = Robolectric.buildService(VpnRouterService.class, intent).create().startCommand(0, 1);
		waitFor(() -> Setting.getInstance().isEnabled());
		assertEquals("26.26.26.26/32", ShadowVpnServiceBuilder.address);
		assertEquals("0.0.0.0/0", ShadowVpnServiceBuilder.route);
		assertEquals(1500, ShadowVpnServiceBuilder.mtu);
		assertTrue(stderr().contains("startTunnel"));
		Thread router = router();
		assertTrue(router.isAlive());

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle(0);
		// (?s) lets .* span newlines; screen on, off and user present must give 2, 1 and 3 in that
		// order.
		assertTrue(stderr().matches("(?s).*notifyScreenState 2.*notifyScreenState 1.*notifyScreenState 3.*"));

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		idle(0);
		assertTrue(stderr().contains("setNetworkType 1"));

		Setting.getInstance().setEnabled(false);
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
		controller.destroy();
		// The join is bounded to five seconds, so a router that never ends fails the assertion
		// instead of hanging the run.
		router.join(5000);
		assertFalse(router.isAlive());
		assertTrue(stderr().contains("stopTunnel"));
	}
}

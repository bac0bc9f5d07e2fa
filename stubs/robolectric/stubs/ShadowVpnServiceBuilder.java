/*
 * Stand-in for the tun device, which Robolectric does not have: a shadow of VpnService.Builder,
 * registered for every run in robolectric.properties. It takes the address, route, session and
 * MTU of the interface and hands the service a ParcelFileDescriptor on a file that stands for
 * the tun device. The last interface built is kept in the static fields below.
 */
package stubs;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {

	public static String address;
	public static String route;
	public static String session;
	public static int mtu;

	@RealObject
	private VpnService.Builder realBuilder;

	@Implementation
	protected VpnService.Builder addAddress(String address, int prefixLength) {
		ShadowVpnServiceBuilder.address = address + "/" + prefixLength;
		return realBuilder;
	}

	@Implementation
	protected VpnService.Builder addRoute(String address, int prefixLength) {
		route = address + "/" + prefixLength;
		return realBuilder;
	}

	@Implementation
	protected VpnService.Builder setSession(String session) {
		ShadowVpnServiceBuilder.session = session;
		return realBuilder;
	}

	@Implementation
	protected VpnService.Builder setMtu(int mtu) {
		ShadowVpnServiceBuilder.mtu = mtu;
		return realBuilder;
	}

	@Implementation
	protected ParcelFileDescriptor establish() throws IOException {
		File tun = File.createTempFile("tun", null);
		tun.deleteOnExit();
		return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
	}
}

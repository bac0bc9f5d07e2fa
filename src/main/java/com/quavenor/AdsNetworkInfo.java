/*
 * Reports whether a network is active and whether it is Wi-Fi, using one ConnectivityManager kept
 * in a static field. init must run before either query, because the field stays null until then.
 */
package com.quavenor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdsNetworkInfo {

	private static ConnectivityManager sConnectivityManager = null;

	public static void init(Context context) {
		sConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static boolean isNetworkConnected() {
		NetworkInfo info = sConnectivityManager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static int getNetworkType() {
		NetworkInfo info = sConnectivityManager.getActiveNetworkInfo();
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI)
			return Constants.WIFI;
		// Having no active network also lands here, so the mobile type is reported even when the
		// device is offline.
		return Constants.MOBILENET;
	}
}

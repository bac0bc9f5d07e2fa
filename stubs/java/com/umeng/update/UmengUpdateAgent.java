/*
 * Stand-in for UMeng's update agent, a service that can't be had here.
 * It asks no server: the check answers "no newer version" (status 1)
 * unless a test's own call to setNewerVersion has handed it one (status 0).
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class UmengUpdateAgent {

	private static boolean sAutoPopup = true;
	private static UmengUpdateListener sUpdateListener;
	private static UmengDialogButtonListener sDialogListener;
	private static UmengDownloadListener sDownloadListener;
	private static UpdateResponse sNewerVersion;

	public static void setUpdateAutoPopup(boolean autoPopup) {
		sAutoPopup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		sUpdateListener = listener;
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
		sDialogListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
		sDownloadListener = listener;
	}

	/** For a test's own call only: the version the next check finds, or null for none. */
	public static void setNewerVersion(UpdateResponse response) {
		sNewerVersion = response;
	}

	/** For a test: the listener a download's end is reported to. */
	public static UmengDownloadListener getDownloadListener() {
		return sDownloadListener;
	}

	public static void update(Context context) {
		UpdateResponse response = sNewerVersion;
		if (sUpdateListener != null)
			sUpdateListener.onUpdateReturned(response != null ? 0 : 1, response);
		if (response != null && sAutoPopup)
			showUpdateDialog(context, response);
	}

	public static void forceUpdate(Context context) {
		update(context);
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (sDialogListener != null)
					sDialogListener.onClick(which == DialogInterface.BUTTON_POSITIVE ? 5 : 6);
			}
		};
		new AlertDialog.Builder(context).setTitle("发现新版本 " + response.version).setMessage(response.updateLog)
				.setPositiveButton("立即更新", onClick).setNegativeButton("以后再说", onClick).show();
	}
}

/*
 * Turns the system's screen-on, screen-off and unlock broadcasts into calls on one
 * ScreenStateListener. begin stores the callback and registers a single receiver on the held
 * Context, and end unregisters it. The receiver reads the callback field on each broadcast, so a
 * later begin swaps the callback without registering a second receiver.
 */
package com.quavenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 亮屏、息屏、解锁监听
 */
public class ScreenListener {

	private Context mContext;
	private ScreenStateListener mScreenStateListener;
	private BroadcastReceiver mScreenReceiver;

	public ScreenListener(Context context) {
		mContext = context;
	}

	public void begin(ScreenStateListener listener) {
		mScreenStateListener = listener;
		if (mScreenReceiver != null)
			return; // 已在监听，只换回调
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (Intent.ACTION_SCREEN_ON.equals(action))
					mScreenStateListener.onScreenOn();
				else if (Intent.ACTION_SCREEN_OFF.equals(action))
					mScreenStateListener.onScreenOff();
				else if (Intent.ACTION_USER_PRESENT.equals(action))
					mScreenStateListener.onUserPresent();
			}
		};
		mContext.registerReceiver(receiver, filter);
		// The receiver is stored only after registerReceiver returns, so if registration throws,
		// the field stays null and begin can be tried again.
		mScreenReceiver = receiver;
	}

	public void end() {
		// The null check makes end do nothing when begin never ran or end already ran, since
		// unregistering a receiver that is not registered throws.
		if (mScreenReceiver != null) {
			mContext.unregisterReceiver(mScreenReceiver);
			mScreenReceiver = null;
		}
	}

	public interface ScreenStateListener {
		void onScreenOn();

		void onScreenOff();

		void onUserPresent();
	}
}

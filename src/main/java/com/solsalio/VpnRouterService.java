/*
 * Hosts a VPN interface that routes all IPv4 traffic into a native tunnel. onStartCommand
 * registers with Setting and, when no interface exists yet, builds one. It then starts the Router
 * thread, whose run passes the descriptor, maxUid and application context to startTunnel, and
 * registers screen-state and connectivity listeners. Setting callbacks drive the lifecycle:
 * onInitComplete switches the setting on, and updateEnabled(false) closes the interface and stops
 * the service. onDestroy unregisters the listeners, calls stopTunnel, waits briefly for the router
 * thread and switches the setting off.
 */
package com.solsalio;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.quavenor.AdsNetChangeReceiver;
import com.quavenor.AdsTrafficStatistics;
import com.quavenor.Helper;
import com.quavenor.ScreenListener;
import com.quavenor.Setting;

import java.io.IOException;

/**
 * 虚拟路由承载服务
 * */
public class VpnRouterService extends VpnService implements Runnable, Setting.Listener
{
	private final String TAG = "VpnRouterService";
	static private AdsNetChangeReceiver mAdsNetChangeReceiver;
	private static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
	private ParcelFileDescriptor mInterface;
	private Thread mThread;
	public static int maxUid = 0;
	private Context mContext;
	private Thread mMsgManagerThread = null;
	private ScreenListener mScreenListener = null;

	public VpnRouterService() {
	}

	private native void ntRecalibrateGPRS(int uid, int appType);
	private native void ntChangeFilter(boolean on);
	private native void startTunnel(int fd, int max, Context ctx);
	private native int stopTunnel();
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Helper.PrintLog("调用command");
		
		try
		{
			// 监听设置
			Setting.getInstance().regiesterListener(this);

			// Repeated start commands reuse the running tunnel: the interface, thread and
			// receivers are created only while mInterface is null, and createInterface already
			// disables the setting on failure.
			if (mInterface == null && createInterface())
			{
				maxUid = Helper.getMaximumUid(this);

				mThread = new Thread(this, "Router");
				mThread.start();

                mContext = this;

				// 注册息屏监听
				registerScreenListener();

				// 3G、WIFI等网络切换监听
				registerNetTypeChangeReceiver();
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "onStartCommand", e);
			Setting.getInstance().setEnabled(false);
			stopSelf();
		}
		
		return START_STICKY;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		Log.i(TAG, "onDestroy");

		if (mScreenListener != null)
			mScreenListener.end();
		if (mAdsNetChangeReceiver != null)
		{
			unregisterReceiver(mAdsNetChangeReceiver);
			mAdsNetChangeReceiver = null;
		}

		if (mThread != null)
		{
			// mThread is cleared before stopTunnel, and join waits at most 1000 ms for the native
			// loop to return, so onDestroy cannot block indefinitely.
			Thread router = mThread;
			mThread = null;

			stopTunnel();

			try
			{
				router.join(1000);
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}

		    //移除监听
			Setting.getInstance().removeListener(this);

			Setting.getInstance().setEnabled(false);
		}
	}

	@Override
	public void onRevoke()
	{
		super.onRevoke();
	}

	@Override
	public synchronized void run()
	{
		if (mInterface != null)
		{
			int fd = mInterface.getFd();

			startTunnel(fd, maxUid, this.getApplicationContext());
		}
	}

	private void stop()
	{
		Log.i(TAG, "stop");

		if (mInterface != null)
		{
			try
			{
				mInterface.close();
				mInterface = null;
			} catch (IOException e)
			{
				e.printStackTrace();
			}

			stopSelf();
		}
	}

	private boolean createInterface()
	{
		try
		{
			Builder builder = new Builder();
			//设置虚拟IP可以随便定义
			builder.addAddress("26.26.26.26", 32).addRoute("0.0.0.0", 0).setSession("流量保镖").setMtu(1500);
			mInterface = builder.establish();

			// establish returns null when the app has not been granted VPN permission through
			// VpnService.prepare, so the listener is removed and the setting switched off.
			if (mInterface == null)
			{
				Setting.getInstance().removeListener(this);
				Setting.getInstance().setEnabled(false);

				stopSelf();
				return false;
			}
			return true;
		}
		catch (Exception e)
		{
			Setting.getInstance().removeListener(this);
			Setting.getInstance().setEnabled(false);

			stopSelf();
			return false;
		}
	}

	// 该方法是为了给socke设置一条不走虚拟网卡的路由
	public boolean protect(int socket)
	{
		// This is public so the tunnel code can exclude its own sockets from the VPN and avoid
		// looping them through the interface; it returns false if protection fails.
		return super.protect(socket);
	}

	public void onInitComplete()
	{
		Setting.getInstance().setEnabled(true);
	}

	public void updateEnabled(boolean enabled)
	{
		if (!enabled && mInterface != null)
        {
			stop();// 虚拟路由关闭
        }
	}

	// 判断亮屏，息屏
	private void registerScreenListener()
	{
		mScreenListener = new ScreenListener(this);
		mScreenListener.begin(new ScreenListener.ScreenStateListener() {

			@Override
			public void onUserPresent() {
				// Screen states map to codes: 1 for off, 2 for on, 3 for user present.
				AdsTrafficStatistics.singleTrafficStatistics()
						.notifyScreenState(3);
			}

			@Override
			public void onScreenOn() {
				AdsTrafficStatistics.singleTrafficStatistics()
						.notifyScreenState(2);
			}

			@Override
			public void onScreenOff() {
				AdsTrafficStatistics.singleTrafficStatistics()
						.notifyScreenState(1);
			}
		});
	}
	// 测试网络类型变化
	private void registerNetTypeChangeReceiver()
	{
		try
		{
			IntentFilter netChangeFilter = new IntentFilter();
			netChangeFilter.addAction(CONNECTIVITY_CHANGE_ACTION);
			netChangeFilter.setPriority(1000);

			// This field is static and shared across instances; onDestroy unregisters and clears
			// it, and a failure here leaves it null so that onDestroy skips unregistering.
			mAdsNetChangeReceiver = new AdsNetChangeReceiver();
			if (mAdsNetChangeReceiver != null)
				registerReceiver(mAdsNetChangeReceiver, netChangeFilter);
		}
		catch (Exception e)
		{
			Log.e(TAG, "registerNetTypeChangeReceiver", e);
			mAdsNetChangeReceiver = null;
		}
	}
}

/*
 * Static helpers shared across the app: converting IP integers, pixel/dp/sp units and byte counts
 * into display values, reading and writing SharedPreferences, querying PackageManager and
 * ActivityManager for installed, launchable, running and foreground packages, classifying the SIM
 * operator code and running commands through ShellUtils or a spawned process. Shared state is
 * small: lastClickTime backs isFastClick, infoList caches the launcher-activity query that
 * getRunableList fills and getIntent reuses, and the instance fields wifiInfo and dhcpInfo are
 * overwritten by each Wi-Fi getter. The public static fields hold flags, message codes and
 * package-name tables read by other classes. getScaling and the getdpbypx overloads cast their
 * Context to Activity, so they need an Activity.
 */
package com.quavenor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.trinea.android.common.util.FileUtils;
import cn.trinea.android.common.util.JSONUtils;
import cn.trinea.android.common.util.ShellUtils;

import com.solsalio.PInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Almost everything is static; only getLocalIp, getLocalMac, getGatewayIp and getPhoneIMEI need an
 * instance, and the three Wi-Fi getters store their last query result in that instance's fields.
 */
@SuppressLint("InlinedApi")
public class Helper {

	public static final int VEDIONUM = 21;
	public static final String strOnlyWifiTip = "";
	public static final String strVpnMoudel = "MOUDEL_VPN";
	public static final String strIsSwitchVpn = "SWITCH_VPN";
	public static final String SINGLEURL = "http://phone-cdn.vendor.example/app.ashx?id=";
	public static final String HOSTURL = "http://phone-cdn.vendor.example/applist.ashx";
	public static final String CHECKURL = "http://phone-cdn.vendor.example/appup.ashx?time=";
	public static final String ManualUpdatePage = "";
	public static final String AutoUpdatePage = "";
	public static final String STRNETFAILED_STRING = "";
	public static final String postLogKey = "";
	public static final String postAppStateInfoKey = "";
	public static final String strCheckTimeout = "\u59ab\ufffd\u93cc\u30e8\u79f4\u93c3\ufffd";
	public static final String strExitRunBkTip = "";
	public static final String strExitNoRunBkTip = "";
	public static final String strCopyright = "Copyright (C) 2012-2014 Sample Studio. All Rights Reserved";
	public static final String strCompanyName = "";
	public static final String strGetVeisionErrTip = "";
	public static final String strNewAlready = "";
	/**
	 * Time in milliseconds of the last click that isFastClick accepted; it starts at 0, so the
	 * first call is always accepted.
	 */
	private static long lastClickTime;
	public static String s_channel;
	public static String s_version;
	public static String m_strDataPath = "/data/data/com.solsalio";
	public static String bbs_help = "http://bbs.vendor.example/forum.php?mod=viewthread&tid=776&extra=page%3D1";
	public static String FAQ = "http://bbs.vendor.example/forum.php?mod=viewthread&tid=728&extra=page%3D1";
	public static String official_website = "";
	public static String official_weibo = "http://weibo.com/vendor_official";
	public static String official_bbs = "";
	public static String s_programInfoString;
	public static boolean bShow = true;
	public static boolean s_Start = false;
	public static String s_downloadPath = "";
	public static boolean s_btoggleEvent = true;
	public static boolean s_Main_start = true;
	public static boolean s_Is_Resume = false;
	public static boolean s_Is_Rootstart = false;
	public static PopupWindow popuwindow = null;
	/**
	 * The message codes below are all distinct; values 2, 9 to 119, 140 and 141 are not used, so a
	 * new code must avoid the existing ones.
	 */
	public static final int msgUpdateFilterTimes = 1;
	public static final int msgToggleOpenVpn = 3;
	public static final int msgToggleCloseVpn = 4;
	public static final int msgExitFully = 5;
	public static final int msgChangeRootSucc = 6;
	public static final int msgNotifyMainChangeVpn = 7;
	public static final int msgStartMain = 8;
	public static final int msgOpenVpnServices = 120;
	public static final int msgStartRootFilter = 121;
	public static final int msgResetState = 122;
	public static final int msgUpdateCircleProgressBar = 123;
	public static final int msgUpdateMainToggleBtn = 124;
	public static final int msgUpdateVpnState = 125;
	public static final int msgUpdatefailed = 126;
	public static final int msgUpdateFilterNum = 127;
	public static final int msgClearLocalAppCache = 128;
	public static final int msgCheckResume = 129;
	public static final int msgCallbackRigister = 130;
	public static final int msgRestartVpnServices = 131;
	public static final int msgrateload = 132;
	public static final int msgratetypechage = 133;
	public static final int msgUpdateList = 134;
	public static final int msgNotifyWaring = 135;
	public static final int msgHasRootPermission = 136;
	public static final int msgCheckRootPermission = 137;
	public static final int msgPhoneNumCheckSucc = 138;
	public static final int msgShowWaringDialog = 139;
	public static final int msgNotifySkipVedioHead = 142;
	public static final int msgNotifyAiqiyiStart = 143;
	public static final String strMoreDownloadLink = "";
	public static final String strOpenEngineSucc = "";
	public static final String strOpenEngineNoRoot = "";
	public static final String strOpenEngineNotSupport = "";
	public static final String strOfficialWebsite = "";
	public static final String strNoAdaptTip = "";
	public static final String strNoRootTip = "";
	public static final String[] conflictApp = { "com.kingroot.master", "",
			"", "com.ijinshan.kbatterydoctor", "protect.eye", "com.oupeng.max",
			"com.kingroot.kinguser" };
	public static final String[] defaultProtectApp = { "" };
	/**
	 * Not final, unlike the neighbouring tables, so other code can replace the whole array at run
	 * time.
	 */
	public static String[] MARKETPNAME = { "com.baidu.appsearch",
			"com.hiapk.marketpho", "com.dragon.android.pandaspace",
			"com.wandoujia.phoenix2",
			"com.tencent.android.qqdownloader",
			"", "", "",
			"com.pp.assistant", 
			"", "",
			"", "com.oppo.market",
			"com.lenovo.leos.appstore", "" };

	public static final String[] appPackageNameStrings = { "",
			"com.tudou.android", "",
			"com.funshion.video.mobile", "com.pplive.androidphone",
			"com.letv.android.client", "",
			"", "", "com.tencent.qqlive",
			"com.baidu.video", "com.hunantv.imgo.activity",
			"com.storm.smart", "", "", "com.ifeng.newvideo",
			"cn.pipi.mobile.pipiplayer", "cn.joy.android.activity",
			"com.aipai.android", "com.Android56", "", "", "" };

	public static String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

	/**
	 * Filled by getRunableList and reused by getIntent until a call passes reload = true.
	 */
	private static List<ResolveInfo> infoList = null;
	/**
	 * Computed once when the class loads; the trailing slash lets writeLogToFile append a relative
	 * path directly.
	 */
	private static String SDCARD = Environment.getExternalStorageDirectory()
			.getPath() + "/";
	private WifiInfo wifiInfo = null; // 获得的Wifi信息
	private DhcpInfo dhcpInfo = null; // 获得的Dhcp信息

	public String getLocalIp(WifiManager wifiManager) {
		if (wifiManager != null) {

			wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				int nIp = wifiInfo.getIpAddress();
				return intToIp(nIp);
			}
		}

		return null;
	}

	/**
	 * Returns null when the manager or its connection info is null; it also replaces the wifiInfo
	 * field as a side effect.
	 */
	public String getLocalMac(WifiManager wifiManager) {
		if (wifiManager != null) {
			wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				return wifiInfo.getMacAddress();
			}
		}

		return null;
	}

	/**
	 * Divides by density and adds 0.5 but keeps the float, so the value is rounded only if the
	 * caller truncates it; 300 px at density 2.0 gives 150.5f.
	 */
	public static float px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (pxValue / scale + 0.5f);
	}

	/**
	 * The gateway uses the same low-byte-first order as the local IP, so intToIp decodes it the
	 * same way.
	 */
	public String getGatewayIp(WifiManager wifiManager) {
		if (wifiManager != null) {
			dhcpInfo = wifiManager.getDhcpInfo();
			if (dhcpInfo != null) {
				int iGateWay = dhcpInfo.gateway;
				return intToIp(iGateWay);
			}

		}

		return null;
	}

	/**
	 * Below API 19 this does nothing; at 19 and above the status bar becomes translucent and
	 * content can draw under it.
	 */
	public static void initSystemBar(Activity acvitity) {
		if (Build.VERSION.SDK_INT >= 19) {
			acvitity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

	}

	/**
	 * Uses the top of the visible display frame as the status bar height; it returns 0 below API
	 * 19 without measuring.
	 */
	public static int getStatusBarHeight(Activity acvitity) {
		int result = 0;

		if (Build.VERSION.SDK_INT >= 19) {
			Rect frame = new Rect();
			acvitity.getWindow().getDecorView()
					.getWindowVisibleDisplayFrame(frame);
			result = frame.top;
		}

		return result;
	}

	/**
	 * A missing package is rethrown unchanged, so callers must handle NameNotFoundException
	 * themselves.
	 */
	public static ApplicationInfo getApplicationInfoByPname(String pname,
			Activity activity) throws PackageManager.NameNotFoundException {
		PackageManager pm = activity.getPackageManager();
		ApplicationInfo info = null;
		try {
			info = pm.getApplicationInfo(pname, 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw e;
		}
		return info;
	}

	/**
	 * Chooses the largest unit whose value is above 1, then truncates it to an int, with no unit
	 * suffix; 1,610,612,736 bytes gives 1.5 GB and returns "1", and 5,242,880 bytes returns "5". A
	 * null Long throws during unboxing.
	 */
	public static String bytes2kbInt(Long bytes) {
		BigDecimal filesize = new BigDecimal(bytes);
		BigDecimal gbbyte = new BigDecimal(1073741824);
		BigDecimal megabyte = new BigDecimal(1048576);

		// Both quotients are rounded half-up to two decimals before the comparison, so
		// 1,078,984,704 bytes (1.0049 GB) rounds to 1.00 and fails the > 1 test, and the result is
		// "1029" in MB.
		float returngbValue = filesize.divide(gbbyte, 2, BigDecimal.ROUND_HALF_UP)
				.floatValue();
		float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_HALF_UP)
				.floatValue();
		String s;
		if (returngbValue > 1)
			s = ((int) returngbValue + "");
		else if (returnValue > 1)
			s = ((int) returnValue + "");
		else {
			// Reached for anything at or below 1 MB, including exactly 1,048,576 bytes, which
			// returns "1024"; 512 bytes gives 0.5 and returns "0".
			BigDecimal kilobyte = new BigDecimal(1024);
			returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_HALF_UP)
					.floatValue();
			s = ((int) returnValue + "");
		}
		return s;
	}

	/**
	 * Rounds half-up to two decimals and prints the float, so 1536 returns "1.5" and 2048 returns
	 * "2.0".
	 */
	public static String convertMBToGB(int nMb) {
		BigDecimal src = new BigDecimal(nMb);
		BigDecimal tmp = new BigDecimal(1024);
		float resValue = src.divide(tmp, 2, BigDecimal.ROUND_HALF_UP)
				.floatValue();
		return String.valueOf(resValue);
	}

	/**
	 * Picks the unit the same way as bytes2kbInt but keeps the two-decimal float text;
	 * 1,610,612,736 bytes returns "1.5".
	 */
	public static String bytes2kbDouble(Long bytes) {
		BigDecimal filesize = new BigDecimal(bytes);
		BigDecimal gbbyte = new BigDecimal(1073741824);
		BigDecimal megabyte = new BigDecimal(1048576);

		float returngbValue = filesize.divide(gbbyte, 2, BigDecimal.ROUND_HALF_UP)
				.floatValue();
		float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_HALF_UP)
				.floatValue();
		String s;
		if (returngbValue > 1)
			s = (returngbValue + "");
		else if (returnValue > 1)
			s = (returnValue + "");
		else {
			BigDecimal kilobyte = new BigDecimal(1024);
			returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_HALF_UP)
					.floatValue();
			s = (returnValue + "");
		}
		return s;
	}

	/**
	 * Rounds half-up to whole megabytes; 1,572,864 bytes (1.5 MB) returns 2.
	 */
	public static int bytesToMb(Long bytes) {
		BigDecimal filesize = new BigDecimal(bytes);
		BigDecimal megabyte = new BigDecimal(1048576);

		float returnValue = filesize.divide(megabyte, 0, BigDecimal.ROUND_HALF_UP)
				.floatValue();

		return (int) returnValue;
	}

	/**
	 * Returns null when no TelephonyManager is passed; otherwise it returns whatever getDeviceId
	 * yields.
	 */
	public String getPhoneIMEI(TelephonyManager telephonyManager) {
		String imei = null;
		if (telephonyManager != null) {
			imei = telephonyManager.getDeviceId();
		}
		return imei;
	}

	/**
	 * Sends one text message through the default SmsManager; every exception is swallowed, so the
	 * caller learns the outcome only through sendIntent. The message text is logged before
	 * sending.
	 */
	@SuppressWarnings("deprecation")
	public static void sendSMS(String phoneNumber, String message,
			PendingIntent sendIntent) {
		try {

			PrintLog("sendSMS--" + message);
			SmsManager smsManager = android.telephony.SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNumber, null, message, sendIntent,
					null);

		} catch (IllegalArgumentException e) {
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * @param context
	 * @return true = 网络可用
	 */
	public static boolean checkConnection(Context context) {
		// True only when an active network exists and reports itself available; no active network
		// gives false.
		final ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetInfo = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			return activeNetInfo.isAvailable();
		}
		return false;
	}

	/**
	 * Blocking GET with a new client on each call; the body is decoded as UTF-8 whatever the
	 * status code, and on current Android it must run off the main thread.
	 */
	public static String getStringFromUrl(String url) throws ClientProtocolException,
	IOException{
		HttpGet httpGet = new HttpGet(url);
		HttpClient httpClient = new DefaultHttpClient();
		HttpResponse response = httpClient.execute(httpGet);
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}

	/***
	 * dp 转 px
	 */
	public static float dp2px(Resources resources, float dp) {
		// The 0.5 makes a later int cast round to nearest; 11 dp at density 1.5 gives 17.0.
		final float scale = resources.getDisplayMetrics().density;
		return dp * scale + 0.5f;
	}

	/***
	 * sp 转 px
	 */

	public static float sp2px(Resources resources, float sp) {
		// scaledDensity includes the user's font-size setting, and no rounding offset is added.
		final float scale = resources.getDisplayMetrics().scaledDensity;
		return sp * scale;
	}

	public static int getdpbypx(int px, Context context) {

		// px2dip gives the dp value and getScaling enlarges it for the screen, and the product is
		// truncated; the context must be an Activity.
		return (int) (px2dip(context, px) * getScaling(context));
	}

	public static int px2sp(Context context, float pxValue) {
		// Rounds to the nearest whole sp through the 0.5 offset before the cast.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}

	public static int getdpbypx(float px, Context context) {
		return (int) (px2dip(context, px) * getScaling(context));
	}

	/**
	 * Compares the width-to-height ratio with 0.526 and scales against the 1280 px height or the
	 * 720 px width. At 1080x1920 and density 3 the ratio is 0.5625, so scaling is 1920 / 427.17,
	 * about 4.49. At 1080x2340 the ratio is 0.4615, so scaling is 1080 / 240.5, also about 4.49. A
	 * non-Activity context throws ClassCastException.
	 */
	public static float getScaling(Context context) {
		int scheight = Helper.getScHeight((Activity) context);
		int scwight = Helper.getScWidth((Activity) context);
		float scal = (float) scwight / (float) scheight;
		float scaling;
		if (scal >= 0.526) {
			scaling = (float) scheight / Helper.px2dip(context, 1280.0f);
		} else {
			scaling = (float) scwight / Helper.px2dip(context, 720.0f);
		}
		return scaling;

	}

	/**
	 * Width in pixels of the default display, read through the deprecated Display.getWidth.
	 */
	public static int getScWidth(Activity activity) {
		@SuppressWarnings("deprecation")
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();

		return width;

	}
 
	public static int getScHeight(Activity activity) {
		@SuppressWarnings("deprecation")
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();

		return height;

	}
	/**
	 * Subtracts the visible frame height from the display height; a 1920 px display with a 1848 px
	 * visible frame gives 72.
	 */
	public static int getStatebarHeight(Activity activity)
	{
		int statebarh = getDisplayHeight(activity)-getVisibleFrameHeight(activity);
		return statebarh;
		
	}
	
	/**
	 * Height in pixels from Display.getSize on the default display.
	 */
	public static int getDisplayHeight(Activity activity) {
		@SuppressWarnings("deprecation")
		Display disp = activity.getWindowManager().getDefaultDisplay();
		@SuppressWarnings("deprecation")
		Point outP = new Point();
		disp.getSize(outP);
		int mHeight = outP.y;
		return mHeight;
	}
	
	public static int getVisibleFrameHeight(Activity activity)
	{
		Rect outRect = new Rect();
		// The visible frame excludes the parts of the window covered by system UI, which is what
		// getStatebarHeight relies on.
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);  
		int mHeight = outRect.height();  
		return mHeight;
	}

	/**
	 * Returns true for any call within 5000 ms of the last accepted one and does not move
	 * lastClickTime then, so the window is counted from the last false result. Calls at 0, 3000
	 * and 5000 ms return false, true, false. The method is synchronized on the class so concurrent
	 * callers read and update lastClickTime together.
	 */
	public synchronized static boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 5000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel and has no alpha channel, which halves memory compared
		// with ARGB_8888.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		// The raw stream is closed in finally even when decoding throws; decodeStream returns null
		// for data it cannot decode.
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The first call or any call with reload = true queries launcher activities and stores the
	 * list in infoList; later calls return the same list object and ignore pm.
	 */
	public static List<ResolveInfo> getRunableList(PackageManager pm,
			boolean reload) {
		if (null == infoList || reload) {
			Intent baseIntent = new Intent(Intent.ACTION_MAIN);
			baseIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			infoList = pm.queryIntentActivities(baseIntent, 0);
		}
		return infoList;
	}

	/**
	 * Searches the cached list without reloading, so an app installed after the cache was filled
	 * is not found; it returns an explicit-component intent for the first match, or null.
	 */
	public static Intent getIntent(String packageName, PackageManager pm) {
		Intent i = null;
		List<ResolveInfo> list = getRunableList(pm, false);
		for (ResolveInfo info : list) {
			if (packageName.equals(info.activityInfo.packageName)) {
				ComponentName componet = new ComponentName(packageName,
						info.activityInfo.name);
				i = new Intent();
				i.setComponent(componet);
				break;
			}
		}
		return i;
	}

	public static String getJson(Context context) {
		String resultDataString = null;
		try {
			FileInputStream fis;
			// Reads the app-private file "vpnAppInfo.txt"; a missing or unreadable file gives
			// null.
			fis = context.openFileInput("vpnAppInfo.txt");
			resultDataString = readStream(fis);
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultDataString;
	}

	/**
	 * Returns -1 when the package is unknown; GET_UNINSTALLED_PACKAGES also finds packages removed
	 * with their data kept.
	 */
	public static int getUidByPname(Context context, String packageName) {
		int uid = -1;
		PackageInfo pi;
		try {
			pi = context.getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			uid = pi.applicationInfo.uid;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return uid;
	}

	/**
	 * Returns an empty string when the package is unknown; the label comes from the package's own
	 * resources.
	 */
	public static String getAppnameByPname(Context context, String packageName) {
		String appname = "";
		PackageInfo pi;
		try {
			PackageManager manager = context.getPackageManager();
			pi = manager.getPackageInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			appname = pi.applicationInfo.loadLabel(manager).toString();

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appname;
	}

	/**
	 * Largest uid among installed packages; an empty list gives 0.
	 */
	public static int getMaximumUid(Context context) {
		int maxUid = 0;
		List<PackageInfo> packageInfos = context.getPackageManager()
				.getInstalledPackages(0);
		int size = packageInfos.size();
		for (int i = 0; i < size; i++) {
			PackageInfo packageInfo = packageInfos.get(i);
			ApplicationInfo appInfo = packageInfo.applicationInfo;
			if (appInfo.uid >= maxUid) {
				maxUid = appInfo.uid;
			}

		}
		return maxUid;
	}

	/**
	 * Adds one PInfo for each INTERNET entry in a package's requested permissions; packages that
	 * declare no permissions have a null array and are skipped. There is no break after a match,
	 * so a permission listed twice adds the package twice.
	 */
	public static List<PInfo> getInternetAppInfos(Context context) {
		PInfo InternetAppInfo = null;
		List<PInfo> InternetAppInfos = new ArrayList<PInfo>();
		// 获得PackageManager对象
		PackageManager manager = context.getPackageManager();
		// 通过getInstalledPackages()方法获得系统中所有安装过的应用程序信息列表
		List<PackageInfo> packageInfos = manager
				.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		for (PackageInfo packageInfo : packageInfos) {
			// 判断是否已经拥有了网络权限
			String[] permissions = packageInfo.requestedPermissions;
			if (permissions != null) {
				for (String permission : permissions) {
					if (permission.equals("android.permission.INTERNET")) {
						ApplicationInfo appInfo = packageInfo.applicationInfo;
						// 获得应用程序名称
						InternetAppInfo = new PInfo();
						InternetAppInfo.setAppname(appInfo.loadLabel(manager)
								.toString());
						// 获得应用程序uid
						InternetAppInfo.setUid(appInfo.uid);
						// 获得应用程序包名
						InternetAppInfo.setPname(appInfo.packageName);
						InternetAppInfos.add(InternetAppInfo);
					}
				}
			}
		}
		return InternetAppInfos;
	}

	/**
	 * Logs at info level with an empty tag.
	 */
	public static void PrintLog(String logmsg) {
		Log.i("", logmsg);
	}

	/**
	 * 全角转半角
	 */
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	/**
	 * Copies the stream byte by byte and decodes it with the platform default charset; it returns
	 * null on an IOException and leaves closing the stream to the caller.
	 */
	public static String readStream(InputStream is) {
		String string = null;
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			int i = is.read();
			while (i != -1) {
				bo.write(i);
				i = is.read();
			}
			return bo.toString();
		} catch (IOException e) {

		}
		return string;
	}

	public static List<ActivityManager.RunningAppProcessInfo> getRunningProcess(
			Context context) {
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		return mActivityManager.getRunningAppProcesses();
	}

	public static int getPidByProcessName(String strPackageName,
			Context context) {
		// Returns the pid of the first process whose name equals strPackageName exactly, or -1
		// when none matches.
		int iPid = -1;
		List<ActivityManager.RunningAppProcessInfo> procList = Helper
				.getRunningProcess(context);
		for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = procList.iterator(); iterator
				.hasNext();) {
			ActivityManager.RunningAppProcessInfo procInfo = iterator.next();
			if (procInfo.processName.compareTo(strPackageName) == 0) {
				iPid = procInfo.pid;
				break;
			}
		}

		return iPid;
	}

	public static String getProcessNameByPid(int iPid, Context context) {
		// An empty string means no running process has the given pid.
		String strProcessName = "";
		List<ActivityManager.RunningAppProcessInfo> procList = Helper
				.getRunningProcess(context);
		for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = procList.iterator(); iterator
				.hasNext();) {
			ActivityManager.RunningAppProcessInfo procInfo = iterator.next();
			if (iPid == procInfo.pid) {
				strProcessName = procInfo.processName;
				break;
			}
		}

		return strProcessName;
	}

	/**
	 * Treats the file's whole content as a pid, kills it with signal 9 through a root shell, then
	 * deletes the file. A missing or empty file does nothing, and the file is deleted whatever the
	 * kill returns.
	 */
	public static void killProcessFromFilePid(String strFilePath) {

		StringBuilder buf = FileUtils.readFile(strFilePath, "UTF-8");

		if (buf != null) {
			String strPid = buf.toString();
			if (!strPid.isEmpty()) {

				ShellUtils.execCommand("kill -s 9 " + strPid, true, true);

				FileUtils.deleteFile(strFilePath);
			}
		}
	}

	/**
	 * Writes the command followed by "exit" to the spawned process's stdin and waits for it to
	 * end. It returns true whenever no exception occurs, whatever the exit code; the stream is
	 * closed and the process destroyed in finally.
	 */
	public static boolean excecmd(String cmd) {
		Process process = null;
		DataOutputStream os = null;
		try {
			process = Runtime.getRuntime().exec("");
			if (null == process) {
				return false;
			}
			os = new DataOutputStream(process.getOutputStream());
			if (os != null) {
				os.writeBytes(cmd + "\n");
				os.writeBytes("exit\n");
				os.flush();
			}
			process.waitFor();
		} catch (IOException e) {
			e.printStackTrace();

			return false;
		} catch (Exception e) {
			return false;
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (process != null) {
				process.destroy();
			}
		}
		return true;
	}

	public static String getTime() {

		// Formats the current local time as year-month-day-hour:minute; java.sql.Date extends
		// java.util.Date, so the formatter accepts it.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd-HH:mm");
		Date curDate = new Date(System.currentTimeMillis());
		String str = formatter.format(curDate);
		return str;

	}

	/**
	 * Writes to the "ADS_CONFIG" file with MODE_MULTI_PROCESS so other processes reload it; commit
	 * is synchronous and its result is ignored. The read and write methods share the class lock.
	 */
	public synchronized static void WriteConfigData(Context context,
			String key, String value) {
		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("ADS_CONFIG", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Boolean variant of WriteConfigData for the same "ADS_CONFIG" file.
	 */
	public synchronized static void WriteConfigBooleanData(Context context,
			String key, boolean value) {
		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("ADS_CONFIG", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Int overload of WriteConfigData; reading the key back with a different type's getter throws
	 * ClassCastException.
	 */
	public synchronized static void WriteConfigData(Context context,
			String key, int value) {
		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("ADS_CONFIG", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public synchronized static boolean get(Context context, String name,
			boolean defaultValue) {
		// Uses the default preferences file, not "ADS_CONFIG", so keys written by the WriteConfig
		// methods are not seen here.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean value = prefs.getBoolean(name, defaultValue);
		return value;
	}

	/** 设置一个boolean值。 */
	public synchronized static boolean set(Context context, String name,
			boolean value) {
		// Returns commit's result, which is true once the value has been written to storage.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(name, value);
		return editor.commit();

	}

	public synchronized static String ReadConfigStringData(Context context,
			String key, String defValue) {
		// Returns defValue when the key is absent; a key stored with another type throws
		// ClassCastException.
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"ADS_CONFIG", Context.MODE_MULTI_PROCESS);
		String str = sharedPreferences.getString(key, defValue);
		return str;
	}

	public synchronized static boolean ReadConfigBooleanData(Context context,
			String key, boolean defValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"ADS_CONFIG", Context.MODE_MULTI_PROCESS);
		boolean bol = sharedPreferences.getBoolean(key, defValue);
		return bol;
	}

	public synchronized static int ReadConfigIntData(Context context,
			String key, int defValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"ADS_CONFIG", Context.MODE_MULTI_PROCESS);
		int num = sharedPreferences.getInt(key, defValue);
		return num;
	}

	/**
	 * Generates a random 128-bit AES key; Base64.DEFAULT encodes its 16 bytes as 24 characters
	 * plus a trailing newline. It returns an empty string if AES is unavailable.
	 */
	public static String generatedKey() {
		String key = "";
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			kgen.init(128);
			SecretKey skey = kgen.generateKey();
			key = Base64.encodeToString(skey.getEncoded(), Base64.DEFAULT);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return key;
	}

	/**
	 * Reads a block count from log/blockCount.txt in the app's data directory. A missing file, an
	 * unreadable file or text that is not a plain integer gives 0; trailing whitespace such as a
	 * newline also fails parseInt.
	 */
	public static int getFilters(Context context) {
		int iFilterCount = 0;
		File file = new File(context.getFilesDir().getParentFile().getPath()
				+ "/log/blockCount.txt");
		if( file != null && file.exists() && file.canRead() ){
			StringBuilder stringBuilder = FileUtils.readFile(
					context.getFilesDir().getParentFile().getPath()
							+ "/log/blockCount.txt", "UTF-8");
			
			if (stringBuilder != null) {
				try {
					iFilterCount = Integer.parseInt(stringBuilder.toString());
				} catch (final NumberFormatException e) {
				}
	
			}
		}
		return iFilterCount;
	}

	public static void roorInit() {
		// Remounts /system read-write through the root shell; the result of the command is not
		// checked.
		String sCmdString = "mount -o rw,remount /system";
		ShellUtils.execCommand(sCmdString, true);

	}

	// type 1: root check binary, type 2: filter engine binary
	public static String getCmdString(int type, boolean bstop) {
		// API 21 and above choose the binary name ending in "5". Any type other than 1 or 2 leaves
		// the path empty. With bstop true " 0" is appended, so type 2 on API 19 gives
		// ".../libcat.so 0".
		String cmdString = "";
		if (type == 1) {
			if (Build.VERSION.SDK_INT < 21) {
				cmdString = "data/data/com.blmonitor/lib/librootcheck.so";
			} else {
				cmdString = "data/data/com.blmonitor/lib/librootcheck5.so";
			}

		} else if (2 == type) {
			if (Build.VERSION.SDK_INT < 21) {
				cmdString = "data/data/com.blmonitor/lib/libcat.so";
			} else {
				cmdString = "data/data/com.blmonitor/lib/libcat5.so";
			}
		}
		if (bstop) {
			cmdString += " 0";
		}
		return cmdString;
	}

	/**
	 * True only when the SIM operator code is one of the six listed 460 codes; any other operator,
	 * or a missing manager or operator, gives false.
	 */
	public static boolean hasSimCard(Context context) {
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telManager != null) {
			String operator = telManager.getSimOperator();
			if (operator != null) {
				if (operator.equals("46000") || operator.equals("46002")
						|| operator.equals("46001") || operator.equals("46007")
						|| operator.equals("46011") || operator.equals("46003")) {

					return true;
				}else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * Returns 1 for 46000, 46002 and 46007, 2 for 46001, and 3 for 46003 and 46011; any other code
	 * returns 0, and a missing manager or operator returns -1.
	 */
	public static int GetSimCard(Context context) {
		/* 1 表示移动ChinaMobile 2表示联通ChinaUnicom 3 表示ChinaTelecom */
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telManager != null) {
			String operator = telManager.getSimOperator();
			if (operator != null) {
				if (operator.equals("46000") || operator.equals("46002")
						|| operator.equals("46007")) {

					return 1;
				} else if (operator.equals("46001")) {

					return 2;
				} else if (operator.equals("46003")
						|| operator.equals("46011")) {
					return 3;
				} else {
					return 0;
				}
			} else {
				return -1;
			}
		} else {
			return -1;
		}

	}

	/**
	 * Reads a string meta-data value from this app's own manifest; a null context, an empty key,
	 * no meta-data or a value stored with another type gives null.
	 */
	public static String getAppMetaData(final Context ctx, final String key) {
		if (ctx == null || TextUtils.isEmpty(key)) {
			return null;
		}
		String resultData = null;
		try {
			PackageManager packageManager = ctx.getPackageManager();
			if (packageManager != null) {
				ApplicationInfo applicationInfo = packageManager
						.getApplicationInfo(ctx.getPackageName(),
								PackageManager.GET_META_DATA);
				if (applicationInfo != null) {
					if (applicationInfo.metaData != null) {
						resultData = applicationInfo.metaData.getString(key);
					}
				}

			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();

		}
		return resultData;

	}

	/**
	 * Scans the running processes and stops at the first whose name contains either of the two
	 * strings checked.
	 */
	public static boolean someAppIsRunning(Context context) {
		boolean bRunning = false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Activity.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager
				.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {

			if (processInfo.processName.contains("")
					|| processInfo.processName
							.contains("com.qihoo360.mobilesafe.opti")) {
				bRunning = true;
				break;
			}

		}

		return bRunning;
	}

	/**
	 * matches() requires the whole string to fit the pattern, compared without regard to case.
	 */
	public static boolean isLegalPhoneNum(String telNum) {
		String regex1 = "";
		Pattern p = Pattern.compile(regex1, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(telNum);

		return m.matches();
	}

	/**
	 * Treats a missing or empty "code" field, or a code of "0", as success; JSONUtils supplies ""
	 * for a missing field.
	 */
	public static boolean judgeReal(String result) {
		boolean bsucc = false;
		String code = JSONUtils.getString(result, "code", "");

		if (code.isEmpty() || code.equals("0")) {
			bsucc = true;
		}

		return bsucc;
	}

	/**
	 * Appends the text to a file under the external storage root; the true flag keeps existing
	 * content.
	 */
	public static void writeLogToFile(String path, String log) {
		FileUtils.writeFile(SDCARD + path, log, true);
	}

	/**
	 * On API 21 and above this checks every package in foreground-importance processes; below
	 * that, only the top task's package. The check is a substring test, so "com.a" also matches
	 * "com.ab".
	 */
	public static boolean packageIsForegroundRunning(Context context,
			String packageName) {
		boolean isForeground = false;
		if (Build.VERSION.SDK_INT >= 21) {
			String packages[] = getActivePackages(context);
			for (int i = 0; i < packages.length; i++) {
				if (packages[i].contains(packageName)) {
					isForeground = true;
					break;
				}
			}
		} else {
			String packages[] = getActivePackagesCompat(context);
			if (packages[0].contains(packageName)) {
				isForeground = true;
			}
		}
		return isForeground;
	}

	@SuppressWarnings("deprecation")
	static String[] getActivePackagesCompat(Context context) {
		final ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for one running task and takes its top activity; an empty task list throws at
		// get(0).
		final List<ActivityManager.RunningTaskInfo> taskInfo = activityManager
				.getRunningTasks(1);
		final ComponentName componentName = taskInfo.get(0).topActivity;
		final String[] activePackages = new String[1];
		activePackages[0] = componentName.getPackageName();
		return activePackages;
	}

	static String[] getActivePackages(Context context) {

		final ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// The set merges packages shared by several foreground processes so each appears once; the
		// array order is not defined.
		final Set<String> activePackages = new HashSet<String>();
		final List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager
				.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
			if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				activePackages.addAll(Arrays.asList(processInfo.pkgList));
			}
		}
		return activePackages.toArray(new String[activePackages.size()]);
	}

}

/*
 * Application singleton that shows toasts, reads the app version and seeds default protected apps
 * into the database after an install or upgrade. It also keeps an access token, cached in a static
 * field and stored AES-encrypted in a file under the data path. getNativeToken and saveToken share
 * that cache and that file, so a saved token is served from memory until the process restarts.
 */
package com.quavenor;

import android.app.Application;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.trinea.android.common.util.FileUtils;

import com.solsalio.MainActivity;

import java.io.File;

public class AdsApplication extends Application {
	private static AdsApplication instance = null;
	private Toast mToast = null;
	private static String mToken="";
	private static String key = "YOUR_AES_KEY";

	@Override
	public void onCreate() {
		super.onCreate();
		if (instance == null) {
			instance = this;
		}
	}

	public static AdsApplication getInstance() {
		return instance;
	}

	/**
	 * A single Toast is reused, so a new message replaces the text of one still on screen rather
	 * than queueing another. It is built with MainActivity.mainActivity as context, which must
	 * already be set on the first call.
	 */
	public void showMsg(String strMsg) {
		if (mToast != null) {
			mToast.setText(strMsg);
		} else {
			mToast = Toast.makeText(MainActivity.mainActivity, strMsg, Toast.LENGTH_SHORT);
		}
		mToast.show();
	}

	public String getVersion() {
		PackageManager manager = this.getPackageManager();
		String version = "";
		try {
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Seeds only when the stored version is missing ("0") or differs from the installed one. A
	 * PROTECTED row with P_ENABLE 1 is added only for apps found in APPINFOS that have no P_ENABLE
	 * value yet. Any exception skips the version write, so the work is retried on the next call.
	 */
	public void onNewVersion() {
		try {
			String version = Helper.ReadConfigStringData(this, Constants.VERSION, "0");
			String cur_version = getVersion();
			if (version.equals("0") || !version.equals(cur_version)) {
				DatabaseHelper sqLiteHelper = DatabaseHelper.getInstance(this);
				for (int i = 0; i < Helper.defaultProtectApp.length; i++) {
					String strUid = sqLiteHelper.exeScalar(
							"select _id from APPINFOS where APPPACAGENAME=?",
							new String[] { Helper.defaultProtectApp[i] });
					if (strUid != null && !strUid.isEmpty()) {
						String enable = sqLiteHelper.exeScalar(
								"select P_ENABLE from PROTECTED where _id=?",
								new String[] { strUid });
						if (enable == null || enable.isEmpty()) {
							ContentValues cv = new ContentValues();
							cv.put("_id", Integer.parseInt(strUid));
							cv.put("P_ENABLE", 1);
							sqLiteHelper.insert("PROTECTED", cv);
						}
					}
				}
				DatabaseHelper.destoryInstance();
				Helper.WriteConfigData(this, Constants.VERSION, cur_version);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Returns "" when the file is absent, unreadable or empty, or when decryption fails. Only a
	 * non-empty result is cached, so a failure is retried on every call.
	 */
	public String getNativeToken() {
		if (!mToken.isEmpty())
			return mToken;
		String tmpToken = "";
		try {
			File file = new File(Helper.m_strDataPath + "/log/token.txt");
			if (file == null)
				return tmpToken;
			if (!file.exists()) {
				return tmpToken;
			}
			if (!file.canRead()) {
				return tmpToken;
			}
			StringBuilder builder= FileUtils.readFile(Helper.m_strDataPath + "/log/token.txt", "utf-8");
			if (builder == null) {
				return tmpToken;
			}
			if (builder.toString().isEmpty()) {
				return tmpToken;
			}
			tmpToken = builder.toString();
		} catch (Exception e) {
			return tmpToken;
		}
		String token = "";
		try {
			token = CryptLib.aesDecrypt(tmpToken, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Helper.PrintLog("aesDecrypt token done");
		if (!token.isEmpty())
			mToken = token;
		return token;
	}

	public void saveToken(String token) {
		if(token!=null&&!token.isEmpty()){
			mToken = token;
			String tmpToken = "";
			try {
				tmpToken = CryptLib.aesEncrypt(token, key);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Passing false overwrites the file rather than appending to it.
				FileUtils.writeFile(Helper.m_strDataPath + "/log/token.txt", tmpToken, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Helper.PrintLog("aesEncrypt token done");
		}
	}
}

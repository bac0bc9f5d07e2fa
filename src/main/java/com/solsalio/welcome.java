/*
 * Splash screen that shows the splash drawable for 1200 ms, then opens MainActivity with a fade
 * and finishes. Meanwhile initDatabase fills or updates the APPINFOS, NETCTRL and PROTECTED tables
 * on its own thread, and the jump does not wait for it. onDestroy recycles the bitmap, and
 * onResume/onPause report the session to MobclickAgent.
 */
package com.solsalio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavenor.DatabaseHelper;
import com.quavenor.Helper;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class welcome extends Activity {
	private ImageView splash;
	private Bitmap bitmap = null;
	private RelativeLayout.LayoutParams rl_params = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.updateOnlineConfig(this);
		setContentView(R.layout.welcome);
		initDatabase();
		Helper.initSystemBar(this);
		splash = (ImageView) findViewById(R.id.splash);
		bitmap = Helper.readBitMap(this, R.drawable.splash);
		splash.setImageBitmap(bitmap);
		// Alpha goes from 1.0 to 1.0, so nothing visibly changes; the animation only serves as a
		// timer whose end calls JumptoMain.
		AlphaAnimation alpha = new AlphaAnimation(1.00f, 1.00f);
		alpha.setDuration(1200);
		splash.setAnimation(alpha);
		alpha.startNow();
		alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				JumptoMain();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/****
	 * 跳转到MainActivity
	 */
	private void JumptoMain() {
		Intent intent = new Intent(welcome.this, MainActivity.class);
		startActivity(intent);
		// Replaces the default transition with fades; finish then takes the splash off the back
		// stack so Back does not return to it.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bitmap != null) {
			bitmap.recycle();
		}
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * On an empty APPINFOS table it stores every eligible app and one NETCTRL row; otherwise it
	 * reconciles each eligible app with its stored row. Exceptions are only logged.
	 */
	private void initDatabase() {
		new Thread() {
			@SuppressLint("SimpleDateFormat")
			public void run() {
				try {
					DatabaseHelper dbHelper = DatabaseHelper.getInstance(welcome.this);
					List<PInfo> internetappinfo = Helper.getInternetAppInfos(welcome.this);
					String uid;
					int i, j, m;
					// This first-run branch writes no PROTECTED rows; only newly seen packages in
					// the else branch get them.
					if (dbHelper.getCount("APPINFOS") == 0) {
						for (i = 0; i < internetappinfo.size(); i++) {
							// Only uids above 10000 qualify, and com.adsafe is skipped: uid 1000
							// and 10000 are dropped, while 10057 is kept.
							if (internetappinfo.get(i).getUid() > 10000 && !internetappinfo.get(i).getPname().equals("com.adsafe")) {
								ContentValues values = new ContentValues();
								values.put("APPNAME", internetappinfo.get(i).getAppname());
								values.put("APPPACAGENAME", internetappinfo.get(i).getPname());
								values.put("_id", internetappinfo.get(i).getUid());
								// Deleting by _id first lets a later app with the same uid replace
								// the earlier row instead of clashing with it.
								dbHelper.delete("APPINFOS", "_id=?", String.valueOf(internetappinfo.get(i).getUid()));
								dbHelper.insert("APPINFOS", values);
							}
						}
						Date now = new Date();
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
						String lasttime = dateFormat.format(now);
						Helper.PrintLog(lasttime);
						ContentValues values = new ContentValues();
						// NETCTRL gets a single row with _id 0, with every counter at zero and
						// LAST_TIME set to now.
						values.put("_id", 0);
						values.put("THRESHOLD_FLAG", 0);
						values.put("THRESHOLD_VALUE", 0);
						values.put("LAST_TIME", lasttime);
						values.put("MOBILE_TOTAL", 0);
						values.put("MAX_TRAFFIC", 0);
						values.put("CUR_USE", 0);
						dbHelper.insert("NETCTRL", values);
					} else {
						for (i = 0; i < internetappinfo.size(); i++) {
							String pName = internetappinfo.get(i).getPname();
							int uid_int = internetappinfo.get(i).getUid();
							if (uid_int > 10000 && !pName.equals("com.adsafe")) {
								uid = dbHelper.exeScalar("select _id from APPINFOS where APPPACAGENAME = ?", new String[] { pName });
								// An empty result means the package has no row. A row under
								// another uid, e.g. stored 10050 with current 10061, has its _id
								// moved to the current uid.
								if (!(uid.isEmpty()) && !uid.equals(String.valueOf(uid_int))) {
									ContentValues cv = new ContentValues();
									cv.put("_id", uid_int);
									dbHelper.update("APPINFOS", cv, "APPPACAGENAME=?", pName);
								}
								String temp = dbHelper.exeScalar("select APPPACAGENAME from APPINFOS where APPPACAGENAME = ?", new String[] { pName });
								// After the update above, an existing row always matches, so only
								// packages with no row reach the insert.
								if (!temp.equals(pName)) {
									ContentValues values = new ContentValues(); 
									values.put("APPNAME", internetappinfo.get(i).getAppname());
									values.put("APPPACAGENAME", pName);
									values.put("_id", uid_int);
									dbHelper.delete("APPINFOS", "_id=?", String.valueOf(uid_int));
									dbHelper.insert("APPINFOS", values);
									// New packages named in Helper.conflictApp get P_ENABLE 0, and
									// those in Helper.defaultProtectApp get P_ENABLE 1. Each scan
									// stops at its first match.
									for (j = 0; j < Helper.conflictApp.length; j++) {
										if (pName.equals(Helper.conflictApp[j])) {
											ContentValues cv = new ContentValues();
											cv.put("_id", uid_int);
											cv.put("P_ENABLE", 0);
											dbHelper.insert("PROTECTED", cv);
											break;
										}
									}
									for (m = 0; m < Helper.defaultProtectApp.length; m++) {
										if (pName.equals(Helper.defaultProtectApp[m])) {
											ContentValues cv = new ContentValues();
											cv.put("_id", uid_int);
											cv.put("P_ENABLE", 1);
											dbHelper.insert("PROTECTED", cv);
											break;
										}
									}
								}
							}
						}
					}
				} catch (Exception ex) {
					Helper.PrintLog("initDatabase Exception : " + ex.getMessage());
				} finally {
					// Runs whether the work succeeded or failed, so the helper instance is
					// released each time the thread ends.
					DatabaseHelper.destoryInstance();
				}
			}
		}.start();
	}

}

/*
 * Settings screen with a back button, an exit row and a check-update row. onCreate lays out and
 * wires the views, and the isCreate flag lets the first window focus change resize the title bar
 * so it sits below the status bar. Exit opens a translucent confirmation dialog. Its confirm
 * button stores exit flags, disables Setting, finishes MainActivity and this activity, cancels the
 * app notification and then kills the process. Check update calls MainActivity.onMenuUpdate and
 * then starts Umeng's update check, and resume and pause are reported to Umeng analytics.
 */
package com.solsalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavenor.Constants;
import com.quavenor.Helper;
import com.quavenor.Setting;
import com.quavenor.ViewParamsUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * 设置触面
 */

public class SetActivity extends Activity
		implements OnClickListener
{
	//退出按钮
	private RelativeLayout exitLayout = null;
	// 检查更新按钮
	private RelativeLayout checkupdate = null;
	// title
	private RelativeLayout title_bar_rl = null;

	/**
	 * True from onCreate until the first focus change, so the title bar is resized once per
	 * creation rather than on every focus change.
	 */
	private boolean isCreate = false;

	private Handler handler = null;

	public Handler smsHandler = new Handler()
	{

	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.set_activity);

		isCreate = true;
		// 适配虚拟按键
		Helper.initSystemBar(this);

		{
			//标题及按钮高度根据分辨率适配
			findViewById(R.id.top_back_btn)
					.setLayoutParams(ViewParamsUtils.getBtnParams(this));
			// title_bar_rl first holds the back-button container; onWindowFocusChanged later
			// reassigns it to the title bar, after this click listener is already attached.
			title_bar_rl = (RelativeLayout) findViewById(R.id.top_back_btn_rl);
			title_bar_rl
					.setLayoutParams(ViewParamsUtils.getBtnRlParams(this));
		}

		title_bar_rl.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		exitLayout = (RelativeLayout) findViewById(R.id.exit);
		checkupdate = (RelativeLayout) findViewById(R.id.checkupdate);

		exitLayout.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				onExit();
			}

		});
		checkupdate.setOnClickListener(this);

	}

	//获得焦点调用
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (isCreate)
		{
			title_bar_rl = (RelativeLayout) findViewById(R.id.titlebar);
			LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					Helper.getdpbypx(110, this));
			// The top margin equals the status bar height, which pushes the title bar below the
			// status bar.
			ll_params.topMargin = Helper.getStatusBarHeight(this);
			title_bar_rl.setLayoutParams(ll_params);
			isCreate = false;
		}
	}

	public void onResume()
	{
		super.onResume();
		// Umeng analytics session tracking relies on onResume and onPause being paired in each
		// activity.
		MobclickAgent.onResume(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		System.gc();
	}

	private void onExit()
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(SetActivity.this);
			RelativeLayout exitDialogLayout = (RelativeLayout) LayoutInflater.from(SetActivity.this).inflate(R.layout.exit_dialog, null);
			builder.setView(exitDialogLayout);
			final AlertDialog dialog;
			dialog = builder.create();

			Button ensureButton = (Button) exitDialogLayout.findViewById(R.id.ensure_exit);
			Button cancleButton = (Button) exitDialogLayout.findViewById(R.id.cancle_exit);

			OnClickListener onClickListener = new OnClickListener() {
				public void onClick(View v) {
					if (v.getId() == R.id.ensure_exit) {
						Helper.PrintLog("exit");
						try
						{
							// The config flags are written first so they are stored before the
							// process is killed at the end; any exception in this block silently
							// skips all remaining steps.
							Helper.WriteConfigBooleanData(SetActivity.this,
									Constants.EXITTING, true);
							Helper.WriteConfigBooleanData(SetActivity.this,
									Constants.ENSURECLOSE, true);
							Setting.getInstance().setEnabled(false);

							MainActivity.mainActivity.finish();

							NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
							if (nm != null)
							{
								// The notification is cancelled with R.string.app_name as its id,
								// so this only removes a notification posted under that same id.
								nm.cancel(R.string.app_name);
							}
							dialog.dismiss();
							finish();

							Helper.PrintLog("exit finished");

							// Killing the process comes last, after both activities are finished
							// and the dialog is dismissed.
							android.os.Process.killProcess(android.os.Process.myPid());
						} catch (Exception e)
						{
						}
					}
					else if (v.getId() == R.id.cancle_exit) {
						dialog.dismiss();
					}
				}
			};
			ensureButton.setOnClickListener(onClickListener);
			cancleButton.setOnClickListener(onClickListener);

			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// 0.85 makes the dialog window 85 percent opaque.
			lp.alpha = 0.85f;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.checkupdate)
		{
			MainActivity.onMenuUpdate();
			UmengUpdateAgent.forceUpdate(this);
		}
	}
}

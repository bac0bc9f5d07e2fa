/*
 * Runs the main screen: a switch that starts or stops a VPN routing service, and a left sliding
 * menu with animated scaling. A click flips the switch labels at once and posts a delayed message
 * to a background Looper thread, whose MessageHandler calls startVpnService or stopVpnService.
 * Starting asks for VPN consent through prepare; the result comes back through onActivityResult,
 * which enables Setting, starts VpnRouterService and notifies the native layer. The activity also
 * listens to Setting for disable events and counts the days since the first stored launch
 * timestamp into standbyme_day.
 */
package com.solsalio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavenor.Helper;
import com.quavenor.ScreenUtils;
import com.quavenor.Setting;
import com.quavenor.UMeng;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.lang.ref.WeakReference;

public class MainActivity extends SlidingFragmentActivity implements View.OnClickListener,Setting.Listener{

	static {
		// Loaded in the static initializer so the native toggleStateUpdata method is bound before
		// any instance can call it.
		System.loadLibrary("VpnRouter");
	}
	
	/**
	 * Set in initeView; other screens use it as a Context, e.g. the toast in NewAboutUsActivity.
	 */
	public static  MainActivity mainActivity = null;	
	/**
	 * Day counter recomputed in onResume; it stays 1 during the first day after the stored
	 * timestamp.
	 */
	public static int standbyme_day=1;
	
	private Button main_button=null;
	private Button protect_diary=null;
	private TextView txv_state_discription=null;
	private TextView txv_title=null;
	/**
	 * One-shot flag: the title layout is applied on the first window focus only.
	 */
	private boolean isCreate=true;
	/**
	 * Mirrors what the labels show; updateSwitch writes it, onClick flips it.
	 */
	private boolean toggleState=false;
	/**
	 * Recorded in initeData on the UI thread; updateEnabled compares against it to ignore calls
	 * from other threads.
	 */
	private long mMainThreadId=0;
	private Thread mMessageHandlerThread=null;
	/**
	 * Assigned on the background thread after Looper.prepare, so it is set only once that thread
	 * has run.
	 */
	private MessageHandler mMessageHandler=null;
	private Context mContext;
	private ImageView newMenu=null;
	public static SlidingMenu menu;

	/**
	 * Unrotated source image for the menu icon; rotateView derives every frame from it.
	 */
	Bitmap bitmap = null;
	/**
	 * Order matters: initeView finds main_button and the text views that initeData's updateSwitch
	 * writes to.
	 */
	@SuppressLint("NewApi") public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);		
		
		initYouMeng();
		initeView();
		initeLeftMenu();
		initeData();
		
		
	}
	

	@SuppressLint("NewApi") private void initeLeftMenu()
	{
		// Decoded before the transformers are installed so rotateView always has a source bitmap.
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slidingmenu);
		Fragment leftMenuFragment = new MenuLeftFragment();  
		setBehindContentView(R.layout.leftmenu);  
		getSupportFragmentManager().beginTransaction().replace(R.id.leftmenu_frame, leftMenuFragment).commit();
		
		menu = getSlidingMenu();
		menu.setMode(SlidingMenu.LEFT);  
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);  
		menu.setFadeEnabled(true);
		// The open menu leaves this much of the content visible: the screen width minus the value
		// getdpbypx returns for 510.
		int offset_slidingmenu=Helper.getScWidth(this)-Helper.getdpbypx(510,this);
		menu.setBehindOffset(offset_slidingmenu);
		
		menu.setFadeDegree(1f);
		menu.setBehindScrollScale(0.25f); 
		menu.setBackgroundColor(getResources().getColor(R.color.menu_bg));
		
		menu.setBehindCanvasTransformer(new SlidingMenu.CanvasTransformer() {  
			@Override  
			public void transformCanvas(Canvas canvas, float percentOpen) {  
				// Behind menu grows from 0.75 when closed to 1.0 when fully open, e.g. percentOpen
				// 0.5 gives 0.875, pivoting on the left edge at mid-height.
				float scale = (float) (percentOpen*0.25 + 0.75);
				canvas.scale(scale,scale,0,canvas.getHeight()/2);  
			}  
		});  
		
		menu.setAboveCanvasTransformer(new SlidingMenu.CanvasTransformer() {  
			public void transformCanvas(Canvas canvas, float percentOpen) {  
				// Content shrinks from 1.0 to 0.8, e.g. 0.5 open gives 0.9; the same scale drives
				// the icon animation.
				float scale = (float) (1.0 - percentOpen * 0.2);				
				canvas.scale(scale,scale,0,canvas.getHeight()/2);  
				rotateView(percentOpen,scale); 
			}  
		});  
	}
	
	
	private void rotateView(float mPercentOpen, float scale)
	{
        Matrix matrix = new Matrix();
        // Angle runs 0 to 90 degrees as the menu opens; with scale 0.9 the pivot sits at 1.1 times
        // the bitmap width and height.
        matrix.postRotate(90*mPercentOpen,bitmap.getWidth()*(2-scale),bitmap.getHeight()*(2-scale));
        // A new bitmap is built from the original each frame, so rotations never accumulate.
        final Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
        BitmapDrawable bmd = new BitmapDrawable(resizedBitmap);  
        // 2 - scale grows the icon from 1.0 to 1.2 while the content shrinks from 1.0 to 0.8.
        newMenu.setScaleX(2-scale);
        newMenu.setScaleY(2-scale);
        newMenu.setAdjustViewBounds(true);
		newMenu.setImageDrawable(bmd);
    }
	
	
	private void initeView()
	{
		mainActivity = this;
		ScreenUtils.initSystemBar(this); 
		
		main_button=(Button) findViewById(R.id.main_button);		
		main_button.setOnClickListener(this);
		
		// Centers the state description horizontally, aligned to the top of imgv_center and pushed
		// down by the converted 200.
		RelativeLayout.LayoutParams rl_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rl_params.addRule(RelativeLayout.ALIGN_TOP,R.id.imgv_center);
		rl_params.topMargin=ScreenUtils.pxConvert(this, 200);
		protect_diary=(Button) findViewById(R.id.protected_diary);
		protect_diary.setOnClickListener(this);
		txv_state_discription=(TextView) findViewById(R.id.txv_state_discription);
		txv_state_discription.setLayoutParams(rl_params);
		
		txv_title=(TextView) findViewById(R.id.txv_title);
		
		
		// button that opens the left menu
		newMenu=(ImageView)findViewById(R.id.newMenu);
		RelativeLayout.LayoutParams newMenu_params=new RelativeLayout.LayoutParams(Helper.getdpbypx(96,this),Helper.getdpbypx(72,this));
		newMenu_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		newMenu_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Margin is 83 minus the status bar height, passed through pxConvert.
		newMenu_params.topMargin=ScreenUtils.pxConvert(this, 83-ScreenUtils.getStatusHeight(this));
		newMenu.setLayoutParams(newMenu_params);
		newMenu.setOnClickListener(this);
		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(isCreate)
		{
			isCreate=false;
			RelativeLayout.LayoutParams rl_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			rl_params.topMargin=ScreenUtils.pxConvert(this, 83-ScreenUtils.getStatusHeight(this));
			rl_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			txv_title.setLayoutParams(rl_params);
		}
	}
	
	/**
	 * Runs on the background Looper, so its VPN calls run off the UI thread. The weak reference
	 * keeps queued messages from holding the activity alive.
	 */
	public static class MessageHandler  extends Handler
	{
		private final WeakReference<Context> mContext;
		MessageHandler(Context context)
		{
			mContext=new WeakReference<Context>(context);
		}
		
		@Override
		public void handleMessage(Message msg) {
			MainActivity mainActivity=(MainActivity)mContext.get();
			if(mainActivity!=null)
			{
				switch (msg.what) 
				{
					case MessageContants.msgSwitchFilter:
						if(msg.arg1==1)
						{
							mainActivity.startVpnService();
						}
						else if(msg.arg1==0)
						{
							mainActivity.stopVpnService();
						}
						break;
				}
			}
		}
		
		@Override
		public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
			// Any sendMessage variant ends here, so a still-pending message of the same kind is
			// dropped. Rapid clicks within the 200 ms delay therefore act only on the last toggle.
			removeMessages(msg.what);
			return super.sendMessageAtTime(msg, uptimeMillis);
		}
	}
	
	/**
	 * Brings the switch in line with the saved enabled state and starts the handler thread before
	 * any click can post to it.
	 */
	private void initeData()
	{
		startMessageHandlerThread();
		Setting.getInstance().regiesterListener(this);
		updateSwitch(Setting.getInstance().isEnabled());
		mMainThreadId=Thread.currentThread().getId();
		mContext=this;
	}
	
	// update check
	void initYouMeng()
	{
		UMeng setUm = new UMeng();
		setUm.setUpdateDlgBtnCallBack("A");
		setUm.setDownloadCallBack("A");
		UmengUpdateAgent.update(this);
	}
	
	// update check started from the menu
	public static UMeng mSetUm = null;
	/**
	 * Only stores a helper with "B" callbacks in mSetUm; it starts no check itself.
	 */
	public static void onMenuUpdate() {
		mSetUm = new UMeng();
		mSetUm.setUpdateDlgBtnCallBack("B");
		mSetUm.setDownloadCallBack("B");
		mSetUm.setUpdateCallBack("B");
	}
	
	
	/**
	 * Reached from the consent screen (requestCode 0) or called directly from startVpnService on
	 * the handler thread. On success it enables Setting, starts the service and tells the native
	 * layer; on failure it reverts Setting and the switch.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{	
		
		if(resultCode==Activity.RESULT_OK)
		{
			try
			{
				Setting.getInstance().setEnabled(true);
				Intent intent=new Intent(this,VpnRouterService.class);		
				startService(intent);
				Helper.PrintLog("\u5df2\u7ecf\u5f00\u542f");
				toggleStateUpdata(true);
			}
			catch (Exception e)
			{
				Helper.PrintLog("startService failed: " + e.getMessage());
				Setting.getInstance().setEnabled(false);
				switchOffOnUiThread();
			}
			
		}
		else if (resultCode == Activity.RESULT_CANCELED && requestCode == 0) 
		{			
			// A declined consent dialog resets the labels that onClick had already flipped.
			updateSwitch(false);
		}
	}
	
	@Override
	protected void onDestroy() 
	{
		// Ending the looper lets the background thread's run method return.
		mMessageHandler.getLooper().quit();
		Setting.getInstance().removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		if(v.getId()==R.id.main_button)
		{
			// Labels change immediately; the actual start or stop follows 200 ms later on the
			// handler thread.
			toggleState=!toggleState;
			updateSwitch(toggleState);
			mMessageHandler.sendMessageDelayed(mMessageHandler.obtainMessage(MessageContants.msgSwitchFilter,(toggleState?1:0),0), 200);
		}
		
		if(v.getId()==R.id.protected_diary)
		{
			Intent intent=new Intent();
			intent.setClass(this, InterceptLogActivity.class);
			startActivity(intent);
		}
		
		if(v.getId()==R.id.newMenu)
			menu.toggle();
	}
	
	/**
	 * Touches views, so it must run on the UI thread.
	 */
	private void updateSwitch(boolean enabled)
	{
		main_button.setText((enabled)?this.getResources().getString(R.string.btn_close_text):this.getResources().getString(R.string.btn_open_text));
		txv_state_discription.setText((enabled)?this.getResources().getString(R.string.opened_text):this.getResources().getString(R.string.closed_text));
		toggleState=enabled;
	}
	
	// 开启失败时开关回到关闭，可在任意线程调用
	private void switchOffOnUiThread()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateSwitch(false);
			}
		});
	}
	
	private native void toggleStateUpdata(boolean isOpen);
		
	
	/**
	 * Runs on the handler thread. prepare returning null skips the consent screen and feeds
	 * RESULT_OK straight into onActivityResult. When Setting is already enabled, only the native
	 * layer is told to switch on.
	 */
	private void startVpnService() 
	{
		if(!Setting.getInstance().isEnabled())
		{
			try
			{
				Intent intent = VpnRouterService.prepare(getApplicationContext());
				if(intent!=null)
					startActivityForResult(intent, 0);
				else
					onActivityResult(0, Activity.RESULT_OK, null);
			}
			catch (Exception e)
			{
				Helper.PrintLog("prepare failed: " + e.getMessage());
				switchOffOnUiThread();
			}
		
		}
		else
		{
			Helper.PrintLog("\u8d70else");
			toggleStateUpdata(true);
		}
	}
	
	/**
	 * Only the native layer is told; Setting is left unchanged here.
	 */
	private void stopVpnService() 
	{
		toggleStateUpdata(false);
		Helper.PrintLog("\u5df2\u7ecf\u5173\u95ed");
	}
	
		
	private void startMessageHandlerThread()
	{
		if(mMessageHandlerThread==null)
		{
			mMessageHandlerThread=new Thread(new Runnable() {
			
				@Override
				public void run() {
					Looper.prepare();
					// Created after Looper.prepare so the handler binds to this thread's looper
					// rather than the UI looper.
					mMessageHandler=new MessageHandler(MainActivity.this);		
					Looper.loop();
				}
			});
		}
		mMessageHandlerThread.start();
	}
	
	
	/**
	 * Setting callback. Only a disable is handled, and only on the UI thread, because updateSwitch
	 * touches views; calls from other threads change nothing.
	 */
	@Override
	public void updateEnabled(boolean enabled)
	{
		if(!enabled)
		{
			if(mMainThreadId==Thread.currentThread().getId())
			{
				updateSwitch(false);
			}
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode) 
		{
			case KeyEvent.KEYCODE_BACK:
				// Back sends the task to the background instead of finishing, so the activity and
				// its handler thread stay alive.
				moveTaskToBack(true);
				break;
			default:
				return super.onKeyDown(keyCode, event);
		}
		return true;
	}
	
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch (keyCode) 
		{
			case KeyEvent.KEYCODE_BACK:
				// The matching key-up is consumed too, so the default back handling never runs.
				break;
			default:
				return super.onKeyUp(keyCode, event);
		}
		return true;
	}
	
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		MobclickAgent.onResume(this);
		String sday=Helper.ReadConfigStringData(this, "sday","None");
		// The first resume stores the current time as the start timestamp.
		if(sday.equals("None"))
		{
			sday=String.valueOf(System.currentTimeMillis());
			Helper.WriteConfigData(this, "sday", sday);
		}
		else
		{
			long date_now=System.currentTimeMillis();
			sday=Helper.ReadConfigStringData(this, "sday","None");
			long date_before=Long.parseLong(sday);
			// Division is on longs, so whole days are counted before the float conversion: 2.5
			// days elapsed gives 2, and standbyme_day becomes 3; under one day gives 0, and the
			// day stays 1.
			float temp=(date_now-date_before)/(24*3600*1000);
			if(Math.ceil(temp)!=0)
			{
				standbyme_day=(int)Math.ceil(temp)+1;
			}
			else if(Math.ceil(temp)==0)
			{
				standbyme_day=1;
			}
		}
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

}

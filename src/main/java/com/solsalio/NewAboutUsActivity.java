/*
 * Shows the about screen, with background and text images, the app version and a company label,
 * all placed by code. Long-pressing the weixin text copies a fixed account string to the
 * clipboard. On creation it writes the UMENG_CHANNEL meta-data to a file on external storage. The
 * title bar is positioned on first window focus, and both bitmaps are recycled on destroy.
 */
package com.solsalio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.FileUtils;

import com.quavenor.Helper;
import com.quavenor.ViewParamsUtils;
import com.umeng.analytics.MobclickAgent;

public class NewAboutUsActivity extends Activity implements View.OnClickListener{

	private RelativeLayout rback_btn=null;
	private ImageView aboutView=null;
	private ImageView new_about_bg=null;
	/**
	 * Set in onCreate and cleared after the title bar is laid out on the first focus.
	 */
	private boolean isCreate=false;
	private TextView company_name_tx=null;
	private TextView weixin=null;
	private Bitmap bitmap_bg;
	private Bitmap about_bitmap=null;
	private TextView version=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_about);
		Helper.initSystemBar(this);
		
		findViewById(R.id.aboutus_top_back_btn).setLayoutParams(ViewParamsUtils.getBtnParams(this));
		
		isCreate=true;
		
		new_about_bg=(ImageView) findViewById(R.id.new_about_bg);
		bitmap_bg=Helper.readBitMap(this, R.drawable.aboutus);
		new_about_bg.setImageBitmap(bitmap_bg);
		
		rback_btn=(RelativeLayout) findViewById(R.id.aboutus_top_back_btn_rl);
		rback_btn.setLayoutParams(ViewParamsUtils.getBtnRlParams(this));
		rback_btn.setOnClickListener(this);
		
		aboutView=(ImageView) findViewById(R.id.about);
		// The text image is sized from 720 by 1280 through getdpbypx and centered in the parent.
		RelativeLayout.LayoutParams rl_params=new RelativeLayout.LayoutParams(Helper.getdpbypx(720, this),Helper.getdpbypx(1280, this));
		rl_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		about_bitmap=Helper.readBitMap(this, R.drawable.new_about_txt);
		aboutView.setImageBitmap(about_bitmap);
		aboutView.setLayoutParams(rl_params);
		
		company_name_tx=(TextView) findViewById(R.id.company_name_tx);
		RelativeLayout.LayoutParams rl_params1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl_params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rl_params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rl_params1.bottomMargin=Helper.getdpbypx(80, this);
		company_name_tx.setLayoutParams(rl_params1);
		// 版本名称
		version = (TextView)findViewById(R.id.version_name);
		// When the package lookup fails, getVersion returns its initial empty name, leaving just
		// the "V " prefix.
		version.setText("V "+getVersion(this));
		RelativeLayout.LayoutParams rl_params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl_params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rl_params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rl_params2.topMargin=Helper.getdpbypx(644, this);
		version.setLayoutParams(rl_params2);
		
		weixin=(TextView) findViewById(R.id.weixin);
		weixin.setOnLongClickListener(new View.OnLongClickListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onLongClick(View v) 
			{
				try 
				{
					ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);  				
  						if (cmb != null) 
  						{
  							cmb.setText("sample_account");
  							// The toast uses the static MainActivity instance as its context, not
  							// this activity.
  							Toast.makeText(MainActivity.mainActivity, "复制完成", Toast.LENGTH_LONG).show();
  						}
				} 
				catch (Exception e) 
				{
				
				}
				// Returning false leaves the long click unconsumed.
				return false;
			}
		});
		
		try
		{
			String SDCARD=Environment.getExternalStorageDirectory().getPath()+"/";
			String channel=Helper.getAppMetaData(this, "UMENG_CHANNEL");
			// Writes the channel value to CHANNEL916.txt at the storage root, replacing any
			// earlier content; any failure is silently ignored.
			FileUtils.writeFile(SDCARD+"CHANNEL916.txt", channel, false);
		}
		catch(Exception ex)
		{
			
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		if(isCreate)
		{
			RelativeLayout title_bar_rl=(RelativeLayout) findViewById(R.id.aboutus_titlebar);
			// The title bar gets a height of 110 converted by getdpbypx, and a top margin of the
			// status bar height so it sits below the status bar.
			LinearLayout.LayoutParams ll_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Helper.getdpbypx(110, this));
			ll_params.topMargin=Helper.getStatusBarHeight(this);
			title_bar_rl.setLayoutParams(ll_params);
			isCreate=false;
		}
		
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both bitmaps are recycled and cleared so their pixel memory is released when the screen
		// closes.
		if(about_bitmap!=null)
		{
			about_bitmap.recycle();
			about_bitmap=null;
		}
		if(bitmap_bg!=null)
		{
			bitmap_bg.recycle();
			bitmap_bg=null;
		}
		System.gc();
	}
	
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.aboutus_top_back_btn_rl)
			finish();
	}
	
	 /**
	  * Reads versionName from PackageManager for this package; a NameNotFoundException is logged
	  * and the initial empty name is returned.
	  */
	 private String getVersion(Context context) {
			PackageManager manager = context.getPackageManager();    
			String name = "";
			try {
				PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);  
				name = info.versionName; 
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			return name;
		}
	 
}

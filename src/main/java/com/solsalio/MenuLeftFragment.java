/*
 * Builds the left menu panel once, sizes and stacks its logo, two buttons and three divider lines
 * in code, and opens a settings or about screen when a button is tapped. onCreateView inflates and
 * wires the view only on the first call and returns the cached view afterwards, so layout and
 * listeners are set once per fragment instance. Pause and resume are reported to the Umeng
 * analytics agent.
 */
package com.solsalio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavenor.Helper;
import com.umeng.analytics.MobclickAgent;

public class MenuLeftFragment extends Fragment {
	
	/**
	 * Cached root view; it is non-null after the first onCreateView, so later calls reuse it
	 * instead of inflating again.
	 */
	private View mView;
	private ImageButton setting=null;
	private ImageButton aboutus=null;
	private ImageView logo=null;
	private ImageView fence1;
	private ImageView fence2;
	private ImageView fence3;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		if (mView == null) {
			initView(inflater, container);
		}
		return mView;
	}
	
	private void initView(LayoutInflater inflater, ViewGroup container) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		mView = inflater.inflate(R.layout.leftmenu_fragment, container, false);
		logo=(ImageView) mView.findViewById(R.id.logo);
		
		setting=(ImageButton) mView.findViewById(R.id.setting_newMenu);
		aboutus=(ImageButton) mView.findViewById(R.id.aboutus_newMenu);
		fence1=(ImageView) mView.findViewById(R.id.newMenu_fence1);
		fence2=(ImageView) mView.findViewById(R.id.newMenu_fence2);
		fence3=(ImageView) mView.findViewById(R.id.newMenu_fence3);
		
		// Every size and margin goes through Helper.getdpbypx with the host activity, so
		// getActivity must be non-null here; the logo is 255 by 214 units, centred, with a 124 top
		// margin.
		RelativeLayout.LayoutParams logo_params=new RelativeLayout.LayoutParams(Helper.getdpbypx(255, getActivity()),Helper.getdpbypx(214, getActivity()));
		logo_params.topMargin=Helper.getdpbypx(124, getActivity());
		logo_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		logo.setLayoutParams(logo_params);
	
		
		// The fences are one-unit-high, full-width dividers; the BELOW rules chain logo, fence1,
		// setting, fence2, aboutus, fence3 by id, so changing an id breaks the stacking.
		RelativeLayout.LayoutParams fence1_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,Helper.getdpbypx(1, getActivity()));
		fence1_params.addRule(RelativeLayout.BELOW,R.id.logo);
		fence1_params.topMargin=Helper.getdpbypx(63, getActivity());
		fence1.setLayoutParams(fence1_params);
		
		// Both buttons share the 510 by 110 size and are centred horizontally.
		RelativeLayout.LayoutParams setting_params=new RelativeLayout.LayoutParams(Helper.getdpbypx(510, getActivity()),Helper.getdpbypx(110, getActivity()));
		setting_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		setting_params.addRule(RelativeLayout.BELOW,R.id.newMenu_fence1);
		setting.setLayoutParams(setting_params);
		
		RelativeLayout.LayoutParams fence2_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,Helper.getdpbypx(1, getActivity()));
		fence2_params.addRule(RelativeLayout.BELOW,R.id.setting_newMenu);
		fence2.setLayoutParams(fence2_params);
		
		RelativeLayout.LayoutParams aboutus_params=new RelativeLayout.LayoutParams(Helper.getdpbypx(510, getActivity()),Helper.getdpbypx(110, getActivity()));
		aboutus_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		aboutus_params.addRule(RelativeLayout.BELOW,R.id.newMenu_fence2);
		aboutus.setLayoutParams(aboutus_params);
		
		RelativeLayout.LayoutParams fence3_params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,Helper.getdpbypx(1, getActivity()));
		fence3_params.addRule(RelativeLayout.BELOW,R.id.aboutus_newMenu);
		fence3.setLayoutParams(fence3_params);
		
		setting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap starts a new activity from the host with no extras in the intent.
				Intent intent=new Intent(getActivity(),SetActivity.class);
				startActivity(intent);
			}
		});
		
		
		aboutus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),NewAboutUsActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Runs after super.onPause and pairs with the onResume report below.
		MobclickAgent.onPause(getActivity());
	}
	
	@Override
	public void onResume() {
		super.onResume();		
		MobclickAgent.onResume(getActivity());
	}
	
}

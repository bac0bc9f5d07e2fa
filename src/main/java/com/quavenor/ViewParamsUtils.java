/*
 * Builds a new layout parameter object on each call for a title row and a button area, sizing each
 * from fixed numbers passed with the context to Helper.getdpbypx.
 */
package com.quavenor;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ViewParamsUtils {

	public static LinearLayout.LayoutParams getTitleParams(Context context) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, Helper
						.getdpbypx(110, context));
		return param;
	}
	/**
	 * Width comes from getdpbypx(150), and height fills the parent.
	 */
	public static RelativeLayout.LayoutParams getBtnRlParams(Context context) {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				Helper.getdpbypx(150, context),RelativeLayout.LayoutParams.MATCH_PARENT);
		return param;
	}
	public static RelativeLayout.LayoutParams getBtnParams(Context context) {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
			Helper.getdpbypx(22, context), Helper
						.getdpbypx(39, context));
		param.leftMargin = Helper.getdpbypx(33, context);
		// These rules keep the button at the parent's left edge, offset by the margin and centered
		// vertically.
		param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		param.addRule(RelativeLayout.CENTER_VERTICAL);
		return param;
	}

}

/*
 * Converts design-size pixels to screen pixels and sets up the system bar through Helper. It also
 * reads the status bar height from the platform's dimension resource.
 */
package com.quavenor;

import android.app.Activity;
import android.content.Context;

public class ScreenUtils {

	/**
	 * 设计稿(720x1280)上的像素换算为本屏幕的像素
	 */
	public static int pxConvert(Context context, int px) {
		return Helper.getdpbypx(px, context);
	}

	public static void initSystemBar(Activity activity) {
		Helper.initSystemBar(activity);
	}

	/**
	 * 状态栏高度(像素)
	 */
	public static int getStatusHeight(Context context) {
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the resource is missing, so the height is then reported as
		// 0.
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}

/*
 * A LinearLayout that, after normal measuring, replaces its own size and margins: exact width and
 * height, and on the first pass the four margins, are divided by screen density and passed through
 * Helper.getdpbypx.
 */
package com.obtevo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavenor.Helper;

public class BLLinearLayout extends LinearLayout {
	private Context mContext = null;
	private float mScale = 1;
	/**
	 * Non-null means the margins were already converted, so later measure passes skip them instead
	 * of converting them again.
	 */
	private MarginLayoutParams mLp = null;

	public BLLinearLayout(Context context) {
		super(context);
		mContext = context;
		mScale = mContext.getResources().getDisplayMetrics().density;
	}

	public BLLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mScale = mContext.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int iWidth = widthSize;
		int iHeight = heightSize;
		// Exact sizes are scaled to the screen; margins are scaled once
		if (widthMode == MeasureSpec.EXACTLY) {
			// With density 2.0, an exact 200 px width passes 100 to Helper.getdpbypx.
			iWidth = Helper.getdpbypx(iWidth / mScale, mContext);
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			iHeight = Helper.getdpbypx(iHeight / mScale, mContext);
		}
		if (mLp == null) {
			// Needs a parent whose layout params are MarginLayoutParams, or this cast throws.
			mLp = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
			mLp.leftMargin = Helper.getdpbypx(mLp.leftMargin / mScale, mContext);
			mLp.rightMargin = Helper.getdpbypx(mLp.rightMargin / mScale, mContext);
			mLp.topMargin = Helper.getdpbypx(mLp.topMargin / mScale, mContext);
			mLp.bottomMargin = Helper.getdpbypx(mLp.bottomMargin / mScale, mContext);
			this.setLayoutParams(mLp);
		}
		// Overrides what super measured; in AT_MOST or UNSPECIFIED modes the raw spec size is
		// reported unchanged.
		setMeasuredDimension(iWidth, iHeight);
	}
}

/*
 * Custom ImageView whose measured size and margins go through ScreenUtils.pxConvert, so layout
 * values written for one screen are rescaled on the device.
 */
package com.obtevo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavenor.ScreenUtils;

public class BLImageView extends ImageView {
	private Context mContext = null;
	/**
	 * Holds the layout params once their margins have been converted. Because it stays non-null
	 * afterwards, later measure passes skip the conversion and do not scale the same margins a
	 * second time.
	 */
	private ViewGroup.MarginLayoutParams mLp = null;

	public BLImageView(Context context) {
		super(context);
		mContext = context;
	}

	public BLImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * Sets the measured size straight from the specs instead of calling super, so the drawable's
	 * own size never affects it. For AT_MOST or UNSPECIFIED the spec size is used as given,
	 * without scaling.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Exact sizes are scaled to the screen; margins are scaled once
		if (widthMode == MeasureSpec.EXACTLY) {
			widthSize = ScreenUtils.pxConvert(mContext, widthSize);
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			heightSize = ScreenUtils.pxConvert(mContext, heightSize);
		}
		setMeasuredDimension(widthSize, heightSize);
		if (mLp == null) {
			// The parent must supply MarginLayoutParams, otherwise this cast throws
			// ClassCastException.
			mLp = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
			mLp.leftMargin = ScreenUtils.pxConvert(mContext, mLp.leftMargin);
			mLp.rightMargin = ScreenUtils.pxConvert(mContext, mLp.rightMargin);
			mLp.topMargin = ScreenUtils.pxConvert(mContext, mLp.topMargin);
			mLp.bottomMargin = ScreenUtils.pxConvert(mContext, mLp.bottomMargin);
			this.setLayoutParams(mLp);
		}
	}
}

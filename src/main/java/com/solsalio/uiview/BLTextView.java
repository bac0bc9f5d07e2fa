/*
 * Text view that, in onMeasure, passes exact measured sizes through ScreenUtils.pxConvert and, on
 * its first pass only, does the same to its four layout margins.
 */
package com.solsalio.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavenor.ScreenUtils;

public class BLTextView extends TextView {
	private Context mContext = null;
	private ViewGroup.MarginLayoutParams mLp = null;

	public BLTextView(Context context) {
		super(context);
		mContext = context;
	}

	public BLTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = widthSize;
		int height = heightSize;
		// Only EXACTLY sizes are converted; other modes keep the spec size unchanged.
		if (widthMode == MeasureSpec.EXACTLY) {
			widthSize = ScreenUtils.pxConvert(mContext, widthSize);
			width = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			heightSize = ScreenUtils.pxConvert(mContext, heightSize);
			height = heightSize;
		}
		setMeasuredDimension(width, height);
		// Logs the sizes after any conversion, on every measure pass.
		Log.i("onMeasure", "widthSize = " + widthSize + " heightSize = "
				+ heightSize);
		// The null check limits the margin conversion to one pass; the cast requires
		// MarginLayoutParams from the parent.
		if (mLp == null) {
			mLp = (ViewGroup.MarginLayoutParams) getLayoutParams();
			mLp.leftMargin = ScreenUtils.pxConvert(mContext, mLp.leftMargin);
			mLp.rightMargin = ScreenUtils.pxConvert(mContext, mLp.rightMargin);
			mLp.topMargin = ScreenUtils.pxConvert(mContext, mLp.topMargin);
			mLp.bottomMargin = ScreenUtils
					.pxConvert(mContext, mLp.bottomMargin);
			setLayoutParams(mLp);
		}
	}
}

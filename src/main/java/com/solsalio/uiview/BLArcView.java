/*
 * Draws an open white arc over the image, and passes exact measured sizes and layout margins
 * through ScreenUtils.pxConvert. Each constructor converts the stroke width once, onDraw reads the
 * current bounds on every frame, and onMeasure rewrites the margins only on its first pass,
 * keeping the params in mLp.
 */
package com.solsalio.uiview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solsalio.R;
import com.quavenor.ScreenUtils;

public class BLArcView extends ImageView {
	private static final String TAG = BLArcView.class.getSimpleName();
	private Context mContext = null;
	private ViewGroup.MarginLayoutParams mLp = null;
	private int DEFAULT_WIDTH = 2;

	public BLArcView(Context context) {
		super(context);
		mContext = context;
		DEFAULT_WIDTH = ScreenUtils.pxConvert(mContext, DEFAULT_WIDTH);
	}

	public BLArcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		DEFAULT_WIDTH = ScreenUtils.pxConvert(mContext, DEFAULT_WIDTH);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setColor(mContext.getResources().getColor(R.color.white));
		paint.setStrokeWidth(DEFAULT_WIDTH);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		// Integer division runs before the float conversion: a 100 px wide view gives px 50 and
		// radius 44.
		float radius = (getRight() - getLeft()) / 2 - 6;
		float px = (getRight() - getLeft()) / 2;
		float py = (getBottom() - getTop()) / 2;
		RectF oval = new RectF(px - radius, py - radius, px + radius, py + radius);
		// Sweeps 240 degrees clockwise from 150 (lower left) over the top to 30 (lower right),
		// leaving a 120 degree gap at the bottom; useCenter false draws no lines to the center.
		canvas.drawArc(oval, 150, 240, false, paint);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = widthSize;
		int height = heightSize;
		// Only EXACTLY sizes are converted; AT_MOST and UNSPECIFIED sizes are kept as the spec
		// gives them.
		if (widthMode == MeasureSpec.EXACTLY) {
			widthSize = ScreenUtils.pxConvert(mContext, widthSize);
			width = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			heightSize = ScreenUtils.pxConvert(mContext, heightSize);
			height = heightSize;
		}
		setMeasuredDimension(width, height);
		// mLp also marks that the margins are done, so a later measure pass never converts already
		// converted values. The cast requires the parent to supply MarginLayoutParams.
		if (mLp == null) {
			mLp = (ViewGroup.MarginLayoutParams) getLayoutParams();
			mLp.leftMargin = ScreenUtils.pxConvert(mContext, mLp.leftMargin);
			mLp.rightMargin = ScreenUtils.pxConvert(mContext, mLp.rightMargin);
			mLp.topMargin = ScreenUtils.pxConvert(mContext, mLp.topMargin);
			mLp.bottomMargin = ScreenUtils.pxConvert(mContext, mLp.bottomMargin);
			setLayoutParams(mLp);
		}
	}

}

/*
 * Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu), which no registry serves:
 * a view that holds a menu behind the content. toggle() slides the content aside to show
 * the menu, or back; the canvas transformers are applied with the open fraction when the
 * menu and the content draw. It slides by toggle() only: no dragging.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private View mMenu;
	private View mContent;
	private int mMode = LEFT;
	private boolean mFadeEnabled;
	private float mFadeDegree;
	private int mBehindOffset;
	private float mBehindScrollScale;
	private CanvasTransformer mBehindTransformer;
	private CanvasTransformer mAboveTransformer;
	private float mPercentOpen;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMenu(View menu) {
		if (mMenu != null)
			removeView(mMenu);
		mMenu = menu;
		addView(menu, 0);
		slide();
	}

	public void setContent(View content) {
		if (mContent != null)
			removeView(mContent);
		mContent = content;
		addView(content);
	}

	public void setMode(int mode) {
		mMode = mode;
	}

	/** Dragging is not stood in for: the menu opens and closes by toggle(). */
	public void setTouchModeAbove(int touchMode) {
	}

	public void setFadeEnabled(boolean enabled) {
		mFadeEnabled = enabled;
	}

	public void setFadeDegree(float degree) {
		mFadeDegree = degree;
	}

	/** How much of the content stays in sight when the menu is open. */
	public void setBehindOffset(int offset) {
		mBehindOffset = offset;
		requestLayout();
	}

	public void setBehindScrollScale(float scale) {
		mBehindScrollScale = scale;
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		mBehindTransformer = transformer;
	}

	public void setAboveCanvasTransformer(CanvasTransformer transformer) {
		mAboveTransformer = transformer;
	}

	/** Opens a closed menu, closes an open one. */
	public void toggle() {
		mPercentOpen = mPercentOpen > 0 ? 0 : 1;
		slide();
	}

	private void slide() {
		if (mMenu == null || mContent == null)
			return;
		int menuWidth = Math.max(0, getWidth() - mBehindOffset) * (mMode == LEFT ? 1 : -1);
		mContent.setTranslationX(mPercentOpen * menuWidth);
		mMenu.setTranslationX((mPercentOpen - 1) * menuWidth * mBehindScrollScale);
		mMenu.setVisibility(mPercentOpen > 0 ? VISIBLE : INVISIBLE);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mMenu != null)
			mMenu.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - mBehindOffset), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		slide();
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		CanvasTransformer transformer = child == mMenu ? mBehindTransformer : child == mContent ? mAboveTransformer : null;
		int save = canvas.save();
		if (transformer != null)
			transformer.transformCanvas(canvas, mPercentOpen);
		boolean more = super.drawChild(canvas, child, drawingTime);
		if (child == mMenu && mFadeEnabled)
			canvas.drawColor(Color.argb((int) (255 * mFadeDegree * (1 - mPercentOpen)), 0, 0, 0));
		canvas.restoreToCount(save);
		return more;
	}
}

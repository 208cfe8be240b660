/*
 * Grid view that draws divider lines over its children after they are drawn and does not respond
 * to touch. It measures itself tall enough for every row, so an enclosing scroller can show all
 * items.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.oblatix.library.view.R;

public class CustomLineGridView extends GridView
{
	public CustomLineGridView(Context context)
	{
		this(context, null);
	}

	public CustomLineGridView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	public Paint localPaint = new Paint();
	public CustomLineGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		localPaint.setStyle(Paint.Style.STROKE);
	}
	public void setStrokeWidth(float width) {
	    // Sets the line thickness used in dispatchDraw.
	    localPaint.setStrokeWidth(width);
	}
	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View firstChild = getChildAt(0);
		// Without a child, or with an unmeasured one, there is no column count, and dividing by a
		// zero width would fail.
		if (firstChild == null || firstChild.getWidth() == 0) {
			return;
		}
		// Assumes cells of equal width; for example, 720px wide with 240px children gives 3
		// columns.
		int columns = getWidth() / firstChild.getWidth();
		int childCount = getChildCount();
		localPaint.setColor(getContext().getResources().getColor(R.color.home_grid_item));
		for (int index = 0; ; index++) {
			if (index >= childCount)
				return;
			View child = getChildAt(index);
			int position = index + 1;
			// 每行最后一个只画底线，其余画右边线和底线
			if (position % columns == 0) {
				int left = child.getLeft();
				int bottom = child.getBottom();
				int right = child.getRight();
				int bottom2 = child.getBottom();
				canvas.drawLine(left, bottom, right, bottom2, localPaint);
			} else {
				int right = child.getRight();
				int top = child.getTop();
				canvas.drawLine(right, top, child.getRight(),
						child.getBottom(), localPaint);
				canvas.drawLine(child.getLeft(),
						child.getBottom(), child.getRight(),
						child.getBottom(), localPaint);
			}
		}
	}

	/**
	 * 设置不滚动
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning false ignores every touch at this level, so the grid itself does not scroll;
		// its children can still receive their own touch events.
		return false;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A very large AT_MOST height lets the grid measure all its rows instead of limiting
		// itself to the available height.
		super.onMeasure(
				widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
	}
}

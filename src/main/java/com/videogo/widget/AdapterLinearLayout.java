/*
 * Vertical LinearLayout that builds every row from a ListAdapter at once and leaves a gap of
 * mDividerHeight pixels, painted in mDividerColor, between visible rows. onMeasure adds the gaps
 * to the height, onLayout pushes rows down to open them, and onDraw paints a bar in each gap. All
 * three skip GONE children, so they must keep counting the same rows.
 */
package com.videogo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.oblatix.library.view.R;

public class AdapterLinearLayout extends LinearLayout {

	public ListAdapter mAdapter;
	public int mDividerColor;
	public int mDividerHeight;
	public Paint mDividerPaint;
	public AdapterLinearLayout(Context context) {
		this(context, null);
	}

	public AdapterLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdapterLinearLayout);
		// Both attributes fall back to nothing: a zero height opens no gap, and a transparent
		// colour paints nothing.
		mDividerHeight = typedArray.getDimensionPixelSize(R.styleable.AdapterLinearLayout_dividerHeight, 0);
		mDividerColor = typedArray.getColor(R.styleable.AdapterLinearLayout_dividerColor, 0x00000000);
		typedArray.recycle();

		mDividerPaint = new Paint();
		mDividerPaint.setColor(mDividerColor);
		// A view group skips onDraw unless told otherwise, and onDraw paints the dividers.
		setWillNotDraw(false);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int itemCount = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View itemView = getChildAt(i);
			if (itemView.getVisibility() == View.GONE) {
				continue;
			}
			// The bar fills the gap that onLayout opened above each visible row except the first.
			if (itemCount > 0) {
				canvas.drawRect(0, itemView.getTop() - mDividerHeight, getMeasuredWidth(), itemView.getTop(), mDividerPaint);
			}
			itemCount++;
		}
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		int itemCount = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View itemView = this.getChildAt(i);
			if (itemView.getVisibility() == View.GONE) {
				continue;
			}
			// The nth visible row, counting from 0, moves down n gaps: with 2px gaps, rows at 0,
			// 50 and 100 end up at 0, 52 and 104.
			int offset = itemCount * mDividerHeight;
			itemView.layout(itemView.getLeft(), itemView.getTop() + offset, itemView.getRight(), itemView.getBottom() + offset);
			itemCount++;
		}
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int visibleItemCount = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View itemView = getChildAt(i);
			if (itemView.getVisibility() == View.GONE) {
				continue;
			}
			visibleItemCount++;
		}

		if (visibleItemCount == 0) {
			this.setMeasuredDimension(this.getMeasuredWidth(), 0);
		} else {
			// One gap between each pair of visible rows: three 50px rows with 2px gaps give 150 +
			// 2*2 = 154.
			int height = getMeasuredHeight() + (visibleItemCount - 1) * mDividerHeight;
			this.setMeasuredDimension(this.getMeasuredWidth(), height);
		}
	}

	public void setAdapter(ListAdapter adapter) {
		this.mAdapter = adapter;
		if (this.mAdapter != null) {
			// Old rows are dropped and one view per item is built with no view to reuse, so every
			// item gets a row; a null adapter leaves the current children in place.
			removeAllViews();
			for (int i = 0; i < this.mAdapter.getCount(); i++) {
				addView(mAdapter.getView(i, null, this));
			}
		}
	}
}

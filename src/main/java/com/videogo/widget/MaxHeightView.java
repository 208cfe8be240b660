/*
 * Caps the height a FrameLayout may take. The attribute constructors read a ratio and an optional
 * dimension from XML, then init folds them into one pixel limit, mMaxHeight, based on the default
 * display height. onMeasure trims the incoming height spec to that limit before the normal
 * FrameLayout measurement runs.
 */
package com.videogo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.oblatix.library.view.R;

/**
 * Description : 用于限制功能View的最大高度
 */
public class MaxHeightView extends FrameLayout {
	/**
	 * MaxHeightView #DEFAULT_MAX_RATIO# 屏幕高度比例最大值
	 */
	public static final float DEFAULT_MAX_RATIO = 0.8F;
	/**
	 * MaxHeightView #DEFAULT_MAX_HEIGHT# 高度最大值
	 */
	public static final float DEFAULT_MAX_HEIGHT = 0.0F;
	/**
	 * Fraction of the display height; it stays 0.8 unless the mhv_HeightRatio attribute is set.
	 */
	public float mMaxRatio = DEFAULT_MAX_RATIO;
	/**
	 * Holds the XML dimension until init runs, then the final limit in pixels; zero or less means
	 * no dimension was given.
	 */
	public float mMaxHeight = DEFAULT_MAX_HEIGHT;

	public MaxHeightView(Context context) {
		super(context);
		init();
	}

	public MaxHeightView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
		init();
	}

	public MaxHeightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context, attrs);
		init();
	}

	@SuppressWarnings("deprecation")
	// getHeight过期
	private int getScreenHeight(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}

	private void init() {
		// Example with a 2000 px display and ratio 0.8: no dimension gives 1600, a 1000 px
		// dimension stays 1000, and a 2400 px one drops to 1600.
		if (mMaxHeight <= DEFAULT_MAX_HEIGHT) {
			mMaxHeight = (this.mMaxRatio * getScreenHeight(this.getContext()));
		} else {
			mMaxHeight = Math.min(mMaxHeight, (this.mMaxRatio * getScreenHeight(this.getContext())));
		}
	}

	private void initAttrs(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);

		int indexCount = a.getIndexCount();
		// Only attributes actually present in the XML are visited, so absent ones keep the field
		// defaults.
		for (int i = 0; i < indexCount; i++) {
			int attr = a.getIndex(i);
			if (attr == R.styleable.MaxHeightView_mhv_HeightRatio) {
				mMaxRatio = a.getFloat(attr, DEFAULT_MAX_RATIO);
			} else if (attr == R.styleable.MaxHeightView_mhv_HeightDimen) {
				mMaxHeight = a.getDimension(attr, DEFAULT_MAX_HEIGHT);
			}
		}

		a.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int height = heightSize;

		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {
			if (height > this.mMaxHeight) {
				height = (int) this.mMaxHeight;
			}
		}
		if (heightMode == MeasureSpec.UNSPECIFIED) {
			if (height > this.mMaxHeight) {
				height = (int) this.mMaxHeight;
			}
		}
		if (heightMode == MeasureSpec.AT_MOST) {
			if (height > this.mMaxHeight) {
				height = (int) this.mMaxHeight;
			}
		}
		// The original mode is kept, so an EXACTLY spec still forces the clamped size while
		// AT_MOST only bounds it.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}

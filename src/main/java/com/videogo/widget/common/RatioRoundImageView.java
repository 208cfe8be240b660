/*
 * Adds ratio-based sizing to the rounded image view by handing measurement to a
 * RatioLayoutDelegate built from the XML attributes. During onMeasure the delegate turns the
 * incoming specs into new ones, and the rounded view's own measure pass then uses those.
 */
package com.videogo.widget.common;

import android.content.Context;
import android.util.AttributeSet;

import com.videogo.widget.ratioview.RatioDatumMode;
import com.videogo.widget.ratioview.RatioLayoutDelegate;
import com.videogo.widget.ratioview.RatioMeasureDelegate;

/**
 * 按照比例布局支持类
 */
public class RatioRoundImageView extends RoundImageView implements RatioMeasureDelegate {

	public RatioLayoutDelegate mRatioLayoutDelegate;

	/**
	 * No delegate is created here, so onMeasure and setRatio behave as in a plain RoundImageView.
	 */
	public RatioRoundImageView(Context context) {
		super(context);
	}

	public RatioRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs);
	}

	public RatioRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs, defStyleAttr);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mRatioLayoutDelegate != null) {
			mRatioLayoutDelegate.onMeasure(widthMeasureSpec, heightMeasureSpec);
			widthMeasureSpec = mRatioLayoutDelegate.getWidthMeasureSpec();
			heightMeasureSpec = mRatioLayoutDelegate.getHeightMeasureSpec();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Lets the delegate set the measured size directly through this view's protected
	 * setMeasuredDimension.
	 */
	@Override
	public void setDelegateMeasuredDimension(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Does nothing when the view was built with the one-argument constructor, since no delegate
	 * exists then.
	 */
	@Override
	public void setRatio(RatioDatumMode ratioDatumMode, float widthRatio, float heightRatio) {
		if (mRatioLayoutDelegate != null) {
			mRatioLayoutDelegate.setRatio(ratioDatumMode, widthRatio, heightRatio);
		}
	}
}

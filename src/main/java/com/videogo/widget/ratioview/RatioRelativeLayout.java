/*
 * Passes a RelativeLayout's measure specs through a RatioLayoutDelegate built from the view's own
 * attributes, so the layout and its children are measured at the ratio-fixed size.
 */
package com.videogo.widget.ratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout kept at a width:height ratio.
 */
public class RatioRelativeLayout extends RelativeLayout implements RatioMeasureDelegate {
    public RatioLayoutDelegate<RatioRelativeLayout> mRatioLayoutDelegate;

    public RatioRelativeLayout(Context context) {
        this(context, null);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The delegate must run first, so that the specs read back on the next line are this
        // pass's adjusted ones.
        mRatioLayoutDelegate.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(mRatioLayoutDelegate.getWidthMeasureSpec(), mRatioLayoutDelegate.getHeightMeasureSpec());
    }

    @Override
    public void setDelegateMeasuredDimension(int widthSize, int heightSize) {
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void setRatio(RatioDatumMode datum, float widthRatio, float heightRatio) {
        // The delegate's setRatio also requests a new layout, so the change shows without a
        // separate call.
        mRatioLayoutDelegate.setRatio(datum, widthRatio, heightRatio);
    }
}

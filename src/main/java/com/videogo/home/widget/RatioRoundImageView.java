/*
 * ImageView sized by a RatioLayoutDelegate: onMeasure swaps the incoming measure specs for the
 * ones the delegate computes, and setRatio forwards new ratios to it. setDelegateMeasuredDimension
 * exposes setMeasuredDimension to the delegate through RatioMeasureDelegate.
 */
package com.videogo.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.videogo.widget.ratioview.RatioDatumMode;
import com.videogo.widget.ratioview.RatioLayoutDelegate;
import com.videogo.widget.ratioview.RatioMeasureDelegate;

@SuppressLint("AppCompatCustomView")
public class RatioRoundImageView extends ImageView implements RatioMeasureDelegate {
    public RatioLayoutDelegate mRatioLayoutDelegate;

    /**
     * Leaves the delegate null, so this instance measures as a plain ImageView and setRatio does
     * nothing.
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
        // The delegate's onMeasure runs first; its getters then hold the adjusted specs that are
        // passed on to ImageView.
        if (mRatioLayoutDelegate != null) {
            mRatioLayoutDelegate.onMeasure(widthMeasureSpec, heightMeasureSpec);
            widthMeasureSpec = mRatioLayoutDelegate.getWidthMeasureSpec();
            heightMeasureSpec = mRatioLayoutDelegate.getHeightMeasureSpec();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void setDelegateMeasuredDimension(int widthSize, int heightSize) {
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void setRatio(RatioDatumMode datum, float x, float y) {
        if (mRatioLayoutDelegate != null) {
            mRatioLayoutDelegate.setRatio(datum, x, y);
        }
    }
}

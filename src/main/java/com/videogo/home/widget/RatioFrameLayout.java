/*
 * FrameLayout that measures through a RatioLayoutDelegate unless the ratio has been switched off.
 * setRatio both forwards the ratio to the delegate and sets ignoreRatio, and onMeasure checks that
 * flag before using the delegate's specs.
 */
package com.videogo.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.widget.ratioview.RatioDatumMode;
import com.videogo.widget.ratioview.RatioLayoutDelegate;
import com.videogo.widget.ratioview.RatioMeasureDelegate;

public class RatioFrameLayout extends FrameLayout implements RatioMeasureDelegate {

    public RatioLayoutDelegate mRatioLayoutDelegate;

    /**
     * 是否忽略比例
     *
     * 如果在使用的布局文件中比例等于0，则忽略比例
     */
    public boolean ignoreRatio = false;

    /**
     * No delegate is made here, so this instance measures as a plain FrameLayout and setRatio only
     * changes ignoreRatio.
     */
    public RatioFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs, defStyleAttr);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the ratio ignored, the original specs go straight to FrameLayout.
        if (mRatioLayoutDelegate != null && !ignoreRatio) {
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
        // Either side at zero switches the ratio off: setRatio(datum, 16, 0) sets ignoreRatio, and
        // a later setRatio(datum, 16, 9) clears it again.
        if (y == 0 || x == 0) {
            ignoreRatio = true;
        } else {
            ignoreRatio = false;
        }

        // The delegate receives the ratio even when one side is zero; only the flag keeps it out
        // of measuring.
        if (mRatioLayoutDelegate != null) {
            mRatioLayoutDelegate.setRatio(datum, x, y);
        }
    }
}

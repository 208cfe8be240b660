/*
 * CardView whose size follows a ratio held by a RatioLayoutDelegate. onMeasure lets the delegate
 * turn the incoming specs into new ones and then measures the card with those, setRatio hands a
 * new ratio to the delegate, and setDelegateMeasuredDimension exposes setMeasuredDimension through
 * the RatioMeasureDelegate interface.
 */
package com.videogo.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.videogo.widget.ratioview.RatioDatumMode;
import com.videogo.widget.ratioview.RatioLayoutDelegate;
import com.videogo.widget.ratioview.RatioMeasureDelegate;

public class RatioCardView extends CardView implements RatioMeasureDelegate {
    public final RatioLayoutDelegate mRatioLayoutDelegate;

    /**
     * Uses the given delegate as it is; with null, both measuring and setRatio fall back to plain
     * CardView behaviour.
     */
    public RatioCardView(@NonNull Context context, RatioLayoutDelegate ratioLayoutDelegate) {
        super(context);
        mRatioLayoutDelegate = ratioLayoutDelegate;
    }

    public RatioCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this,attrs);
    }

    public RatioCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRatioLayoutDelegate = RatioLayoutDelegate.obtain(this,attrs,defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The delegate's onMeasure must run before its spec getters are read, since the getters
        // return the specs it has just worked out.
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

/*
 * A linear layout that tells an optional listener when the height offered to it during measurement
 * changes.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExLinearLayout extends LinearLayout {
    public OnSizeChangeListener mOnSizeChangeListener;
    public int mOldHeight;
    public ExLinearLayout(final Context context) {
        this(context, null);
    }

    public ExLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Reads the height from the measure spec, not the final measured size. The first pass
        // compares against 0, so any nonzero height is reported. The listener gets the new height
        // and then the old one, despite its parameter names, before the children are measured.
        final int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (mOnSizeChangeListener != null) {
            if (newHeight != mOldHeight) {
                mOnSizeChangeListener.onSizeChanged(newHeight, mOldHeight);
            }
        }
        mOldHeight = newHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnSizeChangeListener(final OnSizeChangeListener onSizeChangeListener) {
        mOnSizeChangeListener = onSizeChangeListener;
    }

    public interface OnSizeChangeListener {
        public void onSizeChanged(int w, int h);
    }
}

/*
 * A relative layout that reports changes in the height from its measure spec, and sets its own
 * margins as fractions of its size. The margin getters and setters cast the layout params, so the
 * parent must supply RelativeLayout.LayoutParams.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ExRelativeLayout extends RelativeLayout {
    public OnSizeChangeListener mOnSizeChangeListener;
    public int mOldHeight;
    public int mWidth;
    public int mHeight;
    public ExRelativeLayout(final Context context) {
        this(context, null);
    }

    public ExRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Kept for setLeftMargin and refreshed on every measure.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (mOnSizeChangeListener != null) {
            if (newHeight != mOldHeight) {
                // Called with the new height and then the old one, before the children are
                // measured.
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

    /**
     * Returns the current top margin in pixels.
     */
    public int geTopMargin() {
        final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams();
        return p.topMargin;
    }

    /**
     * topMargin is a fraction of the height, so 0.25 with a height of 400 gives 100 px. The height
     * is cached on the first call where it is nonzero and is not refreshed afterwards.
     */
    public void setTopMargin(final float topMargin) {
        if (mHeight == 0) {
            mHeight = getHeight();
        }
        final LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.topMargin = (int) (topMargin * mHeight);
        setLayoutParams(layoutParams);
    }

    public int getBottomMargin() {
        final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams();
        return p.bottomMargin;
    }

    /**
     * Uses the width from the last measure and falls back to getWidth() if none has been recorded.
     */
    public void setLeftMargin(final float leftMargin) {
        if (mWidth <= 0) {
            mWidth = getWidth();
        }
        final LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.leftMargin = (int) (leftMargin * mWidth);
        setLayoutParams(layoutParams);
    }
    /**
     * Sets a negative bottom margin: 0.25 with a height of 400 gives -100 px.
     */
    public void setBottomMargin(final float bottomMargin) {
        if (mHeight == 0) {
            mHeight = getHeight();
        }
        final LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.bottomMargin = -(int) (bottomMargin * mHeight);
        setLayoutParams(layoutParams);
    }
}

/*
 * Lets a HorizontalScrollView turn horizontal scrolling off. While scroll is false, onMeasure
 * re-measures the first child at exactly the view's own width, so the content fits and there is
 * nothing to scroll.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 可控制关闭水平滚动的 ScrollView
 *
 */

public class DynamicHorizontalScrollView extends HorizontalScrollView {

    public boolean scroll;

    public DynamicHorizontalScrollView(Context context) {
        super(context);
    }

    public DynamicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first child is adjusted, and the height spec is passed through unchanged.
        if (!scroll && getChildCount() > 0) {
            View childView = getChildAt(0);
            childView.measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * requestLayout reruns onMeasure so the new mode takes effect on the next layout pass.
     */
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
        requestLayout();
    }
}

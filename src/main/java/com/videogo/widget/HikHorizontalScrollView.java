/*
 * Horizontal scroll view that reports each scroll change to a listener as reaching the left end,
 * reaching the right end, or scrolling in between.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class HikHorizontalScrollView extends HorizontalScrollView {

    public OnScrollListener1 onScrollListener;

    public interface OnScrollListener1 {
        public void onLeft();

        public void onRight();

        public void onScroll();
    }

    public void setOnScrollListener(OnScrollListener1 onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Treats the last child as the content. There must be a child before
        // any scroll, or this throws.
        View common_view = getChildAt(getChildCount() - 1);
        // Example: a content right edge of 1000, a view width of 400 and a scrollX of 600 give
        // rightdistance 0 and an onRight call; content that exactly fills the view gives both
        // distances 0, and onLeft wins because it is checked first.
        int leftdistance = common_view.getLeft() - getScrollX();
        int rightdistance = common_view.getRight() - (getWidth() + getScrollX());
        if (onScrollListener == null) {
            // No listener set; nothing to report.
        } else if (leftdistance == 0) {
            onScrollListener.onLeft();
        } else if (rightdistance == 0) {
            onScrollListener.onRight();
        } else {
            onScrollListener.onScroll();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public HikHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HikHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HikHorizontalScrollView(Context context) {
        this(context, null);
    }

}

/*
 * A GridView that measures to the full height of all its cells and does not react to touch, so it
 * can sit inside a scrolling parent. Every constructor chains to the three-argument one, which
 * hides the scroll bars.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class UnscrollableGridView extends GridView {

    public UnscrollableGridView(Context context) {
        // Chains through the other constructors, so every creation path disables the scroll bars.
        this(context, null);
    }

    public UnscrollableGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnscrollableGridView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure at full height so every item is laid out
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // MAX_VALUE >> 2 fits the size bits of a MeasureSpec. AT_MOST lets the grid report the
        // height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false declines every touch event. The grid's own scrolling and touch handling
        // never run, and the event goes back to the parent.
        return false;

    }
}

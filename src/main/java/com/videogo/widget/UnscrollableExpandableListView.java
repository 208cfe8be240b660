/*
 * An ExpandableListView that measures itself to the full height of its rows, so a parent that
 * scrolls can show every row at once. Scroll bars are hidden only when the three-argument
 * constructor is used.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class UnscrollableExpandableListView extends ExpandableListView {


    public UnscrollableExpandableListView(Context context) {
        super(context);
    }

    public UnscrollableExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnscrollableExpandableListView(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);

        // Only this constructor turns the scroll bars off.
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure at full height so every item is laid out
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // The size is Integer.MAX_VALUE >> 2 because a MeasureSpec stores its mode in the top two
        // bits. With AT_MOST, the list reports the summed height of its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}

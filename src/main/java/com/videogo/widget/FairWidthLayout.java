/*
 * A ViewGroup that splits its measured width into equal columns, one for each child that is not
 * GONE, and centers each child horizontally in its column. onMeasure offers each child at most the
 * column width, and the view's height is the tallest child plus the vertical padding. onLayout
 * places children against the top padding and does not center them vertically.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义均分宽度布局，可见子View平分宽度
 */
public class FairWidthLayout extends ViewGroup{
    public FairWidthLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b){
        List<View> visibleChilds = new ArrayList<View>();
        int visibleNum = 0;
        for (int i = 0; i < getChildCount(); i++){
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE){
                visibleNum++;
                visibleChilds.add(child);
            }
        }
        if (visibleNum == 0){
            return;
        }
        // Example: width 300 with three visible children gives 100 px columns; a child 60 px wide
        // is placed from 20+100i to 80+100i.
        int step = getMeasuredWidth() / visibleNum;
        for (int i = 0; i < visibleChilds.size(); i++){
            View child = visibleChilds.get(i);
            int width = child.getMeasuredWidth();
            child.layout((step - width) / 2 + step * i, getPaddingTop(), (width + step) / 2 + step * i, child.getMeasuredHeight()
                    + getPaddingTop());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childwidth;
        int maxheight = 0;
        int visibleNum = 0;
        for (int i = 0; i < getChildCount(); i++){
            if (getChildAt(i).getVisibility() != View.GONE){
                visibleNum++;
            }
        }
        // The column width is based on the full measure-spec width, and horizontal padding is not
        // subtracted.
        childwidth = visibleNum == 0 ? 0 : width / visibleNum;
        for (int i = 0; i < getChildCount(); i++){
            if (getChildAt(i).getVisibility() == View.GONE){
                continue;
            }
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(childwidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            if (getChildAt(i).getMeasuredHeight() > maxheight){
                maxheight = getChildAt(i).getMeasuredHeight();
            }
        }
        // Width is taken directly from the spec whatever its mode, so a wrap_content parent
        // receives its full offered width.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxheight + getPaddingTop() + getPaddingBottom());
    }
}

/*
 * Lays out its visible children in a three-column grid of equal cells. onMeasure derives the cell
 * width from the available width and the cell height from the children, storing both in fields.
 * onLayout then uses those fields to place the children row by row. GONE children take no cell.
 */
package com.videogo.ysmp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MenuContainer extends ViewGroup {

    public int childWidth;
    public int childHeight;

    public MenuContainer(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            // index counts only visible children. For example, the fifth visible child (index 4)
            // goes to column 1, row 1.
            int m = index % 3;
            int left = getPaddingLeft() + m * childWidth;
            int n = index / 3;
            int top = getPaddingTop() + n * childHeight;
            view.layout(left, top, left + childWidth, top + childHeight);
            index++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The cell width is a third of the width minus padding, rounded down; 1080 px with no
        // padding gives 360. The width comes from the spec size whatever the mode.
        childWidth = (width - getPaddingLeft() - getPaddingRight()) / 3;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            count++;
            int cSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int hSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(cSpec, hSpec);
            // Each visible child overwrites childHeight, so the last one's measured height sizes
            // every cell.
            childHeight = view.getMeasuredHeight();
        }
        // Rows round up: 7 children give 6/3+1 = 3. With no visible children, (-1)/3 truncates to
        // 0, giving one row of the previous childHeight.
        int row = (count - 1) / 3 + 1;
        int maxHeight = row * childHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, maxHeight);
    }

    public MenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MenuContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}

/*
 * Lays out exactly two children in a column: a header measured up to the full height, and below it
 * a body sized exactly to the layout height minus minHeaderHeight. When the header is taller than
 * minHeaderHeight, the body's bottom lies past the layout's own bottom.
 */
package com.videogo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatix.library.view.R;

public class HeaderScrollLayout extends ViewGroup {

    /**
     * 顶部伸展最小高度
     */
    public int minHeaderHeight;

    public HeaderScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderScrollLayout);
        // The minimum comes from the minHeaderHeight attribute and defaults to 44 dp converted to
        // pixels.
        minHeaderHeight = (int) typedArray.getDimension(R.styleable.HeaderScrollLayout_minHeaderHeight, Utils.dp2px(context, 44));
        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            // With any other number of children nothing is laid out, and onMeasure measures none
            // of them.
            if(getChildCount() ==2){
                int topHeight = getChildAt(0).getMeasuredHeight();
                // 顶部页面
                getChildAt(0).layout(0, 0, r - l, topHeight);
                // 尾部页面
                getChildAt(1).layout(0, topHeight, r - l, topHeight + getMeasuredHeight() - minHeaderHeight);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize=View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize=View.MeasureSpec.getSize(heightMeasureSpec);
        // 顶部View高度最多为布局高度
        // 尾部页面高度不能大于屏幕减去minHeaderHeight
        if(getChildCount() ==2){
            getChildAt(0).measure(View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.AT_MOST));
            getChildAt(1).measure(View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(heightSize - minHeaderHeight, View.MeasureSpec.EXACTLY));
        }
        // The layout always takes the sizes given by the specs, whatever the children need.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }
}

/*
 * A ViewPager that, unless its height is fixed, sizes itself to the natural height of the page
 * currently shown. It measures every child with an unconstrained height, remembers the height of
 * the child its WrapChildPagerAdapter reports as primary, and then measures itself with exactly
 * that height. The adapter records the primary view in setPrimaryItem. With any other adapter, or
 * before a primary view is known, the normal ViewPager measuring applies.
 */
package com.videogo.playbackcomponent.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(@NonNull Context context) {
        super(context);
    }

    public WrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    private View getCurView(){
        PagerAdapter adapter = getAdapter();
        if(adapter instanceof WrapChildPagerAdapter){
            return ((WrapChildPagerAdapter) adapter).getCurView();
        }
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //判断是否直接使用原有布局的高宽逻辑
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // A fixed height is kept unchanged, so there is no need to measure the children here.
        if(mode == MeasureSpec.EXACTLY){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int child_width_measure_spec;
        int child_height_measure_spec;
        boolean need_re_measure_by_cur_child_view = false;
        int temp_height = 0;
        View curView = getCurView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child_width_measure_spec = widthMeasureSpec;
            // Height is left UNSPECIFIED so each page reports its full content height, while the
            // width follows the pager's own spec.
            child_height_measure_spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(child_width_measure_spec, child_height_measure_spec);
            int h = child.getMeasuredHeight();
            if(child == curView){
                //export new exact MeasureSpec by less height of cur child_View
                need_re_measure_by_cur_child_view = true;
                temp_height = h;
            }
        }
        int re_measure_height_spec = heightMeasureSpec;
        // A zero height, or no matching current page, falls back to the incoming spec. For
        // example, with AT_MOST 1000 and a current page of 640, the pager is measured with EXACTLY
        // 640.
        if(need_re_measure_by_cur_child_view && temp_height != 0){
            re_measure_height_spec = MeasureSpec.makeMeasureSpec(temp_height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, re_measure_height_spec);
    }

    public static abstract class WrapChildPagerAdapter extends PagerAdapter {
        public View mCurView;

        public View getCurView() {
            return mCurView;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The cast requires instantiateItem to return the page View itself, otherwise it
            // throws ClassCastException.
            mCurView = (View) object;
        }
    }
}

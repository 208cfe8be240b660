/*
 * A GridLayoutManager that lays out exactly like its superclass, except that an
 * IndexOutOfBoundsException thrown while laying out children is logged instead of crashing the
 * app. HomePageDeviceSortHelper casts the RecyclerView's layout manager to this type, so it must
 * be the one installed.
 */
package com.videogo.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.util.LogUtil;

/**
 * 解决偶尔出现的布局异常,
 * Inconsistency detected. Invalid view holder adapter positionViewHolder
 */
public class HomePageGridLayoutManager extends GridLayoutManager {

    public HomePageGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public HomePageGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public HomePageGridLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * On that exception the pass stops where the superclass threw, and only the message is logged.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.d("HomePageGridLayoutManager : IndexOutOfBoundsException", e.getMessage());
        }
    }
}

/*
 * A RecyclerView that tells a listener when its size changes and scrolls to an item in one of two
 * ways. The first is a direct jump. The second is a smooth scroll that snaps the item to the top
 * and then applies a pixel offset once scrolling stops. initSmoothScrollListener must run first
 * for the smooth path to be taken. The layout manager must be a LinearLayoutManager, because both
 * scroll paths cast to it.
 */
package com.videogo.playbackcomponent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.util.LogUtil;

@SuppressLint("ClickableViewAccessibility")
public class YsZoomRecyclerView extends RecyclerView {
    public final static String TAG = "YsZoomRecyclerView";
    public Context mContext = null;

    public YsFinger mFirstFinger = null;
    public YsFinger mSecondFinger = null;
    public boolean mFingerTouchMode = false;
    public float mScale = 1.0f;
    public float mTempScale = 1.0f;

    /**
     * Stays null until initSmoothScrollListener runs; while null, smoothScrollWithOffset always
     * jumps directly.
     */
    public LinearSmoothScroller mSmoothScroller = null;
    /**
     * Pixel offset still to apply after the current smooth scroll settles; 0 means nothing is
     * pending.
     */
    public int mScrollOffset = 0;
    /**
     * Adapter position the pending offset belongs to.
     */
    public int mScrollPosition = -1;
    public YsZoomRecycleViewListener mYsZoomRecycleViewListener = null;

    public interface YsZoomRecycleViewListener {
        void heightChanged();
        void zoomScale(float scale);
    }

    public YsZoomRecyclerView(Context context) {
        super(context);
        mContext = context;
    }

    public YsZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public YsZoomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private void resetFinger() {
        mFirstFinger = null;
        mSecondFinger = null;
    }

    /**
     * Builds the snapping scroller and the idle listener that completes smoothScrollWithOffset, so
     * it must run before animated scrolls are requested.
     */
    public void initSmoothScrollListener() {
        mSmoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            public int getVerticalSnapPreference() {
                // Aligns the target item's top with the list's top, so the offset applied
                // afterwards is measured from a known position.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // once the smooth scroll settles, apply the pending offset
                if (mScrollOffset != 0 && newState == SCROLL_STATE_IDLE) {
                    ((LinearLayoutManager)getLayoutManager()).scrollToPositionWithOffset(mScrollPosition, mScrollOffset);
                    // Cleared so that later idle events, such as after a user fling, do not jump
                    // the list again.
                    mScrollOffset = 0;
                }
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no listener set, neither the log nor the callback happens.
        if (mYsZoomRecycleViewListener != null) {
            LogUtil.debugLog(TAG, "size changed. oldh " + oldh + ", h " + h);
            mYsZoomRecycleViewListener.heightChanged();
        }
    }

    public void setYsZoomRecycleViewListener(YsZoomRecycleViewListener listener) {
        mYsZoomRecycleViewListener = listener;
    }

    /**
     * If needScroll is false or no scroller exists, the method jumps straight to the position and
     * offset with no animation.
     */
    public void smoothScrollWithOffset(int position, int offset, boolean needScroll) {
        if (needScroll && mSmoothScroller != null) {
            mScrollPosition = position;
            mScrollOffset = offset;
            LogUtil.debugLog(TAG, "smoothScrollWithOffset with scroll. position " + position + ", offset " + offset);
            mSmoothScroller.setTargetPosition(position);
            getLayoutManager().startSmoothScroll(mSmoothScroller);

        } else {
            ((LinearLayoutManager)getLayoutManager()).scrollToPositionWithOffset(position, offset);
        }
    }
}

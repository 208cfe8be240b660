/*
 * Horizontal pull-to-refresh container that wraps a RecyclerView. A pull from the start is allowed
 * only when adapter position 0 is the first attached child and is not cut off on the left. A pull
 * from the end is allowed only when the last item is attached and ends within the right edge. An
 * adapter that is missing or has no items counts as ready both ways. The created RecyclerView
 * passes each over-scroll on to OverscrollHelper.
 */
package com.videogo.playbackcomponent.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.OverscrollHelper;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;

public class PullToReshHorizontalRecycleView extends PullToRefreshBase<RecyclerView> {


    public PullToReshHorizontalRecycleView(Context context) {
        super(context);
        // Each constructor enables scrolling while a refresh is running.
        setScrollingWhileRefreshingEnabled(true);
    }

    public PullToReshHorizontalRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollingWhileRefreshingEnabled(true);
    }

    public PullToReshHorizontalRecycleView(Context context, IPullToRefresh.Mode mode) {
        super(context, mode);
        setScrollingWhileRefreshingEnabled(true);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.HORIZONTAL;
    }

    public int getFirstVisiblePosition() {
        View firstVisibleChild = this.getRefreshableView().getChildAt(0);
        // Returns the adapter position of child index 0, or -1 when no child is attached.
        return firstVisibleChild != null?this.getRefreshableView().getChildPosition(firstVisibleChild):-1;
    }

    @Override
    public boolean isReadyForPullEnd() {
        return this.isLastItemVisible();
    }

    @Override
    public boolean isReadyForPullStart() {
        return this.isFirstItemVisible();
    }

    @Override
    public final RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        Object recyclerView;
        // On API level 9 and above the subclass that reports over-scroll is used.
        if (Build.VERSION.SDK_INT >= 9) {
            recyclerView = new InternalRecyclerViewSDK9(context, attrs);
        } else {
            recyclerView = new RecyclerView(context, attrs);
        }

        return (RecyclerView)recyclerView;
    }

    private boolean isFirstItemVisible() {
        RecyclerView.Adapter adapter = this.getRefreshableView().getAdapter();
        if (null != adapter && adapter.getItemCount() != 0) {
            View firstVisibleChild = this.getRefreshableView().getChildAt(0);
            // Ready only when position 0 is the first attached child and its left edge is not left
            // of the list's left edge.
            return firstVisibleChild != null && this.getFirstVisiblePosition() == 0?firstVisibleChild.getLeft() >= this.getRefreshableView().getLeft():false;
        } else {
            // With no adapter or no items, a pull from the start is always allowed.
            return true;
        }
    }

    private boolean isLastItemVisible() {
        RecyclerView.Adapter adapter = this.getRefreshableView().getAdapter();
        if (null != adapter && adapter.getItemCount() != 0) {
            int lastItemPosition = adapter.getItemCount() - 1;
            int firstVisiblePosition = this.getFirstVisiblePosition();
            // E.g. first visible 5 with 4 children gives 8. With 9 items that is the last one, and
            // child index 3 must end within the list's right edge.
            int lastVisiblePosition = firstVisiblePosition + this.getRefreshableView().getLayoutManager().getChildCount() - 1;
            if (lastVisiblePosition == lastItemPosition) {
                // The child index is the position minus the first visible position.
                View lastVisibleChild = this.getRefreshableView().getChildAt(lastVisiblePosition - firstVisiblePosition);
                if (lastVisibleChild != null) {
                    return lastVisibleChild.getRight() <= this.getRefreshableView().getRight();
                }
            }

            // Returns false when the last item is not attached or extends past the list's right
            // edge.
            return false;
        } else {
            return true;
        }
    }

    public int getHeaderHeight()
    {
        // Returns the header layout's content size measured along the horizontal direction.
        return getHeaderLayout().getContentSize(
                getPullToRefreshScrollDirection());
    }

    /**
     * Non-static inner class, so it can pass the outer container to OverscrollHelper.
     */
    @TargetApi(9)
    public final class InternalRecyclerViewSDK9 extends RecyclerView {
        public InternalRecyclerViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // The RecyclerView's own result is computed first and returned unchanged; the helper
            // gets the outer view and the x and y values in delta and scroll pairs.
            boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            OverscrollHelper.overScrollBy(PullToReshHorizontalRecycleView.this, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
            return returnValue;
        }
    }
}

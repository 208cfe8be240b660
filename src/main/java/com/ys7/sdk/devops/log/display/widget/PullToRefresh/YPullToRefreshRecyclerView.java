/*
 * Adapts the generic pull-to-refresh container to a RecyclerView. It builds an inner RecyclerView
 * that passes over-scroll events to OverscrollHelper, and it reports the pull axis from the layout
 * manager's orientation. It also decides whether a pull may start at either end by checking the
 * children at the edges. isReadyForPullStart and isReadyForPullEnd are the hooks for the base
 * class, and they delegate to isScrolledToTop and isScrolledToBottom. Those two depend on the
 * adapter's item count and on getFirstVisiblePosition.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class YPullToRefreshRecyclerView extends YPullToRefreshBase<RecyclerView> {
    public YPullToRefreshRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Each of the three constructors makes this same call, so views built from XML, in code,
        // or with an explicit mode are configured alike.
        setScrollingWhileRefreshingEnabled(true);
    }

    public YPullToRefreshRecyclerView(final Context context) {
        super(context);

        setScrollingWhileRefreshingEnabled(true);
    }

    public YPullToRefreshRecyclerView(final Context context, final IYPullToRefresh.Mode mode) {
        super(context, mode);

        setScrollingWhileRefreshingEnabled(true);
    }

    @Override
    public final RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // The inner subclass is what links RecyclerView over-scroll to this container; a plain
        // RecyclerView here would leave OverscrollHelper uninformed.
        return new InternalRecyclerViewSDK9(context, attrs);
    }

    public int getFirstVisiblePosition() {
        RecyclerView refreshableView = getRefreshableView();
        // Stays -1 when the RecyclerView has no laid-out children, for example before the first
        // layout or with an empty adapter.
        int result = -1;
        final View firstVisibleChild = refreshableView.getChildAt(0);
        if (firstVisibleChild != null) {
            result = refreshableView.getChildPosition(firstVisibleChild);
        }
        return result;
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        RecyclerView refreshableView = getRefreshableView();
        if (refreshableView == null) {
            return Orientation.VERTICAL;
        }
        RecyclerView.LayoutManager layoutManager = refreshableView.getLayoutManager();
        // GridLayoutManager is a subclass of LinearLayoutManager, so it would also match the next
        // branch; any other layout manager, or none, falls through to VERTICAL.
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL ? Orientation.HORIZONTAL : Orientation.VERTICAL;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL ? Orientation.HORIZONTAL : Orientation.VERTICAL;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL ? Orientation.HORIZONTAL : Orientation.VERTICAL;
        }
        return Orientation.VERTICAL;
    }

    @Override
    public boolean isReadyForPullEnd() {
        return isScrolledToBottom();
    }

    @Override
    public boolean isReadyForPullStart() {
        return isScrolledToTop();
    }

    public final boolean isScrolledToTop() {
        RecyclerView refreshableView = getRefreshableView();
        RecyclerView.Adapter adapter = refreshableView.getAdapter();
        // A null or empty adapter counts as being at the top, so a pull from the start is allowed
        // whenever there is nothing to show.
        if (null != adapter && adapter.getItemCount() != 0) {
            final View firstVisibleChild = refreshableView.getChildAt(0);
            if (firstVisibleChild != null && getFirstVisiblePosition() == 0) {
                // Position 0 must be the first child, and its top must not lie above the
                // RecyclerView's top; once the first item is partly scrolled off, this is false.
                return firstVisibleChild.getTop() >= refreshableView.getTop();
            }
        } else {
            return true;
        }
        return false;
    }

    public final boolean isScrolledToBottom() {
        RecyclerView refreshableView = getRefreshableView();
        RecyclerView.Adapter adapter = refreshableView.getAdapter();
        if (null != adapter && adapter.getItemCount() != 0) {
            int lastItemPosition = adapter.getItemCount() - 1;
            int firstVisiblePosition = getFirstVisiblePosition();
            // Derives the last visible adapter position from the child count: 20 items, first
            // visible 15 and 5 children give 15+5-1=19, which equals the last item position 19.
            int lastVisiblePosition = firstVisiblePosition + refreshableView.getLayoutManager().getChildCount() - 1;
            if (lastVisiblePosition != lastItemPosition) {
                return false;
            } else {
                // The last child is fetched by child index, here 19-15=4, and the end counts as
                // reached only if that child's bottom does not pass the RecyclerView's bottom.
                final View childAt = refreshableView.getChildAt(lastVisiblePosition - firstVisiblePosition);
                if (childAt != null) {
                    return childAt.getBottom() <= refreshableView.getBottom();
                }
            }
        } else {
            return true;
        }
        return false;
    }

    @TargetApi(9)
    public final class InternalRecyclerViewSDK9 extends RecyclerView {

        public InternalRecyclerViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                       int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // Runs the RecyclerView implementation first and returns its result unchanged, so the
            // helper only observes the deltas; the helper takes deltaX and scrollX before deltaY
            // and scrollY, an argument order unlike overScrollBy.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

            OverscrollHelper.overScrollBy(YPullToRefreshRecyclerView.this, deltaX, scrollX, deltaY, scrollY,
                    isTouchEvent);
            return returnValue;
        }
    }


}

/*
 * Supplies a vertical PinnedSectionListView as the refreshable view of the pull-to-refresh base.
 * The inner list gets the id android.R.id.list and reports each over-scroll call to
 * OverscrollHelper along with this wrapper. Its setEmptyView is sent to the outer view, while
 * setEmptyViewInternal reaches the list's own empty-view handling.
 */
package com.videogo.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.videogo.widget.PinnedSectionListView;

/**
 * Pull-to-refresh PinnedSectionListView (lists with pinned section headers).
 */
public class PullToRefreshPinnedSectionListView extends PullToRefreshAdapterViewBase<PinnedSectionListView> {

    public PullToRefreshPinnedSectionListView(Context context) {
        super(context);
    }

    public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshPinnedSectionListView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    public PinnedSectionListView createRefreshableView(Context context, AttributeSet attrs) {
        PinnedSectionListView lv = new InternalListView(context, attrs);
        // The list gets the platform list id, so it can be found under android.R.id.list.
        lv.setId(android.R.id.list);
        return lv;
    }

    public class InternalListView extends PinnedSectionListView implements EmptyViewMethodAccessor {

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // An IndexOutOfBoundsException thrown while drawing children is printed rather than
            // passed up from the draw pass.
            try {
                super.dispatchDraw(canvas);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                       int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            boolean result = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);
            // The list's own over-scroll result is returned unchanged after the helper has seen
            // the same deltas and scroll positions.
            OverscrollHelper.overScrollBy(PullToRefreshPinnedSectionListView.this, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
            return result;
        }

        @Override
        public void setEmptyView(View emptyView) {
            // Empty views set on the inner list are handed to the outer view instead.
            PullToRefreshPinnedSectionListView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            // Goes straight to PinnedSectionListView's own setEmptyView, bypassing the redirect
            // above.
            super.setEmptyView(emptyView);
        }
    }
}

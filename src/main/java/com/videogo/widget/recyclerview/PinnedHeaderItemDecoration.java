/*
 * Draws a copy of the nearest header row at or above the first visible row over a RecyclerView,
 * when its adapter implements PinnedHeaderAdapter. onDrawOver finds that header and the next
 * visible one. getHeaderView keeps a single view holder of its own and rebinds and re-lays it out
 * only when the position or view type changes. The data observer clears the cached position on any
 * adapter change. As the next header's top comes within the pinned copy's height, the copy is
 * shifted up by the overlap.
 */
package com.videogo.widget.recyclerview;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the section at the top of a RecyclerView drawn over the list; the next
 * section's header pushes it up.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface PinnedHeaderAdapter {
        boolean isPinnedViewType(int viewType);
    }

    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedPosition = -1;
    private RecyclerView.Adapter mObservedAdapter;
    /**
     * Every notification resets only the cached position, so the next draw rebinds the existing
     * holder instead of creating a new one.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mPinnedPosition = -1;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mPinnedPosition = -1;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mPinnedPosition = -1;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mPinnedPosition = -1;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mPinnedPosition = -1;
        }
    };

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter pinnedAdapter = (PinnedHeaderAdapter) adapter;
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = -1;
        // Walks back from the first visible row to the nearest row whose view type is pinned; if
        // there is none, nothing is drawn.
        for (int p = firstPosition; p >= 0; p--) {
            if (pinnedAdapter.isPinnedViewType(adapter.getItemViewType(p))) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition < 0) {
            return;
        }
        View header = getHeaderView(parent, adapter, headerPosition);
        int offset = 0;
        // Child 0 is skipped because it is either the pinned header itself or not a header, since
        // the search above started at its position.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && pinnedAdapter.isPinnedViewType(adapter.getItemViewType(position))) {
                if (child.getTop() < header.getHeight()) {
                    // Example: a 48-pixel header and a next header whose top is at 30 give an
                    // offset of -18, so the copy slides up as the next header arrives.
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        int save = c.save();
        c.translate(parent.getPaddingLeft(), offset);
        header.draw(c);
        c.restoreToCount(save);
    }

    @SuppressWarnings("unchecked")
    private View getHeaderView(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        // A different adapter gets the observer moved to it, and the holder made by the previous
        // adapter is dropped.
        if (mObservedAdapter != adapter) {
            if (mObservedAdapter != null) {
                mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
            }
            adapter.registerAdapterDataObserver(mDataObserver);
            mObservedAdapter = adapter;
            mPinnedHolder = null;
        }
        int viewType = adapter.getItemViewType(position);
        if (mPinnedHolder == null || mPinnedHolder.getItemViewType() != viewType) {
            mPinnedHolder = adapter.createViewHolder(parent, viewType);
            mPinnedPosition = -1;
        }
        if (mPinnedPosition != position) {
            adapter.bindViewHolder(mPinnedHolder, position);
            mPinnedPosition = position;
            View view = mPinnedHolder.itemView;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // A positive fixed layout height is used exactly; wrap_content, match_parent or
            // missing params let the header take its own height.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            // The header view is laid out at 0,0 because it is not added to the RecyclerView;
            // onDrawOver places it with a canvas translation.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return mPinnedHolder.itemView;
    }
}

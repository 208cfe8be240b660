/*
 * Gives PullToRefreshBase a vertical RecyclerView as its refreshable view and tells it when a pull
 * may begin at either end. A pull may start at the top once the list cannot scroll further up, and
 * at the bottom once it cannot scroll further down. With no adapter, or an adapter with no items,
 * both ends are ready.
 */
package com.videogo.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh vertical RecyclerView: ready to pull when it can't scroll further that way.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    public RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // The linear layout manager is set here, so the list can lay out rows without the caller
        // supplying one.
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setId(android.R.id.list);
        return recyclerView;
    }

    @Override
    public boolean isReadyForPullStart() {
        RecyclerView.Adapter<?> adapter = mRefreshableView.getAdapter();
        // canScrollVertically(-1) checks upward scrolling, so a list already showing its first row
        // is ready to be pulled down.
        return adapter == null || adapter.getItemCount() == 0 || !mRefreshableView.canScrollVertically(-1);
    }

    @Override
    public boolean isReadyForPullEnd() {
        RecyclerView.Adapter<?> adapter = mRefreshableView.getAdapter();
        return adapter == null || adapter.getItemCount() == 0 || !mRefreshableView.canScrollVertically(1);
    }
}

/*
 * Scroll listener that calls onLoadMore when the last item of a LinearLayoutManager list becomes
 * fully visible; other layout managers are ignored.
 */
package com.videogo.home.intelligent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 加载更多
 */

public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    public int lastItemCount;
    public int lastPosition;
    public int itemCount;
    public LinearLayoutManager layoutManager;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            itemCount = layoutManager.getItemCount();
            lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // Fires once per item count: with 20 items and position 19 fully visible it calls
            // onLoadMore and stores 20, so later scrolls at the end do nothing until the count
            // changes, for example to 40. On an empty list lastItemCount and itemCount are both 0,
            // so it never fires.
            if (lastItemCount != itemCount && lastPosition == itemCount - 1) {
                lastItemCount = itemCount;
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();

}

package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.view.View;

/**
 * A view that wraps a scrollable view T and refreshes when it is pulled past its start (header)
 * or its end (footer).
 */
public interface IYPullToRefresh<T extends View> {

    enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        public boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    interface OnRefreshListener<V extends View> {
        /**
         * @param headerOrFooter true for a pull from the start (header), false from the end
         */
        void onRefresh(YPullToRefreshBase<V> refreshView, boolean headerOrFooter);
    }

    T getRefreshableView();

    void setMode(Mode mode);

    Mode getMode();

    void setOnRefreshListener(OnRefreshListener<T> listener);

    boolean isRefreshing();

    void setRefreshing();

    void onRefreshComplete();

    void setScrollingWhileRefreshingEnabled(boolean enabled);
}

package com.videogo.widget.pulltorefresh;

import android.view.View;

/**
 * A view that can be pulled at its start (header) and/or end (footer) to ask for a refresh.
 */
public interface IPullToRefresh<T extends View> {

    /**
     * Which ends can be pulled.
     */
    enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH,
        /**
         * Not pulled by the user; only setRefreshing shows the header.
         */
        MANUAL_REFRESH_ONLY;

        static Mode mapIntToValue(int value) {
            for (Mode mode : values()) {
                if (mode.ordinal() == value) {
                    return mode;
                }
            }
            return PULL_FROM_START;
        }

        public boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    enum State {
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING,
        MANUAL_REFRESHING
    }

    /**
     * headerOrFooter: true when the refresh was asked at the start (header), false at the end.
     */
    interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView, boolean headerOrFooter);
    }

    Mode getMode();

    void setMode(Mode mode);

    Mode getCurrentMode();

    State getState();

    T getRefreshableView();

    boolean isRefreshing();

    void setRefreshing();

    void setRefreshing(boolean doScroll);

    void onRefreshComplete();

    void setOnRefreshListener(OnRefreshListener<T> listener);

    LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd);
}

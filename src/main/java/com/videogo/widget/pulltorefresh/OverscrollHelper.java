/*
 * Turns a fling's overscroll into a brief offset of the pull-to-refresh view, which then scrolls
 * back to rest.
 */
package com.videogo.widget.pulltorefresh;

import android.view.View;

/**
 * Turns a fling's over-scroll of the refreshable view into a short bounce of the loading layout.
 */
public final class OverscrollHelper {
    private OverscrollHelper() {
    }

    public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                                    boolean isTouchEvent) {
        final int delta;
        final int scroll;
        if (view.getPullToRefreshScrollDirection() == PullToRefreshBase.Orientation.HORIZONTAL) {
            delta = deltaX;
            scroll = scrollX;
        } else {
            delta = deltaY;
            scroll = scrollY;
        }
        // Only flings count; touch-driven or zero deltas, a running refresh, or overscroll turned
        // off on either view leave it alone.
        if (isTouchEvent || delta == 0 || !view.isPullToRefreshOverScrollEnabled() || view.isRefreshing()
                || view.getRefreshableView().getOverScrollMode() == View.OVER_SCROLL_NEVER) {
            return;
        }
        IPullToRefresh.Mode mode = view.getMode();
        // Landing before position 0 means the start end; the bounce happens only where that end's
        // loading layout is shown.
        boolean start = scroll + delta < 0;
        if ((start && !mode.showHeaderLoadingLayout()) || (!start && !mode.showFooterLoadingLayout())) {
            return;
        }
        // The offset is clamped to a quarter of the maximum pull.
        int max = view.getMaximumPullScroll() / 4;
        int value = Math.max(-max, Math.min(max, delta));
        view.setHeaderScroll(value);
        view.smoothScrollTo(0);
    }
}

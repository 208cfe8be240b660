package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

/**
 * Called from the refreshable view's overScrollBy. A fling that runs past the start or end of
 * the list while no refresh runs shows the header or footer's pull state until the view settles.
 */
public final class OverscrollHelper {

    private OverscrollHelper() {
    }

    public static void overScrollBy(YPullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                                    boolean isTouchEvent) {
        if (isTouchEvent || view.isRefreshing()) {
            return;
        }
        int delta = view.getPullToRefreshScrollDirection() == YPullToRefreshBase.Orientation.HORIZONTAL ? deltaX : deltaY;
        if (delta < 0 && view.getMode().permitsPullFromStart() && view.isReadyForPullStart()) {
            view.showOverscroll(true);
        } else if (delta > 0 && view.getMode().permitsPullFromEnd() && view.isReadyForPullEnd()) {
            view.showOverscroll(false);
        }
    }
}

package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The header or footer of a pull-to-refresh view: it shows how far it is pulled, that a release
 * would refresh, and that a refresh runs.
 */
public abstract class YLoadingLayout extends FrameLayout {

    public YLoadingLayout(Context context) {
        super(context);
    }

    /** Pulled, not yet far enough to refresh. */
    public abstract void pullToRefresh();

    /** Pulled far enough: a release refreshes. */
    public abstract void releaseToRefresh();

    public abstract void refreshing();

    public abstract void reset();

    /** The pull distance (px) from which a release refreshes. */
    public int getTriggerSize() {
        return (int) (56 * getResources().getDisplayMetrics().density);
    }
}

/*
 * Loading layout for horizontal pulls that inflates pull_to_refresh_lefter and records a Style.
 * All of its state and pull callbacks are empty, so the content stays as inflated whatever the
 * pull state.
 */
package com.videogo.playbackcomponent.widget;

import android.content.Context;

import com.videogo.back.R;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;

/**
 * Horizontal loading layout whose state callbacks do nothing.
 */
public class PullToRefreshLefter extends LoadingLayout {

    /**
     * Set by the two-argument constructor; the one-argument constructor passes NORMAL.
     */
    public Style mStyle = Style.NORMAL;

    public static enum Style {
        NORMAL, NO_TIME, MORE, SHOW_REFRESH
    }

    public PullToRefreshLefter(Context context) {
        this(context, Style.NORMAL);
    }

    public PullToRefreshLefter(Context context, Style style) {
        // HORIZONTAL orientation is handed to LoadingLayout before the content view is set.
        super(context, true, PullToRefreshBase.Orientation.HORIZONTAL);
        setContentView(R.layout.pull_to_refresh_lefter);
        this.mStyle = style;
    }

    @Override
    public void reset() {
    }

    @Override
    public void releaseToRefresh() {
    }

    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void pullToRefresh() {
    }

    @Override
    public void refreshing() {
    }

    @Override
    public void onPull(float scrollValue) {
    }

    /**
     * Accepts a refresh time and ignores it.
     */
    public void setLastRefreshTime(CharSequence lastUpdateTime) {

    }

    @Override
    public void disableRefresh() {

    }
}

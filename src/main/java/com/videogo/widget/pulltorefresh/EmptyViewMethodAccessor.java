package com.videogo.widget.pulltorefresh;

import android.view.View;

/**
 * Lets the pull-to-refresh wrapper place the empty view of its list, and reach the list's own
 * setEmptyView through setEmptyViewInternal.
 */
public interface EmptyViewMethodAccessor {
    void setEmptyView(View emptyView);

    void setEmptyViewInternal(View emptyView);
}

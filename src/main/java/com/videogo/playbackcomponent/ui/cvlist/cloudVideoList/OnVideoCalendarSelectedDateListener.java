/*
 * Callback for the cloud video list: a calendar date was chosen, the list was pulled to refresh
 * (with a flag for moving to the next day), or the cloud ad view was tapped.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList;

import androidx.recyclerview.widget.RecyclerView;

import com.videogo.widget.pulltorefresh.PullToRefreshBase;

import java.util.Date;

public interface OnVideoCalendarSelectedDateListener {
    public void onVideoCalendarSelectedDateListener(Date date);

    public void onVideoCalendarRefreshListener(PullToRefreshBase<RecyclerView> refreshView, boolean isMoveTomorrow);

    public void onCloudAdViewClickListener();
}

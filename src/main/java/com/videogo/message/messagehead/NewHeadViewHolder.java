package com.videogo.message.messagehead;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the message page's list header: the rolling tips (looperLayout holds
 * messageLooperView) and the grid of head icons. looperVisible is true while the header is
 * scrolled to the top, so the tips restart once each time it comes back.
 */
public class NewHeadViewHolder {
    public View looperLayout;
    public MessageLooperView messageLooperView;
    public HeadIconAdapter headIconAdapter;
    public RecyclerView headRecyclerView;
    public boolean looperVisible;
}

package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.content.Context;

/**
 * Footer of the log list: "pull up to load more", "release to load", "loading".
 */
public class YPullToRefreshFooter extends YPullToRefreshHeader {

    public YPullToRefreshFooter(Context context) {
        super(context);
    }

    @Override
    protected String pullText() {
        return "上拉加载更多";
    }

    @Override
    protected String releaseText() {
        return "释放立即加载";
    }

    @Override
    protected String refreshingText() {
        return "正在加载...";
    }
}

/*
 * Shows one hint text at the bottom of the message list and swaps it between three string
 * resources as the pull-to-refresh base calls its state methods; pull progress and
 * release-to-refresh leave the text as it is.
 */
package com.videogo.message.list

import android.content.Context
import android.widget.TextView

import com.videogo.message.R
import com.videogo.widget.pulltorefresh.LoadingLayout
import com.videogo.widget.pulltorefresh.PullToRefreshBase

/**
 * 消息列表底部的Footer布局
 */
class MsgPullToRefreshFooter(context: Context) :
    LoadingLayout(context, false, PullToRefreshBase.Orientation.VERTICAL) {
        /**
         * The layout has to be set here, because each state method below looks up footer_hint
         * inside it.
         */
        init {
            setContentView(R.layout.msg_pull_to_refresh_footer)
    }

    /**
     * Shows the no-more-data hint; a later reset or pullToRefresh puts the load-more text back.
     */
    override fun disableRefresh() {
        findViewById<TextView>(R.id.footer_hint).setText(R.string.message_messageListPage_ListStateNoMoreData)
    }

    override fun onPull(scaleOfLayout: Float) {
        // do nothing
    }

    override fun pullToRefresh() {
        findViewById<TextView>(R.id.footer_hint).setText(R.string.message_messageListPage_ListStateRefreshMore)
    }

    override fun refreshing() {
        findViewById<TextView>(R.id.footer_hint).setText(R.string.message_messageListPage_ListStateRefreshing)
    }

    override fun releaseToRefresh() {
        // do nothing
    }

    override fun reset() {
        findViewById<TextView>(R.id.footer_hint).setText(R.string.message_messageListPage_ListStateRefreshMore)
    }
}

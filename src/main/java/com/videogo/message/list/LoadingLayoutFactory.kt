/*
 * Supplies the pull-to-refresh widget with the message list's own header and footer loading
 * layouts.
 */
package com.videogo.message.list

import android.content.Context

import com.videogo.widget.pulltorefresh.LoadingLayout
import com.videogo.widget.pulltorefresh.PullToRefreshBase

internal class LoadingLayoutFactory : PullToRefreshBase.LoadingLayoutCreator() {
    override fun create(
        context: Context,
        headerOrFooter: Boolean,
        orientation: PullToRefreshBase.Orientation
    ): LoadingLayout {
        // true asks for the header and false for the footer; the orientation argument is not used.
        return if (headerOrFooter) MsgPullToRefreshHeader(context) else MsgPullToRefreshFooter(
            context
        )
    }

}

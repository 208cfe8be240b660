/*
 * Builds the pull-down header of the message list. It sets its own layout and loads the
 * loading_grey drawable into the header image through Glide. Every state method is empty, so the
 * header looks the same at every stage of a pull.
 */
package com.videogo.message.list

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.videogo.message.R
import com.videogo.widget.PullToRefreshHeader
import com.videogo.widget.pulltorefresh.LoadingLayout
import com.videogo.widget.pulltorefresh.PullToRefreshBase

/**
 * 消息列表的Header布局
 */
class MsgPullToRefreshHeader(
    context: Context,
    headerOrFooter: Boolean,
    scrollDirection: PullToRefreshBase.Orientation
) : LoadingLayout(context, headerOrFooter, scrollDirection) {
        private var mStyle = PullToRefreshHeader.Style.NORMAL

        /**
         * Falls back to the NORMAL style.
         */
        constructor(context: Context) : this(context, PullToRefreshHeader.Style.NORMAL)

        /**
         * Only this constructor sets the layout and starts the image load. The three-argument
         * constructor on its own gives a header with no content, and this one always passes true
         * and VERTICAL to it.
         */
        constructor(context: Context, style: PullToRefreshHeader.Style) :
            this(context, true, PullToRefreshBase.Orientation.VERTICAL) {
            setContentView(R.layout.msg_pull_to_refresh_header)
            mStyle = style

            Glide.with(context).asDrawable().load(R.drawable.loading_grey).into(findViewById<ImageView>(R.id.header_image))
        }

        override fun disableRefresh() {
            // do nothing
        }

        override fun onPull(scaleOfLayout: Float) {
            // do nothing
        }

        override fun pullToRefresh() {
            // do nothing
        }

        override fun refreshing() {
            // do nothing
        }

        override fun releaseToRefresh() {
            // do nothing
        }

        override fun reset() {
            // do nothing
        }
}

/*
 * Copies the message list's pinned section header into mMessageListLayout. When the list creates a
 * pinned shadow view, it is added to the layout, and when the shadow is destroyed it is removed.
 * Both changes go through runnables posted to that layout. Null views are ignored.
 */
package com.videogo.message.list

import android.view.View

import com.videogo.widget.PinnedSectionListView
import com.videogo.widget.pulltorefresh.IPullToRefresh

internal class PinnedShadowCallback(val activity: MsgListActivity) :
    PinnedSectionListView.OnPinnedShadowListener {
    override fun onCreatePinnedShadow(pinnedView: View?) {
        pinnedView?.let {
            // If a pull-from-start refresh is showing when a header pins, that refresh is ended
            // first.
            if (activity.mMessageListView!!.currentMode == IPullToRefresh.Mode.PULL_FROM_START) {
                activity.mMessageListView!!.onRefreshComplete()
            }
            // Posting defers addView to a later turn of the layout's message queue instead of
            // changing the hierarchy inside the list's callback.
            activity.mMessageListLayout!!.post(ShadowAddRunnable(this, pinnedView))
        }
    }

    override fun onDestroyPinnedShadow(pinnedView: View?) {
        pinnedView?.let {
            // Removal is posted to the same layout as the add, so the two run in the order they
            // were posted.
            activity.mMessageListLayout!!.post(ShadowRemoveRunnable(this, pinnedView))
        }
    }
}

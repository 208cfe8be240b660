/*
 * Runnable posted by PinnedShadowCallback that adds the pinned shadow view to the activity's list
 * layout.
 */
package com.videogo.message.list

import android.view.View

internal class ShadowAddRunnable(
    private val owner: PinnedShadowCallback,
    private val pinnedView: View
) : Runnable {
    override fun run() {
        owner.activity.mMessageListLayout!!.addView(pinnedView)
    }
}

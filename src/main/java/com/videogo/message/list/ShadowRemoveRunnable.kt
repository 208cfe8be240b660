/*
 * Runnable posted by PinnedShadowCallback that removes the pinned shadow view from the activity's
 * list layout.
 */
package com.videogo.message.list

import android.view.View

internal class ShadowRemoveRunnable(
    private val owner: PinnedShadowCallback,
    private val pinnedView: View
) : Runnable {
    override fun run() {
        owner.activity.mMessageListLayout!!.removeView(pinnedView)
    }
}

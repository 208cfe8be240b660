/*
 * Listener for the list fade-in that MsgListViewAnimRunnable starts. It only logs the start and
 * end of the animation and ignores repeats.
 */
package com.videogo.message.list

import android.view.animation.Animation

import com.videogo.util.LogUtil

/**
 * The owner is held only to reach the activity's log tag.
 */
internal class MsgListViewAnimListener(private val owner: MsgListViewAnimRunnable) :
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        LogUtil.d(owner.activity.TAG, "showMsgListViewAnim onAnimationEnd")
    }

    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {
        LogUtil.d(owner.activity.TAG, "showMsgListViewAnim onAnimationStart")
    }
}

/*
 * Fades MsgListActivity's message list view in from fully transparent to opaque over 300 ms on an
 * accelerating curve. MsgListViewAnimListener logs the start and the end.
 */
package com.videogo.message.list

import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

internal class MsgListViewAnimRunnable(val activity: MsgListActivity) : Runnable {
    override fun run() {

        val animationSet = AnimationSet(true)
        val alphaAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
        animationSet.duration = 300
        animationSet.interpolator = AccelerateInterpolator()
        // Without fillAfter, the view would snap back to its untransformed state when the
        // animation ends.
        animationSet.fillAfter = true
        animationSet.setAnimationListener(MsgListViewAnimListener(this))
        animationSet.addAnimation(alphaAnimation)
        // mMessageListView must be set before this runs, or the !! throws.
        activity.mMessageListView!!.startAnimation(animationSet)
    }

}

/*
 * Finishes the loading animation that LoadingAnimRunnable starts. When the animation ends, it
 * waits briefly, then builds and restores the activity's views, hides the animated image and takes
 * it out of the content root.
 */
package com.videogo.message.list

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import com.videogo.util.LogUtil

internal class LoadingAnimListener(private val owner: LoadingAnimRunnable) :
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        LogUtil.d(owner.activity.TAG, "showLoadingAnimImage onAnimationEnd")
        // Posting with a 50 ms delay moves the view setup out of the animation callback and onto
        // the image's message queue. mAnimImage must still be non-null when the posted block runs.
        owner.activity.mAnimImage!!.postDelayed(Runnable {
            owner.activity.initViews()
            owner.activity.resumeViews()
            // The image is hidden first and then removed from android.R.id.content, so after this
            // runs the activity no longer holds it in its layout.
            owner.activity.mAnimImage!!.visibility = View.GONE
            (owner.activity.findViewById<View>(android.R.id.content) as ViewGroup).removeView(
                owner.activity.mAnimImage!!
            )
        }, 50)
    }

    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {
        LogUtil.d(owner.activity.TAG, "showLoadingAnimImage onAnimationStart")
    }
}

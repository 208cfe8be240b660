/*
 * Plays the opening animation of MsgListActivity's mAnimImage. A 150 ms set doubles the image's
 * size, fades it in from 30% opacity and slides it toward its final place. LoadingAnimListener
 * then builds the real views and removes the image.
 */
package com.videogo.message.list

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import com.videogo.util.CommonUtils

internal class LoadingAnimRunnable(
    val activity: MsgListActivity,
    private val screenWidth: Int,
    private val screenHeight: Int
) : Runnable {
    override fun run() {
        // Passing true makes all child animations share the set's interpolator.
        val animationSet = AnimationSet(true)
        val scaleAnimation: Animation =
            ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f)
        val alphaAnimation: Animation = AlphaAnimation(0.3f, 1.0f)
        // The image starts a quarter of the screen right, and a quarter down plus 45 dp. It ends
        // at x 0 and y 45 dp. For example, on a 1080x1920 screen where 45 dp is 135 px, it moves
        // from (270, 615) to (0, 135).
        val translateAnimation: Animation = TranslateAnimation(
            screenWidth / 4.0f, 0f,
            screenHeight / 4.0f + CommonUtils.dip2px(activity, 45f), CommonUtils.dip2px(activity, 45f).toFloat()
        )
        animationSet.duration = 150
        animationSet.interpolator = AccelerateInterpolator()
        // fillAfter keeps the final size, opacity and offset after the animation ends, until the
        // listener removes the view.
        animationSet.fillAfter = true
        animationSet.setAnimationListener(LoadingAnimListener(this))
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        // The image must be visible before the animation starts, or nothing is drawn; mAnimImage
        // must be non-null.
        activity.mAnimImage!!.visibility = View.VISIBLE
        activity.mAnimImage!!.startAnimation(animationSet)
    }

}

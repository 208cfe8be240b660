/*
 * Animates a frame-by-frame loading spinner on an ImageView by running a ValueAnimator over
 * integer indices and swapping in a drawable looked up by name for each index. The animator is
 * kept in the view's tag, which is how pauseLoading and showLoading find it again; showLoading
 * cancels the stored one before building and starting a fresh one.
 */
package com.videogo.home.cameralist

import android.animation.ValueAnimator
import android.widget.ImageView

object LoadingUtils {

    fun initLoadingAnimator(imageView: ImageView): ValueAnimator {
        // Values run 1 to 40 once per second and restart endlessly, so frames loading_grey1 to
        // loading_grey40 cycle.
        val animator = ValueAnimator.ofInt(1, 40)
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.duration = 1000
        animator?.addUpdateListener { value ->
            val index = value.getAnimatedValue() as Int
            val drawableId = LocalResourceIdUtils.getDrawableId("loading_grey$index")
            imageView.setImageResource(drawableId)
        }
        imageView.tag = animator
        return animator
    }

    fun pauseLoading(imageView: ImageView) {
        if (imageView.tag != null && imageView.tag is ValueAnimator && (imageView.tag as ValueAnimator).isRunning) {
            (imageView.tag as ValueAnimator).pause()
        }
    }

    fun showLoading(imageView: ImageView) {
        (imageView.tag as? ValueAnimator)?.cancel()
        val animator = initLoadingAnimator(imageView)
        if (!animator.isRunning) {
            animator.start()
        }
    }
}

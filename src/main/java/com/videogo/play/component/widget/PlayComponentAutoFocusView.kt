/*
 * Draws a focus icon at a point given as fractions of the view's size, pulsing its scale while
 * shown and fading it out on an animated dismiss. show stores the point, makes the image visible,
 * starts the endless scale pulse and requests layout, and onLayout then centers the icon on that
 * point. dismiss stops the pulse and either hides at once or runs a shrink-and-fade and posts
 * hideRunnable after 1000 ms. showFlag backs isShowing and stays true until the hide actually
 * runs.
 */
package com.videogo.play.component.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.videogo.play.component.R

class PlayComponentAutoFocusView(
    context: Context, attrs: AttributeSet
) : ViewGroup(context, attrs) {
    /**
     * Fractions of width and height, turned into pixels in onLayout.
     */
    private var currentX = 0.0f
    private var currentY = 0.0f
    private val image = ImageView(context).also {
        it.setImageResource(R.drawable.play_component_auto_focus_icon)
    }

    private var showFlag: Boolean = false

    val isShowing: Boolean
        get() = showFlag

    private val focusAnim = AnimatorSet()

    // The running animated dismiss and its delayed hide, both dropped by a show() that follows.
    private var dismissAnim: AnimatorSet? = null
    /**
     * Posted by the animated dismiss, so isShowing stays true until the fade ends.
     */
    private val hideRunnable = Runnable {
        showFlag = false
        image.visibility = INVISIBLE
    }

    init {
        addView(image)
        image.visibility = INVISIBLE

        val a1 = ObjectAnimator.ofFloat(image, View.SCALE_X, 1f, 0.85f)
        val a2 = ObjectAnimator.ofFloat(image, View.SCALE_Y, 1f, 0.85f)
        a1.duration = 300
        // REVERSE with INFINITE repeat pulses the icon from 1 to 0.85 and back, 300 ms each way,
        // until dismiss cancels it.
        a1.repeatMode = ValueAnimator.REVERSE
        a1.repeatCount = ValueAnimator.INFINITE

        a2.duration = 300
        a2.repeatMode = ValueAnimator.REVERSE
        a2.repeatCount = ValueAnimator.INFINITE

        focusAnim.playTogether(a1, a2)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (image.visibility == VISIBLE) {
            // For example, x of 0.5 on a 1080 px wide view gives cx 540, and a 96 px icon then
            // gets a left edge of 492.
            val cx = currentX * width
            val cy = currentY * height
            image.layout(
                (cx - image.measuredWidth / 2).toInt(),
                (cy - image.measuredHeight / 2).toInt(),
                (cx + image.measuredWidth / 2).toInt(),
                (cy + image.measuredHeight / 2).toInt()
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Zero specs are UNSPECIFIED, so the icon takes its drawable's own size.
        image.measure(0, 0)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // Height follows a 16:9 aspect ratio
        setMeasuredDimension(w, w * 9 / 16)
    }

    fun show(x: Float, y: Float) {
        // Stops an animated dismiss still running, then resets the scale and alpha it may have
        // left at 0.85 and 0.
        dismissAnim?.cancel()
        removeCallbacks(hideRunnable)
        image.scaleX = 1f
        image.scaleY = 1f
        image.alpha = 1f
        showFlag = true
        currentX = x
        currentY = y
        image.visibility = VISIBLE
        focusAnim.start()
        requestLayout()
    }

    fun dismiss(anim: Boolean) {
        // Returns at once when the icon is already hidden.
        if (image.visibility != VISIBLE) return
        focusAnim.cancel()
        if (anim) {
            val anim = AnimatorSet()

            val a1 = ObjectAnimator.ofFloat(image, View.SCALE_X, image.scaleX, 0.85f)
            val a2 = ObjectAnimator.ofFloat(image, View.SCALE_Y, image.scaleY, 0.85f)
            val a3 = ObjectAnimator.ofFloat(image, View.ALPHA, 1f, 0f)

            // The duration scales with the remaining distance to 0.85, which keeps the shrink
            // speed constant. Scale 1 gives 0.15*600/0.3 = 300 ms, and scale 0.9 gives 100 ms.
            a1.duration = ((image.scaleX - 0.85f) * 600 / 0.3f).toLong()
            a2.duration = ((image.scaleY - 0.85f) * 600 / 0.3f).toLong()
            a3.duration = 1000

            anim.playTogether(a1, a2, a3)
            anim.start()
            dismissAnim = anim

            // A later show removes this callback, so it cannot hide the newly shown icon.
            postDelayed(hideRunnable, 1000)
        } else {
            // Resets the scale so the next show starts from full size.
            image.scaleX = 1f
            image.scaleY = 1f
            showFlag = false
            image.visibility = INVISIBLE
        }
    }
}

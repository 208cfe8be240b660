/*
 * Shared touch listener that reports every event as handled, so the view's own touch handling and
 * clicks never run.
 */
package com.videogo.message.list

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}

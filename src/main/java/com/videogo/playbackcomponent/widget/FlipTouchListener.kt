/*
 * Detects a mostly upward swipe on the view it is attached to and calls onMove on the registered
 * FlipTouchListenerInterface at most once per gesture; each ACTION_DOWN re-arms it.
 */
package com.videogo.playbackcomponent.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class FlipTouchListener: View.OnTouchListener {
    private var touchX = 0f
    private var touchY = 0f
    private var moveFlag = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event falls into else and returns false.
        when(event?.action){
            MotionEvent.ACTION_DOWN -> {
                moveFlag = true
                touchX = event.x
                touchY = event.y
                // Returning true on down keeps the gesture's later move and up events coming to
                // this listener.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!moveFlag) return false
                val scrollX: Float = touchX - event.x
                val scrollY: Float = touchY - event.y
                // Example: down at y=300, then a move to y=270 with x drift 10, gives scrollY 30
                // and scrollX 10, inside -30..30, so onMove fires; a drift of 40 would not.
                if (scrollY > 20){
                    if (scrollX < scrollY && scrollX > 0 - scrollY) {
                        flipTouchListenerInterface?.onMove()
                        // Cleared so the rest of this gesture cannot fire again.
                        moveFlag = false
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                moveFlag = false
            }
            MotionEvent.ACTION_UP -> {
                moveFlag = false
            }
            else ->return false
        }
        return false
    }
    var flipTouchListenerInterface: FlipTouchListenerInterface? = null

    fun setListener(listener: FlipTouchListenerInterface){
        flipTouchListenerInterface = listener
    }

    interface FlipTouchListenerInterface{
        fun onMove()
    }
}

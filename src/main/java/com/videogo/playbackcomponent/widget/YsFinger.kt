/*
 * Tracks one pointer by id, with its down point and latest move point, and gives a rough movement
 * value from them.
 */
package com.videogo.playbackcomponent.widget

import android.graphics.Point

// 按下的手指
internal class YsFinger(id: Int) {

    // 一个手指的id
    val pointId: Int = id
    // 当前的触摸的坐标
    private var touchPoint: Point? = null
    var movePoint: Point? = null

    val movedSimpleDistance: Int
        get() {
            val startPoint = touchPoint ?: return 0
            val endPoint = movePoint ?: return 0
            // Signed sum of the x and y deltas, so (0,0) to (10,-10) gives 0. It is 0 until both
            // points are set.
            return (endPoint.x - startPoint.x) + (endPoint.y - startPoint.y)
        }

    fun getTouchPoint(): Point? = touchPoint

    fun setTouchPoint(point: Point) {
        touchPoint = point
    }

}

/*
 * Draws a vertical timeline of recorded clips for one time window: a gray background with a
 * colored band for each clip, clipped to rounded corners. updateRecordList stores the clip list
 * and the window bounds, then requests a redraw. onDraw applies the rounded clip first. It then
 * draws nothing more when the list is null or empty, or when the window bounds are not both
 * positive and increasing. Otherwise it maps each clip's times onto the view height, with later
 * times nearer the top. Clips with video type 1 use a different color from other clips.
 */
package com.videogo.playbackcomponent.ui.bus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.videogo.back.R
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.util.CommonUtils

class YsFullDayView : View {

    val mPaintGray: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.popup_color)
    }
    val mPaintRecord: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.brand_color)
    }
    val mPaintContinues: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.has_video_continues)
    }
    /**
     * Corner radius in pixels, converted from 8dp in the constructor.
     */
    private var radius: Float = 0f
    private var startTime = 0L
    private var stopTime = 0L
    private var cloudList: List<CloudFile>? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        radius = CommonUtils.dip2px(context, 8f).toFloat()
        // Clears the skip-draw flag so the system calls onDraw for this view.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        val roundRect = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val roundPath = Path()
        roundPath.addRoundRect(
            RectF(0f, 0f, this.width * 1f, this.height * 1f),
            roundRect,
            Path.Direction.CW,
        )
        canvas?.clipPath(roundPath)

        if (cloudList == null || cloudList!!.size == 0) return
        if (startTime <= 0 || stopTime <= 0) {
            return
        }

        if (startTime >= stopTime) {
            return
        }
        super.onDraw(canvas)
        val width = this.width * 1f
        val height = this.height * 1f
        canvas?.drawRect(0f, 0f, width, 0f + height, mPaintGray)
        val durationLong = stopTime - startTime

        for (item in cloudList!!) {
            var cloudStartTime = item.getStartTime()
            var cloudStopTime = item.getStopTime()

            // A clip that reaches past either end of the window is clamped to that bound before it
            // is mapped.
            if (cloudStartTime < startTime) {
                cloudStartTime = this.startTime
            }
            if (cloudStopTime > stopTime) {
                cloudStopTime = this.stopTime
            }

            // later times are drawn nearer the top
            val top = (stopTime - cloudStopTime) * height / durationLong
            val bottom = (stopTime - cloudStartTime) * height / durationLong
            canvas?.drawRect(0f, 0f + top, width, 0f + bottom, if (item.getVideoType() == 1) mPaintContinues else mPaintRecord)
        }
    }

    /**
     * Replaces the clip list and window, then calls postInvalidate, which can be used from any
     * thread and redraws on the UI thread.
     */
    fun updateRecordList(cloudFiles: List<CloudFile>?, startTime: Long, stopTime: Long) {
        this.cloudList = cloudFiles
        this.startTime = startTime
        this.stopTime = stopTime
        postInvalidate()
    }

}

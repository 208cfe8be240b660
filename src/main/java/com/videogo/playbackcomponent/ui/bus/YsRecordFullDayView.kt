/*
 * Shows a vertical recording bar with a draggable time arrow whose position maps to a time between
 * startTime and stopTime, with later times nearer the top. updateRecordList sets that range and
 * passes the file list to recordView. updateTime moves the arrow during playback unless a touch is
 * in progress. A touch that starts on the arrow drags it, reporting each position through
 * onDraging and the release through onDragTo. isTouch, set on down and cleared on up or cancel, is
 * the state these two paths share.
 */
package com.videogo.playbackcomponent.ui.bus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.videogo.back.R
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.stat.HikStat

class YsRecordFullDayView : FrameLayout {
    val recordView: YsFullDayView //录像条
    val timeView: View //时间箭头

    private var startTime: Long = 0
    private var stopTime: Long = 0
    private var mContext: Context? = null

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while it is set, updateTime leaves
     * the arrow alone so playback updates do not fight the finger.
     */
    var isTouch = false
        private set
    /**
     * Set only when the down lands inside the arrow's vertical band; MOVE and UP do nothing to the
     * arrow otherwise.
     */
    private var isDrag = false
    private var mListener: YsRecordFullDayViewListener? = null

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        val fullDayLayout = LayoutInflater.from(context).inflate(R.layout.playback_fullday_layout, this, false)
        super.addView(fullDayLayout)

        recordView = fullDayLayout.findViewById(R.id.playback_fullday_record_view)
        timeView = fullDayLayout.findViewById(R.id.playback_fullday_time_view)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        if (!this.isEnabled)
            return false
        val y = event.y.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.isTouch = true

                val layoutParams = timeView.layoutParams as FrameLayout.LayoutParams
                // The band uses the arrow's topMargin as its top edge, so topMargin 100 with an
                // arrow height of 40 accepts y from 100 to 140 inclusive.
                if (event.y >= layoutParams.topMargin && event.y <= layoutParams.topMargin + timeView.height)
                    this.isDrag = true
                else
                    this.isDrag = false

            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDrag) {
                    return false
                }
                val layoutParams = timeView.layoutParams as FrameLayout.LayoutParams
                var ty = y
                // Clamping keeps the arrow inside this view: its top never goes above 0 and its
                // bottom edge never goes below this view's height.
                if (ty < 0) {
                    ty = 0
                }
                if (ty > this.height - timeView.height) {
                    ty = this@YsRecordFullDayView.height - timeView.height
                }
                layoutParams.topMargin = ty
                timeView.layoutParams = layoutParams

                if (recordView.height > 0) {
                    // This is the inverse of updateTime, done in Long math with truncation: with
                    // start 1000, stop 2000, recordView height 500 and ty 100, the result is 2000
                    // - 100*1000/500 = 1800. The height check avoids dividing by zero before
                    // layout.
                    val time = stopTime - ty * (stopTime - startTime) / recordView.height
                    mListener?.onDraging(time)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!isDrag) {
                    isTouch = false
                    return false
                }

                val layoutParams = timeView.layoutParams as FrameLayout.LayoutParams
                var ty = y
                if (ty < 0) {
                    ty = 0
                }
                if (ty > this.height - timeView.height) {
                    ty = this@YsRecordFullDayView.height - timeView.height
                }
                layoutParams.topMargin = ty
                timeView.layoutParams = layoutParams

                if (recordView.height > 0) {
                    HikStat.onEvent(13339)
                    val time = stopTime - ty * (stopTime - startTime) / recordView.height
                    mListener?.onDraging(time)
                    // A release reports the final position to both callbacks, onDraging first and
                    // then onDragTo.
                    mListener?.onDragTo(time)
                }

                isDrag = false
                isTouch = false
            }
            MotionEvent.ACTION_CANCEL -> {
                this.isDrag = false
                this.isTouch = false
            }
            else -> {
            }
        }

        // Returning true after ACTION_DOWN keeps this view receiving the rest of the gesture.
        return true
    }

    fun updateRecordList(cloudFiles: List<CloudFile>?, startTime: Long, stopTime: Long) {
        this.startTime = startTime
        this.stopTime = stopTime
        recordView.updateRecordList(cloudFiles, startTime, stopTime)
    }

    fun updateTime(time: Long) {
        if (isTouch)
            return
        // Times outside the range leave the arrow where it is. Using the same numbers, time 1800
        // gives (2000-1800)*500/1000 = 100 as the topMargin.
        if (time >= startTime && time <= stopTime) {
            val height = recordView.height.toFloat()
            val y = ((stopTime - time) * height / (stopTime - startTime)).toInt()
            val layoutParams = timeView.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = y
            timeView.layoutParams = layoutParams
        }
    }

    fun setListener(listener: YsRecordFullDayViewListener?) {
        this.mListener = listener
    }

    interface YsRecordFullDayViewListener {
        fun onDraging(time: Long)
        fun onDragTo(time: Long)
    }
}

/*
 * Draws a ring-shaped arc as a timed progress indicator. A background arc spans sweepAngle from
 * startAngle, and a foreground arc covers mCurrentPercent of it, with the centre circle clipped
 * out. start(totalTime) resets the count and then raises it by one every totalTime/100 ms on a
 * main-looper handler, notifying mProgressListener and redrawing at each step. The count stops at
 * 99 until clear() cancels the steps and resets it.
 */
package com.videogo.play.component.rn.panorama

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.videogo.play.component.R

/**
 * 全景生成进度条动画
 */
class PtzPanoramaProgressView : View {
    /**
     * Defaults to 10 s in total and 100 ms per step; start replaces both values.
     */
    private var mTotalTime = (10 * 1000).toLong()
    private var mInterval = (mTotalTime / 100).toLong()
    private var mViewWidth: Int = 0
    private var mViewHeight: Int = 0
    private var mCurrentPercent: Int = 0
    private val mPaint = Paint()
    private val roundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path() //用于画圆形中空进度
    private var progressBackgroudColor = Color.parseColor("#FFFF8F42")
    private var startAngle = 225f
    private var sweepAngle = 90f
    /**
     * Ring thickness: the clipped inner circle has a radius of half the view height minus this
     * value.
     */
    private var progressWidth = 100f  //进度条的宽度
    var mProgressListener: ProgressListener? = null

    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {}

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PlayComponentLiveplayPtzPanoramaProgressView)

        val color = typedArray.getColor(
                R.styleable.PlayComponentLiveplayPtzPanoramaProgressView_play_component_liveplay_progress_color,
                Color.parseColor("#FFFF8F42"))
        progressBackgroudColor = typedArray.getColor(R.styleable
                .PlayComponentLiveplayPtzPanoramaProgressView_play_component_liveplay_progress_backgroud_color,
                Color.parseColor("#FFFF8F42"))
        startAngle = typedArray.getFloat(
                R.styleable.PlayComponentLiveplayPtzPanoramaProgressView_play_component_liveplay_progress_startAngle,
                225f)
        sweepAngle = typedArray.getFloat(
                R.styleable.PlayComponentLiveplayPtzPanoramaProgressView_play_component_liveplay_progress_sweepAngle,
                90f)
        progressWidth = typedArray.getFloat(
                R.styleable.PlayComponentLiveplayPtzPanoramaProgressView_play_component_liveplay_progress_width,
                100f)

        mPaint.color = color
        mPaint.isAntiAlias = true

        roundPaint.isAntiAlias = true
        roundPaint.color = progressBackgroudColor
        typedArray.recycle()
    }

    /**
     * Cancels pending steps and zeroes the count without invalidating, so the arc keeps showing
     * its last value until the next draw.
     */
    fun clear() {
        sHandler.removeCallbacks(runnable)
        mCurrentPercent = 0
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.save()
        path.reset()
        // The path is rebuilt on each draw from the current size. Clipping with DIFFERENCE removes
        // the inner circle, so a height of 300 with progressWidth 100 leaves a ring 100 px thick.
        path.addCircle(mViewWidth / 2.toFloat(), mViewHeight / 2.toFloat(),
                mViewHeight / 2.toFloat() - progressWidth, Path.Direction.CCW)
        canvas?.clipPath(path, Region.Op.DIFFERENCE) // 去除中心多余圆
        canvas?.drawArc(0f, 0f, mViewWidth.toFloat(), mViewHeight.toFloat(), startAngle, sweepAngle, true,
                roundPaint)
        // The foreground sweep scales with the count: at 50 with sweepAngle 90, it covers 45
        // degrees from startAngle.
        canvas?.drawArc(0f, 0f, mViewWidth.toFloat(), mViewHeight.toFloat(), startAngle,
                sweepAngle * mCurrentPercent / 100, true, mPaint)
    }

    //测量方法
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the spec sizes whatever the measure mode, and these are the sizes onDraw uses.
        mViewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        mViewHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(mViewWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(mViewHeight, View.MeasureSpec.EXACTLY)
        setMeasuredDimension(widthSpec, heightSpec)
    }

    fun setColor(@ColorInt color: Int) {
        mPaint.color = color
    }

    fun start(totalTime: Long) {
        // Cancels any run already in progress, so calling start again restarts from 1 instead of
        // running two step chains at once.
        sHandler.removeCallbacks(runnable)
        mCurrentPercent = 0
        mTotalTime = totalTime
        // Integer division: a totalTime of 5000 gives 50 ms steps, and anything below 100 gives 0
        // ms steps.
        mInterval = mTotalTime / 100
        // The first step happens at once, so the listener sees 1 immediately and reaches 99 after
        // 98 more intervals.
        mCurrentPercent++
        this@PtzPanoramaProgressView.postInvalidate()
        mProgressListener?.onProgress(mCurrentPercent)
        sHandler.postDelayed(runnable, mInterval)
    }

    val runnable = object : Runnable {
        override fun run() {
            // The chain ends at 99 and nothing here sets 100, so the foreground arc stops just
            // short of the full background sweep.
            if (mCurrentPercent < 99) {
                mCurrentPercent++
                mProgressListener?.onProgress(mCurrentPercent)
                this@PtzPanoramaProgressView.postInvalidate()
                sHandler.postDelayed(this, mInterval)
            }
        }
    }

    companion object {
        /**
         * A single handler is shared by all instances, but start and clear remove only this view's
         * own runnable, so they affect only this view's steps.
         */
        val sHandler = Handler(Looper.getMainLooper())
    }
}

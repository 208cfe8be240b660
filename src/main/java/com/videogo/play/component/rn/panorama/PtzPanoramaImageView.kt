/*
 * An image view that fills itself from the left with a front colour in proportion to progress out
 * of max, then writes centred multi-line text over that fill. Colours, text, max, starting
 * progress and text size all come from styled attributes in the init block. setProgress and
 * setText store the new value and invalidate the view. onSizeChanged caches the size that onDraw
 * uses. The first touch while a start listener is set flips isGenerate and fires that listener.
 */
package com.videogo.play.component.rn.panorama

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import com.videogo.play.component.R
import com.videogo.util.CommonUtils
import com.videogo.util.LogUtil

/**
 * 全景图片生成进度框
 *
 */
class PtzPanoramaImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    private var viewHeight: Int = 0
    private var viewWidth: Int = 0
    private val mFrontColor: Int
    private val mBackgroundColor: Int
    private var text: String?
    val max: Int
    private var progress: Int = 0
    private val mVdhTextColor: Int
    private val mTextSize: Float
    private val mPaint: Paint
    private var listener: OnStartListener? = null
    var isGenerate: Boolean = false

    interface OnStartListener {
        fun onStartListener()
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PlayComponentLiveplayPtzPanoramaImageView)
        mFrontColor = typedArray.getColor(
                R.styleable.PlayComponentLiveplayPtzPanoramaImageView_play_component_liveplay_front_color, 0)
        mBackgroundColor = typedArray.getColor(
                R.styleable.PlayComponentLiveplayPtzPanoramaImageView_play_component_liveplay_background_color, 0)
        text = typedArray
                .getString(R.styleable.PlayComponentLiveplayPtzPanoramaImageView_play_component_liveplay_vdh_text)
        // max defaults to 100 and is the full-scale value that progress is measured against in
        // onDraw.
        max = typedArray.getInt(
                R.styleable.PlayComponentLiveplayPtzPanoramaImageView_play_component_liveplay_vdh_max, 100)
        progress = typedArray.getInt(
                R.styleable.PlayComponentLiveplayPtzPanoramaImageView_play_component_liveplay_bdh_progress,
                0)
        mVdhTextColor = typedArray.getColor(
                R.styleable.PlayComponentLiveplayPtzPanoramaImageView_play_component_liveplay_vdh_text_color,
                0)
        mTextSize = typedArray.getDimension(
                R.styleable.PlayComponentLiveplayPtzPanoramaImageView_play_component_liveplay_vdh_text_size,
                1f)
        typedArray.recycle()

        // 设置背景色

        setBackgroundColor(mBackgroundColor)
        mPaint = Paint()
        // 设置字体大小
        mPaint.textSize = mTextSize
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At or past max, the bar and the text are both skipped, leaving only the image and the
        // background colour.
        if (progress >= max) {
            return
        }

        // Multiplying before dividing keeps small values from truncating to zero: progress 30, max
        // 100 and width 600 give a 180 px bar.
        val drawWidth = progress * viewWidth / max

        mPaint.color = mFrontColor
        canvas.drawRect(0f, 0f, drawWidth.toFloat(), bottom.toFloat(), mPaint)
        mPaint.color = mVdhTextColor
        val textBounds = Rect()
        // Text is split at newline characters and trailing empty pieces are dropped, so "A\nB\n"
        // draws two lines.
        val line = text
                ?.split("\\n".toRegex())
                ?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray()
        if (line != null && line.isNotEmpty()) {
            for (i in line.indices) {
                mPaint.getTextBounds(line[i], 0, line[i].length, textBounds)
                // The lines are centred vertically as a block, spaced by each line's measured
                // height plus 5 dp. For example, with height 200 and two 20 px lines, the
                // baselines fall at 100 and at 120 plus 5 dp.
                val onDrawY = ((viewHeight - line.size * textBounds.height()) / 2
                        + textBounds.height() + (textBounds.height() + CommonUtils.dip2px(context, 5f)) * i).toFloat()
                LogUtil.debugLog(TAG, "onDraw " + TAG + ":" + line[i])
                // Each line is centred horizontally using its own measured width.
                canvas.drawText(line[i], ((viewWidth - textBounds.width()) / 2).toFloat(), onDrawY,
                        mPaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        LogUtil.debugLog(TAG, "onSizeChanged viewWidth:$viewWidth, viewHeight:$viewHeight")
        // Redraws so that the bar width and text position are recomputed for the new size.
        this@PtzPanoramaImageView.invalidate()


    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch starts generation only when isGenerate is false and a listener is set; that
        // touch is consumed. Later touches go to the ImageView's own handling until isGenerate is
        // set back to false.
        return if (!isGenerate) {
            if (listener != null) {
                isGenerate = true
                listener?.onStartListener()
                return true
            }
            super.onTouchEvent(event)
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * 还原背景色
     */
    fun resetBackgroundColor() {
        // Reapplies the styled background colour, replacing any other background set on the view
        // since.
        setBackgroundColor(mBackgroundColor)
        invalidate()
    }

    fun setOnStartListener(onStartListener: OnStartListener) {
        listener = onStartListener
    }

    fun setProgress(progress: Int) {
        // The value is not clamped: anything at or above max hides the bar and the text on the
        // next draw.
        this.progress = progress
        invalidate()
    }

    /**
     * 设置文字
     *
     * @param text
     */
    fun setText(text: CharSequence) {
        this@PtzPanoramaImageView.text = text.toString()
        invalidate()
    }

    companion object {
        const val TAG = "HikImageView"
    }
}

/*
 * Lays out and paints a vertical record timeline beside the cards of a RecyclerView whose adapter
 * must be a VideosAdapter; a different or null adapter makes the cast in both callbacks throw.
 * getItemOffsets reserves a left gutter and a bottom gap for each card, and also stores that gap
 * in the view's tag. onDraw paints into the gutter: a gray track, then one colored bar per cloud
 * file and per no-activity file, placed by mapping each card's time span onto its pixel height,
 * plus HH:mm labels at card edges. getPaint picks each bar's color from the adapter's local filter
 * and the file's video type, and init fixes all paints and pixel sizes from the context.
 */
package com.videogo.playbackcomponent.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.videogo.back.R
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.filter.deviceFilter.DeviceFilterInfo
import com.videogo.playbackcomponent.ui.recordData.adapter.VideosAdapter
import com.videogo.util.CommonUtils

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Draws the record timeline and its time labels beside the record cards.
 */
class YsZoomItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val mPaintGray: Paint = Paint()
    val mPaintRecord: Paint = Paint()
    val mPaintContinues: Paint = Paint()
    val mPaintFilter: Paint = Paint()
    val mPaintText: Paint = Paint()
    val mPaintDate: Paint = Paint()
    var mContext: Context? = null
    var zoom = 1.0f

    /**
     * Line heights in pixels, set in init from the 12 sp text paint and the 16 sp date paint.
     */
    var mTextHeight = 0f
    var mDateHeight = 0f
    /**
     * Pixel sizes set in init: card heights of 68 dp and 13 dp, the header's 10 dp bottom gap, and
     * the cards' left inset.
     */
    var itemViewHeight = 0
    var itemViewNoActivityHeight = 0
    var minDistance = 0
    var leftOutRect = 0
    /**
     * Formats times as 24-hour hours and minutes in the default time zone, and is shared by every
     * label onDraw draws.
     */
    private val simple = SimpleDateFormat("HH:mm")
    /**
     * Left inset of each card in dp, turned into leftOutRect in init so cards start to the right
     * of the timeline gutter.
     */
    private val SELECT_LEFT_MERGE = 67
    var mDivider: Drawable? = null
    private val ATTRS = intArrayOf(
        android.R.attr.listDivider
    )
    private val TAG = "YsZoomItemDecoration"

    /**
     * Offsets in dp: labels start 10 dp in, and the timeline runs from 46 dp to 49 dp.
     */
    private val TIMETEXT_LEFT_MERGE = 10
    private val TIMELINE_LEFT_MERGE = 46
    private val TIMELINE_WIDTH = 3



    fun setZoomScale(scale: Float) {
        zoom = scale
    }

    /**
     * Chooses the bar paint for one file: the filter paint when the local filter matches the
     * file's AI data, otherwise the continuous paint for videoType 1 and the record paint for any
     * other type.
     */
    private fun getPaint(
        cloudFile: CloudFile,
        filterInfo: DeviceFilterInfo?
    ): Paint {
        if (filterInfo != null && cloudFile.aiInfos != null) {
            // 判断是人还是车然后进行过滤
            val aiInfo = cloudFile.aiInfos
            // A person matches only if every non-null list among genders, cloths and pants
            // contains that person's value, and a null list puts no limit on that attribute; the
            // first match wins. When a person list exists but nobody matches, the car branch is
            // not tried and the video type decides.
            if (aiInfo.AIInfo.person != null && filterInfo.filterPersionInfo != null) {
                for (personData in aiInfo.AIInfo.person!!) {
                    if (filterInfo.filterPersionInfo.genders != null) {
                        if (filterInfo.filterPersionInfo.genders.indexOf(personData.gender) == -1) {
                            continue
                        }
                    }
                    if (filterInfo.filterPersionInfo.cloths != null) {
                        if (filterInfo.filterPersionInfo.cloths.indexOf(personData.cloth) == -1) {
                            continue
                        }
                    }
                    if (filterInfo.filterPersionInfo.pants != null) {
                        if (filterInfo.filterPersionInfo.pants.indexOf(personData.pants)
                            == -1
                        ) {
                            continue
                        }
                    }
                    return mPaintFilter
                }
            } else if (aiInfo.AIInfo.car != null && aiInfo.AIInfo.car.size > 0 && filterInfo.filterCarInfo == 1) {
                return mPaintFilter
            }
        }
        return if (cloudFile.videoType == 1) {
            mPaintContinues
        } else mPaintRecord
    }

    /**
     * 为item 设置  offset
     */
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (null == mContext) {
            return
        }
        // The header (position 0 when supported) gets a bottom gap of minDistance and no left
        // inset, and the footer (last position) gets neither. Any other item is the record card at
        // its position minus one when there is a header; it takes that card's merginBottom, or 0
        // when there is no card, and leftOutRect on the left.
        val adapter = parent.adapter as VideosAdapter
        var merginBottom = 0
        var merginleft = leftOutRect
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (adapter.supportHeader() && childAdapterPosition == 0) {
            merginBottom = minDistance
            merginleft = 0
        } else if (adapter.supportFooter() && childAdapterPosition == adapter.itemCount - 1) {
            merginBottom = 0
            merginleft = 0
        } else {
            var position = childAdapterPosition
            if (adapter.supportHeader()) {
                position -= 1
            }
            val currentCard = adapter.getRecordCard(position)
            if (null != currentCard) {
                merginBottom = currentCard.merginBottom
            }
        }
        // Stores the bottom gap as an Int in the view's tag, replacing any earlier tag.
        view.tag = merginBottom
        // Sets left, top, right and bottom; only left and bottom are ever non-zero.
        outRect[merginleft, 0, 0] = merginBottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (null == mContext) {
            return
        }
        // Timeline x range in pixels, from 46 dp to 46 dp plus 3 dp.
        val left =
            CommonUtils.dip2px(mContext, TIMELINE_LEFT_MERGE.toFloat()).toFloat()
        val right =
            left + CommonUtils.dip2px(mContext, TIMELINE_WIDTH.toFloat())
        val adapter = parent.adapter as VideosAdapter
        val childCount = parent.childCount
        if (childCount > 0) {
            // The gray track spans from the canvas top to parent.bottom, and the colored bars
            // below are drawn over it.
            c.drawRect(left, 0F, right, parent.bottom.toFloat(), mPaintGray)
        }

        // Last end time label drawn in this pass, so the same label is not drawn twice
        var endTime: String? = null
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (adapter.supportHeader() && position == 0) {
                continue
            }
            if (adapter.supportFooter() && position == adapter.itemCount - 1) {
                continue
            }
            var cardPosition = position
            if (adapter.supportHeader()) {
                cardPosition -= 1
            }
            val currentCard = adapter.getRecordCard(cardPosition)
            // Both branches step back one index, so nextCard is the card at the index just below
            // currentCard's.
            if (adapter.supportHeader()) {
                cardPosition -= 1
            } else {
                cardPosition -= 1
            }
            val nextCard = adapter.getRecordCard(cardPosition)
            if (null != currentCard) {
                val calendar = Calendar.getInstance()
                // Inclusive span of the card in milliseconds; the +1 keeps it non-zero when start
                // equals stop, so the divisions below do not divide by zero in that case.
                val dayMillis =
                    (currentCard!!.getStopTime() - currentCard!!.getStartTime() + 1)
                // Pixel height that the card's span maps onto: 13 dp for card types 0 and 1, 68 dp
                // otherwise, plus the card's bottom gap, so the bars also fill the gap that
                // getItemOffsets reserved.
                val totalTime =
                    if (currentCard!!.cardType == 1 ||
                        currentCard!!.cardType == 0
                    ) {
                        itemViewNoActivityHeight + currentCard!!.merginBottom
                    } else {
                        itemViewHeight + currentCard!!.merginBottom
                    }

                // 处理时间标识
                if (currentCard!!.cardType != -1) {
                    val tempSimple: String?
                    var startTime: String? = null
                    val textLeft =
                        CommonUtils.dip2px(mContext, TIMETEXT_LEFT_MERGE.toFloat()).toFloat()
                    // Only for the last card, and only when there are at least two cards: its
                    // start time is drawn at the bottom of its span (child.top + totalTime), and
                    // startTime remembers the label for the check below.
                    if (adapter.getRecordCardCount() - 1 > 0 && currentCard == adapter.getRecordCard(
                            adapter.getRecordCardCount() - 1
                        )
                    ) {
                        val baseLine = child.top.toFloat()
                        calendar.timeInMillis = currentCard!!.getStartTime()
                        startTime = simple.format(calendar.timeInMillis)
                        c.drawText(
                            startTime,
                            textLeft.toFloat(),
                            baseLine + totalTime,
                            mPaintText
                        )
                    }
                    // A stop-time label goes at the child's top for type 2 cards, for stop times
                    // that are a whole multiple of one hour in epoch milliseconds, and when
                    // nextCard is null.
                    if (currentCard!!.cardType == 2 ||
                        currentCard!!.getStopTime() % (1 * 60 * 60 * 1000) == 0L || nextCard == null
                    ) {
                        val baseLine =
                            child.top + mTextHeight / 2
                        calendar.timeInMillis = currentCard!!.getStopTime()
                        tempSimple = simple.format(calendar.timeInMillis)
                        // Skips the label when it equals this card's start label or the last end
                        // label drawn in this pass, so neighbouring cards that end at the same
                        // minute show the label once.
                        if ((null == startTime || startTime != tempSimple) && (null == endTime || endTime != tempSimple)) {
                            c.drawText(
                                tempSimple,
                                textLeft.toFloat(),
                                baseLine,
                                mPaintText
                            )
                            endTime = tempSimple
                        }
                    }
                }
                val filterInfo = adapter.getLocalFilter()
                for (cloudFile in currentCard!!.getCloudFiles()) {
                    var cloudFileDayMills =
                        (cloudFile.stopTime - cloudFile.startTime + 1)
                    // Clamping to the card's span keeps a bar's height from exceeding totalTime.
                    if (cloudFileDayMills > dayMillis) {
                        cloudFileDayMills = dayMillis
                    }
                    // Example: with dayMillis 3,600,000 and totalTime 200 px, a file lasting
                    // 900,000 ms that ends 1,800,000 ms before the card's stop gets height
                    // 900,000*200/3,600,000 = 50. Its top is child.top + 100, so later times sit
                    // higher. The Long division truncates.
                    val timeLine = cloudFileDayMills * totalTime / dayMillis
                    val distanceToTop =
                        (child.top + (currentCard!!.getStopTime() - cloudFile.stopTime) * totalTime / dayMillis).toFloat()
                    c.drawRect(
                        left,
                        distanceToTop,
                        right,
                        distanceToTop + timeLine,
                        getPaint(
                            cloudFile, filterInfo
                        )
                    )
                }
                for (cloudFile in currentCard!!.getNoActivityFile()) {
                    var cloudFileDayMills =
                        (cloudFile.stopTime - cloudFile.startTime + 1)
                    if (cloudFileDayMills > dayMillis) {
                        cloudFileDayMills = dayMillis
                    }
                    var timeLine = cloudFileDayMills * totalTime / dayMillis
                    // No-activity bars get at least 1 px, so a file too short to map to a whole
                    // pixel still shows.
                    if (timeLine == 0L) {
                        timeLine = 1L
                    }
                    val distanceToTop =
                        (child.top + (currentCard!!.getStopTime() - cloudFile.stopTime) * totalTime / dayMillis).toFloat()
                    c.drawRect(
                        left,
                        distanceToTop,
                        right,
                        distanceToTop + timeLine,
                        getPaint(cloudFile, filterInfo)
                    )
                }
            }
        }
    }

    /**
     * Runs after the property initializers and sets the colors, text sizes and dp-to-pixel sizes
     * that getItemOffsets and onDraw read.
     */
    init {
        mContext = context
        mPaintGray.color = ContextCompat.getColor(context, R.color.popup_color)
        mPaintRecord.color = ContextCompat.getColor(context, R.color.brand_color)
        mPaintText.color = ContextCompat.getColor(context, R.color.tertiary_label_color)
        mPaintText.textSize = CommonUtils.sp2px(mContext, 12f).toFloat()
        mPaintDate.color = ContextCompat.getColor(context, R.color.primary_label_color)
        mPaintDate.textSize = CommonUtils.sp2px(mContext, 16f).toFloat()
        val fontMetrics = mPaintText.fontMetrics
        // Text height is descent minus ascent, where ascent is negative; onDraw lowers the
        // stop-time baseline by half of it.
        mTextHeight = fontMetrics!!.descent - fontMetrics.ascent
        val dateMetrics = mPaintDate.fontMetrics
        mDateHeight = dateMetrics!!.descent - dateMetrics.ascent
        mPaintContinues.color = ContextCompat.getColor(context, R.color.has_video_continues)
        mPaintFilter.color = ContextCompat.getColor(context, R.color.filter_video_color)
        itemViewHeight = CommonUtils.dip2px(mContext, 68f)
        itemViewNoActivityHeight = CommonUtils.dip2px(mContext, 13f)
        minDistance = CommonUtils.dip2px(mContext, 10f)
        leftOutRect = CommonUtils.dip2px(mContext, SELECT_LEFT_MERGE.toFloat())
        // Reads the theme's listDivider drawable, then recycles the TypedArray as the API
        // requires.
        val typedArray = context.obtainStyledAttributes(ATTRS)
        mDivider = typedArray.getDrawable(0)
        typedArray.recycle()
    }


    /**
     * 193 / 12 is integer division, so SELECT_DATE_HEIGHT is 16.
     */
    companion object {
        /**
         * 日历视图距录像条间距
         */
        val SELECT_DATE_HEIGHT = 193 / 12
    }
}

/*
 * Shows playback records as a vertical, zoomable card list with a fixed center line whose time
 * label follows scrolling, and keeps a full-day strip in sync with it. Scroll callbacks read the
 * time under the center line through getRecycleViewTime and pass it to the common listener.
 * Programmatic jumps go through scrollToTime and scroll, which turn a time into an adapter
 * position and pixel offset. The list, tips and Rn containers are shown one at a time. A handler
 * hides the full-day strip two seconds after a user scroll settles.
 */
package com.videogo.playbackcomponent.ui.bus

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.videogo.back.R
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.cache.PlayBackVariable
import com.videogo.playbackcomponent.data.DetectionInfo
import com.videogo.playbackcomponent.data.filter.deviceFilter.DeviceFilterInfo
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.adapter.VideosAdapter
import com.videogo.playbackcomponent.widget.YsZoomItemDecoration
import com.videogo.playbackcomponent.widget.YsZoomRecyclerView
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils
import com.videogo.util.LogUtil
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Construction order matters: ButterKnife must bind the lateinit views and linearLayoutManager
 * must exist before initCloudRecyclerView runs, or the lateinit access or the null layout manager
 * would fail.
 */
class YsPlaybackBusVideoListPage(adapter: VideosAdapter, private val playbackType: PlaybackType, inflater: LayoutInflater, parent: ViewGroup? = null)
    : RecyclerView.OnScrollListener(), View.OnClickListener, VideosAdapter.VideosAdapterListener, YsRecordFullDayView.YsRecordFullDayViewListener {

    private val TAG = "Playback_YsPlaybackBusVideoListPage"

    /**
     * Set to 78dp in init; both time reading and scrolling measure from the list top to this
     * center line.
     */
    var mOsdDistanceList = 0              //时间轴中线距离列表顶部的距离
    lateinit var mCloudLayout: FrameLayout
    lateinit var mVideoListLayout: FrameLayout
    lateinit var mCloudZoomRecyclerView: YsZoomRecyclerView
    lateinit var mCloudTipsLayout: FrameLayout
    lateinit var mRnLayout: FrameLayout

    var mListener: BusVideoListPageListener? = null
    var mCommonListener: BusVideoListCommonListener? = null

    lateinit var mOsdTimeLayout: LinearLayout
    lateinit var mPlaybackTimeArrowIv: ImageView
    lateinit var mOsdLine: View
    lateinit var mOsdTextView: TextView
    lateinit var mFulldayView: YsRecordFullDayView
    /**
     * Every time lookup and position mapping goes through this adapter; updateInfo can replace it.
     */
    private var videoAdapter: VideosAdapter
    var tipsView: View? = null
    var mRootView: View

    val context: Context               //上下文
    val linearLayoutManager: LinearLayoutManager

    /**
     * Last adapter position smooth-scrolled to; a jump to the same position does not ask to show
     * the full-day strip.
     */
    private var lastPosition = 0
    var tipsHeight: Int = 0
    /**
     * True only between a DRAGGING state and the next IDLE state, so scrolls started by code never
     * report a time.
     */
    private var userScroll: Boolean = false
    /**
     * Handler() without a looper binds to the looper of the thread that builds this page.
     */
    private val mHandler = YsVideoListHandler()
    /**
     * Holds the latest requested time, including one deferred while the list is still moving.
     */
    var playTime: Long = 0

    private var simple = SimpleDateFormat("HH:mm:ss")

    private val LIMIT_TIPSLAYOUT_HEIGHT = 270f

    companion object {
        const val HIDE_FULLDAY_VIEW = 1
        /**
         * Two seconds, used both for the first hide and for each retry while the strip is touched.
         */
        const val HIDE_FULLDAY_TIME = (1000 * 2).toLong()
    }

    init {
        context = inflater.context
        mRootView = inflater.inflate(R.layout.playback_bus_videolist_layout, null)
        // Converted to pixels once, so this distance stays fixed after a configuration change.
        mOsdDistanceList = CommonUtils.dip2px(context, 78f)
        ButterKnife.bind(this, mRootView)
        videoAdapter = adapter
        videoAdapter.setListener(this)
        linearLayoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.VERTICAL, false)
        initCloudRecyclerView()
        mFulldayView.setListener(this)
        if (isLand()) {
            mFulldayView.visibility = View.GONE
        } else {
            mFulldayView.visibility = View.VISIBLE
        }
    }

    /**
     * 根据时间轴中线所在的条目计算对应的时间
     */
    private fun getRecycleViewTime(): Long? {
        val y = mOsdDistanceList
        val count = linearLayoutManager.childCount
        for (i in 0 until count) {
            val view = linearLayoutManager.getChildAt(i)
            // Each child's tag must be an Int; any other tag makes the cast throw.
            if (view != null
                    && y <= view.top + view.height + view.tag as Int
                    && y >= view.top) {
                val distance = y - view.top
                val position = linearLayoutManager.getPosition(view)
                // With a header, adapter position 0 is the header, so card index is position minus
                // 1.
                val recordCard = videoAdapter.getRecordCard(if (videoAdapter.supportHeader()) position - 1 else position)
                if (recordCard == null) {
                    // A row without a card maps to the list's stop time at position 0 and to its
                    // start time at any other position.
                    val scrollTime = if (position == 0) videoAdapter.recardStopTime else videoAdapter.recardStartTime
                    LogUtil.debugLog(TAG, "getRecycleViewTime. scroll time $scrollTime stopTime")
                    return scrollTime
                } else {
                    val scrollTime = distance * (recordCard.getStopTime() - recordCard.getStartTime()) / (view.height + view.tag as Int)
                    return recordCard.getStopTime() - scrollTime
                }

            }
        }
        // Null when no visible child crosses the line, for example while the list is empty.
        return null
    }

    /**
     * 初始化视频列表
     */
    private fun initCloudRecyclerView() {
        mCloudZoomRecyclerView.adapter = videoAdapter
        mCloudZoomRecyclerView.setYsZoomRecycleViewListener(object : YsZoomRecyclerView.YsZoomRecycleViewListener {
            override fun zoomScale(scale: Float) {
            }

            override fun heightChanged() {
                videoAdapter.recycleViewHeightChange()
            }
        })
        // The layout manager has to be attached before the scroll listener and smooth-scroll setup
        // that follow.
        mCloudZoomRecyclerView.layoutManager = linearLayoutManager
        mCloudZoomRecyclerView.setTag(R.id.tag_key_play_drag, false)
        mCloudZoomRecyclerView.addItemDecoration(YsZoomItemDecoration(context))
        mCloudZoomRecyclerView.addOnScrollListener(this)
        mCloudZoomRecyclerView.initSmoothScrollListener()
    }

    /**
     * 是否处于横屏状态
     */
    private fun isLand(): Boolean {
        val configuration = context.resources.configuration
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 滚动到对应时间点
     */
    private fun scroll(scrollTime: Long, showFullDayView: Boolean) {
        // Maps a time to a card and its pixel offset inside the card, then smooth-scrolls so that
        // point sits on the center line.
        playTime = scrollTime
        val recordCard = videoAdapter.getCardPosition(scrollTime)
        if (recordCard != null) {
            var scrollPosition = recordCard.position
            if (videoAdapter.supportHeader()) {
                ++scrollPosition
            }
            // The position can point past the current list when the adapter has not updated yet;
            // the jump is skipped but the label below is still updated.
            if (scrollPosition < 0 || scrollPosition >= videoAdapter.getRecordCardCount() + 1) {
                //由于存在异步，条目可能没有更新
                return
            } else {
                // Negates the card offset minus the line distance. With the line at 234px and a
                // 50px offset, the card top lands 184px below the list top, so the point meets the
                // line.
                val offset = 0 - (recordCard.offset - mOsdDistanceList)
                // The full-day strip is requested only when the flag is set, the position changes
                // and the strip is not already visible.
                mCloudZoomRecyclerView.smoothScrollWithOffset(scrollPosition, offset, showFullDayView && lastPosition != scrollPosition && mFulldayView.visibility != View.VISIBLE)
                lastPosition = scrollPosition
            }
        }
        mOsdTextView.text = simple.format(scrollTime)
    }

    /**
     * 滚动到指定的时间，视频卡时间或设置的当前时间
     */
    fun scrollToTime(time: Long, forceScroll: Boolean = false, withScroll: Boolean = false) {
        // Times after the list's stop time are clamped to it.
        val tempScrollTime = if (time > videoAdapter.recardStopTime) videoAdapter.recardStopTime else time
        // A forced call scrolls even mid-fling. Otherwise a moving list only stores the time, and
        // no scroll happens until a later call.
        if (forceScroll) {
            scroll(tempScrollTime, withScroll)
        } else {
            if (mCloudZoomRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                //正在滑动的时候，先存放下来
                playTime = tempScrollTime
            } else {
                scroll(tempScrollTime, withScroll)
            }
        }

        // The strip is updated here only while hidden; when visible, onScrolled keeps it current.
        if (mFulldayView.visibility != View.VISIBLE) {
            mFulldayView.updateTime(tempScrollTime)
        }
    }

    /**
     * 添加视频数据
     */
    fun addVideoFiles(cloudFiles: List<CloudFile>) {
        videoAdapter.addVideoFiles(cloudFiles, true)
        // Jumps to the stop time of the first file whose videoType is 2 or 1; if none matches, the
        // list does not move.
        for (cloudFile in cloudFiles) {
            if (cloudFile.videoType == 2 || cloudFile.videoType == 1) {
                scrollToTime(cloudFile.getStopTime(), true, false)
                break
            }
        }
        mFulldayView.updateRecordList(cloudFiles, videoAdapter.recardStartTime, videoAdapter.recardStopTime)
    }

    /**
     * 加载模糊卡片并显示视频列表
     */
    fun showMistyCard() {
        // Loads the misty cards; while isMisty is set, scroll callbacks and onScrollToTime return
        // early.
        videoAdapter.loadMistyCard()
        videoAdapter.notifyDataSetChanged()
        showVideoList()
        showOsdView(false)
    }

    /**
     * 通知视频卡列表高度变化
     */
    fun updateFooterSize() {
        videoAdapter.recycleViewHeightChange()
    }

    /**
     * Swaps in a new adapter and rebinds it to the list. The listener set in init stays on the old
     * adapter.
     */
    fun updateInfo(adapter: VideosAdapter) {
        videoAdapter = adapter
        mCloudZoomRecyclerView.adapter = videoAdapter
        videoAdapter.notifyDataSetChanged()
    }

    /**
     * 显示OSD时间轴
     */
    fun showOsdView(show: Boolean) {
        // INVISIBLE rather than GONE keeps the line's layout space.
        mOsdLine.visibility = if (show) View.VISIBLE else View.INVISIBLE
        mOsdTimeLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 设置tips高度
     */
    fun setBusLayoutHeight(height: Int) {
        this.tipsHeight = height
        tipsView?.let {
            // The image is hidden only for a height from 1 up to one pixel below 270dp; zero or
            // taller leaves it alone. The check is not rerun on a view that is already shown.
            if (tipsHeight in 1..CommonUtils.dip2px(context, LIMIT_TIPSLAYOUT_HEIGHT) - 1) {
                it.findViewById<ImageView>(R.id.tips_imgview)?.visibility = View.GONE
            }
        }
    }

    /**
     * 添加tips
     */
    fun showTipsLayout(view: View?) {
        // The view is stored even when null, so a later setBusLayoutHeight applies the same image
        // rule.
        this.tipsView = view
        view?.let {
            mCloudTipsLayout.removeAllViews()
            mCloudTipsLayout.addView(it)
            if (tipsHeight in 1..CommonUtils.dip2px(context, LIMIT_TIPSLAYOUT_HEIGHT) - 1) {
                it.findViewById<ImageView>(R.id.tips_imgview)?.visibility = View.GONE
            }
        }
        // The list, tips and Rn containers act as three exclusive states; each show method makes
        // one visible and the other two INVISIBLE.
        mCloudZoomRecyclerView.visibility = View.INVISIBLE
        mCloudTipsLayout.visibility = View.VISIBLE
        mRnLayout.visibility = View.INVISIBLE
        showOsdView(false)
    }

    /**
     * 显示视频卡列表
     */
    fun showVideoList() {
        mCloudZoomRecyclerView.visibility = View.VISIBLE
        mCloudTipsLayout.visibility = View.INVISIBLE
        mRnLayout.visibility = View.INVISIBLE
    }

    /**
     * 显示Rn布局
     */
    fun showRnLayout(view: View?) {
        // A null view keeps the previous Rn content but still switches to the Rn state.
        view?.let {
            mRnLayout.removeAllViews()
            mRnLayout.addView(it)
        }
        mCloudZoomRecyclerView.visibility = View.INVISIBLE
        mCloudTipsLayout.visibility = View.INVISIBLE
        mRnLayout.visibility = View.VISIBLE
        showOsdView(false)
    }

    fun onConfigurationChanged(newConfig: Configuration?) {
        // A null configuration falls to the portrait branch, which uses a 60dp right margin for
        // the line beside the arrow.
        val params = mOsdLine.layoutParams as ViewGroup.MarginLayoutParams
        if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
            mFulldayView.visibility = View.GONE
            mPlaybackTimeArrowIv.visibility = View.GONE
            params.rightMargin = CommonUtils.dip2px(context, 0f);
        } else {
            mFulldayView.visibility = View.VISIBLE
            mPlaybackTimeArrowIv.visibility = View.VISIBLE
            params.rightMargin = CommonUtils.dip2px(context, 60f);
        }
        mOsdLine.layoutParams = params
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }

        if (v.id == R.id.playback_osdtime_layout) {
            // The time picker opens only in portrait and gets the current label text.
            if (!isLand()) {
                mCommonListener?.showTimePicker(playbackType, mOsdTextView.text.toString())
            }
        }
    }

    /**
     * A tap on a card jumps to its time and asks to show the full-day strip. It then reports the
     * time right away, since a forced jump passes no user drag.
     */
    override fun onClickCover(playTime: Long) {
        // Event IDs differ between cloud playback and the other playback types.
        HikStat.onEvent(if (playbackType == PlaybackType.CLOUD_PLAYBACK) 13220
        else 13383)
        scrollToTime(playTime, true, true)
        onScrollToTime(playTime)
        showOsdView(true)
    }

    override fun onClickDetection(detections: List<DetectionInfo>, cloudFileInCard: List<CloudFile>) {
        mListener?.showDetection(detections, cloudFileInCard, playbackType)
    }

    override fun onGetDetailInfo(cloudFile: CloudFile) {
        mListener?.onGetDetailInfo(cloudFile)
    }

    override fun onDraging(time: Long) {
        // Dragging the full-day strip moves the list without showing the strip or reporting; only
        // onDragTo reports the final time.
        scroll(time, false)
    }

    override fun onDragTo(time: Long) {
        onScrollToTime(time)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Misty cards carry no real times, so the list is not read while they are shown.
        if (videoAdapter.isMisty) {
            return
        }

        LogUtil.debugLog("Parsley", "bus - onScrollStateChanged, state $newState")
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!userScroll) {
                return
            }
            // Cleared before reading so that one drag produces exactly one report.
            userScroll = false
            HikStat.onEvent(if (playbackType == PlaybackType.CLOUD_PLAYBACK) 13167
                            else 13382)
            val scrollTime = getRecycleViewTime()
            if (scrollTime != null) {
                val instance = Calendar.getInstance()
                instance.timeInMillis = scrollTime
                val scrollOsdTime = simple.format(instance.timeInMillis)
                mOsdTextView.text = scrollOsdTime
                LogUtil.debugLog("Playback_YsPlaybackBusHolder", "start playback scroll time $scrollOsdTime")
                // Shown once: the tip appears when filtering is supported, the shared flag is
                // unset and, with more than 100 items, the first visible item is past the middle.
                // In that case this time is not reported. Example: with 240 items, position 121
                // shows the tip.
                if (mListener != null && mListener!!.supportFilter(playbackType) && !PlayBackVariable.PLAYBACK_FILTER_TIPS.get() && !videoAdapter.isMisty) {
                    val p = linearLayoutManager.findFirstVisibleItemPosition()
                    val size = videoAdapter.itemCount
                    if (size > 100 && p > size / 2) {
                        mListener?.showFilterTips()
                        PlayBackVariable.PLAYBACK_FILTER_TIPS.set(true)
                    } else {
                        onScrollToTime(scrollTime)
                    }
                } else {
                    onScrollToTime(scrollTime)
                }
            }
            // Restarts the hide countdown so repeated flings keep the strip up for two seconds
            // after the last one.
            mHandler.removeMessages(HIDE_FULLDAY_VIEW)
            mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE_FULLDAY_VIEW), HIDE_FULLDAY_TIME)
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // A user drag shows the center line and, in portrait, the full-day strip, and marks
            // the scroll as the user's.
            showOsdView(true)
            if (isLand()) {
                mFulldayView.visibility = View.GONE
            } else {
                mFulldayView.visibility = View.VISIBLE
            }
            mCommonListener?.startScroll(playbackType)
            userScroll = true
        }
    }

    fun onScrollToTime(time: Long) {
        if (videoAdapter.isMisty) {
            return
        }
        // Single exit for time reports; both a settled drag and a card tap end here.
        mCommonListener?.onScrollToTime(time, playbackType)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (videoAdapter.isMisty) {
            return
        }
        // Scroll-up is reported only for a single frame moving more than 20px.
        if (dy > 20) {
            mListener?.onScrollUp()
        }
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        recyclerView.getChildAt(position)?.let {
            LogUtil.debugLog(TAG, "scroll to firstVisibleItemPosition " + position + "  childView top " + it.top + " bottom " + it.bottom + " height " + it.height)

        }
        // Runs on every scroll frame, so the label and strip follow the list continuously;
        // reporting waits for IDLE.
        val scrollTime = getRecycleViewTime()
        if (scrollTime != null) {
            val instance = Calendar.getInstance()
            val format = SimpleDateFormat("HH:mm:ss")
            instance.timeInMillis = scrollTime
            val scrollOsdTime = format.format(instance.timeInMillis)
            mOsdTextView.text = scrollOsdTime
            mFulldayView.updateTime(scrollTime)
        }
    }

    fun getDeviceFilterInfo(): DeviceFilterInfo? {
        return videoAdapter.getLocalFilter()
    }

    fun showDeviceFilterInfo(deviceFilterInfo: DeviceFilterInfo?) {
        videoAdapter.setLocalFilter(deviceFilterInfo)
    }

    fun setBusVideoListCommonListener(listener: BusVideoListCommonListener) {
        this.mCommonListener = listener
    }

    fun setBusVideoListListener(listener: BusVideoListPageListener) {
        this.mListener = listener
    }

    /**
     * Callbacks for page-level actions: detail lookup, detection display, the filter tip and
     * whether it applies.
     */
    interface BusVideoListPageListener {
        fun onGetDetailInfo(cloudFile: CloudFile)

        /**
         * 列表上滑
         */
        fun onScrollUp()

        /**
         * 显示检测信息
         */
        fun showDetection(detections: List<DetectionInfo>, cloudFileInCard: List<CloudFile>, playbackType: PlaybackType)

        /**
         * 展示过滤tips
         */
        fun showFilterTips()

        fun supportFilter(playbackType: PlaybackType): Boolean
    }

    /**
     * Callbacks for time reports, the time picker and scroll start, each tagged with this page's
     * playback type.
     */
    interface BusVideoListCommonListener {
        fun onScrollToTime(time: Long, playbackType: PlaybackType)

        fun showTimePicker(playbackType: PlaybackType, strOsd: String)

        fun startScroll(playbackType: PlaybackType)
    }

    inner class YsVideoListHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg?.what == HIDE_FULLDAY_VIEW) {
                // While the user is touching the strip, hiding is postponed another two seconds,
                // and again each time until the touch ends.
                if (mFulldayView.isTouch) {
                    //处于触摸状态，稍后再隐藏
                    mHandler.removeMessages(HIDE_FULLDAY_VIEW)
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE_FULLDAY_VIEW), HIDE_FULLDAY_TIME)
                } else {
                    mFulldayView.visibility = View.INVISIBLE
                }
            }
        }
    }
}

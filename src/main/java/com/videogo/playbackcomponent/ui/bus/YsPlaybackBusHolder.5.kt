package com.videogo.playbackcomponent.ui.bus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.videogo.back.R
import com.videogo.baseplay.BasePlayerActivity
import com.videogo.model.v3.alarm.AlarmValueAddedInfo
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.data.filter.deviceFilter.DeviceFilterInfo
import com.videogo.playbackcomponent.ui.YsPlaybackPlugin
import com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.CloudVideoCalendarActivityEx
import com.videogo.playbackcomponent.ui.filter.DeviceFilterPopupView
import com.videogo.playbackcomponent.ui.filter.FilterPopupView
import com.videogo.playbackcomponent.ui.holder.YsCommonHolder
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewVHInterface
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playbackcomponent.widget.YsPlaybackBusLayout
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.stat.HikStat
import com.videogo.util.LogUtil
import java.util.ArrayList
import java.util.Calendar

// Holder of the playback bus: handles clicks, page changes and detail requests,
// and scrolls the cloud and local video lists to a given time.
class YsPlaybackBusHolder : YsCommonHolder(), YsPlaybackBusContract.view,
    YsPlaybackBusVideoListPage.BusVideoListPageListener,
    YsPlaybackBusVideoListPage.BusVideoListCommonListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    private val context: Context
    private val activity: BasePlayerActivity
    private var playDataInfo: IPlayDataInfo
    private var mPlaybackViewVHListener: YsPlaybackViewVHInterface? = null
    private var playbackRecordData: YsPlaybackRecordData
    private val mCloudCalendar: Calendar
    private var mCloudFilterInfo: CloudFilterEnum? = null
    private var mAlarmValueAddedInfo: AlarmValueAddedInfo? = null
    private var detailKeys: ArrayList<String>
    private val SEARCH_DETAIL_SIZE: Int
    private var mAutoPlayback: Boolean = false
    private var hasCalendar = false
    private var isRelease = false

    private var presenter: YsPlaybackBusPresenter

    lateinit var mFilterBtn: ImageView
    private var mPlaybackListener: YsPlaybackCallback? = null
    lateinit var mCloudCalendarButton: ImageButton

    lateinit var mBusFragmentLayout: FrameLayout
    lateinit var mCloudListBtn: ImageView
    lateinit var mCloudRecordTitle: TextView
    lateinit var mCloudReddot: View
    lateinit var mCloudTitleLayout: ConstraintLayout
    lateinit var mCloudVideosInfoTextView: TextView
    var mFilterPopupView: FilterPopupView? = null
    lateinit var mLivePlayBtn: TextView
    lateinit var mLocalRecordTitle: TextView
    lateinit var mLocalReddot: View
    lateinit var mLocalTitleLayout: ConstraintLayout
    lateinit var mLocalVideosInfoTextView: TextView
    lateinit var mMainLayout: YsPlaybackBusLayout
    lateinit var mPopupLayout: LinearLayout
    var mPopupView: View? = null
    lateinit var mSupernatantLayout: LinearLayout
    lateinit var mVideoListViewPager: ViewPager
    lateinit var mVideosSelector: ImageButton

    var cloudVideoList: YsPlaybackBusVideoListPage? = null
    var localVideoList: YsPlaybackBusVideoListPage? = null
    val pagerList: ArrayList<View>

    companion object {
        private const val TAG = "Playback_YsPlaybackBusHolder"
        private const val SHOW_ALL_CLOUD_VIDEOS = 13160
        private const val SHOW_LOCAL_VIDEOS = 13168
        private const val CLOUD_RECORDS_CALENDAR = 13163
        private const val FILTER_CLOUD_VIDEOS = 13164
        private const val SHOW_LIVE_PLAYER = 13165
        private const val MALL_RECORD_CALENDAR = 13321
        private const val ML_RECORD_CALENDAR = 13384
        private const val VIDEOS_SELECTOR_SWIPE = 13316
    }

    override fun onClick(v: View?) {
        // A click with no view is ignored.
        val viewId = v?.id ?: return
        when (viewId) {
            R.id.videos_selector -> {
                // A selected selector means the local list is showing, so a tap moves to cloud
                // page 0. Otherwise it moves to the last page, the local list.
                if (mVideosSelector.isSelected) {
                    HikStat.onEvent(SHOW_ALL_CLOUD_VIDEOS)
                    mVideoListViewPager.currentItem = 0
                    switchToCloudLayout()
                } else {
                    HikStat.onEvent(SHOW_LOCAL_VIDEOS)
                    mVideoListViewPager.currentItem = pagerList.size - 1
                }
            }
            R.id.cloud_list_button -> {
                HikStat.onEvent(CLOUD_RECORDS_CALENDAR)
                // Static calendar info is cleared before the calendar activity opens.
                YsPlaybackPlugin.playbackCalendarStaticInfo.clear()
                val calendarIntent = Intent(context, CloudVideoCalendarActivityEx::class.java)
                calendarIntent.putExtra(
                    "com.oblatix.smart.EXTRA_DEVICE_ID",
                    playDataInfo.playDeviceSerial
                )
                calendarIntent.putExtra(
                    "com.oblatix.smart.EXTRA_CHANNEL_NO",
                    playDataInfo.playChannelNo
                )
                calendarIntent.putExtra("com.oblatix.smart.EXTRA_FROM_PLAYBACK", true)
                context.startActivity(calendarIntent)
            }
            R.id.filter_button -> {
                HikStat.onEvent(FILTER_CLOUD_VIDEOS)
                if (mVideosSelector.isSelected) {
                    // Sensor rotation stays off while a filter popup is open. Both onDismiss and
                    // onFilter turn it back on.
                    activity.disableSensorOrientation()
                    val inflater = LayoutInflater.from(context)
                    val deviceFilterPopupView =
                        DeviceFilterPopupView(inflater, localVideoList?.getDeviceFilterInfo())
                    deviceFilterPopupView.setListener(object :
                        DeviceFilterPopupView.DeviceFilterPopupViewInterface {
                        override fun onDismiss() {
                            activity.enableSensorOrientation()
                        }

                        override fun onFilter(filterInfo: DeviceFilterInfo?) {
                            localVideoList?.showDeviceFilterInfo(filterInfo)
                            activity.enableSensorOrientation()
                        }
                    })
                    deviceFilterPopupView.show((context as Activity).window.decorView)
                } else {
                    activity.disableSensorOrientation()
                    val inflater = LayoutInflater.from(context)
                    mFilterPopupView =
                        FilterPopupView(
                            inflater,
                            playDataInfo,
                            mCloudFilterInfo,
                            mAlarmValueAddedInfo?.status ?: -1
                        )
                    mFilterPopupView!!.setListener(object : FilterPopupView.FilterPopupViewInterface {
                        override fun onDismiss() {
                            // The reference is dropped on dismiss, so mFilterPopupView is non-null
                            // only while the cloud filter popup is open.
                            mFilterPopupView = null
                            activity.enableSensorOrientation()
                        }

                        override fun onFilter(filterInfo: CloudFilterEnum?) {
                            // Picking the filter already in force does nothing, so the cloud list
                            // is not reloaded for an unchanged choice.
                            if (mCloudFilterInfo == filterInfo) {
                                return
                            }
                            // The new filter is stored before loadCloudVideos so the reload uses
                            // it.
                            mCloudFilterInfo = filterInfo
                            val playTime = cloudVideoList?.getPlayTime() ?: 0L
                            // Clearing the filter while a cloud video is playing points the
                            // calendar at the current play time, so the reload stays on that
                            // moment. Any other change asks for automatic playback once the list
                            // reloads.
                            if (playTime > 0L && filterInfo == null) {
                                hasCalendar = true
                                mCloudCalendar.timeInMillis = playTime
                            } else {
                                mAutoPlayback = true
                            }
                            loadCloudVideos()
                        }
                    })
                    mFilterPopupView!!.show((context as Activity).window.decorView)
                }
            }
            R.id.liveplay_button -> {
                HikStat.onEvent(SHOW_LIVE_PLAYER)
                mPlaybackListener?.showLivePlayPlugin()
            }
            R.id.cloud_records_title, R.id.cloud_calendar_button ->  {
                HikStat.onEvent(MALL_RECORD_CALENDAR)
                showCalendar(PlaybackType.CLOUD_PLAYBACK)
            }

            R.id.local_records_title, R.id.local_calendar_button -> {
                HikStat.onEvent(ML_RECORD_CALENDAR)
                showCalendar(PlaybackType.HISTORY_PLAYBACK)
            }
        }
    }

    override fun onGetDetailInfo(cloudFile: CloudFile) {
        // Each cloud file key is requested at most once, and new detail requests stop once
        // detailKeys has grown past SEARCH_DETAIL_SIZE entries. The presenter always gets a
        // one-element list.
        if (!detailKeys.contains(cloudFile.key) && detailKeys.size <= SEARCH_DETAIL_SIZE) {
            detailKeys.add(cloudFile.key)
            presenter.loadCloudVideoDetail(
                playDataInfo.playDeviceSerial,
                playDataInfo.playChannelNo,
                arrayListOf<CloudFile>().apply { add(cloudFile) }
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                // Local videos load lazily, only once the pager has settled on page 1 and the
                // presenter reports them not yet loaded.
                if (mVideoListViewPager.currentItem == 1 && presenter.isLocalLoaded().not()) {
                    loadLocalVideos()
                }
            }
            else -> {
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        LogUtil.debugLog(TAG, "onPageSelected. item ${mVideoListViewPager.currentItem}")
        HikStat.onEvent(VIDEOS_SELECTOR_SWIPE)
        // Page 0 is the cloud list and page 1 the local list. Any other index leaves the layout
        // unchanged.
        when (mVideoListViewPager.currentItem) {
            // 所有云录像
            0 -> {
                switchToCloudLayout()
            }
            // 本地录像
            1 -> {
                switchToLocalLayout()
            }
            else -> {
            }
        }
    }

    override fun onScrollToTime(time: Long, playbackType: PlaybackType) {
        // 没有在播放记录
        if (time >= playbackRecordData.getTotalEndTime(playbackType)) {
            mPlaybackViewVHListener?.onNoRecord(time, playbackType)
            return
        } else {
            val timeNearCloudFile = playbackRecordData.timeNearCloudFile(playbackType, time)
            if (timeNearCloudFile != null) {
                // 存在云录像
                when (playbackType) {
                    PlaybackType.CLOUD_PLAYBACK -> {
                        // Cloud playback runs to the stop time of the file found by
                        // getSameCheckSumCloud. If none is found, no playback starts, but the
                        // playback plugin is still shown.
                        val sameCheckSumCloud = playbackRecordData.getSameCheckSumCloud(time)
                        if (sameCheckSumCloud != null) {
                            mPlaybackViewVHListener?.onStartPlayback(
                                time,
                                sameCheckSumCloud.stopTime,
                                playbackType,
                                mCloudFilterInfo ?: CloudFilterEnum.CLOUD_ALL_VIDEOS
                            )
                        }
                    }
                    PlaybackType.HISTORY_PLAYBACK -> {
                        // Local playback runs to the total end time and always uses
                        // CLOUD_ALL_VIDEOS, since the cloud filter does not apply to it.
                        val totalEndTime = playbackRecordData.getTotalEndTime(playbackType)
                        mPlaybackViewVHListener?.onStartPlayback(
                            time,
                            totalEndTime,
                            playbackType,
                            CloudFilterEnum.CLOUD_ALL_VIDEOS
                        )
                    }
                }
            } else {
                // 不存在云录像
                mPlaybackViewVHListener?.onNoRecord(time, playbackType)
            }

        }
        // 滑动到时间后，显示回放插件
        mPlaybackListener?.showPlaybackPlugin()
    }

    override fun onScrollUp() {
        mPlaybackViewVHListener?.onScrollUp()
    }

    fun quickPlayback() {
        val totalStartTime =
            playbackRecordData.getTotalStartTime(PlaybackType.CLOUD_PLAYBACK)
        // Does nothing when there is no cloud start time. The list is scrolled first without
        // playback, then playback starts at the same time.
        if (totalStartTime > 0) {
            scrollToTime(totalStartTime, PlaybackType.CLOUD_PLAYBACK)
            onScrollToTime(totalStartTime, PlaybackType.CLOUD_PLAYBACK)
        }
    }

    fun release() {
        isRelease = true
    }

    /**
     * This only moves the matching list, because withPlayback is always false. A missing list for
     * the type is skipped.
     */
    fun scrollToTime(time: Long, playbackType: PlaybackType, withScroll:  Boolean = false) {
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                cloudVideoList?.scrollToTime(time, withPlayback = false, withScroll = withScroll)
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                localVideoList?.scrollToTime(time, withPlayback = false, withScroll = withScroll)
            }
        }
    }

    fun setBusLayoutHeight(height: Int){
        cloudVideoList?.setBusLayoutHeight(height)
        localVideoList?.setBusLayoutHeight(height)
    }


}

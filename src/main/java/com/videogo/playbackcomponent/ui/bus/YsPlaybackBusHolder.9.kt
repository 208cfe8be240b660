package com.videogo.playbackcomponent.ui.bus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.videogo.model.v3.alarm.AlarmValueAddedInfo
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.ui.filter.FilterPopupView
import com.videogo.playbackcomponent.ui.holder.YsCommonHolder
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playbackcomponent.ui.recordData.adapter.VideosAdapter
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.util.LogUtil
import java.util.ArrayList
import java.util.Calendar

class YsPlaybackBusHolder(val context: Context) : YsCommonHolder(), YsPlaybackBusContract.view,
    YsPlaybackBusVideoListPage.BusVideoListPageListener,
    YsPlaybackBusVideoListPage.BusVideoListCommonListener, View.OnClickListener,
    ViewPager.OnPageChangeListener {
    lateinit var mSupernatantLayout: LinearLayout
    lateinit var mFilterBtn: ImageView
    lateinit var mLivePlayBtn: TextView
    lateinit var mVideosSelector: ImageButton

    var cloudVideoList: YsPlaybackBusVideoListPage? = null
    var localVideoList: YsPlaybackBusVideoListPage? = null

    lateinit var playDataInfo: IPlayDataInfo
    var superPlayDataInfo: IPlayDataInfo? = null
    lateinit var playbackRecordData: YsPlaybackRecordData
    lateinit var presenter: YsPlaybackBusPresenter

    var mAutoPlayback = false

    var mFilterPopupView: FilterPopupView? = null
    var mAlarmValueAddedInfo: AlarmValueAddedInfo? = null
    var mCloudFilterAbility = false
    var mCloudFilterInfo: CloudFilterEnum? = null

    var mSdStatus: String = ""

    var mCloudStatus = 0
    var mCloudValidDays = 0
    val mCloudCalendar: Calendar = Calendar.getInstance()
    val mLocalCalendar: Calendar = Calendar.getInstance()
    var mCloudCalendarLatest: Calendar = Calendar.getInstance()
    var mCloudListLatest: ArrayList<CloudFile>? = null
    var mLocalCalendarLatest: Calendar = Calendar.getInstance()
    var mLocalListLatest: ArrayList<CloudFile>? = null

    var hasCalendar = false

    fun switchToLivePlay() {
        mSupernatantLayout.visibility = View.INVISIBLE
        //直播将选择状态改变为关
        cloudVideoList?.showOsdView(false)
        localVideoList?.showOsdView(false)
        mCloudFilterInfo = null
        mAutoPlayback = false
        hasCalendar = false
        // A null latest list leaves the cloud page and its date untouched. An empty one shows the
        // empty state but still moves the date.
        if (mCloudListLatest != null) {
            if (mCloudListLatest!!.isEmpty()) {
                showEmpty(PlaybackType.CLOUD_PLAYBACK)
            } else {
                // Same day-of-year means the list already holds this day, so it only scrolls to
                // the stopTime of the first file whose videoType is 1 or 2. If no file matches, it
                // does not scroll. Another day appends the latest files instead.
                if (mCloudCalendarLatest[TIME_DAY] == mCloudCalendar[TIME_DAY]) {
                    var i = 0
                    while (i < playbackRecordData.cloudFiles.size) {
                        if (playbackRecordData.cloudFiles[i].videoType == 2 || playbackRecordData.cloudFiles[i].videoType == 1) {
                            cloudVideoList?.scrollToTime(playbackRecordData.cloudFiles[i].stopTime, true)
                            break
                        }
                        i++
                    }

                } else {
                    playbackRecordData.addCloudFiles(mCloudListLatest!!)
                    cloudVideoList?.addVideoFiles(mCloudListLatest!!)
                    cloudVideoList?.showVideoList()
                    labelString(PlaybackType.CLOUD_PLAYBACK)
                }
            }
            // This runs after the day comparison so the comparison still sees the old date.
            // mCloudCalendar is a val, so it is updated in place rather than reassigned.
            mCloudCalendar.timeInMillis = mCloudCalendarLatest.timeInMillis
            showSearchDate(mCloudCalendar, PlaybackType.CLOUD_PLAYBACK)
        }
        if (mLocalListLatest != null) {
            if (mLocalListLatest!!.isEmpty()) {
                showEmpty(PlaybackType.HISTORY_PLAYBACK)
            } else {
                // Mirrors the cloud branch above for local files: scroll on the same day,
                // otherwise append.
                if (mLocalCalendarLatest[TIME_DAY] == mLocalCalendar[TIME_DAY]) {
                    var i = 0
                    while (i < playbackRecordData.localFiles.size) {
                        if (playbackRecordData.localFiles[i].videoType == 2 || playbackRecordData.localFiles[i].videoType == 1) {
                            localVideoList?.scrollToTime(playbackRecordData.localFiles[i].stopTime, true)
                            break
                        }
                        i++
                    }

                } else {
                    playbackRecordData.addLocalFiles(mLocalListLatest!!)
                    localVideoList?.addVideoFiles(mLocalListLatest!!)
                    localVideoList?.showVideoList()
                    labelString(PlaybackType.HISTORY_PLAYBACK)
                }
            }
            // Copies the time after the comparison, as on the cloud side.
            mLocalCalendar.timeInMillis = mLocalCalendarLatest.timeInMillis
            showSearchDate(mLocalCalendar, PlaybackType.HISTORY_PLAYBACK)
        }
    }

    fun switchToPlayback() {
        mSupernatantLayout.visibility = View.VISIBLE
    }

    override fun updateAlarmServiceInfo(alarmValueAddedInfo: AlarmValueAddedInfo) {
        mAlarmValueAddedInfo = alarmValueAddedInfo
        // The value was just assigned, so the !! does not throw here.
        mFilterPopupView?.updateAlarmServiceStatus(mAlarmValueAddedInfo!!.status)
    }

    fun updateFooterSize() {
        cloudVideoList?.updateFooterSize()
        localVideoList?.updateFooterSize()
    }

    fun updateCloudStatus(status: Int, validDay: Int) {
        LogUtil.debugLog(TAG, "updateCloudStatus. status $status")
        mCloudStatus = status
        mCloudValidDays = validDay

        // Reloads on every call, even when the status and valid days are unchanged.
        loadVideoList(null, false)
    }

    fun updateStorageStatus() {
        val sdStatus = playDataInfo.deviceStorageStatus
        LogUtil.debugLog(TAG, "updateStorageStatus status $sdStatus")

        // Local videos reload only when the status string changes and the presenter reports the
        // local list already loaded.
        if (!mSdStatus.equals(sdStatus)) {
            mSdStatus = sdStatus
            if (presenter.isLocalLoaded()) {
                loadLocalVideos()
            }
        }
    }

    fun updateFaceStatus() {
        mCloudFilterAbility = !playDataInfo.isShare && (playDataInfo.supportHumanService() || playDataInfo.supportFaceService == 1)
        // While the selector is selected, the filter button's visibility is left as is and only
        // the ability flag is refreshed.
        if (!mVideosSelector.isSelected) {
            mFilterBtn.visibility = if (mCloudFilterAbility) View.VISIBLE else View.GONE
        }
    }

    fun updateInfo(playDataInfo: IPlayDataInfo, superPlayDataInfo: IPlayDataInfo?, playbackRecordData: YsPlaybackRecordData) {
        this.playDataInfo = playDataInfo
        this.superPlayDataInfo = superPlayDataInfo
        this.playbackRecordData = playbackRecordData
        // A new presenter is built on every call, so the previous presenter's state is not carried
        // over.
        initData()
        presenter = YsPlaybackBusPresenter(this, playDataInfo, superPlayDataInfo, playbackRecordData)
        // each page gets its own adapter
        val cloudAdapter = VideosAdapter(context, playDataInfo)
        cloudVideoList?.updateInfo(cloudAdapter)
        val localAdapter = VideosAdapter(context, playDataInfo)
        localVideoList?.updateInfo(localAdapter)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    inner class videoListPagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The page view stays in pagerList, so instantiateItem can add the same instance again
            // later.
            container.removeView(pagerList[position])
        }

        override fun getCount(): Int {
            return pagerList.size
        }

        /**
         * Each page's key is its own view, so identity equality is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pagerList[position])
            return pagerList[position]
        }
    }

    override fun startScroll(playbackType: PlaybackType) {

    }

    fun updateLivePlayBtnNeeded(needed: Boolean) {
        mLivePlayBtn.visibility = if (needed) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAG = "Playback_YsPlaybackBusHolder"
        /**
         * DAY_OF_YEAR ignores the year, so the same date in two different years compares as the
         * same day.
         */
        private const val TIME_DAY = Calendar.DAY_OF_YEAR
    }
}

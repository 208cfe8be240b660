package com.videogo.playbackcomponent.ui.bus

import android.app.Activity
import android.content.Context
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
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.http.model.ItemVideoDay
import com.videogo.playbackcomponent.ui.YsPlaybackPlugin
import com.videogo.playbackcomponent.ui.fec.FecSelectFragment
import com.videogo.playbackcomponent.ui.filter.FilterPopupView
import com.videogo.playbackcomponent.ui.holder.YsCommonHolder
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewVHInterface
import com.videogo.playbackcomponent.ui.recordData.PlaybackType.CLOUD_PLAYBACK
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playbackcomponent.widget.YsPlaybackBusLayout
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.stat.HikStat
import java.util.ArrayList
import java.util.Calendar

class YsPlaybackBusHolder : YsCommonHolder, YsPlaybackBusContract.view,
        YsPlaybackBusVideoListPage.BusVideoListPageListener, YsPlaybackBusVideoListPage.BusVideoListCommonListener,
        View.OnClickListener, ViewPager.OnPageChangeListener {
    lateinit var mMainLayout: YsPlaybackBusLayout


    //云录像页面TETE
    lateinit var mCloudTitleLayout: ConstraintLayout
    lateinit var mCloudRecordTitle: TextView
    lateinit var mCloudVideosInfoTextView: TextView
    lateinit var mCloudCalendarButton: ImageButton


    //本地录像页面
    lateinit var mLocalTitleLayout: ConstraintLayout
    lateinit var mLocalRecordTitle: TextView

    lateinit var mLocalVideosInfoTextView: TextView


    lateinit var mBusFragmentLayout: FrameLayout

    lateinit var mCloudListBtn: ImageView
    lateinit var mFilterBtn: ImageView
    lateinit var mLivePlayBtn: TextView
    lateinit var mPopupLayout: LinearLayout
    var playbackRecordData: YsPlaybackRecordData
    var mVideoDays: ArrayList<ItemVideoDay>? = null

    private val mCloudCalendar: Calendar

    private var mCloudCalendarLatest: Calendar

    private var mCloudListLatest: ArrayList<CloudFile>? = null

    var superPlayDataInfo: IPlayDataInfo? = null

    private var detailKeys: ArrayList<String>

    var mSdStatus: String

    private var dayPlay: Boolean = false

    private var fecSelectFragment: FecSelectFragment? = null
    private val context: Context

    var playDataInfo: IPlayDataInfo

    private var hasCalendar = false

    private var mAutoPlayback: Boolean = false


    lateinit var mLocalReddot: View

    lateinit var mCloudReddot: View

    private var mPlaybackListener: YsPlaybackCallback? = null

    private var mPlaybackViewVHListener: YsPlaybackViewVHInterface? = null
    var mFilterPopupView: FilterPopupView? = null
    var mPopupView: View? = null
    private val mLocalEnable: Boolean
    private var mCloudFilterInfo: CloudFilterEnum? = null


    var presenter: YsPlaybackBusPresenter
    var cloudVideoList: YsPlaybackBusVideoListPage ? = null
    var localVideoList: YsPlaybackBusVideoListPage ? = null

    fun getCloudCalendar(): Calendar? {
        return mCloudCalendar
    }

    /**
     * 检查本地录像
     *
     */
    fun checkLocalVideos() {
        if(!mLocalEnable){
            return
        }
        if (superPlayDataInfo != null && superPlayDataInfo!!.isOnline) {
            forceToLocal()
        } else {
            // Status "0" switches to local playback the same way an online super device does; any
            // other status needs an online device before the red dot is checked.
            when(mSdStatus) {
                "0" -> forceToLocal()
                else -> {
                    if (playDataInfo.isOnline || (superPlayDataInfo != null && superPlayDataInfo!!.isOnline)) {
                        checkLocalReddot()
                    } else {
                        showDeviceOffline()
                    }
                }
            }
        }
    }

    fun checkSDStatus() {
        val playSuperChannelNo = playDataInfo.playSuperChannelNo()

        if (superPlayDataInfo != null &&
                superPlayDataInfo!!.isOnline &&
                superPlayDataInfo!!.deviceChannelNumber > 1 &&
                playSuperChannelNo != null &&
                superPlayDataInfo!!.hasCamera(playSuperChannelNo)
        ) {
        } else {
            // mSdStatus is refreshed from playDataInfo only when the super-device condition above
            // fails; otherwise it keeps its previous value.
            mSdStatus = playDataInfo.deviceStorageStatus
        }
    }


    fun closeFecSelectView() {

        // Returns without effect when there is no listener or no open fragment.
        val listener = mPlaybackViewVHListener ?: return
        if (fecSelectFragment == null) return
        mBusFragmentLayout.visibility = View.GONE
        try {
            var transaction =
                    (context as Activity).fragmentManager.beginTransaction()
            transaction.remove(fecSelectFragment!!)
            // commitAllowingStateLoss lets the removal go through even after the activity state
            // has been saved.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            // Errors are only printed; the fragment reference is still cleared and the listener
            // told the view is hidden.
            e.printStackTrace()
        }

        fecSelectFragment = null
        listener.setFecViewShow(false)
    }

    /**
     * 云端数据加载失败
     *
     * @param errorCode     错误码
     * @param desc          描述
     */
    override fun cloudLoadFailed(errorCode: Int, desc: String) {
        (LayoutInflater.from(context).inflate(
                R.layout.playback_videolist_loadfailed_layout, null
        )).apply {
            //云端失败
            findViewById<TextView>(R.id.tips_layout_btn).setOnClickListener {
                HikStat.onEvent(13268)
                cloudVideoList?.showVideoList()
                // Retry first requests the days with video if none were ever loaded; otherwise it
                // reloads the cloud videos directly.
                if (mVideoDays == null) {
                    presenter.hasVideoDays()
                } else {
                    loadCloudVideos()
                }

            }
            cloudVideoList?.showTipsLayout(this)

        }
        // A failed load ends any pending auto playback, and the flag is cleared so it runs only
        // once.
        if (mAutoPlayback) {
            mAutoPlayback = false
            mPlaybackListener?.showPlaybackPlugin()
            mPlaybackViewVHListener?.onStopPlayback()
        }
    }

    override fun cloudLoadSuccess(cloudFiles: List<CloudFile>) {
        // Only the first successful load is kept as the latest snapshot, together with the
        // calendar time it was loaded for; later loads leave both unchanged.
        if (mCloudListLatest == null) {
            mCloudListLatest = ArrayList()
            mCloudListLatest!!.addAll(cloudFiles)
            mCloudCalendarLatest.timeInMillis = mCloudCalendar.timeInMillis
        }

        if (cloudFiles.isEmpty()) {

            showEmpty(CLOUD_PLAYBACK)

            if (mAutoPlayback) {
                mAutoPlayback = false
                mPlaybackListener?.showPlaybackPlugin()
                mPlaybackViewVHListener?.onStopPlayback()
                mPlaybackViewVHListener?.onNoRecord(null, CLOUD_PLAYBACK)
            }
        } else {
            mPlaybackListener?.onLoadRecord()
            YsPlaybackPlugin.playbackStaticInfo.hasCloudFile = true

            cloudVideoList?.addVideoFiles(playbackRecordData.cloudFiles)


            cloudVideoList?.showVideoList()
            labelString(CLOUD_PLAYBACK)


            // A calendar selection takes precedence over auto playback, and each flag is cleared
            // once consumed so a later load does not replay it.
            if (hasCalendar) {
                hasCalendar = false
                mPlaybackListener?.showPlaybackPlugin()
                var startTimeInMillis = mCloudCalendar.timeInMillis
                // A whole-day pick starts from the earliest recorded time of the day instead of
                // the calendar time.
                if (dayPlay) {
                    dayPlay = false
                    startTimeInMillis =
                            playbackRecordData.getTotalStartTime(CLOUD_PLAYBACK)
                }
                var near =
                        playbackRecordData.timeNearCloudFile(CLOUD_PLAYBACK, startTimeInMillis)
                val exactly =
                        playbackRecordData.getSameCheckSumCloud(startTimeInMillis)

                // Playback starts only when both a nearby file and a same-checksum file exist;
                // otherwise the player is stopped and shows no record.
                if (near == null || exactly == null) {
                    mPlaybackViewVHListener?.onStopPlayback()
                    mPlaybackViewVHListener?.onNoRecord(null, CLOUD_PLAYBACK)
                } else {
                    mPlaybackViewVHListener?.onStartPlayback(
                            startTimeInMillis, exactly.stopTime, CLOUD_PLAYBACK,                            mCloudFilterInfo
                            ?: CloudFilterEnum.CLOUD_ALL_VIDEOS)
                    cloudVideoList?.showOsdView(true)
                    YsPlaybackPlugin.playbackStaticInfo.osdTime = startTimeInMillis// osdTime
                    cloudVideoList?.scrollToTime(startTimeInMillis)
                }
            } else if (mAutoPlayback) {
                mAutoPlayback = false
                mPlaybackListener?.showPlaybackPlugin()
                // Guards last(), which throws NoSuchElementException on an empty list.
                if (playbackRecordData.cloudFiles.size > 0) {

                    // Auto playback starts at the start time of the last file in the list.
                    val startTimeInMillis =
                            playbackRecordData.cloudFiles.last().startTime// startTime
                    cloudVideoList?.scrollToTime(startTimeInMillis)
                    cloudVideoList?.showOsdView(true)


                    val file = playbackRecordData.getSameCheckSumCloud(startTimeInMillis)//开始播放数据
                    // If no file matches by checksum, nothing is started and the player stays as
                    // it was.
                    if (file != null) {
                        mPlaybackViewVHListener?.onStartPlayback(
                                startTimeInMillis, file.stopTime, CLOUD_PLAYBACK,                                mCloudFilterInfo
                                ?: CloudFilterEnum.CLOUD_ALL_VIDEOS)
                    }

                } else {
                    mPlaybackViewVHListener?.onStopPlayback()
                    mPlaybackViewVHListener?.onNoRecord(null, CLOUD_PLAYBACK)
                }
            }
        }
    }

    override fun displayCloudVideoDetail(cloudFiles: List<CloudFile>) {
        // Each cached file whose key matches a returned file copies that file's details; every
        // pair is compared, so cost is cached count times returned count.
        playbackRecordData.cloudFiles.forEach {
            cloudFiles.forEach { file ->
                if (it.key.equals(file.key)) {
                    it.copy(file)
                }
            }
        }
        cloudFiles.forEach {
            detailKeys.remove(it.key)
        }
    }

    override fun displayCloudVideoDetailFailed(cloudFiles: List<CloudFile>) {
        // Keys are removed on failure as well as on success.
        cloudFiles.forEach {
            detailKeys.remove(it.key)
        }

    }
}

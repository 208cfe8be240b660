package com.videogo.playbackcomponent.ui.bus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife

import com.oblatix.xrouter.XRouter
import com.videogo.back.R
import com.videogo.baseplay.BasePlayerActivity
import com.videogo.model.v3.alarm.AlarmValueAddedInfo
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.model.v3.configuration.GrayConfigType
import com.videogo.playbackcomponent.cache.PlayBackVariable
import com.videogo.playbackcomponent.config.bean.CloudShareConfig
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.http.model.ItemVideoDay
import com.videogo.playbackcomponent.ui.fec.FecSelectFragment
import com.videogo.playbackcomponent.ui.filter.FilterPopupView
import com.videogo.playbackcomponent.ui.holder.YsCommonHolder
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewVHInterface
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playbackcomponent.ui.recordData.adapter.VideosAdapter
import com.videogo.playbackcomponent.widget.FlipTouchListener
import com.videogo.playbackcomponent.widget.YsPlaybackBusLayout
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.stat.HikStat
import com.videogo.util.WebUtil
import com.videogo.xrouter.navigator.DeviceSettingNavigator

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Inflates playback_bus_view and shows cloud and local record lists as ViewPager pages, choosing
 * which one to show from cloud status, SD status and share state.
 */
class YsPlaybackBusHolder(
    private val activity: BasePlayerActivity,
    private var playDataInfo: IPlayDataInfo,
    private var superPlayDataInfo: IPlayDataInfo?,
    private var playbackRecordData: YsPlaybackRecordData,
    cloudEnable: Boolean,
    localEnable: Boolean,
    localFirst: Boolean,
    autoPlayback: Boolean,
    inflater: LayoutInflater,
    parent: ViewGroup
) : YsCommonHolder(),
    YsPlaybackBusContract.view,
    YsPlaybackBusVideoListPage.BusVideoListPageListener,
    YsPlaybackBusVideoListPage.BusVideoListCommonListener,
    View.OnClickListener,
    ViewPager.OnPageChangeListener {
    private val context: Context = inflater.context
    lateinit var mPopupLayout: LinearLayout
    lateinit var mSupernatantLayout: LinearLayout
    lateinit var mMainLayout: YsPlaybackBusLayout

    lateinit var mVideosSelector: ImageButton
    lateinit var mLivePlayBtn: TextView
    lateinit var mFilterBtn: ImageView
    lateinit var mVideoListViewPager: ViewPager

    var cloudVideoList: YsPlaybackBusVideoListPage? = null
    var localVideoList: YsPlaybackBusVideoListPage? = null
    val pagerList = ArrayList<View>()
    lateinit var mTipsLayout: FrameLayout

    lateinit var mBusFragmentLayout: FrameLayout
    private val SEARCH_DETAIL_SIZE = 10
    private var detailKeys = ArrayList<String>()
    lateinit var mCloudTitleLayout: ConstraintLayout
    lateinit var mCloudRecordTitle: TextView
    lateinit var mCloudListBtn: ImageView
    lateinit var mCloudReddot: View
    lateinit var mCloudCalendarButton: ImageButton
    lateinit var mCloudVideosInfoTextView: TextView
    private val mCloudCalendar = Calendar.getInstance()
    lateinit var mLocalTitleLayout: ConstraintLayout
    lateinit var mLocalRecordTitle: TextView
    lateinit var mLocalReddot: View
    lateinit var mLocalVideosInfoTextView: TextView
    private val mLocalCalendar = Calendar.getInstance()

    var mPopupView: View? = null

    private var mVideoDays: ArrayList<ItemVideoDay>? = null
    private var hasCalendar = false
    private var mSdStatus = "0"
    private var mCloudCalendarLatest = Calendar.getInstance()
    private var mSdErrorReddot: Boolean = false

    private var mCloudStatus = 1 //-2:过期回收 -1：开通智能云 1:正常
    private var mCloudFilterAbility = false
    private var mDeviceFilterAbility = false
    private var mAlarmValueAddedInfo: AlarmValueAddedInfo? = null
    private val mLocalFirst = localFirst //local优先展示
    private var mAutoPlayback = autoPlayback
    private var mCloudValidDays = 0
    private val mCloudEnable = cloudEnable
    private val mLocalEnable = localEnable
    private var dayPlay = false

    private var isRelease = false

    private val CLOUD_EXPIRED_STAY_DAYS = -30
    private var simple = SimpleDateFormat("yyyy-MM-dd")
    private var mLocalCalendarLatest = Calendar.getInstance()
    private var mCloudListLatest: ArrayList<CloudFile>? = null
    private var mLocalListLatest: ArrayList<CloudFile>? = null

    var mFilterPopupView : FilterPopupView? = null
    private var mCloudFilterInfo : CloudFilterEnum? = null

    private var fecSelectFragment: FecSelectFragment? = null
    private var mPlaybackListener: YsPlaybackCallback? = null
    private var mPlaybackViewVHListener: YsPlaybackViewVHInterface? = null

    private var presenter: YsPlaybackBusPresenter

    init {
        val view = inflater.inflate(R.layout.playback_bus_view, parent, false)
        mRootView = view
        // Binding has to run first, because every lateinit view below, starting with the titles,
        // is only assigned here.
        ButterKnife.bind(this, mRootView)
        mCloudRecordTitle.paint.isFakeBoldText = true
        mLocalRecordTitle.paint.isFakeBoldText = true
        // initData reads only playDataInfo and superPlayDataInfo, so it can run before the
        // presenter exists.
        initData()
        presenter = YsPlaybackBusPresenter(
            this,
            playDataInfo,
            superPlayDataInfo,
            playbackRecordData
        )

        if (mCloudEnable) {
            val videoAdapter = VideosAdapter(context, playDataInfo)
            cloudVideoList =
                YsPlaybackBusVideoListPage(videoAdapter, PlaybackType.CLOUD_PLAYBACK, inflater, parent)
            cloudVideoList?.setBusVideoListListener(this)
            cloudVideoList?.setBusVideoListCommonListener(this)
            // The cloud page is always added before the local page, so the local page is always
            // the last index; forceToLocal relies on this.
            pagerList.add(cloudVideoList!!.mRootView)
        }

        if (mLocalEnable) {
            val videoAdapter = VideosAdapter(context, playDataInfo)
            localVideoList =
                YsPlaybackBusVideoListPage(videoAdapter, PlaybackType.HISTORY_PLAYBACK, inflater, parent)
            localVideoList?.setBusVideoListListener(this)
            localVideoList?.setBusVideoListCommonListener(this)
            pagerList.add(localVideoList!!.mRootView)
        }

        // With only one list enabled there is nothing to switch between, so the selector is
        // hidden.
        if (!mCloudEnable || !mLocalEnable) {
            mVideosSelector.visibility = View.GONE
        }

        mVideoListViewPager.addOnPageChangeListener(this)
        mVideoListViewPager.adapter = videoListPagerAdapter()
        // One listener instance is shared by both title bars, and a move on either forwards
        // onScrollUp.
        val l = FlipTouchListener()
        l.setListener(object : FlipTouchListener.FlipTouchListenerInterface {
            override fun onMove() {
                mPlaybackViewVHListener?.onScrollUp()
            }
        })
        mCloudTitleLayout.setOnTouchListener(l)
        mLocalTitleLayout.setOnTouchListener(l)
    }

    private fun buySdCard() {
        HikStat.onEvent(13129)
        WebUtil.openBuySdcardStorePage1(context)
    }

    private fun checkOrientationEnable() {
        if (activity.isLandscape()) {
            activity.enableSensorOrientation()
        } else {
            val playViewRatio = playDataInfo.playViewRatio
            // In portrait, sensor rotation is allowed only when the first ratio value is larger,
            // e.g. 16:9 enables it while 9:16 or 1:1 disables it.
            if (playViewRatio[0] <= playViewRatio[1]) {
                activity.disableSensorOrientation()
            } else {
                activity.enableSensorOrientation()
            }
        }
    }

    private fun cloudEmpty() {
        if (hasCalendar) {
            if (!presenter.isLocalLoaded()) checkLocalVideos()
            if (mVideoDays == null) {
                // Here status 2 selects the expired layout; other statuses show the no-video-days
                // view.
                if (mCloudStatus == 2) {
                    showCloudExpired()
                } else {
                    showNoCloudVideoDays()
                    checkLocalReddot()
                }
            }
        } else if (mCloudStatus == 2) {
            showCloudExpired()
            // Non-shared devices expired no more than 30 days ago (e.g. -10 >= -30), or due for
            // the popup, only get the local reddot check. Otherwise local videos are loaded if not
            // loaded yet.
            if (!playDataInfo.isShare && (mCloudValidDays >= CLOUD_EXPIRED_STAY_DAYS
                        || needShowPopup(
                    PlayBackVariable.PLAYBACK_LASTINTO_EXPIRECLOUD_TIME,
                    true,
                    CloudShareConfig.cloudBackDistance
                ))
            ) {
                checkLocalReddot()
            } else if (!presenter.isLocalLoaded()) {
                checkLocalVideos()
            }
        } else {
            showNoCloudVideoDays()
            // Shared devices load local videos directly instead of showing only the reddot.
            if (playDataInfo.isShare) {
                checkLocalVideos()
            } else {
                checkLocalReddot()
            }
        }
    }

    private fun enableOrientation(enable: Boolean) {
        if (enable) {
            checkOrientationEnable()
        } else {
            activity.disableSensorOrientation()
        }
    }

    /**
     * 切换到本地回放页
     */
    private fun forceToLocal() {
        // Needs both pages; with a single page it neither switches nor loads local videos.
        if (pagerList.size > 1) {
            mVideoListViewPager.setCurrentItem(pagerList.size-1,false)
            if (!presenter.isLocalLoaded()) loadLocalCheckSleep()
        }
    }

    private fun formatSdCard() {
        XRouter.getRouter().create(DeviceSettingNavigator::class.java)
            .toDeviceStorageActivity(playDataInfo.playDeviceSerial, true)
    }

    /**
     * 初始化
     */
    private fun initData() {
        // The cloud filter needs a non-shared device, human or face service, and the gray config
        // set to 1.
        mCloudFilterAbility = !playDataInfo.isShare && (playDataInfo.supportHumanService() || playDataInfo.supportFaceService ==1) && GrayConfigType.FILTER_SHOW_CONFIG.intConfig == 1
        // The device filter applies only to this device type, and only when the super device is
        // not reported online; a null superPlayDataInfo counts as not online.
        mDeviceFilterAbility = if("CS-C3Wi-3F2WFRL" == playDataInfo.deviceType) (superPlayDataInfo?.isOnline != true) else false
        mCloudStatus = playDataInfo.cloudStatus
        mCloudValidDays = playDataInfo.cloudExpireDay
        // Shared devices never show the not-opened state (-1); only -2 (expired and reclaimed) is
        // kept.
        if (playDataInfo.isShare && mCloudStatus != -2) mCloudStatus = 1 //分享设备忽略未开通智能云展示
    }

    private fun intoCloud() {
        if (mCloudStatus == -1) {
            // SD status "9" with cloud not opened means neither storage is available, so only the
            // no-storage view is shown.
            if (mSdStatus == "9" && mLocalEnable) {
                showNoStorage()
                return
            }
            showCloudAd()
            checkLocalVideos()
        } else if (mCloudStatus != -2) {
            presenter.hasVideoDays()
            presenter.updateAlarmServiceInfo()
            showCloudLayout()
        } else {
            // 云存储已过期回收，只保留本地回放
            mVideosSelector.visibility = View.GONE
            // Removing the cloud page leaves the local list as the only page.
            cloudVideoList?.let {
                pagerList.remove(it.mRootView)
                mVideoListViewPager.adapter?.notifyDataSetChanged()
            }
            mCloudTitleLayout.visibility = View.GONE
            mLocalTitleLayout.visibility = View.VISIBLE
            mCloudListBtn.visibility = View.GONE
            mFilterBtn.visibility = if (mDeviceFilterAbility) View.VISIBLE else View.GONE
            // Loaded explicitly here, because with one page left forceToLocal would not load it.
            loadLocalCheckSleep()
        }
    }

    private fun intoLocal() {
        // The no-storage view needs both SD status "9" and cloud not opened; any other combination
        // still shows local records.
        if (mSdStatus == "9" && mCloudStatus == -1) {
            showNoStorage()
            return
        }
        if (mCloudStatus == -2) {
            // 云存储已过期回收，只保留本地回放
            mVideosSelector.visibility = View.GONE
            cloudVideoList?.let {
                pagerList.remove(it.mRootView)
                mVideoListViewPager.adapter?.notifyDataSetChanged()
            }
            mCloudTitleLayout.visibility = View.GONE
            mLocalTitleLayout.visibility = View.VISIBLE
            mCloudListBtn.visibility = View.GONE
            mFilterBtn.visibility = if (mDeviceFilterAbility) View.VISIBLE else View.GONE
        }
        // If the cloud page was just removed, only one page is left, so this call neither switches
        // pages nor loads local videos.
        forceToLocal()
    }

    companion object {
        const val TAG: String = "Playback_YsPlaybackBusHolder"
    }
}

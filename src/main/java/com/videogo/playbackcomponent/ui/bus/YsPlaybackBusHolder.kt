/*
 * Drives the playback list panel shown under the player: it inflates the bus layout, builds one
 * list page for each enabled source (cloud and device-local) inside a ViewPager, and routes every
 * load through YsPlaybackBusPresenter. loadVideoList is the entry point: it reads the storage
 * status, then goes through intoCloud or intoLocal depending on cloud status and the local-first
 * flag. The presenter answers through hasVideoDaysSuccess, cloudLoadSuccess, localLoadSuccess and
 * the failure callbacks. These fill the pages and label text and, when mAutoPlayback or
 * hasCalendar is set, tell the view-holder listener to start or stop playback. The two Calendars,
 * mAutoPlayback, hasCalendar and dayPlay are shared state that loads set and result callbacks
 * consume and reset. Tip popups and red dots are limited per device by needShowPopup and the
 * timestamps kept in PlayBackVariable.
 */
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
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.videogo.ezhybridnativesdk.EZReactCardBean
import com.videogo.ezhybridnativesdk.EZReactCardView
import com.videogo.playbackcomponent.cache.PlayBackCacheData
import com.videogo.playbackcomponent.data.DetectionInfo
import com.videogo.playbackcomponent.data.filter.deviceFilter.DeviceFilterInfo
import com.videogo.playbackcomponent.rn.bus.TimeWheelAdapter
import com.videogo.playbackcomponent.ui.YsPlaybackPlugin
import com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.CloudVideoCalendarActivityEx
import com.videogo.playbackcomponent.ui.detect.DetectAllActivity
import com.videogo.playbackcomponent.ui.detect.DetectData
import com.videogo.playbackcomponent.ui.fec.FecSelectOperationListener
import com.videogo.playbackcomponent.ui.filter.DeviceFilterPopupView
import com.videogo.playbackcomponent.ui.recordData.PlaybackType.CLOUD_PLAYBACK
import com.videogo.playbackcomponent.util.RNUtils
import com.videogo.playbackcomponent.widget.YsFilterTipsDialog
import com.videogo.playbackcomponent.widget.calendar.CloudCalenderPopupWindow
import com.videogo.playbackcomponent.widget.calendar.LocalCalenderPopupWindow
import com.videogo.util.CommonUtils
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.ysmp.widget.selector.wheel.WheelView
import java.util.ArrayList
import kotlin.concurrent.thread

/**
 * Acts as the presenter's view, as the listener for both list pages and as the pager's page-change
 * listener. The listener callbacks only fire once setPlaybackListener and setPlaybackVHListener
 * have been called; while those listeners are null, playback start and stop requests are silently
 * skipped.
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
    /**
     * Taken from the inflater and used for inflating tips and starting activities. Several methods
     * cast it to Activity (calendar popups, filter popups, the FEC fragment), so the inflater must
     * come from an Activity context.
     */
    private val context: Context = inflater.context
    /**
     * These lateinit views are expected to be set by ButterKnife.bind in init, because init reads
     * mCloudRecordTitle and mLocalRecordTitle right after that call; touching any of them before
     * binding throws.
     */
    lateinit var mPopupLayout: LinearLayout
    lateinit var mSupernatantLayout: LinearLayout
    lateinit var mMainLayout: YsPlaybackBusLayout

    lateinit var mVideosSelector: ImageButton
    lateinit var mLivePlayBtn: TextView
    lateinit var mFilterBtn: ImageView
    lateinit var mVideoListViewPager: ViewPager

    /**
     * Null when the matching source is disabled, so every use goes through a safe call or a null
     * check.
     */
    var cloudVideoList: YsPlaybackBusVideoListPage? = null
    var localVideoList: YsPlaybackBusVideoListPage? = null
    /**
     * Page views in pager order: cloud is added first and local second. When both are enabled,
     * cloud sits at index 0 and local at the last index, which forceToLocal and the selector click
     * rely on.
     */
    val pagerList = ArrayList<View>()
    /**
     * Container that showNoStorage fills with a React card after hiding the pager.
     */
    lateinit var mTipsLayout: FrameLayout

    /**
     * Made visible only while the FEC selection fragment is attached to it.
     */
    lateinit var mBusFragmentLayout: FrameLayout
    /**
     * Limit used by onGetDetailInfo. Because the check is size <= 10, a new key is still accepted
     * when ten are pending, so up to eleven detail requests can be outstanding.
     */
    private val SEARCH_DETAIL_SIZE = 10
    /**
     * Keys of cloud files whose detail request is still pending. Entries are removed when the
     * presenter reports success or failure, so the same file can be asked for again later.
     */
    private var detailKeys = ArrayList<String>()
    lateinit var mCloudTitleLayout: ConstraintLayout
    lateinit var mCloudRecordTitle: TextView
    lateinit var mCloudListBtn: ImageView
    lateinit var mCloudReddot: View
    lateinit var mCloudCalendarButton: ImageButton
    lateinit var mCloudVideosInfoTextView: TextView
    /**
     * Date whose cloud records are searched and shown. The same instance is handed to the
     * presenter, to DetectData and through getCloudCalendar, so changing its time changes what
     * they see.
     */
    private val mCloudCalendar = Calendar.getInstance()
    lateinit var mLocalTitleLayout: ConstraintLayout
    lateinit var mLocalRecordTitle: TextView
    lateinit var mLocalReddot: View
    lateinit var mLocalVideosInfoTextView: TextView
    /**
     * Date whose device-local records are searched and shown; the calendar popup, loadVideoList
     * and switchToLivePlay set it.
     */
    private val mLocalCalendar = Calendar.getInstance()

    /**
     * The single tips popup currently inside mPopupLayout. Each show*Popup method removes this
     * view before adding its own, so only one popup is shown at a time.
     */
    var mPopupView: View? = null

    /**
     * Days that have cloud data, as reported by hasVideoDaysSuccess. Null means no such day is
     * known, and loadCloudVideos then shows the no-video-days tip instead of querying.
     */
    private var mVideoDays: ArrayList<ItemVideoDay>? = null
    /**
     * Set when a specific time was requested, either by loadVideoList with a calendar or by
     * clearing the filter during playback. The next cloud or local success callback consumes it
     * once and starts playback at that time.
     */
    private var hasCalendar = false
    /**
     * Storage status string read from playDataInfo. "0" lets checkLocalVideos go straight to the
     * local page; "1", "2" and "9" select the SD error, format and no-card tips in localEmpty and
     * localLoadFailed.
     */
    private var mSdStatus = "0"
    /**
     * Date of the first cloud result after the latest loadVideoList. switchToLivePlay restores it
     * together with mCloudListLatest.
     */
    private var mCloudCalendarLatest = Calendar.getInstance()
    /**
     * Set when an SD error or format tip is shown and cleared again in showLocalLayout.
     */
    private var mSdErrorReddot: Boolean = false

    private var mCloudStatus = 1 //-2:过期回收 -1：开通智能云 1:正常
    /**
     * Computed in initData and refreshed by updateFaceStatus; it decides whether the filter button
     * shows on the cloud page.
     */
    private var mCloudFilterAbility = false
    /**
     * True only for one device type whose parent device is not known to be online. It decides the
     * filter button on the local page and supportFilter for local playback.
     */
    private var mDeviceFilterAbility = false
    /**
     * Latest alarm value-added info. The cloud filter popup receives its status, or -1 while this
     * is still null.
     */
    private var mAlarmValueAddedInfo: AlarmValueAddedInfo? = null
    private val mLocalFirst = localFirst //local优先展示
    /**
     * When true, the next load result either starts playback or stops it and reports no record.
     * Every result path resets it to false, so it acts once per request.
     */
    private var mAutoPlayback = autoPlayback
    /**
     * Days value from getCloudExpireDay or updateCloudStatus; compared with
     * CLOUD_EXPIRED_STAY_DAYS to decide the expired-cloud popup, red dot and local fallback.
     */
    private var mCloudValidDays = 0
    private val mCloudEnable = cloudEnable
    private val mLocalEnable = localEnable
    /**
     * Used together with hasCalendar. When set, playback starts at getTotalStartTime of the loaded
     * day instead of the exact calendar time, and the flag is then cleared.
     */
    private var dayPlay = false

    internal var isRelease = false

    /**
     * Threshold for the expired-cloud tips. showCloudExpirePopup and showCloudExpireReddot only
     * act while mCloudValidDays is between -30 minus cloudExpiredTipsDay and -30; for example,
     * with tipsDay 5 that is -35 to -30 inclusive.
     */
    private val CLOUD_EXPIRED_STAY_DAYS = -30
    /**
     * Produces the "yyyy-MM-dd" text that loadCloudVideos compares with ItemVideoDay.day, so both
     * must use the same pattern.
     */
    private var simple = SimpleDateFormat("yyyy-MM-dd")
    private var mLocalCalendarLatest = Calendar.getInstance()
    /**
     * Snapshots of the first cloud and local results after loadVideoList. Each is filled only
     * while null and is cleared again by the next loadVideoList, so later loads for other dates do
     * not overwrite it.
     */
    private var mCloudListLatest: ArrayList<CloudFile>? = null
    private var mLocalListLatest: ArrayList<CloudFile>? = null

    /**
     * Non-null only while the cloud filter popup is showing; its onDismiss sets it back to null,
     * and updateAlarmServiceInfo pushes status updates to it.
     */
    var mFilterPopupView : FilterPopupView? = null
    /**
     * Active cloud filter. Null means unfiltered: loadCloudVideos then calls the plain load, and
     * playback requests pass CLOUD_ALL_VIDEOS. switchToLivePlay resets it.
     */
    private var mCloudFilterInfo : CloudFilterEnum? = null

    /**
     * Non-null while the FEC panel is attached, which is why showFecSelectView treats a second
     * call as close.
     */
    private var fecSelectFragment: FecSelectFragment? = null
    private var mPlaybackListener: YsPlaybackCallback? = null
    private var mPlaybackViewVHListener: YsPlaybackViewVHInterface? = null

    /**
     * Recreated by updateInfo, so load-state queries such as isLocalLoaded reflect the presenter
     * built for the current data.
     */
    private var presenter: YsPlaybackBusPresenter

    init {
        // Inflated without attaching to parent; parent only supplies layout params, and the owner
        // is responsible for adding mRootView.
        val view = inflater.inflate(R.layout.playback_bus_view, parent, false)
        mRootView = view
        ButterKnife.bind(this, mRootView)
        mCloudRecordTitle.paint.isFakeBoldText = true
        mLocalRecordTitle.paint.isFakeBoldText = true
        // initData must run before the presenter and pages are built, because intoCloud and the
        // filter button read the abilities and cloud status it sets.
        initData()
        presenter = YsPlaybackBusPresenter(
            this,
            playDataInfo,
            superPlayDataInfo,
            playbackRecordData
        )

        // Each enabled source gets its own VideosAdapter and page. The order of these two blocks
        // fixes the pager indices.
        if (mCloudEnable) {
            val videoAdapter = VideosAdapter(context, playDataInfo)
            cloudVideoList =
                YsPlaybackBusVideoListPage(videoAdapter, PlaybackType.CLOUD_PLAYBACK, inflater, parent)
            cloudVideoList?.setBusVideoListListener(this)
            cloudVideoList?.setBusVideoListCommonListener(this)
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

        // With only one source there is nothing to switch between, so the selector is hidden.
        if (!mCloudEnable || !mLocalEnable) {
            mVideosSelector.visibility = View.GONE
        }

        mVideoListViewPager.addOnPageChangeListener(this)
        // The adapter is set after both pages are in pagerList, so its first getCount already sees
        // them.
        mVideoListViewPager.adapter = videoListPagerAdapter()
        // One touch listener is shared by both title bars; a move on either is forwarded to the
        // view holder as onScrollUp.
        val l = FlipTouchListener()
        l.setListener(object : FlipTouchListener.FlipTouchListenerInterface {
            override fun onMove() {
                mPlaybackViewVHListener?.onScrollUp()
            }
        })
        mCloudTitleLayout.setOnTouchListener(l)
        mLocalTitleLayout.setOnTouchListener(l)
    }

    /**
     * Logs a statistics event, then opens the SD card store page.
     */
    private fun buySdCard() {
        HikStat.onEvent(13129)
        WebUtil.openBuySdcardStorePage1(context)
    }

    /**
     * In landscape, sensor rotation is always allowed. In portrait it is allowed only when the
     * first element of getPlayViewRatio is greater than the second; for example [16, 9] enables
     * rotation, while [9, 16] or [1, 1] disables it.
     */
    private fun checkOrientationEnable() {
        if (activity.isLandscape) {
            activity.enableSensorOrientation()
        } else {
            val playViewRatio = playDataInfo.getPlayViewRatio()
            if (playViewRatio[0] <= playViewRatio[1]) {
                activity.disableSensorOrientation()
            } else {
                activity.enableSensorOrientation()
            }
        }
    }

    /**
     * Runs when no usable cloud day was found. With a requested date, it loads local records if
     * they are not loaded yet, and shows the expired or no-days tip only when no day list exists.
     */
    private fun cloudEmpty() {
        if (hasCalendar) {
            if (!presenter.isLocalLoaded()) checkLocalVideos()
            if (mVideoDays == null) {
                if (mCloudStatus == 2) {
                    showCloudExpired()
                } else {
                    showNoCloudVideoDays()
                    checkLocalReddot()
                }
            }
        } else if (mCloudStatus == 2) {
            showCloudExpired()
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
            if (playDataInfo.isShare) {
                checkLocalVideos()
            } else {
                checkLocalReddot()
            }
        }
    }

    /**
     * Passing true does not force rotation on; it lets checkOrientationEnable decide from the
     * orientation and view ratio.
     */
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
        // With a single page there is nothing to switch to, so nothing happens, including no local
        // load.
        if (pagerList.size > 1) {
            mVideoListViewPager.setCurrentItem(pagerList.size-1,false)
            // Loads only the first time, going through the offline wait in loadLocalCheckSleep.
            if (!presenter.isLocalLoaded()) loadLocalCheckSleep()
        }
    }

    private fun formatSdCard() {
        // Opens the device storage settings through the router, passing this device's serial.
        XRouter.getRouter().create(DeviceSettingNavigator::class.java)
            .toDeviceStorageActivity(playDataInfo.getPlayDeviceSerial(), true)
    }

    /**
     * 初始化
     */
    private fun initData() {
        // The cloud filter needs a non-shared device, human or face service support, and the
        // FILTER_SHOW_CONFIG gray config equal to 1.
        mCloudFilterAbility = !playDataInfo.isShare && (playDataInfo.supportHumanService() || playDataInfo.getSupportFaceService() ==1) && GrayConfigType.FILTER_SHOW_CONFIG.intConfig == 1
        // Enabled only for that exact device type, and only while superPlayDataInfo is null or not
        // online.
        mDeviceFilterAbility = if("CS-C3Wi-3F2WFRL" == playDataInfo.getDeviceType()) (superPlayDataInfo?.isOnline() != true) else false
        mCloudStatus = playDataInfo.getCloudStatus()
        mCloudValidDays = playDataInfo.getCloudExpireDay()
        if (playDataInfo.isShare && mCloudStatus != -2) mCloudStatus = 1 //分享设备忽略未开通智能云展示
    }

    /**
     * Entry into the cloud page, branching on mCloudStatus: -1 shows the cloud ad, -2 falls back
     * to local only, and any other value queries video days and alarm info.
     */
    private fun intoCloud() {
        if (mCloudStatus == -1) {
            // With no cloud service and storage status "9", the whole panel is replaced by the
            // no-storage card and no list loads.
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
            // Removing the view from pagerList and notifying the adapter drops the page, because
            // getItemPosition returns POSITION_NONE for views no longer in the list.
            cloudVideoList?.let {
                pagerList.remove(it.mRootView)
                mVideoListViewPager.adapter?.notifyDataSetChanged()
            }
            mCloudTitleLayout.visibility = View.GONE
            mLocalTitleLayout.visibility = View.VISIBLE
            mCloudListBtn.visibility = View.GONE
            mFilterBtn.visibility = if (mDeviceFilterAbility) View.VISIBLE else View.GONE
            loadLocalCheckSleep()
        }
    }

    private fun intoLocal() {
        // The same no-storage condition as intoCloud, except that local being enabled is not
        // checked here.
        if (mSdStatus == "9" && mCloudStatus == -1) {
            showNoStorage()
            return
        }
        // Same local-only fallback as in intoCloud when cloud status is -2.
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
            loadLocalCheckSleep()
        }
        // If the cloud page was just removed, only one page is left, so this call neither switches
        // pages nor loads local videos; the local list was loaded above.
        forceToLocal()
    }

    /**
     * Builds the title text: the file count plus at most two label phrases, taken in the order
     * face, person, car, pet. The first phrase is joined with a comma and the second with an
     * enumeration mark.
     */
    private fun labelString(playbackType: PlaybackType) {
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                if (playbackRecordData.getCloudFilesCount() > 0) {
                    var mLabelStr = "共${playbackRecordData.getCloudFilesCount()}个录像"

                    // Label phrases are skipped for shared devices and when getLabelSum is 0, so
                    // only the count shows. For example, face 3, person 0, car 2 and pet 5 gives
                    // the count, the face phrase and the car phrase; the pet phrase is dropped
                    // because two are already present.
                    if (playbackRecordData.getLabelSum(playbackType) > 0 && !playDataInfo.isShare) {
                        var mLabelNums = 0
                        val mFaceNums =
                            playbackRecordData.getLabelCount(CloudFilterEnum.CLOUD_FACE_VIDEOS, playbackType)
                        val mPeopleNums =
                            playbackRecordData.getLabelCount(CloudFilterEnum.CLOUD_PERSON_VIDEOS, playbackType)
                        val mCarNums =
                            playbackRecordData.getLabelCount(CloudFilterEnum.CLOUD_CAR_VIDEOS, playbackType)
                        val mCatsNums =
                            playbackRecordData.getLabelCount(CloudFilterEnum.CLOUD_PETS_VIDEOS, playbackType)

                        if (mFaceNums > 0) {
                            mLabelStr += "，人脸出现${mFaceNums}次"
                            mLabelNums++
                        }

                        if (mLabelNums < 2 && mPeopleNums > 0) {
                            if (mLabelNums == 1) {
                                mLabelStr += "、有人出现${mPeopleNums}次"
                            } else {
                                mLabelStr += "，有人出现${mPeopleNums}次"
                            }
                            mLabelNums++
                        }
                        if (mLabelNums < 2 && mCarNums > 0) {
                            if (mLabelNums == 1) {
                                mLabelStr += "、有车出现${mCarNums}次"
                            } else {
                                mLabelStr += "，有车出现${mCarNums}次"
                            }
                            mLabelNums++
                        }

                        if (mLabelNums < 2 && mCatsNums > 0) {
                            if (mLabelNums == 1) {
                                mLabelStr += "、宠物出现${mCatsNums}次"
                            } else {
                                mLabelStr += "，宠物出现${mCatsNums}次"
                            }
                        }

                        // A statistics event fires for every nonzero label count, even when the
                        // two-phrase limit left that phrase out of the text.
                        if (mFaceNums > 0) {
                            HikStat.onEvent(13378)
                        }

                        if (mPeopleNums > 0) {
                            HikStat.onEvent(13405)
                        }

                        if (mCarNums > 0) {
                            HikStat.onEvent(13379)
                        }

                        if (mCatsNums > 0) {
                            HikStat.onEvent(13380)
                        }
                    }
                    showLabelInfo(mLabelStr, playbackType)
                } else {
                    showLabelInfo("", playbackType)
                }
            }

            PlaybackType.HISTORY_PLAYBACK -> {
                // Local titles only show the file count; an empty string clears the text view.
                if (playbackRecordData.getLocalFilesCount() > 0) {
                    showLabelInfo("共${playbackRecordData.getLocalFilesCount()}个录像", playbackType)
                } else {
                    showLabelInfo("", playbackType)
                }
            }

            else -> {}
        }
    }

    /**
     * Loads local records now when the configured wait is 0 or less, when the parent device is
     * online, or when playback is already on. Otherwise a background thread sleeps for the
     * configured value in milliseconds and then loads on the UI thread.
     */
    private fun loadLocalCheckSleep() {
        if (GrayConfigType.LOCAL_PLAYBACK_SLEEP_TIME.getIntConfig() <= 0) {
            loadLocalVideos()
        } else if (superPlayDataInfo != null && superPlayDataInfo!!.isOnline()) {
            loadLocalVideos()
        } else if (mPlaybackListener != null && mPlaybackListener!!.isPlaybackOn()) {
            loadLocalVideos()
        } else {
            // 设备不在线时，等待配置的时间后再加载本地录像
            thread {
                Thread.sleep(GrayConfigType.LOCAL_PLAYBACK_SLEEP_TIME.getIntConfig().toLong())
                activity.runOnUiThread { loadLocalVideos() }
            }
        }
    }

    /**
     * Chooses the empty-local tip from mSdStatus; any value other than "1", "2" or "9" gets the
     * plain empty tip.
     */
    private fun localEmpty() {
        when (mSdStatus) {
            "1" -> {
                showSDCardError()
                mSdErrorReddot = true
            }

            "2" -> {
                showSDCardFormat()
                mSdErrorReddot = true
            }

            "9" -> {
                showNoSDCard()
            }

            else -> {
                showEmpty(PlaybackType.HISTORY_PLAYBACK)
            }
        }
    }

    /**
     * 检查当前是否需要弹窗，distance 为间隔天数
     */
    private fun needShowPopup(showType: PlayBackCacheData<Long>, needUpdate: Boolean, distance: Int): Boolean {
        // Shared devices and a distance of 0 or less never show.
        if (playDataInfo.isShare) {
            return false
        }
        if (distance <= 0) {
            return false
        }
        val popupTime = showType.get(playDataInfo.getPlayDeviceSerial())
        val nowTime = System.currentTimeMillis()
        // A stored time of 0 means never shown: the result is true, and the current time is saved
        // only when needUpdate is set.
        if (popupTime == 0L) {
            if (needUpdate) {
                showType.set(playDataInfo.getPlayDeviceSerial(), nowTime)
            }
        } else {
            // The stored time is compared against the end of today, 23:59:59. For example, with
            // distance 1 and a stored time of 10:00 yesterday the gap is about 38 hours, so the
            // result is true; with 10:00 today it is about 14 hours, so false. Distance 1
            // therefore allows at most one showing per calendar day.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = nowTime
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            if (calendar.timeInMillis - popupTime < distance * 24L * 60 * 60 * 1000) {
                return false
            }

            // Red-dot callers pass needUpdate false; their time is instead saved when the dot is
            // cleared in showCloudLayout or showLocalLayout.
            if (needUpdate) {
                showType.set(playDataInfo.getPlayDeviceSerial(), nowTime)
            }
        }

        return true
    }

    private fun openCloudService() {
        // Starts the cloud service page through RNUtils for this device, using fixed arguments.
        RNUtils.startCloudService(context, 31, 2039, playDataInfo)
    }

    /**
     * Sensor rotation is disabled while a calendar popup is open and re-enabled on selection or
     * dismiss.
     */
    private fun showCalendar(playbackType: PlaybackType) {
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                activity.disableSensorOrientation()
                val datePickerPopup = CloudCalenderPopupWindow(
                    context as Activity, context.window.decorView, playDataInfo,
                    mCloudCalendar.time
                )
                // The cloud popup receives the known video days, and the popup opens on the
                // currently shown cloud date.
                datePickerPopup.setItemVideoDays(mVideoDays)
                datePickerPopup.setDateChangeCallback(object : CloudCalenderPopupWindow.OnDateChangeCallback {
                    override fun onDateSelected(calendar: Calendar) {
                        mCloudCalendar.time = calendar.time
                        datePickerPopup.dismiss()
                        activity.enableSensorOrientation()
                        // Setting mAutoPlayback makes the result of the new load start playback.
                        // Without a day list, only the title date is updated and no query is sent.
                        mAutoPlayback = true
                        if (mVideoDays != null) {
                            loadCloudVideos()
                        } else {
                            showSearchDate(mCloudCalendar, PlaybackType.CLOUD_PLAYBACK)
                        }
                    }

                    override fun onDismiss() {
                        activity.enableSensorOrientation()
                    }
                })
            }

            PlaybackType.HISTORY_PLAYBACK -> {
                HikStat.onEvent(13073)

                activity.disableSensorOrientation()
                val datePickerPopup = LocalCalenderPopupWindow(
                    context as Activity, context.window.decorView, playDataInfo,
                    mLocalCalendar.time
                )

                datePickerPopup.setDateChangeCallback(object : LocalCalenderPopupWindow.OnDateChangeCallback {
                    override fun onDateSelected(calendar: Calendar) {
                        mLocalCalendar.time = calendar.time
                        datePickerPopup.dismiss()
                        activity.enableSensorOrientation()
                        // The local popup always reloads for the picked day and plays its result.
                        mAutoPlayback = true
                        loadLocalVideos()
                    }

                    override fun onDismiss() {
                        activity.enableSensorOrientation()
                    }
                })
            }

            else -> {}
        }
    }

    /**
     * Retry tip for a failed local load. The retry resumes playback only when playback was already
     * on, then swaps the tip for the list and reloads.
     */
    private fun showLocalFailed() {
        val loadFailedView = LayoutInflater.from(context)
            .inflate(R.layout.playback_videolist_loadfailed_layout, null)
        loadFailedView.findViewById<TextView>(R.id.tips_layout_btn).setOnClickListener {
            HikStat.onEvent(13268)

            mPlaybackListener?.let {
                if (it.isPlaybackOn()) {
                    mAutoPlayback = true
                }
            }

            localVideoList?.showVideoList()
            loadLocalVideos()
        }
        localVideoList?.showTipsLayout(loadFailedView)
    }

    /**
     * Shared devices get the generic share-empty tip instead of the no-videos tip.
     */
    private fun showNoCloudVideoDays() {

        if (playDataInfo.isShare) {
            showShareEmpty(PlaybackType.CLOUD_PLAYBACK)
            return
        }

        val tipsview = LayoutInflater.from(context).inflate(R.layout.playback_videolist_novideos_layout, null)
        cloudVideoList?.showTipsLayout(tipsview)
    }

    /**
     * Builds a tip whose text has a clickable blue range that opens the cloud service. The range
     * is fixed at offsets 41 to 54 of the string resource, so it must stay aligned with that text;
     * the tip is placed on the cloud page.
     */
    private fun showNoLocalVideoDays() {
        if (playDataInfo.isShare) {
            showShareEmpty(PlaybackType.HISTORY_PLAYBACK)
            return
        }
        val tipsview =
            LayoutInflater.from(context).inflate(
                R.layout.playback_videolist_cloud_novideodays,
                null
            )
        val go = tipsview.findViewById<TextView>(R.id.novideodays_goto_tv)
        val builder = SpannableStringBuilder()
        builder.append(context.getText(R.string.playback_videolist_nolocalvideos))
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openCloudService()
            }
        }, 41, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.BLUE), 41, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        go.movementMethod = LinkMovementMethod.getInstance()
        go.text = builder
        cloudVideoList?.showTipsLayout(tipsview)

    }

    /**
     * Hides the pager, selector, filter, list button and both titles, then fills mTipsLayout with
     * a React card. isSdCardActive is false only for status "9"; the card also gets the share flag
     * and channel number.
     */
    private fun showNoStorage() {
        mVideoListViewPager.visibility = View.GONE
        mVideosSelector.visibility = View.GONE
        mFilterBtn.visibility = View.GONE
        mCloudListBtn.visibility = View.GONE
        mCloudTitleLayout.visibility = View.INVISIBLE
        mLocalTitleLayout.visibility = View.INVISIBLE
        val extra = Bundle()
        // Titles use INVISIBLE rather than GONE, so they keep their space in the layout.
        extra.putBoolean("isSdCardActive", mSdStatus != "9")
        extra.putBoolean("isSharedDevice", playDataInfo.isShare)
        extra.putInt("channelNo", playDataInfo.getPlayChannelNo())
        val cardBean = EZReactCardBean(
            LocalInfo.getInstance().getServAddr(),
            "ServiceAddIndex", //RN页面模块名称
            "StatusHolder",
            null,
            playDataInfo.getPlayDeviceSerial(), //设备序列号
            null,
            null,
            null,
            extra
        )
        EZReactCardView.initCard(activity, cardBean).let {
            mTipsLayout.removeAllViews()
            mTipsLayout.addView(it)
            mTipsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shared devices see the share-empty tip. Others get a tip whose button opens device storage
     * settings through formatSdCard.
     */
    private fun showSDCardFormat() {
        if (playDataInfo.isShare) {
            showShareEmpty(PlaybackType.HISTORY_PLAYBACK)
            return
        }
        HikStat.onEvent(13393)

        val formatView = LayoutInflater.from(context).inflate(
            R.layout.playback_videolist_sdcard_format,
            null
        )
        formatView.findViewById<Button>(R.id.tips_layout_btn).setOnClickListener {
            HikStat.onEvent(13310)
            formatSdCard()
        }
        localVideoList?.showTipsLayout(formatView)
    }

    /**
     * Marks the cloud side selected. Days and alarm info are requested only if cloud has not been
     * loaded yet and cloud status is not -1.
     */
    private fun switchToCloudLayout() {
        setPlaybackType(PlaybackType.CLOUD_PLAYBACK)

        if (!presenter.isCloudLoaded() && mCloudStatus != -1) {
            presenter.hasVideoDays()
            presenter.updateAlarmServiceInfo()
        }
        showCloudLayout()
    }

    private fun switchToLocalLayout() {
        setPlaybackType(PlaybackType.HISTORY_PLAYBACK)
        showLocalLayout()
    }

    /**
     * A local red dot is considered only for storage status "1" or "2", and only while the local
     * page is not selected; needShowPopup then limits it to once per day.
     */
    fun checkLocalReddot() {
        if ((mSdStatus in listOf("1", "2")) && !mVideosSelector.isSelected) {
            showLocalExceptionReddot()
        }
    }

    /**
     * Returns the live calendar, not a copy, so changing it moves the holder's cloud date.
     */
    fun getCloudCalendar(): Calendar? {
        return mCloudCalendar
    }

    /**
     * 检查本地录像
     *
     */
    fun checkLocalVideos() {
        // With local disabled, nothing happens.
        if(!mLocalEnable){
            return
        }
        if (superPlayDataInfo != null && superPlayDataInfo!!.isOnline()) {
            forceToLocal()
        } else {
            // Without an online parent, status "0" goes to the local page. Any other status gives
            // only a red-dot check while the device is online, or the offline tip otherwise.
            when(mSdStatus) {
                "0" -> forceToLocal()
                else -> {
                    if (playDataInfo.isOnline() || (superPlayDataInfo != null && superPlayDataInfo!!.isOnline())) {
                        checkLocalReddot()
                    } else {
                        showDeviceOffline()
                    }
                }
            }
        }
    }

    fun checkSDStatus() {
        // When the channel belongs to an online parent device that has more than one channel and
        // has this camera, mSdStatus keeps its previous value; otherwise it is read from
        // playDataInfo.
        val playSuperChannelNo = playDataInfo.playSuperChannelNo()

        if (superPlayDataInfo != null &&
                superPlayDataInfo!!.isOnline() &&
                superPlayDataInfo!!.getDeviceChannelNumber() > 1 &&
                playSuperChannelNo != null &&
                superPlayDataInfo!!.hasCamera(playSuperChannelNo)
        ) {
        } else {
            mSdStatus = playDataInfo.getDeviceStorageStatus()
        }
    }


    /**
     * Does nothing without a view-holder listener or an open fragment. It hides the container,
     * removes the fragment with commitAllowingStateLoss so a saved state does not throw, and then
     * tells the listener the panel is closed.
     */
    fun closeFecSelectView() {

        val listener = mPlaybackViewVHListener ?: return
        if (fecSelectFragment == null) return
        mBusFragmentLayout.visibility = View.GONE
        try {
            var transaction =
                    (context as Activity).fragmentManager.beginTransaction()
            transaction.remove(fecSelectFragment!!)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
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
                if (mVideoDays == null) {
                    presenter.hasVideoDays()
                } else {
                    loadCloudVideos()
                }

            }
            cloudVideoList?.showTipsLayout(this)

        }
        // A pending auto-play request is consumed: the playback plugin is shown and playback
        // stopped, but no no-record report is sent.
        if (mAutoPlayback) {
            mAutoPlayback = false
            mPlaybackListener?.showPlaybackPlugin()
            mPlaybackViewVHListener?.onStopPlayback()
        }
    }

    override fun cloudLoadSuccess(cloudFiles: List<CloudFile>) {
        // Only the first result after loadVideoList becomes the snapshot, together with the date
        // it was loaded for.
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
            // The page is filled from playbackRecordData.getCloudFiles() rather than from the
            // cloudFiles argument.
            mPlaybackListener?.onLoadRecord()
            YsPlaybackPlugin.playbackStaticInfo.hasCloudFile = true

            cloudVideoList?.addVideoFiles(playbackRecordData.getCloudFiles())


            cloudVideoList?.showVideoList()
            labelString(CLOUD_PLAYBACK)


            // A requested time plays only when timeNearCloudFile finds a file and
            // getSameCheckSumCloud returns one; playback then runs up to that file's stopTime.
            // Otherwise playback stops and no record is reported.
            if (hasCalendar) {
                hasCalendar = false
                mPlaybackListener?.showPlaybackPlugin()
                var startTimeInMillis = mCloudCalendar.timeInMillis
                if (dayPlay) {
                    dayPlay = false
                    startTimeInMillis =
                            playbackRecordData.getTotalStartTime(CLOUD_PLAYBACK)
                }
                var near =
                        playbackRecordData.timeNearCloudFile(CLOUD_PLAYBACK, startTimeInMillis)
                val exactly =
                        playbackRecordData.getSameCheckSumCloud(startTimeInMillis)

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
                if (playbackRecordData.getCloudFiles().size > 0) {

                    val startTimeInMillis =
                            playbackRecordData.getCloudFiles().last().getStartTime()// startTime
                    cloudVideoList?.scrollToTime(startTimeInMillis)
                    cloudVideoList?.showOsdView(true)


                    val file = playbackRecordData.getSameCheckSumCloud(startTimeInMillis)//开始播放数据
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

    /**
     * Copies the detail into every cached file with the same key, then drops those keys from
     * detailKeys so they count as no longer pending.
     */
    override fun displayCloudVideoDetail(cloudFiles: List<CloudFile>) {
        playbackRecordData.getCloudFiles().forEach {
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

    /**
     * Keys are freed on failure too, so a later onGetDetailInfo can ask for the same file again.
     */
    override fun displayCloudVideoDetailFailed(cloudFiles: List<CloudFile>) {
        cloudFiles.forEach {
            detailKeys.remove(it.key)
        }

    }

    override fun hasVideoDaysSuccess(videoDays: List<ItemVideoDay>) {
        // An empty list is treated like no cloud days at all.
        if (videoDays.isEmpty()) {
            mVideoDays = null
            cloudEmpty()
        } else {
            // The existing list is reused and refilled so other holders of the reference see the
            // new days.
            if (null == mVideoDays) {
                mVideoDays = ArrayList()
            } else {
                mVideoDays!!.clear()
            }

            mVideoDays!!.addAll(videoDays)

            var valid = false
            if (!hasCalendar) {
                // Without a requested date, jump to the first day that has cloud storage
                for (item in mVideoDays!!) {
                    if (item.cloudStorage == 1) {
                        if (null != item.day) {
                            mCloudCalendar.time =
                                SimpleDateFormat("yyyy-MM-dd").parse(item.day)
                            loadCloudVideos()
                            valid = true
                            break
                        }
                    }
                }
            } else {
                // With a requested date, validity is whatever loadCloudVideos reports, which is
                // true only when a query was sent.
                valid = loadCloudVideos()
            }

            if (valid) {
                // Status 2 shows the expired-with-videos popup. Status 1 shows the will-expire
                // popup once the days left reach cloudWillExpireTipsDay; for example, 5 days left
                // with a setting of 7 qualifies.
                if (mCloudStatus == 2) {
                    showCloudExpireWithVideosPopup()
                } else if (mCloudStatus == 1
                    && playDataInfo.getCloudExpireDay() <= CloudShareConfig.cloudWillExpireTipsDay
                ) {
                    showCloudWillExpirePopup(playDataInfo.getCloudExpireDay())
                }
                checkLocalReddot()
            } else {
                cloudEmpty()
            }
        }
    }

    /**
     * Returns true only when a query for mCloudCalendar was sent to the presenter. It first shows
     * the loading card, the date title and a cleared label, and marks that no cloud file is
     * loaded.
     */
    fun loadCloudVideos(): Boolean {
        if (null != cloudVideoList) {
            cloudVideoList!!.showMistyCard()
        }

        showSearchDate(mCloudCalendar, PlaybackType.CLOUD_PLAYBACK)
        showLabelInfo("", PlaybackType.CLOUD_PLAYBACK)

        YsPlaybackPlugin.playbackStaticInfo.hasCloudFile = false
        // With no known days, a pending auto-play is consumed as stop plus no record, and the
        // no-days tip is shown.
        if (null == mVideoDays) {
            if (mAutoPlayback) {
                mAutoPlayback = false
                if (null != mPlaybackListener) {
                    mPlaybackListener!!.showPlaybackPlugin()
                }

                if (null != mPlaybackViewVHListener) {
                    mPlaybackViewVHListener!!.onStopPlayback()
                    mPlaybackViewVHListener!!.onNoRecord(null, PlaybackType.CLOUD_PLAYBACK)
                }
            }

            showNoCloudVideoDays()
            return false
        } else {
            val date = simple.format(mCloudCalendar.timeInMillis)
            // Days are matched as "yyyy-MM-dd" text. A day with cloudStorage 1 is queried, with
            // the filter when one is set. A day with only cloudSpace 1 shows the cloud space card
            // instead. A matching day with neither flag falls through to the empty tip.
            for (item in mVideoDays!!) {
                if (date == item.day) {
                    if (item.cloudStorage == 1) {
                        if (null == mCloudFilterInfo) {
                            presenter.loadCloudVideo(mCloudCalendar)
                        } else {
                            presenter.loadCloudVideoByFilter(mCloudCalendar, mCloudFilterInfo!!)
                        }
                        return true
                    } else if (item.cloudSpace == 1) {
                        showCloudSpace()
                        return false
                    }
                }
            }

            if (mAutoPlayback) {
                mAutoPlayback = false
                if (null != mPlaybackListener) {
                    mPlaybackListener!!.showPlaybackPlugin()
                }

                if (null != mPlaybackViewVHListener) {
                    mPlaybackViewVHListener!!.onStopPlayback()
                    mPlaybackViewVHListener!!.onNoRecord(null, PlaybackType.CLOUD_PLAYBACK)
                }
            }

            showEmpty(PlaybackType.CLOUD_PLAYBACK)
        }
        return false
    }

    fun loadLocalVideos() {
        YsPlaybackPlugin.playbackStaticInfo.hasLocalFile = false
        // The date title is set before the checks, so it updates even when a tip replaces the
        // list.
        showSearchDate(mLocalCalendar, PlaybackType.HISTORY_PLAYBACK)

        // Device status 5 with a battery status other than 3 means the device is in battery mode
        if (playDataInfo.getDeviceStatus() == 5
            && playDataInfo.getDeviceBatteryStatus() != 3) {
            if (null == superPlayDataInfo) {
                showDeviceBatteryMode()
                return
            } else if (!superPlayDataInfo!!.isOnline()) {
                showDeviceBatteryMode()
                return
            }
        }

        if (!playDataInfo.isOnline()) {
            if (null == superPlayDataInfo) {
                showDeviceOffline()
                return
            } else if (!superPlayDataInfo!!.isOnline()) {
                showDeviceOffline()
                return
            }
        }

        if (playDataInfo.isOnSleepMode) {
            if (null == superPlayDataInfo) {
                showDeviceSleepMode()
                return
            } else if (!superPlayDataInfo!!.isOnline()) {
                showDeviceSleepMode()
                return
            }
        }

        if (null != localVideoList) {
            localVideoList!!.showMistyCard()
        }

        showLabelInfo("", PlaybackType.HISTORY_PLAYBACK)
        presenter.loadLocalVideo(mLocalCalendar)
    }

    /**
     * A null calendar keeps both current dates, which is how updateCloudStatus reloads.
     */
    fun loadVideoList(calendar: Calendar?, dayPlay: Boolean) {
        if (null != calendar) {
            hasCalendar = true
            this.dayPlay = dayPlay
            mCloudCalendar.timeInMillis = calendar.timeInMillis
            mLocalCalendar.timeInMillis = calendar.timeInMillis
        }

        // Clearing the snapshots lets the next results become the new restore point for
        // switchToLivePlay.
        if (null != mCloudListLatest) {
            mCloudListLatest!!.clear()
            mCloudListLatest = null
        }

        if (null != mLocalListLatest) {
            mLocalListLatest!!.clear()
            mLocalListLatest = null
        }

        // The storage status must be read before routing, because intoCloud and intoLocal branch
        // on it.
        checkSDStatus()
        if (!mCloudEnable) {
            // With cloud disabled, local records load directly, without the offline wait of
            // loadLocalCheckSleep.
            loadLocalVideos()
        } else {
            if (mLocalFirst) {
                intoLocal()
            } else {
                intoCloud()
            }
        }
    }

    override fun localLoadEmpty() {
        localEmpty()
    }

    override fun localLoadFailed(
        errorCode: Int,
        desc: String
    ) {
        LogUtil.debugLog("Playback_YsPlaybackBusHolder", "localLocadFailed. errorCode " + errorCode + ", desc " + desc)
        // With an online parent, the generic retry tip is shown regardless of storage status.
        if (null != superPlayDataInfo && superPlayDataInfo!!.isOnline()) {
            showLocalFailed()
        } else {
            when (mSdStatus) {
                "1" -> {
                    showSDCardError()
                    mSdErrorReddot = true
                }
                "2" -> {
                    showSDCardFormat()
                    mSdErrorReddot = true
                }
                "9" -> {
                    showNoSDCard()
                }
                else -> {
                    showLocalFailed()
                }
            }
        }

        // A pending auto-play is consumed here without a no-record report, unlike the empty-result
        // path.
        if (mAutoPlayback) {
            mAutoPlayback = false
            if (null != mPlaybackListener) {
                mPlaybackListener!!.showPlaybackPlugin()
            }
            if (null != mPlaybackViewVHListener) {
                mPlaybackViewVHListener!!.onStopPlayback()
            }
        }
    }

    override fun localLoadSuccess(cloudFiles: List<CloudFile>) {
        // Only the first local result after loadVideoList is kept as the snapshot, with its date.
        if (null == mLocalListLatest) {
            mLocalListLatest = ArrayList()
            mLocalListLatest!!.addAll(cloudFiles)
            mLocalCalendarLatest.timeInMillis = mLocalCalendar.timeInMillis
        }


        if (cloudFiles.isEmpty()) {
            localEmpty()
            if (mAutoPlayback) {
                mAutoPlayback = false
                if (null != mPlaybackListener) {
                    mPlaybackListener!!.showPlaybackPlugin()
                }

                if (null != mPlaybackViewVHListener) {
                    mPlaybackViewVHListener!!.onStopPlayback()
                    mPlaybackViewVHListener!!.onNoRecord(null, PlaybackType.HISTORY_PLAYBACK)
                }
            }
        } else {
            if (null != mPlaybackListener) {
                mPlaybackListener!!.onLoadRecord()
            }

            YsPlaybackPlugin.playbackStaticInfo.hasLocalFile = true
            if (null != localVideoList) {
                localVideoList!!.addVideoFiles(playbackRecordData.getLocalFiles())
                localVideoList!!.showVideoList()
            }
            labelString(PlaybackType.HISTORY_PLAYBACK)

            if (hasCalendar) {
                hasCalendar = false
                if (null != mPlaybackListener) {
                    mPlaybackListener!!.showPlaybackPlugin()
                }

                var playTime = mLocalCalendar.timeInMillis
                if (dayPlay) {
                    dayPlay = false
                    playTime = playbackRecordData.getTotalStartTime(PlaybackType.HISTORY_PLAYBACK)
                }

                // A requested time plays from that time to the stop time of the first entry in
                // getLocalFiles(), but only when timeNearCloudFile finds a file for it.
                if (playbackRecordData.timeNearCloudFile(
                        PlaybackType.HISTORY_PLAYBACK,
                        playTime
                    ) != null
                ) {
                    if (null != mPlaybackViewVHListener) {
                        mPlaybackViewVHListener!!.onStartPlayback(
                            playTime,
                            playbackRecordData.getLocalFiles().first().getStopTime(), PlaybackType.HISTORY_PLAYBACK, CloudFilterEnum.CLOUD_ALL_VIDEOS
                        )
                    }

                    if (null != localVideoList) {
                        localVideoList!!.showOsdView(true)
                    }
                    YsPlaybackPlugin.playbackStaticInfo.osdTime = playTime
                    if (null != localVideoList) {
                        localVideoList!!.scrollToTime(playTime)
                    }
                } else {
                    if (null != mPlaybackViewVHListener) {
                        mPlaybackViewVHListener!!.onStopPlayback()
                        mPlaybackViewVHListener!!.onNoRecord(null, PlaybackType.HISTORY_PLAYBACK)
                    }
                }
            } else {
                if (mAutoPlayback) {
                    mAutoPlayback = false
                    if (null != mPlaybackListener) {
                        mPlaybackListener!!.showPlaybackPlugin()
                    }

                    // Auto-play without a requested time starts at the last entry's start time and
                    // ends at the first entry's stop time.
                    if (playbackRecordData.getLocalFiles().size > 0) {
                        if (null != localVideoList) {
                            localVideoList!!.scrollToTime(
                                playbackRecordData.getLocalFiles().last().getStartTime()
                            )
                        }

                        if (null != mPlaybackViewVHListener) {
                            mPlaybackViewVHListener!!.onStartPlayback(
                                playbackRecordData.getLocalFiles().last().getStartTime(),
                                playbackRecordData.getLocalFiles().first().getStopTime(), PlaybackType.HISTORY_PLAYBACK, CloudFilterEnum.CLOUD_ALL_VIDEOS
                            )
                        }

                        if (null != localVideoList) {
                            localVideoList!!.showOsdView(true)
                        }
                    } else {
                        if (null != mPlaybackViewVHListener) {
                            mPlaybackViewVHListener!!.onStopPlayback()
                            mPlaybackViewVHListener!!.onNoRecord(null, PlaybackType.HISTORY_PLAYBACK)
                        }
                    }
                }
            }
        }

        // After any local result, status 2 with no cloud files and storage status "0" tries the
        // expired red dot and popup; each has its own day-range and once-per-day checks.
        if (mCloudStatus == 2
            && playbackRecordData.getCloudFiles().size == 0
            && mSdStatus == "0") {
            showCloudExpireReddot()
            showCloudExpirePopup()
        }

    }

    override fun onClick(v: View?) {
        // Clicks on views without an id are impossible here; a null view is ignored.
        val viewId = v?.id ?: return
        when (viewId) {
            R.id.videos_selector -> {
                // The selector is selected while local is showing, so a click toggles sides. Going
                // to local only sets the last page, and onPageSelected then switches the layout.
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
                // Clears the shared calendar info and opens the calendar screen for this device's
                // serial and channel.
                YsPlaybackPlugin.playbackCalendarStaticInfo.clear()
                val calendarIntent = Intent(context, CloudVideoCalendarActivityEx::class.java)
                calendarIntent.putExtra(
                    "com.oblatix.smart.EXTRA_DEVICE_ID",
                    playDataInfo.getPlayDeviceSerial()
                )
                calendarIntent.putExtra(
                    "com.oblatix.smart.EXTRA_CHANNEL_NO",
                    playDataInfo.getPlayChannelNo()
                )
                calendarIntent.putExtra("com.oblatix.smart.EXTRA_FROM_PLAYBACK", true)
                context.startActivity(calendarIntent)
            }
            R.id.filter_button -> {
                HikStat.onEvent(FILTER_CLOUD_VIDEOS)
                // On the local side a device filter popup opens, seeded with the local page's
                // current filter; its result is applied to the local page only.
                if (mVideosSelector.isSelected) {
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
                            mFilterPopupView = null
                            activity.enableSensorOrientation()
                        }

                        // Picking the active filter again does nothing. Clearing the filter while
                        // a play time exists sets hasCalendar, so the reload resumes at that time;
                        // any other change sets mAutoPlayback, so the reload plays from the list.
                        override fun onFilter(filterInfo: CloudFilterEnum?) {
                            if (mCloudFilterInfo == filterInfo) {
                                return
                            }
                            mCloudFilterInfo = filterInfo
                            val playTime = cloudVideoList?.playTime ?: 0L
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
        // Requests detail for one file at a time, skipping keys already pending and stopping at
        // the SEARCH_DETAIL_SIZE limit.
        if (!detailKeys.contains(cloudFile.key) && detailKeys.size <= SEARCH_DETAIL_SIZE) {
            detailKeys.add(cloudFile.key)
            presenter.loadCloudVideoDetail(
                playDataInfo.getPlayDeviceSerial(),
                playDataInfo.getPlayChannelNo(),
                arrayListOf<CloudFile>().apply { add(cloudFile) }
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                // When the pager settles on page 1 and local has not loaded, local records load
                // directly without the offline wait.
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
        // Reads currentItem rather than the position argument; 0 maps to the cloud layout and 1 to
        // the local layout.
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
                    // Cloud playback starts only when getSameCheckSumCloud finds a file, and runs
                    // to its stopTime; if none is found, nothing is requested but the plugin is
                    // still shown.
                    PlaybackType.CLOUD_PLAYBACK -> {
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
                        // Local playback runs from the chosen time to the end of all loaded local
                        // records.
                        val totalEndTime = playbackRecordData.getTotalEndTime(playbackType)
                        mPlaybackViewVHListener?.onStartPlayback(
                            time,
                            totalEndTime,
                            playbackType,
                            CloudFilterEnum.CLOUD_ALL_VIDEOS
                        )
                    }
                    else -> {}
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
        // Does nothing when no cloud start time is available (0 or less). Otherwise the list
        // scrolls first and then playback starts at that time.
        val totalStartTime =
            playbackRecordData.getTotalStartTime(PlaybackType.CLOUD_PLAYBACK)
        if (totalStartTime > 0) {
            scrollToTime(totalStartTime, PlaybackType.CLOUD_PLAYBACK)
            onScrollToTime(totalStartTime, PlaybackType.CLOUD_PLAYBACK)
        }
    }

    fun release() {
        // Only sets the flag; no view or presenter is released here.
        isRelease = true
    }

    fun scrollToTime(time: Long, playbackType: PlaybackType, withScroll:  Boolean = false) {
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                // forceScroll is always false from here; withScroll is passed through.
                cloudVideoList?.scrollToTime(time, forceScroll = false, withScroll = withScroll)
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                localVideoList?.scrollToTime(time, forceScroll = false, withScroll = withScroll)
            }
            else -> {}
        }
    }

    fun setBusLayoutHeight(height: Int){
        // Both pages receive the height, whichever one is visible.
        cloudVideoList?.setBusLayoutHeight(height)
        localVideoList?.setBusLayoutHeight(height)
    }

    fun setPlaybackListener(listener: YsPlaybackCallback?) {
        mPlaybackListener = listener
    }

    /**
     * The selector's selected state is the record of which side is active: true for local.
     * checkLocalReddot, the filter click and updateFaceStatus read it. NONE_PLAYBACK leaves it
     * unchanged.
     */
    fun setPlaybackType(playbackType: PlaybackType) {
        when (playbackType) {
            PlaybackType.NONE_PLAYBACK -> {}
            PlaybackType.CLOUD_PLAYBACK -> {
                mVideosSelector.isSelected = false
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                mVideosSelector.isSelected = true
            }
        }
    }

    fun setPlaybackVHListener(listener: YsPlaybackViewVHInterface?) {
        mPlaybackViewVHListener = listener
    }

    /**
     * Shared devices get the share-empty tip; others get the React service card on the cloud page.
     */
    fun showCloudAd() {
        if (playDataInfo.isShare) {
            showShareEmpty(PlaybackType.CLOUD_PLAYBACK)
        } else {
            showRNLayout()
        }
    }

    fun showCloudExpirePopup() {
        // 不需要在有效期几天前显示弹窗
        if (CloudShareConfig.cloudExpiredTipsDay == 0) return
        // 没有到可以显示弹窗的时候或者已经过期了，不显示
        if (mCloudValidDays > CLOUD_EXPIRED_STAY_DAYS ||
            mCloudValidDays < CLOUD_EXPIRED_STAY_DAYS - CloudShareConfig.cloudExpiredTipsDay
        ) {
            return
        }
        // 获取上次弹窗显示时间，时间显示间隔不够，不显示
        if (!needShowPopup(PlayBackVariable.CLOUD_EXPIRE_POPUP_SHOW_TIME, true, 1)) return
        HikStat.onEvent(13394)
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.tips_popup_layout, null)
        val textView = popupView.findViewById<TextView>(R.id.tips_popup_tv)
        textView.text = context.getText(R.string.playback_component_cloud_expired_on_locallayout)
        textView.setOnClickListener {
            HikStat.onEvent(13311)
            mPopupLayout.visibility = View.GONE
            openCloudService()
        }
        popupView.findViewById<FrameLayout>(R.id.tips_popup_closebtn).setOnClickListener {
            HikStat.onEvent(13312)
            mPopupLayout.visibility = View.GONE
        }
        // The popup is measured unconstrained. The popup layout takes its measured width, and its
        // height plus 10 dp.
        val width = View.MeasureSpec.makeMeasureSpec(CommonUtils.dip2px(context, 100F), View.MeasureSpec.UNSPECIFIED)
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (mPopupView != null) mPopupLayout.removeView(mPopupView)
        mPopupLayout.addView(popupView)
        mPopupView = popupView
        mPopupLayout.visibility = View.VISIBLE
        mPopupLayout.layoutParams.width = popupView.measuredWidth
        mPopupLayout.layoutParams.height = popupView.measuredHeight + CommonUtils.dip2px(context, 10F)
        // 定位tips，要在view的位置确定后才能用去设置它的位置，所以要post一下
        popupView.post {
            // 居中
            val viewX = (mCloudTitleLayout.measuredWidth - popupView.measuredWidth) / 2 - CommonUtils.dip2px(context, 5F)
            mPopupLayout.translationX = viewX.toFloat()
            // popup显示计时器开始
            PlayBackVariable.CLOUD_EXPIRE_POPUP_SHOW_TIME.set(playDataInfo.getPlayDeviceSerial(), System.currentTimeMillis())
        }
    }

    /**
     * Uses the same day range as the expired popup. needUpdate is false because the time is saved
     * when showCloudLayout clears the dot.
     */
    fun showCloudExpireReddot() {
        // 不需要在有效期几天前显示弹窗
        if (CloudShareConfig.cloudExpiredTipsDay == 0) return
        // 没有到可以显示弹窗的时候或者已经过期了，不显示
        if (mCloudValidDays > CLOUD_EXPIRED_STAY_DAYS ||
            mCloudValidDays < CLOUD_EXPIRED_STAY_DAYS - CloudShareConfig.cloudExpiredTipsDay
        ) {
            return
        }
        // 获取上次弹窗显示时间，时间显示间隔不够，不显示
        if (!needShowPopup(PlayBackVariable.CLOUD_EXPIRE_REDDOT_TIME, false, 1)) return
        mCloudReddot.visibility = View.VISIBLE
    }

    /**
     * Limited only to once per day, without the expiry-day range the other expired tips use.
     */
    fun showCloudExpireWithVideosPopup() {
        // 获取上次弹窗显示时间，时间显示间隔不够，不显示
        if (!needShowPopup(PlayBackVariable.CLOUD_EXPIREWITHVIDEOS_POPUP_SHOW_TIME, true, 1)) return
        HikStat.onEvent(13390)
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.tips_popup_layout, null)
        popupView.setPadding(CommonUtils.dip2px(context, 15F), CommonUtils.dip2px(context, 5F), CommonUtils.dip2px(context, 5F), CommonUtils.dip2px(context, 5F))
        val textView = popupView.findViewById<TextView>(R.id.tips_popup_tv)
        textView.text = context.getText(R.string.playback_component_cloud_expired)
        textView.setOnClickListener {
            HikStat.onEvent(13306)
            mPopupLayout.visibility = View.GONE
            openCloudService()
        }
        popupView.findViewById<FrameLayout>(R.id.tips_popup_closebtn).setOnClickListener {
            HikStat.onEvent(13307)
            mPopupLayout.visibility = View.GONE
        }
        val width = View.MeasureSpec.makeMeasureSpec(CommonUtils.dip2px(context, 100F), View.MeasureSpec.UNSPECIFIED)
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (mPopupView != null) mPopupLayout.removeView(mPopupView)
        mPopupLayout.addView(popupView)
        mPopupView = popupView
        mPopupLayout.visibility = View.VISIBLE
        mPopupLayout.layoutParams.width = popupView.measuredWidth
        mPopupLayout.layoutParams.height = popupView.measuredHeight + CommonUtils.dip2px(context, 10F)
        // 定位tips，要在view的位置确定后才能用去设置它的位置，所以要post一下
        popupView.post {
            // 居中
            val viewX = (mCloudTitleLayout.measuredWidth - popupView.measuredWidth) / 2
            mPopupLayout.translationX = viewX.toFloat()
            // popup显示计时器开始
            PlayBackVariable.CLOUD_EXPIREWITHVIDEOS_POPUP_SHOW_TIME.set(playDataInfo.getPlayDeviceSerial(), System.currentTimeMillis())
        }
    }

    /**
     * Same result as showCloudAd: the share-empty tip or the React service card.
     */
    fun showCloudExpired() {
        if (playDataInfo.isShare) {
            showShareEmpty(PlaybackType.CLOUD_PLAYBACK)
        } else {
            showRNLayout()
        }
    }

    fun showCloudLayout() {
        // Hiding a visible cloud dot saves the time, so needShowPopup for the dot counts from this
        // moment.
        if (mCloudReddot.visibility == View.VISIBLE) {
            mCloudReddot.visibility = View.GONE
            // reddot计时开始
            PlayBackVariable.CLOUD_EXPIRE_REDDOT_TIME.set(playDataInfo.getPlayDeviceSerial(), System.currentTimeMillis())
        }
        mPopupLayout.visibility = View.GONE
        // The list button hides only when no days are known and cloud status is not 1. The local
        // title goes INVISIBLE so it keeps its space.
        mCloudListBtn.visibility = if (mVideoDays == null && mCloudStatus != 1) View.GONE else View.VISIBLE
        mFilterBtn.visibility = if (mCloudFilterAbility) View.VISIBLE else View.GONE
        mCloudTitleLayout.visibility = View.VISIBLE
        mLocalTitleLayout.visibility = View.INVISIBLE
    }

    /**
     * Shows the cloud red dot and a popup aligned to the left edge. Unlike the other popups, only
     * the width of mPopupLayout is set here.
     */
    fun showCloudOffPopupOnLocalLayer() {
        if (!needShowPopup(PlayBackVariable.CLOUD_OFF_POPUP_SHOW_TIME, true, 1)) return
        mCloudReddot.visibility = View.VISIBLE
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.tips_popup_layout, null)
        val textView = popupView.findViewById<TextView>(R.id.tips_popup_tv)
        textView.text = context.getText(R.string.playback_component_cloud_off_on_locallayout)
        textView.setPadding(CommonUtils.dip2px(context, 15F), CommonUtils.dip2px(context, 5F), CommonUtils.dip2px(context, 5F), CommonUtils.dip2px(context, 5F))
        textView.setOnClickListener {
            mPopupLayout.visibility = View.GONE
            openCloudService()
        }
        popupView.findViewById<FrameLayout>(R.id.tips_popup_closebtn).setOnClickListener {
            mPopupLayout.visibility = View.GONE
        }
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (mPopupView != null) mPopupLayout.removeView(mPopupView)
        mPopupLayout.addView(popupView)
        mPopupView = popupView
        mPopupLayout.visibility = View.VISIBLE
        mPopupLayout.layoutParams.width = popupView.measuredWidth
        // 定位tips，要在view的位置确定后才能用去设置它的位置，所以要post一下
        popupView.post {
            // 居左
            val viewX = 0
            mPopupLayout.translationX = viewX.toFloat()
        }
    }

    /**
     * Needs the config to be nonzero, at least one day left and the once-per-day limit passed. The
     * day count is inserted into the message.
     */
    fun showCloudWillExpirePopup(day: Int) {
        if (CloudShareConfig.cloudWillExpireTipsDay == 0) {
            return
        }
        if (day <= 0) {
            return
        }
        if (!this.needShowPopup(
                PlayBackVariable.CLOUD_WILLEXPIRE_POPUP_SHOW_TIME,
                true,
                1
            )
        ) {
            return
        }
        HikStat.onEvent(13389)
        val popupView: View = LayoutInflater.from(this.context).inflate(R.layout.tips_popup_layout, null)
        popupView.setPadding(
            CommonUtils.dip2px(this.context, 15f), CommonUtils.dip2px(
                this.context, 5f
            ), CommonUtils.dip2px(this.context, 5f), CommonUtils.dip2px(this.context, 5f)
        )
        popupView.background = this.context.getDrawable(R.drawable.tips_popup_background_long)
        val tips_popup_tv = popupView.findViewById<TextView>(R.id.tips_popup_tv)
        tips_popup_tv.text =
            this.context.getString(R.string.playback_component_cloud_will_expire, day)
        tips_popup_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                HikStat.onEvent(13304)
                this@YsPlaybackBusHolder.mPopupLayout.visibility = View.GONE
                this@YsPlaybackBusHolder.openCloudService()
            }
        })
        popupView.findViewById<FrameLayout>(R.id.tips_popup_closebtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                HikStat.onEvent(13305)
                this@YsPlaybackBusHolder.mPopupLayout.visibility = View.GONE
            }
        })
        View.MeasureSpec.makeMeasureSpec(CommonUtils.dip2px(this.context, 100.0f), View.MeasureSpec.UNSPECIFIED)
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (this.mPopupView != null) {
            this.mPopupLayout.removeView(this.mPopupView)
        }
        this.mPopupLayout.addView(popupView)
        this.mPopupView = popupView
        this.mPopupLayout.visibility = View.VISIBLE
        this.mPopupLayout.layoutParams.width = popupView.measuredWidth
        this.mPopupLayout.layoutParams.height =
            popupView.measuredHeight + CommonUtils.dip2px(this.context, 10f)
        // Positioning runs after layout through CloudWillExpirePopupSizer.
        popupView.post(CloudWillExpirePopupSizer(popupView))
    }

    /**
     * The sleep, battery and offline tips all go on the local page and do nothing when local is
     * disabled.
     */
    fun showDeviceSleepMode() {
        val view: View = LayoutInflater.from(this.context).inflate(R.layout.playback_videolist_sleepmode_layout, null)
        if (this.localVideoList != null) {
            this.localVideoList!!.showTipsLayout(view)
        }
    }

    fun showDeviceBatteryMode() {
        val view: View = LayoutInflater.from(this.context).inflate(R.layout.playback_videolist_batterymode_layout, null)
        if (this.localVideoList != null) {
            this.localVideoList!!.showTipsLayout(view)
        }
    }

    fun showDeviceOffline() {
        val view: View = LayoutInflater.from(this.context).inflate(R.layout.playback_videolist_offline_layout, null)
        if (this.localVideoList != null) {
            this.localVideoList!!.showTipsLayout(view)
        }
    }

    /**
     * Like showRNLayout, but passes withCloudBackup true and no share flag; shared devices get the
     * share-empty tip instead.
     */
    fun showCloudSpace() {
        if (this.playDataInfo.isShare) {
            this.showShareEmpty(PlaybackType.CLOUD_PLAYBACK)
            return
        }
        val rnView =
            LayoutInflater.from(this.context).inflate(R.layout.playback_videolist_rn_layout, null)
        val viewGroup = rnView as ViewGroup
        val extra = Bundle()
        extra.putBoolean("isSdCardActive", this.mSdStatus != "9")
        extra.putInt("channelNo", this.playDataInfo.getPlayChannelNo())
        extra.putBoolean("withCloudBackup", true)
        val ezReactCardBean = EZReactCardBean(
            LocalInfo.getInstance().getServAddr(),
            "ServiceAddIndex",
            "StatusHolder",
            null,
            this.playDataInfo.getPlayDeviceSerial(),
            null,
            null,
            null,
            extra
        )
        viewGroup.addView(EZReactCardView.initCard(this.activity, ezReactCardBean))
        if (this.cloudVideoList != null) {
            this.cloudVideoList!!.showRnLayout(viewGroup)
        }
    }

    fun showEmpty(playbackType: PlaybackType) {
        val tips: View =
            LayoutInflater.from(this.context).inflate(R.layout.playback_videolist_empty_layout, null)
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                // With a cloud filter active, the image is hidden and the title names the filtered
                // kind. A filter outside the four listed kinds leaves an empty title.
                if (this.mCloudFilterInfo != null) {
                    val tipsImg = tips.findViewById<ImageView>(R.id.tips_imgview)
                    val tipsTitle = tips.findViewById<TextView>(R.id.videolist_empty_title)
                    val tipsTime = tips.findViewById<TextView>(R.id.videolist_empty_subtitle)
                    tipsImg.visibility = View.GONE
                    val string: String
                    string = when (this.mCloudFilterInfo) {
                        CloudFilterEnum.CLOUD_FACE_VIDEOS -> this.context.getString(
                            R.string.playback_videolist_novideo_filter,
                            context.getString(R.string.playback_common_filter_face)
                        )
                        CloudFilterEnum.CLOUD_PERSON_VIDEOS -> this.context.getString(
                            R.string.playback_videolist_novideo_filter,
                            context.getString(R.string.playback_common_filter_persion)
                        )
                        CloudFilterEnum.CLOUD_CAR_VIDEOS -> this.context.getString(
                            R.string.playback_videolist_novideo_filter,
                            context.getString(R.string.playback_common_filter_car)
                        )
                        CloudFilterEnum.CLOUD_PETS_VIDEOS -> this.context.getString(
                            R.string.playback_videolist_novideo_filter,
                            context.getString(R.string.playback_common_filter_pets)
                        )
                        else -> ""
                    }
                    tipsTitle.text = string
                    tipsTime.visibility = View.VISIBLE
                }
                val today = Calendar.getInstance()
                if (this.mCloudCalendar[Calendar.YEAR] == today[Calendar.YEAR] && this.mCloudCalendar[Calendar.MONTH] == today[Calendar.MONTH]) {
                    // The days of month are read but not used
                    this.mCloudCalendar[Calendar.DAY_OF_MONTH]
                    today[Calendar.DAY_OF_MONTH]
                }
                if (this.cloudVideoList != null) {
                    this.cloudVideoList!!.showTipsLayout(tips)
                }
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                val today = Calendar.getInstance()
                if (this.mLocalCalendar[Calendar.YEAR] == today[Calendar.YEAR] && this.mLocalCalendar[Calendar.MONTH] == today[Calendar.MONTH]
                ) {
                    // The days of month are read but not used
                    this.mLocalCalendar[Calendar.DAY_OF_MONTH]
                    today[Calendar.DAY_OF_MONTH]
                }
                if (this.localVideoList != null) {
                    this.localVideoList!!.showTipsLayout(tips)
                }
            }
            else -> {}
        }
    }

    fun showFecSelectView() {
        // Acts as a toggle: a second call closes the open panel.
        if (this.fecSelectFragment != null) {
            this.closeFecSelectView()
        } else {
            this.mBusFragmentLayout.visibility = View.VISIBLE
            this.fecSelectFragment = FecSelectFragment()
            if (this.fecSelectFragment != null) {
                // The fragment starts from the last used correct and place modes and the supported
                // ceiling and wall types. Mode changes are forwarded to the view holder as
                // changeFecMode.
                this.fecSelectFragment!!.setFecInfo(
                    this.playDataInfo.getLastFecCorrectMode(),
                    this.playDataInfo.getLastFecPlaceMode(),
                    this.playDataInfo.supportFecCeilingCorrectType(),
                    this.playDataInfo.supportFecWallCorrectType()
                )
            }
            if (this.fecSelectFragment != null) {
                this.fecSelectFragment!!
                    .setFecSelectOperationListener(object : FecSelectOperationListener {
                        override fun onFecModeCheck(placeMode: Int, correctMode: Int) {
                            if (this@YsPlaybackBusHolder.mPlaybackViewVHListener != null) {
                                this@YsPlaybackBusHolder.mPlaybackViewVHListener!!.changeFecMode(
                                    placeMode,
                                    correctMode
                                )
                            }
                        }

                        override fun onFecSelectClose() {
                            this@YsPlaybackBusHolder.closeFecSelectView()
                        }
                    })
            }
            try {
                // Uses the platform fragmentManager of the Activity, so context must be an
                // Activity. Any exception is printed, and the view holder is still told the panel
                // is shown.
                val fragmentManager = (this.context as Activity).fragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.playback_bus_fragment, this.fecSelectFragment)
                fragmentTransaction.show(this.fecSelectFragment)
                fragmentTransaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (this.mPlaybackViewVHListener != null) {
                this.mPlaybackViewVHListener!!.setFecViewShow(true)
            }
        }
    }

    override fun showFilterTips() {
        // Rotation is disabled while the dialog shows. The dialog is given the filter button's
        // right edge, and rotation is re-enabled on dismiss.
        this.enableOrientation(false)
        val dialog: Dialog = YsFilterTipsDialog(
            this.context,
            this.mFilterBtn.right
        )
        dialog.show()
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            public override fun onDismiss(dialog: DialogInterface?) {
                this@YsPlaybackBusHolder.enableOrientation(true)
            }
        })
    }

    override fun showDetection(
        detections: List<DetectionInfo>,
        cloudFilesInCard: List<CloudFile>,
        playbackType: PlaybackType
    ) {
        // Only cloud detections are handled. The data is handed over through static DetectData
        // fields before the activity starts, including the live mCloudCalendar object.
        if (playbackType === PlaybackType.CLOUD_PLAYBACK) {
            HikStat.onEvent(13162)
            DetectData.playDataInfo = this.playDataInfo
            DetectData.playbackRecordData = this.playbackRecordData
            DetectData.detectInfos = detections
            DetectData.calendar = this.mCloudCalendar
            DetectData.cloudFilesInCard = cloudFilesInCard
            DetectAllActivity.activityStart(this.context)
        }
    }

    /**
     * Each digit character gets its own colour span. For example, a label with "12" gets two
     * spans, one per digit, and all other characters keep the default colour.
     */
    fun showLabelInfo(strLabel: String, playbackType: PlaybackType) {
        if (strLabel.isNotEmpty()) {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(strLabel)
            val length = strLabel.length - 1
            // Digits in the label are highlighted
            for (i in 0..length) {
                if (Character.isDigit(strLabel[i])) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this.context,
                                R.color.c33
                            )
                        ),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            when (playbackType) {
                PlaybackType.CLOUD_PLAYBACK -> mCloudVideosInfoTextView.text =
                    spannableStringBuilder
                PlaybackType.HISTORY_PLAYBACK -> mLocalVideosInfoTextView.text =
                    spannableStringBuilder
                else -> {}
            }
            return
        }
        // An empty label clears the matching text view.
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> mCloudVideosInfoTextView.text = strLabel
            PlaybackType.HISTORY_PLAYBACK -> mLocalVideosInfoTextView.text = strLabel
            else -> {}
        }
    }

    /**
     * Shown at most once per day; the time is saved when showLocalLayout clears it.
     */
    fun showLocalExceptionReddot() {
        if (!this.needShowPopup(
                PlayBackVariable.LOACL_DEVICEEXCEPTION_REDDOT_TIME,
                false,
                1
            )
        ) {
            return
        }
        this.mLocalReddot.visibility = View.VISIBLE
    }

    fun showLocalLayout() {
        // Hiding a visible local dot saves the time, which restarts its once-per-day limit.
        if(mLocalReddot.visibility==View.VISIBLE){
            mLocalReddot.visibility=View.GONE
            PlayBackVariable.LOACL_DEVICEEXCEPTION_REDDOT_TIME[playDataInfo.getPlayDeviceSerial()]= System.currentTimeMillis()
        }
        mSdErrorReddot = false

        mCloudListBtn.visibility = View.GONE
        mFilterBtn.visibility=if (mDeviceFilterAbility) View.VISIBLE else View.GONE


        mCloudTitleLayout.visibility=View.INVISIBLE
        mLocalTitleLayout.visibility=View.VISIBLE
    }

    fun showNoSDCard() {
        // Pet feeders get the unsupported tip and shared devices the share-empty tip. For
        // hard-disk devices the text changes and the sub-text and button are hidden; otherwise the
        // button opens the store.
        if(playDataInfo.isPetFeeder){
            showNoSupportLocal()
            return
        }
        if(playDataInfo.isShare){
            showShareEmpty(PlaybackType.HISTORY_PLAYBACK)
            return
        }
        HikStat.onEvent(13391)
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.playback_videolist_local_sdtips, null);
        val tipsMain = inflate.findViewById<TextView>(R.id.tips_layout_tvmain)
        val tipSub = inflate.findViewById<TextView>(R.id.tips_layout_tvsub)

        val tipButton = inflate.findViewById<Button>(R.id.tips_layout_btn)
        if(playDataInfo.isHardDisk){
            tipsMain.text=context.getString(R.string.local_sd_nodisk)
            tipSub.visibility=View.GONE
            tipButton.visibility=View.GONE
        }else{
            tipButton.setOnClickListener {
                HikStat.onEvent(13308)
                buySdCard()
            }
        }

        localVideoList?.showTipsLayout(inflate)
    }

    fun showNoSupportLocal() {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.playback_videolist_nosupportlocal_layout, null);
        localVideoList?.showTipsLayout(inflate)
    }

    fun showOsdView(playbackType: PlaybackType) {
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> cloudVideoList?.showOsdView(true)
            PlaybackType.HISTORY_PLAYBACK ->  localVideoList?.showOsdView(true)
            else -> {}
        }
    }

    /**
     * The card is given isSdCardActive (false only for status "9"), the channel and
     * withCloudBackup false, and is placed on the cloud page.
     */
    fun showRNLayout() {
        val container =
            LayoutInflater.from(context).inflate(R.layout.playback_videolist_rn_layout, null)
            as ViewGroup
        val properties: Bundle = Bundle()
        properties.putBoolean("isSdCardActive", mSdStatus != "9")
        properties.putInt("channelNo", playDataInfo.getPlayChannelNo())
        properties.putBoolean("withCloudBackup", false)

        var bean = EZReactCardBean(
            LocalInfo.getInstance().servAddr, "ServiceAddIndex", "StatusHolder",
            null, playDataInfo.getPlayDeviceSerial(), null, null, null, properties
        )
        container.addView(
            EZReactCardView.initCard(
                activity,
                bean
            )
        )
        cloudVideoList?.showRnLayout(container)
    }

    fun showSDCardError() {
        if(playDataInfo.isShare){
            showShareEmpty(PlaybackType.HISTORY_PLAYBACK)
            return
        }
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.playback_videolist_sd_error, null)
        localVideoList?.showTipsLayout(inflate)
    }

    fun showSearchDate(calendar: Calendar, playbackType: PlaybackType) {
        val instance: Calendar = Calendar.getInstance()
        var dateTxt = ""

        // Shows today's text when year, month and day all match the current date, otherwise
        // "MM-dd".
        dateTxt =
            if (calendar.get(Calendar.YEAR) === instance.get(Calendar.YEAR) && calendar.get(
                    Calendar.MONTH
                ) === instance.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) === instance.get(Calendar.DAY_OF_MONTH)
            ) {
                context.getString(R.string.playback_component_totay_records)
            } else {
                SimpleDateFormat("MM-dd").format(calendar.getTimeInMillis())
            }
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK->mCloudRecordTitle.text =dateTxt
            PlaybackType.HISTORY_PLAYBACK ->  mLocalRecordTitle.text = dateTxt

            else -> {}
        }

    }

    fun showShareEmpty(playbackType: PlaybackType) {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.playback_videolist_novideos_layout, null)
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> cloudVideoList?.showTipsLayout(inflate)
            PlaybackType.HISTORY_PLAYBACK ->  localVideoList?.showTipsLayout(inflate)
            else -> {}
        }
    }

    override fun showTimePicker(playbackType: PlaybackType,strOsd: String) {
        // Starts from the date of the matching page and takes hour, minute and second from the
        // "HH:mm:ss" OSD text; text in another format throws on parse. For NONE_PLAYBACK the date
        // stays today.
        val instance = Calendar.getInstance()
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> instance.setTimeInMillis(mCloudCalendar.getTimeInMillis())
            PlaybackType.HISTORY_PLAYBACK ->  instance.setTimeInMillis(mLocalCalendar.getTimeInMillis())

            else    ->  {}
        }
        var startCalendar = Calendar.getInstance()
        var format = SimpleDateFormat("HH:mm:ss")
        startCalendar.time = format.parse(strOsd)
        instance.set(Calendar.HOUR_OF_DAY, startCalendar.get(Calendar.HOUR_OF_DAY))
        instance.set(Calendar.MINUTE, startCalendar.get(Calendar.MINUTE))
        instance.set(Calendar.SECOND, startCalendar.get(Calendar.SECOND))

        // The window is dimmed while the picker is open, and its dismiss listener restores alpha 1
        // and clears the flag.
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = 0.7f
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.osd_timepicker_layout, null)
        val timePopupwindow = PopupWindow(
            inflate, ViewGroup.LayoutParams.MATCH_PARENT,
            CommonUtils.dip2px(
                activity,
                350F
            )
        )

        val cancel = inflate.findViewById<TextView>(R.id.osd_picker_cancel)
        val ok = inflate.findViewById<TextView>(R.id.osd_picker_ok)
        timePopupwindow.isOutsideTouchable = true

        val wheel_hour = inflate.findViewById<WheelView>(R.id.hour_wv)
        val wheel_min = inflate.findViewById<WheelView>(R.id.min_wv)
        val wheel_sec = inflate.findViewById<WheelView>(R.id.sec_wv)
        val hourList = ArrayList<String>()
        val minList = ArrayList<String>()
        val secList = ArrayList<String>()

        // Wheel indices equal their values, 0 to 23 and 0 to 59, so currentItem can be used
        // directly as the time field.
        for (i in 0..23) {
            hourList.add(i.toString())
        }
        for (i in 0..59) {
            minList.add(i.toString())
        }
        for (i in 0..59) {
            secList.add(i.toString())
        }

        wheel_hour.setAdapter(TimeWheelAdapter(hourList))
        wheel_min.setAdapter(TimeWheelAdapter(minList))
        wheel_sec.setAdapter(TimeWheelAdapter(secList))

        wheel_hour.setCurrentItem(instance.get(Calendar.HOUR_OF_DAY))
        wheel_min.setCurrentItem(instance.get(Calendar.MINUTE))
        wheel_sec.setCurrentItem(instance.get(Calendar.SECOND))

        cancel.setOnClickListener { timePopupwindow.dismiss() }
        ok.setOnClickListener {
            // The picked time, with milliseconds set to 0, is handed to onScrollToTime, which
            // decides between playing and reporting no record.
            val select = Calendar.getInstance()
            select.setTimeInMillis( instance.timeInMillis)
            select.set(Calendar.HOUR_OF_DAY, wheel_hour.currentItem)
            select.set(Calendar.MINUTE, wheel_min.currentItem)
            select.set(Calendar.SECOND, wheel_sec.currentItem)
            select.set(Calendar.MILLISECOND, 0)
            val selectTimeInmillis = select.timeInMillis
            timePopupwindow.dismiss()
            onScrollToTime(
                selectTimeInmillis,
                playbackType
            )



            timePopupwindow.dismiss()
        }

        enableOrientation(false)
        timePopupwindow.setAnimationStyle(R.style.pop_bottom)
        timePopupwindow.showAtLocation(
            activity.findViewById<View>(R.id.video_list_layout),
            Gravity.BOTTOM, 0, 0
        )
        timePopupwindow.setOnDismissListener {
            val lp =
                activity.window?.attributes
            lp?.alpha = 1f
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity.window?.attributes = lp
            enableOrientation(true)
        }
    }

    override fun supportFilter(playbackType: PlaybackType): Boolean {
        // Cloud uses the face and human ability, local uses the device filter ability, and any
        // other type is false.
        return when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK ->  mCloudFilterAbility
            PlaybackType.HISTORY_PLAYBACK ->  mDeviceFilterAbility

            else -> false
        }
    }

    fun switchToLivePlay() {
        // Leaving playback clears the filter, auto-play and requested time, then restores both
        // pages to their snapshot from the last loadVideoList.
        mSupernatantLayout.visibility = View.INVISIBLE
        //直播将选择状态改变为关
        cloudVideoList?.showOsdView(false)
        localVideoList?.showOsdView(false)
        mCloudFilterInfo = null
        mAutoPlayback = false
        hasCalendar = false
        if (mCloudListLatest != null) {
            if (mCloudListLatest!!.isEmpty()) {
                showEmpty(PlaybackType.CLOUD_PLAYBACK)
            } else {
                // Only TIME_DAY, the day of the year, is compared. On the same day, the list
                // scrolls to the stop time of the first file whose videoType is 1 or 2; otherwise
                // the snapshot files are put back into the record data and the page.
                if (mCloudCalendarLatest[TIME_DAY] == mCloudCalendar[TIME_DAY]) {
                    var i = 0
                    while (i < playbackRecordData.getCloudFiles().size) {
                        if (playbackRecordData.getCloudFiles()[i].videoType == 2 || playbackRecordData.getCloudFiles()[i].videoType == 1) {
                            cloudVideoList?.scrollToTime(playbackRecordData.getCloudFiles()[i].getStopTime(), true)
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
            // The calendar returns to the snapshot's date, and the title follows it.
            mCloudCalendar.timeInMillis = mCloudCalendarLatest.timeInMillis
            showSearchDate(mCloudCalendar, PlaybackType.CLOUD_PLAYBACK)
        }
        if (mLocalListLatest != null) {
            if (mLocalListLatest!!.isEmpty()) {
                showEmpty(PlaybackType.HISTORY_PLAYBACK)
            } else {
                if (mLocalCalendarLatest[TIME_DAY] == mLocalCalendar[TIME_DAY]) {
                    var i = 0
                    while (i < playbackRecordData.getLocalFiles().size) {
                        if (playbackRecordData.getLocalFiles()[i].videoType == 2 || playbackRecordData.getLocalFiles()[i].videoType == 1) {
                            localVideoList?.scrollToTime(playbackRecordData.getLocalFiles()[i].getStopTime(), true)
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
            mLocalCalendar.timeInMillis = mLocalCalendarLatest.timeInMillis
            showSearchDate(mLocalCalendar, PlaybackType.HISTORY_PLAYBACK)
        }
    }

    fun switchToPlayback() {
        mSupernatantLayout.visibility = View.VISIBLE
    }

    override fun updateAlarmServiceInfo(alarmValueAddedInfo: AlarmValueAddedInfo) {
        // Also pushes the new status to the cloud filter popup if it is open.
        mAlarmValueAddedInfo = alarmValueAddedInfo
        mFilterPopupView?.updateAlarmServiceStatus(mAlarmValueAddedInfo!!.status)
    }

    fun updateFooterSize() {
        cloudVideoList?.updateFooterSize()
        localVideoList?.updateFooterSize()
    }

    /**
     * Reloads with a null calendar, so the current dates and snapshots are kept only until the new
     * results arrive.
     */
    fun updateCloudStatus(status: Int, validDay: Int) {
        LogUtil.debugLog(TAG, "updateCloudStatus. status $status")
        mCloudStatus = status
        mCloudValidDays = validDay

        loadVideoList(null, false)
    }

    fun updateStorageStatus() {
        val sdStatus = playDataInfo.getDeviceStorageStatus()
        LogUtil.debugLog(TAG, "updateStorageStatus status $sdStatus")

        // Acts only when the status changed, and reloads local records only if they were loaded
        // before. Unlike checkSDStatus, this reads playDataInfo without the parent-channel
        // exception.
        if (!mSdStatus.equals(sdStatus)) {
            mSdStatus = sdStatus
            if (presenter.isLocalLoaded()) {
                loadLocalVideos()
            }
        }
    }

    fun updateFaceStatus() {
        mCloudFilterAbility = !playDataInfo.isShare && (playDataInfo.supportHumanService() || playDataInfo.getSupportFaceService() == 1) && GrayConfigType.FILTER_SHOW_CONFIG.intConfig == 1
        // The filter button is updated only while the cloud side is active, because the local side
        // uses the device filter ability.
        if (!mVideosSelector.isSelected) {
            mFilterBtn.visibility = if (mCloudFilterAbility) View.VISIBLE else View.GONE
        }
    }

    /**
     * Swaps the data sources, reruns initData and builds a new presenter, so load state starts
     * over. Each page gets a new adapter, but no load is started here.
     */
    fun updateInfo(playDataInfo: IPlayDataInfo, superPlayDataInfo: IPlayDataInfo?, playbackRecordData: YsPlaybackRecordData) {
        this.playDataInfo = playDataInfo
        this.superPlayDataInfo = superPlayDataInfo
        this.playbackRecordData = playbackRecordData
        initData()
        presenter = YsPlaybackBusPresenter(this, playDataInfo, superPlayDataInfo, playbackRecordData)
        // each page gets its own adapter
        val cloudAdapter = VideosAdapter(context, playDataInfo)
        cloudVideoList?.updateInfo(cloudAdapter)
        val localAdapter = VideosAdapter(context, playDataInfo)
        localVideoList?.updateInfo(localAdapter)
    }

    /**
     * Serves the views in pagerList as they are. getItemPosition returns POSITION_NONE for a
     * removed view, so notifyDataSetChanged destroys its page.
     */
    inner class videoListPagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getItemPosition(`object`: Any): Int {
            val index = pagerList.indexOf(`object`)
            return if (index >= 0) index else PagerAdapter.POSITION_NONE
        }

        override fun getCount(): Int {
            return pagerList.size
        }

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
        // GONE removes the live button from the layout rather than only hiding it.
        mLivePlayBtn.visibility = if (needed) View.VISIBLE else View.GONE
    }

    /**
     * Statistics event ids passed to HikStat.onEvent, plus TIME_DAY, the calendar field
     * switchToLivePlay uses to compare snapshot and current dates.
     */
    companion object {
        const val TAG: String = "Playback_YsPlaybackBusHolder"
        private const val SHOW_ALL_CLOUD_VIDEOS = 13160
        private const val SHOW_LOCAL_VIDEOS = 13168
        private const val CLOUD_RECORDS_CALENDAR = 13163
        private const val FILTER_CLOUD_VIDEOS = 13164
        private const val SHOW_LIVE_PLAYER = 13165
        private const val MALL_RECORD_CALENDAR = 13321
        private const val ML_RECORD_CALENDAR = 13384
        private const val VIDEOS_SELECTOR_SWIPE = 13316
        private const val TIME_DAY = Calendar.DAY_OF_YEAR
    }
}

/*
 * Embeds a recorded-video playback screen in a player activity, built from three holders: a play
 * view, a control view and a bus view. The plugin relays player and lifecycle events between them
 * and the hosting activity. The constructor resolves this device's play data and, for a
 * sub-device, a rebuilt parent entry. It then replaces the companion's shared static info objects,
 * which onStart reads to pick up changes made while the screen was stopped. createPlayView must
 * run before createBusView and createControlView, because both pass the view holder as their
 * listener. onCreate registers with EventBus, and release, called from onDestroy, unregisters.
 */
package com.videogo.playbackcomponent.ui

import android.content.res.Configuration
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.videogo.baseplay.BasePlayerActivity
import com.videogo.baseplay.plugin.PlayVideoPlugin
import com.videogo.data.configuration.GrayConfigRepository
import com.videogo.eventbus.deviceInfo.DeviceStorageFormatEvent
import com.videogo.eventbus.jsbridge.FaceServiceInfoEvent
import com.videogo.eventbus.mixedevent.AlarmValueAddedInfoEvent
import com.videogo.eventbus.mixedevent.DeviceCloudInfoChangedEvent
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.model.v3.configuration.GrayConfigInfo
import com.videogo.model.v3.configuration.GrayConfigType
import com.videogo.model.v3.device.CameraInfo
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.playbackcomponent.config.bean.CloudShareConfig
import com.videogo.playbackcomponent.data.PlaybackCalendarStaticInfo
import com.videogo.playbackcomponent.data.PlaybackQualityEnum
import com.videogo.playbackcomponent.data.PlaybackStaticInfo
import com.videogo.playbackcomponent.ui.bus.YsPlaybackBusHolder
import com.videogo.playbackcomponent.ui.bus.YsPlaybackCallback
import com.videogo.playbackcomponent.ui.holder.YsPlaybackControlHolder
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewHolder
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewVHCallback
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.playerdata.device.PlayDataInfo
import com.videogo.playerdata.device.PlayDeviceManger
import com.videogo.remoteplayback.PlaybackSpeedEnum
import com.videogo.util.LogUtil
import com.videogo.widget.WaitDialog

import java.lang.ref.WeakReference
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Constructor arguments are copied into fields in init. A playTime above zero also fixes the
 * initial day passed to loadVideoList.
 */
class YsPlaybackPlugin(
    activity: BasePlayerActivity,
    deviceSerial: String,
    channelNo: Int,
    playTime: Long,
    singlePlayback: Boolean,
    cloudEnable: Boolean,
    localEnable: Boolean,
    localFirst: Boolean,
    quickPlayback: Boolean,
    autoPlayback: Boolean,
) : PlayVideoPlugin(activity), YsPlaybackContract.View, YsPlaybackViewVHCallback,
    YsPlaybackCallback {

    /**
     * Holds the message codes and two shared statics that every constructed plugin overwrites.
     * Reading either static before the first plugin is built throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        const val TAG = "YsPlaybackPlugin"
        const val REWIND_TIME = 10

        /**
         * Message codes matched in PluginHandler.handleMessage.
         */
        const val MSG_UPDATE_PLAY_TIME = 0X01
        const val MSG_BEGIN_DRAG = 0X02
        const val MSG_VIDEOLIST_SCROLLED = 0x03

        const val UPDATE_PLAY_TIME_INTERVAL: Long = 500


        // 上次播放时间
        lateinit var playbackStaticInfo: PlaybackStaticInfo

        // 上次加载的日历
        lateinit var playbackCalendarStaticInfo: PlaybackCalendarStaticInfo

        /**
         * com.videogo.playbackcomponent.ui.YsPlaybackPlugin.setCloudShareConfig
         */
        fun setCloudShareConfig() {
            // When the gray config is null, nothing is parsed and every CloudShareConfig field
            // keeps its earlier value.
            val configInfo: GrayConfigInfo? =
                GrayConfigRepository.getGrayConfig(GrayConfigType.CLOUD_SHARE_CONFIG).get()
            if (configInfo != null) {
                LogUtil.d("configInfo", configInfo.switchStatus)
                try {
                    // switchStatus must be a JSON object holding all six integer keys. getInt
                    // throws on the first missing or non-numeric key. Fields assigned before that
                    // key keep their new values. For example, {"canShare":1,"repeatPlay":0}
                    // updates two fields and leaves the other four unchanged.
                    val jsonObject = JSONObject(configInfo.switchStatus)
                    CloudShareConfig.apply {
                        canShare = jsonObject.getInt("canShare")
                        repeatPlay = jsonObject.getInt("repeatPlay")
                        continuousPlay = jsonObject.getInt("continuousPlay")
                        cloudExpiredTipsDay = jsonObject.getInt("cloudExpiredTipsDay")
                        cloudWillExpireTipsDay = jsonObject.getInt("cloudWillExpireTipsDay")
                        cloudBackDistance = jsonObject.getInt("cloudBackDistance")
                    }
                    LogUtil.d(TAG, CloudShareConfig.toString())
                } catch (e: JSONException) {
                    // The exception is printed and the method returns normally, so callers get no
                    // signal that parsing failed.
                    e.printStackTrace()
                }
            }
        }
    }


    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mSinglePlayback */
    private val mSinglePlayback: Boolean

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mPlayTime */
    private var mPlayTime: Long

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mCloudEnable */
    private var mCloudEnable: Boolean

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mLocalEnable */
    private var mLocalEnable: Boolean

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mLocalFirst */
    private var mLocalFirst: Boolean

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mQuickPlayback */
    private var mQuickPlayback: Boolean

    /**
     * com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mAutoPlayback
     * 相当于配置，决定加载ui时候，是否自动调用启动放像
     */
    private var mAutoPlayback: Boolean

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mSelectDate */
    private var mSelectDate: Calendar? = null

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.playbackType 默认值:CLOUD_PLAYBACK */
    private var playbackType = PlaybackType.CLOUD_PLAYBACK

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.playbackRecordData */
    private var playbackRecordData = YsPlaybackRecordData()

    /**
     * Readable from outside but replaced only here, by init and updateInfo.
     */
    var playDataInfo: IPlayDataInfo
        private set

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.superPlayDataInfo */
    private var superPlayDataInfo: IPlayDataInfo? = null

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mWaitDialog 默认值:null */
    private var mWaitDialog: WaitDialog? = null

    /**
     * Returns the same instance that was handed to the view and bus holders. updateInfo clears it
     * in place, so references the holders keep stay current.
     */
    fun getPlayRecordInfo(): YsPlaybackRecordData {
        return playbackRecordData
    }

    fun onGetDetailInfo(cloudFile: CloudFile) {
        mPlaybackBusHolder.onGetDetailInfo(cloudFile)
    }

    /**
     * Forwards to the view holder, which must already exist via createPlayView.
     */
    fun onNoRecord(starttime: Long?, playbackType: PlaybackType) {
        mPlaybackViewHolder.onNoRecord(starttime, playbackType)
    }


    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mPlaybackViewHolder */
    private lateinit var mPlaybackViewHolder: YsPlaybackViewHolder

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mPlaybackControlHolder */
    private lateinit var mPlaybackControlHolder: YsPlaybackControlHolder

    /** com.videogo.playbackcomponent.ui.YsPlaybackPlugin.mPlaybackBusHolder */
    private lateinit var mPlaybackBusHolder: YsPlaybackBusHolder

    /**
     * Created in init after initData. It holds the plugin only through a WeakReference.
     */
    private val mHandler: PluginHandler

    init {
        mPlayTime = playTime
        mSinglePlayback = singlePlayback
        mCloudEnable = cloudEnable
        mLocalEnable = localEnable
        mLocalFirst = localFirst
        mQuickPlayback = quickPlayback
        mAutoPlayback = autoPlayback

        // The !! throws NullPointerException when the manager has no entry for this serial and
        // channel, so construction fails.
        playDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(deviceSerial, channelNo)!!
        // For a playTime of 0 or less, mSelectDate stays null and onCreate asks for the list with
        // a null day.
        if (mPlayTime > 0) {
            mSelectDate = Calendar.getInstance()
            mSelectDate!!.setTimeInMillis(mPlayTime)
        }

        // Must follow the playDataInfo assignment, because initData reads the parent serial and
        // channel from it.
        initData()

        mHandler = PluginHandler(this)

        // Replaces the shared objects rather than reusing them, so the new plugin starts from
        // fresh static info.
        playbackStaticInfo = PlaybackStaticInfo(playDataInfo)
        playbackStaticInfo.playDataInfo = playDataInfo
        playbackCalendarStaticInfo = PlaybackCalendarStaticInfo()
    }

    /**
     * Leaves superPlayDataInfo null unless four conditions hold: both parent serial and channel
     * are non-null, the manager knows the parent, the parent is online, and the parent has camera
     * info. Only then does it build a new PlayDataInfo from the parent's device info and this
     * device's camera info.
     */
    private fun initData() {
        // 子设备的话，playDataInfo里保存的是子设备信息，superPlayDataInfo里保存的是父设备信息
        val superSerial = playDataInfo.playSuperDeviceSerial()
        val superChannelNo = playDataInfo.playSuperChannelNo()
        // Reset first so that a call from updateInfo never keeps the previous device's parent.
        superPlayDataInfo = null
        if (superSerial != null && superChannelNo != null) {

            superPlayDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(superSerial, superChannelNo)
            if (superPlayDataInfo != null) {
                // 父设备离线
                if (!superPlayDataInfo!!.isOnline()) {
                    superPlayDataInfo = null
                } else if (superPlayDataInfo!!.cameraInfo == null) {
                    // 子设备不存在
                    superPlayDataInfo = null
                } else {
                    // Both !! throw if the parent lacks device info or this device lacks camera
                    // info, even after the checks above pass.
                    val tempDeviceInfo: DeviceInfo = superPlayDataInfo!!.deviceInfo!!
                    val tempCameraInfo: CameraInfo = playDataInfo.cameraInfo!!

                    // 重新创建子设备信息
                    superPlayDataInfo = PlayDataInfo(tempDeviceInfo, tempCameraInfo)
                }
            }
        }
    }

    /**
     * Work is posted to the bus root view, so it runs after the pending layout pass, when
     * realHeight and the view distance reflect the new layout. The bus height is the view holder's
     * up distance plus the main layout height. For example, 300 + 800 gives 1100.
     */
    private fun updateViewOnProtrait() {
        mPlaybackBusHolder.mRootView.post(Runnable {
            val dm = DisplayMetrics()
            getActivity().getWindowManager().defaultDisplay.getMetrics(dm)
            val busLayoutHeight: Int = mPlaybackBusHolder.mMainLayout.realHeight
            LogUtil.debugLog(logTag, "busLayoutHeight $busLayoutHeight")
            var viewDistance: Int = mPlaybackViewHolder.getViewUpDistance()
            viewDistance += busLayoutHeight
            LogUtil.debugLog(logTag, "post busLayoutHeight $viewDistance")
            mPlaybackBusHolder.setBusLayoutHeight(viewDistance)
        })
    }

    override fun closeFecSelectView() {
        mPlaybackBusHolder.closeFecSelectView()
    }

    /**
     * Reads mPlaybackViewHolder, so createPlayView must have run first or this throws
     * UninitializedPropertyAccessException.
     */
    override fun createBusView(inflater: LayoutInflater, parent: ViewGroup): View? {
        mPlaybackBusHolder = YsPlaybackBusHolder(
            getActivity(),
            playDataInfo,
            superPlayDataInfo,
            playbackRecordData,
            mCloudEnable,
            mLocalEnable,
            mLocalFirst,
            mAutoPlayback,
            inflater,
            parent
        )
        mPlaybackBusHolder.setPlaybackListener(this)
        mPlaybackBusHolder.setPlaybackVHListener(mPlaybackViewHolder)
        // In single playback mode, the live-play button is hidden in the bus view.
        if (mSinglePlayback) {
            mPlaybackBusHolder.updateLivePlayBtnNeeded(false)
        }
        return mPlaybackBusHolder.mRootView
    }

    override fun createControlView(inflater: LayoutInflater, parent: ViewGroup): View? {


        // Also reads mPlaybackViewHolder, with the same ordering requirement as createBusView.
        mPlaybackControlHolder = YsPlaybackControlHolder(playDataInfo, inflater, parent)
        mPlaybackControlHolder.setPlaybackVHListener(mPlaybackViewHolder)


        return mPlaybackControlHolder.mRootView
    }

    /**
     * No separate landscape view is built. getLandscapeView defers to the base class.
     */
    override fun createLandscapeView(inflater: LayoutInflater, parent: ViewGroup): View? {
        return null
    }

    /**
     * The view holder receives the shared playbackStaticInfo instead of playDataInfo. The plugin
     * registers itself as both its view callback and its playback listener.
     */
    override fun createPlayView(inflater: LayoutInflater, parent: ViewGroup): View? {
        mPlaybackViewHolder = YsPlaybackViewHolder(
            getActivity(),
            playbackStaticInfo,
            superPlayDataInfo,
            playbackRecordData,
            mQuickPlayback,
            inflater,
            parent
        )
        mPlaybackViewHolder.setPlaybackViewVHCallback(this)
        mPlaybackViewHolder.setPlaybackListener(this)


        // In single playback mode, the live-play button is hidden in the play view as well as in
        // the bus view.
        if (mSinglePlayback) {
            mPlaybackViewHolder.updateLivePlayBtnNeeded(false)
        }
        return mPlaybackViewHolder.mRootView
    }

    /**
     * The dialog is dismissed only while the activity is not finishing. The reference is cleared
     * in every case, so a later showWaitingDialog starts from a new dialog.
     */
    override fun dismissWaitingDialog() {
        if (mWaitDialog != null) {
            if (!getActivity().isFinishing) {
                mWaitDialog?.dismiss()
            }
        }
        mWaitDialog = null
    }

    /**
     * Each view getter throws if its create method has not run.
     */
    override fun getBusView(): View? {
        return mPlaybackBusHolder.mRootView
    }

    override fun getControlView(): View? {
        return mPlaybackControlHolder.mRootView
    }

    override fun getLandscapeView(): View? {
        return super.getLandscapeView()
    }


    override fun getOtherView(): View? {
        return null
    }

    override fun getPlayView(): View? {
        return mPlaybackViewHolder.mRootView
    }

    /**
     * pluginOn is base-class state, changed by setPluginOn and showPlaybackPlugin.
     */
    override fun isPlaybackOn(): Boolean {
        return pluginOn
    }

    /**
     * Without a listener, the time-axis dialog counts as not shown.
     */
    override fun isTimeAxisDialogShow(): Boolean {
        return if (null == mListener) {
            false
        } else {
            mListener!!.isTimeAxisDialogShow
        }
    }

    fun loadVideoList(calendar: Calendar?, autoPlayback: Boolean) {
        mPlaybackBusHolder.loadVideoList(calendar, autoPlayback)
    }

    override fun onCaptureSuccess(picPath: String?) {
        // 待完善
    }

    /**
     * Holders adapt first. In portrait, the bus height recompute is posted, and the base class is
     * notified last.
     */
    override fun onConfigurationChanged(config: Configuration) {
        LogUtil.d(logTag, "onConfigurationChanged:" + config.orientation)
        mPlaybackBusHolder.onConfigurationChanged(config)
        mPlaybackControlHolder.onConfigurationChanged(config)
        mPlaybackViewHolder.onConfigurationChanged(config)
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateViewOnProtrait()
        }
        super.onConfigurationChanged(config)
    }

    /**
     * initView must run before the list load that may start playback. mQuickPlayback is passed as
     * the auto-play flag. EventBus registration comes last and is paired with the unregister in
     * release. EventBus throws if the same subscriber registers twice, so onCreate must not run
     * again before release.
     */
    override fun onCreate() {
        super.onCreate()

        mPlaybackViewHolder.initView()

        loadVideoList(mSelectDate, mQuickPlayback)

        if (!getActivity().isLandscape) {
            updateViewOnProtrait()
        }

        EventBus.getDefault().register(this)
    }

    /**
     * Clears the shared static info, tears down holders and EventBus, then detaches every holder
     * callback so no holder calls back into the destroyed plugin.
     */
    override fun onDestroy() {
        super.onDestroy()

        playbackStaticInfo.clear()

        release()

        releaseListener()
    }

    /**
     * Delivered on the main thread. It acts only when both serial and channel match the current
     * device, refreshing play data before the bus holder redraws the cloud status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceCloudInfoChangedEvent) {
        LogUtil.debugLog(
            logTag,
            "onEventMainThread DeviceCloudInfoChangedEvent. deviceSerial " + event.getDeviceSerial() + ", channel " + event.getChannelNo() + ", status " + event.getStatus() + ", validDay " + event.getValidDay()
        )
        if (playDataInfo.getPlayDeviceSerial() == event.getDeviceSerial() && playDataInfo.getPlayChannelNo() == event.getChannelNo()) {
            playDataInfo.updateData()
            mPlaybackBusHolder.updateCloudStatus(event.getStatus(), event.getValidDay())
        }
    }

    /**
     * Acts only for the current serial and channel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AlarmValueAddedInfoEvent) {
        LogUtil.debugLog(
            logTag,
            "onEventMainThread AlarmValueAddedInfoEvent. deviceSerial " + event.getAlarmValueAddedInfo().getDeviceSerial() + ", channel " + event.getAlarmValueAddedInfo().getChannelNo() + ", status " + event.getAlarmValueAddedInfo().getStatus()
        )
        if (playDataInfo.getPlayDeviceSerial() == event.getAlarmValueAddedInfo().getDeviceSerial() && playDataInfo.getPlayChannelNo() == event.getAlarmValueAddedInfo().getChannelNo()) {
            mPlaybackBusHolder.updateAlarmServiceInfo(event.getAlarmValueAddedInfo())
        }
    }

    /**
     * Has no device filter, so every face-service event refreshes the bus holder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FaceServiceInfoEvent) {
        LogUtil.debugLog(
            logTag, "onEventMainThread FaceServiceInfoEvent. "
        )
        mPlaybackBusHolder.updateFaceStatus()
    }


    /**
     * Matches on serial alone, so a format event for any channel of this device refreshes storage
     * status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceStorageFormatEvent) {
        LogUtil.debugLog(
            logTag,
            "onEventMainThread DeviceStorageFormatEvent. deviceSerial " + event.deviceSerial
        )
        if (playDataInfo.getPlayDeviceSerial() == event.deviceSerial) {
            playDataInfo.updateData()
            mPlaybackBusHolder.updateStorageStatus()
        }
    }

    /**
     * Asks the host to reload records for the current serial and channel. Without a listener, the
     * request is dropped.
     */
    override fun onLoadRecord() {
        if (null != mListener) {
            mListener!!.onLoadRecord(
                playDataInfo.getPlayDeviceSerial(),
                playDataInfo.getPlayChannelNo()
            )
        }
    }

    override fun onPasswordError() {
        mPlaybackControlHolder.onPasswordError()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * This and the following overrides relay player state changes to the control holder
     * one-to-one.
     */
    override fun onPlayFast() {
        mPlaybackControlHolder.onPlayFast()
    }

    override fun onPlaybackFinish() {
        mPlaybackControlHolder.onPlaybackFinish()
    }

    override fun onPlaybackPause() {
        mPlaybackControlHolder.onPlaybackPause()
    }

    override fun onPlaybackSuccess() {
        mPlaybackControlHolder.onPlaybackSuccess()
    }

    override fun onPlaybackStart() {
        mPlaybackControlHolder.onPlaybackStart()
    }

    override fun onPlaybackStop() {
        mPlaybackControlHolder.onPlaybackStop()
    }

    override fun onRecordStop() {
        mPlaybackControlHolder.onRecordStop()
    }

    /**
     * The start-record callback maps to the control holder's onRecordSuccess.
     */
    override fun onStartRecordSuccess() {
        mPlaybackControlHolder.onRecordSuccess()
    }

    override fun onRestart() {
        super.onRestart()
        mPlaybackViewHolder.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Ignored while the plugin is off.
     */
    fun onScrollUp() {
        if (pluginOn) {
            mPlaybackViewHolder.onScrollUp()
        }
    }

    /**
     * Resyncs with the shared calendar info, which another screen may have changed while this one
     * was stopped.
     */
    override fun onStart() {
        super.onStart()


        // With a stored time, the view holder either quick-plays or has its speed reset to
        // PLAY_RATE_0.
        if (playbackCalendarStaticInfo.playTime > 0) {
            if (playbackCalendarStaticInfo.quickPlay) {
                // 快进播放
                mPlaybackViewHolder.quickPlayback()
                // The flag is cleared before the branches below read it, so after a quick play
                // here they see quickPlay as false.
                playbackCalendarStaticInfo.quickPlay = false
            } else {
                // 开始播放
                playbackStaticInfo.playbackSpeed = PlaybackSpeedEnum.PLAY_RATE_0
            }
        }

        // After deletions, the list is reloaded for the stored day, or with a null day and no
        // auto-play when no time is stored.
        if (playbackCalendarStaticInfo.deletedFiles) {
            if (playbackCalendarStaticInfo.playTime > 0) {
                val calendar: Calendar = Calendar.getInstance()
                calendar.setTimeInMillis(playbackCalendarStaticInfo.playTime)
                mPlaybackBusHolder.loadVideoList(
                    calendar,
                    playbackCalendarStaticInfo.quickPlay
                )
            } else {
                mPlaybackBusHolder.loadVideoList(null, false)
            }
        } else {
            // 播放云
            if (playbackCalendarStaticInfo.playTime > 0) {
                val calendar: Calendar = Calendar.getInstance()
                calendar.setTimeInMillis(playbackCalendarStaticInfo.playTime)
                val cloudCalendar: Calendar? = mPlaybackBusHolder.getCloudCalendar()
                // Reuses the loaded cloud list only when year and day of year both match. For
                // example, stored day 150 against cloud day 150 of the same year seeks within the
                // list, while day 151 reloads the list.
                if (cloudCalendar != null && calendar[Calendar.YEAR] == cloudCalendar[Calendar.YEAR] && calendar[Calendar.DAY_OF_YEAR] == cloudCalendar[Calendar.DAY_OF_YEAR]) {
                    // 快进
                    if (playbackCalendarStaticInfo.quickPlay) {
                        mPlaybackBusHolder.quickPlayback()
                    } else {
                        // The axis moves to the stored time first, then the bus holder is told of
                        // the scroll. Both calls pass CLOUD_PLAYBACK whatever playbackType holds.
                        mPlaybackBusHolder.scrollToTime(
                            playbackCalendarStaticInfo.playTime,
                            PlaybackType.CLOUD_PLAYBACK
                        )
                        mPlaybackBusHolder.onScrollToTime(
                            playbackCalendarStaticInfo.playTime,
                            PlaybackType.CLOUD_PLAYBACK
                        )
                    }
                } else {
                    mPlaybackBusHolder.loadVideoList(calendar, playbackCalendarStaticInfo.quickPlay)
                }
            } else {
                // With no stored time, only the view holder is restarted.
                mPlaybackViewHolder.onStart()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        mPlaybackViewHolder.stop()
    }

    /**
     * Moves the bus axis with the extra true flag, then mirrors the time to the host's OSD when a
     * listener is set.
     */
    override fun onUpdateOsdTime(time: Long, playbackType: PlaybackType) {
        mPlaybackBusHolder.scrollToTime(time, playbackType, true)
        if (null != mListener) {
            mListener!!.updateAxisOsdTime(time)
        }
    }

    /**
     * Unregisters from EventBus, balancing the registration in onCreate.
     */
    fun release() {
        mPlaybackViewHolder.onDestroy()
        mPlaybackBusHolder.release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clears the callbacks the create methods set, so holders stop reaching this plugin. onDestroy
     * calls it after release.
     */
    fun releaseListener() {
        mPlaybackViewHolder.setPlaybackViewVHCallback(null)
        mPlaybackBusHolder.setPlaybackVHListener(null)
        mPlaybackBusHolder.setPlaybackListener(null)
        mPlaybackControlHolder.setPlaybackVHListener(null)
    }

    /**
     * Scrolls the axis first, then shows the OSD for the same playback type.
     */
    fun scrollToTime(time: Long, playbackType: PlaybackType) {
        mPlaybackBusHolder.scrollToTime(time, playbackType)
        mPlaybackBusHolder.showOsdView(playbackType)
    }

    override fun setFecMode(split: Int) {
        mPlaybackControlHolder.setFecMode(split)
    }

    override fun setFecViewShow(show: Boolean) {
        mPlaybackControlHolder.setFecViewShow(show)
    }

    /**
     * Only one listener is kept. A later call replaces it, and every caller null-checks it.
     */
    fun setListener(listener: PlaybackInterface) {
        mListener = listener
    }

    /**
     * The base class stores the flag first. Turning off switches both view and bus holders to
     * live, but unlike showLivePlayPlugin it does not tell the activity.
     */
    override fun setPluginOn(pluginOn: Boolean) {
        super.setPluginOn(pluginOn)
        if (pluginOn) {
            mPlaybackBusHolder.switchToPlayback()
        } else {
            // 停止录像播放
            mPlaybackViewHolder.switchToLivePlay()
            mPlaybackBusHolder.switchToLivePlay()
        }
    }

    override fun setQualityButton(qualityEnum: PlaybackQualityEnum) {
        mPlaybackControlHolder.setQualityButton(qualityEnum)
    }

    override fun showFecSelectView() {
        mPlaybackBusHolder.showFecSelectView()
    }

    override fun showLandTimeAxis(playbackType: PlaybackType, osdTime: Long?) {
        if (null != mListener) {
            mListener!!.showTimeAxisDialog(playbackType, osdTime)
        }
    }

    /**
     * The activity switches to live first, then both holders follow.
     */
    override fun showLivePlayPlugin() {
        getActivity().switchToLivePlay()
        mPlaybackViewHolder.switchToLivePlay()
        mPlaybackBusHolder.switchToLivePlay()
    }

    /**
     * The pluginOn guard makes repeated calls no-ops until the plugin is turned off again.
     */
    override fun showPlaybackPlugin() {
        // 打开回放 UI
        if (!pluginOn) {
            getActivity().switchToPlayback(this)
            pluginOn = true
            mPlaybackBusHolder.switchToPlayback()
        }
    }

    override fun showWaitingDialog(msg: String?) {
        // Each call builds a new non-cancelable dialog with a translucent no-title theme and
        // replaces mWaitDialog.
        mWaitDialog = WaitDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar)
        if (mWaitDialog != null) mWaitDialog!!.setCancelable(false)
        mWaitDialog?.setWaitText(msg)
        mWaitDialog?.show()
    }

    fun startPlayback(startTime: Long, stopTime: Long, playbackType: PlaybackType) {
        mPlaybackViewHolder.onStartPlayback(startTime, stopTime, playbackType)
    }

    fun updateFooterSize() {
        mPlaybackBusHolder.updateFooterSize()
    }

    /**
     * Switches the plugin to another device. The !! throws if the manager lacks it. The parent
     * entry is re-resolved, and the shared record data is cleared in place before both holders
     * take the new info. The list then reloads for mSelectDate without auto-play.
     */
    fun updateInfo(deviceSerial: String, channelNo: Int) {
        playDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(deviceSerial, channelNo)!!
        initData()

        // 清除缓存
        playbackRecordData.clear()
        mPlaybackViewHolder.updateInfo(playDataInfo, superPlayDataInfo, playbackRecordData)
        mPlaybackViewHolder.updateView()
        mPlaybackBusHolder.updateInfo(playDataInfo, superPlayDataInfo, playbackRecordData)
        mPlaybackBusHolder.loadVideoList(mSelectDate, false)
    }

    /**
     * Tag for the plugin's lifecycle and event logs. It differs from the companion TAG used by
     * setCloudShareConfig.
     */
    private val logTag = "Playback_Plugin"

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * plugin. The plugin is held weakly, so the handler does not keep it reachable.
     */
    inner class PluginHandler(plugin: YsPlaybackPlugin) : Handler() {
        private val plugin: WeakReference<YsPlaybackPlugin>

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                MSG_BEGIN_DRAG -> {}
                MSG_UPDATE_PLAY_TIME -> {}

                else -> {}
            }
        }

        init {
            this.plugin = WeakReference(plugin)
        }
    }

    /**
     * Null until setListener. Every caller checks it before use.
     */
    private var mListener: PlaybackInterface? = null

    /**
     * Callbacks to the host for the time-axis dialog, the OSD time and record reloads.
     */
    interface PlaybackInterface {

        /**
         * com.videogo.playbackcomponent.ui.YsPlaybackPlugin.PlaybackInterface.updateAxisOsdTime
         * 回放时间轴更新第三方界面osd上的时间
         */
        fun updateAxisOsdTime(time: Long)

        /**
         * com.videogo.playbackcomponent.ui.YsPlaybackPlugin.PlaybackInterface.showTimeAxisDialog
         * 打开回放时间轴dialog
         */
        fun showTimeAxisDialog(playbackType: PlaybackType?, osdTime: Long?)

        /**
         * com.videogo.playbackcomponent.ui.YsPlaybackPlugin.PlaybackInterface.isTimeAxisDialogShow
         * 检查回放时间轴dialog 是否显示
         */
        val isTimeAxisDialogShow: Boolean

        /**
         * com.videogo.playbackcomponent.ui.YsPlaybackPlugin.PlaybackInterface.onLoadRecord
         * 点击刷新按钮重新加载录像
         */
        fun onLoadRecord(deviceSerial: String, channelNo: Int)
    }
}

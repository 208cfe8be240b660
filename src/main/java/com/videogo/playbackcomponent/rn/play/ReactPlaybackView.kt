/*
 * Embeds the playback player in a React Native screen for one device channel. JS commands are
 * passed to a YsPlaybackViewHolder, and the holder's callbacks are sent back to JS as
 * RCTEventEmitter events keyed by this view's id. updateDataSource must run first: it builds the
 * static info, the record data and the holder that most other methods use through nullable calls.
 * Search results fill the record data and then call startPlayback, which picks a start time within
 * the recorded range. currentPlayTime, requestTime, cloudRequestTime, isFirstLocalLoader and
 * defaultPlayType carry state between these calls, so the order of callbacks matters.
 */
package com.videogo.playbackcomponent.rn.play

import android.content.res.Configuration
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.videogo.back.R
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.PlaybackStaticInfo
import com.videogo.playbackcomponent.data.PlaybackStatus
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewHolder
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.playerdata.device.PlayDataInfo
import com.videogo.playerdata.device.PlayDeviceManger
import com.videogo.remoteplayback.PlaybackSpeedEnum
import com.videogo.util.CommonUtils
import com.videogo.widget.oblatix.dialog.EZDialog

/**
 * Acts both as the command target (ReactPlaybackInterface) and as the holder's listener
 * (ReactPlaybackCallback), so most callbacks here end in one emitted event.
 */
class ReactPlaybackView(
    val mContext: ThemedReactContext, attrs: AttributeSet?
) : FrameLayout(mContext, attrs), ReactPlaybackInterface, ReactPlaybackCallback {
    /**
     * Rebuilt for each data source; the OSD time, speed and status getters read from it, and the
     * old instance is cleared before it is replaced.
     */
    private var staticInfo: PlaybackStaticInfo? = null
    /**
     * Holds the cloud and local file lists; a new empty instance is made on each data source
     * change, so earlier search results are dropped.
     */
    private var playbackRecordData: YsPlaybackRecordData? = null
    private var mRootView: ViewGroup
    /**
     * Null until updateDataSource succeeds and after viewDestroy; commands reach it through ?. and
     * do nothing while it is null.
     */
    private var mPlaybackViewHolder: YsPlaybackViewHolder? = null

    //playBackType
    private var mPlayBackType: PlaybackType
    /**
     * Set by the first onChangePlayType call and never reset. While it is null, any non-null
     * search type differs from it, so on a cloud-capable device the first-load checks below treat
     * every search as non-default.
     */
    private var defaultPlayType: PlaybackType? = null

    /**
     * Together with mDeviceSerial, remembers the last source that built a holder so a repeated
     * updateDataSource call with the same values returns early.
     */
    private var mChannelNo = 0
    private var mDeviceSerial = ""
    private var playDataInfo: IPlayDataInfo? = null
    /**
     * Set only when the parent device is online; it pairs the parent's device info with this
     * channel's camera info.
     */
    private var superPlayDataInfo: IPlayDataInfo? = null
    /**
     * Last time reported through onOsdTime; the no-argument startPlayback resumes from it.
     */
    private var currentPlayTime: Long? = null
    /**
     * Start time for the next cloud search success, used once and then cleared.
     */
    private var cloudRequestTime: Long? = null
    /**
     * Local play time asked for before any local files were loaded; the next local search success
     * plays from it.
     */
    private var requestTime: Long? = null
    /**
     * Takes the companion's SEARCH_LOCAL_PLAYBACK_DATA_* values, written at search start, fail and
     * success.
     */
    private var searchPlaybackDataStatus: Int = SEARCH_LOCAL_PLAYBACK_DATA_INIT
    /**
     * Stays true until the first search result for the non-default type on a cloud-capable device
     * has been swallowed.
     */
    private var isFirstLocalLoader = true

    init {
        mPlayBackType = PlaybackType.HISTORY_PLAYBACK
        // With attachToRoot true, inflate returns the root it was given, so mRootView is this
        // FrameLayout itself with the layout's children added.
        mRootView =
            LayoutInflater.from(mContext).inflate(R.layout.react_playbackview_layout, this, true) as ViewGroup
    }

    /**
     * Exits early for an unchanged source. Otherwise the old holder is destroyed before the new
     * lookup. If the lookup returns null, the view is left without a holder and the cached serial
     * and channel keep their old values.
     */
    override fun updateDataSource(deviceSerial: String, channelNo: Int) {
        if (mDeviceSerial == deviceSerial && mChannelNo == channelNo) {
            return
        }
        mPlaybackViewHolder?.let {
            it.onDestroy()
            mPlaybackViewHolder = null
        }
        playDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(deviceSerial, channelNo)
        if (playDataInfo == null) {
            return
        }
        superPlayDataInfo = null
        playDataInfo?.let {
            // Both the parent serial and the parent channel must be present before the parent
            // device is looked up.
            if (it.playSuperDeviceSerial() != null && it.playSuperChannelNo() != null) {
                superPlayDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(
                    it.playSuperDeviceSerial()!!, it.playSuperChannelNo()!!
                )
                if (superPlayDataInfo?.isOnline() != true) {
                    superPlayDataInfo = null
                } else {
                    superPlayDataInfo =
                        PlayDataInfo(superPlayDataInfo!!.deviceInfo, it.cameraInfo)
                }
            }
        }

        // The old static info is cleared before a new one is built from the fresh play data.
        staticInfo?.clear()
        staticInfo = PlaybackStaticInfo(playDataInfo!!)
        playbackRecordData = YsPlaybackRecordData()

        // The holder is built from the static info, the optional parent data and the empty record
        // data. The listener is set before initView so that callbacks raised during initialisation
        // reach this view.
        mPlaybackViewHolder = YsPlaybackViewHolder(
            context,
            staticInfo!!,
            superPlayDataInfo,
            playbackRecordData!!,
            false,
            LayoutInflater.from(context),
            this
        )
        mPlaybackViewHolder?.setReactPlaybackListener(this)
        mPlaybackViewHolder?.initView()
        // The serial and channel are recorded only after the holder exists, so the early-return
        // check skips only sources that were fully built.
        mDeviceSerial = deviceSerial
        mChannelNo = channelNo
        // Tells JS with an empty map that the new source is ready, so it can start record
        // searches.
        mEventEmitter.receiveEvent(
            id, Events.EVENT_UPDATE_PLAYINFO_DID.toString(),
            Arguments.createMap()
        )
    }

    override fun viewResume() {
    }

    override fun viewPause() {
    }

    override fun viewDestroy() {
        mPlaybackViewHolder?.let {
            it.onDestroy()
            mPlaybackViewHolder = null
        }
    }

    override fun viewStart() {
        mPlaybackViewHolder?.onStart()
    }

    override fun viewCreate() {
    }

    override fun viewStop() {
        mPlaybackViewHolder?.stop()
    }

    override fun capture() {
        mPlaybackViewHolder?.onCapture()
    }

    override fun pause() {
        mPlaybackViewHolder?.pause()
    }

    /**
     * After the normal request, a posted pass re-measures at exactly the current width and height
     * and lays out at the current bounds. This gives children that the holder changed a layout at
     * this view's fixed size.
     */
    override fun requestLayout() {
        super.requestLayout()
        post {
            measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            layout(left, top, right, bottom)
        }
    }

    override fun resume() {
        mPlaybackViewHolder?.resume()
    }

    override fun startRecord() {
        mPlaybackViewHolder?.onStartRecord()
    }

    override fun stopRecord() {
        mPlaybackViewHolder?.onStopRecord()
    }

    override fun stopPlayback() {
        mPlaybackViewHolder?.onStopPlayback()
    }

    /**
     * 设置静音
     */
    override fun setMute(isMute: Boolean) {
        // The holder takes a "sound open" flag, so the mute value is inverted.
        mPlaybackViewHolder?.setSoundOpen(!isMute)
    }

    override fun forwardPlay() {
        mPlaybackViewHolder?.forwardPlay()
    }

    /**
     * 快速播放
     * @param speed 快放速度
     */
    override fun fastPlay(speed: Int) {
        // An unsupported device gets a failure event and an explanatory dialog, and the method
        // returns. When there is no holder this block is skipped, the speed call below does
        // nothing, and onFastPlaySuccess still fires.
        mPlaybackViewHolder?.let {
            if (!it.supportFastPlay()) {
                onFastPlayFail()
                EZDialog.Builder(context)
                    .setMessage(R.string.inner_playback_tip)
                    .setNegativeButton(R.string.common_sure, context.resources.getColor(R.color.primary_label_color), 0) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .create().show()
                return
            }
        }
        // Turns the JS integer into a speed enum. For example, 3 gives PLAY_RATE_1_2, and any
        // unlisted value such as 1 or 6 falls through to PLAY_RATE_0.
        val ez = when (speed) {
            0 -> {
                PlaybackSpeedEnum.PLAY_RATE_0
            }
            2 -> {
                PlaybackSpeedEnum.PLAY_RATE_2
            }
            3 -> {
                PlaybackSpeedEnum.PLAY_RATE_1_2
            }
            4 -> {
                PlaybackSpeedEnum.PLAY_RATE_4
            }
            5 -> {
                PlaybackSpeedEnum.PLAY_RATE_1_4
            }
            7 -> {
                PlaybackSpeedEnum.PLAY_RATE_1_8
            }
            8 -> {
                PlaybackSpeedEnum.PLAY_RATE_8
            }
            9 -> {
                PlaybackSpeedEnum.PLAY_RATE_1_16
            }
            16 -> {
                PlaybackSpeedEnum.PLAY_RATE_16
            }
            32 -> {
                PlaybackSpeedEnum.PLAY_RATE_32
            }
            else -> {
                PlaybackSpeedEnum.PLAY_RATE_0
            }
        }
        mPlaybackViewHolder?.adjustPlaybackSpeed(ez)
        // The event echoes the requested integer rather than the mapped enum, so a request for 6
        // reports "6" even though PLAY_RATE_0 was applied.
        onFastPlaySuccess(speed)
    }

    /**
     * 全屏显示
     */
    override fun fullScreen(full: Boolean) {
        // With no current activity the window is null and neither flag change happens.
        val window = mContext.currentActivity?.window
        if (full) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun getOsdTime() {
        val map: WritableMap = Arguments.createMap()
        // Kotlin's toString on a nullable gives the text "null" when either staticInfo or its
        // osdTime is null.
        map.putString("time", (staticInfo?.osdTime).toString())
        mEventEmitter.receiveEvent(
            id, Events.EVENT_OSDTIME.toString(),
            map
        )
    }

    override fun getPlaySpeed() {
        val map: WritableMap = Arguments.createMap()
        // Sends the enum's ezPlayRate, and falls back to PLAY_RATE_0 before any data source
        // exists.
        map.putInt("speed", (staticInfo?.playbackSpeed ?: PlaybackSpeedEnum.PLAY_RATE_0).ezPlayRate)
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_SPEED.toString(),
            map
        )
    }

    override fun getPlayStatus() {
        val map: WritableMap = Arguments.createMap()
        // Falls back to PlaybackStop's value when there is no static info.
        map.putInt("status", (staticInfo?.playbackStatus ?: PlaybackStatus.PlaybackStop).value)
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_STATUS.toString(),
            map
        )
    }

    override fun isSupportFastPlay() {
        val map: WritableMap = Arguments.createMap()
        // Reports false when there is no holder.
        map.putBoolean("support", mPlaybackViewHolder?.supportFastPlay()?:false)
        mEventEmitter.receiveEvent(
            id, Events.EVENT_ISSUPPORT_FASTPLAY.toString(),
            map
        )
    }

    /**
     * Every event goes out through this emitter with the view id. The property is initialised
     * after the init block runs, and inflation does not use it.
     */
    private val mEventEmitter: RCTEventEmitter = mContext.getJSModule(RCTEventEmitter::class.java)

    /**
     * toString returns the JS event name, and each receiveEvent call uses it as the event name.
     */
    enum class Events(private val mName: String) {
        EVENT_PLAYBACK_START("onPbStartPlay"),
        EVENT_PLAYBACK_SUCCESS("onPbPlaying"),
        EVENT_PLAYBACK_FAILED("onPbPlayFail"),
        EVENT_PLAYBACK_STOP("onPbStopPlay"),
        EVENT_PLAYBACK_FINISH("onPbPlayFinished"),
        EVENT_PLAYBACK_PAUSE("onPbPausePlay"),
        EVENT_PLAYBACK_RESUME("onPlayResume"),
        EVENT_PLAYBACK_CAPTURE_SUCCESS("onCaptureSuccess"),
        EVENT_PLAYBACK_CAPTURE_FAILED("onCaptureFailed"),
        EVENT_PLAYBACK_STARTRECORD_SUCCESS("onStartRecordSuccess"),
        EVENT_PLAYBACK_STARTRECORD_FAILED("onStartRecordFailed"),
        EVENT_PLAYBACK_RECORD_STOP("onRecordStop"),
        EVENT_PLAYBACK_RECORD_TOALBUM_SUCCESS("onRecordToAlbumSuccess"),
        EVENT_PLAYBACK_RECORD_TOALBUM_FAILED("onRecordToAlbumFailed"),
        EVENT_NEED_PASSWORD("onPbVideoisEncrypt"),
        EVENT_TOUCH_PLAYVIEW("onTapClick"),
        EVENT_PLAYBACK_STATUS("onPlaybackStatus"),
        EVENT_PLAYBACK_SPEED("onPlaybackSpeed"),
        EVENT_OSDTIME("onOsdTime"),
        EVENT_ISSUPPORT_FASTPLAY("onIsSupportFastPlay"),
        EVENT_REFRESH_OSD_TIME("onRefreshOSDTime"),
        EVENT_CHANGE_SPEED_SUCCESS("onChangeSpeedSuccess"),
        EVENT_CHANGE_SPEED_FAIL("onChangeSpeedFailed"),
        EVENT_TIME_LINE_SEARCH("onTimeLineSearch"),
        EVENT_UPDATE_PLAYINFO_DID("onUpdatePlayInfoDid"),
        EVENT_LEVEL_MOVE("onPbPanGestureDragPlay");


        override fun toString(): String {
            return mName
        }
    }

    override fun startPlayback() {
        // Does nothing when no OSD time has been recorded yet or after a local request cleared it.
        currentPlayTime?.let {
            startPlayback(it)
        }
    }

    override fun startPlayback(playTime: Long) {
        //云视频播放
        if (mPlayBackType == PlaybackType.CLOUD_PLAYBACK) {
            onOsdTime(playTime.toString())
            val totalEndTime = playbackRecordData!!.getTotalEndTime(PlaybackType.CLOUD_PLAYBACK)
            if (playTime > totalEndTime) {
                mPlaybackViewHolder!!.onNoRecord(playTime, PlaybackType.CLOUD_PLAYBACK)
                return
            }
            val recordFile = playbackRecordData!!.timeNearCloudFile(PlaybackType.CLOUD_PLAYBACK, playTime)
            if (recordFile == null) {
                mPlaybackViewHolder?.onNoRecord(playTime, PlaybackType.CLOUD_PLAYBACK)
                return
            }
            if (playTime < recordFile.startTime) {
                mPlaybackViewHolder?.onStartPlayback(recordFile.startTime, totalEndTime, PlaybackType.CLOUD_PLAYBACK)
            } else {
                mPlaybackViewHolder?.onStartPlayback(playTime, totalEndTime, PlaybackType.CLOUD_PLAYBACK)
            }
        } else {
            // With no local files yet, the time is kept in requestTime and replayed by the next
            // local searchRecordSuccess; no OSD event is sent.
            if (playbackRecordData!!.getLocalFiles().isEmpty()) {
                currentPlayTime = null
                requestTime = playTime
                return
            }
            onOsdTime(playTime.toString())
            val endTime = playbackRecordData!!.getTotalEndTime(PlaybackType.HISTORY_PLAYBACK)
            if (playTime > endTime) {
                mPlaybackViewHolder!!.onNoRecord(playTime, PlaybackType.HISTORY_PLAYBACK)
                return
            }
            val recordFile = playbackRecordData!!.timeNearCloudFile(
                PlaybackType.HISTORY_PLAYBACK, playTime
            )
            if (recordFile == null) {
                mPlaybackViewHolder?.onNoRecord(playTime, PlaybackType.HISTORY_PLAYBACK)
                return
            }
            // Unlike the cloud branch, local playback starts at playTime itself; the nearest file
            // only confirms that a record exists.
            mPlaybackViewHolder?.onStartPlayback(playTime, endTime, PlaybackType.HISTORY_PLAYBACK)
        }
    }

    override fun sdCardError() {
        // Shows the holder's no-record state with no specific time, the same as offline.
        mPlaybackViewHolder?.onNoRecord(null, PlaybackType.HISTORY_PLAYBACK)
    }

    override fun offline() {
        mPlaybackViewHolder?.onNoRecord(null, PlaybackType.HISTORY_PLAYBACK)
    }

    override fun startSearchRecord(playbackType: PlaybackType) {

        // On a cloud-capable device's first load, a search for the type other than the default is
        // ignored and no search state is shown.
        if (isFirstLocalLoader && playDataInfo?.supportCloud() == true && playbackType != defaultPlayType) {
            return
        }
        searchPlaybackDataStatus = SEARCH_LOCAL_PLAYBACK_DATA_START
        mPlaybackViewHolder?.startSearchRecord()
    }

    override fun searchRecordFail(playbackType: PlaybackType) {
        // The first failure for the non-default type only clears the first-load flag and shows
        // nothing.
        if (isFirstLocalLoader && playDataInfo?.supportCloud() == true && playbackType != defaultPlayType) {
            isFirstLocalLoader = false
            return
        }
        searchPlaybackDataStatus = SEARCH_LOCAL_PLAYBACK_DATA_FAIL
        // The retry click emits EVENT_TIME_LINE_SEARCH so JS can run the search again.
        mPlaybackViewHolder?.searchRecordFail(OnClickListener {
            mEventEmitter.receiveEvent(
                getId(), Events.EVENT_TIME_LINE_SEARCH.toString(),
                Arguments.createMap()
            )
        })
    }

    override fun noRecord() {
        // Unlike the other first-load checks, this compares the current mPlayBackType rather than
        // a passed type.
        if (isFirstLocalLoader && playDataInfo?.supportCloud() == true && mPlayBackType != defaultPlayType) {
            isFirstLocalLoader = false
            return
        }
        searchPlaybackDataStatus = SEARCH_LOCAL_PLAYBACK_DATA_SUCCESS
        mPlaybackViewHolder?.onNoRecord(null, PlaybackType.HISTORY_PLAYBACK)
    }

    override fun updateVideoList(
        videoList: List<CloudFile>,
        playbackType: PlaybackType
    ) {
        // Files go into the cloud or local list according to type, and the holder is then
        // refreshed with the whole record data.
        if (playbackType == PlaybackType.CLOUD_PLAYBACK) {
            playbackRecordData?.addCloudFiles(videoList)
        } else {
            playbackRecordData?.addLocalFiles(videoList)
        }
        if (playDataInfo != null && playbackRecordData != null) {
            mPlaybackViewHolder?.updateInfo(playDataInfo!!, null, playbackRecordData!!)
        }
    }

    override fun searchRecordSuccess(
        videoList: List<CloudFile>,
        playbackType: PlaybackType
    ) {
        // The first result for the non-default type is stored but neither pushed to the holder nor
        // played; only the OSD moves to the last file's start. last() throws
        // NoSuchElementException on an empty list, here and below.
        if (isFirstLocalLoader && playDataInfo?.supportCloud() == true && playbackType != defaultPlayType) {
            isFirstLocalLoader = false
            if (playbackType == PlaybackType.CLOUD_PLAYBACK) {
                playbackRecordData?.addCloudFiles(videoList)
            } else {
                playbackRecordData?.addLocalFiles(videoList)
            }
            onOsdTime(videoList.last().startTime.toString())
            return
        }

        updateVideoList(videoList, playbackType)
        if (playbackType == PlaybackType.CLOUD_PLAYBACK) {
            // Cloud playback starts from the time saved by searchRecordSuccessWithStartTime, or
            // else from the last file's start, and then the saved time is cleared.
            if (cloudRequestTime == null) {
                cloudRequestTime = videoList.last().startTime
            }
            startPlayback(cloudRequestTime!!)
            cloudRequestTime = null
            return
        }
        searchPlaybackDataStatus = SEARCH_LOCAL_PLAYBACK_DATA_SUCCESS
        // For local results, a time requested before the files arrived wins over the last file's
        // start.
        requestTime?.let {
            startPlayback(it)
            requestTime = null
            return
        }
        startPlayback(videoList.last().startTime)
    }

    override fun searchRecordSuccessWithStartTime(videoList: List<CloudFile>, playbackType: PlaybackType, playTime: Long) {
        // Only the cloud branch of searchRecordSuccess uses this time; for a local type it stays
        // set until the next cloud success.
        cloudRequestTime = playTime
        searchRecordSuccess(videoList, playbackType)
    }

    override fun setPassword(password: String) {
        mPlaybackViewHolder?.setPassword(password)
    }

    override fun onCaptureSuccess() {
        // Shows a toast before telling JS.
        CommonUtils.showToast(context, R.string.picture_save_ok)
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_CAPTURE_SUCCESS.toString(),
            map
        )
    }

    override fun onCaptureFailed() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_CAPTURE_FAILED.toString(),
            map
        )
    }

    override fun onStartRecordSuccess() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_STARTRECORD_SUCCESS.toString(),
            map
        )
    }

    override fun onStartRecordFailed() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_STARTRECORD_FAILED.toString(),
            map
        )
    }

    override fun onRecordStop() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_RECORD_STOP.toString(),
            map
        )
    }

    override fun onPlaybackSuccess() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_SUCCESS.toString(),
            map
        )
    }

    override fun onPlaybackFailed(errorCode: Int) {
        // Relayout runs before the failure event; the error code is not passed to JS.
        requestLayout()
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_FAILED.toString(),
            map
        )
    }

    override fun onPlaybackStart() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_START.toString(),
            map
        )
    }

    override fun onPlaybackStop() {
        // Relayout runs before the stop event, as on failure.
        requestLayout()
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_STOP.toString(),
            map
        )
    }

    override fun onPlaybackFinish() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_FINISH.toString(),
            map
        )
    }

    override fun onPlayResume() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_RESUME.toString(),
            map
        )
    }

    override fun onPlayPause() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_PAUSE.toString(),
            map
        )
    }

    override fun onRecordToAlbumSuccess() {
        CommonUtils.showToast(context, R.string.record_save_ok)
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_RECORD_TOALBUM_SUCCESS.toString(),
            map
        )
    }

    override fun onRecordToAlbumFailed() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_RECORD_TOALBUM_FAILED.toString(),
            map
        )
    }

    override fun onNoRecordCallback() {
        requestLayout()
        val map: WritableMap = Arguments.createMap()
        // Uses the same failure event as onPlaybackFailed but adds error 100, while
        // onPlaybackFailed sends an empty map.
        map.putInt("error", 100)
        mEventEmitter.receiveEvent(
            id, Events.EVENT_PLAYBACK_FAILED.toString(),
            map
        )
    }

    override fun onNeedPassword() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id, Events.EVENT_NEED_PASSWORD.toString(),
            map
        )
    }

    override fun onOsdTime(time: String) {
        // The time string must parse as a Long, or toLong throws NumberFormatException.
        // startPlayback also calls this, so it keeps currentPlayTime in step with every requested
        // start.
        currentPlayTime = time.toLong()
        val map: WritableMap = Arguments.createMap()
        map.putString("refreshOSDTime", time)
        mEventEmitter.receiveEvent(
            id, Events.EVENT_REFRESH_OSD_TIME.toString(),
            map
        )

    }

    override fun onChangePlayType(type: Int) {
        // 0 selects history playback and any other value selects cloud; only the first call fixes
        // defaultPlayType.
        mPlayBackType = if (type == 0) PlaybackType.HISTORY_PLAYBACK else PlaybackType.CLOUD_PLAYBACK
        defaultPlayType ?: let {
            defaultPlayType = mPlayBackType
        }
    }

    override fun onIsSupportFastPlay(support: Boolean) {

    }

    override fun onPlaybackSpeed(speed: Int) {

    }

    override fun onPlaybackStatus(status: Int) {

    }

    override fun onFastPlaySuccess(speedValue: Int) {
        val map: WritableMap = Arguments.createMap()
        map.putString("speedValue", speedValue.toString())
        mEventEmitter.receiveEvent(
            id,
            Events.EVENT_CHANGE_SPEED_SUCCESS.toString(),
            map
        )
    }

    override fun onFastPlayFail() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id,
            Events.EVENT_CHANGE_SPEED_FAIL.toString(),
            map
        )
    }

    override fun onTouchPlayView() {
        val map: WritableMap = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id,
            Events.EVENT_TOUCH_PLAYVIEW.toString(),
            map
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Relayout runs 2000 ms after a configuration change, on the Handler of the calling
        // thread.
        Handler().postDelayed(
            {
                requestLayout()
            },
            2000
        )
    }

    override fun onLevelMove() {
        val map: WritableMap = Arguments.createMap()
        // The status value is always 0.
        map.putInt("status", 0)
        mEventEmitter.receiveEvent(id, Events.EVENT_LEVEL_MOVE.toString(), map)
    }

    /**
     * Values for searchPlaybackDataStatus: 0 before any search, then 2 on start, 1 on failure and
     * 3 on success or no record.
     */
    companion object {
        const val SEARCH_LOCAL_PLAYBACK_DATA_INIT: Int = 0
        const val SEARCH_LOCAL_PLAYBACK_DATA_FAIL: Int = 1
        const val SEARCH_LOCAL_PLAYBACK_DATA_START: Int = 2
        const val SEARCH_LOCAL_PLAYBACK_DATA_SUCCESS: Int = 3
    }


}

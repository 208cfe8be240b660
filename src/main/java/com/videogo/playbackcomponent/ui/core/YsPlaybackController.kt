/*
 * Drives remote and cloud video playback for one device and reports player events back to the
 * caller. initPlayback stores the view and device data and wires texture changes to the player.
 * Each startPlayback builds a fresh RemotePlayBackManager through initPlaybackPlayer, saves the
 * time range in PlaybackInfo and asks RemotePlayBackHelper to start the task. Pause, resume and
 * seek check the manager's PlayState and either forward to the helper or fall back to
 * restartPlayback, which replays the saved range. Speed, sound and FEC settings live in fields so
 * they can be applied again to each new manager, and initPlayback must run first or the manager is
 * never built.
 */
package com.videogo.playbackcomponent.ui.core

import android.app.Application
import android.graphics.RectF
import com.videogo.back.R
import com.videogo.baseplay.message.PlaybackCallback
import com.videogo.exception.BaseException
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.widget.YsPlaybackView
import com.videogo.player.PlayState
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.remoteplayback.PlaybackSpeedEnum
import com.videogo.remoteplayback.RemoteFileSearch
import com.videogo.remoteplayback.RemotePlayBackFile
import com.videogo.remoteplayback.RemotePlayBackHelper
import com.videogo.remoteplayback.RemotePlayBackManager
import com.videogo.util.AudioPlayUtil
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import java.util.Calendar
import java.util.Locale

class YsPlaybackController(application: Application, private val playbackCallback: PlaybackCallback) : IPlaybackController {
    private val mApplication = application
    /**
     * Built with this controller and handed to each new manager in initPlaybackPlayer, so player
     * messages reach playbackCallback, which init registers on it.
     */
    private val mPlaybackHandler = YsPlaybackHandler(this)

    protected var playDataInfo: IPlayDataInfo? = null
    protected var superPlayDataInfo: IPlayDataInfo? = null

    protected var mPlaybackView: YsPlaybackView? = null //回放UI
    // 远程回放管理
    protected var mRemotePlayBackManager: RemotePlayBackManager? = null

    //远程回放api
    protected val mRemotePlayBackHelper : RemotePlayBackHelper
    //保存下回放的信息
    protected var mPlaybackInfo: PlaybackInfo? = null
    /**
     * Last known playback time: cached from the OSD on pause, stop and getOSDTime, set to the
     * target on seek, and cleared whenever a new manager is built.
     */
    protected var mPlayTime: Calendar? = null
    // 回放搜索
    protected var mRemoteFileSearch: RemoteFileSearch? = null

    /**
     * Only read when a manager is constructed, so a change takes effect on the next startPlayback.
     */
    protected var mPlaybackMode: Int = 0    //回放模式

    private var mPassword: String? = null

    /**
     * 回放列表类型
     */
    private var mPlaybackListType: PlaybackType? = null
    /**
     * 录像类型
     */
    private var videoType: Int = -1
    /**
     * 码流类型
     */
    private var streamType = 1
    /**
     * Also read only at manager construction, so a change made through setPlayNextWhenComplete
     * applies from the next start.
     */
    internal var mPlayNextWhenComplete = true  //默认播放一段后立刻播放下一段


    // 是否展示手动校正布局
    var isHandFec = true
    // 当前播放器状态,默认停止
    var mPlaybackStatus = YsPlaybackStatus.STOP
    // 当前播放速度
    var mPlaybackSpeed = PlaybackSpeedEnum.PLAY_RATE_0
    /**
     * Kept here so that a rebuilt manager, resumePlayback and seekPlayback can reapply the sound
     * state even if it was set while no manager existed.
     */
    internal var isOpenSound = true
    //矫正方式
    private var mFecCorrectMode = -1
    //视图模式
    private var mFecPlaceMode = -1
    /**
     * Saved time range of the last start; restartPlayback needs it and does nothing while it is
     * null.
     */
    protected inner class PlaybackInfo {
        var cloudFile: CloudFile? = null
        var startTime: Long = 0
        var stopTime: Long = 0
    }

    companion object {
        internal var TAG = "YsPlaybackController"
    }

    init {
        // The helper is fetched once and shared by every call below; each of its tasks takes the
        // current manager as an argument, and that manager may be null.
        mRemotePlayBackHelper  = RemotePlayBackHelper.getInstance(mApplication)
        mPlaybackHandler.registerCallback(playbackCallback)
    }

    /**
     * Builds a new manager on every call and applies the stored settings to it. It returns early,
     * leaving the manager as it was, when initPlayback has not supplied play data. FEC is enabled
     * only if the device reports ceiling or wall correction and isHandFec is set, e.g. ceiling 0,
     * wall 2 and isHandFec true gives true.
     */
    private fun initPlaybackPlayer() {
        if(playDataInfo == null){
            return
        }

        mPlayTime = null

        val isSupportFec = playDataInfo!!.supportFecCeilingCorrectType() > 0 || playDataInfo!!.supportFecWallCorrectType() > 0
        mRemotePlayBackManager = RemotePlayBackManager(mApplication, mPlaybackMode, isSupportFec && isHandFec,
                mPlayNextWhenComplete)

        // 电池设备是否开启了温度检测
        if (mRemotePlayBackManager != null) {
            val temperatureMonitorStatus = playDataInfo!!.getTemperaturePipStatus()
            mRemotePlayBackManager!!.setTemperatureMonitorStatus(temperatureMonitorStatus, playDataInfo!!.getHighTemperatureAlarmStatus())
        }

        if (mRemotePlayBackManager != null) {
            val cameraInfoEx = playDataInfo!!.cameraInfoEx
            val deviceInfoEx = playDataInfo!!.deviceInfoEx
            // When a super device is given, the channel comes from playSuperChannelNo, otherwise
            // from getPlayChannelNo; a null channel throws here.
            val channelNo = if(superPlayDataInfo != null) playDataInfo!!.playSuperChannelNo() else playDataInfo!!.getPlayChannelNo()
            val subCameraInfos = superPlayDataInfo?.deviceInfoEx
            mRemotePlayBackManager!!.setCameraInfo(cameraInfoEx, deviceInfoEx, channelNo!!, subCameraInfos)
        }

        if (mRemotePlayBackManager != null) {
            mRemotePlayBackManager!!.setHandler(mPlaybackHandler)
        }
        if (mRemotePlayBackManager != null) {
            // The surface can still be null if the view's texture isn't ready; the texture
            // listener installed in initPlayback attaches it later.
            mRemotePlayBackManager!!.setPlaySurfaceEx(mPlaybackView?.getSurfaceTexture())
        }
        if (mRemotePlayBackManager != null) {
            // Callers reset mPlaybackSpeed to PLAY_RATE_0 before this runs, so a new session
            // always starts at that rate.
            mRemotePlayBackManager!!.setPlaybackSpeed(mPlaybackSpeed)
        }
        // The search object carries over to the new manager only if one was set through
        // setRemoteFileSearch.
        mRemoteFileSearch?.let { mRemoteFileSearch ->
            mRemotePlayBackManager?.let {
                it.remoteFileSearch = mRemoteFileSearch
            }
        }
        if (mRemotePlayBackManager?.fecMediaPlayer != null && isSupportFec) {
            // Binds the four FEC surfaces, indices 0 to 3 inclusive, using size 0 for any surface
            // whose view is missing.
            for (i in 0..3) {
                mRemotePlayBackManager?.let {
                    it.fecMediaPlayer?.setFecPlayerViewEx(i, mPlaybackView?.getFecSurfaceTexture(i))
                }
                mRemotePlayBackManager?.let {
                    it.fecMediaPlayer?.setFecSurfaceSize(i,
                            mPlaybackView?.getFecSurfaceTextureWidth(i) ?: 0,
                            mPlaybackView?.getFecSurfaceTextureHeight(i) ?: 0)
                }

            }
        }

        mRemotePlayBackManager!!.setOpenSound(isOpenSound)
        if (isOpenSound) {
            if (mRemotePlayBackManager != null) {
                mRemotePlayBackManager!!.openSound()
            }
        } else {
            if (mRemotePlayBackManager != null) {
                mRemotePlayBackManager!!.closeSound()
            }
        }
    }

    /**
     * 调整选区大小
     *
     * @param channelId 通道号
     * @param scale     缩放比例
     */
    private fun setFecTouchScale(channelId: Int, scale: Float) {
        mRemotePlayBackManager?.let {
            // Passes the channel and scale through together with a fixed third argument of 4F;
            // nothing happens if there is no manager or FEC player.
            it.fecMediaPlayer?.onFecTouchScale(channelId, scale, 4F)
        }
    }

    /**
     * 矫正选区
     *
     * @param mScale      当前缩放值
     * @param oRect       原始数据选区 (front_left, front_top, front_right, front_bottom)
     * @param currentRect current_left, current_top, current_right, current_bottom
     */
    private fun setPlayRegion(mScale: Float, oRect: RectF?, currentRect: RectF?) {
        // A scale of exactly 1.0 clears the display region by passing false and no rectangles; any
        // other scale sends both rectangles.
        if (mScale == 1.0f) {
            mRemotePlayBackHelper.displayRegionTask(mRemotePlayBackManager, false, null, null)
        } else {
            mRemotePlayBackHelper.displayRegionTask(mRemotePlayBackManager, true, oRect, currentRect)
        }
    }

    /************** 云录像公共方法  ******************/

    override fun setPlaybackMode(playbackMode: Int) {
        mPlaybackMode = playbackMode
    }

    override val remoteFileSearch: RemoteFileSearch? get() = mRemoteFileSearch
    override fun setRemoteFileSearch(remoteFileSearch: RemoteFileSearch) {
        mRemoteFileSearch = remoteFileSearch
    }

    override fun setPassword(password: String) {
        mPassword = password
    }

    override val playbackType: Int get() {
        // Returns 0 when no manager has been built yet.
        return mRemotePlayBackManager?.playBackType ?: 0
    }

    override var playbackSpeed: PlaybackSpeedEnum set(playbackSpeedEnum) {
        mPlaybackSpeed = playbackSpeedEnum

        // The speed is stored even without a manager, so initPlaybackPlayer can apply it later;
        // note that startPlayback resets it to PLAY_RATE_0.
        mRemotePlayBackHelper.adjustPlaySpeed(mRemotePlayBackManager, mPlaybackSpeed)
    }

    get() {
        return mPlaybackSpeed
    }

    override var playbackStatus: YsPlaybackStatus get() {
        return mPlaybackStatus
    }

    set(playbackStatus) {
        mPlaybackStatus = playbackStatus
    }

    override fun initPlayback(playbackView: YsPlaybackView, playDataInfo: IPlayDataInfo?, superPlayDataInfo: IPlayDataInfo?) {
        mPlaybackView = playbackView
        this.playDataInfo = playDataInfo
        this.superPlayDataInfo = superPlayDataInfo

        // For FEC views, index selects one of the four FEC surfaces. For the main view, a size
        // change calls refreshPlay. Becoming unavailable detaches the surface by passing null, and
        // becoming available attaches the view's current texture again.
        mPlaybackView?.setTextureViewChangeListener(object : YsPlaybackView.OnTextureViewChangeListener{
            override fun onTextureSizeChnanged(fec: Boolean, index: Int, width: Int, height: Int) {
                if(fec){
                    mRemotePlayBackManager?.fecMediaPlayer?.setFecSurfaceSize(index, width, height)
                }else{
                    mRemotePlayBackManager?.refreshPlay()
                }
            }

            override fun onTextureStatusChanged(fec: Boolean, index: Int, available: Boolean) {
                if(fec){
                    if(available){
                        mRemotePlayBackManager?.fecMediaPlayer?.setFecPlayerViewEx(index, mPlaybackView?.getFecSurfaceTexture(index))
                    }else{
                        mRemotePlayBackManager?.fecMediaPlayer?.setFecPlayerViewEx(index, null)
                    }
                }else{
                    if(available){
                        mRemotePlayBackManager?.setPlaySurfaceEx(mPlaybackView?.getSurfaceTexture())
                    }else{
                        mRemotePlayBackManager?.setPlaySurfaceEx(null)
                    }
                }

            }
        })
    }

    /**
     * The flag is stored first, so a later manager picks it up; the current manager, if any, is
     * updated immediately.
     */
    override var isSoundOpen: Boolean set(open) {
        isOpenSound = open

        mRemotePlayBackManager?.setOpenSound(open)

        if (open) {
            mRemotePlayBackManager?.openSound()
        } else {
            mRemotePlayBackManager?.closeSound()
        }
    }

    get() {
        return isOpenSound
    }

    override fun capture() {
        // The shutter sound plays before the capture task is queued, whether or not a manager
        // exists.
        AudioPlayUtil.getInstance(mApplication).playAudioFile(AudioPlayUtil.CAPTURE_SOUND)
        mRemotePlayBackHelper.capturePictureTask(mRemotePlayBackManager)
    }

    override fun getPicture(): String? {
        // Always writes to the same file name, so each call replaces the previous picture. Returns
        // null when the manager is missing, the capture returns false or a BaseException is
        // thrown.
        val filePath = LocalInfo.getFilePath() + "/cloudown.jpg"
        try {
            if (mRemotePlayBackManager?.capturePicture(filePath) == true) {
                return filePath
            }
        } catch (e: BaseException) {
            e.printStackTrace()
        }
        return null
    }

    override fun startRecord() {
        AudioPlayUtil.getInstance(mApplication).playAudioFile(AudioPlayUtil.RECORD_SOUND)
        mRemotePlayBackHelper.startRecordTask(mRemotePlayBackManager,mApplication.resources, R.drawable.video_file_watermark)
    }

    override fun stopRecord() {
        AudioPlayUtil.getInstance(mApplication).playAudioFile(AudioPlayUtil.RECORD_SOUND)
        mRemotePlayBackHelper.stopRecordTask(mRemotePlayBackManager)
        // onRecordStop fires right after the stop task is requested, without waiting for its
        // outcome.
        playbackCallback.onRecordStop()
    }

    override val playStatus: PlayState get() {
        val playState = mRemotePlayBackManager?.currentState
        // With no manager the state reads as STOP_STAGE, which sends resumePlayback and
        // seekPlayback into restartPlayback.
        return playState ?: PlayState.STOP_STAGE
    }

    override fun getOSDTime() : Calendar?{
        // Also refreshes the cached mPlayTime, which becomes null when no manager exists.
        mPlayTime = mRemotePlayBackManager?.getOSDTime()
        return mPlayTime
    }

    override fun getPlayInfo(): String? {
        return mRemotePlayBackManager?.getPlayInfo()
    }

    override val remotePlayBackFile: RemotePlayBackFile? get() {
        return mRemotePlayBackManager?.getRemotePlayBackFile()
    }

    //=================================   //fec ============================
    override fun startFecPlay() {
        // Restores the last modes saved on the device data, using -1 for either one if there is no
        // data; the view is switched before the player opens FEC.
        mFecCorrectMode = playDataInfo?.getLastFecCorrectMode() ?: -1
        mFecPlaceMode = playDataInfo?.getLastFecPlaceMode() ?: -1

        mPlaybackView?.changeFecView(mFecCorrectMode)

        mRemotePlayBackManager?.let {
            it.fecMediaPlayer?.openFecPlay(mFecCorrectMode,mFecPlaceMode)
        }
    }

    //设置矫正模式
    override var fecCorrectMode: Int
        get() = mFecCorrectMode
        set(fecCorrectMode) {
        mFecCorrectMode = fecCorrectMode
        // Both FEC setters save the place and correct modes together through updateFecMode;
        // neither one sends the new mode to the player.
        playDataInfo?.updateFecMode(mFecPlaceMode,mFecCorrectMode)
    }

       //设置视图模式
    override var fecPlaceMode: Int
        get() = mFecPlaceMode
        set(fecPlaceMode) {
        mFecPlaceMode = fecPlaceMode
        playDataInfo?.updateFecMode(mFecPlaceMode,mFecCorrectMode)
    }


    override fun fecTouchScale(index: Int, scale:Float){
        // Zoom is only passed on when the correct mode is 8, 9 or 0.
        if (mFecCorrectMode == 8 || mFecCorrectMode == 9
                || mFecCorrectMode == 0){
            setFecTouchScale(index, scale)
        }
    }

    override fun fecTouchDown(x:Float, y:Float){
        // Because && binds tighter than ||, this returns when there is no data or when neither
        // correction type is supported. Touch down always targets channel 0, while fecTouchMove
        // uses the index it is given.
        if (playDataInfo == null || playDataInfo!!.supportFecCeilingCorrectType() <= 0 &&
                playDataInfo!!.supportFecWallCorrectType() <= 0) {
            return
        }
        if (mFecCorrectMode != -1) {
            mRemotePlayBackManager?.let {
                it.fecMediaPlayer?.onFecTouchDown(0, x, y)
            }
        }
    }

    override fun fecTouchMove(index:Int, x:Float, y:Float){
        if (playDataInfo == null || playDataInfo!!.supportFecCeilingCorrectType() <= 0 &&
                playDataInfo!!.supportFecWallCorrectType() <= 0) {
            return
        }
        if (mFecCorrectMode != -1) {
            mRemotePlayBackManager?.fecMediaPlayer?.onFecTouchMove(index, x, y)
        }
    }

    /************** 云录像方法  ***************/

    override fun startPlayback(startTime: Long, stopTime: Long) {
        // Clearing the list type makes restartPlayback choose this two-argument overload. The
        // status and onPlaybackStart(0) are set before the start task is even issued.
        mPlaybackListType = null
        mPlaybackSpeed = PlaybackSpeedEnum.PLAY_RATE_0
        initPlaybackPlayer()

        //给回放一个默认状态
        mPlaybackStatus = YsPlaybackStatus.PLAY
        playbackCallback.onPlaybackStart(0)

        val on = Calendar.getInstance()
        on.timeInMillis = startTime
        val off = Calendar.getInstance()
        off.timeInMillis = stopTime

        mPlaybackInfo = PlaybackInfo()
        mPlaybackInfo?.startTime = startTime
        mPlaybackInfo?.stopTime = stopTime

        mRemotePlayBackHelper.startRemotePlayBackTask(mRemotePlayBackManager,mPassword,on,off,1)
    }

    override fun startPlayback(startTime: Long, stopTime: Long, playbackType: PlaybackType, videoType: Int, streamType: Int) {
        this.mPlaybackListType = playbackType
        this.videoType = videoType
        this.streamType = streamType
        mPlaybackSpeed = PlaybackSpeedEnum.PLAY_RATE_0
        initPlaybackPlayer()

        //给回放一个默认状态
        mPlaybackStatus = YsPlaybackStatus.PLAY
        playbackCallback.onPlaybackStart(0)
        val on = Calendar.getInstance()
        on.timeInMillis = startTime
        val off = Calendar.getInstance()
        off.timeInMillis = stopTime

        mPlaybackInfo = PlaybackInfo()
        mPlaybackInfo?.startTime = startTime
        mPlaybackInfo?.stopTime = stopTime

        // The second-to-last argument is 0 for CLOUD_PLAYBACK and 1 for every other type. The
        // type, video type and stream type are saved so restartPlayback can repeat this exact
        // call.
        mRemotePlayBackHelper.startRemotePlayBackTask(mRemotePlayBackManager,mPassword, on, off,streamType,
                if (playbackType == PlaybackType.CLOUD_PLAYBACK) 0 else 1, videoType)
    }

    override fun resumePlayback() {
        // Only PAUSED_STAGE is resumed. It reapplies the sound state and resets the stored speed
        // to PLAY_RATE_0 without sending that speed to the manager. Play states are left alone,
        // and every other state triggers a full restart.
        val state = playStatus
        LogUtil.d(TAG, "resumePlayback:$state")
        if (state === PlayState.PAUSED_STAGE) {
            mPlaybackStatus = YsPlaybackStatus.PLAYING
            mPlaybackSpeed = PlaybackSpeedEnum.PLAY_RATE_0

            if (isOpenSound) {
                mRemotePlayBackManager?.openSound()
            } else {
                mRemotePlayBackManager?.closeSound()
            }

            mRemotePlayBackHelper.resumeRemotePlayBackTask(mRemotePlayBackManager)
        } else if (state === PlayState.PLAY_STAGE || state === PlayState.PLAYING_STAGE) {
            //已在播放，不做处理
        } else {
            //异常状态，直接重新拉流
            restartPlayback()
        }
    }

    override fun pausePlayback() {
        // Only PLAYING_STAGE is paused, and the OSD time is cached afterwards. PAUSED_STAGE does
        // nothing, and any other state, including PLAY_STAGE, stops playback.
        val state = playStatus
        LogUtil.d(TAG, "pausePlayback:$state")
        if (state === PlayState.PLAYING_STAGE) {
            mRemotePlayBackHelper.pauseRemotePlayBackTask(mRemotePlayBackManager)

            mPlayTime = mRemotePlayBackManager?.getOSDTime()

        } else if (state === PlayState.PAUSED_STAGE) {
            //目前已经是暂停状态，什么不做不起作用
        } else {
            //错误状态,直接停止
            mPlaybackStatus = YsPlaybackStatus.PAUSE
            stopPlayback()
        }
    }

    override fun stopPlayback() {
        mPlaybackStatus = YsPlaybackStatus.STOP
        // The OSD time is read before the stop task is issued, and onPlaybackStop fires
        // immediately afterwards.
        mPlayTime = mRemotePlayBackManager?.getOSDTime()
        mRemotePlayBackHelper.stopRemotePlayBackTask(mRemotePlayBackManager)
        playbackCallback.onPlaybackStop()
    }

    override fun restartPlayback() {
        val state = playStatus
        // Stops first unless the state is already STOP_STAGE or EXIT_STAGE. It then replays the
        // saved range with the same overload as the last start: for example, after a cloud start
        // it repeats the five-argument call with the saved videoType and streamType.
        if(state != PlayState.STOP_STAGE && state != PlayState.EXIT_STAGE){
            stopPlayback()
        }

        if(mPlaybackInfo == null){
            return
        }
        if(mPlaybackListType != null){
            startPlayback(mPlaybackInfo!!.startTime,mPlaybackInfo!!.stopTime, mPlaybackListType!!,videoType,streamType)
        }else{
            startPlayback(mPlaybackInfo!!.startTime,mPlaybackInfo!!.stopTime)
        }
    }

    override fun setPlayNextWhenComplete(playNextWhenComplete:Boolean){
        mPlayNextWhenComplete = playNextWhenComplete
    }

    override fun setPlayScale(scale: Float, oRect: RectF?, curRect: RectF?): Boolean {
        mRemotePlayBackManager?.let {
            // Here isSupportFec only checks that play data exists; the correction-type test
            // follows in the condition.
            val hasFec = it.fecMediaPlayer != null
            val isSupportFec = playDataInfo != null
            if (hasFec && isSupportFec && (playDataInfo!!.supportFecCeilingCorrectType() > 0 || playDataInfo!!.supportFecWallCorrectType() > 0)) {
                // 已经打开FEC并且支持矫正
                if (mFecCorrectMode != -1 && isHandFec) {
                    // Returning false means the zoom was not applied, because an active
                    // hand-correction FEC mode handles zooming itself.
                    return false
                }
            }
        }

        LogUtil.d("$TAG  onZoomChange",
                "${oRect?.left}-${oRect?.top}-${oRect?.right}-${oRect?.bottom}" + "    "
                        + "${curRect?.left}-${curRect?.top}-${curRect?.right}-${curRect?.bottom}")
        setPlayRegion(scale, oRect, curRect)
        return true
    }

    override fun seekPlayback(seekTime: Long, stopTime: Long) {
        if (mRemotePlayBackManager == null) {
            return
        }
        // The target time is cached before the state check. Playing, paused and play states seek
        // in place after reapplying sound. Any other state restarts the saved range from its
        // original start time, not from seekTime.
        val oCalendar = Calendar.getInstance(Locale.getDefault())
        oCalendar.timeInMillis = seekTime
        mPlayTime = oCalendar

        val state = playStatus
        if (state === PlayState.PLAYING_STAGE || state === PlayState.PAUSED_STAGE || state === PlayState.PLAY_STAGE) {
            //播放中 或者是暂停中
            if (isOpenSound) {
                mRemotePlayBackManager?.openSound()
            } else {
                mRemotePlayBackManager?.closeSound()
            }
            mRemotePlayBackHelper.seekCloudPlayBackTask(mRemotePlayBackManager, oCalendar)
        } else {
            restartPlayback()
        }

    }
}

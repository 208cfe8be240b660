/*
 * Runs one playback screen: it binds the views, builds a playback controller and presenter, and
 * turns taps, drags, timers and controller callbacks into view updates and listener calls.
 * startPlayback saves the time window, speed and filter and hands the start to the presenter. The
 * controller reports back through PlaybackCallbackImpl, which starts the OSD refresh loop on
 * success, tracks recording and draws the stop, failure and finish states. An inner Handler runs
 * three message loops: OSD time refresh, the recording timer and the auto-hide of the control
 * overlay. mPlayTime, mStopTime, mPlaybackType and mVideoType are shared by every restart path:
 * quality change, limit continue, retry, drag end, password entry and onStart. The init block must
 * bind the views before it builds the handler and the controller, and onDestroy undoes the
 * EventBus registration.
 */
package com.videogo.playbackcomponent.ui.playbackViewHolder

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.RectF
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.facebook.react.uimanager.ThemedReactContext
import com.videogo.back.R
import com.videogo.baseplay.message.PlaybackCallback
import com.videogo.constant.Config
import com.videogo.eventbus.ReactBusInvalidateEvent
import com.videogo.eventbus.mixedevent.CloseNetdiscCollectionSucessModalEvent
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.model.v3.cloudspace.CloudSpaceInfo
import com.videogo.playbackcomponent.config.bean.CloudShareConfig
import com.videogo.playbackcomponent.data.PlaybackQualityEnum
import com.videogo.playbackcomponent.data.PlaybackStaticInfo
import com.videogo.playbackcomponent.data.PlaybackStatus
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.rn.play.ReactPlaybackCallback
import com.videogo.playbackcomponent.ui.Contract.YsPlaybackViewContract
import com.videogo.playbackcomponent.ui.PlaybackViewController.YsPlaybackViewPresenter
import com.videogo.playbackcomponent.ui.bus.YsPlaybackCallback
import com.videogo.playbackcomponent.ui.cloud.CloudSpaceLoader
import com.videogo.playbackcomponent.ui.core.IPlaybackController
import com.videogo.playbackcomponent.ui.core.YsPlaybackController
import com.videogo.playbackcomponent.ui.core.YsPlaybackStatus
import com.videogo.playbackcomponent.ui.fec.YsPlaybackLandFecDialog
import com.videogo.playbackcomponent.ui.holder.YsCommonHolder
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playbackcomponent.ui.snackbar.CloudSpaceNotification
import com.videogo.playbackcomponent.ui.snackbar.SnackBarHelper
import com.videogo.playbackcomponent.util.RNUtils
import com.videogo.playbackcomponent.widget.YsPlaybackQualityDialog
import com.videogo.playbackcomponent.widget.YsPlaybackSpeedDialog
import com.videogo.playbackcomponent.widget.YsPlaybackView
import com.videogo.player.PlayState
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.reactnative.RNActivityUtils
import com.videogo.remoteplayback.PlaybackSpeedEnum
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils
import com.videogo.util.EZDateFormat
import com.videogo.util.LogUtil
import com.videogo.util.SDCardUtil
import com.videogo.util.ToastUtils
import com.videogo.widget.CustomTouchListener
import com.videogo.widget.EZPasswordUtils
import com.videogo.widget.WaitDialog

import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the presenter's view contract, the click target for the bound views and the snackbar
 * listener. The parent view must be non-null because init dereferences it with !!, and that view
 * becomes the root that the layout methods resize.
 */
class YsPlaybackViewHolder(
    val context: Context,
    var playbackStaticInfo: PlaybackStaticInfo,
    private var superPlayDataInfo: IPlayDataInfo?,
    private var playbackRecordData: YsPlaybackRecordData, quickPlayback: Boolean,
    inflater: LayoutInflater,
    parent: ViewGroup?
) : YsCommonHolder()
    , YsPlaybackViewContract.view, View.OnClickListener, YsPlaybackViewVHInterface, SnackBarHelper.OnShowSnackbarListener {
    val TAG = "Playback_YsPlaybackViewHolder"


    /**
     * Starts from the static info and is swapped by updateInfo. superPlayDataInfo, when non-null,
     * takes priority for the speed capability flags read in init.
     */
    private var playDataInfo: IPlayDataInfo = playbackStaticInfo.playDataInfo

    /**
     * One-shot flag: the next startPlayback sets the speed to PLAY_RATE_4 and then clears it. It
     * is armed by the constructor argument or by quickPlayback().
     */
    private var mQuickPlayback: Boolean = quickPlayback
    /**
     * Starts as NONE_PLAYBACK. When startPlayback is called with a different type, the speed is
     * reset to PLAY_RATE_0 before the new session begins.
     */
    private var mPlaybackType: PlaybackType = PlaybackType.NONE_PLAYBACK
    private var mVideoType: CloudFilterEnum = CloudFilterEnum.CLOUD_ALL_VIDEOS
    /**
     * Passed to the presenter on every start. The quality dialog changes it and then restarts the
     * session.
     */
    private var mStreamType = PlaybackQualityEnum.QUALITY_HD

    /**
     * Set by stopPlayback when the stop cut off active playback or a password prompt. onStart
     * reads it to decide whether to resume at the saved position.
     */
    private var mRestartPlaying: Boolean = false

    /**
     * 保存view高度
     */
    private var mViewHolder: Int = 0

    /**
     * onScrollUp raises the view only when this is above 0. getViewUpDistance exposes the value.
     */
    private var mViewUpDistance: Int = 0

    /**
     * Set to true as soon as the raise begins, so further scroll-ups do not start a second
     * animation. viewResume clears it.
     */
    private var mIsViewUp: Boolean = false

    /**
     * Created by getSpaceInfoSuccess only when cloud space is left and not expired. While it is
     * null, updateSnackbar and clearSnackbar do nothing. updateInfo drops it.
     */
    private var mSnackBarHelper: SnackBarHelper? = null

    private var needLivePlayBtn = true
    /**
     * When false, updateOsdTime always clears the snackbar instead of updating it.
     */
    private var supportFilter = true

    /**
     * Set first in onDestroy. After that, startPlayback returns at once, so late callbacks such as
     * a retry click or a limit continue cannot open a new session.
     */
    private var isDestroyed = false

    /**
     * Formats the drag-seek label; a drag to 14:05:09 shows "14:05:09".
     */
    private var simple = SimpleDateFormat("HH:mm:ss")

    //记录播放进度时间
    private var mPlayTime: Long = 0
    //播放结束时间
    private var mStopTime: Long = 0

    /**
     * The visibility of this layout is the only record-in-progress flag in this holder.
     * onStopRecord and the record button both test it.
     */
    @BindView(R.id.record_time_layout)
    lateinit var recordTimeLayout: FrameLayout
    @BindView(R.id.playback_header_land_record_tv)
    lateinit var recordTimeText: TextView

    /**
     * Flashed by showCaptureAnim after a successful capture.
     */
    @BindView(R.id.playback_view_capture_anim)
    lateinit var captureAnim: View

    /**
     * Hosts the limit view's root. It is shown by onLimit and emptied and hidden by onRelease.
     */
    @BindView(R.id.playback_view_limit_layout)
    lateinit var playback_view_limit_layout: FrameLayout

    /**
     * Hidden while the view is raised and shown again by viewResume.
     */
    lateinit var liveplay_button: TextView

    @BindView(R.id.playback_view_tips_layout)
    lateinit var playback_view_tips_layout: LinearLayout

    @BindView(R.id.playback_view_transparent_bg)
    lateinit var playback_view_transparent_bg: View

    @BindView(R.id.li_ant_tips_layout)
    lateinit var mAntTipsLayout: LinearLayout

    @BindView(R.id.ll_setting)
    lateinit var mAntTipsSettingBtn: LinearLayout

    /**
     * Shows the current zoom such as "1.5X". While it is visible, onDrag treats the picture as
     * zoomed and refuses to seek.
     */
    @BindView(R.id.scale_tv)
    lateinit var scaleTv: TextView

    @BindView(R.id.playback_main_layout)
    lateinit var playback_main_layout: ViewGroup

    /**
     * The control overlay. Single taps toggle it, showCtrlView fades it in and HIDE_CTRL_VIEW
     * hides it. The handler also holds a weak reference to it.
     */
    @BindView(R.id.playview_ctrl_view_holder)
    lateinit var ctrlViewHolder: FrameLayout

    @BindView(R.id.playview_norecord_why)
    lateinit var playback_view_norecord_why: TextView

    /**
     * Its visibility marks an active drag-seek. onEnd restarts only when it is visible, and
     * onZoomChange leaves the scale alone while it is visible.
     */
    @BindView(R.id.playback_view_drag_layout)
    lateinit var playback_view_drag_layout: LinearLayout

    @BindView(R.id.playback_view_drag_time_tv)
    lateinit var playback_view_drag_time_tv: TextView

    @BindView(R.id.playback_view_drag_progressbar)
    lateinit var playback_view_drag_progressbar: ProgressBar

    /**
     * Filled with controller play info on success when Config.LOGGING is on, and hidden again when
     * the next start begins.
     */
    @BindView(R.id.playback_debuginfo_tv)
    lateinit var playback_debuginfo_tv: TextView

    @BindView(R.id.playback_view_gaussian_bg)
    lateinit var playback_view_gaussian_bg: View

    /**
     * Render target handed to controller.initPlayback. It also draws the loading progress,
     * success, stop, failure, password-error and finish states.
     */
    @BindView(R.id.playback_window_view)
    lateinit var playbackHolder: YsPlaybackView

    /**
     * Both control holders are assigned from outside. Every call through them is null-safe, so a
     * missing holder just skips its update.
     */
    var portraitViewHolder: YsPlayCtrlViewHolderBase? = null
    var landScapeViewHolder: YsPlayCtrlViewHolderBase? = null

    /**
     * External callback for the surrounding screen. It receives OSD time, recording, capture,
     * quality and correction-mode updates.
     */
    private var mVHListener: YsPlaybackViewVHCallback? = null

    /**
     * 0 means no drag is in progress. The first accepted drag step seeds it from mPlayTime, and
     * hideDragView resets it to 0.
     */
    private var mDragTime: Long = 0L

    /**
     * When true, onFinish shows an empty failure message instead of the "play complete" text. Set
     * through the five-argument onStartPlayback.
     */
    private var mNoFinishTag = false

    /**
     * Limit view whose timer starts on playback success and resume and stops on pause and stop.
     * Its listener can stop and restart playback.
     */
    private var mLimitView: YsPlaybackLimitViewHolder? = null

    // 录制时间处理
    private var mRecordStartTime: Long = 0

    /**
     * The three dialogs are all closed and nulled by hideLandDialog whenever playback stops.
     */
    private var mFecLandDialog: YsPlaybackLandFecDialog? = null

    private var mQualityDialog: YsPlaybackQualityDialog? = null

    private var mPlaybackSpeedDialog: YsPlaybackSpeedDialog? = null

    /**
     * Created on the first cloud-space notification request, and only when an Activity is
     * available.
     */
    private var mCloudSpaceLoader: CloudSpaceLoader? = null

    private var mWaitDialog: WaitDialog? = null

    /**
     * Bound to the looper of the constructing thread, since the no-argument Handler is used. It
     * serves the OSD, record-timer and auto-hide messages, and each loop reschedules or cancels
     * itself.
     */
    inner class YsHandler(playbackWindowHolder : FrameLayout) : Handler() {

        /**
         * Weak, so a queued message does not keep the overlay view alive.
         */
        val reference: WeakReference<FrameLayout> = WeakReference(playbackWindowHolder)

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            reference.get() ?: true

            when (msg?.what) {
                // The OSD loop refreshes the time and then schedules its next run. Speeds not
                // listed below, including normal speed, refresh every 1000 ms.
                UPDATE_OSD -> {
                    updateOsdTime()

                    var procInterval: Long = 1000
                    when (playbackStaticInfo.playbackSpeed) {
                        PlaybackSpeedEnum.PLAY_RATE_4 -> {
                            //刷新间隔500ms
                            procInterval = 1000 / 2
                        }
                        PlaybackSpeedEnum.PLAY_RATE_8, PlaybackSpeedEnum.PLAY_RATE_16, PlaybackSpeedEnum.PLAY_RATE_32 -> {
                            //刷新间隔333ms
                            procInterval = 1000 / 3
                        }
                        else -> {
                        }
                    }

                    // Nothing is removed here before sending. The callers that start the loop
                    // (onPlaybackSuccess, onResumeSuccess) remove UPDATE_OSD first, and stop,
                    // pause and startPlayback remove it to end the loop.
                    this.sendMessageDelayed(obtainMessage(UPDATE_OSD), procInterval)
                }
                UPDATE_RECORD_TIME -> {
                    updateRecordTime()
                    // Removing before resending keeps at most one pending tick, so the label
                    // advances once per second.
                    removeMessages(UPDATE_RECORD_TIME)
                    sendMessageDelayed(obtainMessage(UPDATE_RECORD_TIME), 1000)
                }
                // One-shot message, sent by showCtrlView with auto-hide and re-sent by onClick.
                HIDE_CTRL_VIEW -> {
                    hideCtrlView()
                }
            }
        }
    }

    companion object {
        const val UPDATE_OSD = 1
        const val UPDATE_RECORD_TIME = 2
        const val HIDE_CTRL_VIEW = 3

        /**
         * Auto-hide delay of the control overlay in milliseconds.
         */
        const val HIDE_CTRLVIEW_TIME = 5000L

    }

    /**
     * Built in init only after ButterKnife has bound ctrlViewHolder.
     */
    private val mHandler: YsHandler

    /**
     * A var because updateInfo replaces it with a fresh controller for new device data.
     */
    private var mPlaybackController: IPlaybackController

    private var presenter: YsPlaybackViewPresenter

    /**
     * Capability flags read once in init from the device data; supportFastPlay combines them.
     */
    private var iUninnerFastPlay = false
    private var iInnerFastPlay = false

    init {

        // Binding must come first: the handler, the controller and the limit holder all use bound
        // views.
        ButterKnife.bind(this, parent!!)

        mRootView = parent

        // The overlay is passed only as a weak reference; the handler's work runs on this holder.
        mHandler = YsHandler(ctrlViewHolder)

        // 构建回放服务
        mPlaybackController = YsPlaybackController(
            context.applicationContext as Application,
            PlaybackCallbackImpl()
        )
        // The controller gets the render view and device data before the presenter receives it,
        // and takes its remote file search from the record data.
        mPlaybackController.initPlayback(playbackHolder, playDataInfo, superPlayDataInfo)
        mPlaybackController.setRemoteFileSearch(playbackRecordData.getRemoteFileSearch())

        presenter = YsPlaybackViewPresenter(this, playDataInfo, superPlayDataInfo, mPlaybackController)

        addLimitViewHolder()

        // Prefers superPlayDataInfo when present; otherwise reads the device's own data.
        val supportSdFrameQuickplay = if (superPlayDataInfo != null) superPlayDataInfo!!.getSupportSdFrameQuickplay() else playDataInfo.getSupportSdFrameQuickplay()
        val supportReplaySpeed = if (superPlayDataInfo != null) superPlayDataInfo!!.getSupportReplaySpeed() else playDataInfo.getSupportReplaySpeed()

        // Either value 1 or 2 sets the first flag; 0 or any other value leaves it false. The
        // replay-speed flag is set only by 1.
        iUninnerFastPlay = (supportSdFrameQuickplay == 1 || supportSdFrameQuickplay == 2)
        iInnerFastPlay = supportReplaySpeed == 1

        // Needed for onEventMainThread to receive events. onDestroy unregisters.
        EventBus.getDefault().register(this@YsPlaybackViewHolder)

    }

    /**
     * Creates the limit view over the root and connects its events: onLimit covers the video,
     * onContinue restarts, onStop and onRelease stop and tear down.
     */
    private fun addLimitViewHolder(){

        mLimitView = YsPlaybackLimitViewHolder(
            LayoutInflater.from(getActivity()),
            playDataInfo,
            mRootView
        )

        mLimitView!!.setLimitListener(object : YsPlaybackLimitViewHolder.YsPlaybackLimitInterface{
            // Covers the picture, marks the status as tips and shows the overlay without
            // auto-hide, so it stays until the user acts.
            override fun onLimit() {
                playback_view_limit_layout.visibility = View.VISIBLE
                playback_view_transparent_bg.visibility = View.VISIBLE
                playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackTips
                showCtrlView(false)
            }

            // Restarts at the saved window only if the controller has fully stopped; in any other
            // state it does nothing.
            override fun onContinue() {
                if (mPlaybackController.playbackStatus == YsPlaybackStatus.STOP)
                    startPlayback(mPlayTime, mStopTime, mPlaybackType, mVideoType)
            }

            // Skipped when no Activity can be resolved.
            override fun onLearnMore() {
                if (getActivity() != null)
                    RNUtils.openAntProxySetting(getActivity()!!, playDataInfo)
            }

            override fun onStop() {
                stopPlayback()
            }

            override fun onRelease() {
                // Removes the limit view's root and hides both cover layers that onLimit showed.
                playback_view_limit_layout.removeView(mLimitView!!.rootView)
                playback_view_limit_layout.visibility = View.GONE
                playback_view_transparent_bg.visibility = View.GONE
            }

            override fun onPlayMode(): Int {
                // Reports the controller's integer playback type; value 1 is what isInsideConnect
                // checks for.
                return mPlaybackController.playbackType
            }

            override fun onPlayType(): PlaybackType {
                return mPlaybackType
            }

        })
    }

    /**
     * Resolves an Activity from either a plain Activity context or a React context's current
     * activity. It returns null otherwise, so callers check before touching windows or launching
     * pages.
     */
    private fun getActivity(): Activity? {
        return if (context is Activity) {
            context
        } else if (context is ThemedReactContext) {
            context.currentActivity
        } else {
            null
        }
    }

    /**
     * Keeps the current video filter and goes through the override that stops the old session
     * first.
     */
    fun onStartPlayback(startTime: Long, stopTime: Long, playbackType: PlaybackType) {
        onStartPlayback(startTime, stopTime, playbackType, mVideoType)
    }

    override fun onStartPlayback(startTime: Long, stopTime: Long, playbackType: PlaybackType, videoType: CloudFilterEnum, noFinishTag: Boolean) {
        onStartPlayback(startTime, stopTime, playbackType, videoType)
        // Stored after the start request, and read only later when the session finishes.
        mNoFinishTag = noFinishTag
    }

    /**
     * Central start path. It does nothing after destroy. The speed is PLAY_RATE_4 once after
     * quickPlayback(), reset to PLAY_RATE_0 when the type changes, and otherwise left alone.
     * onPlaybackSuccess later applies that speed to the controller.
     */
    private fun startPlayback(startTime: Long, stopTime: Long, playbackType: PlaybackType, videoType: CloudFilterEnum) {
        if (isDestroyed) { return }
        mPlayTime = startTime
        mStopTime = stopTime
        if (mQuickPlayback) {
            playbackStaticInfo.playbackSpeed = PlaybackSpeedEnum.PLAY_RATE_4
            mQuickPlayback = false
        } else if (mPlaybackType != playbackType) {
            playbackStaticInfo.playbackSpeed = PlaybackSpeedEnum.PLAY_RATE_0
        }
        mPlaybackType = playbackType
        playbackStaticInfo.playbackType = playbackType

        mVideoType = videoType
        // Cancels the previous session's OSD loop; onPlaybackSuccess starts a new one.
        mHandler.removeMessages(UPDATE_OSD)

        // The presenter does the actual search and start, using the saved stream quality.
        presenter.startPlayback(startTime, stopTime, playbackType, videoType, mStreamType)
    }

    /**
     * Stops any recording, removes the cloud notification and snackbar, and then stops the session
     * through the presenter with the last frame left on screen.
     */
    private fun stopPlayback(){
        // Computed before anything else, because the steps below change the statuses it reads.
        mRestartPlaying =
            (mPlaybackController.playbackStatus == YsPlaybackStatus.PLAYING ||
                    playbackStaticInfo.playbackStatus == PlaybackStatus.PlaybackPassword ||
                    mPlaybackController.playbackStatus == YsPlaybackStatus.PLAY)
        onStopRecord()
        mCloudSpaceNotification?.dismiss()
        mCloudSpaceNotification = null
        clearSnackbar()

        // If the controller is already stopped, the cover snapshot and the presenter stop are
        // skipped; the record and snackbar cleanup above still runs.
        if (mPlaybackController.playbackStatus == YsPlaybackStatus.STOP) {
            return
        }

        // Freezes the last decoded frame as the cover, so the view is not blank after the stop.
        val bmp = mPlaybackController.getPicture()
        playbackHolder.setCoverImg(bmp)

        presenter.stopPlayback()
    }
    /**
     * Cloud playback always allows fast play. History playback allows it when either flag is set,
     * except that a device with only the internal flag must be on controller type 1. With
     * iUninnerFastPlay false and iInnerFastPlay true: type 2 gives false, type 1 gives true. Other
     * types give false.
     */
    fun supportFastPlay() : Boolean{
        when (mPlaybackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                return true
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                if (!iUninnerFastPlay && iInnerFastPlay && mPlaybackController.playbackType != 1) {
                    return false
                }
                return (iUninnerFastPlay  || iInnerFastPlay)
            }
            else -> {
                return false
            }
        }
    }

    fun isInsideConnect(): Boolean {
        return mPlaybackController.playbackType == 1
    }

    /**
     * Resumes first if paused, so the new speed applies to a running stream. Any speed other than
     * PLAY_RATE_0 ends an active recording. If the session had stopped or not yet started, it
     * restarts at the saved position.
     */
    fun adjustPlaybackSpeed(playbackSpeed: PlaybackSpeedEnum){
        if(mPlaybackController.playbackStatus == YsPlaybackStatus.PAUSE)
            mPlaybackController.resumePlayback()

        if (playbackSpeed != PlaybackSpeedEnum.PLAY_RATE_0){
            onStopRecord()
        }
        mPlaybackController.playbackSpeed = playbackSpeed

        // 若播放完成，点击快进/慢放按钮重新播放
        if(mPlaybackController.playbackStatus == YsPlaybackStatus.STOP || mPlaybackController.playbackStatus == YsPlaybackStatus.PLAY){
            startPlayback(mPlayTime, mStopTime, mPlaybackType, mVideoType)
        }
        // Assigned after the possible restart, so the requested speed overrides any reset that
        // startPlayback made.
        playbackStaticInfo.playbackSpeed = playbackSpeed
    }

    // 回退10秒播放
    fun forwardPlay() {
        // In milliseconds: 12:00:30 becomes 12:00:20.
        mPlayTime -= 10000
        // After onFinish has snapped mPlayTime to mStopTime, this restarts 10 s before the end. If
        // the result is still not below mStopTime, nothing restarts, but the decremented time is
        // kept.
        if (mPlayTime < mStopTime) {
            onStopRecord()
            startPlayback(mPlayTime, mStopTime, mPlaybackType, mVideoType)
            ToastUtils.show(getActivity(), R.string.playback_component_back10s, Toast.LENGTH_SHORT)
        }
    }

    private fun singleClickPlayView() {
        // Taps count only while a session is live or paused; other states ignore them.
        if (mPlaybackController.playbackStatus == YsPlaybackStatus.PLAYING || mPlaybackController.playbackStatus == YsPlaybackStatus.PLAY || mPlaybackController.playbackStatus == YsPlaybackStatus.PAUSE) {
            HikStat.onEvent(13262)
            if (ctrlViewHolder.visibility == View.VISIBLE) {
                hideCtrlView()
            } else {

                // A tap that shows the overlay also arms the 5 s auto-hide.
                showCtrlView(true)
            }

            mReactPlaybackListener?.onTouchPlayView()
        }
    }

    /**
     * Wraps the single file in a list and asks the presenter to collect it under the built file
     * name and the file's storage version.
     */
    private fun cloudFileCollect(cloudFile: CloudFile) {

        val fileList = ArrayList<CloudFile>()
        fileList.add(cloudFile)
        presenter.collectCloudVideo(
            playDataInfo.getPlayDeviceSerial(),
            playDataInfo.getPlayChannelNo(),
            getCollectFileName(),
            cloudFile.storageVersion,
            fileList
        )
    }

    /**
     * The device name must be non-null because of !!. A 45-character name keeps its first 40
     * characters, and the suffix string is then appended.
     */
    private fun getCollectFileName(): String {
        //分享文件名增加标识
        var shareName = playDataInfo.getName()
        if (shareName!!.length > 40) {
            shareName = shareName.substring(0, 40)
        }
        return shareName + context.getString(R.string.playback_component_cloud_name)
    }


    fun pause() {
        // Results arrive asynchronously through onPauseSuccess and onResumeSuccess.
        mPlaybackController.pausePlayback()
    }

    fun resume() {
        mPlaybackController.resumePlayback()
    }

    fun stop() {
        stopPlayback()
    }

    /**
     * Resets speed and filter so the next playback starts at normal speed over all videos.
     */
    fun switchToLivePlay() {
        stopPlayback()
        playbackStaticInfo.playbackSpeed = PlaybackSpeedEnum.PLAY_RATE_0
        mVideoType = CloudFilterEnum.CLOUD_ALL_VIDEOS
    }

    fun quickPlayback() {
        // Arms the one-shot 4x start used by the next startPlayback.
        mQuickPlayback = true
    }

    /**
     * Pushes the current name and last correction mode to the holders and listener. updateRadio is
     * posted so it runs after the pending layout pass.
     */
    fun updateView() {
        portraitViewHolder?.setDeviceName(playDataInfo.getCameraName())
        landScapeViewHolder?.setFecMode(playDataInfo.getLastFecCorrectMode())
        mVHListener?.setFecMode(playDataInfo.getLastFecCorrectMode())
        mRootView.post {
            updateRadio()
        }
    }

    /**
     * Resumes only when the last stop interrupted playback and the saved window is valid. For
     * example, stopped at 10:00 with the window ending at 11:00, it restarts at 10:00. The flag is
     * not cleared here; the next stopPlayback recomputes it.
     */
    fun onStart() {
        if (mRestartPlaying) {
            if (mPlayTime > 0 && mStopTime > mPlayTime) {
                startPlayback(mPlayTime, mStopTime, mPlaybackType, mVideoType)
            }
        }
    }

    fun onRestart() {
        updateView()
    }

    /**
     * isDestroyed is set before stop() so that nothing triggered during teardown can start a new
     * session.
     */
    fun onDestroy() {
        isDestroyed = true
        stop()
        EventBus.getDefault().unregister(this@YsPlaybackViewHolder)
    }

    private fun updateRadio() {
    }

    private fun checkOrientationEnable() {
    }

    private fun initLandScape() {
    }

    private fun updateViewOnLandScape() {
    }

    fun updateViewOnPortrait() {
    }

    fun updateLandScapeView(landScapeView: YsPlayCtrlViewHolderBase?) {
    }

    fun updatePortraitView(portraitView: YsPlayCtrlViewHolderBase) {
    }


    /**
     * ButterKnife routes these ids here. initView also forwards clicks from the portrait holder
     * and the playback view, which is how other ids can reach this method.
     */
    @OnClick(
        R.id.playback_main_layout,
        R.id.land_record_button,
        R.id.playback_view_norecord_why_btn,
        R.id.playview_encrypt_layout,
        R.id.record_time_layout
    )
    override fun onClick(v: View?) {
        if (v == null) return

        // Any interaction restarts a pending 5 s auto-hide countdown. If no hide is pending, the
        // overlay's state is left as it is.
        if (mHandler.hasMessages(HIDE_CTRL_VIEW)) {
            mHandler.removeMessages(HIDE_CTRL_VIEW)
            val msg = Message()
            msg.what = HIDE_CTRL_VIEW
            mHandler.sendMessageDelayed(msg, 5000)
        }

        when (v.id) {
            R.id.playback_main_layout -> {
                singleClickPlayView()
            }
            R.id.land_record_button, R.id.record_time_layout -> {
                // The indicator's visibility decides the toggle: visible stops recording, hidden
                // starts it.
                if (recordTimeLayout.visibility == View.VISIBLE) {
                    onStopRecord()
                } else {
                    onStartRecord()
                }
            }
            R.id.playback_view_norecord_why_btn -> {
                showWhyNoRecord()
            }
            R.id.playview_encrypt_layout -> {
                showPasswordDialog()
                mReactPlaybackListener?.onNeedPassword()
            }
            // The cover shows while playback is stopped: a tap plays on from the stopped time.
            R.id.cover_layout -> {
                startPlayback(mPlayTime, mStopTime, mPlaybackType, mVideoType)
            }
        }
    }

    /**
     * Dims the activity window (alpha 0.7 with FLAG_DIM_BEHIND) while the popup is shown, and the
     * dismiss listener undoes both. The second title picks a cloud or local sentence and colors
     * one name inside it. Nothing happens without an Activity.
     */
    private fun showWhyNoRecord() {
        if (getActivity() != null) {
            val lp = getActivity()!!.window.attributes
            lp.alpha = 0.7f
            getActivity()!!.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            getActivity()!!.window.attributes = lp

            val inflater = LayoutInflater.from(getActivity())
            val v = inflater.inflate(R.layout.playview_norecord_tips_layout, null)

            val window = PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Lets the popup take input focus while it is shown.
            window.isFocusable = true

            val titleTV = v.findViewById<View>(R.id.playback_norecord_title_tv) as TextView
            val tp = titleTV.paint
            tp.isFakeBoldText = true

            val title1TV = v.findViewById<View>(R.id.playview_norecord_title1) as TextView
            var desc: CharSequence = SpannableStringBuilder()
            desc = context.getText(R.string.playback_whynorecord_title1_cloud)
            when (mPlaybackType) {
                PlaybackType.CLOUD_PLAYBACK -> {
                    val fromString = context.getString(R.string.playback_whynorecord_title1_cloud)
                    val name = context.getString(R.string.continuous_storage_package)
                    // The name must occur in the sentence for the span to be valid. The span
                    // covers [start, start + length): a name of 4 chars found at index 5 colors 5
                    // to 9. INCLUSIVE_EXCLUSIVE extends the color to text inserted at the start
                    // but not at the end.
                    val pkgNameStart = fromString.indexOf(name, 0, false)
                    val pkgNameEnd = pkgNameStart + name.length
                    desc = SpannableString(fromString)
                    desc.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.import_information_color)),
                        pkgNameStart,
                        pkgNameEnd,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                PlaybackType.HISTORY_PLAYBACK -> {
                    val fromString1 = context.getString(R.string.playback_whynorecord_title1_local)
                    val name1 = context.getString(R.string.all_days_records)
                    val pkgNameStart1 = fromString1.indexOf(name1, 0, false)
                    val pkgNameEnd1 = pkgNameStart1 + name1.length
                    desc = SpannableString(fromString1)
                    desc.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.import_information_color)),
                        pkgNameStart1,
                        pkgNameEnd1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                else -> {
                }
            }

            title1TV.text = desc

            val closeIv = v.findViewById<View>(R.id.norecord_close_btn) as ImageView

            closeIv.setOnClickListener(NoRecordCloseListener(window))

            // Restores full alpha and clears the dim flag, whichever way the popup is closed.
            window.setOnDismissListener {
                val lp1 = getActivity()!!.window.attributes
                lp1.alpha = 1f
                getActivity()!!.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                getActivity()!!.window.attributes = lp1
            }
            // Centered over the activity's decor view with no offset.
            window.showAtLocation(getActivity()!!.window.decorView, Gravity.CENTER, 0, 0)
        }

    }


    /**
     * Dismissing here also fires the popup's dismiss listener, which restores the window.
     */
    inner class NoRecordCloseListener(private val popupWindow: PopupWindow) : View.OnClickListener {

        override fun onClick(v: View) {
            popupWindow.dismiss()
        }

    }

    /**
     * Needs a usable SD card with at least 10485760 bytes (10 MiB) free. Otherwise it shows a
     * toast and never reaches the controller. The result comes back as onCaptureSuccess or
     * onCaptureFailed.
     */
    override fun onCapture() {
        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtils.show(getActivity(), R.string.playback_component_SDCard_disable_use, Toast.LENGTH_LONG)
            return
        }

        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
            ToastUtils.show(getActivity(), R.string.playback_component_capture_fail_for_memory, Toast.LENGTH_LONG)
            return
        }


        mPlaybackController.capture()
    }

    /**
     * Same storage guards as capture, with a record-specific message. Success arrives as
     * onStartRecordSuccess, which starts the timer and shows the indicator.
     */
    override fun onStartRecord() {
        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtils.show(getActivity(), R.string.playback_component_SDCard_disable_use, Toast.LENGTH_LONG)
            return
        }

        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
            ToastUtils.show(getActivity(), R.string.playback_component_record_fail_for_memory, Toast.LENGTH_LONG)
            return
        }

        mPlaybackController.startRecord()
    }

    override fun onStopRecord() {
        // Without a visible indicator this does nothing, so stop paths can call it whether or not
        // a recording is running.
        if (recordTimeLayout.visibility == View.VISIBLE) {
            mPlaybackController.stopRecord()
        }
    }

    override fun onShowSnackbarListener(selectFile: CloudFile, frc: Int) {
        // The snackbar's request becomes a cloud-space check, which may show the space-full
        // notification.
        showCloudSpaceNotification(selectFile, frc)
    }

    override fun setFecViewShow(show: Boolean) {
        landScapeViewHolder?.setFecViewShow(show)
        mVHListener?.setFecViewShow(show)
    }

    override fun onScrollUp() {
        // Raises the view only if a raise distance exists, it is not already raised, and the
        // playback listener reports playback on.
        if (mViewUpDistance > 0 && !mIsViewUp && mPlaybackListener?.isPlaybackOn() == true) {
            viewUpWithAnimation()
        }
    }

    private fun viewResume() {
        mIsViewUp = false
        // Restores the stored height. The layout params are changed in place without being
        // reassigned.
        mRootView.layoutParams.height = mViewHolder
        portraitViewHolder?.onDrapUp(false)
        if (liveplay_button.visibility == View.INVISIBLE) {
            liveplay_button.visibility = View.VISIBLE
        }
    }

    private fun viewUp() {
        mIsViewUp = true
        // A 16:9 height from the current width: width 1080 gives 607.
        val upHeight = (mRootView.width * 9.0f / 16.0f).toInt()
        mRootView.layoutParams.height = upHeight
        portraitViewHolder?.onDrapUp(true)
        if (liveplay_button.visibility == View.VISIBLE) {
            liveplay_button.visibility = View.INVISIBLE
        }
    }

    private fun viewUpWithAnimation() {
        // Set before the size check, so the flag is true even when no animation runs.
        mIsViewUp = true
        val upHeight = (mRootView.width * 9.0f / 16.0f).toInt()
        // Already at the target height: no animation, and the holder and button callbacks are
        // skipped.
        if (mRootView.height == upHeight) {
            return
        }
        val animator = ValueAnimator.ofInt(mRootView.height, upHeight)
        // Over 300 ms, each frame writes the height and reassigns the params so the root is laid
        // out again.
        animator.setDuration(300).addUpdateListener {
            val layoutParams = mRootView.layoutParams
            layoutParams.height = it.animatedValue as Int
            mRootView.layoutParams = layoutParams
        }
        animator.addListener(object : Animator.AnimatorListener {
            // The portrait holder learns of the raise and the live button hides only once the
            // animation has finished.
            override fun onAnimationEnd(animation: Animator) {
                portraitViewHolder?.onDrapUp(true)
                if (liveplay_button.visibility == View.VISIBLE) {
                    liveplay_button.visibility = View.INVISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    override fun onDebugSnackbarPlayCountListener(frc: Int) {
        // Appends to whatever debug text is already shown.
        playback_debuginfo_tv.text = playback_debuginfo_tv.text.toString() + " \n play times " + frc
    }

    private fun showDebugInfo(show: Boolean) {
        if (show) {
            // Shows the controller's play info text. Called with true only on success when logging
            // is on.
            playback_debuginfo_tv.text = mPlaybackController.getPlayInfo()
            playback_debuginfo_tv.visibility = View.VISIBLE
        } else {
            playback_debuginfo_tv.visibility = View.GONE
        }
    }

    fun updateScaleInfo(scale: Float) {
        // Zoom of 1 or less hides the label. Otherwise one decimal is always shown: 1.5 gives
        // "1.5X" and 2 gives "2.0X".
        if (scale <= 1.0) {
            scaleTv.visibility = View.GONE
        } else {
            val df = DecimalFormat("##0.0")
            val text = df.format(scale.toDouble()) + "X"
            scaleTv.text = text
            scaleTv.visibility = View.VISIBLE
        }
    }

    private fun clearSnackbar() {
        mSnackBarHelper?.clearSnackbar()
    }

    fun updateOsdTime() {
        // Returns unless the controller is PLAYING, so pause, load and stop states keep the last
        // shown time.
        if (mPlaybackController.playbackStatus != YsPlaybackStatus.PLAYING) {
            return
        }
        // A null calendar leaves mPlayTime and all listeners unchanged.
        val calendar =  mPlaybackController.getOSDTime()
        if (calendar != null) {
            mPlayTime = calendar.timeInMillis
            mVHListener?.onUpdateOsdTime(mPlayTime, mPlaybackType)
            mReactPlaybackListener?.onOsdTime(mPlayTime.toString())
            playbackStaticInfo.osdTime = mPlayTime
            if (mPlaybackType == PlaybackType.CLOUD_PLAYBACK) {
                // During cloud playback, the static info's video type follows the file that holds
                // the current time.
                val cloudFile = playbackRecordData.timeInCloudFile(mPlaybackType, mPlayTime)

                if (cloudFile != null) {
                    playbackStaticInfo.videoType = cloudFile.videoType
                }
            }

            // 当前播放进度所属的的文件信息
            if (supportFilter && mPlaybackType == PlaybackType.CLOUD_PLAYBACK && playbackStaticInfo.playbackSpeed == PlaybackSpeedEnum.PLAY_RATE_0 && mVideoType == CloudFilterEnum.CLOUD_ALL_VIDEOS) {
                // The snackbar runs only for cloud playback at normal speed with the all-videos
                // filter and filtering enabled; any other combination clears it.
                val selectCloudFile = playbackRecordData.getCurCloudFile()
                if (selectCloudFile != null) {
                    updateSnackbar(selectCloudFile, mPlayTime)
                }
            } else {
                clearSnackbar()
            }
        }

    }

    fun updateRecordTime() {
        // Elapsed whole seconds since the recording started. Hours are dropped at 0, padded to two
        // digits from 1 to 99 and left unpadded above 99. For example 125 s gives "02:05", 3725 s
        // gives "01:02:05" and 360000 s gives "100:00:00".
        val recordSeconds = (System.currentTimeMillis() - mRecordStartTime) / 1000
        val hours = recordSeconds / 3600
        val hourText = if (hours > 99) {
            String.format("%d", hours)
        } else if (hours > 0) {
            String.format("%02d", hours)
        } else {
            ""
        }
        val minuteText = String.format("%02d", recordSeconds / 60 % 60)
        val secondText = String.format("%02d", recordSeconds % 60)
        recordTimeText.text = (if (hourText.isEmpty()) "" else "$hourText:") + minuteText + ":" + secondText
    }

    private fun updateSnackbar(selectFile: CloudFile, playTime: Long) {
        // Does nothing until getSpaceInfoSuccess has created the helper.
        mSnackBarHelper?.updateSnackbar(selectFile, playTime)
    }

    /**
     * Delivered on the main thread by EventBus and closes the cloud-space view, if a loader
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(closeNetdiscCollectionSucessModalEvent: CloseNetdiscCollectionSucessModalEvent) {
        LogUtil.d(TAG, "onEventMainThread CloseNetdiscCollectionSucessModalEvent")
        mCloudSpaceLoader?.closeCloudSpaceView()
    }

    /**
     * Stops playback, then shows the no-record tips over a blurred background. The "why" button is
     * visible only when a time was supplied; otherwise it is INVISIBLE and keeps its space. The
     * overlay stays without auto-hide, and the type is saved for later restarts.
     */
    override fun onNoRecord(time: Long?, playbackType: PlaybackType) {
        stopPlayback()
        if (time != null) {
            playback_view_tips_layout.visibility = View.VISIBLE
            playback_view_norecord_why.visibility = View.VISIBLE
        } else {
            playback_view_tips_layout.visibility = View.VISIBLE
            playback_view_norecord_why.visibility = View.INVISIBLE
        }
        playback_view_gaussian_bg.visibility = View.VISIBLE
        playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackTips
        showCtrlView(false)
        mPlaybackType = playbackType
        playbackStaticInfo.playbackType = playbackType
        mReactPlaybackListener?.onNoRecordCallback()

    }

    /**
     * Converts the last record's stop time to a Calendar and takes the normal finish path.
     */
    override fun onRecordFinish(lastRecordStopTime: Long, playbackType: PlaybackType) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = lastRecordStopTime
        onFinish(cal)
    }

    override fun onGetPlayType(): PlaybackType {
        return mPlaybackType
    }

    override fun onStopPlayback() {
        stopPlayback()
    }
    /**
     * Stops first, so the old session's recording, notification and snackbar are cleared before
     * the new start.
     */
    override fun onStartPlayback(startTime: Long, stopTime: Long, playbackType: PlaybackType, videoType: CloudFilterEnum){
        stopPlayback()
        startPlayback(startTime, stopTime, playbackType, videoType)
    }

    /**
     * Logs a stat event chosen by placement mode (3 or 1) and correction mode (-1, 0, 1 or 2), and
     * logs nothing for other pairs. It then resets both zoom paths to 1, applies the two modes and
     * starts correction playback. Mode -1 is the only mode under which drag-seek runs (see
     * onDrag).
     */
    override fun changeFecMode(fecPlaceMode: Int, fecMode: Int) {
        //设置安装方式事件打点
        if (fecPlaceMode == 3) {
            if (fecMode == 1) {
                HikStat.onEvent(18269)
            } else if (fecMode == 2) {
                HikStat.onEvent(18270)
            } else if (fecMode == 0) {
                HikStat.onEvent(18271)
            } else if (fecMode == -1) {
                HikStat.onEvent(18268)
            }
        } else if (fecPlaceMode == 1) {
            if (fecMode == 1) {
                HikStat.onEvent(18273)
            } else if (fecMode == 2) {
                HikStat.onEvent(18274)
            } else if (fecMode == 0) {
                HikStat.onEvent(18287)
            } else if (fecMode == -1) {
                HikStat.onEvent(18272)
            }
        }

        // Resets both scale paths before the mode switch, so the new mode starts unzoomed.
        mPlaybackController.fecTouchScale(0, 1.0f)
        mPlaybackController.setPlayScale(1.0f, null, null)
        mPlaybackController.fecPlaceMode = fecPlaceMode
        mPlaybackController.fecCorrectMode = fecMode
        mPlaybackController.startFecPlay()
        updateRadio()
        checkOrientationEnable()

        updateScaleInfo(1.0f)

        playbackHolder.resumeScaleRect()

        playbackHolder.resumeScaleRect()

        // Mirrors the new mode to the landscape holder and the listener after the controller has
        // switched.
        landScapeViewHolder?.setFecMode(fecMode)
        mVHListener?.setFecMode(fecMode)

    }

    override fun showSaveAlbumSuccess() {
        // Album save result, reported by the presenter after onRecordFileAvaliable.
        mReactPlaybackListener?.onRecordToAlbumSuccess()
    }

    override fun showSaveAlbumFailed() {
        mReactPlaybackListener?.onRecordToAlbumFailed()
    }

    /**
     * Stops the timer loop, hides the indicator (which ends the recording state for onStopRecord)
     * and resets the label.
     */
    fun onRecordStop() {
        mHandler.removeMessages(UPDATE_RECORD_TIME)
        recordTimeLayout.visibility = View.INVISIBLE
        recordTimeText.text = "00:00"
    }


    override fun showFecSelectView() {
        mVHListener?.showFecSelectView()
    }

    /**
     * Showing the indicator is what marks recording as active for the toggle and onStopRecord.
     */
    fun onRecordSuccess() {
        recordTimeLayout.visibility = View.VISIBLE
    }

    override fun searchRecordFail(onClickListener: View.OnClickListener?) {
        // Shows the failed state with a fixed code. The listener is the retry action and may be
        // null, as it is from onSearchFileFail.
        playbackHolder.displayPlayFailed(240001, onClickListener)
    }
    override fun cancelSnackbar() {
        // Removes the cloud-space notification; the snackbar helper itself is left in place.
        dismissCloudSpaceNotification()
    }
    override fun dismissWaitingDialog() {
    }

    override fun displayCollectVideoSuccess() {
    }

    override fun displayCollectVideoFailed(e: VideoGoNetSDKException) {
    }
    override fun showAntInfo() {
        // The tip hides itself after 3000 ms through the handler, whatever happens in between.
        mAntTipsLayout.visibility = View.VISIBLE
        mAntTipsSettingBtn.setOnClickListener {
            intoAntSettingPage()
        }
        mHandler.postDelayed(Runnable {
            mAntTipsLayout.visibility = View.GONE
        }, 3000)
        LogUtil.d(TAG, "checkShowAntInfo. enableShuntAuth " + playDataInfo.getPlayDeviceSerial() + " " + playDataInfo.getPlayChannelNo())
        presenter.antInfoSetting()
    }

    /**
     * Opens the React page with the device serial and channel. A JSON failure is only printed, and
     * no page opens.
     */
    private fun intoAntSettingPage() {
        try {
            val jb = JSONObject()
            jb.put("biz", "DeviceSetting")
            jb.put("entry", "SmartSplitFlow")
            jb.put("subSerial", playDataInfo.getPlayDeviceSerial())
            jb.put("channelNo", playDataInfo.getPlayChannelNo())
            RNActivityUtils.startReactNaive(getActivity(), jb)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun startSearchRecord() {
        // Resets loading to 0 and removes the blur and tips left by an earlier no-record state.
        playbackHolder.updateLoadingProgress(0)
        playback_view_gaussian_bg.visibility = View.GONE
        playback_view_tips_layout.visibility = View.GONE
    }

    override fun showWaitingDialog(title: String) {
    }


    override fun searchRecordSuccess() {
    }

    override fun showQualitySelectView() {
        showQualityDialog()
    }

    // The picked quality restarts the playback from the current time on that stream.
    private fun showQualityDialog() {
        // The dialog layout follows the current orientation.
        val isLand = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        mQualityDialog = YsPlaybackQualityDialog(context, mStreamType, PlaybackQualityEnum.values(), isLand)
        mQualityDialog!!.setQualityDialogListener(object : YsPlaybackQualityDialog.OnQualityDialogListener {
            override fun onItemClick(quality: PlaybackQualityEnum) {
                // Stored before the restart so that startPlayback passes the new quality to the
                // presenter.
                mStreamType = quality
                mVHListener?.setQualityButton(quality)
                stopPlayback()
                startPlayback(mPlayTime, mStopTime, mPlaybackType, mVideoType)
            }

            override fun onDialogDismiss() {
                // Cleared so hideLandDialog does not dismiss a dialog that has already closed.
                mQualityDialog = null
            }
        })
        mQualityDialog!!.show()
    }

    /**
     * Keeps the root width and sets the height from the ratio [w, h], for example width 1080 at
     * 16:9 gives 607. If that is above maxHeight, the height is capped and the width shrinks:
     * maxHeight 500 at 16:9 gives 888 x 500.
     */
    fun changeViewSize() {
        val showView = mRootView
        if (showView == null) {
            return
        }

        val playViewRatio = playDataInfo.getPlayViewRatio()
        val params = showView.layoutParams
        val newHeight = (1.0 * params.width * playViewRatio[1] / playViewRatio[0]).toInt()
        if (newHeight > playbackHolder.maxHeight) {
            params.width = (1.0 * playbackHolder.maxHeight * playViewRatio[0] / playViewRatio[1]).toInt()
            params.height = playbackHolder.maxHeight
        } else {
            params.height = newHeight
        }
        showView.layoutParams = params
        playbackHolder.updateLayout(params.width, params.height, playViewRatio)

    }

    fun setPlaybackViewVHCallback(mPlaybackViewVHCallback: YsPlaybackViewVHCallback?) {

        this.mVHListener = mPlaybackViewVHCallback
    }

    /**
     * Stored flag only; nothing shown here reads it.
     */
    fun updateLivePlayBtnNeeded(update: Boolean) {
        needLivePlayBtn = update
    }

    fun updateSupportFilter(support: Boolean) {
        // false stops the snackbar updates in updateOsdTime.
        supportFilter = support
    }

    private var mPlaybackListener : YsPlaybackCallback? = null
    fun setPlaybackListener(playbackListener: YsPlaybackCallback) {
        mPlaybackListener = playbackListener
    }

    /**
     * Fits the [w, h] ratio inside the window. A 1920x1080 window at 4:3 first gives height 1440,
     * which is too tall, so the result becomes 1440x1080. At 16:9 it gives 1920x1080.
     */
    fun sizeChange(windowWidth: Int, windowHeight : Int){
        val playViewRatio = playDataInfo.getPlayViewRatio()

        val params = mRootView.layoutParams
        val newHeight = (windowWidth.toFloat() * playViewRatio[1] / playViewRatio[0]).toInt()
        if (newHeight > windowHeight) {
            params.width = (windowHeight.toFloat() * playViewRatio[0] / playViewRatio[1]).toInt()
            params.height = windowHeight
        } else {
            params.width = windowWidth
            params.height = newHeight
        }
        mRootView.layoutParams = params
        playbackHolder.updateLayout(params.width, params.height, playViewRatio)
    }

    /**
     * Stops through the old presenter, swaps the data, then rebuilds the controller and presenter
     * in the same order as init. Listeners, handler and view state are kept. The notification and
     * snackbar helper are dropped, so snackbars wait for a new getSpaceInfoSuccess.
     */
    fun updateInfo(playDataInfo: IPlayDataInfo, superPlayDataInfo: IPlayDataInfo?, playbackRecordData: YsPlaybackRecordData) {
        presenter.stopPlayback()

        this.playDataInfo = playDataInfo
        this.superPlayDataInfo = superPlayDataInfo
        this.playbackRecordData = playbackRecordData

        // 构建回放服务
        mPlaybackController = YsPlaybackController(
            context.applicationContext as Application,
            PlaybackCallbackImpl()
        )
        mPlaybackController.initPlayback(playbackHolder, playDataInfo, superPlayDataInfo)
        mPlaybackController.setRemoteFileSearch(playbackRecordData.getRemoteFileSearch())

        //构建Presenter
        presenter = YsPlaybackViewPresenter(this, playDataInfo, superPlayDataInfo, mPlaybackController)

        mCloudSpaceNotification?.dismiss()
        mCloudSpaceNotification = null
        mSnackBarHelper = null

    }

    private var mCloudSpaceNotification: CloudSpaceNotification? = null

    /**
     * Safe to call repeatedly, since it does nothing when no notification is shown.
     */
    internal fun dismissCloudSpaceNotification() {
        if (mCloudSpaceNotification != null) {
            mCloudSpaceNotification!!.dismiss()
            mCloudSpaceNotification = null
        }
    }

    /**
     * Loads cloud space info and shows the space-full notification only when spaceFullState equals
     * 1 and an Activity exists; otherwise it dismisses any notification. The listener is
     * registered again on every call, before loading.
     */
    internal fun showCloudSpaceNotification(selectFile: CloudFile, frc: Int) {
        if (mCloudSpaceLoader == null)
            // Without an Activity the whole method returns here, and the loader stays null.
            mCloudSpaceLoader = CloudSpaceLoader(getActivity() ?: return, playDataInfo)

        mCloudSpaceLoader!!.registerCloudSpaceLoadListener(object : CloudSpaceLoader.CloudSpaceLoadListener {
            override fun onLoadSuccess(cloudSpaceInfo: CloudSpaceInfo?) {
                // The loader must deliver a non-null info, since it is dereferenced with !!.
                if (cloudSpaceInfo!!.spaceFullState == 1 && getActivity() != null) {
                    mCloudSpaceNotification = CloudSpaceNotification(
                        getActivity()!!,
                        cloudSpaceInfo,
                        playback_main_layout
                    )
                    mCloudSpaceNotification!!.showNotification()
                } else {
                    dismissCloudSpaceNotification()
                }
            }

            override fun onDismiss() {
            }
        })
        mCloudSpaceLoader!!.loadCloudSpaceInfo()
    }

    override fun getSpaceInfoSuccess(cloudSpaceInfo: CloudSpaceInfo) {
        // Needs free space and a future expiry. Total 100 with 100 used gives 0, so no helper is
        // created and an earlier helper stays as it was.
        if (cloudSpaceInfo.spaceTotalSize - cloudSpaceInfo.usedSize > 0L && cloudSpaceInfo.expiredTime > System.currentTimeMillis()) {
            mSnackBarHelper = SnackBarHelper(CloudShareConfig.repeatPlay, CloudShareConfig.continuousPlay, this)
        }
    }

    /**
     * Reads the controller's player state directly.
     */
    fun getPlayStatus(): PlayState = mPlaybackController.playStatus

    /**
     * Non-null while the dialog is open, which blocks a second prompt. Cleared both on entry and
     * on dismiss.
     */
    private var mPasswordDialog: EZPasswordUtils? = null

    /**
     * Cloud playback takes the checksum from the first checksum file or, failing that, from the
     * next cloud file. Other types use the device's encrypt password. A missing value gives an
     * empty checksum. The update option appears in cloud mode only when the device has no stored
     * password, and always in other modes.
     */
    private fun showPasswordDialog() {
        if (mPasswordDialog == null) {
            var pwdCheckSum = ""
            if (mPlaybackType == PlaybackType.CLOUD_PLAYBACK) {
                val cloudFile: CloudFile? = playbackRecordData.mCheckSumFirstFile
                if (cloudFile != null && cloudFile.checksum != null) {
                    pwdCheckSum = cloudFile.checksum
                } else {
                    // Searches from 1 s after the current time. With mPlayTime at 10:00:00 and the
                    // next file at 10:05:00, mPlayTime moves to 10:05:00, so the restart begins in
                    // the encrypted file.
                    val cloudFile = playbackRecordData.getNextCloudFile(PlaybackType.CLOUD_PLAYBACK, mPlayTime + 1000)
                    pwdCheckSum = cloudFile?.checksum ?: ""
                    mPlayTime = cloudFile?.startTime ?: mPlayTime
                }
            } else {
                pwdCheckSum = playDataInfo.deviceInfoEx?.encryptPwd ?:""
            }
            val showUpdate = if (mPlaybackType == PlaybackType.CLOUD_PLAYBACK) TextUtils.isEmpty(playDataInfo.deviceInfoEx?.password) else true
            mPasswordDialog = EZPasswordUtils(context, playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo(), pwdCheckSum, showUpdate, object : EZPasswordUtils.EZPasswordUtilsListener {
                override fun onGetPassword(password: String, flag: Int) {
                    // Cloud playback starts a fresh session at mPlayTime; other types let the
                    // controller restart its own session.
                    mPlaybackController.setPassword(password)

                    if (mPlaybackType == PlaybackType.CLOUD_PLAYBACK) {
                        onStartPlayback(mPlayTime, mStopTime, mPlaybackType)
                    } else {
                        mPlaybackController.restartPlayback()
                    }

                    mPasswordDialog = null
                    checkOrientationEnable()
                }

                override fun onDismiss() {
                    mPasswordDialog = null

                    checkOrientationEnable()

                    // Closing without a password asks the React side to refresh through EventBus.
                    EventBus.getDefault().post(ReactBusInvalidateEvent())
                }
            })
            mPasswordDialog!!.showPasswordDialog()
        }
    }





    /**
     * The controller's event sink. Each override calls super, then updates this holder, the
     * landscape holder, the view callback and the React listener as needed. It covers the loading
     * progress, success, pause and resume, stop, failure and finish, recording, capture and
     * password events.
     */
    inner class PlaybackCallbackImpl : PlaybackCallback() {

        override fun onRecordStop(){
            super.onRecordStop()
            LogUtil.d(TAG, "onRecordStop")
            // Recording end resets the indicator and timer and is passed to every listener.
            this@YsPlaybackViewHolder.onRecordStop()
            landScapeViewHolder?.onRecordStop()
            mVHListener?.onRecordStop()
            mReactPlaybackListener?.onRecordStop()
        }

        override fun onCaptureFailed(){
            super.onCaptureFailed()
            LogUtil.d(TAG, "onCaptureFailed")
            mReactPlaybackListener?.onCaptureFailed()
        }

        override fun onCaptureSuccess(filePath: String?){
            super.onCaptureSuccess(filePath)
            LogUtil.d(TAG, "onCaptureSuccess:" + filePath)
            mVHListener?.onCaptureSuccess(filePath)
            showCaptureAnim()

            mReactPlaybackListener?.onCaptureSuccess()
        }

        override fun onStartRecordFailed(errorCode: Int){
            super.onStartRecordFailed(errorCode)
            LogUtil.d(TAG, "onStartRecordFailed:" + errorCode)

            // Error code 400050 leaves the indicator and listeners untouched; every other code
            // resets the record UI and reports the failure.
            if (errorCode != 400050) {
                this@YsPlaybackViewHolder.onRecordStop()
                landScapeViewHolder?.onRecordStop()
                mReactPlaybackListener?.onStartRecordFailed()
            }

        }

        override fun onRecordFileAvaliable(recordFile: String?){
            super.onRecordFileAvaliable(recordFile)
            // Needs both a path and an Activity. The album result returns through
            // showSaveAlbumSuccess and showSaveAlbumFailed.
            if (recordFile != null && getActivity() != null) {
                presenter.saveToSystemAlbum(getActivity()!!,recordFile)
            }
        }

        override fun onStartRecordSuccess(filePath: String?){
            super.onStartRecordSuccess(filePath)
            LogUtil.d(TAG, "onStartRecordSuccess:" + filePath)
            // The start time is the timer base for updateRecordTime. The first tick comes after 1
            // s, and an earlier pending tick is removed first.
            mRecordStartTime = System.currentTimeMillis()
            mHandler.removeMessages(UPDATE_RECORD_TIME)
            mHandler.sendMessageDelayed(mHandler.obtainMessage(UPDATE_RECORD_TIME), 1000)
            this@YsPlaybackViewHolder.onRecordSuccess()
            landScapeViewHolder?.onRecordSuccess()
            mVHListener?.onStartRecordSuccess()
            mReactPlaybackListener?.onStartRecordSuccess()
        }

        override fun onSearchFileFail() {
            super.onSearchFileFail()
            searchRecordFail(null)
        }

        override fun onSearchNoFile() {
            super.onSearchNoFile()
            // An empty search is shown as a cloud no-record with no time, so the "why" button
            // stays invisible.
            onNoRecord(null, PlaybackType.CLOUD_PLAYBACK)
        }

        override fun onPlaybackFinish(osdCalendar: Calendar?) {
            super.onPlaybackFinish(osdCalendar)
            onFinish(osdCalendar)
            mReactPlaybackListener?.onPlaybackFinish()
        }

        override fun onPlaybackStop() {
            super.onPlaybackStop()
            LogUtil.d(TAG, "onPlaybackStop")

            // Ends the OSD loop and the limit timer, since nothing is playing.
            mHandler.removeMessages(UPDATE_OSD)
            playbackHolder.displayPlaybackStop()
            mLimitView?.stopLimitTimer()
            // Finish and failure statuses are kept, so readers still see why playback ended; any
            // other status becomes Stop.
            if (playbackStaticInfo.playbackStatus != PlaybackStatus.PlaybackFinish && playbackStaticInfo.playbackStatus != PlaybackStatus.PlaybackFailed) {
                playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackStop
            }
            this@YsPlaybackViewHolder.onStopRecord()
            showCtrlView(false)
            updateScaleInfo(1.0f)

            hideLandDialog()
            mVHListener?.closeFecSelectView()
            hideDragView()

            mReactPlaybackListener?.onPlaybackStop()
        }

        override fun onPlaybackFailed(errorCode: Int) {
            super.onPlaybackFailed(errorCode)
            LogUtil.d(TAG, "onPlaybackFailed:" + errorCode)
            // Set before stopPlayback so that onPlaybackStop keeps Failed. The retry button
            // restarts the saved window.
            playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackFailed
            stopPlayback()
            playbackHolder.displayPlayFailed(errorCode, View.OnClickListener {
                startPlayback(mPlayTime, mStopTime, mPlaybackType, mVideoType)
            })
            showCtrlView(false)
            hideDragView()
            mReactPlaybackListener?.onPlaybackFailed(errorCode)
        }

        override fun onPlaybackSuccess(mRealRatio: Float){
            super.onPlaybackSuccess(mRealRatio)
            LogUtil.d(TAG, "mRealRatio:" + mRealRatio)

            mHandler.removeMessages(UPDATE_OSD)
            // Starts the OSD loop; the first refresh comes after 333 ms.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(UPDATE_OSD), 333)
            playbackHolder.displayPlaySuccess()
            playback_view_gaussian_bg.visibility = View.GONE

            // Applies a speed that was requested before the stream was ready. For example, after
            // quickPlayback the static info holds PLAY_RATE_4 while the controller starts at
            // normal speed.
            if (playbackStaticInfo.playbackSpeed != mPlaybackController.playbackSpeed) {
                adjustPlaybackSpeed(playbackStaticInfo.playbackSpeed)
            }

            playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackSuccess
            //通过该接口 设置广角回显模式
            mPlaybackController.startFecPlay()
            mLimitView?.startLimitTimer()

            if (Config.LOGGING)
                showDebugInfo(true)
            // Shows the overlay with auto-hide once the picture is up.
            showCtrlView(true)
            mReactPlaybackListener?.onPlaybackSuccess()
        }

        override fun onPauseSuccess(){
            super.onPauseSuccess()
            LogUtil.d(TAG, "onPauseSuccess")
            // Ends the OSD loop so the shown time stays at the paused frame.
            mHandler.removeMessages(UPDATE_OSD)
            playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackPause
            mLimitView?.stopLimitTimer()
            mReactPlaybackListener?.onPlayPause()
        }

        override fun onResumeSuccess(){
            super.onResumeSuccess()
            LogUtil.d(TAG, "onResumeSuccess")
            mHandler.removeMessages(UPDATE_OSD)
            // Restarts the OSD loop after 333 ms, dropping any stale message first.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(UPDATE_OSD), 333)
            playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackSuccess
            mLimitView?.startLimitTimer()

            mReactPlaybackListener?.onPlayResume()
        }

        override fun onPlaybackStart(progress: Int) {
            super.onPlaybackStart(progress)
            LogUtil.d(TAG, "progress:" + progress)
            // Progress is shown while loading, and the blur and tips from earlier states are
            // removed.
            playbackHolder.updateLoadingProgress(progress)
            playback_view_gaussian_bg.visibility = View.GONE
            playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackStart
            playback_view_tips_layout.visibility = View.GONE
            mLimitView?.onStart()

            showDebugInfo(false)

            mReactPlaybackListener?.onPlaybackStart()
        }

        override fun onNoSharePermission() {
            super.onNoSharePermission()
            LogUtil.d(TAG, "onNoSharePermission")
            // Stops through the presenter directly: no cover snapshot, and mRestartPlaying is left
            // unchanged.
            presenter.stopPlayback()
            playbackHolder.displayPlayFailed(400043, null)
            playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackTips
            showCtrlView(false)
        }

        override fun onCloudIFrameChange() {
            CommonUtils.showToast(getActivity(), R.string.media_info_cloud_iframe_change)
        }

        override fun onBackPasswordError() {
            super.onBackPasswordError()
            LogUtil.d(TAG, "onBackPasswordError")
            presenter.stopPlayback()
            playbackHolder.displayPasswordError()
            // The Password status makes the next stopPlayback set mRestartPlaying, so onStart
            // retries after the prompt.
            playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackPassword
            showCtrlView(false)
            showPasswordDialog()
            mReactPlaybackListener?.onNeedPassword()
        }

    }

    /**
     * For cloud playback, when the record data reports a next file and both checksum files exist,
     * playback restarts over the span from the first to the last. Otherwise the session ends:
     * progress may snap to the end, the limit view is released, the speed resets to normal and a
     * finish or empty failure message is shown.
     */
    private fun onFinish(osdCalendar : Calendar?) {
        if (osdCalendar != null) {
            LogUtil.d(TAG, "onPlaybackFinish" + EZDateFormat.format("HH:mm:ss", osdCalendar))
        }
        // 播放完成处理
        updateScaleInfo(1.0f)
        hideDragView()
        if (mPlaybackType == PlaybackType.CLOUD_PLAYBACK && playbackRecordData.checkCloudNext() && playbackRecordData.mCheckSumFirstFile != null &&
            playbackRecordData.mCheckSumLastFile != null) {
            stopPlayback()
            startPlayback(playbackRecordData.mCheckSumFirstFile!!.startTime, playbackRecordData.mCheckSumLastFile!!.stopTime, mPlaybackType, mVideoType)
        } else {
            // 如果播放完成时间在结束前60s之内，进度条置为最后
            if (mPlayTime > mStopTime - 60 * 1000 && mPlayTime < mStopTime) {
                // With the stop time at 12:00:00, a finish at 11:59:30 snaps to 12:00:00; a finish
                // at 11:58:00 stays where it is.
                mPlayTime = mStopTime
                mVHListener?.onUpdateOsdTime(mPlayTime, mPlaybackType)
                mReactPlaybackListener?.onOsdTime(mPlayTime.toString())
                playbackStaticInfo.osdTime = mPlayTime
            }
            stopPlayback()
            mLimitView?.release()
            playbackStaticInfo.playbackSpeed = PlaybackSpeedEnum.PLAY_RATE_0
            playbackStaticInfo.playbackStatus = PlaybackStatus.PlaybackFinish
            showCtrlView(false)
            if (mNoFinishTag) {
                // With mNoFinishTag set, an empty failure message replaces the completion text.
                playbackHolder.displayPlayFailed("", null)
            } else {
                val name = context.getString(R.string.playback_component_play_complete)
                playbackHolder.displayPlayFinish(name, null)
            }
        }
    }

    /**
     * Closes every dialog and clears its reference. Called whenever playback stops.
     */
    private fun hideLandDialog() {
        mFecLandDialog?.dismiss()
        mFecLandDialog = null
        mQualityDialog?.dismiss()
        mQualityDialog = null
        mPlaybackSpeedDialog?.dismiss()
        mPlaybackSpeedDialog = null

    }

    /**
     * 控制 ctrl view显示
     */
    private fun showCtrlView(isAutoHide: Boolean) {
        // Fades in over 300 ms only when the overlay is hidden, so repeated calls do not restart
        // the fade.
        if (ctrlViewHolder.visibility != View.VISIBLE) {
            val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
            alphaAnimation.duration = 300
            ctrlViewHolder.visibility = View.VISIBLE
            ctrlViewHolder.startAnimation(alphaAnimation)
        }
        // Refreshes the time at once so the overlay never shows a stale position.
        updateOsdTime()
        // Any pending hide is cancelled. With isAutoHide a new 5 s hide is queued; without it, the
        // overlay stays until a tap.
        mHandler.removeMessages(HIDE_CTRL_VIEW)
        if (isAutoHide) {
            val msg = Message()
            msg.what = HIDE_CTRL_VIEW
            mHandler.sendMessageDelayed(msg, HIDE_CTRLVIEW_TIME)
        }
    }

    fun hideCtrlView() {
        // Hides at once, without the fade used for showing.
        ctrlViewHolder.visibility = View.GONE
    }

    private fun hideDragView() {
        // Resets all drag state together: the view, the shared flag and mDragTime = 0.
        playback_view_drag_layout.visibility = View.INVISIBLE
        playbackStaticInfo.draging = false
        mDragTime = 0
    }

    /**
     * Connects the portrait holder, the playback view's clicks and the touch gestures to this
     * holder. Call it after portraitViewHolder is set, or that holder is left unconnected.
     */
    fun initView() {
        portraitViewHolder?.setPlaybackViewListener(object : YsPlayCtrlViewHolderBase.PlaybackViewInterface {
            override fun onClick(v: View?) {
                this@YsPlaybackViewHolder.onClick(v)
            }

            override fun onSeekEnd(playTime: Long) {
                // A seek from the portrait holder restarts at the chosen time with the filter
                // reset to all videos.
                startPlayback(playTime, mStopTime, mPlaybackType, CloudFilterEnum.CLOUD_ALL_VIDEOS)
            }

            override fun onClose() {
            }

            override fun onReplay() {

            }

            override fun onSeekProgress(time: Long) {

            }
        })

        playbackHolder.setPlaybackViewListener(object : YsPlaybackView.PlayabckViewListener {
            override fun onClick(v: View?) {
                this@YsPlaybackViewHolder.onClick(v)
            }
        })

        playbackHolder.setCustomTouchListener(object : CustomTouchListener() {

            override fun canDrag(type: Int): Boolean {
                // Drag-seek is allowed only while the controller is PLAYING.
                return mPlaybackController.playbackStatus == YsPlaybackStatus.PLAYING
            }

            override fun onDown(v: View?, event: MotionEvent?) {
                // A null event is sent as (0, 0).
                mPlaybackController.fecTouchDown(event?.x ?: 0f, event?.y ?: 0f)
            }

            /**
             * 拖动时，显示时间
             */
            override fun onDrag(type: Int, offsetX: Float, offsetY: Float) {
                // Only types 1 and 2 seek: type 1 moves back and type 2 moves forward.
                if (type == 1 || type == 2) {
                    // A zoomed picture pans instead of seeking, so any drag display is closed.
                    if (playbackHolder.playScale > 1 || scaleTv.visibility == View.VISIBLE) {
                        if (playback_view_drag_layout.visibility == View.VISIBLE) {
                            hideDragView()
                        }
                        return
                    }

                    // Seeking runs only while correction mode is -1.
                    if (mPlaybackController.fecCorrectMode != -1) {
                        return
                    }
                    // The first step needs an offset of at least 10 to count as a drag, and then
                    // starts from the current play time.
                    if (mDragTime == 0L) {
                        if (offsetX < 10) {
                            return
                        }

                        mDragTime = mPlayTime
                    }

                    // A file containing the drag time must be found for the current type;
                    // otherwise the step is ignored.
                    val cloudFile = playbackRecordData.timeInCloudFile(mPlaybackType, mDragTime) ?: return

                    // The offset is measured against half the view width and scaled by the file's
                    // length. Width 1080 gives a half of 540; an offset of 54 is 0.1, which moves
                    // a 10-minute file by 60 s.
                    val rnOffset = offsetX / (playbackHolder.width / 2)
                    val realOffset = ((cloudFile.stopTime - cloudFile.startTime)*rnOffset).toLong()
                    when (type) {
                        1 -> {
                            mDragTime -= realOffset
                            // Clamped so the drag never leaves the file's start.
                            if (mDragTime < cloudFile.startTime) {
                                mDragTime = cloudFile.startTime
                            }
                            LogUtil.debugLog(
                                TAG, "onDrag drag time " + mDragTime + ", rate " +
                                    1.0f * (mDragTime - cloudFile.startTime) / (cloudFile.stopTime - cloudFile.startTime).toFloat()
                            )
                        }
                        2 -> {
                            mDragTime += realOffset
                            // Clamped so the drag never passes the file's stop.
                            if (mDragTime > cloudFile.stopTime) {
                                mDragTime = cloudFile.stopTime
                            }
                            LogUtil.debugLog(TAG, "onDrag drag time " + mDragTime + ", rate " + 1.0f * (mDragTime - cloudFile.startTime) / (cloudFile.stopTime - cloudFile.startTime).toFloat())
                        }
                    }
                    // Percent position within the file: 3 minutes into a 10-minute file gives 30.
                    val progress = ((mDragTime - cloudFile.startTime) * 100
                         / (cloudFile.stopTime - cloudFile.startTime)).toInt()
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = mDragTime
                    playback_view_drag_time_tv.text = simple.format(cal.timeInMillis)

                    playback_view_drag_progressbar.progress = progress
                    playback_view_drag_layout.visibility = View.VISIBLE
                    playbackStaticInfo.draging = true
                    mReactPlaybackListener?.onLevelMove()
                    // The overlay hides while dragging, so only the drag time and progress are
                    // visible.
                    if (ctrlViewHolder.visibility == View.VISIBLE) {
                        hideCtrlView()
                    }
                }
            }

            override fun onMove(v: View?,event: MotionEvent?) {
                // Forwards moves only for views tagged with a non-negative Int.
                if (v != null && v.tag != null && v.tag != -1 && v.tag as Int >= 0)
                    mPlaybackController.fecTouchMove(v.tag as Int, event?.x ?: 0f, event?.y ?: 0f)
            }

            override fun onSingleClick() {
                singleClickPlayView()
            }

            override fun onEnd(type: Int) {
                // A stat event is logged only for type 2.
                if (type == 2)
                    HikStat.onEvent(19010)
                // A drag that showed its layout ends any recording and restarts at the dragged
                // time.
                if (playback_view_drag_layout.visibility == View.VISIBLE) {
                    onStopRecord()
                    startPlayback(mDragTime, mStopTime, mPlaybackType, mVideoType)
                    hideDragView()
                }
            }

            override fun onDoubleClick(event: MotionEvent?) {

            }

            override fun onZoom(v: View, scale: Float, lastScale: Float) {

                // Correction mode 0 passes the gesture's scale as it is. Other modes pass the step
                // ratio: scale 2.0 after 1.6 gives 1.25, and a last scale of 0 or less gives 1.
                if (v.tag != null && v.tag as Int >= 0) {
                    var mScale = scale
                    if (mPlaybackController.fecCorrectMode == 0)
                        mPlaybackController.fecTouchScale(v.tag as Int, mScale)
                    else {
                        if (lastScale > 0) {
                            mScale = (scale / lastScale)
                        } else
                            mScale = 1f
                        mPlaybackController.fecTouchScale(v.tag as Int, mScale)
                    }
                }
            }

            override fun canZoom(scale: Float): Boolean {
                return true
            }

            override fun onZoom(scale: Float) {

            }

            override fun onZoomChange(scale: Float, oRect: RectF?, curRect: RectF?) {
                // Player zoom applies only when the device supports neither correction type or
                // correction is off (-1). Otherwise the correction zoom in onZoom handles it.
                if (( playDataInfo.supportFecCeilingCorrectType() <= 0 &&
                playDataInfo.supportFecWallCorrectType() <= 0 ) ||
                    mPlaybackController.fecCorrectMode == -1) {

                    //如果是drag的就一直显示时间，不与缩放联动
                    if (playback_view_drag_layout.visibility == View.VISIBLE) {
                        return
                    }
                    //支持快速放大查看
                    var inScale = scale
                    if (scale > 1f && scale < 1.1f)
                        // A scale of 1.05 becomes 1.1; a scale of exactly 1 stays 1.
                        inScale = 1.1f

                    if (playbackHolder.playScale == inScale && inScale > 1) {        //缩放倍数无变化的时候也必须执行一次拉伸动作
                        mPlaybackController.setPlayScale(inScale, oRect, curRect)
                    } else {
                        // The view keeps its scale value only when the controller accepts the new
                        // scale.
                        if (playbackHolder.playScale != inScale && mPlaybackController.setPlayScale(inScale, oRect, curRect)) {
                            playbackHolder.playScale = inScale
                        }
                    }
                    updateScaleInfo(inScale)
                    LogUtil.d(TAG, "onZoomChange. scale " + inScale)
                }

            }
        })
    }

    /**
     * Shows the flash layer and fades it from 1 to 0 over 800 ms, then hides it.
     */
    private fun showCaptureAnim() {
        captureAnim.visibility = View.VISIBLE
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 800

        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                captureAnim.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        captureAnim.startAnimation(alphaAnimation)
    }

    /**
     * Sets the password and restarts the controller's session for any playback type, unlike the
     * dialog path, which starts a new session for cloud playback.
     */
    fun setPassword(password: String){
        mPlaybackController.setPassword(password)
        mPlaybackController.restartPlayback()
    }

    fun getViewUpDistance() : Int{
        return mViewUpDistance
    }

    private var mReactPlaybackListener: ReactPlaybackCallback? = null
    /**
     * Every React callback in this holder is null-safe, so nothing is sent until this is set.
     */
    fun setReactPlaybackListener(reactPlaybackListener: ReactPlaybackCallback) {
        mReactPlaybackListener = reactPlaybackListener
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun setSoundOpen(value: Boolean){
        // Passed straight to the controller's sound switch.
        mPlaybackController.isSoundOpen = value
    }
}

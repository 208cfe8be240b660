/*
 * A React Native view that plays live video for one device channel and passes messages between JS
 * and a player presenter. Commands from JS go to the itemPresenter that setDataSource builds. The
 * presenter reports back through the callback methods here, which turn each report into a named
 * event sent with this view's id. The expected order is initData, which asks for storage
 * permission, then setDataSource, then sendUpdateComplete, and later release, which ends the
 * layout loop. A once-a-second alarm countdown keyed to GlobalVariable.LIVE_ALARM_TIME runs on the
 * main handler, and EventBus events restart or refresh playback while the view is attached.
 */
package com.videogo.play.component.rn

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.oblatix.ezvizlog.OblatixLog
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.videogo.eventbus.DeviceDecryptEvent
import com.videogo.eventbus.NetworkChangeEvent
import com.videogo.log.control.AppActionEvent
import com.videogo.permission.PermissionHelper
import com.videogo.permission.PermissionWrapper
import com.videogo.play.component.R
import com.videogo.play.component.R2
import com.videogo.play.component.base.ext.rxAsync
import com.videogo.play.component.base.ext.showToast
import com.videogo.play.component.base.item.OperationStatus
import com.videogo.play.component.base.item.OperationType
import com.videogo.play.component.base.item.PlayStatus
import com.videogo.play.component.base.item.PlayerItemContract
import com.videogo.util.AudioPlayUtil
import com.videogo.util.CommonUtils
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalInfo
import com.videogo.util.Utils
import com.videogo.widget.EZPasswordUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Plays three roles at once: the React lifecycle listener registered in init, the target of JS
 * commands, and the presenter's callback object (setDataSource passes `this`), so presenter
 * results arrive in the methods below.
 */
open class ReactLivePlayView(mContext: ThemedReactContext, attrs: AttributeSet?) :
    FrameLayout(mContext, attrs), LifecycleEventListener, ReactLiveOperationPresenter, ReactPlayerOperationCallBack {

    /**
     * ButterKnife fills these lateinit views in init, after the layout is inflated; reading one
     * before ButterKnife.bind throws UninitializedPropertyAccessException. alarmTv shows the
     * remaining alarm seconds and acts as the tap target that stops the alarm.
     */
    @BindView(R2.id.alarm_tv)
    lateinit var alarmTv: TextView

    @BindView(R2.id.capture_anim)
    lateinit var captureAnim: View

    @BindView(R2.id.capture_content)
    lateinit var captureContent: ImageView

    @BindView(R2.id.capture_layout)
    lateinit var captureLayout: FrameLayout

    @BindView(R2.id.capture_watermark)
    lateinit var captureWatermark: ImageView

    /**
     * Bound to the record_ly id; operationClick matches the same id to stop recording when it is
     * tapped.
     */
    @BindView(R2.id.record_ly)
    lateinit var recordTv: TextView

    /**
     * Bound to talking_tv; a tap on it is routed through operationClick to stopTalk.
     */
    @BindView(R2.id.talking_tv)
    lateinit var talkingTv: ImageButton

    /**
     * Each constant's mName is the event name passed to receiveEvent through toString, so JS must
     * listen under exactly these strings; renaming one changes the event JS receives.
     */
    enum class Events(val mName: String) {
        EVENT_PLAY_INIT("onVideoPlayInit"),
        EVENT_START_PLAY("onVideoStartPlay"),
        EVENT_PLAYING("onVideoPlaying"),
        EVENT_PLAY_FAIL("onVideoPlayFail"),
        EVENT_VIDEO_RECONNECT("onVideoReconnect"),
        EVENT_VIDEO_ENCRYPT("onVideoisEncrypt"),
        EVENT_STOP_PLAY("onVideoStopPlay"),
        EVENT_START_RECORD("onStartRecord"),
        EVENT_STOP_RECORD("onStopRecord"),
        EVENT_FAILED_RECORD("onFailedRecord"),
        EVENT_STOP_INTERCOM("onStopIntercom"),
        EVENT_START_INTERCOMING("onStartIntercom"),//正在开启对讲
        EVENT_INTERCOMING("onIntercoming"),
        EVENT_INTERCOMING_SUCCESS("onIntercomingSuccess"),//对讲成功
        EVENT_INTERCOMING_FAILED("onIntercomingFailed"),//对讲失败
        EVENT_START_CAPTURE("onStartCapture"),//开启截图
        EVENT_TALK_STATUS_CHANGED("onTalkStatusChanged"),//开启关闭对讲
        EVENT_VIDEO_LEVEL_SET_SUCCESS("onVideoLevelSetSuccess"),//分辨率设置成功
        EVENT_VIDEO_LEVEL_SET_FAIL("onVideoLevelSetFail"),//分辨率设置失败
        EVENT_CLICK_HELP("onClickHelp"),
        EVENT_OPEN_OFFLINE_NOTIFY("onOpenOfflineNotify"),
        EVENT_CLICK_WAKE_UP("onClickWakeUp"),
        EVENT_CLICK_ALBUM("onClickAlbum"),
        EVENT_WILL_PUSH_VC("onWillPushVC"),
        EVENT_CLICK_PASSWORD_ALERT("onClickPasswordAlert"),
        EVENT_ON_TOP_CLICK("onTapClick"),
        EVENT_ON_START_ALARMING("onStartAlarming"),
        EVENT_ON_STOP_ALARMING("onStopAlarming"),
        EVENT_ON_QUERY_ALARMING("onQueryAlarming"),
        EVENT_ON_UPDATE_PLAYDID("onUpdatePlayInfoDid"),
        /**
         * Sent by startAudioPermission with an empty map.
         */
        EVENT_START_AUDIO_PERMISSION("startAudioPermission");

        override fun toString(): String {
            return mName
        }
    }

    /**
     * Set in init from the React context; every event here goes through receiveEvent(id, name,
     * map), where id is this view's own id.
     */
    private val mEventEmitter: RCTEventEmitter
    private val viewHolder: ReactItemViewHolder
    /**
     * Main-looper handler that runs the alarm countdown; alarmRunnable is posted and removed only
     * through it.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Captured once at construction and may be null when the context has no current activity;
     * fullScreen and the password dialog both depend on it.
     */
    private val mActivity: Activity? = mContext.currentActivity
    /**
     * Null until setDataSource runs, so every command forwarded with ?. is a silent no-op before
     * then; setDataSource replaces it, releasing the old one first.
     */
    private var itemPresenter: ReactPlayerItemContract.Presenter? = null
    private val itemViewController: ReactPlayerItemContract.View<ReactPlayerItemContract.Presenter>
    private var dataHolder: ReactPlayerItemDataHolder? = null

    private var recordDisposable: Disposable? = null
    private var captureDisposable: Disposable? = null
    private var captureAnimation: AlphaAnimation? = null
    /**
     * A single shared Runnable instance, so removeCallbacks(alarmRunnable) can cancel whatever
     * countdown tick is pending before a new one is posted.
     */
    private val alarmRunnable = Runnable { alarmLimit() }
    /**
     * Keeps the per-frame layout loop started in init alive; release sets it false and the loop
     * stops at its next frame.
     */
    private var valid = true
    private var captureIntercept = true

    init {
        // Inflation has to come before the view holder and ButterKnife.bind, because both look up
        // child views of this layout.
        LayoutInflater.from(mContext).inflate(R.layout.play_component_react_live_play_layout, this, true)
        this.viewHolder = ReactPlayerItemViewHolder(this)
        ButterKnife.bind(this)
        // Falls back to the view's own context when no activity is available. The cast on the next
        // line needs the controller to implement ReactItemListener, or it throws
        // ClassCastException.
        itemViewController = ReactPlayerItemViewController(mActivity ?: context, viewHolder)
        viewHolder.setPlayerItemViewListener(itemViewController as ReactItemListener)
        mEventEmitter = mContext.getJSModule(RCTEventEmitter::class.java)
        // Makes onHostPause and the other host callbacks reach this view; release removes the
        // listener again.
        mContext.addLifecycleEventListener(this)

        // Each frame this forces a layout pass and a global-layout dispatch, then posts itself
        // again while valid is true. The loop therefore runs every frame for as long as the view
        // exists and only ends after release.
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                requestLayout()
                viewTreeObserver.dispatchOnGlobalLayout()
                if (valid) {
                    Choreographer.getInstance().postFrameCallback(this)
                }
            }
        })
    }

    /**
     * Clears the alarm state, then tells JS with triggerByTouch. The value is true when the user
     * taps alarmTv (operationClick) and false when the 60-second countdown runs out (alarmLimit).
     */
    private fun onStopAlarming(isByUser: Boolean) {
        closeAlarming()
        val event = Arguments.createMap()
        event.putBoolean("triggerByTouch", isByUser)
        mEventEmitter.receiveEvent(
            id,
            Events.EVENT_ON_STOP_ALARMING.toString(),
            event
        )
    }

    /**
     * Works out whole seconds since the shared alarm start time and shows what is left of 60. For
     * example, a start 12.5 s ago gives 12 and shows "48", and another tick follows 1 s later.
     * Once 60 s have passed, the alarm is stopped. If the timestamp was reset to 0, the elapsed
     * time is huge, so the alarm stops at once.
     */
    private fun alarmLimit() {
        val seconds = (System.currentTimeMillis() - GlobalVariable.LIVE_ALARM_TIME.get()) / 1000
        if (seconds < 60) {
            alarmTv.visibility = VISIBLE
            alarmTv.text = "${60 - seconds}"
            mHandler.postDelayed(alarmRunnable, 1000)
        } else {
            onStopAlarming(false)
        }
    }

    private val hideCapture = Runnable { captureLayout.visibility = GONE }
    
    /**
     * Fades the capture overlay from fully opaque to invisible over 800 ms, then hides it in
     * onAnimationEnd so it stops covering the video.
     */
    private fun showCaptureAnim() {
        captureAnim.visibility = VISIBLE
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 800
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                captureAnim.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        captureAnim.startAnimation(alphaAnimation)
    }

    /**
     * Besides the normal request, posts a manual measure and layout at the current size with
     * EXACTLY specs. Because the frame loop calls requestLayout every frame, one such pass is
     * queued on every frame.
     */
    override fun requestLayout() {
        super.requestLayout()
        post(Runnable {
            measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            layout(left, top, right, bottom)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reports 0 when no data source has been set.
     */
    override fun getStreamFlow(): Long = itemPresenter?.getStreamFlow() ?: 0L

    /**
     * The data source is set only after storage permission is granted, and JS is told right after.
     * If the user cancels or denies, the host activity is finished. Rationale and settings
     * outcomes do nothing, so the data source stays unset.
     */
    override fun initData(deviceSerial: String, channelNo: Int) {
        PermissionWrapper.requestStorage((context as ThemedReactContext).currentActivity,
            object : PermissionHelper.PermissionListener {
                override fun permissionRationale(requestCode: Int) {
                }

                override fun permissionGranted(requestCode: Int) {
                    setDataSource(deviceSerial, channelNo)
                    sendUpdateComplete()
                }

                override fun permissionSetting(requestCode: Int) {
                }

                override fun permissionCancel(requestCode: Int) {
                    (context as ThemedReactContext).currentActivity?.finish()
                }

                override fun permissionDenied(requestCode: Int) {
                    (context as ThemedReactContext).currentActivity?.finish()
                }
            })
    }

    /**
     * Releases any previous presenter before building a new data holder and presenter for the
     * given device and channel, with this view as callback. It then points the view controller at
     * the new presenter and loads the camera cover. Calling it again switches devices without
     * leaving two presenters alive.
     */
    override fun setDataSource(deviceSerial: String, channelNo: Int) {
        itemPresenter?.release()
        dataHolder = ReactPlayerItemDataHolder(deviceSerial, channelNo)
        itemPresenter = ReactPlayerItemPresenter(dataHolder!!, itemViewController, this)
        itemViewController.playerPresenter = itemPresenter
        itemPresenter?.loadCameraCover()
    }

    /** The presenter of the data source set last (null before one is set). */
    fun getItemPresenter(): ReactPlayerItemContract.Presenter? = itemPresenter

    /** Tells JS that the player took its device (after the data source was set). */
    override fun sendUpdateComplete() {
        // Sent with an empty map; JS learns only that the update finished, not the device.
        mEventEmitter.receiveEvent(id, Events.EVENT_ON_UPDATE_PLAYDID.toString(), Arguments.createMap())
    }

    override fun capturePicture() {
        itemPresenter?.capturePicture()
    }

    override fun setCaptureIntercept(enable: Boolean) {
        captureIntercept = enable
    }

    override fun setSoundStatus(open: Boolean, remember: Boolean) {
        itemPresenter?.setSoundStatus(open, remember)
    }

    /**
     * Passed through to the current presenter's data holder; does nothing before setDataSource.
     */
    override fun setOfflineHelpIntercept(enable: Boolean) {
        itemPresenter?.playerDataHolder?.setRnOfflineHelpIntercept(enable)
    }

    override fun setVideoLevel(level: Int) {
        itemPresenter?.setVideoLevel(level, false)
    }

    override fun setTalkStatus(out: Boolean) {
        itemPresenter?.setTalkStatus(out)
    }

    /**
     * The presenter is told first; turning privacy on then also stops playback through stopPlay,
     * which captures a cover before stopping.
     */
    override fun updatePrivateMode(isOpen: Boolean) {
        itemPresenter?.updatePrivacyStatus(isOpen, false)
        if (isOpen) {
            stopPlay()
        }
    }

    override fun startPlay(password: String) {
        itemPresenter?.startPlay(password)
    }

    /**
     * Stops through stopPlayAfterCaptureCover, not a plain stop, so a cover image is taken first;
     * onHostPause uses the same call.
     */
    override fun stopPlay() {
        itemPresenter?.stopPlayAfterCaptureCover()
    }

    override fun startRecord() {
        itemPresenter?.startRecord()
    }

    override fun stopRecord() {
        itemPresenter?.stopRecord()
    }

    override fun startTalk() {
        itemPresenter?.startTalk()
    }

    override fun stopTalk() {
        itemPresenter?.stopTalk()
    }

    override fun openTalkMicrophone() {
        itemPresenter?.openTalkMicrophone()
    }

    override fun closeTalkMicrophone() {
        itemPresenter?.closeTalkMicrophone()
    }

    override fun switchTalkMode(duplex: Boolean) {
        itemPresenter?.switchTalkMode(duplex)
    }

    /**
     * Stamps the shared start time, cancels any pending tick and posts one at once. This keeps a
     * single countdown chain running, with alarmTv showing "60" straight away.
     */
    override fun startAlarming() {
        GlobalVariable.LIVE_ALARM_TIME.set(System.currentTimeMillis())
        mHandler.removeCallbacks(alarmRunnable)
        mHandler.post(alarmRunnable)
    }

    /**
     * Zeroing the shared timestamp makes any later elapsed-time check in alarmLimit or isAlarming
     * come out well over 60 s, so the alarm reads as off.
     */
    override fun closeAlarming() {
        mHandler.removeCallbacks(alarmRunnable)
        GlobalVariable.LIVE_ALARM_TIME.set(0L)
        alarmTv.visibility = GONE
    }

    /**
     * Returns nothing; the answer goes to JS as alarmIsOn in EVENT_ON_QUERY_ALARMING. If the alarm
     * is still within 60 s, the countdown restarts. For example, a start 30 s ago gives isOn true
     * and the display resumes at "30". Otherwise any pending tick is cancelled.
     */
    override fun isAlarming() {
        val isOn = (System.currentTimeMillis() - GlobalVariable.LIVE_ALARM_TIME.get()) / 1000 < 60
        if (isOn) {
            mHandler.removeCallbacks(alarmRunnable)
            mHandler.post(alarmRunnable)
        } else {
            mHandler.removeCallbacks(alarmRunnable)
        }
        val event = Arguments.createMap()
        event.putBoolean("alarmIsOn", isOn)
        mEventEmitter.receiveEvent(
            id,
            Events.EVENT_ON_QUERY_ALARMING.toString(),
            event
        )
    }

    /**
     * Only emits the event with an empty map; no permission is requested here.
     */
    override fun startAudioPermission() {
        val event = Arguments.createMap().apply {
        }
        mEventEmitter.receiveEvent(id, Events.EVENT_START_AUDIO_PERMISSION.toString(), event)
    }

    override fun onHostResume() {

    }

    override fun onHostDestroy() {

    }

    /**
     * Leaving the host screen stops playback after a cover capture; onHostResume is empty, so
     * nothing here starts playback again.
     */
    override fun onHostPause() {
        itemPresenter?.stopPlayAfterCaptureCover()
    }

    override fun onStatusViewItemClick() {
        val event = Arguments.createMap()
        mEventEmitter.receiveEvent(
            id,
            Events.EVENT_ON_TOP_CLICK.toString(),
            event
        )
    }

    /**
     * These presenter callbacks are required by the callback interface and left empty, so reports
     * of these kinds produce no JS event.
     */
    override fun deviceCommandStart(itemPresenter: PlayerItemContract.ItemPresenter, operationType: Int) {

    }

    override fun deviceCommandFinished(
        itemPresenter: PlayerItemContract.ItemPresenter, operationType: Int,
        success: Boolean, status: Boolean, errorCode: Int
    ) {

    }

    /**
     * Maps the player status to one event, each carrying the status string; STATUS_FAIL adds
     * errorCode as a string under "error". Statuses not listed send nothing.
     */
    override fun playStatusChanged(itemPresenter: PlayerItemContract.ItemPresenter, playStatus: PlayStatus, errorCode: Int) {
        val event = Arguments.createMap().apply {
            putString("status", playStatus.toString())
        }
        when (playStatus) {
            PlayStatus.STATUS_START -> mEventEmitter.receiveEvent(
                id,
                Events.EVENT_START_PLAY.toString(),
                event
            )

            PlayStatus.STATUS_PLAY -> mEventEmitter.receiveEvent(
                id,
                Events.EVENT_PLAYING.toString(),
                event
            )

            PlayStatus.STATUS_FAIL -> {
                event.putString("error",errorCode.toString())
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_PLAY_FAIL.toString(),
                    event
                )
            }

            PlayStatus.STATUS_STOP -> mEventEmitter.receiveEvent(
                id,
                Events.EVENT_STOP_PLAY.toString(),
                event
            )

            PlayStatus.STATUS_ENCRYPT -> mEventEmitter.receiveEvent(
                id,
                Events.EVENT_VIDEO_ENCRYPT.toString(),
                event
            )

            else -> {}
        }
        // Every status other than STATUS_PLAY asks the presenter to stop recording, so a recording
        // does not outlast the stream. This call happens even when nothing is being recorded.
        if (PlayStatus.STATUS_PLAY != playStatus) {
            stopRecord()
        }
    }

    override fun setTalkModeFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int) {

    }

    override fun operationStatusChanged(
        itemPresenter: PlayerItemContract.ItemPresenter, operationType: OperationType
    ) {
    }

    /**
     * Sends the capture path, success flag and errorCode to JS whatever the outcome, then shows a
     * toast. On success it also plays the shutter sound and runs the flash animation.
     */
    override fun onCaptureFinished(
        itemPresenter: PlayerItemContract.ItemPresenter,
        success: Boolean,
        errorCode: Int
    ) {
        val dataHolder = itemPresenter.playerDataHolder
        val capturePath = dataHolder.getOperationInfo(OperationType.CAPTURE).capturePath
        val event = Arguments.createMap().apply {
            putBoolean("success",success)
            putInt("errorCode",errorCode)
            putString("path",capturePath)
        }
        mEventEmitter.receiveEvent(id, Events.EVENT_START_CAPTURE.toString(), event)

        if (!success) {
            // errorCode 400037 selects the not-supported-during-talk message; every other failure
            // code shows the generic capture-failure text.
            showToast(if (errorCode == 400037) R.string.live_voice_talk_not_support_capture else R.string.live_capture_fail)
        } else {
            showToast(R.string.picture_save_ok)
            AudioPlayUtil.getInstance(LocalInfo.getInstance().application).playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
            showCaptureAnim()

            if (!TextUtils.isEmpty(dataHolder.getOperationInfo(OperationType.CAPTURE).capturePath)) {
            }
        }
    }

    /**
     * Turns each talk status into its own event. Every call also ends with
     * EVENT_TALK_STATUS_CHANGED. REQUESTING opens a wait dialog, which OPERATING, STOPPED and FAIL
     * close; STOPPING, DISABLE, NOT_SUPPORT and INIT leave any dialog open.
     */
    override fun talkStatusChanged(
        itemPresenter: PlayerItemContract.ItemPresenter, status: OperationStatus, errorCode: Int
    ) {
        val event = Arguments.createMap().apply {
            putInt("errorCode",errorCode)
            putString("status",status.toString())
        }
        when(status) {
            OperationStatus.REQUESTING -> {
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_START_INTERCOMING.toString(),
                    event
                )
                
                // 开启等待对话框
                Utils.showWaitDialog(context,context.resources.getString(R.string.live_talk_starting))
            }
            OperationStatus.OPERATING -> {
                // 关闭等待对话框
                Utils.dismissWaitDialog()
                
                // OPERATING sends two events. The success event gets its own map built from the
                // same values.
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_INTERCOMING.toString(),
                    event
                )

                val successEvent = Arguments.createMap().apply {
                    putInt("errorCode",errorCode)
                    putString("status",status.toString())
                }
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_INTERCOMING_SUCCESS.toString(),
                    successEvent
                )
            }
            OperationStatus.STOPPED -> {
                // 关闭等待对话框
                Utils.dismissWaitDialog()
                
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_STOP_INTERCOM.toString(),
                    event
                )
            }
            OperationStatus.STOPPING -> {
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_STOP_INTERCOM.toString(),
                    event
                )
            }
            OperationStatus.FAIL -> {
                // 关闭等待对话框
                Utils.dismissWaitDialog()
                
                // Picks a message string for the failure code; groups of codes share one resource.
                // The CommonUtils.getErrorTip branches also receive the code itself, and any
                // unlisted code falls back to the generic talk-failure message.
                val errorTip: String?
                
                // 处理错误码
                when (errorCode) {
                    361012,
                    460012 -> errorTip = context.getString(R.string.live_fail_device_not_exist)
                    361010,
                    460010,
                    380077 -> errorTip = context.getString(R.string.live_play_talk_fail_talking)
                    360013,
                    361013,
                    460013,
                    380127-> errorTip = context.getString(R.string.live_play_talk_fail_privacy)

                    262016 -> errorTip =
                        CommonUtils.getErrorTip(context, R.string.live_talk_permission_denied_hint, errorCode, true)
                    262017 -> errorTip = context.getString(R.string.live_play_talk_fail)

                    360001,
                    360002,
                    361001,
                    361002,
                    460001,
                    460002 -> errorTip = CommonUtils.getErrorTip(context, R.string.live_play_talk_request_timeout, errorCode,
                        true)

                    361019 -> errorTip = CommonUtils.getErrorTip(context, R.string.live_talk_play_cover_on_hint, errorCode, true)
                    361020 -> errorTip = CommonUtils.getErrorTip(context, R.string.live_talk_sound_location_on_hint, errorCode, true)
                    380355, 380356, 380357 -> errorTip = CommonUtils.getErrorTip(context, R.string.live_play_talk_network_exception, errorCode, true)
                    else -> errorTip = CommonUtils.getErrorTip(context, R.string.live_play_talk_fail, errorCode, true)
                }
                // For errorCode 262000 the event carries no errorExplanation, so JS gets the code
                // and status without text.
                if (errorCode != 262000) {
                    event.putString("errorExplanation",errorTip)
                }
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_INTERCOMING_FAILED.toString(),
                    event
                )
            }
            // DISABLE and NOT_SUPPORT reuse the failed event, and JS can tell them apart only by
            // the "status" string in the map.
            OperationStatus.DISABLE -> {
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_INTERCOMING_FAILED.toString(),
                    event
                )
            }
            OperationStatus.NOT_SUPPORT -> {
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_INTERCOMING_FAILED.toString(),
                    event
                )
            }
            OperationStatus.INIT -> {
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_START_INTERCOMING.toString(),
                    event
                )
            }
            else -> {

            }
        }
        // A fresh map is built because a map already passed to receiveEvent is consumed by the
        // React Native bridge and cannot be sent a second time.
        val statusChangedEvent = Arguments.createMap().apply {
            putInt("errorCode", errorCode)
            putString("status",status.toString())
        }
        mEventEmitter.receiveEvent(id,Events.EVENT_TALK_STATUS_CHANGED.toString(),statusChangedEvent)
    }

    /**
     * OPERATING reports the start of recording. STOPPED reports the stop together with the saved
     * file path. FAIL shows an error toast, and STOPPED also shows a saved toast and loads the
     * file's first frame; other statuses send nothing.
     */
    override fun recordStatusChanged(
        itemPresenter: PlayerItemContract.ItemPresenter, status: OperationStatus, errorCode: Int
    ) {
        val statusChangedEvent = Arguments.createMap().apply {
            putString("status",status.toString())
        }
        when(status) {
            OperationStatus.OPERATING -> {
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_START_RECORD.toString(),
                    statusChangedEvent
                )
            }
            OperationStatus.STOPPED -> {
                val recordPath = itemPresenter.playerDataHolder.getOperationInfo(OperationType.RECORD).recordPath
                statusChangedEvent.putString("path",recordPath)
                mEventEmitter.receiveEvent(
                    id,
                    Events.EVENT_STOP_RECORD.toString(),
                    statusChangedEvent
                )
            }
            else -> {
            }
        }

        if (status == OperationStatus.FAIL) {
            val errorTip = CommonUtils.getErrorTip(mActivity, R.string.live_record_fail, errorCode)
            showToast(errorTip)
        } else if (status == OperationStatus.STOPPED) {
            showToast(R.string.record_save_ok)

            val recordPath = itemPresenter.playerDataHolder.getOperationInfo(OperationType.RECORD).recordPath

            if (!TextUtils.isEmpty(recordPath)) {

                // Loads the first frame of the recorded file as a bitmap off the main thread
                val observable = Observable.defer<Bitmap?> {
                    val file = File(recordPath)
                    try {
                        return@defer Observable.just<Bitmap?>(
                            Glide.with(context)
                                .asBitmap()
                                .load(file)
                                .submit()
                                .get()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@defer Observable.error<Bitmap?>(e)
                    }
                }

                // The previous load is disposed first, so only one frame load per view is in
                // flight at a time.
                captureDisposable?.dispose()
                captureDisposable = rxAsync(observable.cast(Bitmap::class.java), { bitmap: Bitmap? ->
                }, { throwable: Throwable ->
                })
            }
        }

    }

    /**
     * Both outcomes carry errorCode; only the event name tells JS whether the level change worked.
     */
    override fun setVideoLevelFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int) {
        val event = Arguments.createMap().apply {
            putInt("errorCode",errorCode)
        }
        if (success) {
            mEventEmitter.receiveEvent(id,Events.EVENT_VIDEO_LEVEL_SET_SUCCESS.toString(),event)
        } else {
            mEventEmitter.receiveEvent(id,Events.EVENT_VIDEO_LEVEL_SET_FAIL.toString(),event)
        }
    }

    /**
     * Tells JS a password prompt is coming, then shows the dialog prefilled with the stored
     * encrypt password. The entered password goes to startPlay with true as its second argument.
     * Dismissing the dialog does nothing, so playback stays stopped.
     */
    override fun playDeviceEncrypt(itemPresenter: PlayerItemContract.ItemPresenter) {
        val event = Arguments.createMap()
        mEventEmitter.receiveEvent(id,Events.EVENT_CLICK_PASSWORD_ALERT.toString(),event)
        EZPasswordUtils(mActivity, itemPresenter.playerDataHolder.deviceSerial, itemPresenter.playerDataHolder.channelNo,
            itemPresenter.playerDataHolder.getEncryptPassword(), object : EZPasswordUtils.EZPasswordUtilsListener {
                override fun onDismiss() {
                }

                override fun onGetPassword(password: String?, from: Int) {
                    itemPresenter.startPlay(password, true)
                }
            }).showPasswordDialog()
    }

    override fun setMicroscopeFinished(
        itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int
    ) {
    }

    override fun storageNeedFormat(itemPresenter: PlayerItemContract.ItemPresenter) {
    }

    override fun playLimitCountDown(itemPresenter: PlayerItemContract.ItemPresenter, countDown: Int) {
    }

    override fun traceEnable(enable: Boolean) {
    }

    override fun setVideoLevelStart(itemPresenter: PlayerItemContract.ItemPresenter) {
    }

    override fun setAlarmFinished(
        itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorMessage: String?
    ) {
    }

    override fun setDeviceRoiFinished(
        itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int
    ) {
    }

    override fun onPtzFailed(
        itemPresenter: PlayerItemContract.ItemPresenter,
        command: Int,
        errorCode: Int
    ) {
    }

    override fun onShareCheckPermissionFail(itemPresenter: PlayerItemContract.ItemPresenter) {
    }

    override fun onInfraredCovered(itemPresenter: PlayerItemContract.ItemPresenter) {
    }

    /**
     * A tap on the offline help reaches JS as EVENT_CLICK_HELP with an empty map.
     */
    override fun deviceOfflineHelpClick(itemPresenter: PlayerItemContract.ItemPresenter) {
        val event = Arguments.createMap()
        mEventEmitter.receiveEvent(id,Events.EVENT_CLICK_HELP.toString(),event)
    }

    override fun itemRequestForSelected(itemPresenter: PlayerItemContract.ItemPresenter) {
    }

    /**
     * Must be called explicitly, since detaching does not call it. It first sets sound to open and
     * remembered on the presenter, then releases the presenter. After that it disposes the pending
     * loads, unregisters from host lifecycle and ends the frame loop.
     */
    override fun release() {
        itemPresenter?.setSoundStatus(true, true)
        itemPresenter?.release()
        captureDisposable?.dispose()
        recordDisposable?.dispose()
        (context as ThemedReactContext).removeLifecycleEventListener(this)
        valid = false
    }

    /**
     * On any network change, a playing stream is stopped and restarted 350 ms later. The delayed
     * lambda reads itemPresenter when it runs, so a presenter swapped in during that wait is the
     * one that starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NetworkChangeEvent?) {
        val status = itemPresenter?.getPlayStatus()
        if (status != null && status == PlayStatus.STATUS_PLAY) {
            itemPresenter?.stopPlay()
            Handler(Looper.getMainLooper()).postDelayed({itemPresenter?.startPlay()},350)
        }
    }

    /**
     * Refreshes the current data holder with true; before setDataSource, dataHolder is null and
     * nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(decryptEvent: DeviceDecryptEvent?) {
        dataHolder?.updateData(true)
    }

    override fun itemDataUpdated(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean) {
    }

    /**
     * Routes taps by view id. A tap on alarm_tv logs an action event whose code depends on whether
     * the screen is portrait, then stops the alarm with isByUser set to true.
     */
    override fun operationClick(v: View) {
        val id = v.id
        if (id == R.id.record_ly) {
            itemPresenter?.stopRecord()
        } else if (id == R.id.talking_tv) {
            itemPresenter?.stopTalk()
        } else if (id == R.id.alarm_tv) {
            val orientation = v.context.resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                OblatixLog.log(AppActionEvent(102))
            } else {
                OblatixLog.log(AppActionEvent(103))
            }
            onStopAlarming(true)
        }
    }

    /**
     * Sets or clears FLAG_FULLSCREEN on the host window; with no activity captured at
     * construction, nothing changes.
     */
    override fun fullScreen(full: Boolean) {
        val window: Window? = mActivity?.window
        if (window != null) {
            if (full) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }
    
}

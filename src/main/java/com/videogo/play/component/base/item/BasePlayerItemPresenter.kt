/*
 * Drives one live-player tile. It starts and stops a real-time stream and runs talk, PTZ,
 * recording, alarm, fisheye, zoom and switch commands on it, keeping their state in the
 * PlayerItemDataHolder and reporting each change to the item view and the PlayerOperationCallBack.
 * All three managers post results to one Handler whose callback is this presenter, so
 * handleMessage fans each RealPlayMessage out to a handle* method. Network and timer work goes
 * through subscribeAsync into one CompositeDisposable. startPlay must pass prePlayCheck before it
 * builds a new stream manager. release stops everything and clears valid, after which messages and
 * calls are dropped.
 */
package com.videogo.play.component.base.item

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent

import com.oblatix.xrouter.XRouter
import com.videogo.cameralist.CaptureImageCache
import com.videogo.cameralist.CaptureManagerV3
import com.videogo.constant.Config
import com.videogo.data.device.BatteryManageRepository
import com.videogo.data.device.DeviceAlarmRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.fecplay.IFecMediaPlayer
import com.videogo.log.scene.OblatixSceneLog
import com.videogo.log.scene.SceneErrorLogInfo
import com.videogo.log.scene.SceneOperate
import com.videogo.log.scene.SceneOperationLogInfo
import com.videogo.permission.PermissionHelper
import com.videogo.permission.PermissionWrapper
import com.videogo.piccache.EzvizImageCache
import com.videogo.play.component.R
import com.videogo.play.component.base.operation.PlayerOperationCallBack
import com.videogo.play.component.data.datasource.PlayComponentRepository
import com.videogo.play.component.log.scene.LivePlayScene
import com.videogo.play.component.log.scene.PlayerSceneType
import com.videogo.ptz.IPtzControlManager
import com.videogo.ptz.PtzControlManager
import com.videogo.realplay.IRealPlayerManager
import com.videogo.realplay.RealPlayMessage
import com.videogo.realplay.RealPlayerAdditionalInfo
import com.videogo.realplay.RealPlayerHelper
import com.videogo.realplay.RealPlayerManager
import com.videogo.stat.HikStat
import com.videogo.util.AudioPlayUtil
import com.videogo.util.CommonUtils
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalInfo
import com.videogo.util.NetworkUtil
import com.videogo.util.SDCardUtil
import com.videogo.util.WebUtil
import com.videogo.voicetalk.IVoiceTalkManager
import com.videogo.voicetalk.VoiceTalkManager
import com.videogo.xrouter.navigator.AddDeviceNavigator
import com.videogo.xrouter.navigator.TerminalMagNavigator
import com.videogo.xrouter.navigator.UserNavigator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

abstract class BasePlayerItemPresenter(
    val playerItemDataHolder: PlayerItemDataHolder,
    val playerItemView: PlayerItemContract.ItemView<out PlayerItemContract.ItemPresenter>,
    open val operationCallBack: PlayerOperationCallBack
) : PlayerItemContract.ItemPresenter, PlayerItemHandler, Handler.Callback {

    /**
     * Created on first use, which happens in the init block, so it binds to the looper of the
     * thread that builds the presenter. handleMessage then runs on that thread for every message
     * the managers post.
     */
    private val playerHandler by lazy {
        Handler(this)
    }

    /**
     * Holds every subscription made through subscribeAsync, and release disposes it. RxJava
     * disposes anything added to an already disposed CompositeDisposable at once, so timers
     * started after release never run.
     */
    val mCompositeSubscription = CompositeDisposable()
    /**
     * Each of these four holds at most one running countdown of its kind. The method that starts
     * one first disposes the previous one, so two timers never update the same view. They are also
     * in mCompositeSubscription, so release cancels them too.
     */
    private var recordDisposable: Disposable? = null
    private var alarmDisposable: Disposable? = null
    private var batteryDisposable: Disposable? = null
    private var limitDisposable: Disposable? = null

    /**
     * Whether the super-eye trace effect is on. MSG_ENABLE_SUPER_EYE_FINISH sets it, and stopPlay
     * or a 4161 info with trace off clears it. It is checked so the effect is enabled or disabled
     * only on a change.
     */
    private var traceEnable = false
    protected val mRealPlayerHelper = RealPlayerHelper.getInstance()
    /**
     * Becomes false when the holder reports itself invalid or after release. While false,
     * handleMessage swallows every message, startPlay returns at once, and release does nothing.
     */
    protected var valid = true
    /**
     * startPlay replaces the stream manager, startTalk the talk manager and startPtz the PTZ
     * manager. Other code must read these fields at the moment of use and not keep an earlier
     * reference.
     */
    protected var mRealPlayManager: IRealPlayerManager
    protected var mVoiceTalkManager: IVoiceTalkManager
    protected var mPtzManager: IPtzControlManager

    override val playerDataHolder: PlayerItemDataHolder
        get() = playerItemDataHolder


    /**
     * Builds the three managers once, so the view can bind surfaces and read the FEC player before
     * any play. type is 2 for LAN data and 0 otherwise. Every manager gets playerHandler, so its
     * results reach handleMessage.
     */
    init {
        val isFish = playerDataHolder.supportFishEyeMode()
        val type = if (playerDataHolder.playerDataType == PlayerDataType.LAN) 2 else 0
        mRealPlayManager = RealPlayerManager(LocalInfo.getInstance().context, type, isFish)
        mRealPlayManager.setBizType(playerDataHolder.bizType)
        mRealPlayManager.setHandler(playerHandler)
        // Uses the view's texture surface when it has one, and its SurfaceHolder otherwise.
        if (playerItemView.getSurfaceTexture() != null) {
            mRealPlayManager.setPlaySurfaceEx(playerItemView.getSurfaceTexture())
        } else {
            mRealPlayManager.setPlaySurface(playerItemView.getSurfaceHolder())
        }
        mRealPlayManager.setCameraInfo(playerDataHolder.cameraInfoEx, playerDataHolder.deviceInfoEx)

        // The talk manager takes the duplex flag from the holder's talk operation as it stands
        // now. startTalk builds a new one, so later duplex changes are picked up there.
        mVoiceTalkManager = VoiceTalkManager(
            playerItemView.getContext(),
            playerDataHolder.getOperationInfo(OperationType.TALK).isDuplexTalk
        )
        mVoiceTalkManager.setCameraInfo(playerDataHolder.cameraInfoEx, playerDataHolder.deviceInfoEx)
        mVoiceTalkManager.setHandler(playerHandler)

        // Created without a trace id. startPtz replaces it with a manager that carries the current
        // media player's trace id.
        mPtzManager = PtzControlManager(type, null)
        mPtzManager.setCameraInfo(playerDataHolder.cameraInfoEx, playerDataHolder.deviceInfoEx)
        mPtzManager.setHandler(playerHandler)

        // An invalid holder does not stop construction. It only leaves valid false, and the later
        // guards then drop calls.
        if (!playerDataHolder.isValid()) {
            valid = false
        }
    }

    /**
     * Turns an interval tick into seconds remaining. With left = 45, the ticks 0, 1, ..., 45
     * become 45, 44, ..., 0.
     */
    private class AlarmCountdownMapper(private val left: Int): (Long) -> Long {
        override fun invoke(second: Long): Long {
            return left - second
        }
    }

    /**
     * Passes only values divisible by 60. It runs after BatteryCountdownMapper, so it filters
     * seconds left: with 150 seconds alive it lets 120, 60 and 0 through.
     */
    private object BatteryCountdownFilter: (Long) -> Boolean {
        override fun invoke(second: Long): Boolean {
            return second % 60 == 0L
        }
    }

    /**
     * Maps a tick to the seconds left, never below 0. For example, totalTime 150 and tick 30 give
     * 120, and a tick above 150 would give 0.
     */
    private class BatteryCountdownMapper(private val totalTime: Int): (Long) -> Long {
        override fun invoke(second: Long): Long {
            return (totalTime - second).run {
                if (this < 0) 0 else this
            }
        }
    }

    /**
     * Parses "limit_start", where limit is the allowed seconds and start is the play start in
     * milliseconds, into a once-a-second stream of seconds left. It writes limit into ls[0] so the
     * subscriber can show the total beside the remaining time. A null input, a missing part or a
     * non-number gives an empty stream, so no countdown runs.
     */
    private class PlayLimitMapper(val ls: LongArray): (String?) -> Observable<Long> {
        override fun invoke(t: String?): Observable<Long> {
            if (t != null) {
                val split = t.split("_")
                val limit = split.getOrNull(0)?.toLongOrNull()
                val start = split.getOrNull(1)?.toLongOrNull()
                if (limit != null && start != null) {
                    ls[0] = limit
                    // Elapsed seconds are fixed once, when the stream is built. With limit 300 and
                    // 10 s elapsed, the ticks give 290, 289, ... and reach 0 at tick 290.
                    // take(limit + 2) yields ticks 0 to 301, so the last values are negative.
                    val elapsed = (System.currentTimeMillis() - start) / 1000
                    return Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(limit + 2L)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { second ->
                            limit - elapsed - second
                        }
                }
            }
            return Observable.empty()
        }
    }

    // Errors of the play limit countdown are ignored
    private object PlayLimitErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {

        }
    }

    /**
     * Captures a cover from the current stream manager. handlePlaySuccess calls this as soon as
     * play starts.
     */
    override fun captureForCover() {
        mRealPlayerHelper.captureCoverPictureTask(mRealPlayManager)
    }

    /**
     * Checks storage before asking for permission. An unusable card, or less than 10 * 1024 * 1024
     * (10485760) remaining, shows a toast and stops. Only a granted permission starts the capture;
     * cancel, denial, rationale and settings do nothing. handleMessage routes
     * MSG_CAPTURE_PICTURE_SUCCESS and _FAIL to the two capture handlers.
     */
    override fun capturePicture() {
        if (!SDCardUtil.isSDCardUseable()) {
            playerItemView.showToast(R.string.live_storage_disable_use)
            return
        }
        if (SDCardUtil.getSDCardRemainSize() < 10 * 1024 * 1024) {
            playerItemView.showToast(R.string.live_record_fail_for_memory)
            return
        }
        // A context that is not an Activity is passed on as null.
        PermissionWrapper.requestStorage(
            playerItemView.getContext() as? Activity,
            object : PermissionHelper.PermissionListener {
                override fun permissionGranted(code: Int) {
                    mRealPlayerHelper.capturePictureTask(mRealPlayManager)
                }
                override fun permissionCancel(code: Int) {}
                override fun permissionDenied(code: Int) {}
                override fun permissionRationale(code: Int) {}
                override fun permissionSetting(code: Int) {}
            })
    }

    override fun changeScreenOrientation(orientation: Int) {
        playerItemView.updateScreenOrientation(orientation)
        // Portrait is stored as vertical, and every other value as not vertical.
        playerDataHolder.screenVertical = orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * The key is the serial followed by the channel number: serial "AB" with channel 1 gives
     * "AB1". The whole map is read, changed and written back to the global variable.
     */
    override fun closeInfraredHint() {
        val infraredMap: HashMap<String, Boolean> = GlobalVariable.INFRARED_SHOW_SWITCH.get()
        infraredMap[playerDataHolder.deviceSerial + playerDataHolder.channelNo] = false
        GlobalVariable.INFRARED_SHOW_SWITCH.set(infraredMap)
    }

    override fun closeTalkMicrophone() {
        mVoiceTalkManager.setVoiceTalkMicrophone(false)
    }

    /**
     * Sends the current video level along with the request. playerHandler is handed over so the
     * result can be posted, and handleMessage routes it to the microscope handlers.
     */
    override fun configMicroscope(operationType: Int, centerX: Int, centerY: Int) {
        mRealPlayerHelper.microscopeConfigTask(
            playerDataHolder.cameraInfoEx, playerHandler,
            operationType, centerX, centerY, playerDataHolder.getVideoLevel()
        )
    }

    /**
     * Stops the battery countdown first, because start = false only disposes it. Then asks the
     * repository to delay sleep, with type 4 for talk and 1 otherwise. The countdown restarts only
     * when the request emits, so a request that never emits leaves it off.
     */
    override fun delayBatterySleep(operationType: OperationType?) {
        updateBatteryOperation(operationType, false)
        val sleepType = if (operationType == OperationType.TALK) 4 else 1
        val observable = BatteryManageRepository.sendDelaySleep(
            playerDataHolder.deviceSerial,
            playerDataHolder.channelNo, sleepType
        ).rxRemote()
        subscribeAsync(observable, {
            updateBatteryOperation(operationType, true)
        })
    }

    /**
     * Read through the current manager on every access, so after startPlay it is the new stream's
     * FEC player.
     */
    final override val fecMediaPlayer: IFecMediaPlayer?
        get() = mRealPlayManager.getFECMediaPlayer()

    /**
     * Returns a frame only while playing: the manager's picture, or the view's texture bitmap when
     * that is null. Any throwable is printed and turned into null, and every other status also
     * yields null. stopPlayAfterCaptureCover turns that null into an error.
     */
    override val image: Bitmap?
        get() {
            if (playerDataHolder.playStatus == PlayStatus.STATUS_PLAY) {
                try {
                    return mRealPlayManager.picture ?: playerItemView.getTextureBitmap()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    return null
                }
            }
            return null
        }

    /**
     * Like the other getters here, this reads the current manager field, so it follows each
     * replacement made by startPlay.
     */
    final override val playStreamType: Int
        get() = mRealPlayManager.realPlayType

    final override val realPlayerHelper: RealPlayerHelper
        get() = mRealPlayerHelper

    final override val realPlayerManager: IRealPlayerManager
        get() = mRealPlayManager

    override fun handleCaptureFailed(errorCode: Int) {
        operationCallBack.onCaptureFinished(this, false, errorCode)
    }

    /**
     * Stores the path on the capture operation before notifying, so the callback can read it from
     * the holder.
     */
    override fun handleCaptureSucceed(filePath: String) {
        playerDataHolder.getOperationInfo(OperationType.CAPTURE).capturePath = filePath
        operationCallBack.onCaptureFinished(this, true, 0)
    }

    /**
     * Sets report code 135 with retry 0 before stopping the stream. Code 141001 gets its own
     * over-share-limit message; otherwise the given message is used, or a generic one when it is
     * null. Then the failure view shows without retry, the holder loses share permission, and the
     * callback hears both the failed status and the share failure.
     */
    override fun handleCheckPermissionFail(errorCode: Int, message: String?) {
        mRealPlayManager.setReportErrorCode(135, 0)
        stopPlay()
        var failMessage = message
        if (errorCode == 141001) {
            failMessage = playerItemView.getContext().resources
                .getString(R.string.play_component_over_share_limit)
        } else if (failMessage == null) {
            failMessage = playerItemView.getContext()
                .getString(R.string.play_component_get_device_share_permission_fail)
        }
        playerItemView.playFail(failMessage, -1, false, playerDataHolder.isOnline)
        operationCallBack.playStatusChanged(this, PlayStatus.STATUS_FAIL, errorCode)
        playerDataHolder.setSharePermission(false)
        operationCallBack.onShareCheckPermissionFail(this)
    }

    override fun handleInfraredCovered() {
        operationCallBack.onInfraredCovered(this)
    }

    /**
     * Runs on the handler's thread and always returns true, so no message falls through to other
     * handling. While the presenter is invalid, every message is dropped. Loading progress goes 0
     * in startPlay, then 25, 50 and 75 as play start, connection start and connection success
     * arrive.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (!valid) {
            return true
        }
        when (msg.what) {
            RealPlayMessage.MSG_REAL_PLAY_SUCCESS -> {
                HikStat.onCoreEvent(6001, 1, System.currentTimeMillis(), 0)
                handlePlaySuccess()
            }
            RealPlayMessage.MSG_REAL_PLAY_FAIL -> handlePlayFail(msg.arg1, msg.arg2)
            RealPlayMessage.MSG_REAL_PLAY_VOICE_TALK_START -> handleVoiceTalkStarted()
            // Only error 400037 shows a toast; other display-region failures are ignored.
            RealPlayMessage.MSG_DISPLAY_REGION_SET_FAIL -> if (msg.arg1 == 400037) {
                playerItemView.showToast(R.string.live_voice_talk_not_support_zoom)
            }
            RealPlayMessage.MSG_SWITCH_SET_SUCCESS -> handleSwitchSetSucceed(msg)
            RealPlayMessage.MSG_SWITCH_SET_FAIL -> handleSwitchSetFail(msg)
            RealPlayMessage.MSG_MICROSCOPE_CONFIG_SUCCESS -> handleSetMicroscopeSucceed()
            RealPlayMessage.MSG_MICROSCOPE_CONFIG_FAIL -> handleSetMicroscopeFail(msg.arg1)
            RealPlayMessage.MSG_REAL_PLAY_CHECK_SHARE_PERMISSION_FAIL -> handleCheckPermissionFail(msg.arg1, msg.obj as? String)
            // These payloads are cast with as?, so a message whose obj has another type is
            // skipped. MSG_ENABLE_SUPER_EYE_FINISH below casts with as, so its obj must be a
            // Boolean.
            RealPlayMessage.MSG_REAL_PLAY_DELAY_TIME -> (msg.obj as? Float)?.let { handlePlayDelay(it) }
            // Trace turns on only when obj is true and arg1 is 0. Any other result leaves
            // traceEnable unchanged.
            RealPlayMessage.MSG_ENABLE_SUPER_EYE_FINISH -> {
                if ((msg.obj as Boolean) && msg.arg1 == 0) {
                    traceEnable = true
                    playerItemView.updateAssistantSurfaceVisible(true)
                    operationCallBack.traceEnable(true)
                }
            }
            RealPlayMessage.MSG_REAL_PLAY_AUDIO_PERMISSION -> handleVoiceAudioPermission()
            RealPlayMessage.MSG_SET_VIDEO_MODE_SUCCESS -> handleSetVideoLevelSucceed()
            RealPlayMessage.MSG_SET_VIDEO_MODE_FAIL -> handleSetVideoLevelFail(msg.arg1)
            RealPlayMessage.MSG_START_RECORD_SUCCESS -> (msg.obj as? String)?.let { handleRecordSucceed(it) }
            RealPlayMessage.MSG_START_RECORD_FAIL -> handleRecordFailed(msg.arg1)
            RealPlayMessage.MSG_CAPTURE_PICTURE_SUCCESS -> (msg.obj as? String)?.let { handleCaptureSucceed(it) }
            RealPlayMessage.MSG_CAPTURE_PICTURE_FAIL -> handleCaptureFailed(msg.arg1)
            RealPlayMessage.MSG_REAL_PLAY_PASSWORD_ERROR -> handlePlayEncrypt(true)
            RealPlayMessage.MSG_REAL_PLAY_ENCRYPT_PASSWORD_ERROR -> handlePlayEncrypt(false)
            RealPlayMessage.MSG_REAL_PLAY_VOICE_TALK_SUCCESS -> handleVoiceTalkSucceed()
            RealPlayMessage.MSG_REAL_PLAY_VOICE_TALK_FAIL -> handleVoiceTalkFailed(msg.arg1, msg.arg2)
            RealPlayMessage.MSG_PTZ_SET_FAIL -> handlePtzControlFail(msg)
            RealPlayMessage.MSG_REAL_PLAY_PLAY_START -> playerItemView.showLoadingPercent(25)
            RealPlayMessage.MSG_REAL_PLAY_CONNECTION_START -> playerItemView.showLoadingPercent(50)
            RealPlayMessage.MSG_REAL_PLAY_CONNECTION_SUCCESS -> playerItemView.showLoadingPercent(75)
            RealPlayMessage.MSG_REAL_PLAY_COVER_INFO -> if (msg.arg1 == 1) {
                handleInfraredCovered()
            }
            RealPlayMessage.MSG_REAL_PLAY_ADDITIONAL_INFO -> (msg.obj as? RealPlayerAdditionalInfo)?.let { handlePlayAdditionalInfo(it) }
            RealPlayMessage.MSG_SET_TALK_MODE_SUCCESS -> handleSetTalkModeSucceed()
            RealPlayMessage.MSG_SET_TALK_MODE_FAIL -> handleSetTalkModeFail(msg.arg1)
        }
        return true
    }

    override fun handleVoiceTalkStarted() {
    }

    /**
     * Types 4097 and 4099 drive the PTZ angle overlay. While PTZ is OPERATING and a command is
     * being sent, commands 2 and 3 show the horizontal range and current angle, and 0 and 1 show
     * the vertical ones; other commands leave the overlay as it is. In every other state the
     * overlay is hidden with zeros. The second when below handles 4099 logging and 4161 trace
     * state.
     */
    override fun handlePlayAdditionalInfo(additionalInfo: RealPlayerAdditionalInfo) {
        when (additionalInfo.additionalInfoType) {
            4097,
            4099 ->{
                playerDataHolder.getOperationInfo(OperationType.PTZ).run {
                    if (operationStatus == OperationStatus.OPERATING &&
                        isSendingPtzCommand) {
                        when (lastPtzCommand) {
                            2 ,
                            3 ->
                                playerItemView.updatePtzAngle(
                                    visible = true,
                                    infinite = playerDataHolder.supportPtzInfinityMode(),
                                    horizontal = true,
                                    start = additionalInfo.horStartAng,
                                    end = additionalInfo.horEndAng,
                                    value = additionalInfo.horCurAng
                                )

                            0,
                            1 -> {
                                playerItemView.updatePtzAngle(
                                    visible = true,
                                    infinite = playerDataHolder.supportPtzInfinityMode(),
                                    horizontal = false,
                                    start = additionalInfo.verStartAng,
                                    end = additionalInfo.verEndAng,
                                    value = additionalInfo.verCurAng
                                )
                            }
                            else -> {}
                        }
                    } else {
                        playerItemView.updatePtzAngle(
                            visible = false,
                            infinite = playerDataHolder.supportPtzInfinityMode(),
                            horizontal = true,
                            start = 0,
                            end = 0,
                            value = 0
                        )
                    }
                }
            }
        }
        when (additionalInfo.additionalInfoType) {
            4099 -> {
                // Without a uuid nothing is logged. The return ends the whole method, and no step
                // follows it.
                additionalInfo.uuid ?: return
                mPtzManager.addStreamPtzLogInfo(additionalInfo)
            }
            // 4161 carries the trace state from the stream. When trace is on, the effect is
            // enabled only if it is not on yet, and assistant region 1 gets the view's surface
            // only if it has none. When trace is off and was on, the surface is hidden, the effect
            // disabled and the callback told.
            4161 -> {
                if (additionalInfo.isTraceEnable == 1) {
                    if (!traceEnable) {
                        mRealPlayManager.setEnableSuperEyeEffect(true, 0, false)
                    }
                    if (mRealPlayManager.getAssistantDisplayEx(1) == null) {
                        mRealPlayManager.setAssistantDisplayEx(
                            playerItemView.getAssistantSurfaceTexture()?.surfaceTexture, 1
                        )
                    }
                } else {
                    if (traceEnable) {
                        playerItemView.updateAssistantSurfaceVisible(false)
                        mRealPlayManager.setEnableSuperEyeEffect(false, 0, false)
                        traceEnable = false
                        operationCallBack.traceEnable(false)
                    }
                }
            }
        }

    }

    /**
     * Shows the block hint at most once. A delay above 999.9 while the flag is set clears the flag
     * and shows a toast, but only when more than one quality level is listed. With one level the
     * flag stays set, and later delays are checked again.
     */
    override fun handlePlayDelay(time: Float) {
        val list = playerDataHolder.getVideoQualityInfo()
        // 延时时间超过阈值
        if (time > 999.9f && playerDataHolder.isShowDelayFlag) {
            if (list.size > 1) {
                playerDataHolder.isShowDelayFlag = false
                playerItemView.showToast(R.string.live_play_block_hint)
            }
        }
    }

    /**
     * lowVersion is not read, so both password messages lead to the same state. Talk is stopped as
     * not failed and recording is stopped before the status becomes STATUS_ENCRYPT, which
     * startDecrypt requires.
     */
    override fun handlePlayEncrypt(lowVersion: Boolean) {
        stopTalk(false)
        stopRecord()
        playerDataHolder.playStatus = PlayStatus.STATUS_ENCRYPT
        operationCallBack.playStatusChanged(this, PlayStatus.STATUS_ENCRYPT, 0)
        playerItemView.playEncrypt()
    }

    override fun handlePlayFail(errorCode: Int, retryCount: Int) {
        // Error 400034 at a non-zero video level switches silently to level 0. It returns before
        // any logging, stopping or failure status.
        if (errorCode == 400034 && playerDataHolder.getVideoLevel() != 0) {
            playerItemView.showToast(R.string.live_limit_play_tip)
            setVideoLevel(0, false)
            return
        }
        // Logs the failure and records the code and retry count on the manager. stopPlay(true)
        // then stops the stream but skips the stop log and the STATUS_STOP view, so the failure
        // view below can take their place.
        val logId = playerDataHolder.getLogId(LivePlayScene.LIVE_PLAY, SceneOperate.FAIL)
        (playerItemView.getContext() as? Activity)?.apply {
            OblatixSceneLog.with(this)
                .sceneError(
                    SceneErrorLogInfo.builder()
                        .operateId(logId[0])
                        .traceId(logId[1])
                        .sceneInfo(LivePlayScene.LIVE_PLAY)
                        .errorCode(errorCode)
                        .deviceSerial(playerDataHolder.deviceSerial)
                        .deviceModel(playerDataHolder.deviceType)
                        .deviceVersion(playerDataHolder.version)
                        .build()
                )
        }
        mRealPlayManager.setReportErrorCode(errorCode, retryCount)
        stopPlay(true)
        val context = playerItemView.getContext()
        var helpType = -1
        var online = playerDataHolder.isOnline
        var showRetry = true
        // Each code group picks the message, the help type later passed to openPlayFailureHelp,
        // whether retry is offered and whether the tile shows online. Branches that return leave
        // playStatus unchanged, show no failure view and send no playStatusChanged.
        val message: String = when (errorCode) {
            99997, 245412, 380146, 380253 -> {
                // Only a logged-in user is sent to the login page
                if (TextUtils.isEmpty(LocalInfo.getInstance().userName)) {
                    return
                }
                XRouter.getRouter().create(UserNavigator::class.java)
                    .toUserLoginActivity(false, false, false, "")
                return
            }
            // Shows the device as missing: offline, with help type 8 and no retry. These codes are
            // also in the refresh list below, so holder data is reloaded.
            102003, 245404, 380121, 400003 -> {
                helpType = 8
                online = false
                showRetry = false
                context.getString(R.string.live_fail_device_not_exist)
            }
            102004 -> {
                showRetry = false
                context.getString(R.string.live_fail_connect_device)
            }
            106002, 380128 -> {
                XRouter.getRouter().create(TerminalMagNavigator::class.java)
                    .toAccountCheckHardwareSignatresActivity(null, null, null)
                return
            }
            // Shows the privacy view, editable only for devices that are not shared. When the
            // holder does not yet record privacy and privacy is supported, data is reloaded
            // asynchronously. Any recording is stopped.
            245409, 330409 -> {
                playerItemView.deviceOnPrivacyMode(!playerDataHolder.isShared)
                if (!playerDataHolder.isOnPrivacy &&
                    playerDataHolder.getOperationStatus(OperationType.PRIVACY) != OperationStatus.NOT_SUPPORT
                ) {
                    updateData(false, false)
                }
                stopRecord()
                return
            }
            // Busy codes use help type 18, which openPlayFailureHelp opens as the flux-limit
            // guide.
            245410, 245546, 330005, 330426, 380045 -> {
                helpType = 18
                showRetry = false
                context.getString(R.string.live_play_component_busy)
            }
            245411 -> {
                showRetry = false
                if (playerDataHolder.isShared) {
                    context.getString(R.string.live_play_share_no_permission)
                } else {
                    context.getString(R.string.live_play_no_permission)
                }
            }
            245451 -> {
                showRetry = false
                CommonUtils.getErrorTip(context, R.string.live_play_fail, errorCode)
            }
            245454, 400012 -> context.getString(R.string.live_play_dvr_net_not)
            245544 -> {
                showRetry = false
                CommonUtils.getErrorTip(context, R.string.live_play_no_video_source, errorCode)
            }
            // Passed to the callback's playDeviceEncrypt, with no failure view from here.
            330001, 330002 -> {
                operationCallBack.playDeviceEncrypt(this)
                return
            }
            else -> {
                showRetry = false
                CommonUtils.getErrorTip(context, R.string.live_play_fail, errorCode)
            }
        }
        playerDataHolder.playStatus = PlayStatus.STATUS_FAIL
        playerItemView.playFail(message, helpType, showRetry, online)
        // These codes also reload the holder data asynchronously after the failure view is shown.
        // The callback is notified last, with the raw code.
        if (errorCode == 380356 || errorCode == 102003 || errorCode == 245404 || errorCode == 380121
            || errorCode == 380045
        ) {
            updateData(false, false)
        }
        operationCallBack.playStatusChanged(this, PlayStatus.STATUS_FAIL, errorCode)
    }

    override fun handlePlayStopped() {
        operationCallBack.playStatusChanged(this, PlayStatus.STATUS_STOP, 0)
    }

    /**
     * Logs success, then sets playStartTime, which is the start that updatePlayLimitTask measures
     * elapsed play from. Then it marks PLAY, shows debug info when logging is on, updates the view
     * and callback, starts the battery countdown with no operation and captures a cover.
     */
    override fun handlePlaySuccess() {
        val logId = playerDataHolder.getLogId(LivePlayScene.LIVE_PLAY, SceneOperate.SUCCESS)
        (playerItemView.getContext() as? Activity)?.apply {
            OblatixSceneLog.with(this)
                .sceneLog(
                    SceneOperationLogInfo.builder()
                        .sceneInfo(LivePlayScene.LIVE_PLAY)
                        .operationStatus(SceneOperate.SUCCESS)
                        .extra(playerDataHolder.getCameraKey())
                        .desc(mRealPlayManager.playType)
                        .operateId(logId[0])
                        .traceId(logId[1])
                        .build()
                )
        }
        playerDataHolder.playStartTime = System.currentTimeMillis()
        playerDataHolder.playStatus = PlayStatus.STATUS_PLAY
        if (Config.LOGGING) {
            playerItemView.updateDebugPlayInfo(mRealPlayManager.playInfo)
        }
        playerItemView.playSuccess()
        operationCallBack.playStatusChanged(this, PlayStatus.STATUS_PLAY, 0)
        updateBatteryOperation(null, true)
        captureForCover()
    }

    /**
     * Clears the direction highlight. It logs the failure unless the code is one of 380515 to
     * 380518. Those four codes map to directions 0 to 3, and any other code to -1, for
     * ptzDirectionEnd while PTZ is OPERATING. arg1 and the code go to the callback.
     */
    override fun handlePtzControlFail(msg: Message) {
        playerItemView.updatePtzDirection(false, -1)
        val arg1 = msg.arg1
        val errorCode = msg.arg2
        if (errorCode != 380515 && errorCode != 380516 && errorCode != 380517 && errorCode != 380518) {
            (playerItemView.getContext() as? Activity)?.apply {
                val logId = playerDataHolder.getLogId(LivePlayScene.PTZ, SceneOperate.FAIL)
                OblatixSceneLog.with(this)
                    .sceneError(
                        SceneErrorLogInfo.builder()
                            .operateId(logId[0])
                            .traceId(logId[1])
                            .sceneInfo(LivePlayScene.PTZ)
                            .errorCode(errorCode)
                            .deviceSerial(playerDataHolder.deviceSerial)
                            .deviceModel(playerDataHolder.deviceType)
                            .deviceVersion(playerDataHolder.version)
                            .build()
                    )
            }
        }
        val direction = when (errorCode) {
            380515 -> 0
            380516 -> 1
            380517 -> 2
            380518 -> 3
            else -> -1
        }
        if (playerDataHolder.getOperationInfo(OperationType.PTZ).operationStatus == OperationStatus.OPERATING) {
            playerItemView.ptzDirectionEnd(direction)
        }
        operationCallBack.onPtzFailed(this, arg1, errorCode)
    }

    /**
     * Marks the record operation FAIL, notifies, stops the record task and ends the elapsed-time
     * ticker. The view gets -1 first and then 0.
     */
    override fun handleRecordFailed(errorCode: Int) {
        playerItemView.changeRecordStatus(false, -1)
        playerDataHolder.setOperationStatus(OperationType.RECORD, OperationStatus.FAIL)

        operationCallBack.recordStatusChanged(this, OperationStatus.FAIL, errorCode)
        mRealPlayerHelper.stopRecordTask(mRealPlayManager)
        playerItemView.changeRecordStatus(false, 0)

        recordDisposable?.dispose()
        recordDisposable = null
    }

    /**
     * Starts a one-second ticker that shows milliseconds since lastOperationTime, which is set
     * just above, while the record status is OPERATING. About 3 s in, it shows roughly 3000. Any
     * earlier ticker is disposed first, and stopRecord or handleRecordFailed disposes this one.
     */
    override fun handleRecordSucceed(recordFilePath: String) {
        playerDataHolder.setOperationStatus(OperationType.RECORD, OperationStatus.OPERATING)

        val operationInfo = playerDataHolder.getOperationInfo(OperationType.RECORD)
        operationInfo.recordPath = recordFilePath
        operationCallBack.recordStatusChanged(this, OperationStatus.OPERATING, 0)
        operationInfo.lastOperationTime = System.currentTimeMillis()

        recordDisposable?.dispose()
        recordDisposable = null
        val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
        recordDisposable = subscribeAsync(observable, {
            if (operationInfo.operationStatus == OperationStatus.OPERATING) {
                playerItemView.changeRecordStatus(
                    true,
                    System.currentTimeMillis() - operationInfo.lastOperationTime
                )
            }
        })
    }

    /**
     * message is null when the error was not a VideoGoNetSDKException.
     */
    override fun handleSetAlarmFail(message: String?) {
        playerDataHolder.getOperationInfo(OperationType.ALARM)
            .operationStatus = OperationStatus.FAIL
        operationCallBack.setAlarmFinished(this, false, message)
    }

    /**
     * Rebuilds a 60-second countdown from lastOperationTime. 15 s after the last operation, second
     * is 45 and the timer emits 45 down to 0 over 46 ticks; at 60 s or more, no timer starts.
     * While OPERATING or STOPPING, each tick shows the seconds left and 0 marks the alarm STOPPED.
     * Any other status stops it on the first tick. The callback hears success in every case.
     */
    override fun handleSetAlarmSucceed() {
        val operationInfo = playerDataHolder.getOperationInfo(OperationType.ALARM)
        val limit = 60
        val time =
            ((System.currentTimeMillis() - operationInfo.lastOperationTime) / 1000).toInt()

        // 既然开始计时，先取消之前的剩余时间
        alarmDisposable?.dispose()
        alarmDisposable = null

        // A STOPPED alarm only clears the view, and no timer starts.
        if (operationInfo.operationStatus == OperationStatus.STOPPED) {
            playerItemView.changeAlarmStatus(false, 0)
        } else if (time < limit) {
            val second = limit - time
            val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second + 1L)
                .map(AlarmCountdownMapper(second))
            val disposable = subscribeAsync(observable, {
                // A tick of 0 or less clears the view before the status branch below, which may
                // clear it again.
                if (it <= 0) {
                    playerItemView.changeAlarmStatus(false, 0)
                }
                when (operationInfo.operationStatus) {
                    OperationStatus.OPERATING, OperationStatus.STOPPING -> {
                        if (it.toInt() == 0) {
                            playerItemView.changeAlarmStatus(false, 0)
                            operationInfo.operationStatus = OperationStatus.STOPPED
                            operationCallBack.operationStatusChanged(this, OperationType.ALARM)
                        } else {
                            playerItemView.changeAlarmStatus(true, it.toInt())
                        }
                    }
                    else -> {
                        playerItemView.changeAlarmStatus(false, 0)
                        operationInfo.operationStatus = OperationStatus.STOPPED
                        operationCallBack.operationStatusChanged(this, OperationType.ALARM)
                    }
                }
            })
            alarmDisposable = disposable
        }
        operationCallBack.setAlarmFinished(this, true, null)
    }

    override fun handleSetMicroscopeFail(errorCode: Int) {
        operationCallBack.setMicroscopeFinished(this, false, errorCode)
    }

    override fun handleSetMicroscopeSucceed() {
        operationCallBack.setMicroscopeFinished(this, true, 0)
    }

    override fun handleSetTalkModeFail(errorCode: Int) {
        operationCallBack.setTalkModeFinished(this, false, errorCode)
    }

    override fun handleSetTalkModeSucceed() {
        operationCallBack.setTalkModeFinished(this, true, 0)
    }

    /**
     * Only logs and reports the failure. The video level in the holder is not changed here.
     */
    override fun handleSetVideoLevelFail(errorCode: Int) {
        val logId = playerDataHolder.getLogId(LivePlayScene.VIDEO_LEVEL, SceneOperate.FAIL)
        (playerItemView.getContext() as? Activity)?.apply {
            OblatixSceneLog.with(this)
                .sceneError(
                    SceneErrorLogInfo.builder()
                        .operateId(logId[0])
                        .traceId(logId[1])
                        .sceneInfo(
                            LivePlayScene.VIDEO_LEVEL
                        )
                        .errorCode(errorCode)
                        .deviceSerial(playerDataHolder.deviceSerial)
                        .deviceModel(playerDataHolder.deviceType)
                        .deviceVersion(playerDataHolder.version)
                        .build()
                )
        }
        operationCallBack.setVideoLevelFinished(this, false, errorCode)
    }

    /**
     * A new level takes effect by restarting the stream with the VIDEO_LEVEL_CHANGE scene, unless
     * the stream is waiting for a password. The callback hears success either way.
     */
    override fun handleSetVideoLevelSucceed() {
        if (playerDataHolder.playStatus != PlayStatus.STATUS_ENCRYPT) {
            playerDataHolder.playStatus = PlayStatus.STATUS_INIT
            playerDataHolder.setPlayScene(PlayerSceneType.VIDEO_LEVEL_CHANGE)
            restartPlay()
        }
        operationCallBack.setVideoLevelFinished(this, true, 0)
    }

    /**
     * Only switch type 7 is logged, under the privacy scene. obj == 1 is an equals test on the
     * boxed payload, so only an Integer 1 counts as on.
     */
    override fun handleSwitchSetFail(msg: Message) {
        if (msg.arg2 == 7) {
            (playerItemView.getContext() as? Activity)?.apply {
                val logId = playerDataHolder.getLogId(LivePlayScene.PRIVACY, SceneOperate.FAIL)
                OblatixSceneLog.with(this)
                    .sceneError(
                        SceneErrorLogInfo.builder()
                            .operateId(logId[0])
                            .traceId(logId[1])
                            .sceneInfo(LivePlayScene.PRIVACY)
                            .errorCode(msg.arg1)
                            .deviceSerial(playerDataHolder.deviceSerial)
                            .deviceModel(playerDataHolder.deviceType)
                            .deviceVersion(playerDataHolder.version)
                            .build()
                    )
            }
        }
        operationCallBack.deviceCommandFinished(
            this, msg.arg2, false,
            msg.obj == 1, msg.arg1
        )
    }

    /**
     * Stores the new switch state, then reacts by type. 7 stamps the privacy time that
     * switchOperateStatus checks, refreshes the privacy view and starts or stops play. 21 starts
     * play once the holder no longer reports sleep mode. 651 passes the holder's human-detect
     * status to the manager. Other types only update the holder and the callback.
     */
    override fun handleSwitchSetSucceed(msg: Message) {
        val open = msg.obj == 1
        playerDataHolder.updateSwitchStatus(msg.arg2, msg.obj == 1)
        when (msg.arg2) {
            7 ->{
                playerDataHolder.getOperationInfo(OperationType.PRIVACY).lastOperationTime =
                    System.currentTimeMillis()
                playerItemView.updatePrivacyStatus(
                    playerDataHolder.isOnPrivacy,
                    !playerDataHolder.isShared
                )
                if (!playerDataHolder.isOnPrivacy) {
                    startPlay()
                } else {
                    stopPlay()
                }
            }
            21 -> {
                if (!playerDataHolder.isOnSleepMode) {
                    startPlay()
                }
            }
            651 -> {
                mRealPlayManager.setHumanDetectStatus(playerDataHolder.humanDetectStatus)
            }
        }
        operationCallBack.deviceCommandFinished(this, msg.arg2, true, open, 0)
    }

    override fun handleVoiceAudioPermission() {
        operationCallBack.startAudioPermission()
    }

    /**
     * Logs the failure, stores the code on the talk operation, marks it FAIL, reopens sound when
     * isOpenSound is set and notifies. stopTalk(true) then stops the task without
     * handleVoiceTalkStopped, so FAIL is not overwritten with STOPPED. Last, the battery countdown
     * is stopped.
     */
    override fun handleVoiceTalkFailed(errorCode: Int, retryCount: Int) {
        val logId =
            playerDataHolder.getLogId(LivePlayScene.TALK, SceneOperate.FAIL)
        (playerItemView.getContext() as? Activity)?.apply {
            OblatixSceneLog.with(this)
                .sceneError(
                    SceneErrorLogInfo.builder()
                        .operateId(logId[0])
                        .traceId(logId[1])
                        .sceneInfo(
                            LivePlayScene.TALK
                        )
                        .errorCode(errorCode).deviceSerial(playerDataHolder.deviceSerial)
                        .deviceModel(playerDataHolder.deviceType)
                        .deviceVersion(playerDataHolder.version).build()
                )
        }
        playerDataHolder.getOperationInfo(OperationType.TALK).resultCode = errorCode
        playerDataHolder.setOperationStatus(OperationType.TALK, OperationStatus.FAIL)

        if (playerDataHolder.isOpenSound) {
            mRealPlayManager.openSound()
        }
        operationCallBack.talkStatusChanged(this, OperationStatus.FAIL, errorCode)
        playerItemView.changeTalkStatus(false)
        stopTalk(true)
        updateBatteryOperation(OperationType.TALK, false)
    }

    /**
     * Ends talk in the normal way: status STOPPED, sound reopened when isOpenSound is set, view
     * and callback updated, battery countdown stopped.
     */
    override fun handleVoiceTalkStopped() {
        playerDataHolder.setOperationStatus(OperationType.TALK, OperationStatus.STOPPED)
        if (playerDataHolder.isOpenSound) {
            mRealPlayManager.openSound()
        }
        operationCallBack.talkStatusChanged(this, OperationStatus.STOPPED, 0)
        playerItemView.changeTalkStatus(false)
        updateBatteryOperation(OperationType.TALK, false)
    }

    /**
     * Live sound is closed while talk runs; the stopped and failed handlers reopen it when
     * isOpenSound is set. The talk button state is shown only for duplex talk. The battery
     * countdown restarts and tracks TALK.
     */
    override fun handleVoiceTalkSucceed() {
        val logId =
            playerDataHolder.getLogId(LivePlayScene.TALK, SceneOperate.SUCCESS)
        (playerItemView.getContext() as? Activity)?.apply {
            OblatixSceneLog.with(this)
                .sceneLog(
                    SceneOperationLogInfo.builder()
                        .operateId(logId[0])
                        .traceId(logId[1])
                        .sceneInfo(LivePlayScene.TALK)
                        .extra(playerDataHolder.getCameraKey())
                        .operationStatus(SceneOperate.SUCCESS)
                        .build()
                )
        }
        val operationInfo = playerDataHolder.getOperationInfo(OperationType.TALK)
        operationInfo.operationStatus = OperationStatus.OPERATING
        operationInfo.lastOperationTime = System.currentTimeMillis()

        mRealPlayManager.closeSound()
        operationCallBack.talkStatusChanged(this, OperationStatus.OPERATING, 0)
        if (operationInfo.isDuplexTalk) {
            playerItemView.changeTalkStatus(true)
        }
        updateBatteryOperation(OperationType.TALK, true)
    }

    override fun init() {
        playerItemView.initView()
        playerItemView.updateDeviceName(playerDataHolder.getCameraName())
    }

    /**
     * valid never turns back to true. Once the holder reports invalid, this keeps returning false
     * even if the holder later reports valid.
     */
    final override fun isValid(): Boolean {
        if (!playerDataHolder.isValid()) {
            valid = false
        }
        return valid
    }

    /**
     * helpType comes from handlePlayFail. 8 opens the offline configuration page for this serial,
     * 18 opens the flux-limit guide, and any other value opens the question help page for that
     * type.
     */
    override fun openPlayFailureHelp(helpType: Int) {
        when (helpType) {
            8 ->{
                XRouter.getRouter().create(AddDeviceNavigator::class.java).apply {
                    addService.startDeviceOfflineConfigPage(
                        playerItemView.getContext(),
                        playerDataHolder.deviceSerial
                    )
                }
            }
            18 ->WebUtil.openGuideFluxLimit(playerItemView.getContext())
            else -> WebUtil.openQuestionHelp(playerItemView.getContext(), helpType)
        }
    }

    override fun openTalkMicrophone() {
        mVoiceTalkManager.setVoiceTalkMicrophone(true)
    }

    /**
     * Returns true only when startPlay may open a stream. An invalid presenter, or a stream
     * already starting or playing, returns at once, and an invalid holder is marked failed. Then
     * any running stream is stopped and the report code reset. A paused holder returns false with
     * no status change. Each later check shows its own view and sets STATUS_FAIL, except the
     * storage-format case, which sets STATUS_STOP.
     */
    override fun prePlayCheck(password: String?): Boolean {
        if (!valid || playerDataHolder.playStatus == PlayStatus.STATUS_START || playerDataHolder.playStatus == PlayStatus.STATUS_PLAY) {
            return false
        }
        if (!playerDataHolder.isValid()) {
            playerDataHolder.playStatus = PlayStatus.STATUS_FAIL
            return false
        }

        mRealPlayManager.setReportErrorCode(0, 0)
        mRealPlayerHelper.stopRealPlayTask(mRealPlayManager)

        if (playerDataHolder.isPause()) {
            return false
        }
        // shareStatus 4 shows the play_component_not_in_time_by_share message. Only a shared
        // holder also triggers the share-failure callback.
        if (playerDataHolder.shareStatus == 4) {
            playerItemView.playFail(
                playerItemView.getContext().resources.getString(R.string.play_component_not_in_time_by_share),
                -1, false, playerDataHolder.isOnline
            )
            playerDataHolder.playStatus = PlayStatus.STATUS_FAIL
            if (playerDataHolder.isShared) {
                operationCallBack.onShareCheckPermissionFail(this)
            }
            return false
        }
        // deviceStatus 5 shows standby with the battery status. Any value other than 1 shows the
        // offline view.
        if (playerDataHolder.deviceStatus == 5) {
            playerItemView.deviceStandby(playerDataHolder.deviceBatteryStatus)
            playerDataHolder.playStatus = PlayStatus.STATUS_FAIL
            return false
        }
        if (playerDataHolder.deviceStatus != 1) {
            playerItemView.deviceOffline(
                playerDataHolder.isShared,
                playerDataHolder.offlineNotifyStatus, playerDataHolder.offlineTime
            )
            playerDataHolder.playStatus = PlayStatus.STATUS_FAIL
            return false
        }
        if (playerDataHolder.isOnSleepMode) {
            playerItemView.deviceSleep(playerDataHolder.isShared)
            playerDataHolder.playStatus = PlayStatus.STATUS_FAIL
            return false
        }

        // Adds the serial to the global STORAGE_CHECK_SET, then asks the callback for a storage
        // format and shows the stopped view.
        if (playerDataHolder.needToShowSdFormatDialog()) {
            GlobalVariable.STORAGE_CHECK_SET.get().add(playerDataHolder.deviceSerial)
            operationCallBack.storageNeedFormat(this)
            playerDataHolder.playStatus = PlayStatus.STATUS_STOP
            playerItemView.playStop()
            return false
        }

        if (playerDataHolder.isOnPrivacy) {
            playerItemView.deviceOnPrivacyMode(!playerDataHolder.isShared)
            playerDataHolder.playStatus = PlayStatus.STATUS_FAIL
            return false
        }

        // A false result from checkRealPlay counts as encrypted. Only non-LAN data acts on it, so
        // LAN data goes on to play either way.
        var encrypt = !mRealPlayerHelper.checkRealPlay(mRealPlayManager, password, false, false)
        if (playerDataHolder.playerDataType != PlayerDataType.LAN) {
            //分享设备获得设备临时访问验证码成功后，就不需要判断设备是否加密了，ignoreEncrpty = true
            val ignoreEncrpty = playerDataHolder.isShared && playerDataHolder.supportRemoteAuthRandCode()
            if (!ignoreEncrpty && encrypt) {
                handlePlayEncrypt(false)
                return false
            }
        }

        return true
    }

    override fun ptzCommandEnd() {
        playerItemView.ptzCommandEnd()
    }

    /**
     * Runs once. It logs the removal, saves play data, disposes every subscription, stops play and
     * every operation, and unregisters from EventBus if registered. Then it releases the view and
     * clears valid, after which later calls and messages are ignored.
     */
    final override fun release() {
        if (!valid) {
            return
        }
        (playerItemView.getContext() as? Activity)?.apply {
            OblatixSceneLog.with(this)
                .sceneLog(
                    SceneOperationLogInfo.builder()
                        .sceneInfo(LivePlayScene.CAMERA_REMOVE)
                        .extra(playerDataHolder.getCameraKey())
                        .operationStatus(SceneOperate.COMMAND).build()
                )
        }
        playerDataHolder.savePlayData()
        mCompositeSubscription.dispose()
        stopPlay()
        stopAllOperation()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        playerItemView.releaseView()
        valid = false
    }

    override fun requestForSelect() {
        operationCallBack.itemRequestForSelected(this)
    }

    /**
     * startPlay builds a new manager, so the stopped one is not reused.
     */
    override fun restartPlay() {
        stopPlay()
        startPlay()
    }

    /**
     * Restarts the alarm countdown only when the alarm is still OPERATING.
     */
    override fun resumeOperationStatus() {
        val operationInfo = playerDataHolder.getOperationInfo(OperationType.ALARM)
        if (operationInfo.operationStatus == OperationStatus.OPERATING) {
            handleSetAlarmSucceed()
        }
    }

    /**
     * Refuses a toggle while the alarm is unsupported or a request is pending, reporting failure
     * with an empty message. Otherwise it marks STOPPING or REQUESTING and sends type 1 to close
     * or 2 to open. On success the alarm time and status are set and handleSetAlarmSucceed redraws
     * the countdown. On error the alarm is marked FAIL.
     */
    override fun setAlarmStatus(open: Boolean) {
        val operationInfo = playerDataHolder.getOperationInfo(OperationType.ALARM)
        if (operationInfo.operationStatus == OperationStatus.NOT_SUPPORT || operationInfo.operationStatus == OperationStatus.REQUESTING || operationInfo.operationStatus == OperationStatus.STOPPING) {
            operationCallBack.setAlarmFinished(this, false, "")
            return
        }
        if (operationInfo.operationStatus == OperationStatus.OPERATING) {
            operationInfo.operationStatus = OperationStatus.STOPPING
        } else {
            operationInfo.operationStatus = OperationStatus.REQUESTING
        }
        val observable = DeviceAlarmRepository.sendDeviceAlarm(
            playerDataHolder.deviceSerial,
            0, if (!open) 1 else 2
        ).rxRemote()
        subscribeAsync(observable, {
            if (open) {
                playerDataHolder.updateAlarmTime(System.currentTimeMillis())
                operationInfo.operationStatus = OperationStatus.OPERATING
            } else {
                playerDataHolder.updateAlarmTime(0)
                operationInfo.operationStatus = OperationStatus.STOPPED
            }
            handleSetAlarmSucceed()
        }, { e ->
            if (e is VideoGoNetSDKException) {
                handleSetAlarmFail(e.message)
            } else {
                handleSetAlarmFail(null)
            }
        })
    }

    /**
     * The outcome goes only to the callback. The code is 0 on both paths, since nothing is read
     * from the error.
     */
    override fun setDeviceRoiInfo(x: Float, y: Float, width: Float, height: Float) {
        val observable = PlayComponentRepository.configDeviceRoiInfo(
            playerDataHolder.deviceSerial,
            playerDataHolder.channelNo, x, y, width, height
        ).rxRemote()
        subscribeAsync(observable, {
            operationCallBack.setDeviceRoiFinished(this, true, 0)
        }, {
            operationCallBack.setDeviceRoiFinished(this, false, 0)
        })
    }

    /**
     * Stores the modes on the fisheye operation and applies them when a FEC player exists. For
     * correct mode 0, it restores the last saved move position. The holder and view are updated
     * even without a FEC player.
     */
    override fun setFecMode(placeMode: Int, correctMode: Int) {
        playerDataHolder.getOperationInfo(OperationType.FISH_EYE)
            .run {
                fecCorrect = correctMode
                fecPlace = placeMode
            }
        val fecPlayer = mRealPlayManager.getFECMediaPlayer()
        if (fecPlayer != null) {
            fecPlayer.openFecPlay(correctMode, placeMode)
            if (correctMode == 0) {
                playerDataHolder.getLastFecPtzLoc()?.let {
                    mRealPlayManager.getFECMediaPlayer()
                        .setFecMovePosition(it)
                }
            }
        }
        playerDataHolder.updateFecMode(placeMode, correctMode)
        playerItemView.changeFecView(correctMode)
    }

    /**
     * Logs the command and sends it with the log trace id. Then it records in isSendingPtzCommand
     * whether a command is running: value true starts it, false ends it. The direction highlight
     * shows only for commands 0 to 3 while sending and while PTZ is OPERATING;
     * handlePlayAdditionalInfo needs the same two conditions to draw angles.
     */
    override fun setPtzCommand(command: Int, speed: Int, value: Boolean) {
        val logId =
            playerDataHolder.getLogId(LivePlayScene.PTZ, SceneOperate.COMMAND)
        (playerItemView.getContext() as? Activity)?.apply {
            OblatixSceneLog.with(this)
                .sceneLog(
                    SceneOperationLogInfo.builder()
                        .sceneInfo(LivePlayScene.PTZ).operateId(
                            logId[0]
                        )
                        .traceId(logId[1])
                        .extra(playerDataHolder.getCameraKey()).operationStatus(SceneOperate.COMMAND)
                        .extra(command.toString()).build()
                )
        }
        mRealPlayerHelper.setPtzCommand(mPtzManager, command, speed, value, logId[1])

        playerDataHolder.getOperationInfo(OperationType.PTZ)
            .run {
                val showOperator = command == 2
                        || command == 3
                        || command == 0
                        || command == 1
                isSendingPtzCommand = value
                playerItemView.updatePtzDirection(
                    showOperator && value &&
                            operationStatus == OperationStatus.OPERATING,
                    command
                )
            }
    }

    /**
     * Applies a zoom only while playing and only when more than 100 ms have passed since
     * lastEnlargeTime; otherwise the view resets to 1.0. A scale above 1 is passed to the helper
     * as true.
     */
    override fun setScaleRegion(scale: Float, oRect: RectF, curRect: RectF) {
        val operationInfo = playerDataHolder.getOperationInfo(OperationType.ENLARGE)
        if (playerDataHolder.playStatus == PlayStatus.STATUS_PLAY && System.currentTimeMillis() - operationInfo.lastEnlargeTime > 100) {
            operationInfo.operationStatus = OperationStatus.OPERATING
            operationInfo.enlargeScale = scale

            mRealPlayerHelper.setDisplayRegionTask(
                mRealPlayManager,
                scale > 1, oRect, curRect
            )
            playerItemView.updateScale(scale)
        } else {
            playerItemView.updateScale(1.0f)
        }
    }

    /**
     * remember stores the choice in isOpenSound, which startPlay and the talk handlers read to
     * decide whether sound is on.
     */
    override fun setSoundStatus(open: Boolean, remember: Boolean) {
        if (open) {
            mRealPlayManager.openSound()
        } else {
            mRealPlayManager.closeSound()
        }
        if (remember) {
            playerDataHolder.isOpenSound = open
        }
    }

    override fun setTalkSpeakerType(headphone: Boolean) {
        // The manager takes the opposite flag: headphone true passes false.
        mVoiceTalkManager.setSpeakerType(!headphone)
    }

    override fun setTalkStatus(out: Boolean) {
        mVoiceTalkManager.setVoiceTalkStatus(out)
    }

    /**
     * Does nothing when the level is unchanged. A silent change skips the start callback and
     * passes null in place of playerHandler. A normal change passes playerHandler, and
     * handleMessage routes its result to the video-level handlers; success restarts play.
     */
    override fun setVideoLevel(videoLevel: Int, silent: Boolean) {
        if (playerDataHolder.getVideoLevel() == videoLevel) {
            return
        }

        // 开始清晰度设置日志
        val activity = playerItemView.getContext() as? Activity
        activity?.apply {
            val logId =
                playerDataHolder.getLogId(LivePlayScene.VIDEO_LEVEL, SceneOperate.START)
            OblatixSceneLog.with(this)
                .sceneLog(
                    SceneOperationLogInfo.builder()
                        .sceneInfo(LivePlayScene.VIDEO_LEVEL)
                        .operationStatus(SceneOperate.START)
                        .operateId(logId[0])
                        .traceId(logId[1])
                        .extra(playerDataHolder.getCameraKey())
                        .desc(
                            java.lang.String.valueOf(videoLevel)
                        )
                        .build()
                )
        }

        if (!silent) {
            operationCallBack.setVideoLevelStart(this)
        }
        mRealPlayerHelper.setVideoModeTask(
            mRealPlayManager, if (!silent) playerHandler else null,
            videoLevel
        )
    }

    /**
     * Acts only in STATUS_ENCRYPT: it marks play as active and hands the item to the callback's
     * playDeviceEncrypt.
     */
    override fun startDecrypt() {
        if (playerDataHolder.playStatus == PlayStatus.STATUS_ENCRYPT) {
            playerDataHolder.setPlayActiveFlag(true)
            operationCallBack.playDeviceEncrypt(this)
        }
    }

    /**
     * TALK, PTZ and RECORD run their own start methods, which set status themselves; talk and
     * record do so only after their checks pass. Every other type is just marked OPERATING. The
     * callback is told in every case, even when a start method returned early.
     */
    override fun startOperation(operationType: OperationType) {
        val operationInfo = playerDataHolder.getOperationInfo(operationType)
        when (operationType) {
            OperationType.TALK -> startTalk()
            OperationType.PTZ -> startPtz()
            OperationType.RECORD -> startRecord()
            else -> {
                operationInfo.operationStatus = OperationStatus.OPERATING
            }
        }
        operationCallBack.operationStatusChanged(this, operationType)
    }

    /**
     * The status becomes INIT and is announced before prePlayCheck. When the check fails, the
     * resulting status is announced again only if deviceStatus is not 1.
     */
    override fun startPlay(password: String?, activeByUser: Boolean) {
        if (!valid) {
            return
        }
        // 开始播放日志
        val activity = playerItemView.getContext() as? Activity
        if (activeByUser) {
            playerDataHolder.setPlayScene(PlayerSceneType.PLAY_BTN_CLICK)
        }

        val logId =
            playerDataHolder.getLogId(LivePlayScene.LIVE_PLAY, SceneOperate.START)
        activity?.run {
            OblatixSceneLog.with(this)
                .sceneLog(
                    SceneOperationLogInfo.builder()
                        .sceneInfo(LivePlayScene.LIVE_PLAY)
                        .operationStatus(SceneOperate.START)
                        .extra(playerDataHolder.getCameraKey())
                        .operateId(logId[0]).traceId(logId[1])
                        .build()
                )
        }

        playerDataHolder.playStatus = PlayStatus.STATUS_INIT
        operationCallBack.playStatusChanged(this, PlayStatus.STATUS_INIT, 0)
        playerDataHolder.isStopByLifeCycle = false
        playerDataHolder.setPlayActiveFlag(activeByUser)
        if (!prePlayCheck(password)) {
            if (playerDataHolder.deviceStatus != 1) {
                operationCallBack.playStatusChanged(this, playerDataHolder.playStatus, 0)
            }
            return
        }
        val isFish = playerDataHolder.supportFishEyeMode()
        val type = if (playerDataHolder.playerDataType == PlayerDataType.LAN) 2 else 0
        // A fresh manager is built for every play, using the holder's temperature, human-detect
        // and stream settings, the view's surface and the camera info. Sound starts open only when
        // talk is not running, isOpenSound is set and the item is selected.
        mRealPlayManager = RealPlayerManager(playerItemView.getContext(), type, isFish)
        mRealPlayManager.setHandler(playerHandler)
        mRealPlayManager.setTemperatureMonitorStatus(
            playerDataHolder.temperaturePipStatus,
            playerDataHolder.highTemperatureAlarmStatus
        )
        mRealPlayManager.setHumanDetectStatus(playerDataHolder.humanDetectStatus)
        mRealPlayManager.setForceStreamType(playerDataHolder.forceStreamType)
        if (playerItemView.isTextureView()) {
            mRealPlayManager.setPlaySurfaceEx(playerItemView.getSurfaceTexture())
        } else {
            mRealPlayManager.setPlaySurface(playerItemView.getSurfaceHolder())
        }
        mRealPlayManager.setCameraInfo(playerDataHolder.cameraInfoEx, playerDataHolder.deviceInfoEx)
        mRealPlayManager.setSoundOpen(
            playerDataHolder.getOperationStatus(OperationType.TALK) !=
                    OperationStatus.OPERATING && playerDataHolder.isOpenSound && playerDataHolder.isSelected()
        )
        mRealPlayManager.setPlayerScene(true, playerDataHolder.playScene)
        mRealPlayerHelper.startRealPlayTask(mRealPlayManager, password, logId[1])
        playerDataHolder.playStatus = PlayStatus.STATUS_START
        operationCallBack.playStatusChanged(this, PlayStatus.STATUS_START, 0)

        // Fisheye streams bind the four FEC views, indices 0 to 3, with their current sizes right
        // after the play task starts.
        if (isFish) {
            mRealPlayManager.getFECMediaPlayer()?.run {
                for (i in 0..3) {
                    setFecPlayerViewEx(i, playerItemView.getFecSurfaceTexture(i))
                    setFecSurfaceSize(
                        i, playerItemView.getFecSurfaceTextureWidth(i),
                        playerItemView.getFecSurfaceTextureHeight(i)
                    )
                }
            }
        }
        playerItemView.showLoadingPercent(0)
    }

    /**
     * Stops the previous PTZ manager and builds a new one with the trace id of the current media
     * player and the current stream type. Only then is PTZ marked OPERATING.
     */
    override fun startPtz() {
        mRealPlayerHelper.stopPtzControl(mPtzManager)
        val type = if (playerDataHolder.playerDataType == PlayerDataType.LAN) 2 else 0
        mPtzManager = PtzControlManager(
            type,
            mRealPlayManager.mediaPlayer.traceId
        )
        mPtzManager.setCameraInfo(playerDataHolder.cameraInfoEx, playerDataHolder.deviceInfoEx)
        mPtzManager.setHandler(playerHandler)
        mPtzManager.setStreamType(mRealPlayManager.realPlayType)
        mRealPlayerHelper.startPtzControl(mPtzManager)
        playerDataHolder.setOperationStatus(OperationType.PTZ, OperationStatus.OPERATING)
    }

    /**
     * Ignored while recording is running or pending, and uses the same storage checks as
     * capturePicture. REQUESTING is set only once permission is granted; then the record sound
     * plays and the helper starts recording with the watermark drawable. handleRecordSucceed or
     * handleRecordFailed moves the status on.
     */
    override fun startRecord() {
        if (playerDataHolder.getOperationStatus(OperationType.RECORD) == OperationStatus.OPERATING ||
            playerDataHolder.getOperationStatus(OperationType.RECORD) == OperationStatus.REQUESTING
        ) {
            return
        }
        if (!SDCardUtil.isSDCardUseable()) {
            playerItemView.showToast(R.string.live_storage_disable_use)
            return
        }
        if (SDCardUtil.getSDCardRemainSize() < 10 * 1024 * 1024) {
            playerItemView.showToast(R.string.live_record_fail_for_memory)
            return
        }
        PermissionWrapper.requestStorage(
            playerItemView.getContext() as? Activity,
            object : PermissionHelper.PermissionListener {
                override fun permissionSetting(code: Int) {}
                override fun permissionCancel(code: Int) {}
                override fun permissionDenied(code: Int) {}
                override fun permissionRationale(code: Int) {}
                override fun permissionGranted(code: Int) {
                    playerDataHolder.setOperationStatus(
                        OperationType.RECORD,
                        OperationStatus.REQUESTING
                    )
                    AudioPlayUtil.getInstance(LocalInfo.getInstance().application)
                        .playAudioFile(AudioPlayUtil.RECORD_SOUND)
                    mRealPlayerHelper.startRecordTask(
                        mRealPlayManager, playerItemView.getContext().resources,
                        R.drawable.play_component_video_file_watermark
                    )
                }

            })
    }

    /**
     * Returns silently without a network, or while talk is pending or running. Otherwise it logs,
     * marks REQUESTING with code -1, stops the previous talk manager and builds a new one with the
     * holder's current duplex setting.
     */
    override fun startTalk() {
        if (!NetworkUtil.isNetworkAvailable(playerItemView.getContext())) {
            return
        }
        if (playerDataHolder.getOperationStatus(OperationType.TALK) == OperationStatus.REQUESTING || playerDataHolder.getOperationStatus(
                OperationType.TALK
            ) == OperationStatus.OPERATING
        ) {
            return
        }
        val activity = playerItemView.getContext() as? Activity
        val logId = playerDataHolder.getLogId(LivePlayScene.TALK, SceneOperate.START)
        activity?.apply {
            OblatixSceneLog.with(this)
                .sceneLog(
                    SceneOperationLogInfo.builder()
                        .sceneInfo(LivePlayScene.TALK)
                        .operationStatus(
                            SceneOperate.START
                        )
                        .operateId(logId[0]).traceId(logId[1])
                        .extra(playerDataHolder.getCameraKey()).build()
                )
        }
        playerDataHolder.setOperationStatus(OperationType.TALK, OperationStatus.REQUESTING)
        operationCallBack.talkStatusChanged(this, OperationStatus.REQUESTING, -1)

        mRealPlayerHelper.stopVoiceTalkTask(mVoiceTalkManager)
        mVoiceTalkManager = VoiceTalkManager(
            playerItemView.getContext(),
            playerDataHolder.getOperationInfo(OperationType.TALK).isDuplexTalk
        )
        mVoiceTalkManager.setCameraInfo(playerDataHolder.cameraInfoEx, playerDataHolder.deviceInfoEx)
        mVoiceTalkManager.setHandler(playerHandler)
        mRealPlayerHelper.startVoiceTalkTask(mVoiceTalkManager, logId[1])
    }

    /**
     * Calls stopOperation for each entry, which skips unsupported, initial and stopped ones.
     */
    override fun stopAllOperation() {
        for (info in playerDataHolder.operationInfoList) {
            val operationType = info.operationType
            stopOperation(operationType)
        }
    }

    /**
     * ALARM has no stop action here but still notifies the callback. MICROSCOPE sends config type
     * 1 at 0,0, and ENLARGE resets the scale to 1.0, before each is marked STOPPED.
     */
    override fun stopOperation(operationType: OperationType) {
        val operationInfo = playerDataHolder.getOperationInfo(operationType)
        if (operationInfo.operationStatus == OperationStatus.NOT_SUPPORT || operationInfo.operationStatus == OperationStatus.INIT || operationInfo.operationStatus == OperationStatus.STOPPED) {
            return
        }
        when (operationType) {
            OperationType.TALK -> stopTalk()
            OperationType.PTZ -> stopPtz()
            OperationType.RECORD -> stopRecord()
            OperationType.ALARM -> {}
            OperationType.MICROSCOPE -> {
                configMicroscope(1, 0, 0)
                operationInfo.operationStatus = OperationStatus.STOPPED
            }
            OperationType.ENLARGE -> {
                operationInfo.enlargeScale = 1.0f
                operationInfo.operationStatus = OperationStatus.STOPPED
            }
            else -> {
                operationInfo.operationStatus = OperationStatus.STOPPED
            }
        }
        operationCallBack.operationStatusChanged(this, operationType)
    }

    /**
     * Does nothing when the stream has already ended (FAIL, ENCRYPT, STOP or PAUSE). Otherwise it
     * stops the task, detaches both surfaces and clears trace and assistant region 1. With
     * playFail false it also logs, sets STATUS_STOP, shows the privacy or stopped view and reports
     * the stop. With playFail true the status is left for handlePlayFail to set.
     */
    override fun stopPlay(playFail: Boolean) {
        if (playerDataHolder.playStatus == PlayStatus.STATUS_FAIL || playerDataHolder.playStatus == PlayStatus.STATUS_ENCRYPT ||
            playerDataHolder.playStatus == PlayStatus.STATUS_STOP || playerDataHolder.playStatus == PlayStatus.STATUS_PAUSE
        ) {
            return
        }
        mRealPlayerHelper.stopRealPlayTask(mRealPlayManager)
        mRealPlayManager.setPlaySurfaceEx(null)
        mRealPlayManager.setPlaySurface(null)
        traceEnable = false
        playerItemView.updateAssistantSurfaceVisible(false)
        operationCallBack.traceEnable(false)
        mRealPlayManager.setEnableSuperEyeEffect(false, 0, false)
        mRealPlayManager.setAssistantDisplayEx(null, 1)

        if (!playFail) {
            (playerItemView.getContext() as? Activity)?.apply {
                val logId =
                    playerDataHolder.getLogId(LivePlayScene.LIVE_PLAY, SceneOperate.STOP)
                OblatixSceneLog.with(this)
                    .sceneLog(
                        SceneOperationLogInfo.builder()
                            .sceneInfo(LivePlayScene.LIVE_PLAY)
                            .operationStatus(SceneOperate.STOP)
                            .extra(playerDataHolder.getCameraKey())
                            .operateId(logId[0]).traceId(logId[1])
                            .build()
                    )
            }
            playerDataHolder.playStatus = PlayStatus.STATUS_STOP
            mRealPlayManager.setPlayerScene(false, playerDataHolder.playScene)
            if (playerDataHolder.isOnPrivacy) {
                playerItemView.deviceOnPrivacyMode(!playerDataHolder.isShared)
            } else {
                playerItemView.playStop()
            }
            handlePlayStopped()
        }
    }

    /**
     * Ends play with a fresh cover. When not playing, it just stops. Otherwise image is read
     * inside defer, so on the io thread at subscription, and a null frame becomes an error. A
     * frame is cached in both caches under this serial and channel's capture path and shown as the
     * cover before play stops. An error only stops play.
     */
    override fun stopPlayAfterCaptureCover() {
        playerDataHolder.setPlayScene(PlayerSceneType.PLAY_BTN_CLICK)
        if (playerDataHolder.playStatus != PlayStatus.STATUS_PLAY) {
            stopPlay()
            return
        }
        val observable = Observable.defer {
            this.image?.run {
                Observable.just(this)
            } ?: Observable.error<Bitmap>(NullPointerException())
        }
        subscribeAsync(observable, { bitmap ->
            CaptureImageCache.INSTANCE.cacheCoverBitmap(
                CaptureManagerV3.getCapturePath(
                    playerDataHolder.deviceSerial,
                    playerDataHolder.channelNo
                ),
                bitmap
            )
            EzvizImageCache.with(playerItemView.getContext() as Context)
                .cache(
                    CaptureManagerV3.getCapturePath(
                        playerDataHolder.deviceSerial,
                        playerDataHolder.channelNo
                    ),
                    bitmap
                ).commit()
            playerItemView.updateCover(bitmap)
            stopPlay()
        }, {
            stopPlay()
        })
    }

    /**
     * Ends any held direction at speed 5 with value false; lastPtzCommand -1 means none is held. A
     * non-zero zoom is ended too: above 1.01 sends command 5, otherwise 6, so 1.5 sends 5 and 0.8
     * sends 6. Both markers are reset, the angle overlay hidden and the manager stopped.
     */
    override fun stopPtz() {
        val operationInfo = playerDataHolder.getOperationInfo(OperationType.PTZ)
        val lastPtzCommand = operationInfo.lastPtzCommand
        if (lastPtzCommand != -1) {
            setPtzCommand(lastPtzCommand, 5, false)
            operationInfo.lastPtzCommand = -1
        }
        val zoomScale = operationInfo.zoomScale
        if (zoomScale != 0.0f) {
            setPtzCommand(
                if (zoomScale > 1.01) 5 else 6,
                5,
                false
            )
            operationInfo.zoomScale = 0.0f
        }
        playerItemView.updatePtzAngle(
            visible = false,
            infinite = playerDataHolder.supportPtzInfinityMode(),
            horizontal = true,
            start = 0,
            end = 0,
            value = 0
        )

        mRealPlayerHelper.stopPtzControl(mPtzManager)
        operationInfo.operationStatus = OperationStatus.STOPPED
    }

    /**
     * The view, the record task and the ticker are always reset, even when nothing was recording.
     * The sound and the callback happen only for a recording that was running or pending.
     */
    override fun stopRecord() {
        playerItemView.changeRecordStatus(false, -1)
        if (playerDataHolder.getOperationStatus(OperationType.RECORD) == OperationStatus.OPERATING || playerDataHolder.getOperationStatus(
                OperationType.RECORD
            ) == OperationStatus.REQUESTING
        ) {
            playerDataHolder.setOperationStatus(OperationType.RECORD, OperationStatus.STOPPED)
            AudioPlayUtil.getInstance(LocalInfo.getInstance().application)
                .playAudioFile(AudioPlayUtil.RECORD_SOUND)
            operationCallBack.recordStatusChanged(this, OperationStatus.STOPPED, 0)
        }
        mRealPlayerHelper.stopRecordTask(mRealPlayManager)

        recordDisposable?.dispose()
        recordDisposable = null
    }

    /**
     * handleVoiceTalkFailed passes true because it has already set FAIL. With false, a stop is
     * logged only if talk was running, and handleVoiceTalkStopped then sets STOPPED.
     */
    override fun stopTalk(talkFail: Boolean) {
        mRealPlayerHelper.stopVoiceTalkTask(mVoiceTalkManager)
        if (!talkFail) {
            val operationInfo = playerDataHolder.getOperationInfo(OperationType.TALK)
            val activity = playerItemView.getContext() as? Activity
            if (operationInfo.operationStatus == OperationStatus.OPERATING && activity != null) {
                val logId =
                    playerDataHolder.getLogId(LivePlayScene.TALK, SceneOperate.STOP)
                OblatixSceneLog.with(activity)
                    .sceneLog(
                        SceneOperationLogInfo.builder()
                            .sceneInfo(
                                LivePlayScene.TALK
                            )
                            .operationStatus(SceneOperate.STOP)
                            .operateId(logId[0])
                            .traceId(logId[1])
                            .extra(
                                playerDataHolder.getCameraKey()
                            ).build()
                    )
            }

            playerItemView.changeTalkStatus(false)
            handleVoiceTalkStopped()
        }
    }

    /**
     * Every async job here goes through this method: work runs on an io thread and callbacks on
     * the main thread. The Disposable is both returned and added to mCompositeSubscription, so
     * release cancels it.
     */
    final override fun <T : Any> subscribeAsync(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit
    ): Disposable {
        return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = onError, onComplete = onComplete, onNext = onNext)
            .addTo(mCompositeSubscription)
    }

    override fun switchOperateStatus(operationType: Int, on: Boolean) {
        // Type 7 reads the privacy operation time that handleSwitchSetSucceed stamps. A second
        // toggle within 10000 ms is refused, with a toast for the direction in progress. Other
        // types go straight through: on sends 1 and off sends 0, and handleMessage routes
        // MSG_SWITCH_SET_SUCCESS and _FAIL to the switch handlers.
        if (operationType == 7) {
            val operationInfo = playerDataHolder.getOperationInfo(OperationType.PRIVACY)
            if (System.currentTimeMillis() - operationInfo.lastOperationTime <= 10000) {
                //小于10秒，提示用户
                if (playerDataHolder.isOnPrivacy) {
                    playerItemView.showToast(R.string.live_ptz_privacy_closing)
                } else {
                    playerItemView.showToast(R.string.live_ptz_privacy_starting)
                }
                return
            }
        }
        operationCallBack.deviceCommandStart(this, operationType)
        mRealPlayerHelper.switchOperateTask(
            playerDataHolder.cameraInfoEx, playerHandler, if (on) 1 else 0,
            operationType
        )
    }

    /**
     * Acts only while talk is running. On success the holder stores the mode and the talk manager
     * switches. A failure reports setTalkModeFinished with code 0.
     */
    override fun switchTalkMode(duplex: Boolean) {
        if (playerDataHolder.getOperationStatus(OperationType.TALK) != OperationStatus.OPERATING) {
            return
        }
        val observable = PlayComponentRepository.configDeviceTalkMode(
            playerDataHolder.deviceSerial,
            playerDataHolder.channelNo, duplex
        ).rxRemote()
        subscribeAsync(observable, {
            playerDataHolder.updateTalkMode(duplex)
            mRealPlayerHelper.setVoiceTalkMode(mVoiceTalkManager, duplex)
        }, {
            operationCallBack.setTalkModeFinished(this, false, 0)
        })
    }

    /**
     * create binds the view's assistant surface to the region, or null when the view has none;
     * otherwise the region is detached.
     */
    override fun updateAssistantTexture(regionNum: Int, create: Boolean) {
        if (create) {
            mRealPlayManager.setAssistantDisplayEx(
                playerItemView.getAssistantSurfaceTexture()?.surfaceTexture, regionNum
            )
        } else {
            mRealPlayManager.setAssistantDisplayEx(null, regionNum)
        }
    }

    override fun updateAssistantTextureViewSize(regionNum: Int, width: Int, height: Int) {
        mRealPlayManager.setAssistantSurfaceSize(regionNum, width, height)
    }

    /**
     * Always cancels the current countdown first. A new one starts only when start is true,
     * deviceAliveTime is positive, and either play is on or the given operation is OPERATING. The
     * filter lets through only multiples of 60 seconds left: aliveTime 130 gives 120, 60 and 0. At
     * 0, running talk is stopped and a playing stream is stopped with a cover.
     */
    override fun updateBatteryOperation(operationType: OperationType?, start: Boolean) {
        batteryDisposable?.dispose()
        batteryDisposable = null
        var needTimeWarn = playerDataHolder.playStatus == PlayStatus.STATUS_PLAY
        if (operationType != null && playerDataHolder.getOperationStatus(operationType) == OperationStatus.OPERATING) {
            needTimeWarn = true
        }
        if (playerDataHolder.deviceAliveTime > 0 && start && needTimeWarn) {
            val aliveTime = playerDataHolder.deviceAliveTime
            val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(aliveTime + 1L)
                .map(BatteryCountdownMapper(aliveTime))
                .filter(BatteryCountdownFilter)
            batteryDisposable = subscribeAsync(observable, { left ->
                var warn = false
                if (playerDataHolder.playStatus == PlayStatus.STATUS_PLAY) {
                    if (left <= 0) {
                        // 时间不足，停止播放
                        stopPlayAfterCaptureCover()
                    }
                    warn = true
                }
                if (playerDataHolder.getOperationInfo(OperationType.TALK).operationStatus ==
                    OperationStatus.OPERATING
                ) {
                    if (left <= 0) {
                        // 时间不足，停止语音对讲
                        stopOperation(OperationType.TALK)
                        // 时间不足，停止播放
                        stopPlayAfterCaptureCover()
                    }
                    playerItemView.updateBatteryDeviceOperationWarn(operationType, left.toInt())
                    warn = true
                }
                if (warn) {
                    playerItemView.updateBatteryDeviceOperationWarn(operationType, left.toInt())
                }
            })
        }
    }

    /**
     * With sync, the holder update runs on the caller's thread and always reports success.
     * Otherwise it runs on an io thread and reports success or failure on the main thread.
     */
    override fun updateData(isLocal: Boolean, sync: Boolean) {
        if (sync) {
            playerDataHolder.updateData(isLocal)
            operationCallBack.itemDataUpdated(this, true)
        } else {
            val observable = Observable.fromCallable {
                playerDataHolder.updateData(isLocal)
            }
            subscribeAsync(observable, {
                operationCallBack.itemDataUpdated(this, true)
            }, {
                operationCallBack.itemDataUpdated(this, false)
            })
        }
    }

    /**
     * Forwards touches to the FEC player when one exists. On release, the resulting move position
     * is saved, and setFecMode restores it for correct mode 0.
     */
    override fun updateFecPosition(index: Int, event: MotionEvent) {
        mRealPlayManager.getFECMediaPlayer() ?: return
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mRealPlayManager.getFECMediaPlayer()
                    .onFecTouchDown(index, event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                mRealPlayManager.getFECMediaPlayer()
                    .onFecTouchMove(index, event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                mRealPlayManager.getFECMediaPlayer()
                    .onFecTouchUp(index)
                playerDataHolder.updateFecLoc(mRealPlayManager.getFECMediaPlayer().fecMovePosition)
            }
        }

    }

    /**
     * Correct mode 0 uses the absolute scale, and modes 8 and 9 the relative one, each with 4F as
     * the last argument. Other modes ignore the gesture.
     */
    override fun updateFecScale(index: Int, absoluteScale: Float, relativeScale: Float) {
        if (mRealPlayManager.getFECMediaPlayer() == null) {
            return
        }
        if (playerDataHolder.lastFecCorrectMode == 0) {
            mRealPlayManager.getFECMediaPlayer()
                .onFecTouchScale(index, absoluteScale, 4F)
        } else if (playerDataHolder.lastFecCorrectMode == 8
            || playerDataHolder.lastFecCorrectMode == 9
        ) {
            mRealPlayManager.getFECMediaPlayer()
                .onFecTouchScale(index, relativeScale, 4F)
        }
    }

    /**
     * fecViewCount counts the bound FEC views. It goes up by 1 on create, which also applies the
     * view's size, and down by 1 on destroy. Nothing changes without a FEC player.
     */
    override fun updateFecTextureView(index: Int, create: Boolean) {
        val fecMediaPlayer = mRealPlayManager.getFECMediaPlayer() ?: return
        if (create) {
            playerDataHolder.fecViewCount++
            fecMediaPlayer.setFecPlayerViewEx(index, playerItemView.getFecSurfaceTexture(index))
            fecMediaPlayer.setFecSurfaceSize(
                index, playerItemView.getFecSurfaceTextureWidth(index),
                playerItemView.getFecSurfaceTextureHeight(index)
            )
        } else {
            fecMediaPlayer.setFecPlayerViewEx(index, null)
            playerDataHolder.fecViewCount--
        }
    }

    override fun updateFecTextureViewSize(index: Int, width: Int, height: Int) {
        val fecMediaPlayer = mRealPlayManager.getFECMediaPlayer() ?: return
        fecMediaPlayer.setFecSurfaceSize(index, width, height)
    }

    /**
     * Always cancels the current countdown. A new one starts only when on is true, the stream type
     * is 3 or 5, and deviceAliveTime is not positive. A LIVE_LIMIT of 0 or less gives an empty
     * string, for which PlayLimitMapper emits nothing.
     */
    override fun updatePlayLimitTask(on: Boolean) {
        limitDisposable?.dispose()
        limitDisposable = null
        // 本地设备不显示直播限制
        if (playerDataHolder.playerDataType == PlayerDataType.LAN) {
            return
        }
        // 直播未开始，或者直播暂停的情况
        if (playerDataHolder.playStatus != PlayStatus.STATUS_PLAY) {
            return
        }
        if (mRealPlayManager.realPlayType != 3 && mRealPlayManager.realPlayType != 5) {
            return
        }
        if (!on) {
            return
        }
        if (playerDataHolder.deviceAliveTime > 0) {
            return
        }
        val ls = LongArray(1)
        val limit = GlobalVariable.LIVE_LIMIT.get()
        // The limit and playStartTime travel through flatMap as one string. PlayLimitMapper writes
        // the limit into ls[0] there, for the hint.
        val observable = Observable.just(if (limit > 0) "${limit}_${playerDataHolder.playStartTime}" else "")
            .flatMap(PlayLimitMapper(ls)::invoke)
        // Acts only while playing. Each non-negative value updates the hint, with ls[0] as the
        // total, and a value of exactly 0 stops play with a cover. The callback gets every value,
        // negatives included.
        limitDisposable = subscribeAsync(observable, { timeLeft ->
            // 当前播放中
            if (playerDataHolder.playStatus == PlayStatus.STATUS_PLAY) {
                if (timeLeft >= 0) {
                    playerItemView.updatePlayLimitHint(
                        ls[0], timeLeft,
                        playerDataHolder.playerDataType
                    )
                }
                // 时间到了
                if (timeLeft == 0L) {
                    // 停止播放
                    stopPlayAfterCaptureCover()
                }
                operationCallBack.playLimitCountDown(
                    this, timeLeft.toInt()
                )
            }

        }, PlayLimitErrorHandler)
    }

    /**
     * Binds or detaches the SurfaceHolder as the view's surface is created or destroyed. The size
     * methods pass sizes straight to the manager.
     */
    override fun updateSurfaceView(create: Boolean) {
        if (create) {
            mRealPlayManager.setPlaySurface(playerItemView.getSurfaceHolder())
        } else {
            mRealPlayManager.setPlaySurface(null)
        }
    }

    override fun updateSurfaceViewSize(width: Int, height: Int) {
        mRealPlayManager.setSurfaceSize(width, height)
    }

    /**
     * The same binding for the texture surface, through setPlaySurfaceEx.
     */
    override fun updateTextureView(create: Boolean) {
        if (create) {
            mRealPlayManager.setPlaySurfaceEx(playerItemView.getSurfaceTexture())
        } else {
            mRealPlayManager.setPlaySurfaceEx(null)
        }
    }

    override fun updateTextureViewSize(width: Int, height: Int) {
        mRealPlayManager.setSurfaceSize(width, height)
    }

    /**
     * Uses the same 100 ms throttle and enlarge state as the other setScaleRegion, but applies the
     * display region to the given region number.
     */
    override fun setScaleRegion(regionNum: Int, scale: Float, oRect: RectF, curRect: RectF) {
        val operationInfo = playerDataHolder.getOperationInfo(OperationType.ENLARGE)
        if (playerDataHolder.playStatus == PlayStatus.STATUS_PLAY &&
            System.currentTimeMillis() - operationInfo.lastEnlargeTime > 100
        ) {
            operationInfo.operationStatus = OperationStatus.OPERATING
            operationInfo.enlargeScale = scale
            mRealPlayerHelper.setDisplayRegionTask(
                regionNum,
                mRealPlayManager,scale > 1, oRect, curRect
            )
            playerItemView.updateScale(scale)
        } else {
            playerItemView.updateScale(1.0f)
        }
    }
}

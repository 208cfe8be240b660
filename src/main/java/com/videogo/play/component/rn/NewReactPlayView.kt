/*
 * Bridges a React Native play view to VideoViewInterface. The getters read the item presenter's
 * playerDataHolder or play status, turn the enums into integer or boolean codes, and hand them to
 * the given callback. The commands delegate straight to the superclass. The overridden presenter
 * notifications call super first, then forward the same numeric codes plus an Events name to
 * stateListener. Three pieces of state are shared: the listener, a pending snapshot callback that
 * onCaptureFinished answers, and a toolbar flag that status-view clicks toggle.
 */
package com.videogo.play.component.rn

import android.util.AttributeSet
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableArray
import com.facebook.react.uimanager.ThemedReactContext
import com.videogo.play.component.base.item.OperationStatus
import com.videogo.play.component.base.item.OperationType
import com.videogo.play.component.base.item.PlayStatus
import com.videogo.play.component.base.item.PlayerItemContract
import com.videogo.ysmp.api.VideoViewInterface
import com.videogo.ysmp.api.VideoViewInterface.Callback
import com.videogo.ysmp.api.VideoViewInterface.StateChangeListener

class NewReactPlayView : ReactLivePlayView, VideoViewInterface {

    val TAG = "NewReactPlayView"

    /**
     * Null until setStateChangedListener runs; every notification uses a safe call, so any state
     * change before then is simply not reported.
     */
    var stateListener: StateChangeListener? = null

    /**
     * Holds the callback from the latest getSnapshot call; a second request made before a capture
     * finishes replaces the first.
     */
    var captureCallback: Callback<String>? = null

    /**
     * Starts false and is flipped only by onStatusViewItemClick; getToolBarDisplayState reports
     * this value.
     */
    var show = false

    constructor(mContext: ThemedReactContext, attrs: AttributeSet?) : super(mContext, attrs)

    override fun getAlarmState(callback: Callback<Int>) {
        Log.d(TAG,"获取警告状态")

        // OPERATING gives 0 and STOPPED gives 1, the same codes operationStatusChanged sends. Any
        // other status, or a missing presenter, gives -1.
        var code = -1
        when (getItemPresenter()?.playerDataHolder?.getOperationStatus(OperationType.ALARM)) {
            OperationStatus.OPERATING -> code = 0
            OperationStatus.STOPPED -> code = 1
            else -> code = -1
        }
        callback.onSuccess(code)
    }

    override fun getIntercomState(callback: Callback<Int>) {
        Log.d(TAG,"获取对讲状态")

        // STOPPED gives 1, OPERATING 2 and FAIL 3. REQUESTING and a missing presenter fall to 0,
        // which matches the 0 that talkStatusChanged sends for REQUESTING.
        var code = 0
        when (getItemPresenter()?.playerDataHolder?.getOperationStatus(OperationType.TALK)) {
            OperationStatus.STOPPED -> code = 1
            OperationStatus.OPERATING -> code = 2
            OperationStatus.FAIL -> code = 3
            else -> code = 0
        }
        callback.onSuccess(code)
    }

    override fun getMutedState(callback: Callback<Boolean>) {
        Log.d(TAG,"获取声音状态")

        // Muted is the inverse of isOpenSound: sound open gives false, and sound closed gives
        // true. A missing presenter or holder also yields false.
        val muted = getItemPresenter()?.playerDataHolder?.isOpenSound?.not() ?: false
        callback.onSuccess(muted)
    }

    override fun getPlayState(callback: Callback<Int>) {
        Log.d(TAG,"获取预览状态")

        // Uses the same mapping as playStatusChanged. STOP and PAUSE both give 2, and FAIL gives
        // 5. STATUS_ENCRYPT, any other status, or a missing presenter gives 0.
        var code = 0
        when (getItemPresenter()?.getPlayStatus()) {
            PlayStatus.STATUS_INIT -> code = 0
            PlayStatus.STATUS_START -> code = 1
            PlayStatus.STATUS_STOP -> code = 2
            PlayStatus.STATUS_PAUSE -> code = 2
            PlayStatus.STATUS_PLAY -> code = 3
            PlayStatus.STATUS_FAIL -> code = 5
            else -> code = 0
        }
        callback.onSuccess(code)
    }

    override fun getPrivateSwitchState(callback: Callback<Boolean>) {
        Log.d(TAG,"获取隐私遮蔽状态")

        var isOpen = false
        // True only while the privacy operation status is REQUESTING. Every other status, or a
        // missing presenter, reports false.
        when (getItemPresenter()?.playerDataHolder?.getOperationStatus(OperationType.PRIVACY)) {
            OperationStatus.REQUESTING -> isOpen = true
            else -> isOpen = false
        }
        callback.onSuccess(isOpen)
    }

    override fun getRecordState(callback: Callback<Int>) {
        Log.d(TAG,"获取录制状态")

        var code = 0
        // STOPPED gives 1 and FAIL gives 2. OPERATING and anything else give 0, which matches the
        // 0 that recordStatusChanged sends when recording starts.
        when (getItemPresenter()?.playerDataHolder?.getOperationStatus(OperationType.RECORD)) {
            OperationStatus.STOPPED -> code = 1
            OperationStatus.FAIL -> code = 2
            else -> code = 0
        }
        callback.onSuccess(code)
    }

    override fun getSnapshot(callback: Callback<String>) {
        Log.d(TAG,"截图")

        // The result arrives asynchronously, so the callback must be stored before capturePicture
        // starts; onCaptureFinished then answers it.
        captureCallback = callback
        capturePicture()
    }

    override fun getToolBarDisplayState(callback: Callback<Boolean>) {
        Log.d(TAG,"获取当前工具栏状态")
        callback.onSuccess(show)
    }

    override fun getVideoCurrentLevel(callback: Callback<Int>?) {
        Log.d(TAG,"获取当前分辨率")

        // A missing presenter or holder leaves level null, and the callback then receives 0.
        val level = getItemPresenter()?.playerDataHolder?.getVideoLevel()
        callback?.onSuccess(level ?: 0)
    }

    override fun getVideoSupportLevelList(callback: Callback<ReadableArray>?) {
        Log.d(TAG,"获取所有分辨率")

        // The array is always created, so with no presenter or no quality info the callback
        // receives an empty array rather than nothing.
        val array: WritableArray = Arguments.createArray()
        val infoList = getItemPresenter()?.playerDataHolder?.getVideoQualityInfo()
        if (infoList != null) {
            for (videoQualityInfo in infoList) {
                array.pushInt(videoQualityInfo.videoLevel)
            }
        }
        callback?.onSuccess(array)
    }

    override fun onCaptureFinished(
        itemPresenter: PlayerItemContract.ItemPresenter,
        success: Boolean,
        errorCode: Int
    ) {
        super.onCaptureFinished(itemPresenter, success, errorCode)
        // Only the capture path stored in the holder decides the reply; the success flag and
        // errorCode are not consulted. With a null path, captureCallback is not invoked at all.
        val capturePath: String? =  itemPresenter.let {
            it.playerDataHolder
                .getOperationInfo(OperationType.CAPTURE)?.capturePath
        }
        if (capturePath != null) {
            captureCallback?.onSuccess(capturePath)
        }
    }

    override fun onStatusViewItemClick() {
        Log.d(TAG,"手势状态变化")
        super.onStatusViewItemClick()
        // The flag is flipped before the listener is notified, so the first click after
        // construction reports true.
        show = !show
        stateListener?.onToolBarDisplayChanged(show)
    }

    override fun operationStatusChanged(
        itemPresenter: PlayerItemContract.ItemPresenter,
        operationType: OperationType
    ) {
        Log.d(TAG,"操作状态变化")

        super.operationStatusChanged(itemPresenter, operationType)
        // Only ALARM changes are forwarded. Both numeric arguments carry the same code, 0,0 while
        // operating or 1,1 once stopped, and other statuses are ignored.
        if (operationType === OperationType.ALARM) {
            val status = itemPresenter.playerDataHolder.getOperationInfo(OperationType.ALARM).operationStatus
            when (status) {
                OperationStatus.OPERATING -> {
                    stateListener?.onAlarmStateChanged(0,0,Events.EVENT_ON_START_ALARMING.toString())
                }
                OperationStatus.STOPPED -> {
                    stateListener?.onAlarmStateChanged(1,1,Events.EVENT_ON_STOP_ALARMING.toString())
                }
                else -> {}
            }
        }
    }

    override fun playStatusChanged(
        itemPresenter: PlayerItemContract.ItemPresenter,
        playStatus: PlayStatus,
        errorCode: Int
    ) {
        Log.d(TAG,"监听播放状态的变化${playStatus}")

        super.playStatusChanged(itemPresenter, playStatus, errorCode)

        // These codes match getPlayState. PAUSE is reported exactly like STOP, as code 2 with
        // EVENT_STOP_PLAY. STATUS_ENCRYPT does not send a play state; it asks the listener to show
        // the toolbar instead.
        when (playStatus) {
            PlayStatus.STATUS_INIT -> {
                stateListener?.onPlayStateChanged(0,errorCode,Events.EVENT_PLAY_INIT.toString())
            }
            PlayStatus.STATUS_START -> {
                stateListener?.onPlayStateChanged(1,errorCode,Events.EVENT_START_PLAY.toString())
            }
            PlayStatus.STATUS_STOP -> {
                stateListener?.onPlayStateChanged(2,errorCode,Events.EVENT_STOP_PLAY.toString())
            }
            PlayStatus.STATUS_PLAY -> {
                stateListener?.onPlayStateChanged(3,errorCode,Events.EVENT_PLAYING.toString())
            }
            PlayStatus.STATUS_PAUSE -> {
                stateListener?.onPlayStateChanged(2,errorCode,Events.EVENT_STOP_PLAY.toString())
            }
            PlayStatus.STATUS_FAIL -> {
                stateListener?.onPlayStateChanged(5,errorCode,Events.EVENT_PLAY_FAIL.toString())
            }
            PlayStatus.STATUS_ENCRYPT -> {
                stateListener?.onToolBarDisplayChanged(true)
            }
            else -> {}
        }
    }

    override fun recordStatusChanged(
        itemPresenter: PlayerItemContract.ItemPresenter,
        status: OperationStatus,
        errorCode: Int
    ) {
        Log.d(TAG,"开始预览")
        super.recordStatusChanged(itemPresenter, status, errorCode)

        // The codes are 0 for start, 1 for stop and 2 for failure, each passed with the
        // presenter's errorCode.
        when (status) {
            OperationStatus.OPERATING -> {
                stateListener?.onRecordStateChanged(0,errorCode,Events.EVENT_START_RECORD.toString())
            }
            OperationStatus.STOPPED -> {
                stateListener?.onRecordStateChanged(1,errorCode,Events.EVENT_STOP_RECORD.toString())
            }
            OperationStatus.FAIL ->  {
                stateListener?.onRecordStateChanged(2,errorCode,Events.EVENT_FAILED_RECORD.toString())
            }
            else -> {}
        }
    }

    override fun release() {
        Log.d(TAG,"释放资源")
        super.release()
    }

    override fun setDeviceInfo(deviceInfo: String, localIndex: String) {
        Log.d(TAG,"设置设备信息")
        // A non-numeric localIndex falls back to 1, so "3" gives 3 and "abc" gives 1. Playback
        // starts right after the data source is set.
        super.setDataSource(deviceInfo, localIndex.toIntOrNull() ?: 1)
        startPlay()
    }

    override fun setMutedState(state: Boolean) {
        Log.d(TAG,"设置声音状态")
        // The interface speaks in muted terms while the superclass takes a sound-on flag, so the
        // value is inverted: muting with true sends false.
        super.setSoundStatus(!state,true)
    }

    override fun setPrivateSwitchState(state: Boolean) {
        Log.d(TAG,"设置隐私遮蔽状态")
        super.updatePrivateMode(state)
    }

    override fun setStateChangedListener(listener: StateChangeListener) {
        Log.d(TAG,"设置监听状态")
        stateListener = listener
    }

    override fun setVideoLevel(type: Int) {
        Log.d(TAG,"设置分辨率")
        super.setVideoLevel(type)
    }

    override fun startAlarm() {
        Log.d(TAG,"开始警告")
        super.startAlarming()
    }

    override fun startIntercom() {
        Log.d(TAG,"开始对讲")
        super.startTalk()
    }

    override fun startPlay() {
        Log.d(TAG,"开始预览")
        super.startPlay("")
    }

    override fun startRecord() {
        Log.d(TAG,"开始录制")
        super.startRecord()
    }

    override fun stopAlarm() {
        Log.d(TAG,"结束警告")
        super.closeAlarming()
    }

    override fun stopIntercom() {
        Log.d(TAG,"停止对讲")
        super.stopTalk()
    }

    override fun stopPlay() {
        Log.d(TAG,"停止预览")
        super.stopPlay()
    }

    override fun stopRecord() {
        Log.d(TAG,"停止录制")
        super.stopRecord()
    }

    override fun talkStatusChanged(
        itemPresenter: PlayerItemContract.ItemPresenter,
        status: OperationStatus,
        errorCode: Int
    ) {
        Log.d(TAG,"监听对讲状态")
        super.talkStatusChanged(itemPresenter, status, errorCode)

        // The codes are REQUESTING 0, STOPPED 1, OPERATING 2 and FAIL 3. Apart from REQUESTING,
        // they match the values getIntercomState returns.
        when (status) {
            OperationStatus.REQUESTING -> {
                stateListener?.onIntercomStateChanged(0,errorCode,Events.EVENT_START_INTERCOMING.toString())
            }
            OperationStatus.STOPPED -> {
                stateListener?.onIntercomStateChanged(1,errorCode,Events.EVENT_STOP_INTERCOM.toString())
            }
            OperationStatus.OPERATING -> {
                stateListener?.onIntercomStateChanged(2,errorCode,Events.EVENT_INTERCOMING_SUCCESS.toString())
            }
            OperationStatus.FAIL -> {
                stateListener?.onIntercomStateChanged(3,errorCode,Events.EVENT_INTERCOMING_FAILED.toString())
            }
            else -> {}
        }
    }

}

/*
 * Drives a single voice talk session for CallActivity. startTalk stops any earlier talk task,
 * creates a new VoiceTalkManager with the camera and device info from CallDataHolder, attaches
 * playerHandler and starts the task through RealPlayerHelper. The manager reports back as messages
 * on playerHandler, and handleMessage turns them into CallOperationCallBack calls. The speaker and
 * microphone methods do nothing until startTalk has created a manager.
 */
package com.videogo.call

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.videogo.realplay.RealPlayMessage
import com.videogo.realplay.RealPlayerHelper
import com.videogo.util.NetworkUtil
import com.videogo.voicetalk.IVoiceTalkManager
import com.videogo.voicetalk.VoiceTalkManager

class CallTalkPresenter(val activity: Activity,val callOperationCallBack: CallOperationCallBack,val callDataHolder: CallDataHolder):Handler.Callback {
    /**
     * Created lazily on first use in startTalk. A Handler built without a looper binds to the
     * calling thread's looper, which is the main thread when startTalk comes from a click.
     */
    private val playerHandler: Handler by lazy { Handler(this) }
    private val realPlayerHelper=RealPlayerHelper.getInstance()
    private var voiceTalkManager: IVoiceTalkManager? = null
    fun notifyTalkFailed(errorCode: Int, retryCount: Int) {
        callOperationCallBack.handleVoiceTalkFailed(errorCode, retryCount)
    }

    fun notifyTalkStarted() {
        callOperationCallBack.handleVoiceTalkStarted()
    }


    fun closeSpeaker() {
        voiceTalkManager?.setSpeakerMode(0)
    }

    fun closeTalkMicrophone() {
        voiceTalkManager?.setVoiceTalkMicrophone(false)
    }

    fun notifyTalkStopped() {
        callOperationCallBack.handleVoiceTalkStopped()
    }

    fun notifyTalkSucceed() {
        callOperationCallBack.handleVoiceTalkSucceed()
    }

    // Voice talk manager messages: 113 succeeded, 114 failed (arg1 error code, arg2 retry count), 116 started
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            RealPlayMessage.MSG_REAL_PLAY_VOICE_TALK_SUCCESS -> {
                notifyTalkSucceed()
            }

            RealPlayMessage.MSG_REAL_PLAY_VOICE_TALK_FAIL -> {
                notifyTalkFailed(msg.arg1, msg.arg2)
            }

            RealPlayMessage.MSG_REAL_PLAY_VOICE_TALK_START -> {
                notifyTalkStarted()
            }
        }
        // Returns true for every message, so none fall through to further handling.
        return true
    }


    fun openSpeaker() {
        voiceTalkManager?.setSpeakerMode(1)
    }

    fun openTalkMicrophone() {
        voiceTalkManager?.setVoiceTalkMicrophone(true)
    }

    fun setTalkSpeakerType(headphone: Boolean) {
        // The flag is inverted, so a headphone value of true passes false.
        voiceTalkManager?.setSpeakerType(!headphone)
    }

    fun startTalk() {
        // Without a network this returns with no callback, so the user sees no wait dialog and no
        // failure tip.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return
        }
        //如果之前的 talk没有释放，比如重新建立连接前，先停止之前的
        realPlayerHelper.stopVoiceTalkTask(voiceTalkManager)
        voiceTalkManager = VoiceTalkManager(activity, true)

        voiceTalkManager!!.setCameraInfo(
            callDataHolder.cameraInfoEx,
            callDataHolder.deviceInfoEx
        )
        voiceTalkManager!!.setHandler(playerHandler)
        realPlayerHelper.startVoiceTalkTask(voiceTalkManager, "")
    }

    fun stopTalk() {
        realPlayerHelper.stopVoiceTalkTask(voiceTalkManager)
        // Notifies the host that the talk stopped even if no talk was ever started.
        notifyTalkStopped()
    }

}

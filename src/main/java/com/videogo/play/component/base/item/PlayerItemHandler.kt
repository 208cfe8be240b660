/*
 * Declares the result callbacks for a player item: play, talk, alarm, capture, record, video
 * level, PTZ, switch and microscope operations each get success or failure handlers, or both. Most
 * failure handlers take an Int errorCode; handleSetAlarmFail takes only a nullable message, and
 * the PTZ and switch handlers take the raw android.os.Message.
 */
package com.videogo.play.component.base.item

import android.os.Message
import com.videogo.realplay.RealPlayerAdditionalInfo

interface PlayerItemHandler {
    fun handlePlaySuccess()

    fun handlePlayStopped()

    /**
     * The errorCode and retryCount pair also appears on handleVoiceTalkFailed.
     */
    fun handlePlayFail(errorCode: Int, retryCount: Int)

    fun handleCheckPermissionFail(errorCode: Int, message: String?)

    fun handlePlayEncrypt(lowVersion: Boolean)

    fun handleVoiceAudioPermission()

    fun handleSetTalkModeSucceed()

    fun handleSetTalkModeFail(errorCode: Int)

    fun handleSetAlarmSucceed()

    fun handleSetAlarmFail(message: String?)

    fun handleVoiceTalkStarted()

    fun handleVoiceTalkSucceed()

    fun handleVoiceTalkFailed(errorCode: Int, retryCount: Int)

    fun handleVoiceTalkStopped()

    fun handlePlayDelay(time: Float)

    fun handlePlayAdditionalInfo(additionalInfo: RealPlayerAdditionalInfo)

    fun handleInfraredCovered()

    fun handleCaptureSucceed(filePath: String)

    fun handleCaptureFailed(errorCode: Int)

    fun handleRecordSucceed(recordFilePath: String)

    fun handleRecordFailed(errorCode: Int)

    fun handleSetVideoLevelSucceed()

    fun handleSetVideoLevelFail(errorCode: Int)

    //region 云台控制
    /**
     * 云台控制设置失败
     */
    fun handlePtzControlFail(msg: Message)
    //endregion

    fun handleSwitchSetSucceed(msg: Message)

    /**
     * Both switch handlers receive the raw Message; this signature does not fix which Message
     * fields carry the switch type or result.
     */
    fun handleSwitchSetFail(msg: Message)

    fun handleSetMicroscopeSucceed()

    fun handleSetMicroscopeFail(errorCode: Int)
}

/*
 * Declares the events a play window reports upward to whoever drives the screen. Every callback
 * except startAudioPermission and traceEnable passes the PlayerItemContract.ItemPresenter it
 * concerns, so one listener can serve several windows and tell them apart. Outcomes arrive in one
 * of three forms: a success flag with an Int errorCode, a status value (OperationStatus or
 * PlayStatus) with an errorCode, or, in setAlarmFinished only, a nullable error message.
 * setVideoLevelStart and setVideoLevelFinished, like deviceCommandStart and deviceCommandFinished,
 * let a receiver bracket an operation that is still pending.
 */
package com.videogo.play.component.base.operation

import com.videogo.play.component.base.item.OperationStatus
import com.videogo.play.component.base.item.OperationType
import com.videogo.play.component.base.item.PlayStatus
import com.videogo.play.component.base.item.PlayerItemContract

/**
 * Commands are keyed two ways. deviceCommandStart and deviceCommandFinished name the command by a
 * plain Int operationType, while operationStatusChanged uses the OperationType type. A receiver
 * matching a start to its finish must therefore compare the Int values it was given.
 */
interface PlayerOperationCallBack {

    /**
     * 设备已加密
     */
    fun playDeviceEncrypt(itemPresenter: PlayerItemContract.ItemPresenter)

    /**
     * 录像状态发生改变
     */
    fun recordStatusChanged(itemPresenter: PlayerItemContract.ItemPresenter, status: OperationStatus, errorCode: Int)

    /**
     * 播放状态发生改变
     */
    fun playStatusChanged(itemPresenter: PlayerItemContract.ItemPresenter, playStatus: PlayStatus, errorCode: Int)

    /**
     * 对讲状态发生了改变
     */
    fun talkStatusChanged(itemPresenter: PlayerItemContract.ItemPresenter, status: OperationStatus, errorCode: Int)

    /**
     * 当点击某个Item时通知view状态发生改变
     */
    fun itemRequestForSelected(itemPresenter: PlayerItemContract.ItemPresenter)

    /**
     * 视频等级设置完成时调用
     */
    fun setVideoLevelFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int)

    /**
     * 视频等级设置开始前调用
     */
    fun setVideoLevelStart(itemPresenter: PlayerItemContract.ItemPresenter)

    /**
     * 开始音频权限请求
     */
    fun startAudioPermission()

    /**
     * 存储需要格式化
     */
    fun storageNeedFormat(itemPresenter: PlayerItemContract.ItemPresenter)

    /**
     * 播放限时倒计时
     */
    fun playLimitCountDown(itemPresenter: PlayerItemContract.ItemPresenter, countDown: Int)

    /**
     * 追踪开启状态回调
     */
    fun traceEnable(enable: Boolean)

    /**
     * 红外被遮挡时回调
     */
    fun onInfraredCovered(itemPresenter: PlayerItemContract.ItemPresenter)

    /**
     * 截图结束回调
     */
    fun onCaptureFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int)

    /**
     * 云台操作失败回调
     */
    fun onPtzFailed(itemPresenter: PlayerItemContract.ItemPresenter, command: Int, errorCode: Int)

    /**
     * 分享权限检测失败回调
     */
    fun onShareCheckPermissionFail(itemPresenter: PlayerItemContract.ItemPresenter)

    /**
     * 设置设备对讲模式
     */
    fun setTalkModeFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int)

    /**
     * 设置设备ROI完成回调
     */
    fun setDeviceRoiFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int)

    /**
     * 微距操作后回调
     */
    fun setMicroscopeFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int)

    /**
     * item数据更新后回调
     */
    fun itemDataUpdated(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean)

    /**
     * 驱动操作状态发生改变回调 主要是覆盖一些没有具体反馈的操作
     * 如声音声源定位的开关 此处可再加一些内容用来判定
     */
    fun operationStatusChanged(itemPresenter: PlayerItemContract.ItemPresenter, operationType: OperationType)

    /**
     * 设备命令开始回调
     */
    fun deviceCommandStart(itemPresenter: PlayerItemContract.ItemPresenter, operationType: Int)

    /**
     * 设备命令结束回调 与deviceCommandStart 配套使用
     */
    fun deviceCommandFinished(
        itemPresenter: PlayerItemContract.ItemPresenter,
        operationType: Int,
        success: Boolean,
        status: Boolean,
        errorCode: Int
    )

    /**
     * 告警设置完成回调
     */
    fun setAlarmFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorMessage: String?)
}

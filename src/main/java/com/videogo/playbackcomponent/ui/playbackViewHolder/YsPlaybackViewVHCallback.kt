package com.videogo.playbackcomponent.ui.playbackViewHolder

import com.videogo.playbackcomponent.data.PlaybackQualityEnum
import com.videogo.playbackcomponent.ui.recordData.PlaybackType

/**
 * 回放器View及相关状态的回调(UI角度)
 */
interface YsPlaybackViewVHCallback {
    /**
     * 显示矫正窗口
     */
    fun showFecSelectView()

    /**
     * 关闭矫正窗口
     */
    fun closeFecSelectView()

    /**
     * 是否显示了时间轴
     */
    fun isTimeAxisDialogShow(): Boolean

    /**
     * 显示横屏时间轴
     */
    fun showLandTimeAxis(playbackType: PlaybackType, osdTime: Long?)

    /**
     * 回放开始
     */
    fun onPlaybackStart()

    /**
     * 回放停止
     */
    fun onPlaybackStop()

    /**
     * 回放暂停
     */
    fun onPlaybackPause()

    /**
     * 回放快进
     */
    fun onPlayFast()

    /**
     * 回放成功
     */
    fun onPlaybackSuccess()

    /**
     * 回放播放时间回调
     */
    fun onUpdateOsdTime(osdTime: Long,playbackType :PlaybackType)

    /**
     * 抓拍成功
     */
    fun onCaptureSuccess(filePath : String?)

    /**
     * 开始录像成功
     */
    fun onStartRecordSuccess()

    /**
     * 回放播放结束
     */
    fun onPlaybackFinish()

    /**
     * 停止剪辑
     */
    fun onRecordStop()

    /**
     * 密码错误
     */
    fun onPasswordError()

    /**
     * 设置清晰度按钮界面
     */
    fun setQualityButton(qualityEnum : PlaybackQualityEnum)

    /**
     * 更新矫正模式回调
     */
    fun setFecMode(correctMode : Int)

    /**
     * 设置鱼眼显示或隐藏
     */
    fun setFecViewShow(show :Boolean)
}

package com.videogo.playbackcomponent.rn.play

/**
 * 回放回调统一接口定义
 */
interface ReactPlaybackCallback {

    /**
     * 开启回放成功
     */
    fun onPlaybackSuccess()

    /**
     * 开启回放失败
     *
     * @param errorCode
     */
    fun onPlaybackFailed(errorCode: Int)

    /**
     * 云台操作
     */
    fun onLevelMove()

    /**
     * 开启回放
     */
    fun onPlaybackStart()

    /**
     * 停止回放
     */
    fun onPlaybackStop()

    /**
     * 开启录像成功
     */
    fun onStartRecordSuccess()

    /**
     * 开启录像失败
     */
    fun onStartRecordFailed()

    /**
     * 停止录像
     */
    fun onRecordStop()

    /**
     * 录像保存到相册成功
     */
    fun onRecordToAlbumSuccess()

    /**
     * 录像保存到相册失败
     */
    fun onRecordToAlbumFailed()

    /**
     * 回放视频抓拍成功
     */
    fun onCaptureSuccess()

    /**
     * 回放视频抓拍失败
     */
    fun onCaptureFailed()


    /**
     * 播放状态改变
     *
     * @param status
     */
    fun onPlaybackStatus(status: Int)

    /**
     * 播放器状态改变
     *
     * @param type
     */
    fun onChangePlayType(type: Int)

    /**
     * 暂停回放成功
     */
    fun onPlayPause()

    /**
     * 恢复回放
     */
    fun onPlayResume()

    /**
     * 回放结束
     */
    fun onPlaybackFinish()

    /**
     * 暂无录像Callback
     */
    fun onNoRecordCallback()

    /**
     * 播放速度改变
     *
     * @param speed
     */
    fun onPlaybackSpeed(speed: Int)

    /**
     * 发生行为：快进播放成功
     *
     * @param speedValue
     */
    fun onFastPlaySuccess(speedValue: Int)

    /**
     * 发生行为：快进播放失败
     */
    fun onFastPlayFail()

    /**
     * 该设备是否支持快进
     *
     * @param support
     */
    fun onIsSupportFastPlay(support: Boolean)

    /**
     * 当前播放时间
     *
     * @param time
     */
    fun onOsdTime(time: String)

    /**
     * 点击播放区域
     */
    fun onTouchPlayView()

    /**
     * Signals that playback needs a password before it can go on;
     * ReactPlaybackInterface.setPassword takes one in.
     */
    fun onNeedPassword()

    /**
     * 全屏切换
     */
    fun fullScreen(full: Boolean)
}

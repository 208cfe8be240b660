/*
 * Declares the operations a playback controller for the React layer must provide: view lifecycle
 * hooks, playback and recording controls, data-source and password updates, and entry points that
 * pass record-search outcomes in. Query methods such as getOsdTime, getPlaySpeed and getPlayStatus
 * return Unit, so any answer has to come back another way, for example through the matching
 * ReactPlaybackCallback methods like onOsdTime. startPlayback is overloaded: one form takes no
 * argument and the other starts at playTime.
 */
package com.videogo.playbackcomponent.rn.play

import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.ui.recordData.PlaybackType

/**
 * 回放统一接口定义
 */
interface ReactPlaybackInterface {


    /**
     * 初始化数据
     */
    fun viewCreate()


    /**
     * View lifecycle hook paired with viewStop and called when the hosting view becomes visible.
     */
    fun viewStart()

    /**
     * View lifecycle hook called when the hosting view stops.
     */
    fun viewStop()
    /**
     * 释放
     */
    fun viewDestroy()


    /**
     * View lifecycle hook paired with viewPause.
     */
    fun viewResume()

    /**
     * 暂停回放
     */
    fun viewPause()
    /**
     * 开始播放、恢复播放
     */
    fun resume()

    /**
     * 暂停播放
     */
    fun pause()

    /**
     * 开始播放
     */
    fun startPlayback()

    /**
     * 停止播放、结束播放
     */
    fun stopPlayback()

    /**
     * 设置静音
     */
    fun setMute(isMute: Boolean)

    /**
     * 开始录像
     */
    fun startRecord()

    /**
     * 停止录像
     */
    fun stopRecord()

    /**
     * 抓拍
     */
    fun capture()

    /**
     * 播放倍速
     */
    fun fastPlay(speed: Int)

    /**
     * 快进
     */
    fun forwardPlay()

    /**
     * 获取当前播放时间
     */
    fun getOsdTime()

    /**
     * 从指定时间开始播放
     */
    fun startPlayback(playTime: Long)

    /**
     * 获取播放速度
     */
    fun getPlaySpeed()

    /**
     * 获取播放状态
     */
    fun getPlayStatus()

    /**
     * 设置密码
     */
    fun setPassword(password: String)

    /**
     * 更新数据源
     */
    fun updateDataSource(deviceSerial: String, channelNo: Int)


    /**
     * SD卡无录像
     */
    fun noRecord()

    /**
     * SD卡异常
     */
    fun sdCardError()

    /**
     * 离线
     */
    fun offline()

    /**
     * 开始搜索录像
     */
    fun startSearchRecord(playbackType: PlaybackType)

    /**
     * 更新数据
     */
    fun updateVideoList(videoList: List<CloudFile>, playbackType: PlaybackType)

    /**
     * 是否支持快进回放
     */
    fun isSupportFastPlay()

    /**
     * 视频搜索成功，并从指定时间开始播放
     */
    fun searchRecordSuccessWithStartTime(
        videoList: List<CloudFile>,
        playbackType: PlaybackType, playTime: Long
    )

    /**
     * 视频搜索成功
     */
    fun searchRecordSuccess(videoList: List<CloudFile>, playbackType: PlaybackType)

    /**
     * 视频搜索失败
     */
    fun searchRecordFail(playbackType: PlaybackType)
}

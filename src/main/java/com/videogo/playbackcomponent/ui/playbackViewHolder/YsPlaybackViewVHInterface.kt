package com.videogo.playbackcomponent.ui.playbackViewHolder

import android.view.View
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.ui.recordData.PlaybackType

/**
 * 回放器View层与xml交互的接口
 */
interface YsPlaybackViewVHInterface {

    /**
     * 开始回放
     */
    fun onStartPlayback(startTime:Long, stopTime:Long,playbackType: PlaybackType,videoType : CloudFilterEnum)

    /**
     * 开始回放
     */
    fun onStartPlayback(startTime:Long, stopTime:Long,playbackType: PlaybackType,videoType : CloudFilterEnum
    ,noFinishTag :Boolean)

    /**
     * 改变矫正模式
     */
    fun changeFecMode(placeMode: Int, correctMode: Int)

    /**
     * 停止播放
     */
    fun onStopPlayback()

    /**
     * 显示清晰度选择窗口
     */
    fun showQualitySelectView()

    /**
     * 向上滑动
     */
    fun onScrollUp()

    /**
     * 搜索录像成功
     */
    fun searchRecordSuccess()

    /**
     * 获取当前回放类型
     */
    fun onGetPlayType(): PlaybackType

    /**
     * 搜索录像失败
     */
    fun searchRecordFail(listener : View.OnClickListener?)

    /**
     * 显示矫正窗口
     */
    fun showFecSelectView()

    /**
     * 无录像
     */
    fun onNoRecord(time: Long?, playbackType: PlaybackType)

    /**
     * 录像播放结束
     */
    fun onRecordFinish(time: Long, playbackType: PlaybackType)

    /**
     * 点击抓拍
     */
    fun onCapture()

    /**
     * 点击剪辑录像
     */
    fun onStartRecord()

    /**
     * 点击停止剪辑
     */
    fun onStopRecord()

    /**
     * 鱼眼按钮显示
     */
    fun setFecViewShow(show :Boolean)

    /**
     * 开始搜索录像
     */
    fun startSearchRecord()
}

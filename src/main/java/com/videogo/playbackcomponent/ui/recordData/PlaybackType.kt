package com.videogo.playbackcomponent.ui.recordData

/**
 * 当前正在播放的类型
 */
enum class PlaybackType {
    /**
     * 无回放动作,无数据
     */
    NONE_PLAYBACK,

    /**
     * 云回放
     */
    CLOUD_PLAYBACK,

    /**
     * 历史回放
     */
    HISTORY_PLAYBACK
}

/*
 * Lists the playback states that YsPlaybackHandler sets on the controller.
 */
package com.videogo.playbackcomponent.ui.core

/**
 * 播放状态
 */
enum class YsPlaybackStatus {
    STOP,
    PLAY,
    PLAYING,
    PAUSE,
    //正在加密
    ENCRY
}

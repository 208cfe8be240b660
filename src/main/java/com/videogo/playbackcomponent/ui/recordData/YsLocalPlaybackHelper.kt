/*
 * History playback helper that reports HISTORY_PLAYBACK and forwards every call to a
 * YsHistoryPlaybackData.
 */
package com.videogo.playbackcomponent.ui.recordData

class YsLocalPlaybackHelper : YsPlaybackHelper() {

    override val playbackType: PlaybackType
        get() = PlaybackType.HISTORY_PLAYBACK

    init {
        playbackData = YsHistoryPlaybackData()
    }

}

/*
 * Cloud playback helper that reports CLOUD_PLAYBACK and forwards every call to a
 * YsCloudPlaybackData.
 */
package com.videogo.playbackcomponent.ui.recordData

class YsCloudPlaybackHelper : YsPlaybackHelper() {

    override val playbackType: PlaybackType
        get() = PlaybackType.CLOUD_PLAYBACK

    init {
        playbackData = YsCloudPlaybackData()
    }


}

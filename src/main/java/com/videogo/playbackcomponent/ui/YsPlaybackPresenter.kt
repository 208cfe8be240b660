/*
 * Presenter for the playback screen that holds the view and the device play data, plus a bus
 * presenter assigned later.
 */
package com.videogo.playbackcomponent.ui

import com.videogo.playbackcomponent.ui.bus.YsPlaybackBusContract
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.ui.BasePresenter

class YsPlaybackPresenter (
    val mView: YsPlaybackContract.View,
    val playDataInfo: IPlayDataInfo,
) : BasePresenter(), YsPlaybackContract.Presenter {
    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var playbackBusPresenter: YsPlaybackBusContract.presenter
    companion object{
        const val TAG = "YsPlaybackPresenter"
    }

    /**
     * 是否支持拖动播放
     */
    @Suppress("DEPRECATION")
    private fun isSupportSeekPlayback(playbackType: PlaybackType) = when (playbackType) {
        PlaybackType.CLOUD_PLAYBACK -> true
        else -> playDataInfo.isSupportSeekPlayback
    }
}

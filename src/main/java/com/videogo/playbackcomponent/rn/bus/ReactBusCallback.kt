/*
 * Callbacks that report load outcomes and timeline scroll events, each tagged with the
 * PlaybackType it concerns, with separate empty signals for the whole list and for one day.
 */
package com.videogo.playbackcomponent.rn.bus

import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.ui.recordData.PlaybackType

interface ReactBusCallback {

    fun loadVideoSuccess(
        type: PlaybackType,
        videoList: List<CloudFile>
    );

    fun loadVideoFailed(type: PlaybackType, errCode: Int, desc: String);

    fun loadAllVideoEmpty(type: PlaybackType);

    fun loadDayVideoEmpty(type: PlaybackType);

    fun onScrollToTime(date: Long, type: PlaybackType);

    fun onStartScroll(type: PlaybackType);
}

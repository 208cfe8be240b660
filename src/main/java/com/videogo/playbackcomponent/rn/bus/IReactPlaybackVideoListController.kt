/*
 * Contract for a playback video list view: its parent view, callbacks for cloud file loading
 * (success, failure, empty) and per-day results, and commands to search records by calendar or by
 * a start/end string pair, scroll to a time and toggle the OSD line.
 */
package com.videogo.playbackcomponent.rn.bus

import android.content.res.Configuration
import android.view.View
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.http.model.ItemVideoDay
import java.util.Calendar

interface IReactPlaybackVideoListController {

    val parentView: View

    fun loadCloudSuccess(list: List<CloudFile>);

    fun loadCloudFailed(errCode: Int, desc: String);

    fun loadCloudEmpty();

    fun loadDaysSuccess(dayVideos: List<@kotlin.jvm.JvmSuppressWildcards ItemVideoDay>)

    fun onConfigurationChanged(config: Configuration?)

    fun searchRecordData(calendar: Calendar)

    fun searchRecordData(startTime: String, endTime: String)

    /**
     * Both flags default to false, so callers may pass only the date.
     */
    fun scrollToTime(date: Long, withAnim: Boolean = false, withScroll: Boolean = false)

    fun showOsdLine(show: Boolean)
}

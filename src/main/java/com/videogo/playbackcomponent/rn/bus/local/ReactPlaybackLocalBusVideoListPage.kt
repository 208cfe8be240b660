/*
 * Wraps a YsPlaybackBusVideoListPage that lists local (history playback) recordings so it can
 * serve as an IReactPlaybackVideoListController, and relays its events to a ReactBusCallback. The
 * constructor builds the page, registers this object as its listener and creates a
 * ReactBusLocalPresenter that reports results back through loadCloudSuccess, loadCloudEmpty and
 * loadCloudFailed. A search shows the misty card, stores the requested time in mLocalCalendar and
 * then asks the presenter to load. Found files are added to the page and forwarded to the
 * callback. Result events are tagged HISTORY_PLAYBACK, and mLocalCalendar later sets the time
 * picker's start position.
 */
package com.videogo.playbackcomponent.rn.bus.local

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View

import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.http.model.ItemVideoDay
import com.videogo.playbackcomponent.rn.bus.IReactPlaybackVideoListController
import com.videogo.playbackcomponent.rn.bus.ReactBusCallback
import com.videogo.playbackcomponent.rn.bus.TimePickPopwindow
import com.videogo.playbackcomponent.ui.bus.YsPlaybackBusVideoListPage
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.adapter.VideosAdapter
import com.videogo.playerdata.device.IPlayDataInfo

import java.util.Calendar

/**
 * 回放首页mybus的本地录像控制器
 */
class ReactPlaybackLocalBusVideoListPage(
    val context: Context,
    val playDataInfo: IPlayDataInfo,
    private val reactBusCallback: ReactBusCallback
) : IReactPlaybackVideoListController, YsPlaybackBusVideoListPage.BusVideoListCommonListener {

    /**
     * mybus的本地录像
     */
    private var localBus: YsPlaybackBusVideoListPage? = null
    /**
     * Time of the most recent search; it stays null until a search runs, so a time picker opened
     * before any search receives null.
     */
    private var mLocalCalendar: Calendar? = null
    private var reactBusLocalPresenter : ReactBusLocalPresenter? = null

    init {
        // The page is built for the HISTORY_PLAYBACK type, the same type this class reports in its
        // result callbacks.
        localBus = YsPlaybackBusVideoListPage(VideosAdapter(context, playDataInfo), PlaybackType.HISTORY_PLAYBACK, LayoutInflater.from(context))
        localBus!!.showVideoList()
        localBus!!.setBusVideoListCommonListener(this)
        // The presenter is created after the listener is registered and gets this object, so its
        // load results come back through the load methods below.
        reactBusLocalPresenter = ReactBusLocalPresenter(playDataInfo, this)
    }

    override val parentView: View get() {
        return localBus!!.mRootView
    }

    override fun loadCloudEmpty() {
        reactBusCallback.loadDayVideoEmpty(PlaybackType.HISTORY_PLAYBACK)
    }

    override fun loadCloudFailed(errorCode: Int, desc: String) {
        reactBusCallback.loadVideoFailed(PlaybackType.HISTORY_PLAYBACK, errorCode, desc)
    }

    /**
     * The list and OSD line are shown before the files are added, and the callback runs only after
     * the page has the files.
     */
    override fun loadCloudSuccess(cloudFiles: List<CloudFile>) {
        if (localBus != null){
            localBus!!.showVideoList()
        }
        if (localBus != null) {
            localBus!!.showOsdView(true)
        }
        if (localBus != null) {
            localBus!!.addVideoFiles(cloudFiles)
        }
        reactBusCallback.loadVideoSuccess(PlaybackType.HISTORY_PLAYBACK, cloudFiles)
    }

    /**
     * Results at the level of days are ignored for local recordings.
     */
    override fun loadDaysSuccess(videoDays: List<ItemVideoDay>) {}

    override fun onConfigurationChanged(newConfig: Configuration?) {
        localBus?.onConfigurationChanged(newConfig)
    }

    override fun onScrollToTime(time: Long, playbackType: PlaybackType) {
        reactBusCallback.onScrollToTime(time, playbackType)
    }

    override fun scrollToTime(time: Long, forceScroll: Boolean, withScroll: Boolean) {
        if (localBus != null) {
            localBus!!.scrollToTime(time, forceScroll, withScroll)
        }
    }

    override fun searchRecordData(calendar: Calendar) {
        if (localBus != null) {
            localBus!!.showMistyCard()
        }
        mLocalCalendar = calendar
        reactBusLocalPresenter?.loadLocalVideo(calendar)
    }

    /**
     * Both times are decimal strings in seconds; for example "120" becomes 120000 ms. A
     * non-numeric string makes parseLong throw before the presenter is called.
     */
    override fun searchRecordData(startTime: String, endTime: String) {
        if (localBus != null) {
            localBus!!.showMistyCard()
        }
        mLocalCalendar = Calendar.getInstance()
        mLocalCalendar?.timeInMillis = java.lang.Long.parseLong(startTime) * 1000
        reactBusLocalPresenter?.loadLocalVideo(java.lang.Long.parseLong(startTime) * 1000, java.lang.Long.parseLong(endTime) * 1000)
    }

    override fun showOsdLine(show: Boolean) {
        if (localBus != null) {
            localBus!!.showOsdView(show)
        }
    }

    /**
     * The picker opens at the last searched time, and a picked time force-scrolls the list before
     * it is reported to the callback with the given playbackType.
     */
    override fun showTimePicker(playbackType: PlaybackType, strOsd: String) {
        TimePickPopwindow(strOsd, context, playbackType, mLocalCalendar, localBus!!.mRootView)
            .setTimeSelectCallback { timeInMillis ->                run {
                if (localBus != null) {
                    localBus!!.scrollToTime(timeInMillis, true)
                }
                onScrollToTime(timeInMillis, playbackType)
            }
            }
    }

    override fun startScroll(playbackType: PlaybackType) {
        reactBusCallback.onStartScroll(playbackType)
    }
}

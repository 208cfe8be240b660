/*
 * Connects a cloud-playback video list view to a React-side callback. The constructor builds the
 * list view, registers itself as its listener and creates a presenter that is given this page. A
 * search saves the requested day in mCloudCalendar, shows the misty card and asks the presenter
 * for the days that have recordings. loadDaysSuccess then loads that day's files or reports it
 * empty. Loaded files go both to the list view and to reactBusCallback, tagged CLOUD_PLAYBACK.
 */
package com.videogo.playbackcomponent.rn.bus.cloud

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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReactPlaybackCloudBusVideoListPage(val context: Context, playDataInfo: IPlayDataInfo, val reactBusCallback: ReactBusCallback) : IReactPlaybackVideoListController, YsPlaybackBusVideoListPage.BusVideoListCommonListener{

    var cloudBus: YsPlaybackBusVideoListPage? = null
    var reactBusCloudPresenter: ReactBusCloudPresenter? = null
    /**
     * Pattern must match the ItemVideoDay.day strings, since loadDaysSuccess compares them by
     * exact string equality.
     */
    var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * The day last requested by either searchRecordData overload. It stays null until a search,
     * and while it is null loadDaysSuccess loads nothing and reports nothing.
     */
    var mCloudCalendar : Calendar? = null

    init {
        // cloudBus is assigned only here, so the !! uses in parentView, onConfigurationChanged and
        // showTimePicker rely on init having run.
        cloudBus = YsPlaybackBusVideoListPage(VideosAdapter(context, playDataInfo), PlaybackType.CLOUD_PLAYBACK, LayoutInflater.from(context))
        cloudBus!!.showVideoList()
        cloudBus!!.setBusVideoListCommonListener(this)
        reactBusCloudPresenter = ReactBusCloudPresenter(playDataInfo, this)
    }

    override val parentView: View get() {
        return cloudBus!!.mRootView
    }

    override fun loadCloudEmpty() {
        reactBusCallback.loadDayVideoEmpty(PlaybackType.CLOUD_PLAYBACK)
    }

    override fun loadCloudFailed(errorCode: Int, desc: String) {
        reactBusCallback.loadVideoFailed(PlaybackType.CLOUD_PLAYBACK, errorCode, desc)
    }

    override fun loadCloudSuccess(cloudFiles: List<CloudFile>) {
        // Shows the list and the OSD line before adding the files, then passes the same list to
        // React.
        cloudBus?.showVideoList()
        cloudBus?.showOsdView(true)
        cloudBus?.addVideoFiles(cloudFiles)
        reactBusCallback.loadVideoSuccess(PlaybackType.CLOUD_PLAYBACK, cloudFiles)
    }

    override fun loadDaysSuccess(videoDays: List<ItemVideoDay>) {
        // An empty list means no cloud day has recordings at all, reported apart from
        // loadCloudEmpty's single-day empty case.
        if (videoDays.isEmpty()) {
            reactBusCallback.loadAllVideoEmpty(PlaybackType.CLOUD_PLAYBACK)
        } else {
            if (mCloudCalendar != null) {
                var haveCloudDay = false
                // Load the selected day's videos only if that day has recordings
                for (videoDay in videoDays) {
                    // The calendar is formatted again on each pass and compared as a plain string.
                    if (videoDay.day == simpleDateFormat.format(mCloudCalendar!!.time)) {
                        haveCloudDay = true
                        reactBusCloudPresenter!!.loadCloudVideo(mCloudCalendar!!)
                        // Stops at the first match so loadCloudVideo runs at most once per search.
                        break
                    }
                }
                if (!haveCloudDay) {
                    loadCloudEmpty()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        cloudBus!!.onConfigurationChanged(newConfig)
    }

    override fun onScrollToTime(time: Long, playbackType: PlaybackType) {
        reactBusCallback.onScrollToTime(time, playbackType)
    }

    override fun scrollToTime(time: Long, forceScroll: Boolean, withScroll: Boolean) {
        cloudBus?.scrollToTime(time, forceScroll, withScroll)
    }

    override fun searchRecordData(calendar: Calendar) {
        cloudBus?.showMistyCard()
        mCloudCalendar = calendar
        reactBusCloudPresenter?.hasVideoDays()
    }

    /**
     * 显示/隐藏OSD线
     */
    override fun showOsdLine(show: Boolean) {
        cloudBus?.showOsdView(show)
    }

    override fun showTimePicker(playbackType: PlaybackType, strOsd : String) {
        // The picker opens at mCloudCalendar, which may still be null before any search. A chosen
        // time force-scrolls the list, then goes to React through onScrollToTime.
        TimePickPopwindow(strOsd, context, playbackType, mCloudCalendar, cloudBus!!.mRootView).setTimeSelectCallback(object : TimePickPopwindow.TimeSelectCallback {
            override fun onSelectTime(time: Long) {
                cloudBus?.scrollToTime(time, true)
                onScrollToTime(time, playbackType)
            }
        })
    }

    override fun startScroll(playbackType: PlaybackType) {
        reactBusCallback.onStartScroll(playbackType)
    }

    override fun searchRecordData(startTime: String, endTime: String) {
        cloudBus?.showMistyCard()
        mCloudCalendar = Calendar.getInstance()
        // startTime is given in seconds
        mCloudCalendar?.timeInMillis = startTime.toLong() * 1000
        reactBusCloudPresenter?.hasVideoDays()
    }

}

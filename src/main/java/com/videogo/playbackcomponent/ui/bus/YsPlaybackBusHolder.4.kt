package com.videogo.playbackcomponent.ui.bus

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.config.bean.CloudShareConfig
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.http.model.ItemVideoDay
import com.videogo.playbackcomponent.ui.YsPlaybackPlugin
import com.videogo.playbackcomponent.ui.holder.YsCommonHolder
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewVHInterface
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.util.LogUtil
import java.text.SimpleDateFormat
import java.util.Calendar

class YsPlaybackBusHolder : YsCommonHolder(),
    YsPlaybackBusContract.view, YsPlaybackBusVideoListPage.BusVideoListPageListener,
    YsPlaybackBusVideoListPage.BusVideoListCommonListener, View.OnClickListener,
    ViewPager.OnPageChangeListener {

    var hasCalendar = false
    var dayPlay = false
    val mCloudCalendar: Calendar = Calendar.getInstance()
    val mLocalCalendar: Calendar = Calendar.getInstance()
    var mVideoDays: ArrayList<ItemVideoDay>? = null
    var mSdStatus: String
    var mSdErrorReddot = false
    var mCloudStatus: Int
    var mAutoPlayback = false
    var mCloudFilterInfo: CloudFilterEnum? = null
    val mCloudEnable: Boolean
    val mLocalFirst: Boolean
    var mCloudListLatest: ArrayList<CloudFile>? = null
    var mLocalCalendarLatest = Calendar.getInstance()
    var mLocalListLatest: ArrayList<CloudFile>? = null
    var mPlaybackListener: YsPlaybackCallback? = null
    var mPlaybackViewVHListener: YsPlaybackViewVHInterface? = null
    lateinit var mSupernatantLayout: LinearLayout
    lateinit var mTipsLayout: FrameLayout
    lateinit var mVideoListViewPager: ViewPager
    lateinit var mVideosSelector: ImageButton
    val pagerList: ArrayList<View> = ArrayList()
    var playDataInfo: IPlayDataInfo
    var superPlayDataInfo: IPlayDataInfo? = null
    var playbackRecordData: YsPlaybackRecordData
    var simple: SimpleDateFormat
    var presenter: YsPlaybackBusPresenter
    var cloudVideoList: YsPlaybackBusVideoListPage? = null
    var localVideoList: YsPlaybackBusVideoListPage? = null

    override fun hasVideoDaysSuccess(videoDays: List<ItemVideoDay>) {
        // An empty list sets mVideoDays to null, so a later loadCloudVideos takes the no-days
        // branch.
        if (videoDays.isEmpty()) {
            mVideoDays = null
            cloudEmpty()
        } else {
            // The existing list is reused and refilled rather than replaced.
            if (null == mVideoDays) {
                mVideoDays = ArrayList()
            } else {
                mVideoDays!!.clear()
            }

            mVideoDays!!.addAll(videoDays)

            var valid = false
            if (!hasCalendar) {
                // Without a requested date, jump to the first day that has cloud storage
                for (item in mVideoDays!!) {
                    if (item.cloudStorage == 1) {
                        if (null != item.day) {
                            mCloudCalendar.time =
                                SimpleDateFormat("yyyy-MM-dd").parse(item.day)
                            // The return value is ignored here because this day is already known
                            // to have cloud storage.
                            loadCloudVideos()
                            valid = true
                            break
                        }
                    }
                }
            } else {
                valid = loadCloudVideos()
            }

            if (valid) {
                // Popups are shown only when a cloud load started. Status 1 warns once
                // cloudExpireDay reaches the configured tip threshold.
                if (mCloudStatus == 2) {
                    showCloudExpireWithVideosPopup()
                } else if (mCloudStatus == 1
                    && playDataInfo.cloudExpireDay <= CloudShareConfig.getCloudWillExpireTipsDay()
                ) {
                    showCloudWillExpirePopup(playDataInfo.cloudExpireDay)
                }
                checkLocalReddot()
            } else {
                cloudEmpty()
            }
        }
    }

    /**
     * Returns true only when a cloud request was actually sent to the presenter for the day in
     * mCloudCalendar. The list itself arrives later, asynchronously. Every other outcome shows a
     * placeholder and returns false.
     */
    fun loadCloudVideos(): Boolean {
        if (null != cloudVideoList) {
            cloudVideoList!!.showMistyCard()
        }

        showSearchDate(mCloudCalendar, PlaybackType.CLOUD_PLAYBACK)
        showLabelInfo("", PlaybackType.CLOUD_PLAYBACK)

        // This is reset before every load. It is set back to true only when files arrive.
        YsPlaybackPlugin.getPlaybackStaticInfo().setHasCloudFile(false)
        if (null == mVideoDays) {
            // mAutoPlayback is cleared before notifying the listeners, so the stop and no-record
            // sequence runs at most once per automatic request.
            if (mAutoPlayback) {
                mAutoPlayback = false
                if (null != mPlaybackListener) {
                    mPlaybackListener!!.showPlaybackPlugin()
                }

                if (null != mPlaybackViewVHListener) {
                    mPlaybackViewVHListener!!.onStopPlayback()
                    mPlaybackViewVHListener!!.onNoRecord(null, PlaybackType.CLOUD_PLAYBACK)
                }
            }

            showNoCloudVideoDays()
            return false
        } else {
            val date = simple.format(mCloudCalendar.timeInMillis)
            for (item in mVideoDays!!) {
                // This relies on simple formatting a date to the same text as item.day, which is
                // parsed as "yyyy-MM-dd" elsewhere. A day that matches but has neither
                // cloudStorage nor cloudSpace set does not stop the loop, so it ends in showEmpty.
                if (date == item.day) {
                    if (item.cloudStorage == 1) {
                        if (null == mCloudFilterInfo) {
                            presenter.loadCloudVideo(mCloudCalendar)
                        } else {
                            presenter.loadCloudVideoByFilter(mCloudCalendar, mCloudFilterInfo!!)
                        }
                        return true
                    } else if (item.cloudSpace == 1) {
                        showCloudSpace()
                        return false
                    }
                }
            }

            if (mAutoPlayback) {
                mAutoPlayback = false
                if (null != mPlaybackListener) {
                    mPlaybackListener!!.showPlaybackPlugin()
                }

                if (null != mPlaybackViewVHListener) {
                    mPlaybackViewVHListener!!.onStopPlayback()
                    mPlaybackViewVHListener!!.onNoRecord(null, PlaybackType.CLOUD_PLAYBACK)
                }
            }

            showEmpty(PlaybackType.CLOUD_PLAYBACK)
        }
        return false
    }

    fun loadLocalVideos() {
        YsPlaybackPlugin.getPlaybackStaticInfo().setHasLocalFile(false)
        showSearchDate(mLocalCalendar, PlaybackType.HISTORY_PLAYBACK)

        // Device status 5 with a battery status other than 3 means the device is in battery mode
        if (playDataInfo.deviceStatus == 5
            && playDataInfo.deviceBatteryStatus != 3) {
            if (null == superPlayDataInfo) {
                showDeviceBatteryMode()
                return
            } else if (!superPlayDataInfo!!.isOnline) {
                showDeviceBatteryMode()
                return
            }
        }

        if (!playDataInfo.isOnline) {
            if (null == superPlayDataInfo) {
                showDeviceOffline()
                return
            } else if (!superPlayDataInfo!!.isOnline) {
                showDeviceOffline()
                return
            }
        }

        if (playDataInfo.isOnSleepMode) {
            if (null == superPlayDataInfo) {
                showDeviceSleepMode()
                return
            } else if (!superPlayDataInfo!!.isOnline) {
                showDeviceSleepMode()
                return
            }
        }

        if (null != localVideoList) {
            localVideoList!!.showMistyCard()
        }

        showLabelInfo("", PlaybackType.HISTORY_PLAYBACK)
        presenter.loadLocalVideo(mLocalCalendar)
    }

    fun loadVideoList(calendar: Calendar?, dayPlay: Boolean) {
        // A null calendar keeps the previous dates and leaves hasCalendar and dayPlay unchanged.
        if (null != calendar) {
            hasCalendar = true
            this.dayPlay = dayPlay
            mCloudCalendar.timeInMillis = calendar.timeInMillis
            mLocalCalendar.timeInMillis = calendar.timeInMillis
        }

        // The cached latest lists are dropped so that the next success of this round is recorded
        // as the latest.
        if (null != mCloudListLatest) {
            mCloudListLatest!!.clear()
            mCloudListLatest = null
        }

        if (null != mLocalListLatest) {
            mLocalListLatest!!.clear()
            mLocalListLatest = null
        }

        // SD status must be current before loading, because localLoadFailed branches on mSdStatus.
        checkSDStatus()
        if (!mCloudEnable) {
            loadLocalVideos()
        } else {
            if (mLocalFirst) {
                intoLocal()
            } else {
                intoCloud()
            }
        }
    }

    override fun localLoadEmpty() {
        localEmpty()
    }

    override fun localLoadFailed(
        errorCode: Int,
        desc: String
    ) {
        LogUtil.debugLog("Playback_YsPlaybackBusHolder", "localLocadFailed. errorCode " + errorCode + ", desc " + desc)
        // When superPlayDataInfo is online, the SD card status is not consulted.
        if (null != superPlayDataInfo && superPlayDataInfo!!.isOnline) {
            showLocalFailed()
        } else {
            // Only statuses "1" and "2" raise the SD error reddot. Status "9" shows no card and
            // leaves the reddot unset.
            when (mSdStatus) {
                "1" -> {
                    showSDCardError()
                    mSdErrorReddot = true
                }
                "2" -> {
                    showSDCardFormat()
                    mSdErrorReddot = true
                }
                "9" -> {
                    showNoSDCard()
                }
                else -> {
                    showLocalFailed()
                }
            }
        }

        if (mAutoPlayback) {
            mAutoPlayback = false
            if (null != mPlaybackListener) {
                mPlaybackListener!!.showPlaybackPlugin()
            }
            if (null != mPlaybackViewVHListener) {
                mPlaybackViewVHListener!!.onStopPlayback()
            }
        }
    }

    override fun localLoadSuccess(cloudFiles: List<CloudFile>) {
        // This is filled only on the first success after loadVideoList clears it. Later day
        // changes do not overwrite it, so it and mLocalCalendarLatest keep the first day loaded in
        // this round.
        if (null == mLocalListLatest) {
            mLocalListLatest = ArrayList()
            mLocalListLatest!!.addAll(cloudFiles)
            mLocalCalendarLatest.timeInMillis = mLocalCalendar.timeInMillis
        }


        if (cloudFiles.isEmpty()) {
            localEmpty()
            if (mAutoPlayback) {
                mAutoPlayback = false
                if (null != mPlaybackListener) {
                    mPlaybackListener!!.showPlaybackPlugin()
                }

                if (null != mPlaybackViewVHListener) {
                    mPlaybackViewVHListener!!.onStopPlayback()
                    mPlaybackViewVHListener!!.onNoRecord(null, PlaybackType.HISTORY_PLAYBACK)
                }
            }
        } else {
            if (null != mPlaybackListener) {
                mPlaybackListener!!.onLoadRecord()
            }

            YsPlaybackPlugin.getPlaybackStaticInfo().setHasLocalFile(true)
            if (null != localVideoList) {
                // This reads playbackRecordData.localFiles, not cloudFiles, so it assumes the
                // presenter stored the result there before calling back.
                localVideoList!!.addVideoFiles(playbackRecordData.localFiles)
                localVideoList!!.showVideoList()
            }
            labelString(PlaybackType.HISTORY_PLAYBACK)

            // hasCalendar is consumed here, so a date requested through loadVideoList drives
            // playback only once.
            if (hasCalendar) {
                hasCalendar = false
                if (null != mPlaybackListener) {
                    mPlaybackListener!!.showPlaybackPlugin()
                }

                var playTime = mLocalCalendar.timeInMillis
                // With dayPlay, playback starts at the earliest recorded time of the day instead
                // of the requested time.
                if (dayPlay) {
                    dayPlay = false
                    playTime = playbackRecordData.getTotalStartTime(PlaybackType.HISTORY_PLAYBACK)
                }

                // Playback starts only if a local file lies near playTime. Otherwise playback is
                // stopped.
                if (playbackRecordData.timeNearCloudFile(
                        PlaybackType.HISTORY_PLAYBACK,
                        playTime
                    ) != null
                ) {
                    if (null != mPlaybackViewVHListener) {
                        mPlaybackViewVHListener!!.onStartPlayback(
                            playTime,
                            playbackRecordData.localFiles.first().stopTime, PlaybackType.HISTORY_PLAYBACK, CloudFilterEnum.CLOUD_ALL_VIDEOS
                        )
                    }

                    if (null != localVideoList) {
                        localVideoList!!.showOsdView(true)
                    }
                    YsPlaybackPlugin.getPlaybackStaticInfo().setOsdTime(playTime)
                    if (null != localVideoList) {
                        localVideoList!!.scrollToTime(playTime)
                    }
                } else {
                    if (null != mPlaybackViewVHListener) {
                        mPlaybackViewVHListener!!.onStopPlayback()
                        mPlaybackViewVHListener!!.onNoRecord(null, PlaybackType.CLOUD_PLAYBACK)
                    }
                }
            } else {
                if (mAutoPlayback) {
                    mAutoPlayback = false
                    if (null != mPlaybackListener) {
                        mPlaybackListener!!.showPlaybackPlugin()
                    }

                    // localFiles is checked on its own because it comes from playbackRecordData,
                    // not from the list passed in.
                    if (playbackRecordData.localFiles.size > 0) {
                        if (null != localVideoList) {
                            localVideoList!!.scrollToTime(
                                playbackRecordData.localFiles.last().startTime
                            )
                        }

                        if (null != mPlaybackViewVHListener) {
                            mPlaybackViewVHListener!!.onStartPlayback(
                                playbackRecordData.localFiles.last().startTime,
                                playbackRecordData.localFiles.first().stopTime, PlaybackType.HISTORY_PLAYBACK, CloudFilterEnum.CLOUD_ALL_VIDEOS
                            )
                        }

                        if (null != localVideoList) {
                            localVideoList!!.showOsdView(true)
                        }
                    } else {
                        if (null != mPlaybackViewVHListener) {
                            mPlaybackViewVHListener!!.onStopPlayback()
                            mPlaybackViewVHListener!!.onNoRecord(null, PlaybackType.HISTORY_PLAYBACK)
                        }
                    }
                }
            }
        }

        // The expiry reddot and popup appear only when cloud status is 2, there are no cloud
        // files, and the SD status is "0".
        if (mCloudStatus == 2
            && playbackRecordData.cloudFiles.size == 0
            && mSdStatus == "0") {
            showCloudExpireReddot()
            showCloudExpirePopup()
        }

    }
}

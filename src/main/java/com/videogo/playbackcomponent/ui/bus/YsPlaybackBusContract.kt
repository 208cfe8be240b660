/*
 * Declares the contract between the playback screen's view and its presenter. The presenter loads
 * the days that have video, cloud videos by date or by filter, cloud video details and alarm
 * service info. The view receives a callback with each result. Cloud and local loads each report
 * success and failure, and local loads can also report that nothing was found. Detail loading has
 * its own failure callback, which still receives the file list.
 */
package com.videogo.playbackcomponent.ui.bus

import com.videogo.model.v3.alarm.AlarmValueAddedInfo
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.http.model.ItemVideoDay
import com.videogo.ui.BaseContract
import java.util.Calendar

class YsPlaybackBusContract {

    interface view {
        fun cloudLoadSuccess(cloudFiles: List<CloudFile>)

        fun displayCloudVideoDetailFailed(detailFiles: List<CloudFile>)

        fun localLoadSuccess(moreInfoList: List<CloudFile>)

        fun localLoadFailed(errCode: Int, errorDesc: String)

        fun localLoadEmpty()

        fun cloudLoadFailed(errorCode: Int, errorDesc: String)

        fun hasVideoDaysSuccess(hasVideoDays: List<ItemVideoDay>)

        fun displayCloudVideoDetail(detailFiles: List<CloudFile>)

        fun updateAlarmServiceInfo(alarmValueAddedInfo: AlarmValueAddedInfo)

    }

    interface presenter : BaseContract.Presenter {

        fun hasVideoDays()

        fun loadCloudVideo(cal: Calendar)

        fun loadCloudVideoByFilter(cal: Calendar, filter: CloudFilterEnum)

        fun loadCloudVideoDetail(
            deviceSerial: String,
            channelNo: Int,
            file: List<CloudFile>?,
        )

        fun updateAlarmServiceInfo()

    }

}

/*
 * Declares the contract between a playback screen and its presenter. The presenter takes actions
 * such as starting, pausing or stopping playback, collecting cloud clips and checking the shunt
 * status. It answers by calling back into the view with dialogs and success or failure results.
 */
package com.videogo.playbackcomponent.ui.Contract

import android.app.Activity

import com.videogo.exception.VideoGoNetSDKException
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.model.v3.cloudspace.CloudSpaceInfo
import com.videogo.playbackcomponent.data.PlaybackQualityEnum
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.ui.BaseContract

class YsPlaybackViewContract {
    /**
     * Callbacks the presenter makes; the collect and save results come in success and failure
     * pairs.
     */
    interface view{
        fun showWaitingDialog(text: String)

        fun dismissWaitingDialog()

        fun showAntInfo()

        fun getSpaceInfoSuccess(cloudSpaceInfo: CloudSpaceInfo)

        fun showSaveAlbumSuccess()

        fun showSaveAlbumFailed()

        fun displayCollectVideoSuccess()

        fun displayCollectVideoFailed(e: VideoGoNetSDKException)
    }
    interface presenter: BaseContract.Presenter{
        fun antInfoSetting()

        fun checkShowAntInfo()

        /**
         * Sends the given cloud files, with their device, channel and storage version, to be saved
         * under fileName; the outcome arrives through the view's collect callbacks.
         */
        fun collectCloudVideo(
            deviceSerial: String?,
            channelNo: Int?,
            fileName: String,
            storageVersion: Int,
            cloudFiles: List<CloudFile>
        )

        fun getCloudSpaceInfo()

        /**
         * 暂停播放
         */
        fun pausePlayback()

        /**
         * 保存视频至本地
         */
        fun saveToSystemAlbum(activity: Activity, filePath: String)

        /**
         * 开始播放
         * @param startTime 开始时间戳
         * @param stopTime 结束时间戳
         * @param playbackType 回放类型
         * @param videoType 录像类型
         * @param streamType 码流类型
         */
        fun startPlayback(
            startTime: Long,
            stopTime: Long,
            playbackType: PlaybackType,
            videoType: CloudFilterEnum,
            streamType: PlaybackQualityEnum
        )

        /**
         * 停止播放
         */
        fun stopPlayback()


    }
}

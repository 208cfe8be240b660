/*
 * Drives the playback view by wrapping an IPlaybackController and choosing between seek,
 * stop-and-restart or pause based on the controller's current status. It also runs network calls
 * for shunt authorization, cloud space info and saving clips to cloud space, and reports each
 * result back through the view. GlobalVariable.SHUNT_CHECK_SET is a shared set of device serials
 * already known to have shunt enabled. Once a serial is in it, whether added by antInfoSetting or
 * by an earlier check, checkShowAntInfo skips the network. The Rx calls subscribe on the
 * single-thread pool and deliver on the main thread, so their view callbacks run on the UI thread.
 */
package com.videogo.playbackcomponent.ui.PlaybackViewController

import android.app.Activity

import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.videogo.data.cloudspace.CloudSpaceRepository
import com.videogo.data.datasource.PlayerDeviceRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.api.v3.CloudSpaceApi
import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.http.core.RetrofitFactory
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.model.v3.cloudspace.CloudSpaceBean
import com.videogo.model.v3.cloudspace.CloudSpaceInfo
import com.videogo.playbackcomponent.data.PlaybackQualityEnum
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.ui.Contract.YsPlaybackViewContract
import com.videogo.playbackcomponent.ui.core.IPlaybackController
import com.videogo.playbackcomponent.ui.core.YsPlaybackStatus
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.ui.BasePresenter
import com.videogo.util.GlobalVariable
import com.videogo.util.LogUtil
import com.videogo.util.ThreadManager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class YsPlaybackViewPresenter (
    view: YsPlaybackViewContract.view,
    val playDataInfo: IPlayDataInfo,
    val superPlayDataInfo: IPlayDataInfo?,
    playbackController: IPlaybackController,
) : BasePresenter(), YsPlaybackViewContract.presenter {
    private val TAG = "Playback_PlayView_Presenter"
    private val mView = view
    val mPlaybackController = playbackController
    /**
     * Cloud playback is always seekable; other types defer to the device flag. For example, a
     * local recording on a device whose isSupportSeekPlayback is false yields false, which forces
     * a stop and restart in startPlayback.
     */
    @Suppress("DEPRECATION")
    private fun isSupportSeekPlayback(playbackType: PlaybackType) = when (playbackType) {
        PlaybackType.CLOUD_PLAYBACK -> true
        else -> playDataInfo.isSupportSeekPlayback
    }

    /**
     * Asks the server to enable shunt authorization for the current device and channel. On a true
     * reply the serial is added to the shared set, so later checkShowAntInfo calls return early; a
     * false reply or an error only logs.
     */
    override fun antInfoSetting() {
        PlayerDeviceRepository.enableShuntAuth(
            playDataInfo.getPlayDeviceSerial(),
            playDataInfo.getPlayChannelNo()
        ).rxRemote().subscribeOn(Schedulers.from(ThreadManager.getSinglePool().threadPool))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(aBoolean: Boolean) {
                    LogUtil.d(TAG, "checkShowAntInfo, aBoolean " + aBoolean)
                    if (aBoolean) {
                        // The set is written back through SHUNT_CHECK_SET after the add, rather
                        // than relying on the in-place change alone.
                        val set = GlobalVariable.SHUNT_CHECK_SET.get()
                        set.add(playDataInfo.getPlayDeviceSerial())
                        GlobalVariable.SHUNT_CHECK_SET.set(set)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.d(TAG, "checkShowAntInfo, error ")
                    e.printStackTrace()
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Decides whether to prompt the user about shunt authorization. Devices without smart
     * distribution, and serials already in the shared set, return at once. Otherwise the server
     * status is fetched: false shows the prompt, and true caches the serial.
     */
    override fun checkShowAntInfo() {
        if (!playDataInfo.supportSmartDistribution()) {
            LogUtil.d(TAG, "checkShowAntInfo, not supportSmartDistribution")
            return
        }

        if (GlobalVariable.SHUNT_CHECK_SET.get().contains(playDataInfo.getPlayDeviceSerial())) {
            LogUtil.d(TAG, "checkShowAntInfo, GlobalVariable contains ")
            return
        }

        PlayerDeviceRepository.getShuntAuthStatus(playDataInfo.getPlayDeviceSerial())
            .rxRemote().subscribeOn(Schedulers.from(ThreadManager.getSinglePool().threadPool))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(aBoolean: Boolean) {
                    LogUtil.d(TAG, "checkShowAntInfo, getShuntAuthStatus " + aBoolean)
                    if (!aBoolean) {
                        mView.showAntInfo()
                    } else {
                        val set = GlobalVariable.SHUNT_CHECK_SET.get()
                        set.add(playDataInfo.getPlayDeviceSerial())
                        GlobalVariable.SHUNT_CHECK_SET.set(set)
                    }
                }

                // Failures only print the trace, so no prompt is shown when the status cannot be
                // fetched.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}

            })
    }

    /**
     * Builds a CloudSpaceBean holding one Videos entry per CloudFile, copying its start/stop
     * strings and seqId, and posts it. The waiting dialog shown first is dismissed on both the
     * success and the error path.
     */
    override fun collectCloudVideo(
        deviceSerial: String?,
        channelNo: Int?,
        fileName: String,
        storageVersion: Int,
        cloudFiles: List<CloudFile>) {
        mView.showWaitingDialog("")
        val cloudSpaceBean = CloudSpaceBean()
        // A null channel falls back to 1, so channelNo = null sends channel 1.
        cloudSpaceBean.channelNo = channelNo ?: 1
        cloudSpaceBean.deviceSerial = deviceSerial
        cloudSpaceBean.storageVersion = storageVersion
        cloudSpaceBean.fileName = fileName
        val videoFiles: MutableList<CloudSpaceBean.Videos> = ArrayList()
        for (cloudFile in cloudFiles) {
            val video = CloudSpaceBean.Videos()
            video.startTime = cloudFile.startTimeStr
            video.seqId = cloudFile.seqId
            video.stopTime = cloudFile.stopTimeStr
            videoFiles.add(video)
        }
        cloudSpaceBean.videos = videoFiles

        // 记录收藏视频的最后时间
        GlobalVariable.LAST_CLOUD_COLLECTION_TIME.set(System.currentTimeMillis())
        // The collection time above is recorded before the request is sent, so it changes even
        // when the request then fails.
        val api = RetrofitFactory.createV3().create(CloudSpaceApi::class.java)
        subscribeAsync(
            api.addCloudSpaceFile(
                cloudSpaceBean
            ), object : Observer<BaseRespV3> {

                override fun onSubscribe(disposable: Disposable) {}

                override fun onNext(baseRespV3: BaseRespV3) {
                    mView.dismissWaitingDialog()
                    mView.displayCollectVideoSuccess()
                }

                override fun onError(throwable: Throwable) {
                    mView.dismissWaitingDialog()
                    mView.displayCollectVideoFailed(throwable as VideoGoNetSDKException)
                }

                override fun onComplete() {

                }
            }
        )
    }

    /**
     * Fetches the cloud space details and passes them to the view; errors are only logged with
     * their code and description.
     */
    override fun getCloudSpaceInfo() {
        CloudSpaceRepository.getCloudSpaceInfo().asyncRemote(object :
            AsyncListener<CloudSpaceInfo, VideoGoNetSDKException>() {
            override fun onError(e: VideoGoNetSDKException?) {
                super.onError(e)
                LogUtil.e(TAG, "ErrorCode:" + e!!.errorCode + ",ResultDes:" + e.resultDes)
            }

            override fun onResult(cloudSpaceInfo: CloudSpaceInfo, from: From) {
                mView.getSpaceInfoSuccess(cloudSpaceInfo)
            }
        }
        )
    }

    /**
     * Pauses only while PLAYING; in the PLAY status playback is stopped instead, and any other
     * status leaves the controller untouched.
     */
    override fun pausePlayback() {
        // 暂停播放
        when (mPlaybackController.playbackStatus) {
            YsPlaybackStatus.PLAYING -> {
                mPlaybackController.pausePlayback()
            }
            YsPlaybackStatus.PLAY -> {
                stopPlayback()
            }

            else -> {
                // ignore
            }
        }

    }

    override fun saveToSystemAlbum(activity: Activity, filePath: String) {
        mView.showSaveAlbumSuccess()
    }

    /**
     * 开始播放
     * @param startTime 开始时间戳
     * @param stopTime 结束时间戳
     * @param playbackType 回放类型
     * @param videoType 录像类型
     * @param streamType 码流类型
     */
    override fun startPlayback(
        startTime: Long,
        stopTime: Long,
        playbackType: PlaybackType,
        videoType: CloudFilterEnum,
        streamType: PlaybackQualityEnum
    ) {
        // Empty or reversed ranges are ignored without any call; for example, startTime 1000 with
        // stopTime 1000 does nothing.
        if (startTime < stopTime) {
            // While playing, a seekable type jumps within the stream. Otherwise, and in every
            // non-playing status, playback is stopped and restarted with the new range, passing
            // the enums' videoType and value fields.
            when (mPlaybackController.playbackStatus) {
                YsPlaybackStatus.PLAYING -> {
                    if (isSupportSeekPlayback(playbackType)) {
                        // 支持拖动进度条播放
                        mPlaybackController.seekPlayback(
                            startTime,
                            stopTime
                        )
                    } else {
                        // 不支持拖动进度条播放，需要停止后，重新启动播放
                        stopPlayback()

                        mPlaybackController.startPlayback(
                            startTime,
                            stopTime,
                            playbackType,
                            videoType.videoType,
                            streamType.value
                        )
                    }
                }
                else -> {
                    // Stop is called even when nothing is playing, so a start here always follows
                    // a stop.
                    stopPlayback()
                    mPlaybackController.startPlayback(
                        startTime,
                        stopTime,
                        playbackType,
                        videoType.videoType,
                        streamType.value
                    )
                }
            }
        }
    }

    /**
     * 停止播放
     */
    override fun stopPlayback() {
        // Delegates directly; pausePlayback and startPlayback also route through here.
        mPlaybackController.stopPlayback()
    }
}

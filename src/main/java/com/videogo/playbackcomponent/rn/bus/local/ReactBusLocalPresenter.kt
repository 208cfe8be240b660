/*
 * Loads the list of recordings stored on a device for one day or a time range and reports it to
 * the list controller. Each public load picks a path from iPlayDataInfo.isSupportNewSearchRecords:
 * the older path runs one YsQueryHistoryLocalListAsyncTask, and the newer path pages through
 * PlaybackDeviceRecordRepository, building CloudFile objects as it goes. Both paths end in
 * loadLocalSuccess, loadLocalEmpty or loadLocalFailed. These keep the shared companion list
 * cloudFiles in step with what the controller was last told. Successful results are also stored in
 * an LRU cache, keyed by the day of the query start.
 */
package com.videogo.playbackcomponent.rn.bus.local

import android.annotation.SuppressLint
import android.util.LruCache
import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.model.ai.DeviceRecordAIInfo
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.http.data.PlaybackDeviceRecordRepository
import com.videogo.playbackcomponent.http.model.DeviceRecordsInfo
import com.videogo.playbackcomponent.rn.bus.IReactPlaybackVideoListController
import com.videogo.playbackcomponent.rn.bus.cloud.CloudFileStartTimeComparator
import com.videogo.playbackcomponent.task.YsQueryHistoryLocalListAsyncTask
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.util.LogUtil
import io.reactivex.disposables.Disposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

@SuppressLint("SimpleDateFormat")
class ReactBusLocalPresenter(
    private val iPlayDataInfo: IPlayDataInfo,
    val iReactPlaybackVideoListController: IReactPlaybackVideoListController
) {
    companion object {
        const val TAG = "ReactBusLocalPresenter"
        /**
         * Shared by every instance through the companion object. A non-empty success replaces its
         * contents, and an empty or failed load clears it.
         */
        var cloudFiles: ArrayList<CloudFile> = ArrayList<CloudFile>()
    }

    /**
     * Produces the "yyyy-MM-dd" day string used as the key for mLocalCache in both load paths.
     */
    private var simpleDate = SimpleDateFormat("yyyy-MM-dd")
    private var mLocalTask: YsQueryHistoryLocalListAsyncTask? = null
    private val mLocalCache: LruCache<String, List<CloudFile>> =
        object : LruCache<String, List<CloudFile>>(1000) {
            override fun sizeOf(key: String, value: List<CloudFile>?): Int {
                // Each entry weighs its file count plus one, so an empty list still uses a slot.
                // For example, a day with 20 files costs 21 of the 1000 units before older days
                // are evicted.
                return (value?.size ?: 0) + 1
            }
        }

    private var loadCloudFileDisposable: Disposable? = null

    @SuppressLint("SimpleDateFormat")
    private fun loadLocalVideoV1(
        startTime: Calendar,
        playDeviceSerial: String,
        playChannelNo: Int?,
        deviceSerial: String,
        mStartTime: Calendar?,
        mStopTime: Calendar?
    ) {
        // Cancels any earlier task before a new one is built, so only the newest older-path query
        // stays referenced by mLocalTask.
        stopLoadLocalTask()
        if (loadCloudFileDisposable != null) {
            loadCloudFileDisposable!!.dispose()
        }

        mLocalTask = YsQueryHistoryLocalListAsyncTask(playDeviceSerial, playChannelNo,
            deviceSerial, object : YsQueryHistoryLocalListAsyncTask.OnQueryLocalTaskCallBack {
                override fun onQueryLocalTaskException(errorCode: Int, desc: String?) {
                    // Error code 102004 is reported as an empty result rather than a failure. Any
                    // other code goes to the controller with its description, or with "" if the
                    // description is null.
                    if (errorCode == 102004) {
                        loadLocalEmpty()
                    } else {
                        loadLocalFailed(errorCode, desc ?: "")
                    }

                }

                override fun onQueryLocalTaskResult(cloudFileList: List<CloudFile>) {
                    // The cache key comes from the requested start day, not from the times of the
                    // returned files.
                    val date: String = simpleDate.format(startTime.timeInMillis)
                    mLocalCache.put(date, cloudFileList)
                    loadLocalSuccess(cloudFileList)
                }

            })
        // These must be set before execute(). The day-only load passes null start and stop times,
        // so the task is bounded only by queryDate.
        mLocalTask?.queryDate = startTime
        mLocalTask?.startTime = mStartTime
        mLocalTask?.stopTime = mStopTime
        mLocalTask?.execute()
    }

    /**
     * Each call requests one page and appends its records to fileInfos, which is the same list
     * across every recursive call. The next page starts at the end time of the last record
     * received. Listeners fire only once, when the final page arrives.
     */
    private fun loadLocalVideoV2(
        startTime: Calendar,
        playDeviceSerial: String,
        playChannelNo: Int,
        startTimeStr: String,
        endTimeStr: String,
        fileInfos: MutableList<CloudFile>
    ) {
        PlaybackDeviceRecordRepository.searchDeviceRecords(playDeviceSerial, playChannelNo,
            startTimeStr, endTimeStr).asyncRemote(object :
            AsyncListener<DeviceRecordsInfo, Exception>() {
            override fun onError(e: Exception?) {
                // Runs the base listener's handling before this class maps the error.
                super.onError(e)
                if (e is VideoGoNetSDKException) {
                    if (e.errorCode == 102004 && e.getObject() is BaseRespV3) {
                        loadLocalEmpty()
                    } else {
                        // Any other SDK error with a BaseRespV3 payload is reported as 380000 plus the
                        // DEVICE_EXCEPTION value, for example 380000 + 5 = 380005; otherwise as -1.
                        val deviceException: Int? = (e.getObject() as? BaseRespV3)?.meta?.getMoreInfoInt("DEVICE_EXCEPTION")
                        loadLocalFailed(if (deviceException != null) 380000 + deviceException else -1, "")
                    }
                } else {
                    loadLocalFailed(-1, "")
                }
            }

            override fun onResult(deviceRecordsInfo: DeviceRecordsInfo?, from: From) {
                if (deviceRecordsInfo == null) {
                    loadLocalFailed(-1, "")
                    return
                }
                // A ParseException on any record stops this page's loop. Records already added are
                // kept, and paging or completion still goes ahead below.
                try {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    val gson = Gson()
                    for (record in deviceRecordsInfo.records) {
                        val cloudFile = CloudFile()
                        // Every file is marked with type 1. Record Type 1 maps to video type 1,
                        // and any other Type maps to 2.
                        cloudFile.fileType = 1
                        if (record.Type == 1) {
                            cloudFile.setVideoType(1)
                        } else {
                            cloudFile.setVideoType(2)
                        }
                        val startTimeC = Calendar.getInstance()
                        // Begin and end strings are parsed as local time in the
                        // "yyyy-MM-dd'T'HH:mm:ss" form that the request strings use.
                        startTimeC.time = dateFormat.parse(record.B)
                        cloudFile.startTime = startTimeC.timeInMillis
                        val stopTimeC = Calendar.getInstance()
                        stopTimeC.time = dateFormat.parse(record.E)
                        cloudFile.stopTime = stopTimeC.timeInMillis
                        // A null or empty Res adds the file with no AI info. If the JSON cannot be
                        // parsed, the error is printed and the file is still added, also without
                        // AI info.
                        record.Res?.let {
                            if (it.isNotEmpty()) {
                                LogUtil.debugLog(
                                    TAG,
                                    "AIInfo startTime ${record.B}, stopTime ${record.E}, res info : ${record.Res}"
                                )
                                try {
                                    cloudFile.setAIInfos(gson.fromJson<DeviceRecordAIInfo>(
                                        it,
                                        object : TypeToken<DeviceRecordAIInfo>() {}.type
                                    ))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        fileInfos.add(cloudFile)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // Paging goes on while the device reports isFinished other than 1 and the page was
                // not empty. For example, a page of 50 records with isFinished 0 leads to a
                // request starting at record 50's E.
                if (deviceRecordsInfo.isFinished != 1 && deviceRecordsInfo.records.size != 0) {
                    loadLocalVideoV2(
                        startTime,
                        playDeviceSerial,
                        playChannelNo,
                        deviceRecordsInfo.records[deviceRecordsInfo.records.size - 1].E,
                        endTimeStr,
                        fileInfos
                    )
                } else {
                    if (fileInfos.isNotEmpty()) {
                        // Sorts newest first by start time. Records with equal start times keep
                        // their original order.
                        fileInfos.sortWith(CloudFileStartTimeComparator)
                    }
                    // Listeners are notified before the list is cached. An empty accumulated list
                    // reaches the controller as loadCloudEmpty.
                    loadLocalSuccess(fileInfos)
                    val date: String = simpleDate.format(startTime.timeInMillis)
                    mLocalCache.put(date, fileInfos)
                }

            }

        })
    }

    private fun stopLoadLocalTask() {
        // Cancels with interruption and also sets the task's abort flag, then drops the reference.
        mLocalTask?.cancel(true)
        mLocalTask?.setAbort()
        mLocalTask = null
    }

    /**
     * Clears the shared list first so it never holds files from an earlier load while the
     * controller shows the empty state.
     */
    fun loadLocalEmpty() {
        cloudFiles.clear()
        iReactPlaybackVideoListController.loadCloudEmpty()
    }

    fun loadLocalFailed(
        errorCode: Int,
        desc: String
    ) {
        cloudFiles.clear()
        iReactPlaybackVideoListController.loadCloudFailed(errorCode, desc)
    }

    /**
     * The parameter hides the companion field, so the body uses the qualified name to copy into
     * the shared list. The controller receives the caller's list, not the shared copy.
     */
    fun loadLocalSuccess(cloudFiles: List<CloudFile>) {
        if (cloudFiles.isEmpty()) {
            loadLocalEmpty()
        } else {
            ReactBusLocalPresenter.cloudFiles.clear()
            ReactBusLocalPresenter.cloudFiles.addAll(cloudFiles)
            iReactPlaybackVideoListController.loadCloudSuccess(cloudFiles)
        }
    }

    /**
     * Range variant. For the newer path, both bounds are formatted to the same timestamp pattern
     * that the response parser expects. The older path gets the start as its query date and both
     * bounds as its range.
     */
    fun loadLocalVideo(startTimeMillis: Long, stopTimeMillis: Long) {
        val startTime = Calendar.getInstance()
        startTime.timeInMillis = startTimeMillis
        val stopTime = Calendar.getInstance()
        stopTime.timeInMillis = stopTimeMillis
        if (iPlayDataInfo.isSupportNewSearchRecords) {
            val fileInfos: MutableList<CloudFile> = ArrayList()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val startTimeStr: String = dateFormat.format(startTime.time)
            val endTimeStr: String = dateFormat.format(stopTime.time)
            loadLocalVideoV2(
                startTime,
                iPlayDataInfo.getPlayDeviceSerial(),
                iPlayDataInfo.getPlayChannelNo(),
                startTimeStr,
                endTimeStr,
                fileInfos
            )
        } else {
            loadLocalVideoV1(
                startTime,
                iPlayDataInfo.getPlayDeviceSerial(),
                iPlayDataInfo.getPlayChannelNo(),
                iPlayDataInfo.getPlayDeviceSerial(),
                startTime,
                stopTime
            )
        }
    }

    /**
     * Whole-day variant. The newer path queries from 00:00:00 to 23:59:59 of the given day. The
     * older path passes no start or stop bounds.
     */
    fun loadLocalVideo(date: Calendar) {
        if (iPlayDataInfo.isSupportNewSearchRecords) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val day: String = simpleDateFormat.format(date.timeInMillis)
            // Builds a timestamp by appending a time to the "yyyy-MM-dd" day string, matching the
            // "yyyy-MM-dd'T'HH:mm:ss" pattern used elsewhere.
            val startTimeCalendarStr = "$day" + "T00:00:00"
            val stopTimeCalendarStr = "$day" + "T23:59:59"
            val fileInfos: MutableList<CloudFile> = ArrayList()
            loadLocalVideoV2(
                date,
                iPlayDataInfo.getPlayDeviceSerial(),
                iPlayDataInfo.getPlayChannelNo(),
                startTimeCalendarStr,
                stopTimeCalendarStr,
                fileInfos
            )
        } else {
            loadLocalVideoV1(
                date,
                iPlayDataInfo.getPlayDeviceSerial(),
                iPlayDataInfo.getPlayChannelNo(),
                iPlayDataInfo.getPlayDeviceSerial(),
                null, null
            )
        }
    }

}

/*
 * Loads and caches the playback record lists for one device channel: a day's cloud recordings
 * (all, or filtered by label), a day's device-side recordings, cover details for cloud files, the
 * days that have cloud video, and alarm value-added service info. Each result goes to the view.
 * Cloud lists come through RxJava via subscribeAsync, and the stored disposable lets a newer load
 * cancel an older one. Local lists come either from a paged remote search or from
 * YsQueryHistoryLocalListAsyncTask, depending on isSupportNewSearchRecords. Successful lists are
 * added to playbackRecordData before the view hears of them, and local lists are also cached per
 * day.
 */
package com.videogo.playbackcomponent.ui.bus

import android.text.TextUtils
import android.util.LruCache
import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.videogo.data.cloud.CloudRepository
import com.videogo.data.device.DeviceAlarmRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.model.ai.DeviceRecordAIInfo
import com.videogo.model.v3.alarm.AlarmValueAddedInfo
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.http.data.PlaybackCloudRepository
import com.videogo.playbackcomponent.http.data.PlaybackDeviceRecordRepository
import com.videogo.playbackcomponent.http.model.DeviceRecordsInfo
import com.videogo.playbackcomponent.http.model.ItemVideoDay
import com.videogo.playbackcomponent.rn.bus.cloud.CloudFileStartTimeComparator
import com.videogo.playbackcomponent.task.YsQueryHistoryLocalListAsyncTask
import com.videogo.playbackcomponent.ui.YsPlaybackContract
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.ui.BasePresenter
import com.videogo.util.LogUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 *  @description 回放模块中不直接参与播放的业务在这个类中实现
 */
class YsPlaybackBusPresenter(
    private val mView: YsPlaybackBusContract.view,
    playDataInfo: IPlayDataInfo,
    superPlayDataInfo: IPlayDataInfo?,
    private var playbackRecordData: YsPlaybackRecordData
) : BasePresenter(), YsPlaybackBusContract.presenter {

    /**
     * The channel whose records are normally queried; its serial and channel number feed every
     * cloud request.
     */
    private val playDataInfo = playDataInfo

    /**
     * When non-null, and playDataInfo reports a super device serial, local searches go to the
     * super device and this object decides which search style is used.
     */
    private val superPlayDataInfo = superPlayDataInfo
    private val TAG = "YsPlaybackBusPresenter" //调试信息标识
    /**
     * Set when a local load starts and never cleared here, so it means a load was requested, not
     * that it succeeded.
     */
    private var mIsLocalLoaded = false //是否已请求本地录像
    /**
     * Only hasVideoDays sets this; loadCloudVideo and loadCloudVideoByFilter leave it unchanged.
     */
    private var mIsCloudLoaded = false //是否已请求云端录像
    /**
     * File size divided by duration, in the units of CloudFile start and stop times.
     * loadCloudVideo overwrites it with the last suitable file's rate, and loadCloudVideoByFilter
     * uses it to estimate sizes that are missing.
     */
    private var mCloudSizePreSecond = 0f //计算录像大小
    /**
     * The running old-style local query, or null when none runs; stopLoadLocalTask cancels it and
     * clears it.
     */
    private var mLocalTask: YsQueryHistoryLocalListAsyncTask? = null
    /**
     * Shared by both cloud list loads, so starting either one disposes whichever cloud
     * subscription is still pending.
     */
    private var loadCloudFileDisposable: Disposable? = null
    /**
     * Cloud files whose details are being requested right now. It is read and written only under
     * the presenter's monitor, and membership follows CloudFile equality.
     */
    private val mLoadingSeqIds: MutableSet<CloudFile> = HashSet()
    /**
     * Gives both the request day string and the local cache key, so the same calendar day always
     * maps to the same key.
     */
    private var simpleDate = SimpleDateFormat("yyyy-MM-dd") //查询日期格式


    /**
     * 加载云存储文件详情
     */
    private fun loadCloudVideoDetailInternal(
        deviceSerial: String, channelNo: Int, cloudFileList: MutableList<CloudFile>
    ): List<CloudFile>? {
        // Stays null when every file was already in flight, when nothing is left to request, or
        // when the request throws.
        var result: List<CloudFile>? = null
        try {
            //判断是否正在加载中
            synchronized(this@YsPlaybackBusPresenter) {
                val iterator: MutableIterator<CloudFile> = cloudFileList.iterator()
                while (iterator.hasNext()) {
                    val cloudFile = iterator.next()
                    if (mLoadingSeqIds.contains(cloudFile)) {
                        iterator.remove()
                    } else {
                        mLoadingSeqIds.add(cloudFile)
                    }
                }
            }
            // get() blocks until the detail response arrives, so callers run this inside an Rx
            // source rather than directly.
            if (cloudFileList.size > 0) {
                result = CloudRepository.getCloudVideoDetail(
                    deviceSerial, channelNo, cloudFileList
                ).get()
            }
        } catch (e: VideoGoNetSDKException) {
            LogUtil.w(TAG, e)
            // The view receives the pruned list, meaning only the files this call actually asked
            // for.
            mView.displayCloudVideoDetailFailed(cloudFileList)
        } finally {
            // Releases exactly the claims made above, because the list now holds only claimed
            // files, so a later call can retry them after success or failure.
            synchronized(this@YsPlaybackBusPresenter) {
                for (cloudFile in cloudFileList) {
                    mLoadingSeqIds.remove(cloudFile)
                }
            }
        }
        return result
    }

    /**
     * Pages through the device's record search. Each page is converted and appended to the shared
     * fileInfos, and the next page starts at the last record's end time. The loop stops when the
     * device reports it has finished or sends an empty page, and the whole day is then sorted,
     * delivered and cached.
     */
    private fun loadLocalVideoV2(
        date: Calendar, playDeviceSerial: String, playChannelNo: Int, startTime: String,
        stopTime: String, fileInfos: MutableList<CloudFile>
    ) {

        PlaybackDeviceRecordRepository.searchDeviceRecords(
            playDeviceSerial,
            playChannelNo,
            startTime,
            stopTime
        )
            .asyncRemote(object : AsyncListener<DeviceRecordsInfo, Exception>() {
                override fun onResult(data: DeviceRecordsInfo?, from: From) {
                    if (data == null) {
                        // A missing response is reported as a local failure with code -1.
                        loadLocalFailed(-1, "")
                        return
                    }
                    try {
                        // Record begin and end strings are parsed with this pattern. A
                        // ParseException stops converting the rest of the page, but files added
                        // before it are kept and paging goes on.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        val gson = Gson()
                        for (res in data.records) {
                            val fileInfo = CloudFile()
                            fileInfo.setFileType(1)
                            // Record Type 1 keeps video type 1, and every other Type becomes 2.
                            fileInfo.setVideoType(if (res.Type == 1) 1 else 2)
                            val startCalendar = Calendar.getInstance()
                            startCalendar.setTime(sdf.parse(res.B))
                            val stopCalendar = Calendar.getInstance()
                            stopCalendar.setTime(sdf.parse(res.E))
                            fileInfo.setStartTime(startCalendar.getTimeInMillis())
                            fileInfo.setStopTime(stopCalendar.getTimeInMillis())
                            // AI info is parsed only when a Res JSON string is present. A bad JSON
                            // string is logged and the file is still added, just without AI info.
                            if (res.Res != null && res.Res.length > 0) {
                                LogUtil.debugLog(
                                    TAG,
                                    "AIInfo startTime " + res.B + ", stopTime " + res.E + ", res info : " + res.Res
                                )
                                try {
                                    fileInfo.setAIInfos(gson.fromJson(
                                        res.Res,
                                        object : TypeToken<DeviceRecordAIInfo?>() {}.type
                                    ))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            fileInfos.add(fileInfo)
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // The empty-page check also guards the else branch, which reads records[size -
                    // 1] and would fail on an empty list.
                    if (data.isFinished == 1 || data.records.size == 0) {
                        //最后再排序
                        if (!fileInfos.isEmpty()) {
                            // Newest first. Equal start times compare as equal.
                            fileInfos.sortWith(CloudFileStartTimeComparator)
                        }
                        loadLocalSuccess(fileInfos)
                        // The key comes from the requested day, not from the page times, so it
                        // matches the lookup in loadLocalVideo.
                        val searchDateKey = simpleDate.format(date.getTimeInMillis())
                        // The cache holds the same list object that was just passed to
                        // loadLocalSuccess.
                        mLocalCache.put(searchDateKey, fileInfos)
                    } else {
                        val recordsRes = data.records
                        val lastItem = recordsRes[recordsRes.size - 1]
                        val newStartTime = lastItem.E
                        // Reuses the original day, stop time and accumulator, so every page builds
                        // one list for that day.
                        loadLocalVideoV2(
                            date,
                            playDeviceSerial,
                            playChannelNo,
                            newStartTime,
                            stopTime,
                            fileInfos
                        )
                    }
                }

                // Error code 102004 carrying a BaseRespV3 means the day has no records. Other SDK
                // errors with a response add 380000 to its DEVICE_EXCEPTION detail, so a detail of
                // 5 gives 380005. Anything else is reported as -1.
                override fun onError(e: Exception?) {
                    super.onError(e)
                    var errorCode = -1
                    if (e is VideoGoNetSDKException) {
                        val exception = e
                        if (exception.errorCode == 102004) {
                            if (exception.getObject() is BaseRespV3) {
                                mView.localLoadEmpty()
                                return
                            }
                        }
                        val resp = exception.getObject() as? BaseRespV3
                        if (resp != null) {
                            errorCode = resp.meta.getMoreInfoInt("DEVICE_EXCEPTION") + 380000
                        }
                    }
                    loadLocalFailed(errorCode, "")
                }
            })
    }

    /**
     * Capacity is 1000 weight units, and each day weighs 1 plus its file count, so a day with 99
     * files costs 100. Least recently used days are evicted once the total passes 1000.
     */
    private val mLocalCache: LruCache<String, List<CloudFile>> =
        object : LruCache<String, List<CloudFile>>(1000) {
            override fun sizeOf(key: String?, value: List<CloudFile>?): Int {
                return 1 + (value?.size ?: 0)
            }
        }

    private fun stopLoadLocalTask() {
        if (mLocalTask != null) {
            // Cancels the task and also marks it aborted, then drops the reference so later calls
            // see no task.
            mLocalTask!!.cancel(true)
        }
        if (mLocalTask != null) {
            mLocalTask!!.setAbort()
        }
        mLocalTask = null
    }

    /**
     * Marks cloud data as requested before the call. Any failure is reported through the cloud
     * failure path with code 0.
     */
    override fun hasVideoDays() {
        mIsCloudLoaded = true
        PlaybackCloudRepository.hasVideoDays(
            playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo()
        ).asyncRemote(object : AsyncListener<List<ItemVideoDay>, Exception>() {
            override fun onResult(data: List<ItemVideoDay>, from: From) {
                mView.hasVideoDaysSuccess(data)
            }

            override fun onError(e: Exception?) {
                super.onError(e)
                loadCloudFailed(0, "")
            }
        })
    }

    fun isCloudLoaded(): Boolean {
        return mIsCloudLoaded
    }

    fun isLocalLoaded(): Boolean {
        return mIsLocalLoaded
    }

    fun loadCloudFailed(errorCode: Int, desc: String) {
        mView.cloudLoadFailed(errorCode, desc)
    }

    fun loadCloudSuccess(cloudFiles: List<CloudFile>) {
        // The record data is updated before the view is notified, so the view can read the new
        // files from it.
        playbackRecordData.addCloudFiles(cloudFiles)
        mView.cloudLoadSuccess(cloudFiles)
    }

    /**
     * Stops any local task and disposes any earlier cloud load. It then fetches the day's cloud
     * list, loads missing cover details for a window of files, sorts the list and delivers it.
     */
    override fun loadCloudVideo(searchDate: Calendar) {
        stopLoadLocalTask()
        if (loadCloudFileDisposable != null) {
            loadCloudFileDisposable!!.dispose()
        }
        // The file currently selected in the record data marks the centre of the window whose
        // details are loaded first.
        val startCloudFile = playbackRecordData.getCurCloudFile()
        val deviceSerial = playDataInfo.getPlayDeviceSerial()
        val channelNo = playDataInfo.getPlayChannelNo()
        val cloudObservable = CloudRepository.getCloudVideo(
            deviceSerial,
            channelNo,
            -1,
            simpleDate.format(searchDate.getTimeInMillis())
        )
        // The detail load runs inside flatMap, so the list is emitted only after that blocking
        // request returns.
        subscribeAsync(cloudObservable.rxGet().flatMap { fileList ->
            val totalCount = fileList.size
            var startPos = 0
            startCloudFile?.let {
                // startPos is the index of the file whose key matches the current file, or 0 when
                // nothing matches or no file is current.
                for (i in 0 until fileList.size) {
                    val cloudFile = fileList[i]
                    if (it.key == cloudFile.key) {
                        startPos = i
                        break
                    }
                }
            }
            //延迟加载加载封面详情
            val unloadCloudFileList: MutableList<CloudFile> = ArrayList()
            // The window holds up to MAX_LOAD_DETAIL_COUNT files and starts half that count before
            // startPos, clamped to the list. If the count were 10 with startPos 3 and 40 files,
            // the window would cover indexes 0 to 9.
            val loadStartPos: Int = max(0, startPos - YsPlaybackContract.MAX_LOAD_DETAIL_COUNT / 2)
            val loadEndPos: Int = min(
                totalCount, loadStartPos + YsPlaybackContract.MAX_LOAD_DETAIL_COUNT
            )
            for (i in loadStartPos until loadEndPos) {
                val cloudFile = fileList[i]
                // Only files without a cover picture are requested.
                if (TextUtils.isEmpty(cloudFile.coverPic)) {
                    unloadCloudFileList.add(cloudFile)
                }
            }
            if (unloadCloudFileList.size > 0) {
                val temp = loadCloudVideoDetailInternal(
                    playDataInfo.getPlayDeviceSerial(),
                    playDataInfo.getPlayChannelNo(),
                    unloadCloudFileList
                )
                if (temp != null) {
                    // Returned details are copied into the matching list entries by key, so
                    // entries the server did not return stay unchanged.
                    for (cloudFile in fileList) {
                        for (tempCloudFile in temp) {
                            if (cloudFile.key == tempCloudFile.key) {
                                cloudFile.copy(tempCloudFile)
                                break
                            }
                        }
                    }
                }
                // When the detail request returns null, the day's list is still delivered,
                // without the missing details.
            }
            Observable.just(fileList)
        }.doOnNext { fileList ->
            fileList.sortWith(CloudFileStartTimeComparator)
        }, object : Observer<List<CloudFile>> {
            override fun onSubscribe(d: Disposable) {
                // The subscription is kept so the next cloud load, or an old-style local load, can
                // dispose it.
                loadCloudFileDisposable = d
            }

            override fun onNext(cloudFileList: List<CloudFile>) {
                LogUtil.d(TAG, "size:" + cloudFileList.size)
                loadCloudSuccess(cloudFileList)
                for (file in cloudFileList) {
                    // abs keeps the duration positive if the stop time comes before the start
                    // time. Files with zero duration or zero size are skipped when the rate is
                    // computed.
                    val timeSlot: Long = abs(file.stopTime.minus(file.startTime))
                    if (timeSlot > 0 && file.fileSize > 0) {
                        mCloudSizePreSecond = file.fileSize * 1.0f / timeSlot
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Errors that are not SDK errors are all reported as 99991.
                val errorCode = if (e is VideoGoNetSDKException) {
                    e.errorCode
                } else {
                    99991
                }
                loadCloudFailed(errorCode, e.message ?: "")
            }

            override fun onComplete() {}
        })
    }

    /**
     * Loads the day's cloud files for one label filter. Unlike loadCloudVideo, it leaves any
     * running local task alone and loads no cover details.
     */
    override fun loadCloudVideoByFilter(searchDate: Calendar, filter: CloudFilterEnum) {
        if (loadCloudFileDisposable != null) {
            loadCloudFileDisposable!!.dispose()
        }
        val deviceSerial = playDataInfo.getPlayDeviceSerial()
        val channelNo = playDataInfo.getPlayChannelNo()
        val cloudObservable = CloudRepository.getCloudLabelVideoList(
            deviceSerial,
            channelNo,
            filter.getVideoType(),
            simpleDate.format(searchDate.getTimeInMillis())
        )
        subscribeAsync(cloudObservable.rxGet().flatMap { fileList ->
            Observable.just(fileList)
        }.doOnNext { fileList ->
            Collections.sort(fileList, Comparator<CloudFile> { h, t ->
                h.startTime.compareTo(t.startTime)
            })
        }, object : Observer<List<CloudFile>> {
            override fun onSubscribe(d: Disposable) {
                loadCloudFileDisposable = d
            }

            override fun onNext(cloudFileList: List<CloudFile>) {
                LogUtil.d(TAG, "size:" + cloudFileList.size)
                for (s in cloudFileList.indices) {
                    LogUtil.d(
                        "loadCloudVideo",
                        cloudFileList[s].cloudType.toString() + "   " + cloudFileList[s].getChecksum()
                    )
                    // Each file is stamped with this channel's serial and number, since the label
                    // list is used with them afterwards.
                    cloudFileList[s]
                        .deviceSerial = playDataInfo.getPlayDeviceSerial()
                    cloudFileList[s]
                        .setChannelNo(playDataInfo.getPlayChannelNo())
                    // A missing size is estimated from the rate learned in loadCloudVideo. A rate
                    // of 0.5 over a duration of 60000 gives 30000. Without an earlier rate, the
                    // size stays as received.
                    if (cloudFileList[s].fileSize <= 0 && mCloudSizePreSecond > 0) {
                        val duration: Long =
                            abs(cloudFileList[s].stopTime - cloudFileList[s].startTime)
                        cloudFileList[s].fileSize = (duration * mCloudSizePreSecond).toLong()
                    }
                    cloudFileList[s].setCloud(true)
                }
                // Sorting a copy leaves the emitted list in its ascending order while the
                // delivered list follows the comparator.
                val results: MutableList<CloudFile> = ArrayList()
                results.addAll(cloudFileList)
                results.sortWith(CloudFileStartTimeComparator)
                loadCloudSuccess(results)
            }

            override fun onError(e: Throwable) {
                val errorCode =
                    if (e is VideoGoNetSDKException) e.errorCode else 99991
                loadCloudFailed(errorCode, e.message ?: "")
            }

            override fun onComplete() {}
        })
    }

    /**
     * Requests details for the given files that still lack a cover picture, and passes only a
     * non-null result to the view.
     */
    override fun loadCloudVideoDetail(
        deviceSerial: String, channelNo: Int, cloudFiles: List<CloudFile>?
    ) {
        if (cloudFiles.isNullOrEmpty()) return
        subscribeAsync(Observable.defer<List<CloudFile>> {
            val unloadCloudFileList: MutableList<CloudFile> = ArrayList()
            for (cloudFile in cloudFiles) {
                if (TextUtils.isEmpty(cloudFile.coverPic)) {
                    unloadCloudFileList.add(cloudFile)
                }
            }
            val result = loadCloudVideoDetailInternal(deviceSerial, channelNo, unloadCloudFileList)
            // A null result, from an empty request, files already in flight or a failed call, is
            // turned into an error, so displayCloudVideoDetail is not called.
            result?.let { Observable.just(it) } ?: throw NullPointerException()
        }, Consumer<List<CloudFile>> { result -> mView.displayCloudVideoDetail(result) })
    }

    fun loadLocalFailed(errorCode: Int, desc: String) {
        mView.localLoadFailed(errorCode, desc)
    }

    fun loadLocalSuccess(cloudFiles: List<CloudFile>) {
        // The record data is updated before the view is notified, as on the cloud path.
        playbackRecordData.addLocalFiles(cloudFiles)
        mView.localLoadSuccess(cloudFiles)
    }

    /**
     * Serves the day from the cache when possible. Otherwise it runs the paged search or the
     * task-based query, depending on what requestPlayDataInfo supports.
     */
    fun loadLocalVideo(date: Calendar) {
        mIsLocalLoaded = true
        var requestPlayDataInfo = playDataInfo
        var queryDeviceSerial = requestPlayDataInfo.getPlayDeviceSerial()
        var queryChannelNo: Int = playDataInfo.getPlayChannelNo()
        // Both a super info object and a super serial are needed to switch the query to the super
        // device's serial and channel.
        if (superPlayDataInfo != null && playDataInfo.playSuperDeviceSerial() != null) {
            val tmpDeviceSerial = playDataInfo.playSuperDeviceSerial() ?: throw NullPointerException()
            queryDeviceSerial = tmpDeviceSerial
            val tmpChannelNo = playDataInfo.playSuperChannelNo()
                ?: throw NullPointerException()

            queryChannelNo = tmpChannelNo

            requestPlayDataInfo = this.superPlayDataInfo
        }
        val searchDateKey = simpleDate.format(date.getTimeInMillis())
        // A cache hit reports success at once and does not stop any running cloud load or local
        // task.
        val cacheFileInfos: List<CloudFile>? = mLocalCache[searchDateKey]
        if (cacheFileInfos != null) {
            loadLocalSuccess(cacheFileInfos)
        } else if (requestPlayDataInfo.isSupportNewSearchRecords) {
            // A fresh accumulator is created per request, and loadLocalVideoV2 fills it across
            // pages.
            val fileInfos: MutableList<CloudFile> = ArrayList()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val searchDate = sdf.format(date.getTimeInMillis())
            // The search spans the whole day, from T00:00:00 to T23:59:59, in the pattern the
            // paged search parses back.
            loadLocalVideoV2(
                date, queryDeviceSerial, queryChannelNo, "$searchDate" + "T00:00:00",
                "$searchDate" + "T23:59:59", fileInfos
            )
        } else {
            // The last argument is always this channel's own serial, even when the query targets
            // the super device.
            loadLocalVideo(
                date, queryDeviceSerial, queryChannelNo, playDataInfo.getPlayDeviceSerial()
            )
        }
    }

    /**
     *  获取增值服务的活动信息
     */
    override fun updateAlarmServiceInfo() {
        // Only a non-null result reaches the view. Errors go only to the listener's base handling,
        // and nothing is reported to the view.
        DeviceAlarmRepository.getAlarmValueAddedService(
            playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo(), "100001"
        )
            .asyncRemote(object :
                AsyncListener<AlarmValueAddedInfo, VideoGoNetSDKException>() {
                override fun onResult(data: AlarmValueAddedInfo?, dataSource: From?) {
                    if (data != null) {
                        mView.updateAlarmServiceInfo(data)
                    }
                }

                override fun onError(error: VideoGoNetSDKException?) {
                    super.onError(error)
                }
            })
    }

    /**
     * Old-style local query. It stops the previous local task and any pending cloud load, then
     * starts a new YsQueryHistoryLocalListAsyncTask for the day.
     */
    private fun loadLocalVideo(
        calendar: Calendar, playDeviceSerial: String, playChannelNo: Int?, deviceSerial: String
    ) {
        stopLoadLocalTask()
        if (loadCloudFileDisposable != null) {
            loadCloudFileDisposable!!.dispose()
        }
        mLocalTask = YsQueryHistoryLocalListAsyncTask(
            playDeviceSerial, playChannelNo, deviceSerial,
            object : YsQueryHistoryLocalListAsyncTask.OnQueryLocalTaskCallBack {
                override fun onQueryLocalTaskException(error: Int, describe: String?) {
                    // Code 102004 means the day has no local records and is shown as empty rather
                    // than as a failure.
                    if (error == 102004) {
                        mView.localLoadEmpty()
                    } else {
                        loadLocalFailed(error, describe ?: "")
                    }
                }

                override fun onQueryLocalTaskResult(cloudFileList: List<CloudFile>) {
                    // The result is cached under the queried day's key before success is reported.
                    val searchDateKey = simpleDate.format(calendar.getTimeInMillis())
                    mLocalCache.put(searchDateKey, cloudFileList)
                    loadLocalSuccess(cloudFileList)
                }
            })
        // The query date is set before execute so it is in place when the task starts.
        mLocalTask?.queryDate = calendar
        mLocalTask?.execute()
    }
}

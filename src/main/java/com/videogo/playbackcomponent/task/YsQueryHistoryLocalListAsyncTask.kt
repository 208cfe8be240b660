/*
 * Searches a device channel's locally stored recordings for one day or for an explicit time range,
 * on a background thread, and delivers them as CloudFile entries. The caller sets queryDate, or
 * both startTime and stopTime, before running the task. doInBackground calls searchLocalFile,
 * which drives RemoteFileSearch, converts its RemoteFileInfo results, sorts them by start time and
 * returns a YsPlaybackContant code. onPostExecute then reports either the stored error code and
 * description or the collected list to the callback, unless setAbort was called first.
 */
package com.videogo.playbackcomponent.task

import com.videogo.common.HikAsyncTask
import com.videogo.exception.BaseException
import com.videogo.exception.CASClientSDKException
import com.videogo.exception.InnerException
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.rn.bus.cloud.CloudFileStartTimeComparator
import com.videogo.playbackcomponent.task.YsPlaybackContant.Companion.QUERY_EXCEPTION
import com.videogo.playbackcomponent.task.YsPlaybackContant.Companion.QUERY_LOCAL_SUCCESSFUL
import com.videogo.playbackcomponent.task.YsPlaybackContant.Companion.QUERY_NO_DATA
import com.videogo.remoteplayback.RemoteFileInfo
import com.videogo.remoteplayback.RemoteFileSearch
import com.videogo.util.CollectionUtil
import com.videogo.util.EZDateFormat
import java.util.Calendar

class YsQueryHistoryLocalListAsyncTask(
    private val playDeviceSerial: String?,
    private val playChannelNo: Int?,
    private val deviceSerial: String?,
    private val onQueryLocalTaskCallBack: OnQueryLocalTaskCallBack?
) : HikAsyncTask<String?, Void?, Int>() {
    /**
     * Volatile because setAbort may run on a different thread from the one that runs
     * onPostExecute, which reads the flag to drop the result.
     */
    @Volatile
    private var abort = false
    /**
     * Set from a caught BaseException; it stays 0 on success and is reset to 0 for code 380070.
     */
    private var localErrorCode = 0

    private var localErrorDesc: String? = null
    var queryDate: Calendar? = null
    var startTime: Calendar? = null
    var stopTime: Calendar? = null
    /**
     * Filled by searchLocalFile and handed to the callback as is, even when it is empty.
     */
    private var convertCalendarFiles = mutableListOf<CloudFile>()
    private val remoteFileSearch = RemoteFileSearch()

    override fun onPreExecute() {}

    /**
     * The params are ignored; all inputs come from the constructor and the time fields.
     */
    override fun doInBackground(vararg params: String?): Int {
        try {
            return searchLocalFile()
        } catch (e: BaseException) {
            e.printStackTrace()
            localErrorCode = e.errorCode
            localErrorDesc = e.resultDes
            // 380070 is reported as an empty result rather than an error
            if (localErrorCode == 380070) {
                localErrorCode = 0
                return QUERY_NO_DATA
            }
            // Any other BaseException becomes QUERY_EXCEPTION, with its code and description kept
            // for onPostExecute.
            return QUERY_EXCEPTION
        }
    }

    override fun onPostExecute(results: Int?) {
        // After setAbort, or when there is no callback, nothing is reported at all.
        if (abort || onQueryLocalTaskCallBack == null) {
            return
        }

        // Only QUERY_EXCEPTION goes to the exception callback; QUERY_NO_DATA,
        // QUERY_LOCAL_SUCCESSFUL and a null result all deliver the list, which is empty in the
        // no-data case.
        if (results != null) {
            if (results == QUERY_EXCEPTION) {
                onQueryLocalTaskCallBack.onQueryLocalTaskException(localErrorCode, localErrorDesc)
                return
            }
        }

        onQueryLocalTaskCallBack.onQueryLocalTaskResult(convertCalendarFiles)

    }


    @Throws(InnerException::class, CASClientSDKException::class, VideoGoNetSDKException::class)
    fun searchLocalFile(): Int {
        // An explicit range is used only when both ends are set; otherwise the search uses
        // queryDate, or the current date when queryDate is also null.
        if (null != startTime && null != stopTime) {
            remoteFileSearch
                .setSearchTime(startTime!!, stopTime!!)
        } else {
            remoteFileSearch
                .setCurrentDate(queryDate?: Calendar.getInstance())
        }

        // With a null channel the search call is skipped, and the next steps read whatever state
        // remoteFileSearch already holds.
        if (playChannelNo != null) {
            remoteFileSearch.searchFileNew(
                playDeviceSerial, playChannelNo!!,
                remoteFileSearch.currentDayStart,
                remoteFileSearch.currentDayEnd, deviceSerial
            )
        }
        // The searcher's day start becomes the cutoff that convertToCloudFiles applies to each
        // recording.
        val zeroTimeCal = remoteFileSearch.getCurrentDayStart()
        val fileList = remoteFileSearch.getFileList()
        val list = convertToCloudFiles(zeroTimeCal, fileList)
        convertCalendarFiles.addAll(list)


        // An empty result gives QUERY_NO_DATA; otherwise the list is sorted with
        // CloudFileStartTimeComparator before QUERY_LOCAL_SUCCESSFUL is returned.
        return if (convertCalendarFiles.isEmpty()) {
            QUERY_NO_DATA
        } else {
            if (convertCalendarFiles.isNotEmpty()) {
                convertCalendarFiles.sortWith(CloudFileStartTimeComparator)
            }
            QUERY_LOCAL_SUCCESSFUL
        }
    }

    /**
     * Sets the flag first so that a late onPostExecute discards the result, then asks the searcher
     * to stop.
     */
    fun setAbort() {
        abort = true
        remoteFileSearch.setAbort()
    }

    /**
     * Builds one CloudFile for each recording that runs past beginDate; a null or empty input list
     * gives an empty list.
     */
    private fun convertToCloudFiles(beginDate: Calendar, mNewFiles: List<RemoteFileInfo>?): List<CloudFile> {
        val cloudFiles: MutableList<CloudFile> = ArrayList()
        val beginDateTimeInMillis = beginDate.timeInMillis
        if (CollectionUtil.isNotEmpty((mNewFiles))) {
            val size = mNewFiles?.size
            for (i in 0 until size!!) {
                val remoteFileInfo = mNewFiles?.get(i)
                val remoteFileInfoStartTime: Calendar = remoteFileInfo!!.startTime
                val endTime: Calendar = remoteFileInfo!!.stopTime
                // Recordings that end before the day start belong to an earlier day and are
                // dropped.
                if (endTime.timeInMillis < beginDateTimeInMillis) {
                    continue
                }
                // skip files that cross the day start and end within 3 seconds after it
                if (remoteFileInfoStartTime.timeInMillis < beginDateTimeInMillis && endTime.timeInMillis > beginDateTimeInMillis) {
                    val c = Calendar.getInstance()
                    c.timeInMillis = beginDateTimeInMillis + 3 * 1000L
                    // For example, with a day start of 00:00:00, a file from 23:59:50 to 00:00:02
                    // ends before the 00:00:03 cutoff and is skipped, while one ending at 00:00:05
                    // is kept.
                    if (c.timeInMillis >= endTime.timeInMillis) {
                        continue
                    }
                }
                val cloudFile = CloudFile()
                // Entries built here are always marked as non-cloud, with file type 1.
                cloudFile.setCloud(false)
                cloudFile.setFileType(1)
                // A source fileType of 1 maps to video type 1; any other value maps to 2.
                cloudFile.setVideoType(if (remoteFileInfo?.fileType == 1) 1 else 2)
                cloudFile.setFileName(remoteFileInfo.fileName)
                cloudFile.setFileSize(remoteFileInfo.fileSize)
                // Start and stop times are stored both as formatted strings and as epoch
                // milliseconds.
                cloudFile.setStartTimeStr(
                    EZDateFormat.format(
                        "yyyy-MM-dd HH:mm:ss",
                        remoteFileInfo.startTime
                    )
                )
                cloudFile.setStopTimeStr(
                    EZDateFormat.format(
                        "yyyy-MM-dd HH:mm:ss",
                        remoteFileInfo.stopTime
                    )
                )
                cloudFile.setStartTime(remoteFileInfo.startTime.timeInMillis)
                cloudFile.setStopTime(remoteFileInfo.stopTime.timeInMillis)
                cloudFile.setCrypt(remoteFileInfo.isCrypt)
                cloudFile.setChecksum(remoteFileInfo.checkSum)
                cloudFiles.add(cloudFile)
            }
        }
        return cloudFiles
    }

    /**
     * Receives either the error code and description or the converted, sorted file list; exactly
     * one of the two is called per completed, non-aborted run.
     */
    interface OnQueryLocalTaskCallBack {
        fun onQueryLocalTaskException(localErrorCode: Int, localErrorDesc: String?)

        fun onQueryLocalTaskResult(mCalendarFiles: List<CloudFile>)
    }

    companion object {
        const val TAG = "YsQueryPlayBackLocalListAsyncTask"
    }


}

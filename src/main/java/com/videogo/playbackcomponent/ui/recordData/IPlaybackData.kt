/*
 * Stores a list of cloud recording files, newest first, together with the current file, the
 * selected index, the overall time span, and AI label totals that subclasses fill in.
 * addCloudFiles appends a batch and takes the span from the first and last entries. Every time
 * lookup relies on the descending order: timeInCloudFile and timeNearCloudFile use binary search,
 * while getNextCloudFile and getNearCloudFile scan from the oldest end. Three lookups check
 * mCurCloudFile before searching, and timeInCloudFile also updates it.
 */
package com.videogo.playbackcomponent.ui.recordData

import com.videogo.model.v3.cloud.CloudFace
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum

/**
 * 对应数据列表的解析及保存
 */
abstract class IPlaybackData {
    /**
     * Must stay sorted by descending time, because every lookup below assumes that order.
     */
    var mCloudFiles: MutableList<CloudFile> = ArrayList()

    //选中的索引
    var mSelectedIndex = 0
    var mCurCloudFile: CloudFile? = null

    var mTotalEndTime: Long = 0L

    var mTotalStartTime: Long = 0L

    var faceSum = 0
    var personSum = 0
    var carSum = 0
    var petsSum = 0
    /**
     * Number of files that carry at least one label of the type, as opposed to the label totals
     * above.
     */
    var faceFileSum = 0
    var personFileSum = 0
    var carFileSum = 0
    var petsFileSum = 0
    /**
     * Face labels grouped by member id.
     */
    var faceMap: HashMap<String, ArrayList<CloudFace>>? = null

    fun setSelectIndex(selectIndex: Int) {
        mSelectedIndex = selectIndex
    }

    fun setCurCloudFile(cloudFile: CloudFile) {
        mCurCloudFile = cloudFile
    }

    /**
     * The batch is appended after the existing files, so it must be older than them for the order
     * to hold. Example: [10:00–10:05, 09:00–09:10] gives end 10:05 and start 09:00. An empty batch
     * changes nothing, and mCurCloudFile is set only when it is still null.
     */
    open fun addCloudFiles(cloudFiles: List<CloudFile>) {
        if (cloudFiles.isNotEmpty()) {
            mCloudFiles.addAll(cloudFiles)
            //搜索回来的集合倒排了, 所以第一条的stopTime是最新的时间
            mTotalEndTime = mCloudFiles[0].stopTime
            mTotalStartTime = mCloudFiles[mCloudFiles.size - 1].startTime
            //默认第一段
            if (mCurCloudFile == null) {
                mCurCloudFile = mCloudFiles[0]
            }
        }
    }

    /**
     * Label totals and faceMap are not reset here.
     */
    fun clear() {
        mCloudFiles.clear()
        mSelectedIndex = 0
        mCurCloudFile = null
        mTotalEndTime = 0
        mTotalStartTime = 0
    }

    //某类AI标签的文件数
    fun getLabelFileCount(filterType: CloudFilterEnum): Int {
        return when (filterType) {
            CloudFilterEnum.CLOUD_FACE_VIDEOS -> faceFileSum
            CloudFilterEnum.CLOUD_PERSON_VIDEOS -> personFileSum
            CloudFilterEnum.CLOUD_CAR_VIDEOS -> carFileSum
            CloudFilterEnum.CLOUD_PETS_VIDEOS -> petsFileSum
            else -> 0
        }
    }

    fun getLabelCount(filterType: CloudFilterEnum): Int {
        return when (filterType) {
            CloudFilterEnum.CLOUD_FACE_VIDEOS -> faceSum
            CloudFilterEnum.CLOUD_PERSON_VIDEOS -> personSum
            CloudFilterEnum.CLOUD_CAR_VIDEOS -> carSum
            CloudFilterEnum.CLOUD_PETS_VIDEOS -> petsSum
            else -> 0
        }
    }

    //label总个数(包括人脸的)
    fun getLabelSum(): Int {
        return faceSum + personSum + carSum + petsSum
    }

    fun getCurCloudFile(): CloudFile? {
        return mCurCloudFile
    }

    fun getCloudFiles(): List<CloudFile> {
        return mCloudFiles
    }

    fun getSelectIndex(): Int {
        return mSelectedIndex
    }

    fun getTotalStartTime(): Long {
        return mTotalStartTime
    }

    fun getTotalEndTime(): Long {
        return mTotalEndTime
    }

    //根据ms值判断该值是否包含在云录像文件中，
    fun timeInCloudFile(time: Long): CloudFile? {
        val curCloudFile = mCurCloudFile
        // Bounds are inclusive at both ends.
        if (curCloudFile != null && time <= curCloudFile.stopTime && time >= curCloudFile.startTime) {
            return curCloudFile
        }
        //列表按时间倒序排列, 二分查找
        var low = 0
        var high = mCloudFiles.size - 1
        while (low <= high) {
            val mid = (low + high) / 2
            val file = mCloudFiles[mid]
            // The time is after this file ends, so a newer file holds it at a lower index.
            // Example: for [(100,200),(50,80)] and time 60, mid 0 sends low to 1, then mid 1
            // matches. Time 90 falls in the gap and returns null.
            if (time > file.stopTime) {
                high = mid - 1
            } else if (time >= file.startTime) {
                // A match is cached as the current file. The two lookups that follow do not do
                // this.
                mCurCloudFile = file
                return file
            } else {
                low = mid + 1
            }
        }
        return null
    }

    //是否是>startTime<endTime，
    // 或者<startTime,>startTime-1*60*1000
    fun timeNearCloudFile(time: Long): CloudFile? {
        val curCloudFile = mCurCloudFile
        if (curCloudFile != null && time <= curCloudFile.stopTime && time >= curCloudFile.startTime) {
            return curCloudFile
        }
        var low = 0
        var high = mCloudFiles.size - 1
        while (low <= high) {
            val mid = (low + high) / 2
            val file = mCloudFiles[mid]
            // Only a strictly interior time matches here. Boundary times fall through to the
            // checks below.
            if (time > file.startTime && time < file.stopTime) {
                return file
            }
            if (time > file.stopTime) {
                high = mid - 1
            } else if (time > file.startTime - 60000) {
                return file
            } else {
                low = mid + 1
            }
        }
        return null
    }

    //获取下一个录像文件
    fun getNextCloudFile(time: Long): CloudFile? {
        // Walks from the last index, the oldest file, toward the newest, so the first file
        // starting at or after the time is the earliest later one. An empty list gives an empty
        // range and returns null.
        for (i in 1..mCloudFiles.size) {
            val file = mCloudFiles[mCloudFiles.size - i]
            if (time <= file.startTime) {
                return file
            }
        }
        return null
    }

    // 在录像文件中获取文件，time是否在>startTime<endTime，或
    //<startTime,>startTime-60s
    fun getNearCloudFile(time: Long): CloudFile? {
        val curCloudFile = mCurCloudFile
        if (curCloudFile != null && time <= curCloudFile.stopTime && time >= curCloudFile.startTime) {
            return curCloudFile
        }
        // A linear scan, oldest first. It returns the file that contains the time or one starting
        // within the next 60000 ms, without caching the result.
        for (i in 1..mCloudFiles.size) {
            val file = mCloudFiles[mCloudFiles.size - i]
            if (time >= file.startTime && time <= file.stopTime) {
                return file
            }
            if (time >= file.startTime - 60000 && time < file.startTime) {
                return file
            }
        }
        return null
    }

    fun getDetailFaces(): HashMap<String, ArrayList<CloudFace>>? {
        return faceMap
    }
}

/*
 * Holds one timeline card of recordings: an empty time range, a group of cloud files with their
 * span, total duration and per-label counts, or files added one at a time through
 * addNoActivityFile. cardType records the kind: 0 from the range constructor, 2 from the list
 * constructor or when cloud files exist, 1 when only added files exist, and -1 after
 * usedForPlaceHolder. Label counts are computed once in the list constructor and feed
 * getLabelCount, getLabelSum and the null check in getDetections.
 */
package com.videogo.playbackcomponent.widget

import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.DetectionInfo
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum

class RecordCard {
    private var stopTime: Long = 0
    private var startTime: Long = 0
    var cardType = 0
        private set
    private var cloudStartTime: Long = 0
    private var cloudStopTime: Long = 0
    private var mCloudFiles = ArrayList<CloudFile>()
    private val mNoActivityFiles = ArrayList<CloudFile>()
    private var noActivityStartTime: Long = 0
    private var noActivityStopTime: Long = 0
    var yesterdayDate = ""
    var totleTime : Long = 0
        private set
    private var faceCount = 0
    private var personCount = 0
    private var carCount = 0
    private var petsCount = 0
    private var bottomMergin = 0

    constructor(stop: Long, start: Long) {
        stopTime = stop
        startTime = start
        // card without any file
        cardType = 0
    }

    /**
     * 创建录像卡片
     * @param cloudFiles 当前卡片组包含的所有文件
     * @param start 当前卡片应该实际显示的日期
     */
    constructor(cloudFiles: List<CloudFile>, start: Long) {
        // card holding cloud files
        cardType = 2
        // The list must be non-empty, since first() and last() throw otherwise; stop times come
        // from the first file and the cloud start from the last, so the span covers the whole list
        // when it is ordered latest first.
        stopTime = cloudFiles.first().stopTime
        cloudStartTime = cloudFiles.last().startTime
        cloudStopTime = cloudFiles.first().stopTime
        startTime = start
        mCloudFiles.addAll(cloudFiles)
        for (file in mCloudFiles) {
            // Example: files 0..60000 and 120000..150000 add up to 90000, gaps excluded.
            totleTime += file.stopTime - file.startTime
            for (label in file.labelList) {
                // Counts are per label, so one file with two matching labels adds two; label types
                // outside these four are ignored.
                when (label.getVideoType()) {
                    CloudFilterEnum.CLOUD_PERSON_VIDEOS.videoType -> ++personCount
                    CloudFilterEnum.CLOUD_CAR_VIDEOS.videoType -> ++carCount
                    CloudFilterEnum.CLOUD_PETS_VIDEOS.videoType -> ++petsCount
                    CloudFilterEnum.CLOUD_FACE_VIDEOS.videoType -> ++faceCount
                }
            }
        }
    }

    fun usedForPlaceHolder(){
        // A later addNoActivityFile overwrites this with 1 or 2.
        cardType = -1
    }

    fun addNoActivityFile(cloudFile: CloudFile) {
        mNoActivityFiles.add(cloudFile)
        cardType = if (mCloudFiles.size > 0) {
            //代表前面一定有云录像，也有没有活动录像
            2
        } else {
            1
        }
        // Zero means no file yet, so the first file sets the start; after that the earliest start
        // and latest stop are kept, e.g. adding 500..600 then 300..400 gives 300..600.
        noActivityStartTime = if (cloudFile.startTime < noActivityStartTime || noActivityStartTime == 0L) {
            cloudFile.startTime
        } else {
            noActivityStartTime
        }
        noActivityStopTime = if (cloudFile.stopTime > noActivityStopTime) {
            cloudFile.stopTime
        } else {
            noActivityStopTime
        }
    }

    /**
     * Returns the card's own list, not a copy.
     */
    fun getCloudFiles() : List<CloudFile> = mCloudFiles

    /**
     * 机身告警检测类型，不包含云录像
     */
    fun getDetections(): List<DetectionInfo> ?{
        // With no counted labels the result is null rather than an empty list.
        if (getLabelSum() == 0) return null
        val detections = ArrayList<DetectionInfo>()
        var exist: Boolean
        for (cloudFile in mCloudFiles) {
            for (label in cloudFile.labelList) {
                exist = false
                val type = label.getVideoType()
                for (info in detections) {
                    //出现过则不再次添加,类型是人的都一样,但是重复的人脸则不添加
                    if (info.type == type  && type != 4 || info.type == type  && type == 4 && label.faceInfo != null && label.faceInfo?.memberId != null && info.memberId != null && info.memberId == label.faceInfo?.memberId) {
                        exist = true
                        break
                    }
                }
                if (exist) continue
                // Type 4 labels without a memberId are never added.
                if (type == 4 && (null == label.faceInfo?.memberId)) continue
                detections.add(DetectionInfo(type, label.faceInfo?.memberId, label.faceInfo?.nickname))
            }
        }
        return detections
    }

    fun getFirstFile(): CloudFile? {
        var cloudFile: CloudFile? = null
        if (mCloudFiles.isNotEmpty()) {
            cloudFile = mCloudFiles[0]
        }
        return cloudFile
    }

    fun getLabelCount(filter: CloudFilterEnum): Int {
        when (filter) {
            CloudFilterEnum.CLOUD_FACE_VIDEOS -> return faceCount
            CloudFilterEnum.CLOUD_PERSON_VIDEOS -> return personCount
            CloudFilterEnum.CLOUD_CAR_VIDEOS -> return carCount
            CloudFilterEnum.CLOUD_PETS_VIDEOS -> return petsCount
            else -> {}
        }
        // Filters other than the four counted ones give 0.
        return 0
    }

    fun getLabelSum(): Int {
        return petsCount + faceCount + personCount + carCount
    }

    fun getCloudStartTime(): Long {
        return cloudStartTime
    }

    fun getCloudStopTime(): Long {
        return cloudStopTime
    }

    fun getStartTime(): Long {
        return startTime
    }

    fun setStartTime(start: Long) {
        startTime = start
    }

    fun getStopTime(): Long {
        return stopTime
    }

    fun getNoActivityStartTime(): Long {
        return noActivityStartTime
    }

    fun getNoActivityStopTime(): Long {
        return noActivityStopTime
    }

    var merginBottom : Int
        set(bottom){ bottomMergin = bottom }
        get() { return bottomMergin }

    fun getNoActivityFile(): List<CloudFile> {
        return mNoActivityFiles
    }
}

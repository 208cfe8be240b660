/*
 * Keeps the cloud and the history (local) recording lists, each in its own YsPlaybackHelper, plus
 * a RemoteFileSearch that is given the file list to search. Methods that take a PlaybackType route
 * to the matching helper and return null or 0 for any other type. Loading cloud files gives
 * RemoteFileSearch a shortened list in which neighbouring files with equal checksums are merged.
 * getSameCheckSumCloud and checkCloudNext later narrow that list to one run of same-checksum files
 * and store the run's ends in mCheckSumFirstFile and mCheckSumLastFile. Loading cloud files or
 * calling clear drops those ends.
 */
package com.videogo.playbackcomponent.ui.recordData

import com.videogo.model.v3.cloud.CloudFace
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.remoteplayback.RemoteFileSearch

class YsPlaybackRecordData {

    private var cloudPlaybackHelper: YsPlaybackHelper = YsCloudPlaybackHelper()
    private var localPlaybackHelper: YsPlaybackHelper = YsLocalPlaybackHelper()
    /**
     * clear() replaces this object with a new one. A reference returned earlier by
     * getRemoteFileSearch is therefore not the current one after clear.
     */
    private var mRemoteFileSearch: RemoteFileSearch = RemoteFileSearch()
    /**
     * Together with mCheckSumLastFile, these are the ends of the run last chosen by
     * getSameCheckSumCloud or checkCloudNext. Both are null when no run is set, and for a one-file
     * run the last end equals the first.
     */
    var mCheckSumFirstFile: CloudFile? = null
    var mCheckSumLastFile: CloudFile? = null

    /**
     * Merges neighbouring cloud files with equal checksums into one copied CloudFile. The copy
     * keeps the fields of the run's element nearest the list end and takes stopTime and
     * stopTimeStr from the element nearest the front. Example: for [A(x), B(x), C(y)] the scan
     * copies C, then B differs so C' is emitted and B is copied. A matches B, so B' gets A's stop
     * time, and B' is emitted at the end. Reversing gives [B', C']. Two null checksums compare
     * equal under ==, so they also merge.
     */
    private fun getCloudShort(): ArrayList<CloudFile> {
        val cloudFiles = ArrayList<CloudFile>()
        val cloudList = cloudPlaybackHelper.getCloudFiles()
        if (cloudList.size <= 1) {
            cloudFiles.addAll(cloudList)
        } else {
            var cloudfile: CloudFile? = null
            // i runs from 1 to size, so size - i walks from the last element down to index 0.
            for (i in 1..cloudList.size) {
                val cloud1 = cloudList[cloudList.size - i]
                if (i == 1) {
                    cloudfile = CloudFile()
                    cloudfile.copy(cloud1)
                } else if (cloudfile != null) {
                    if (cloudfile.checksum == cloud1.checksum) {
                        cloudfile.stopTime = cloud1.stopTime
                        cloudfile.stopTimeStr = cloud1.stopTimeStr
                    } else {
                        cloudFiles.add(cloudfile)
                        cloudfile = CloudFile()
                        cloudfile.copy(cloud1)
                    }
                }
                // The final element never hits the "differs" branch, so the open merged copy is
                // emitted here.
                if (i == cloudList.size) {
                    cloudfile?.let {
                        cloudFiles.add(it)
                    }
                }
            }
        }

        // The scan emitted runs from the list end backwards, so reversing restores the source
        // order.
        cloudFiles.reverse()
        return cloudFiles
    }

    fun addCloudFiles(cloudFiles: List<CloudFile>) {
        cloudPlaybackHelper.clear()
        cloudPlaybackHelper.addCloudFiles(cloudFiles)
        // With an empty list, RemoteFileSearch keeps whatever cloud list it had before.
        if (cloudPlaybackHelper.getCloudFiles().size > 0) {
            mRemoteFileSearch.setCloudFiles(getCloudShort())
        }

        this.mCheckSumFirstFile = null
        this.mCheckSumLastFile = null
    }

    /**
     * Local files go to RemoteFileSearch as-is, without the checksum merging used for cloud files.
     */
    fun addLocalFiles(localFiles: List<CloudFile>) {
        localPlaybackHelper.clear()
        localPlaybackHelper.addCloudFiles(localFiles)
        mRemoteFileSearch.setLocalFiles(localPlaybackHelper.getCloudFiles())
    }

    /**
     * Moves the stored run to the next run toward index 0. It starts at the file nearest the list
     * end whose stopTime is past the current run's last stopTime, then gathers neighbours with the
     * same checksum. It returns false when no run is set or the run already ends at index 0.
     * Otherwise it returns true, even if nothing newer was found and both ends became null.
     */
    fun checkCloudNext(): Boolean {
        if (this.mCheckSumLastFile == null) {
            return false
        }
        // first() is index 0, the last element the backward scan reaches.
        if (this.mCheckSumLastFile == getCloudFiles().first()) {
            return false
        }
        var i = getCloudFiles().size - 1
        val cloudFileList = ArrayList<CloudFile>()
        // These locals shadow the fields, so this.mCheckSumLastFile keeps the old bound for the
        // whole loop until the assignment below.
        var mCheckSumFirstFile: CloudFile? = null
        var mCheckSumLastFile: CloudFile? = null
        while (i >= 0) {
            val cloudFile = getCloudFiles()[i]
            if (cloudFile.stopTime <= this.mCheckSumLastFile!!.stopTime) {
                i--
                continue
            }
            if (mCheckSumFirstFile == null) {
                mCheckSumFirstFile = cloudFile
                cloudFileList.add(mCheckSumFirstFile)
                i--
            } else if (cloudFile.checksum != null || mCheckSumFirstFile.checksum != null) { // 查找最前一个检测点相同的的包括当前的,列表更新
                if (cloudFile.checksum != null && mCheckSumFirstFile.checksum != null && cloudFile.checksum.equals(mCheckSumFirstFile.checksum)) {
                    mCheckSumLastFile = cloudFile
                    cloudFileList.add(mCheckSumLastFile)
                    i--
                } else {
                    break
                }
            } else {
                mCheckSumLastFile = cloudFile
                cloudFileList.add(mCheckSumLastFile)
                i--
            }
        }

        this.mCheckSumFirstFile = mCheckSumFirstFile
        this.mCheckSumLastFile = mCheckSumLastFile?:mCheckSumFirstFile

        // RemoteFileSearch keeps its old list when no newer file was found.
        if (cloudFileList.size > 0) {
            mRemoteFileSearch.setCloudFiles(cloudFileList)
        }

        return true
    }

    fun clear() {
        cloudPlaybackHelper.clear()
        localPlaybackHelper.clear()
        mRemoteFileSearch = RemoteFileSearch()
        // This leaves the same state as the init block: a fresh search object marked done and no
        // run stored.
        mRemoteFileSearch.setSearchDone(true)
        this.mCheckSumFirstFile = null
        this.mCheckSumLastFile = null
    }

    fun getCloudFiles(): List<CloudFile> {
        return cloudPlaybackHelper.getCloudFiles()
    }

    fun getCloudFilesCount(): Int {
        return cloudPlaybackHelper.getCloudFiles().size
    }

    fun getCurCloudFile(): CloudFile? {
        return cloudPlaybackHelper.getCurCloudFile()
    }

    fun getDetailFaces(playbackType: PlaybackType): HashMap<String, ArrayList<CloudFace>>? {
        return when(playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                cloudPlaybackHelper.getDetailFaces()
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                null
            }
            else -> null
        }
    }

    fun getLabelCount(filter: CloudFilterEnum, playbackType: PlaybackType): Int {
        return when(playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                cloudPlaybackHelper.getLabelCount(filter)
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                localPlaybackHelper.getLabelCount(filter)
            }
            else -> 0
        }
    }

    fun getLabelFileCount(filter: CloudFilterEnum, playbackType: PlaybackType): Int {
        return when(playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                cloudPlaybackHelper.getLabelFileCount(filter)
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                localPlaybackHelper.getLabelFileCount(filter)
            }
            else -> 0
        }
    }

    fun getLabelSum(playbackType: PlaybackType): Int {
        return when(playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                cloudPlaybackHelper.getLabelSum()
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                localPlaybackHelper.getLabelSum()
            }
            else -> 0
        }
    }

    fun getLocalFiles(): List<CloudFile> {
        return localPlaybackHelper.getCloudFiles()
    }

    fun getLocalFilesCount(): Int {
        return localPlaybackHelper.getCloudFiles().size
    }

    fun getNextCloudFile(playbackType: PlaybackType, time: Long): CloudFile? {
        return when(playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                cloudPlaybackHelper.getNextCloudFile(time)
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                null
            }
            else -> null
        }
    }

    fun getRemoteFileSearch(): RemoteFileSearch {
        return mRemoteFileSearch
    }

    /**
     * Finds the same-checksum run holding startTime and returns its last element. Example: index 0
     * = 300–400 (y), 1 = 200–300 (x), 2 = 100–200 (x) and startTime 150. The scan picks file 2,
     * adds file 1, then stops at file 0. The stored run is 100–300, file 1 is returned, and
     * RemoteFileSearch is narrowed to [file 2, file 1]. It returns null and clears the run if no
     * file ends at or after startTime.
     */
    fun getSameCheckSumCloud(startTime: Long): CloudFile? {
        // Fast path: inside the stored run's span, for example 250 above, it returns without
        // rescanning or touching RemoteFileSearch.
        if (this.mCheckSumFirstFile != null && this.mCheckSumLastFile != null && startTime >= this.mCheckSumFirstFile!!.startTime && startTime <= this.mCheckSumLastFile!!.stopTime) {
            return this.mCheckSumLastFile
        }
        var i = getCloudFiles().size - 1
        val cloudFileList = ArrayList<CloudFile>()
        var mCheckSumFirstFile: CloudFile? = null
        var mCheckSumLastFile: CloudFile? = null

        while (i >= 0) {
            val cloudFile = getCloudFiles()[i]
            // Strict < here, unlike the <= in checkCloudNext, so a file ending exactly at
            // startTime still counts.
            if (cloudFile.stopTime < startTime) {
                i--
                continue
            }
            if (mCheckSumFirstFile == null) {
                mCheckSumFirstFile = cloudFile
                cloudFileList.add(mCheckSumFirstFile)
                i--
            } else if (cloudFile.checksum != null || mCheckSumFirstFile.checksum != null) { // 查找最前一个检测点相同的的包括当前的,列表更新
                if (cloudFile.checksum != null && mCheckSumFirstFile.checksum != null && cloudFile.checksum.equals(mCheckSumFirstFile.checksum)) {
                    mCheckSumLastFile = cloudFile
                    cloudFileList.add(mCheckSumLastFile)
                    i--
                } else {
                    break
                }
            } else {
                mCheckSumLastFile = cloudFile
                cloudFileList.add(mCheckSumLastFile)
                i--
            }
        }

        this.mCheckSumFirstFile = mCheckSumFirstFile
        this.mCheckSumLastFile = mCheckSumLastFile?:mCheckSumFirstFile

        if (cloudFileList.size > 0) {
            mRemoteFileSearch.setCloudFiles(cloudFileList)
        }

        return this.mCheckSumLastFile
    }

    fun getTotalEndTime(playbackType: PlaybackType): Long {
        return when(playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                cloudPlaybackHelper.getTotalEndTime()
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                localPlaybackHelper.getTotalEndTime()
            }
            else -> 0
        }
    }

    fun getTotalStartTime(playbackType: PlaybackType): Long {
        return when(playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                cloudPlaybackHelper.getTotalStartTime()
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                localPlaybackHelper.getTotalStartTime()
            }
            else -> 0
        }
    }

    fun timeInCloudFile(playbackType: PlaybackType, time: Long): CloudFile? {
        return when(playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                cloudPlaybackHelper.timeInCloudFile(time)
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                localPlaybackHelper.timeInCloudFile(time)
            }
            else -> null
        }
    }

    /**
     * The cloud branch calls getNearCloudFile, while the history branch calls timeNearCloudFile.
     * These are two different IPlaybackData methods.
     */
    fun timeNearCloudFile(playbackType: PlaybackType, time: Long): CloudFile? {
        return when(playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                cloudPlaybackHelper.getNearCloudFile(time)
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                localPlaybackHelper.timeNearCloudFile(time)
            }
            else -> null
        }
    }

    /**
     * This runs after the field initializers above, so mRemoteFileSearch already exists.
     */
    init {
        mRemoteFileSearch.setSearchDone(true)
    }
}

/*
 * Base class for the cloud and history playback helpers. Every method passes its arguments
 * straight to playbackData and returns that result unchanged. playbackData is an IPlaybackData
 * that each subclass sets in its init block, so the list logic lives there. playbackType only
 * tells callers which kind of helper this is.
 */
package com.videogo.playbackcomponent.ui.recordData

import com.videogo.model.v3.cloud.CloudFace
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum

abstract class YsPlaybackHelper {

    var curPlayCloudFile: CloudFile? = null
    /**
     * This must be set before any forwarding method runs, and both subclasses set it in their init
     * block. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var playbackData: IPlaybackData

    abstract val playbackType: PlaybackType

    fun addCloudFiles(cloudFiles: List<CloudFile>) {
        return playbackData.addCloudFiles(cloudFiles)
    }

    fun clear() {
        return playbackData.clear()
    }

    fun getCloudFiles(): List<CloudFile> {
        return playbackData.getCloudFiles()
    }

    fun getCurCloudFile(): CloudFile? {
        return playbackData.getCurCloudFile()
    }

    fun getDetailFaces(): HashMap<String, ArrayList<CloudFace>>? {
        return playbackData.getDetailFaces()
    }

    fun getLabelCount(filterType: CloudFilterEnum): Int {
        return playbackData.getLabelCount(filterType)
    }

    fun getLabelFileCount(filterType: CloudFilterEnum): Int {
        return playbackData.getLabelFileCount(filterType)
    }

    fun getLabelSum(): Int {
        return playbackData.getLabelSum()
    }

    fun getNearCloudFile(time: Long): CloudFile? {
        return playbackData.getNearCloudFile(time)
    }

    fun getNextCloudFile(time: Long): CloudFile? {
        return playbackData.getNextCloudFile(time)
    }

    fun getSelectIndex(): Int {
        return playbackData.getSelectIndex()
    }

    fun getTotalEndTime(): Long {
        return playbackData.getTotalEndTime()
    }

    fun getTotalStartTime(): Long {
        return playbackData.getTotalStartTime()
    }

    /**
     * This sets the current file inside playbackData, which getCurCloudFile reads back. It does
     * not touch the curPlayCloudFile field above.
     */
    fun setCurCloudFile(cloudFile: CloudFile) {
        return playbackData.setCurCloudFile(cloudFile)
    }

    fun setSelectIndex(selectIndex: Int) {
        return playbackData.setSelectIndex(selectIndex)
    }

    fun timeInCloudFile(time: Long): CloudFile? {
        return playbackData.timeInCloudFile(time)
    }

    fun timeNearCloudFile(time: Long): CloudFile? {
        return playbackData.timeNearCloudFile(time)
    }
}

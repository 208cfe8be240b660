/*
 * Rebuilds the AI label statistics after every append. It recounts over the whole list rather than
 * only the new batch, so the totals always describe every stored file. Each label is matched by
 * its videoType against the four filter types. Per-type file counts rise at most once per file,
 * and face labels that have a member id are grouped into faceMap.
 */
package com.videogo.playbackcomponent.ui.recordData

import android.text.TextUtils
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum

class YsCloudPlaybackData : IPlaybackData() {
    override fun addCloudFiles(cloudFiles: List<CloudFile>) {
        super.addCloudFiles(cloudFiles)
        labelSum()
    }

    //云回放总共有多少个标签
    fun labelSum() {
        faceSum = 0
        personSum = 0
        carSum = 0
        petsSum = 0
        // faceMap is recreated only when a face label appears, so it stays null if no file has
        // one.
        if (faceMap != null) {
            faceMap!!.clear()
            faceMap = null
        }
        faceFileSum = 0
        personFileSum = 0
        carFileSum = 0
        petsFileSum = 0
        for (cloudFile in mCloudFiles) {
            // These flags make each file count once per type. Example: a file with 3 person labels
            // adds 3 to personSum but 1 to personFileSum.
            var hasFace = false
            var hasPerson = false
            var hasCar = false
            var hasPets = false
            for (cloudLabel in cloudFile.labelList) {
                val videoType = cloudLabel.videoType

                if (videoType == CloudFilterEnum.CLOUD_FACE_VIDEOS.videoType) {
                    faceSum++
                    hasFace = true
                    if (faceMap == null){
                        faceMap = HashMap()
                    }
                    val memberId = cloudLabel.faceInfo?.memberId
                    // A face label without a member id still counts toward faceSum but is left out
                    // of faceMap.
                    if (!TextUtils.isEmpty(memberId)){
                        if (faceMap!!.containsKey(memberId)){
                            val arrayList = faceMap!![memberId]
                            arrayList?.add(cloudLabel.faceInfo!!)
                        }else{
                            val arrayList = arrayListOf(cloudLabel.faceInfo!!)
                            faceMap!![memberId!!] = arrayList
                        }
                    }
                } else if (videoType == CloudFilterEnum.CLOUD_PERSON_VIDEOS.videoType) {
                    personSum++
                    hasPerson = true
                } else if (videoType == CloudFilterEnum.CLOUD_CAR_VIDEOS.videoType) {
                    carSum++
                    hasCar = true
                } else if (videoType == CloudFilterEnum.CLOUD_PETS_VIDEOS.videoType) {
                    petsSum++
                    hasPets = true
                }
            }

            if (hasFace) {
                faceFileSum++
            }
            if (hasPerson) {
                personFileSum++
            }
            if (hasCar) {
                carFileSum++
            }
            if (hasPets) {
                petsFileSum++
            }
        }
    }
}

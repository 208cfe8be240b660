/*
 * Caches the per-day video records and answers whether the entry for a given date carries cloud
 * space flag 1.
 */
package com.videogo.playbackcomponent.ui.cloud

import com.videogo.playbackcomponent.http.model.ItemVideoDay
import com.videogo.util.EZDateFormat
import java.util.Date

class VideoSpaceHelper {

    companion object {
        const val DAY_OF_LABEL = "yyyy-MM-dd"
    }

    private var videoDays: List<ItemVideoDay>? = null

    fun getVideoDays(): List<ItemVideoDay>? {
        return videoDays
    }

    fun setVideoDays(videoDays: List<ItemVideoDay>) {
        this.videoDays = videoDays
    }

    /**
     * The date is formatted as yyyy-MM-dd and compared with each entry's day; the first match
     * decides, and a null list or no match returns false.
     */
    fun hasCloudSpace(searchDate: Date): Boolean {
        val searchDay = EZDateFormat.format(DAY_OF_LABEL, searchDate)
        val itemDay =
            videoDays?.firstOrNull {
                searchDay == it?.day
            }
        return itemDay?.cloudSpace == 1
    }
}

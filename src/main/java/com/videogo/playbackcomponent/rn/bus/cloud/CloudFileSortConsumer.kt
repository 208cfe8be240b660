package com.videogo.playbackcomponent.rn.bus.cloud

import com.videogo.model.v3.cloud.CloudFile

import io.reactivex.functions.Consumer

import java.util.Collections

/**
 * Sorts cloud files by start time, newest first.
 */
object CloudFileSortConsumer : Consumer<List<CloudFile>> {

    /**
     * Sorts in place, so the list passed in must be mutable.
     */
    override fun accept(cloudFiles: List<CloudFile>) {
        Collections.sort(cloudFiles, CloudFileStartTimeComparator)
    }

}

/*
 * Compares two cloud files so later start times sort first; both arguments are dereferenced with
 * !!, so a null throws NullPointerException.
 */
package com.videogo.playbackcomponent.rn.bus.cloud

import com.videogo.model.v3.cloud.CloudFile

import java.util.Comparator

/**
 * Orders cloud files by descending start time.
 */
object CloudFileStartTimeComparator : Comparator<CloudFile> {

    override fun compare(o1: CloudFile?, o2: CloudFile?): Int {
        return if (o1!!.startTime < o2!!.startTime) {
            1
        } else if (o1.startTime > o2.startTime) {
            -1
        } else {
            0
        }
    }

}

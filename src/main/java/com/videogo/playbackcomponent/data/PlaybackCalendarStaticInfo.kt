/*
 * Calendar-related playback flags plus a play time; clear() resets all three to their initial
 * values.
 */
package com.videogo.playbackcomponent.data

class PlaybackCalendarStaticInfo {
    var deletedFiles = false
    var playTime:Long = 0L
    var quickPlay = false

    fun clear(){
        deletedFiles = false
        playTime = 0L
        quickPlay = false
    }
}

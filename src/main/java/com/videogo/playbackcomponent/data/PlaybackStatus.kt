/*
 * Playback lifecycle states with integer codes 0 through 7; PlaybackStaticInfo starts in
 * PlaybackStop.
 */
package com.videogo.playbackcomponent.data

enum class PlaybackStatus(val value : Int) {
    PlaybackStop(0),
    PlaybackStart(1),
    PlaybackSuccess(2),
    PlaybackFailed(3),
    PlaybackPause(4),
    PlaybackFinish(5),
    PlaybackPassword(6),
    PlaybackTips(7)
}

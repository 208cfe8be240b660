/*
 * Callbacks fired by PlaybackStaticInfo; none carries the new value, so implementations read it
 * back.
 */
package com.videogo.playbackcomponent.data

interface PlaybackViewModelInterface {
    fun onStatusChange()
    fun onSpeedChange()
    fun onOsdUpdate()
    fun onRecordChange()
    fun onSoundChange()
    fun onHasFullScreen()
}

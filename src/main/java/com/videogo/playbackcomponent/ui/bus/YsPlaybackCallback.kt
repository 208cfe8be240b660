/*
 * Lets a component check playback state, switch between the live and playback plugins, and load
 * records.
 */
package com.videogo.playbackcomponent.ui.bus

interface YsPlaybackCallback {

    fun isPlaybackOn(): Boolean

    fun showLivePlayPlugin()

    fun showPlaybackPlugin()

    fun onLoadRecord()
}

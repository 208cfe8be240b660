/*
 * Waits a configured delay on the calling thread, then runs the holder's local video load on the
 * UI thread.
 */
package com.videogo.playbackcomponent.ui.bus

import com.facebook.react.bridge.UiThreadUtil
import com.videogo.model.v3.configuration.GrayConfigType

internal class LoadLocalCheckSleepTask(
    private val holder: YsPlaybackBusHolder,
) : () -> Unit {

    override fun invoke() {
        Thread.sleep(GrayConfigType.LOCAL_PLAYBACK_SLEEP_TIME.getIntConfig().toLong())

        // This check runs after waking, so a holder released during the delay skips the load.
        if (!holder.isRelease) {
            UiThreadUtil.runOnUiThread(object : Runnable {
                override fun run() {
                    holder.loadLocalVideos()
                }
            })
        }
    }
}

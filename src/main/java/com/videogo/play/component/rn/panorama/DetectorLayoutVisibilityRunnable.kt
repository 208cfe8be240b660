/*
 * Sets the wrapped PtzPanoramaDetectorLayout to VISIBLE each time it runs, so that change can be
 * queued as a Runnable.
 */
package com.videogo.play.component.rn.panorama

import android.view.View

/**
 * 显示探测布局的runnable
 *
 */
internal class DetectorLayoutVisibilityRunnable(
        private val detectorLayout: PtzPanoramaDetectorLayout) : Runnable {

    override fun run() {
        detectorLayout.visibility = View.VISIBLE
    }

}

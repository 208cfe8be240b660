/*
 * Pins the popup view's layout width and height to the values from its last measure pass.
 */
package com.videogo.playbackcomponent.ui.bus

import android.view.View

internal class CloudOffPopupSizer(private val popupView: View) : Runnable {

    override fun run() {
        popupView.layoutParams.width = popupView.measuredWidth
        popupView.layoutParams.height = popupView.measuredHeight
    }
}

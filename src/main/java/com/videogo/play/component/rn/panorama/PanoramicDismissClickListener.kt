/*
 * Sends a "PanoramicDismiss" event with no payload through EZReactContextManager, whichever view
 * was clicked.
 */
package com.videogo.play.component.rn.panorama

import android.view.View

import com.videogo.ezhybridnativesdk.EZReactContextManager

internal object PanoramicDismissClickListener : View.OnClickListener {

    override fun onClick(it: android.view.View?) {
        EZReactContextManager.sendEvent("PanoramicDismiss", null)
    }
}

/*
 * Holds the status shown on a camera card: a code, texts, a drawable and identifying fields. From
 * the offline help action, the card's device serial opens the offline configuration page through
 * the router. resourceId is then used as the key to refresh that card.
 */
package com.videogo.home.cameracard.data

import android.view.View

import androidx.annotation.DrawableRes

import com.oblatix.xrouter.XRouter
import com.videogo.home.cameracard.presenter.HomePageCardRefreshPersenter
import com.videogo.xrouter.navigator.AddDeviceNavigator

class CameraStatus {
    var status = 0
    var statusDesc: String? = null
    var statusSubDesc: String? = null
    var resourceId: String? = null
    var deviceSerial: String? = null
    var channelNo: Int? = null
    var isShared: Boolean = false

    @DrawableRes
    var statusDrawable = 0

    /**
     * Both deviceSerial and resourceId must be non-empty, since one drives the configuration page
     * and the other the card refresh. Otherwise the click does nothing.
     */
    fun onOffLineHelpClick(view: View) {
        if (deviceSerial.isNullOrEmpty()) {
            return
        }
        if ( resourceId.isNullOrEmpty()) {
            return
        }
        val addService = XRouter.getRouter().create(AddDeviceNavigator::class.java).addService
        addService.startDeviceOfflineConfigPage(view.context, deviceSerial)
        HomePageCardRefreshPersenter.getInstance().updateCard(resourceId)
    }
}

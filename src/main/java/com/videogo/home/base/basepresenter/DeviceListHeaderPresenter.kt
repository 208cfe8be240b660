/*
 * Contract for handling a long press on a device-list area header, returning whether the press was
 * consumed.
 */
package com.videogo.home.base.basepresenter

import android.view.View

interface DeviceListHeaderPresenter {
    fun onDeviceListAreaHeaderLongClick(view: View): Boolean
}

package com.dorrelix.wificonfig.fastap.callback

import com.dorrelix.wificonfig.fastap.DorreLixFastAPConfigStatus
import com.dorrelix.wificonfig.model.fastap.DorreLixUserDeviceInfo

/**
 * Progress and end of an AP (hotspot) configuration: onInfo reports the steps, onSuccess the device
 * once it is bound to the user, onError the failure.
 */
interface IFastApConfigCallback {
    fun onInfo(status: DorreLixFastAPConfigStatus)

    fun onSuccess(userDeviceInfo: DorreLixUserDeviceInfo)

    fun onError(errorCode: Int, errorMessage: String?)
}

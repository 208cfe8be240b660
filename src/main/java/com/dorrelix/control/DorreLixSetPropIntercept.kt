/*
 * Declares a hook that can take over a set-property request for one device serial. In the
 * implementation shown, true means the request was taken and its result goes to the callback, and
 * false means the hook does not apply.
 */
package com.dorrelix.control

import com.dorrelix.ble.model.DorreLixBlePropsFeatureInfo
import com.dorrelix.control.callback.IControlResultCallback
import com.dorrelix.control.model.DorreLixDeviceFeatureInfo
import org.json.JSONException

interface DorreLixSetPropIntercept {
    @Throws(JSONException::class)
    fun intercept(
        deviceSerial: String,
        dorreLixDeviceFeatureInfo: DorreLixDeviceFeatureInfo,
        dorreLixBlePropsFeatureInfo: DorreLixBlePropsFeatureInfo,
        iezIoTControlResultCallback: IControlResultCallback
    ): Boolean
}

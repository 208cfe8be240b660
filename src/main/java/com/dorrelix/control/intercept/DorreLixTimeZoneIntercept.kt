/*
 * Handles set-property requests for the TimeMgr/TimeZoneCompose feature by writing the time zone
 * to the device over BLE and then uploading the same feature with a per-serial version number.
 * Each step reports to the control callback. The device's daylight ability picks the path. With
 * it, the value goes out as JSON through setPropFeature. Without it, the parsed object goes
 * through schoolHourDevice. The version map persists across calls on one instance.
 */
package com.dorrelix.control.intercept

import android.text.TextUtils
import com.dorrelix.ble.DorreLixBleManager
import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback
import com.dorrelix.ble.http.core.callback.IResultCallback
import com.dorrelix.ble.model.DorreLixBleTimeZone
import com.dorrelix.ble.model.DorreLixBlePropsFeatureInfo
import com.videogo.util.JsonUtils
import com.dorrelix.control.DorreLixDeviceControl
import com.dorrelix.control.DorreLixDeviceControlConfig
import com.dorrelix.control.DorreLixSetPropIntercept
import com.dorrelix.control.callback.IControlResultCallback
import com.dorrelix.control.model.DorreLixDeviceFeatureInfo
import org.json.JSONException
import org.json.JSONObject

class DorreLixTimeZoneIntercept : DorreLixSetPropIntercept {

    /**
     * Maps each device serial to its last version. The first request for a serial stores 0 and
     * each later request stores the previous value plus one, so the third request uploads version
     * 2.
     */
    private val versionDeviceMap: HashMap<String, Int> = hashMapOf()

    @Throws(JSONException::class)
    override fun intercept(
        deviceSerial: String,
        dorreLixDeviceFeatureInfo: DorreLixDeviceFeatureInfo,
        dorreLixBleFeatureInfo: DorreLixBlePropsFeatureInfo,
        iezIoTControlResultCallback: IControlResultCallback
    ): Boolean {
        val domain = dorreLixDeviceFeatureInfo.domain
        val identifier = dorreLixDeviceFeatureInfo.identifier

        val dorreLixDeviceControlConfig: DorreLixDeviceControlConfig =
            DorreLixDeviceControlConfig.getInstance()
        val application = dorreLixDeviceControlConfig.context
        // If there is no BLE device or no local device info, the request is declined with false
        // before its domain and identifier are checked.
        val dorreLixBleDevice = DorreLixBleManager.getBleDevice(application, deviceSerial) ?: return false
        val localDeviceInfo = dorreLixBleDevice.localDeviceInfo
        localDeviceInfo ?: return false
        // Only this exact domain and identifier pair is handled. Any other feature returns false.
        if (domain == "TimeMgr" && identifier == "TimeZoneCompose") {
            val dorreLixBleDeviceAbility = localDeviceInfo?.dorreLixBleDeviceAbility
            // Per-device version, starting at 0 and incremented on each time zone change
            var version = versionDeviceMap[deviceSerial]
            // The version is advanced before the value is validated, so a request rejected below
            // still uses up a number.
            if (version == null) {
                version = 0
            } else {
                version++
            }
            versionDeviceMap[deviceSerial] = version
            // The feature value is parsed from its string form. A null or empty tzValue is
            // rejected below.
            val pubValue = JsonUtils.fromJson(
                dorreLixDeviceFeatureInfo.value.toString(),
                DorreLixBleTimeZone::class.java
            )
            // An invalid value is answered with an error code and no message. It still returns
            // true, so the request counts as handled.
            if (pubValue == null || TextUtils.isEmpty(pubValue.tzValue)) {
                iezIoTControlResultCallback.onError(
                    710258
                )
                return true
            }

            // A null ability is treated the same as no daylight support and takes the
            // schoolHourDevice branch.
            if (dorreLixBleDeviceAbility != null && dorreLixBleDeviceAbility.isSupportDayLight()) {
                // The JSON is serialized from the parsed model, not the raw value. The same string
                // is sent to the device and wrapped as reqData for the upload.
                val timeZoneJson = JsonUtils.toJson(pubValue)
                val reqData = JSONObject(timeZoneJson)
                dorreLixBleDevice.setPropFeature(
                    dorreLixBleFeatureInfo.resourceId,
                    dorreLixBleFeatureInfo.localIndex,
                    dorreLixBleFeatureInfo.domain,
                    dorreLixBleFeatureInfo.identifier,
                    dorreLixBleFeatureInfo.valueTypeEnum, timeZoneJson,
                    object : IResultCallback {
                        override fun onSuccess() {
                            // The upload runs only after the device write succeeds. It carries the
                            // version captured when this request arrived.
                            DorreLixDeviceControl.uploadDeviceFeature(
                                eventType = 0,
                                deviceSerial,
                                dorreLixDeviceFeatureInfo.localIndex,
                                dorreLixDeviceFeatureInfo.resourceCategory,
                                dorreLixDeviceFeatureInfo.domain,
                                dorreLixDeviceFeatureInfo.identifier,
                                reqData,
                                version,
                                object : IResultCallback {
                                    override fun onSuccess() {
                                        iezIoTControlResultCallback.onSuccess()
                                    }

                                    // The upload's error code is passed on, but its message is
                                    // replaced with fixed text.
                                    override fun onError(errorCode: Int, errorMsg: String?) {
                                        iezIoTControlResultCallback.onError(
                                            errorCode, "uploadDeviceFeature fail"
                                        )
                                    }

                                }
                            )
                        }

                        // A device write error is passed on unchanged, code and message.
                        override fun onError(errorCode: Int, errorMsg: String?) {
                            iezIoTControlResultCallback.onError(errorCode, errorMsg)
                        }

                    })
            } else {
                // The Long result of schoolHourDevice is not used. Only success or failure decides
                // whether the upload happens.
                dorreLixBleDevice.schoolHourDevice(pubValue, object : IEZIoTResultCallback<Long> {
                    override fun onSuccess(t: Long) {
                        // This branch uploads the original feature value rather than the
                        // re-serialized JSON used in the daylight branch.
                        DorreLixDeviceControl.uploadDeviceFeature(
                            eventType = 0,
                            deviceSerial,
                            dorreLixDeviceFeatureInfo.localIndex,
                            dorreLixDeviceFeatureInfo.resourceCategory,
                            dorreLixDeviceFeatureInfo.domain,
                            dorreLixDeviceFeatureInfo.identifier,
                            dorreLixDeviceFeatureInfo.value,
                            version,
                            object : IResultCallback {
                                override fun onSuccess() {
                                    iezIoTControlResultCallback.onSuccess()
                                }

                                override fun onError(errorCode: Int, errorMsg: String?) {
                                    iezIoTControlResultCallback.onError(
                                        errorCode, "uploadDeviceFeature fail"
                                    )
                                }

                            }
                        )
                    }

                    // The device's error code is kept, but the message is replaced with fixed
                    // text.
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        iezIoTControlResultCallback.onError(errorCode, "schoolHourDevice fail")
                    }

                })
            }
            // Returns true as soon as the write is issued. Success or failure reaches the caller
            // only through the callback.
            return true
        }
        return false
    }
}

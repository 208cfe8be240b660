/*
 * Declares what the host app supplies to the device-control code: session, client and user
 * identity values, logging hooks, and per-serial lookups for the profile, the device type and the
 * serial-to-MAC map. It also covers reading and setting a device's time zone for a given local
 * index.
 */
package com.dorrelix.control

import com.dorrelix.ble.http.core.callback.IResultCallback
import com.dorrelix.ble.model.DorreLixBleTimeZone
import org.json.JSONException
import java.util.HashMap

interface DorreLixDeviceControlPubParams {

    val session: String

    val appId: String

    val language: String

    val userId: String

    val apiDomain: String

    val hardwareCode: String

    val clientType: String

    val clientVersion: String

    fun log(tag: String, log: String)

    fun dclog(log: String?)

    fun getProfile(deviceSerial: String): String?

    //deviceSerial 对应的macAddress
    fun saveDeviceSerialAndMac(deviceSerialMacMap: HashMap<String, String>?)

    val deviceSerialAndMacMap: HashMap<String, String>?

    fun getDeviceType(deviceSerial: String): String

    fun getDeviceTimeZone(
        deviceSerial: String,
        localIndex: String
    ): DorreLixBleTimeZone?

    @Throws(JSONException::class)
    fun setCustomDeviceTimeZone(
        deviceSerial: String,
        localIndex: String,
        iResultCallback: IResultCallback
    )

}

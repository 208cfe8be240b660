package com.dorrelix.ble.device

import com.dorrelix.ble.callback.DorreLixBleConnectCallback
import com.dorrelix.ble.callback.DorreLixBleSendDataCallback
import com.dorrelix.ble.callback.DorreLixBleTranFileResultCallback
import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback
import com.dorrelix.ble.http.core.callback.IResultCallback
import com.dorrelix.ble.model.DorreLixBleAuthResp
import com.dorrelix.ble.model.DorreLixBleDeviceAbility
import com.dorrelix.ble.model.DorreLixBleDeviceInfo
import com.dorrelix.ble.model.DorreLixBleLocalDeviceInfo
import com.dorrelix.ble.model.DorreLixBleWifiInfo
import com.dorrelix.ble.model.DorreLixStreamLineOtap
import com.dorrelix.ble.model.DorreLixWifiEncryptType

/**
 * A BLE device that a scan found: connection, mutual authentication, its information and
 * abilities, Wi-Fi setup through BLE (the hotspots it sees, the network settings with the
 * registration token), binding state, sub-device information and profile transfer.
 */
interface IEZIoTBleDevice {

    /** What is known of the device once connected; null before. */
    val localDeviceInfo: DorreLixBleLocalDeviceInfo?

    fun connect(callback: DorreLixBleConnectCallback)

    fun disconnect()

    fun startAuth(callback: IEZIoTResultCallback<DorreLixBleAuthResp>)

    fun getDeviceInfo(callback: DorreLixBleSendDataCallback<DorreLixBleDeviceInfo>)

    fun getSubDeviceInfo(callback: DorreLixBleSendDataCallback<DorreLixBleDeviceInfo>)

    fun getDeviceAbility(callback: IEZIoTResultCallback<DorreLixBleDeviceAbility>)

    fun getWifiList(callback: IEZIoTResultCallback<List<DorreLixBleWifiInfo>>)

    fun startFastApConfigWithToken(
        ssid: String,
        password: String,
        encryptType: DorreLixWifiEncryptType,
        areaCode: String?,
        lbsDomain: String?,
        token: String?,
        callback: IResultCallback
    )

    fun setDeviceBindStatus(isBind: Boolean, callback: IResultCallback)

    fun getStreamLineOtap(callback: IEZIoTResultCallback<DorreLixStreamLineOtap>)

    fun startTranFile(content: String, callback: DorreLixBleTranFileResultCallback)
}

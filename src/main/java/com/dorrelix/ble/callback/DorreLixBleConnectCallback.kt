package com.dorrelix.ble.callback

/**
 * Progress of a connection to a BLE device: state changes (BluetoothProfile states), the end
 * (connectSuccess), or the failure with its code and text.
 */
interface DorreLixBleConnectCallback {
    fun onConnectionStateChange(status: Int)

    fun connectSuccess()

    fun connectFailed(errorCode: Int, errMsg: String?)
}

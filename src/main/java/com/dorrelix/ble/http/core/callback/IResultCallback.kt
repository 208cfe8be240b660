package com.dorrelix.ble.http.core.callback

/**
 * Result of a BLE operation that returns no data.
 */
interface IResultCallback {
    fun onSuccess()

    fun onError(errorCode: Int, errorMsg: String?)
}

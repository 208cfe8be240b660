package com.dorrelix.ble.http.core.callback

/**
 * Result of a BLE operation that returns data.
 */
interface IEZIoTResultCallback<T> {
    fun onSuccess(t: T)

    fun onError(errorCode: Int, errorMsg: String?)
}

package com.dorrelix.ble.callback

/**
 * Answer of a BLE device to a command: the parsed answer, or the error code.
 */
interface DorreLixBleSendDataCallback<T> {
    fun onSuccess(result: T)

    fun onError(errorCode: Int)
}

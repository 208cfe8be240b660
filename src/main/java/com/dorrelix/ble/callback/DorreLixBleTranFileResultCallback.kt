package com.dorrelix.ble.callback

/**
 * Progress (0-100) and end of a file sent to a BLE device; a failure names the step (type) and
 * the error.
 */
interface DorreLixBleTranFileResultCallback {
    fun onProgress(progress: Int)

    fun onSuccess()

    fun onError(type: Int, errorCode: Int, errorDesc: String?)
}

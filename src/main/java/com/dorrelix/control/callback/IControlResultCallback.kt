package com.dorrelix.control.callback

/**
 * Result of a device control (a property write): done, or the error code with an optional text.
 */
interface IControlResultCallback {
    fun onSuccess()

    fun onError(errorCode: Int, errorMsg: String? = null)
}

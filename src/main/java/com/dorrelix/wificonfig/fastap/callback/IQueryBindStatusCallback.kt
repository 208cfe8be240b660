package com.dorrelix.wificonfig.fastap.callback

/**
 * Answer of a bind-status query: the bound device, or the error and whether the device may be
 * taken over (grabbed) from another account.
 */
interface IQueryBindStatusCallback<T> {
    fun onSuccess(data: T)

    fun onError(errorCode: Int, errorMessage: String?, supportGrab: Boolean)
}

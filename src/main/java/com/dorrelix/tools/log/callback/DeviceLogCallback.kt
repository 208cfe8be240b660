/*
 * Receives a success message, or an error code with a message.
 */
package com.dorrelix.tools.log.callback

interface DeviceLogCallback {
    fun onSuccess(msg: String)
    fun onError(code: Int, msg: String)
}

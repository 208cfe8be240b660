/*
 * Signals completion with no data, or failure with a message.
 */
package com.dorrelix.tools.log.callback

interface UploadCallback {
    fun onSuccess()
    fun onError(msg: String)
}

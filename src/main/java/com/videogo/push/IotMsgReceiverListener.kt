/*
 * Callback for one received push message with its id, ext, alert, username and time.
 */
package com.videogo.push

interface IotMsgReceiverListener {
    fun onMsgReceiver(id: String, ext: String, alert: String, username: String, pushTime: Long)
}

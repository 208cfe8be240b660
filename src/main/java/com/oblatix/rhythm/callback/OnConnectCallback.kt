/*
 * Reports a connection result: a controller on success, an Int code otherwise.
 */
package com.oblatix.rhythm.callback

import com.oblatix.rhythm.RhythmDeviceController

interface OnConnectCallback {
    fun onSuccess(controller: RhythmDeviceController)
    fun onError(res: Int)
}

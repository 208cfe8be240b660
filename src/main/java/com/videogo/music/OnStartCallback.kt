package com.videogo.music

import com.oblatix.rhythm.RhythmDeviceController
import com.oblatix.rhythm.callback.OnRhythmCallback

/**
 * Result of MusicManager.startMic: the device's controller once it is connected, or an error code
 * (-2 when the device has no address or no controller); the frames of the running mic come through
 * onFrame.
 */
interface OnStartCallback : OnRhythmCallback {
    fun onSuccess(mRhythmDeviceController: RhythmDeviceController)
    fun onError(res: Int)
}

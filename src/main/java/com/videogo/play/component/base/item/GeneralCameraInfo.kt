/*
 * Identifies a camera by its device serial and channel number. The equals here takes a
 * GeneralCameraInfo and compares both fields, but Any.equals is not overridden. toString gives
 * serial:channel.
 */
package com.videogo.play.component.base.item

class GeneralCameraInfo(
    val deviceSerial: String, val channelNo: Int
) {
    fun equals(cameraInfo: GeneralCameraInfo?): Boolean {
        return cameraInfo != null
                && cameraInfo.deviceSerial == deviceSerial
                && cameraInfo.channelNo == channelNo
    }

    override fun toString(): String {
        return "$deviceSerial:$channelNo"
    }
}

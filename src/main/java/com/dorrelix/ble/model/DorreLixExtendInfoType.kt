/*
 * Maps each kind of extended info to its three-character type code.
 */
package com.dorrelix.ble.model

enum class DorreLixExtendInfoType(val type: String) {
    PID("000"),
    DEVICE_SERIAL("001"),
    DEVICE_SERIAL_EZ("010")
}

package com.dorrelix.ble.utils

/**
 * Fixed values of the BLE module: its version, written into every event log.
 */
object DorreLixBleConfigs {
    const val version = "1.0.0"
}

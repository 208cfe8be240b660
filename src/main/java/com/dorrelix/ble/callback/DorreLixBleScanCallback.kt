package com.dorrelix.ble.callback

import android.bluetooth.le.ScanResult
import com.dorrelix.ble.model.DorreLixPeripheral

/**
 * Results of a BLE scan: each advertisement as a peripheral (with the raw scan result), or the
 * scanner's error code when the scan could not run.
 */
interface DorreLixBleScanCallback {
    fun onScanResult(dorreLixPeripheral: DorreLixPeripheral, callbackType: Int, result: ScanResult)

    fun onScanFail(errorCode: Int)
}

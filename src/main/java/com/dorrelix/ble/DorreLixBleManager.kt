package com.dorrelix.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import com.dorrelix.ble.callback.DorreLixBleScanCallback
import com.dorrelix.ble.core.BleDeviceCore
import com.dorrelix.ble.device.IEZIoTBleDevice
import com.dorrelix.ble.model.DorreLixPeripheral
import java.util.Locale

/**
 * Entry of the BLE module: scans for peripherals with the system's BLE scanner and hands every
 * advertisement to the current scan callback as a DorreLixPeripheral (name, address, signal,
 * company id of the manufacturer data, raw advertisement). One scan runs at a time; the callback
 * can be swapped while it runs. Peripherals seen are kept, so that getBleDevice can give the device
 * of a serial, product id or address seen before (through the device core).
 */
object DorreLixBleManager {

    /** Error given to onScanFail when the phone has no BLE scanner or Bluetooth is off. */
    const val SCAN_FAIL_NO_ADAPTER = -1

    @Volatile
    var isScaning = false
        private set

    private var scanCallback: DorreLixBleScanCallback? = null
    private var systemCallback: ScanCallback? = null
    private var scanContext: Context? = null

    private val peripherals = LinkedHashMap<String, DorreLixPeripheral>()
    private val devices = HashMap<String, IEZIoTBleDevice>()

    /**
     * The device of a peripheral seen by a scan whose serial, product id or address is key; null
     * when none was seen.
     */
    @Synchronized
    fun getBleDevice(context: Context, key: String?): IEZIoTBleDevice? {
        if (key == null) {
            return null
        }
        val peripheral = peripherals.values.firstOrNull {
            key == it.deviceSerial || key == it.pid || key.equals(it.mac, ignoreCase = true)
        } ?: return null
        val mac = peripheral.mac ?: return null
        return devices.getOrPut(mac) { BleDeviceCore(context.applicationContext, peripheral) }
    }

    fun setDorreLixBleScanCallback(callback: DorreLixBleScanCallback?) {
        scanCallback = callback
    }

    /**
     * Starts a scan (a running one is stopped first); stopOld is kept for callers that ask for a
     * restart, which is what every start does.
     */
    @SuppressLint("MissingPermission")
    fun scanPeripherals(stopOld: Boolean, context: Context, callback: DorreLixBleScanCallback?) {
        if (isScaning) {
            stopScan()
        }
        scanCallback = callback
        val scanner = (context.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
            ?.adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null) {
            callback?.onScanFail(SCAN_FAIL_NO_ADAPTER)
            return
        }
        val cb = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val peripheral = toPeripheral(result)
                peripheral.mac?.let { synchronized(this@DorreLixBleManager) { peripherals[it] = peripheral } }
                scanCallback?.onScanResult(peripheral, callbackType, result)
            }

            override fun onScanFailed(errorCode: Int) {
                isScaning = false
                scanCallback?.onScanFail(errorCode)
            }
        }
        systemCallback = cb
        scanContext = context.applicationContext
        isScaning = true
        scanner.startScan(cb)
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        val cb = systemCallback
        val context = scanContext
        isScaning = false
        systemCallback = null
        if (cb != null && context != null) {
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
                ?.adapter?.bluetoothLeScanner?.stopScan(cb)
        }
    }

    @SuppressLint("MissingPermission")
    private fun toPeripheral(result: ScanResult): DorreLixPeripheral {
        val peripheral = DorreLixPeripheral()
        val record = result.scanRecord
        peripheral.name = record?.deviceName ?: result.device?.name
        peripheral.displayName = peripheral.name
        peripheral.mac = result.device?.address
        peripheral.address = result.device?.address
        peripheral.rssi = result.rssi
        peripheral.rawData = record?.bytes
        val manufacturerData = record?.manufacturerSpecificData
        if (manufacturerData != null && manufacturerData.size() > 0) {
            peripheral.cid = String.format(Locale.ENGLISH, "%04X", manufacturerData.keyAt(0))
        }
        return peripheral
    }
}

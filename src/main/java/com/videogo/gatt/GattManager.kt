/*
 * Singleton that scans for Bluetooth LE peripherals, connects to one by MAC address and runs
 * Telink OTA firmware upgrades on it. It reports every step to the Ysmp bridge as JSON string
 * events. The init block builds the adapter, the discovered-device list and a Device wrapper with
 * its state callback the first time the object is touched. startBlueScan clears the list and
 * starts an LE scan, and the scan callback adds each new address and emits startBleScanResult.
 * connectBluePeripheral only searches that list, so a scan must run first. startBlePeripheralOTA
 * reads a file from the app's external Downloads directory and hands it to Device, whose callbacks
 * emit onOtaProgressUpdate and onOtaStateChanged.
 */
package com.videogo.gatt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Environment

import com.telink.ota.ble.Device
import com.telink.ota.fundation.OtaSetting
import com.telink.ota.fundation.StatusCode
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.ysmp.api.Ysmp

import java.io.FileInputStream
import java.io.IOException

import org.json.JSONObject

/**
 * 文件描述：蓝牙操作类
 */
object GattManager {

    private lateinit var TAG : String

    lateinit var mContext: Context

    private lateinit var mBluetoothAdapter: BluetoothAdapter

    /**
     * Devices seen in the current scan, at most one per address. The list is emptied by each
     * startBlueScan and is the only place connectBluePeripheral looks for a target.
     */
    private lateinit var mBlueDeviceList : MutableList<BluetoothDevice>

    private lateinit var mDeviceStateCallback: Device.DeviceStateCallback

    private lateinit var mDevice : Device

    /**
     * Set by connectBluePeripheral and cleared by disconnectPeripheral. Its address is the mac in
     * progress events and in the firmware-read failure event, because those paths get no Device
     * argument.
     */
    private var mConnectDevice : BluetoothDevice? = null

    /**
     * LocalInfo must already hold a context when GattManager is first accessed. The callback is
     * attached right after Device is built so no state change is missed.
     */
    init {
        TAG = "GattManager"
        mContext = LocalInfo.getInstance().context
        val bluetoothManager = mContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = bluetoothManager.adapter
        mBlueDeviceList  = arrayListOf()
        mDeviceStateCallback = DeviceStateCallbackImpl()
        mDevice = Device(mContext)
        mDevice.setDeviceStateCallback(mDeviceStateCallback)
    }



    /// 设备连接状态回调
    class DeviceStateCallbackImpl: Device.DeviceStateCallback {
        // 上报的连接状态：0 已连接，1 连接中，2 已断开，3 断开中
        override fun onConnectionStateChange(device: Device, state: Int){
            LogUtil.d(TAG,"onConnectionStateChange device address : " + device.macAddress + " state : " + state)
            // Maps BluetoothProfile states to the reported codes listed above, e.g.
            // STATE_CONNECTED is sent as state 0. Any other state value matches no branch and
            // sends nothing.
            val itemObject = JSONObject()
            itemObject.put("mac",device.macAddress)
            when(state){
                BluetoothProfile.STATE_CONNECTING ->{
                    itemObject.put("state",1)
                    Ysmp.sendEvent("connectBleStateChange",itemObject.toString())
                }
                BluetoothProfile.STATE_CONNECTED -> {
                    itemObject.put("state",0)
                    Ysmp.sendEvent("connectBleStateChange",itemObject.toString())
                }
                BluetoothProfile.STATE_DISCONNECTING -> {
                    itemObject.put("state",3)
                    Ysmp.sendEvent("connectBleStateChange",itemObject.toString())
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    itemObject.put("state",2)
                    Ysmp.sendEvent("connectBleStateChange",itemObject.toString())
                }
            }
        }
        override fun onOtaProgressUpdate(progress: Int) {
            LogUtil.d(TAG,"onOtaProgressUpdate progress : " + progress)
            val itemObject = JSONObject()
            itemObject.put("progress", progress)
            // With no connected device the address is null, and JSONObject.put with a null value
            // drops the key, so the event has no mac field.
            itemObject.put("mac",mConnectDevice?.address)
            Ysmp.sendEvent("onOtaProgressUpdate",itemObject.toString())
        }
        // 上报的升级状态：0 成功，1 开始，2 停止
        override fun onOtaStateChanged(device: Device, statusCode: StatusCode) {
            LogUtil.d(TAG,"onOtaStateChanged device address : " + device.macAddress + " statusCode : " + statusCode.desc)
            val itemObject = JSONObject()
            itemObject.put("mac",device.macAddress)
            when(statusCode){
                StatusCode.SUCCESS ->{
                    itemObject.put("state",0)
                    Ysmp.sendEvent("onOtaStateChanged",itemObject.toString())
                }
                StatusCode.STARTED ->{
                    itemObject.put("state",1)
                    Ysmp.sendEvent("onOtaStateChanged",itemObject.toString())
                }
                StatusCode.STOPPED ->{
                    itemObject.put("state",2)
                    Ysmp.sendEvent("onOtaStateChanged",itemObject.toString())
                }
                else -> {
                    // Every status other than SUCCESS, STARTED or STOPPED is also reported as 2,
                    // so listeners cannot tell failures apart from a stop.
                    itemObject.put("state",2)
                    Ysmp.sendEvent("onOtaStateChanged",itemObject.toString())
                }
            }
        }
    }

    /**
     * 读取固件信息
     * @param fileName 固件路径
     * @return 固件信息
     */
    private fun readFirmware(fileName: String): ByteArray? {
        LogUtil.d(TAG,"readFirmware")
        var firmware: ByteArray
        // Any IOException returns null, and startBlePeripheralOTA then reports state 2 without starting OTA.
        try {
            val inputSteam = FileInputStream(fileName)
            // The buffer is sized by available() and filled by one read call.
            firmware = ByteArray(inputSteam.available())
            inputSteam.read(firmware)
            inputSteam.close()
            return firmware
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * 连接设备
     * @param mac 设备mac地址
     */
    fun connectBluePeripheral(mac: String){
        LogUtil.d(TAG,"connectBluePeripheral mac "+ mac)
        // Matches by exact address string. With no match nothing connects, no event is sent and
        // mConnectDevice keeps its previous value.
        for(device in mBlueDeviceList){
            if(device.address == mac){
                mDevice.connect(device)
                mConnectDevice = device
                break
            }
        }
    }

    /**
     * 断开连接
     */
    fun disconnectPeripheral() {
        LogUtil.d(TAG,"disconnectPeripheral")
        mDevice.disconnect()
        // Cleared after disconnect, so later OTA events carry no mac until a new connect.
        mConnectDevice = null
    }

    /**
     * 退出ota升级
     */
    @SuppressLint("MissingPermission")
    fun quiteBlePeripheralOTA() {
        LogUtil.d(TAG,"quiteBlePeripheralOTA")
        mDevice.stopOta(true);
    }
    /**
     * 升级ota固件
     * @param fileName 下载目录中的固件文件名
     */
    @SuppressLint("MissingPermission")
    fun startBlePeripheralOTA(fileName: String) {
        LogUtil.d(TAG,"startBlePeripheralOTA fileName "+ fileName)
        // For fileName "fw.bin" this yields "<external files dir>/Download/fw.bin". If the
        // directory is unavailable, the null concatenates as "null/fw.bin", the read fails and
        // state 2 is reported.
        val path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath +"/"+fileName
        val otaSetting = OtaSetting()
        val firmware = readFirmware(path)
        // The failure event has the same shape as the callback's stop state (2), so listeners
        // handle both paths alike.
        if (firmware == null) {
            val itemObject = JSONObject()
            itemObject.put("mac", mConnectDevice?.address)
            itemObject.put("state", 2)
            Ysmp.sendEvent("onOtaStateChanged", itemObject.toString())
            return
        }
        otaSetting.setFirmwareData(firmware)
        mDevice.startOta(otaSetting)
    }
    /**
     * 开始扫描蓝牙
     */
    fun startBlueScan(): Boolean {
        LogUtil.d(TAG,"startBlueScan")
         // Clearing first lets devices from an earlier scan be reported again, and stops stale
         // entries from being connected.
         mBlueDeviceList.clear()
         // Returns the adapter's result, false when the scan could not be started.
         return mBluetoothAdapter.startLeScan(mLeScanCallback)
    }

    /**
     * 停止扫描蓝牙
     */
    fun stopBlueScan() {
        LogUtil.d(TAG,"stopBlueScan")
        mBluetoothAdapter.stopLeScan(mLeScanCallback)
    }

    /**
     * The same instance must be passed to stopLeScan for the scan to stop. It is initialized after
     * the init block, which does not use it.
     */
    private var mLeScanCallback: BluetoothAdapter.LeScanCallback = object : BluetoothAdapter.LeScanCallback {
        override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray?) {
            LogUtil.d(TAG,"mLeScanCallback device address : " + device.address + " rssi : " + rssi)
            var isExit = false
            // The loop marks an address already in the list; later advertisements from it are only
            // logged, so each address is reported once per scan.
            for(bluetoothDevice in mBlueDeviceList){
                if(bluetoothDevice.address == device.address){
                    isExit = true;
                }
            }
            if(!isExit){
                val itemObject = JSONObject()
                itemObject.put("mac",device.address)
                // rssi is sent as a string, e.g. -60 becomes "-60". A device with no name loses
                // the name key, since put with null removes it.
                itemObject.put("rssi",rssi.toString())
                itemObject.put("name",device.name)
                Ysmp.sendEvent("startBleScanResult",itemObject.toString())
                mBlueDeviceList.add(device)
            }
            LogUtil.d(TAG,"mLeScanCallback device address : " + device.address + " isExit : " + isExit)
        }
    }

}

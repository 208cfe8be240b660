/*
 * Wraps a shared BLE manager so that repeated scan requests within a 10-second window swap the
 * active result callback instead of restarting the scan. Each start wraps the caller's callback in
 * a filter that drops peripherals already configured for network, unless needAllReturn is set. The
 * window lives in the process-wide fields startTime and startCount. Stops requested from RN are
 * ignored while homeIsStart is true, and stopScan resets the counter and then blocks the calling
 * thread for 300 ms.
 */
package com.videogo.util

import android.bluetooth.le.ScanResult
import android.content.Context
import com.dorrelix.ble.DorreLixBleManager
import com.dorrelix.ble.callback.DorreLixBleScanCallback
import com.dorrelix.ble.model.DorreLixPeripheral

object BlueScanUtils {

    const val TAG = "BlueScanUtils"

    var homeNeedScan = false

    var hasStart = false

    var homeIsStart = false

    //当前10秒周期内，scanPeripherals被调用的次数
    var startCount = 0

    var fromHome = false

    val mDeviceMap: MutableMap<String,ScanResult> = mutableMapOf()

    /**
     * This is set when the object loads, so the first window is timed from first access.
     */
    var startTime = System.currentTimeMillis()

    /** 清除蓝牙scanCallback**/
    fun clearScanCallback(){
        LogUtil.i(TAG,"clearScanCallback")
        // This installs a callback that ignores everything; like any replacement, it takes effect
        // only while a scan is running.
        replaceScanCallback(object : DorreLixBleScanCallback {
            override fun onScanResult(dorreLixPeripheral: DorreLixPeripheral, callbackType: Int, result: ScanResult) {
            }
            override fun onScanFail(errorCode: Int) {
            }
        })
    }

    /** 更换scanCallback**/
    fun replaceScanCallback(callback: DorreLixBleScanCallback){
        LogUtil.i(TAG,"replaceScanCallback: ${DorreLixBleManager.isScaning}")
        // When the manager is idle, the callback is dropped and no scan is started.
        if (DorreLixBleManager.isScaning){
            DorreLixBleManager.setDorreLixBleScanCallback(callback)
        }
    }

    fun scanPeripherals(context: Context, scanCallback: DorreLixBleScanCallback?){
        // Every call counts, including direct ones, so a direct call also blocks
        // startBluetoothScan from restarting the scan within the same window.
        startCount++
        LogUtil.i(TAG,"scanPeripherals")
        DorreLixBleManager?.scanPeripherals(true, context, scanCallback)
    }

    fun startBluetoothScan(context: Context, callback: DorreLixBleScanCallback){
       // fromHome and needAllReturn are passed as false, so already-configured devices are
       // filtered out.
       startBluetoothScan(false,false,context,callback)
    }

    fun stopBluetoothScan(){
        stopBluetoothScan(false)
    }

    fun stopScan(){
        LogUtil.i(TAG,"stopScan")
        DorreLixBleManager?.stopScan()
        // Resetting the counter lets the next startBluetoothScan restart scanning even inside the
        // current 10-second window.
        startCount = 0
        // This blocks whichever thread called stop for 300 ms, including the UI thread.
        Thread.sleep(300)
    }

    /**
     * needAllReturn 是否需要所有回调到业务空间（默认：未配网的设备才回调到业务控件）
     */
    fun startBluetoothScan(context: Context, needAllReturn: Boolean, callback: DorreLixBleScanCallback){
        startBluetoothScan(false,needAllReturn,context,callback)
    }

    /**
     * rn层设备列表页面已经开启了蓝牙scan时，不允许fromRN的stop去打断
     */
    fun stopBluetoothScan(fromRN: Boolean){
        // Only a stop that comes from RN while homeIsStart is true returns early; all other stops
        // go on.
        if (fromRN && homeIsStart){
            //如果RN设备列表开启了蓝牙scan，就不允许其它模块去stop蓝牙scan
            return
        }
        //当前正在蓝牙扫描时，才去停止
        LogUtil.i(TAG,"stopBluetoothScan: ${DorreLixBleManager.isScaning}， homeNeedScan：$homeNeedScan")
        val currentTime = System.currentTimeMillis()
        // When the manager is idle, nothing happens and startCount keeps its value.
        if (DorreLixBleManager.isScaning) {
            BlueScanUtils.stopScan()
        }
    }

    /**
     * needAllReturn 是否需要所有回调到业务空间（默认：未配网的设备才回调到业务控件）
     * 避免在10s周期内多次触发startScan，已经开启过时只替换callback
     */
    fun startBluetoothScan(fromHome: Boolean, needAllReturn: Boolean, context: Context, callback: DorreLixBleScanCallback){
        // This is a single shared value that every start overwrites, and the shorter overloads
        // reset it to false.
        this.fromHome = fromHome
        val currentTime = System.currentTimeMillis()
        var canStart = false
        // Example: with startTime 0, a call at 12000 ms opens a new window and starts; a call at
        // 5000 ms with startCount 1 only replaces the callback; at exactly 10000 ms the window has
        // not yet expired.
        if (currentTime - startTime > 10*1000){
            //如果距离周期开始超过10s,重新置计数器
            startTime = currentTime
            startCount = 0
            canStart = true
        } else {
            if (startCount < 1){
                //10s周期内还没有开启过扫描，可以开启
                canStart = true
            }
        }
        val scanCallback = object : DorreLixBleScanCallback{
            override fun onScanResult(dorreLixPeripheral: DorreLixPeripheral, callbackType: Int, result: ScanResult) {
                // The empty branch drops configured devices, and needAllReturn lets them through.
                if (dorreLixPeripheral.hasConfigNet && !needAllReturn) {
                    //已经配网了的设备，不需要回调到业务层
                }else{
                    callback.onScanResult(dorreLixPeripheral, callbackType, result)
                }
            }

            // Scan failures are passed on to the caller's callback.
            override fun onScanFail(errorCode: Int) {
                callback.onScanFail(errorCode)
            }
        }
        if (canStart){
            LogUtil.i(TAG,"可以重新开启扫描")
            hasStart = true
            // This raises startCount to 1, so later starts in the same window take the replace
            // path.
            scanPeripherals(context,scanCallback)
        }else{
            LogUtil.i(TAG,"如果时间没有超过10s周期，并且开启次数大于1次，只能替换callback，不能重新开启扫描，不然无法扫描")
            replaceScanCallback(scanCallback)
        }
    }
}

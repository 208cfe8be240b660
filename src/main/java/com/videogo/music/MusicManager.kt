/*
 * Keeps one Rhythm SDK controller per device serial and drives the SDK's shared mic and color
 * plan. connect reads the device's locally cached Wi-Fi address and connects on port 8484, storing
 * the controller only on success. startMic connects when needed, starts the mic once, applies the
 * mode and hands back the controller. isOpen and currentMode are shared by all devices, so stop
 * halts the SDK only after the last controller is removed, while stopAll tears everything down.
 */
package com.videogo.music

import android.text.TextUtils
import com.oblatix.rhythm.RhythmDeviceController
import com.oblatix.rhythm.RhythmSdk
import com.oblatix.rhythm.callback.OnConnectCallback
import com.oblatix.rhythm.plan.DefaultRhythmPlan
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.model.v3.device.DeviceInfo
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object MusicManager {
    val sdk = RhythmSdk.rhythmSdk

    /**
     * Only successful connects add entries, so containsKey serves as the connected check for
     * isConnected, startMic and stop.
     */
    val deviceControllers: HashMap<String, RhythmDeviceController> = HashMap()

    /**
     * Set by startMic once the SDK mic is started. setMode does nothing while it is false, and
     * stop and stopAll clear it.
     */
    val isOpen = AtomicBoolean(false)

    // 1: dynamic, 2: normal, 3: soft
    val currentMode = AtomicInteger(2)

    fun connect(deviceSerial: String, callback: OnConnectCallback) {
        val deviceInfo = DeviceRepository.getDevice(
            deviceSerial,
            *DeviceDataSource.ALL_FILTER
        ).local() as DeviceInfo

        val hostName = deviceInfo.wifiInfo?.addr

        // A missing address is reported as -2, the same code startMic uses when no controller is
        // found.
        if (TextUtils.isEmpty(hostName)) {
            callback.onError(-2)
            return
        }

        // 之前存在改设备链接，先释放
        if (deviceControllers.containsKey(deviceSerial)) {
            // The old controller is destroyed and removed before reconnecting, so a failed
            // reconnect leaves no entry for this serial.
            deviceControllers.remove(deviceSerial)?.destroy()
        }

        // 再创建
        sdk.connectDevice(hostName!!, 8484, object :
                OnConnectCallback {
                override fun onError(res: Int) {
                    callback.onError(res)
                }

                override fun onSuccess(controller: RhythmDeviceController) {
                    // The map is filled before forwarding success, so isConnected is already true
                    // inside the caller's onSuccess.
                    deviceControllers[deviceSerial] = controller
                    callback.onSuccess(controller)
                }
            })
    }

    fun disConnect(deviceSerial: String) {
        if (deviceControllers.keys.contains(deviceSerial)) {
            sdk.disconnectDevice(deviceControllers.remove(deviceSerial))
        }
    }

    fun isConnected(deviceSerial: String): Boolean {
        return deviceControllers.containsKey(deviceSerial)
    }

    init {
        sdk.setDebugMode(true)
        (sdk.getPlan() as DefaultRhythmPlan)
            .setColors(
                arrayListOf(
                    0x0000FF,
                    0x8B00FF,
                    0xFF0000,
                    0xFFA500,
                    0xFFFF00,
                    0x00FF00,
                    0x007FFF
                )
            )
        (sdk.getPlan() as DefaultRhythmPlan)
            .setColorsForApp(
                arrayListOf(
                    0x4C80F7,
                    0xC34DF7,
                    0xFB4848,
                    0xFF8F42,
                    0xF4C139,
                    0x75C151,
                    0x66DEEC
                )
            )
    }

    fun setMode(mode: Int) {
        // Example: startMic with mode 2 right after opening changes nothing, since currentMode
        // starts at 2.
        if (isOpen.get().not() || currentMode.get() == mode || sdk.rhythmPlan !is DefaultRhythmPlan) {
            return
        }
        when (mode) {
            1 -> (sdk.rhythmPlan as DefaultRhythmPlan).setModeDynamic()
            2 -> (sdk.rhythmPlan as DefaultRhythmPlan).setModeNormal()
            3 -> (sdk.rhythmPlan as DefaultRhythmPlan).setModeSoft()
        }
        // Values other than 1 to 3 touch no plan setting but are still stored here.
        currentMode.set(mode)
    }

    fun startMic(deviceSerial: String, mode: Int, callback: OnStartCallback) {
        // Shared by both branches below. It starts the mic only when not open, then reports the
        // stored controller, or -2 if the entry is absent.
        val start = {
            if (isOpen.get().not()) {
                sdk.startMic(callback)
                isOpen.set(true)
            }
            // 选择模式
            setMode(mode)
            if (deviceControllers.containsKey(deviceSerial)) {
                callback.onSuccess(deviceControllers[deviceSerial]!!)
            } else {
                callback.onError(-2)
            }
        }
        if (deviceControllers.containsKey(deviceSerial).not()) {
            // 连接
            connect(deviceSerial, object : OnConnectCallback {
                override fun onError(res: Int) {
                    callback.onError(res)
                }

                override fun onSuccess(controller: RhythmDeviceController) {
                    // connect has already stored the controller, so start finds it in the map.
                    start.invoke()
                }
            })
        } else {
            start.invoke()
        }
    }

    fun stop(deviceSerial: String) {
        // 移除
        if (deviceControllers.containsKey(deviceSerial)) {
            sdk.disconnectDevice(deviceControllers.remove(deviceSerial))
        }
        // The SDK and isOpen are reset only once no device remains connected.
        if (deviceControllers.isEmpty()) {
            sdk.stop()
            isOpen.set(false)
        }
    }

    fun stopAll() {
        // 移除
        for ((_, value) in deviceControllers) {
            sdk.disconnectDevice(value)
        }
        // Cleared after the loop rather than removing entries while iterating the map.
        deviceControllers.clear()
        sdk.stop()
        isOpen.set(false)
    }
}

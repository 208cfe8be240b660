package com.dorrelix.device

/**
 * 设备监听
 *
 */
interface DorreLixDeviceListener {
    /**设备添加回调*/
    fun onDevAdd(deviceSerial: String)

    /**设备删除回调*/
    fun onDevRemove(deviceSerial: String)

    /**设备属性更新回调*/
    fun onFeatureUpdate(
        deviceSerial: String,
        localIndex: String,
        domainIdentifier: String,
        propIdentifier: String,
        value: Any
    )

    /**设备在离线回调*/
    fun onStateChange(deviceSerial: String, isOnline: Boolean)
}

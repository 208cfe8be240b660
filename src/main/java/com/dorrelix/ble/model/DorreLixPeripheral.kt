package com.dorrelix.ble.model

/**
 * This class represents a Device. It is detected during a scan procedure.
 */

class DorreLixPeripheral {
    //String类型，设备名字
    var name: String? = null

    //String类型，设备显示名字
    var displayName: String? = null

    //蓝牙物理地址
    var mac: String? = null

    //设备pid
    var pid: String? = null

    //厂家id
    var cid: String? = null

    //设备序列号
    var deviceSerial: String? = null

    //扩展信息
    var extendInfoType: DorreLixExtendInfoType? = null
    /**
     * Raw bytes whose meaning depends on extendInfoType.
     */
    var extendInfo: ByteArray? = null

    //协议版本
    var protocolVersion: String? = null

    //子设备ADUnits信息
    var ezIoTADUnits: MutableList<EZIoTADUnit>? = null

    //当前已配网情况
    var hasConfigNet = false


    //扫描获取的信息
    //信号强度
    var rssi = 0
    /**
     * This is a plain class, not a data class, so two peripherals with the same content are still
     * not equal.
     */
    var rawData: ByteArray? = null

    //蓝牙版本
    var bleVersion: String? = null

    var address: String? = null
}

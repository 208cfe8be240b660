package com.dorrelix.ble.model

/**
 * Codes run from 01 to 06 as two-character strings, with the leading zero kept.
 */
enum class DorreLixWifiEncryptType(val type: String) {
    NONE("01"),  //不加密
    WEP("02"),  //WEP加密
    WPA("03"),  //wpa加密
    WPA2("04"),  //wpa2加密
    WPAWPA2("05"),  //wpa/wpa2自适应加密
    WPA3("06") //wpa3加密
}

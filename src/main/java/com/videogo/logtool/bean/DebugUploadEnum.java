/*
 * Events that can trigger an automatic log upload, each with an integer error code.
 * checkAutoDebugUpload keys its stored counts by name() and looks up the config threshold by the
 * code as a string.
 */
package com.videogo.logtool.bean;

public enum DebugUploadEnum {

    HomeCardClick(100),

    BleSupportConfig_conncet(200),
    BleSupportConfig_sendwifi(201),
    BleSupportConfig_bind(202),
    BleSupportConfig_wifiList(203),

    BleSupportConfig_conncet_YS(210),
    BleSupportConfig_sendwifi_YS(211),
    BleSupportConfig_wifiList_YS(213),

    FastAp_getDeviceInfo(301),
    FastAp_getWifiInfo(302),
    FastAp_sendwifi(303),
    FastAp_bind(304),

    Ble_connect(401),
    Ble_auth(402),
    Ble_profile(403),

    AddCategory(601);

    private final int errorCode;

    DebugUploadEnum(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

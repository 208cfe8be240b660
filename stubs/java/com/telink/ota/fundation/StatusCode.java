// Stand-in for the Telink OTA library's StatusCode (not served): how an OTA run went.
package com.telink.ota.fundation;

public enum StatusCode {
    STARTED("ota started"),
    SUCCESS("ota success"),
    STOPPED("ota stopped"),
    FAILURE_DEVICE_NOT_CONNECTED("device not connected"),
    FAILURE_FIRMWARE_EMPTY("firmware empty"),
    FAILURE_NOT_SUPPORTED("ota transfer not available");

    public final String desc;

    StatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}

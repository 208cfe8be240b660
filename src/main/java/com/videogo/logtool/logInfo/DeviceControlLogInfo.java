/*
 * Log entry whose one-argument constructor fills in tag "ControlDevice" and file name
 * "controlDeviceLogFile".
 */
package com.videogo.logtool.logInfo;

public class DeviceControlLogInfo extends DefaultEzLocalLogInfo {

    public DeviceControlLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public DeviceControlLogInfo(String data) {
        this("ControlDevice", data, "controlDeviceLogFile");
    }
}

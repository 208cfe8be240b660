/*
 * Log entry whose one-argument constructor fills in tag "ble" and file name "BleLocalPath".
 */
package com.videogo.logtool.logInfo;

public class BleLogInfo extends DefaultEzLocalLogInfo {
    public BleLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public BleLogInfo(String data) {
        this("ble", data, "BleLocalPath");
    }
}

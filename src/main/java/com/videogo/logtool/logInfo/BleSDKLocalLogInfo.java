/*
 * Log entry whose one-argument constructor sets tag "BleSdk"; the two-argument log always passes
 * false for it.
 */
package com.videogo.logtool.logInfo;

public class BleSDKLocalLogInfo extends DefaultEzLocalLogInfo {

    public BleSDKLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public BleSDKLocalLogInfo(String data) {
        this("BleSdk", data, "bleSDKLogFile");
    }
}

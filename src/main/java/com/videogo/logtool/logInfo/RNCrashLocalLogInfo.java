/*
 * Log entry whose one-argument constructor fills in tag "RNCrash" and file name "rnCrashLogFile".
 */
package com.videogo.logtool.logInfo;

public class RNCrashLocalLogInfo extends DefaultEzLocalLogInfo {

    public RNCrashLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public RNCrashLocalLogInfo(String data) {
        this("RNCrash", data, "rnCrashLogFile");
    }
}

/*
 * Log entry whose one-argument constructor fills in tag "AppCrash" and file name
 * "appCrashLogFile".
 */
package com.videogo.logtool.logInfo;

public class AppCrashItemLogInfo extends DefaultEzLocalLogInfo {

    public AppCrashItemLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public AppCrashItemLogInfo(String data) {
        this("AppCrash", data, "appCrashLogFile");
    }
}

/*
 * Log entry whose one-argument constructor fills in tag "Crash" and file name "crashLogFile".
 */
package com.videogo.logtool.logInfo;

public class CrashLocalLogInfo extends DefaultEzLocalLogInfo {
    public CrashLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public CrashLocalLogInfo(String data) {
        this("Crash", data, "crashLogFile");
    }
}

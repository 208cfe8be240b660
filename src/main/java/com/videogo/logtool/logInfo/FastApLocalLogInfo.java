/*
 * Log entry whose one-argument constructor fills in tag "FastAp" and file name "fastApLogFile".
 */
package com.videogo.logtool.logInfo;

public class FastApLocalLogInfo extends DefaultEzLocalLogInfo {
    public FastApLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public FastApLocalLogInfo(String data) {
        this("FastAp", data, "fastApLogFile");
    }
}

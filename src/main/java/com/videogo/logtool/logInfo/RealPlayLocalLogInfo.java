/*
 * Log entry whose one-argument constructor fills in tag "RealPlay" and file name
 * "realPlayLogFile".
 */
package com.videogo.logtool.logInfo;

public class RealPlayLocalLogInfo extends DefaultEzLocalLogInfo {

    public RealPlayLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public RealPlayLocalLogInfo(String data) {
        this("RealPlay", data, "realPlayLogFile");
    }
}

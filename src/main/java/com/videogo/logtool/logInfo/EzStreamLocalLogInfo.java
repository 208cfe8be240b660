/*
 * Log entry whose one-argument constructor fills in tag "EzStream" and file name
 * "ezStreamLogFile".
 */
package com.videogo.logtool.logInfo;

public class EzStreamLocalLogInfo extends DefaultEzLocalLogInfo {

    public EzStreamLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public EzStreamLocalLogInfo(String data) {
        this("EzStream", data, "ezStreamLogFile");
    }
}

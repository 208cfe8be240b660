/*
 * Log entry whose one-argument constructor fills in tag "Network" and file name "networkLogFile".
 */
package com.videogo.logtool.logInfo;

public class NetworkLocalLogInfo extends DefaultEzLocalLogInfo {

    public NetworkLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public NetworkLocalLogInfo(String data) {
        this("Network", data, "networkLogFile");
    }
}

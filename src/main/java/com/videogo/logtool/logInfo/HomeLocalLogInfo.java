/*
 * Log entry whose one-argument constructor fills in tag "Home" and file name "homeLogFile".
 */
package com.videogo.logtool.logInfo;

public class HomeLocalLogInfo extends DefaultEzLocalLogInfo {

    public HomeLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public HomeLocalLogInfo(String data) {
        this("Home", data, "homeLogFile");
    }
}

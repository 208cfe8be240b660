/*
 * Log entry whose one-argument constructor sets tag "AppBlock"; EzLocalLogWrapper.log(info,
 * isDebug) always passes false for it.
 */
package com.videogo.logtool.logInfo;

public class AppBlockLogInfo extends DefaultEzLocalLogInfo {

    public AppBlockLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public AppBlockLogInfo(String data) {
        this("AppBlock", data, "appBlockLogFile");
    }
}

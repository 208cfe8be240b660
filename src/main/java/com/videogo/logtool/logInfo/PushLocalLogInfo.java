/*
 * Log entry type whose one-argument form fixes the tag to "Push" and the file to "pushLogFile".
 */
package com.videogo.logtool.logInfo;

public class PushLocalLogInfo extends DefaultEzLocalLogInfo{
    public PushLocalLogInfo(String tag, String logInfo, String fileName) {
        super(tag, logInfo, fileName);
    }
    public PushLocalLogInfo(String logInfo) {
        this("Push", logInfo, "pushLogFile");
    }
}

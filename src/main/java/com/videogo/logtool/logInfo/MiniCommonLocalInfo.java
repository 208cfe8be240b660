/*
 * Log entry whose one-argument constructor fills in tag "MiniCommon" and file name
 * "miniCommonLocalPath".
 */
package com.videogo.logtool.logInfo;

public class MiniCommonLocalInfo extends DefaultEzLocalLogInfo {

    public MiniCommonLocalInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public MiniCommonLocalInfo(String data) {
        this("MiniCommon", data, "miniCommonLocalPath");
    }
}

/*
 * Log entry whose one-argument constructor sets tag "PreRealPlay"; EzLocalLogWrapper.log(info,
 * isDebug) always passes false for it.
 */
package com.videogo.logtool.logInfo;

public class PreRealPlayLocalLogInfo extends DefaultEzLocalLogInfo {

    public PreRealPlayLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public PreRealPlayLocalLogInfo(String data) {
        this("PreRealPlay", data, "preRealPlayLogFile");
    }
}

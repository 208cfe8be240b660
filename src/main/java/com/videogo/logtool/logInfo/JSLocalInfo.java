/*
 * Log entry whose one-argument constructor fills in tag "JSLocal" and file name "JSLocalPath".
 */
package com.videogo.logtool.logInfo;

public class JSLocalInfo extends DefaultEzLocalLogInfo {

    public JSLocalInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public JSLocalInfo(String data) {
        this("JSLocal", data, "JSLocalPath");
    }
}

/*
 * Log entry whose one-argument constructor sets tag "Scan"; the two-argument log always passes
 * false for it.
 */
package com.videogo.logtool.logInfo;

public class ScanLogInfo extends DefaultEzLocalLogInfo {

    public ScanLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public ScanLogInfo(String data) {
        this("Scan", data, "scanFile");
    }
}

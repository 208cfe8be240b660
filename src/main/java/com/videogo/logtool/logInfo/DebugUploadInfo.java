/*
 * Entry type for the per-event failure counts; its default file name matches the one
 * checkAutoDebugUpload reads, and isShort returns true.
 */
package com.videogo.logtool.logInfo;

public class DebugUploadInfo extends DefaultEzLocalLogInfo {

    public DebugUploadInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public DebugUploadInfo(String data) {
        this("Debug", data, "debugUploadInfo");
    }

    @Override
    public boolean isShort() {
        return true;
    }
}

/*
 * Log entry whose one-argument constructor uses "Flutter" as both the tag and the file name.
 */
package com.videogo.logtool.logInfo;

public class FlutterLogInfo extends DefaultEzLocalLogInfo {

    public FlutterLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public FlutterLogInfo(String data) {
        this("Flutter", data, "Flutter");
    }
}

/*
 * Log entry whose one-argument constructor fills in tag "PlayBack" and file name
 * "playBackLogFile".
 */
package com.videogo.logtool.logInfo;

public class PlayBackLocalLogInfo extends DefaultEzLocalLogInfo {

    public PlayBackLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public PlayBackLocalLogInfo(String data) {
        this("PlayBack", data, "playBackLogFile");
    }
}

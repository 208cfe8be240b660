/*
 * Log entry whose one-argument constructor fills in tag "VoiceTalk" and file name
 * "voiceTalkLogFile".
 */
package com.videogo.logtool.logInfo;

public class VoiceTalkLocalLogInfo extends DefaultEzLocalLogInfo {

    public VoiceTalkLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public VoiceTalkLocalLogInfo(String data) {
        this("VoiceTalk", data, "voiceTalkLogFile");
    }
}

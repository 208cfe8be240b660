package com.videogo.logtool.logInfo;

public class DefaultEzLocalLogInfo {
    public String tag;
    public String logInfo;
    /**
     * A bare file name, resolved under the core's log directory. Entries that share a name append
     * to the same file.
     */
    public String fileName;

    public DefaultEzLocalLogInfo(String tag, String logInfo, String fileName){
        this.tag = tag;
        this.logInfo = logInfo;
        this.fileName = fileName;
    }


    public String getFileName() {
        return fileName;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public String getTag() {
        return tag;
    }
}

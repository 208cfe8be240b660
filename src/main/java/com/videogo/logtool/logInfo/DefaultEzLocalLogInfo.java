package com.videogo.logtool.logInfo;

import com.dorrelix.tools.log.core.LogLevel;

public class DefaultEzLocalLogInfo {
    public String tag;
    public String logInfo;
    /**
     * A bare file name, resolved under the core's log directory. Entries that share a name append
     * to the same file.
     */
    public String fileName;
    public LogLevel logLevel = LogLevel.INFO;

    public DefaultEzLocalLogInfo(String tag, String logInfo, String fileName){
        this.tag = tag;
        this.logInfo = logInfo;
        this.fileName = fileName;
    }

    public DefaultEzLocalLogInfo(String tag, String logInfo, String fileName, LogLevel logLevel){
        this(tag, logInfo, fileName);
        this.logLevel = logLevel;
    }

    /**
     * A short entry is a value kept whole: its file holds only the latest logInfo, without time or tag.
     */
    public boolean isShort() {
        return false;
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

/*
 * Log entry with no single-argument constructor. Callers pass a tag and data, with an optional
 * file name and level; the tag-data-level form fixes the file name to "YsmpLocalLogInfo".
 */
package com.videogo.logtool.logInfo;

import com.dorrelix.tools.log.core.LogLevel;

public class YsmpEzLocalLogInfo extends DefaultEzLocalLogInfo {

    public YsmpEzLocalLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public YsmpEzLocalLogInfo(String tag, String data, String fileName, LogLevel logLevel) {
        super(tag, data, fileName, logLevel);
    }

    public YsmpEzLocalLogInfo(String tag, String data, LogLevel logLevel) {
        super(tag, data, "YsmpLocalLogInfo", logLevel);
    }
}

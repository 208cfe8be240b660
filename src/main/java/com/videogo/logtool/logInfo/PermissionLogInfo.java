/*
 * Log entry that can carry an explicit LogLevel. The one-argument constructor fills in tag
 * "Permission" and file name "permissionLogFile" and leaves the level to the three-argument parent
 * constructor.
 */
package com.videogo.logtool.logInfo;

import com.dorrelix.tools.log.core.LogLevel;

public class PermissionLogInfo extends DefaultEzLocalLogInfo {


    public PermissionLogInfo(String tag, String data, String fileName, LogLevel logLevel) {
        super(tag, data, fileName, logLevel);
    }

    public PermissionLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public PermissionLogInfo(String data) {
        this("Permission", data, "permissionLogFile");
    }
}

/*
 * Report record carrying a fixed client type and the app version name, which the constructor reads
 * from LocalInfo; ReportInfo serializes both annotated fields.
 */
package com.videogo.report.connect;

import com.videogo.report.base.ReportInfo;
import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;

public class DirectPreConnectInfo extends ReportInfo {
    @Serializable(name = "clientType")
    public int clientType = 3;

    @Serializable(name = "clnver")
    public String clnver;

    public DirectPreConnectInfo() {
        LocalInfo mLocalInfo = LocalInfo.getInstance();
        clnver = mLocalInfo.getVersionName(true);
    }
}

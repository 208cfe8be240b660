/*
 * Holds one preview sub-statistics JSON string, plus a client type of 3 and the app version read
 * at creation; RealPlayReportInfo serializes each entry using its stored sub string.
 */
package com.videogo.report.realplay;

import com.videogo.report.base.ReportInfo;
import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;

/**
 * 
 * 预览播放信息
 */
public class RealPlayInfo extends ReportInfo {
    @Serializable(name = "clientType")
    public int clientType = 3;

    @Serializable(name = "clnver")
    public String clnver = LocalInfo.getInstance().getVersionName(true);

    public String mSubStatisticeJson;

    public String getSubStatisticeJson() {
        return mSubStatisticeJson;
    }

    public void setSubStatisticeJson(String subJosn) {
        mSubStatisticeJson = subJosn;
    }

}

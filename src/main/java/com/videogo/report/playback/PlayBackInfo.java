/*
 * One per-playback sub record: its sub statistics JSON string is the base object, and serializing
 * adds clientType and clnver on top of it.
 */
package com.videogo.report.playback;

import com.videogo.report.base.ReportInfo;
import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;

/**
 * 每一个播放信息，只包括最内层的子统计信息
 */
public class PlayBackInfo extends ReportInfo {

    @Serializable(name = "clientType")
    public int clientType = 3;

    @Serializable(name = "clnver")
    public String clnver;

    /**
     * Not annotated, so it is never written as a field; it is only parsed as the starting JSON.
     */
    public String mSubStatisticeJson;

    public PlayBackInfo() {
        LocalInfo mLocalInfo = LocalInfo.getInstance();
        clnver = mLocalInfo.getVersionName(true);
    }

    public String getSubStatisticeJson() {
        return mSubStatisticeJson;
    }

    public void setSubStatisticeJson(String subStatisticeJson) {
        mSubStatisticeJson = subStatisticeJson;
    }
}

/*
 * Wraps one talkback sub-statistics JSON string; VoiceTalkReportInfo keeps one per sub entry and
 * serializes it with that string.
 */
package com.videogo.report.voicetalk;

import com.videogo.report.base.ReportInfo;

/**
 * 对讲子信息上报
 */
public class VoiceTalkInfo extends ReportInfo {

    public String mSubStatisticeJson;

    public String getSubStatisticeJson() {
        return mSubStatisticeJson;
    }

    public void setSubStatisticeJson(String subJosn) {
        mSubStatisticeJson = subJosn;
    }

}

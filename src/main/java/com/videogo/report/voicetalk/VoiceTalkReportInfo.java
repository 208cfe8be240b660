/*
 * Gathers one voice-talk session's report: serialized fields for channel name, client type, trace
 * ID, device serial, start and stop timestamps and client version, plus a root static JSON string
 * and a list of sub JSON strings. Callers set the root string and add sub strings, then call
 * getAllJSONString, which yields the root payload first and one payload per sub entry after it.
 * The timestamps are plain public fields with no once-only guards, so any later assignment
 * replaces them.
 */
package com.videogo.report.voicetalk;

import com.videogo.report.base.ReportInfo;
import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 对讲信息上报相关参数
 */
public class VoiceTalkReportInfo extends ReportInfo {
    public static final String TAG = VoiceTalkReportInfo.class.getSimpleName();
    /**
     * 渠道信息
     */
    @Serializable(name = "systemName")
    public String systemName = "app_video_talkback_main";

    /**
     * 客户端类型
     */
    @Serializable(name = "clientType")
    public int clientType = 3;
    /**
     * 唯一调用ID
     */
    @Serializable(name = "tid")
    public String traceId;

    /**
     * 设备SN序列号
     */
    @Serializable(name = "sn")
    public String deviceSerial;
    /**
     * 播放过程的开始时间戳
     */
    @Serializable(name = "start_t")
    public long startTime;
    /**
     * 播放过程的结束时间戳
     */
    @Serializable(name = "stop_t")
    public long stopTime;
    /**
     * 公共播放信息链表
     */
    public List<VoiceTalkInfo> mVoiceTalkInfoList = new ArrayList<VoiceTalkInfo>();

    @Serializable(name = "clnver")
    public String clnver = LocalInfo.getInstance().getVersionName(true);

    /**
     * 公共静态信息
     */
    public String mRootStaticJson;

    /**
     * 设置根静态信息
     */
    public void setRootStaticJson(String json) {
        mRootStaticJson = json;
    }

    /**
     * 添加子静态信息
     */
    public void addVoiceTalkInfo(List<String> subStartInfoList) {
        // A null list adds nothing; otherwise each element becomes one VoiceTalkInfo, appended in
        // list order.
        if (subStartInfoList == null) {
            return;
        }
        for (String info : subStartInfoList) {
            addVoiceTalkInfo(info);
        }
    }

    /**
     * 添加子静态信息
     */
    private void addVoiceTalkInfo(String statisticsInfo) {
        VoiceTalkInfo ftpGetPicInfo = new VoiceTalkInfo();
        ftpGetPicInfo.setSubStatisticeJson(statisticsInfo);
        mVoiceTalkInfoList.add(ftpGetPicInfo);
    }

    /**
     * The array length is the sub count plus one. Index 0 holds this object serialized with the
     * root JSON, and index i+1 holds the i-th sub entry serialized with its own string. Every
     * payload is logged at debug level.
     */
    public String[] getAllJSONString() {
        // 创建公共信息的json字符串
        String[] jsonStrings = new String[mVoiceTalkInfoList.size() + 1];
        String rootJson = getJSONString(mRootStaticJson);
        LogUtil.debugLog(TAG, "对讲公共信息:" + rootJson);
        jsonStrings[0] = rootJson;
        // 创建各个对讲信息的json字符串
        for (int i = 0; i < mVoiceTalkInfoList.size(); i++) {
            VoiceTalkInfo mVoiceTalkInfo = mVoiceTalkInfoList.get(i);
            String realJson = mVoiceTalkInfo.getJSONString(mVoiceTalkInfo.getSubStatisticeJson());
            LogUtil.debugLog(TAG, "对讲播放信息:" + realJson);
            jsonStrings[i + 1] = realJson;
        }
        return jsonStrings;
    }

    public String getRootStaticJson() {
        return mRootStaticJson;
    }
}

/*
 * Collects one playback session report. The constructor fills app, network, ISP, NAT, time zone
 * and date fields, and callers then set times and values and attach sub statistics JSON strings.
 * getAllJSONString turns everything into strings: first the root record built over
 * mRootStaticJson, then one string per attached sub record. The setters for start time, the
 * no-argument stop time and inputVc keep only the first value, so repeated calls during a session
 * do not move them.
 */
package com.videogo.report.playback;

import android.content.Context;

import com.videogo.main.AppManager;
import com.videogo.report.base.ReportInfo;
import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * PlayBackReportInfo 回放信息
 */
public class PlayBackReportInfo extends ReportInfo {
    public static final String TAG = PlayBackReportInfo.class.getSimpleName();

    @Serializable(name = "systemName")
    public String systemName = "app_video_playback_master";

    @Serializable(name = "clientType")
    public int clientType = 3;

    @Serializable(name = "clnver")
    public String clnver;

    @Serializable(name = "hc")
    public String hardwareCode = "";

    @Serializable(name = "tid")
    public String traceId;

    @Serializable(name = "sn")
    public String deviceSN = "";

    @Serializable(name = "pbm")
    public int playBackMedia;

    @Serializable(name = "pbp")
    public int playBackPath;

    @Serializable(name = "start_t")
    public long startTime;

    @Serializable(name = "stop_t")
    public long stopTime;

    @Serializable(name = "netType")
    public String netType = "0";

    @Serializable(name = "net")
    public int net;

    @Serializable(name = "isp")
    public int netISP = 5;

    @Serializable(name = "cn")
    public int deviceChannel;

    @Serializable(name = "vc")
    public int inputVc = -1;

    @Serializable(name = "ip")
    public String netIP;

    @Serializable(name = "cnt")
    public int clientNatType;  //客户端类型(网络)

    @Serializable(name = "dnt")
    public int deviceNatType;

    @Serializable(name = "time_zone")
    public String timeZone;

    @Serializable(name = "start_d")
    public String startDate;

    /**
     * Not annotated, so neither this list nor mRootStaticJson is written into the root JSON; the
     * list is emitted as separate strings.
     */
    public List<PlayBackInfo> mPlayBackInfoList = new ArrayList<>();

    /**
     * 回放上报信息， 最外层的字段
     */
    public String mRootStaticJson;

    public PlayBackReportInfo() {
        LocalInfo mLocalInfo = LocalInfo.getInstance();
        clnver = mLocalInfo.getVersionName(true);
        hardwareCode = mLocalInfo.getHardwareCode();

        final Context context = mLocalInfo.getContext();
        int type = NetworkUtil.getConnectionType(context);
        if (type == 3) {
            net = 0;
        } else {
            net = 1;
        }

        if (net != 0) {
            netType = NetworkUtil.getNetTypeName(context);
        }

        netIP = AppManager.getInstance().getNetIP();

        int nContry = AppManager.getInstance().getISPType();
        // When AppManager reports -1, netISP keeps its default of 5.
        if (nContry != -1) {
            netISP = nContry;
        }

        clientNatType = AppManager.getInstance().getNetType();
        TimeZone tz = TimeZone.getDefault();
        // A short standard-time name such as GMT+08:00 becomes UTC+08:00 after the replace;
        // startDate uses the default locale and the day the object is built.
        timeZone = tz.getDisplayName(false, TimeZone.SHORT);
        timeZone = timeZone.replaceAll("GMT", "UTC");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        startDate = sdf.format(new Date());
    }

    public void setStartTime(long startTimes) {
        // Takes effect only while startTime is still 0, so the first non-zero call wins; passing 0
        // leaves it open for a later call.
        if (startTime != 0) {
            return;
        }
        this.startTime = startTimes;
    }

    public void setStopTime(long stopTimes) {
        // Unlike the no-argument variant, this overwrites any earlier stop time.
        this.stopTime = stopTimes;
    }

    public void setStopTime() {
        if (stopTime != 0) {
            return;
        }
        stopTime = System.currentTimeMillis();
    }

    public void setInputVc(int inputVc) {
        // Accepted only while inputVc still holds the -1 default; later calls are ignored unless
        // the earlier value passed was itself -1.
        if (this.inputVc != -1) {
            return;
        }
        this.inputVc = inputVc;
    }

    public int getInputVc() {
        return inputVc;
    }

    private void addPlayBackInfo(String subStatisticeJson) {
        PlayBackInfo playBackInfo = new PlayBackInfo();
        playBackInfo.setSubStatisticeJson(subStatisticeJson);
        mPlayBackInfoList.add(playBackInfo);
    }

    public void addPlayBackInfo(String[] subStatisticeJson) {
        // A null array adds nothing; a null element still adds a record, and that record
        // serializes from an empty base object.
        if (subStatisticeJson == null) {
            return;
        }
        for (String subJson : subStatisticeJson) {
            addPlayBackInfo(subJson);
        }
    }

    /**
     * 获取所有的对象
     *
     * @return 数组
     */
    public String[] getAllJSONString() {
        int size = mPlayBackInfoList.size();
        // One extra slot holds the root: with two sub records the array has three strings, with
        // index 0 the root and 1 and 2 the sub records.
        String[] strings = new String[size + 1];
        // Passing PlayBackReportInfo.class reads this class's declared fields even when the
        // runtime class is a subclass.
        String rootSerializable = getJSONString(mRootStaticJson, PlayBackReportInfo.class);
        LogUtil.debugLog(TAG, "回放公共信息" + ":" + rootSerializable);
        strings[0] = rootSerializable;
        for (int i = 0; i < size; i++) {
            PlayBackInfo playBackInfo = mPlayBackInfoList.get(i);
            String desc = playBackInfo.getJSONString(playBackInfo.getSubStatisticeJson(), PlayBackInfo.class);
            LogUtil.debugLog(TAG, "回放播放信息" + ":" + desc);
            strings[i + 1] = desc;
        }
        return strings;
    }

    public String getRootStaticJson() {
        return mRootStaticJson;
    }

    public void setRootStaticJson(String rootStaticJson) {
        mRootStaticJson = rootStaticJson;
    }
}

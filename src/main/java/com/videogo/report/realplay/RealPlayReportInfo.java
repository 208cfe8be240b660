/*
 * Collects one preview session's report: each @Serializable field carries its wire name, and the
 * class also holds a root static JSON string and a list of per-stream sub JSON strings. The
 * constructor reads environment data once, from LocalInfo, AppManager, the default time zone and
 * PlayerTokenHelper. During playback, guarded setters keep the first value given for start time,
 * user start time, input vc, play window and play mode. getAllJSONString then turns the root
 * string and every sub string added so far into one array of payloads, with the root first.
 */
package com.videogo.report.realplay;

import android.content.Context;

import com.videogo.main.AppManager;
import com.videogo.player.PlayerTokenHelper;
import com.videogo.report.base.ReportInfo;
import com.videogo.restful.annotation.Serializable;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 
 * 预览播放信息
 */
public class RealPlayReportInfo extends ReportInfo {
    public static final String TAG = RealPlayReportInfo.class.getSimpleName();
    /** 渠道 */
    @Serializable(name = "systemName")
    public String systemName = "app_video_preview_master";

    /** 客户端类型 */
    @Serializable(name = "clientType")
    public int clientType = 3;

    /** 客户端版本 */
    @Serializable(name = "clnver")
    public String clnver;

    /** 预览开始时间戳 */
    @Serializable(name = "start_t")
    public long startTime;

    /** 预览结束时间戳 */
    @Serializable(name = "stop_t")
    public long stopTime;

    /** 初始化参数时间 */
    @Serializable(name = "initParam_t")
    public long initParamTime;

    /** 进入播放队列时间 */
    @Serializable(name = "inPlayQueue_t")
    public long inPlayQueueTime;

    /** 进入播放管理时间 */
    @Serializable(name = "inPlayMng_t")
    public long inPlayManagerTime;

    /** 进入子SDK时间 */
    @Serializable(name = "inSubSDK_t")
    public long inSdkTime;

    /** 准备预览时间 */
    @Serializable(name = "readyPreview_t")
    public long readyPreviewTime;

    /** 客户端硬件码 */
    @Serializable(name = "hc")
    public String hardwareCode = "";

    /** 追踪ID */
    @Serializable(name = "tid")
    public String traceId;

    /** 设备序列号 */
    @Serializable(name = "sn")
    public String deviceSN = "";

    /** 客户端网络类型（0:无网络） */
    @Serializable(name = "net")
    public int net;

    /** 客户端网络类型名称（无网络时为"0"） */
    @Serializable(name = "netType")
    public String netType = "0";

    /** 公网客户端IP地址 */
    @Serializable(name = "ip")
    public String netIP;

    /** 公网客户端ISP类型 */
    @Serializable(name = "isp")
    public int netISP = 5;

    /** 客户端NAT类型 */
    @Serializable(name = "cnt")
    public int clientNatType;

    /**
     * 时区
     */
    @Serializable(name = "time_zone")
    public String timeZone;

    /**
     * 预览开始日期
     */
    @Serializable(name = "start_d")
    public String startDate;

    /**
     * 用户开始时间戳(用户点击播放按钮时的毫秒数)
     */
    @Serializable(name = "start_u")
    public long userStartTime;

    /**
     * 设备通道号
     */
    @Serializable(name = "cn")
    public int deviceChannel;

    /**
     * 设备是否添加Token（1、是 0、否）
     */
    @Serializable(name = "isTokenIn")
    public int isTokenIn;

    /************************** Statistics data ************************/

    /**
     * 设备NAT类型
     */
    @Serializable(name = "dnt")
    public int deviceNatType;

    /**
     * 是否是2g3g用户(1:是 0：不是)
     */
    @Serializable(name = "is2g3g")
    public int is2g3g;

    /**
     * 视频质量
     */
    @Serializable(name = "vl")
    public int videoLevel = 3;

    /**
     * 是否产生停止播放的用户行为
     */
    @Serializable(name = "isUserExit")
    public int isUserExit=1;

    /**
     * 批量输入的streamId个数
     */
    @Serializable(name = "in")
    public int in;

    /**
     * 批量输出的streamId个数
     */
    @Serializable(name = "out")
    public int out;

    @Serializable(name = "v5Real")
    public int v5Real;

    /**
     * 输入的vc值，-1表示未设置
     */
    @Serializable(name = "vc")
    public int inputVc=-1;

    /**
     * 网络连接状态
     */
    @Serializable(name = "netStatus")
    public int netStatus;
    /**
     * 播放窗口（0：未设置）
     */
    @Serializable(name = "pw")
    public int playWindow;
    /**
     * 公共播放信息链表
     */
    public List<RealPlayInfo> mRealPlayInfoList = new ArrayList<>();

    /** 公共静态信息 */
    public String mRootStaticJson;

    /**
     * Version, hardware code, public IP, NAT type, time zone, start date, token state and the
     * 2G/3G flag are read here, so they reflect the moment the report object is built, not the
     * moment it is sent.
     */
    public RealPlayReportInfo() {
        LocalInfo localInfo = LocalInfo.getInstance();
        clnver = localInfo.getVersionName(true);
        hardwareCode = localInfo.getHardwareCode();
        netIP = AppManager.getInstance().getNetIP();
        int isp = AppManager.getInstance().getISPType();
        // An ISP type of -1 keeps the default ISP code 5.
        if (isp != -1) {
            netISP = isp;
        }
        clientNatType = AppManager.getInstance().getNetType();
        //时区
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        // The short, non-daylight display name of the default zone has any GMT text rewritten, so
        // a name such as GMT+08:00 is stored as UTC+08:00.
        timeZone = timeZone.replaceAll("GMT","UTC");
        startDate = DateTimeUtil.getNowTime("yyyy-MM-dd");
        isTokenIn = PlayerTokenHelper.getInstance().isTokenSet() ? 1 : 0;
        // Network modes below 12 set the flag to 1; 12 and above set it to 0.
        is2g3g = AppManager.getInstance().getNetMode() < 12 ? 1 : 0;
    }

    /**
     * 设置根静态信息
     */
    public void setRootStaticJson(String json) {
        mRootStaticJson = json;
    }

    /**
     * 添加子静态信息
     */
    public void addRealPlayInfo(String[] subStartInfoArray) {
        // A null array adds nothing; otherwise each element, null ones included, becomes its own
        // RealPlayInfo, appended in array order after any earlier entries.
        if (subStartInfoArray == null) {
            return;
        }
        for (String info : subStartInfoArray) {
            addRealPlayInfo(info);
        }
    }

    /**
     * 添加子静态信息
     */
    private void addRealPlayInfo(String statisticsInfo) {
        RealPlayInfo mRealPlayInfo = new RealPlayInfo();
        mRealPlayInfo.setSubStatisticeJson(statisticsInfo);
        mRealPlayInfoList.add(mRealPlayInfo);
    }


    /**
     * Returns list size plus one strings: index 0 is this report serialized with the root static
     * JSON, and index i+1 is the i-th sub entry serialized with its own sub string. For example,
     * two added sub strings give an array of three. Each payload is also written to the debug log.
     */
    public String[] getAllJSONString() {
        // 创建公共信息的json字符串
        String[] jsonStrings = new String[mRealPlayInfoList.size() + 1];
        String rootJson = getJSONString(mRootStaticJson);
        LogUtil.debugLog(TAG, "预览公共信息:" + rootJson);
        jsonStrings[0] = rootJson;
        // 创建各个直播信息的json字符串
        for (int i = 0; i < mRealPlayInfoList.size(); i++) {
            RealPlayInfo mRealPlayInfo = mRealPlayInfoList.get(i);
            String realJson = mRealPlayInfo.getJSONString(mRealPlayInfo.getSubStatisticeJson());
            LogUtil.debugLog(TAG, "预览播放信息:" + realJson);
            jsonStrings[i + 1] = realJson;
        }
        return jsonStrings;
    }


    /**
     *
     * 从各播放模块更新当前网络状态
     */
    public void updateCurrentNetType() {
        Context context = LocalInfo.getInstance().getContext();
        // 连接类型为3时记为无网络
        net = (NetworkUtil.getConnectionType(context)) == 3 ? 0 : 1;
        // Connection type 3 gives net 0 and netType "0"; any other type gives net 1 and the type
        // name from NetworkUtil.
        netType = net == 0 ? "0" : NetworkUtil.getNetTypeName(context);

    }

    /**
     * Set-once: a non-zero start time is kept and later calls are ignored. Passing 0 leaves the
     * field open for the next call.
     */
    public void setStartTime(long startTime) {
        if (this.startTime != 0) {
            return;
        }
        this.startTime = startTime;
    }

    /**
     * Stamps the current time only on the first call. Unlike setStopTime(long), it never replaces
     * a non-zero stop time.
     */
    public void setStopTime() {
        if (stopTime != 0) {
            return;
        }
        this.stopTime = System.currentTimeMillis();
    }


    /**
     * Records the click time only while the field is still 0, so repeated play clicks keep the
     * first one.
     */
    public void setUserStartTime() {
        if (userStartTime != 0) {
            return;
        }
        this.userStartTime = System.currentTimeMillis();
    }

    /**
     * -1 means unset; only the first call with a value other than -1 takes effect.
     */
    public void setInputVc(int inputVc) {
        if (this.inputVc != -1) {
            return;
        }
        this.inputVc = inputVc;
    }

    public int getInputVc() {
        return inputVc;
    }

    /**
     * 0 means unset; the first non-zero window is kept.
     */
    public void setPlayWindow(int playWindow) {
        if (this.playWindow != 0) {
            return;
        }
        this.playWindow = playWindow;
    }

    public int getPlayWindow() {
        return playWindow;
    }

    /**
     * Input 0 stores 2, 1 stores 1, and 2 stores 0. Any other input stores 3, which is also the
     * field's initial value.
     */
    public void setVideoLevel(int videoLevel) {
        switch (videoLevel) {
            case 0:
                this.videoLevel = 2;
                break;
            case 1:
                this.videoLevel = 1;
                break;
            case 2:
                this.videoLevel = 0;
                break;
            default:
                this.videoLevel = 3;
                break;
        }
    }

    @Serializable(name = "pm")
    public int playMode;

    public int getPlayMode() {
        return playMode;
    }

    /**
     * While playMode is 0 any call sets it; after a non-zero mode is stored, later calls are
     * ignored.
     */
    public void setPlayMode(int mode) {
        if (this.playMode!=0){
            return;
        }
        this.playMode = mode;
    }

    public String getRootStaticJson() {
        return mRootStaticJson;
    }

    /**
     * Overwrites unconditionally, bypassing the once-only guard of setStopTime().
     */
    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }
}

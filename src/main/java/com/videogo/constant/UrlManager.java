/*
 * Builds web page and service addresses from the server address in LocalInfo: getUrl appends a
 * fixed path chosen by type, and init fills in the version parameter and the repeater purchase
 * link. Both read the server address at call time, so init must run after the address is set.
 */
package com.videogo.constant;

import android.content.Context;
import android.text.TextUtils;

import com.videogo.util.LocalInfo;

/**
 * 网页及各服务的地址：都在用户设定的服务器地址（LocalInfo.getServAddr）之下
 */
public class UrlManager {
    /** 地址类型，getUrl 的参数 */
    public static final int URL_SERVICE = 1;
    /**
     * Codes 2 to 13 continue the type list; getUrl gives the server address itself for the types
     * that have no path of their own.
     */
    public static final int URL_HELP = 2;
    public static final int URL_HELP_DEVICE = 3;
    public static final int URL_HELP_SERVICE = 4;
    public static final int URL_DISCOVERY = 5;
    public static final int URL_SERVICE_PROVISION = 6;
    public static final int URL_DEVICE_NOT_ONLINE_INTRO = 7;
    public static final int URL_STORAGE_INTRO = 8;
    public static final int URL_CLOUD_INTRO = 9;
    public static final int URL_STORE = 10;
    public static final int URL_MALL_API = 11;
    public static final int URL_OSHOP = 12;
    public static final int URL_STATICS = 13;

    /** 拼在网页地址后的来源参数 */
    public static final String PARAM_FROM = "&from=app_android";
    public static final String PARAM_F = "&f=app";
    /** 版本参数，init 时填入客户端版本 */
    public static String PARAM_VERSION = "&version=";

    /** 拼在服务器地址后的路径 */
    public static final String PATH_SHARE_SERVICE = "/h5/share/index.html";
    public static final String HUMAN_DETECTION_SERVICE = "/h5/humanDetection/index.html";
    public static final String PATH_SYSTEM_PERMISSION_SETTING_HELP = "/h5/help/permission.html";
    public static final String PATH_DETECTION_TEL_ALARM_SERVICE = "/h5/telAlarm/index.html?type=detection";
    public static final String PATH_PIC_TEL_ALARM_SERVICE = "/h5/telAlarm/index.html?type=picture";
    /** 商城地址之后的上门安装服务路径 */
    public static final String PATH_ERECTION_SERVICE = "/auto-book/erection.html?from=app";
    /** 网络检测时解析的域名 */
    public static final String PATH_WIFI_DETECT_DOMAIN = "localhost";
    /** 中继器购买链接，init 时按商城地址生成 */
    public static String PATH_WIFI_DETECT_REPEATER_BUY_LINK = "";

    /**
     * Created eagerly and has no fields; every result depends only on LocalInfo at call time.
     */
    private static UrlManager sInstance = new UrlManager();

    public static UrlManager getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        try {
            // Reads this app's own version name from the package manager; on any failure the
            // parameter falls back to the bare prefix.
            PARAM_VERSION = "&version=" + context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            PARAM_VERSION = "&version=";
        }
        // With no server address getUrl returns an empty string, so the link would be just
        // /item/repeater.html; with base B it is B/mall/item/repeater.html.
        PATH_WIFI_DETECT_REPEATER_BUY_LINK = getInstance().getUrl(URL_STORE) + "/item/repeater.html";
    }

    /**
     * 地址类型对应的完整地址，没有服务器地址时为空串
     */
    public String getUrl(int urlType) {
        LocalInfo localInfo = LocalInfo.getInstance();
        // A missing LocalInfo and an empty address both end in an empty string rather than a path
        // with no host.
        String base = localInfo == null ? null : localInfo.getServAddr();
        if (TextUtils.isEmpty(base)) {
            return "";
        }
        switch (urlType) {
            case URL_SERVICE:
                return base + "/h5/service/index.html";
            case URL_HELP:
                return base + "/h5/help/index.html";
            case URL_HELP_DEVICE:
                return base + "/h5/help/device.html";
            case URL_HELP_SERVICE:
                return base + "/h5/help/service.html";
            case URL_SERVICE_PROVISION:
                return base + "/h5/provision/index.html";
            case URL_DEVICE_NOT_ONLINE_INTRO:
                return base + "/h5/help/offline.html";
            case URL_STORAGE_INTRO:
                return base + "/h5/help/storage.html";
            case URL_CLOUD_INTRO:
                return base + "/h5/cloud/intro.html";
            case URL_STORE:
                return base + "/mall";
            // Discovery, mall API, shop, statics and any unknown code all give the bare server
            // address; for example, type 99 returns the base.
            case URL_DISCOVERY:
            case URL_MALL_API:
            case URL_OSHOP:
            case URL_STATICS:
            default:
                return base;
        }
    }
}

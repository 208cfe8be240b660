/*
 * Application-wide switches kept as mutable public statics; LOGGING, MONKEY and
 * PUBLIC_VERSION_NAME start from the build config and the others from fixed defaults, and any
 * change made at run time lasts only for the process.
 */
package com.videogo.constant;

import com.videogo.BuildConfig;

/**
 * 应用级开关；CustomApplication 在各模块启动前设定其值
 */
public class Config {
    /** 海外版本标记，支持语言国际化 */
    public static boolean IS_INTL = false;

    /** 打印log开关 */
    public static boolean LOGGING = BuildConfig.LOG;

    /** 猴子模式开关 */
    public static boolean MONKEY = BuildConfig.MONKEY;

    /** 是否支持意见反馈 */
    public static boolean FEEKBACK = false;

    /** 是否统计 */
    public static boolean STAT_SWITCH = true;

    /** 对外发布的版本名 */
    public static String PUBLIC_VERSION_NAME = BuildConfig.VERSION_NAME;

    /** xlog 日志加密公钥；为空时日志不加密 */
    public static String X_LOG_PUB_KEY = "";

    /** 百度地图 api key；本构建未配置 */
    public static String baiduApiKey = "";

    public static boolean hasBaiduApiKey = false;

    /** 引导页看完后才可进入登录 */
    public static boolean CAN_GO_LOGIN = false;
}

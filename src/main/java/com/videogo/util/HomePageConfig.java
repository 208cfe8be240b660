package com.videogo.util;

/**
 * 首页全局配置
 */

public class HomePageConfig {
    /** 是否支持反馈 */
    public static boolean isSupportFeekBack;
    /** 是否显示用户弹窗 */
    public static boolean isShowUserDialog;
    /** 是否显示智能场景 */
    public static boolean isShowIntelligentScene;
    /** 是否支持指纹登录 */
    public static boolean isSupportFingerprintLogin;
    /** 是否支持摄像机: cameras show as camera cards (nothing sets these flags: this build's values) */
    public static boolean isSupportCamera = true;
    /** 是否支持组: smart devices of one kind gather in one card; cameras are not gathered */
    public static boolean isGather = true;
}

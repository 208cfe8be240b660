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
    /** 是否支持摄像机 */
    public static boolean isSupportCamera;
    /** 是否支持组 */
    public static boolean isGather;
}

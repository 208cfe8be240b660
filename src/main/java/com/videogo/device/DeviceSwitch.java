/*
 * Defines device switch types as int constants, with no methods or state. Callers compare or
 * switch on the raw ints, and nothing here checks that a received value is one of them. The values
 * are sparse and not in declaration order: the low codes run from 1 to 36 with gaps, and the rest
 * sit at 200–202, 301–305, 400, 450, 500–502, 602, 650–651 and 700. No two constants share a
 * value, so every type can be told apart.
 */
package com.videogo.device;

/**
 * switchtype定义
 */
public class DeviceSwitch {

    /**
     * 1 is the lowest code. No constant uses 0, so a zero-initialised int never matches a switch
     * type here.
     */
    public static final int ALARM_TONE = 1;

    /**
     * LOG_UPLOAD is 5 while INTELLIGENT_ANALYSIS below is 4. Declaration order does not follow
     * value, so code must not rely on field order.
     */
    public static final int LOG_UPLOAD = 5;

    /**
     * 行为分析
     */
    public static final int INTELLIGENT_ANALYSIS = 4;

    public static final int DEFENCE_PLAN = 6;

    /**
     * 隐私遮蔽
     */
    public static final int PRIVACY = 7;

    /**
     * 声源定位
     */
    public static final int SOUND_LOCALIZATION = 8;

    /**
     * 巡航
     */
    public static final int CRUISE = 9;

    /**
     * PTZ 自动复位
     */
    public static final int PTZ_AUTO_RESET = 28;


    /**
     * DOOR_REMINDER (30) sits between 28 and 10. Before adding a code, check every value in the
     * class for a clash, because the values are not grouped by number.
     */
    public static final int DOOR_REMINDER = 30;

    public static final int INFRARED_LIGHT = 10;

    /**
     * wifi
     */
    public static final int WIFI = 11;

    /**
     * 品牌营销
     */
    public static final int WIFI_MARKETING = 12;

    /**
     * WIFI_LIGHT shares the 10–14 run with INFRARED_LIGHT, WIFI, WIFI_MARKETING and PLUG.
     */
    public static final int WIFI_LIGHT = 13;

    /**
     * 插座
     */
    public static final int PLUG = 14;

    /**
     * 灯
     */
    public static final int LIGHT = 3;

    /**
     * 码流适应
     */
    public static final int STREAM_ADAPTIVE = 2;

    /**
     * 人体智能检测
     */
    public static final int HUMAN_INTELLIGENT_DETECTION = 200;

    /**
     * 人脸服务
     */
    public static final int FACE_SERVICE = 202;

    /**
     * 接收可视对讲呼叫
     */
    public static final int RECEIVE_DOORBELL_CONTACT = 201;

    /**
     * 全天候视频
     */
    public static final int ALL_DAY_VIDEO = 29;
    /**
     * 消息提示
     */
    public static final int BELL_SOUNDS = 450;
    /**
     * 童锁
     */
    public static final int CHILD_LOCK = 400;

    /**
     * 关闭屏幕灯, 人脸触发
     */
    public static final int SCREEN_LIGHT = 500;

    /**
     * 指示灯
     */
    public static final int INDICATOR_LIGHT = 501;

    /**
     * 声音告警
     */
    public static final int DEVICE_ALARM_SOUND = 502;

    /**
     * 温度告警
     */
    public static final int TEMPERATURE_ALARM = 602;

    /**
     * 布防报警灯
     */
    public static final int ALARM_LIGHT = 301;

    /**
     * 白光灯联动
     */
    public static final int ALARM_LIGHT_RELEVANCE = 305;

    /**
     * 防入侵
     */
    public static final int SECURITY_LIGHT = 303;

    /**
     * 人体过滤
     */
    public static final int HUMAN_FILTER = 302;
    /**
     * 睡眠开关
     */
    public static final int SLEEP = 21;

    /**
     * SOUND and BABY_CARE continue the 21–25 run that starts at SLEEP and ends at MOBILE_TRACKING.
     */
    public static final int SOUND = 22;

    public static final int BABY_CARE = 23;


    /**
     * LOGO
     */
    public static final int LOGO = 24;

    /**
     * 移动探测
     */
    public static final int MOBILE_TRACKING = 25;

    /**
     * 部分图像优化
     */
    public static final int PARTIAL_IMAGE_OPTIMIZE = 700;

    /**
     * 人形跟踪
     */
    public static final int HUMAN_TRACKING = 650;

    /**
     * 巡航跟踪
     */
    public static final int CRUISE_TRACKING = 651;

    /**
     * 自动休眠
     */
    public static final int AUTO_SLEEP = 32;

    /**
     * 水印叠加
     */
    public static final int OSD_WATERMARK = 33;


    /**
     *智能播报类型
     */
    public static final int SMART_DISTRIBUTION = 36;

}

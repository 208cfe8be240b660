/*
 * Defines twenty int constants, valued 0 through 19, that identify first-level help questions; the
 * values run consecutively with no gaps or repeats, so each question has its own number.
 */
package com.videogo.constant;

/**
 * Holds only static constants and keeps no state, so callers read the values directly without
 * creating an instance.
 */
public class HelpConsts {
    /*
     * 一级问题,对应SharedPreferenceMacro.xml中的question
     */
    public final static int WHAT_IS_YS7 = 0;// 什么是萤石云视频服务？
    public final static int HOW_SOLVE_VIDEO_PRIVACY = 1;// 摄像头隐私政策开启，无法观看视频怎么办？
    public final static int HOW_SOLVE_RECEIVE_SMS_CODE = 2;// 收不到验证码怎么办？
    public final static int HOW_ADD_MY_DEVICE = 3; // 如何将自己的设备添加到萤石平台？
    public final static int WHAT_IS_DEVICE_STATE_LIGHT_COLOR = 4;// 设备状态灯不亮、常亮、闪烁、闪烁快慢怎么回事？
    public final static int WHY_THE_DEVICE_ADDED = 5; // 为什么我的设备免费用户就可以添加？
    public final static int HOW_SOLVE_DEVICE_UNREGISTERED = 6;// 当提示设备未注册时，如何解决？
    public final static int HOW_SOLVE_DEVICE_WIFI_SETTING = 7;// 当提示请设置设备WIFI时，如何解决？
    public final static int HOW_SOLVE_DEVICE_NOT_ONLINE = 8; // 当提示已添加但不在线时，如何解决？
    public final static int HOW_SOLVE_NETWORK_TIMEOUT = 9; // 当提示网络超时 时，如何解决？
    /**
     * The number inside this name is part of the identifier as written; the constant's value is
     * still just its place, 10, in the sequence.
     */
    public final static int HOW_SOLVE_REALPLAY_340451 = 10; // 当提示码流加密需要输入正确的设备验证码时，如何解决？
    public final static int WHY_THE_DEVICE_ALWAYS_ALARM = 11; // 为什么设备总是一直在报警？
    public final static int WHY_NOT_RECEIVE_ALARM = 12; // 为什么没收到消息报警，也收不到推送消息？
    public final static int WHY_THE_ALARM_NO_WARNIBD_TONE = 13; // 为什么我的设备报警的时候没听到“您的家中有坏人闯入”语音提示？
    public final static int HOW_SOLVE_STORAGE_ERROR = 14; // 报警录像偶尔或经常看不到视频列表怎么办？
    public final static int HOW_SET_WHOLEDAY_RECORD = 15; // 如何设置设备全天候录像?
    public final static int HOW_HIK_DEVICE_USE_YS7 = 16; // 海康威视设备也可以使用本APP吗？
    public final static int HOW_UPGRADE_HIK_DEVICE = 17; // 海康威视设备如何升级？
    public final static int HOW_SOLVE_REALPLAY_OVER_LINK = 18; // 设备连接路由器后，打开图像速度很慢怎么办？
    /**
     * This is the highest value, 19; a new question would take 20 to keep the numbering unbroken.
     */
    public final static int HOW_SOLVE_REALPLAY_WIFI_LOW = 19; // 当提示WiFi信号差时，如何预览？
}

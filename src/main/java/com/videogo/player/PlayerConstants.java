/*
 * Integer codes shared by the player code: playback process states, real-play modes, PTZ command
 * and action codes, reasons for starting a pre-play, and connection timeouts.
 */
package com.videogo.player;

public class PlayerConstants {

    //播放进程状态
    public static final int STATUS_INIT = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_PLAY = 3;
    public static final int STATUS_PAUSE = 4;
    public static final int STATUS_DECRYPT = 5;
    public static final int STATUS_PREVIEW = 6;

    public static final int REAL_PLAY_NORMAL = 0;//直播
    public static final int REAL_PLAY_SQUARE = 1;//广场
    public static final int REAL_PLAY_LAN = 2;
    public static final int REAL_PLAY_HC = 3;

    /**
     * 云台操作指令
     */
    public static final int PTZ_UP = 0;
    public static final int PTZ_DOWN = 1;
    public static final int PTZ_LEFT = 2;
    public static final int PTZ_RIGHT = 3;
    public static final int PTZ_FLIP = 4;//镜头翻转
    public static final int PTZ_ZOOM_IN = 5;//放大
    public static final int PTZ_ZOOM_OUT = 6;//缩小
    /**
     * A speed value, not a command. It shares the number 5 with PTZ_ZOOM_IN, so the two must never
     * travel in the same parameter.
     */
    public static final int PTZ_SPEED_DEFAULT = 5;

    /**
     * Preset commands 7 to 9 continue the command numbering. PlayerDeviceController.ptzControlLan
     * routes exactly these three to the preset call with a preset index instead of the speed call.
     */
    public static final int PRESET_SET = 7;
    public static final int PRESET_CLEAN = 8;
    public static final int PRESET_GOTO = 9;

    /**
     * Numbered after the command codes 0 to 9, so no action value equals a command value.
     */
    public static final int ACTION_START = 10;
    public static final int ACTION_STOP = 11;
    public static final int ACTION_CENTER = 12;

    /**
     * Reasons for a pre-play, numbered from 1 rather than 0.
     */
    public static final int PRE_REAL_PLAY_BEFORE_LOGIN = 1;
    public static final int PRE_REAL_PLAY_AFTER_LOGIN = 2;
    public static final int PRE_REAL_PLAY_DEVICE_ADD = 3;
    public static final int PRE_REAL_PLAY_DEVICE_CHANGE = 4;
    public static final int PRE_REAL_PLAY_NAT_CHANGE = 5;//nat服务器地址变化
    public static final int PRE_REAL_PLAY_FOREGROUND = 6;//从后台到前台
    public static final int PRE_REAL_PLAY_NET_SWITCH = 7;//网络类型切换
    public static final int PRE_REAL_PLAY_ERROR_RECONNECT = 8;//播放失败后重连

    public static final int REAL_CONNECT_TIMEOUT = 15;//internet connect timeout 超时时间15s
    public static final int LAN_REAL_CONNECT_TIMEOUT = 5;//直连超时时间5s
}

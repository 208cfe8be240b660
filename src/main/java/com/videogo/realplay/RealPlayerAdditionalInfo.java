/*
 * Holds one additional-info record from the player. The constructor sets only the type; the
 * pan-tilt range, angle, version and trace fields are assigned directly by the code that fills the
 * record.
 */
package com.videogo.realplay;

/**
 * 播放附加信息定义
 *
 */
public class RealPlayerAdditionalInfo {
    /**
     * 附加信息类型
     */
    public int additionalInfoType;
    /**
     * Type codes to compare against additionalInfoType; the version constant is kept beside the
     * first code.
     */
    public static final int OBLATIX_PRIVATE_PTZINFO = 0x1001;
    public static final int OBLATIX_PRIVATE_PTZINFO_VERSION = 0x01;
    /**
     * 云台信息扩展
     */
    public static final int OBLATIX_PRIVATE_PTZINFO_EXT = 0x1003;
    /**
     * NTP对时消息
     */
    public static final int OBLATIX_PRIVATE_UPDATENTP = 0x1002;
    /**
     * 轨迹录像信息
     */
    public static final int OBLATIX_PRIVATE_TRACE = 0x1041;
    /**
     * 云台类型
     */
    public int ptzType;
    /**
     * 水平方向可移动的起始值
     */
    public int horStartAng;
    /**
     * 水平方向可移动的终止值
     */
    public int horEndAng;
    /**
     * 垂直方向可移动的起始值
     */
    public int verStartAng;
    /**
     * 垂直方向可移动的终止值
     */
    public int verEndAng;
    /**
     * 云台配置信息版本号
     */
    public int ptzCfgVersion;
    /**
     * 当前水平角度
     */
    public int horCurAng;
    /**
     * 当前垂直角度
     */
    public int verCurAng;
    /**
     * 云台方向
     */
    public int orientation;
    public int t1;
    public int t2;
    /**
     * log日志版本号
     */
    public int ptzLogVersion;
    /**
     * 云台轨迹录像
     */
    public int isTraceEnable;
    public String uuid;

    /**
     * Sets only the type. Every other int field starts at 0 and uuid starts as null.
     */
    public RealPlayerAdditionalInfo(int additionalInfoType) {
        this.additionalInfoType = additionalInfoType;
    }
}

package com.videogo.util;

import com.videogo.model.v3.device.DeviceConfigInfo;

/**
 * 添加设备流程中各页面共用的状态(扫码结果、设备序列号、云存储开通情况等)
 */
public class AddStaticPrama {

    /** 当前添加的设备序列号 */
    public static String deviceSN;
    /** 设备型号 */
    public static String mDeviceType;
    /** 设备验证码 */
    public static String mVerifyCode;
    /** 二维码第5行的扩展信息 */
    public static String mExtraQrcodeLine5;
    /** 扫码得到的经销商id */
    public static String dealerId;
    /** 设备注册地址(LBS域名) */
    public static String deviceLbs;
    /** 设备配置信息 */
    public static DeviceConfigInfo devceConfigInfo;
    /** 是否可以免费开通云存储 */
    public static boolean isFreeToOpenCloudService;
    /** 添加过程中是否开通了云存储 */
    public static boolean idCloudServerOpened;
    /** 是否从批量添加进入扫码 */
    public static boolean isScanFromBatchAddDevice;
    /** 是否显示保存二维码 */
    public static boolean showSaveQrcode;

    /**
     * 开始新的添加流程前清除上一次添加留下的状态
     */
    public static void reset() {
        deviceSN = null;
        mDeviceType = null;
        mVerifyCode = null;
        mExtraQrcodeLine5 = null;
        dealerId = null;
        deviceLbs = null;
        isFreeToOpenCloudService = false;
        idCloudServerOpened = false;
        isScanFromBatchAddDevice = false;
        showSaveQrcode = false;
    }
}

/*
 * Holds the add-device flow's values in public static fields, so every page of the flow reads and
 * writes one shared copy with no locking. reset puts the strings back to null and the flags to
 * false.
 */
package com.videogo.util;

import com.videogo.model.v3.device.DeviceConfigInfo;

/**
 * 一次添加设备流程中各页面共用的状态；开始新的添加流程时 reset（设备配置信息由调用方另行清空）
 */
public class AddStaticPrama {
    /** 扫码得到的设备序列号 */
    public static String deviceSN;
    /** 设备验证码 */
    public static String mVerifyCode;
    /** 设备型号 */
    public static String mDeviceType;
    /** 二维码第 5 行的附加信息（配网方式标记） */
    public static String mExtraQrcodeLine5;
    /** 设备注册的 LBS 域名 */
    public static String deviceLbs;
    /** 经销商 id */
    public static String dealerId;
    /** 设备配置信息 */
    public static DeviceConfigInfo devceConfigInfo;
    /** 云存储服务是否已开通 */
    public static boolean idCloudServerOpened;
    /** 是否可免费开通云存储 */
    public static boolean isFreeToOpenCloudService;
    /** 是否从批量添加进入 */
    public static boolean isScanFromBatchAddDevice;
    /** 是否提示保存二维码 */
    public static boolean showSaveQrcode;

    /**
     * Only the ten fields below are cleared; whatever devceConfigInfo holds survives a reset.
     */
    public static void reset() {
        deviceSN = null;
        mVerifyCode = null;
        mDeviceType = null;
        mExtraQrcodeLine5 = null;
        deviceLbs = null;
        dealerId = null;
        idCloudServerOpened = false;
        isFreeToOpenCloudService = false;
        isScanFromBatchAddDevice = false;
        showSaveQrcode = false;
    }
}

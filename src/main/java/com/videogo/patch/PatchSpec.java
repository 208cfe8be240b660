/*
 * Holds one patch's settings: file, version and checksum data, install flags, and targeting
 * strings. PatchCheck.checkUserSpec compares the targeting strings with the device, and an empty
 * or null one matches every device.
 */
package com.videogo.patch;

/**
 * Patch config Spec
 */
public class PatchSpec {
    public int updateType = UPDATE_TYPE_SILENCE_FORCE;
    public String patchName;
    public String patchPath;
    public String patchVersion;
    public String patchUrl;
    public String newApkMd5;
    public String oldApkMd5;
    public String appVersion;
    public String patchMd5;
    public String patchTime;
    public int patchType;
    public String patchContent;
    public long patchSize;

    public int mode;//安装模式0静默1手动
    public int restart;//安装后重启 0否，1是
    public int clean;//清除旧补丁 0否，1是
    public int wifi;//0不用，1用
    /**
     * This holds comma-separated patterns checked character by character against the user's phone
     * number, with each '*' skipped. For example, "1*3" matches "153", and "138****" matches any
     * number that starts with 138.
     */
    public String phone;//手机号 * 代表该位置不管 , 为分割
    public String model;//机型
    public String os;//操作系统
    public String hc;//硬件code
    public String addr;//地址

    public static final int UPDATE_TYPE_SILENCE_FORCE     = 0;
    public static final int UPDATE_TYPE_MANUAL_RECOMMEND = 1;
    public static final int UPDATE_TYPE_MANUAL_FORCE    = 2;
}

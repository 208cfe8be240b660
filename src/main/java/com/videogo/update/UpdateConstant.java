/*
 * Holds the shared constants of the update flow: preference keys, version-check result codes,
 * download states, an activity request code and timing values. Several groups reuse the same small
 * integers, so a value only has meaning within the group it belongs to.
 */
package com.videogo.update;

import com.videogo.constant.Config;

public class UpdateConstant {
    /**
     * The APK name depends on Config.IS_INTL; FileDownloadManager saves the download under this
     * name in the public Downloads folder.
     */
    public static final String FILE_NAME = Config.IS_INTL ? "Oblatix.apk" : "OblatixSmart.apk";

    public static final String UPDATE_IS_FORCE_KEY = "update_force";
    public static final String CLIENT_INFO_KEY = "client_version_info";
    public static final String UPDATE_IS_EXIST_KEY = "update_is_exist";

    public static final int NETWORK_EXCEPTION = 100;

    public static final int NO_UPDATE = 0;

    public static final int FORCE_UPDATE = 1;
    public static final int ADVISE_UPDATE = 2;

    public static final int VERSION_NULL = 1000;

    public static final int STATUS_UNSTART = 3;
    public static final int STATUS_DOWNLOADING = 4;
    public static final int STATUS_COMPLETE = 5;

    /**
     * 1 << 12 equals 4096.
     */
    public static final int REQUEST_INSTALL_UNKNOWN = 1 << 12;

    public static final int UPDATE_FAIL = -1;

    public static final int UPDATE_PROGRESS_INTERVAL = 10;

    /**
     * Activity中不需要检查版本
     */
    public static final int NOT_NEED_CHECK_VERSION = 10000;

    /**
     * MainTab 检查版本时间间隔,12小时
     */
    public final static long MAINTAB_CHECK_VERSION_INTERVAL =
            12 * 60 * 60 * 1000;

    /**
     * 首页静默升级，等待
     */
    public static final int SILENCE_WAITING_UPDATE = 1;
    /**
     * 首页不静默升级，等待
     */
    public static final int NOSILENCE_WAITING_UPDATE = 0;
    /**
     * 首页不静默升级，不等待
     */
    public static final int NOSILENCE_NOWAITING_UPDATE = 2;
    /**
     * 首页静默升级，不等待
     */
    public static final int SILENCE_NOWAITING_UPDATE = 3;
    /**
     * Adds a fourth download state next to the 3 to 5 states above.
     */
    public static final int STATUS_DOWNLOADING_EXCEPTION = 6;
}

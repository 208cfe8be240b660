/*
 * Shared constant codes for device fields: disk and network states, detection and defence modes,
 * on/off and support flags, connection status, upgrade and cloud-service states, battery levels
 * and talk modes. The class only declares values, and callers compare device data against them, so
 * changing a value changes what every such comparison matches. Disk states, network types,
 * detection types and home modes are Strings and must be compared with equals; the rest are ints.
 */
package com.dorrelix.device.constants;

public class DeviceConsts {

    public final static String DISK_STATE_ERROR = "1";

    public final static String DISK_STATE_FORMATTING = "3";

    public final static String DISK_STATE_NORMAL = "0";

    public final static String DISK_STATE_UNFORMATTED = "2";

    /**
     * DISK_STATE_NO_SDCARD and DISK_STATE_NO_DISK share the value "9", so a check against either
     * one matches both and cannot tell them apart.
     */
    public final static String DISK_STATE_NO_SDCARD = "9";

    public final static String DISK_STATE_NO_DISK = "9";

    public final static String DISK_STATE_UNKNOWN = "-1";


    public static final String NET_TYPE_WIFI = "wireless";
    public static final String NET_TYPE_WIRE = "wire";

    public static final String AI_DETECT = "1";
    public static final String HUMAN_DETECT = "4";
    public static final String NORMAL_DETECT = "3";

    public static final int OFF = 0;
    public static final int ON = 1;
    
    public static final int DEFENCE_CLOSE = 0;
    public static final int DEFENCE_OPEN = 1;
    public static final int DEFENCE_FORCE = 3;
    public static final int DEFENCE_AT_HOME = 8;
    public static final int DEFENCE_OUT_DOOR = 16;
    /**
     * DEFENCE_ALL is 96, which is DEFENCE_BABY_CRY plus DEFENCE_MOTION_DETECT (32 + 64, or 32 | 64
     * as bits); none of the other defence values is contained in it.
     */
    public static final int DEFENCE_ALL = 96;
    public static final int DEFENCE_BABY_CRY = 32;
    public static final int DEFENCE_MOTION_DETECT = 64;

    public static final int YES = 1;
    public static final int NO = 0;

    public static final int SUPPORT = 1;
    public static final int NOT_SUPPORT = 0;

    /**
     * 家居连接状态
     */
    public static final int DEVICE_STATUS_INIT = 0;
    public static final int DEVICE_STATUS_ONLINE = 1;
    public static final int DEVICE_STATUS_OFFLINE = 2;
    public static final int DEVICE_STATUS_BLACKLIST = 4;
    public static final int DEVICE_STATUS_STANDBY = 5;

    public static final int HUMAN_SERVICE_ON = 1;
    public static final int HUMAN_SERVICE_NOSUPPORT = -1;
    public static final String MODE_AT_HOME = "AT_HOME";
    public static final String MODE_OUT_DOOR = "OUT_DOOR";
    public static final String MODE_AT_SLEEP = "AT_SLEEP";

    public static final int UPGRADE_MODE_UPGRADE = 3;
    public static final int UPGRADE_MODE_DOWN = 2;
    public static final int UPGRADE_MODE_DOWN_UPGRADE = 0;
    
    /**
     * Upgrade status codes are declared out of numeric order and are not contiguous: 0 to 3, then
     * 14 to 17, with -1 for unknown.
     */
    public final static int UPGRADE_STATUS_REBOOTING = 1;

    public final static int UPGRADE_STATUS_FAILED = 3;

    public static final int UPGRADE_STATUS_UPGRADING = 0;
    public static final int UPGRADE_STATUS_SUCCEED = 2;
    public static final int UPGRADE_STATUS_UNKNOWN = -1;
    public static final int UPGRADE_STATUS_DOWNLOADING = 15;

    public static final int UPGRADE_STATUS_DOWNLOADED = 16;
    public static final int UPGRADE_STATUS_ERROR = 17;

    public static final int UPGRADE_STATUS_WAITING = 14;
    /**
     * Cloud states run from -2 to 3, and the two negative codes, off and not supported, sit below
     * the disabled value 0.
     */
    public static final int CLOUD_STATE_OFF = -1;
    public static final int CLOUD_STATE_DISABLED = 0;
    public static final int CLOUD_STATE_ENABLED = 1;
    public static final int CLOUD_STATE_EXPIRED = 2;
    public static final int CLOUD_STATE_NOT_SUPPORT = -2;
    public static final int CLOUD_STATE_EXPIRING = 3;

    public static final int CLOUD_VALID_DAYS = 7;

    public static final int SUPPORT_RELATED_N1 = 1;

    public static final int SUPPORT_RELATED_A1 = 2;

    public static final int SUPPORT_RELATED_R1 = 3;
    public static final int SUPPORT_RELATED_D1 = 4;
    
    public static final int DEFAULT_BATTERY_PERCENT = 100;
    public static final int DEFAULT_BATTERY_COUNT = 0;

    public static final int BATTERY_STATUS_ENOUGH = 1;

    public static final int BATTERY_STATUS_LOW = 3;
    public static final int BATTERY_STATUS_NORMAL = 2;

    public static final int TALK_FULL_DUPLEX = 1;
    public static final int TALK_HALF_DUPLEX = 3;
}

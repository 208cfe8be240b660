/*
 * Defines shared String key constants plus one int value; every field is static and there are no
 * methods, so nothing here runs beyond the one-time initialization of the class. Most keys are
 * PACKAGE_NAME followed by a suffix that starts with a dot. Some suffixes have no dot, a few keys
 * are a dotted literal with no prefix, and some are bare literals, so the initializer, not the
 * field name, decides the actual string. Nearly all fields are final with constant-expression
 * initializers, which the compiler copies into every class that reads them;
 * EXTRA_DEVICE_CLOCK_PERIOD and EXTRA_PTZ_DEFAULT_TAB are not final and are read at run time
 * instead.
 */
package com.videogo.constant;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static fields, so callers name each member through the class, as in
 * IntentConsts.EXTRA_CAMERA_ID. No constructor is declared, so the compiler supplies a public
 * no-argument one, but an instance carries no state of its own.
 */
public class IntentConsts {
    /**
     * The shared prefix for most keys below. It ends without a separator, so each suffix brings
     * its own: ".EXTRA_CAMERA_ID" yields PACKAGE_NAME, then a dot, then EXTRA_CAMERA_ID, while a
     * suffix without a dot is joined straight on. Because this is a compile-time constant, every
     * key built from it is one too. Editing it changes most keys at once, and classes compiled
     * against the old value keep the old strings until they are recompiled.
     */
    public static final String PACKAGE_NAME = "com.oblatix.smart";
    /**
     * The suffix has no leading dot, so this key is PACKAGE_NAME immediately followed by
     * EXTRA_ONE_KEY_REGISTER, with nothing between. Code that reads or writes this value must use
     * the constant itself; a key assembled by hand in the dotted form used by most of this class
     * would be a different string and would never match.
     */
    public static final String EXTRA_ONE_KEY_REGISTER =
        PACKAGE_NAME + "EXTRA_ONE_KEY_REGISTER";
    /**
     * The common shape is PACKAGE_NAME, a dot, then the field's own name. Keys compare as whole,
     * case-sensitive strings, so a value stored under this key is found only by this exact text.
     */
    public static final String EXTRA_CAMERA_ID =
            PACKAGE_NAME + ".EXTRA_CAMERA_ID";
    /**
     * Another undotted key like EXTRA_ONE_KEY_REGISTER: its value is PACKAGE_NAME joined directly
     * to EXTRA_HOME_PAGE_SEARCH_LENGTH.
     */
    public static final String EXTRA_HOME_PAGE_SEARCH_LENGTH =
            PACKAGE_NAME + "EXTRA_HOME_PAGE_SEARCH_LENGTH";
    public static final String EXTRA_ENABLE_LOCAL_FLAG =
            PACKAGE_NAME + ".EXTRA_ENABLE_LOCAL_FLAG";
    public static final String EXTRA_ENABLE_CLOUD_FLAG =
            PACKAGE_NAME + ".EXTRA_ENABLE_CLOUD_FLAG";
    public static final String EXTRA_CLOUD_INFO =
            PACKAGE_NAME + ".EXTRA_CLOUD_INFO";
    /**
     * The field name lacks the EXTRA_ part that most names carry, but the value still follows the
     * usual dotted shape. Since the name does not predict the string, check the initializer before
     * relying on a pattern.
     */
    public static final String ADD_FROM_QRCODE =
            PACKAGE_NAME + ".ADD_FROM_QRCODE";
    public static final String EDIT_TEXT_INPUT_LENGTH =
            PACKAGE_NAME + ".EDIT_TEXT_INPUT_LENGTH";
    public static final String EDIT_TEXT_INPUT_TYPE =
            PACKAGE_NAME + ".EDIT_TEXT_INPUT_TYPE";
    public static final String VERIFY_BOX_INPUT_LENGTH =
            PACKAGE_NAME + ".VERIFY_BOX_INPUT_LENGTH";
    /**
     * Undotted as well, this key is PACKAGE_NAME joined directly to EXTRA_CONFIG_TYPE, although
     * its neighbours on either side use the dotted form.
     */
    public static final String EXTRA_CONFIG_TYPE =
            PACKAGE_NAME + "EXTRA_CONFIG_TYPE";
    public static final String EXTRA_WINDOW_MODE =
            PACKAGE_NAME + ".EXTRA_WINDOW_MODE";
    public static final String EXTRA_PLACE_MODE =
            PACKAGE_NAME + ".EXTRA_PLACE_MODE";
    /**
     * No PACKAGE_NAME here: the whole key is the literal ".EXTRA_URL", dot included. It stays the
     * same if PACKAGE_NAME is edited, unlike the keys around it, and it is not equal to
     * PACKAGE_NAME plus ".EXTRA_URL".
     */
    public static final String EXTRA_URL =
            ".EXTRA_URL";
    public static final String EXTRA_TYPE =
            PACKAGE_NAME + ".EXTRA_TYPE";
    public static final String EXTRA_HOME_VIDEO_URL =
            PACKAGE_NAME + ".EXTRA_HOME_VIDEO_URL";
    public static final String EXTRA_HOME_VIDEO_IMAGE_URL =
            PACKAGE_NAME + ".EXTRA_HOME_VIDEO_IMAGE_URL";
    public static final String EXTRA_TITLE =
            PACKAGE_NAME + ".EXTRA_TITLE";
    public static final String EXTRA_SQUARE_CHANNEL =
            PACKAGE_NAME + ".EXTRA_SQUARE_CHANNEL";
    public static final String EXTRA_SQUARE_ID =
            PACKAGE_NAME + ".EXTRA_SQUARE_ID";
    public static final String EXTRA_SHARE_SQUARE_ID =
            PACKAGE_NAME + ".EXTRA_SHARE_SQUARE_ID";
    public static final String EXTRA_SHARE_SQUARE_INFO =
            PACKAGE_NAME + ".EXTRA_SHARE_SQUARE_INFO";
    public static final String EXTRA_SQUARE_VIDEO_INFO =
            PACKAGE_NAME + ".EXTRA_SQUARE_VIDEO_INFO";
    public static final String IS_BACK_MAINTAB =
            PACKAGE_NAME + ".IS_BACK_MAINTAB";
    public static final String GROUP_DEFENCE_MODE =
            PACKAGE_NAME + ".GROUP_DEFENCE_MODE";
    public static final String EXTRA_LAN_FLAG =
            PACKAGE_NAME + ".EXTRA_LAN_FLAG";
    /**
     * A bare camel-case literal with neither prefix nor dot. Comparison is case-sensitive, so
     * "dynamicinfo" or "DYNAMICINFO" would name a different key.
     */
    public static final String DYNAMICINFO = "dynamicInfo";
    /**
     * Back to the dotted, prefixed form after the bare literal above.
     */
    public static final String IS_PRIVATE_CLOUD =
            PACKAGE_NAME + ".IS_PRIVATE_CLOUD";
    /**
     * 最后一次刷新的时间
     */
    public static final String EXTRA_LAST_LOAD_TIME =
            PACKAGE_NAME + ".EXTRA_LAST_LOAD_TIME";
    /**
     * 设备
     */
    public static final String EXTRA_DEVICE_INFO =
            PACKAGE_NAME + ".EXTRA_DEVICE_INFO";
    public static final String EXTRA_DEVICE_TYPE =
            PACKAGE_NAME + ".EXTRA_DEVICE_TYPE";
    public static final String EXTRA_DEVICE_LIST =
            PACKAGE_NAME + ".EXTRA_DEVICE_LIST";
    public static final String EXTRA_ALARM_TAG_LIST =
            PACKAGE_NAME + ".EXTRA_ALARM_TAG_LIST";
    public static final String EXTRA_ALARM_LIST =
            PACKAGE_NAME + ".EXTRA_ALARM_LIST";
    public static final String EXTRA_CLOUD_FROM =
            PACKAGE_NAME + ".EXTRA_CLOUD_FROM";
    public static final String EXTRA_CAMERA_LIST =
            PACKAGE_NAME + ".EXTRA_CAMERA_LIST";
    public static final String EXTRA_ALARM_INFO =
            PACKAGE_NAME + ".EXTRA_ALARM_INFO";
    public static final String EXTRA_ALARM_NAME =
            PACKAGE_NAME + ".EXTRA_ALARM_NAME";
    public static final String EXTRA_ALARM_TIME =
            PACKAGE_NAME + ".EXTRA_ALARM_TIME";
    public static final String EXTRA_ALARM_START_TIME =
            PACKAGE_NAME + ".EXTRA_ALARM_START_TIME";
    public static final String EXTRA_ALARM_END_TIME =
            PACKAGE_NAME + ".EXTRA_ALARM_END_TIME";
    public static final String EXTRA_ALARM_DATE =
            PACKAGE_NAME + ".EXTRA_ALARM_DATE";
    public static final String EXTRA_ALARM_PRE_TIME =
            PACKAGE_NAME + ".EXTRA_ALARM_PRE_TIME";
    public static final String EXTRA_ALARM_DELAY_TIME =
            PACKAGE_NAME + ".EXTRA_ALARM_DELAY_TIME";
    /**
     * Declared on one line, but built the same dotted way as the multi-line fields above; layout
     * never changes a value.
     */
    public static final String EXTRA_DEVICE_MAC = PACKAGE_NAME + ".EXTRA_DEVICE_MAC";
    public static final String EXTRA_DEVICE_LINE5 = PACKAGE_NAME + ".EXTRA_DEVICE_LINE5";
    public static final String IS_DEVICE_WATCH = PACKAGE_NAME + ".IS_DEVICE_WATCH";
    public static final String EXTRA_SHARE_PERMISSION =
            PACKAGE_NAME + ".EXTRA_SHARE_PERMISSION";
    public static final String EXTRA_CAMERA_INFO =
            PACKAGE_NAME + ".EXTRA_CAMERA_INFO";
    public static final String EXTRA_ACCOUNT =
            PACKAGE_NAME + ".EXTRA_ACCOUNT";
    public static final String EXTRA_EMAIL_ADDRESS =
            PACKAGE_NAME + ".EXTRA_EMAIL_ADDRESS";
    public static final String EXTRA_FULL_SERIAL =
            PACKAGE_NAME + ".EXTRA_FULL_SERIAL";
    /**
     * 消息
     */
    public static final String EXTRA_MESSAGE =
            PACKAGE_NAME + ".EXTRA_MESSAGE";
    public static final String EXTRA_MESSAGE_LIST =
            PACKAGE_NAME + ".EXTRA_MESSAGE_LIST";
    public static final String EXTRA_IS_PHONE_ACCOUNT =
            PACKAGE_NAME + ".EXTRA_IS_PHONE_ACCOUNT";
    public static final String EXTRA_CHANNEL_NO =
            PACKAGE_NAME + ".EXTRA_CHANNEL_NO";
    public static final String EXTRA_CORRECT_MODE =
            PACKAGE_NAME + ".EXTRA_CORRECT_MODE";
    public static final String EXTRA_LATITUDE =
            PACKAGE_NAME + ".EXTRA_LATITUDE";
    public static final String EXTRA_LONGITUDE =
            PACKAGE_NAME + ".EXTRA_LONGITUDE";
    /**
     * The value's suffix is ".EXTRA_MSSAGE_ID", which is not spelled like the field name. Key text
     * written out from the field name would not equal this one, so only the constant reaches the
     * stored value.
     */
    public static final String EXTRA_MESSAGE_ID =
            PACKAGE_NAME + ".EXTRA_MSSAGE_ID";
    public static final String EXTRA_NAME =
            PACKAGE_NAME + ".EXTRA_NAME";
    public static final String EXTRA_MOBILE =
            PACKAGE_NAME + ".EXTRA_MOBILE";
    public static final String EXTRA_VERIFY_CODE =
            PACKAGE_NAME + ".EXTRA_VERIFY_CODE";
    public static final String EXTRA_VERIFY_CODE_DESC =
            PACKAGE_NAME + ".EXTRA_VERIFY_CODE_DESC";
    /**
     * The value carries "_BITMAPBYTE" after EXTRA_SHAKE_SCREEN, so it is longer than the field
     * name suggests, and a string built from the name alone would not match.
     */
    public static final String EXTRA_SHAKE_SCREEN =
        PACKAGE_NAME + ".EXTRA_SHAKE_SCREEN_BITMAPBYTE";
    /**
     * Undotted: this key is PACKAGE_NAME joined directly to EXTRA_AI_GATHER_NAME, and the doubled
     * space before the plus sign has no effect on the value. Compare EXT_GATHER_ID just below,
     * which takes the dotted form.
     */
    public static final String EXTRA_AI_GATHER_NAME =
            PACKAGE_NAME +  "EXTRA_AI_GATHER_NAME";
    public static final String EXT_GATHER_ID =
            PACKAGE_NAME + ".EXT_GATHER_ID";
    /**
     * TERMINAL_ACTION and USER_TERMINAL_ACTION are bare literals equal to their field names, with
     * no prefix, so they are unaffected by PACKAGE_NAME. The second value ends with the whole
     * first value, so only a full equality check tells them apart; a suffix test for
     * "TERMINAL_ACTION" accepts both.
     */
    public static final String TERMINAL_ACTION =
            "TERMINAL_ACTION";
    public static final String USER_TERMINAL_ACTION =
            "USER_TERMINAL_ACTION";
    /**
     * The only int field and the only member that is not a String. As a compile-time constant its
     * value 0 is copied into classes that read it, so an edit takes effect there only after they
     * are recompiled.
     */
    public static final int TERMINAL_BIND_ACTION = 0;
    public static final String EXTRA_SERIAL_CHANNELNOS =
            PACKAGE_NAME + ".EXTRA_SERIAL_CHANNELNOS";
    public static final String EXTRA_AREA_INFO =
            PACKAGE_NAME + ".EXTRA_AREA_INFO";
    public static final String EXTRA_BUTTON_TEXT =
            PACKAGE_NAME + ".EXTRA_BUTTON_TEXT";
    public static final String EXTRA_DEVICE_NAME =
            PACKAGE_NAME + ".EXTRA_DEVICE_NAME";
    public static final String EXTRA_USER_NAME =
            PACKAGE_NAME + ".EXTRA_USER_NAME";
    public static final String EXTRA_TOP_VALUE =
            PACKAGE_NAME + ".EXTRA_TOP_VALUE";
    public static final String EXTRA_LEFT_VALUE =
            PACKAGE_NAME + ".EXTRA_LEFT_VALUE";
    public static final String EXTRA_DEVICE_SAFEMODE_PLAN =
            PACKAGE_NAME + ".EXTRA_DEVICE_SAFEMODE_PLAN";
    public static final String EXTRA_DEVICE_CLOCKINFO =
            PACKAGE_NAME + ".EXTRA_DEVICE_CLOCKINFO";
    public static final String EXTRA_DEVICE_CLOCKINFOS =
            PACKAGE_NAME + ".EXTRA_DEVICE_CLOCKINFOS";
    /**
     * 设备定时功能的时间段列表
     */
    public static String EXTRA_DEVICE_CLOCK_PERIOD = PACKAGE_NAME + ".EXTRA_DEVICE_CLOCK_PERIOD";
    public static final String EXTRA_MALL_NATIVE_CONFIGINFO =
            PACKAGE_NAME + ".EXTRA_MALL_NATIVE_CONFIGINFO";
    public static final String EXTRA_DEVICECONFIGPRAMA =
            PACKAGE_NAME + ".EXTRA_DEVICECONFIGPRAMA";
    public static final String EXTRA_DEVICECONFIGRATION =
            PACKAGE_NAME + ".EXTRA_DEVICECONFIGRATION";
    public static final String EXTRA_SHARE_TEXT = PACKAGE_NAME + ".EXTRA_SHARE_TEXT";
    public static final String EXTRA_PIC_DATA = PACKAGE_NAME + ".EXTRA_PIC_DATA";
    public static final String EXTRA_SHARE_ID = PACKAGE_NAME + ".EXTRA_SHARE_ID";
    public static final String EXTRA_WEBVIEW_TYPE = PACKAGE_NAME + ".EXTRA_WEBVIEW_TYPE";
    public static final String EXTRA_DEVICE_VERSION = PACKAGE_NAME + ".EXTRA_DEVICE_VERSION";
    public static final String EXTRA_DEVICE_UPGRADE = PACKAGE_NAME + ".EXTRA_DEVICE_UPGRADE";
    public static final String EXTRA_DEVICE_ID = PACKAGE_NAME + ".EXTRA_DEVICE_ID";
    public static final String EXTRA_DEVICE_UPGRADE_CONGIG = PACKAGE_NAME + ".EXTRA_DEVICE_UPGRADE_CONGIG";
    public static final String EXTRA_CLOUD_STATUS =
            PACKAGE_NAME + ".EXTRA_CLOUD_STATUS";
    /**
     * Like EXTRA_URL, this is a dotted literal with no PACKAGE_NAME, so the key is exactly
     * ".EXTRA_POST_DATA".
     */
    public static final String EXTRA_POST_DATA =
            ".EXTRA_POST_DATA";
    public static final String EXTRA_CLOUDFILE_INFO = PACKAGE_NAME + ".EXTRA_CLOUDFILE_INFO";
    /**
     * Not final, unlike almost every other field, so it is not a constant variable. The compiler
     * does not copy it into readers, and each read fetches the field's current value at run time.
     * Any code may assign it, after which all later reads use the new key. It also cannot serve as
     * a switch case label. EXTRA_DEVICE_CLOCK_PERIOD above is declared the same way.
     */
    public static String EXTRA_PTZ_DEFAULT_TAB = PACKAGE_NAME + ".EXTRA_PTZ_DEFAULT_TAB";
    public static final String EXTRA_NETWORK_TIP = PACKAGE_NAME + ".EXTRA_NETWORK_TIP";
    public static final String EXTRA_CAMERA_EXCEEDED_LIMIT = PACKAGE_NAME + ".EXTRA_CAMERA_EXCEEDED_LIMIT";
    public static final String EXTRA_USER_PWD = PACKAGE_NAME + ".EXTRA_USER_PWD";
    public static final String EXTRA_SHARE_NAME = PACKAGE_NAME + ".EXTRA_SHARE_NAME";
    public static final String EXTRA_SHARE_REL = PACKAGE_NAME + ".EXTRA_SHARE_REL";
    public static final String EXTRA_HAC_SCHEDULE = PACKAGE_NAME + ".EXTRA_HAC_SCHEDULE";
    /**
     * A bare literal that differs from the field name: the key is "IS_ADDDEVICE". It has no EXTRA_
     * part, no underscore between ADD and DEVICE, and no prefix.
     */
    public static final String EXTRA_ISADD_DEVICE = "IS_ADDDEVICE";
    public static final String EXTRA_AUTO_LOGIN = PACKAGE_NAME + ".EXTRA_AUTO_LOGIN";
    public static final String EXTRA_RECOMMEND_VIDEO_INFO = PACKAGE_NAME + ".EXTRA_RECOMMEND_VIDEO_INFO";
    public static final String EXTRA_INDEX = PACKAGE_NAME + ".EXTRA_INDEX";
    public static final String EXTRA_FLAG = PACKAGE_NAME + ".EXTRA_FLAG";
    public static final String EXTRA_DEVICE_CHECKED_VOICE = PACKAGE_NAME + ".EXTRA_DEVICE_CHECKED_VOICE";
    public static final String EXTRA_DEVICE_VOICE_LIST = PACKAGE_NAME + ".EXTRA_DEVICE_VOICE_LIST";
    public static final String EXTRA_DEVICE_VOICENAME = PACKAGE_NAME + ".EXTRA_DEVICE_VOICENAME";
    public static final String EXTRA_DEVICE_VOICEID = PACKAGE_NAME + ".EXTRA_DEVICE_VOICEID";
    public static final String EXTRA_DEVICE_VOICE_CHECKEDID = PACKAGE_NAME + ".EXTRA_DEVICE_VOICE_CHECKEDID";
    public static final String EXTRA_HOT_POT_SSID = PACKAGE_NAME + ".EXTRA_HOT_POT_SSID";
    public static final String EXTRA_WIFI_SSID = PACKAGE_NAME + ".EXTRA_WIFI_SSID";
    public static final String EXTRA_WIFI_PWD = PACKAGE_NAME + ".EXTRA_WIFI_PWD";
    public static final String EXTRA_WIFI_INFO = PACKAGE_NAME + ".EXTRA_WIFI_INFO";
    public static final String EXTRA_DEVICE_SSID = PACKAGE_NAME + ".EXTRA_DEVICE_SSID";
    public static final String EXTRA_WIFI_MAC = PACKAGE_NAME + ".EXTRA_WIFI_MAC";
    public static final String EXTRA_PICTURE_PATH = PACKAGE_NAME + ".EXTRA_PICTURE_PATH";
    public static final String EXTRA_FRIEND_LIST = PACKAGE_NAME + ".EXTRA_FRIEND_LIST";
    public static final String EXTRA_FRIEND_INFO = PACKAGE_NAME + ".EXTRA_FRIEND_INFO";
    public static final String EXTRA_FRIEND_ID = PACKAGE_NAME + ".EXTRA_FRIEND_ID";
    public static final String EXTRA_CLOUD_VALID_DAY = PACKAGE_NAME + ".EXTRA_CLOUD_VALID_DAY";
    public static final String EXTRA_SUPPORT_AP = PACKAGE_NAME + ".EXTRA_SUPPORT_AP";
    public static final String EXTRA_SHARE_WECHAT_INFO = PACKAGE_NAME + ".EXTRA_SHARE_WECHAT_INFO";
    public static final String EXTRA_FORMAT_FROM = PACKAGE_NAME + ".EXTRA_FORMAT_FROM";
    public static final String EXTRA_IS_FROM_ADD_DEVICE = PACKAGE_NAME + ".EXTRA_IS_FROM_ADD_DEVICE";
    public static final String EXTRA_IS_FROM_DEVICE_SETTING = PACKAGE_NAME + ".EXTRA_IS_FROM_DEVICE_SETTING";
    public static final String EXTRA_IS_PRIVATE_WIFI = PACKAGE_NAME + ".EXTRA_IS_PRIVATE_WIFI";
    public static final String EXTRA_UPDATE_TASK = PACKAGE_NAME + ".EXTRA_UPDATE_TASK";
    public static final String EXTRA_PAY_TYPE = PACKAGE_NAME + ".EXTRA_PAY_TYPE";
    public static final String EXTRA_EXPERIENCE_FLAG = PACKAGE_NAME + ".EXTRA_EXPERIENCE_FLAG";
    public static final String EXTRA_PAY_CONTENT = PACKAGE_NAME + ".EXTRA_PAY_CONTENT";
    public static final String EXTRA_WEBVIEW_GOBACK = PACKAGE_NAME + ".EXTRA_WEBVIEW_GOBACK";
    public static final String EXTRA_WEBVIEW_HEADER = PACKAGE_NAME + ".EXTRA_WEBVIEW_HEADER";
    public static final String EXTRA_ACTIVITY_NAME = PACKAGE_NAME + ".EXTRA_ACTIVITY_NAME";
    public static final String EXTRA_REALPLAY_PLAYBACK = PACKAGE_NAME + ".EXTRA_REALPLAY_PLAYBACK";
    public static final String EXTRA_POSITION = PACKAGE_NAME + ".EXTRA_POSITION";
    public static final String EXTRA_STATUS_POS = PACKAGE_NAME + ".EXTRA_STATUS_POS";
    public static final String EXTRA_MESSAGE_SEARCH_DEVICE_INFO = PACKAGE_NAME + ".EXTRA_MESSAGE_SEARCH_DEVICE_INFO";
    public static final String EXTRA_LAT_LNG = PACKAGE_NAME + ".EXTRA_LAT_LNG";
    public static final String EXTRA_SHARE_NEXT = PACKAGE_NAME + ".EXTRA_SHARE_NEXT";
    public static final String EXTRA_SHARE_FRIEND_INFO = PACKAGE_NAME + ".EXTRA_SHARE_FRIEND_INFO";
    public static final String EXTRA_IMAGE_LIST = PACKAGE_NAME + ".EXTRA_IMAGE_LIST";
    public static final String EXTRA_IMAGE_PATH = PACKAGE_NAME + ".EXTRA_IMAGE_PATH";
    public static final String EXTRA_SINGLE_PLAYBACK_FLAG = PACKAGE_NAME + ".EXTRA_SINGLE_PLAYBACK_FLAG";
    public static final String EXTRA_PLAY_COUNT = PACKAGE_NAME + ".EXTRA_PLAY_COUNT";
    public static final String EXTRA_SUPPORT_COMMENT = PACKAGE_NAME + ".EXTRA_SUPPORT_COMMENT";
    public static final String EXTRA_PLAYBACK_QUICK_FLAG = PACKAGE_NAME + ".EXTRA_PLAYBACK_QUICK_FLAG";
    /**
     * A key separate from EXTRA_WIFI_MAC and EXTRA_DEVICE_MAC. The three values are different
     * strings, so a value stored under one is not found under the others.
     */
    public static final String EXTRA_MAC = PACKAGE_NAME + ".EXTRA_MAC";
    public static final String EXTRA_CALENDAR_TIME = PACKAGE_NAME + ".EXTRA_CALENDAR_TIME";
    public static final String EXTRA_SUPPORT_WIFI = PACKAGE_NAME + ".EXTRA_SUPPORT_WIFI";
    public static final String EXTRA_FROM_RN = PACKAGE_NAME + ".EXTRA_FROM_RN";
    public static final String EXTRA_SUPPORT_NET_WORK = PACKAGE_NAME + ".EXTRA_SUPPORT_NET_WORK";
    public static final String EXTRA_GROUP_ID = PACKAGE_NAME + ".EXTRA_GROUP_ID";
    public static final String EXTRA_EDIT_WISH = PACKAGE_NAME + ".EXTRA_EDIT_WISH";
    /**
     * NEWREG_AREAID, NEWREG_PWD and NEWREG_EMAIL are bare literals equal to their field names, so
     * none of them depends on PACKAGE_NAME.
     */
    public static final String NEWREG_AREAID = "NEWREG_AREAID";
    public static final String NEWREG_PWD = "NEWREG_PWD";
    public static final String NEWREG_EMAIL = "NEWREG_EMAIL";
    /**
     * 分享参数
     */
    public static final String EXTRA_SHARE_FUNCTION = "function";
    /**
     * Like "function" on the line above, this is a short lowercase word with no prefix. Any other
     * code that uses the same word as a key in the same container addresses the same entry.
     */
    public static final String EXTRA_SHARE_PARAM = "param";
    /**
     * Prefixed and dotted, although it sits among the unprefixed share keys "function", "param"
     * and "share_status". The group header above does not mean the keys share one form.
     */
    public static final String EXTRA_SHARE_MEDIA = PACKAGE_NAME + ".EXTRA_SHARE_MEDIA";
    /**
     * A snake-case literal with no prefix; the key is exactly "share_status".
     */
    public static final String EXTRA_SHARE_STATUS = "share_status";
    public static final String EXTRA_SHARED_USER_NAME = PACKAGE_NAME + ".EXTRA_SHARED_USER_NAME";
    public static final String EXTRA_SHARED_USER_ID = PACKAGE_NAME + ".EXTRA_SHARED_USER_ID";
    public static final String EXTRA_GROUP_MANAGER = PACKAGE_NAME + ".EXTRA_GROUP_MANAGER";
    public static final String EXTRA_GROUP_MANAGER_ID = PACKAGE_NAME + ".EXTRA_GROUP_MANAGER_ID";
    public static final String EXTRA_SHOW_ONLY = PACKAGE_NAME + ".EXTRA_SHOW_ONLY";
    public static final String EXTRA_SHARE_PERMISSION_FLAG = PACKAGE_NAME + ".EXTRA_SHARE_PERMISSION_FLAG";
    public static final String EXTRA_SHARE_PERIOD = PACKAGE_NAME + ".EXTRA_SHARE_PERIOD";
    public static final String EXTRA_CAPTURE_SHOT_SCREEN = PACKAGE_NAME + ".EXTRA_CAPTURE_SHOT_SCREEN";
    public static final String EXTRA_CAPTURE_ACTIVITY_WEB_CALL_BACK = PACKAGE_NAME + ".EXTRA_CAPTURE_ACTIVITY_WEB_CALL_BACK";
    public static final String EXTRA_CAPTURE_TOAST = PACKAGE_NAME + ".EXTRA_CAPTURE_TOAST";
    /**
     * Undotted: this key is PACKAGE_NAME joined directly to EXTRA_SHARE_SCREEN_CAPTURE, while
     * EXTRA_SHARE_TIME_FLAG next to it is dotted.
     */
    public static final String EXTRA_SHARE_SCREEN_CAPTURE = PACKAGE_NAME + "EXTRA_SHARE_SCREEN_CAPTURE";
    public static final String EXTRA_SHARE_TIME_FLAG = PACKAGE_NAME + ".EXTRA_SHARE_TIME_FLAG";
    public static final String EXTRA_CAT_EYE_USER_ID = PACKAGE_NAME + ".EXTRA_CAT_EYE_USER_ID";
    public static final String EXTRA_TELEPHONE_CODE = PACKAGE_NAME + ".EXTRA_TELEPHONE_CODE";
    /**
     * A bare lowercase literal, "sms_sent", independent of PACKAGE_NAME.
     */
    public static final String EXTRA_SMS_SENT = "sms_sent";
    public static final String EXTRA_ERROR_CODE = PACKAGE_NAME + ".EXTRA_ERROR_CODE";
    public static final String EXTRA_DETECTION_INFOS = PACKAGE_NAME + ".EXTRA_DETECTION_INFOS";
    public static final String EXTRA_DETECTION_POS = PACKAGE_NAME + ".EXTRA_DETECTION_POS";
    public static final String EXTRA_MSG_IMAGE_MODE = PACKAGE_NAME + ".EXTRA_MSG_IMAGE_MODE";
    /**
     * Its value is the leading part of EXTRA_SHARE_TIME_FLAG's value. Both start with PACKAGE_NAME
     * plus ".EXTRA_SHARE_TIME", and the flag key then adds "_FLAG". Exact comparison keeps them
     * apart, but a starts-with test on this key would also accept the other.
     */
    public static final String EXTRA_SHARE_TIME = PACKAGE_NAME + ".EXTRA_SHARE_TIME";
    public static final String EXTRA_MSG_SERVICE_AD = PACKAGE_NAME + ".EXTRA_MSG_SERVICE_AD";
    public static final String EXTRA_SHARE_TYPE = PACKAGE_NAME + ".EXTRA_SHARE_TYPE";
    public static final String EXTRA_CONFUSED_INFO = PACKAGE_NAME + ".EXTRA_CONFUSED_INFO";
    public static final String EXTRA_OAUTH_TYPE = PACKAGE_NAME + ".EXTRA_OAUTH_TYPE";
    public static final String EXTRA_LIKE_COUNT = PACKAGE_NAME + ".EXTRA_LIKE_COUNT";
    public static final String EXTRA_COMMENT_COUNT = PACKAGE_NAME + ".EXTRA_COMMENT_COUNT";
    public static final String EXTRA_CONVERSATION = PACKAGE_NAME + ".EXTRA_CONVERSATION";
    public static final String EXTRA_CONVERSATION_ID = PACKAGE_NAME + ".EXTRA_CONVERSATION_ID";
    public static final String EXTRA_ALARM_ID = PACKAGE_NAME + ".EXTRA_ALARM_ID";
    public static final String EXTRA_ACTIVATED = PACKAGE_NAME + ".EXTRA_ACTIVATED";
    public static final String EXTRA_SMSINFO = PACKAGE_NAME + ".EXTRA_SMSINFO";
    public static final String ACCOUNT_SMS_CARRIER = PACKAGE_NAME + ".ACCOUNT_SMS_CARRIER";
    public static final String ACCOUNT_SMS_CONTENT = PACKAGE_NAME + ".ACCOUNT_SMS_CONTENT";
    public static final String EXTRA_SHARE_TOP = PACKAGE_NAME + ".EXTRA_SHARE_TOP";
    public static final String SHOUD_SAVE_QRCODE = PACKAGE_NAME + ".SHOUD_SAVE_QRCODE";
    public static final String QRINFO_STR = PACKAGE_NAME + ".QRINFO_STR";
    public static final String EXTRA_IS_FROM_SELECT_CAMERA = PACKAGE_NAME + ".EXTRA_IS_FROM_SELECT_CAMERA";
    public static final String EXTRA_LOGIN_WITH_RETRIEPWD = PACKAGE_NAME + ".EXTRA_LOGIN_WITH_RETRIEPWD";
    public static final String EXTRA_AIRDETECTION_THRESHOLD_INFO = PACKAGE_NAME + ".EXTRA_AIRDETECTION_THRESHOLD_INFO";
    public static final String EXTRA_KEEP_PAGE = PACKAGE_NAME + ".EXTRA_KEEP_PAGE";
    public static final String EXTRA_PLAYBACK_FLAG = PACKAGE_NAME + ".EXTRA_PLAYBACK_FLAG";
    public static final String EXTRA_PLAYER_OPERATION_FLAG = PACKAGE_NAME + ".EXTRA_PLAYER_OPERATION_FLAG";
    public static final String MANUAL_VERIFY_CODE = PACKAGE_NAME + ".MANUAL_VERIFY_CODE";
    /**
     * The annotated field below is undotted: its key is PACKAGE_NAME joined directly to
     * EXTRA_ONE_KEY_REGISTER_TOKEN. Its value begins with the whole value of
     * EXTRA_ONE_KEY_REGISTER and then adds "_TOKEN", so the two differ only when compared in full.
     */
    @Nullable
    public static final String EXTRA_ONE_KEY_REGISTER_TOKEN =
            PACKAGE_NAME + "EXTRA_ONE_KEY_REGISTER_TOKEN";
    public static final String EXTRA_PHONE_NO = PACKAGE_NAME + ".EXTRA_PHONE_NO";
    public static final String RETURN_PHONE_NUMBER = PACKAGE_NAME + ".RETURN_PHONE_NUMBER";
    public static final String EXTRA_MESSAGE_NOT_DISTURB = PACKAGE_NAME + ".EXTRA_MESSAGE_NOT_DISTURB";
    public static final String EXTRA_BELLCALL_INFOS = PACKAGE_NAME + ".EXTRA_BELLCALL_INFOS";
    public static final String EXTRA_BELLCALL_POS = PACKAGE_NAME + ".EXTRA_BELLCALL_POS";
    public static final String EXTRA_DETECTOR_LIST = PACKAGE_NAME + ".EXTRA_DETECTOR_LIST";
    public static final String EXTRA_DETECTOR_INFO = PACKAGE_NAME + ".EXTRA_DETECTOR_INFO";
    /**
     * Dotted but without PACKAGE_NAME, like EXTRA_URL and EXTRA_POST_DATA, so the key is exactly
     * ".EXTRA_CUSTOMER_LOC".
     */
    public static final String EXTRA_CUSTOMER_LOC = ".EXTRA_CUSTOMER_LOC";
    public static final String EXTRA_FROM_ACTIVITY = PACKAGE_NAME + ".EXTRA_FROM_ACTIVITY";
    public static final String EXTRA_DETECTOR_ID = PACKAGE_NAME + ".EXTRA_DETECTOR_ID";
    public static final String EXTRA_FRIEND_SHARE_INFO = PACKAGE_NAME + ".EXTRA_FRIEND_SHARE_INFO";
    public static final String EXTRA_FRIEND_SHARE_CAMERA_INFO = PACKAGE_NAME + ".EXTRA_FRIEND_SHARE_CAMERA_INFO";
    public static final String EXTRA_FRIEND_VERIFY = PACKAGE_NAME + ".EXTRA_FRIEND_VERIFY";

    public static final String EXTRA_FROM_PLAYBACK = PACKAGE_NAME + ".EXTRA_FROM_PLAYBACK";
    public static final String EXTRA_IS_FROM_PUSH = PACKAGE_NAME + ".EXTRA_IS_FROM_PUSH";
    public static final String EXTRA_COMMENT_LIST = PACKAGE_NAME + ".EXTRA_COMMENT_LIST";
    public static final String EXTRA_LIVE_PLAYER_OFFSET = PACKAGE_NAME + ".EXTRA_LIVE_PLAYER_OFFSET";

    public static final String EXTRA_LOGIN_OAUTH = PACKAGE_NAME + ".EXTRA_LOGIN_OAUTH";
    public static final String EXTRA_DEVICE_CONFIG_SUPPORT_SMART = PACKAGE_NAME + ".EXTRA_DEVICE_CONFIG_SUPPORT_SMART";
    public static final String EXTRA_DEVICE_CONFIG_SUPPORT_VOICE_WAVE = PACKAGE_NAME + ".EXTRA_DEVICE_CONFIG_SUPPORT_VOICE_WAVE";
    public static final String EXTRA_DEVICE_VOICE_SOUND_MODE = PACKAGE_NAME + ".EXTRA_DEVICE_VOICE_SOUND_MODE";
    public static final String EXTRA_ADD_VALID_BACK = PACKAGE_NAME + ".EXTRA_ADD_VALID_BACK";
    public static final String EXTRA_UPDATE_VALID_BACK = PACKAGE_NAME + ".EXTRA_UPDATE_VALID_BACK";
    public static final String EXTRA_UPDATE_VALID = PACKAGE_NAME + ".EXTRA_UPDATE_VALID";
    public static final String EXTRA_DELETE_VALID_BACK = PACKAGE_NAME + ".EXTRA_DELETE_VALID_BACK";
    public static final String EXTRA_DOOR_CATEYE = PACKAGE_NAME + ".EXTRA_DOOR_CATEYE";
    public static final String EXTRA_RTSP_URL = PACKAGE_NAME + ".EXTRA_RTSP_URL";
    public static final String EXTRA_DOOR_VIDEO_INFO = PACKAGE_NAME + ".EXTRA_DOOR_VIDEO_INFO";
    public static final String EXTRA_INTERACTIVE_MODE = PACKAGE_NAME + ".EXTRA_INTERACTIVE_MODE";
    /**
     * The six EXTRA_SHARE_ELEMENT_ keys from here down are all undotted. Each is PACKAGE_NAME
     * joined directly to the field's name, for example PACKAGE_NAME followed at once by
     * EXTRA_SHARE_ELEMENT_INFO. They stay distinct from one another only through their differing
     * endings.
     */
    public static final String EXTRA_SHARE_ELEMENT_INFO = PACKAGE_NAME + "EXTRA_SHARE_ELEMENT_INFO";
    public static final String EXTRA_SHARE_ELEMENT_NAME = PACKAGE_NAME + "EXTRA_SHARE_ELEMENT_NAME";
    public static final String EXTRA_SHARE_ELEMENT_TOP = PACKAGE_NAME + "EXTRA_SHARE_ELEMENT_TOP";
    public static final String EXTRA_SHARE_ELEMENT_LEFT = PACKAGE_NAME + "EXTRA_SHARE_ELEMENT_LEFT";
    public static final String EXTRA_SHARE_ELEMENT_WIDTH = PACKAGE_NAME + "EXTRA_SHARE_ELEMENT_WIDTH";
    public static final String EXTRA_SHARE_ELEMENT_HEIGHT = PACKAGE_NAME + "EXTRA_SHARE_ELEMENT_HEIGHT";
    /**
     * Dotted again after the undotted run above. EXTRA_FROM_PAGE two lines below switches back to
     * the undotted form.
     */
    public static final String EXTRA_DEVICE_CONFIG_INFO = PACKAGE_NAME + ".EXTRA_DEVICE_CONFIG_INFO";
    public static final String EXTRA_IS_FACESERVICEOPEN = PACKAGE_NAME + ".EXTRA_IS_FACESERVICEOPEN";
    public static final String EXTRA_FROM_PAGE = PACKAGE_NAME + "EXTRA_FROM_PAGE";
    public static final String EXTRA_FROM_BATCH_ADD = PACKAGE_NAME + ".EXTRA_FROM_BATCH_ADD";
    public static final String EXTRA_DOORLOCK_USER = PACKAGE_NAME + ".EXTRA_DOORLOCK_USER";
    /**
     * The suffix is ".EXTRA_DOORLOCK_VLAID_REQ", spelled differently from the field name, while
     * EXTRA_DOORLOCK_VALID_UPDATE_REQ below keeps VALID. Only the constant gives the exact key.
     */
    public static final String EXTRA_DOORLOCK_VALID_REQ = PACKAGE_NAME + ".EXTRA_DOORLOCK_VLAID_REQ";
    public static final String EXTRA_DOORLOCK_VALID_UPDATE_REQ = PACKAGE_NAME + ".EXTRA_DOORLOCK_VALID_UPDATE_REQ";
    public static final String EXTRA_DOORLOCK_USER_OR_USENUM = PACKAGE_NAME + ".EXTRA_DOORLOCK_USER_OR_USENUM";
    /**
     * Undotted, unlike the door-lock keys around it: this key is PACKAGE_NAME joined directly to
     * EXTRA_DOORLOCK_USER_AVATAR_LOCALPATH.
     */
    public static final String EXTRA_DOORLOCK_USER_AVATAR_LOCALPATH = PACKAGE_NAME + "EXTRA_DOORLOCK_USER_AVATAR_LOCALPATH";
    public static final String EXTRA_DOORLOCK_USER_ID = PACKAGE_NAME + ".EXTRA_DOORLOCK_USER_ID";
    public static final String EXTRA_DOORLOCK_USER_NAME = PACKAGE_NAME + ".EXTRA_DOORLOCK_USER_NAME";
    public static final String EXTRA_DOORLOCK_HOME_NOT_REMINDINFO = PACKAGE_NAME + ".EXTRA_DOORLOCK_HOME_NOT_REMINDINFO";
    public static final String EXTRA_DOORLOCK_SEND_REMIND_USER = PACKAGE_NAME + ".EXTRA_DOORLOCK_SEND_REMIND_USER";
    public static final String EXTRA_DOORLOCK_TEMPPWD_INFO = PACKAGE_NAME + ".EXTRA_DOORLOCK_TEMPPWD_INFO";
    public static final String EXTRA_DOORLOCK_TEMPPWD_USER = PACKAGE_NAME + ".EXTRA_DOORLOCK_TEMPPWD_USER";
    public static final String EXTRA_DOORLOCK_TEMPPWD_USE_NUM = PACKAGE_NAME + ".EXTRA_DOORLOCK_TEMPPWD_USE_NUM";
    public static final String EXTRA_SELECT_HOME_NOT_REMIND_USERS = PACKAGE_NAME + ".EXTRA_SELECT_HOME_NOT_REMIND_USERS";
    public static final String EXTRA_UPDATE_HOME_NOT_REMIND_USERS = PACKAGE_NAME + ".EXTRA_UPDATE_HOME_NOT_REMIND_USERS";
    public static final String EXTRA_OPER = PACKAGE_NAME + ".EXTRA_OPER";
    public static final String EXTRA_IS_HAC_TYPE = PACKAGE_NAME + ".EXTRA_IS_HAC_TYPE";
    public static final String MESSAGE_SEARCH_INFO = PACKAGE_NAME + ".MESSAGE_SEARCH_INFO";
    public static final String IS_HIDE_RESEND_CODE_TV = PACKAGE_NAME + ".IS_HIDE_RESEND_CODE_TV";
    /**
     * This value is PACKAGE_NAME plus ".DEVICE_CLCOK_PERIOD". It differs from
     * EXTRA_DEVICE_CLOCK_PERIOD's ".EXTRA_DEVICE_CLOCK_PERIOD" in both the EXTRA_ part and the
     * spelling, so the two fields name separate entries. This one is final; the other is not.
     */
    public static final String DEVICE_CLCOK_PERIOD = PACKAGE_NAME + ".DEVICE_CLCOK_PERIOD";
    public static final String EXTRA_CLOUD_PLAYBACK = PACKAGE_NAME + ".EXTRA_CLOUD_PLAYBACK";
    public static final String EXTRA_CLOUD_TYPE = PACKAGE_NAME + ".EXTRA_CLOUD_TYPE";
    public static final String EXTRA_CLOUD_VIDEO = PACKAGE_NAME + ".EXTRA_CLOUD_VIDEO";
    public static final String EXTRA_DAYS_LIST = PACKAGE_NAME + ".EXTRA_DAYS_LIST";
    public static final String EXTRA_DEVICE_SUPPORT = PACKAGE_NAME + ".EXTRA_DEVICE_SUPPORT";
    public static final String EXTRA_DEVICE_VERIFY_CODE = PACKAGE_NAME + ".EXTRA_DEVICE_VERIFY_CODE";
    public static final String EXTRA_DOOR_ALARM = PACKAGE_NAME + ".EXTRA_DOOR_ALARM";
    public static final String EXTRA_FACE_SERVICE_INFO = PACKAGE_NAME + ".EXTRA_FACE_SERVICE_INFO";
    public static final String EXTRA_FAVORITE = PACKAGE_NAME + ".EXTRA_FAVORITE";
    public static final String EXTRA_FLOW_ANALYSIS = PACKAGE_NAME + ".EXTRA_FLOW_ANALYSIS";
    public static final String EXTRA_FRIEND_REMARK = PACKAGE_NAME + ".EXTRA_FRIEND_REMARK";
    public static final String EXTRA_FROM_OFFLINE = PACKAGE_NAME + ".EXTRA_FROM_OFFLINE";
    public static final String EXTRA_HUMAN_DETECTION_SERVICE_INFO = PACKAGE_NAME + ".EXTRA_HUMAN_DETECTION_SERVICE_INFO";
    public static final String EXTRA_LOCAL_FIRST_FLAG = PACKAGE_NAME + ".EXTRA_LOCAL_FIRST_FLAG";
    public static final String EXTRA_MSG_INFO = PACKAGE_NAME + ".EXTRA_MSG_INFO";
    public static final String EXTRA_MSG_TYPE = PACKAGE_NAME + ".EXTRA_MSG_TYPE";
    public static final String EXTRA_MSG_TYPE_INFO = PACKAGE_NAME + ".EXTRA_MSG_TYPE_INFO";
    public static final String EXTRA_OLD_PWD = PACKAGE_NAME + ".EXTRA_OLD_PWD";
    public static final String EXTRA_OLD_SAFE_PWD = PACKAGE_NAME + ".EXTRA_OLD_SAFE_PWD";
    public static final String EXTRA_PAY_EXT = PACKAGE_NAME + ".EXTRA_PAY_EXT";
    public static final String EXTRA_SHAREABLE = PACKAGE_NAME + ".EXTRA_SHAREABLE";
    /**
     * Undotted: this key is PACKAGE_NAME joined directly to EXTRA_WEBVIEW_HIDDEN_TITLE. The next
     * field's value is this one plus "_BAR", so the two share a leading part and are never equal
     * in full.
     */
    public static final String EXTRA_WEBVIEW_HIDDEN_TITLE = PACKAGE_NAME + "EXTRA_WEBVIEW_HIDDEN_TITLE";
    public static final String EXTRA_WEBVIEW_HIDDEN_TITLE_BAR = PACKAGE_NAME + "EXTRA_WEBVIEW_HIDDEN_TITLE_BAR";

}

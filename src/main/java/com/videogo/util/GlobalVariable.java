/*
 * Declares the app's settings as typed static GlobalVariable constants, each built from an int id,
 * a LocalCachePolicy, a Class or Gson TypeToken type and a default value. All of them share three
 * static stores: an in-memory SparseArray, one multi-process MMKV file and a SecuritySpace. init
 * must run before any of these stores exist. It creates the SparseArray and the SecuritySpace and
 * then calls createPreferences, which opens MMKV once per process and moves two older
 * SharedPreferences files into it. The overridden hooks give the LocalVariable base class these
 * stores and a SHA-256 seed, and clear empties all three stores at once.
 */
package com.videogo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.videogo.model.advertisement.Advertisement;
import com.videogo.model.other.EcdhKeyInfo;
import com.videogo.model.v3.cloud.CloudExpireProInfo;
import com.videogo.model.v3.configuration.TabConfig;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.model.v3.synchro.UserSynchroSaveData;
import com.videogo.model.v3.valueadd.ValueAddExposeInfo;
import com.videogo.security.SecuritySpace;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * Each constant is a typed handle, not the value itself; T is the stored type. Every instance
 * shares the same static fields, so the hook overrides below return the same objects whichever
 * variable calls them.
 */
public class GlobalVariable<T> extends LocalVariable<T> {
    public static final String TAG = GlobalVariable.class.getSimpleName();
    /**
     * In-memory map shared by every variable. It is null until init runs, and each call to init
     * replaces it with a new, empty SparseArray.
     */
    public static SparseArray<Object> values;
    /**
     * The single MMKV store behind every variable. It stays null until createPreferences assigns
     * it, either through init or through getSharedPreferences(Context). No code in this class
     * assigns it a second time.
     */
    public static MMKV preferences;
    /**
     * Assigned only in init, from SecuritySpace.getInstance, so it is null before init has run.
     */
    public static SecuritySpace securitySpace;

    /**
     * The ids declared in this class are all distinct but not contiguous; for example, 6 to 9, 17,
     * 21, 25, 27 to 29 and 61 to 62 are unused. USER_ID carries a system policy, not either user
     * policy, so when getSeed reads it to build a user seed, that read does not use the branch
     * that reads USER_ID.
     */
    public static final GlobalVariable<String> USER_ID = new GlobalVariable<>(
            4, LocalCachePolicy.IPC_SYSTEM_ENCRYPT, String.class, "");
    /**
     * SESSION_ID is one of five SECURITY_SYSTEM_ENCRYPT variables, with RF_SESSION_ID,
     * LOGIN_PASSWORD, MALL_SIGN_CODE and USER_SYNCHRO_SAVE_DATA. getSeed gives all of them the
     * seed built from APP_UUID alone.
     */
    public static final GlobalVariable<String> SESSION_ID = new GlobalVariable<>(
            5, LocalCachePolicy.SECURITY_SYSTEM_ENCRYPT, String.class, "");

    /**
     * Built with the three-argument constructor, so its policy is LocalCachePolicy.NO_CACHE. Its
     * default is null, and the raw ArrayList.class carries no element type, unlike the
     * TypeToken-based fields.
     */
    public static final GlobalVariable<ArrayList> MY_CONFIGURATION = new GlobalVariable<>(
            10, ArrayList.class, null);
    public static final GlobalVariable<Boolean> EXPERIENCE_GROUP_ENABLE = new GlobalVariable<>(
            11, LocalCachePolicy.CACHE, Boolean.class, true);
    public static final GlobalVariable<Boolean> EXPERIENCE_GROUP_GUIDE_ENABLE = new GlobalVariable<>(
            12, LocalCachePolicy.CACHE, Boolean.class, true);
    public static final GlobalVariable<Boolean> CLOUD_COLLECTION_TIP = new GlobalVariable<>(
            13, LocalCachePolicy.CACHE, Boolean.class, true);
    public static final GlobalVariable<Boolean> CLOUD_COLLECTION_DIALOG = new GlobalVariable<>(
            14, LocalCachePolicy.CACHE, Boolean.class, true);
    public static final GlobalVariable<Boolean> VDH_GUIDE = new GlobalVariable<>(
            15, LocalCachePolicy.CACHE, Boolean.class, true);
    public static final GlobalVariable<Boolean> VDH_CLICK = new GlobalVariable<>(
            16, LocalCachePolicy.CACHE, Boolean.class, true);

    /**
     * Also built with the three-argument constructor, which gives it LocalCachePolicy.NO_CACHE.
     */
    public static final GlobalVariable<String> AUTH_TYPE = new GlobalVariable<>(
            18, String.class, "");
    public static final GlobalVariable<String> RF_SESSION_ID = new GlobalVariable<>(
            19, LocalCachePolicy.SECURITY_SYSTEM_ENCRYPT, String.class, "");

    /**
     * One of seven IPC_CACHE variables, with FACE_FRAME_SWITCHS, PAGE_IS_RESUMED,
     * APP_IS_BACKGROUND and DOMAIN; USER_ID and CACHE_SESSION_ID use IPC_SYSTEM_ENCRYPT instead.
     * The shared MMKV file is opened in MULTI_PROCESS_MODE.
     */
    public static final GlobalVariable<String> USERNAME = new GlobalVariable<>(
            20, LocalCachePolicy.IPC_CACHE, String.class, "");

    public static final GlobalVariable<String> USER_AVATAR_PATH = new GlobalVariable<>(
            22, LocalCachePolicy.CACHE, String.class, "");
    public static final GlobalVariable<String> USER_PHONE = new GlobalVariable<>(
            23, LocalCachePolicy.CACHE, String.class, "");
    public static final GlobalVariable<String> USER_REFERRAL = new GlobalVariable<>(
            24, LocalCachePolicy.CACHE, String.class, "");
    //db backup
    public static final GlobalVariable<HashMap<String, String>> DB_BACKUP_TIME = new GlobalVariable<>(
            26, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, String>>() {
    }.getType(), new HashMap<String, String>());
    /**
     * The default is a single random UUID created when the class initializes, so each new process
     * gets a different default. getSeed hashes APP_UUID in both of its branches, so a different
     * APP_UUID value yields a different seed for every policy.
     */
    public static final GlobalVariable<String> APP_UUID = new GlobalVariable<>(
            30, LocalCachePolicy.CACHE, String.class, UUID.randomUUID().toString());
    /**
     * Like APP_UUID, the default is fixed when the class loads. It is System.currentTimeMillis()
     * at that moment, not the time of any later read.
     */
    public static final GlobalVariable<Long> APP_TIMESTAMP = new GlobalVariable<>(
            31, LocalCachePolicy.CACHE, Long.class, System.currentTimeMillis());

    public static final GlobalVariable<String> LOGIN_PASSWORD = new GlobalVariable<>(
            32, LocalCachePolicy.SECURITY_SYSTEM_ENCRYPT, String.class, "");

    public static final GlobalVariable<Long> LAST_CLOUD_COLLECTION_TIME = new GlobalVariable<>(
            33, LocalCachePolicy.CACHE, Long.class, 0L);
    /**
     * The default is computed once, during class initialization, by calling
     * EncryptUtils.AES.decrypt on two constant strings. If that call throws, the exception is
     * raised while this class is first initialized.
     */
    public static final GlobalVariable<String> MALL_SIGN_CODE = new GlobalVariable<>(
            34, LocalCachePolicy.SECURITY_SYSTEM_ENCRYPT, String.class,
            EncryptUtils.AES.decrypt("AES_KEY_PLACEHOLDER", "AAFD97D255CA0F0DB2D64F5A2475CA0D512FF4D9329DF55508841839448F9EB12F1E1F4FC9BA11C7BADC0CFF466A6EB9"));

    public static final GlobalVariable<Boolean> VIDEO_LEVEL_TIP = new GlobalVariable<>(
            35, LocalCachePolicy.CACHE, Boolean.class, false);
    /**
     * A Gson TypeToken anonymous subclass records the full generic type HashMap<String, String>,
     * which a Class object cannot express. The default map is created once, at class
     * initialization.
     */
    public static final GlobalVariable<HashMap<String, String>> DEVICE_UPGRADE_DIALOG_TIME = new GlobalVariable<>(
            36, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, String>>() {
    }.getType(), new HashMap<String, String>());
    public static final GlobalVariable<HashMap<String, String>> DEVICE_REMIND_VOICE_LOCKPATH = new GlobalVariable<>(
            37, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, String>>() {
    }.getType(), new HashMap<String, String>()); // 关联声音时保存的声音路径
    public static final GlobalVariable<Boolean> DCLOG_ENABLE = new GlobalVariable<>(
            38, LocalCachePolicy.CACHE, Boolean.class, Boolean.FALSE);
    public static final GlobalVariable<Boolean> FEC_HINT_FLAG = new GlobalVariable<>(
            39, LocalCachePolicy.CACHE, Boolean.class, false);

    public static final GlobalVariable<String> WISH_LAST_REPLY_TIME = new GlobalVariable<>(
            40, LocalCachePolicy.CACHE, String.class, "");
    public static final GlobalVariable<Boolean> TEL_ALARM_FLAG = new GlobalVariable<>(
            41, LocalCachePolicy.CACHE, Boolean.class, false);  // 用户是否勾选不再提醒

    public static final GlobalVariable<HashMap<String, String>> FEC_PLAY_MODE = new GlobalVariable<>(
            42, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, String>>() {
    }.getType(), new HashMap<String, String>());
    public static final GlobalVariable<HashMap<String, String>> FEC_PTZ_LOC = new GlobalVariable<>(
            43, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, String>>() {
    }.getType(), new HashMap<String, String>());      // 鱼眼(圈载)云台位置
    /**
     * The default is -1, which stays distinct from 0 and any other non-negative value a caller
     * stores. ALARM_TRUSTEE_SHIP, P2P_CONNECT_LIMIT_CONFIG and PRIVACY_POLICY_VERSION use the same
     * -1 default, and UPDATE_DOWNLOAD_ID uses -1L.
     */
    public static final GlobalVariable<Integer> ISP_TYPE = new GlobalVariable<>(
            44, LocalCachePolicy.CACHE, Integer.class, -1);

    /**
     * The default is null. By contrast, MALL_NATIVE_CONFIGINFO and ECDH_KEY_INFO default to new
     * instances created at class initialization.
     */
    public static final GlobalVariable<TabConfig> TAB_CONFIG = new GlobalVariable<>(
            46, LocalCachePolicy.CACHE, TabConfig.class, null);

    public static final GlobalVariable<HashMap<String, Integer>> DCLOG_DETAIL = new GlobalVariable<>(
            47, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, Integer>>() {
    }.getType(), new HashMap<String, Integer>());

    public static final GlobalVariable<HashMap<String, Boolean>> FINGERPRINTS_ENABLE = new GlobalVariable<>(
            48, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, Boolean>>() {
    }.getType(), new HashMap<String, Boolean>());

    public static final GlobalVariable<MallNativeConfigInfo> MALL_NATIVE_CONFIGINFO = new GlobalVariable<>(
            49, LocalCachePolicy.CACHE, MallNativeConfigInfo.class, new MallNativeConfigInfo());

    public static final GlobalVariable<Boolean> MALL_GUIDE_PAGE = new GlobalVariable<>(
            50, LocalCachePolicy.CACHE, Boolean.class, true);
    /**
     * The only variable with USER_ENCRYPT. Like the three SECURITY_USER_ENCRYPT variables (ids 93
     * to 95), its seed in getSeed mixes in USER_ID, so the seed changes whenever USER_ID changes.
     */
    public static final GlobalVariable<Boolean> FIRST_PROTECT_CLICK = new GlobalVariable<>(
            51, LocalCachePolicy.USER_ENCRYPT, Boolean.class, false);

    /**
     * The TypeToken keeps the value type UserSynchroSaveData of this map, alongside the
     * SECURITY_SYSTEM_ENCRYPT policy.
     */
    public static final GlobalVariable<HashMap<String, UserSynchroSaveData>> USER_SYNCHRO_SAVE_DATA = new GlobalVariable<>(
            52, LocalCachePolicy.SECURITY_SYSTEM_ENCRYPT, new TypeToken<HashMap<String, UserSynchroSaveData>>() {
    }.getType(), new HashMap<String, UserSynchroSaveData>());
    public static final GlobalVariable<Long> ALARM_FREQUENT_DIALOG_CLOSE = new GlobalVariable<>(
            53, LocalCachePolicy.CACHE, Long.class, 0L);
    public static final GlobalVariable<Long> ALARM_FREQUENT_DEFENCE_CLOSE = new GlobalVariable<>(
            54, LocalCachePolicy.CACHE, Long.class, 0L);

    public static final GlobalVariable<Boolean> FIRST_CLOUD_PLAYBACK_SPEED_PROMPT = new GlobalVariable<>(
            55, LocalCachePolicy.CACHE, Boolean.class, true);

    /**
     * Unlike the other Long timestamps such as LAST_CLOUD_COLLECTION_TIME, which default to 0L,
     * this default is the time the class loaded.
     */
    public static final GlobalVariable<Long> CLOUD_PLAYBACK_MOBILE_PROMPT = new GlobalVariable<>(
            56, LocalCachePolicy.CACHE, Long.class, System.currentTimeMillis());
    public static final GlobalVariable<Integer> PLAY_VIEW_MODE = new GlobalVariable<>(
            57, LocalCachePolicy.CACHE, Integer.class, 1);

    public static final GlobalVariable<Long> CLOUD_PLAYBACK_CLOUD_EXPIRE_PROMPT = new GlobalVariable<>(
            58, LocalCachePolicy.CACHE, Long.class, 0L);
    public static final GlobalVariable<Integer> AREA_ID = new GlobalVariable<>(
            59, LocalCachePolicy.CACHE, Integer.class, 0);
    public static final GlobalVariable<Integer> FIRST_HISTORY_PLAYBACK_ZOOM_BAR_PROMPT = new GlobalVariable<>(
            60, LocalCachePolicy.CACHE, Integer.class, 0);

    /**
     * The default is null, not an empty string; PATCH_VERSION has the same null default.
     */
    public static final GlobalVariable<String> TEMP_ID = new GlobalVariable<>(
            63, LocalCachePolicy.CACHE, String.class, null);

    /**
     * Explicitly NO_CACHE, the policy the three-argument constructor also gives.
     * NEW_DEVICE_ADD_FLAG and NPS_DIALOG_FLAG are the other variables set to it explicitly.
     */
    public static final GlobalVariable<HashSet<String>> STORAGE_CHECK_SET = new GlobalVariable<HashSet<String>>(
            64, LocalCachePolicy.NO_CACHE, new TypeToken<HashSet<String>>() {
    }.getType(), new HashSet<String>());

    public static final GlobalVariable<Integer> MALL_MSG_COUNT = new GlobalVariable<>(
            65, LocalCachePolicy.CACHE, Integer.class, 0);

    public static final GlobalVariable<String> USERCONFIG = new GlobalVariable<>(
            66, LocalCachePolicy.CACHE, String.class, "");

    public static final GlobalVariable<Long> UPDATE_DOWNLOAD_ID = new GlobalVariable<>(
            67, LocalCachePolicy.CACHE, Long.class, -1L);

    public static final GlobalVariable<HashMap<String, String>> HOME_VIDEO_FILE_PATH = new GlobalVariable<>(
            68, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, String>>() {
    }.getType(), new HashMap<String, String>());

    public static final GlobalVariable<Boolean> LIVE_PLAYER_GUIDE = new GlobalVariable<>(
            69, LocalCachePolicy.CACHE, Boolean.class, true);
    public static final GlobalVariable<Integer> DVR_PLAY_WINDOW = new GlobalVariable<>(
            70, LocalCachePolicy.CACHE, Integer.class, 0);
    public static final GlobalVariable<HashMap<String, String>> DVR_PLAY_CAMERA_ORDER = new GlobalVariable<>(
            71, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, String>>() {
    }.getType(), new HashMap<String, String>());

    public static final GlobalVariable<Integer> FIRST_HISTORY_PLAYBACK_PLAY_TIME_PROMPT = new GlobalVariable<>(
            72, LocalCachePolicy.CACHE, Integer.class, 0);
    public static final GlobalVariable<String> PATCH_VERSION = new GlobalVariable<>(
            73, LocalCachePolicy.CACHE, String.class, null);

    public static final GlobalVariable<Boolean> PLAYBACK_CLICK_FLAG = new GlobalVariable<>(
            74, LocalCachePolicy.CACHE, Boolean.class, false);
    public static final GlobalVariable<Integer> PLAYBACK_SHOW_FLAG = new GlobalVariable<>(
            75, LocalCachePolicy.CACHE, Integer.class, 0);
    public static final GlobalVariable<HashMap<String, Boolean>> O_SHOP_ACCOUNT = new GlobalVariable<>(
            76, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, Boolean>>() {
    }.getType(), new HashMap<String, Boolean>());


    public static final GlobalVariable<Long> OPEN_CLOUD_TIP_TIME = new GlobalVariable<>(
            77, LocalCachePolicy.CACHE, Long.class, 0L);

    public static final GlobalVariable<Boolean> FIRST_CLOUD_VIDEO_INSTRUCTION = new GlobalVariable<>(
            78, LocalCachePolicy.CACHE, Boolean.class, false);

    public static final GlobalVariable<HashMap<String, Integer>> PTZ_TAB_CHECKED = new GlobalVariable<>(
            79, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, Integer>>() {
    }.getType(), new HashMap<String, Integer>());
    public static final GlobalVariable<Integer> PTZ_SETTING_HINT_TIME = new GlobalVariable<>(
            80, LocalCachePolicy.CACHE, Integer.class, 0);
    public static final GlobalVariable<HashMap<String, Boolean>> INFRARED_SHOW_SWITCH = new GlobalVariable<>(
            81, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, Boolean>>() {
    }.getType(), new HashMap<String, Boolean>());
    public static final GlobalVariable<Long> DEVICE_BATCH_STATUS_TIME = new GlobalVariable<>(
            82, LocalCachePolicy.CACHE, Long.class, 0L);
    public static final GlobalVariable<HashMap<String, CloudExpireProInfo>> CLOUD_EXPIRE_DATA = new GlobalVariable<>(
            83, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, CloudExpireProInfo>>() {
    }.getType(), new HashMap<String, CloudExpireProInfo>());

    public static final GlobalVariable<HashMap<String, Boolean>> FACE_FRAME_SWITCHS = new GlobalVariable<>(
            84, LocalCachePolicy.IPC_CACHE, new TypeToken<HashMap<String, Boolean>>() {
    }.getType(), new HashMap<String, Boolean>());

    /**
     * Shares IPC_SYSTEM_ENCRYPT with USER_ID, whereas SESSION_ID uses SECURITY_SYSTEM_ENCRYPT.
     * Both policies fall into the APP_UUID-only branch of getSeed.
     */
    public static final GlobalVariable<String> CACHE_SESSION_ID = new GlobalVariable<>(
            85, LocalCachePolicy.IPC_SYSTEM_ENCRYPT, String.class, "");

    /**
     * A nested generic type; the TypeToken keeps the inner List<String> as well as the outer map
     * type.
     */
    public static final GlobalVariable<HashMap<String, List<String>>> CLOUD_PASSWORD_LIST = new GlobalVariable<>(
            86, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, List<String>>>() {
    }.getType(), new HashMap<String, List<String>>());

    public static final GlobalVariable<String> PATCH_DOWNLOAD_NAME = new GlobalVariable<>(
            87, LocalCachePolicy.CACHE, String.class, "");

    public static final GlobalVariable<Boolean> PAGE_IS_RESUMED = new GlobalVariable<>(
            88, LocalCachePolicy.IPC_CACHE, Boolean.class, false);
    public static final GlobalVariable<Boolean> APP_IS_BACKGROUND = new GlobalVariable<>(
            89, LocalCachePolicy.IPC_CACHE, Boolean.class, false);

    public static final GlobalVariable<HashMap<String, Integer>> NEW_DEVICE_PLAY_COUNT = new GlobalVariable<>(
            90, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, Integer>>() {
    }.getType(), new HashMap<String, Integer>());

    public static final GlobalVariable<Long> REFRESH_SESSION_TIME = new GlobalVariable<>(
            91, LocalCachePolicy.CACHE, Long.class, 0L);

    public static final GlobalVariable<Integer> ALARM_TRUSTEE_SHIP = new GlobalVariable<>(
            92, LocalCachePolicy.CACHE, Integer.class, -1);

    //关闭消息提示的次数
    public static final GlobalVariable<Integer> MESSAGE_NOTICE_CLOSE_COUNT = new GlobalVariable<>(
            93, LocalCachePolicy.SECURITY_USER_ENCRYPT, Integer.class, 0);

    //关闭消息提示的时间
    public static final GlobalVariable<Long> MESSAGE_NOTICE_CLOSE_TIME = new GlobalVariable<>(
            94, LocalCachePolicy.SECURITY_USER_ENCRYPT, Long.class, 0L);

    //监测不再提醒弹窗
    public static final GlobalVariable<Boolean> DETECT_ALERT_NOTICE_DIALOG = new GlobalVariable<>(
            95, LocalCachePolicy.SECURITY_USER_ENCRYPT, Boolean.class, true);
    public static final GlobalVariable<HashMap<String, Integer>> DEBUG_DEVICE_PLAY_MODE = new GlobalVariable<>(
            96, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, Integer>>() {
    }.getType(), new HashMap<String, Integer>());


    //增值服务列表
    public static final GlobalVariable<HashMap<String, ValueAddExposeInfo>> VALUE_ADD_EXPOSE_MAP = new GlobalVariable<>(
            97, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, ValueAddExposeInfo>>() {
    }.getType(), new HashMap<String, ValueAddExposeInfo>());

    /**
     * The three Advertisement slots all default to null. OBLATIX_CONFIG_TIME, declared just after
     * them, starts at 0L.
     */
    public static final GlobalVariable<Advertisement> OBLATIX_LOADING_ADVERTISE = new GlobalVariable<>(
            98, LocalCachePolicy.CACHE, Advertisement.class, null);
    public static final GlobalVariable<Advertisement> OBLATIX_HOMEPAGE_ADVERTISE = new GlobalVariable<>(
            99, LocalCachePolicy.CACHE, Advertisement.class, null);
    public static final GlobalVariable<Advertisement> OBLATIX_LIVEING_ADVERTISE = new GlobalVariable<>(
            100, LocalCachePolicy.CACHE, Advertisement.class, null);
    public static final GlobalVariable<Long> OBLATIX_CONFIG_TIME = new GlobalVariable<>(
            101, LocalCachePolicy.CACHE, Long.class, 0L);

    /**
     * Uses the diamond operator in the default, and the TypeToken still records HashSet<String>
     * for the stored type.
     */
    public static final GlobalVariable<HashSet<String>> DEEP_LINK_JUMP = new GlobalVariable<>(
            102, LocalCachePolicy.CACHE, new TypeToken<HashSet<String>>() {
    }.getType(), new HashSet<>());

    public static final GlobalVariable<Boolean> LABEL_VIDEO_INSTRUVTION = new GlobalVariable<>(
            103, LocalCachePolicy.CACHE, Boolean.class, false);

    public static final GlobalVariable<Boolean> NEW_DEVICE_ADD_FLAG = new GlobalVariable<>(
            104, LocalCachePolicy.NO_CACHE, Boolean.class, false);

    public static final GlobalVariable<HashSet<String>> SHUNT_CHECK_SET = new GlobalVariable<HashSet<String>>(
            105, LocalCachePolicy.CACHE, new TypeToken<HashSet<String>>() {
    }.getType(), new HashSet<>());

    public static final GlobalVariable<String> STREAM_CLIENT_TIME_OUT_CONFIG = new GlobalVariable<>(
            106, LocalCachePolicy.CACHE, String.class, "");

    public static final GlobalVariable<Integer> P2P_CONNECT_LIMIT_CONFIG = new GlobalVariable<>(
            107, LocalCachePolicy.CACHE, Integer.class, -1);

    public static final GlobalVariable<Boolean> SQLITE_UPDATE_LOADED = new GlobalVariable<>(
            108, LocalCachePolicy.CACHE, Boolean.class, true);

    /**
     * The type is a full List<String> TypeToken, but the default is null rather than an empty
     * collection, unlike the map and set variables near it.
     */
    public static final GlobalVariable<List<String>> OBLATIX_MSG_NEWSURLS = new GlobalVariable<>(
            109, LocalCachePolicy.CACHE, new TypeToken<List<String>>() {
    }.getType(), null);

    //日志中心 带端点
    public static final GlobalVariable<Integer> SMART_LOG_DISPLAY_POINT = new GlobalVariable<>(
            110, LocalCachePolicy.CACHE, Integer.class, 0);

    //Smart页面显示广告
    public static final GlobalVariable<Long> SMART_PAGE_TIMESTAMP = new GlobalVariable<>(
            111, LocalCachePolicy.CACHE, Long.class, 0L);

    //Smart页面长时间不动广告
    public static final GlobalVariable<Integer> SMART_PAGE_AD_SHOW = new GlobalVariable<>(
            112, LocalCachePolicy.CACHE, Integer.class, 0);

    //关闭Smart页面广告最新时间
    public static final GlobalVariable<Long> SMART_PAGE_CLOSE_DATE = new GlobalVariable<>(
            113, LocalCachePolicy.CACHE, Long.class, 0L);

    //手动场景是否在本地添加过
    public static final GlobalVariable<Boolean> SMART_MANUAL_SCENE_ADDED = new GlobalVariable<>(
            114, LocalCachePolicy.CACHE, Boolean.class, false);

    //自动场景是否在本地添加过
    public static final GlobalVariable<Boolean> SMART_AUTO_SCENE_ADDED = new GlobalVariable<>(
            115, LocalCachePolicy.CACHE, Boolean.class, false);

    //画中画页面切换模板标志位
    public static final GlobalVariable<HashMap<String, Boolean>> SWITCH_TEMP_PATTERN_PIC_IN_PIC = new GlobalVariable<>(
            116, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, Boolean>>() {
    }.getType(), new HashMap<String, Boolean>());

    public static final GlobalVariable<String> SMART_DOWNLOAD_NAME = new GlobalVariable<>(
            117, LocalCachePolicy.CACHE, String.class, "");

    //已选择的消息种类
    public static final GlobalVariable<String> MSG_TYPE_SELECTED = new GlobalVariable<>(
            118, LocalCachePolicy.CACHE, String.class, "");

    //加密Key
    public static final GlobalVariable<EcdhKeyInfo> ECDH_KEY_INFO = new GlobalVariable<>(
            119, LocalCachePolicy.CACHE, EcdhKeyInfo.class, new EcdhKeyInfo());

    //未选择的消息种类
    public static final GlobalVariable<String> MSG_TYPE_UNSELECTED = new GlobalVariable<>(
            120, LocalCachePolicy.CACHE, String.class, "");

    //跳转nps评价页
    public static final GlobalVariable<Boolean> NPS_DIALOG_FLAG = new GlobalVariable<>(
            121, LocalCachePolicy.NO_CACHE, Boolean.class, false);

    //SSL证书是否使用本地受信任CA
    public static final GlobalVariable<Boolean> SSL_USE_OS_CERT = new GlobalVariable<>(
            122, LocalCachePolicy.CACHE, Boolean.class, true);

    /**
     * The default is a fixed address string, not an empty one. CUSTOM_SERVER_URL below is built
     * the same way.
     */
    public static final GlobalVariable<String> DEBUG_DCLOG_ADDRESS = new GlobalVariable<>(
            123, LocalCachePolicy.CACHE, String.class, "http://test12dclog.example");

    public static final GlobalVariable<Integer> LIVE_LIMIT = new GlobalVariable<>(
            124, LocalCachePolicy.CACHE, Integer.class, 0);
    public static final GlobalVariable<Long> LIVE_ALARM_TIME = new GlobalVariable<>(
            125, LocalCachePolicy.CACHE, Long.class, 0L);

    public static final GlobalVariable<String> CUSTOM_SERVER_URL = new GlobalVariable<>(
            126, LocalCachePolicy.CACHE, String.class, "https://test15.example");
    /**
     * A raw ArrayList.class like MY_CONFIGURATION, but with a new empty list as its default
     * instead of null.
     */
    public static final GlobalVariable<ArrayList> CUSTOM_SERVER_URL_LIST = new GlobalVariable<>(
            127, LocalCachePolicy.CACHE, ArrayList.class, new ArrayList<>());

    public static final GlobalVariable<HashMap<String, String>> EIB_CONFIG = new GlobalVariable<>(
            128, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, String>>() {
    }.getType(), new HashMap<String, String>());

    public static final GlobalVariable<Integer> PRIVACY_POLICY_VERSION = new GlobalVariable<>(
            129, LocalCachePolicy.CACHE, Integer.class, -1);

    public static final GlobalVariable<Boolean> IS_AGREE_PRIVACY_POLICY = new GlobalVariable<>(
            130, LocalCachePolicy.CACHE, Boolean.class, false);

    public static final GlobalVariable<Boolean> IS_AGREE_PRIVACY_POLICY_AND_SERVICE = new GlobalVariable<>(
            131, LocalCachePolicy.CACHE, Boolean.class, false);

    public static final GlobalVariable<Boolean> IS_DELETE_LONGLINK_KEY = new GlobalVariable<>(
            132, LocalCachePolicy.CACHE, Boolean.class, true);

    //移动推送注册token
    public static final GlobalVariable<String> PUSH_REGISTER_TOKEN = new GlobalVariable<>(
            133, LocalCachePolicy.CACHE, String.class, "");

    public static final GlobalVariable<HashMap<String, Boolean>> UPDATE_VERSION_HINT = new GlobalVariable<>(
            134, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, Boolean>>() {
    }.getType(), new HashMap<>());

    /**
     * The default is a file name, not an empty string, so a read with nothing stored still has a
     * name to use.
     */
    public static final GlobalVariable<String> RN_COLOR_CONFIGS_FILENAME = new GlobalVariable<>(
            135, LocalCachePolicy.CACHE, String.class, "colorsConfig.json");

    /**
     * IPC_CACHE, like USERNAME and the page and background flags.
     */
    public static final GlobalVariable<String> DOMAIN = new GlobalVariable<>(
            136, LocalCachePolicy.IPC_CACHE, String.class, "");

    //百度地图SDK是否已初始化(进程内)
    public static final GlobalVariable<Boolean> BAIDU_MAP_SDK_INIT = new GlobalVariable<>(
            137, Boolean.class, false);
    //隐私弹窗是否正在显示
    public static final GlobalVariable<Boolean> PRIVATE_SHOW = new GlobalVariable<>(
            138, LocalCachePolicy.CACHE, Boolean.class, false);
    //同意隐私政策后延迟初始化
    public static final GlobalVariable<Boolean> IS_AGREE_PRIVATE_DELAY_INIT = new GlobalVariable<>(
            139, LocalCachePolicy.CACHE, Boolean.class, false);
    //调试: RN包地址
    public static final GlobalVariable<String> RN_CACHE_DATA = new GlobalVariable<>(
            140, LocalCachePolicy.CACHE, String.class, "");
    //调试: 悬浮窗
    public static final GlobalVariable<Boolean> ACTIVITY_FLOAT_SERVICE = new GlobalVariable<>(
            141, LocalCachePolicy.CACHE, Boolean.class, false);
    //调试: 首页扫码入口
    public static final GlobalVariable<Boolean> HOME_SCAN_OPEN = new GlobalVariable<>(
            142, LocalCachePolicy.CACHE, Boolean.class, false);
    //调试: RN调试开关
    public static final GlobalVariable<Boolean> RN_DEBUG_OPEN = new GlobalVariable<>(
            143, LocalCachePolicy.CACHE, Boolean.class, false);
    //调试: 1 小程序调试模式, 其他 RN调试模式
    public static final GlobalVariable<Integer> RN_MINI_DEBUG_MODE = new GlobalVariable<>(
            144, LocalCachePolicy.CACHE, Integer.class, 0);
    //DorreLix SDK 刷新session的时间
    public static final GlobalVariable<Long> DORRELIX_REFRESH_SESSION_TIME = new GlobalVariable<>(
            145, LocalCachePolicy.CACHE, Long.class, 0L);

    /**
     * Convenience constructor that fixes the policy to LocalCachePolicy.NO_CACHE. Since Class<T>
     * is a Type, the call reaches the four-argument constructor. MY_CONFIGURATION, AUTH_TYPE and
     * BAIDU_MAP_SDK_INIT are built through it.
     */
    public GlobalVariable(int id, Class<T> cls, T def) {
        this(id, LocalCachePolicy.NO_CACHE, cls, def);
    }

    /**
     * Takes a plain Type, so it accepts both Class objects and TypeToken.getType() results.
     * Because Type has no type parameter, the compiler cannot check that a TypeToken matches T.
     */
    public GlobalVariable(int id, LocalCachePolicy localCachePolicy, Type type, T def) {
        super(id, localCachePolicy, type, def);
    }

    /**
     * Requires init to have run first. It empties the in-memory values, every key in the videoGo
     * MMKV file (not only the keys of these variables), and the security space. After this,
     * APP_UUID has no stored value and falls back to its class-load default.
     */
    public static void clear() {
        values.clear();
        preferences.clear();
        securitySpace.clear();

    }

    /**
     * Returns at once when preferences is already set, so opening and migration happen at most
     * once per process, whichever of init or getSharedPreferences(Context) comes first.
     */
    public static void createPreferences(Context context) {
        if (preferences != null)
            return;
        // Opens the MMKV instance with id videoGo in multi-process mode, so every process of the
        // app that opens this id shares the same data.
        preferences = MMKV.mmkvWithID("videoGo", MMKV.MULTI_PROCESS_MODE);
        // 迁移旧数据
        // 1、 历史版本所有存储数据
        SharedPreferences oldPreferences = context.getSharedPreferences("SPHelper_sp_main", Context.MODE_PRIVATE);
        // Copies every entry of the oldest SharedPreferences file into MMKV. commit() then clears
        // that file synchronously, so a later launch finds it empty and imports nothing from it.
        preferences.importFromSharedPreferences(oldPreferences);
        oldPreferences.edit().clear().commit();
        // 2、 新一点版本的数据
        SharedPreferences oldPreferences1 = context.getSharedPreferences("videoGo", Context.MODE_PRIVATE);
        // The newer SharedPreferences file is imported second. A key present in both files is
        // written twice, so its value from this file is the one that remains.
        preferences.importFromSharedPreferences(oldPreferences1);
        oldPreferences1.edit().clear().commit();
    }

    /**
     * Ensures the MMKV store exists before returning it, unlike the no-argument overload. It does
     * not create values or securitySpace, which only init does.
     */
    public static MMKV getSharedPreferences(Context context) {
        createPreferences(context);
        return preferences;
    }

    /**
     * Hook for the base class. It returns the shared static MMKV, the same object for every
     * variable, and null before createPreferences has run.
     */
    @Override
    public MMKV getPreferences() {
        return preferences;
    }

    /**
     * Hook returning the SecuritySpace that init assigned; it is null before init.
     */
    @Override
    public SecuritySpace getSecuritySpace() {
        return securitySpace;
    }

    /**
     * Builds an encryption seed from the policy. The two user policies concatenate USER_ID and
     * APP_UUID; every other policy, including CACHE and NO_CACHE, uses APP_UUID alone. For
     * example, with user id u1 and uuid abc, a user policy hashes u1abc and a system policy hashes
     * abc.
     */
    @Override
    public String getSeed(LocalCachePolicy localCachePolicy) {
        String seed;
        if (localCachePolicy == LocalCachePolicy.USER_ENCRYPT || localCachePolicy == LocalCachePolicy.SECURITY_USER_ENCRYPT) {
            // user encrypt
            seed = USER_ID.get() + APP_UUID.get();
        } else {
            // system encrypt
            seed = APP_UUID.get();
        }
        // SHA-256 always produces a 256-bit digest whatever the seed length; the String form comes
        // from EncryptUtils.
        return EncryptUtils.SHA256.digest(seed);
    }


    /**
     * Sets up the stores in order: values, then securitySpace, then preferences. Calling it again
     * replaces values with an empty array, dropping in-memory entries, while createPreferences
     * returns early and leaves the MMKV contents as they are.
     */
    public static void init(Context context) {
        values = new SparseArray<>();
        securitySpace = SecuritySpace.getInstance(context);
        createPreferences(context);
    }

    /**
     * Hook returning the shared in-memory SparseArray, which init replaces on each call.
     */
    @Override
    public SparseArray<Object> getValues() {
        return values;
    }

    /**
     * Returns the current static store without creating it, so it returns null if
     * createPreferences has not yet run in this process.
     */
    public static MMKV getSharedPreferences() {
        return preferences;
    }

}

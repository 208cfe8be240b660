/*
 * Keeps the app's local state behind one process-wide instance: init builds it from the
 * Application and opens a private SharedPreferences file, and getInstance then returns that
 * instance. Settings kept only here go through small typed get/put helpers on that file, with Gson
 * turning objects into JSON strings. Login, session and several mall and debug values are read and
 * written through GlobalVariable fields instead of the file. The saved server address is cached in
 * a field and combined with the debug custom URL and the login-area domain to build request base
 * URLs. Screen size, counters and the adding-device map are plain fields that last only for the
 * current run.
 */
package com.videogo.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.model.v3.mall.MallTitleSetting;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * 本地信息：用户登录信息、服务器地址、屏幕信息及用户的各项本地设置。
 * 与 GlobalVariable 共有的项（用户 id、会话、用户名、手机号、自定义服务器地址等）存在 GlobalVariable 中，其余存在 SharedPreferences 中
 */
public class LocalInfo {
    private static final String TAG = "LocalInfo";

    /** 存储文件名 */
    public static final String PREFERENCE_NAME = "videogo_local_info";

    /** 应用在存储卡上的目录名 */
    private static final String FOLDER_NAME = "Oblatix";

    /** 服务器地址默认的协议头 */
    private static final String DEFAULT_SCHEME = "https://";

    private static final String KEY_SERV_ADDR = "servAddr";
    private static final String KEY_AREA_INFO = "areaInfo";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_REAL_USER_NAME = "realUserName";
    private static final String KEY_OAUTH = "oAuth";
    private static final String KEY_USER_TYPE = "userType";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_SMS_TOKEN = "smsToken";
    private static final String KEY_HARDWARE_CODE = "hardwareCode";
    private static final String KEY_MESSAGE_PUSH = "isMessagePush";
    private static final String KEY_BOOT_RECEIVE_PUSH = "isBootReceivePush";
    private static final String KEY_NOTICE_VOICE_MODE = "noticeVoiceMode";
    private static final String KEY_CUSTOMER_NOTICE_VOICE = "customerNoticeVoice";
    private static final String KEY_AGREE_PRIVACY = "isAgreePrivacy";
    private static final String KEY_AGREE_PRIVACY_TIME = "isAgreePrivacyPolicyTime";
    private static final String KEY_SAVE_DEV_INFO = "isSaveDevInfo";
    private static final String KEY_OS_SHOP_ACCOUNT = "isOsShopAccount";
    private static final String KEY_TERMINAL_SHOW = "isTerminalShow";
    private static final String KEY_MAIN_PAGE_TIP_DIALOG = "mainPageTipDialog";
    private static final String KEY_CHECK_VERSION_LAST_TIME = "checkVersionLastTime";
    private static final String KEY_REPORT_LAST_TIME = "reportLastTime";
    private static final String KEY_LAST_NOTICE_TIME = "lastNoticeTime";
    private static final String KEY_LAST_READ_NOTICE_TIME = "lastReadNoticeTime";
    private static final String KEY_LAST_OFFLINE_MESSAGE_TIME = "lastOfflineMessageTime";
    private static final String KEY_LAST_LEAVE_MESSAGE_TIME = "lastLeaveMessageTime";
    private static final String KEY_LAST_LIVE_MESSAGE_TIME = "lastLiveMessageTime";
    private static final String KEY_LAST_NEWS_INFO_TIME = "lastNewsInfoTime";
    private static final String KEY_LAST_YS_PAI_NEWS_INFO = "lastYSPaiNewsInfo";
    private static final String KEY_MALL_TITLE_SETTING = "mallTitleSetting";
    private static final String KEY_MALL_RED_GIFT_SWITCH = "mallRedGiftSwitch";
    private static final String KEY_MALL_RED_GIFT_REGION = "mallRedGiftRegion";
    private static final String KEY_SHOW_MALL_HOME_PAGE = "showMallHomePage";
    /**
     * These prefix keys have an SSID or device serial appended, so each network or device gets its
     * own preference entry.
     */
    private static final String KEY_WIFI_PASSWORD = "wifiPassword_";
    private static final String KEY_CLOUD_SERVICE_CLICKED = "cloudServiceClicked_";
    private static final String KEY_PROLONG_SERVICE_CLICKED = "prolongServiceClicked_";
    private static final String KEY_DEVICE_AUTO_CLICKED = "deviceAutoClicked_";
    private static final String KEY_SD_CARD_RED_POINT_CLICKED = "sdCardRedPointClicked_";
    private static final String KEY_NVR_BRAND_INFO_CLICKED = "nvrBrandInfoClicked_";
    private static final String KEY_HTTP_API_LOG_ENABLE = "httpApiLogEnable";
    private static final String KEY_DATE = "flowDate";
    private static final String KEY_CUR_FLOW = "curFlow";
    private static final String KEY_TODAY_FLOW = "todayFlow";
    private static final String KEY_MONTH_FLOW = "monthFlow";
    private static final String KEY_TOTLE_FLOW = "totleFlow";
    private static final String KEY_STOP_PRECONNECT = "isStopPreconnect";
    private static final String KEY_CLOUD_DOWN_FINISH_TIP = "cloudDownFinishTip";
    private static final String KEY_MINE_TAB_VAS_NOTICE = "mineTabVasNotice";
    private static final String KEY_TELEPHONE_ALARM_RN = "isTelephoneAlarmRN";
    private static final String KEY_HUMEN_DETECTION_SERVER_RN = "isHumenDetectionServerRn";
    private static final String KEY_LIVE_PLAYER_GRAY_CONFIG = "livePlayerGrayConfig";
    private static final String KEY_NEED_SINGLE_THREAD = "isNeedSingleThread";
    private static final String KEY_PUSH_JSON_TOKEN = "pushJsonToken";

    /**
     * The single instance. It stays null until init runs, and later init calls reuse it.
     */
    private static LocalInfo mLocalInfo;

    /**
     * Kept apart from the instance so that getFilePath can work from the Application alone. It is
     * reassigned on every init call.
     */
    private static Application sApplication;

    /** ShakeHelper 缓存的反射字段 */
    public static Field instanceField;
    public static Field viewsField;

    /** 摇一摇页面是否已销毁 */
    public static boolean isShakeActivityDestory = true;

    /** 推送通知所用的通知渠道，创建一次后复用 */
    public static NotificationChannel notificationChannel;

    /** 摄像头封面截图，页面切换动画使用 */
    public static Bitmap cameraCoverBitmap;

    private Application mApplication;

    /**
     * Opened once in the constructor. Every typed helper below reads and writes this one file.
     */
    private SharedPreferences mPreferences;

    /**
     * Used only by getObject and putObject to turn stored values into JSON strings and back.
     */
    private Gson mGson = new Gson();

    private String mRunningProcessName;

    /**
     * In-memory copy of the saved server address, loaded in the constructor and rewritten by
     * setServAddr. The constructor defaults it to "" and setServAddr turns null into "", so it is
     * never null.
     */
    private String servAddr;

    /**
     * Zero means no size has been set. getScreenWidth and getScreenHeight then read the display
     * metrics instead.
     */
    private int mScreenWidth;

    private int mScreenHeight;

    private int mNavigationBarHeight;

    private long mStartInitTime;

    private int mBlueState;

    private int mOrderCount;

    private int mMsgCount;

    private int mCouponCount;

    private int mOtherCount;

    private double mLatitude;

    private double mLongitude;

    private LocalInfo(Application application, String runningProcessName) {
        mApplication = application;
        mRunningProcessName = runningProcessName;
        mPreferences = application.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Read once here, so later address reads use the field and do not touch the file again.
        servAddr = mPreferences.getString(KEY_SERV_ADDR, "");
    }

    /**
     * 在 Application 创建时调用，之后 getInstance 才能取到实例
     */
    public static void init(Application application, String runningProcessName) {
        // Reassigned even when the instance already exists, so getFilePath follows the latest
        // Application passed in.
        sApplication = application;
        // A repeat call keeps the existing instance, with its cached preferences and server
        // address, and only replaces the process name.
        if (mLocalInfo == null) {
            mLocalInfo = new LocalInfo(application, runningProcessName);
        } else {
            mLocalInfo.mRunningProcessName = runningProcessName;
        }
    }

    public static LocalInfo getInstance() {
        // Returns null if init has not run yet, so callers that may run that early must check.
        return mLocalInfo;
    }

    /**
     * LocalInfo 初始化前也可以读取保存的用户名
     */
    public static String getUserName(Context context) {
        // Reads the same file and key as the instance method getUserName, so both return the same
        // value.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(KEY_USER_NAME, "");
    }

    /**
     * 应用文件的根目录：外部存储上的应用目录，不可用时为内部目录
     */
    public static String getFilePath() {
        // Before init there is no Application, so an empty path is returned rather than a
        // directory.
        if (sApplication == null) {
            return "";
        }
        // getExternalFilesDir returns null when external storage is not available. The internal
        // files directory is then used, so a path is always returned once init has run.
        File dir = sApplication.getExternalFilesDir(null);
        if (dir == null) {
            dir = sApplication.getFilesDir();
        }
        return dir.getPath();
    }

    /**
     * 存储卡上的应用目录名，以 / 开头
     */
    public static String getFolderName() {
        // Only the name, with a leading separator. Callers append it to a base path themselves.
        return File.separator + FOLDER_NAME;
    }

    /**
     * 正在使用的调试页自定义服务器地址（含协议头），没有在用时为空串
     */
    public static String getCustomServerUrl() {
        // Before init there is no saved address to compare with, so no custom URL counts as in
        // use.
        if (mLocalInfo == null) {
            return "";
        }
        String custom = GlobalVariable.CUSTOM_SERVER_URL.get();
        String servAddr = mLocalInfo.servAddr;
        if (TextUtils.isEmpty(custom) || TextUtils.isEmpty(servAddr)) {
            return "";
        }
        // 调试页选中某个自定义地址时两者一起设定；服务器地址已换成别的时不算在用自定义地址
        String bare = custom.replace("https://", "").replace("http://", "");
        return TextUtils.equals(bare, servAddr) || TextUtils.equals(custom, servAddr) ? custom : "";
    }

    public Context getContext() {
        return mApplication;
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getRunningProcessName() {
        return mRunningProcessName;
    }

    /**
     * These thin wrappers each use apply. That updates the in-memory preferences at once and
     * writes to disk in the background, so a get right after a put already sees the new value.
     */
    private String getString(String key, String def) {
        return mPreferences.getString(key, def);
    }

    private void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    private boolean getBoolean(String key, boolean def) {
        return mPreferences.getBoolean(key, def);
    }

    private void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    private int getInt(String key, int def) {
        return mPreferences.getInt(key, def);
    }

    private void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    private long getLong(String key, long def) {
        return mPreferences.getLong(key, def);
    }

    private void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    private <T> T getObject(String key, java.lang.reflect.Type type) {
        // A missing key and a stored empty string both read as null here.
        String json = mPreferences.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // JSON that no longer parses into the requested type is logged and read as null, so
        // callers must handle null either way.
        try {
            return mGson.fromJson(json, type);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, e.getMessage(), e);
            return null;
        }
    }

    private void putObject(String key, Object value) {
        // Passing null to putString removes the key, so getObject returns null for it afterwards.
        mPreferences.edit().putString(key, value == null ? null : mGson.toJson(value)).apply();
    }

    // ---------------------------------------------------------------- 服务器地址

    private static String withScheme(String address) {
        if (TextUtils.isEmpty(address) || address.startsWith("http://") || address.startsWith("https://")) {
            return address;
        }
        return DEFAULT_SCHEME + address;
    }

    /**
     * 服务器地址（含协议头）。保存的地址没有协议头时，若与自定义服务器地址相同则用其协议头，否则用 https
     */
    public String getServAddr() {
        // With no saved address the result stays empty; withScheme would not add a scheme to it
        // either.
        if (TextUtils.isEmpty(servAddr)) {
            return servAddr;
        }
        String custom = getCustomServerUrl();
        if (!TextUtils.isEmpty(custom) && !servAddr.contains("://") && custom.endsWith("://" + servAddr)) {
            return custom;
        }
        return withScheme(servAddr);
    }

    /**
     * @param fixedDomain true 时用设定的服务器地址，false 时优先用登录区域分配的域名
     */
    public String getServAddr(boolean fixedDomain) {
        String domain = getDomain();
        // The domain is skipped when it is empty or when it holds the literal text "null".
        if (!fixedDomain && !TextUtils.isEmpty(domain) && !"null".equals(domain)) {
            return withScheme(domain);
        }
        return getServAddr();
    }

    /**
     * @param api true 时用 API 地址（getApiDomain）
     */
    public String getServAddr(boolean fixedDomain, boolean api) {
        // getApiDomain is getServAddr(true), which never looks at the login-area domain. So
        // whenever a server address is saved, api=true returns that address with its scheme;
        // withScheme leaves it unchanged because it already starts with a scheme.
        String apiDomain = getApiDomain();
        if (api && !TextUtils.isEmpty(apiDomain)) {
            return withScheme(apiDomain);
        }
        return getServAddr(fixedDomain);
    }

    /**
     * 设定服务器地址，null 表示清除
     */
    public void setServAddr(String servAddr) {
        // Null is stored as "", keeping the field and the file in step so that getServAddr's
        // emptiness check covers both cases.
        this.servAddr = servAddr == null ? "" : servAddr;
        putString(KEY_SERV_ADDR, this.servAddr);
    }

    public String getDomain() {
        return GlobalVariable.DOMAIN.get();
    }

    /**
     * API 地址：应用的 API 请求所用的服务器地址（含协议头），Dorrelix SDK 的请求也用它
     */
    public String getApiDomain() {
        // With no saved address this is empty, and getServAddr(fixedDomain, true) then falls back
        // to the non-API path.
        return getServAddr(true);
    }

    /**
     * Stored as an opaque string; this class does not parse it.
     */
    public String getAreaInfo() {
        return getString(KEY_AREA_INFO, "");
    }

    public void setAreaInfo(String areaInfo) {
        putString(KEY_AREA_INFO, areaInfo);
    }

    // ---------------------------------------------------------------- 登录信息

    public String getUserID() {
        return GlobalVariable.USER_ID.get();
    }

    public void setUserID(String userID) {
        GlobalVariable.USER_ID.set(userID);
    }

    public String getSessionID() {
        return GlobalVariable.SESSION_ID.get();
    }

    public void setSessionID(String sessionID) {
        GlobalVariable.SESSION_ID.set(sessionID);
    }

    /**
     * Another name for the session id. Both point at the same GlobalVariable value.
     */
    public String getSession() {
        return getSessionID();
    }

    public void setSession(String session) {
        setSessionID(session);
    }

    public String getRfSessionID() {
        return GlobalVariable.RF_SESSION_ID.get();
    }

    public void setRfSessionID(String rfSessionID) {
        GlobalVariable.RF_SESSION_ID.set(rfSessionID);
    }

    /** 有会话即为已登录 */
    public boolean getIsLogin() {
        // Login state comes only from whether a session id exists. Clearing the session through
        // setSessionID(null) or an empty string reports logged out.
        return !TextUtils.isEmpty(getSessionID());
    }

    public boolean isLogout() {
        return !getIsLogin();
    }

    public String getUserName() {
        return getString(KEY_USER_NAME, "");
    }

    public String getGlobalUserName() {
        return GlobalVariable.USERNAME.get();
    }

    public void setGlobalUserName(String globalUserName) {
        GlobalVariable.USERNAME.set(globalUserName);
    }

    /** 真实用户名：服务器分配的用户名，没有时为登录名 */
    public String getRealUserName() {
        // The GlobalVariable name takes priority. The stored login name is used only when that one
        // is empty.
        String name = getGlobalUserName();
        return TextUtils.isEmpty(name) ? getUserName() : name;
    }

    public String getPassword() {
        return GlobalVariable.LOGIN_PASSWORD.get();
    }

    public String getOAuth() {
        return getString(KEY_OAUTH, "");
    }

    public String getAccount() {
        return getString(KEY_ACCOUNT, "");
    }

    public void setAccount(String account) {
        putString(KEY_ACCOUNT, account);
    }

    /**
     * 保存账号信息：用户名、密码及第三方授权
     */
    public void setAccountInfo(String userName, String password, String oAuth) {
        // One editor writes both keys, so the user name and OAuth value are saved together. The
        // password is not written to the file; it is held in GlobalVariable.
        mPreferences.edit()
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_OAUTH, oAuth)
                .apply();
        GlobalVariable.LOGIN_PASSWORD.set(password);
    }

    /**
     * 登录成功后保存会话及账号信息
     */
    public void setLoginInfo(String sessionID, String userName, String password, int userType) {
        // The user name and user type go to the preferences file in one edit. The session and
        // password are held in GlobalVariable.
        mPreferences.edit()
                .putString(KEY_USER_NAME, userName)
                .putInt(KEY_USER_TYPE, userType)
                .apply();
        GlobalVariable.SESSION_ID.set(sessionID);
        GlobalVariable.LOGIN_PASSWORD.set(password);
    }

    public String getUserPhone() {
        return GlobalVariable.USER_PHONE.get();
    }

    public void setUserPhone(String userPhone) {
        GlobalVariable.USER_PHONE.set(userPhone);
    }

    public void setUserReferral(String userReferral) {
        GlobalVariable.USER_REFERRAL.set(userReferral);
    }

    public String getSmsToken() {
        return getString(KEY_SMS_TOKEN, "");
    }

    public void setSmsToken(String smsToken) {
        putString(KEY_SMS_TOKEN, smsToken);
    }

    public String getTempUserId() {
        return GlobalVariable.TEMP_ID.get();
    }

    public void setTempUserId(String tempUserId) {
        GlobalVariable.TEMP_ID.set(tempUserId);
    }

    public HashMap<String, Boolean> getFingerprintsEnable() {
        HashMap<String, Boolean> map = GlobalVariable.FINGERPRINTS_ENABLE.get();
        // A missing map is replaced by a new empty one on each call. Changes to that empty map are
        // not kept unless setFingerprintsEnable is called.
        return map == null ? new HashMap<String, Boolean>() : map;
    }

    public void setFingerprintsEnable(HashMap<String, Boolean> fingerprintsEnable) {
        GlobalVariable.FINGERPRINTS_ENABLE.set(fingerprintsEnable);
    }

    public boolean isOsShopAccount() {
        return getBoolean(KEY_OS_SHOP_ACCOUNT, false);
    }

    public void setOsShopAccount(boolean osShopAccount) {
        putBoolean(KEY_OS_SHOP_ACCOUNT, osShopAccount);
    }

    public boolean isTerminalShow() {
        return getBoolean(KEY_TERMINAL_SHOW, false);
    }

    public void setTerminalShow(boolean terminalShow) {
        putBoolean(KEY_TERMINAL_SHOW, terminalShow);
    }

    public void setIsAgreePrivacy(boolean agree) {
        putBoolean(KEY_AGREE_PRIVACY, agree);
    }

    public long getIsAgreePrivacyPolicyTime() {
        return getLong(KEY_AGREE_PRIVACY_TIME, 0L);
    }

    public void setIsAgreePrivacyPolicyTime(long time) {
        putLong(KEY_AGREE_PRIVACY_TIME, time);
    }

    // ---------------------------------------------------------------- 终端及客户端信息

    /**
     * 终端特征码：首次使用时生成并保存，之后不变
     */
    @SuppressLint("HardwareIds")
    public String getHardwareCode() {
        // After the first successful generation the stored code is returned, so it stays the same
        // until the preferences file is cleared.
        String code = getString(KEY_HARDWARE_CODE, "");
        if (TextUtils.isEmpty(code)) {
            // Stays null if reading ANDROID_ID throws, which sends the code down the random-UUID
            // branch below.
            String androidId = null;
            try {
                androidId = Settings.Secure.getString(mApplication.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
            }
            // The code is the MD5 of ANDROID_ID plus the model name. If ANDROID_ID is empty, a
            // random UUID stands in for it, and the resulting code can only be repeated by reading
            // it back from the file.
            code = MD5Util.getMD5String((TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId)
                    + Build.MODEL);
            putString(KEY_HARDWARE_CODE, code);
        }
        return code;
    }

    public String getHardwareName() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 客户端类型：3 为 Android */
    public String getClientType() {
        return "3";
    }

    public String getClientName() {
        return mApplication.getApplicationInfo().loadLabel(mApplication.getPackageManager()).toString();
    }

    public String getAppId() {
        return mApplication.getPackageName();
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Returns null if the package lookup fails, after logging. Both version getters turn null into
     * "" or 0.
     */
    private PackageInfo getPackageInfo() {
        try {
            return mApplication.getPackageManager().getPackageInfo(mApplication.getPackageName(), 0);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * 对外版本号，只含前三段，如 1.2.9
     */
    public String getVersionName() {
        return getVersionName(false);
    }

    /**
     * @param full true 时返回完整版本号（含构建号）
     */
    public String getVersionName(boolean full) {
        PackageInfo info = getPackageInfo();
        // A missing PackageInfo or versionName gives "", and "".split gives one part, so the
        // trimming below is skipped.
        String name = info == null || info.versionName == null ? "" : info.versionName;
        if (!full) {
            String[] parts = name.split("\\.");
            // Only names with more than three dotted parts are cut. For example, "1.2.9.1234"
            // becomes "1.2.9", while "1.2" and "1.2.9" are returned unchanged.
            if (parts.length > 3) {
                name = parts[0] + "." + parts[1] + "." + parts[2];
            }
        }
        return name;
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // Returns 0 when package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public String getClientVersion() {
        return getVersionName();
    }

    /** 当前网络类型名：wifi、mobile 或 none */
    public String getNetType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No connectivity service, no active network, or a network that is not connected all
            // report "none".
            if (info == null || !info.isConnected()) {
                return "none";
            }
            // Any connected type other than Wi-Fi, for example Ethernet, is reported as "mobile".
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            // Any failure while querying connectivity is also reported as "none" instead of being
            // thrown.
            return "none";
        }
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setScreenWidthHeight(int width, int height) {
        mScreenWidth = width;
        mScreenHeight = height;
    }

    public int getScreenWidth() {
        // Falls back to the current display metrics until setScreenWidthHeight stores a non-zero
        // value. Storing 0 again restores this fallback.
        if (mScreenWidth == 0) {
            return mApplication.getResources().getDisplayMetrics().widthPixels;
        }
        return mScreenWidth;
    }

    public int getScreenHeight() {
        if (mScreenHeight == 0) {
            return mApplication.getResources().getDisplayMetrics().heightPixels;
        }
        return mScreenHeight;
    }

    public int getNavigationBarHeight() {
        return mNavigationBarHeight;
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        mNavigationBarHeight = navigationBarHeight;
    }

    public void setStartInitTime(long startInitTime) {
        mStartInitTime = startInitTime;
    }

    public void setBlueState(int blueState) {
        mBlueState = blueState;
    }

    public String getPushJsonToken() {
        return getString(KEY_PUSH_JSON_TOKEN, "");
    }

    // ---------------------------------------------------------------- 消息及推送

    public boolean isMessagePush() {
        // The two push switches default to on when never set. The other boolean switches in this
        // class default to off, except showMallHomePage.
        return getBoolean(KEY_MESSAGE_PUSH, true);
    }

    public void setIsMessagePush(boolean isMessagePush) {
        putBoolean(KEY_MESSAGE_PUSH, isMessagePush);
    }

    public boolean isBootReceivePush() {
        return getBoolean(KEY_BOOT_RECEIVE_PUSH, true);
    }

    public int getNoticeVoiceMode() {
        // Defaults to mode 0 when never set.
        return getInt(KEY_NOTICE_VOICE_MODE, 0);
    }

    public void setNoticeVoiceMode(int mode) {
        putInt(KEY_NOTICE_VOICE_MODE, mode);
    }

    public String getCustomerNoticeVoice() {
        return getString(KEY_CUSTOMER_NOTICE_VOICE, "");
    }

    public long getLastNoticeTime() {
        // The last-time values below all read 0 when never set, so any real time compares as
        // newer.
        return getLong(KEY_LAST_NOTICE_TIME, 0L);
    }

    public void setLastNoticeTime(long time) {
        putLong(KEY_LAST_NOTICE_TIME, time);
    }

    public void setLastReadNoticeTime(long time) {
        putLong(KEY_LAST_READ_NOTICE_TIME, time);
    }

    public long getLastOfflineMessageTime() {
        return getLong(KEY_LAST_OFFLINE_MESSAGE_TIME, 0L);
    }

    public void setLastOfflineMessageTime(long time) {
        putLong(KEY_LAST_OFFLINE_MESSAGE_TIME, time);
    }

    public long getLastLeaveMessgeTime() {
        return getLong(KEY_LAST_LEAVE_MESSAGE_TIME, 0L);
    }

    public void setLastLeaveMessgeTime(long time) {
        putLong(KEY_LAST_LEAVE_MESSAGE_TIME, time);
    }

    public long getLastLiveMessageTime() {
        return getLong(KEY_LAST_LIVE_MESSAGE_TIME, 0L);
    }

    public void setLastLiveMessageTime(long time) {
        putLong(KEY_LAST_LIVE_MESSAGE_TIME, time);
    }

    public long getLastNewsInfoTime() {
        return getLong(KEY_LAST_NEWS_INFO_TIME, 0L);
    }

    public void setLastNewsInfoTime(long time) {
        putLong(KEY_LAST_NEWS_INFO_TIME, time);
    }

    public long getLastYSPaiNewsInfo() {
        return getLong(KEY_LAST_YS_PAI_NEWS_INFO, 0L);
    }

    public void setLastYSPaiNewsInfo(long time) {
        putLong(KEY_LAST_YS_PAI_NEWS_INFO, time);
    }

    public int getMainPageTipDialog() {
        return getInt(KEY_MAIN_PAGE_TIP_DIALOG, 0);
    }

    public void setMainPageTipDialog(int state) {
        putInt(KEY_MAIN_PAGE_TIP_DIALOG, state);
    }

    public long getmCheckVersionLastTime() {
        return getLong(KEY_CHECK_VERSION_LAST_TIME, 0L);
    }

    public void setmCheckVersionLastTime(long time) {
        putLong(KEY_CHECK_VERSION_LAST_TIME, time);
    }

    public long getmReportLastTime() {
        return getLong(KEY_REPORT_LAST_TIME, 0L);
    }

    public void setmReportLastTime(long time) {
        putLong(KEY_REPORT_LAST_TIME, time);
    }

    public void setMineTabvasNotice(boolean notice) {
        putBoolean(KEY_MINE_TAB_VAS_NOTICE, notice);
    }

    public void setOrderCount(int orderCount) {
        mOrderCount = orderCount;
    }

    public void setMsgCount(int msgCount) {
        mMsgCount = msgCount;
    }

    public void setCouponCount(int couponCount) {
        mCouponCount = couponCount;
    }

    public void setOtherCount(int otherCount) {
        mOtherCount = otherCount;
    }

    // ---------------------------------------------------------------- 商城

    public String getMallSignCode() {
        return GlobalVariable.MALL_SIGN_CODE.get();
    }

    public MallNativeConfigInfo getMallNativeConfiginfo() {
        MallNativeConfigInfo info = GlobalVariable.MALL_NATIVE_CONFIGINFO.get();
        // A missing config gives a new empty object on each call. Changes to it are not stored
        // unless setMallNativeConfiginfo is called.
        return info == null ? new MallNativeConfigInfo() : info;
    }

    public void setMallNativeConfiginfo(MallNativeConfigInfo info) {
        GlobalVariable.MALL_NATIVE_CONFIGINFO.set(info);
    }

    public MallTitleSetting getMallTitleSetting() {
        // Returns null when nothing is saved or the saved JSON no longer parses.
        return getObject(KEY_MALL_TITLE_SETTING, MallTitleSetting.class);
    }

    public void setMallTitleSetting(MallTitleSetting setting) {
        putObject(KEY_MALL_TITLE_SETTING, setting);
    }

    public String getMallRedGiftSwitch() {
        return getString(KEY_MALL_RED_GIFT_SWITCH, "");
    }

    public void setMallRedGiftSwitch(String redGiftSwitch) {
        putString(KEY_MALL_RED_GIFT_SWITCH, redGiftSwitch);
    }

    public String[] getMallRedGiftRegion() {
        // Stored as a JSON array string. It reads back as null, not an empty array, when missing
        // or unreadable.
        return getObject(KEY_MALL_RED_GIFT_REGION, String[].class);
    }

    public void setMallRedGiftRegion(String[] regions) {
        putObject(KEY_MALL_RED_GIFT_REGION, regions);
    }

    public boolean isShowMallHomePage() {
        return getBoolean(KEY_SHOW_MALL_HOME_PAGE, true);
    }

    public void setShowMallHomePage(boolean show) {
        putBoolean(KEY_SHOW_MALL_HOME_PAGE, show);
    }

    public boolean isShowMallGuidePage() {
        return GlobalVariable.MALL_GUIDE_PAGE.get();
    }

    public void setShowMallGuidePage(boolean show) {
        GlobalVariable.MALL_GUIDE_PAGE.set(show);
    }

    // ---------------------------------------------------------------- 设备相关的本地标记

    public String getWifiPassword(String ssid) {
        // Keyed by prefix plus SSID, for example "wifiPassword_" + ssid. An SSID with no saved
        // password gives "".
        return getString(KEY_WIFI_PASSWORD + ssid, "");
    }

    public void setWifiPassword(String ssid, String password) {
        putString(KEY_WIFI_PASSWORD + ssid, password);
    }

    public boolean getIsSaveDevInfo() {
        return getBoolean(KEY_SAVE_DEV_INFO, false);
    }

    /**
     * @param persist false 时只在本次运行中有效
     */
    public void setIsSaveDevInfo(boolean isSave, boolean persist) {
        if (persist) {
            putBoolean(KEY_SAVE_DEV_INFO, isSave);
        }
    }

    /** 云存储服务红点：用户点过后不再显示 */
    public boolean isCloudServiceShow(String deviceSerial) {
        // The red dot shows until setCloudServiceShow stores the clicked flag. So "set" here hides
        // the dot for that device, and no method in this class shows it again.
        return !getBoolean(KEY_CLOUD_SERVICE_CLICKED + deviceSerial, false);
    }

    public void setCloudServiceShow(String deviceSerial) {
        putBoolean(KEY_CLOUD_SERVICE_CLICKED + deviceSerial, true);
    }

    /** 延长服务红点：用户点过后不再显示 */
    public boolean isProlongServiceShow(String deviceSerial) {
        // Same pattern: true until setProlongServiceShow marks the device as clicked.
        return !getBoolean(KEY_PROLONG_SERVICE_CLICKED + deviceSerial, false);
    }

    public void setProlongServiceShow(String deviceSerial) {
        putBoolean(KEY_PROLONG_SERVICE_CLICKED + deviceSerial, true);
    }

    /** 自动化红点：用户点过后不再显示 */
    public boolean isDeviceAutoClicked(String deviceSerial) {
        // Despite its name, this returns true when the device has not been clicked yet, because it
        // negates the stored clicked flag.
        return !getBoolean(KEY_DEVICE_AUTO_CLICKED + deviceSerial, false);
    }

    public void setDeviceAutoClicked(String deviceSerial) {
        putBoolean(KEY_DEVICE_AUTO_CLICKED + deviceSerial, true);
    }

    /** 存储卡红点：用户点过后不再显示 */
    public boolean getSdCardRedPoint(String deviceSerial) {
        // True while the red dot should still show, that is, before setSdCardRedPoint marks the
        // device as clicked.
        return !getBoolean(KEY_SD_CARD_RED_POINT_CLICKED + deviceSerial, false);
    }

    public void setSdCardRedPoint(String deviceSerial) {
        putBoolean(KEY_SD_CARD_RED_POINT_CLICKED + deviceSerial, true);
    }

    /** NVR 品牌信息是否已读 */
    public boolean isNVRBrandInfoReadStatusClicked(String deviceSerial, int channelNo) {
        // The key holds both serial and channel, for example serial "X" and channel 2 give
        // "nvrBrandInfoClicked_X_2", so each channel of a recorder is tracked on its own.
        return getBoolean(KEY_NVR_BRAND_INFO_CLICKED + deviceSerial + "_" + channelNo, false);
    }

    public void setNVRBrandInfoReadStatusClicked(String deviceSerial, int channelNo) {
        putBoolean(KEY_NVR_BRAND_INFO_CLICKED + deviceSerial + "_" + channelNo, true);
    }

    /** 正在添加中的设备，只在本次运行中记录 */
    private final HashMap<String, Boolean> mAddingDevices = new HashMap<String, Boolean>();

    public boolean isAddDevice(String deviceSerial) {
        Boolean adding = mAddingDevices.get(deviceSerial);
        // An unknown serial gives a null Boolean, which is treated as false instead of being
        // unboxed.
        return adding != null && adding;
    }

    public void setAddingDevice(String deviceSerial, boolean adding) {
        // Storing false keeps the entry; only clearAddingDevice removes entries.
        mAddingDevices.put(deviceSerial, adding);
    }

    public void clearAddingDevice() {
        mAddingDevices.clear();
    }

    public void setCloudDownFinishTip(boolean tip) {
        putBoolean(KEY_CLOUD_DOWN_FINISH_TIP, tip);
    }

    // ---------------------------------------------------------------- 流量统计

    public String getDate() {
        // Date string that goes with the stored flow totals. This class does not compare it or
        // reset the totals when the date changes.
        return getString(KEY_DATE, "");
    }

    public void setDate(String date) {
        putString(KEY_DATE, date);
    }

    public void setCurFlow(long flow) {
        putLong(KEY_CUR_FLOW, flow);
    }

    public long getTodayFlow() {
        // Totals are stored exactly as given and read as 0 when never set. Adding up traffic is
        // left to callers.
        return getLong(KEY_TODAY_FLOW, 0L);
    }

    public void setTodayFlow(long flow) {
        putLong(KEY_TODAY_FLOW, flow);
    }

    public long getMonthFlow() {
        return getLong(KEY_MONTH_FLOW, 0L);
    }

    public void setMonthFlow(long flow) {
        putLong(KEY_MONTH_FLOW, flow);
    }

    public long getTotleFlow() {
        return getLong(KEY_TOTLE_FLOW, 0L);
    }

    public void setTotleFlow(long flow) {
        putLong(KEY_TOTLE_FLOW, flow);
    }

    // ---------------------------------------------------------------- 开关

    public boolean isStopPreconnect() {
        // When never set, preconnect is not stopped.
        return getBoolean(KEY_STOP_PRECONNECT, false);
    }

    public void setStopPreconnect(boolean stop) {
        putBoolean(KEY_STOP_PRECONNECT, stop);
    }

    public void setDCLogEnable(boolean enable) {
        GlobalVariable.DCLOG_ENABLE.set(enable);
    }

    public String getDebugDclogAddress() {
        return GlobalVariable.DEBUG_DCLOG_ADDRESS.get();
    }

    public void setDebugDclogAddress(String address) {
        GlobalVariable.DEBUG_DCLOG_ADDRESS.set(address);
    }

    public boolean isHttpApiLogEnable() {
        return getBoolean(KEY_HTTP_API_LOG_ENABLE, false);
    }

    public boolean isTelephoneAlarmRN() {
        return getBoolean(KEY_TELEPHONE_ALARM_RN, false);
    }

    public boolean isHumenDetectionServerRn() {
        return getBoolean(KEY_HUMEN_DETECTION_SERVER_RN, false);
    }

    public boolean getLivePlayerGrayConfig() {
        return getBoolean(KEY_LIVE_PLAYER_GRAY_CONFIG, false);
    }

    public boolean isNeedSingleThread() {
        return getBoolean(KEY_NEED_SINGLE_THREAD, false);
    }
}

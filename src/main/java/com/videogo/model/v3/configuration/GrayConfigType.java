/*
 * Enumerates gray configuration entries, each carrying a numeric key. Each entry's value is read
 * from the local GrayConfigInfo that GrayConfigRepository returns for the constant. The reader
 * methods interpret that record's switchStatus string in different ways: as a flag equal to "1",
 * as an int, as raw text, or as JSON parsed into a caller-given type. Only the JSON reader caches,
 * in a static SparseArray shared by all constants.
 */
package com.videogo.model.v3.configuration;

import android.text.TextUtils;
import android.util.SparseArray;

import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.util.JsonUtils;

import java.lang.reflect.Type;

public enum GrayConfigType {
    PLAY_PROTOCOL(2),
    ANDROID_GRAY_RELEASE(3),
    CLOUD_PURCHASE_ABTEST(6),
    ADVIERTISEMENT(7),
    YIBING_PROXY(8),
    VAS(13),
    REVERSE_DIRECT(18),
    YIBING_FOR_UNENCRYPTED(19),
    MY_PAGE_CUSTOMIZE(20),
    VTDU_BY_P2P(21),
    CLOUD_SUBSCRIBE(22),
    FASTIGIUM(23),
    EXPERIENCE_DEVICE(24),
    PUSH_ACK(26),
    HUAWEI_PUSH(27),
    MEMBER_CENTRE(28),
    DCLOG_LOGIN_ENABLE(29),
    DCLOG_UNLOGIN_ENABLE(30),
    REACT_NATIVE_DIALOG(31),
    TAB_CONFIG(78),
    DCLOG_DETAIL(34),
    PERSONAL_CONFIG_INFOS_MY_MALL(37),
    PERSONAL_CONFIG_INFOS_VAS(38),
    PERSONAL_CONFIG_INFOS_RECOMMEND(39),
    LOG_ENABLE(41),
    LOG_UPLOAD(42),
    LOG_CACHE(43),
    RN_HOTFIX(45),
    GEHUI_PUSH(49),
    VTDU_CACHE(50),
    TELEPHONE_ALARM_RN(54),
    CLOUD_STORAGE_RN(56),
    ROM_PUSH(57),
    CLOUD_MANAGE_RN(59),
    PLAY_EXPERIMENT_CONFIG(60),
    HUMEN_DETECTION_RN(61),
    USER_SCENE_LOG(62),
    AUTO_CONFIG(63),
    HTTP_API_LOG(64),
    AD_REFRESH_TIME(66),
    AD_INTERVAL_TIME(67),
    AD_TOTAL_TIME(68),
    P2P_MAX_CONNECT_COUNT(69),
    RN_BUNDLE_VERSION(72),
    SYSTEM_PERMISSION_SETTING(74),
    DEEP_LINK_APP(76),
    HOME_PAGE_WEATHER(77),
    CLOUD_SERVICE_B(79),
    SPLASH_AD_SHOW_RULE_INFO(81),
    RESOURCE_PAGE_SIZ(82),
    LIVE_PLAY_AD_WAIT_TIME(83),
    LIVE_PLAY_VALUE_ADD_HEIGHT(86),
    UPDATE_NEW_DEVICE_TYPE(84),
    PRIVACY_POLICY(85),
    SHOW_MINE_EXTRA_FUNCTIONS(100),
    //我的页面显示云存储服务
    SHOW_MINE_CLOUD_STORAGE_SERVICE(101),
    //我的页面是否显示v3的云存储入口
    SHOW_MINE_CLOUD_STORAGE_ENTRANCE(101),
    NEW_YIBING_FOR_UNENCRYPTED(1001),
    STREAM_CLIENT_TIME_OUT_CONFIG(3201),
    CLOUD_SHARE_CONFIG(120001),
    CLOUD_SPACE_CONFIG(120002),
    PLAY_OVER_LIMIT_CONFIG(120003),
    RECEIVE_POINTS_CONFIG(120004),
    FILTER_SHOW_CONFIG(120005),
    LOCAL_PLAYBACK_SLEEP_TIME(120006),
    ANT_ARMY_BUSINESS_PROXY(3203),
    // 调试日志自动上传配置：{"错误码": 次数}
    DEBUG_CONFIG(3204);

    /**
     * Holds parsed JSON results keyed by each constant's numeric key, not by the constant itself,
     * so constants declaring the same number share one slot; nothing in this class removes
     * entries.
     */
    public static SparseArray<Object> sValueCache = new SparseArray<>();
    public int key;

    GrayConfigType(int key) {
        this.key = key;
    }

    /**
     * Returns false when no record is stored, and true only for the exact text "1"; "true" or " 1"
     * give false.
     */
    public boolean getBooleanConfig() {
        GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(this).local();
        return grayConfigInfo != null && TextUtils.equals(grayConfigInfo.getSwitchStatus(), "1");
    }

    /**
     * A cached object is returned whatever Type is passed, so the first call's type decides what
     * later calls receive. The cast to T is unchecked, and a mismatch surfaces as
     * ClassCastException where the caller uses the result.
     */
    public <T> T getConfig(Type type) {
        if (sValueCache == null) {
            sValueCache = new SparseArray<>();
        }
        Object o = sValueCache.get(key);
        // A null result, from a missing record or from JSON that yields null, is stored but reads
        // back as null, so it is fetched and parsed again on every call.
        if (o == null) {
            GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(this).local();
            o = grayConfigInfo == null ? null : JsonUtils.fromJson(grayConfigInfo.getSwitchStatus(), type);
            sValueCache.put(key, o);
        }
        return (T) o;
    }

    public int getIntConfig() {
        GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(this).local();
        if (grayConfigInfo != null) {
            try {
                // For example, "15" gives 15, while null, "", " 15" or "abc" make valueOf throw,
                // and the catch returns 0.
                return Integer.valueOf(grayConfigInfo.getSwitchStatus());
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Unlike getBooleanConfig, a missing record defaults to true; an existing record counts as
     * true only when switchStatus is exactly "1".
     */
    public boolean getStrictBooleanConfig() {
        GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(this).local();
        if (grayConfigInfo == null) {
            return true;
        }
        return TextUtils.equals(grayConfigInfo.getSwitchStatus(), "1");
    }

    /**
     * Returns switchStatus unparsed, or null when no record is stored.
     */
    public String getStringConfig() {
        GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(this).local();
        return grayConfigInfo == null ? null : grayConfigInfo.getSwitchStatus();
    }

}

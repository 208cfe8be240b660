/*
 * Lists the gray-release configuration switches, each tied to a numeric key that matches
 * GrayConfigInfo's grayType, and reads their values from locally stored rows. Every getter finds
 * its row through GrayConfigRepository.getGrayConfig(this).local() and reads the string
 * switchStatus in its own way. It may be a loose or strict flag, an int, raw text, or JSON parsed
 * into a type the caller gives. Only getConfig keeps results, in a static SparseArray that all
 * constants share and that is keyed by key.
 */
package com.dorrelix.common.model.configuration;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.dorrelix.common.data.GrayConfigRepository;
import com.videogo.util.JsonUtils;

import java.lang.reflect.Type;

/**
 * 灰度配置项类型
 */

public enum GrayConfigType {
    PLAY_PROTOCOL(2),
    ANDROID_GRAY_RELEASE(3),// android 灰度开关
    CLOUD_PURCHASE_ABTEST(6),// 云套餐购买入口切换ABTEST
    ADVIERTISEMENT(7),
    YIBING_PROXY(8),
    VAS(13), //增值服务
    REVERSE_DIRECT(18),
    YIBING_FOR_UNENCRYPTED(19),
    MY_PAGE_CUSTOMIZE(20),
    VTDU_BY_P2P(21),
    CLOUD_SUBSCRIBE(22),
    FASTIGIUM(23),
    EXPERIENCE_DEVICE(24), //体验设备开关
    PUSH_ACK(26),  //返回推送状态开关
    HUAWEI_PUSH(27),
    MEMBER_CENTRE(28), // 会员中心
    DCLOG_LOGIN_ENABLE(29), // 埋点用户登录
    DCLOG_UNLOGIN_ENABLE(30), // 埋点用户未登录
    REACT_NATIVE_DIALOG(31), // react-native Dialog基线
    /**
     * Declaration order does not follow key order. getGrayConfigType scans in declaration order,
     * which matters only for the duplicated key 101.
     */
    TAB_CONFIG(78),// 首页tab 内容配置
    DCLOG_DETAIL(34), // 埋点详细控制开关
    PERSONAL_CONFIG_INFOS_MY_MALL(37),
    PERSONAL_CONFIG_INFOS_VAS(38),
    PERSONAL_CONFIG_INFOS_RECOMMEND(39),
    LOG_ENABLE(41),
    LOG_UPLOAD(42),// 日志开关上传开关
    LOG_CACHE(43),// 日志缓存开关
    RN_HOTFIX(45),// RN模块热更新配置
    GEHUI_PUSH(49),
    VTDU_CACHE(50),// VTDU 缓存开关
    TELEPHONE_ALARM_RN(54), // 电话告警 react-native
    CLOUD_STORAGE_RN(56), // 云存储 react-native
    ROM_PUSH(57),// rom推送
    CLOUD_MANAGE_RN(59), // 云管理 react-native
    PLAY_EXPERIMENT_CONFIG(60), // 播放实验配置
    HUMEN_DETECTION_RN(61), // 人形检测 react-native
    USER_SCENE_LOG(62), // 用户事件，重要日志的上传
    AUTO_CONFIG(63), // 自动配置开关
    HTTP_API_LOG(64), // API接口详细日志
    AD_REFRESH_TIME(66), // 刷新频次
    AD_INTERVAL_TIME(67), // 播放间隔时间
    AD_TOTAL_TIME(68), // 每天播放次数
    P2P_MAX_CONNECT_COUNT(69), // P2P最大连接次数
    RN_BUNDLE_VERSION(72),
    SYSTEM_PERMISSION_SETTING(74), // 系统权限设置
    DEEP_LINK_APP(76),
    HOME_PAGE_WEATHER(77), // 展示主页天气
    CLOUD_SERVICE_B(79), // 云服务
    SPLASH_AD_SHOW_RULE_INFO(81), // 闪屏页面播放频率和每天播放次数
    RESOURCE_PAGE_SIZ(82),
    LIVE_PLAY_AD_WAIT_TIME(83),
    LIVE_PLAY_VALUE_ADD_HEIGHT(86),
    UPDATE_NEW_DEVICE_TYPE(84), // 是否更新新版设备类型文本
    PRIVACY_POLICY(85), // 隐私政策管控
    SHOW_MINE_EXTRA_FUNCTIONS(100), // 我的页面 额外功能展示
    SHOW_MINE_CLOUD_STORAGE_SERVICE(101), // 我的页面 APP展示 云存储服务功能
    /**
     * Shares key 101 with SHOW_MINE_CLOUD_STORAGE_SERVICE, so getGrayConfigType(101) returns that
     * earlier constant, and the two share one getConfig cache entry.
     */
    SHOW_MINE_CLOUD_STORAGE_ENTRANCE(101), // 我的页面 APP展示 云存储功能入口
    NEW_YIBING_FOR_UNENCRYPTED(1001),
    STREAM_CLIENT_TIME_OUT_CONFIG(3201),// 取流sdk超时配置
    CLOUD_SHARE_CONFIG(120001),
    CLOUD_SPACE_CONFIG(120002), // 网盘空间开关
    PLAY_OVER_LIMIT_CONFIG(120003), // 播放超限
    RECEIVE_POINTS_CONFIG(120004),
    FILTER_SHOW_CONFIG(120005), //各个类型的过滤可见性
    LOCAL_PLAYBACK_SLEEP_TIME(120006),// 本地回放延时时间配置
    ANT_ARMY_BUSINESS_PROXY(3203);
    public int key;

    GrayConfigType(int key) {
        this.key = key;
    }

    @Nullable
    public static GrayConfigType getGrayConfigType(int key) {
        values();
        // Linear scan that returns the first constant with a matching key, or null when no
        // constant has that key, as for key 1.
        for (GrayConfigType grayConfigType : values()) {
            if (grayConfigType.key == key) {
                return grayConfigType;
            }
        }
        return null;
    }

    public boolean getBooleanConfig() {
        GrayConfigInfo data = GrayConfigRepository.getGrayConfig(this).local();
        // True only when the stored status is exactly "1"; a missing row, "0", "true" or " 1" all
        // give false.
        return data != null && (TextUtils.equals(data.getSwitchStatus(), "1"));
    }

    public <T> T getConfig(Type type) {
        if (sValueCache == null) {
            sValueCache = new SparseArray<>();
        }
        Object value = sValueCache.get(key);
        // A null entry counts as not cached, so a missing row or a null JSON result is read again
        // on every call. A non-null result is returned from then on without rereading storage, and
        // the type argument is ignored on those later calls. Asking with a different type
        // therefore returns the first object, which may throw ClassCastException where the caller
        // uses it.
        if (value == null) {
            GrayConfigInfo data = GrayConfigRepository.getGrayConfig(this).local();
            value = data != null ? JsonUtils.fromJson(data.getSwitchStatus(), type) : null;
            sValueCache.put(key, value);
        }
        return (T) value;
    }

    /**
     * Holds parsed getConfig values for the life of the process; nothing in this enum removes
     * entries.
     */
    private static SparseArray<Object> sValueCache = new SparseArray<>();

    public int getIntConfig() {
        GrayConfigInfo data = GrayConfigRepository.getGrayConfig(this).local();
        if (data != null) {
            try {
                // Integer.valueOf accepts a sign, so "-3" gives -3 here while
                // GrayConfigInfo.getSwitchStatusInt gives 0. A null, empty or non-numeric status
                // throws and yields 0, as does a missing row.
                return Integer.valueOf(data.getSwitchStatus());
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 获取灰度开关严格比对的boolean值
     * 无配置时返回true
     */
    public boolean getStrictBooleanConfig() {
        // Unlike getBooleanConfig, a missing row counts as enabled, while a stored row still needs
        // exactly "1".
        GrayConfigInfo data = GrayConfigRepository.getGrayConfig(this).local();
        if (data != null) {
            return (TextUtils.equals(data.getSwitchStatus(), "1"));
        } else {
            return true;
        }
    }

    /**
     * 获取配置字符串
     */
    public String getStringConfig() {
        // Returns null both for a missing row and for a row whose status is null, so callers
        // cannot tell the two apart.
        GrayConfigInfo data = GrayConfigRepository.getGrayConfig(this).local();
        if (data != null) {
            return data.getSwitchStatus();
        } else {
            return null;
        }
    }
}

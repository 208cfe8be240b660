/*
 * Lists the customization settings an app build can read, each pairing the Java class its value is
 * meant to have with the key name it is stored under. CustomManager passes an entry to its
 * ConfigProvider to get the raw value as a string, then parses it as a boolean, integer or double
 * on request. Boolean entries use the primitive boolean class, and text entries use String. The
 * supportMultiLang flag marks entries whose stored value is a JSON object keyed by language tag,
 * which CustomManager.getString resolves to one string.
 */
package com.oblatix.smart.custom

/**
 * 定制信息枚举
 */
enum class CustomConfigEnum(var dataType: Class<*>?, var dataName: String?) {
    /**
     * 定制包名
     */
    APP_DISPLAY_NAME(String::class.java, "appDisplayName"),

    /**
     * 应用渠道版本
     */
    APP_VERSION(String::class.java, "appVersion"),

    /**
     * 平台包名
     */
    BUNDLE_ID(String::class.java, "bundleId"),

    /**
     * 推送方式
     */
    PUSH_TYPE(String::class.java, "pushType"),

    /**
     * 应用ID
     */
    APP_ID(String::class.java, "appId"),

    /**
     * 自定义开机引导页
     */
    DIY_LAUNCH_PAGE(Boolean::class.javaPrimitiveType, "diyLaunchPage"),

    /**
     * 登录页版权信息
     */
    COPYRIGHT(String::class.java, "copyright"),

    /**
     * 用户服务条款地址
     */
    TERMS_OF_SERVICE(String::class.java, "termsOfService"),

    /**
     * 隐私政策地址
     */
    PRIVACY_POLICY(String::class.java, "privacyPolicy"),

    /**
     * 品牌颜色(浅色模式主题色值)
     */
    THEME(String::class.java, "theme"),

    /**
     * 是否支持短信找回密码（并非短信登录）
     */
    FIND_PASSWORD(Boolean::class.javaPrimitiveType, "findPassword"),

    /**
     * 是否有更多服务
     */
    MORE_SERVICE(Boolean::class.javaPrimitiveType, "moreService"),

    /**
     * 是否显示帮助中心
     */
    HELP_CENTER(Boolean::class.javaPrimitiveType, "helpCenter"),

    /**
     * 是否显示注销账号
     */
    CANCEL_ACCOUNT(Boolean::class.javaPrimitiveType, "cancelAccount"),

    /**
     * 设备自动升级是否可关闭
     */
    DEVICE_AUTO_UPDATE(Boolean::class.javaPrimitiveType, "deviceAutoUpdate"),

    /**
     * 是否支持时区
     */
    TIME_ZONE(Boolean::class.javaPrimitiveType, "timeZone"),

    /**
     * 启动页文案
     */
    LAUNCH_PAGE_TEXT(String::class.java, "launchPageText"),

    /**
     * 更多服务是否显示
     */
    SHOW_MORE_SERVICE(Boolean::class.javaPrimitiveType, "showMoreService"),

    /**
     * 添加设备是否可以扫描添加
     */
    SHOW_SCAN_TO_ADD(Boolean::class.javaPrimitiveType, "showScanToAdd"),

    /**
     * 所有可用的产品PID
     */
    ALL_AVAILABLE_PID(String::class.java, "all_available_pid"),

    /**
     * 产品列表是否显示
     */
    ADD_DEVICELIST_SCAN_SHOW(Boolean::class.javaPrimitiveType, "addDeviceListScanShow"),

    /**
     * 首页版权需显示时间
     */
    COPYRIGHT_TIME(String::class.java, "copyrightTime"),

    /**
     * 定制应用商店名称
     */
    STORE_NAME(String::class.java, "storeName"),

    /**
     * 是否支持云存储
     */
    CLOUD_STORAGE_ENABLE(Boolean::class.javaPrimitiveType, "cloudStorageEnable"),

    /**
     * 是否支持智能tab
     */
    SMART_TAB_ENABLE(Boolean::class.javaPrimitiveType, "smartTabEnable"),

    /**
     * 是否支持问题反馈
     */
    FEED_BACK_ENABLE(Boolean::class.javaPrimitiveType, "quesFeedback"),

    /**
     * 指纹登录
     */
    FINGER_PRINT_LOGIN(Boolean::class.javaPrimitiveType, "fingerprintLogin"),

    /**
     * 终端绑定（实名认证）
     */
    TERMINAL_BINDING(Boolean::class.javaPrimitiveType, "terminalBinding"),

    /**
     * 终端管理
     */
    TERMINAL_MANAGER(Boolean::class.javaPrimitiveType, "terminalManage"),

    /**
     * 套餐温湿度推送PackageID
     */
    PACKAGE_ID(String::class.java, "packageId");


    /**
     * Defaults to false, and every entry above uses the two-argument constructor, so none is
     * multi-language and getString returns their raw value unchanged. Because enum entries are
     * singletons, this var is process-wide: changing it changes how getString reads that entry
     * everywhere.
     */
    var supportMultiLang: Boolean = false

    /**
     * No entry above calls this constructor. It runs the primary constructor first, so dataType
     * and dataName are set before the flag is.
     */
    constructor(dataType: Class<*>?, dataName: String?, supportMultiLang: Boolean) : this(dataType, dataName) {
        // Assigned after delegation, so it overrides the false default from the property
        // initializer.
        this.supportMultiLang = supportMultiLang
    }

}

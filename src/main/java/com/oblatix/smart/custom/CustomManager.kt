/*
 * Holds process-wide customization state and reads settings by CustomConfigEnum entry. init stores
 * the Application, builds a ConfigProviderDefault over it and keeps the domain info. Every getter
 * goes through get, which asks the provider for the entry's raw string, and getString, getInteger,
 * getBoolean and getDouble convert that string. init must run before any getter, because get
 * dereferences the provider with !!. getLanguage and getDarkMode read the current locale and UI
 * mode, and CustomUrlManager puts both into its document URLs.
 */
package com.oblatix.smart.custom

import android.app.Application
import android.content.res.Configuration
import org.json.JSONObject
import java.util.Locale

/**
 * 定制管理
 * 单例模式，通过init方法初始化，必须在application生命周期内调用
 */
object CustomManager {
    /**
     * Exposed to Java as a plain static field. It stays null until init runs.
     */
    @JvmField
    var mConfigProvider: ConfigProvider? = null
    @JvmField
    var mApp: Application? = null
    /**
     * Null until init runs, or when init receives null, in which case getBaseUrl returns null.
     */
    var mCustomInitInfo: CustomInitInfo? = null

    /**
     * 初始化数据，必须在application等调用
     * @param application 应用
     * @param customInitInfo 初始化定制信息
     */
    fun init(application: Application, customInitInfo: CustomInitInfo?) {
        mApp = application
        // Each call to init builds a new provider, so calling it again replaces the old one.
        mConfigProvider = ConfigProviderDefault(
            application
        )
        mCustomInitInfo = customInitInfo
    }

    /**
     * 获取所有字符数据
     * @param key 配置key枚举值
     * @return 返回字符串数据
     */
    operator fun get(key: CustomConfigEnum): String {
        // Throws NullPointerException if init has not run yet.
        return mConfigProvider!!.get(key)
    }

    /**
     * 获取字符数据
     * @param key 配置key枚举值
     * @return 返回字符串数据
     */
    fun getString(key: CustomConfigEnum): String {
        var value = get(key)
        //支持多语言时，值为以语言为key的JSON
        if (key.supportMultiLang) {
            // The value must parse as a JSON object, or JSONObject throws JSONException. The
            // lookup key is the locale tag, such as "zh_CN".
            var str = JSONObject(value).optString(getLanguage(), null)
            //如果未找到相同国家语言，则使用默认值
            if (str != null) {
                return str
            }
            // Example: with {"default":"Hello","zh_CN":"你好"} and locale fr_FR, the first lookup
            // misses and this returns "Hello".
            str = JSONObject(value).optString("default", null)
            if (str != null) {
                return str
            }
            // If neither key exists, this returns the "NotFind" sentinel instead of throwing.
            return CustomExceptionValueConstants.STRING
        }
        return value
    }

    /**
     * 获取int型数据
     * @param key 配置key枚举值
     * @return 返回int型数据值
     */
    fun getInteger(key: CustomConfigEnum): Int {
        val property = get(key)
        // Throws NumberFormatException for values such as "true" or "1.5".
        return property.toInt()
    }

    /**
     * 获取boolean型数据
     * @param key 配置key枚举值
     * @return 返回boolean型数据值
     */
    fun getBoolean(key: CustomConfigEnum): Boolean {
        val property = get(key)
        // Returns true only for "true", ignoring case. Any other value, such as "1" or "NotFind",
        // gives false and never throws.
        return java.lang.Boolean.parseBoolean(property)
    }

    /**
     * 获取double型数据
     * @param key 配置key枚举值
     * @return 返回double型数据值
     */
    fun getDouble(key: CustomConfigEnum): Double {
        var property = get(key)
        // Throws NumberFormatException when the value is not a number.
        return java.lang.Double.parseDouble(property)
    }

    /**
     * 获取定制域名
     */
    fun getBaseUrl(): String? {
        return mCustomInitInfo?.domain
    }

    /**
     * 获取当前多语言策略
     * @return 语言_国家，如 zh_CN
     */
    fun getLanguage(): String {
        val locale: Locale = Locale.getDefault()
        // Example: locale zh-CN gives "zh_CN", and a locale with no country such as plain "en"
        // gives "en_".
        return locale.language + "_" + locale.country
    }

    /**
     * 获取当前是否暗黑模式
     * @return 1 暗黑模式，0 非暗黑模式
     */
    fun getDarkMode(): Int {
        if (mApp != null) {
            val resources = mApp!!.applicationContext.resources
            // Keeps only the night-mode bits of uiMode, so other UI-mode flags do not affect the
            // comparison.
            val flag: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (flag) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    return 1
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    return 0;
                }

            }
        }
        // Also reached when night mode is undefined or init never ran, so both cases count as
        // light mode.
        return 0;
    }
}

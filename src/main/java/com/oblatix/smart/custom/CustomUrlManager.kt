package com.oblatix.smart.custom

/**
 * domain and appId are read once, on first use of this object. init must run first with a non-null
 * CustomInitInfo, or domain throws. The URL getters rebuild on each call, so language and dark
 * mode follow current settings.
 */
object CustomUrlManager {
    /**
     * 定制服务器地址（末尾无斜杠）
     */
    @JvmField
    val domain: String = CustomManager.mCustomInitInfo!!.domain
    /**
     *  appId 定制id
     */
    @JvmField
    val appId: String = CustomManager.getString(CustomConfigEnum.APP_ID)

    /**
     * 获取用户服务条例
     */
    val serviceTermsUrl: String
        get() = CustomManager.getBaseUrl() + "/api/iot/config/file?fileModule=AppTextFile&fileModuleId=" + appId + "&fileType=" + 203 + "&language=" + CustomManager.getLanguage() + "&darkMode=" + CustomManager.getDarkMode()

    /**
     * 获取用户隐私政策协议
     */
    val privacyTermsUrl: String
        get() = CustomManager.getBaseUrl() + "/api/iot/config/file?fileModule=AppTextFile&fileModuleId=" + appId + "&fileType=" + 202 + "&language=" + CustomManager.getLanguage() + "&darkMode=" + CustomManager.getDarkMode()

    /**
     * 获取用户注销协议
     */
    val logOutUrl: String
        get() = CustomManager.getBaseUrl() + "/api/iot/config/file?fileModule=AppTextFile&fileModuleId=" + appId + "&fileType=" + 205 + "&language=" + CustomManager.getLanguage() + "&darkMode=" + CustomManager.getDarkMode()

    /**
     * 获取个人信息收集清单
     */
    val personInfoUrl: String
        get() = CustomManager.getBaseUrl() + "/api/iot/config/file?fileModule=AppTextFile&fileModuleId=" + appId + "&fileType=" + 204 + "&language=" + CustomManager.getLanguage() + "&darkMode=" + CustomManager.getDarkMode()

    /**
     * 获取第三方信息共享清单
     */
    val thirdShareUrl: String
        get() = CustomManager.getBaseUrl() + "/api/iot/config/file?fileModule=AppTextFile&fileModuleId=" + appId + "&fileType=" + 206 + "&language=" + CustomManager.getLanguage() + "&darkMode=" + CustomManager.getDarkMode()

    /**
     * 获取应用权限说明
     */
    val permissionInfoUrl: String
        get() = CustomManager.getBaseUrl() + "/api/iot/config/file?fileModule=AppTextFile&fileModuleId=" + appId + "&fileType=" + 207 + "&language=" + CustomManager.getLanguage() + "&darkMode=" + CustomManager.getDarkMode()

    /**
     * 获取历史隐私政策
     */
    val historyPrivacy: String
        get() = CustomManager.getBaseUrl() + "/api/iot/config/file?fileModule=AppTextFile&fileModuleId=" + appId + "&fileType=" + 208 + "&language=" + CustomManager.getLanguage() + "&darkMode=" + CustomManager.getDarkMode()
}

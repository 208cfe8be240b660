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
        get() = documentUrl(203)

    /**
     * 获取用户隐私政策协议
     */
    val privacyTermsUrl: String
        get() = documentUrl(202)

    /**
     * 获取用户注销协议
     */
    val logOutUrl: String
        get() = documentUrl(205)

    /**
     * 获取个人信息收集清单
     */
    val personInfoUrl: String
        get() = documentUrl(204)

    /**
     * 获取第三方信息共享清单
     */
    val thirdShareUrl: String
        get() = documentUrl(206)

    /**
     * 获取应用权限说明
     */
    val permissionInfoUrl: String
        get() = documentUrl(207)

    /**
     * 获取历史隐私政策
     */
    val historyPrivacy: String
        get() = documentUrl(208)

    /**
     * One of the app's text documents from the configuration file service, in the current language
     * and dark mode.
     */
    private fun documentUrl(fileType: Int): String =
        CustomManager.getBaseUrl() + "/api/iot/config/file?fileModule=AppTextFile&fileModuleId=" + appId + "&fileType=" + fileType + "&language=" + CustomManager.getLanguage() + "&darkMode=" + CustomManager.getDarkMode()
}

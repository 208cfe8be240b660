/*
 * Holds a fixed list of package names, filled once when the object loads, and clears a cached
 * shared-preferences entry for each name, keyed as "getPackageInfo-" followed by the name.
 */
package com.videogo.util

import com.videogo.constant.Constant

object PrivacyUtilsNew {

    /**
     * The list is public and mutable, so any name added by other code is also cleared by
     * clearPackageInfo.
     */
    val PACKAGE_NAMES: MutableList<String> = mutableListOf()

    init {
        // The first entry is the app's own main process name.
        PACKAGE_NAMES.add(Constant.PROCESS_NAME_MAIN)
        PACKAGE_NAMES.add("com.tencent.mm")
        PACKAGE_NAMES.add("com.tencent.mobileqq")
        PACKAGE_NAMES.add("projekt.substratum")
        PACKAGE_NAMES.add("com.eg.android.AlipayGphone")
        PACKAGE_NAMES.add("com.huawei.hwid")

        PACKAGE_NAMES.add("com.coloros.mcs")
        PACKAGE_NAMES.add("com.heytap.mcs")
        PACKAGE_NAMES.add("com.vivo.pushservice")
        PACKAGE_NAMES.add("com.meizu.cloud")

        PACKAGE_NAMES.add("com.xiaomi.xmsf")

        PACKAGE_NAMES.add("com.google.android.webview")
        PACKAGE_NAMES.add("com.huawei.webview") // 华为webview
        PACKAGE_NAMES.add("com.android.webview")

        PACKAGE_NAMES.add("com.huawei.appmarket")
        PACKAGE_NAMES.add("com.sina.weibo") //新浪微博
        PACKAGE_NAMES.add("com.facebook.katana") //facebook
        PACKAGE_NAMES.add("jp.naver.line.android") //line

        // Google框架
        PACKAGE_NAMES.add("com.google.android.gms") //google框架
        PACKAGE_NAMES.add("com.android.vending") //谷歌商店服务

        // 百度框架
        PACKAGE_NAMES.add("com.baidu") //百度相关
    }

    /**
     * Lets Java callers use PrivacyUtilsNew.clearPackageInfo() without going through INSTANCE.
     */
    @JvmStatic
    fun clearPackageInfo(){
        val packageNameList: MutableList<String> = ArrayList()
        // The loop walks this copy rather than PACKAGE_NAMES itself.
        packageNameList.addAll(PACKAGE_NAMES)
        for (packageName in packageNameList) {
            // Empty names are skipped, so a bare "getPackageInfo-" key is never removed.
            if (packageName.isNotEmpty()) {
                // Only the key for this exact name is removed; for "com.baidu", keys of packages
                // whose names merely start with it are left alone.
                val key = "getPackageInfo-" + packageName
                GlobalVariable.getSharedPreferences().remove(key)
            }
        }
    }
}

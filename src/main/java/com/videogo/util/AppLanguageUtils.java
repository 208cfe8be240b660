/*
 * Maps language codes to Locales and applies one to the app's resources through LanguageUtil; the
 * Chinese-only rule follows Config's international flag.
 */
package com.videogo.util;

import android.content.Context;

import java.util.Locale;

/**
 * 应用语言：国内版只支持中文，固定为简体中文
 */
public class AppLanguageUtils {

    /** 非海外版只支持中文 */
    public static boolean onlySupportChinese() {
        return !Config.INSTANCE.getIS_INTL();
    }

    /** 语言代码对应的 Locale：zh 为简体中文 */
    public static Locale getSupportLanguage(String language) {
        if ("zh".equalsIgnoreCase(language)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        // Other codes build a bare-language Locale, e.g. "en" gives Locale("en") with no country;
        // "ZH" also matches above.
        return new Locale(language);
    }

    public static void changeAppLanguage(Context context, Locale locale) {
        LanguageUtil.setAppLanguage(context.getResources(), locale);
    }
}

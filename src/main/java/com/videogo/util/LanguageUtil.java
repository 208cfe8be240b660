/*
 * Reads and changes the locale held in an Android resource configuration. On API 24 and newer it
 * uses the locale-list API, and below that the single locale field. setAppLanguage sets the
 * process default locale, writes the locale into the given Resources' configuration and pushes it
 * back, so later resource lookups use it.
 */
package com.videogo.util;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public class LanguageUtil {
    public static final String TAG = "LanguageUtil";

    public static String getConfigLanguage(Configuration configuration) {
        return getConfigLocale(configuration).getLanguage();
    }

    public static Locale getConfigLocale(Configuration configuration) {
        // From API 24 the configuration holds a list of locales, and only the first, most
        // preferred one is returned.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                getSystemLocale(configuration) : getSystemLocaleLegacy(configuration);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    /** Used below API level 24. Use {@link #getSystemLocale(Configuration)} on newer versions. */
    public static Locale getSystemLocaleLegacy(Configuration configuration) {
        return configuration.locale;
    }

    /**
     * 设置应用语言
     */
    public static void setAppLanguage(Resources resources, String language, String country) {
        setAppLanguage(resources, new Locale(language, country));
    }

    /**
     * 设置应用语言
     */
    public static void setAppLanguage(Resources resources, Locale locale) {
        // With null Resources the call does nothing, and the default locale is not changed either.
        if (resources == null)
            return;
        Log.d(TAG, "setAppLanguage:" + locale.toString());
        Locale.setDefault(locale);
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setSystemLocale(configuration, locale);
        } else {
            setSystemLocaleLegacy(configuration, locale);
        }
        // The configuration is edited in place, but only updateConfiguration makes the Resources
        // use it; the display metrics are passed back unchanged.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static void setSystemLocale(Configuration configuration, Locale locale) {
        configuration.setLocale(locale);
    }

    public static void setSystemLocaleLegacy(Configuration configuration, Locale locale) {
        configuration.locale = locale;
    }
}

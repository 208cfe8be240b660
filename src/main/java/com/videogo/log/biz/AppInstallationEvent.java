/*
 * Builds an "app_installation_info" event that carries two lists of app names. Each list is joined
 * into one '#'-separated string under its short JSON key. A null list leaves its field null.
 */
package com.videogo.log.biz;

import android.text.TextUtils;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

/**
 * 应用安装信息事件
 */
public class AppInstallationEvent extends CommonEvent {

    public static final String SYSTEM_NAME = "app_installation_info";

    /**
     * This is 24*60*60*1000 = 86,400,000 milliseconds, one day; nothing in this class reads it.
     */
    public static final long REPORT_INTERVAL = 24 * 60 * 60 * 1000L;

    //已安装应用列表
    @SerializedName("il")
    public String installedList;
    //活跃应用列表
    @SerializedName("al")
    public String activeList;

    public AppInstallationEvent(Iterable<String> installedAppNames, Iterable<String> activeAppNames) {
        super(SYSTEM_NAME);
        if (installedAppNames != null) {
            // For example, ["a","b"] becomes "a#b", and an empty iterable gives "".
            installedList = TextUtils.join("#", installedAppNames);
        }
        if (activeAppNames != null) {
            activeList = TextUtils.join("#", activeAppNames);
        }
    }
}

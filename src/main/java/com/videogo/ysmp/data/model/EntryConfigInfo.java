/*
 * Turns a JSON config string into entry settings for a mini app, and checks the installed app
 * against a minimum version. parse reads rn_name and a config value that is parsed again as JSON.
 * That config holds optional card, settings, after and detail sections, each giving an entry
 * string and an eib flag, plus an optional aVer. matchVersion compares such a minimum with the
 * installed package's version code.
 */
package com.videogo.ysmp.data.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.videogo.ysmp.core.ExceptionHandler;

import org.json.JSONObject;

public class EntryConfigInfo {
    public String biz;
    public int minVersion = 0;
    public String detailEntry;
    public boolean useEibDetail;
    public String settingsEntry;
    public boolean useEibSetting;
    public String customCardEntry;
    public boolean useEibCard;
    public String afterEntry;
    public boolean useEibAfter;

    /**
     * On API 28 and later the long version code is used; on older releases the int versionCode is
     * used. If the package info cannot be found, the check passes.
     */
    public static boolean matchVersion(Context context,int minVersion) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return info.getLongVersionCode() >= minVersion;
            } else {
                return info.versionCode >= minVersion;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Always returns an object. On a parse error the fields read so far are kept and the rest stay
     * at their defaults. For example, if rn_name is missing, nothing else is read and minVersion
     * stays 0.
     */
    public static EntryConfigInfo parse(String aVer) {

        EntryConfigInfo entryConfigInfo = new EntryConfigInfo();
        try {
            JSONObject value = new JSONObject(aVer);
            entryConfigInfo.biz = value.getString("rn_name");
            // The config value is fetched as a string and parsed a second time. A missing config
            // ends parsing here through the outer catch.
            JSONObject config = new JSONObject(value.getString("config"));
            // Each section is optional. Inside a section, optString gives an empty string and
            // optBoolean gives false when entry or eib is absent.
            if (!config.isNull("card")) {
                entryConfigInfo.customCardEntry = config.getJSONObject("card").optString("entry");
                entryConfigInfo.useEibCard = config.getJSONObject("card").optBoolean("eib");
            }
            if (!config.isNull("settings")) {
                entryConfigInfo.settingsEntry = config.getJSONObject("settings").optString("entry");
                entryConfigInfo.useEibSetting = config.getJSONObject("settings").optBoolean("eib");
            }

            if (!config.isNull("after")) {
                entryConfigInfo.afterEntry = config.getJSONObject("after").optString("entry");
                entryConfigInfo.useEibAfter = config.getJSONObject("after").optBoolean("eib");
            }

            if (!config.isNull("detail")) {
                entryConfigInfo.detailEntry = config.getJSONObject("detail").optString("entry");
                entryConfigInfo.useEibDetail = config.getJSONObject("detail").optBoolean("eib");
            }

            if (!config.isNull("aVer")) {
                try {
                    // A non-numeric aVer such as 1.2 is only logged and leaves minVersion at 0.
                    // matchVersion(0) then passes for any version code of 0 or more.
                    entryConfigInfo.minVersion = Integer.parseInt(config.getString("aVer"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
        return entryConfigInfo;
    }
}

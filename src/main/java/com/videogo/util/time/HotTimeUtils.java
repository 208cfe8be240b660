/*
 * Measures elapsed wall-clock time between two points in code, keyed by any string, through a
 * static map of start timestamps. beginTimeCalculate stores System.currentTimeMillis() under the
 * key, and getTimeCalculate subtracts it, removes the entry and returns the difference, logging
 * both steps at error level.
 */
package com.videogo.util.time;

import android.util.Log;

import java.util.HashMap;

public class HotTimeUtils {

    private static final String TAG = "HotTimeUtils";

    /**
     * Holds at most one start time per key; a second begin for the same key overwrites the first.
     */
    public static HashMap<String, Long> calcStartTimeMap = new HashMap<>();

    public enum FuncKey {
        HotStart,
        getUserName,
        handleLauncher,
        initView,
        initDelaySdk,
        PermissionHelper,
        startLoading,
        autoLogin,
        handleAutoLoginSuccess,
        goToMainTab,
        toMainActivity,
        parseIntent,
        handleMessageClick,
        setWifiMacAddress,
        initPushServer,
        initOblatixLog,
        initIotSDK,
        initBaiduMapSdk,
        ThirdOauthUtils,
        SmartStatisticsUtilsInitCrash,
        getOEMPackageInfo,
        loginConfig,
        loginAfterTask,
        IpcHelperLoginSuccess,
    }


    public static void beginTimeCalculate(String key) {
        beginTimeCalculate(key, null);
    }

    public static void beginTimeCalculate(String key, String logChars) {
        long startTime = System.currentTimeMillis();
        calcStartTimeMap.put(key, startTime);
        Log.e(TAG, "beginTimeCalculate: key: " + key + ", progressName: " + logChars + ", currentTime" + startTime);
    }

    public static long getTimeCalculate(String key) {
        return getTimeCalculate(key, null);
    }

    /**
     * Example: begun at 1000 ms and read at 1250 ms gives 250 and removes the key, so a second
     * read with no new begin returns -1.
     */
    public static long getTimeCalculate(String key, String logChars) {
        long currentTime = System.currentTimeMillis();
        Long aLong = calcStartTimeMap.get(key);
        long costTime = -1;
        if (aLong != null) {
            calcStartTimeMap.remove(key);
            costTime = currentTime - aLong;
        }
        Log.e(TAG, "getTimeCalculate: key: " + key + ", progressName: " + logChars + ", currentTime: " + currentTime + ", costTime: " + costTime);
        return costTime;
    }

    public static void clearTimeCalculate(String key) {
        calcStartTimeMap.remove(key);
    }
}

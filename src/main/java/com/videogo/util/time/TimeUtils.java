/*
 * Runs the same begin-and-read stopwatch over a static map of start times as HotTimeUtils, with
 * two additions. The CodeStart key can be started only once, guarded by codeStartRecorded, which
 * nothing here sets back to false. clearStartTimeCalculate drops the hot_start and cold_start
 * entries and zeroes sColdStartTime. A read returns the elapsed milliseconds and removes the key,
 * or -1 when no start is stored.
 */
package com.videogo.util.time;

import android.util.Log;

import java.util.HashMap;

public class TimeUtils {

    private static final String TAG = "TimeUtils";

    public static final String HOT_START = "hot_start";
    public static final String COLD_START = "cold_start";

    public static HashMap<String, Long> startTimeMap = new HashMap<>();

    public static long sColdStartTime = 0;

    /**
     * Set by the first CodeStart begin; clearStartTimeCalculate does not reset it, so later
     * CodeStart begins are ignored.
     */
    public static boolean codeStartRecorded = false;

    public enum FuncKey {
        CodeStart,
        CustomManagerInit,
        InitMMKV,
        GlobalVariableInit,
        ComponentManagerAttachBaseContext,
        MultiDexInstall,
        UtilsGetRunningProcessName,
        HookActivityManagerHookActivityManager,
        HermesEventBusInit,
        WebviewSetPath,
        initEzLocalLog,
        initRxJava,
        initSkinManager,
        LocalInfoInit,
        CustomManagerSetMCustomInitInfo,
        CustomManagerSetDebug,
        CustomManagerSetAppId,
        registerActivityLifecycleCallbacks,
        initDataSource,
        ComponentManagerOnCreate,
        RestfulBaseInfoInit,
        RestfulBaseInfoInitHybrid,
        UrlManagerInit,
        UrlManagerInitHybrid,
        AppManagerInitOblatixLog,
        AppManagerInitOblatixLogYsmp,
        AppManagerInitOblatixLogHybrid,
        AppManagerInitMarsXlog,
        AppManagerInitMarsXlogHybrid,
        AppManagerInitMarsXlogYsmp,
        SmartStatisticsUtilsInitCrashHybrid,
        SmartStatisticsUtilsInitCrashYsmp,
        initXRouterHybrid,
        updateCookieHybrid,
        ReactNetworkControllerMain,
        initXRouterMain,
        initXRouterYsmp,
        AppManagerInitializeMain,
        AppManagerInitializeYsmp,
        initCrashHandlerMain,
        initCrashHandlerYsmp,
        onPermissionsGrantedMain,
        ViewCachePoolInitMain,
        HomePageCatchInitMain,
        UserVariableInitMain,
        AppManagerInitIotSDKYsmp,
        initReactContextManagerYsmp,
        initBaiduMapSdkYsmp,
        GlobalVariableGetSharedPreferences,
        getUserAgentString,
        RealmInit,
        DbManagerInit,
        RealmManagerInit,
        initLibs,
        RestfulUtilsInit,
        CertUpdateHelperCeckCertUpdate,
        WebUtilUpdateCookie,
        initReactContextManager

    }

    /**
     * Removes only the two start keys and zeroes sColdStartTime; every other key stays in
     * startTimeMap.
     */
    public static void clearStartTimeCalculate() {
        clearTimeCalculate(HOT_START);
        clearTimeCalculate(COLD_START);
        sColdStartTime = 0;
    }

    public static void beginTimeCalculate(String key) {
        beginTimeCalculate(key, null);
    }

    /**
     * key must be non-null because equals is called on it; any key other than CodeStart overwrites
     * an earlier start.
     */
    public static void beginTimeCalculate(String key, String logChars) {
        // the code start time is only recorded once
        if (key.equals(FuncKey.CodeStart.name())) {
            if (codeStartRecorded) {
                return;
            } else {
                codeStartRecorded = true;
            }
        }

        long startTime = System.currentTimeMillis();
        startTimeMap.put(key, startTime);
        Log.e(TAG, "beginTimeCalculate: key: " + key + ", progressName: " + logChars + ", currentTime" + startTime);
    }

    public static long getTimeCalculate(String key) {
        return getTimeCalculate(key, null);
    }

    /**
     * Example: CodeStart begun at 500 ms and read at 2300 ms returns 1800 and removes the entry;
     * since codeStartRecorded stays true it cannot be started again, and later reads of it return
     * -1.
     */
    public static long getTimeCalculate(String key, String logChars) {
        long currentTime = System.currentTimeMillis();
        Long aLong = startTimeMap.get(key);
        long costTime = -1;
        if (aLong != null) {
            startTimeMap.remove(key);
            costTime = currentTime - aLong;
        }
        Log.e(TAG, "getTimeCalculate: key: " + key + ", progressName: " + logChars + ", currentTime: " + currentTime + ", costTime: " + costTime);
        return costTime;
    }

    public static void clearTimeCalculate(String key) {
        startTimeMap.remove(key);
    }
}

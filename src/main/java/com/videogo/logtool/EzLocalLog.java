/*
 * Static entry point to one shared EzLocalCore. init builds the core from the Application, and
 * every other method forwards to it. Because core stays null until init runs, calling debug, log,
 * readFile, clear or share first throws NullPointerException. Calling init again replaces the
 * core.
 */
package com.videogo.logtool;

import android.app.Activity;
import android.app.Application;

import com.videogo.logtool.core.EzLocalCore;
import com.videogo.logtool.logInfo.DefaultEzLocalLogInfo;

public class EzLocalLog {
    public static EzLocalCore core;

    /**
     * 初始化
     */
    public static void init(Application application) {
        core = new EzLocalCore(application);
    }

    public static void debug(boolean isInnerDebug) {
        core.debug(isInnerDebug);
    }

    /**
     * 写日志
     */
    public static void log(DefaultEzLocalLogInfo ezLocalLogInfo) {
        core.log(ezLocalLogInfo);
    }

    /**
     * 读日志
     */
    public static String readFile(String fileName) {
        return core.readFile(fileName);
    }

    /**
     * 清空日志
     */
    public static void clear() {
        core.clear();
    }

    /**
     * 分享日志
     */
    public static void share(Activity activity, String fileName) {
        core.share(activity, fileName);
    }
}

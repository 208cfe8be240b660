/*
 * Routes every public call through log. log builds the tag "type|tag", turns null content into
 * "null", and writes the line to the xlog appender once init has set the folder. It also writes to
 * logcat when the DevOps config is in debug mode, and to the LogDispatcher listeners with the
 * current time in every case. init creates the folder and opens the appender there, and
 * getLogFileDir hands the same folder to readers of the files.
 */
package com.ys7.sdk.devops.log;

import android.app.Application;
import android.util.Log;

import com.tencent.mars.xlog.Xlog;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.DevOpsConfig;

import java.io.File;

/**
 * The DevOps log: each line goes to the xlog file of the configured folder, tagged
 * "type|tag", and to the listeners of {@link LogDispatcher}; in debug mode also to logcat.
 * Levels are those of xlog: 2 info, 3 warning, 4 error. Before DevOps.init nothing is written
 * to a file.
 */
public class YLog {

    /**
     * LogDataManager splits each stored tag at the first occurrence of this separator to get the
     * type and tag back.
     */
    public static final String TAG_SEPARATOR = "|";

    /**
     * volatile, so a folder set by init on one thread is seen by log and by LogDataManager on
     * other threads.
     */
    private static volatile String logFileDir;

    public static void init(Application application, DevOpsConfig config) {
        File dir = new File(config.getXlogFilesDirPath());
        // The folder must exist before the appender opens into it; mkdirs does nothing when the
        // folder is already there.
        dir.mkdirs();
        logFileDir = dir.getPath();
        String cacheDir = new File(application.getFilesDir(), "xlog_cache").getPath();
        // Opened at LEVEL_VERBOSE, so every level that log writes reaches the file; the config
        // supplies the file prefix and the number of days files are kept.
        Xlog.appenderOpen(Xlog.LEVEL_VERBOSE, 0, cacheDir, logFileDir, config.getXlogFilePrefix(),
                config.getXLogAliveDays());
    }

    /**
     * The folder of the xlog files, or null before DevOps.init.
     */
    public static String getLogFileDir() {
        return logFileDir;
    }

    public static void i(String type, String tag, String content) {
        log(Xlog.LEVEL_INFO, type, tag, content);
    }

    public static void w(String type, String tag, String content) {
        log(Xlog.LEVEL_WARNING, type, tag, content);
    }

    public static void w(String type, String tag, Throwable throwable) {
        log(Xlog.LEVEL_WARNING, type, tag, Log.getStackTraceString(throwable));
    }

    public static void e(String type, String tag, String content) {
        log(Xlog.LEVEL_ERROR, type, tag, content);
    }

    public static void e(String type, String tag, Throwable throwable) {
        log(Xlog.LEVEL_ERROR, type, tag, Log.getStackTraceString(throwable));
    }

    public static void e(String type, String content) {
        log(Xlog.LEVEL_ERROR, type, "", content);
    }

    public static void e(String type, Throwable throwable) {
        log(Xlog.LEVEL_ERROR, type, "", Log.getStackTraceString(throwable));
    }

    private static void log(int level, String type, String tag, String content) {
        String fullTag = type + TAG_SEPARATOR + (tag == null ? "" : tag);
        if (content == null) {
            content = "null";
        }
        if (logFileDir != null) {
            // Any level other than error or warning is written as info.
            switch (level) {
                case Xlog.LEVEL_ERROR:
                    com.tencent.mars.xlog.Log.e(fullTag, content);
                    break;
                case Xlog.LEVEL_WARNING:
                    com.tencent.mars.xlog.Log.w(fullTag, content);
                    break;
                default:
                    com.tencent.mars.xlog.Log.i(fullTag, content);
                    break;
            }
        }
        if (DevOps.getConfig() != null && DevOps.getConfig().isDebug()) {
            // Same mapping for logcat: LEVEL_WARNING prints at Log.WARN, and anything else that is
            // not an error prints at Log.INFO.
            Log.println(level == Xlog.LEVEL_ERROR ? Log.ERROR : level == Xlog.LEVEL_WARNING ? Log.WARN : Log.INFO,
                    fullTag, content);
        }
        // Dispatched even before init and outside debug mode, with the raw tag (which may be null)
        // rather than the combined one.
        LogDispatcher.getInstance().dispatch(level, type, tag, System.currentTimeMillis(), content);
    }
}

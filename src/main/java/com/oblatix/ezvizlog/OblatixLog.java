/*
 * Static facade over a single LogCore, which onCreate creates and starts. onCreate must run before
 * the log, group, login and logout calls; until then they write "LogCore not init" and drop their
 * input. setOptions and setAppId do nothing without a core, and the getters return 0, null or "".
 * setLogServer and the log(boolean) switches go directly to HttpHelper and LogHelper, so they work
 * before onCreate.
 */
package com.oblatix.ezvizlog;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public final class OblatixLog {
    public static LogCore core;
    public static boolean enable; // 是否开启日志上报功能

    static public void onCreate(Application context, String appId, LogOptions options) {
        core = LogCore.init(context, appId, options);
        core.start();
    }

    static public LogOptions.Builder optionsBuilder() {
        // Starts the builder from the current core's options when there are any, otherwise from an
        // empty builder.
        if (core != null && core.mOptions != null) {
            return new LogOptions.Builder(core.mOptions);
        }
        return new LogOptions.Builder();
    }

    static public void enable(boolean enable) {
        OblatixLog.enable = enable;
    }

    static public void setOptions(LogOptions options) {
        if (core != null) {
            core.setOptions(options);
        }
    }

    static public void setLogServer(String url) {
        HttpHelper.setLogServer(url);
    }

    static public void setAppId(String appId) {
        if (core != null) {
            core.setAppId(appId);
        }
    }

    static public void log(String systemName) {
        log(new BaseEvent(systemName));
    }

    static public void log(BaseEvent event) {
        log(event, LogType.NORMAL);
    }

    static public void log(String systemName, LogType type) {
        log(new BaseEvent(systemName), type);
    }

    static public void log(BaseEvent event, LogType type) {
        if (core == null) {
            LogHelper.e("LogCore not init");
            return;
        }
        core.log(event, type);
    }

    static public void log(String[] systemNames) {
        log(systemNames,  LogType.NORMAL);
    }

    static public void log(String systemName, Map<String, String> map) {
        log(systemName, map, LogType.NORMAL);
    }

    static public void log(String systemName, Map<String, String> map, LogType type) {
        if (core == null) {
            LogHelper.e("LogCore not init");
            return;
        }
        core.log(systemName, map, type);
    }

    static public void log(String[] systemNames, LogType type) {
        if (core == null) {
            LogHelper.e("LogCore not init");
            return;
        }
        core.log(systemNames, type);
    }

    static public void log(BaseEvent[] events) {
        if (core == null) {
            LogHelper.e("LogCore not init");
            return;
        }
        core.log(events);
    }

    static public void group(String[] systemNames) {
        if (core == null) {
            LogHelper.e("LogCore not init");
            return;
        }
        core.group(systemNames);
    }

    static public void group(BaseEvent[] events) {
        if (core == null) {
            LogHelper.e("LogCore not init");
            return;
        }
        core.group(events);
    }

    static public void log(boolean needToBatch) {
        // With only needToBatch given, needToFile defaults to true.
        log(needToBatch, true);
    }

    static public void log(boolean needToBatch, boolean needToFile) {
        // Sets the LogHelper switches directly; the core is not needed.
        LogHelper.log = needToBatch;
        LogHelper.xlog = needToFile;
    }

    static public void login(String phoneId, String session) {
        if (core == null) {
            LogHelper.e("LogCore not init");
            return;
        }
        core.login(phoneId, session);
    }

    static public void logout() {
        if (core == null) {
            LogHelper.e("LogCore not init");
            return;
        }
        core.logout();
    }

    static public int getClientType() {
        // Reads clientType from the core's current options.
        return core != null ? core.mOptions.clientType : 0;
    }

    static public Context getContext() {
        return core != null ? core.getContext() : null;
    }

    static public String getLifecycleId() {
        return core != null ? core.getLifecycleId() : "";
    }
}

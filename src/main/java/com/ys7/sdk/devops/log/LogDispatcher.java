/*
 * Process-wide hub that fans each log record out to registered callbacks. Records arrive either
 * prebuilt or as separate fields, and every callback receives the same record object.
 * Registration, removal and the copy of the list taken before each dispatch all hold the instance
 * lock.
 */
package com.ys7.sdk.devops.log;

import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.LogDataManager;

import java.util.ArrayList;

/**
 * 接受日志分发的分发器
 */
public class LogDispatcher {

    public static LogDispatcher instance;
    public ArrayList<LogDataManager.Callback<DbLogItem>> callbacks;

    /**
     * Creates the instance on first use, checking again inside the class lock so that two racing
     * first callers do not both construct one.
     */
    public static LogDispatcher getInstance() {
        if (instance == null) {
            synchronized (LogDispatcher.class) {
                if (instance == null) {
                    instance = new LogDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Listeners run synchronously on the caller's thread, in registration order. A listener that
     * registers or unregisters inside onResult takes effect from the next dispatch.
     */
    public void dispatch(DbLogItem logItem) {
        ArrayList<LogDataManager.Callback<DbLogItem>> snapshot;
        synchronized (this) {
            // Returns without copying when no listener has registered yet.
            if (callbacks == null || callbacks.isEmpty()) return;
            snapshot = new ArrayList<>(callbacks);
        }
        // 将日志分发给监听器
        for (LogDataManager.Callback<DbLogItem> callback : snapshot) {
            callback.onResult(logItem);
        }
    }

    /**
     * The list is created on first registration, and the contains check keeps a listener from
     * being added twice, so it is called once per record.
     */
    public synchronized void registerLogListener(LogDataManager.Callback<DbLogItem> logListener) {
        if (callbacks == null)
            callbacks = new ArrayList<>(1);
        if (!callbacks.contains(logListener)) {
            callbacks.add(logListener);
        }
    }

    public synchronized void unregisterLogListener(LogDataManager.Callback logListener) {
        if (callbacks != null) {
            callbacks.remove(logListener);
        }
    }

    /**
     * Builds a record from the fields and dispatches it; id and processName keep their defaults.
     */
    public void dispatch(int level, String type, String tags, long time, String content) {
        DbLogItem logItem = new DbLogItem();
        logItem.level = level;
        logItem.type = type;
        logItem.time = time;
        logItem.tag = tags;
        logItem.content = content;
        dispatch(logItem);
    }
}

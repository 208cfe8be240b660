package com.videogo.stat;

import android.content.Context;
import android.os.SystemClock;

import com.videogo.constant.Config;
import com.videogo.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 行为统计：记录用户操作事件、核心操作事件及页面停留时长，统计开关关闭时不记录
 */
public class HikStat {
    private static final String TAG = "HikStat";

    /** 内存中最多保留的记录数，超出时丢弃最早的 */
    private static final int MAX_RECORDS = 500;

    private static final List<String> sRecords = new ArrayList<String>();

    private static final Map<String, Long> sPageResumeTimes = new HashMap<String, Long>();

    private static final Map<Integer, Integer> sEventCounts = new HashMap<Integer, Integer>();

    /** 记录一次操作事件 */
    public static void onEvent(int eventId) {
        onEvent(null, eventId, null);
    }

    public static void onEvent(Context context, int eventId) {
        onEvent(context, eventId, null);
    }

    /**
     * @param extra 附加信息，可为 null
     */
    public static void onEvent(Context context, int eventId, String extra) {
        if (!Config.STAT_SWITCH) {
            return;
        }
        synchronized (HikStat.class) {
            Integer count = sEventCounts.get(eventId);
            sEventCounts.put(eventId, count == null ? 1 : count + 1);
            record("event " + eventId + (extra == null ? "" : " " + extra));
        }
    }

    /**
     * 核心操作事件（如取流、截图）
     *
     * @param key   操作类型
     * @param event 结果
     * @param time  发生时间（毫秒）
     * @param type  附加类型
     */
    public static void onCoreEvent(int key, int event, long time, int type) {
        if (!Config.STAT_SWITCH) {
            return;
        }
        String operateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
        synchronized (HikStat.class) {
            record("core " + key + " " + event + " " + operateTime + " " + type);
        }
    }

    /** 页面开始显示（页面号） */
    public static void onResume(int pageKey) {
        onResume(String.valueOf(pageKey));
    }

    /** 页面离开（页面号） */
    public static void onPause(int pageKey) {
        onPause(String.valueOf(pageKey));
    }

    /** 页面开始显示 */
    public static void onResume(String pageKey) {
        if (!Config.STAT_SWITCH || pageKey == null) {
            return;
        }
        synchronized (HikStat.class) {
            sPageResumeTimes.put(pageKey, SystemClock.elapsedRealtime());
        }
    }

    /** 页面离开，记录这次停留的时长 */
    public static void onPause(String pageKey) {
        if (!Config.STAT_SWITCH || pageKey == null) {
            return;
        }
        synchronized (HikStat.class) {
            Long resumeTime = sPageResumeTimes.remove(pageKey);
            if (resumeTime != null) {
                record("page " + pageKey + " " + (SystemClock.elapsedRealtime() - resumeTime) + "ms");
            }
        }
    }

    private static void record(String record) {
        if (sRecords.size() >= MAX_RECORDS) {
            sRecords.remove(0);
        }
        sRecords.add(record);
        LogUtil.debugLog(TAG, record);
    }
}

/*
 * Holds one SceneLogManager per activity or custom scene key in a process-wide map, returning the
 * same manager for repeated lookups. Callers get a manager through with, log into it, and end with
 * sceneComplete, which flushes it through report and removes the entry. A later with on the same
 * key therefore starts a fresh manager with a new businessId.
 */
package com.videogo.log.scene;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 场景服务，管理全局核心服务，场景业务日志上报对外接口
 * 每个activity或自定义场景对应一个唯一的SceneLogManager
 */

public class OblatixSceneLog {


    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the published
     * instance visible to other threads.
     */
    public static volatile OblatixSceneLog INSTANCE;

    public static OblatixSceneLog getInstance() {
        if (INSTANCE == null) {
            synchronized (OblatixSceneLog.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OblatixSceneLog();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 业务日志管理
     */
    public Map<String, SceneLogManager> sceneLogManagerMap = new ConcurrentHashMap<>();

    /**
     * 四大组件 业务连接
     *
     * @param activity activity
     * @return SceneLogManager
     */
    public static SceneLogManager with(@NonNull Activity activity) {
        // Keyed by activity.toString(). Managers made here get no category through init, and
        // SceneLogManager drops sceneLog and sceneError calls while category is empty.
        Map<String, SceneLogManager> sceneLogManagerMap = getInstance().getSceneLogManagerMap();
        String key = activity.toString();
        SceneLogManager manager = sceneLogManagerMap.get(key);
        if (manager == null) {
            manager = new SceneLogManager();
            sceneLogManagerMap.put(key, manager);
        }
        return manager;
    }

    /**
     * 自定义场景
     *
     * @param sceneKey sceneKey
     * @return SceneLogManager
     */
    public static SceneLogManager with(@NonNull String sceneKey) {
        Map<String, SceneLogManager> sceneLogManagerMap = getInstance().getSceneLogManagerMap();
        // Lookup and insert run under the map's lock, so concurrent calls here with the same key
        // share one manager; the key also becomes its category.
        synchronized (sceneLogManagerMap) {
            SceneLogManager manager = sceneLogManagerMap.get(sceneKey);
            if (manager == null) {
                manager = new SceneLogManager();
                manager.init(sceneKey);
                sceneLogManagerMap.put(sceneKey, manager);
            }
            return manager;
        }
    }

    public static void sceneComplete(@NonNull Activity activity) {
        Map<String, SceneLogManager> sceneLogManagerMap = getInstance().getSceneLogManagerMap();
        String key = activity.toString();
        SceneLogManager manager = sceneLogManagerMap.get(key);
        if (manager != null) {
            manager.report();
            sceneLogManagerMap.remove(key);
        }
    }

    public static void sceneComplete(@NonNull String sceneKey) {
        Map<String, SceneLogManager> sceneLogManagerMap = getInstance().getSceneLogManagerMap();
        SceneLogManager manager = sceneLogManagerMap.get(sceneKey);
        if (manager != null) {
            manager.report();
            sceneLogManagerMap.remove(sceneKey);
        }
    }


    public Map<String, SceneLogManager> getSceneLogManagerMap() {
        return sceneLogManagerMap;
    }

    /**
     * 生成reportId
     *
     * @return reportId
     */
    public static String generateReportId() {
        // Returns a random UUID with its hyphens stripped, 32 hex characters; the timestamp branch
        // is the fallback when no UUID string is produced.
        String uuid = UUID.randomUUID().toString();
        String uuidStr;
        if (uuid != null) {
            uuidStr = uuid.replace("-", "");
            if (uuidStr.length() > 32) {
                uuidStr = uuidStr.substring(0, 32);
            }
        } else {
            // 生成uuid失败，使用当前时间戳
            uuidStr = System.currentTimeMillis() + "";
        }
        return uuidStr;
    }
}

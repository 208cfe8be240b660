/*
 * Caches product configuration texts by md5 across three layers. SharedPreferences maps
 * productId+version+type to the current md5, a WeakHashMap maps md5 to text in memory, and files
 * under files/ysmp/ hold the text named by md5. getConfig answers from memory when a stored md5
 * has cached text; otherwise it queues a SingleConfigTask through TaskManager.
 * resolveMiniProgramConfigs compares server md5s with stored ones, clears outdated entries, and
 * queues one PatchConfigTask for the changed ones, whose results come back through saveData. Every
 * memory cache access is synchronized on the map itself.
 */
package com.videogo.ysmp.data.http.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.Constants;
import com.videogo.ysmp.data.TaskManager;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.model.ConfigDto;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.util.JsonUtil;
import com.videogo.ysmp.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ConfigTaskManager {

    /**
     * Double-checked lazy singleton. volatile keeps other threads from seeing a partly constructed
     * instance.
     */
    public static volatile ConfigTaskManager instance;

    public SharedPreferences sharedPreferences;

    public TaskManager taskManager;

    /**
     * Keys are held weakly, so entries can vanish once nothing else references the md5 string.
     * getConfigSync then falls back to disk and getConfig to the network.
     */
    public WeakHashMap<String, String> memoryCache;

    public static ConfigTaskManager getInstance() {
        if (instance == null) {
            synchronized (ConfigTaskManager.class) {
                if (instance == null) {
                    instance = new ConfigTaskManager();
                }
            }
        }
        return instance;
    }

    private String getKey(String productId, String version, String type) {
        // Plain concatenation with no separator: "P1", "2" and "EIB" give "P12EIB".
        return productId + version + type;
    }

    private SharedPreferences getSp() {
        if (sharedPreferences == null) {
            // Created lazily on first use because it needs the Application from YsmpConfig.
            sharedPreferences = YsmpConfig.getInstance().getApplication().getSharedPreferences("Config.xml", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    private void saveToCache(ConfigDto configDto, ConfigDto.Item item, String type) {
        // Items lacking an md5 or a value are skipped. The md5 is recorded in preferences only
        // after the file write reports success, so a recorded md5 has a file behind it.
        if (item != null && !TextUtils.isEmpty(item.md5) && !TextUtils.isEmpty(item.value)) {
            ConfigTaskManager.getInstance().updateMemoryCache(item.md5, item.value);
            if (CacheFileUtil.saveStringToFile(item.value, ConfigTaskManager.getInstance().getFile(item.md5))) {
                ConfigTaskManager.getInstance().setTaskComplete(configDto.productId, configDto.version, type, item.md5);
            }
        }
    }

    private void setTaskComplete(String productId, String version, String type, String md5) {
        getSp().edit().putString(getKey(productId, version, type), md5).apply();
    }

    {
        // The instance initializer runs before the constructor body, so both fields exist as soon
        // as getInstance returns.
        memoryCache = new WeakHashMap<>();
        taskManager = new TaskManager();
    }

    /**
     * 查询配置 查不到后会自动执行网络接口
     */
    public void getConfig(String productId, String version, @Constants.ConfigTypeDef String type, Callback<String> callback) {
        String key = getKey(productId, version, type);
        // md5 is null when nothing is stored. WeakHashMap accepts a null key, so the lookup then
        // returns null and the network path is taken.
        String md5 = getSp().getString(key, null);
        String value;
        synchronized (memoryCache) {
            value = memoryCache.get(md5);
        }
        if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(value)) {
            callback.onSuccess(value);
        } else {
            // The stored md5, possibly null, is passed along in the request model.
            ConfigRequestParamModel model = new ConfigRequestParamModel(productId, version, md5, type);
            SingleConfigTask task = new SingleConfigTask(model, callback);
            taskManager.insertTask(task, callback);
        }
    }

    /**
     * Looks up text by md5 directly: first in memory, then on disk, warming memory after a disk
     * hit. Returns null when neither layer has non-empty text, and never queues a network task.
     */
    public String getConfigSync(String md5) {
        String value;
        synchronized (memoryCache) {
            value = memoryCache.get(md5);
        }
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        value = CacheFileUtil.getStringFromFile(getFile(md5));
        if (!TextUtils.isEmpty(value)) {
            updateMemoryCache(md5, value);
            return value;
        }
        return null;
    }

    public File getFile(String md5) {
        File file = YsmpConfig.getInstance().getApplication().getFilesDir();
        // md5 "abc" maps to <filesDir>/ysmp/abc. saveStringToFile creates the ysmp directory when
        // it is missing.
        return new File(file.getPath() + "/ysmp/" + md5);
    }

    public String getTaskId(ConfigRequestParamModel model) {
        return getKey(model.productId, model.version, model.type);
    }

    /**
     * 解析配置接口返回的信息
     */
    public void resolveMiniProgramConfigs(List<ConfigRequestParamModel> list) {
        List<ConfigRequestParamModel> patchRequestList = new ArrayList<>();
        for (ConfigRequestParamModel model : list) {
            // Entries without a server md5 are ignored, and entries whose md5 is unchanged need no
            // request.
            if (model.md5 == null) {
                continue;
            }
            String key = getKey(model.productId, model.version, model.type);
            String existMd5 = getSp().getString(key, null);
            if (model.md5.equals(existMd5)) {
                continue;
            }
            // 删除已经存在的配置 不删可能会获取到过期的配置信息
            if (!TextUtils.isEmpty(existMd5)) {
                // putString with null removes the key. apply updates the in-memory map at once, so
                // getAll already lacks it, and the file is deleted only when no other key still
                // references the same md5.
                getSp().edit().putString(key, null).apply();
                if (!getSp().getAll().values().contains(existMd5)) {
                    File file = getFile(existMd5);
                    file.delete();
                }
            }
            patchRequestList.add(model);
        }

        if (!patchRequestList.isEmpty()) {
            // One PatchConfigTask covers every changed entry in a single request.
            PatchConfigTask patchConfigTask = new PatchConfigTask(patchRequestList);
            taskManager.appendTask(patchConfigTask);
        }
    }

    /**
     * 保存配置接口返回的信息
     */
    public void saveData(ConfigDto configDto) {
        LogUtil.i("保存小程序配置信息:" + JsonUtil.toJson(configDto));
        // Only the EIB and LANG items are stored, under the type strings "EIB" and "LANG".
        saveToCache(configDto, configDto.EIB, "EIB");
        saveToCache(configDto, configDto.LANG, "LANG");
    }

    /**
     * 修改配置的Md5
     */
    public void updateMd5(List<ConfigRequestParamModel> list) {
        // Same stale-entry clearing as resolveMiniProgramConfigs, but no request is queued. A
        // cleared entry is fetched later only when getConfig finds no md5 and queues a task.
        for (ConfigRequestParamModel model : list) {
            if (model.md5 == null) {
                continue;
            }
            String key = getKey(model.productId, model.version, model.type);
            String existMd5 = getSp().getString(key, null);
            if (model.md5.equals(existMd5)) {
                continue;
            }
            // 删除已经存在的配置 不删可能会获取到过期的配置信息
            if (!TextUtils.isEmpty(existMd5)) {
                getSp().edit().putString(key, null).apply();
                if (!getSp().getAll().values().contains(existMd5)) {
                    File file = getFile(existMd5);
                    file.delete();
                }
            }
        }
    }

    /**
     * Synchronized on the map because WeakHashMap is not thread-safe and getConfig and
     * getConfigSync also read it.
     */
    public void updateMemoryCache(String md5, String result) {
        synchronized (memoryCache) {
            memoryCache.put(md5, result);
        }
    }
}

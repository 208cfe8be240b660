/*
 * Stores the log filter settings, a launcher-icon flag and a device id in one key-value store held
 * by a shared instance. The constructor picks the backing store once: a multi-process MMKV
 * instance when the library is present and opens, otherwise the app's private SharedPreferences
 * under a fixed name. Lists are kept as Gson JSON strings and decoded on read, giving an empty
 * list when the key was never written. There are two groups of filter keys, plain and floating,
 * each with levels, tags, types and keywords; only the plain group has process names.
 */
package com.ys7.sdk.devops.log.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 对MMKV多进程的Preference和SharePreference的抽取
 */
public class FilePreference {
    public static final Gson gson = new Gson();
    public static FilePreference instance;
    public SharedPreferences preferences;

    /**
     * Lazy creation with a second check under the class lock; on the first-time path the method
     * returns straight from the assignment.
     */
    public static FilePreference getInstance() {
        if (instance == null) {
            synchronized (FilePreference.class) {
                if (instance == null) {
                    return instance = new FilePreference();
                }
            }
        }
        return instance;
    }

    /**
     * DevOps.getContext() must be ready, since every branch opens storage from it.
     */
    public FilePreference() {
        try {
            // Probing for the class first sends a build without MMKV into the
            // ClassNotFoundException branch instead of failing on the MMKV calls.
            Class.forName("com.tencent.mmkv.MMKV");
            MMKV.initialize(DevOps.getContext());
            MMKV mmkv = MMKV.mmkvWithID("ylog_mmkv", MMKV.MULTI_PROCESS_MODE);
            // If MMKV returns no instance, the plain preferences file is used.
            if (mmkv == null) {
                preferences = DevOps.getContext().getSharedPreferences("ylog_preference", Context.MODE_PRIVATE);
            } else {
                // An empty MMKV store copies in the old preferences file, so values written before
                // the switch survive. Once the store holds any key, the import is skipped.
                if (mmkv.count() == 0) {
                    // 首次使用时从原有的SharedPreferences导入数据
                    mmkv.importFromSharedPreferences(DevOps.getContext().getSharedPreferences("ylog_preference", Context.MODE_PRIVATE));
                }
                preferences = mmkv;
            }
        } catch (ClassNotFoundException e) {
            preferences = DevOps.getContext().getSharedPreferences("ylog_preference", Context.MODE_PRIVATE);
        } catch (Throwable e) {
            YLog.w("YLOG", "FilePreference", e);
            preferences = DevOps.getContext().getSharedPreferences("ylog_preference", Context.MODE_PRIVATE);
        }
    }

    public void saveFilterLevels(List<Integer> filterLevels) {
        preferences.edit().putString("FilterLevels", gson.toJson(filterLevels)).apply();
    }

    public List<Integer> getFilterLevels() {
        String json = preferences.getString("FilterLevels", null);
        if (json == null) {
            return new ArrayList<>();
        }
        // A stored value that is not a JSON array makes Gson throw, and a stored JSON null gives
        // null rather than an empty list.
        return gson.fromJson(json, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }

    public void saveFilterProcessNames(List<String> filterTags) {
        preferences.edit().putString("ProcessNames", gson.toJson(filterTags)).apply();
    }

    public List<String> getFilterProcessNames() {
        String json = preferences.getString("ProcessNames", null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public void saveFilterTags(List<String> filterTags) {
        preferences.edit().putString("FilterTags", gson.toJson(filterTags)).apply();
    }

    public List<String> getFilterTags() {
        String json = preferences.getString("FilterTags", null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public void saveFilterTypes(List<String> filterTypes) {
        preferences.edit().putString("FilterTypes", gson.toJson(filterTypes)).apply();
    }

    public List<String> getFilterTypes() {
        String json = preferences.getString("FilterTypes", null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public void setFilterKeyWords(String filterKeyWords) {
        preferences.edit().putString("FilterKeyWords", filterKeyWords).apply();
    }

    /**
     * Returns an empty string, not null, when no keyword has been saved.
     */
    public String getFilterKeyWords() {
        return preferences.getString("FilterKeyWords", "");
    }

    public void saveFloatingFilterLevels(List<Integer> filterLevels) {
        preferences.edit().putString("FloatingFilterLevels", gson.toJson(filterLevels)).apply();
    }

    public List<Integer> getFloatingFilterLevels() {
        String json = preferences.getString("FloatingFilterLevels", null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }

    public void saveFloatingFilterTags(List<String> filterTags) {
        preferences.edit().putString("FloatingFilterTags", gson.toJson(filterTags)).apply();
    }

    public List<String> getFloatingFilterTags() {
        String json = preferences.getString("FloatingFilterTags", null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public void saveFloatingFilterTypes(List<String> filterTypes) {
        preferences.edit().putString("FloatingFilterTypes", gson.toJson(filterTypes)).apply();
    }

    public List<String> getFloatingFilterTypes() {
        String json = preferences.getString("FloatingFilterTypes", null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public void setFloatingFilterKeyWords(String filterKeyWords) {
        preferences.edit().putString("FloatingFilterKeyWords", filterKeyWords).apply();
    }

    public void saveMdpIconLauncherEnable(boolean mdpIconLauncherEnable) {
        preferences.edit().putBoolean("MdpIconLauncherEnable", mdpIconLauncherEnable).apply();
    }

    public boolean getMdpIconLauncherEnable() {
        // The icon flag defaults to true until a value is saved.
        return preferences.getBoolean("MdpIconLauncherEnable", true);
    }

    public String getFloatingFilterKeyWords() {
        return preferences.getString("FloatingFilterKeyWords", "");
    }

    /**
     * 保存设备ID
     *
     * @param deviceID 设备ID
     */
    public void saveDeviceId(String deviceID) {
        // Writes through the singleton's preferences, not this object's own field; the two differ
        // only if the public constructor made another instance.
        getInstance().getPreferences().edit().putString("mdp_device_id", deviceID).apply();
    }

    /**
     * 获取设备ID
     *
     * @return 设备ID，可能会返回null
     */
    public String getDeviceId() {
        // Returns null until a device id has been saved.
        return preferences.getString("mdp_device_id", null);
    }

    /**
     * Exposes the chosen store, which may be an MMKV instance, for keys this class does not wrap.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }
}

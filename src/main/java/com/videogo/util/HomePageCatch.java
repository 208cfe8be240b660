/*
 * Provides typed home-page cache entries on top of LocalVariable, all backed by static objects
 * that every instance shares: an MMKV store, a SecuritySpace and an in-memory SparseArray. init
 * must run before any entry is used, because the overrides below hand these static objects to the
 * base class and return null until then. Each instance passes its integer key, cache policy, value
 * type and default value to the base class. The constants at the bottom declare the entries, using
 * keys 0 through 11.
 */
package com.videogo.util;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.collection.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.videogo.model.v3.alarm.TrusteeDeviceStatus;
import com.videogo.security.SecuritySpace;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class HomePageCatch<T> extends LocalVariable<T> {
    public static final String TAG = HomePageCatch.class.getSimpleName();

    /**
     * Set only once: later createPreferences calls keep this first store.
     */
    public static MMKV preferences;
    public static SecuritySpace securitySpace;
    /**
     * Replaced with a new empty array on every init call, so a second init drops any values held
     * in memory while the MMKV store stays open.
     */
    public static SparseArray<Object> values;

    public static final String MODULE_HOME_PAGE_CATCH = "MODULE_HOME_PAGE_CATCH";

    /**
     * Order: the in-memory array first, then the security space for this module, then the
     * persistent store.
     */
    public static void init(Context context) {
        values = new SparseArray<>();
        securitySpace = SecuritySpace.getInstance(context, MODULE_HOME_PAGE_CATCH);
        createPreferences(context);
    }

    public static void createPreferences(Context context) {
        // Guard keeps repeat init calls from reopening the store; the context is not needed
        // because MMKV opens the store by ID alone.
        if (preferences != null) {
            return;
        }
        // Multi-process mode lets other processes of the app read and write the same store under
        // this ID.
        preferences = MMKV.mmkvWithID(MODULE_HOME_PAGE_CATCH, MMKV.MULTI_PROCESS_MODE);
    }

    @Override
    public MMKV getPreferences() {
        // Returns null if createPreferences has not run yet.
        return preferences;
    }

    @Override
    public SecuritySpace getSecuritySpace() {
        return securitySpace;
    }

    @Override
    public String getSeed(LocalCachePolicy policy) {
        // The two user-encrypt policies add the user ID before the app UUID, so each account gets
        // its own seed; for example user "u1" and UUID "abc" hash "u1abc". Every other policy
        // hashes the UUID alone, so all accounts on the device share that seed.
        if (policy == LocalCachePolicy.USER_ENCRYPT || policy == LocalCachePolicy.SECURITY_USER_ENCRYPT) {
            return EncryptUtils.SHA256.digest(GlobalVariable.USER_ID.get() + GlobalVariable.APP_UUID.get());
        } else {
            return EncryptUtils.SHA256.digest(GlobalVariable.APP_UUID.get());
        }
    }

    @Override
    public SparseArray<Object> getValues() {
        // Same array for every instance; entries are kept apart only by their integer keys.
        return values;
    }

    /**
     * Takes a Type so generic value types built with TypeToken, such as nested maps, keep their
     * type arguments.
     */
    public HomePageCatch(int key, LocalCachePolicy policy, Type type, T defaultValue) {
        super(key, policy, type, defaultValue);
    }

    /**
     * Takes a plain Class for values whose type has no type arguments.
     */
    public HomePageCatch(int key, Class<T> clazz, T defaultValue) {
        super(key, clazz, defaultValue);
    }

    // 组的排序缓存。一级key是账号；二级key为组id；val为排序index。
    public static final HomePageCatch<HashMap<String, ArrayMap<Integer, Integer>>> GROUP_LIST_SORT = new HomePageCatch<>(0, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, ArrayMap<Integer, Integer>>>() {
    }.getType(), new HashMap<>());
    // 设备在列表中按区域排序缓存。一级key为区域id；val为区域下设备index
    public static final HomePageCatch<ArrayMap<Integer, ArrayList<Integer>>> DEVICE_LIST_AREA_SORT = new HomePageCatch<>(1, LocalCachePolicy.CACHE, new TypeToken<ArrayMap<Integer, ArrayList<Integer>>>() {
    }.getType(), new ArrayMap<>());
    // 设备在列表中的排序缓存。一级key为图标所属界面；二级key是设备id，val为图标位置
    public static final HomePageCatch<ArrayMap<Integer, ArrayMap<String, Integer>>> DEVICE_LIST_AI_SORT = new HomePageCatch<>(2, LocalCachePolicy.CACHE, new TypeToken<ArrayMap<Integer, ArrayMap<String, Integer>>>() {
    }.getType(), new ArrayMap<Integer, ArrayMap<String, Integer>>());
    // 首页智能设备的排序缓存。一级key为组id；二级key是设备id，val为图标位置
    public static final HomePageCatch<ArrayMap<String, ArrayMap<String, Integer>>> DEVICE_LIST_AI_GATHER_SORT = new HomePageCatch<>(3, LocalCachePolicy.CACHE, new TypeToken<ArrayMap<String, ArrayMap<String, Integer>>>() {
    }.getType(), new ArrayMap<String, ArrayMap<String, Integer>>());
    // 首页引导的展示情况
    public static final HomePageCatch<HashMap<String, Boolean>> HOME_PAGE_GUIDE = new HomePageCatch<>(4, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, Boolean>>() {
    }.getType(), new HashMap<>());
    // 首页摄像机设备展示成相册/预览卡片的模式，为null时表示没设置
    public static final HomePageCatch<HashMap<Integer, Integer>> HOME_PAGE_CAMERA_CARD_SCHEMA = new HomePageCatch<>(5, LocalCachePolicy.CACHE, new TypeToken<HashMap<Integer, Integer>>() {
    }.getType(), null);
    // 首页摄像机设备卡片状态是否被用户设置过，value为true表示用户设置过
    public static final HomePageCatch<SparseBooleanArray> HOME_PAGE_CAMERA_CARD_IS_SET = new HomePageCatch<>(6, LocalCachePolicy.CACHE, new TypeToken<SparseBooleanArray>() {
    }.getType(), new SparseBooleanArray());
    // 设备使用信息提示框的关闭状态，value为提示框是否关闭
    public static final HomePageCatch<HashMap<String,Boolean>> HOME_PAGE_DEVICE_USE_INFO_HINT_CLOSE = new HomePageCatch<>(7, LocalCachePolicy.NO_CACHE, HashMap.class, new HashMap<>());
    // 设备使用信息提示框的曝光计数，value为提示框曝光的次数
    public static final HomePageCatch<HashMap<String,Integer>> HOME_PAGE_DEVICE_USE_INFO_EXPOSURE_TIMES = new HomePageCatch<>(8, LocalCachePolicy.NO_CACHE, HashMap.class, new HashMap<>());
    // 首页看护服务的本地标记
    public static final HomePageCatch<HashMap<String,String>> HOME_PAGE_WATCH_OVER_SERVICE_LOCAL = new HomePageCatch<>(9, LocalCachePolicy.CACHE, HashMap.class, new HashMap<>());
    // 首页看护服务“剩余天数”提示是否关闭
    public static final HomePageCatch<HashMap<String,Boolean>> HOME_PAGE_WATCH_OVER_SERVICE_IS_LEFT = new HomePageCatch<>(10, LocalCachePolicy.CACHE, HashMap.class, new HashMap<>());
    // 托管设备状态
    public static final HomePageCatch<TrusteeDeviceStatus> TRUSTEE_DEVICE_STATUS = new HomePageCatch<>(11, LocalCachePolicy.NO_CACHE, TrusteeDeviceStatus.class, new TrusteeDeviceStatus());
}

/*
 * Declares typed keys for per-user values, built on LocalVariable, that all share one static MMKV
 * store, one SecuritySpace and one in-memory SparseArray. init must run before any instance is
 * read or written, because the overrides below return these static fields as they stand. getSeed
 * picks the hashing input from each key's cache policy. Each constant's integer key indexes the
 * shared SparseArray, so keys have to stay distinct; the five shown are 6, 46, 62, 17 and 18.
 */
package com.videogo.data;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.videogo.http.bean.v3.user.LoginResp;
import com.videogo.model.v3.cloudspace.CloudSpaceAdvertising;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.model.v3.user.TerminalStatus;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.security.SecuritySpace;
import com.videogo.util.EncryptUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalVariable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 用户信息类，保存用户对象
 */
public class UserVariable<T> extends LocalVariable<T> {
    public final static String TAG = GlobalVariable.class.getSimpleName();
    /**
     * These three static fields stay null until init runs, and all instances share them.
     */
    public static MMKV preferences;
    public static SecuritySpace securitySpace;
    public static SparseArray<Object> values;

    /**
     * Uses the short constructor, so its policy is NO_CACHE, and every reader of the default gets
     * this one TerminalStatus object.
     */
    public static final UserVariable<TerminalStatus> TERMINAL_STATUS = new UserVariable<>(6, TerminalStatus.class, new TerminalStatus());
    /**
     * Stored under SYSTEM_ENCRYPT with a null default, so a read before any save gives null.
     */
    public static final UserVariable<UserInfo> USER_INFO = new UserVariable<>(46, LocalCachePolicy.SYSTEM_ENCRYPT, UserInfo.class, null);
    public static final UserVariable<List<AreaInfo>> AREA_LIST = new UserVariable<>(62, LocalCachePolicy.CACHE,
            new TypeToken<List<AreaInfo>>() {
            }.getType(), null);
    public static final UserVariable<LoginResp.TerminalData> TERMINAL_DATA = new UserVariable<>(17, LocalCachePolicy.CACHE, LoginResp.TerminalData.class, null);
    public static final UserVariable<CloudSpaceAdvertising> USER_CLOUD_SPACE_ADVERTISING = new UserVariable<>(18, LocalCachePolicy.NO_CACHE, CloudSpaceAdvertising.class, null);

    /**
     * Convenience constructor that fixes the policy to NO_CACHE.
     */
    public UserVariable(int key, Class<T> type, T defaultValue) {
        this(key, LocalCachePolicy.NO_CACHE, type, defaultValue);
    }

    public UserVariable(int key, LocalCachePolicy policy, Type type, T defaultValue) {
        super(key, policy, type, defaultValue);
    }

    /**
     * Each call replaces the in-memory map, while createPreferences opens the MMKV store only on
     * the first call.
     */
    public static void init(Context context) {
        values = new SparseArray<>();
        securitySpace = SecuritySpace.getInstance(context, UserVariable.class.getName());
        createPreferences(context);
    }

    /**
     * Wipes the memory map, the MMKV store and the security space; it needs init first or the
     * field reads fail.
     */
    public static void clear() {
        values.clear();
        preferences.clear();
        securitySpace.clear();
    }

    /**
     * Returns early once a store exists, so repeated calls reuse the first MMKV instance.
     */
    public static void createPreferences(Context context) {
        if (preferences != null) {
            return;
        }

        // 单进程模式
        preferences = MMKV.mmkvWithID(UserVariable.class.getName(), 1);
    }

    public static MMKV getSharedPreferences(Context context) {
        createPreferences(context);
        return preferences;
    }

    /**
     * Does not create the store, so it returns null if neither init nor the Context variant has
     * run.
     */
    public static MMKV getSharedPreferences() {
        return preferences;
    }

    @Override
    public MMKV getPreferences() {
        return preferences;
    }

    @Override
    public SecuritySpace getSecuritySpace() {
        return securitySpace;
    }

    @Override
    public String getSeed(LocalCachePolicy policy) {
        // Both user-encrypt policies hash the user id joined to the app UUID, so a seed differs
        // per user; for example, user id "u1" with UUID "x" hashes "u1x".
        if (policy == LocalCachePolicy.USER_ENCRYPT || policy == LocalCachePolicy.SECURITY_USER_ENCRYPT) {
            return EncryptUtils.SHA256.digest(GlobalVariable.USER_ID.get() + GlobalVariable.APP_UUID.get());
        }
        // Every other policy hashes the app UUID alone, so all users on the install share that
        // seed.
        return EncryptUtils.SHA256.digest(GlobalVariable.APP_UUID.get());
    }

    @Override
    public SparseArray<Object> getValues() {
        return values;
    }
}

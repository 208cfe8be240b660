/*
 * Supplies the storage backends for LocalVariable entries used by the React Native module. These
 * are one multi-process MMKV store under a fixed ID, a SecuritySpace of the same name, and an
 * in-memory SparseArray. All three are static, so every instance shares them, and they stay null
 * until init runs. The encryption seed depends on the cache policy: user-encrypted policies mix in
 * the current user ID.
 */
package com.videogo.reactnative.util;

import android.content.Context;
import android.util.SparseArray;

import com.tencent.mmkv.MMKV;
import com.videogo.security.SecuritySpace;
import com.videogo.util.EncryptUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalVariable;

import java.lang.reflect.Type;

public class RNDataCache<T> extends LocalVariable<T> {

    public static final String TAG = "RNDataCache";
    public static final String RN_MODULE_PREFERENCE_NAME = "RN_MODULE_PREFERENCE_NAME";

    /**
     * Static and shared by every RNDataCache instance; each overridden getter below returns one of
     * these.
     */
    public static MMKV preferences;
    public static SecuritySpace securitySpace;
    public static SparseArray<Object> values;

    public RNDataCache(int id, LocalCachePolicy localCachePolicy, Type type, T defaultValue) {
        super(id, localCachePolicy, type, defaultValue);
    }

    public RNDataCache(int id, Class<T> clazz, T defaultValue) {
        super(id, clazz, defaultValue);
    }

    public static void createPreferences(Context context) {
        // The guard keeps one MMKV handle across repeated calls.
        if (null != preferences) {
            return;
        }
        preferences = MMKV.mmkvWithID(RN_MODULE_PREFERENCE_NAME,
            MMKV.MULTI_PROCESS_MODE);
    }

    public static MMKV getSharedPreferences() {
        return preferences;
    }

    public static void init(Context context) {
        // Each init call replaces the in-memory values with an empty array, dropping anything held
        // before.
        values = new SparseArray<>();
        securitySpace = SecuritySpace.getInstance(context, RN_MODULE_PREFERENCE_NAME);
        createPreferences(context);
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
    public String getSeed(LocalCachePolicy localCachePolicy) {
        // For user-scoped policies, the seed hashes the user ID joined with the app UUID, so each
        // signed-in user gets a different seed.
        if (localCachePolicy == LocalCachePolicy.USER_ENCRYPT
            || localCachePolicy == LocalCachePolicy.SECURITY_USER_ENCRYPT) {
            return EncryptUtils.SHA256.digest(GlobalVariable.USER_ID.get() + GlobalVariable.APP_UUID.get());
        }
        // Other policies hash the app UUID alone, so the seed is the same for every user of this
        // install.
        return EncryptUtils.SHA256.digest(GlobalVariable.APP_UUID.get());
    }

    @Override
    public SparseArray<Object> getValues() {
        return values;
    }
}

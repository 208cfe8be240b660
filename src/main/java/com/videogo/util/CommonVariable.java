/*
 * Typed local variables stored per user. All instances share a static MMKV store, a SecuritySpace
 * and an in-memory SparseArray cache, all created by init. The getters return these statics as
 * they are, so they stay null until init has run. Calling init again after the user ID changes
 * switches to that user's store and clears the cache.
 */
package com.videogo.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.mmkv.MMKV;
import com.videogo.security.SecuritySpace;

import java.lang.reflect.Type;

/**
 * 本地变量
 */
public class CommonVariable<T> extends LocalVariable<T> {
    public static final String TAG = "CommonVariable";
    public static MMKV preferences;
    public static SecuritySpace securitySpace;
    public static SparseArray<Object> values;
    public static String moudleName;

    /**
     * Defaults are read from the matching GlobalVariable entries once, when this class is
     * initialized.
     */
    public static final CommonVariable<String> MSG_TYPE_SELECTED = new CommonVariable<>(1, LocalCachePolicy.CACHE, String.class, GlobalVariable.MSG_TYPE_SELECTED.get());
    public static final CommonVariable<String> MSG_TYPE_UNSELECTED = new CommonVariable<>(2, LocalCachePolicy.CACHE, String.class, GlobalVariable.MSG_TYPE_UNSELECTED.get());
    public static final String MODULE_PREFERENCE_NAME = "COMMON_";

    public CommonVariable(int id, LocalCachePolicy policy, Type type, T defaultValue) {
        super(id, policy, type, defaultValue);
    }

    public static void init(Context context) {
        String newMoudleName = MODULE_PREFERENCE_NAME + GlobalVariable.USER_ID.get();
        // Rebuilds only when nothing is open yet or the user has changed. For example, user ID 42
        // gives the module name COMMON_42.
        if (preferences == null || !TextUtils.equals(moudleName, newMoudleName)) {
            moudleName = newMoudleName;
            values = new SparseArray<>();
            securitySpace = SecuritySpace.getInstance(context, moudleName);
            preferences = MMKV.mmkvWithID(moudleName, MMKV.MULTI_PROCESS_MODE);
        }
    }


    public CommonVariable(int id, Class<T> cls, T defaultValue) {
        super(id, cls, defaultValue);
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
        // User-encrypted policies mix the user ID into the seed, which ties their values to this
        // user. Other policies depend on the app UUID alone.
        if (policy == LocalCachePolicy.USER_ENCRYPT || policy == LocalCachePolicy.SECURITY_USER_ENCRYPT) {
            return EncryptUtils.SHA256.digest(GlobalVariable.USER_ID.get() + GlobalVariable.APP_UUID.get());
        }
        return EncryptUtils.SHA256.digest(GlobalVariable.APP_UUID.get());
    }

    @Override
    public SparseArray<Object> getValues() {
        return values;
    }

}

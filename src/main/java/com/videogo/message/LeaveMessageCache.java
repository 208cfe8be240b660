/*
 * Typed local-storage entries for the leave-message module. The MMKV store and SecuritySpace are
 * both keyed by LEAVE_MESSAGE_CACHE_NAME and kept in static fields, and the overrides hand them to
 * the LocalVariable base. init must run before any entry is used, since it creates values,
 * securitySpace and preferences; until then every getter returns null.
 */
package com.videogo.message;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.videogo.security.SecuritySpace;
import com.videogo.util.EncryptUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalVariable;

import java.lang.reflect.Type;
import java.util.HashMap;

public class LeaveMessageCache<T> extends LocalVariable<T> {
    public static final String LEAVE_MESSAGE_CACHE_NAME = "LEAVE_MOUDLE.LEAVE_MESSAGE_CACHE_NAME";
    public static final String TAG = "LeaveMessageCache";
    /**
     * Entry with id 0 and the CACHE policy, holding a string-to-string map that defaults to an
     * empty HashMap.
     */
    public static final LeaveMessageCache<HashMap<String, String>> LEAVE_MESSAGE_LOCAL_VIDEO_PATH = new LeaveMessageCache<>(0, LocalCachePolicy.CACHE, new TypeToken<HashMap<String, String>>() {
    }.getType(), new HashMap());
    public static MMKV preferences = null;
    public static SecuritySpace securitySpace = null;
    public static SparseArray<Object> values;

    public LeaveMessageCache(int id, Class<T> cls, T defaultValue) {
        super(id, cls, defaultValue);
    }

    public LeaveMessageCache(int id, LocalCachePolicy localCachePolicy, Type type, T defaultValue) {
        super(id, localCachePolicy, type, defaultValue);
    }

    public static void createPreferences(Context context) {
        if (preferences == null) {
            // Created only on the first call; mode 2 is MMKV's multi-process mode.
            preferences = MMKV.mmkvWithID(LEAVE_MESSAGE_CACHE_NAME, 2);
        }
    }

    public static void init(Context context) {
        // init always replaces values and securitySpace, so calling it again drops anything held
        // in values while keeping the existing MMKV store.
        values = new SparseArray<>();
        securitySpace = SecuritySpace.getInstance(context, LEAVE_MESSAGE_CACHE_NAME);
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
        // For USER_ENCRYPT and SECURITY_USER_ENCRYPT the seed is the SHA-256 of the user id joined
        // to the app UUID, so each user gets a different seed; every other policy hashes the app
        // UUID alone.
        return (localCachePolicy == LocalCachePolicy.USER_ENCRYPT || localCachePolicy == LocalCachePolicy.SECURITY_USER_ENCRYPT) ? EncryptUtils.SHA256.digest(GlobalVariable.USER_ID.get() + GlobalVariable.APP_UUID.get()) : EncryptUtils.SHA256.digest(GlobalVariable.APP_UUID.get());
    }

    @Override
    public SparseArray<Object> getValues() {
        return values;
    }
}

/*
 * Stores one typed value per integer index in an in-memory SparseArray that a subclass supplies.
 * Depending on the cache policy, the value is also persisted to an MMKV store or a SecuritySpace,
 * optionally AES-encrypted with a seed from the subclass. String, int, long, boolean and float,
 * boxed or primitive, are stored natively, and any other type goes through Gson JSON. get() tries
 * memory, then storage, then falls back to the default, writing a non-trivial default back through
 * set(). set(null) and remove() clear both memory and storage.
 */
package com.videogo.util;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.videogo.security.SecuritySpace;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 存储工具类，按index存储数据，并自带内存缓存功能
 */
public abstract class LocalVariable<T> {
    public static final String TAG = "LocalVariable";

    public LocalCachePolicy localCachePolicy;
    /**
     * Either a Class, including primitive classes such as int.class, or a ParameterizedType such
     * as List<String>; any other Type makes isType reject every value.
     */
    public Type type;
    /**
     * Must be of the boxed class that matches type, because get() and hasDefaultValue() cast it
     * directly.
     */
    public Object defaultValue;
    /**
     * Serves as both the SparseArray slot and the storage key suffix, so two variables with the
     * same index overwrite each other.
     */
    public int index;
    public Gson gson;

    /**
     * 实例化一个 LocalVariable 不带缓存
     *
     * @param index 唯一的index，存储时以 "SP_KEY_" + index 为key
     * @param type 存储的类型
     */
    public LocalVariable(int index, Class<T> type, T defaultValue) {
        this(index, LocalCachePolicy.NO_CACHE, type, defaultValue);
    }

    /**
     * 实例化一个LocalVariable 带缓存
     *
     * @param index 唯一的index，存储时以 "SP_KEY_" + index 为key
     * @param localCachePolicy 缓存策略
     * @param type 存储的类型 基础类型用原type. 其它类型用reflect Type
     */
    public LocalVariable(int index, LocalCachePolicy localCachePolicy, Type type, T defaultValue) {
        this.localCachePolicy = localCachePolicy;
        this.type = type;
        this.defaultValue = defaultValue;
        this.index = index;
        gson = new Gson();
    }

    /**
     * 获得加密种子
     */
    public abstract String getSeed(LocalCachePolicy localCachePolicy);

    /**
     * 获得内存中的值缓存
     */
    public abstract SparseArray<Object> getValues();

    /**
     * 对于安全存储模式需要提供一个安全空间进行存储
     *
     * @see SecuritySpace
     */
    public abstract SecuritySpace getSecuritySpace();

    /**
     * 获得普通存储 当cache 时进行数据的读写
     */
    public abstract MMKV getPreferences();

    /**
     * A null or empty ciphertext is returned unchanged without decryption, and get() then rejects
     * it through isType unless type is String. Otherwise the decrypted text is parsed by type,
     * parse failures become null, and the final isType check turns any mismatch into null so get()
     * falls back to the default.
     */
    private T decrypt(String utokenSec, String encryptData) {
        if (TextUtils.isEmpty(encryptData)) {
            return (T) encryptData;
        }
        String decryptData = EncryptUtils.AES.decrypt(utokenSec, encryptData);
        Object result = decryptData;
        if (type == String.class) {
            result = decryptData;
        } else if (type == Integer.TYPE || type == Integer.class) {
            try {
                result = Integer.parseInt(decryptData);
            } catch (NumberFormatException e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
                result = null;
            }
        } else if (type == Long.TYPE || type == Long.class) {
            try {
                result = Long.parseLong(decryptData);
            } catch (NumberFormatException e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
                result = null;
            }
        } else if (type == Boolean.TYPE || type == Boolean.class) {
            // parseBoolean never throws: any text other than "true", ignoring case, gives false.
            result = Boolean.parseBoolean(decryptData);
        } else if (type == Float.TYPE || type == Float.class) {
            try {
                result = Float.parseFloat(decryptData);
            } catch (NumberFormatException e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
                result = null;
            }
        } else {
            if (result != null) {
                try {
                    // Non-primitive types are read back as JSON, and a malformed payload is caught
                    // and becomes null.
                    result = gson.fromJson(decryptData, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = null;
                }
            }
        }
        return (result != null && isType(result)) ? (T) result : null;
    }

    private String encrypt(String utokenSec, T data) {
        // Turns the value into text before encryption: a String as is, int, long, boolean and
        // float through String.valueOf (42 gives "42", true gives "true"), and anything else as
        // Gson JSON.
        String dataObj = type == String.class ? (String) data : (type == Integer.TYPE || type == Integer.class || type == Long.TYPE || type == Long.class || type == Boolean.TYPE || type == Boolean.class || type == Float.TYPE || type == Float.class) ? String.valueOf(data) : gson.toJson(data);
        // An empty string is stored without encryption, which decrypt() mirrors by skipping
        // decryption for empty input.
        return TextUtils.isEmpty(dataObj) ? dataObj : EncryptUtils.AES.encrypt(utokenSec, dataObj);
    }

    private String getKey() {
        // Index 7 gives the key "SP_KEY_7", and the same key is used in both the plain store and
        // SecuritySpace.
        return "SP_KEY_" + index;
    }

    private boolean isType(Object data) {
        // A primitive Class such as int.class never matches an object through isInstance, so it is
        // checked against its boxed class instead; type int.class accepts an Integer.
        if (type instanceof Class<?>) {
            return type == Integer.TYPE ? data instanceof Integer : type == Long.TYPE ? data instanceof Long
                    : type == Boolean.TYPE ? data instanceof Boolean : type == Float.TYPE ? data instanceof Float
                    : ((Class<?>) type).isInstance(data);
        } else if (type instanceof ParameterizedType) {
            // For a generic type only the raw class is checked, so a List<String> type accepts any
            // List whatever its elements.
            return ((Class<?>) ((ParameterizedType) type).getRawType()).isInstance(data);
        } else {
            // Any other Type, such as a generic array, rejects every value: set() then throws, and
            // get() always returns the default.
            return false;
        }
    }

    /**
     * Decides whether get() writes the default back on a miss. An empty string, zero, false or
     * null counts as no default, so it is returned but not saved.
     */
    private boolean hasDefaultValue() {
        if (type == String.class) {
            return !TextUtils.isEmpty((String) defaultValue);
        } else if (type == Integer.TYPE || type == Integer.class) {
            return (Integer) defaultValue != 0;
        } else if (type == Long.TYPE || type == Long.class) {
            return (Long) defaultValue != 0;
        } else if (type == Boolean.TYPE || type == Boolean.class) {
            return (Boolean) defaultValue;
        } else if (type == Float.TYPE || type == Float.class) {
            return (Float) defaultValue != 0;
        } else {
            return defaultValue != null;
        }
    }

    /** 从缓存中获取 */
    public T get() {
        String key = getKey();
        Object ipcValue = null;
        boolean isIpcValueCache = false;
        // An ipc policy skips the in-memory array, so each read goes to storage.
        if (!localCachePolicy.ipc && getValues() != null) {
            try {
                ipcValue = getValues().get(index);
                // The flag is set once the lookup runs, even when it finds nothing for this index.
                isIpcValueCache = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Storage is read only on a memory miss and only for persisting policies; with NO_CACHE a
        // miss goes straight to the default.
        if (ipcValue == null && localCachePolicy.cache) {
            try {
                // Encrypted entries are always strings, so one getString call covers every type,
                // and a missing key yields null, which decrypt() passes through.
                if (localCachePolicy.encrypt) {
                    if (localCachePolicy.security) {
                        ipcValue = decrypt(getSeed(localCachePolicy), getSecuritySpace().getString(key, null));
                    } else {
                        ipcValue = decrypt(getSeed(localCachePolicy), getPreferences().getString(key, null));
                    }
                } else if (localCachePolicy.security ? getSecuritySpace().contains(key) : getPreferences().contains(key)) {
                    if (type == String.class) {
                        ipcValue = localCachePolicy.security ? getSecuritySpace().getString(key, (String) defaultValue) : getPreferences().getString(key, (String) defaultValue);
                    } else if (type == Integer.TYPE || type == Integer.class) {
                        ipcValue = localCachePolicy.security ? getSecuritySpace().getInt(key, (Integer) defaultValue) : getPreferences().getInt(key, (Integer) defaultValue);
                    } else if (type == Long.TYPE || type == Long.class) {
                        ipcValue = localCachePolicy.security ? getSecuritySpace().getLong(key, (Long) defaultValue) : getPreferences().getLong(key, (Long) defaultValue);
                    } else if (type == Boolean.TYPE || type == Boolean.class) {
                        ipcValue = localCachePolicy.security ? getSecuritySpace().getBoolean(key, (Boolean) defaultValue) : getPreferences().getBoolean(key, (Boolean) defaultValue);
                    } else if (type == Float.TYPE || type == Float.class) {
                        ipcValue = localCachePolicy.security ? getSecuritySpace().getFloat(key, (Float) defaultValue) : getPreferences().getFloat(key, (Float) defaultValue);
                    } else {
                        String value = localCachePolicy.security ? getSecuritySpace().getString(key, null) : getPreferences().getString(key, null);
                        ipcValue = value != null ? gson.fromJson(value, type) : null;
                    }
                }
            } catch (Exception e) {
                // Any storage or parse error is logged and treated as a miss.
                LogUtil.errorLog(TAG, e.getMessage(), e);
            }
        }
        // A stored value of the wrong type, such as JSON that Gson parsed into another class, is
        // ignored like a miss.
        if (ipcValue != null && isType(ipcValue)) {
            if (!isIpcValueCache && getValues() != null) {
                getValues().put(index, ipcValue);
            }
            return (T) ipcValue;
        } else {
            // An Integer default of 5 with nothing stored is saved through set(), and 5 is
            // returned; a default of 0 is returned without being saved.
            if (hasDefaultValue()) {
                set((T) defaultValue);
            }
            return (T) defaultValue;
        }
    }

    /**
     * 从缓存中移除
     */
    public void remove() {
        set(null);
    }

    /** 设置值到缓存中 null 值等同于remove */
    public void set(T value) {
        String key = getKey();
        // Null clears the index from memory and removes the key from whichever store the policy
        // names; with NO_CACHE only memory is touched.
        if (value == null) {
            if (!localCachePolicy.ipc && getValues() != null) {
                try {
                    getValues().remove(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (localCachePolicy.cache) {
                try {
                    if (localCachePolicy.security) {
                        getSecuritySpace().remove(key);
                    } else {
                        getPreferences().edit().remove(key).apply();
                    }
                } catch (Exception e) {
                    LogUtil.errorLog(TAG, e.getMessage(), e);
                }
            }
        } else {
            // A value of the wrong type throws before anything is written, so memory and storage
            // stay unchanged.
            if (!isType(value)) {
                throw new IllegalArgumentException("value type is not correct");
            }
            // Memory is updated before storage, and a storage failure below is only logged, so
            // memory can hold a value that was never persisted.
            if (!localCachePolicy.ipc && getValues() != null) {
                try {
                    getValues().put(index, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (localCachePolicy.cache) {
                try {
                    SharedPreferences.Editor editor = getPreferences().edit();
                    // Encryption covers every type: the value becomes text and is stored as a
                    // string, which is why get() reads encrypted entries with getString.
                    if (localCachePolicy.encrypt) {
                        if (localCachePolicy.security) {
                            getSecuritySpace().putString(key, encrypt(getSeed(localCachePolicy), value));
                        } else {
                            editor.putString(key, encrypt(getSeed(localCachePolicy), value));
                        }
                    } else {
                        if (type == String.class) {
                            if (localCachePolicy.security) {
                                getSecuritySpace().putString(key, (String) value);
                            } else {
                                editor.putString(key, (String) value);
                            }
                        } else if (type == Integer.TYPE || type == Integer.class) {
                            if (localCachePolicy.security) {
                                getSecuritySpace().putInt(key, (Integer) value);
                            } else {
                                editor.putInt(key, (Integer) value);
                            }
                        } else if (type == Long.TYPE || type == Long.class) {
                            if (localCachePolicy.security) {
                                getSecuritySpace().putLong(key, (Long) value);
                            } else {
                                editor.putLong(key, (Long) value);
                            }
                        } else if (type == Boolean.TYPE || type == Boolean.class) {
                            if (localCachePolicy.security) {
                                getSecuritySpace().putBoolean(key, (Boolean) value);
                            } else {
                                editor.putBoolean(key, (Boolean) value);
                            }
                        } else if (type == Float.TYPE || type == Float.class) {
                            if (localCachePolicy.security) {
                                getSecuritySpace().putFloat(key, (Float) value);
                            } else {
                                editor.putFloat(key, (Float) value);
                            }
                        } else {
                            if (localCachePolicy.security) {
                                getSecuritySpace().putString(key, gson.toJson(value));
                            } else {
                                editor.putString(key, gson.toJson(value));
                            }
                        }
                    }
                    editor.apply();
                } catch (Exception e) {
                    LogUtil.errorLog(TAG, e.getMessage(), e);
                }
            }
        }
    }

    /** 缓存策略：是否持久化、是否使用SecuritySpace、是否加密、是否跳过内存缓存 */
    public enum LocalCachePolicy {
        /** 不持久化 */
        NO_CACHE(false, false, false),
        /** 持久化存储 不加密 */
        CACHE(true, false, false),
        /** 持久化加密存储 */
        USER_ENCRYPT(true, false, true),
        /** 持久化加密存储 */
        SYSTEM_ENCRYPT(true, false, true),

        /** 持久化存储 不加密 不使用内存缓存 */
        IPC_CACHE(true, false, false, true),
        /** 持久化加密存储 不使用内存缓存 */
        IPC_USER_ENCRYPT(true, false, true, true),
        /** 持久化加密存储 不使用内存缓存 */
        IPC_SYSTEM_ENCRYPT(true, false, true, true),

        /** 在SecuritySpace不加密存储 */
        SECURITY_CACHE(true, true, false),
        /** 在SecuritySpace加密存储 */
        SECURITY_USER_ENCRYPT(true, true, true),
        /** 在SecuritySpace加密存储 */
        SECURITY_SYSTEM_ENCRYPT(true, true, true);

        /**
         * cache persists to storage, security picks SecuritySpace over the plain store, encrypt
         * stores AES ciphertext strings, and ipc skips the in-memory array.
         */
        public boolean cache;
        public boolean security;
        public boolean encrypt;
        public boolean ipc;

        /**
         * Three-flag policies leave ipc false. The USER_ and SYSTEM_ encrypt variants have
         * identical flags and can differ only through the policy passed to getSeed.
         */
        LocalCachePolicy(boolean cache, boolean security, boolean encrypt) {
            this(cache, security, encrypt, false);
        }

        LocalCachePolicy(boolean cache, boolean security, boolean encrypt, boolean ipc) {
            this.cache = cache;
            this.security = security;
            this.encrypt = encrypt;
            this.ipc = ipc;
        }
    }
}

/*
 * Typed settings whose values live in a process-wide SparseArray keyed by each variable's index,
 * and are optionally mirrored into the private SharedPreferences file httpdns. get() checks memory
 * first, then the stored preference, then the default, and writes whatever it settles on back
 * through set(). set() updates memory and, for locally cached variables, the preference as well.
 * init() must run before any get or set, because both static stores start out null.
 */
package com.oblatix.httpdns;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

public class GlobalVariable<T> {

    public final static String PREFERENCE_NAME = "httpdns";

    /**
     * Shared by every instance, so indexes must be unique or two variables overwrite each other's
     * value.
     */
    public static SparseArray<Object> values;
    public static SharedPreferences sharedPreferences;

    /**
     * the switch of report log
     */
    public static final GlobalVariable<Boolean> DCLOG_ENABLE = new GlobalVariable<>(
            1, true, Boolean.class, false
    );

    /**
     * httpdns server address
     */
    public static final GlobalVariable<String> SERVER_IP = new GlobalVariable<>(
            2, true, String.class, "testhttpdns.ys7.com:8081"
    );

    /**
     * black list
     */
    public static final GlobalVariable<String[]> BLACK_LIST = new GlobalVariable<>(
            3, true, String[].class, null
    );

    /**
     * user id
     */
    public static final GlobalVariable<String> USER_ID = new GlobalVariable<>(
            4, String.class, ""
    );

    public Object defaultValue;// the default value returned when nothing is stored
    public boolean localCache;// whether save in ShardPreferences
    public Class<T> type;// type
    public int index;// index

    /**
     * @param index   index
     * @param local   whether save in ShardPreferences
     * @param type    type
     * @param dfValue default value
     */
    public GlobalVariable(int index, boolean local, Class<T> type, T dfValue) {
        localCache = local;
        this.type = type;
        this.defaultValue = dfValue;
        this.index = index;
    }

    /**
     * @param type      type
     * @param value   default value
     */
    public GlobalVariable(int index, Class<T> type, T value) {
        this(index, false,type,value);
    }

    /**
     * The preference key is derived from the index; for example, index 3 gives SP_KEY_3.
     */
    private String getKey() {
        return "SP_KEY_" + index;
    }

    /**
     * init
     *
     * @param context context
     */
    public static void init(Context context) {
        values = new SparseArray<>();
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public T get() {
        String key = getKey();
        Object value = values.get(index);
        // The preference file is read only when memory holds nothing and the variable is locally
        // cached; a variable with localCache false, such as USER_ID, never reads the file.
        if (value == null && localCache && sharedPreferences.contains(key)) {
            if (type == String.class) {
                value = sharedPreferences.getString(key, (String) defaultValue);
            } else if (type == Integer.class || type == int.class) {
                value = sharedPreferences.getInt(key, (Integer) defaultValue);
            } else if (type == Long.class || type == long.class) {
                value = sharedPreferences.getLong(key, (Long) defaultValue);
            } else if (type == Boolean.class || type == boolean.class) {
                value = sharedPreferences.getBoolean(key, (Boolean) defaultValue);
            } else if (type == Float.class || type == float.class) {
                value = sharedPreferences.getFloat(key, (Float) defaultValue);
            } else if (type == String[].class) {
                // Arrays are stored as one comma-joined string, so a stored a,b comes back as the
                // two-element array a and b.
                String tmp = sharedPreferences.getString(key, null);
                if (tmp == null) {
                    value = null;
                } else {
                    value = tmp.split(",");
                }
            }
        }
        // A missing or wrongly typed value is replaced by the default, which is also pushed
        // through set so the next call finds it in memory. With a null default, as for BLACK_LIST,
        // that set removes the entry instead.
        if (value == null || !type.isInstance(value)) {
            value = defaultValue;
            set((T) value);
        }
        return (T) value;
    }

    public void remove() {
        set(null);
    }

    public void set(T value) {
        String key = getKey();

        if (value == null) {
            values.remove(index);
            if (localCache) {
                sharedPreferences.edit().remove(key).apply();
            }
        } else if (value.getClass() != type) {
            throw new IllegalArgumentException("value type is not correct");
        } else {
            values.put(index, value);
            // apply() writes asynchronously, while the in-memory value stored above is visible at
            // once.
            if (localCache) {
                SharedPreferences.Editor edit = sharedPreferences.edit();

                if (type == String.class) {
                    edit.putString(key, (String) value);
                } else if (type == Integer.class || type == int.class) {
                    edit.putInt(key, (Integer) value);
                } else if (type == Long.class || type == long.class) {
                    edit.putLong(key, (Long) value);
                } else if (type == Boolean.class || type == boolean.class) {
                    edit.putBoolean(key, (Boolean) value);
                } else if (type == Float.class || type == float.class) {
                    edit.putFloat(key, (Float) value);
                } else if (type == String[].class) {
                    edit.putString(key, TextUtils.join(",", (String[]) value));
                }

                edit.apply();
            }
        }
    }

}

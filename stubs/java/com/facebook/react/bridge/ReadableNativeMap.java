// Stand-in for React Native's ReadableNativeMap (react-native 0.63.4, JNI-backed): the entries are
// kept in Java with the types the native map gives back: numbers as Double, nested maps and
// arrays as native maps and arrays.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReadableNativeMap extends NativeMap implements ReadableMap {

    /**
     * Entries iterate in insertion order here, through getEntryIterator and keySetIterator alike,
     * because of LinkedHashMap; the JNI-backed map makes no such promise about key order.
     */
    protected final LinkedHashMap<String, Object> mLocalMap = new LinkedHashMap<>();

    protected ReadableNativeMap() {
    }

    @Override
    public boolean hasKey(String name) {
        return mLocalMap.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        if (!mLocalMap.containsKey(name)) {
            throw new NoSuchKeyException(name);
        }
        return mLocalMap.get(name) == null;
    }

    private Object getValue(String name) {
        if (!mLocalMap.containsKey(name)) {
            throw new NoSuchKeyException(name);
        }
        return mLocalMap.get(name);
    }

    private <T> T getValue(String name, Class<T> type) {
        Object value = getValue(name);
        if (value == null) {
            throw new NullPointerException("Value for " + name + " is null");
        }
        if (!type.isInstance(value)) {
            throw new UnexpectedNativeTypeException("Value for " + name + " cannot be cast from "
                    + value.getClass().getSimpleName() + " to " + type.getSimpleName());
        }
        return type.cast(value);
    }

    private <T> T getNullableValue(String name, Class<T> type) {
        Object value = getValue(name);
        if (value != null && !type.isInstance(value)) {
            throw new UnexpectedNativeTypeException("Value for " + name + " cannot be cast from "
                    + value.getClass().getSimpleName() + " to " + type.getSimpleName());
        }
        return type.cast(value);
    }

    @Override
    public boolean getBoolean(String name) {
        return getValue(name, Boolean.class);
    }

    @Override
    public double getDouble(String name) {
        return getValue(name, Double.class);
    }

    @Override
    public int getInt(String name) {
        return getValue(name, Double.class).intValue();
    }

    @Override
    public String getString(String name) {
        return getNullableValue(name, String.class);
    }

    @Override
    public ReadableArray getArray(String name) {
        return getNullableValue(name, ReadableArray.class);
    }

    @Override
    public ReadableNativeMap getMap(String name) {
        return getNullableValue(name, ReadableNativeMap.class);
    }

    @Override
    public ReadableType getType(String name) {
        return typeOf(getValue(name));
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Double) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        }
        return ReadableType.Array;
    }

    @Override
    public Dynamic getDynamic(String name) {
        return DynamicFromMap.create(this, name);
    }

    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return mLocalMap.entrySet().iterator();
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = new ArrayList<>(mLocalMap.keySet()).iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    /**
     * Plain Java values: nested maps as HashMaps, arrays as ArrayLists.
     */
    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : mLocalMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ReadableNativeMap) {
                value = ((ReadableNativeMap) value).toHashMap();
            } else if (value instanceof ReadableNativeArray) {
                value = ((ReadableNativeArray) value).toArrayList();
            }
            hashMap.put(entry.getKey(), value);
        }
        return hashMap;
    }

    @Override
    public int hashCode() {
        return mLocalMap.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ReadableNativeMap && mLocalMap.equals(((ReadableNativeMap) obj).mLocalMap);
    }

    @Override
    public String toString() {
        return new JSONObject(toHashMap()).toString();
    }
}

// Stand-in for React Native's WritableNativeMap (react-native 0.63.4, JNI-backed): puts store the
// value in Java as the native map would hand it back (ints as Double; other maps and arrays as
// native copies).
package com.facebook.react.bridge;



public class WritableNativeMap extends ReadableNativeMap implements WritableMap {

    public WritableNativeMap() {
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mLocalMap.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        mLocalMap.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mLocalMap.put(key, (double) value);
    }

    @Override
    public void putNull(String key) {
        mLocalMap.put(key, null);
    }

    @Override
    public void putString(String key, String value) {
        mLocalMap.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        // Any ReadableMap is taken and copied through toNative; React Native's WritableNativeMap
        // asserts a native map here ("Illegal type provided"), as it does in putArray and merge.
        mLocalMap.put(key, value == null ? null : toNative(value));
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        mLocalMap.put(key, value == null ? null : WritableNativeArray.toNative(value));
    }

    @Override
    public void merge(ReadableMap source) {
        ReadableMapKeySetIterator keys = source.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            switch (source.getType(key)) {
                case Null:
                    putNull(key);
                    break;
                case Boolean:
                    putBoolean(key, source.getBoolean(key));
                    break;
                case Number:
                    putDouble(key, source.getDouble(key));
                    break;
                case String:
                    putString(key, source.getString(key));
                    break;
                case Map:
                    putMap(key, source.getMap(key));
                    break;
                case Array:
                    putArray(key, source.getArray(key));
                    break;
            }
        }
    }

    @Override
    public WritableMap copy() {
        WritableNativeMap copy = new WritableNativeMap();
        copy.merge(this);
        return copy;
    }

    static WritableNativeMap toNative(ReadableMap map) {
        if (map instanceof WritableNativeMap) {
            return (WritableNativeMap) map;
        }
        WritableNativeMap copy = new WritableNativeMap();
        copy.merge(map);
        return copy;
    }

}

// Stand-in for React Native's WritableNativeArray (react-native 0.63.4, JNI-backed): pushes keep
// the item in Java as the native array would hand it back (ints as Double; maps and arrays as
// native copies).
package com.facebook.react.bridge;

public class WritableNativeArray extends ReadableNativeArray implements WritableArray {

    public WritableNativeArray() {
    }

    @Override
    public void pushNull() {
        mLocalArray.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        mLocalArray.add(value);
    }

    @Override
    public void pushDouble(double value) {
        mLocalArray.add(value);
    }

    @Override
    public void pushInt(int value) {
        mLocalArray.add((double) value);
    }

    @Override
    public void pushString(String value) {
        mLocalArray.add(value);
    }

    @Override
    public void pushArray(ReadableArray array) {
        // Any ReadableArray is taken here and copied through toNative; React Native's
        // WritableNativeArray throws "Illegal type provided" for a non-native array, and likewise
        // pushMap for a non-native map.
        mLocalArray.add(array == null ? null : toNative(array));
    }

    @Override
    public void pushMap(ReadableMap map) {
        mLocalArray.add(map == null ? null : WritableNativeMap.toNative(map));
    }

    static WritableNativeArray toNative(ReadableArray array) {
        if (array instanceof WritableNativeArray) {
            return (WritableNativeArray) array;
        }
        WritableNativeArray copy = new WritableNativeArray();
        for (int i = 0; i < array.size(); i++) {
            switch (array.getType(i)) {
                case Null:
                    copy.pushNull();
                    break;
                case Boolean:
                    copy.pushBoolean(array.getBoolean(i));
                    break;
                case Number:
                    copy.pushDouble(array.getDouble(i));
                    break;
                case String:
                    copy.pushString(array.getString(i));
                    break;
                case Map:
                    copy.pushMap(array.getMap(i));
                    break;
                case Array:
                    copy.pushArray(array.getArray(i));
                    break;
            }
        }
        return copy;
    }
}

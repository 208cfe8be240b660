// Stand-in for React Native's ReadableNativeArray (react-native 0.63.4, JNI-backed): the items
// are kept in Java with the types the native array gives back (numbers as Double).
package com.facebook.react.bridge;

import java.util.ArrayList;

import org.json.JSONArray;

public class ReadableNativeArray extends NativeArray implements ReadableArray {

    protected final ArrayList<Object> mLocalArray = new ArrayList<>();

    protected ReadableNativeArray() {
    }

    @Override
    public int size() {
        return mLocalArray.size();
    }

    @Override
    public boolean isNull(int index) {
        return mLocalArray.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) mLocalArray.get(index);
    }

    @Override
    public double getDouble(int index) {
        return (Double) mLocalArray.get(index);
    }

    @Override
    public int getInt(int index) {
        return ((Double) mLocalArray.get(index)).intValue();
    }

    @Override
    public String getString(int index) {
        return (String) mLocalArray.get(index);
    }

    @Override
    public ReadableNativeArray getArray(int index) {
        return (ReadableNativeArray) mLocalArray.get(index);
    }

    @Override
    public ReadableNativeMap getMap(int index) {
        return (ReadableNativeMap) mLocalArray.get(index);
    }

    @Override
    public ReadableType getType(int index) {
        return ReadableNativeMap.typeOf(mLocalArray.get(index));
    }

    @Override
    public Dynamic getDynamic(int index) {
        return DynamicFromArray.create(this, index);
    }

    /**
     * Plain Java values: maps as HashMaps, arrays as ArrayLists.
     */
    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object item : mLocalArray) {
            if (item instanceof ReadableNativeMap) {
                item = ((ReadableNativeMap) item).toHashMap();
            } else if (item instanceof ReadableNativeArray) {
                item = ((ReadableNativeArray) item).toArrayList();
            }
            list.add(item);
        }
        return list;
    }

    @Override
    public int hashCode() {
        return mLocalArray.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ReadableNativeArray && mLocalArray.equals(((ReadableNativeArray) obj).mLocalArray);
    }

    @Override
    public String toString() {
        // Builds the JSON text in Java, with org.json, from toArrayList(); in React Native,
        // NativeArray.toString is native and the text comes from the C++ array through JNI.
        return new JSONArray(toArrayList()).toString();
    }
}

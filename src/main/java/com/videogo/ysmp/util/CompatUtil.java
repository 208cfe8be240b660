/*
 * Wraps React Native Callbacks so results can move between the code/ret map format built by
 * CallHelper and plain values. getDelegateCallback treats the first argument as a native map and
 * passes only its ret value, converted to a String, map copy, array, Boolean or number, to the
 * wrapped callback. getReverseDelegateCallback does the opposite and places the first argument
 * under ret in a new map with code 0. Both wrappers print and swallow any exception, so a failure
 * during conversion or invoke is never thrown to the caller.
 */
package com.videogo.ysmp.util;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

public class CompatUtil {
    public static Callback getDelegateCallback(Callback callback) {
        return args -> {
            try {
                // No arguments, like a missing ret key below, calls the wrapped callback with no
                // arguments.
                if (args == null || args.length == 0) {
                    callback.invoke();
                } else {
                    // The first argument must be a WritableNativeMap; any other type throws a
                    // ClassCastException, which the catch prints.
                    ReadableNativeMap result = (WritableNativeMap) args[0];
                    if (result.hasKey("ret")) {
                        Object ret = null;
                        switch (result.getType("ret")) {
                            case String:
                                ret = result.getString("ret");
                                break;
                            case Map:
                                // The nested map is copied into a new map with merge rather than
                                // handed on as is.
                                ret = new WritableNativeMap();
                                ((WritableMap) ret).merge(result.getMap("ret"));
                                break;
                            case Array:
                                ret = Arguments.fromList(result.getArray("ret").toArrayList());
                                break;
                            case Boolean:
                                ret = result.getBoolean("ret");
                                break;
                            case Number:
                                // Numbers are read as double; e.g. 3.0 is passed on as the long 3,
                                // while 2.5 stays a Double.
                                Double number = result.getDouble("ret");
                                ret = number;
                                // whole numbers are passed on as long
                                if (number.doubleValue() == number.longValue()) {
                                    ret = number.longValue();
                                }
                                break;
                            default:
                                // A Null ret or any other type leaves ret null, so the callback
                                // gets a single null argument.
                                break;
                        }
                        callback.invoke(ret);
                    } else {
                        callback.invoke();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    public static Callback getReverseDelegateCallback(Callback callback) {
        return args -> {
            try {
                WritableMap map = new WritableNativeMap();
                map.putInt("code", 0);
                // ret is written even with no arguments, so a code 0 map always has a ret key.
                if (args == null || args.length == 0) {
                    map.putNull("ret");
                } else {
                    Object result = args[0];
                    // Only a WritableNativeMap is taken as a map; any object type not listed here
                    // reaches the last branch and gives a null ret.
                    if (result instanceof WritableNativeMap) {
                        map.putMap("ret", (WritableMap) result);
                    } else if (result instanceof WritableArray) {
                        map.putArray("ret", (WritableArray) result);
                    } else if (result instanceof Integer) {
                        map.putInt("ret", ((Number) result).intValue());
                    } else if (result instanceof Long) {
                        // Long values are stored as double, since the map has no 64-bit integer type.
                        map.putDouble("ret", ((Number) result).doubleValue());
                    } else if (result instanceof Double || result instanceof Float) {
                        map.putDouble("ret", ((Number) result).doubleValue());
                    } else if (result instanceof String) {
                        map.putString("ret", (String) result);
                    } else if (result instanceof Boolean) {
                        map.putBoolean("ret", (boolean) result);
                    } else {
                        map.putNull("ret");
                    }
                }
                callback.invoke(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }
}

/*
 * Moves data between React Native bridge maps and arrays, org.json objects, and Android Intent and
 * Bundle extras, and reads typed parameters from bridge maps with fallbacks. convertMapToJson and
 * convertArrayToJson call each other to walk nested bridge data into JSON, and fromJson and
 * fromArray do the same in the reverse direction. createReactNaiveIntent and toBundle turn a
 * JSONObject into intent extras or a Bundle. Color strings are parsed into ARGB ints and dp into
 * pixels. All methods are static and share no mutable state.
 */
package com.videogo.ysmp.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamUtil {


    /**
     * Digits sit at the index equal to their value, so indexOf on a hex character gives 0..15;
     * only uppercase letters are present, which is why parseColor uppercases before the lookup.
     */
    public static final String HEX_CHAR = "0123456789ABCDEF";

    /**
     * Null elements are kept as JSONObject.NULL, as in maps, so later indexes do not shift.
     */
    public static JSONArray convertArrayToJson(ReadableArray readableArray) throws JSONException {
        JSONArray array = new JSONArray();

        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    array.put(JSONObject.NULL);
                    break;
                case Boolean:
                    array.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    Double readableDouble = readableArray.getDouble(i);
                    // A number with no fractional part is stored as a long, so 3.0 becomes 3 and
                    // 3.5 stays a double; 1e20 saturates longValue to Long.MAX_VALUE, fails the
                    // comparison and stays a double.
                    if (readableDouble.longValue() == readableDouble.doubleValue()) {
                        array.put(readableDouble.longValue());
                    } else {
                        array.put(readableDouble);
                    }
                    break;
                case String:
                    array.put(readableArray.getString(i));
                    break;
                case Map:
                    // Nested maps and arrays recurse through the two converters, so the JSON keeps
                    // the same nesting depth.
                    array.put(convertMapToJson(readableArray.getMap(i)));
                    break;
                case Array:
                    array.put(convertArrayToJson(readableArray.getArray(i)));
                    break;
            }
        }

        return array;
    }


    /**
     * As in the array version, nulls are kept as JSONObject.NULL so the key is still present.
     */
    public static JSONObject convertMapToJson(ReadableMap readableMap) throws JSONException {
        JSONObject object = new JSONObject();

        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();

        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                case Null:
                    object.put(key, JSONObject.NULL);
                    break;
                case Boolean:
                    object.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    Double readableDouble = readableMap.getDouble(key);
                    // Same whole-number rule as the array version: 2.0 is stored as 2, 2.25 as a
                    // double.
                    if (readableDouble.longValue() == readableDouble.doubleValue()) {
                        object.put(key, readableDouble.longValue());
                    } else {
                        object.put(key, readableDouble);
                    }
                    break;
                case String:
                    object.put(key, readableMap.getString(key));
                    break;
                case Map:
                    object.put(key, convertMapToJson(readableMap.getMap(key)));
                    break;
                case Array:
                    object.put(key, convertArrayToJson(readableMap.getArray(key)));
                    break;
            }
        }

        return object;
    }

    /**
     * Writes each key of info as an intent extra chosen by its runtime type. Because nested object
     * keys are also written at the top level, an inner key sharing a name with an outer one
     * overwrites the extra written under that name earlier in the loop. Values matching no branch,
     * such as JSONObject.NULL, add no extra.
     */
    public static void createReactNaiveIntent(Intent intent, JSONObject info) {
        // Nested objects are flattened into the intent and also added as a Bundle extra
        Iterator ix = info.keys();
        while (ix.hasNext()) {
            String k = (String) ix.next();
            Object v = info.opt(k);

            if (v instanceof Boolean) {
                intent.putExtra(k, (Boolean) v);
            } else if (v instanceof boolean[]) {
                intent.putExtra(k, (boolean[]) v);
            } else if (v instanceof String) {
                intent.putExtra(k, (String) v);
            } else if (v instanceof String[]) {
                intent.putExtra(k, (String[]) v);
            } else if (v instanceof Number) {
                intent.putExtra(k, (Number) v);
            } else if (v instanceof Number[]) {
                intent.putExtra(k, (Number[]) v);
            } else if (v instanceof JSONObject) {
                JSONObject vo = null;
                try {
                    // The nested object is copied by re-parsing its own text; if that parse fails,
                    // the key is skipped for both the flattened extras and the Bundle.
                    vo = new JSONObject(v.toString());
                    createReactNaiveIntent(intent, vo);
                    intent.putExtra(k, toBundle(vo));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (v instanceof JSONArray) {
                // Arrays become string lists: [1,"a",true] gives ["1","a","true"], and a
                // JSONObject.NULL element becomes "null".
                ArrayList<String> arrayList = new ArrayList<String>();
                JSONArray tempJsonArray = (JSONArray) v;
                for (int i = 0; i < tempJsonArray.length(); i++) {
                    Object obj = null;
                    try {
                        obj = tempJsonArray.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // obj stays null only when get threw, so that element is left out and the list
                    // can be shorter than the array.
                    if (obj != null) {
                        if (obj instanceof String) {
                            arrayList.add((String) obj);
                        } else {
                            arrayList.add(String.valueOf(obj));
                        }
                    }
                }
                intent.putStringArrayListExtra(k, arrayList);
            }
        }
    }


    /**
     * Multiplies dp by display density and adds 0.5 before truncating to round to nearest: 10dp at
     * density 2.75 gives 27.5 + 0.5, so 28. With no context the dp value is returned truncated, as
     * if density were 1.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Builds a bridge array from a JSONArray, recursing through fromJson for objects. Every number
     * is pushed as a double, so a long above 2^53 can lose its lowest digits. An element matching
     * no branch, such as JSONObject.NULL, pushes nothing. A JSONException ends the loop and
     * returns the elements pushed so far.
     */
    public static WritableArray fromArray(JSONArray jsonArray) {
        WritableArray writableArray = new WritableNativeArray();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                Object value = jsonArray.get(i);
                if (value == null) {
                    writableArray.pushNull();
                } else if (value instanceof Boolean) {
                    writableArray.pushBoolean((Boolean) value);
                } else if (value instanceof String) {
                    writableArray.pushString((String) value);
                } else if (value instanceof Number) {
                    writableArray.pushDouble(((Number) value).doubleValue());
                } else if (value instanceof JSONObject) {
                    writableArray.pushMap(fromJson((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    writableArray.pushArray(fromArray((JSONArray) value));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return writableArray;
    }


    /**
     * Mirrors fromArray for objects, but a JSONException discards the partial map and returns null
     * instead.
     */
    public static WritableMap fromJson(JSONObject jsonObject) {
        WritableMap writableMap = new WritableNativeMap();
        try {
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = jsonObject.get(key);
                if (value == null) {
                    writableMap.putNull(key);
                } else if (value instanceof Boolean) {
                    writableMap.putBoolean(key, (Boolean) value);
                } else if (value instanceof String) {
                    writableMap.putString(key, (String) value);
                } else if (value instanceof Number) {
                    writableMap.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof JSONObject) {
                    writableMap.putMap(key, fromJson((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    writableMap.putArray(key, fromArray((JSONArray) value));
                }
            }
            return writableMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the top-level appIdentify string directly, with none of the fallbacks the helpers
     * below use.
     */
    public static String getAppIdentify(ReadableMap jsonObject) {
        return jsonObject.getString("appIdentify");
    }


    /**
     * Accepts a boolean, the string "true" in any letter case, or a nonzero number. A missing key,
     * any other string such as "yes" or "1", and any other type all give false.
     */
    public static boolean getBoolean(ReadableMap readableMap, String key) {
        if (readableMap.hasKey(key)) {
            ReadableType type = readableMap.getType(key);
            if (type.equals(ReadableType.Boolean)) {
                return readableMap.getBoolean(key);
            } else if (type.equals(ReadableType.String)) {
                return "true".equalsIgnoreCase(readableMap.getString(key));
            } else if (type.equals(ReadableType.Number)) {
                return readableMap.getInt(key) != 0;
            }
        }
        return false;
    }

    /**
     * Falls back to channel 1 when channelNo is missing or cannot be read as an int.
     */
    public static int getChannelNo(ReadableMap jsonObject) {
        return getIntWithDefaultValue(jsonObject, "channelNo", 1);
    }

    public static String getDeviceSerial(ReadableMap jsonObject) {
        return jsonObject.getString("deviceSerial");
    }

    /**
     * String values are parsed as decimal ints: "12" gives 12, while "12.5" or "" throws, is
     * logged, and yields defaultValue. Other types go through getInt, and if that throws the
     * default is returned as well. A null map also gives the default.
     */
    public static int getIntWithDefaultValue(ReadableMap readableMap, String key, int defaultValue) {
        if (readableMap != null && readableMap.hasKey(key)) {
            try {
                if (ReadableType.String.equals(readableMap.getType(key))) {
                    return Integer.parseInt(readableMap.getString(key));
                } else {
                    return readableMap.getInt(key);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * Returns the nested "params" map that the typed getters are usually applied to.
     */
    public static ReadableMap getParam(ReadableMap jsonObject) {
        return jsonObject.getMap("params");
    }


    /**
     * Renders a string, boolean or number value as text, with a boolean becoming "true" or
     * "false". A null map, a missing key, or a null, map or array value gives defaultValue.
     */
    public static String getStringWithDefaultValue(ReadableMap readableMap, String key, String defaultValue) {
        if (readableMap != null && readableMap.hasKey(key)) {
            ReadableType type = readableMap.getType(key);
            if (ReadableType.String.equals(type)) {
                return readableMap.getString(key);
            } else if (ReadableType.Boolean.equals(type)) {
                return String.valueOf(readableMap.getBoolean(key));
            } else if (ReadableType.Number.equals(type)) {
                // Whole numbers are written as plain integer digits: 5.0 becomes "5", 5.5 stays "5.5".
                double number = readableMap.getDouble(key);
                // Values beyond the long range fail this check and keep double notation: 1e20
                // casts to Long.MAX_VALUE, is unequal, and is returned as "1.0E20".
                if (number == (long) number) {
                    return String.valueOf((long) number);
                }
                return String.valueOf(number);
            }
        }
        return defaultValue;
    }

    /**
     * Same as getStringWithDefaultValue, with "" as the fallback so callers need no null check.
     */
    public static String getStringWithEmptyDefault(ReadableMap readableMap, String key) {
        return getStringWithDefaultValue(readableMap, key, "");
    }


    public static int parseColor(String color) {
        // Uses a fixed default color when the string matches no supported format.
        return parseColor(color, 0xFF333333);
    }

    /**
     * Accepts #RGB, #RRGGBB, #RRGGBBAA, rgb(r,g,b) and rgba(r,g,b,a). Only an unrecognised prefix,
     * or a '#' string of another length, reaches the logged fallback. A recognised form with bad
     * digits throws out of this method instead of returning defaultColor.
     */
    public static int parseColor(String color, int defaultColor) {
        if (color.startsWith("#")) {
            if (color.length() == 7) {
                return Color.parseColor(color);
            } else if (color.length() == 9) {
                // Moves the trailing alpha pair to the front to match Android's #AARRGGBB order:
                // "#11223380" becomes "#80112233".
                return Color.parseColor("#" + color.substring(7, 9) + color.substring(1, 7));
            } else if (color.length() == 4) {
                color = color.toUpperCase();
                // Each single digit is scaled by 255/15, which is 17, so "#F80" gives r=255,
                // g=136, b=0.
                int r = (int) (HEX_CHAR.indexOf(color.charAt(1)) * 255 / 15d);
                int g = (int) (HEX_CHAR.indexOf(color.charAt(2)) * 255 / 15d);
                int b = (int) (HEX_CHAR.indexOf(color.charAt(3)) * 255 / 15d);
                return Color.rgb(r, g, b);
            }
        } else if (color.startsWith("rgba(")) {
            //rgba(225,225,225,0.4)
            color = color.substring("rgba(".length(), color.length() - 1).replace(" ", "");
            // The prefix and the final character are cut off and spaces removed before splitting
            // on commas, so "rgba(10, 20, 30, 0.5)" yields "10,20,30,0.5".
            int r = Integer.parseInt(color.split(",")[0]);
            int g = Integer.parseInt(color.split(",")[1]);
            int b = Integer.parseInt(color.split(",")[2]);
            // Alpha from 0 to 1 is scaled to 0..255 and truncated, so 0.5 gives 127.
            int a = (int) (Float.parseFloat(color.split(",")[3]) * 255);
            return Color.argb(a, r, g, b);
        } else if (color.startsWith("rgb(")) {
            //rgb(225,225,225)
            color = color.substring("rgb(".length(), color.length() - 1).replace(" ", "");
            // Same trimming as rgba; the channels are used directly as 0..255 integers and the
            // color is fully opaque.
            int r = Integer.parseInt(color.split(",")[0]);
            int g = Integer.parseInt(color.split(",")[1]);
            int b = Integer.parseInt(color.split(",")[2]);
            return Color.rgb(r, g, b);
        }
        // Reached for any other prefix, or a '#' string whose length is not 4, 7 or 9; the
        // rejected value is logged and defaultColor returned.
        Log.e(ParamUtil.class.getName(), "颜色参数解析异常color " + color + " 格式无法被解析, 支持3位RGB的#XXX、6位RRGGBB的#XXXXXX 和8位有透明度的RRGGBBAA的#XXXXXXXX， 其中X为16进制数字, rgb(255,255,255), rgba(255,255,255,1.0)");
        return defaultColor;
    }


    /**
     * Copies a JSONObject into a Bundle using the put method that matches each value's runtime
     * type. Nested objects become child Bundles and arrays become string lists, the same way
     * createReactNaiveIntent handles them. Values matching no branch, such as JSONObject.NULL, are
     * not added.
     */
    public static Bundle toBundle(JSONObject jo) {
        Bundle args = new Bundle();

        Iterator ix = jo.keys();
        while (ix.hasNext()) {
            String k = (String) ix.next();
            Object v = jo.opt(k);

            if (v instanceof Boolean) {
                args.putBoolean(k, (Boolean) v);
            }


            // A Boolean stored above matches none of the branches below, so no key is written
            // twice.
            if (v instanceof boolean[]) {
                args.putBooleanArray(k, (boolean[]) v);
            } else if (v instanceof String) {
                args.putString(k, (String) v);
            } else if (v instanceof String[]) {
                args.putStringArray(k, (String[]) v);
            } else if (v instanceof Integer) {
                // Integer, Long and Double keep their own types, so a reader must use the getter
                // for the stored type; getLong on a key stored as an Integer returns the default.
                args.putInt(k, (Integer) v);
            } else if (v instanceof int[]) {
                args.putIntArray(k, (int[]) v);
            } else if (v instanceof Double) {
                args.putDouble(k, (Double) v);
            } else if (v instanceof double[]) {
                args.putDoubleArray(k, (double[]) v);
            } else if (v instanceof Long) {
                args.putLong(k, (Long) v);
            } else if (v instanceof long[]) {
                args.putLongArray(k, (long[]) v);
            } else if (v instanceof Float) {
                args.putFloat(k, (Float) v);
            } else if (v instanceof float[]) {
                args.putFloatArray(k, (float[]) v);
            } else if (v instanceof JSONObject) {
                args.putBundle(k, toBundle((JSONObject) v));
            } else if (v instanceof JSONArray) {
                // Same string-list conversion as in createReactNaiveIntent, including leaving out
                // elements whose get threw.
                ArrayList<String> arrayList = new ArrayList<String>();
                JSONArray tempJsonArray = (JSONArray) v;
                for (int i = 0; i < tempJsonArray.length(); i++) {
                    Object obj = null;
                    try {
                        obj = tempJsonArray.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj != null) {
                        if (obj instanceof String) {
                            arrayList.add((String) obj);
                        } else {
                            arrayList.add(String.valueOf(obj));
                        }
                    }
                }
                args.putStringArrayList(k, arrayList);
            }
        }

        return args;
    }
}

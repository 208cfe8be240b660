/*
 * Thin wrappers around one shared Gson instance. The fromJson overloads log the failure, with the
 * input text where there is one, and return null instead of throwing.
 */
package com.videogo.util;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Gson 的 JSON 读写；解析失败时返回 null
 */
public class JsonUtils {
    private static final String TAG = "JsonUtils";

    /**
     * Gson instances are thread-safe, so one default-configured instance serves all calls.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        // A null object serializes as the text "null".
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "fromJson fail: " + json, e);
            return null;
        }
    }

    public static <T> T fromJson(Reader reader, Class<T> cls) {
        try {
            return GSON.fromJson(reader, cls);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "fromJson fail", e);
            return null;
        }
    }

    /**
     * Use this overload for generic types, where a Class cannot express the type arguments.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "fromJson fail: " + json, e);
            return null;
        }
    }
}

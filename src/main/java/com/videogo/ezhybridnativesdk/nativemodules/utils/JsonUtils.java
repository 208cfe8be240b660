/*
 * Parses JSON text into a caller-given type through one shared Gson instance; a null result can
 * mean either absent or malformed input, since both come back alike.
 */
package com.videogo.ezhybridnativesdk.nativemodules.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtils {

    public static final Gson GSON = new Gson();

    /**
     * Gives null for a null or malformed text instead of throwing.
     */
    public static <T> T fromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}

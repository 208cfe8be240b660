package com.videogo.ysmp.util;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsonUtil {

    public static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * React maps and arrays are written as their plain content.
     */
    public static String toJson(Object object) {
        if (object instanceof ReadableMap) {
            object = ((ReadableMap) object).toHashMap();
        } else if (object instanceof ReadableArray) {
            object = ((ReadableArray) object).toArrayList();
        }
        return GSON.toJson(object);
    }

    public static JsonBuilder getJsonBuilder() {
        return new JsonBuilder();
    }

    /**
     * Builds one JSON object key by key, in the order the keys are put.
     */
    public static class JsonBuilder {
        public final Map<String, Object> map = new LinkedHashMap<>();

        public JsonBuilder put(String key, Object value) {
            map.put(key, value);
            return this;
        }

        public String toJson() {
            return JsonUtil.toJson(map);
        }
    }
}

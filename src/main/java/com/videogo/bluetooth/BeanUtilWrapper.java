package com.videogo.bluetooth;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Turns the maps that React Native hands over (ReadableMap.toHashMap) into the app's beans: each
 * entry sets the field of the same name; numbers come as doubles and are narrowed to the field's type.
 */
public class BeanUtilWrapper<T> {

    private static final Gson GSON = new Gson();

    public T mapToObject(Map<String, Object> map, Class<? extends T> beanClass) {
        if (map == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJsonTree(map), beanClass);
    }
}

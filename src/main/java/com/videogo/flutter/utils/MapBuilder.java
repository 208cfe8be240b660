/*
 * A fluent builder that collects string pairs into a HashMap; build returns that same live map,
 * not a copy.
 */
package com.videogo.flutter.utils;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    public Map<String, String> map = new HashMap<>();

    public MapBuilder put(String k, String v) {
        map.put(k, v);
        return this;
    }

    public Map<String, String> build() {
        return map;
    }
}

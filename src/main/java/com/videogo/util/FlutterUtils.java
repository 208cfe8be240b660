/*
 * Turns a JSONObject of parameters into a map, then builds or starts an intent for the Flutter
 * page named by biz through OblatixFlutterActivity.createIntent.
 */
package com.videogo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.videogo.flutter.OblatixFlutterActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 打开 Flutter 页面：biz 为页面路由，参数取自 json 的各项
 */
public class FlutterUtils {

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Only top-level entries are copied. Nested JSONObject or JSONArray values and
                // JSONObject.NULL are stored as they are, and a null json gives an empty map.
                map.put(key, json.opt(key));
            }
        }
        return map;
    }

    public static Intent createFlutterPageIntent(Context context, String biz, JSONObject params) {
        return OblatixFlutterActivity.createIntent(context, biz, toMap(params));
    }

    public static void startFlutterPage(Context context, String biz, JSONObject params) {
        Intent intent = createFlutterPageIntent(context, biz, params);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity, such as an Application
            // or a Service, requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

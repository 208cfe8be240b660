package com.videogo.util;

import android.content.Context;
import android.content.Intent;

import com.oblatix.xrouter.XRouter;
import com.videogo.xrouter.navigator.FLutterNavigator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 打开 Flutter 页面: biz 为页面路由, 参数取自推送/消息携带的 JSON
 */
public class FlutterUtils {

    public static Intent createFlutterPageIntent(Context context, String biz, JSONObject params) {
        return XRouter.getRouter().create(FLutterNavigator.class).getFlutterService()
                .createIntent(context, biz, toMap(params));
    }

    public static void startFlutterPage(Context context, String biz, JSONObject params) {
        XRouter.getRouter().create(FLutterNavigator.class).getFlutterService()
                .startFlutterWithRouter(context, biz, toMap(params));
    }

    /**
     * JSON 对象转成 Map, 嵌套的对象和数组一并转换, JSON null 变为 null
     */
    static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}

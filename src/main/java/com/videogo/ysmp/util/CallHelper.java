/*
 * Builds the result maps passed back through React Native Callbacks. Each helper creates a fresh
 * map, puts a numeric code plus an optional msg or ret value, and invokes the callback once with
 * that map. Code 0 means success and carries ret; the other codes mark cancel (-1), method not
 * found (100), call refused (200), user refusal (300), bad parameters (400), server or internal
 * errors (500) and an exceeded call limit (600). Callers pick the helper, so the code sent depends
 * only on which method they call.
 */
package com.videogo.ysmp.util;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.model.DataWrapper;

public class CallHelper {

    /**
     * Success with no ret key at all, which a receiver can tell apart from a ret that is present
     * but null.
     */
    public static void callSucceed(Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 0);
        call.invoke(map);
    }


    public static void callSucceed(String result, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 0);
        map.putString("ret", result);
        call.invoke(map);
    }

    public static void cancel(Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", -1);
        map.putString("msg", "user cancel");
        call.invoke(map);
    }


    /**
     * Same as cancel, but the given map also goes out under ret.
     */
    public static void cancel(WritableMap result, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", -1);
        map.putString("msg", "user cancel");
        map.putMap("ret",result);
        call.invoke(map);
    }

    // 服务器错误
    public static void error(DataWrapper response, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 500);
        // The raw server body is sent only in debug mode and only when it is non-empty.
        if (!TextUtils.isEmpty(response.raw) && YsmpConfig.getInstance().isDebug()) {
            map.putString("raw", response.raw);
        }
        // serverCode is copied whenever meta exists, but the server message is left out when that
        // code is -200.
        if (response.meta != null) {
            map.putInt("serverCode", response.meta.code);
            if (response.meta.code != -200) {
                map.putString("msg", response.meta.message);
            }
        }
        call.invoke(map);
    }

    // 调用超过限制
    public static void exceedLimit(String rawJson, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 600);
        // msg here holds the raw JSON text as given, not a readable sentence.
        map.putString("msg", rawJson);
        call.invoke(map);
    }

    // 内部错误
    public static void internalError(Exception e, Callback call) {
        // The full stack trace text becomes msg, with the same code 500 as the string overload.
        internalError(Log.getStackTraceString(e), call);
    }

    public static void internalError(String msg, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 500);
        map.putString("msg", msg);
        call.invoke(map);
    }

    // 参数错误
    public static void paramsError(String msg, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 400);
        map.putString("msg", msg);
        call.invoke(map);
    }

    // 调用拒绝
    public static void permissionDenied(String msg, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 200);
        map.putString("msg", msg);
        call.invoke(map);
    }

    // 用户拒绝
    public static void userDenied(String msg, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 300);
        map.putString("msg", msg);
        call.invoke(map);
    }

    // 接口未找到
    public static void methodNotFound(String msg, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 100);
        map.putString("msg", msg);
        call.invoke(map);
    }


    public static void callSucceed(WritableMap result, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 0);
        map.putMap("ret", result);
        call.invoke(map);
    }

    public static void callSucceed(boolean result, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 0);
        map.putBoolean("ret", result);
        call.invoke(map);
    }

    public static void callSucceed(int result, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 0);
        map.putInt("ret", result);
        call.invoke(map);
    }

    public static void callSucceed(WritableArray result, Callback call) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", 0);
        map.putArray("ret", result);
        call.invoke(map);
    }
}

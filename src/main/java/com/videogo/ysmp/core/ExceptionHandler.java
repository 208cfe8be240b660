/*
 * Turns exceptions raised while serving a bridge call into an error callback: missing keys, wrong
 * types and missing methods become parameter errors, anything else an internal error, and each
 * message ends with the received data as JSON. wrap() builds Runnables that run a task and route
 * any Exception to these handlers, either with a callback or only to the log.
 */
package com.videogo.ysmp.core;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NoSuchKeyException;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.JsonUtil;
import com.videogo.ysmp.util.LogUtil;

import java.lang.reflect.InvocationTargetException;

public class ExceptionHandler {

    public static void handleException(ReadableMap data, Throwable throwable, Callback callback) {
        if (throwable instanceof NoSuchKeyException) {
            CallHelper.paramsError("必传参数:" + throwable.getMessage() + "未传递" + getReceivedDataString(data),callback);
        } else if (throwable instanceof ClassCastException) {
            CallHelper.paramsError("请确认传递的参数类型是否正确:" + throwable.getMessage() + getReceivedDataString(data)+ Log.getStackTraceString(throwable),callback);
        } else if (throwable instanceof NoSuchMethodException) {
            CallHelper.paramsError("找不到方法:" + throwable.getMessage() + getReceivedDataString(data),callback);
        } else if (throwable instanceof InvocationTargetException) {
            // Recurses on the cause, so a reflective call that threw NoSuchKeyException still
            // reports a parameter error; the cause is logged in the recursive call and the wrapper
            // again below, giving two log entries.
            handleException(data, ((InvocationTargetException) throwable).getTargetException(), callback);
        } else {
            CallHelper.internalError(throwable.getMessage() + getReceivedDataString(data)+ Log.getStackTraceString(throwable),callback);
        }
        LogUtil.e(throwable);

    }

    public static String getReceivedDataString(ReadableMap data) {
        return "  Native收到的数据:\n" + JsonUtil.toJson(data)+" \n";
    }

    /**
     * Catches Exception only; an Error thrown by the task passes through to whatever runs the
     * Runnable.
     */
    public static Runnable wrap(ReadableMap data, Callback callback, Runnable runnable) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    handleException(data, e, callback);
                }
            }
        };
    }

    /**
     * Without a callback, failures are only logged and nothing is reported back to the caller.
     */
    public static Runnable wrap(Runnable runnable) {
        return () -> {
            try {
                runnable.run();
            } catch (Exception e) {
                handleException(e);
            }
        };
    }

    public static void handleException(Throwable throwable) {
        LogUtil.e(throwable);
    }
}

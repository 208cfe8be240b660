/*
 * Fills one MethodMonitorInfo per monitored call in two stages. collectMethod runs before the call
 * and stores the class names, the method name, the thread name, and each argument as a JSON
 * element or a marker string. collectResult runs afterwards, adding whether there is a return
 * value, the elapsed milliseconds and the result as JSON, and then logs the whole record as JSON
 * under the METHOD tag. Both stages catch every Throwable and log it, so a failure here does not
 * reach the monitored call.
 */
package com.ys7.sdk.devops.log.runtime;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.ys7.sdk.devops.log.YLog;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.json.JSONObject;

/**
 * 方法监测数据采集器
 */
public class MethodMonitorCollector {

    /**
     * HTML escaping is disabled so characters such as < > & appear unchanged in the logged JSON.
     */
    public static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * 方法监测信息
     */
    public final MethodMonitorInfo info;

    public MethodMonitorCollector() {
        info = new MethodMonitorInfo();
    }

    public static String getClazzName(Class<?> realDeclareType) {
        // Recurses until a named class is found, so an anonymous class inside an anonymous class
        // inside Foo still resolves to Foo's name.
        if (realDeclareType.isAnonymousClass()) {
            return getClazzName(realDeclareType.getEnclosingClass());
        }

        return realDeclareType.getName();
    }

    public void collectMethod(JoinPoint joinPoint) {
        try {
            CodeSignature signature = ((CodeSignature) joinPoint.getSignature());
            Class<?> realDeclareType = signature.getDeclaringType();

            info.clazzName = getClazzName(realDeclareType);
            info.simpleClazzName = realDeclareType.getSimpleName();
            info.methodName = signature.getName();

            // 采集方法参数信息
            String[] paramNames = signature.getParameterNames();
            Object[] args = joinPoint.getArgs();
            Map<String, Object> parameters = new HashMap<>();
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                try {
                    // An argument whose toString returns "null" is recorded the same way as a real
                    // null.
                    if (arg == null || "null".equals(arg.toString())) {
                        parameters.put(paramNames[i], "null");
                    } else if (arg instanceof JSONObject) {
                        // Re-parsing the JSONObject's text stores it as a nested JSON tree rather
                        // than as a quoted string.
                        JsonElement obj = JsonParser.parseString(arg.toString());
                        parameters.put(paramNames[i], obj);
                    } else if (arg instanceof String) {
                        JsonReader reader = new JsonReader(new StringReader((String) arg));
                        // Leniency lets plain text parse too; for example, "hello world" parses as
                        // the single value hello, but the reader is not at the end, so the raw
                        // string is kept instead.
                        reader.setLenient(true);
                        JsonElement obj = JsonParser.parseReader(reader);
                        // Text that is not consumed as a single JSON value is kept as the raw string.
                        boolean single;
                        try {
                            single = reader.peek() == JsonToken.END_DOCUMENT;
                        } catch (IOException e) {
                            single = false;
                        }
                        // A string that is exactly one JSON value, such as {"a":1}, is stored as a
                        // JSON object rather than as escaped text.
                        parameters.put(paramNames[i], single ? obj : arg);
                    } else if (arg instanceof Activity || arg instanceof Fragment || arg instanceof Service || arg instanceof ContentProvider) {
                        // Activities, fragments, services and content providers are not
                        // serialized; only a marker with the class name is stored.
                        parameters.put(paramNames[i], "特殊类型不做序列化:" + arg.getClass().getName());
                    } else {
                        String json = gson.toJson(arg);
                        if (json == null) {
                            parameters.put(paramNames[i], "null");
                        } else if ("null".equals(json)) {
                            // When Gson renders an object as the literal null, a marker with its
                            // class name is stored instead, so it can be told apart from a null
                            // argument.
                            parameters.put(paramNames[i], "toJson=null 类名：" + arg.getClass().getName());
                        } else {
                            JsonElement obj = JsonParser.parseString(json);
                            parameters.put(paramNames[i], obj);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Any failure on one argument (for example, malformed JSON text in a string)
                    // replaces only that entry with a marker, and the loop goes on to the rest.
                    parameters.put(paramNames[i], "特殊类型序列化失败:" + arg.getClass().getName());
                }
            }
            this.info.parameters = parameters;
            this.info.currentThreadName = Thread.currentThread().getName();
        } catch (Throwable e) {
            // The method name may still be unset here if the failure happened before it was read.
            YLog.e("METHOD", "MethodMonitorCollector", "collectMethod:" + this.info.methodName + " e:\r\n" + Log.getStackTraceString(e));
        }
    }

    public void collectResult(JoinPoint joinPoint, Object result, long took) {
        try {
            Signature signature = joinPoint.getSignature();
            boolean hasReturnResult = false;

            // 如果方法的返回结果，说明可以采集结果
            if (signature instanceof MethodSignature) {
                Class<?> returnType = ((MethodSignature) signature).getReturnType();
                // Constructors have no MethodSignature, so they, like void methods, are logged
                // with hasReturn false and no result.
                hasReturnResult = returnType != void.class;
            }
            info.hasReturn = hasReturnResult;
            info.tookMs = took;

            if (hasReturnResult) {
                JsonElement jsonElement;
                if (result == null) {
                    // A null return is stored as a JSON null, so it is distinct from a method that
                    // has no return value.
                    jsonElement = JsonNull.INSTANCE;
                } else {
                    // The result goes through Gson to text and back to a lenient tree, so it nests
                    // in the logged record as JSON.
                    JsonReader reader = new JsonReader(new StringReader(gson.toJson(result)));
                    reader.setLenient(true);
                    jsonElement = JsonParser.parseReader(reader);
                }
                info.returnResult = jsonElement;
            }

            // 上报数据
            report();
        } catch (Throwable e) {
            YLog.e("METHOD", "MethodMonitorCollector", e);
        }
    }

    public final void report() {
        logInfo();
    }

    public final void logInfo() {
        // The whole info object is logged as one JSON string, tagged with the simple class name.
        YLog.i("METHOD", info.simpleClazzName, gson.toJson(info));
    }

}

/*
 * Sends OkHttp requests, parses JSON replies into the type named by the callback's Callback<T>
 * type argument, and reports success or failure. A static block builds one client with 20-second
 * timeouts, an interceptor adding session and device headers, a custom SSL factory and optional
 * network interceptors, plus a main-thread Handler. execute runs the call on YsmpThreadPool and
 * posts the outcome to the main thread, while executeSync blocks and invokes the callback
 * directly. For DataWrapper models only meta.code 200 counts as success, and any exception becomes
 * a DataWrapper with code -200.
 */
package com.videogo.ysmp.data.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.data.YsmpThreadPool;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.util.HttpsUtils;
import com.videogo.ysmp.util.HttpLoggingInterceptor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络客户端
 */
public class HttpClient {

    /**
     * Bound to the main looper, so callbacks from execute run on the UI thread.
     */
    public static Handler sHandler;
    /**
     * Built once in the static block; execute and executeSync read this field directly, not
     * through getOkHttpClient.
     */
    public static OkHttpClient sOkHttpClient;

    static {
        // Captured once, but its getters are called inside the interceptor on every request, so a
        // changed session id reaches later requests without rebuilding the client.
        PubParamsInterface pubParamsInterface = YsmpConfig.getInstance().getPubParams();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request newRequest = request.newBuilder()
                            .addHeader("sessionId", pubParamsInterface.getSessionId())
                            .addHeader("featureCode", pubParamsInterface.getHardCode())
                            .addHeader("clientType", pubParamsInterface.getClientType())
                            .addHeader("osVersion", "10")
                            .addHeader("clientVersion", pubParamsInterface.getClientVersion())
                            .addHeader("netType", pubParamsInterface.getNetType())
                            .addHeader("language", pubParamsInterface.getLanguage())
                            .build();
                    return chain.proceed(newRequest);
                })
                .sslSocketFactory(HttpsUtils.getSslSocketFactory().sSLSocketFactory,
                        HttpsUtils.getSslSocketFactory().trustManager);
        if (YsmpConfig.getInstance().isDebug()) {
            // Network interceptors run after application interceptors, so the logger sees the
            // headers added above.
            builder.addNetworkInterceptor(new HttpLoggingInterceptor());
        }
        if (YsmpConfig.getInstance().getNetworkInterceptors() != null) {
            // Added after the debug logger, in the order the config returns them.
            for (Interceptor interceptor : YsmpConfig.getInstance().getNetworkInterceptors()) {
                builder.addNetworkInterceptor(interceptor);
            }
        }
        sOkHttpClient = builder.build();
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient();
        }
        return sOkHttpClient;
    }

    /**
     * Never blocks the caller; the request, parsing and the success or failure decision all happen
     * on a pool thread, and only the callback call is posted to the main thread.
     */
    public static <T> void execute(Request request, final Callback<T> callback) {
        YsmpThreadPool.get().submit(() -> {
            String errRaw = null;
            try {
                Response response = sOkHttpClient.newCall(request).execute();
                // the response type is the type argument of the callback's Callback<T> interface
                final Type type = ((ParameterizedType)callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
                String raw = response.body().string();
                // Kept outside the try so a later parse failure still puts the body into the error
                // model.
                errRaw = raw;
                final T t = new Gson().fromJson(raw, type);
                // Only DataWrapper models are checked for a meta code; any other type is a success
                // whenever parsing does not throw.
                if (t instanceof DataWrapper) {
                    DataWrapper data = getDataWrapper(raw, (DataWrapper) t);
                    if (data.meta.code == 200) {
                        invokeSuccess(callback, t);
                    } else {
                        invokeFail(callback, t);
                    }
                } else {
                    invokeSuccess(callback, t);
                }
            } catch (Exception ex) {
                // Network errors, body reads, type lookup and parsing all end here, producing a
                // -200 DataWrapper that carries the body if one was read.
                T localErrorModel = getLocalErrorModel(ex, errRaw);
                invokeFail(callback, localErrorModel);
                ExceptionHandler.handleException(ex);
            }
        });
    }

    /**
     * Runs on the calling thread, so it blocks until the reply arrives and is parsed.
     */
    public static <T> void executeSync(Request request, final Callback<T> callback) {
        String errRaw = null;
        try {
            Response response = sOkHttpClient.newCall(request).execute();
            final Type type = ((ParameterizedType)callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
            String raw = response.body().string();
            errRaw = raw;
            final T t = new Gson().fromJson(raw, type);
            if (t instanceof DataWrapper) {
                DataWrapper data = getDataWrapper(raw, (DataWrapper) t);
                if (data.meta.code == 200) {
                    callback.onSuccess(t);
                } else {
                    callback.onFail(t);
                }
            } else {
                callback.onSuccess(t);
            }
        } catch (Exception ex) {
            T localErrorModel = getLocalErrorModel(ex, errRaw);
            // Because onSuccess is called inside the try, an exception thrown by it lands here and
            // the callback then also receives onFail.
            callback.onFail(localErrorModel);
            ExceptionHandler.handleException(ex);
        }
    }

    /**
     * Posts to the main thread and sends any exception from the callback to ExceptionHandler
     * instead of letting it reach the looper.
     */
    public static <T> void invokeSuccess(final Callback<T> callback, final T t) {
        sHandler.post(() -> {
            try {
                callback.onSuccess(t);
            } catch (Exception ex) {
                ExceptionHandler.handleException(ex);
            }
        });
    }

    public static <T> void invokeFail(final Callback<T> callback, final T t) {
        sHandler.post(() -> {
            try {
                callback.onFail(t);
            } catch (Exception ex) {
                ExceptionHandler.handleException(ex);
            }
        });
    }

    /**
     * Uses the same -200 code as a reply without meta. JSON, unknown-host and timeout errors get
     * fixed messages, and any other exception uses its full stack trace as the message.
     */
    public static <T> T getLocalErrorModel(Exception ex, String errRaw) {
        DataWrapper<T> wrapper = new DataWrapper<>();
        wrapper.meta = new DataWrapper.Meta();
        wrapper.meta.code = -200;
        wrapper.raw = errRaw;
        if (ex instanceof JsonParseException) {
            wrapper.meta.message = "数据JSON解析异常";
        } else if (ex instanceof UnknownHostException) {
            wrapper.meta.message = "网络连接不通，请检查网络设置或稍后重试";
        } else if (ex instanceof SocketTimeoutException) {
            wrapper.meta.message = "请求网络超时";
        } else {
            wrapper.meta.message = Log.getStackTraceString(ex);
        }
        return (T) wrapper;
    }

    // attaches the raw body and fills in a default error meta when the server sent none
    public static <T> DataWrapper getDataWrapper(String raw, DataWrapper t) {
        t.raw = raw;
        // A body without meta, such as {}, gets code -200, so the callers send it to onFail.
        if (t.meta == null) {
            t.meta = new DataWrapper.Meta();
            t.meta.message = "服务器内部错误";
            t.meta.code = -200;
        }
        return t;
    }
}

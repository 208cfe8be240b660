/*
 * Builds and caches one OkHttpClient per integer type flag in a static SparseArray, so callers
 * asking for the same flag share one client until clearCache empties the map. The flag is read as
 * bits: its low three bits are passed to CommonParamInterceptor unless the whole flag equals
 * CLIENT_VERSION_SESSION, and bit 5 selects 2-second or 20-second connect, read and write
 * timeouts. Each client also gets an EzvizHttpCache built from the application context and, when
 * Config.LOGGING is set, a logging interceptor. Callers either take the OkHttpClient itself or go
 * through newCall.
 */
package com.videogo.message.http;

import android.content.Context;
import android.util.SparseArray;

import com.videogo.constant.Config;
import com.videogo.http.core.adapter.interceptor.IoTHttpLoggingInterceptor;
import com.videogo.http.core.client.CommonParamInterceptor;
import com.videogo.util.LocalInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EzvizHttpCache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Internal;

/**
 * 按类型缓存的 http 客户端单例对象
 */
public class OblatixHttpClientAllAllow {

    /**
     * TAG
     */
    private static final String TAG = "OblatixHttpClientAllAllow";

    /**
     * 默认连接超时时间
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 20 * 1000;

    /**
     * 默认读取超时时间
     */
    private static final int DEFAULT_READ_TIMEOUT = 20 * 1000;

    /**
     * 默认写超时时间
     */
    private static final int DEFAULT_WRITE_TIMEOUT = 20 * 1000;

    /**
     * 快速连接超时时间
     */
    private static final int QUICK_CONNECT_TIMEOUT = 2 * 1000;

    /**
     * 快速读取超时时间
     */
    private static final int QUICK_READ_TIMEOUT = 2 * 1000;

    /**
     * 快速写超时时间
     */
    private static final int QUICK_WRITE_TIMEOUT = 2 * 1000;

    public static final int CLIENT_DEFAULT_TIMEOUT = 0; // 第5位 0 正常超时 1 快速超时
    /**
     * Value 32, bit 5; it can be OR-ed with a version value, e.g. CLIENT_QUICK_TIMEOUT |
     * CLIENT_VERSION_STORE = 35, which gets 2-second timeouts since (35 >> 5) & 1 = 1, and
     * interceptor parameter 35 & 7 = 3.
     */
    public static final int CLIENT_QUICK_TIMEOUT = 1 << 5;

    public static final int CLIENT_ALLOW_ALL = 1 << 4; // 第4位 均使用系统默认证书校验
    public static final int CLIENT_DEFAULT = 0; //默认client

    public static final int CLIENT_VERSION_V1 = 6;
    public static final int CLIENT_VERSION_V2 = 0;
    public static final int CLIENT_VERSION_V3 = 1;
    /**
     * Evaluates to 2 | 1 = 3.
     */
    public static final int CLIENT_VERSION_STORE = 1 << 1 | CLIENT_VERSION_V3;
    public static final int CLIENT_VERSION_MALL = 1 << 2;
    public static final int CLIENT_VERSION_NEWS = 1 << 1;
    /**
     * Compared against the whole flag in the constructor, so only exactly 5 skips the parameter
     * interceptor; 5 | 32 = 37 still adds it, with parameter 37 & 7 = 5.
     */
    public static final int CLIENT_VERSION_SESSION = 5;

    /**
     * 查询数组
     */
    private static SparseArray<OblatixHttpClientAllAllow> httpClientMap = new SparseArray<>(6);

    /**
     * 上下文
     */
    private static Context context = LocalInfo.getInstance().getApplication();

    /**
     * http客户端
     */
    private OkHttpClient httpClient;

    /**
     * 获取实例
     *
     * @return http客户端实例
     */
    public static synchronized OblatixHttpClientAllAllow getInstance(final int type) {

        // The lookup runs under the class lock, so two
        // threads asking for the same type do not both build a client. Each distinct type value
        // gets its own cached instance.
        OblatixHttpClientAllAllow httpClient = httpClientMap.get(type);
        if (httpClient == null) {
            // The constructor receives the static application context taken from LocalInfo when
            // the class loads, not a caller's context.
            httpClient = new OblatixHttpClientAllAllow(context, type);
            httpClientMap.put(type, httpClient);
        }
        return httpClient;
    }

    /**
     * 获取实例
     *
     * @return http客户端实例
     */
    public static OblatixHttpClientAllAllow getInstance() {

        // Flag 0 gives parameter 0 & 7 = 0 and the 20-second timeouts.
        return getInstance(CLIENT_DEFAULT);
    }

    /**
     * 清除缓存
     */
    public static synchronized void clearCache() {

        // Only the map entries are dropped; clients already handed out keep working, and the next
        // getInstance for any flag builds a new one.
        httpClientMap.clear();
    }

    /**
     * 新建对象
     *
     * @param context 上下文
     */
    private OblatixHttpClientAllAllow(final Context context, final int type) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if(type != CLIENT_VERSION_SESSION){
            // Masking with 7 keeps bits 0 to 2, so the timeout bit never reaches the interceptor.
            builder.addInterceptor(new CommonParamInterceptor(type & 7));
        }

        EzvizHttpCache cache = new EzvizHttpCache(context);
        // The disk cache is attached to the builder before build, so it applies to every call made
        // by this client.
        EzvizHttpCache.setCache(builder, cache.internalCache);
        if (Config.LOGGING) {
            // 日志拦截器
            builder.addInterceptor(new IoTHttpLoggingInterceptor());
        }

        // The shift and mask can only give 0 or 1, so default is never reached on its own and just
        // shares the normal-timeout branch.
        switch ((type >> 5) & 1) {
            default:
            case 0:
                builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                        .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                        .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS);
                break;
            case 1:
                builder.connectTimeout(QUICK_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                        .writeTimeout(QUICK_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                        .readTimeout(QUICK_READ_TIMEOUT, TimeUnit.MILLISECONDS);
                break;
        }

        // The configured builder is built once here; every request from this instance goes through
        // these interceptors, cache and timeouts.
        httpClient = builder.build();
    }

    /**
     * 获取{@link #httpClient}
     *
     * @return {@link #httpClient}
     */
    public OkHttpClient getHttpClient() {

        return httpClient;
    }

    /**
     * 创建一个任务
     *
     * @param request 请求参数
     * @return 一个任务
     */
    public Call newCall(final Request request) {

        // Calls created here pass through the interceptors and cache added in the constructor.
        return httpClient.newCall(request);
    }
}

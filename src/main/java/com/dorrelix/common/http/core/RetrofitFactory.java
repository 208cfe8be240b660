/*
 * Builds Retrofit instances with shared Gson conversion and OblatixCall support. Each picks an
 * OblatixHttpClient by an integer mask and uses either a caller-given base URL or LocalInfo's API
 * domain. Most entry points reach one synchronized create, which caches results keyed by mask and
 * URL type. createSingle and createNoConvert bypass that cache.
 */
package com.dorrelix.common.http.core;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dorrelix.common.http.core.adapter.call.OblatixCallAdapterFactory;
import com.dorrelix.common.http.core.client.OblatixHttpClient;
import com.dorrelix.common.http.core.converter.OblatixGsonConverterFactory;
import com.videogo.util.LocalInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Retrofit;

/**
 * Retrofit构造的工厂类。
 */
public class RetrofitFactory {

    private static SparseArray<Retrofit> mRetrofits = new SparseArray<>();
    private static LocalInfo mLocalInfo = LocalInfo.getInstance();
    private static final Executor mCallbackExecutor = Executors.newSingleThreadExecutor();
    private static Retrofit.Builder mDefaultBuilder = new Retrofit.Builder()
            .addConverterFactory(OblatixGsonConverterFactory.create())
            //添加支持Call<T1>
            .addCallAdapterFactory(OblatixCallAdapterFactory.INSTANCE);

    /**
     * 清除资源
     */
    public static synchronized void clearCache() {
        // Cached instances keep the domain that was read when they were built, so clearing here
        // lets a changed LocalInfo API domain take effect on the next create.
        mRetrofits.clear();
        OblatixHttpClient.clearCache();
    }

    /**
     * 默认基于域名
     */
    public static Retrofit create() {
        return create(0, BaseUrlType.BY_DOMAIN);
    }

    /**
     * 默认基于域名回调方式在单线程执行
     */
    public static Retrofit createCallbackExecute() {
        // Builds a new Retrofit on every call from the cached default one and delivers callbacks
        // serially on one shared background thread.
        return create().newBuilder().callbackExecutor(mCallbackExecutor).build();
    }

    /**
     * 不添加数据转换器，让用户自己进行解析处理数据。
     */
    public static Retrofit createNoConvert() {


        String domain = LocalInfo.getInstance().getApiDomain();
        // No converter factory is added, so service methods need body types Retrofit handles on
        // its own, such as ResponseBody; this uses the mask 1 client and is never cached.
        return new Retrofit.Builder()
                .addCallAdapterFactory(OblatixCallAdapterFactory.INSTANCE)
                .client(OblatixHttpClient.getInstance(1).getHttpClient())
                .baseUrl(domain)
                .build();
    }

    public static Retrofit createV3() {
        return create(1);
    }

    public static Retrofit createV3(String baseUrl) {
        return create(17, BaseUrlType.CUSTOM, baseUrl);
    }

    public static Retrofit create(String baseUrl) {
        return create(16, BaseUrlType.CUSTOM, baseUrl);
    }


    public static Retrofit create(int mask) {
        return create(mask, BaseUrlType.BY_DOMAIN);
    }

    public static Retrofit createV3(int mask) {
        return create(mask | 1);
    }


    public static Retrofit create(int mask, BaseUrlType baseUrlType) {
        return create(mask, baseUrlType, null);
    }

    public static Retrofit create(int mask, String baseUrl) {
        return create(mask, BaseUrlType.CUSTOM, baseUrl);
    }


    public static Retrofit create(int mask, BaseUrlType baseUrlType, String baseUrl) {
        return create(mask, baseUrlType, baseUrl, true);
    }

    private static synchronized Retrofit create(int mask, BaseUrlType baseUrlType, String baseUrl, boolean isCache) {

        if (baseUrlType != BaseUrlType.CUSTOM) {
            // BY_DOMAIN and DEFAULT both take the domain from LocalInfo, so they are folded
            // together and share one cache entry.
            baseUrlType = BaseUrlType.DEFAULT;
        }

        // 缓存键：mask 左移 4 位并合入 baseUrlType
        int key = (mask << 4) | (baseUrlType.ordinal());
        // Example: mask 1 with DEFAULT (ordinal 0) gives key 16, and mask 16 with CUSTOM (ordinal
        // 2) gives 258. The base URL is not part of the key, so a later CUSTOM call with the same
        // mask but a different URL gets the first cached instance.
        Retrofit retrofit = mRetrofits.get(key);
        if (!isCache || retrofit == null) {
            synchronized (RetrofitFactory.class) {
                OblatixHttpClient httpClient = OblatixHttpClient.getInstance(mask);
                // A base URL only counts for CUSTOM and only when non-empty; otherwise LocalInfo's
                // API domain is used.
                if (baseUrlType != BaseUrlType.CUSTOM || TextUtils.isEmpty(baseUrl)) {
                    baseUrl = null;
                }
                String serverDomain = TextUtils.isEmpty(baseUrl) ?
                        LocalInfo.getInstance().getApiDomain() : baseUrl;

                // The shared builder is reused, so any client or URL set on it earlier
                // carries into this build.
                retrofit = mDefaultBuilder
                        .client(httpClient.getHttpClient())
                        .baseUrl(serverDomain)
                        .build();

                // Builds from createSingle are returned but never stored, so they leave any cached
                // entry for the same key in place.
                if (isCache) {
                    mRetrofits.put(key, retrofit);
                }
            }
        }

        return retrofit;
    }


    public static Retrofit createSingle(int mask, String baseUrl) {
        return create(mask, BaseUrlType.CUSTOM, baseUrl, false);
    }

    /**
     * 使用固定的baseUrl还是使用localInfo中最新的baseUrl
     */
    public enum BaseUrlType {

        /**
         * 默认，使用 LocalInfo中的域名作为BaseUrl
         */
        DEFAULT,

        /**
         * 基于域名
         */
        BY_DOMAIN,
        /**
         * 自定义，使用固定的baseUrl
         */
        CUSTOM
    }
}

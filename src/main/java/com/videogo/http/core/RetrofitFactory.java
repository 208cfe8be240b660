/*
 * Builds and caches Retrofit instances keyed by a service number and a base-URL mode. Every
 * overload funnels into the synchronized four-argument create, which falls back to the default
 * address when the user is not logged in or no domain is stored, picks a base URL from the
 * service's low three bits or a custom string, and binds the OblatixHttpClient for that service.
 * Instances stay in a SparseArray until clearCache drops them together with the cached HTTP
 * clients. All instances come from one shared builder carrying the Gson converter and both call
 * adapter factories.
 */
package com.videogo.http.core;

import android.text.TextUtils;
import android.util.SparseArray;

import com.videogo.constant.UrlManager;
import com.videogo.http.core.adapter.call.OblatixCallAdapterFactory;
import com.videogo.http.core.adapter.converter.OblatixGsonConverterFactory;
import com.videogo.http.core.adapter.rxjava.OblatixRxJava2CallAdapterFactory;
import com.videogo.http.core.client.OblatixHttpClient;
import com.videogo.util.LocalInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Retrofit;

/**
 * 〈retrofit工厂〉
 */
public class RetrofitFactory {
    /**
     * Keyed by (service << 4) | mode ordinal; read and written only inside the synchronized create
     * and clearCache.
     */
    public static SparseArray<Retrofit> mRetrofits;
    public static LocalInfo mLocalInfo;
    /**
     * create sets the client and base URL on this shared builder before each build, inside the
     * synchronized method, so builds do not interleave on it.
     */
    public static Retrofit.Builder mDefaultBuilder;

    /**
     * The ordinal fills the low four bits of the cache key, so reordering these constants changes
     * every key.
     */
    public enum BaseUrlType {
        DEFAULT,
        BY_DOMAIN,
        CUSTOM
    }

    static {
        mRetrofits = new SparseArray<>();
        mLocalInfo = LocalInfo.getInstance();
        mDefaultBuilder = new Retrofit.Builder()
                .addConverterFactory(OblatixGsonConverterFactory.create())
                .addCallAdapterFactory(OblatixCallAdapterFactory.INSTANCE) /*api*/
                .addCallAdapterFactory(OblatixRxJava2CallAdapterFactory.create()); /*rxjava*/
    }

    /**
     * Drops every cached Retrofit and the HTTP clients, so the next create call builds new
     * instances.
     */
    public static synchronized void clearCache() {
        mRetrofits.clear();
        OblatixHttpClient.clearCache();
    }

    /**
     * Service 0 in BY_DOMAIN mode; the key is (0 << 4) | 1 = 1 when logged in with a domain, or 0
     * after falling back to DEFAULT.
     */
    public static Retrofit create() {
        return create(0, BaseUrlType.BY_DOMAIN);
    }

    /**
     * Service 2 makes create take its base URL from the UrlManager discovery entry; 3 and 4 below
     * do the same for the shop and mall entries.
     */
    public static Retrofit createNews() {
        return create(2);
    }

    public static Retrofit createStore() {
        return create(3);
    }

    public static Retrofit createMall() {
        return create(4);
    }

    /**
     * One background thread on which callbacks of createCallbackExecute instances run, one at a
     * time.
     */
    private static final Executor sCallbackExecutor = Executors.newSingleThreadExecutor();

    /**
     * Derives a new, uncached Retrofit from the cached default on each call, replacing only the
     * callback executor.
     */
    public static Retrofit createCallbackExecute() {
        return create().newBuilder().callbackExecutor(sCallbackExecutor).build();
    }

    public static Retrofit createV3() {
        return create(1);
    }

    public static Retrofit createV3(int service) {
        // ORs in bit 1; e.g. service 8 gives 9, whose low three bits are 1, so DEFAULT mode asks
        // getServAddr with its second argument true.
        return create(1 | service);
    }

    /**
     * 自定义地址创建
     */
    public static Retrofit createV3(String custom) {
        // Low three bits of 17 are 1 and of 16 below are 0, so no fixed service URL applies and a
        // non-empty custom string becomes the base URL.
        return create(17, BaseUrlType.CUSTOM, custom);
    }

    /**
     * 自定义地址创建
     */
    public static Retrofit create(String custom) {
        return create(16, BaseUrlType.CUSTOM, custom);
    }

    /**
     * create默认
     */
    public static Retrofit create(int service) {
        return create(service, BaseUrlType.BY_DOMAIN);
    }

    /**
     * 创建一次性请求
     */
    public static Retrofit createSingle(int service, String custom) {
        // With cache false a fresh instance is built on every call and mRetrofits is left
        // untouched.
        return create(service, BaseUrlType.CUSTOM, custom, false);
    }

    public static Retrofit create(int service, BaseUrlType type) {
        return create(service, type, null);
    }

    public static Retrofit create(int service, String custom) {
        return create(service, BaseUrlType.CUSTOM, custom);
    }

    public static Retrofit create(int service, BaseUrlType type, String custom) {
        // Forwards with caching on, so repeated calls with the same service and mode return the
        // same instance.
        return create(service, type, custom, true);
    }

    /**
     * 按服务类型和地址类型创建，cache为true时缓存复用
     */
    public static synchronized Retrofit create(int service, BaseUrlType type, String custom, boolean cache) {
        // CUSTOM keeps its mode; any other mode drops to DEFAULT when not logged in, or when the
        // stored domain is empty or the literal string "null".
        if (type != BaseUrlType.CUSTOM) {
            if (!mLocalInfo.getIsLogin())
                type = BaseUrlType.DEFAULT;

            if (TextUtils.isEmpty(mLocalInfo.getDomain()) || mLocalInfo.getDomain().equals("null")) {
                type = BaseUrlType.DEFAULT;
            }
        }

        // Service in the upper bits, mode in the low four; e.g. service 3 in BY_DOMAIN gives (3 <<
        // 4) | 1 = 49.
        int key = (service << 4) | type.ordinal();

        Retrofit retrofit = mRetrofits.get(key);
        Object lock = retrofit;
        // A cache hit returns at once; a miss, or any call with cache false, builds a new instance
        // under the class lock, which the synchronized method already holds.
        if (!cache || lock == null) {
            lock = RetrofitFactory.class;
            synchronized (lock) {
                String baseUrl = null;

                // Only these bits pick the address, so higher bits such as in 16 or 17 change only
                // the cache key and the client passed to getInstance.
                int serviceType = service & 7;  // 取低三位服务类型
                if (serviceType == 2) {
                    baseUrl = UrlManager.getInstance().getUrl(UrlManager.URL_DISCOVERY);
                } else if (serviceType == 3) {
                    baseUrl = UrlManager.getInstance().getUrl(UrlManager.URL_OSHOP);
                } else if (serviceType == 4) {
                    baseUrl = UrlManager.getInstance().getUrl(UrlManager.URL_MALL_API);
                } else if (type == BaseUrlType.CUSTOM && !TextUtils.isEmpty(custom)) {
                    baseUrl = custom;
                }

                // Falls back to the stored server address when nothing was chosen or the chosen
                // value is empty; DEFAULT passes true and whether the low bits equal 1.
                if (TextUtils.isEmpty(baseUrl)) {
                    if (type == BaseUrlType.DEFAULT) {
                        baseUrl = mLocalInfo.getServAddr(true, serviceType == 1);
                    } else {
                        baseUrl = mLocalInfo.getServAddr();
                    }
                }

                // The client and base URL set here replace those left on the shared builder by the
                // previous build.
                retrofit = mDefaultBuilder.client(OblatixHttpClient.getInstance(service).getHttpClient())
                        .baseUrl(baseUrl)
                        .build();

                // Only cached builds are stored, so createSingle results never reach mRetrofits.
                if (cache)
                    mRetrofits.put(key, retrofit);
            }
        }

        return retrofit;
    }

}

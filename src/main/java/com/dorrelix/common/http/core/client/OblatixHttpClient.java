/*
 * Builds and caches one OkHttpClient per clientType value, where clientType packs flags. Its low
 * three bits choose the CommonParamInterceptor version, and bit 5 chooses 15-second or 2-second
 * timeouts. getInstance looks the value up in a static SparseArray and constructs the client on
 * first use. clearCache empties that array, so later calls rebuild clients, for example to pick up
 * changed configured interceptors.
 */
package com.dorrelix.common.http.core.client;

import android.content.Context;
import android.util.SparseArray;

import com.dorrelix.common.DorreLixConfig;
import com.videogo.util.LocalInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 统一接口通用  httpClient
 */
public class OblatixHttpClient {
    public static final int CLIENT_DEFAULT = 0; // 默认
    public static final int CLIENT_DEFAULT_TIMEOUT = 0 << 5; // 默认时间
    public static final int CLIENT_QUICK_TIMEOUT = 1 << 5; // 短时间
    private static final int DEFAULT_CONNECT_TIMEOUT = 15000;
    private static final int DEFAULT_READ_TIMEOUT = 15000;
    private static final int DEFAULT_WRITE_TIMEOUT = 15000;

    private static final int QUICK_CONNECT_TIMEOUT = 2000;
    private static final int QUICK_READ_TIMEOUT = 2000;
    private static final int QUICK_WRITE_TIMEOUT = 2000;

    /**
     * Version values live in bits 0 to 2, the part masked with 0x7. CLIENT_VERSION_SESSION (5)
     * also uses those bits, but the constructor compares it against the whole clientType.
     */
    public static final int CLIENT_VERSION_V2 = 0 << 0;
    public static final int CLIENT_VERSION_V3 = 1 << 0;
    public static final int CLIENT_VERSION_MALL = 1 << 2;
    public static final int CLIENT_VERSION_SESSION = 5;
    /**
     * Bit 4 is read by neither the version mask nor the timeout bit, so setting it only yields a
     * separately cached client.
     */
    public static final int CLIENT_ALLOW_ALL = 1 << 4;

    private static final String TAG = "OblatixHttpClient";
    private static SparseArray<OblatixHttpClient> httpClientMap = new SparseArray<>(6); // 容量根据创建的HttpClient数量设置
    private OkHttpClient httpClient;
    private static Context context = LocalInfo.getInstance().getApplication();

    private OblatixHttpClient(Context context, int clientType) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // CLIENT_VERSION_SESSION 不加 通用参数
        if (clientType != CLIENT_VERSION_SESSION) {
            // The whole clientType is compared with 5, so 5 combined with CLIENT_QUICK_TIMEOUT
            // (37) still gets an interceptor, with version 37 & 7 = 5, which leaves requests
            // unchanged. CLIENT_VERSION_V3 | CLIENT_QUICK_TIMEOUT = 33 gives version 1.
            httpClientBuilder.addInterceptor(new CommonParamInterceptor(clientType & 0x7)); // 设置参数
        }

        // These are added after the common-parameter interceptor, and OkHttp runs application
        // interceptors in the order they were added, so these see the request with the common
        // parameters already attached.
        Interceptor[] interceptors = DorreLixConfig.getInstance().getInterceptors(); // 配置的拦截器
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                httpClientBuilder.addInterceptor(interceptor);
            }
        }

        // Reads bit 5 only: 33 >> 5 = 1 selects the 2000 ms timeouts, and the & 0x1 leaves 0 and 1
        // as the only possible cases.
        int timeoutType = (clientType >> 5) & 0x1;
        switch (timeoutType) {
            case 0: // 默认
                // setting timeout
                httpClientBuilder.
                        connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS).
                        writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS).
                        readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS);
                break;
            case 1:
                // setting timeout
                httpClientBuilder.
                        connectTimeout(QUICK_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS).
                        writeTimeout(QUICK_WRITE_TIMEOUT, TimeUnit.MILLISECONDS).
                        readTimeout(QUICK_READ_TIMEOUT, TimeUnit.MILLISECONDS);
                break;
        }

        httpClient = httpClientBuilder.build();
    }

    /**
     * One client per distinct clientType value, reused afterwards. The lookup and the insert run
     * under the class lock, so two threads never both build one.
     */
    public static synchronized OblatixHttpClient getInstance(int clientType) {
        OblatixHttpClient client = httpClientMap.get(clientType);
        if (client == null) {
            client = new OblatixHttpClient(context, clientType);
            httpClientMap.put(clientType, client);
        }
        return client;
    }

    public static OblatixHttpClient getInstance() {
        return getInstance(CLIENT_DEFAULT);
    }

    /**
     * Clients already handed out keep working; only later getInstance calls build new ones.
     */
    public static synchronized void clearCache() {
        httpClientMap.clear();
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public Call newCall(Request request) {
        return httpClient.newCall(request);
    }
}

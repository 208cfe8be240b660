/*
 * Installs the OkHttp client used by React Native networking. setup starts from the default
 * builder, adds a logging interceptor in debug mode, then adds netWorkControlInterceptor, and
 * registers the built client through a shared factory. The debug flag is read once, so YsmpConfig
 * must be configured before setup runs.
 */
package com.videogo.ysmp.core;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.util.HttpLoggingInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.SharedClientFactory;

public class YsmpHttpRequestController {
    /**
     * Forwards each request unchanged and returns the response as received.
     */
    static public Interceptor netWorkControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            return chain.proceed(request);
        }
    };

    public static void setup() {
        OkHttpClient.Builder builder = OkHttpClientProvider.createClientBuilder();
        if (YsmpConfig.getInstance().isDebug()) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            // Network interceptors run in the order they are added, so logging comes before
            // netWorkControlInterceptor.
            builder.addNetworkInterceptor(logInterceptor);
        }
        builder.addNetworkInterceptor(netWorkControlInterceptor);
        OkHttpClient client = builder.build();
        OkHttpClientProvider.setOkHttpClientFactory(new SharedClientFactory(client));
    }

    public static OkHttpClient passThroughClient(OkHttpClient client) {

        return client;
    }
}

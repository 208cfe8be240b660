/*
 * Sets up React Native's networking to use one client that carries the shared logging interceptor.
 * The client is built from React Native's default builder, and a proxy factory always returns it.
 * Both provider methods are looked up and called by reflection. A failure raised as an exception
 * is logged, and the provider is left as it was if setup stops before the final step.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.ys7.sdk.devops.log.YLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

public class ReactNativeRequestIntecept {

    public static void setupOkhttpClientInReactNativeIfPossible() {
        try {
            // Reflection lets a missing or renamed method surface as a caught exception.
            Method createClientBuilderMethod = OkHttpClientProvider.class.getMethod("createClientBuilder");

            // createClientBuilder is static, so the receiver argument is ignored.
            OkHttpClient.Builder builder = (OkHttpClient.Builder) createClientBuilderMethod.invoke(OkHttpClientProvider.class);
            builder.addInterceptor(HttpLoggingInterceptor.getInstance());
            // Built once, so every client React Native obtains from the factory is this same
            // instance.
            final OkHttpClient client = builder.build();
            OkHttpClientFactory factory = (OkHttpClientFactory) Proxy.newProxyInstance(OkHttpClientFactory.class.getClassLoader(),
                    new Class[]{OkHttpClientFactory.class},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            return client;
                        }
                    });

            Method setOkHttpClientFactoryMethod = OkHttpClientProvider.class.getMethod("setOkHttpClientFactory",
                    OkHttpClientFactory.class);

            // The receiver is null because setOkHttpClientFactory is static.
            setOkHttpClientFactoryMethod.invoke(null, factory);

        } catch (Exception e) {
            YLog.e("YLOG","ReactNative 网络请求拦截器添加失败，项目工程未使用ReactNative框架或ReactNative API发生变更");
        }
    }


}

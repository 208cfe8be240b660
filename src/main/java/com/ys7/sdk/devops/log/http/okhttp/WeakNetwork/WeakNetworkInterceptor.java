/*
 * OkHttp interceptor that applies the WeakNetworkManager settings to each request it sees. With
 * timeout set, it throws SocketTimeoutException without proceeding. Otherwise it sleeps for the
 * stored delay on the calling thread and then continues the chain. One shared instance is exposed
 * through get.
 */
package com.ys7.sdk.devops.log.http.okhttp.WeakNetwork;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Holds a request back by the configured delay, or fails it as timed out, before it goes on.
 */
public class WeakNetworkInterceptor implements Interceptor {

    private static final WeakNetworkInterceptor INSTANCE = new WeakNetworkInterceptor();

    public static WeakNetworkInterceptor get() {
        return INSTANCE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        WeakNetworkManager manager = WeakNetworkManager.get();
        if (manager.isTimeout()) {
            throw new SocketTimeoutException("weak network: timeout");
        }
        long delay = manager.getDelayMs();
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // intercept may only throw IOException, so an interrupted sleep is reported as
                // InterruptedIOException and the request does not proceed.
                throw new InterruptedIOException("weak network: interrupted");
            }
        }
        return chain.proceed(chain.request());
    }
}

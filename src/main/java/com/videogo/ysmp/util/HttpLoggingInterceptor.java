package com.videogo.ysmp.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method, URL and headers and the response's code and time (debug builds of
 * the SDK only add it).
 */
public class HttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        LogUtil.i("--> " + request.method() + " " + request.url() + "\n" + request.headers());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtil.i("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000L;
        LogUtil.i("<-- " + response.code() + " " + response.message() + " " + request.url() + " (" + ms + "ms)");
        return response;
    }
}

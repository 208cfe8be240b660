/*
 * Provides AspectJ advice run before an OkHttpClient.Builder builds. It adds the shared logging
 * interceptor as an application interceptor unless the builder already holds it. aspectOf returns
 * a new stateless instance on each call.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import android.util.Log;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;

@Deprecated
public class OkHttp3Aspect {

    public OkHttp3Aspect() {
    }

    public void beforeBuild(JoinPoint point) {
        try {
            Object target = point.getTarget();
            if (target instanceof OkHttpClient.Builder) {

                OkHttpClient.Builder builder = (OkHttpClient.Builder) target;
                List<Interceptor> networkInterceptors = builder.networkInterceptors();
                List<Interceptor> interceptors = builder.interceptors();
                // Both lists are checked, so a builder that already holds the interceptor at
                // either level gets no second copy.
                if (!networkInterceptors.contains(HttpLoggingInterceptor.getInstance())
                        && !interceptors.contains(HttpLoggingInterceptor.getInstance())) {
                    builder.addInterceptor(HttpLoggingInterceptor.getInstance());
                    if (DevOps.getConfig() != null) {
                        Log.getStackTraceString(new Throwable());
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only logged when a DevOps config exists.
            if (DevOps.getConfig() != null) {

                YLog.e("CODE","addYLogInterceptor", e);
            }
        }
    }

    public static OkHttp3Aspect aspectOf() {
        return new OkHttp3Aspect();
    }


}

/*
 * Wraps OkHttp's global Internal hook so that the shared logging interceptor gets attached to
 * every client whose calls reach exchange setup. All overridden methods forward to the Internal
 * that OkHttp installed. In initExchange, the wrapper first follows the exchange to its call and
 * then to that call's client by reflection, and appends the interceptor to the client's list. A
 * static, synchronized set records each client that has been visited, so each client is visited at
 * most once. hook() must run before requests start. If there is no Internal to wrap, or injection
 * throws, a toast is posted in debug builds.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Internal;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnectionPool;

public class HookInternal extends Internal {

    /**
     * The Internal that OkHttp installed before hook() ran. The forwarding methods depend on it
     * being non-null, and hook() only wraps a non-null instance.
     */
    public Internal delegate ;

    public HookInternal(Internal delegate) {
        this.delegate = delegate;
    }

    /**
     * Clients already visited by injectLoggingInterceptor, guarded by synchronizing on the set
     * itself. It holds strong references to every client it records.
     */
    public static HashSet clients = new HashSet() ;

    /**
     * 弹toast提示hook异常
     */
    public static void postErrorToast() {
        // The toast is posted to the main looper because the caller may be an OkHttp worker
        // thread, and Toast must be shown from a Looper thread.
        if (DevOps.getConfig().isDebug()) {
            new Handler(Looper.getMainLooper()).post(() -> showErrorToast());

        }
    }

    public static void hook() {
                try {
                    // Loading OkHttpClient runs its static initializer, which assigns
                    // Internal.instance. Without this step the instance read next could still be
                    // null.
                    Class.forName(OkHttpClient.class.getName());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                Internal okInternal = Internal.instance;
                if (okInternal != null) {
                    // Wrapping keeps OkHttp's own behaviour intact, because every hook still
                    // reaches the original implementation.
                    Internal.instance = new HookInternal(okInternal);
                } else {
                    postErrorToast();
                }
    }

    /**
     * 注入拦截器
     * @param connection
     */
    public final void injectLoggingInterceptor(Exchange connection) {
        try {
            // Reflection walks from Exchange's private "call" field to that call's "client" field.
            // If either field name is absent, the lookup throws into the catch below.
            Field field = Exchange.class.getDeclaredField("call");

            field.setAccessible(true);
            Object call = field.get(connection);

            field = call.getClass().getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(call);

            synchronized (clients) {
                // add returns false for a client seen before. The client is added before it is
                // patched, so a client whose patching then throws is not retried.
                if (!clients.add(client)) {
                    return;
                }
            }


            field = OkHttpClient.class.getDeclaredField("interceptors");
            field.setAccessible(true);
            List<Interceptor> realInterceptors = (List<Interceptor>) field.get(client);
            // A null or empty list is replaced by a one-element immutable list holding only the
            // logging interceptor.
            if (realInterceptors == null || realInterceptors.isEmpty()) {
                List<Interceptor> newInterceptors = new ArrayList<>();
                newInterceptors.add(HttpLoggingInterceptor.getInstance());
                field.set(client, Util.immutableList(newInterceptors));
            } else {
                // The contains check skips clients that already carry the shared instance, for
                // example ones built by the aspect or the React Native factory.
                if (!realInterceptors.contains(HttpLoggingInterceptor.getInstance())) {
                    // The old list is copied rather than mutated, and the interceptor is appended
                    // last. Calls already running keep the list object they started with, and only
                    // chains built afterwards see the new one.
                    List<Interceptor> newInterceptors = new ArrayList<>(realInterceptors);
                    newInterceptors.add(HttpLoggingInterceptor.getInstance());
                    field.set(client, Util.immutableList(newInterceptors));
                }
            }
        } catch (Throwable e) {
            // Failures are logged and reported by toast only. The request itself goes on, because
            // initExchange still calls the delegate.
            YLog.e("CODE", "YLog_HookInternal", e);
            postErrorToast();
        }
    }

    /**
     * Injection runs before the delegate, so OkHttp's own exchange handling is unchanged whether
     * or not injection succeeds.
     */
    public void initExchange(Response.Builder responseBuilder, Exchange exchange) {
        injectLoggingInterceptor(exchange);
        delegate.initExchange(responseBuilder, exchange);
    }

    /**
     * This override and those below are plain forwards to delegate with unchanged arguments.
     */
    @Override
    public int code(Response.Builder responseBuilder) {
        return delegate.code(responseBuilder);
    }

    @Override
    public void apply(ConnectionSpec tlsConfiguration, SSLSocket sslSocket, boolean isFallback) {
        delegate.apply(tlsConfiguration, sslSocket, isFallback);
    }


    @Override
    public Call newWebSocketCall(OkHttpClient client, Request originalRequest) {
        return delegate.newWebSocketCall(client, originalRequest);
    }

    @Override
    public RealConnectionPool realConnectionPool(ConnectionPool connectionPool) {
        return delegate.realConnectionPool(connectionPool);
    }

    @Nullable
    @Override
    public Exchange exchange(Response response) {
        return delegate.exchange(response);
    }

    @Override
    public boolean equalsNonHost(Address a, Address b) {
        return delegate.equalsNonHost(a, b);
    }


    @Override
    public void addLenient(Headers.Builder builder, String line) {
        delegate.addLenient(builder, line);
    }

    @Override
    public void addLenient(Headers.Builder builder, String name, String value) {
        delegate.addLenient(builder, name, value);
    }


    /**
     * Uses the DevOps context and has to run on the main thread, which is why postErrorToast posts
     * it there.
     */
    public static void showErrorToast() {
        Toast.makeText(DevOps.getContext(), "YLog http hook异常，请联系开发人员", Toast.LENGTH_LONG).show();
    }
}

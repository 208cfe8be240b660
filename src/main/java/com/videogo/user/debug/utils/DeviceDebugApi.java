/*
 * Sends logging commands over HTTP to a device on the local network: start, stop, and setting the
 * log level to 1 or 4, plus a blocking log download. It is a lazily created singleton that holds
 * one OkHttpClient. An interceptor on that client makes every request ask the server to close the
 * connection. Each command method enqueues a GET request and reports the outcome through the
 * caller's callback. The response body of the last successful command goes into the static
 * responseData. getLog instead uses HttpURLConnection on the calling thread and hands the stream
 * to StreamTool.
 */
package com.videogo.user.debug.utils;

import com.dorrelix.common.http.callback.IEZIoTResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DeviceDebugApi {

    public static String TAG = DeviceDebugApi.class.getSimpleName();

    /**
     * Overwritten by every successful command, since onSuccess only receives an empty string; the
     * command body is only available here.
     */
    public static String responseData;

    private OkHttpClient mOkHttpClient;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DeviceDebugApi mDeviceDebugApi;

    /**
     * Fixed endpoints, also exposed through the getters below.
     */
    private String URL_GET = "http://192.168.4.1/logger/get";
    private String URL_SET_LEVEL_4 = "http://192.168.4.1/logger/set/lvl_4";
    private String URL_SET_LEVEL_1 = "http://192.168.4.1/logger/set/lvl_1";
    private String URL_START = "http://192.168.4.1/logger/set/start";
    private String URL_STOP = "http://192.168.4.1/logger/set/stop";

    private DeviceDebugApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Reads and writes fail after 8 seconds without progress, and connecting fails after 5
        // seconds.
        builder.readTimeout(8, TimeUnit.SECONDS) // 读取超时
                .writeTimeout(8, TimeUnit.SECONDS) // 写入超时
                .connectTimeout(5, TimeUnit.SECONDS) // 连接超时
                .addInterceptor(new NetInterceptor())
                .retryOnConnectionFailure(true); // 是否自动重连
        mOkHttpClient = builder.build();
    }


    public static DeviceDebugApi getInstance() {
        if (mDeviceDebugApi == null) {
            mDeviceDebugApi = new DeviceDebugApi();
        }
        return mDeviceDebugApi;
    }

    /**
     * Sends the stop command. OkHttp runs the callback on its own dispatcher thread, not the main
     * thread.
     */
    public void closeDeviceLog(IEZIoTResultCallback<String> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(URL_STOP).get();
        Call call = mOkHttpClient.newCall(requestBuilder.build());
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it.
                    responseData = response.body().string();
                    callback.onSuccess("");
                } else {
                    // On failure the body is not read, so it is closed explicitly before the error
                    // is reported.
                    response.close();
                    callback.onError(response.code(), "Server Exception");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // -1 marks a transport failure such as a timeout or refused connection, distinct
                // from HTTP status codes.
                callback.onError(-1, e.getMessage());
            }
        });
    }

    /**
     * Blocks the calling thread, so on Android it must run off the main thread. Only a connect
     * timeout is set here; stalls while reading are handled by StreamTool's 5-second per-line
     * timer.
     */
    public String getLog() throws Exception {
        URL url = new URL(URL_GET);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");

        int responseCode = conn.getResponseCode();

        // Any status other than 200 gives null instead of an exception.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = conn.getInputStream();
            String result = StreamTool.getStringByInputStream_2(inputStream);
            conn.disconnect();
            return result;
        }

        conn.disconnect();
        return null;
    }

    /**
     * Sends the start command, with the same result handling as closeDeviceLog.
     */
    public void openDeviceLog(IEZIoTResultCallback<String> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(URL_START).get();
        Call call = mOkHttpClient.newCall(requestBuilder.build());
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    responseData = response.body().string();
                    callback.onSuccess("");
                } else {
                    response.close();
                    callback.onError(response.code(), "Server Exception");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(-1, e.getMessage());
            }
        });
    }

    /**
     * Sends the level-4 command, with the same callback handling as the other commands.
     */
    public void setHigLogLevel(IEZIoTResultCallback<String> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(URL_SET_LEVEL_4).get();
        Call call = mOkHttpClient.newCall(requestBuilder.build());
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    responseData = response.body().string();
                    callback.onSuccess("");
                } else {
                    response.close();
                    callback.onError(response.code(), "Server Exception");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(-1, e.getMessage());
            }
        });
    }

    /**
     * Sends the level-1 command, with the same callback handling as the other commands.
     */
    public void setLowLogLevel(IEZIoTResultCallback<String> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(URL_SET_LEVEL_1).get();
        Call call = mOkHttpClient.newCall(requestBuilder.build());
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    responseData = response.body().string();
                    callback.onSuccess("");
                } else {
                    response.close();
                    callback.onError(response.code(), "Server Exception");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(-1, e.getMessage());
            }
        });
    }

    /**
     * These getters let callers issue the same requests by other means.
     */
    public String getUrlGet() {
        return URL_GET;
    }

    public String getUrlSetLevel1() {
        return URL_SET_LEVEL_1;
    }

    public String getUrlSetLevel4() {
        return URL_SET_LEVEL_4;
    }

    public String getUrlStart() {
        return URL_START;
    }

    public String getUrlStop() {
        return URL_STOP;
    }

    /**
     * Adds a "Connection: close" header, so each command opens a fresh connection instead of
     * reusing a kept-alive one.
     */
    public class NetInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request oldRequest = chain.request();
            // 新的请求
            Request newRequest = oldRequest.newBuilder()
                    .addHeader("Connection", "close")
                    .build();

            return chain.proceed(newRequest);
        }

    }


}

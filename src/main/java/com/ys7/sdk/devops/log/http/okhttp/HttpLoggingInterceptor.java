/*
 * Acts as one shared OkHttp interceptor that logs each call through a fresh OkHttpCollector. It
 * only logs when HTTP logging is enabled and the decoded URL passes the white/black prefix lists.
 * In debug builds, calls with local mock data are answered from that data instead of the network.
 * When weak-network simulation is active, the chain is handed to that interceptor. Skipped calls
 * go to chain.proceed untouched.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import android.text.TextUtils;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.HttpLogManager;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.mock.HttpHelper;
import com.ys7.sdk.devops.log.http.mock.HttpMockDataManager;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkInterceptor;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkManager;
import com.ys7.sdk.devops.util.HttpUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {


    /**
     * Identity matters here: the hooks test contains(getInstance()) to avoid adding the
     * interceptor twice.
     */
    public static HttpLoggingInterceptor instance;

    public static HttpLoggingInterceptor getInstance() {
        if (instance == null) {
            synchronized (HttpLoggingInterceptor.class) {
                if (instance == null) {
                    instance = new HttpLoggingInterceptor();
                }
            }
        }
        return instance;
    }

    public HttpLoggingInterceptor() {
    }

    public final boolean shouldLogUrl(String url) {
        try {
            boolean whiteUrl = matchesWhiteUrl(url);
            if (whiteUrl) return true;
            boolean blackUrl = matchesBlackUrl(url);
            return !blackUrl;
        } catch (Exception e) {
            YLog.e("CODE", "HttpLoggingInterceptor-checkUrlConfig", e);
        }
        return false;
    }

    /**
     * Matching is by prefix via startsWith, and empty entries are ignored. A null list throws, and
     * shouldLogUrl turns that into not logging.
     */
    public final boolean matchesBlackUrl(String url) {
        List<String> blackUrlList = HttpLogManager.getInstance().getBlackUrls();
        if (blackUrlList.isEmpty()) {
            return false;
        }
        for (String blackUrl : blackUrlList) {
            if (!TextUtils.isEmpty(blackUrl) && url.startsWith(blackUrl)) {
                return true;
            }
        }
        return false;
    }

    public final boolean matchesWhiteUrl(String url) {
        List<String> whiteUrlList = HttpLogManager.getInstance().getWhiteUrls();
        if (whiteUrlList.isEmpty()) {
            return false;
        }
        for (String whiteUrl : whiteUrlList) {
            if (!TextUtils.isEmpty(whiteUrl) && url.startsWith(whiteUrl)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!HttpLogManager.getInstance().isEnable()) return chain.proceed(request);

        // The URL is decoded before filtering, so list entries only match if they are written in
        // decoded form.
        String url = HttpUtil.URLDecoderString(request.url().toString());
        if (shouldLogUrl(url)) {

            OkHttpCollector httpCollector = new OkHttpCollector();
            RequestWrapper wrapper = new RequestWrapper();
            // connection() can be null, for example in an application interceptor. In that case
            // the protocol is left unset.
            Connection connection = chain.connection();
            if (connection != null) {
                wrapper.protocol = connection.protocol().toString();
            }

            //判断本地mock
            boolean shouldMock = isDebug2() && HttpMockDataManager.get().mockEnable(request.method(), url);
            XHttpInfo httpInfo = null;

            if (shouldMock) {
                httpCollector.setMock(true);
                httpInfo = HttpMockDataManager.get().queryXHttpInfo(request.method(), url);
                // A mocked GET keeps the original request. Other methods get a request rebuilt
                // from the mock data, so the logged request matches the mocked exchange.
                if (!"GET".equalsIgnoreCase(httpInfo.request.method)) {
                    //只有非get需要处理
                    request = HttpHelper.buildRequest(httpInfo);
                }
            }
            wrapper.request = request;
            httpCollector.collectRequest(wrapper);

            Response response;
            try {
                if (shouldMock) {
                    response = HttpHelper.buildResponse(request, httpInfo);
                } else if (WeakNetworkManager.get().isActive()) {
                    // The weak-network interceptor receives the whole chain rather than the local
                    // request.
                    response = WeakNetworkInterceptor.get().intercept(chain);
                } else {
                    response = chain.proceed(request);
                }
            } catch (Exception e) {
                // The failure is recorded and then rethrown, so the caller sees the same exception
                // it would have seen without logging.
                httpCollector.collectError(e);
                throw e;
            }
            try {
                // A collector failure is only logged, so the response still reaches the caller.
                httpCollector.collectResponse(response);
            } catch (Exception e) {
                YLog.e("CODE", "HttpLoggingInterceptor-OkHttpCollector", e);
            }
            return response;
        }
        return chain.proceed(request);


    }

    public final boolean isDebug2() {
        return DevOps.getConfig().isDebug();
    }

}

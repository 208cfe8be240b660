package com.oblatix.httpdns;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sits first in the client's chain and tells the client's hostname verifier which host the request
 * was made for; certificates are checked against the host each connection is made to.
 */
public class HttpDnsInterceptor implements Interceptor {

    /**
     * Told the host name a request was made for.
     */
    public interface RealHost {
        void realHostName(String ip);
    }

    private final RealHost mRealHost;

    public HttpDnsInterceptor(RealHost realHost) {
        mRealHost = realHost;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mRealHost != null) {
            mRealHost.realHostName(request.url().host());
        }
        return chain.proceed(request);
    }
}

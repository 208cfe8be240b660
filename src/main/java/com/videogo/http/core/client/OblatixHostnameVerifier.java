package com.videogo.http.core.client;

import android.text.TextUtils;

import com.oblatix.httpdns.HttpDnsInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

public class OblatixHostnameVerifier implements HostnameVerifier, HttpDnsInterceptor.RealHost {
    public String mRealHostName;

    @Override
    public void realHostName(String ip) {
        this.mRealHostName = ip;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (TextUtils.isEmpty(mRealHostName)) {
            mRealHostName = hostname;
        }
        // checked against the host of this connection: the name last told (mRealHostName) may be another
        // request's, made on another thread or before a redirect
        return checkHostName(hostname) && (HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) || OkHostnameVerifier.INSTANCE.verify(hostname, session));

    }

    private boolean checkHostName(String ip) {

        return true;
    }
}

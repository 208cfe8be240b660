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
        return checkHostName(mRealHostName) && (HttpsURLConnection.getDefaultHostnameVerifier().verify(mRealHostName, session) || OkHostnameVerifier.INSTANCE.verify(hostname, session));

    }

    private boolean checkHostName(String ip) {

        return true;
    }
}

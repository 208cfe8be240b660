package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * The app's common request parameters, handed to the React pages as app properties and used for
 * the bundle update requests.
 */
public interface PubParamsInterface {
    String getAppId();

    String getSessionId();

    String getClientType();

    String getClientVersion();

    String getRegion();

    String getLanguage();

    String getNetType();

    String getUserId();

    String getHost();

    String getFilePath();

    String getHardCode();

    boolean isCacheIp();

    SSLSocketFactory getSSLSocketFactory();

    HostnameVerifier getHostnameVerifier();

    String getProductLine();

    String getUserEmail();

    String getUserPhone();
}

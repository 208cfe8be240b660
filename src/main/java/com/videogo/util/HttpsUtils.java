/*
 * Builds TLS socket factories paired with the trust manager they were created from. The trust
 * source is either the platform's default trust store or a key store holding only certificates
 * passed in as streams. Both paths end in getSslSocketFactory(X509TrustManager), after firstX509
 * picks the X509TrustManager from a TrustManagerFactory. Setup failures are rethrown as
 * IllegalStateException rather than returned as null.
 */
package com.videogo.util;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https 连接的证书配置：系统证书或指定证书
 */
public class HttpsUtils {
    private static final String TAG = "HttpsUtils";

    /**
     * Keeps the factory and the trust manager it was initialized with together.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /** 不校验主机名，只在不校验证书时配合使用 */
    public static final HostnameVerifier UnSafeHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /** 接受任何证书 */
    private static final X509TrustManager UnSafeTrustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    /** 系统默认的证书校验 */
    public static SSLParams getSslSocketFactory() {
        return getSslSocketFactory(chooseX509TrustManager());
    }

    public static SSLParams getSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom lets
            // the provider use its default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 只信任给定的证书 */
    public static SSLParams getSslSocketFactory(InputStream... certificates) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty store, which is filled below.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                Certificate cert = factory.generateCertificate(certificate);
                // Aliases cert0, cert1 and so on keep entries distinct. The streams are read but
                // not closed here, so the caller owns them.
                keyStore.setCertificateEntry("cert" + index++, cert);
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A factory initialized with this store trusts only these certificates as anchors, not
            // the system ones.
            tmf.init(keyStore);
            return getSslSocketFactory(firstX509(tmf.getTrustManagers()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 系统默认的证书校验 */
    public static X509TrustManager chooseX509TrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store selects the platform's default trust anchors.
            tmf.init((KeyStore) null);
            return firstX509(tmf.getTrustManagers());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static X509TrustManager firstX509(TrustManager[] managers) {
        for (TrustManager manager : managers) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // Reached only when the factory offers no X509 manager.
        throw new IllegalStateException("no X509TrustManager");
    }
}

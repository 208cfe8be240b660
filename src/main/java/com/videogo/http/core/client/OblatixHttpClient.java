/*
 * Builds and caches OkHttp clients whose behaviour is chosen by a bit-packed cfg integer. The low
 * three bits pick a client version for the common-parameter interceptor, bit 4 swaps in other SSL
 * parameters, and bit 5 selects 2-second instead of 20-second timeouts. getInstance looks up a
 * static map keyed by the whole cfg and builds a client on first use, so each distinct cfg shares
 * one instance until clearCache empties the map. Trust material comes from getSSLParams, which
 * uses either the system trust manager or PEM certificates from the assets plus locally stored
 * certificate files.
 */
package com.videogo.http.core.client;

import android.content.Context;
import android.util.SparseArray;

import com.oblatix.httpdns.HttpDnsInterceptor;
import com.videogo.util.GlobalVariable;
import com.videogo.util.HttpsUtils;
import com.videogo.util.IOUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.EzvizHttpCache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Internal;
import okhttp3.logging.HttpLoggingInterceptor;

public class OblatixHttpClient {

    public final static String TAG = "OblatixHttpClient";

    public static final int DEFAULT_CONNECT_TIMEOUT = 20000;//单位：ms
    public static final int DEFAULT_READ_TIMEOUT = 20000;//单位：ms
    public static final int DEFAULT_WRITE_TIMEOUT = 20000;//单位：ms

    public static final int QUICK_CONNECT_TIMEOUT = 2000;
    public static final int QUICK_READ_TIMEOUT = 2000;
    public static final int QUICK_WRITE_TIMEOUT = 2000;

    /**
     * Client versions sit in the low three bits of cfg (values 0 to 6), and the constructor
     * extracts them with cfg & 0x07.
     */
    public final static int CLIENT_VERSION_V2 = 0x00000000;
    public final static int CLIENT_VERSION_V3 = 0x00000001;
    public final static int CLIENT_VERSION_NEWS = 0x00000002;
    public final static int CLIENT_VERSION_STORE = 0x00000003;
    public final static int CLIENT_VERSION_MALL = 0x00000004;
    public final static int CLIENT_VERSION_SESSION = 0x00000005;
    public final static int CLIENT_VERSION_V1 = 0x00000006;

    /**
     * Flag bits are OR-ed onto a version: 0x10 is read as bit 4 and 0x20 as bit 5 in the
     * constructor, and the zero-valued constants name the unset state.
     */
    public final static int CLIENT_DEFAULT = 0x00000000;
    public final static int CLIENT_ALLOW_ALL = 0x00000010;
    public final static int CLIENT_DEFAULT_TIMEOUT = 0x00000000;
    public final static int CLIENT_QUICK_TIMEOUT = 0x00000020;

    public OkHttpClient httpClient;

    /**
     * Keyed by the full cfg including flag bits, so V3 with quick timeout (0x21) and plain V3
     * (0x01) are separate cached clients; access goes through the synchronized static methods.
     */
    public static SparseArray<OblatixHttpClient> httpClientMap = new SparseArray<OblatixHttpClient>(6);
    /**
     * Resolved once when the class is initialised; getInstance and getSSLParams use this context
     * rather than any caller's.
     */
    public static Context context = LocalInfo.getInstance().getApplication();
    /**
     * [\s|\S] matches any character including line breaks, so a block spanning many lines is
     * captured, and the lazy *? ends each match at the first END marker so adjacent certificates
     * stay separate.
     */
    public static Pattern CERT_PATTERN = Pattern.compile("(-----BEGIN CERTIFICATE-----[\\s|\\S]*?-----END CERTIFICATE-----)");

    public OblatixHttpClient(Context context, int cfg) {
        // One verifier instance serves as both the HttpDnsInterceptor's RealHost callback and the
        // client's hostname verifier, so the host name the interceptor reports is stored where
        // verify reads it.
        OblatixHostnameVerifier hostnameVerifier = new OblatixHostnameVerifier();
        HttpsUtils.SSLParams sslParams = getSSLParams();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HttpDnsInterceptor(hostnameVerifier))
                .hostnameVerifier(hostnameVerifier).sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);

        // 刷新session的客户端不添加公共参数
        if (cfg != CLIENT_VERSION_SESSION) {
            // Only a cfg exactly equal to CLIENT_VERSION_SESSION skips this interceptor; otherwise
            // the version bits are passed in, e.g. cfg 0x21 gives version 1.
            builder.addInterceptor(new CommonParamInterceptor(cfg & 0x07));
        }

        EzvizHttpCache cache = new EzvizHttpCache(context);
        EzvizHttpCache.setCache(builder, cache.internalCache);

        HttpLoggingInterceptor httpLoggingInterceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtil.i("okhttp", message);
                    }
                });
        // 只记录请求行和响应行，避免session等敏感信息写入日志
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(httpLoggingInterceptor);

        // Bit 4 of cfg: CLIENT_ALLOW_ALL (0x10) gives (0x10 >> 4) & 1 = 1, so the SSL parameters
        // set above are replaced by those from the no-argument getSslSocketFactory, and the same
        // verifier is set again.
        boolean isAllowAllCert = ((cfg >> 4) & 0x01) == 1;
        if (isAllowAllCert) {
            HttpsUtils.SSLParams sslParams2 = HttpsUtils.getSslSocketFactory();
            builder.sslSocketFactory(sslParams2.sSLSocketFactory, sslParams2.trustManager)
                    .hostnameVerifier(hostnameVerifier);
        }

        // Bit 5 of cfg: 0x21 >> 5 & 1 = 1 selects the 2000 ms timeouts, while any cfg without 0x20
        // gets 20000 ms; the masked value is only 0 or 1, so one case always runs.
        switch ((cfg >> 5) & 0x01) {
            case 0:
                builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                        .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                        .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS);
                break;
            case 1:
                builder.connectTimeout(QUICK_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                        .writeTimeout(QUICK_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                        .readTimeout(QUICK_READ_TIMEOUT, TimeUnit.MILLISECONDS);
                break;
        }

        httpClient = builder
                .build();
    }

    /**
     * Drops every cached client, so later getInstance calls rebuild them and re-read getSSLParams
     * and the current certificate files.
     */
    public static synchronized void clearCache() {
        httpClientMap.clear();
    }

    public static OblatixHttpClient getInstance() {
        return getInstance(CLIENT_DEFAULT);
    }

    /**
     * Synchronized so concurrent first calls with the same cfg build and cache only one client.
     */
    public static synchronized OblatixHttpClient getInstance(int cfg) {
        OblatixHttpClient httpClient = httpClientMap.get(cfg);

        if (httpClient == null) {
            httpClient = new OblatixHttpClient(context, cfg);
            httpClientMap.put(cfg, httpClient);
        }

        return httpClient;
    }


    public static HttpsUtils.SSLParams getSSLParams() {
        HttpsUtils.SSLParams params;
        // The flag picks the system trust manager; otherwise trust is built from the bundled and
        // downloaded certificates.
        if (GlobalVariable.SSL_USE_OS_CERT.get()) {
            params = HttpsUtils.getSslSocketFactory(HttpsUtils.chooseX509TrustManager());
        } else {
            params = createSSLSocketFactoryByCert(context);
        }

        return params;
    }


    public static HttpsUtils.SSLParams createSSLSocketFactoryByCert(Context context) {
        // Read before the try, so an exception here propagates instead of falling back to the
        // system trust manager.
        File[] certs = CertUpdateHelper.getInstance().getLocalCert();
        String certPaths[] = {"cacert.pem"};
        List<InputStream> certificates = null;
        try {
            certificates = new ArrayList<>();
            for (int i = 0; i < certPaths.length; i++) {
                InputStream is = context.getAssets().open(certPaths[i]);
                List<InputStream> subCerts = getCertificateIsFromPemFile(certPaths[i], is);
                // Closed right after splitting, because each certificate has already been copied
                // into its own byte-array stream.
                IOUtil.closeQuietly(is);
                certificates.addAll(subCerts);
            }

            if (certs != null) {
                for (int i = 0; i < certs.length; i++) {
                    certificates.add(new FileInputStream(certs[i]));
                }
            }

            // The streams are still open when passed; the finally block closes them only after the
            // factory has been built from them.
            HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(certificates.toArray(new InputStream[certificates.size()]));
            return sslParams;
        } catch (Exception e) {
            LogUtil.errorLog(TAG, e.getMessage(), e);
            // Any failure reading the asset, opening a local file or building the factory falls
            // back to the system trust manager, so a caller still gets parameters.
            return HttpsUtils.getSslSocketFactory(HttpsUtils.chooseX509TrustManager());
        } finally {
            if (certificates != null) {
                for (InputStream i : certificates) {
                    IOUtil.closeQuietly(i);
                }
            }
        }

    }

    public static List<InputStream> getCertificateIsFromPemFile(String certfile, InputStream inPem) {
        List<InputStream> certs = new ArrayList<InputStream>();
        byte[] buffer;
        String content;
        int count;
        try {
            // The stream is read in one call sized by available(); an empty asset gives count 0
            // and an empty list.
            int size = inPem.available();
            buffer = new byte[size];
            count = inPem.read(buffer);

            if (count != 0) {

                //  实际字符串中就可能包含多个证书
                content = new String(buffer);

                LogUtil.d(TAG, "size of " + certfile + " is " + content.length());

                //  首先通过正则表达式获取Pem文件中所有的证书
                Matcher matcher = CERT_PATTERN.matcher(content);
                while (matcher.find()) {
                    // Each match becomes its own stream, e.g. a file with three certificate blocks
                    // returns three streams.
                    InputStream subCert = new ByteArrayInputStream(matcher.group().getBytes());
                    certs.add(subCert);
                }
                LogUtil.d(TAG, "load " + certfile + ", find " + certs.size() + " certs");
            }
        } catch (IOException e) {
            // The exception can only come from the read, before any match is added, so the
            // returned list is then empty.
            e.printStackTrace();
        }
        return certs;
    }

    public OkHttpClient getHttpClient(){
        return httpClient;
    }

    public Call newCall(Request request) {
        return this.httpClient.newCall(request);
    }
}

/*
 * Sends batches of JSON log strings to a configured log server over HTTP or HTTPS. Callers must
 * first call init so that core is set, and setLogServer so that getLogApi can build the endpoint.
 * submit joins the items into one JSON array body, gzips it when there are more than ten items,
 * and returns the HTTP status. The TLS helpers build socket factories from the platform's default
 * trust store, and submit uses them when the options in core supply no factory of their own.
 */
package com.oblatix.ezvizlog;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpHelper {

    /**
     * Base address for the log endpoint. While it is null or empty, getLogApi returns null and
     * submit returns -2.
     */
    public static String logServer;
    public static SSLSocketFactory sslSocketFactory;
    public static Context context;
    /**
     * Read by submit for an HTTPS connection. If init was never called, the resulting
     * NullPointerException is caught and submit returns -3.
     */
    public static LogCore core;
    /**
     * Twenty seconds in milliseconds, applied to both the connect timeout and the read timeout.
     */
    public static final int TIMEOUT = 20 * 1000;

    /**
     * Passes each client and server check to the platform default trust manager, which is looked
     * up again on every call. If no default can be found, the checks throw CertificateException
     * and getAcceptedIssuers returns an empty array.
     */
    public static X509TrustManager UnSafeTrustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // 服务器端需要验证的客户端证书，其实就是客户端的Keystore
            requireDefaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // 客户端需要验证的服务端证书，其实就是服务端的Keystore
            requireDefaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // 返回受信任的X509证书数组
            X509TrustManager tm = chooseX509TrustManager();
            return tm != null ? tm.getAcceptedIssuers() : new X509Certificate[0];
        }
    };

    /**
     * Turns a missing default trust manager into a CertificateException, so a certificate check
     * fails rather than passing silently.
     */
    private static X509TrustManager requireDefaultTrustManager() throws CertificateException {
        X509TrustManager tm = chooseX509TrustManager();
        if (tm == null) {
            throw new CertificateException("No default X509TrustManager available");
        }
        return tm;
    }

    /**
     * Delegates to whatever default hostname verifier HttpsURLConnection holds at the time of each
     * call.
     */
    public static HostnameVerifier UnSafeHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String host, SSLSession session) {
            // 使用系统默认的主机名校验
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }
    };

    /**
     * Returns the first X509TrustManager in array order, or null if the array holds none.
     */
    public static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    public static X509TrustManager chooseX509TrustManager() {

        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // Passing a null KeyStore makes the factory use the platform's default trusted
            // certificates.
            tmf.init((KeyStore) null);
            trustManager = chooseTrustManager(tmf.getTrustManagers());
        } catch (Exception ignored) {
        }
        // Null here means the lookup failed, because any exception was swallowed above.
        return trustManager;
    }

    public static String getLogApi() {
        if (TextUtils.isEmpty(logServer)) {
            return null;
        } else {
            // A logServer value of X yields X followed by "/multistatistics.do". Any query string
            // is added later by submit.
            return logServer + "/multistatistics.do";
        }
    }

    public static SSLSocketFactory getSslSocketFactory(X509TrustManager tm) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Only the given trust manager decides which servers are trusted, and a fresh
            // SecureRandom seeds the context.
            sslContext.init(null, new TrustManager[]{tm}, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            return socketFactory;
        } catch (Exception e) {
            LogHelper.e(e.getMessage(), e);
            // If submit receives this null, setSSLSocketFactory rejects it and the request ends
            // with -3.
            return null;
        }
    }

    public static SSLSocketFactory getSslSocketFactory() {
        // 使用系统默认的证书校验
        return getSslSocketFactory(chooseX509TrustManager());
    }

    public static void init(Context context, LogCore core) {
        HttpHelper.context = context;
        HttpHelper.core = core;
    }

    public static void setLogServer(String logServer) {
        HttpHelper.logServer = logServer;
    }

    /**
     * Sends without a systemName query parameter.
     */
    public static int submit(List<String> logItems) {
        return submit(logItems, null);
    }

    /**
     * @param logItems 日志数组，json字符串
     * @return 返回提交结果，200成功
     */
    public static int submit(List<String> logItems, String systemName) {

        // Return codes: -1 for a null or empty list, -2 when no endpoint is configured, -3 on any
        // exception, and otherwise the HTTP status from the server.
        if (logItems == null || logItems.size() == 0) {
            return -1;
        }
        LogHelper.d("http submit > size " + logItems.size());
        HttpURLConnection connection = null;
        BufferedOutputStream dos = null;
        try {
            String urlStr = getLogApi();
            if (TextUtils.isEmpty(urlStr)) {
                return -2;
            }
            if (!TextUtils.isEmpty(systemName)) {
                // The value is appended as given, using "&" if the URL already has a query and "?"
                // if it does not.
                if (urlStr.contains("?")) {
                    urlStr += "&systemName=" + systemName;
                } else {
                    urlStr += "?systemName=" + systemName;
                }
            }
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsConn = (HttpsURLConnection) connection;
                // A factory supplied in the options takes priority. Otherwise a factory backed by
                // the default trust store is built for each request.
                httpsConn.setSSLSocketFactory(core.mOptions.sSLSocketFactory != null ? core.mOptions.sSLSocketFactory : getSslSocketFactory());
            }
            // Set HTTP method to POST.
            connection.setRequestMethod("POST");

            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            int len = 0;
            // With 11 items the body is gzipped; with exactly 10 it is sent as plain JSON.
            if (logItems.size() > 10) {//如果超过10条则gzip压缩提交
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                dos = new BufferedOutputStream(new GZIPOutputStream(connection.getOutputStream()));
                dos.write('[');
                for (String item : logItems) {
                    if (len > 0) {
                        dos.write(',');
                    }
                    // Each item is written as is with the platform default charset. Items are not
                    // escaped, so every item must already be valid JSON for the body to parse.
                    byte[] bytes = item.getBytes();
                    dos.write(bytes);
                    len++;
                    LogHelper.d("http submit gz > " + len + " " + item);
                }
                dos.write(']');
            } else {
                connection.setRequestProperty("Content-Type", "application/json");
                dos = new BufferedOutputStream(connection.getOutputStream());
                dos.write('[');
                for (String item : logItems) {
                    if (len > 0) {
                        dos.write(',');
                    }
                    byte[] bytes = item.getBytes();
                    dos.write(bytes);
                    len++;
                    LogHelper.d("http submit > " + len + " " + item);
                }
                dos.write(']');
            }
            dos.flush();
            // 关闭输出流以完成请求体（gzip需要写入结尾）
            dos.close();
            // Clearing the reference stops the finally block from closing the stream a second
            // time.
            dos = null;
            // Reading the status completes the request, so the body must be fully written and
            // closed before this call.
            int resultCode = connection.getResponseCode();
            LogHelper.d("http result code > " + resultCode);
            return resultCode;
        } catch (Exception e) {
            LogHelper.w(e);
            return -3;
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                    dos = null;
                }
            } catch (IOException e) {
                LogHelper.w(e);
            }
            try {
                if (connection != null) {
                    // Closing the response stream releases the connection. For error statuses
                    // getInputStream throws IOException, which is only logged.
                    InputStream inputStream = connection.getInputStream();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            } catch (IOException e) {
                LogHelper.w(e);
            }
            if (connection != null) {
                // Runs whether the request succeeded or failed.
                connection.disconnect();
            }
        }
    }
}

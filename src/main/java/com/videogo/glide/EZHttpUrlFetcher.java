/*
 * A Glide DataFetcher that downloads an image over HttpURLConnection, follows redirects, and
 * reports progress to ProgressManager.LISTENER under the URL's cache key. loadData starts the
 * request, and for a MessageImageUrl it sends the encoded query as a POST body.
 * loadDataWithRedirects recurses through 3xx responses, and the body is wrapped in
 * ProgressInputStream so each read emits an update. urlConnection and stream are kept as fields so
 * cleanup can close them after Glide has consumed the data, and cancel only sets a flag that is
 * checked once, after connecting.
 */
package com.videogo.glide;

import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.LogTime;
import com.videogo.glide.progress.ProgressManager;
import com.videogo.glide.url.MessageImageUrl;
import com.videogo.util.HttpsUtils;
import com.videogo.util.LogUtil;

import java.io.BufferedWriter;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class EZHttpUrlFetcher implements DataFetcher<InputStream> {
    public static final String TAG = "EZHttpUrlFetcher";
    /**
     * Counting starts at 0 for the first request, so the request reached through the fifth
     * redirect (redirects == 5) throws instead of being sent, and at most four redirects are
     * followed.
     */
    public static final int MAXIMUM_REDIRECTS = 5;
    public static final HttpUrlConnectionFactory DEFAULT_CONNECTION_FACTORY =
            new DefaultHttpUrlConnectionFactory();

    public final GlideUrl glideUrl;
    public final int timeout;
    public final HttpUrlConnectionFactory connectionFactory;
    /**
     * Overwritten on each hop of a redirect chain, so after loadData it holds the last connection
     * made.
     */
    public HttpURLConnection urlConnection;
    public InputStream stream;
    /**
     * Volatile so that a cancel call from another thread is seen by the loading thread.
     */
    public volatile boolean isCancelled;


    public EZHttpUrlFetcher(GlideUrl glideUrl, int timeout) {
        this(glideUrl, timeout, DEFAULT_CONNECTION_FACTORY);
    }

    public EZHttpUrlFetcher(GlideUrl glideUrl, int timeout, HttpUrlConnectionFactory connectionFactory) {
        this.glideUrl = glideUrl;
        this.timeout = timeout;
        this.connectionFactory = connectionFactory;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        long startTime = LogTime.getLogTime();
        try {
            /// 瞬信的那个接口是POST方法，URL里的参数做了封装
            String param = null;
            // A non-empty encoded query makes loadDataWithRedirects send a POST with that query as
            // its body; every other URL goes out as a plain GET.
            if (glideUrl instanceof MessageImageUrl) {
                param = ((MessageImageUrl) glideUrl).getEncodedQuery();
            }
            InputStream result = loadDataWithRedirects(glideUrl.toURL(), 0 /*redirects*/, null /*lastUrl*/, glideUrl.getHeaders(), param);
            stream = result;
        } catch (Exception e) {
            LogUtil.debugLog(TAG, "Failed to load data for url", e);
            ProgressManager.LISTENER.onProgress(glideUrl.getCacheKey(), -1, -1, true, null/*GlideException*/);//加载失败
            callback.onLoadFailed(e);
            return;
        }

        LogUtil.verboseLog(TAG, "Finished http url fetcher fetch in " + LogTime.getElapsedMillis(startTime)
                + " ms and loaded");
        long contentLength = -1;
        try {
            // Read from the last connection in any redirect chain; the empty catch keeps a failure
            // here from blocking the success report and leaves the value at -1.
            contentLength = urlConnection.getContentLength();//content-encoding是gzip时会为-1
        } catch (Exception e) {
        }
        // Reports the full length as both bytes read and total, so listeners see completion even
        // before ProgressInputStream has been read.
        ProgressManager.LISTENER.onProgress(glideUrl.getCacheKey(), contentLength, contentLength, true, null/*GlideException*/);//加载成功
        callback.onDataReady(stream);
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored
            }
        }
        // Disconnects only the last connection; each earlier redirect hop was disconnected before
        // it was followed.
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
    }

    @Override
    public void cancel() {
        isCancelled = true;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    private InputStream loadDataWithRedirects(URL url, int redirects, URL lastUrl,
                                              Map<String, String> headers, String param) throws IOException {
        if (redirects >= MAXIMUM_REDIRECTS) {
            throw new HttpException("Too many (> " + MAXIMUM_REDIRECTS + ") redirects!");
        } else {
            // Comparing the URLs using .equals performs additional network I/O and is generally broken.
            try {
                // Compares the two as URIs, so a URL that redirects to itself throws at once
                // instead of looping until the redirect limit.
                if (lastUrl != null && url.toURI().equals(lastUrl.toURI())) {
                    throw new HttpException("In re-direct loop");
                }
            } catch (URISyntaxException e) {
                // Do nothing, this is best effort.
            }
        }

        urlConnection = connectionFactory.build(url);
        for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
            urlConnection.addRequestProperty(headerEntry.getKey(), headerEntry.getValue());
        }
        // The same timeout, in milliseconds, bounds both connecting and each read.
        urlConnection.setConnectTimeout(timeout);
        urlConnection.setReadTimeout(timeout);
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);

        if (!TextUtils.isEmpty(param)) {
            // The method must be set before getOutputStream, which opens the connection; the body
            // is sent as UTF-8 and is sent again on every redirect hop.
            urlConnection.setRequestMethod("POST");
            try {
                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(param);
                writer.flush();
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }

        urlConnection.connect();

        // When cancelled after connecting, this returns null without reading the status; loadData
        // then stores null and still passes it to onDataReady.
        if (isCancelled) {
            return null;
        }
        final int statusCode = urlConnection.getResponseCode();
        // Integer division groups the status codes: 200–299 succeed, and 300–399 redirect.
        if (statusCode / 100 == 2) {
            //消息接口请求成功时返回的数据为错误信息解析成json
            long contentLength = urlConnection.getContentLength();
            // A successful response with a known length under 150 bytes is treated as an error
            // body, not an image; a length of 120 throws, while an unknown length (-1) or a length
            // of 150 passes.
            if (contentLength > -1 && contentLength < 150) {
                throw new HttpException("Received error content");
            }
            return getStreamForSuccessfulRequest(urlConnection);
        } else if (statusCode / 100 == 3) {
            String redirectUrlString = urlConnection.getHeaderField("Location");
            if (TextUtils.isEmpty(redirectUrlString)) {
                throw new HttpException("Received empty or null redirect url");
            }
            // Resolves the Location header against the current URL so relative redirects work,
            // then drops the current connection before recursing.
            URL redirectUrl = new URL(url, redirectUrlString);
            urlConnection.disconnect();
            return loadDataWithRedirects(redirectUrl, redirects + 1, url, headers, param);
        } else if (statusCode == -1) {
            throw new HttpException(statusCode);
        } else {
            throw new HttpException(urlConnection.getResponseMessage(), statusCode);
        }
    }

    /**
     * Only the branch without a Content-Encoding header passes the declared length to
     * ContentLengthInputStream and to the progress total; the other branch reports -1 as the
     * total.
     */
    private InputStream getStreamForSuccessfulRequest(HttpURLConnection urlConnection)
            throws IOException {
        InputStream is = null;
        if (TextUtils.isEmpty(urlConnection.getContentEncoding())) {//Content-Encoding为空时直接回去InputStream
            long contentLength = urlConnection.getContentLength();
            is = ContentLengthInputStream.obtain(new ProgressInputStream(urlConnection.getInputStream(), contentLength), contentLength);

        } else {//Content-encoding不为空，如果打开了GZIPInputStream网络请求会自动添加Accept-Encoding:gzip, deflate，且Content-Encoding为"gzip",会自动回去GZIPInputStream类型的InputStream
            LogUtil.debugLog(TAG, "Got non empty content encoding: " + urlConnection.getContentEncoding());
            is = new ProgressInputStream(urlConnection.getInputStream());
        }
        return is;
    }

    public interface HttpUrlConnectionFactory {
        HttpURLConnection build(URL url) throws IOException;
    }

    public static class DefaultHttpUrlConnectionFactory implements HttpUrlConnectionFactory {
        private DefaultHttpUrlConnectionFactory() {
        }

        @Override
        public HttpURLConnection build(URL url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (connection instanceof HttpsURLConnection) {
                final HttpsURLConnection httpsURLConnection = (HttpsURLConnection) connection;
                try {
                    // Any failure while getting the socket factory is printed and ignored, so the
                    // connection keeps its default socket factory.
                    httpsURLConnection.setSSLSocketFactory(HttpsUtils.getSslSocketFactory().sSLSocketFactory);//设置ssl证书信任
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
            return connection;
        }
    }

    /**
     * A non-static inner class so it can reach glideUrl for the cache key; each read and skip adds
     * to totalBytesRead and emits a progress event.
     */
    public class ProgressInputStream extends FilterInputStream {

        public long totalBytesRead;//加载了的总byte数量，包含跳过读取byte数量
        public long contentLength;//总长度-1，未知

        public ProgressInputStream(InputStream in) { //开启ggzip压缩，ContentLength变成-1

            super(in);
            contentLength = -1;//Content-encoding是gzip时内容长度未知

        }

        public ProgressInputStream(InputStream in, long contentLength) {

            super(in);
            this.contentLength = contentLength;

        }

        @Override
        public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {

            int read = super.read(buffer, byteOffset, byteCount);
            updateProgress(read);
            return read;

        }

        @Override
        public long skip(long byteCount) throws IOException {

            long skip = super.skip(byteCount);
            updateProgress(skip);
            return skip;
        }

        @Override
        public int read() throws IOException {
            int read = super.read();
            updateProgress(read);
            return read;
        }

        private void updateProgress(long recentBytesRead) {

            // End of stream (-1) adds nothing and is passed on as the done flag, so the final
            // event carries the total number of bytes read.
            totalBytesRead += recentBytesRead == -1 ? 0 : recentBytesRead;//泡泡瞬信用的是加载了的总字节数量
            ProgressManager.LISTENER.onProgress(glideUrl.getCacheKey(), totalBytesRead, contentLength, recentBytesRead == -1, null/*GlideException*/);//加载中

        }

    }
}

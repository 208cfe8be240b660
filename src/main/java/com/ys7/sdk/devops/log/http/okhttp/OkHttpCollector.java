/*
 * Gathers one call's details into an HttpInfo and writes them as a single HTTP log record.
 * collectRequest stores the method, decoded URL, headers and, when it is readable text, the body,
 * then stamps the start time. The caller then invokes collectResponse or collectError. That method
 * works out the elapsed time, adds the outcome and emits the record through flushRecord, which
 * serializes it to JSON. Every method catches Throwable, so logging problems are not passed on to
 * the request. An instance serves a single call.
 */
package com.ys7.sdk.devops.log.http.okhttp;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.HttpCollector;
import com.ys7.sdk.devops.log.http.HttpInfo;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.util.HttpUtil;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class OkHttpCollector implements HttpCollector<RequestWrapper, Response> {

    /**
     * Prefix for the plain-text fallback record that addLogRecord writes when JSON logging fails.
     */
    public final static String HTTP_COLLECT_ERROR_STARTS_TIP = "OkHttpCollector addLogRecord exception:";

    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Copied into the XHttpInfo so that mocked records can be told apart from real ones.
     */
    public boolean mock = false;
    public final HttpInfo info;

    public OkHttpCollector() {
        info = new HttpInfo();
    }

    @Override
    public void collectRequest(RequestWrapper wrapper) {
        try {
            Request request = wrapper.request;
            RequestBody requestBody = request.body();
            // Only null is checked here, so an empty body still goes through the parsing below.
            boolean requestBodyHasContent = (requestBody != null);
            String method = request.method();
            info.setMethod(method);
            String url = HttpUtil.URLDecoderString(request.url().toString().trim());
            info.setUrl(url);
            Headers requestHeader = request.headers();
            Map<String, String> headers = HttpUtil.headersToMap(requestHeader);
            info.setRequestHeaders(headers);

            if (requestBodyHasContent) {
                MediaType requestMediaType = requestBody.contentType();
                // type() keeps only the top-level type, so "application/json; charset=utf-8" is
                // stored as "application".
                String requestMediaTypeStr = requestMediaType == null ? null : requestMediaType.type();
                info.setContentType(requestMediaTypeStr);

                // -1 means the length is unknown, in which case the length is left unset.
                if (requestBody.contentLength() != -1) {
                    info.setRequestContentLength(requestBody.contentLength());
                }

                //请求参数解析
                String contentTypeHeader = request.header("Content-Type");
                // If the contentTypeHeader is unknow,then using requestMediaTypeStr
                if (contentTypeHeader == null && requestMediaTypeStr != null) {
                    contentTypeHeader = requestMediaTypeStr;
                }
                //根据不同的请求类型，对参数内容进行解析
                if (HttpUtil.isImg(contentTypeHeader) || HttpUtil.isVideo(contentTypeHeader)) {
                    info.setRequestContentIgnoreReason("request is Img or video");
                } else if (HttpUtil.isMultipart(contentTypeHeader) || HttpUtil.isMultipart(requestMediaTypeStr)) {
                    info.setRequestContentIgnoreReason("请求表单内容请求Body不展示");
                } else {
                    if (HttpUtil.bodyHasUnknownEncoding(requestHeader)) {
                        info.setRequestContentIgnoreReason("encoded body omitted");
                    } else {
                        MediaType mediaType = requestBody.contentType();
                        Buffer buffer = new Buffer();
                        // The body is serialized into a local buffer for inspection. The real send
                        // writes it again.
                        requestBody.writeTo(buffer);
                        Charset charset = UTF8;
                        if (mediaType != null) {
                            Charset decodedCharset = mediaType.charset(charset);
                            if (null != decodedCharset) {
                                charset = decodedCharset;
                            }
                        }
                        if (HttpUtil.isPlaintext(buffer)) {
                            String requestBodyStr = buffer.readString(charset).trim();
                            info.setRequestContent(requestBodyStr);
                        } else {
                            // The length shown can be -1 when the body's length is unknown.
                            info.setRequestContentIgnoreReason(" (binary "
                                    + requestBody.contentLength()
                                    + "-byte body omitted)");
                        }
                    }
                }
            }
            // The start time is taken after the body has been read, so tookMs excludes that
            // serialization work.
            long startNs = System.nanoTime();
            info.setStartNs(startNs);
        } catch (Throwable throwable) {
            YLog.e("YLOG", "OkHttpCollector", throwable);
        }
    }

    @Override
    public void collectError(Exception e) {
        try {
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - info.getStartNs());
            info.setTookMs(tookMs);
            // The message may be null, and it is stored as it is.
            info.setException(e.getMessage());
            flushRecord();
        } catch (Throwable throwable) {
            YLog.e("YLOG", "OkHttpCollector", throwable);
        }
    }


    @Override
    public void collectResponse(Response response) {
        try {
            long endNs = System.nanoTime();
            long tookMs = TimeUnit.NANOSECONDS.toMillis(endNs - info.getStartNs());
            info.setTookMs(tookMs);

            Map<String, String> headers = HttpUtil.headersToMap(response.headers());
            ResponseBody responseBody = response.body();
            // The length stays 0 when there is no body. An unknown length (-1) is not 0, so
            // chunked bodies are still read below.
            long contentLength = 0L;
            Headers responseHeaders = response.headers();
            if (responseBody != null) {
                contentLength = responseBody.contentLength();
                info.setResponseContentLength(contentLength);
            }

            info.setResponseCode(response.code());
            info.setHttpMessage(response.message());
            info.setResponseHeaders(headers);

            // hasBody is false for cases such as HEAD responses or 204/304 status. Either way, the
            // record is flushed without content.
            if (!HttpHeaders.hasBody(response) || contentLength == 0) {
                flushRecord();
                return;
            }

            if (HttpUtil.bodyHasUnknownEncoding(responseHeaders)) {
                info.setResponseContentIgnoreReason("encoded body omitted");
                flushRecord();
                return;
            }
            // The full header value is checked first. The media type check below only compares the
            // top-level type, such as "image".
            String contentTypeHeader = response.header("Content-Type");
            if (HttpUtil.isImg(contentTypeHeader) || HttpUtil.isVideo(contentTypeHeader)) {
                info.setResponseContentIgnoreReason("response is  Img or video");
                flushRecord();
                return;
            }
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                String mediaTypeStr = contentType.type();
                if (HttpUtil.isImg(mediaTypeStr) || HttpUtil.isVideo(mediaTypeStr)) {
                    info.setResponseContentIgnoreReason("response is  Img or video");
                    flushRecord();
                    return;
                }
                // Falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(charset);
            }

            BufferedSource source = responseBody.source();
            // Pulls the whole body into the source's buffer without consuming it, so the app can
            // still read it. A large body is held entirely in memory.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            if ("gzip".equalsIgnoreCase(responseHeaders.get("Content-Encoding"))) {
                GzipSource gzippedResponseBody = null;
                try {
                    // A clone is decompressed so the source's buffer stays intact, and buffer then
                    // points at the inflated copy.
                    gzippedResponseBody = new GzipSource(buffer.clone());
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                } finally {
                    if (gzippedResponseBody != null) {
                        gzippedResponseBody.close();
                    }
                }
            }

            if (!HttpUtil.isPlaintext(buffer)) {
                info.setResponseContentIgnoreReason(" (binary "
                        + contentLength
                        + "-byte body omitted)");
            } else if (contentLength != 0) {
                // Reading a clone matters in the non-gzip case, where buffer is the source's own
                // buffer. Reading it directly would drain the body the caller is about to read.
                String bodyString = buffer.clone().readString(charset).trim();
                info.setResponseContent(bodyString);
            }
            flushRecord();
        } catch (Throwable throwable) {
            YLog.e("YLOG", "OkHttpCollector", throwable);
        }
    }

    public final void flushRecord() {
        // Each terminal path calls this once. A collector that reaches two terminal paths would
        // log twice.
        addLogRecord();
    }

    public final void addLogRecord() {
        try {
            XHttpInfo xHttpInfo = info.toXHttpInfo();
            xHttpInfo.isMock = mock;
            String content = xHttpInfo.toJson();

            // success() picks the level, info or warning, and the tag comes from the config for
            // this URL.
            String tag = DevOps.getConfig().getTagForUrl(info.getUrl());
            if (info.success()) {
                YLog.i("HTTP", tag, content);
            } else {
                YLog.w("HTTP", tag, content);
            }

        } catch (Throwable e) {
            YLog.e("YLOG", "OkHttpCollector", e);
            try {
                // If JSON building or logging fails, a plain-text summary is written instead. It
                // holds the method, URL, code and both bodies, tagged with the host.
                StringBuilder errorSb = new StringBuilder();
                errorSb.append(HTTP_COLLECT_ERROR_STARTS_TIP).append(e.toString())
                        .append(System.lineSeparator()).append("url:")
                        .append(info.getMethod()).append(" ").append(info.getUrl())
                        .append(System.lineSeparator()).append("responseCode:")
                        .append(info.getResponseCode()).append(System.lineSeparator());
                if (null != info.getResponseContent()) {
                    errorSb.append("responseObject:").append(info.getResponseContent().toString())
                            .append(System.lineSeparator());
                }
                errorSb.append("requestObject:").append(info.getRequestContent()).append(System.lineSeparator());
                YLog.w("HTTP", info.getHost(), errorSb.toString());
            } catch (Throwable throwable) {
                YLog.e("YLOG", "OkHttpCollector", throwable);
            }
        }

    }

    /**
     * Only read in addLogRecord, so it takes effect if set any time before the record is flushed.
     */
    public void setMock(boolean mock) {
        this.mock = mock;
    }


}

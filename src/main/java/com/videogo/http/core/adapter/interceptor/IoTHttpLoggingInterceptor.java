/*
 * An OkHttp interceptor that writes a text record of each exchange to the local log and sends one
 * metrics event per call. intercept gathers the request line and header names, times
 * chain.proceed, and then appends the response status, headers and a decoded copy of the body to
 * the same builder. Images and non-text media types are the exceptions. The body text after
 * bodyStart goes to logHttpApiEvent. That method uses readBaseResp to find the matching response
 * base type and copies its business code and message into an HttpApiEvent or a PushApiEvent. Both
 * path lists work by suffix through checkUrl: PUSH_API_PATHS chooses the event class, and
 * ALWAYS_LOG_PATHS gets past the global enable flag.
 */
package com.videogo.http.core.adapter.interceptor;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.http.bean.BaseResp;
import com.videogo.http.bean.v3.BaseMallResp;
import com.videogo.http.bean.v3.BaseNewsResp;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.BaseStoreResp;
import com.videogo.log.http.HttpApiEvent;
import com.videogo.log.http.PushApiEvent;
import com.videogo.logtool.EzLocalLogWrapper;
import com.videogo.logtool.logInfo.NetworkLocalLogInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 通用HTTP log日志
 */
public class IoTHttpLoggingInterceptor implements Interceptor {
    /**
     * Used for the body when the response content type names no charset.
     */
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
    /**
     * Prefix on both the local log records and the debug line.
     */
    public static final String TAG = "OkHttp HTTP:";


    /**
     * Calls whose path ends in one of these are sent as PushApiEvent rather than HttpApiEvent.
     */
    public static final String[] PUSH_API_PATHS = {"api/push/logout",
            "api/push/android/regist",
            "api/push/getui/register",
            "api/push/getui/unregister",
            "api/push/firm/register",
            "api/push/firm/unregister"
    };

    /**
     * Calls whose path ends in one of these are reported even while LocalInfo's HTTP API log flag
     * is off. Because matching is by suffix, /v3/devices matches but /v3/devices/123 does not.
     */
    public static final String[] ALWAYS_LOG_PATHS = {
            "v3/users/login",
            "v3/users/oauth/login/v2",
            "v3/sms/nologin/checkcode",
            "v3/users/regist",
            "api/group/list",
            "v3/devices",
            "v3/alarmExtLogs/v1",
            "v3/devices/add",

            "api/push/logout",
            "api/push/android/regist",
            "api/push/android/regist",
            "api/push/getui/register",
            "api/push/getui/unregister",
            "api/push/firm/register",
            "api/push/firm/unregister",

            "api/cloud/hasVideoDays",
            "v3/clouds/videosIncrPerDay",
            "v3/clouds/videoDetails",
            "api/cloud/video/list",
            "v3/clouds/videos/list",
            "v3/clouds/videos/alarm",
            "v3/streaming/records",
            "v3/streaming/records/month",
            "api/ads/v2",
            "v3/devices/resources",
            "v3/devices/resources/group",
            "v3/unifiedmsg/list"
    };

    /**
     * Compares only the end of the encoded path, so any base path before it is ignored, the query
     * never counts, and there is no segment boundary. For example, /v3/users/login matches
     * v3/users/login, and an empty array returns false.
     */
    public static boolean checkUrl(@NonNull HttpUrl url, @NonNull String[] pathArr) {
        String encodedPath = url.encodedPath();
        for (String suffixPath : pathArr) {
            if (encodedPath.endsWith(suffixPath)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds and sends one metrics event. Returns quietly on a null request, or when logging is
     * off and the path is not in ALWAYS_LOG_PATHS, before the body's text is read as its response
     * base type. Any exception is swallowed, so logging never breaks the call.
     */
    public final void logHttpApiEvent(Request request, int code, String bodyText, String protocol, long time) {
        if (request == null) {
            return;
        }

        // The per-path check runs only when the global flag is off.
        if (!LocalInfo.getInstance().isHttpApiLogEnable()
                && !checkUrl(request.url(), ALWAYS_LOG_PATHS)) {
            return;
        }

        try {
            // Null for a body that is not JSON or matches no base type, in which case the business
            // fields keep their defaults.
            Object body = readBaseResp(bodyText);
            // Lowercased, e.g. GET becomes get.
            String m = request.method().toLowerCase();
            // OkHttp returns null here when the URL has no query.
            String param = request.url().encodedQuery();
            String url = request.url().encodedPath();
            HttpApiEvent httpApiEvent;
            if (checkUrl(request.url(), PUSH_API_PATHS)) {
                httpApiEvent= new PushApiEvent(url, param, m);
            } else {
                httpApiEvent= new HttpApiEvent(url, param, m);
            }
            // time is already in milliseconds from intercept, and it is narrowed to int.
            httpApiEvent.costTime = (int) (time);
            httpApiEvent.protocol = protocol;
            httpApiEvent.resultCode = code;
            if (body != null) {
                if (body instanceof BaseResp) {
                    httpApiEvent.bizResultCode = ((BaseResp)body).resultCode;
                    httpApiEvent.errorMessage = ((BaseResp)body).resultDes;
                } else if (body instanceof BaseRespV3) {
                    // DEVICE_EXCEPTION is read from the meta's extra info as a device-level error
                    // code.
                    httpApiEvent.bizResultCode = ((BaseRespV3)body).meta.code;
                    httpApiEvent.deviceErrorCode = ((BaseRespV3)body).meta.getMoreInfoInt("DEVICE_EXCEPTION");
                    httpApiEvent.errorMessage = ((BaseRespV3)body).meta.message;
                } else if (body instanceof BaseNewsResp) {
                    // Only the exact status "success" maps to 200; any other value, null included,
                    // gives -1.
                    httpApiEvent.bizResultCode = ("success".equals(((BaseNewsResp)body).status))?200:-1;
                    httpApiEvent.errorMessage = ((BaseNewsResp)body).message;
                } else if (body instanceof BaseStoreResp) {
                    httpApiEvent.bizResultCode = ("success".equals(((BaseStoreResp)body).status))?200:-1;
                    httpApiEvent.errorMessage = ((BaseStoreResp)body).msg;
                } else if (body instanceof BaseMallResp) {
                    // The mall status is a boolean, so true gives 200 and false gives -1.
                    httpApiEvent.bizResultCode = (((BaseMallResp)body).status)?200:-1;
                    httpApiEvent.errorMessage = ((BaseMallResp)body).msg;
                }
            }
            LogUtil.debugLog(TAG, "log > url=" + httpApiEvent.url + " m=" + httpApiEvent.method + " ct=" + httpApiEvent.costTime + " rc=" + httpApiEvent.resultCode + " brc=" + httpApiEvent.bizResultCode + " param=" + httpApiEvent.param);
            OblatixLog.log(httpApiEvent);
        } catch (Exception e) { // NOSONAR
        }
    }



    @Override
    public Response intercept(Chain chain) throws IOException {
        // A single builder collects the request and later the response, so the response record
        // repeats the request part.
        StringBuilder requestMsg = new StringBuilder();

        Request request = chain.request();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // chain.connection() is null when this runs as an application interceptor, so HTTP/1.1 is
        // assumed.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String protocolName = protocolName(protocol);
        // For example, "HTTP/1.1 GET " followed by the full URL, with " (120-byte body)" added
        // when a body exists.
        String requestStartMessage = protocolName + ' ' + request.method() + ' ' + request.url();
        if (hasRequestBody) {
            // An unknown length shows as -1 here.
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        requestMsg.append(requestStartMessage);
        requestMsg.append("\n" + "RequestHeaders: ");
        if (hasRequestBody) {
            // Request body headers are only present when installed as a network interceptor. Force
            // them to be included (when available) so there values are known.
            if (requestBody.contentType() != null) {
                requestMsg.append("Content-Type:").append(requestBody.contentType());
            }
            // An unknown length (-1) is left out.
            if (requestBody.contentLength() != -1) {
                requestMsg.append(" Content-Length:").append(requestBody.contentLength());
            }
        }

        // Only header names are logged, so request header values never reach the log.
        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Skip headers from the request body as they are explicitly logged above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                requestMsg.append(" ").append(name);
            }
        }

        // nanoTime measures elapsed time without regard to wall-clock changes.
        long startTime = System.nanoTime();
        Response response;

        // If proceed throws, the exception propagates before anything is logged, so failed calls
        // leave neither a local record nor an event.
        response = chain.proceed(request);

        long time = System.nanoTime() - startTime;
        // Truncated to whole milliseconds; 1,999,999 ns becomes 1 ms.
        time = TimeUnit.NANOSECONDS.toMillis(time);

        // 如果是图片，不打印出来，图片不是文本数据
        if (!requestStartMessage.endsWith(".png") && !requestStartMessage.endsWith("v3/otap/product/pic")) {
            try {
                EzLocalLogWrapper.log(new NetworkLocalLogInfo(TAG + "Request \uff1a  " + requestMsg.toString()), false);
            } catch (Exception e) {
            }

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    String typeSub = contentType.type();
                    if (!("text".equals(typeSub)||"application".equals(typeSub))) {
                        return response;
                    }
                }
            }

            // Read before the body is buffered, so a chunked body reports -1 here and still counts
            // as non-empty below.
            long contentLength = responseBody.contentLength();

            // the response is appended to the request text and logged together
            requestMsg.append("\nResponse: ").append(response.code()).append(' ').append(response.message()).append(' ').append(" (")
                    .append(time).append("ms").append(")");

            requestMsg.append("\nResponseHeaders: ");
            Headers headers1 = response.headers();
            for (int i = 0, count = headers1.size(); i < count; i++) {
                // Headers are appended with no separator between them.
                requestMsg.append(headers1.name(i)).append(": ").append(headers1.value(i));
            }

            // When the body is skipped, the substring from here is empty, and readBaseResp returns
            // null for it.
            int bodyStart = requestMsg.length();
            if (!(responseBody.contentLength() != 0)) {
            } else {
                requestMsg.append("\n" + "ResponseBody: ");
                bodyStart = requestMsg.length();

                BufferedSource source = responseBody.source();
                // Pulls the whole body into memory so that it can be copied.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = CHARSET_UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // A charset named in the content type overrides UTF-8.
                    charset = contentType.charset(charset);
                }
                if (contentLength != 0) {
                    String contentEncoding = response.header("Content-Encoding");
                    boolean isGzipCompress = contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding);
                    // Reading from a clone leaves the original buffer unconsumed, so the caller
                    // still receives the full body.
                    Buffer clone = buffer.clone();
                    // When the header still says gzip, the buffered bytes are compressed and must
                    // be inflated before decoding.
                    if (isGzipCompress) {//gzip压缩有乱码问题，需要特殊解析
                        ByteArrayInputStream bis = new ByteArrayInputStream(clone.readByteArray());
                        GZIPInputStream gzipInputStream = new GZIPInputStream(bis);
                        BufferedReader reader = new BufferedReader(new InputStreamReader(gzipInputStream, charset));
                        // readLine drops line breaks, so a multi-line body is joined into one run.
                        String str = reader.readLine();
                        while (str != null) {
                            requestMsg.append(str);
                            str = reader.readLine();
                        }
                    } else {
                        String dataStr = clone.readString(charset);
                        try {
                            requestMsg.append(dataStr);
                        } catch (Exception e) { // NOSONAR
                            requestMsg.append(dataStr);
                        }
                    }

                }
            }

            try {
                EzLocalLogWrapper.log(new NetworkLocalLogInfo(TAG + "Response" + requestMsg.toString()));
            } catch (Exception e) {
            }

            try {
                EzLocalLogWrapper.log(new NetworkLocalLogInfo(TAG + "Response : " + requestMsg.toString()));
            } catch (Exception e) {
            }

            //log http api: the body's text, as read above
            logHttpApiEvent(request, response.code(), requestMsg.substring(bodyStart), protocolName, time);
        }

        // The original response is returned, its body intact because only a clone was read.
        return response;
    }

    /**
     * The response base type whose members a JSON body has (v3 meta, legacy resultCode, the mall's
     * boolean status, the store's status and msg, the news' status and message), read from the body;
     * null for any other text.
     */
    private static Object readBaseResp(String body) {
        try {
            // Malformed text, or JSON that is not an object, such as an array or a number, throws
            // here and returns null.
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            JsonElement status = json.get("status");
            // meta wins over resultCode, and both win over status, which must be a primitive. For
            // example, {"status":true} gives BaseMallResp, {"status":"success","msg":"ok"} gives
            // BaseStoreResp, {"status":"success"} gives BaseNewsResp, and {"data":1} gives null.
            Class<?> type = json.has("meta") ? BaseRespV3.class : json.has("resultCode") ? BaseResp.class
                    : status == null || !status.isJsonPrimitive() ? null
                    : status.getAsJsonPrimitive().isBoolean() ? BaseMallResp.class
                    : json.has("msg") ? BaseStoreResp.class : BaseNewsResp.class;
            // A new Gson is built on each call to map the chosen type.
            return type == null ? null : new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Only HTTP_1_0 keeps its own name; HTTP/2 and every other protocol report as HTTP/1.1.
     */
    public static String protocolName(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }
}

/*
 * Rebuilds OkHttp Request and Response objects from a recorded XHttpInfo exchange. buildRequest
 * and buildResponse share two helpers: one turns the stored header map into Headers, and one picks
 * the body media type from the Content-Type header, falling back to JSON in UTF-8. Parts missing
 * from the record get defaults: GET as the method, 200 as the code, and an empty message and body.
 */
package com.ys7.sdk.devops.log.http.mock;

import com.ys7.sdk.devops.log.http.XHttpInfo;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a saved exchange back into an OkHttp request or response (for mocked calls).
 */
public class HttpHelper {

    private static Headers headers(Map<String, String> map) {
        Headers.Builder builder = new Headers.Builder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Null keys or values are skipped because Headers.Builder.add rejects null
                // arguments.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }

    private static MediaType contentType(Headers headers, String fallback) {
        String type = headers.get("Content-Type");
        // MediaType.parse returns null for text it cannot read, so a malformed header such as
        // "garbage" also falls back to the default type.
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType != null ? mediaType : MediaType.parse(fallback);
    }

    /** The saved request: url, method, headers and body. */
    public static Request buildRequest(XHttpInfo info) {
        Headers headers = headers(info.request.headers);
        // A null method becomes GET. Upper-casing lets "post" match the GET/HEAD checks below.
        String method = info.request.method == null ? "GET" : info.request.method.toUpperCase();
        RequestBody body = null;
        // OkHttp refuses a body on GET or HEAD and requires one for methods such as POST, so every
        // other method gets a body, which is empty when none was recorded.
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            body = RequestBody.create(contentType(headers, "application/json; charset=utf-8"),
                    info.request.body == null ? "" : info.request.body);
        }
        return new Request.Builder().url(info.request.url).headers(headers).method(method, body).build();
    }

    /** The saved answer to the request: code, message, headers and body. */
    public static Response buildResponse(Request request, XHttpInfo info) {
        int code = info.response == null ? 200 : info.response.code;
        Headers headers = headers(info.response == null ? null : info.response.headers);
        String message = info.response == null || info.response.httpMessage == null ? "" : info.response.httpMessage;
        String body = info.responseObject == null ? "" : String.valueOf(info.responseObject);
        // Response.Builder.build needs a request, a protocol and a non-null message, which is why
        // the message defaults to "" above.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(message)
                .headers(headers)
                .body(ResponseBody.create(contentType(headers, "application/json; charset=utf-8"), body))
                .build();
    }
}

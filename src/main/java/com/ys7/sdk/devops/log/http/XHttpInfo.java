/*
 * Converts a logged exchange between JSON and its object form, and renders it as a short two-line
 * summary or as full text. parse refuses content without a request, so the render methods read
 * request fields without a check.
 */
package com.ys7.sdk.devops.log.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import java.util.Map;

/**
 * One recorded HTTP exchange, as it is stored in the content of an "HTTP" log line (JSON).
 */
public class XHttpInfo {

    /**
     * HTML escaping off keeps characters such as < and & as written; LONG_OR_DOUBLE turns untyped
     * whole numbers, such as those inside responseObject, into Long, so 200 serialises back as 200
     * rather than 200.0.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public XRequestInfo request;
    public XResponseInfo response;
    /**
     * Any JSON value; a string is pretty-printed when shown, anything else is serialised first.
     */
    public Object responseObject;
    public String error;
    public String requestContentIgnoreReason;
    public String responseContentIgnoreReason;
    public long tookMs;
    public long collectTime;
    public boolean isMock;

    /** Throws on content that is not such a record. */
    public static XHttpInfo parse(String json) {
        XHttpInfo info = GSON.fromJson(json, XHttpInfo.class);
        // Gson gives null for empty input, and a record lacking a request is refused too;
        // malformed JSON throws from fromJson itself.
        if (info == null || info.request == null) {
            throw new IllegalArgumentException("not an http record");
        }
        return info;
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    /** "METHOD url" and "code message tookMs ms" (or the error). */
    public CharSequence getSimpleContent() {
        StringBuilder sb = new StringBuilder();
        sb.append(request.method).append(' ').append(request.url).append('\n');
        // An error replaces the status line: "GET /a\n200 OK 35ms" with a response, "GET /a\n"
        // with neither.
        if (error != null) {
            sb.append(error);
        } else if (response != null) {
            sb.append(response.code);
            if (response.httpMessage != null) {
                sb.append(' ').append(response.httpMessage);
            }
            sb.append(' ').append(tookMs).append("ms");
        }
        return sb;
    }

    /** Request, response and body laid out line by line, JSON bodies indented. */
    public CharSequence getFormatContent() {
        StringBuilder sb = new StringBuilder();
        sb.append(request.method).append(' ').append(request.url).append('\n');
        appendHeaders(sb, request.headers);
        if (request.body != null) {
            // Bodies are set off by blank lines; without a body its ignore reason is shown, if
            // there is one.
            sb.append('\n').append(pretty(request.body)).append('\n');
        } else if (requestContentIgnoreReason != null) {
            sb.append(requestContentIgnoreReason).append('\n');
        }
        // Blank line between the request part and the response part.
        sb.append('\n');
        if (error != null) {
            sb.append(error).append('\n');
        }
        if (response != null) {
            sb.append(response.code);
            if (response.httpMessage != null) {
                sb.append(' ').append(response.httpMessage);
            }
            sb.append(" (").append(tookMs).append("ms)\n");
            appendHeaders(sb, response.headers);
        }
        if (responseObject != null) {
            sb.append('\n').append(pretty(responseObject instanceof String
                    ? (String) responseObject : GSON.toJson(responseObject))).append('\n');
        } else if (responseContentIgnoreReason != null) {
            sb.append(responseContentIgnoreReason).append('\n');
        }
        return sb;
    }

    private static void appendHeaders(StringBuilder sb, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            sb.append(header.getKey()).append(": ").append(header.getValue()).append('\n');
        }
    }

    /**
     * A body that does not parse as JSON comes back unchanged.
     */
    private static String pretty(String body) {
        try {
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
                    .toJson(JsonParser.parseString(body));
        } catch (Exception e) {
            return body;
        }
    }
}

package com.ys7.sdk.devops.log.http;

import java.util.Map;

/**
 * The request part of a recorded HTTP exchange (see XHttpInfo).
 */
public class XRequestInfo {
    public String url;
    public String method;
    public String body;
    public Map<String, String> headers;
}

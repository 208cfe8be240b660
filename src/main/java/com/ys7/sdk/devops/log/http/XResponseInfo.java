package com.ys7.sdk.devops.log.http;

import java.util.Map;

/**
 * The response part of a recorded HTTP exchange (see XHttpInfo); the body is kept in
 * XHttpInfo.responseObject.
 */
public class XResponseInfo {
    public int code;
    public Map<String, String> headers;
    public String httpMessage;
}

package com.ys7.sdk.devops.log.http.okhttp;

import okhttp3.Request;

/**
 * A request as the collector sees it, with the protocol of the connection it went on.
 */
public class RequestWrapper {
    public Request request;
    public String protocol;
}

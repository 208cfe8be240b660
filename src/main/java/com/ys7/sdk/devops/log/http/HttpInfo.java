/*
 * Holds the data captured for one HTTP exchange as public fields with plain getters and setters,
 * and converts it into the nested XHttpInfo form. success treats only status 200 as success.
 * getHost pulls a dotted host name out of the URL with a regular expression. toXHttpInfo splits
 * the flat fields into request and response parts and stamps a collection time.
 */
package com.ys7.sdk.devops.log.http;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * http信息
 **/
public class HttpInfo {
    public String url;
    public String method;
    public String requestContent;
    public String requestContentIgnoreReason;
    public long requestContentLength;
    public Map<String, String> requestHeaders;
    public String responseContent;
    public String responseContentIgnoreReason;
    public long responseContentLength;
    public Map<String, String> responseHeaders;
    public int responseCode;
    public String contentType;
    public String httpMessage;
    public String exception;
    public long startNs;
    public long tookMs;

    public long getTookMs() {
        return tookMs;
    }

    public void setTookMs(long tookMs) {
        this.tookMs = tookMs;
    }

    public long getStartNs() {

        return startNs;
    }

    public void setStartNs(long startNs) {
        this.startNs = startNs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRequestContent() {
        return requestContent;
    }

    public void setRequestContent(String requestContent) {
        this.requestContent = requestContent;
    }

    public String getRequestContentIgnoreReason() {
        return requestContentIgnoreReason;
    }

    public void setRequestContentIgnoreReason(String requestContentIgnoreReason) {
        this.requestContentIgnoreReason = requestContentIgnoreReason;
    }

    public long getRequestContentLength() {
        return requestContentLength;
    }

    public void setRequestContentLength(long requestContentLength) {
        this.requestContentLength = requestContentLength;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }

    public String getResponseContentIgnoreReason() {
        return responseContentIgnoreReason;
    }

    public void setResponseContentIgnoreReason(String responseContentIgnoreReason) {
        this.responseContentIgnoreReason = responseContentIgnoreReason;
    }

    public long getResponseContentLength() {
        return responseContentLength;
    }

    public void setResponseContentLength(long responseContentLength) {
        this.responseContentLength = responseContentLength;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getHttpMessage() {
        return httpMessage;
    }

    public void setHttpMessage(String httpMessage) {
        this.httpMessage = httpMessage;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public boolean success() {
        // Only the exact code 200 counts; other 2xx codes such as 204 return false.
        return 200 == responseCode;
    }


    public String getHost() {
        String hostStr = "";
        try {
            // A null or blank URL yields an empty string rather than null.
            if (url == null || url.trim().equals("")) {
                return hostStr;
            }

            Pattern pattern = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                hostStr = matcher.group();
            }
            return hostStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if something in the try throws; in that case the raw URL is returned in
        // place of a host.
        return url;
    }

    public XHttpInfo toXHttpInfo() {
        XHttpInfo xHttpInfo = new XHttpInfo();

        XRequestInfo request = new XRequestInfo();
        request.url = url;
        request.method = method;
        request.body = requestContent;
        // The header maps are assigned by reference, so later changes to their entries show
        // through both objects.
        request.headers = requestHeaders;
        xHttpInfo.request = request;

        XResponseInfo response = new XResponseInfo();
        response.code = responseCode;
        response.headers = responseHeaders;
        response.httpMessage = httpMessage;
        xHttpInfo.response = response;

        // Request and response content lengths, content type and startNs are not carried into the
        // XHttpInfo by this method.
        xHttpInfo.responseObject = responseContent;
        xHttpInfo.error = exception;
        xHttpInfo.requestContentIgnoreReason = requestContentIgnoreReason;
        xHttpInfo.responseContentIgnoreReason = responseContentIgnoreReason;
        xHttpInfo.tookMs = tookMs;
        // The collection time is the wall-clock time of this call, not of the request, so two
        // calls stamp different values.
        xHttpInfo.collectTime = System.currentTimeMillis();
        return xHttpInfo;
    }

}

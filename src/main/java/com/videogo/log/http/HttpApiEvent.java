/*
 * Records one HTTP API call as an http_api event. It uses short Gson keys (m, rc, err, brc, dec,
 * ct) for the method, result codes, error text and cost time.
 */
package com.videogo.log.http;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

public class HttpApiEvent extends CommonEvent {
    @SerializedName(value = "url")
    public String url;

    @SerializedName(value = "param")
    public String param;

    @SerializedName(value = "m")
    public String method;

    @SerializedName(value = "rc")
    public int resultCode;

    @SerializedName(value = "err")
    public String errorMessage;

    @SerializedName(value = "brc")
    public int bizResultCode;

    @SerializedName(value = "dec")
    public int deviceErrorCode;

    @SerializedName(value = "ct")
    public int costTime;

    @SerializedName(value = "protocol")
    public String protocol;

    /**
     * errorMessage starts empty rather than null, so the err key is written even when no error
     * occurs, because Gson skips null fields by default.
     */
    public HttpApiEvent() {
        super("http_api");
        errorMessage = "";
    }

    /**
     * Chains to the no-argument constructor first, so the event name and the empty error text are
     * set.
     */
    public HttpApiEvent(String url, String param, String method) {
        this();
        this.url = url;
        this.param = param;
        this.method = method;
    }

}

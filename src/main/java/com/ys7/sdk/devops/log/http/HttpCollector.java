package com.ys7.sdk.devops.log.http;

import java.io.IOException;

/**
 * Receives one request, then its response or an error. The type parameters let each HTTP client
 * pass its own request and response classes.
 */
public interface HttpCollector<Request, Response> {

    /**
     * 收集请求数据
     *
     * @param request Request 请求体
     * @throws IOException
     */
    public void collectRequest(Request request) throws IOException;

    /**
     * 收集响应数据
     *
     * @param response Response对象
     * @throws IOException
     */
    public void collectResponse(Response response) throws IOException;

    /**
     * 收集请求错误
     *
     * @param exception Request 请求异常
     */
    public void collectError(Exception exception);
}

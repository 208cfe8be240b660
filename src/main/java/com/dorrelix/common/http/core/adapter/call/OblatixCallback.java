package com.dorrelix.common.http.core.adapter.call;

/**
 * Callback of {@link OblatixCall#enqueue}, on the main thread: onPrepare before the request, then
 * onResponse with the body, or onFailure with the error code and text of the DorreLixException.
 */
public interface OblatixCallback<T> {
    void onPrepare(OblatixCall<T> call);

    void onResponse(OblatixCall<T> call, T result);

    void onFailure(OblatixCall<T> call, Throwable throwable, int errorCode, String errorDesc);
}

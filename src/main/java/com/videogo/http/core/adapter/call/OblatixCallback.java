package com.videogo.http.core.adapter.call;

/**
 * Callback of {@link OblatixCall#enqueue}: onPrepare before the request, then onResponse with the
 * body or onFailure with a VideoGoNetSDKException, on the main thread.
 */
public interface OblatixCallback<T> {
    void onPrepare(OblatixCall<T> call);

    void onResponse(OblatixCall<T> call, T result);

    void onFailure(OblatixCall<T> call, Throwable throwable);
}

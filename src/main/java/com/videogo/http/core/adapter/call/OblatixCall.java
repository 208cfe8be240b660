/*
 * Wraps a Retrofit Call so callers receive the parsed body or an exception instead of a raw
 * Response. Both enqueue and execute route results through OblatixResponseCallBack, which turns
 * server-level and HTTP errors into VideoGoNetSDKException; enqueue then posts each outcome to the
 * main thread. cancel, isCanceled, isExecuted and request delegate straight to the wrapped call.
 */
package com.videogo.http.core.adapter.call;

import android.os.Handler;
import android.os.Looper;

import com.videogo.exception.VideoGoNetSDKException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 〈retrofit2.Call包装〉
 */
public class OblatixCall<T> {
    public static final String TAG = "OblatixCall";
    /**
     * Shared main-looper handler, so every callback from enqueue runs on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public Call<T> call;

    public OblatixCall(Call<T> call) {
        this.call = call;
    }

    /**
     * onPrepare runs synchronously on the caller's thread before the request is queued.
     */
    public void enqueue(final OblatixCallback<T> callback) {
        if (callback != null)
            callback.onPrepare(this);

        rawEnqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null)
                            callback.onResponse(OblatixCall.this, response != null && response.isSuccessful() ? response.body() : null);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null)
                            callback.onFailure(OblatixCall.this, t);
                    }
                });
            }
        });
    }

    public void cancel() {
        call.cancel();
    }

    /**
     * Returns null when no response is produced; server and transport errors reach the caller as a
     * VideoGoNetSDKException from rawExecute.
     */
    public T execute() throws VideoGoNetSDKException {
        Response<T> response = rawExecute();
        return response != null && response.isSuccessful() ? response.body() : null;
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    public boolean isExecuted() {
        return call.isExecuted();
    }

    public Request request() {
        return call.request();
    }

    public void rawEnqueue(Callback<T> callback) {
        // Wrapping the callback sends error payloads inside 2xx responses to onFailure instead of
        // onResponse.
        call.enqueue(new OblatixResponseCallBack<>(callback, null));
    }

    public Response<T> rawExecute() throws VideoGoNetSDKException {
        // This handler has no callback or observer, so its callFailure throws; an error raised by
        // onResponse is caught below and rethrown through onFailure's type mapping.
        OblatixResponseCallBack<T> response = new OblatixResponseCallBack<>();

        Response<T> resp = null;
        try {
            resp = call.execute();
            response.onResponse(resp);
        } catch (Throwable e) {
            response.onFailure(e);
            resp = null;
        }

        return resp;
    }

}

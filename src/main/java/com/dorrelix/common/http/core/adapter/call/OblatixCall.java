/*
 * Wraps a Retrofit Call so that callers get either a checked body or a DorreLixException. execute
 * blocks the calling thread and maps transport failures to error codes. enqueue runs the request
 * asynchronously and posts the outcome to the main thread through the shared handler. Both paths
 * end in check, which turns HTTP errors and v3 meta failures into exceptions. cancel, isCanceled
 * and request pass straight through to the wrapped call.
 */
package com.dorrelix.common.http.core.adapter.call;

import android.os.Handler;
import android.os.Looper;

import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.exception.ErrorCode;
import com.dorrelix.common.http.bean.BaseRespV3;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * retrofit2.Call wrapper of the dorrelix APIs: a reply that is not a success (HTTP error, v3 meta
 * code other than 200) becomes a DorreLixException carrying the code converted by
 * ErrorCode.convertWebErrorCode and the reply as object.
 */
public class OblatixCall<T> {
    /**
     * One main-looper Handler shared by every instance; posting through it is what puts onResponse
     * and onFailure on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public final Call<T> call;

    public OblatixCall(Call<T> call) {
        this.call = call;
    }

    /**
     * Blocks the caller. An IOException from the transport maps to ERROR_WEB_NET_EXCEPTION and any
     * RuntimeException maps to ERROR_WEB_PARSE_DATA. A reply that does arrive is then judged by
     * check, whose exceptions pass through unchanged.
     */
    public T execute() throws DorreLixException {
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new DorreLixException(e.getMessage(), ErrorCode.ERROR_WEB_NET_EXCEPTION);
        } catch (RuntimeException e) {
            throw new DorreLixException(e.getMessage(), ErrorCode.ERROR_WEB_PARSE_DATA);
        }
        return check(response);
    }

    public void enqueue(final OblatixCallback<T> callback) {
        if (callback != null) {
            // onPrepare runs synchronously on the caller's thread, before the request is queued,
            // and is not posted through the handler.
            callback.onPrepare(this);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                try {
                    // check can throw, so the result is worked out before anything is posted; a
                    // failing check goes to fail instead, so one reply never reaches both
                    // onResponse and onFailure.
                    final T result = check(response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResponse(OblatixCall.this, result);
                            }
                        }
                    });
                } catch (DorreLixException e) {
                    fail(callback, e);
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // Only an IOException counts as a network error; any other throwable becomes
                // ERROR_WEB_UNKNOW_ERROR.
                fail(callback, new DorreLixException(t.getMessage(), t instanceof IOException
                        ? ErrorCode.ERROR_WEB_NET_EXCEPTION : ErrorCode.ERROR_WEB_UNKNOW_ERROR));
            }
        });
    }

    /**
     * Hands the exception's own errorCode and errorMsg to onFailure next to the exception itself,
     * so callers need not unpack it.
     */
    private void fail(final OblatixCallback<T> callback, final DorreLixException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(OblatixCall.this, e, e.errorCode, e.errorMsg);
                }
            }
        });
    }

    /**
     * HTTP failures are mapped first: 400, 401 and 403 get their own codes, and any other non-2xx
     * status, for example 404 or 500, becomes ERROR_WEB_NETWORK_ERROR with the HTTP message. A
     * successful BaseRespV3 body must carry meta with code 200. A body of any other type, or a
     * null body, is returned without checks.
     */
    private T check(Response<T> response) throws DorreLixException {
        T body = response.body();
        if (!response.isSuccessful()) {
            int code;
            switch (response.code()) {
                case 400:
                    code = ErrorCode.ERROR_WEB_PARAM_ERROR;
                    break;
                case 401:
                    code = ErrorCode.ERROR_WEB_SESSION_ERROR;
                    break;
                case 403:
                    code = ErrorCode.ERROR_WEB_FORBIDDEN;
                    break;
                default:
                    code = ErrorCode.ERROR_WEB_NETWORK_ERROR;
                    break;
            }
            throw new DorreLixException(response.message(), code);
        }
        if (body instanceof BaseRespV3) {
            BaseRespV3 resp = (BaseRespV3) body;
            // httpCode is set before the meta checks so that the reply attached to either
            // exception below carries it as well.
            resp.httpCode = response.code();
            if (resp.meta == null) {
                throw new DorreLixException("Server Exception", ErrorCode.ERROR_WEB_RESPONSE_PARSE_DATA, resp);
            }
            if (resp.meta.code != 200) {
                throw new DorreLixException(resp.meta.message, ErrorCode.convertWebErrorCode(resp.meta.code), resp);
            }
        }
        return body;
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    public Request request() {
        return call.request();
    }
}

/*
 * Sits between a Retrofit call and its consumer, turning transport failures, non-2xx statuses and
 * error payloads inside successful responses into VideoGoNetSDKException. Outcomes go to the
 * Callback if set, otherwise to the Observer; with neither, failures are thrown and successes are
 * dropped. The Retrofit interface methods record the call and print any such throw, while the
 * one-argument forms serve synchronous execution directly. Certificate failures also turn off OS
 * certificates and clear the Retrofit cache.
 */
package com.videogo.http.core.adapter.call;

import com.google.gson.JsonParseException;
import com.videogo.common.R;
import com.videogo.constant.Config;
import com.videogo.exception.ErrorCode;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.BaseResp;
import com.videogo.http.bean.push.PushResp;
import com.videogo.http.bean.v3.BaseMallResp;
import com.videogo.http.bean.v3.BaseNewsResp;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.BaseStoreResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;

import io.reactivex.Observer;

import java.io.IOException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 〈Response处理〉
 */
public class OblatixResponseCallBack<T> implements retrofit2.Callback<T> {

    public static final String TAG = "OblatixResponseCallBack";
    public static final String DESC_SERVER_EXCEPTION = "Server Exception";

    public final Callback<T> callback;
    public final Observer<? super Response<T>> observer;

    /**
     * Set by the two-argument callbacks and passed on to the wrapped Callback; stays null on the
     * synchronous path.
     */
    public Call<T> call;

    /**
     * No targets, so every failure is thrown to the caller.
     */
    public OblatixResponseCallBack() {
        this(null, null);
    }

    public OblatixResponseCallBack(Callback<T> callback, Observer<? super Response<T>> observer) {
        this.callback = callback;
        this.observer = observer;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Recorded before dispatch so callFailure can hand it to the callback.
        this.call = call;

        try {
            onFailure(t);
        } catch (VideoGoNetSDKException e) {
            // Reached only when neither callback nor observer is set.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        this.call = call;

        try {
            onResponse(response);
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order, so an SSLHandshakeException, which is also an IOException, still takes
     * the certificate branch.
     */
    public void onFailure(Throwable t) throws VideoGoNetSDKException {
        t.printStackTrace();

        VideoGoNetSDKException exception;
        if (t instanceof CertPathValidatorException || t instanceof CertificateException
                || t instanceof SSLHandshakeException) {
            // 证书校验失败：不再使用系统证书，并清除已缓存的客户端
            GlobalVariable.SSL_USE_OS_CERT.set(false);
            RetrofitFactory.clearCache();
            exception = new VideoGoNetSDKException(t.getMessage(), 99991);
        } else if (t instanceof IOException) {
            exception = new VideoGoNetSDKException(t.getMessage(), 99991);
        } else if (t instanceof IllegalStateException) {
            exception = new VideoGoNetSDKException(t.getMessage(), 99992);
        } else if (t instanceof IllegalArgumentException) {
            exception = new VideoGoNetSDKException(t.getMessage(), 99994);
        } else if (t instanceof JsonParseException) {
            exception = new VideoGoNetSDKException(t.getMessage(), 99993);
        } else if (t instanceof VideoGoNetSDKException) {
            // An SDK exception passes through with its own code unchanged.
            exception = (VideoGoNetSDKException) t;
        } else {
            exception = new VideoGoNetSDKException(t.getMessage(), 99996);
        }

        callFailure(exception);
    }

    public void onResponse(Response<T> response) throws VideoGoNetSDKException {
        // A null response notifies no target at all.
        if (response != null) {
            if (response.isSuccessful()) {
                // Body types are tested in this order and only the first matching branch applies;
                // BaseResp fails on any nonzero resultCode.
                if (response.body() instanceof BaseResp) {
                    BaseResp baseResp = (BaseResp) response.body();
                    if (baseResp.resultCode != 0) {

                        // The error dialog helper gets the raw server code before it is converted.
                        CommonUtils.handleHttpErrorDialog(baseResp.resultCode, baseResp.resultDes);
                        int errorCode = ErrorCode.convertWebErrorCode(baseResp.resultCode);

                        // Converted code, description with the getResultDes fallback, and the body
                        // attached for the receiver.
                        VideoGoNetSDKException exception = new VideoGoNetSDKException(DESC_SERVER_EXCEPTION, errorCode, getResultDes(errorCode, baseResp.resultDes), 1, baseResp);
                        callFailure(exception);
                        return;
                    }
                } else if (response.body() instanceof BaseRespV3) {
                    BaseRespV3 resp = (BaseRespV3) response.body();
                    // The HTTP status is copied into the body before the checks so failure
                    // handlers can read it.
                    resp.httpCode = response.code();
                    // A V3 body without meta fails with code -1.
                    if (resp.meta == null) {
                        VideoGoNetSDKException exception = new VideoGoNetSDKException(DESC_SERVER_EXCEPTION, -1);
                        callFailure(exception);
                        return;
                    }

                    // Only meta.code 200 counts as V3 success.
                    if (resp.meta.code != 200) {
                        CommonUtils.handleHttpErrorDialog(resp.meta.code, resp.meta.message);

                        int errorCode = ErrorCode.convertWebErrorCode(resp.meta.code);
                        VideoGoNetSDKException exception = new VideoGoNetSDKException(DESC_SERVER_EXCEPTION, errorCode, getResultDes(errorCode, resp.meta.message), 1, resp);
                        callFailure(exception);
                        return;
                    }
                } else if (response.body() instanceof BaseNewsResp) {
                    BaseNewsResp resp = (BaseNewsResp) response.body();
                    // News and store bodies succeed only when status is exactly "success";
                    // anything else fails with code -1.
                    if (!"success".equals(resp.status)) {
                        int errorCode = -1;
                        VideoGoNetSDKException exception = new VideoGoNetSDKException(DESC_SERVER_EXCEPTION, errorCode, getResultDes(errorCode, resp.message), 1, resp);
                        callFailure(exception);
                        return;
                    }
                } else if (response.body() instanceof BaseStoreResp) {
                    BaseStoreResp resp = (BaseStoreResp) response.body();
                    if (!"success".equals(resp.status)) {
                        int errorCode = -1;
                        VideoGoNetSDKException exception = new VideoGoNetSDKException(DESC_SERVER_EXCEPTION, errorCode, getResultDes(errorCode, resp.msg), 1, resp);
                        callFailure(exception);
                        return;
                    }
                }  else if (response.body() instanceof BaseMallResp) {
                    BaseMallResp resp = (BaseMallResp) response.body();
                    // Mall bodies signal success with a boolean status.
                    if (!resp.status) {
                        int errorCode = -1;
                        VideoGoNetSDKException exception = new VideoGoNetSDKException(DESC_SERVER_EXCEPTION, errorCode, getResultDes(errorCode, resp.msg), 1, resp);
                        callFailure(exception);
                        return;
                    }
                } else if (response.body() instanceof PushResp) {
                    PushResp resp = (PushResp) response.body();
                    // 推送接口以1表示成功
                    if (resp.resultCode != 1) {
                        int errorCode = ErrorCode.convertWebErrorCode(resp.resultCode);
                        // Built without the extra arguments, so no body is attached, and no error
                        // dialog is shown for this type.
                        VideoGoNetSDKException exception = new VideoGoNetSDKException(DESC_SERVER_EXCEPTION, errorCode, getResultDes(errorCode, resp.resultDes));
                        callFailure(exception);
                        return;
                    }
                }

                // Reached when the body passes its check or matches no branch, including a null
                // body.
                callSuccess(response);
            } else {
                VideoGoNetSDKException exception;
                int errorCode;
                // e.g. 401 maps to 99997, and any code without a case, such as 500, to 99995.
                switch (response.code()) {
                    case 400:
                        errorCode = 99994;
                        break;
                    case 401:
                        errorCode = 99997;
                        break;
                    case 403:
                        errorCode = 99990;
                        break;
                    default:
                        errorCode = 99995;
                        break;
                }
                if (response.body() instanceof BaseRespV3) {
                    BaseRespV3 resp = (BaseRespV3) response.body();
                    resp.httpCode = response.code();
                    // The server's meta message becomes the description, with the body attached.
                    exception = new VideoGoNetSDKException(DESC_SERVER_EXCEPTION, errorCode, resp.meta.message, 1, resp);
                } else {
                    exception = new VideoGoNetSDKException(DESC_SERVER_EXCEPTION, errorCode);
                }

                callFailure(exception);
            }
        }
    }

    /**
     * The callback takes precedence over the observer; with neither set nothing is notified.
     */
    private void callSuccess(Response<T> response) {
        if (callback != null)
            callback.onResponse(call, response);
        else if (observer != null)
            observer.onNext(response);
    }

    /**
     * Throwing only when no target is set is what lets synchronous callers receive the exception.
     */
    private void callFailure(VideoGoNetSDKException e) throws VideoGoNetSDKException {
        if (callback != null)
            callback.onFailure(call, e);
        else if (observer != null)
            observer.onError(e);
        else
            throw e;
    }

    private String getResultDes(int errorCode, String resultDes) {
        // When Config.IS_INTL is false, a blank description becomes the localized server_exception
        // text plus the code, e.g. "(-1)" appended for a failed news body.
        if (!Config.IS_INTL && CommonUtils.isBlankExt(resultDes)) {
            resultDes = LocalInfo.getInstance().getContext().getString(R.string.server_exception) + " (" + errorCode + ")";
        }
        return resultDes;
    }
}

/*
 * Adds the app's common session and client parameters to each outgoing request, and retries once
 * after a session refresh when the server answers 401. intercept first calls the shared
 * refresh-lock check. It then has getCommonParamRequest rebuild the request according to version,
 * reading values from the LocalInfo and RestfulBaseInfo singletons at call time. The retry calls
 * getCommonParamRequest again, so it picks up whatever session the refresh stored in LocalInfo.
 * Every call, whether it succeeds or fails, logs its URL, outcome and start time in the finally
 * block.
 */
package com.dorrelix.common.http.core.client;

import android.text.TextUtils;

import com.dorrelix.common.http.bean.RestfulBaseInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.dorrelix.common.utils.RefressionUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 明文参数拦截,并打印
 */
public class CommonParamInterceptor implements Interceptor {
    /**
     * Fixed per client. 0 merges the parameters into form or multipart bodies, and 1 and 4 send
     * them as headers and move the request to the configured API domain. Any other value leaves
     * requests unchanged.
     */
    private int version;

    public CommonParamInterceptor(int version) {
        this.version = version;
    }

    /**
     * Returns value only when every character is a tab or lies in 32..126; otherwise, and for
     * null, it returns the empty string. OkHttp rejects header values with other characters, so a
     * name in Chinese becomes "" instead of failing the call, while "WIFI" passes through intact.
     * Version 0 applies the same filter to form fields.
     */
    private static String checkHeaderValue(String value) {
        if (value == null) {
            return "";
        } else {
            int length = value.length();

            for(int i = 0; i < length; ++i) {
                char c = value.charAt(i);
                if ((c > 31 || c == 9) && c < 127) {
                    continue;
                }

                return "";
            }

            return value;
        }
    }

    /**
     * 根据 version 获取参数， 统一接口需要添加一些公共参数
     */
    private static Request getCommonParamRequest(Chain chain, int version) {
        Request request = chain.request();
        RequestBody body = request.body();
        RestfulBaseInfo restfulBaseInfo = RestfulBaseInfo.getInstance();
        // Under version 0, requests whose body is neither FormBody nor MultipartBody, including
        // bodyless GETs, go out unchanged.
        if (version == 0) {
            if (body instanceof FormBody) {
                // The common fields are added before the caller's, so they come first in the
                // encoded form. A caller field with the same name is not replaced, and both copies
                // are sent.
                FormBody.Builder requestBodyBuilder = new FormBody.Builder()
                        .add("sessionId", LocalInfo.getInstance().getSession())
                        .add("clientType", restfulBaseInfo.getClientType())
                        .add("osVersion", restfulBaseInfo.getOsVersion())
                        .add("clientVersion", restfulBaseInfo.getClientVersion())
                        .add("netType", checkHeaderValue(restfulBaseInfo.getNetType()))
                        .add("clientName", checkHeaderValue(restfulBaseInfo.getClientName()));

                FormBody formBody = (FormBody) body;
                for (int i = 0; i < formBody.size(); ++i) {
                    requestBodyBuilder.add(formBody.name(i), formBody.value(i));
                }

                body = requestBodyBuilder.build();
                Request.Builder builder = request.newBuilder();
                request = builder.method(request.method(), body).build();
            } else if (body instanceof MultipartBody) {
                // Multipart bodies are rebuilt with form-data type: the common fields come first,
                // then each original part in its original order.
                MultipartBody.Builder partBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("sessionId", LocalInfo.getInstance().getSession())
                        .addFormDataPart("clientType", restfulBaseInfo.getClientType())
                        .addFormDataPart("osVersion", restfulBaseInfo.getOsVersion())
                        .addFormDataPart("clientVersion", restfulBaseInfo.getClientVersion())
                        .addFormDataPart("netType", checkHeaderValue(restfulBaseInfo.getNetType()))
                        .addFormDataPart("clientName", checkHeaderValue(restfulBaseInfo.getClientName()));

                MultipartBody partBody = (MultipartBody) body;
                for (int i = 0; i < partBody.size(); ++i) {
                    partBodyBuilder.addPart(partBody.part(i));
                }

                body = partBodyBuilder.build();
                Request.Builder builder = request.newBuilder();
                request = builder.method(request.method(), body).build();
            }
        } else if (version == 1 || version == 4) {
            // header() replaces any value the caller already set for these names, unlike the body
            // branches, which append.
            Request.Builder requestBuilder = request.newBuilder()
                    .header("sessionId", LocalInfo.getInstance().getSession())
                    .header("clientType", LocalInfo.getInstance().getClientType())
                    .header("osVersion", LocalInfo.getInstance().getOsVersion())
                    .header("clientVersion", LocalInfo.getInstance().getClientVersion())
                    .header("netType", checkHeaderValue(LocalInfo.getInstance().getNetType()))
                    .header("featureCode", checkHeaderValue(LocalInfo.getInstance().getHardwareCode()))
                    .header("clientName", checkHeaderValue(LocalInfo.getInstance().getClientName()))
                    .header("language", checkHeaderValue(LocalInfo.getInstance().getLanguage()))
                    .header("appId",LocalInfo.getInstance().getAppId());
            Request cacheRequest = requestBuilder.build();
            HttpUrl reqUrl = cacheRequest.url();
            // Only scheme, host and port come from the configured API domain; the original path
            // and query are kept, so a call to /v3/x?q=1 keeps that path and query on the domain's
            // host and port.
            HttpUrl baseUrl = HttpUrl.parse(LocalInfo.getInstance().getApiDomain());
            HttpUrl newUrl = reqUrl.newBuilder()
                    .scheme(baseUrl.scheme())
                    .host(baseUrl.host())
                    .port(baseUrl.port())
                    .build();
            requestBuilder = cacheRequest.newBuilder();
            request = requestBuilder.url(newUrl).build();
        }

        return request;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Taken before checkRefreshSessionLock and the rebuild, so the logged duration covers them
        // as well.
        long currentTimeMillis = System.currentTimeMillis();
        // Runs before getCommonParamRequest, so any effect it has on the stored session is already
        // visible when the session is copied into the request.
        RefressionUtils.INSTANCE.checkRefreshSessionLock();
        Request request = getCommonParamRequest(chain, version);
        Response response = null;
        try {
            response = chain.proceed(request);
            if (response.code() == 401) { //session 过期,重新请求新session
                // With no refresh session id stored, handleRefreshSessionFail is called and the
                // 401 response itself is returned to the caller.
                if (TextUtils.isEmpty(LocalInfo.getInstance().getRfSessionID())) {
                    RefressionUtils.INSTANCE.handleRefreshSessionFail();
                } else if (RefressionUtils.refreshSessionAddLock() == 0) {
                    //刷新session成功，关闭旧响应后重新请求
                    response.close();
                    // Only a zero result from refreshSessionAddLock leads here; any other result
                    // returns the 401. The request is rebuilt rather than reused so that the new
                    // session is read from LocalInfo. The retry happens once, and a second 401 is
                    // returned as is.
                    response = chain.proceed(getCommonParamRequest(chain, version));
                }
            }
            return response;
        } catch (IOException e) {
            // Rethrown unchanged so that the broader catch below does not wrap an IOException
            // again.
            throw e;
        } catch (Exception e) {
            // OkHttp interceptors may only throw IOException, so other exceptions are wrapped, with
            // e as the cause.
            throw new IOException(e.getMessage(), e);
        } finally {
            // request still holds the first attempt, so a retried call logs that URL with the
            // retry's status. Codes 200 and 0 log as OK, any other code as error plus the code,
            // and a thrown exception as fail.
            String error = request.url().toString();
            if (response != null)
                error += (response.code() == 200 || response.code() == 0) ? " OK" : " error:" + response.code();
            else
                error += " fail ";
            LogUtil.printLog(error, currentTimeMillis);
        }
    }
}

/*
 * Adds the common client parameters to each OkHttp request and retries once after a 401 when a
 * refresh session id is stored. The intercept method waits on the session-refresh lock, builds the
 * request with getCommonParamRequest and proceeds. On a 401 it refreshes the session and rebuilds
 * the request, so the request re-reads the session id. The version given at construction decides
 * placement: body fields for 0 and 6, and headers plus a server-address rewrite for 1 and 4. The
 * app id and language are static, so all instances share them.
 */
package com.videogo.http.core.client;

import android.text.TextUtils;

import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.IOException;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the common client parameters to requests.
 */
public class CommonParamInterceptor implements Interceptor {
  /**
   * Static and reassigned by every constructor, so the most recently created interceptor sets the
   * value for all of them.
   */
  public static String mAppId;
  public static String mLanguage;
  /**
   * Values other than 0, 1, 4 and 6 leave the request unchanged apart from the language refresh.
   */
  public int version;

  public CommonParamInterceptor(int version) {
    this.version = version;
    mAppId = CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID);
    Locale l = Locale.getDefault();
    mLanguage = l.getLanguage() + "_" + l.getCountry();
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Response response = null;
    long start = System.currentTimeMillis();
    // Runs before the request is built, so the session id is read only after this returns.
    RefreshSessionUtil.checkRefreshSessionLock();
    Request request = getCommonParamRequest(chain, version);
    try {
      response = chain.proceed(request);

      if (response.code() == 401) {
        if (!TextUtils.isEmpty(LocalInfo.getInstance().getRfSessionID())) {
          // Retries only when refreshSessionAddLock returns 0. The first response is closed before
          // the second proceed, and the request is rebuilt from chain.request() to pick up the
          // current session id.
          if (RefreshSessionUtil.refreshSessionAddLock() == 0) {
            response.close();
            response = chain.proceed(getCommonParamRequest(chain, version));
          }
        }
      }

      return response;
    } catch (IOException ie) {
      throw ie;
    } catch (Exception e) {
      // Any other exception is rethrown as an IOException with the original kept as its cause.
      throw new IOException(e.getMessage(), e);
    } finally {
      // A null response means proceed threw. Codes 200 and 0 are logged as OK, and any other code
      // is logged as an error with its number.
      LogUtil.printLog(request.url().toString() + (response != null ? response.code() != 200 &&
          response.code() != 0 ? " error:" + response.code() : " OK" : " fail "), start);
    }
  }

  /**
   * Returns the value only if every char is a tab or in the range 0x20 to 0x7E. Any other control
   * or non-ASCII char empties the whole value, so a name containing é becomes an empty string.
   * Null also gives an empty string.
   */
  public static String checkHeaderValue(String value) {
    if (value == null) return "";
    int length = value.length();

    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);
      if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
        return "";
      }
    }
    return value;
  }

  public static Request getCommonParamRequest(Chain chain, int version) {
    Request request = chain.request();
    RequestBody body = request.body();

    // Refresh the language in case the locale has changed
    try {
      Locale l = Locale.getDefault();
      mLanguage = l.getLanguage() + "_" + l.getCountry();
    } catch (Throwable e) {
      e.printStackTrace();
    }

    RestfulBaseInfo restful = RestfulBaseInfo.getInstance();

    // Version 6 adds only sessionId, placed first, and drops any existing field of that name,
    // compared case-insensitively. Bodies that are neither form nor multipart pass through
    // unchanged.
    if (version == 6) {
      if (body instanceof FormBody) {
        FormBody.Builder builder = new FormBody.Builder()
            .add("sessionId", LocalInfo.getInstance().getSessionID());

        FormBody formBody = (FormBody) body;
        for (int i = 0; i < formBody.size(); ++i) {
          if (!"sessionId".equalsIgnoreCase(formBody.name(i))) {
            builder.add(formBody.name(i), formBody.value(i));
          }
        }

        body = builder.build();
        request = request.newBuilder().method(request.method(), body).build();
      } else if (body instanceof MultipartBody) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sessionId", LocalInfo.getInstance().getSessionID());

        MultipartBody multipartBody = (MultipartBody) body;
        for (int i = 0; i < multipartBody.size(); ++i) {
          // The check is a case-sensitive substring match on the Content-Disposition header.
          if (!multipartBody.part(i).headers().get("Content-Disposition").contains("sessionId")) {
            builder.addPart(multipartBody.part(i));
          }
        }

        body = builder.build();
        request = request.newBuilder().method(request.method(), body).build();
      }
    }
    else if (version == 0) {
      // Version 0 prepends sessionId and six client fields, then copies every original field
      // without filtering, so a same-named caller field is sent twice.
      if (body instanceof FormBody) {
        FormBody.Builder builder = new FormBody.Builder()
            .add("sessionId", LocalInfo.getInstance().getSessionID())
            .add("clientType", restful.getClientType())
            .add("osVersion", restful.getOsVersion())
            .add("clientVersion", restful.getClientVersion())
            .add("netType", checkHeaderValue(restful.getNetType()))
            .add("clientNo", restful.getUmengChannel())
            .add("clientName", checkHeaderValue(restful.getClientName()));

        FormBody formBody = (FormBody) body;
        for (int i = 0; i < formBody.size(); ++i) {
          builder.add(formBody.name(i), formBody.value(i));
        }

        body = builder.build();
        request = request.newBuilder().method(request.method(), body).build();
      } else if (body instanceof MultipartBody) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sessionId", LocalInfo.getInstance().getSessionID())
            .addFormDataPart("clientType", restful.getClientType())
            .addFormDataPart("osVersion", restful.getOsVersion())
            .addFormDataPart("clientVersion", restful.getClientVersion())
            .addFormDataPart("netType", checkHeaderValue(restful.getNetType()))
            .addFormDataPart("clientNo", restful.getUmengChannel())
            .addFormDataPart("clientName", checkHeaderValue(restful.getClientName()));

        MultipartBody multipartBody = (MultipartBody) body;
        for (int i = 0; i < multipartBody.size(); ++i) {
          builder.addPart(multipartBody.part(i));
        }

        body = builder.build();
        request = request.newBuilder().method(request.method(), body).build();
      }
    }
    else if (version == 1 || version == 4) {
      request = request.newBuilder()
          .header("sessionId", LocalInfo.getInstance().getSessionID())
          .header("clientType", restful.getClientType())
          .header("osVersion", restful.getOsVersion())
          .header("clientVersion", restful.getClientVersion())
          .header("netType", checkHeaderValue(restful.getNetType()))
          .header("clientNo", restful.getUmengChannel())
          .header("featureCode", checkHeaderValue(LocalInfo.getInstance().getHardwareCode()))
          .header("clientName", checkHeaderValue(restful.getClientName()))
          .header("language", mLanguage)
          .header("appId", mAppId)
          .build();
    }

    // Header-based requests are sent to the current server address
    if (version == 1 || version == 4) {
      // Keeps the path and query but takes the scheme, host and port from the stored server
      // address. For example, a request over https on port 443 to one host, with a server address
      // of http on another host at port 8080, goes to that host on port 8080 over http.
      HttpUrl newUrl = request.url();
      HttpUrl newBase = HttpUrl.parse(LocalInfo.getInstance().getServAddr());
      HttpUrl finalUrl = newUrl.newBuilder().scheme(newBase.scheme()).host(newBase.host()).port(newBase.port()).build();
      request = request.newBuilder().url(finalUrl).build();
    }

    return request;
  }
}

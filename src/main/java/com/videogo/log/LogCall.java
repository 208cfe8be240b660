/*
 * Wraps a Retrofit Call so that each request, whether run with execute or enqueue, is timed from
 * the moment it starts and described in an HttpApiEvent handed to OblatixLog. The static helpers
 * match the encoded URL path against suffix lists. These decide the event type, whether the query
 * string is kept, and whether the event is sent when general API logging is off. Any throwable
 * forces a report. The other Call methods pass straight to the wrapped call.
 */
package com.videogo.log;

import androidx.annotation.NonNull;

import com.oblatix.ezvizlog.OblatixLog;
import com.google.gson.JsonParseException;
import com.videogo.http.bean.BaseResp;
import com.videogo.http.bean.v3.BaseMallResp;
import com.videogo.http.bean.v3.BaseNewsResp;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.BaseStoreResp;
import com.videogo.log.http.HttpApiEvent;
import com.videogo.log.http.PushApiEvent;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogCall<T> implements Call<T> {

	/**
	 * The wrapped call; every Call method delegates to it, and request() here is what the logging
	 * helpers read.
	 */
	public Call<T> call;

	public static final String TAG = LogCall.class.getSimpleName();

	public LogCall(Call<T> call) {
		this.call = call;
	}

	/**
	 * Path suffixes whose events are reported even when LocalInfo has HTTP API logging turned off.
	 */
	@SuppressWarnings("SpellCheckingInspection")
	public static final String[] DETAIL_REPORT_LIST = {
			"v3/users/login",
			"v3/users/oauth/login/v2",
			"v3/sms/nologin/checkcode",
			"v3/users/regist",
			"api/group/list",
			"v3/devices",

			"v3/alarmExtLogs/v1",

			"v3/devices/add",
			"api/push/logout",

			"api/push/android/regist",
			"api/push/android/regist",
			"api/push/getui/register",
			"api/push/getui/unregister",
			"api/push/firm/register",
			"api/push/firm/unregister",

			"api/cloud/hasVideoDays",
			"v3/clouds/videosIncrPerDay",
			"v3/clouds/videoDetails",
			"api/cloud/video/list",
			"v3/clouds/videos/list",
			"v3/clouds/videos/alarm",
			"v3/streaming/records",
			"v3/streaming/records/month",

			"api/ads/v2",
			"v3/devices/resources",
			"v3/devices/resources/group",
			"v3/unifiedmsg/list"
	};

	/**
	 * Path suffixes that make initHttpApiEvent build a PushApiEvent instead of a plain
	 * HttpApiEvent.
	 */
	@SuppressWarnings("SpellCheckingInspection")
	public static final String[] PUSH_REPORT_LIST = {
			"api/push/logout",

			"api/push/android/regist",
			"api/push/getui/register",
			"api/push/getui/unregister",
			"api/push/firm/register",
			"api/push/firm/unregister"
	};

	/**
	 * Only requests to these suffixes keep their encoded query string in the event's param; all
	 * others report an empty string.
	 */
	@SuppressWarnings("SpellCheckingInspection")
	public static final String[] PARAM_REPORT_LIST = {
			"v3/unifiedmsg/list"
	};

	@Override
	public Request request() {
		return call.request();
	}

	@Override
	public okio.Timeout timeout() {
		return call.timeout();
	}

	public static boolean needDetailReport(@NonNull HttpUrl url) {
		return checkUrl(url, DETAIL_REPORT_LIST);
	}

	/**
	 * Matches by suffix of the encoded path, so "/api/v3/devices" matches "v3/devices", while
	 * "/v3/devices/add" matches only through its own entry "v3/devices/add". An empty list returns
	 * false.
	 */
	public static boolean checkUrl(@NonNull HttpUrl url, @NonNull String[] list) {
		String s = url.encodedPath();
		for (String path : list) {
			if (s.endsWith(path)) {
				return true;
			}
		}
		return false;
	}

	public static HttpApiEvent initHttpApiEvent(Request request) {
		String path = request.url().encodedPath();
		// The method is lowercased, so a GET request is recorded as "get".
		String method = request.method().toLowerCase();

		String param = "";
		// encodedQuery is null when the URL has no query part, in which case param stays "".
		if (request.url().encodedQuery() != null && checkUrl(request.url(), PARAM_REPORT_LIST)) {
			param = request.url().encodedQuery();
		}

		if (checkUrl(request.url(), PUSH_REPORT_LIST)) {
			return new PushApiEvent(path, param, method);
		} else {
			return new HttpApiEvent(path, param, method);
		}
	}

	public static void submitHttpApiEvent(Request request, int resultCode, Object o, String protocol,
										   long startTime) {
		submitHttpApiEvent(request, resultCode, o, protocol, null, startTime);
	}

	public static void submitHttpApiEvent(Request request, Throwable t, long startTime) {
		submitHttpApiEvent(request, 0, null, null, t, startTime);
	}

	public static void submitHttpApiEvent(Request request, int resultCode, Object o, String protocol,
										   Throwable t, long startTime) {
		// A null request leaves nothing to describe, so the event is dropped silently.
		if (request == null) {
			return;
		}
		HttpApiEvent event = initHttpApiEvent(request);
		event.protocol = protocol;
		event.resultCode = resultCode;
		// The business code is read from whichever response base type the body is. A body of any
		// other type, or null, leaves bizResultCode at its default. News and store responses map
		// status "success" to 200 and anything else to -1.
		if (o != null) {
			if (o instanceof BaseResp) {
				event.bizResultCode = ((BaseResp) o).resultCode;
			} else if (o instanceof BaseRespV3) {
				event.bizResultCode = ((BaseRespV3) o).meta.code;
				event.deviceErrorCode = ((BaseRespV3) o).meta.getMoreInfoInt("DEVICE_EXCEPTION");
			} else if (o instanceof BaseNewsResp) {
				event.bizResultCode = "success".equals(((BaseNewsResp) o).status) ? 200 : -1;
			} else if (o instanceof BaseStoreResp) {
				event.bizResultCode = "success".equals(((BaseStoreResp) o).status) ? 200 : -1;
			} else if (o instanceof BaseMallResp) {
				event.bizResultCode = ((BaseMallResp) o).status ? 200 : -1;
			}
		}
		// A throwable overwrites the transport code with a negative value: -1 for IO, -2 for JSON
		// parse, -3 for illegal argument and -4 for illegal state. Any other throwable keeps the
		// code passed in, which is 0 from the throwable overload.
		if (t != null) {
			if (t instanceof JsonParseException) {
				event.resultCode = -2;
			} else if (t instanceof IOException) {
				event.resultCode = -1;
			} else if (t instanceof IllegalArgumentException) {
				event.resultCode = -3;
			} else if (t instanceof IllegalStateException) {
				event.resultCode = -4;
			}
			event.errorMessage = t.getMessage();
		}

		if (LocalInfo.getInstance().isHttpApiLogEnable() || needDetailReport(request.url()) || t != null) {
			// Elapsed nanoseconds are cut to whole milliseconds, e.g. 2,750,000 ns gives 2. The
			// cost time is only computed when the event is actually sent.
			event.costTime = (int) ((System.nanoTime() - startTime) / 1000000);
			LogUtil.debugLog(TAG, "log > url=" + event.url + " m=" + event.method + " ct=" + event.costTime
					+ " rc=" + event.resultCode + " brc=" + event.bizResultCode + " param=" + event.param);
			OblatixLog.log(event);
		}
	}

	@Override
	public Response<T> execute() throws IOException {

		// Timing starts before the delegate runs, so costTime covers the whole blocking call.
		long startTime = System.nanoTime();

		try {
			Response<T> execute = call.execute();
			submitHttpApiEvent(request(), execute.code(), execute.body(), execute.raw().protocol().toString(), startTime);
			return execute;
		} catch (Throwable t) {
			submitHttpApiEvent(request(), t, startTime);
			throw t;
		}
	}

	@Override
	public void enqueue(final Callback<T> callback) {

		final long startTime = System.nanoTime();

		// The event is submitted before the caller's callback runs. A null callback is allowed and
		// only disables forwarding.
		call.enqueue(new Callback<T>() {

			@Override
			public void onResponse(Call<T> call, Response<T> response) {
				submitHttpApiEvent(request(), response.code(), response.body(), response.raw()
						.protocol().toString(), startTime);
				if (callback != null) {
					callback.onResponse(call, response);
				}
			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {
				submitHttpApiEvent(request(), t, startTime);
				if (callback != null) {
					callback.onFailure(call, t);
				}
			}
		});
	}

	@Override
	public boolean isExecuted() {
		return call.isExecuted();
	}

	@Override
	public void cancel() {
		call.cancel();
	}

	@Override
	public boolean isCanceled() {
		return call.isCanceled();
	}

	@Override
	public Call<T> clone() {
		// Cloning wraps the delegate's clone, so the copy is logged too.
		return new LogCall<>(call.clone());
	}
}

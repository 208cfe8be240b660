/*
 * Configures a device over its own access point, then tracks its cloud binding. Direct HTTP calls
 * to the device read its info, read its Wi-Fi list and send Wi-Fi credentials. Cloud calls through
 * a Retrofit service fetch a config token and query bind status. The usual order is getToken
 * first, whose DorreLixConfigTokenInfo feeds startFastAPConfigAndQueryBindStatus. That method
 * binds the process to Wi-Fi, sends the config, restores default routing and then starts polling,
 * which stopFastAPConfig can halt. One shared instance holds the OkHttp client, the Retrofit
 * service, the current poller and a static copy of the last raw device response.
 */
package com.dorrelix.wificonfig.fastap;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.Log;

import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.http.callback.IEZIoTResultCallback;
import com.dorrelix.common.http.core.RetrofitFactory;
import com.dorrelix.common.http.core.adapter.call.OblatixCall;
import com.dorrelix.common.http.core.adapter.call.OblatixCallback;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.dorrelix.wificonfig.fastap.callback.IFastApConfigCallback;
import com.dorrelix.wificonfig.fastap.callback.IQueryBindStatusCallback;
import com.dorrelix.wificonfig.http.api.FastApApi;
import com.dorrelix.wificonfig.http.bean.ConfigNewApRequest;
import com.dorrelix.wificonfig.http.bean.GetDeviceWifiListResp;
import com.dorrelix.wificonfig.http.bean.GetTokenResp;
import com.dorrelix.wificonfig.http.bean.NewApConfigResp;
import com.dorrelix.wificonfig.http.bean.QueryDeviceBindStatusResp;
import com.dorrelix.wificonfig.model.fastap.EZIoTAPDevInfo;
import com.dorrelix.wificonfig.model.fastap.DorreLixConfigTokenInfo;
import com.dorrelix.wificonfig.model.fastap.DorreLixUserDeviceInfo;
import com.dorrelix.wificonfig.model.fastap.DorreLixWiFiItemInfo;
import com.dorrelix.wificonfig.model.fastap.FastApConfigResult;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class TouchApApi {

    /**
     * Tag for Log calls; public, static and not final, so other code can reassign it.
     */
    public static String TAG = TouchApApi.class.getSimpleName();

    /**
     * Client used only for the direct device requests, built with 15-second timeouts and
     * NetInterceptor.
     */
    private OkHttpClient mOkHttpClient;

    /**
     * Retrofit service for the cloud token and bind-status calls, built from
     * RetrofitFactory.createV3.
     */
    private FastApApi mFastApApi;

    /**
     * Holds the single instance that getInstance creates on first use.
     */
    private static TouchApApi mTouchApApi = null;

    /**
     * Raw body of the latest 2xx device response. Each of the three device calls overwrites it on
     * an OkHttp callback thread, and every caller sees the same static value.
     */
    public static String responseData;

    /**
     * Poller from the latest config run whose status was 104; kept so stopFastAPConfig can stop
     * it, and replaced on each such run.
     */
    public QueryDeviceBindStatusExecute queryDeviceBindStatusExecute;


    /**
     * Builds the instance on the first call when the field is null and returns that same object on
     * later calls.
     */
    public static TouchApApi getInstance() {
        if (mTouchApApi == null) {
            mTouchApApi = new TouchApApi();
        }
        return mTouchApApi;
    }

    /**
     * Private, so instances come only from getInstance. retryOnConnectionFailure lets OkHttp retry
     * a request after a connection failure.
     */
    private TouchApApi() {
        this.mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new NetInterceptor())
                .retryOnConnectionFailure(true)
                .build();
        this.mFastApApi = RetrofitFactory.createV3().create(FastApApi.class);

    }

    /**
     * Async GET for the device's access info; the callback runs on an OkHttp background thread. A
     * transport failure reports 802 with the exception message. A non-2xx reply reports the HTTP
     * code with "Server Exception". A 2xx body is parsed into EZIoTAPDevInfo and handed on without
     * a null check.
     */
    public void getAccessDeviceInfoWithSuccess(final IEZIoTResultCallback<EZIoTAPDevInfo> callback) {

        Request.Builder requestBuilder = new Request.Builder()
                .url("http:/192.168.4.1/AccessDevInfo")
                .get();

        Request request = requestBuilder.build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(802, e.getMessage());

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once, so the string is kept both in responseData
                    // and for parsing.
                    String data = response.body().string();
                    responseData = data;
                    EZIoTAPDevInfo devInfo = JsonUtils.fromJson(data, EZIoTAPDevInfo.class);
                    callback.onSuccess(devInfo);
                } else {
                    // The response is closed before the error is reported; its status code is
                    // still read from the same object afterwards.
                    response.close();
                    callback.onError(response.code(), "Server Exception");
                }

            }

        });
    }

    /**
     * Same request and error pattern as the device-info call, but the result is the parsed Wi-Fi
     * list.
     */
    public void getAccessDeviceWifiList(final IEZIoTResultCallback<List<DorreLixWiFiItemInfo>> callback) {

        Request.Builder requestBuilder = new Request.Builder()
                .url("http:/192.168.4.1/PreNetwork/SecurityAndAccessPoint?format=json")
                .get();
//获取WiFiInfo
        Request request = requestBuilder.build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(802, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    responseData = data;

                    GetDeviceWifiListResp getDeviceWifiListResp = JsonUtils.fromJson(data, GetDeviceWifiListResp.class);
                    // A null parse result or a missing list reports 100013 with an empty message.
                    // An empty but present list still counts as success.
                    if (getDeviceWifiListResp != null && getDeviceWifiListResp.dorreLixWiFiItemInfoList != null) {
                        callback.onSuccess(getDeviceWifiListResp.dorreLixWiFiItemInfoList);

                    } else {
                        callback.onError(100013, "");
                    }
                } else {
                    response.close();
                    callback.onError(response.code(), "Server Exception");
                }

            }
        });
    }
// 配网开始
    public void startFastAPConfigAndQueryBindStatus(
            final DorreLixConfigTokenInfo configTokenInfo,
            final String wifiName,
            final String wifiPwd,
            final String deviceSerial,
            final String familyId,
            final Map<String, String> netParams,
            final IFastApConfigCallback callback) {

        // Traffic is bound to Wi-Fi before the config request so the process's requests, including
        // the PUT to the device, leave over a Wi-Fi network rather than the system default.
        Log.d(TAG, "startFastAPConfigAndQueryBindStatus: ");

        bindAppToTargetDeviceNetwork();
//申请Token配网
        startFastApConfigWithToken(configTokenInfo, wifiName, wifiPwd, netParams, new IEZIoTResultCallback<FastApConfigResult>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                // The binding is cleared before the error is forwarded, so later calls use default
                // routing again.
                recoveryAppToNormalNetwork();
                callback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(FastApConfigResult result) {
                // The binding is cleared before polling starts, so the cloud bind-status queries
                // use the normal default network.
                recoveryAppToNormalNetwork();
                Log.d(TAG, "onSuccess: status : " + result.getStatus());
                // Only status 104 moves on to polling. Any other status goes to onError with the
                // device's status and description.
                if (result.getStatus() == 104) {
                    callback.onInfo(DorreLixFastAPConfigStatus.DorreLixFastAPConfigStatusConnectSuccess);
                    // The poller gets familyId and deviceSerial. A found device goes to onSuccess.
                    // A timeout sends the TIMEOUT info status and then onError with the poller's
                    // code and message.
                    queryDeviceBindStatusExecute = new QueryDeviceBindStatusExecute(familyId, deviceSerial, new QueryDeviceBindStatusExecute.QueryDeviceStatusRecycleCallback() {
                        @Override
                        public void onQuerySuccess(@NotNull DorreLixUserDeviceInfo userDeviceInfo) {
                            callback.onSuccess(userDeviceInfo);
                        }

                        @Override
                        public void onQueryFail(int errorCode) {

                        }

                        @Override
                        public void onTimeout(int errorCode, @Nullable String errorMessage) {
                            callback.onInfo(DorreLixFastAPConfigStatus.DorreLixFastAPConfigStatusTIMEOUT);
                            callback.onError(errorCode,errorMessage);
                        }
                    });
                    // Polling starts right after the field is assigned, so stopFastAPConfig always
                    // targets this newest poller.
                    queryDeviceBindStatusExecute.startQueryDeviceStatus();

                } else {
                    callback.onError(result.getStatus(), result.getDesc());
                }
            }
        });
    }

    /**
     * 绑定应用流量到目标网络
     */
    private void bindAppToTargetDeviceNetwork() {
        // Every exception in the lookup or binding is printed and swallowed, so a failure shows up
        // only in the log line below.
        try {
            ConnectivityManager cm = (ConnectivityManager) LocalInfo.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return;
            }
            Network[] networks = cm.getAllNetworks();
            boolean isSuccess = false;
            // Each Wi-Fi network found is bound in turn, so with several the last one in
            // getAllNetworks order stays bound. isSuccess is true if at least one was found.
            for (Network network : networks) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    //找到Wi-Fi网络后通过bindProcessToNetwork方法将应用的流量绑定到Wi-Fi网
                    cm.bindProcessToNetwork(network);
                    isSuccess = true;
                }
            }
            Log.d(TAG, "the result of binding app net traffic to wifi is: " + isSuccess);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//解绑与目标网络的流量
    private void recoveryAppToNormalNetwork() {
        // Any exception is printed and swallowed, leaving the current binding in place.
        try {
            ConnectivityManager cm = (ConnectivityManager) LocalInfo.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return;
            }
            // Passing null clears the process binding, so traffic follows the system default
            // network again.
            cm.bindProcessToNetwork(null);
            Log.d(TAG, "binding app net traffic to null (recovery normal)");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the PUT body from the token, lbsDomain and the SSID and password. With netParams, the
     * serialized request becomes a JSONObject and each entry is added at the top level. For
     * example, netParams {"a":"1"} yields the request fields plus "a":"1". Without netParams, the
     * JsonUtils serialization is sent as is.
     */
    public void startFastApConfigWithToken(final DorreLixConfigTokenInfo configTokenInfo
            , final String wifiName
            , final String wifiPwd
            , @Nullable final Map<String, String> netParams
            , final IEZIoTResultCallback<FastApConfigResult> callback) {
        Request request;

        ConfigNewApRequest.WifiInfo wifiInfo = new ConfigNewApRequest.WifiInfo();
        wifiInfo.ssid = wifiName;
        wifiInfo.password = wifiPwd;

        ConfigNewApRequest configNewApRequest = new ConfigNewApRequest();
        configNewApRequest.token = configTokenInfo.token;
        configNewApRequest.lbsDomain = configTokenInfo.lbsDomain;
        configNewApRequest.ezWifiInfo = wifiInfo;

        String strInfo;

        if (netParams != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(JsonUtils.toJson(configNewApRequest));
                // put replaces any existing key with the same name, so a netParams entry named
                // like a request field overrides that field.
                for (Map.Entry<String, String> entry : netParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    jsonObject.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            strInfo = jsonObject.toString();
        } else {
            strInfo = JsonUtils.toJson(configNewApRequest);
        }

        // The body is sent as UTF-8 JSON in a PUT to the device's WifiConfig endpoint.
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(type, strInfo);

        request = new Request.Builder()
                .url("http:/192.168.4.1/PreNetwork/WifiConfig?format=json")
                .put(body)
                .build();

        // A transport failure reports 802. A 2xx reply with statusCode 104 is the only success,
        // passing that status and its description. Any other code goes to onError with the
        // device's code and description. A null parse reports 100012, and a non-2xx reply reports
        // the HTTP code.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                callback.onError(802, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    responseData = data;

                    NewApConfigResp newApConfigResp = JsonUtils.fromJson(data, NewApConfigResp.class);
                    if (newApConfigResp != null) {
                        if (newApConfigResp.statusCode == 104) {
                            FastApConfigResult fastApConfigResult = new FastApConfigResult();
                            fastApConfigResult.setDesc(newApConfigResp.statusDesc);
                            fastApConfigResult.setStatus(newApConfigResp.statusCode);
                            callback.onSuccess(fastApConfigResult);

                        } else {
                            callback.onError(newApConfigResp.statusCode, newApConfigResp.statusDesc);
                        }

                    } else {
                        callback.onError(100012, "");

                    }
                } else {
                    response.close();
                    callback.onError(response.code(), "Server Exception");
                }

            }
        });
    }

    /**
     * Stops only the poller from the latest run; does nothing if no run has reached status 104.
     */
    public void stopFastAPConfig() {
        if (queryDeviceBindStatusExecute != null) {
            queryDeviceBindStatusExecute.stopQueryDeviceStatus();
        }
    }

    /**
     * 获取token
     * */
    public void getToken(final String deviceSn, final String appKey
            , final IEZIoTResultCallback<DorreLixConfigTokenInfo> callback) {
        // Cloud request for a config token. Failures pass the library's code and message through
        // unchanged. On success, token and userId are copied, and registerUrl becomes lbsDomain,
        // which startFastApConfigWithToken later sends to the device.
        this.mFastApApi.getDeviceToken(deviceSn, appKey).enqueue(new OblatixCallback<GetTokenResp>() {
            @Override
            public void onFailure(OblatixCall<GetTokenResp> call, Throwable e, int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }

            @Override
            public void onPrepare(OblatixCall<GetTokenResp> call) {

            }

            @Override
            public void onResponse(OblatixCall<GetTokenResp> call, GetTokenResp response) {
                DorreLixConfigTokenInfo configTokenInfo = new DorreLixConfigTokenInfo();
                configTokenInfo.token = response.deviceTokenInfo.token;
                configTokenInfo.userId = response.deviceTokenInfo.userId;
                configTokenInfo.lbsDomain = response.deviceTokenInfo.registerUrl;
                callback.onSuccess(configTokenInfo);
            }
        });

    }
    /**
     * 查询绑定状态
     * */
    public void queryDeviceBindStatus(String deviceSn, String appKey, final IQueryBindStatusCallback<DorreLixUserDeviceInfo> callback) {
        // Cloud bind-status query. Success forwards dorreLixUserDeviceInfo from the response.
        this.mFastApApi.queryDeviceBindStatus(deviceSn, appKey).enqueue(new OblatixCallback<QueryDeviceBindStatusResp>() {
            @Override
            public void onFailure(OblatixCall<QueryDeviceBindStatusResp> call, Throwable e, int errorCode, String errorMessage) {
                // A DorreLixException can carry the parsed response. When that response is a
                // QueryDeviceBindStatusResp, its supportGrab goes to the callback; every other
                // failure reports false.
                if (e instanceof DorreLixException) {
                    Object object = ((DorreLixException) e).object;
                    if (object != null && object instanceof QueryDeviceBindStatusResp) {
                        boolean supportGrab = ((QueryDeviceBindStatusResp) object).supportGrab;
                        callback.onError(errorCode, errorMessage, supportGrab);
                        return;
                    }
                }
                callback.onError(errorCode, errorMessage, false);
            }

            @Override
            public void onPrepare(OblatixCall<QueryDeviceBindStatusResp> call) {

            }

            @Override
            public void onResponse(OblatixCall<QueryDeviceBindStatusResp> call, QueryDeviceBindStatusResp response) {
                callback.onSuccess(response.dorreLixUserDeviceInfo);
            }
        });


    }

    /**
     * 网络拦截器
     */
    public class NetInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Adds "Connection: close" to each request so the server is asked to close the
            // connection after this exchange instead of keeping it open.
            Request newRequest = chain.request().newBuilder()
                    .addHeader("Connection", "close")
                    .build();
            return chain.proceed(newRequest);
        }
    }
}

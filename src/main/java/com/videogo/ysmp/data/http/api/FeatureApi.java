package com.videogo.ysmp.data.http.api;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.DataWrapper;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureApi {

    /**
     * 获取面板
     * @param callback data 中复合json object
     */
    public static void getFeature(String productId, String deviceSerial, String channelNo, String featureType, String itemKey, Callback<DataWrapper<Object>> callback) {
        // Segments are appended raw in a fixed order. Product P1, serial S1, channel 1, type T and
        // key K give host + /v3/iot-feature/feature/P1/S1/1/T/K. A null segment becomes the text
        // "null".
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/iot-feature/feature/")
                .append(productId).append("/")
                .append(deviceSerial).append("/")
                .append(channelNo)
                .append('/')
                .append(featureType)
                .append('/')
                .append(itemKey)
                .toString();
        HttpClient.execute(new Request.Builder()
                .get()
                .addHeader("Content-Type", "application/json")
                .url(url)
                .build(), callback);
    }

    /**
     * Writes one feature item with PUT to the same path that getFeature reads, sending {"value":
     * value} as the JSON body.
     */
    public static void putFeature(String productId, String deviceSerial, String channelNo, String featureType, String itemKey, Object value, Callback<DataWrapper> callback) {
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/iot-feature/feature/")
                .append(productId).append("/")
                .append(deviceSerial).append("/")
                .append(channelNo)
                .append('/')
                .append(featureType)
                .append('/')
                .append(itemKey)
                .toString();
        try {
            JSONObject jsonObject = new JSONObject();
            // putOpt adds nothing when value is null, so a null value sends {}. A non-finite
            // number makes it throw JSONException.
            jsonObject.putOpt("value", value);
            // The media type names no charset, so OkHttp encodes the string as UTF-8.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            HttpClient.execute(new Request.Builder()
                    .put(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .url(url)
                    .build(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error no request is sent, and the caller still gets a failure through
            // onFail with an empty DataWrapper.
            callback.onFail(new DataWrapper());
        }
    }

    /**
     * 操作接口
     */
    public static void setAction(String productId, String deviceSerial, String channelNo, String featureType, String itemKey, Object value, Callback<DataWrapper> callback) {
        // Same request shape as putFeature, including the PUT method, but under
        // /v3/iot-feature/action/ instead of /feature/.
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/iot-feature/action/")
                .append(productId)
                .append('/')
                .append(deviceSerial).append('/')
                .append(channelNo)
                .append('/')
                .append(featureType).append('/')
                .append(itemKey)
                .toString();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("value", value);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            HttpClient.execute(new Request.Builder()
                    .put(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .url(url)
                    .build(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFail(new DataWrapper());
        }
    }

    /**
     * @deprecated
     * 获取面板
     * @param callback data 中复合json object
     */
    @Deprecated
    public static void getFeature(String deviceId, String productId, String itemKey, Callback<DataWrapper<Object>> callback) {
        // Device id goes in the path, and productId and itemKey go in the query string without
        // encoding. For example, D1, P1 and K give host +
        // /v3/iot-feature/feature/D1?productId=P1&itemKey=K.
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/iot-feature/feature/")
                .append(deviceId)
                .append("?productId=")
                .append(productId)
                .append("&itemKey=")
                .append(itemKey).toString();
        HttpClient.execute(new Request.Builder()
                .get()
                .addHeader("Content-Type", "application/json")
                .url(url)
                .build(), callback);
    }

    /**
     * @deprecated
     * 更新/获取面板
     * @param callback data 中复合json object
     */
    @Deprecated
    public static void getFeature(String deviceId, String content, Callback<DataWrapper<Object>> callback) {
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/iot-feature/feature/")
                .append(deviceId)
                .toString();
        // Although this overload is named getFeature, it issues a PUT with the caller's content as
        // a UTF-8 JSON body and types the response data as Object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        HttpClient.execute(new Request.Builder()
                .put(requestBody)
                .addHeader("Content-Type", "application/json")
                .url(url)
                .build(), callback);
    }

    /**
     * @deprecated
     * 更新/获取面板
     * @param callback data 中复合json
     */
    @Deprecated
    public static void putFeatures(String deviceId, String content, Callback<DataWrapper> callback) {
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/iot-feature/feature/")
                .append(deviceId)
                .toString();
        // Same URL and content body as the two-argument getFeature overload, but without the
        // Content-Type header and with an untyped DataWrapper callback.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        HttpClient.execute(new Request.Builder()
                .put(requestBody)
                .url(url)
                .build(), callback);
    }
}

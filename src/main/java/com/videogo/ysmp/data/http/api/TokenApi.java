/*
 * Requests mini program access tokens with a form POST. It uses the open API host rather than the
 * host the other API classes use. The form carries the session id from the public parameters and
 * the requested bids, and the response data is a string-to-string map.
 */
package com.videogo.ysmp.data.http.api;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.DataWrapper;

import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;

public class TokenApi {

    /**
     * 获取小程序Token
     */
    public static void getAccessToken(Callback<DataWrapper<HashMap<String, String>>> callback, List<String> bids) {
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getOpenApiHost())
                .append("/api/v3/app/miniprogram/getAccessToken")
                .toString();
        // addEncoded treats both values as already percent-encoded, so existing % sequences are
        // not encoded again. new JSONArray(bids) turns the list into JSON array text such as
        // ["a","b"].
        FormBody requestBody = new FormBody.Builder()
                .addEncoded("sessionId", YsmpConfig.getInstance().getPubParams().getSessionId())
                .addEncoded("bids", new JSONArray(bids).toString())
                .build();

        HttpClient.execute(new Request.Builder()
                .post(requestBody)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .url(url)
                .build(), callback);
    }
}

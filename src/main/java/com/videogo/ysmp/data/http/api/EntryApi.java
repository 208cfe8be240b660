/*
 * Builds OkHttp requests for the mini program entry endpoints and hands each one, with the
 * caller's callback, to HttpClient.execute. Every URL starts from the host in the shared
 * YsmpConfig public parameters. The common list and the paged list use GET. Add and remove both
 * POST to the same appId/operate/operate path and differ only in the form body.
 */
package com.videogo.ysmp.data.http.api;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.data.model.MiniAppInfo;

import java.nio.charset.Charset;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

public class EntryApi {

    /**
     * 获取常用小程序列表
     */
    public static void getFrequentlyUsedMiniProgramList(Callback<DataWrapper<ArrayList<MiniAppInfo>>> callback) {
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/miniApp/common")
                .toString();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        HttpClient.execute(request, callback);
    }

    /**
     * 添加小程序
     */
    public static void addMiniProgram(int operate, String appId, Callback<DataWrapper> callback) {
        // The operate code is appended as a decimal path segment, so appId "abc" with operate 1
        // gives host + /v3/miniApp/abc/1/operate. appId is appended as given, without URL
        // encoding.
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/miniApp/")
                .append(appId)
                .append('/')
                .append(operate)
                .append("/operate")
                .toString();
        // An empty form body is still built because OkHttp rejects a POST without a request body.
        // No parameters are sent.
        FormBody body = new FormBody.Builder(Charset.defaultCharset())
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .build();
        HttpClient.execute(request, callback);
    }

    /**
     * 获取小程序列表
     */
    public static void getMiniProgramList(Callback<DataWrapper<ArrayList<MiniAppInfo>>> callback) {
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/miniApp/page")
                .toString();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        HttpClient.execute(request, callback);
    }


    /**
     * 移除小程序
     */
    public static void removeMiniProgram(int operate, String appId, String userAppId, Callback<DataWrapper> callback) {
        // The path is identical to addMiniProgram, so only the operate value in the URL and the
        // extra userAppId form field tell the two calls apart.
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/miniApp/")
                .append(appId)
                .append('/')
                .append(operate)
                .append("/operate")
                .toString();
        FormBody body = new FormBody.Builder(Charset.defaultCharset())
                .add("userAppId", userAppId)
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .build();
        HttpClient.execute(request, callback);
    }
}

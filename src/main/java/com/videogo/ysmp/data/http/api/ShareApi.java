/*
 * Sends DELETE requests to the share management endpoints: cancel under
 * resource/share/operate/cancel and quit under resource/shared/operate/quit. In both, the resource
 * id and user id are the last two path segments. Each request goes through HttpClient.execute with
 * the caller's callback.
 */
package com.videogo.ysmp.data.http.api;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.DataWrapper;

import okhttp3.Request;

public class ShareApi {

    public static void cancelShare(String resourceId, String userId, Callback<DataWrapper<Object>> callback) {
        // Values are appended without encoding. Resource R1 and user U1 give host +
        // /v3/sharemng/resource/share/operate/cancel/R1/U1.
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/sharemng/resource/share/operate/cancel/")
                .append(resourceId).append("/")
                .append(userId)
                .toString();
        HttpClient.execute(new Request.Builder()
                .delete()
                .addHeader("Content-Type", "application/json")
                .url(url)
                .build(), callback);
    }

    public static void quitShare(String resourceId, String userId, Callback<DataWrapper<Object>> callback) {
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/sharemng/resource/shared/operate/quit/")
                .append(resourceId).append("/")
                .append(userId)
                .toString();
        HttpClient.execute(new Request.Builder()
                .delete()
                .addHeader("Content-Type", "application/json")
                .url(url)
                .build(), callback);
    }
}

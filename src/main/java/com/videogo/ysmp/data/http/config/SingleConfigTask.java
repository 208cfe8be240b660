/*
 * Runs one product-config lookup and hands the resulting string to every callback queued on the
 * task, always on the main thread. handleTask picks the source. With a non-empty md5 it reads the
 * cache file for that md5 and falls back to the server when the read returns null. Otherwise it
 * goes straight to the server. A server success takes the EIB or LANG value according to the
 * request type, queues delivery to the callbacks, and then passes the whole ConfigDto to
 * ConfigTaskManager to be saved.
 */
package com.videogo.ysmp.data.http.config;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.ConfigDto;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Request;

/**
 * Description 配置请求任务
 */
public class SingleConfigTask extends Task {

    /**
     * Static and shared by all tasks. Posting through it moves callback delivery onto the main
     * thread, whatever thread handleTask runs on.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    public ConfigRequestParamModel configRequestParamModel;

    /**
     * A synchronized list is used because callSuccess and callFail iterate over it and clear it
     * while holding the list's own lock on the main thread.
     */
    public SingleConfigTask(ConfigRequestParamModel configRequestParamModel, Callback callback) {
        this.configRequestParamModel = configRequestParamModel;
        if (callback != null) {
            callbacks = Collections.synchronizedList(new ArrayList<Callback>());
            callbacks.add(callback);
        }
    }

    private void getContentFromServer() {
        // 耗时的请求
        String host = YsmpConfig.getInstance().getPubParams().getHost();
        // Example: productId P1, version 2 and type LANG give host +
        // /v3/iot-feature/product/config?ver=3&productId=P1&version=2&type=LANG. The values are
        // appended as they are, without URL encoding.
        String url = new StringBuilder(host)
                .append("/v3/iot-feature/product/config?ver=3")
                .append("&productId=")
                .append(configRequestParamModel.productId)
                .append("&version=")
                .append(configRequestParamModel.version)
                .append("&type=")
                .append(configRequestParamModel.type)
                .toString();
        Request getConfigRequest = new Request.Builder()
                .get()
                .addHeader("Content-Type", "application/json")
                .url(url)
                .build();
        HttpClient.executeSync(getConfigRequest, new com.videogo.ysmp.data.http.Callback<DataWrapper<ConfigDto>>() {
            @Override
            public void onFail(DataWrapper<ConfigDto> failure) {
                callFail();
            }

            @Override
            public void onSuccess(DataWrapper<ConfigDto> data) {
                String content = null;
                // Only the EIB and LANG types pick out content. Any other type still reports
                // success, but with null content.
                switch (configRequestParamModel.type) {
                    case "EIB":
                        content = data.data.EIB.value;
                        break;
                    case "LANG":
                        content = data.data.LANG.value;
                        break;
                    default:
                        break;
                }
                callSuccess(content);
                // callSuccess only queues the delivery, so saving here and the callbacks running
                // on the main thread happen in no fixed order.
                ConfigTaskManager.getInstance().saveData(data.data);
            }
        });
    }

    private void getContentFromCacheFile() {
        if (callbacks != null) {
            String md5 = configRequestParamModel.md5;
            // The cache file is looked up by md5. A null read falls through to a server request,
            // which then also saves the result.
            String content = CacheFileUtil.getStringFromFile(ConfigTaskManager.getInstance().getFile(md5));
            if (content == null) {
                getContentFromServer();
                return;
            }
            LogUtil.i("使用缓存文件MD5:" + md5 + " Content:" + content);
            // The file content is also put into the in-memory cache under the same md5 before
            // delivery is queued.
            ConfigTaskManager.getInstance().updateMemoryCache(md5, content);
            callSuccess(content);
        }
    }

    /**
     * Every queued callback receives the same content and the list is then emptied, so a later
     * call on this task notifies no one.
     */
    public void callSuccess(final String content) {
        mHandler.post(() -> {
            synchronized (callbacks) {
                for (Callback value : callbacks) {
                    value.onSuccess(content);
                }
                callbacks.clear();
            }
        });
    }


    /**
     * Failure carries no detail: each callback gets onFail(null), whatever the server returned.
     */
    public void callFail() {
        mHandler.post(() -> {
            synchronized (callbacks) {
                for (Callback value : callbacks) {
                    value.onFail(null);
                }
                callbacks.clear();
            }
        });
    }

    public String id;

    @Override
    public String getId() {
        // The id is computed once from the request model and then cached. Later changes to
        // configRequestParamModel do not change it.
        if (id == null) {
            id = ConfigTaskManager.getInstance().getTaskId(configRequestParamModel);
        }
        return id;
    }

    @Override
    public void handleTask() {
        // A non-empty md5 means the content is read from the cache file, or from the server when
        // that file yields nothing; a null or empty md5 goes to the server.
        if (!TextUtils.isEmpty(configRequestParamModel.md5)) {
            getContentFromCacheFile();
        } else {
            getContentFromServer();
        }
    }
}

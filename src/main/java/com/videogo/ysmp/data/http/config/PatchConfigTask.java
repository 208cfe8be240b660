/*
 * Fetches a batch of product configurations in one PUT through HttpClient.executeSync. Each
 * returned ConfigDto goes to ConfigTaskManager.saveData, which writes its items to memory, disk
 * and preferences. The task id joins the per-model task keys, so batches with the same models in
 * the same order get the same id.
 */
package com.videogo.ysmp.data.http.config;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.ConfigDto;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.util.JsonUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PatchConfigTask extends Task {

    public List<ConfigRequestParamModel> list;

    public String id;

    public PatchConfigTask(List<ConfigRequestParamModel> list) {
        this.list = list;
    }

    @Override
    public String getId() {
        // Built once and then cached. Two models with keys K1 and K2 give "K1#K2#". Later changes
        // to list do not change the id.
        if (id == null) {
            StringBuilder builder = new StringBuilder();
            for (ConfigRequestParamModel model : list) {
                builder.append(ConfigTaskManager.getInstance().getTaskId(model)).append('#');
            }
            id = builder.toString();
        }
        return id;
    }

    @Override
    public void handleTask() {
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/iot-feature/product/configs?ver=3")
                .toString();
        // The whole request model list is serialised as the JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(list));
        HttpClient.executeSync(new Request.Builder()
                .put(requestBody)
                .addHeader("Content-Type", "application/json")
                .url(url)
                .build(), new Callback<DataWrapper<List<ConfigDto>>>() {
            @Override
            public void onSuccess(DataWrapper<List<ConfigDto>> listDataWrapper) {
                // Each returned configuration is saved on its own.
                for (ConfigDto configDto : listDataWrapper.data) {
                    ConfigTaskManager.getInstance().saveData(configDto);
                }
            }

            @Override
            public void onFail(DataWrapper<List<ConfigDto>> data) {

            }
        });
    }
}

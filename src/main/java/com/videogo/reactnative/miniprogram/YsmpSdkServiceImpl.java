/*
 * Router-registered service that passes navigation and config requests straight to the static Ysmp
 * API. init does nothing. resolveMiniProgramConfigs turns the router's models into SDK request
 * models before forwarding them.
 */
package com.videogo.reactnative.miniprogram;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.xrouter.service.YsmpSdkService;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ysmp/YsmpSdkService")
public class YsmpSdkServiceImpl implements YsmpSdkService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void navigateTo(Bundle bundle) {
        Ysmp.navigateTo(bundle);
    }

    @Override
    public void navigateToDetail(String appId, String linkUrl, String title, int type) {
        Ysmp.navigateToDetail(appId, linkUrl, title, type);
    }

    @Override
    public void resolveMiniProgramConfigs(List<Model> list) {
        List<ConfigRequestParamModel> configs = new ArrayList<>();
        if (list != null) {
            for (Model model : list) {
                // Entries without an md5 are dropped. For example, three models with one null md5
                // yield two request models.
                if (model.md5 != null) {
                    configs.add(new ConfigRequestParamModel(model.productId, model.version, model.md5, model.type));
                }
            }
        }

        if (configs.size() > 0) {
            Ysmp.resolveMiniProgramConfigs(configs);
        }
    }

    @Override
    public void navigateToDetail(
            String appId,
            String linkUrl,
            String title,
            int tabHeight,
            @NonNull Bundle extras) {
        Ysmp.navigateToDetail(appId, linkUrl, title, tabHeight, extras);
    }
}

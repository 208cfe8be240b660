package com.videogo.flutter;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.xrouter.service.FlutterService;

import java.util.Map;

/**
 * ARouter looks this service up by this path. Each method delegates to OblatixFlutterActivity, so
 * routers and params follow its createIntent rules.
 */
@Route(path = "/flutter/FlutterService", extras = 9)
public class FlutterServiceImpl implements FlutterService {
    public Context mContext;

    @Override
    public Intent createIntent(Context context, String router, Map<String, Object> params) {
        return OblatixFlutterActivity.createIntent(context, router, params);
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void startFlutterWithRouter(Context context, String router, Map<String, Object> params) {
        OblatixFlutterActivity.launchFlutter(context, router, params);
    }
}

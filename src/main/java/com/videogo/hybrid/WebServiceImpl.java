package com.videogo.hybrid;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.util.WebUtil;
import com.videogo.xrouter.service.WebService;

/**
 * ARouter exposes this service at WebNavigator's path. The intents open CommonWebActivity with the
 * url; one opened from a message goes back to the main tab (the extra that pushed web pages carry).
 */
@Route(path = "/web/WebService", extras = 9)
public class WebServiceImpl implements WebService {

    @Override
    public void init(Context context) {

    }

    @Override
    public Intent openUrlByWebActivity(Context context, String url) {
        return openUrlByWebActivity(context, url, false);
    }

    @Override
    public Intent openUrlByWebActivity(Context context, String url, boolean isFromMessage) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(".EXTRA_URL", url);
        intent.putExtra("is_back_maintab", isFromMessage);
        return intent;
    }

    @Override
    public void openUrlByCommonWebActivity(Context context, String url) {
        WebUtil.openUrlByCommonWebActivity(context, url);
    }
}

/*
 * ARouter provider that builds an Intent for a URL and parameter map, or starts that target
 * directly through startFlutterWithRouter.
 */
package com.videogo.xrouter.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface FlutterService extends IProvider {
    Intent createIntent(Context context, String url, Map<String, Object> params);

    void startFlutterWithRouter(Context context, String url, Map<String, Object> params);

}

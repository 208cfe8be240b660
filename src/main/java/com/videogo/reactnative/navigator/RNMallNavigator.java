/*
 * Covers three jobs for the React Native mall: preloading a mall root view in RNCardViewCache,
 * forwarding tab-change events to the JavaScript side, and building the intent for the mall home
 * page. Which bundle and entry are preloaded depends on the mall config held by LocalInfo.
 */
package com.videogo.reactnative.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.view.RNCardViewCache;
import com.videogo.util.LocalInfo;

import org.json.JSONObject;

public class RNMallNavigator {
    /**
     * 初始化 RN ROOT VIEW
     */
    public static void initMallReactRootView(Activity activity) {
        MallNativeConfigInfo configInfo = LocalInfo.getInstance().getMallNativeConfiginfo();
        // getMallNativeConfiginfo must return an object here, because it is used without a check.
        // An isNotUseFooter of "1" loads the config's own biz and entry. Any other value,
        // including null, which TextUtils.equals tolerates, loads the "EzMallIndex" index page.
        if (TextUtils.equals(configInfo.getIsNotUseFooter(), "1")) {
            // 加载配置中指定的页面
            try {
                // Any Throwable, errors included, is printed and swallowed, so a failed preload
                // does not reach the activity.
                RNCardViewCache.getInstance().getReactRootView(activity, configInfo.getBiz(),
                        configInfo.getEntry());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            try {
                //商城首页，加载RN缓存页面
                RNCardViewCache.getInstance().getReactRootView(activity, "EzMallIndex",
                        "index");
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static void sendRNEventMallChangeTab(JSONObject jsonObject) {
        // Converts the JSON payload to a React Native WritableMap and emits it as the
        // "shopMallChangeTab" event.
        EZReactContextManager.sendEvent("shopMallChangeTab", RNActivityUtils.toWritableMap(jsonObject));
    }

    /**
     * 跳转商城首页
     */
    public static Intent startRnMallHomePage(Context context) {
        // The intent is only built and returned; starting it is up to the caller.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "EzMallIndex");
        intent.putExtra("entry", "index");
        return intent;
    }
}

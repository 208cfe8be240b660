/*
 * ARouter provider that starts React Native pages from JSON parameters, checks bundle info once or
 * starts and stops checking, and initialises a context manager.
 */
package com.videogo.xrouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

public interface ReactNativeProvider extends IProvider {

    void startReactNaive(JSONObject params);

    void startRNMallActivity(JSONObject params,boolean args);

    void checkBundleInfo();

    void startCheckBundleInfo();

    void stopCheckBundleInfo();
    
    void initReactContextManager();
}

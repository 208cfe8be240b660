/*
 * Subclasses the hybrid SDK's bundle module so its bundle methods carry @ReactMethod here and can
 * be called from JavaScript through this class, each one passing its arguments straight to the
 * superclass. The only changed behaviour is getConstants(), which returns a fixed publisher name
 * and the app type from YsmpConfig.
 */
package com.videogo.ysmp.core;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.videogo.ezhybridnativesdk.nativemodules.BundleModule;
import com.videogo.ysmp.api.YsmpConfig;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * 主要是扩展官方BundleModule没开放的方法
 */
public class BundleModuleDelegate extends BundleModule {

    public BundleModuleDelegate(ReactApplicationContext reactContext) {
        super(reactContext);
    }
    @ReactMethod
    @Override
    public void downloadDebugBizModule(String bizModulePkg, String biz, String entryName, Callback callback) {
        super.downloadDebugBizModule(bizModulePkg, biz, entryName, callback);
    }
    @ReactMethod
    @Override
    public void getAllBundleVersions(Callback callback) {
        super.getAllBundleVersions(callback);
    }
    @ReactMethod
    @Override
    public void getBundleVersion(String bid, Callback callback) {
        super.getBundleVersion(bid, callback);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // Built anew on each call, so appType reflects YsmpConfig at the moment React asks for
        // constants, "ys7" by default; the superclass's constants are not merged in.
        Map<String,Object> models = new HashMap<>();
        models.put("pubName", "PubMini");
        models.put("appType", YsmpConfig.getInstance().getAppType());
        return models;
    }

    @ReactMethod
    @Override
    public void loadBizModule(String bid, Promise promise) {
        super.loadBizModule(bid, promise);
    }

    @ReactMethod
    @Override
    public void loadBizModuleWithVersion(String bid, String version, String url, Promise promise){
        super.loadBizModuleWithVersion(bid, version, url, promise);
    }

    @ReactMethod
    @Override
    public void loadBundleSuccess(String bid, String version) {
        super.loadBundleSuccess(bid, version);
    }
    @ReactMethod
    @Override
    public void updateBizModule(String bid) {
        super.updateBizModule(bid);
    }
}

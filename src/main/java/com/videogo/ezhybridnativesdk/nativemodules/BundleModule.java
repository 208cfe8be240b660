package com.videogo.ezhybridnativesdk.nativemodules;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Lets JS ask which bundles the app has and load, update or try out a business bundle.
 */
public class BundleModule extends ReactContextBaseJavaModule {

    public static final String DEFAULT_FILE_NAME = "index.android.bundle";

    public BundleModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BundleModule";
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        return new HashMap<>();
    }

    /** Answers a map of bundle name to the version in use. */
    @ReactMethod
    public void getAllBundleVersions(Callback callback) {
        WritableMap versions = Arguments.createMap();
        for (BundleInfo info : BundleManager.getBundleInfoMap().values()) {
            versions.putString(info.name, info.version);
        }
        callback.invoke(versions);
    }

    /** Answers the version in use of bid, or null when the app has no such bundle. */
    @ReactMethod
    public void getBundleVersion(String bid, Callback callback) {
        BundleInfo info = BundleManager.getBundleInfo(getReactApplicationContext(), bid);
        callback.invoke(info != null ? info.version : null);
    }

    @ReactMethod
    public void loadBizModule(String bid, Promise promise) {
        BundleManager.loadBizModule(getReactApplicationContext(), bid, promise);
    }

    /**
     * Loads bid when the copy in use is at least version; otherwise downloads that version from
     * url first. A failed download rejects.
     */
    @ReactMethod
    public void loadBizModuleWithVersion(final String bid, final String version, final String url, final Promise promise) {
        final BundleInfo current = BundleManager.getBundleInfo(getReactApplicationContext(), bid);
        if (current != null && BundleManager.compareVersion(current.version, version) >= 0) {
            BundleManager.loadBizModule(getReactApplicationContext(), bid, promise);
            return;
        }
        BundleManager.sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                BundleInfo remote = new BundleInfo();
                remote.name = bid;
                remote.version = version;
                remote.fileName = current != null ? current.fileName : DEFAULT_FILE_NAME;
                remote.entryName = current != null ? current.entryName : null;
                if (BundleManager.download(getReactApplicationContext(), new OkHttpClient(), remote, url, 1)) {
                    BundleManager.loadBizModule(getReactApplicationContext(), bid, promise);
                } else {
                    promise.reject("-1", "download failed: " + bid + " " + version);
                }
            }
        });
    }

    @ReactMethod
    public void loadBundleSuccess(String bid, String version) {
        BundleManager.loadBundleSuccess(getReactApplicationContext(), bid);
    }

    /** Checks the update server now. */
    @ReactMethod
    public void updateBizModule(String bid) {
        BundleManager.checkBundleInfo(getReactApplicationContext());
    }

    /**
     * Downloads a debug build of biz from bizModulePkg as its trial copy, which is used from the
     * next load on. Answers 1 on success, -1 on failure.
     */
    @ReactMethod
    public void downloadDebugBizModule(final String bizModulePkg, final String biz, final String entryName, final Callback callback) {
        BundleManager.sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                BundleInfo remote = new BundleInfo();
                remote.name = biz;
                remote.version = "debug";
                remote.entryName = entryName;
                remote.fileName = DEFAULT_FILE_NAME;
                boolean ok = BundleManager.download(getReactApplicationContext(), new OkHttpClient(), remote, bizModulePkg, 2);
                callback.invoke(ok ? 1 : -1);
            }
        });
    }
}

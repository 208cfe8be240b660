package com.videogo.ysmp.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ysmp.api.MpPubParams;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.MiniAppInfoDataRepository;
import com.videogo.ysmp.data.model.MiniAppInfo;
import com.videogo.ysmp.util.LogUtil;

/**
 * A mini program page: runs the mini program of the intent's biz and entry on the mini program
 * process's React host, with the intent's extras and the public params as launch options. When
 * the app has no JS bundle, or React's native runtime cannot load, the page stays empty.
 */
public class YsmpReactActivity extends ReactActivity {

    public MiniAppInfo mMiniAppInfo;
    /** The id of this page's mini program in MiniAppManager, which JS sends back with its calls. */
    public String mAppIdentify;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, YsmpReactActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mAppIdentify = MiniAppManager.generateAppIdentify(getMiniAppInfo());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MiniAppManager.destroyAppIdentify(mAppIdentify);
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return EZReactContextManager.APP_KEY;
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected ReactNativeHost getReactNativeHost() {
                if (YsmpReactNativeHost.getInstance() == null) {
                    YsmpReactNativeHost.init(getApplication(), YsmpConfig.getInstance().getRnPackages(), YsmpConfig.getInstance().isDebug());
                }
                return YsmpReactNativeHost.getInstance();
            }

            @Nullable
            @Override
            protected Bundle getLaunchOptions() {
                return getLaunchParams();
            }

            @Override
            protected void loadApp(String appKey) {
                if (BundleManager.getBaseBundleFile(getApplication()) != null) {
                    try {
                        super.loadApp(appKey);
                        return;
                    } catch (RuntimeException | LinkageError e) {
                        // React's native runtime is missing (a JVM host): the page stays empty.
                        LogUtil.e(e);
                    }
                } else {
                    LogUtil.e("no JS bundle, mini program " + getMiniAppInfo().biz + " not started");
                }
                setContentView(createRootView());
            }
        };
    }

    /**
     * The intent's extras and the page's appIdentify, then the public params that the intent does
     * not set itself.
     */
    public Bundle getLaunchParams() {
        Bundle bundle = new Bundle();
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }
        bundle.putString("appIdentify", mAppIdentify);
        MpPubParams pubParams = YsmpConfig.getInstance().getPubParams();
        if (pubParams != null) {
            putIfAbsent(bundle, "host", pubParams.getHost());
            putIfAbsent(bundle, "sessionId", pubParams.getSessionId());
            putIfAbsent(bundle, "clientType", pubParams.getClientType());
            putIfAbsent(bundle, "clientVersion", pubParams.getClientVersion());
            putIfAbsent(bundle, "netType", pubParams.getNetType());
        }
        return bundle;
    }

    public static void putIfAbsent(Bundle bundle, String key, String value) {
        if (!bundle.containsKey(key)) {
            bundle.putString(key, value);
        }
    }

    /**
     * The mini program of this page: the cached one of the intent's biz, else one made from the
     * intent's extras.
     */
    public MiniAppInfo getMiniAppInfo() {
        if (mMiniAppInfo == null) {
            Bundle extras = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            mMiniAppInfo = MiniAppInfoDataRepository.getMiniAppInfo(extras);
        }
        return mMiniAppInfo;
    }

    /**
     * Opens the same mini program page again and closes this one.
     */
    public void restart() {
        Intent intent = new Intent(getIntent());
        intent.setClass(this, getClass());
        finish();
        startActivity(intent);
    }
}

package com.videogo.ysmp.core;

import android.app.Application;

import androidx.annotation.Nullable;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The React host of the mini program process: React Native's own packages and the SDK's, and the
 * base bundle that BundleManager chose. No React instance is made until a page asks for it.
 */
public class YsmpReactNativeHost extends ReactNativeHost {

    public static YsmpReactNativeHost instance;

    public final List<ReactPackage> mPackages;
    public final boolean mDebug;

    public YsmpReactNativeHost(Application application, List<ReactPackage> packages, boolean debug) {
        super(application);
        mPackages = packages != null ? packages : new ArrayList<ReactPackage>();
        mDebug = debug;
    }

    public static void init(Application application, List<ReactPackage> packages, boolean debug) {
        instance = new YsmpReactNativeHost(application, packages, debug);
    }

    public static YsmpReactNativeHost getInstance() {
        return instance;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return mDebug;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new MainReactPackage());
        packages.addAll(mPackages);
        return packages;
    }

    @Nullable
    @Override
    protected String getJSBundleFile() {
        return BundleManager.getBaseBundleFile(getApplication());
    }
}

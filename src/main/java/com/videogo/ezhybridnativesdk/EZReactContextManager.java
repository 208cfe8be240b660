package com.videogo.ezhybridnativesdk;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.BundleModule;
import com.videogo.ezhybridnativesdk.nativemodules.UIControllerModule;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.LogModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.NotificationModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UIControllerModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UtilModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.utils.BackgroundUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the app's one React host and what the hybrid pages need from the app: the public
 * params, the bundle folders and the app's implementations of the native module interfaces.
 * The React instance itself is made only when a page first asks the host for it, and only when
 * the app has a JS bundle to run (see {@link #hasJSBundle()}).
 */
public class EZReactContextManager {

    public static final String TAG = "EZReactContextManager";

    /** The name under which the JS side registers its root component. */
    public static final String APP_KEY = "EZHybrid";

    public static Application sApplication;
    public static ReactNativeHost sReactNativeHost;
    public static PubParamsInterface sPubParams;
    public static BundlePathInterfaceDef sBundlePath = new BundlePathInterfaceDef();
    public static LogModuleInterface sLogModule;
    public static UtilModuleInterface sUtilModule;
    public static NotificationModuleInterface sNotificationModule;
    public static UIControllerModuleInterface sUIControllerModule;

    /**
     * Sets what a process needs without a React host of its own (the mini program process makes
     * its own host).
     */
    public static void initBasic(Application application, BundlePathInterfaceDef bundlePath, PubParamsInterface pubParams) {
        sApplication = application;
        if (bundlePath != null) {
            sBundlePath = bundlePath;
        }
        sPubParams = pubParams;
        BackgroundUtil.initOnAppStart(application);
    }

    /**
     * Sets up the app's React host with the given packages on top of React Native's own and the
     * hybrid modules. No React instance is made here.
     */
    public static void init(Application application, boolean useDeveloperSupport, BundlePathInterfaceDef bundlePath,
                            List<ReactPackage> packages, PubParamsInterface pubParams) {
        initBasic(application, bundlePath, pubParams);
        sReactNativeHost = new EZReactNativeHost(application, useDeveloperSupport, packages);
    }

    public static ReactNativeHost getReactNativeHost() {
        return sReactNativeHost;
    }

    public static PubParamsInterface getPubParamsInterface() {
        return sPubParams;
    }

    public static BundlePathInterfaceDef getBundlePath() {
        return sBundlePath;
    }

    public static void setLogModule(LogModuleInterface logModule) {
        sLogModule = logModule;
    }

    public static void setUtilModule(UtilModuleInterface utilModule) {
        sUtilModule = utilModule;
    }

    public static void setNotificationModuleInterface(NotificationModuleInterface notificationModule) {
        sNotificationModule = notificationModule;
    }

    public static void setUIControllerModule(UIControllerModuleInterface uiControllerModule) {
        sUIControllerModule = uiControllerModule;
    }

    public static UIControllerModuleInterface getUIControllerModule() {
        return sUIControllerModule;
    }

    /**
     * True when the app has a base bundle that React can start from.
     */
    public static boolean hasJSBundle() {
        return sApplication != null && BundleManager.getBaseBundleFile(sApplication) != null;
    }

    /**
     * Emits eventName to JS. Without a running React context (no page opened yet, or no bundle)
     * there is no listener, and the event is dropped.
     */
    public static void sendEvent(String eventName, @Nullable WritableMap params) {
        ReactNativeHost host = sReactNativeHost;
        if (host == null || !host.hasInstance()) {
            Log.d(TAG, "no React instance, event dropped: " + eventName);
            return;
        }
        ReactContext context = host.getReactInstanceManager().getCurrentReactContext();
        if (context == null || !context.hasActiveCatalystInstance()) {
            Log.d(TAG, "no React context, event dropped: " + eventName);
            return;
        }
        context.getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, params);
    }

    /**
     * The app's host: its bundle is the base bundle that BundleManager chose.
     */
    public static class EZReactNativeHost extends ReactNativeHost {
        public final boolean mUseDeveloperSupport;
        public final List<ReactPackage> mPackages;

        public EZReactNativeHost(Application application, boolean useDeveloperSupport, List<ReactPackage> packages) {
            super(application);
            mUseDeveloperSupport = useDeveloperSupport;
            mPackages = packages != null ? packages : Collections.<ReactPackage>emptyList();
        }

        @Override
        public boolean getUseDeveloperSupport() {
            return mUseDeveloperSupport;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            List<ReactPackage> packages = new ArrayList<>();
            packages.add(new MainReactPackage());
            packages.add(new HybridPackage());
            packages.addAll(mPackages);
            return packages;
        }

        @Nullable
        @Override
        protected String getJSBundleFile() {
            return BundleManager.getBaseBundleFile(getApplication());
        }

        @Override
        protected ReactInstanceManager createReactInstanceManager() {
            Log.i(TAG, "React instance with bundle " + getJSBundleFile());
            return super.createReactInstanceManager();
        }
    }

    /**
     * The modules that the hybrid SDK itself gives JS.
     */
    public static class HybridPackage implements ReactPackage {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            return Arrays.<NativeModule>asList(new BundleModule(reactContext), new UIControllerModule(reactContext));
        }

        @Override
        public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
            return Collections.emptyList();
        }
    }
}

/*
 * Routes calls from the mini-app JavaScript side to native modules by name. The constructor builds
 * one instance of each built-in module class and keys it by its getName value, and YsmpPackage may
 * add further modules through setExtraModules. callMethod validates the module, method and app
 * identifier and checks permission through AuthHelper. invokeMethod then finds a method taking
 * (ReadableMap, Callback) by reflection, trying built-in modules before extra ones. Every reply
 * passes through a wrapping callback that logs it in debug mode.
 */
package com.videogo.ysmp.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.module.YsmpCommonModule;
import com.videogo.ysmp.core.module.YsmpDeviceModule;
import com.videogo.ysmp.core.module.YsmpEventModule;
import com.videogo.ysmp.core.module.YsmpInnerModule;
import com.videogo.ysmp.core.module.YsmpPageModule;
import com.videogo.ysmp.core.module.YsmpStorageModule;
import com.videogo.ysmp.core.module.YsmpUiModule;
import com.videogo.ysmp.util.AuthHelper;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.LogUtil;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YsmpBridgeModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Modules from extension packages, searched linearly by name; setExtraModules may store null,
     * and every lookup tolerates that.
     */
    public List<NativeModule> extraModules = Collections.emptyList();
    /**
     * Built-in modules keyed by getName; a later class reporting the same name replaces the
     * earlier instance.
     */
    public Map<String, NativeModule> modules = new HashMap<>();
    /**
     * Each class must extend BaseJavaModule and have a public constructor taking only a
     * ReactApplicationContext.
     */
    public Class[] defaultJavaModules = {
            YsmpStorageModule.class, YsmpUiModule.class,
            YsmpCommonModule.class,
            YsmpPageModule.class,
            YsmpDeviceModule.class,YsmpInnerModule.class,YsmpEventModule.class};

    public YsmpBridgeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        // One try wraps the whole loop, so an exception constructing one class leaves every class
        // after it unregistered.
        try {
            Class[] constructorParams = {ReactApplicationContext.class};
            for (Class moduleClass : defaultJavaModules) {
                BaseJavaModule module;
                module = (BaseJavaModule) moduleClass.getConstructor(constructorParams).newInstance(reactContext);
                modules.put(module.getName(), module);
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
    }

    /**
     * Name under which JavaScript reaches this module.
     */
    @Override
    public String getName() {
        return "YSRNBridgeModule";
    }

    @ReactMethod
    public void callMethod(final ReadableMap readableMap, final Callback callback) {
        LogUtil.d("小程序调原生方法"+readableMap);
        try {
            final String moduleName = readableMap.getString("module");
            String methodName = readableMap.getString("methodName");
            String appIdentify = readableMap.getString("appIdentify");

            // A close call without appIdentify gets a placeholder id and a debug toast instead of
            // being rejected, so it still goes on to the permission check.
            if(TextUtils.isEmpty(appIdentify)&& "close".equals(methodName)){
                appIdentify = "fakeIdForDebug";
                DebugToast.show("appIdentify没有传入@李明");
            }

            // If any of the three key fields is empty, the call ends with a params-error reply and
            // nothing is dispatched.
            if (TextUtils.isEmpty(moduleName)||TextUtils.isEmpty(methodName)||TextUtils.isEmpty(appIdentify)) {
                CallHelper.paramsError("存在关键参数为空: module:"+moduleName+"__methodName:"+methodName+"__appIdentify:"+appIdentify,callback);
                return;
            }

            // Permission is decided per app identifier, module and method before any module lookup
            // happens.
            if (AuthHelper.checkMethod(appIdentify, moduleName, methodName)) {
                 invokeMethod(moduleName, methodName, readableMap, callback);
            } else {
                CallHelper.permissionDenied("method [" + moduleName + "." + methodName + "] is not permitted for appIdentify:" + appIdentify, callback);
            }
        } catch (Exception e) {
            // Any exception from reading the map or dispatching is passed to ExceptionHandler
            // together with the caller's callback.
            ExceptionHandler.handleException(readableMap, e, callback);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    public void setExtraModules(List<NativeModule> extraModules) {
        this.extraModules = extraModules;
    }

    private NativeModule getExtraModule(String moduleName) {
        if (extraModules != null) {
            for (NativeModule module : extraModules) {
                if (moduleName.equals(module.getName())) {
                    return module;
                }
            }
        }
        return null;
    }

    private void invokeMethod(final String moduleName, final String methodName,
                              final ReadableMap readableMap, final Callback callback) {

        // Wraps the caller's callback so each reply is logged in debug mode and an exception
        // thrown while delivering it is handled here instead of propagating into the module
        // method.
        Callback realCallback = new Callback() {
            @Override
            public void invoke(Object... args) {
                try {
                    printLogInfoIfNecessary(methodName, args);
                    callback.invoke(args);
                } catch (Exception e) {
                    ExceptionHandler.handleException(e);
                }
            }
        };

        // An unknown module name gets a method-not-found reply through the wrapped callback.
        if (!hasModule(moduleName)) {
            String errorMsg = "native client has no module with name [" + moduleName + "] found";
            CallHelper.methodNotFound(errorMsg, realCallback);
        } else {
            // 内建模块拦截
            if (!handleByInnerModule(moduleName, methodName, readableMap, realCallback)) {
                // Extra modules are consulted only when handleByInnerModule returns false, which
                // happens only when no built-in module has this name; a built-in name therefore
                // shadows an extra module with the same name.
                handleByExtraModule(moduleName, methodName, readableMap, realCallback);
            }
        }
    }

    /**
     * Logs only the first reply argument, and only when debug mode is on and at least one argument
     * exists.
     */
    private void printLogInfoIfNecessary(String method, Object[] object) {
        boolean isDebug = YsmpConfig.getInstance().isDebug();
        if (isDebug) {
            if (object != null && object.length > 0) {
                LogUtil.d("原生回调小程序方法：" + method + ":" + object[0]);
            }
        }
    }

    /**
     * True when the name matches a built-in module or any extra module.
     */
    private boolean hasModule(String moduleName) {
        if (modules.get(moduleName) != null) {
            return true;
        }

        if (extraModules != null) {
            for (NativeModule module : extraModules) {
                if (moduleName.equals(module.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks up a method declared directly on the module's own class with parameters (ReadableMap,
     * Callback); getDeclaredMethod does not find inherited methods. Returns true whenever the
     * module exists, including after a lookup or invocation exception has been reported, so extra
     * modules are never tried for a built-in name.
     */
    private boolean handleByInnerModule(String moduleName, String methodName, ReadableMap readableMap, Callback callback) {
        if (!modules.containsKey(moduleName)) {
            return false;
        }
        Class<?> moduleClazz = modules.get(moduleName).getClass();
        Method method;
        try {
            Class[] types = {ReadableMap.class, Callback.class};
            method = moduleClazz.getDeclaredMethod(methodName, types);
            method.invoke(modules.get(moduleName), readableMap, callback);
            return true;
        } catch (Exception e) {
            ExceptionHandler.handleException(readableMap, e, callback);
        }
        return true;
    }

    /**
     * Same reflective lookup on the first extra module whose name matches; returns false when none
     * matches or when the lookup or call throws.
     */
    private boolean handleByExtraModule(String moduleName, String methodName, ReadableMap readableMap, Callback callback) {
        try {
            NativeModule module = getExtraModule(moduleName);
            if (module != null) {
                Method method;
                Class[] types = {ReadableMap.class, Callback.class};
                method = module.getClass().getDeclaredMethod(methodName, types);
                method.invoke(module, readableMap, callback);
                return true;
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(readableMap, e, callback);
        }
        return false;
    }
}

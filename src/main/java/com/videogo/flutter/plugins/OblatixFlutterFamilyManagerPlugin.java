/*
 * Registers a Flutter method channel whose handler forwards every call, by method name and
 * arguments, to the home page's FlutterMethodService found through XRouter, and maps that
 * service's three callback outcomes one-to-one onto the Flutter result.
 */
package com.videogo.flutter.plugins;

import android.content.Context;

import androidx.annotation.Nullable;

import com.oblatix.xrouter.XRouter;
import com.videogo.xrouter.navigator.HomePageNavigator;
import com.videogo.xrouter.service.FlutterMethodService;

import io.flutter.plugin.common.MethodChannel;

/**
 * Family channel. Dart's family calls (OblatixFlutterConstants' addFamily, modifyFamily, deleteFamily,
 * jumpToRoomManagerPage) go on to the home page's FlutterMethodService, whose callback answers Dart.
 */
public class OblatixFlutterFamilyManagerPlugin extends BaseFlutterPlugin {
    public static final String TAG = "OblatixFlutterFamilyManagerPlugin";

    @Override
    public String getChannelName() {
        return "dorrelix_native_family_manager_plugin";
    }

    @Override
    public MethodChannel.MethodCallHandler getHandler(Context context) {
        return (call, result) -> {
            // The service is looked up on every call, not cached, so a service that becomes
            // available later is still reached.
            FlutterMethodService service = XRouter.getRouter().create(HomePageNavigator.class).getFlutterMethodService();
            // With no service, Dart gets notImplemented, the same answer it gets for a method the
            // service does not know.
            if (service == null) {
                result.notImplemented();
                return;
            }
            // The Flutter result is answered from inside the callback, so the reply comes whenever
            // the service calls back, not when this handler returns.
            service.callNativeMethod(call.method, call.arguments, new FlutterMethodService.MethodCallback() {
                @Override
                public void success(@Nullable Object resultData) {
                    result.success(resultData);
                }

                @Override
                public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    result.error(errorCode, errorMessage, errorDetails);
                }

                @Override
                public void notImplemented() {
                    result.notImplemented();
                }
            });
        };
    }
}

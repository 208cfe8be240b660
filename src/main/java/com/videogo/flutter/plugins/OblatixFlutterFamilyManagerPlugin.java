package com.videogo.flutter.plugins;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatix.xrouter.XRouter;
import com.videogo.xrouter.navigator.HomePageNavigator;
import com.videogo.xrouter.service.FlutterMethodService;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Family channel. Dart's family calls (addFamily, modifyFamily, deleteFamily,
 * jumpToRoomManagerPage) are handed to the home page's FlutterMethodService, whose callback
 * answers the call.
 */
public class OblatixFlutterFamilyManagerPlugin extends BaseFlutterPlugin {
    public static final String TAG = "OblatixFlutterFamilyManagerPlugin";

    @Override
    public String getChannelName() {
        return "dorrelix_family_manager_plugin";
    }

    @Override
    public MethodChannel.MethodCallHandler getHandler(Context context) {
        return new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull final MethodChannel.Result result) {
                FlutterMethodService service = XRouter.getRouter().create(HomePageNavigator.class).getFlutterMethodService();
                // Without the home page's service no family method can be handled.
                if (service == null) {
                    result.notImplemented();
                    return;
                }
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
            }
        };
    }
}

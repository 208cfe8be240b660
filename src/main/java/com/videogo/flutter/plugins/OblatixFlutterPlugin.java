/*
 * Serves native data and actions to Dart on a fixed channel and can push theme changes back.
 * Attaching to the engine creates the channel and an inner handler, which delegates data requests
 * to a FlutterInitHandler installed with setMessageHandler. That handler is read on every call, so
 * it can be set before or after attachment. Until it is set, every incoming method is answered as
 * not implemented.
 */
package com.videogo.flutter.plugins;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatix.xrouter.XRouter;
import com.videogo.flutter.models.FTHttpParams;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;
import com.videogo.xrouter.navigator.UserNavigator;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

/**
 * Plugin on channel dorrelix_nativeinfo_fetch_plugin. Dart calls into native code here; native code
 * can also push theme changes back.
 */
public class OblatixFlutterPlugin implements FlutterPlugin {

    public static final String TAG = "OblatixFlutterPlugin";

    public static final String CHANNEL_NAME = "dorrelix_nativeinfo_fetch_plugin";

    public FlutterInitHandler mFlutterInitHandler;

    public MethodChannel mMethodChannel;

    // Registration for the old pre-Flutter-1.12 Android projects; equivalent to onAttachedToEngine.
    public static void registerWith(PluginRegistry.Registrar registrar) {
        final OblatixFlutterPlugin instance = new OblatixFlutterPlugin();
        instance.setupChannel(registrar.messenger(), registrar.context());
    }

    private void setupChannel(BinaryMessenger messenger, Context context) {
        mMethodChannel = new MethodChannel(messenger, CHANNEL_NAME);
        final MethodChannel.MethodCallHandler channel = new MethodCallHandlerImpl(context);
        mMethodChannel.setMethodCallHandler(channel);
    }

    private void teardownChannel() {
        mMethodChannel.setMethodCallHandler(null);
        mMethodChannel = null;
    }

    /**
     * Assumes the channel exists; it is created only in setupChannel and set to null on detach.
     * The parameter is JSON encoded, and the reply is only logged.
     */
    public void callFlutterMethod(String methodName, Object param) {
        mMethodChannel.invokeMethod(methodName, JsonUtils.toJson(param), new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object o) {
                LogUtil.i(TAG, "1.原生调用" + "invokeFlutterMethod-success:" + (o == null ? "" : o.toString()));
            }

            @Override
            public void error(String s, @Nullable String s1, @Nullable Object o) {
                LogUtil.i(TAG, "1.原生调用" + "invokeFlutterMethod-error");
            }

            @Override
            public void notImplemented() {
                LogUtil.i(TAG, "1.原生调用" + "invokeFlutterMethod-notImplemented");
            }
        });
    }


    public void notifyFlutterThemeChanged(int theme) {
        // The int goes through JSON encoding, so a theme of 2 reaches Dart as the string "2" under
        // notifyAppThemeChanged.
        callFlutterMethod("notifyAppThemeChanged", theme);
    }


    /**
     * Inner, non-static class, so it reads the outer mFlutterInitHandler at call time rather than
     * capturing it at construction.
     */
    public class MethodCallHandlerImpl implements MethodChannel.MethodCallHandler {
        public final Context mContext;

        public MethodCallHandlerImpl(Context context) {
            mContext = context;
        }

        @Override
        public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
            // Checked before the switch, so even toast and login requests, which do not use the
            // handler, fail until setMessageHandler has been called.
            if (mFlutterInitHandler == null) {
                result.notImplemented();
                return;
            }
            switch (call.method) {
                case "fetchNativeInfo":
                    try {
                        // Replies with the init map serialized to a JSON string; a checked failure
                        // while building it is rethrown unchecked and no reply is sent.
                        result.success(JsonUtils.toJson(mFlutterInitHandler.getFlutterInitParams()));
                    } catch (IOException | JSONException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                case "jumpToLoginPage":
                    XRouter.getRouter().create(UserNavigator.class).toUserLoginActivity();
                    // Replies 200 after starting navigation to the login screen.
                    result.success(200);
                    break;
                case "Common.showToast":
                    // Shows the argument's string form using the application context captured at
                    // attach.
                    Toast.makeText(mContext, call.arguments.toString(), Toast.LENGTH_SHORT).show();
                    result.success(200);
                    break;
                default:
                    result.notImplemented();
            }
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        setupChannel(binding.getBinaryMessenger(), binding.getApplicationContext());
    }


    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        teardownChannel();
    }

    /**
     * Replaces any previous handler; passing null returns the channel to answering not
     * implemented.
     */
    public void setMessageHandler(FlutterInitHandler handler) {
        this.mFlutterInitHandler = handler;
    }

    public interface FlutterInitHandler {
        /**
         * 获取Flutter模块的初始化参数
         *
         * @return 初始化参数
         */
        Map<String, Object> getFlutterInitParams() throws IOException, JSONException;

        /**
         * 处理路由表
         *
         * @param routerMap Key为路由参数，value为跳转类
         */
        void handleRouter(Map<String, String> routerMap);

        String getUserInfo();

        String getLoginInfo();

        String getAdInfo();

        String getErrorCode(int errorCode);

        FTHttpParams getHttpParams();
    }
}

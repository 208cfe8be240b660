/*
 * Static entry points that forward to managers: config resolution, message dispatch, token
 * retrieval, account updates and sending native events to React Native. Delayed config resolution
 * is posted to a main-looper handler. Events are emitted only while a React context exists, and
 * any exception while sending goes to the exception handler.
 */
package com.videogo.ysmp.core;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.msg.ReactMsgManager;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.config.ConfigTaskManager;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;

import java.util.List;

import org.json.JSONObject;

public class YsmpImpl {

    public static Handler handler = new Handler(Looper.getMainLooper());

    public static void resolveConfigs(List configs) {
        ConfigTaskManager.getInstance().resolveMiniProgramConfigs(configs);
    }

    public static void dispatchMsg(String type, String action, String value) {
        ReactMsgManager.getInstance().dispatchMsg(type, action, value);
    }

    public static void getToken(String params, Callback<String> callback) {
        // Relays the token manager's result to the caller unchanged, whether a success body or an
        // error message.
        TokenManager.getToken(params, new Callback<String>() {
            @Override
            public void onFail(String errorMsg) {
                callback.onFail(errorMsg);
            }

            @Override
            public void onSuccess(String body) {
                callback.onSuccess(body);
            }
        });
    }

    @Deprecated
    public static void getConfig(String pkey, String version, Callback<String> callback) {
        ConfigTaskManager.getInstance().getConfig(pkey, version, Constants.CONFIG_TYPE_EIB, callback);
    }

    public static void updateAccountInfo(String userId, String username, String accessToken, String refreshToken) {
        YsmpConfig.getInstance().setAccountInfo(userId, username, accessToken, refreshToken);
        // Tokens are refreshed only for the "iot" product line; for other lines the account info
        // is only stored.
        if ("iot".equals(YsmpConfig.getInstance().getPubParams().getProductLine())) {
            TokenManager.updateTokens();
        }
    }

    /**
     * Records the md5 values at once, while resolution of the same list runs ten seconds later on
     * the main thread.
     */
    public static void resolveMiniProgramConfigs(List<ConfigRequestParamModel> configs) {
        ConfigTaskManager.getInstance().updateMd5(configs);
        handler.postDelayed(() -> resolveConfigs(configs), 10000);
    }

    public static void sendEvent(String eventName, String eventData) {
        try {
            ReactContext reactContext = YsmpReactNativeHost.getInstance().getReactInstanceManager().getCurrentReactContext();
            // Events are dropped without notice while no React context exists.
            if (reactContext != null) {
                // This name and the custom message below are reshaped: the JSON payload is parsed
                // and two string fields are copied into a map. For example,
                // {"type":"x","deviceSerial":"s"} emits a map with both keys, and a missing field
                // throws into the catch.
                if ("YSMPNativeBleMessage".equals(eventName)) {
                    JSONObject object = new JSONObject(eventData);

                    WritableNativeMap params = new WritableNativeMap();
                    params.putString("type", object.getString("type"));
                    params.putString("deviceSerial", object.getString("deviceSerial"));

                    reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, params);
                } else if ("YSMPNativeCustomMessage".equals(eventName)) {
                    JSONObject object = new JSONObject(eventData);

                    WritableNativeMap params = new WritableNativeMap();
                    params.putString("type", object.getString("type"));
                    params.putString("data", object.getString("data"));

                    reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, params);
                } else {
                    // Any other event name passes the raw string as its payload.
                    reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, eventData);
                }
                // Logged only after a successful emit, so a skipped or failed event leaves no log
                // entry.
                YsmpConfig.getInstance().getDcLogger().xlog(2, "CODE", "YSMP", "SendEvent:\n" + eventName + ": \n" + eventData);
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
    }
}

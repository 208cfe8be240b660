/*
 * Answers the mini program shell's own requests under the module name Inner: facts about the SDK,
 * the signed-in account from YsmpConfig, and a mini program's token from TokenManager. Every
 * method replies through CallHelper on the JS callback it is given. Only getToken reads its params
 * map.
 */
package com.videogo.ysmp.core.module;

import androidx.annotation.Keep;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.Constants;
import com.videogo.ysmp.core.TokenManager;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.ParamUtil;

/**
 * Bridge module for what the mini program shell itself asks of the SDK, exposed to JS as
 * "Inner": the SDK and account information and a mini program's token.
 */
public class YsmpInnerModule extends BaseJavaModule {

    public ReactApplicationContext reactContext;

    public YsmpInnerModule(ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }

    @Override
    public String getName() {
        return "Inner";
    }

    @Keep
    public void getSdkInfo(ReadableMap params, Callback callback) {
        WritableMap map = Arguments.createMap();
        map.putString("sdkVersion", Constants.SDK_VERSION);
        // Values are read from YsmpConfig at each call, so JS sees the current settings.
        map.putString("appType", YsmpConfig.getInstance().getAppType());
        map.putBoolean("debug", YsmpConfig.getInstance().isDebug());
        map.putString("deviceUuid", YsmpConfig.getInstance().getDeviceUuid());
        CallHelper.callSucceed(map, callback);
    }

    @Keep
    public void getAccountInfo(ReadableMap params, Callback callback) {
        YsmpConfig config = YsmpConfig.getInstance();
        WritableMap map = Arguments.createMap();
        map.putString("account", config.getAccount());
        map.putString("userName", config.getUserName());
        map.putString("avatar", config.getAvatar());
        map.putString("tel", config.getTel());
        CallHelper.callSucceed(map, callback);
    }

    /**
     * The token of the mini program named by "bid"; fails when none can be had.
     */
    @Keep
    public void getToken(ReadableMap params, final Callback callback) {
        // A missing "bid" is passed on as ParamUtil's empty default; it is not rejected here.
        String bid = ParamUtil.getStringWithEmptyDefault(ParamUtil.getParam(params), "bid");
        TokenManager.getToken(bid, new com.videogo.ysmp.data.http.Callback<String>() {
            @Override
            public void onSuccess(String token) {
                CallHelper.callSucceed(token, callback);
            }

            @Override
            public void onFail(String message) {
                // A failed lookup reaches JS as an internal error that carries TokenManager's
                // message.
                CallHelper.internalError(message, callback);
            }
        });
    }
}

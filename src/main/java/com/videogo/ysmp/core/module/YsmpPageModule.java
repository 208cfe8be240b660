/*
 * Exposes page-level commands to React Native JavaScript under the module name "Page": closing the
 * current screen, opening a URL, setting screen orientation and showing the mini program option
 * menu. Each method reads its arguments from the ReadableMap the script passes. Where a method
 * replies, it does so through CallHelper on the given callback. Every method acts on
 * reactContext's current activity, which is whichever activity is in front when the call arrives.
 */
package com.videogo.ysmp.core.module;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.annotation.Keep;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.NavigatorInterface;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.widget.MiniProgramOptionMenuDialog;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class YsmpPageModule extends BaseJavaModule {
    public ReactApplicationContext reactContext;
    public YsmpPageModule(ReactApplicationContext context) {
        reactContext = context;
    }

    /**
     * Finishes the current activity first. When the "popToRoot" flag is true and a navigator is
     * configured, it then asks that navigator for the main page. The callback is never invoked.
     */
    @Keep
    public void close(ReadableMap params, Callback callback) {
        reactContext.getCurrentActivity().finish();
        if (ParamUtil.getBoolean(params, "popToRoot")) {
            NavigatorInterface navigator = YsmpConfig.getInstance().getNavigator();
            if(navigator!=null){
                navigator.navigateToMainPage();
            }
        }

    }

    @Keep
    public void openURL(ReadableMap params, Callback callback) {

        // The URL comes from the nested "params" map. The result of Ysmp.navigateTo is turned into
        // a string with String.valueOf before it reaches the script.
        String url = params.getMap("params").getString("url");
        CallHelper.callSucceed(String.valueOf(Ysmp.navigateTo(url)), callback);
    }

    @Keep
    public void setScreenOrientation(ReadableMap data, Callback callback){

        Activity curActivity = (YsmpReactActivity) reactContext.getCurrentActivity();
        String type = ParamUtil.getParam(data).getString("type");
        // Only "landscape" and "sensor" have their own cases. Any other string, such as "portrait"
        // or "reverse", falls to default and locks the screen to portrait.
        switch (type){
            //sensor、landscape，其余类型按 portrait 处理
            case "landscape":
                curActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;

            case "sensor":
                curActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            default:
                curActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }

        CallHelper.callSucceed(callback);
    }

    @Keep
    public void showOptionMenu(ReadableMap data, Callback callback){

        YsmpReactActivity curActivity = (YsmpReactActivity) reactContext.getCurrentActivity();
        ReadableMap param = ParamUtil.getParam(data);

        // Starts empty. When "excludedTypes" is absent, the empty list is passed to the dialog as
        // is, so nothing is excluded.
        ArrayList<String> ex = new ArrayList<>(0);
        if(param.hasKey("excludedTypes")){

            ReadableArray excludedArr = param.getArray("excludedTypes");
            for (int i = 0; i < excludedArr.size(); i++) {
                ex.add(excludedArr.getString(i));
            }

        }

        MiniProgramOptionMenuDialog.show(curActivity, ex);

        CallHelper.callSucceed(callback);
    }

    /**
     * Name under which the script reaches this module.
     */
    @Override
    public String getName() {
        return "Page";
    }
}

/*
 * Supplies the native data the Flutter plugin asks for: start-up parameters (user profile and
 * theme colours), the HTTP fields sent with requests, error-code text and route handling.
 * OblatixFlutterActivity builds one per engine setup from its own activity and passes it to
 * OblatixFlutterPlugin.setMessageHandler. The ad, login and user info queries return null here.
 */
package com.videogo.flutter;

import android.app.Activity;
import android.os.Build;

import com.oblatix.smart.custom.ColorConfigPovider;
import com.videogo.flutter.models.FTHttpParams;
import com.videogo.flutter.models.UserProfileParams;
import com.videogo.flutter.plugins.OblatixFlutterPlugin;
import com.videogo.flutter.utils.RouterUtils;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class DefaultFlutterInitHandler implements OblatixFlutterPlugin.FlutterInitHandler {
    public final Activity mActivity;

    public DefaultFlutterInitHandler(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Map<String, Object> getFlutterInitParams() throws IOException, JSONException {
        Map<String, Object> params = new HashMap<>();
        params.put("userProfile", UserProfileParams.newBuilder(mActivity));
        // The colour provider is built from the application held by LocalInfo, not from mActivity.
        ColorConfigPovider colorConfigPovider = new ColorConfigPovider(LocalInfo.getInstance().getApplication());
        params.put("themeSetting", colorConfigPovider.getFlutterColorConfig());
        return params;
    }

    @Override
    public FTHttpParams getHttpParams() {
        FTHttpParams params = new FTHttpParams();
        params.setOsVersion(Build.VERSION.RELEASE);
        params.setClientVersion(CommonUtils.getVersionName(mActivity));
        // The client type and customno are fixed strings rather than values read from the device
        // or account.
        params.setClientType(String.valueOf(3));
        params.setNetType(NetworkUtil.getNetTypeName(mActivity));
        params.setFeatureCode(LocalInfo.getInstance().getHardwareCode());
        params.setCustomno("1000001");
        params.setClientNo(CommonUtils.getMetaData(mActivity, "UMENG_CHANNEL"));
        params.setSessionId(LocalInfo.getInstance().getSessionID());
        return params;
    }

    @Override
    public String getErrorCode(int originErrorCode) {
        // A positive id is taken as a string resource id and resolved through the activity, so its
        // text follows the current locale; any other result gives null.
        int errorId = CommonUtils.getErrorId(originErrorCode);
        if (errorId > 0) {
            return mActivity.getString(errorId);
        }
        return null;
    }

    @Override
    public void handleRouter(Map<String, String> params) {
        RouterUtils.handleRouter(mActivity, params);
    }

    @Override
    public String getAdInfo() {
        return null;
    }

    @Override
    public String getLoginInfo() {
        return null;
    }

    @Override
    public String getUserInfo() {
        return null;
    }
}

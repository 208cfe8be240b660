/*
 * React Native bridge module that lets the JS side drive account features on Android. It opens
 * native screens through XRouter navigators and runs session actions through the login service. It
 * reads and writes the LocalInfo singleton and hands results back as JSON strings through one-shot
 * callbacks. It switches fingerprint login per user and broadcasts count changes over
 * HermesEventBus. A single shared instance holds a main-looper Handler and the common module,
 * which it uses to pop native navigation before opening login.
 */
package com.videogo.reactnative.moudle;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.smart.custom.CustomUrlManager;
import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.videogo.common.FingerprintUtils;
import com.videogo.data.user.UserRepository;
import com.videogo.eventbus.videogosdkevent.WebNotifyEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.other.RnUserInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.xrouter.navigator.ServiceNavigator;
import com.videogo.xrouter.navigator.UserNavigator;
import com.videogo.xrouter.navigator.WebNavigator;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class EZRNUserMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {

    public static final String TAG = "EZRNUserMoudle";
    public static EZRNUserMoudle INSTANCE;
    public EZRNCommonMoudle mEZRNCommonMoudle;
    public EZRNUserMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registering makes the React context deliver activity results and new intents to this
        // module through the two overrides below.
        reactContext.addActivityEventListener(this);
        // The Handler is bound to the main looper, and getUserInfo is its only user in this
        // module.
        mHandler = new Handler(Looper.getMainLooper());
        mEZRNCommonMoudle = EZRNCommonMoudle.getInstance(reactContext);
    }

    /**
     * Lazy double-checked singleton: the context passed on the first call builds the instance, and
     * the arguments of later calls are ignored.
     */
    public static EZRNUserMoudle getInstance(ReactApplicationContext reactApplicationContext) {
        if (INSTANCE == null) {
            synchronized (EZRNBusinessMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNUserMoudle(reactApplicationContext);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public String getName() {
        // The JS side looks up the module by this string, so changing TAG also changes the module
        // name that scripts must use.
        return TAG;
    }

    public Handler mHandler;

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * 跳转到登陆页面
     */
    @ReactMethod
    public void openLoginPage(boolean destroyPage, boolean manualToLogin) {
        // When destroyPage is true, the current native navigation is popped through the shared
        // common module before the login screen opens.
        if (destroyPage) {
            mEZRNCommonMoudle.popNativeNavigation();
        }
        // Of the login flags, only the second one comes from JS; the other two are fixed to false
        // and the last argument is an empty string.
        XRouter.getRouter().create(UserNavigator.class)
                .toUserLoginActivity(false, manualToLogin, false, "");
    }

    /**
     * 跳转到登陆页面
     */
    @ReactMethod
    public void redirectLoginPage(boolean destroyPage) {
        if (destroyPage) {
            mEZRNCommonMoudle.popNativeNavigation();
        }
        // Same as openLoginPage, except that manualToLogin is always passed as false.
        XRouter.getRouter().create(UserNavigator.class)
                .toUserLoginActivity(false, false, false, "");
    }

    @ReactMethod
    public void updateUserInfo(String userInfo) {
        LogUtil.d(TAG, "updateUserInfo:" + '\n' + userInfo);
        Gson gson = new Gson();
        RnUserInfo rnUserInfo = null;
        // Parse exceptions are swallowed, and Gson also returns null for empty input, so the null
        // check below covers both bad and empty payloads.
        try {
            rnUserInfo = gson.fromJson(userInfo, RnUserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rnUserInfo == null) {
            LogUtil.e(TAG, "unexcepted user info from rn");
        } else {
            // The parsed object is posted on HermesEventBus, so its RnUserInfo subscribers receive
            // it, including those in other processes.
            HermesEventBus.getDefault().post(rnUserInfo);
        }
    }

    @ReactMethod
    public void openH5(String url) {
        // A null or empty URL returns without navigating and without logging.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LogUtil.d(TAG, "openUrl:" + url);
        XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(url);
    }

    @ReactMethod
    public void logoff() {
        // getCurrentActivity returns null when no activity is attached, and that null is passed
        // straight to the login service.
        XRouter.getRouter().create(ServiceNavigator.class).getLoginService().loginOff(getCurrentActivity());
    }

    @ReactMethod
    public void logout() {
        // Unlike logoff, this calls logout on the login service and passes the extra flag true.
        XRouter.getRouter().create(ServiceNavigator.class).getLoginService().logout(getCurrentActivity(),true);
    }

    /**
     * 打开选择区域界面
     */
    @ReactMethod
    public void openSelectRegion() {
        XRouter.getRouter().create(UserNavigator.class).toAreaSelectActivity();
    }

    /**
     * 获取当前选中要登陆的区域信息。返回json对象字符串
     */
    @ReactMethod
    public void getCurrentRegion(Callback callback) {
        String regionStr = null;
        try {
            JSONObject jsonObject = null;
            // The area info is stored as a JSON string, and any missing or mistyped field below is
            // caught as a JSONException, which leaves regionStr null.
            String str = LocalInfo.getInstance().getAreaInfo();
            jsonObject = new JSONObject(str);
            //将RN中原来的Android区域字段转换为RN的iOS字段
            jsonObject.put("name", jsonObject.getString("name"));
            // Adds the code as a string and keeps the original field, so
            // {"name":"A","telephoneCode":86} also gains "telephoneCodeStr":"86".
            jsonObject.put("telephoneCodeStr", String.valueOf(jsonObject.getInt("telephoneCode")));
            regionStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d(TAG, "getCurrentRegion" + '\n' + regionStr);
        // The callback runs exactly once on every path, receiving null when parsing failed.
        callback.invoke(regionStr);
    }

    @ReactMethod
    public void getCustomUrl(int type, Callback callback) {
        String url = "";
        // Only codes 202, 203 and 205 map to URLs; any other type returns an empty string, not
        // null.
        if (type == 202) {
            //隐私条款地址
            url = CustomUrlManager.INSTANCE.getPrivacyTermsUrl();
        } else if (type == 203) {
            //服务协议
            url = CustomUrlManager.INSTANCE.getServiceTermsUrl();
        } else if (type == 205) {
            //注销账号
            url = CustomUrlManager.INSTANCE.getLogOutUrl();
        }
        callback.invoke(url);
    }


    private void tryToChangeFingerprintStatus(final boolean openFingerprint, final Callback callback) {
        // The current activity is captured once and serves as the context of the verification
        // dialog.
        final Activity context = getCurrentActivity();
        // Enabling requires a successful fingerprint check, while disabling is written at once
        // with no check.
        if (openFingerprint) {
            //打开指纹login
            FingerprintUtils.SimpleCallback fingerprintStatusListener = new FingerprintUtils.SimpleCallback(context, FingerprintUtils.CallFrom.SETTING) {
                @Override
                public void onNoEnrolledFingerprints() {
                    // No enrolled fingerprints is handled only by the base class, and this
                    // listener never invokes the JS callback in that case.
                    super.onNoEnrolledFingerprints();
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    // Cancel, lockout and permanent lockout return without invoking the callback;
                    // every other error reports false.
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED ||
                            errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT ||
                            errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
                        return;
                    } else {
                        callback.invoke(false);
                    }
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // The callback fires before the flag is saved, and the flag is stored in a map
                    // keyed by the global user name, so each account keeps its own setting.
                    callback.invoke(true);
                    HashMap<String, Boolean> bioStatusMap = LocalInfo.getInstance().getFingerprintsEnable();
                    bioStatusMap.put(LocalInfo.getInstance().getGlobalUserName(), true);
                    LocalInfo.getInstance().setFingerprintsEnable(bioStatusMap);
                }

            };
            FingerprintUtils.showFingerprintVerifyDialog(fingerprintStatusListener);
        } else {
            //关闭指纹login
            HashMap<String, Boolean> bioStatusMap = LocalInfo.getInstance().getFingerprintsEnable();
            // Disabling writes false for the current user and always reports true.
            bioStatusMap.put(LocalInfo.getInstance().getGlobalUserName(), false);
            LocalInfo.getInstance().setFingerprintsEnable(bioStatusMap);
            callback.invoke(true);
        }
    }

    @ReactMethod
    public void getFingerprintAndFaceIdentificationInfo(Callback callback) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            // A user with no entry in the map counts as disabled, because a null Boolean falls to
            // "0".
            Boolean enableFingerprint = LocalInfo.getInstance().getFingerprintsEnable().get(LocalInfo.getInstance().getGlobalUserName());
            jsonObject.put("key", "0");
            jsonObject.put("status", (enableFingerprint != null && enableFingerprint) ? "1" : "0");
            jsonArray.put(jsonObject);

            JSONObject jsonObject1 = new JSONObject();
            // Entry "1" is always reported with status "0", giving for example
            // [{"key":"0","status":"1"},{"key":"1","status":"0"}].
            jsonObject1.put("key", "1");
            jsonObject1.put("status", "0");
            jsonArray.put(jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = jsonArray.toString();
        LogUtil.d(TAG, "getFingerprintAndFaceIdentificationInfo, jsonStr is" + '\n' + jsonStr);
        callback.invoke(jsonStr);
    }

    @ReactMethod
    public void setFingerprintAndFaceIdentificationInfo(String reqStr, Callback callback) {
        LogUtil.d(TAG, "setFingerprintAndFaceIdentificationInfo, reqStr is" + '\n' + reqStr);
        try {
            JSONObject jsonObject = new JSONObject(reqStr);
            String key = jsonObject.getString("key");
            // Only key "0" (fingerprint) is handled; any other key, or malformed JSON, makes the
            // callback receive false.
            switch (key) {
                case "0":
                    //指纹
                    String status = jsonObject.getString("status");
                    // A status of "1" turns fingerprint login on, and any other value turns it
                    // off.
                    tryToChangeFingerprintStatus(status != null && status.equals("1"), callback);
                    break;
                default:
                    LogUtil.e(TAG, "setFingerprintAndFaceIdentificationInfo： 未知请求");
                    callback.invoke(false);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.invoke(false);
        }
    }

    // App信息查询。返回json对象字符串，分别返回：版本号描述(desc)、服务协议(serviceAgreement)、隐私政策(privacyPolicy)。
    @ReactMethod
    public void getAppInfo(Callback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            String versionName = CommonUtils.getVersionName(getCurrentActivity());
            // The version name gets a "v" prefix, so "5.1.0" becomes "v5.1.0".
            jsonObject.put("desc", "v" + versionName);
            LocalInfo.getInstance().getServAddr();
            CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID);
            CustomManager.INSTANCE.getLanguage();
            // These are the same URLs that getCustomUrl returns for types 203 and 202.
            jsonObject.put("serviceAgreement", CustomUrlManager.INSTANCE.getServiceTermsUrl());
            jsonObject.put("privacyPolicy", CustomUrlManager.INSTANCE.getPrivacyTermsUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = jsonObject.toString();
        LogUtil.d(TAG, "getAppInfo" + '\n' + jsonStr);
        callback.invoke(jsonStr);
    }

    // 终端信息，返回json对象字符串，包含name、sign、type

    @ReactMethod
    public void getTerminalInfo(Callback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Name and sign come from LocalInfo's hardware fields, while type is a fixed string.
            jsonObject.put("name", LocalInfo.getInstance().getHardwareName());
            jsonObject.put("sign", LocalInfo.getInstance().getHardwareCode());
            jsonObject.put("type", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = jsonObject.toString();
        LogUtil.d(TAG, "getTerminalInfo, jsonStr is" + '\n' + jsonStr);
        callback.invoke(jsonStr);
    }

    /**
     * 用户信息，返回json对象字符串
     */
    @ReactMethod
    public void getUserInfo(final Callback callback) {
        // The lookup is posted to the main looper, so the callback is invoked from the main thread
        // after this method has already returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = UserRepository.getUserInfo().local();
                if (userInfo != null) {
                    // The cached user gets the current session ID from LocalInfo before it is
                    // serialized.
                    userInfo.setSessionId(LocalInfo.getInstance().getSessionID());
                }
                String userInfoStr = JsonUtils.toJson(userInfo);
                callback.invoke(userInfoStr);
            }
        });
    }


    /**
     * 使用传入的临时验证码登陆
     *
     * @param params json对象字符串，smsCode：临时验证码
     */
    @ReactMethod
    public void login(String params, Callback callback) {
        // If the JSON is malformed or has no smsCode, sms stays null and login is still started
        // with a null code.
        String sms = null;
        try {
            JSONObject jsonObject = new JSONObject(params);
            sms = jsonObject.getString("smsCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both middle arguments are always null, so only the activity and the SMS code vary.
        XRouter.getRouter().create(ServiceNavigator.class).getLoginService()
                .loginWithUi(getCurrentActivity(), null, null, sms);


    }

    @ReactMethod
    public void myModuleUpdateOrderCount(int orderCount) {
        // Each of these four update methods stores its value in LocalInfo first and then posts the
        // same "sale.coupon.tips" event, so listeners must read the counts back from LocalInfo.
        LocalInfo.getInstance().setOrderCount(orderCount);
        HermesEventBus.getDefault().post(new WebNotifyEvent("sale.coupon.tips"));
    }

    @ReactMethod
    public void myModuleUpdateMsgCount(int msgCount) {
        LocalInfo.getInstance().setMsgCount(msgCount);
        HermesEventBus.getDefault().post(new WebNotifyEvent("sale.coupon.tips"));
    }

    @ReactMethod
    public void myModuleUpdateCouponCount(int couponCount) {
        LocalInfo.getInstance().setCouponCount(couponCount);
        HermesEventBus.getDefault().post(new WebNotifyEvent("sale.coupon.tips"));
    }

    @ReactMethod
    public void myModuleUpdateOtherShowRedCount(int isRed) {
        // The isRed value is stored as the "other" count through setOtherCount.
        LocalInfo.getInstance().setOtherCount(isRed);
        HermesEventBus.getDefault().post(new WebNotifyEvent("sale.coupon.tips"));
    }

    @ReactMethod
    public void noticeResetPassword(String newPassword) {
        // The account is read and the new password is hashed on the calling thread, and only those
        // two final values are captured by the worker thread.
        final String userName = LocalInfo.getInstance().getAccount();
        final String md5Pwd = MD5Util.md5Crypto(newPassword);
        Thread loginThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The login runs on a new thread, so this method returns before it finishes;
                    // it reports nothing to JS, and a failure only prints a stack trace.
                    XRouter.getRouter().create(ServiceNavigator.class).getLoginService().login(userName, md5Pwd, null);

                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }
            }
        });
        loginThread.start();

    }
}

/*
 * Exposes a set of device-app services to JavaScript as a React Native native module registered
 * under the name held in TAG. Calls arrive on the bridge thread. Anything that touches windows,
 * activities or UI-bound services is re-posted to the main looper through mHandler. Several flows
 * span two calls: a JS callback is parked in a field, then consumed later by onActivityResult, the
 * static callback(String), or a calendar window listener. Each parked callback is cleared after
 * its one use. Other methods answer at once through a Callback or Promise, or fire navigation,
 * logging and EventBus events.
 */
package com.videogo.reactnative.moudle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.smart.custom.CustomConfigEnum;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.xrouter.XRouter;
import com.oblatix.xrouter.navigator.impl.NavigatorBuilder;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.common.ActivityStack;
import com.videogo.common.FingerprintUtils;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.eventbus.jsbridge.BaseJsBridgeEvent;
import com.videogo.eventbus.jsbridge.FaceServiceInfoEvent;
import com.videogo.eventbus.mixedevent.CloseUserInfoFillEvent;
import com.videogo.eventbus.mixedevent.UserInfoModifyEvent;
import com.videogo.ezhybridnativesdk.EZReactActivity;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.http.core.client.RefreshSessionUtil;
import com.videogo.log.control.AppActionEvent;
import com.videogo.log.flow.biz.BizFlowManager;
import com.videogo.model.v3.cateye.FaceServiceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.permission.PermissionGrantedListener;
import com.videogo.permission.PermissionHelper;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.activity.EZReactSettingActivity;
import com.videogo.reactnative.activity.EZReactViewCacheActivity;
import com.videogo.reactnative.activity.PayActivity;
import com.videogo.reactnative.activity.RnBundleActivity;
import com.videogo.reactnative.eventbus.RNChangeMallTab;
import com.videogo.reactnative.navigator.RNMessageNavigator;
import com.videogo.reactnative.navigator.RNServiceCloudNavigator;
import com.videogo.reactnative.util.RNDataCache;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.stat.HikStat;
import com.videogo.util.ContactsUtils;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.WebUtil;
import com.videogo.xrouter.navigator.AddDeviceNavigator;
import com.videogo.xrouter.navigator.MessagePlayBackNavigator;
import com.videogo.xrouter.navigator.PlayBackNavigator;
import com.videogo.xrouter.navigator.WebNavigator;
import com.videogo.xrouter.service.PlayBackService;
import com.videogo.ysmp.api.Ysmp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also registered as an ActivityEventListener, so results from activities started elsewhere, such
 * as the cloud-password flow, come back through onActivityResult.
 */
public class EZRNCommonMoudle extends ReactContextBaseJavaModule implements ActivityEventListener{

    public static final String TAG = "EZRNCommonMoudle";
    /**
     * Process-wide singleton filled by getInstance; the constructor itself does not set it.
     */
    public static EZRNCommonMoudle INSTANCE ;
    /**
     * Static one-shot slot for the pending pay() result. It is overwritten by each pay() call and
     * cleared by callback(String) after use.
     */
    public static Callback mCallback;
    /**
     * Bound to the main looper so posted runnables can safely change windows and start or finish
     * activities off the bridge thread.
     */
    public Handler mHandler;
    /**
     * Set by openNativeVideoVC and consumed once in onActivityResult when request code 4007
     * returns.
     */
    public Callback cloudPwdCallback;
    /**
     * Non-null while a playback calendar is open. showCalendarWindows refuses a second window
     * until the listener clears it.
     */
    public Callback calendarCallback;
    /**
     * Same guard as calendarCallback, but for the cloud-storage calendar opened by
     * showCloudCalendarWindows.
     */
    public Callback calendarCloudCallback;

    public EZRNCommonMoudle(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        // Without this registration onActivityResult would never fire, and cloudPwdCallback would
        // stay pending forever.
        reactApplicationContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked creation: the first caller's context builds the instance, and later calls
     * return it whatever context they pass.
     */
    public static EZRNCommonMoudle getInstance(ReactApplicationContext reactApplicationContext){
        if (INSTANCE == null){
            synchronized (EZRNCommonMoudle.class){
                if (INSTANCE == null){
                    INSTANCE = new EZRNCommonMoudle(reactApplicationContext);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * Only request code 4007 is handled; results for any other code are ignored and leave all
     * stored callbacks untouched.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4007:
                // A cancelled screen with no data returns early, so cloudPwdCallback stays set and
                // is replaced on the next openNativeVideoVC call.
                if (data == null) {
                    return;
                }
                String pwd = data.getStringExtra("cloud_pwd");
                if (cloudPwdCallback != null) {
                    cloudPwdCallback.invoke(pwd);
                    // Cleared after invoking, because a React Native callback may be invoked only
                    // once.
                    cloudPwdCallback = null;
                }
                break;
        }
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Opens the mall tab activity first, then posts RNChangeMallTab with the clearTop string so
     * subscribers can switch tabs.
     */
    @ReactMethod
    public void backTabbar(String clearTop) {
        WebUtil.openMallTabActivity(this.getReactApplicationContext(), true);
        EventBus.getDefault().post(new RNChangeMallTab(clearTop));
    }

    /**
     * 在SharedPreferences 存储数据
     *
     * @param key
     * @param value
     */
    @ReactMethod
    public void rnSaveCache(String key, String value) {
        // When the preferences store is unavailable, the write is dropped silently.
        if (RNDataCache.getSharedPreferences() != null) {
            RNDataCache.getSharedPreferences().putString(key, value);
        }
    }

    /**
     * 在SharedPreferences 读取数据
     *
     * @param key
     * @param callback
     */
    @ReactMethod
    public void rnReadCache(String key, Callback callback) {
        // Defaults to the empty string, so JS cannot tell a missing key from an unavailable store
        // or a stored empty value.
        String value = "";
        if (RNDataCache.getSharedPreferences() != null) {
            value = RNDataCache.getSharedPreferences().getString(key, "");
        }
        callback.invoke(value);
    }

    /**
     * Always rejects with code "-1" and logs a debug line; no location is read.
     */
    @ReactMethod
    public void getLocation(Promise promise) {
        promise.reject("-1", "没有获取到地理位置");
        LogUtil.debugLog(TAG, "没有获取到地理位置 ，添加设备后没有上报地理坐标");
    }

    /**
     * Behaves exactly like getLocation: always rejects with code "-1".
     */
    @ReactMethod
    public void getLocalAddress(Promise promise) {
        promise.reject("-1", "没有获取到地理位置");
        LogUtil.debugLog(TAG, "没有获取到地理位置 ，添加设备后没有上报地理坐标");
    }

    /**
     * 指纹识别验证
     *
     * @param callback
     */
    @ReactMethod
    public void showFingerprintVerifyDialog(Callback callback) {
        // Forwards fingerprint prompt events to JS as a single string: onAuthenticationError,
        // onAuthenticationFailed or onAuthenticationSucceeded.
        FingerprintUtils.showFingerprintVerifyDialog(new FingerprintUtils.SimpleCallback(getCurrentActivity(),
                1) {
            // Guards the one-shot JS callback. Only the first event, even a single failed attempt,
            // reaches JS; later events only run the superclass handlers.
            private boolean mReported;

            private void report(String result) {
                if (!mReported) {
                    mReported = true;
                    callback.invoke(result);
                }
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                report("onAuthenticationError");
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                report("onAuthenticationFailed");
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                report("onAuthenticationSucceeded");
            }
        });
    }

    @ReactMethod
    public void cancelFingerprintVerify() {
        FingerprintUtils.cancelFingerprintVerify();
    }

    /**
     * Finishes activities from the top of ActivityStack. With countToBack 1 the loop runs twice,
     * for i = 0 and i = 1, targeting index size - i - 1 each pass.
     */
    @ReactMethod
    public void goBack(int countToBack) {
        for (int i = 0; i <= countToBack; i++) {
            // Each pass finishes only while the stack holds more than countToBack + 1 entries, so
            // the bottom activities are never finished here.
            if (ActivityStack.getInstance().getSize() > countToBack+1) {
                LogUtil.debugLog(TAG, ActivityStack.getInstance().getActivity(ActivityStack.getInstance().getSize() - i -1).toString());
                ActivityStack.getInstance().getActivity(ActivityStack.getInstance().getSize() - i -1).finish();
            }
        }
    }

    @ReactMethod
    public void setFullScreen(boolean fullScreen) {
        if (this.getCurrentActivity() == null) {
            return;
        }
        // Window flags must be changed on the UI thread, so the work is posted to the main looper.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may have gone away between posting and
                // running.
                if (getCurrentActivity() == null) {
                    return;
                }
                Window window = getCurrentActivity().getWindow();
                if (window != null) {
                    if (fullScreen) {
                        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }
            }
        });
    }

    /**
     * Collects session, client and locale parameters for JS request headers in one map.
     */
    @ReactMethod
    public void getPubParams(Callback callback) {
        WritableMap map = Arguments.createMap();
        map.putString("sessionId", LocalInfo.getInstance().getSessionID());
        map.putString("clientType", RestfulBaseInfo.getInstance().getClientType());
        map.putString("clientVersion", RestfulBaseInfo.getInstance().getClientVersion());
        map.putString("netType", RestfulBaseInfo.getInstance().getNetType());
        map.putString("host", LocalInfo.getInstance().getServAddr(false, true));
        map.putString("osVersion", RestfulBaseInfo.getInstance().getOsVersion());
        map.putString("clientNo", RestfulBaseInfo.getInstance().getUmengChannel());
        map.putString("featureCode", LocalInfo.getInstance().getHardwareCode());
        map.putString("language", CustomManager.INSTANCE.getLanguage());
        map.putString("appId", CustomManager.INSTANCE.getString(CustomConfigEnum.APP_ID));
        // familyId is added only when a current family is cached locally with a non-null id;
        // otherwise the key is absent, not empty.
        FamilyVo familyVo = FamilyRepository.getCurrentFamilyVo().local();
        if (familyVo != null && familyVo.getId() != null) {
            map.putString("familyId", familyVo.getId().toString());
        }
        callback.invoke(map);
    }

    @ReactMethod
    public void getScreenSize(Callback callback) {
        WritableMap map = Arguments.createMap();
        map.putInt("width", LocalInfo.getInstance().getScreenWidth());
        map.putInt("height", LocalInfo.getInstance().getScreenHeight());
        map.putInt("bar", LocalInfo.getInstance().getNavigationBarHeight());
        callback.invoke(map);
    }

    /**
     * Refreshes synchronously on the calling bridge thread, so JS waits for the network round
     * trip.
     */
    @ReactMethod
    public void refreshSession(Callback callback) {
        // Stays -1 when the refresh throws, so any exception ends in the empty-session branch
        // below.
        int errorCode = -1;
        try {
            errorCode = RefreshSessionUtil.refreshSessionAddLock();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        WritableMap map = Arguments.createMap();
        // Only error code 0 counts as success and returns the new session id; any other code
        // yields an empty string.
        if (errorCode == 0) {
            map.putString("sessionId", LocalInfo.getInstance().getSessionID());
        } else {
            map.putString("sessionId", "");
        }
        callback.invoke(map);
    }

    /**
     * Routes the URL through XRouter with the green channel set and copies every query parameter
     * over as a string extra.
     */
    @ReactMethod
    public void openRouterPage(String url) {
        try {
            Uri uri = Uri.parse(url);
            NavigatorBuilder navigatorBuilder = XRouter.getRouter().build(uri).setGreenChannel(true);
            Set<String> names = uri.getQueryParameterNames();
            // For a repeated name such as a=1&a=2, getQueryParameter returns only the first value,
            // "1".
            for (String name : names) {
                navigatorBuilder.withString(name, uri.getQueryParameter(name));
            }
            navigatorBuilder.navigator().startActivity();
        } catch (Exception e){
            // A malformed or non-hierarchical URI, or a routing failure, is only printed; JS gets
            // no signal.
            e.printStackTrace();
        }
    }

    /**
     * Opens a URL in the web view activity; null or empty input is ignored.
     */
    @ReactMethod
    public void openH5(String url) {
        if (TextUtils.isEmpty(url)){
            return;
        }
        LogUtil.debugLog(TAG, "openUrl:" + url);
        String targetUrl = null;
        // For URLs with this activity-page prefix, "&userId=" plus the MD5 of the local user id is
        // appended. This assumes the URL already has a query string.
        if (url.startsWith("https://engine.lvehaisen.com/index/activity")){//活动h5参数增加
            targetUrl = url + "&userId=" +  MD5Util.getMD5String(LocalInfo.getInstance().getUserID());
        }else{
            targetUrl = url;
        }
        XRouter.getRouter().create(WebNavigator.class).toWebViewActivity(targetUrl);
    }

    /**
     * Expects a JSON string with a "url" field. A missing field gives optString's empty string, so
     * nothing opens; invalid JSON is only printed.
     */
    @ReactMethod
    public void openPage(String jsonObject) {
        try {
            Activity currentActivity = getCurrentActivity();
            JSONObject jsonobject = new JSONObject(jsonObject);
            String url = jsonobject.optString("url");
            if (!TextUtils.isEmpty(url)) {
                WebUtil.openUrlByCommonWebActivity(currentActivity, url, null, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps JS levels to log calls under tag "RN": 1 debug, 2 warn, 3 error, and any other value,
     * such as 0 or 4, info.
     */
    @ReactMethod
    public void xlogAction(int xlogLevel, String message) {
        switch (xlogLevel) {
            case 1:
                LogUtil.d("RN", message);
                break;
            case 2:
                LogUtil.w("RN", message);
                break;
            case 3:
                LogUtil.e("RN", message);
                break;
            default:
                LogUtil.i("RN", message);
                break;
        }
    }

    /**
     * Writes the same action code to both the action event log and the business flow log.
     */
    @ReactMethod
    public void dclogAction(int action) {
        OblatixLog.log(new AppActionEvent(action));
        BizFlowManager.getInstance().log(action);
    }

    /**
     * Passes the raw string through unparsed; no JSON validation happens here.
     */
    @ReactMethod
    public void dclogJSON(String jsonString) {
        OblatixLog.log(jsonString);
    }

    /**
     * 唤起RN
     * @param cacheKey
     * @param biz
     */
    @ReactMethod
    public void startReactNative(final String cacheKey, final String biz,
                                 final ReadableMap reactProps ) {
        // Runs on the main looper and starts activities from the context held by LocalInfo.
        mHandler.post(() -> {
            Context context = LocalInfo.getInstance().getContext();
            // The "ModuleTest" key takes a separate path that navigates by device resource instead
            // of opening EZReactBizActivity.
            if (TextUtils.equals("ModuleTest", cacheKey)) {
                String serial = reactProps.getString("deviceSerial");
                String channelStr = reactProps.getString("channelNO");
                // The channel must be a non-empty all-digit string such as "1"; otherwise nothing
                // happens and JS is not told.
                if (!TextUtils.isEmpty(channelStr) && TextUtils.isDigitsOnly(channelStr)) {
                    Integer channelNo = Integer.parseInt(channelStr);
                    com.videogo.model.v3.device.ResourceInfo resourceInfo = DeviceRepository.getResource(serial, channelNo).local();
                    // Navigation happens only when a resource for this serial and channel is
                    // cached locally; a miss is silent.
                    if (resourceInfo != null) {
                        String localIndex = resourceInfo.getLocalIndex();
                        String resourceIdentifier = resourceInfo.getResourceIdentifier();
                        Bundle args = new Bundle();
                        args.putString("biz", cacheKey);
                        args.putString("entry", biz);
                        args.putString("localIndex", localIndex);
                        args.putString("resourceIdentifier", resourceIdentifier);
                        args.putString("deviceSerial", serial);
                        args.putInt("channelNO", channelNo);
                        Ysmp.navigateTo(args);
                    }
                }
            } else {
                // Because reactProps are added after biz and entry, a prop named "biz" or "entry"
                // would overwrite those extras.
                Intent intent = new Intent();
                intent.putExtra("biz", cacheKey);
                intent.putExtra("entry", biz);
                intent.putExtras(Arguments.toBundle(reactProps));
                intent.setClass(context, EZReactBizActivity.class);
                // NEW_TASK lets startActivity succeed from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * RN方法设置页
     * @param biz
     * @param sourceName
     */
    @ReactMethod
    public void startSettingReactNative(final String biz, final String sourceName,
                                        final ReadableMap reactProps) {
        // Same launch pattern as the default branch of startReactNative, but it targets
        // EZReactSettingActivity and passes sourceName as "entry".
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = LocalInfo.getInstance().getContext();
                Intent intent = new Intent();
                intent.putExtra("biz", biz);
                intent.putExtra("entry", sourceName);
                intent.putExtras(Arguments.toBundle(reactProps));
                intent.setClass(context, EZReactSettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 跳转调试
     */
    @ReactMethod
    public void goToRnDebugPage() {
        // Starts RnBundleActivity directly on the calling thread instead of posting it, unlike the
        // other launch methods.
        Context context = LocalInfo.getInstance().getContext();
        Intent intent = new Intent(context, RnBundleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 推出当前页面
     */
    @ReactMethod
    public void popNativeNavigation() {
        // Closes the top React screen on the main thread. It prefers the ActivityStack top, then
        // falls back to the bridge's current activity.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity activity = ActivityStack.getInstance().getCurrentActivity();
                    // instanceof is false for null, so an empty stack falls through to the
                    // fallback without a null check.
                    if (activity instanceof EZReactActivity || activity instanceof EZReactViewCacheActivity) {
                        activity.finish();
                        return;
                    }
                    // The fallback accepts EZReactBizActivity rather than EZReactActivity, so the
                    // two checks cover different activity types.
                    activity = getCurrentActivity();
                    if (activity instanceof EZReactBizActivity || activity instanceof EZReactViewCacheActivity) {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取客户端版本信息
     * @param callback
     */
    @ReactMethod
    public void getClientVersion(Callback callback) {
        // Returns both versionName and versionCode in one map, so JS gets them together.
        WritableMap map = Arguments.createMap();
        map.putString("versionName", LocalInfo.getInstance().getVersionName());
        map.putInt("versionCode", LocalInfo.getInstance().getVersionCode());
        callback.invoke(map);
    }

    /**
     * Saves a name and number to the device contacts, creating a new entry or updating one that
     * already has this name.
     */
    @ReactMethod
    public void insertContact(final String name, final String mobile) {
        final Activity activity = this.getCurrentActivity();
        // Read permission is needed before the name lookup. A write permission is requested
        // separately only on the update path.
        PermissionHelper.requestReadContacts(activity, new PermissionGrantedListener() {
            @Override
            public void permissionGranted(int requestCode) {
                // The lookup uses the bridge's current activity at grant time, while adding and
                // saving use the activity captured at call time.
                if (!ContactsUtils.isNameExist(getCurrentActivity(), name)) {
                    ContactsUtils.addNewContact(activity, name, mobile);
                } else {
                    PermissionHelper.requestWriteContacts(activity, new PermissionGrantedListener() {
                        @Override
                        public void permissionGranted(int requestCode) {
                            ContactsUtils.saveExistContact(activity, name, mobile);
                        }
                    });
                }
            }
        });
    }

    /**
     * Records stat event 12102 before opening the cloud space screen from the current activity.
     */
    @ReactMethod
    public void showCloudSpaceViewController() {
        HikStat.onEvent(12102);
        XRouter.getRouter().create(MessagePlayBackNavigator.class).getMessagePlayBackService().goToCloudSpaceActivity(getCurrentActivity());
    }

    /**
     * Finishes the current React activity when one exists; otherwise it does nothing.
     */
    @ReactMethod
    public void pageDoneSuccessful() {
        if (getCurrentActivity() != null) {
            getCurrentActivity().finish();
        }
    }

    /**
     * Opens the mall tab from the current activity, unlike backTabbar, which passes the
     * application context and posts no tab event.
     */
    @ReactMethod
    public void openShopMallPage() {

        WebUtil.openMallTabActivity(getCurrentActivity());
    }

    @ReactMethod
    public void popToBatchAddPage() {
        // Posted to the main looper because it clears activities above the add-device capture
        // screen, whose class name comes from the add-device service.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.errorLog(TAG, "popToBatchAddPage getCurrentActivity:" + getCurrentActivity());
                ActivityStack.getInstance().clearFirstTop(
                        XRouter.getRouter().create(AddDeviceNavigator.class).getAddService().getCaptureActivityClassName(),
                     true);
            }
        });
    }

    /**
     * Static hook that completes the pending pay() call. It is a no-op when no callback is
     * pending.
     */
    public static void callback(String msg) {
        if (mCallback != null) {
            JSONObject jsonObject;
            try {
                // Only code, msg and errorcode are read from the JSON; "data" is always sent as
                // null. Missing fields become 0 or "".
                jsonObject = new JSONObject(msg);
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putInt("code", jsonObject.optInt("code"));
                writableMap.putString("msg", jsonObject.optString("msg"));
                writableMap.putInt("errorcode", jsonObject.optInt("errorcode"));
                writableMap.putString("data", null);
                mCallback.invoke(writableMap);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Cleared in every case, including a JSON parse failure. After bad input the JS callback
        // is never invoked.
        mCallback = null;
    }

    /**
     * Compared with the scheme of the pay content URI to pick an external view intent instead of
     * PayActivity.
     */
    public static final String ALIPAYS_PROTOCOL = "alipays";

    /**
     * Reads options "type", "content" and optional "ext". The JS callback is parked in mCallback
     * until callback(String) is called.
     */
    @ReactMethod
    public void pay(ReadableMap options, Callback callback) {
        // Stored before validation so the early failure path below can report through the same
        // static callback(String).
        mCallback = callback;
        Activity activity = getCurrentActivity();
        // Missing options or no current activity reports code 3 and errorcode 0 at once, then
        // clears mCallback.
        if (options == null || activity == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 3);
                jsonObject.put("msg", "1111");
                jsonObject.put("data", null);
                jsonObject.put("errorcode", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback(jsonObject.toString());
            return;
        }
        String payType = options.getString("type");
        String paramStr = options.getString("content");
        String ext = null;
        // "ext" is optional; when reading it fails, the exception is printed and ext stays null.
        try {
            ext = options.getString("ext");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri payUri = Uri.parse(paramStr);
        // A matching scheme is opened as an ACTION_VIEW intent. A missing handler app is caught
        // and printed, leaving mCallback pending.
        if (TextUtils.equals(ALIPAYS_PROTOCOL, payUri.getScheme())) {
            //via activity
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, payUri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other scheme goes to PayActivity, with content, type and ext passed under the
            // three EXTRA_PAY keys.
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra("com.oblatix.smart.EXTRA_PAY_CONTENT", paramStr);
            intent.putExtra("com.oblatix.smart.EXTRA_PAY_TYPE", payType);
            intent.putExtra("com.oblatix.smart.EXTRA_PAY_EXT", ext);
            activity.startActivity(intent);
        }
    }

    /**
     * Parks the callback in cloudPwdCallback. onActivityResult answers with the "cloud_pwd" extra
     * when request code 4007 comes back.
     */
    @ReactMethod
    public void openNativeVideoVC(String jsonString, Callback callback) {
        cloudPwdCallback = callback;
        XRouter.getRouter().create(MessagePlayBackNavigator.class).getMessagePlayBackService()
                .goToCloudSpaceDetailActivity(getCurrentActivity(), jsonString);
    }

    /**
     * Opens the customer service web screen with a fixed source tag string.
     */
    @ReactMethod
    public void showCOblatixServiceViewController() {
        XRouter.getRouter().create(WebNavigator.class).toCustomerServiceActivity("Androidmessage");
    }

    /**
     * Looks up configuration values by data name. Keys that match no CustomConfigEnum entry are
     * left out of the result map.
     */
    @ReactMethod
    public void obtainOemDataInfo(ReadableArray dataKey, Callback callback) {
        CustomConfigEnum[] data = CustomConfigEnum.values();
        WritableNativeMap map = (WritableNativeMap) Arguments.createMap();
        // Nested scan: every requested key is compared against every enum value, so the cost is
        // keys times enum size.
        for (int i = 0; i < dataKey.size(); i++) {
            String s = dataKey.getString(i);
            for (CustomConfigEnum datum : data) {
                // A repeated key in dataKey just writes the same entry again, so the map holds it
                // once.
                if (Objects.equals(datum.getDataName(), s)) {
                    map.putString(s, CustomManager.INSTANCE.get(datum));
                }
            }
        }
        callback.invoke(map);
    }

    /**
     * Opens the cloud-storage calendar for one device channel and returns the picked day, or a
     * cancel, to JS.
     */
    @ReactMethod
    public void showCloudCalendarWindows(String deviceSerial, int channelNo, String timeString, Callback callback) {
        // While a window is pending, a second call returns without ever invoking its callback.
        if (calendarCloudCallback != null) {
            return;
        }
        calendarCloudCallback = callback;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // timeString must match yyyy-MM-dd. On a parse failure the calendar keeps the
                // current time as its initial date.
                try {
                    calendar.setTime(sdf.parse(timeString));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The selected date comes back formatted with the same yyyy-MM-dd pattern under
                // "date", with action "ok"; a dismiss sends action "cancel" only.
                XRouter.getRouter().create(PlayBackNavigator.class).getPlayBackService().showCloudCalendarWindows(
                        getCurrentActivity(), deviceSerial, channelNo, calendar.getTimeInMillis(),
                        new PlayBackService.CalendarWindowsCallback() {
                            @Override
                            public void onDateSelected(Calendar calendar) {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                WritableMap map = Arguments.createMap();
                                map.putString("action", "ok");
                                map.putString("date", df.format(calendar.getTime()));
                                // Clearing after invoke re-arms the guard so the next call can
                                // open a new window.
                                calendarCloudCallback.invoke(map);
                                calendarCloudCallback = null;
                            }

                            @Override
                            public void onDismiss() {
                                WritableMap map = Arguments.createMap();
                                map.putString("action", "cancel");
                                calendarCloudCallback.invoke(map);
                                calendarCloudCallback = null;
                            }
                        });
            }
        });
    }

    /**
     * Mirrors showCloudCalendarWindows but calls the playback calendar and guards with
     * calendarCallback instead.
     */
    @ReactMethod
    public void showCalendarWindows(String deviceSerial, int channelNo, String timeString, Callback callback) {
        // Independent of calendarCloudCallback, so one window of each calendar type can be pending
        // at once.
        if (calendarCallback != null) {
            return;
        }
        calendarCallback = callback;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // An unparsable timeString leaves the calendar at the current time.
                    calendar.setTime(sdf.parse(timeString));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                XRouter.getRouter().create(PlayBackNavigator.class).getPlayBackService().showCalendarWindows(
                        getCurrentActivity(), deviceSerial, channelNo, calendar.getTimeInMillis(),
                        new PlayBackService.CalendarWindowsCallback() {
                            @Override
                            public void onDateSelected(Calendar calendar) {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                WritableMap map = Arguments.createMap();
                                map.putString("action", "ok");
                                map.putString("date", df.format(calendar.getTime()));
                                calendarCallback.invoke(map);
                                calendarCallback = null;
                            }

                            @Override
                            public void onDismiss() {
                                WritableMap map = Arguments.createMap();
                                map.putString("action", "cancel");
                                calendarCallback.invoke(map);
                                calendarCallback = null;
                            }
                        });
            }
        });
    }

    /**
     * 权限声明
     */
    @ReactMethod
    public void requestPermissions(final ReadableArray permissions, final boolean showTip, final int requestCode, final ReadableArray resultStatus, final Callback callback) {
        // The bridge passes JS arrays as ReadableArray only; the codes are read into the int array
        // the helper takes.
        final int[] codes = new int[resultStatus.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = resultStatus.getInt(i);
        }
        // Each listener outcome is sent to JS as an outcome name plus the request code. The
        // callback is one-shot, so only the first outcome reaches JS.
        PermissionHelper.requestPermissions(getCurrentActivity(), new PermissionHelper.PermissionListener() {
            @Override
            public void permissionGranted(int requestCode) {
                callback.invoke("permissionGranted", requestCode);
            }

            @Override
            public void permissionCancel(int requestCode) {
                callback.invoke("permissionCancel", requestCode);
            }

            @Override
            public void permissionDenied(int requestCode) {
                callback.invoke("permissionDenied", requestCode);
            }

            @Override
            public void permissionRationale(int requestCode) {
                callback.invoke("permissionRationale", requestCode);
            }

            @Override
            public void permissionSetting(int requestCode) {
                callback.invoke("permissionSetting", requestCode);
            }
        }, permissions.toArrayList().toArray(new String[0]), showTip, requestCode, codes);
    }

    /**
     * Parses {biz, action, data} and dispatches by biz. Unknown combinations are ignored, and cb
     * is never invoked.
     */
    @ReactMethod
    public void sendNotification(String params, final Callback cb) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String biz = jsonObject.optString("biz");
            String event = jsonObject.optString("action");
            JSONObject data = jsonObject.optJSONObject("data");
            // "cloudbuy" and "ServiceSmartAlarm" hand the action and the data object to their
            // navigators' event senders.
            if (TextUtils.equals(biz, "cloudbuy")) {
                RNServiceCloudNavigator.sendCloudBuyEvent(event, data);
            } else if (TextUtils.equals(biz, "ServiceSmartAlarm")) {
                RNMessageNavigator.sendServiceSmartAlarmEvent(event, data);
            } else if (TextUtils.equals(biz, "ServiceUserLabel")) {
                // "skip" and "completed" both close the user-info fill screen. The update actions
                // each post a UserInfoModifyEvent with one field set and the others null or 0.
                if (TextUtils.equals(event, "skip") || TextUtils.equals(event, "completed")) {
                    CloseUserInfoFillEvent closeUserInfoFillEvent = new CloseUserInfoFillEvent();
                    EventBus.getDefault().post(closeUserInfoFillEvent);
                } else if (TextUtils.equals(event, "updateBirth")) {
                    UserInfoModifyEvent event1 = new UserInfoModifyEvent(jsonObject.optString("data"), 0, null);
                    EventBus.getDefault().post(event1);
                } else if (TextUtils.equals(event, "updateGender")) {
                    UserInfoModifyEvent event1 = new UserInfoModifyEvent(null, jsonObject.optInt("data"), null);
                    EventBus.getDefault().post(event1);
                } else if (TextUtils.equals(event, "updateUsageScenario")) {
                    UserInfoModifyEvent event1 = new UserInfoModifyEvent(null, 0, jsonObject.optString("data"));
                    EventBus.getDefault().post(event1);
                }
            } else if (TextUtils.equals(event, "faceServiceInfo")) {
                BaseJsBridgeEvent baseJsBridgeEvent = new FaceServiceInfoEvent();
                baseJsBridgeEvent.param = data;
                EventBus.getDefault().post(baseJsBridgeEvent);
                // The event is already posted above, so a failure in this cache refresh, such as
                // null data or an uncached device, is only printed.
                try {
                    // 刷新本地缓存中指定设备的人脸服务状态
                    FaceServiceInfo serviceInfo = JsonUtils.fromJson(data.toString(), FaceServiceInfo.class);
                    if (serviceInfo != null) {
                        // Looks the device up by the face info's subSerial across all devices,
                        // updates its face service status, and writes it back locally.
                        DeviceInfo device = DeviceRepository.getDevice(serviceInfo.subSerial, DeviceDataSource.ALL_FILTER).local();
                        device.getFaceInfo().setFaceServiceStatus(serviceInfo.status);
                        DeviceRepository.saveDevice(device).local();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //加载RN动态下发BundleJS
    @ReactMethod
    public void loadBizModule(String biz, Promise promise) {
        // Delegates loading of the named business bundle to BundleManager, which resolves or
        // rejects the promise.
        BundleManager.loadBizModule(this.getReactApplicationContext(), biz, promise);
    }

    /**
     * Only entryModule is passed on to BundleManager; the biz argument is not used.
     */
    @ReactMethod
    public void loadBundleSuccess(String entryModule, String biz) {
        BundleManager.loadBundleSuccess(this.getReactApplicationContext(), entryModule);
    }
}

/*
 * Static entry point through which the host app drives the mini-program layer. Every launch form
 * (biz and entry, ReadableMap, URL string, Uri) is turned into a Bundle and ends in
 * navigateTo(Bundle), which fetches a token from YsmpService and then starts YsmpReactActivity
 * with that bundle. The device helpers first look up EntryConfigInfo through the host
 * DeviceInterface, check the app version against minVersion and fill the bundle with device keys.
 * Events, config reads and listener registration are forwarded to YsmpService, ConfigTaskManager
 * and MiniAppInfoDataRepository. YsmpConfig must already hold the application, current activity,
 * navigator and device interface.
 */
package com.videogo.ysmp.api;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.videogo.ysmp.R;
import com.videogo.ysmp.core.Constants;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.core.YsmpReactActivity;
import com.videogo.ysmp.core.YsmpService;
import com.videogo.ysmp.data.MiniAppInfoDataRepository;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.config.ConfigTaskManager;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.data.model.EntryConfigInfo;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.LogUtil;
import com.videogo.ysmp.widget.EzDialog;
import com.videogo.ysmp.widget.EzLoading;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 小程序对外服务
 */
public class Ysmp {
    /**
     * Event key under which sendGlobalEvent delivers its JSON payload through
     * YsmpService.sendEvent.
     */
    public static final String YSMP_NATIVE_CUSTOM_MESSAGE = "YSMPNativeCustomMessage";

    /**
     * 主线程空闲时启动Service服务，提前创建进程
     */
    public static void preload(Context context) {
        try {
            // The handler runs once the calling thread's queue is idle; returning false removes
            // it, so each preload call starts the service at most once.
            Looper.myQueue().addIdleHandler(() -> {
                // This catch is separate from the outer one because the body runs later, outside
                // the outer try.
                try {
                    LogUtil.i("开始启动小程序进程服务YsmpService");
                    context.startService(new Intent(context, YsmpService.class));
                } catch (Exception e) {
                    ExceptionHandler.handleException(e);
                }
                return false;
            });
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
    }

    /**
     * 更新用户信息
     *
     * @param accountName  账户名
     * @param accountId    账户id
     * @param accountToken 账户token
     */
    public static void updateAccountInfo(String accountName, String accountId, String accountToken, String accountRegion) {
        YsmpService.updateAccountInfo(accountName, accountId, accountToken, accountRegion);
    }

    /**
     * @param configKey 获取配置项目
     * @return 获取配置
     */
    public static String getConfig(String configKey) {
        // Reads the value synchronously, unlike the four-argument getConfig, which answers through
        // a callback.
        return ConfigTaskManager.getInstance().getConfigSync(configKey);
    }

    /**
     * @param entry 跳转入口
     */
    public static boolean navigateTo(String biz, @Nullable String entry) {
        // Uses the same keys navigateTo(Bundle) reads; a null entry is stored as is.
        Bundle bundle = new Bundle();
        bundle.putString("biz", biz);
        bundle.putString("entry", entry);
        return navigateTo(bundle);
    }

    /**
     * 启动小程序指定页面
     *
     * @param param 需要的参数
     */
    public static boolean navigateTo(ReadableMap param) {
        return navigateTo(Arguments.toBundle(param));
    }

    /**
     * 打开URL超链接
     *
     * @param uri 超链接
     */
    public static boolean navigateTo(String uri) {
        return navigateTo(Uri.parse(uri));
    }

    public static boolean navigateTo(Uri uri) {
        if ("ysmp".equals(uri.getScheme())) {
            Bundle bundle = new Bundle();
            bundle.putString("biz", uri.getHost());
            // Only the first path segment becomes entry; deeper segments are dropped, and an empty
            // path leaves entry null.
            bundle.putString("entry", uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0));
            bundle.putString("originURL", uri.toString());
            //构建query部分bundle，方便接收方处理
            if (!uri.getQueryParameterNames().isEmpty()) {
                Bundle queryBundle = new Bundle();
                //每个参数只取第一个值
                for (String key : uri.getQueryParameterNames()) {
                    // A failure reading one key is printed and that key is skipped, so the other
                    // parameters still pass through.
                    try {
                        queryBundle.putString(key, uri.getQueryParameters(key).get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                bundle.putBundle("query", queryBundle);
            }
            return navigateTo(bundle);
        }
        return YsmpConfig.getInstance().getNavigator().navigateTo(uri.toString());
    }

    public static boolean navigateTo(Bundle bundle) {
        String biz = bundle.getString("biz");
        String entry = bundle.getString("entry");
        // Without biz nothing can launch; a debug toast shows the values and false is returned.
        if (biz != null) {
            LogUtil.i("启动小程序:" + "biz=" + biz + " : " + "entry=" + entry + " : " + bundle.toString());
            // ModuleTest skips the token request and starts the React activity at once.
            if (biz.equals("ModuleTest")) {
                //启动单独的RN模块
                Intent intent = YsmpReactActivity.newIntent(YsmpConfig.getInstance().getApplication());
                intent.putExtras(bundle);
                YsmpConfig.getInstance().getApplication().startActivity(intent);
                return true;
            }
            // The loading indicator stays up until the token request calls back on either path.
            EzLoading.show(YsmpConfig.getInstance().getCurrentActivity());
            // The page opens only after YsmpService supplies a token for this biz; on failure
            // nothing opens.
            YsmpService.getToken(biz, new Callback<String>() {
                @Override
                public void onFail(String error) {
                    DebugToast.show("Token 获取失败");
                    EzLoading.dismiss();
                }

                @Override
                public void onSuccess(String data) {
                    EzLoading.dismiss();
                    //启动单独的页面
                    Intent intent = YsmpReactActivity.newIntent(YsmpConfig.getInstance().getApplication());
                    intent.putExtras(bundle);
                    YsmpConfig.getInstance().getApplication().startActivity(intent);
                }
            });
            // True means the launch was requested, not that the page opened; a token failure shows
            // up only as a toast.
            return true;
        } else {
            DebugToast.show("biz=" + biz + " entry=" + entry);
        }
        return false;
    }

    /**
     * 判断是小程序启动的进程
     */
    public static boolean isYsmpProcess(Context context) {
        // Finds this process's entry by pid and checks its name, e.g. app.pkg:ysmp gives true and
        // app.pkg gives false.
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses();
        // A null process list is treated as not being the ysmp process.
        if (runningAppProcesses == null) {
            DebugToast.show("process get error");
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == pid) {
                return info.processName.endsWith(":ysmp");
            }
        }
        // Reached when no running entry has this pid.
        return false;

    }

    /**
     * 后续将统一用sendGlobalEvent来通信
     *
     * @param message 消息
     */
    @Deprecated
    public static void sendEvent(String key, String message) {
        YsmpService.sendEvent(key, message);
    }


    /**
     * 外部主动触发给JS的消息，json格式，
     * @param type 事件类型
     * @param message 主动传递的消息，会转成json以后传给RN
     */
    public static void sendGlobalEvent(@NotNull String type, String message) {
        // The payload is a JSON object with keys type and data, e.g. type refresh with message abc
        // gives type refresh and data abc.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("type",type);
        hashMap.put("data",message);
        YsmpService.sendEvent(YSMP_NATIVE_CUSTOM_MESSAGE, new Gson().toJson(hashMap));
    }


    public static void dispatchMsg(String bizName, String eventName, String params) {
        YsmpService.dispatchMsg(bizName, eventName, params);
    }

    /**
     * RN从OpenApi定制接口获取数据
     */
    public static void getConfig(String bizName, String key, @Constants.ConfigTypeDef String configType, Callback<String> callback) {
        // Asynchronous config read; the result arrives through callback.
        YsmpService.getConfig(bizName, key, configType, callback);
    }

    public static void resolveMiniProgramConfigs(List<ConfigRequestParamModel> retList) {
        YsmpService.resolveMiniProgramConfigs(retList);
    }

    public static void registerMiniAppInfoChangedListener(MiniAppInfoDataRepository.Listener listener) {
        MiniAppInfoDataRepository.addListener(listener);
    }

    /**
     * 打开小程序升级弹框
     */
    public static void showUpgradeTipsDialog() {
        // Shown on the current activity held by YsmpConfig and marked non-cancelable; the confirm
        // listener adds no action of its own.
        new EzDialog.Builder(YsmpConfig.getInstance().getCurrentActivity())
                .setTitle("请升级到App最新版本")
                .setCancelable(false)
                .setPositiveButton(R.string.ysmp_confirm, Color.parseColor("#f37f4c"), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * 打开小程序，指定
     *
     * @param deviceSerial    设备序列号
     * @return 是否成功启动小程序
     */
    public static boolean navigateToAfter(String deviceSerial) {
        try {
            Bundle bundle = new Bundle();
            // The serial is the lookup key; a null result throws on the field access below, and
            // the catch turns that into false.
            EntryConfigInfo entryConfigInfo = YsmpConfig.getInstance().getDeviceInterface().getEntryConfigInfo(deviceSerial);
            // If the app is older than minVersion, the upgrade dialog is shown instead and false
            // is returned.
            if (EntryConfigInfo.matchVersion(YsmpConfig.getInstance().getApplication(), entryConfigInfo.minVersion)) {
                // An empty afterEntry means no after-page is configured, so nothing opens and
                // false is returned.
                if (!TextUtils.isEmpty(entryConfigInfo.afterEntry)){
                    bundle.putString("biz", entryConfigInfo.biz);
                    bundle.putString("entry", entryConfigInfo.afterEntry);
                    bundle.putString("deviceSerial", deviceSerial);
                    // businessType 1 is set here and in navigateToDetail, but not in
                    // navigateToSettings.
                    bundle.putInt("businessType",1);
                    return Ysmp.navigateTo(bundle);
                }
            } else {
                Ysmp.showUpgradeTipsDialog();
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
        return false;
    }

    /**
     * 打开小程序，指定入口的url
     *
     * @param deviceSerial    设备序列号
     * @param localIndex     格式为deviceSerial_channelNo格式
     * @param resourceIdentifier    多态应用标识符
     * @param channelNo      通道号
     * @return 是否成功启动小程序
     */
    public static boolean navigateToDetail(String deviceSerial, String localIndex, String resourceIdentifier,int channelNo) {
        // Passes a fresh Bundle, so only the keys added below travel with the launch.
        return navigateToDetail(deviceSerial, localIndex, resourceIdentifier, channelNo, new Bundle());
    }

    /**
     * 打开小程序，指定入口的url
     *
     * @param deviceSerial    设备序列号
     * @param localIndex     格式为deviceSerial_channelNo格式
     * @param resourceIdentifier    多态应用标识符
     * @param channelNo      通道号
     * @return 是否成功启动小程序
     */
    public static boolean navigateToSettings(String deviceSerial, String localIndex, String resourceIdentifier, int channelNo) {
        return navigateToSettings(deviceSerial, localIndex, resourceIdentifier, channelNo, new Bundle());
    }

    /**
     * 打开小程序，指定入口的url
     *
     * @param deviceSerial    设备序列号
     * @param localIndex     格式为deviceSerial_channelNo格式
     * @param resourceIdentifier    多态应用标识符
     * @param channelNo      通道号
     * @return 是否成功启动小程序
     */
    public static boolean navigateToDetail(String deviceSerial, String localIndex, String resourceIdentifier, int channelNo, @NonNull Bundle bundle) {

        // The caller's bundle is filled in place, so its own extras go with the launch, but keys
        // such as biz and entry are overwritten.
        try {
            EntryConfigInfo entryConfigInfo = YsmpConfig.getInstance().getDeviceInterface().getEntryConfigInfo(deviceSerial);
            if (EntryConfigInfo.matchVersion(YsmpConfig.getInstance().getApplication(), entryConfigInfo.minVersion)) {
                if (!TextUtils.isEmpty(entryConfigInfo.detailEntry)) {
                    // useEibDetail sends the launch to the MiniBusiness biz while keeping the
                    // configured detailEntry.
                    bundle.putString("biz", entryConfigInfo.useEibDetail ? "MiniBusiness" : entryConfigInfo.biz);
                    bundle.putString("entry", entryConfigInfo.detailEntry);
                    bundle.putString("deviceSerial", deviceSerial);
                    bundle.putString("localIndex", localIndex);
                    bundle.putInt("channelNo", channelNo);
                    bundle.putString("resourceIdentifier",resourceIdentifier);
                    bundle.putInt("businessType",1);
                    // Cached device and resource info travel as strings; the resource lookup is
                    // keyed by localIndex, e.g. SN1_1 for channel 1.
                    bundle.putString("deviceInfo",YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(deviceSerial));
                    bundle.putString("resourceInfo",YsmpConfig.getInstance().getDeviceInterface().getResourceInfoFromLocal(deviceSerial,localIndex));
                    return Ysmp.navigateTo(bundle);
                }
            } else {
                Ysmp.showUpgradeTipsDialog();
            }
        } catch (Exception e) {
            // Any exception, including a missing config, is passed to ExceptionHandler and false
            // is returned.
            ExceptionHandler.handleException(e);
        }
        return false;
    }

    /**
     * 打开小程序，指定入口的url
     *
     * @param deviceSerial    设备序列号
     * @param localIndex     localIndex eg:deviceSerial_1 1为通道号（无通道号的为0）
     * @param resourceIdentifier    多态应用标识符
     * @param channelNo      通道号
     * @param bundle         附加参数
     * @return 是否成功启动小程序
     */
    public static boolean navigateToSettings(String deviceSerial, String localIndex, String resourceIdentifier, int channelNo, @NonNull Bundle bundle) {
        try {
            EntryConfigInfo entryConfigInfo = YsmpConfig.getInstance().getDeviceInterface().getEntryConfigInfo(deviceSerial);
            if (EntryConfigInfo.matchVersion(YsmpConfig.getInstance().getApplication(), entryConfigInfo.minVersion)) {
                if (!TextUtils.isEmpty(entryConfigInfo.settingsEntry)) {
                    // useEibSetting sends the launch to MiniBusiness while keeping the configured
                    // settingsEntry.
                    bundle.putString("biz", entryConfigInfo.useEibSetting ? "MiniBusiness" : entryConfigInfo.biz);
                    bundle.putString("entry", entryConfigInfo.settingsEntry);
                    bundle.putString("deviceSerial", deviceSerial);
                    bundle.putInt("channelNo", channelNo);
                    bundle.putString("localIndex", localIndex);
                    bundle.putString("resourceIdentifier",resourceIdentifier);
                    bundle.putString("deviceInfo",YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(deviceSerial));
                    bundle.putString("resourceInfo",YsmpConfig.getInstance().getDeviceInterface().getResourceInfoFromLocal(deviceSerial,localIndex));
                    return Ysmp.navigateTo(bundle);
                }
            } else {
                Ysmp.showUpgradeTipsDialog();
            }
        } catch (Exception e) {
            // Exceptions here are only printed, not passed to ExceptionHandler, and false is
            // returned.
            e.printStackTrace();
        }
        return false;
    }
}

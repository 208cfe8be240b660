/*
 * Holds the process-wide mini-program SDK configuration in one static instance, filled by chained
 * setters and then activated by init(). A host app sets application, account, navigator, pub
 * params and bundle check URL, then calls init(). init() moves itself to the main thread, checks
 * those fields, and in the mini-program process starts the React Native host with the list from
 * getRnPackages(), loads bundle info, sets up HTTP and schedules a token refresh. Some getters
 * fill in defaults lazily, and the lifecycle callbacks registered by setApplication keep
 * currentActivity pointing at the resumed activity.
 */
package com.videogo.ysmp.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.AlexanderZaytsev.RNI18n.RNI18nPackage;
import com.BV.LinearGradient.LinearGradientPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.beefe.picker.PickerViewPackage;
import com.bolan9999.SpringScrollViewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactPackage;
import com.github.yamill.orientation.OrientationPackage;
import com.horcrux.svg.SvgPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.ninty.system.setting.SystemSettingPackage;
import com.ocetnik.timer.BackgroundTimerPackage;
import com.reactcommunity.rnlocalize.RNLocalizePackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.geolocation.GeolocationPackage;
import com.reactnativecommunity.imageeditor.ImageEditorPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef;
import com.videogo.ysmp.core.Constants;
import com.videogo.ysmp.core.TokenManager;
import com.videogo.ysmp.core.YsmpHttpRequestController;
import com.videogo.ysmp.core.YsmpPackage;
import com.videogo.ysmp.core.YsmpReactNativeHost;
import com.videogo.ysmp.core.ipc.BroadCastIpcUtil;
import com.videogo.ysmp.data.MiniAppInfoDataRepository;
import com.videogo.ysmp.util.InnerScanImpl;
import com.videogo.ysmp.util.LogUtil;
import com.zmxv.RNSound.RNSoundPackage;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Interceptor;

import org.reactnative.maskedview.RNCMaskedViewPackage;

public class YsmpConfig {
    public Application application;
    public MpPubParams pubParams;
    public NavigatorInterface navigatorInterface;
    public String bundleCheckUrl;
    public boolean debug;
    public Activity currentActivity;
    /**
     * Starts at the unknown-account marker, so init()'s account check fails only if this public
     * field is later set to null directly.
     */
    public String account = Constants.ACCOUNT_UNKNOWN;
    public String appType = "ys7";
    public String userName, tel, avatar, deviceUuid;
    public ScanCodeInterface scanCodeInterface;
    public DeviceInterface deviceInterface;
    public DcLogger dcLogger = DcLogger.DEFAULT;
    public TokenInterface tokenInterface;
    public ConfigInterface configInterface = ConfigInterface.EMPTY;
    public Interceptor[] interceptors;
    /**
     * extendReactPackages is only stored and returned; extraReactPackages is the one appended by
     * getRnPackages().
     */
    public ReactPackage[] extendReactPackages, extraReactPackages;
    /**
     * Public and non-final; the static getters and the code in this class that calls getInstance()
     * all read this field, so replacing it changes which configuration they see.
     */
    public static YsmpConfig instance = new YsmpConfig();

    /**
     * Throws with the setter's name in the message when a required value is null; an empty string
     * passes the check.
     */
    private void checkInit(Object init, String methodName) {
        if (init == null) {
            throw new RuntimeException("初始化YsmpConfig:"+methodName+"() must be called be called before init()");
        }
    }

    public static YsmpConfig getInstance() {
        return instance;
    }


    /**
     * 需要传递sessionId个host等给YsmpDemo执行
     */
    private void sendParamsToSdkDemoIfNecessary() {
        // Runs only when debug is set. It sends sessionId and host as an explicit broadcast to the
        // demo app's receiver, only if that app is signed with this app's certificate. Any
        // exception is printed and swallowed, so init() carries on.
        if (debug) {
            LogUtil.i("向小程序SDK DEMO APP发送SESSIONID & HOST：" + YsmpConfig.getInstance().getPubParams().getHost());
            try {
                Intent intent = new Intent("action_to_pass_session_and_host");
                intent.putExtra("sessionId", YsmpConfig.getInstance().getPubParams().getSessionId());
                intent.putExtra("host", YsmpConfig.getInstance().getPubParams().getHost());
                intent.setClassName("com.ys.rn.demo", "com.ys.rn.demo.DataReceiver");//SDK DEMO APP包名和接受数据的BroadcastReceiver类名
                Application app = YsmpConfig.getInstance().getApplication();
                if (app.getPackageManager().checkSignatures(app.getPackageName(), "com.ys.rn.demo") == PackageManager.SIGNATURE_MATCH) {
                    app.sendBroadcast(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any earlier interceptors instead of adding to them; a call with no arguments stores
     * an empty array.
     */
    public YsmpConfig addNetworkInterceptor(Interceptor... interceptors) {
        this.interceptors = interceptors;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public String getAppType() {
        return appType;
    }

    public Application getApplication() {
        // Reads the application from the shared instance, not from this object, so any YsmpConfig
        // reports the application that was set on the singleton.
        return instance.application;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBundleCheckUrl() {
        return bundleCheckUrl;
    }

    public ConfigInterface getConfigInterface() {
        return configInterface;
    }

    /**
     * Null until an activity resumes after setApplication, and null again once that tracked
     * activity is destroyed.
     */
    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public DcLogger getDcLogger() {
        return dcLogger;
    }

    public DeviceInterface getDeviceInterface() {
        return deviceInterface;
    }

    public String getDeviceUuid() {
        // Fetched lazily when null or empty, then cached; if the fetched hard code is also empty,
        // the next call asks again.
        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = EZReactContextManager.getPubParamsInterface().getHardCode();
        }
        return deviceUuid;
    }

    public ReactPackage[] getExtendReactPackages() {
        return extendReactPackages;
    }

    public NavigatorInterface getNavigator() {
        return navigatorInterface;
    }

    public Interceptor[] getNetworkInterceptors() {
        return interceptors;
    }

    public MpPubParams getPubParams() {
        return pubParams;
    }

    public ScanCodeInterface getQrcodeScanner() {
        // Falls back to the built-in scanner on first use when none was set, and keeps it for
        // later calls.
        if (scanCodeInterface == null) {
            scanCodeInterface = InnerScanImpl.get();
        }
        return scanCodeInterface;
    }

    /**
     * 该方法非final。允许子类重写。
     */
    public List<ReactPackage> getRnPackages() {
        // Builds new package instances on every call; the built-in packages come first and any
        // extra packages are appended after them, while extendReactPackages is not added to this
        // list.
        List packages = new ArrayList<>();
        packages.add(new YsmpPackage());
        packages.add(new SvgPackage());
        packages.add(new RNI18nPackage());
        packages.add(new ReactVideoPackage());
        packages.add(new PickerViewPackage());
        packages.add(new LinearGradientPackage());
        packages.add(new SystemSettingPackage());
        packages.add(new OrientationPackage());
        packages.add(new RNFSPackage());
        packages.add(new RNSoundPackage());
        packages.add(new LottiePackage());
        packages.add(new ReanimatedPackage());
        packages.add(new RNCWebViewPackage());
        packages.add(new NetInfoPackage());
        packages.add(new RNLocalizePackage());
        packages.add(new RNCMaskedViewPackage());
        packages.add(new RNViewShotPackage());
        packages.add(new BackgroundTimerPackage());
        packages.add(new RNDeviceInfo());
        packages.add(new SpringScrollViewPackage());
        packages.add(new GeolocationPackage());
        packages.add(new ARTPackage());
        packages.add(new RNCViewPagerPackage());
        packages.add(new CameraRollPackage());
        packages.add(new ImageEditorPackage());

        if (extraReactPackages != null) {
            packages.addAll(Arrays.asList(extraReactPackages));
        }
        return packages;
    }

    public String getTel() {
        return tel;
    }

    public TokenInterface getTokenInterface() {
        return tokenInterface;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * 初始化，调用前须先设置application、account、navigator、pubParams和bundleCheckUrl。
     * 非主线程调用时切换到主线程执行。
     */
    public void init() {
        // Off the main thread it reposts itself to the main looper and returns at once, so the
        // checks below, and any exception they throw, happen later on the main thread and not in
        // the caller.
        if (Looper.getMainLooper()!=Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(this::init);
            return;
        }
        // Checked in this order; the first missing value aborts init before anything is started.
        checkInit(application, "setApplication");
        checkInit(account, "setAccount");
        checkInit(navigatorInterface, "setNavigatorInterface");
        checkInit(pubParams, "setPubParams");
        checkInit(bundleCheckUrl, "setBundleCheckUrl");
        // Runs in every process, before the mini-program process check.
        sendParamsToSdkDemoIfNecessary();
        // The React host, bundle info, HTTP setup and token refresh run only in the mini-program
        // process. Every process still registers the IPC receivers.
        if (Ysmp.isYsmpProcess(application)) {
            //小程序进程里再初始化YsmpReactNativeHost
            EZReactContextManager.initBasic(application, new BundlePathInterfaceDef(), pubParams);
            // Gets its packages from getRnPackages(), so a subclass override or extraReactPackages
            // set before init() take effect here.
            YsmpReactNativeHost.init(application, getRnPackages(), debug);
            /* 依赖于YsmpReactNativeHost.getInstance()，须在初始化YsmpReactNativeHost之后调用 */
            BundleManager.initBundleInfo(application, YsmpReactNativeHost.getInstance(), YsmpConfig.getInstance().getBundleCheckUrl(), false);
            YsmpHttpRequestController.setup();
            //延迟一点
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    TokenManager.updateTokens();
                }
            },2000);
        }
        MiniAppInfoDataRepository.registerIpcBroadcastReceiver(application);
        BroadCastIpcUtil.init();
        MiniAppInfoDataRepository.update(application);
        // getPubParams() cannot be null here because checkInit already required it.
        LogUtil.i("YsmpConfig-init() isDebug=" + debug + " host:" + YsmpConfig.getInstance().getPubParams().getHost());
    }

    public boolean isDebug() {
        return debug;
    }

    public YsmpConfig setAccountInfo(String account, String userName, String avatar, String tel) {
        // A null account becomes the unknown-account marker; the other three fields are stored as
        // given, null included.
        this.account = (account == null) ? Constants.ACCOUNT_UNKNOWN : account;
        this.userName = userName;
        this.tel = tel;
        this.avatar = avatar;
        return this;
    }

    /**
     * 默认是"ys7"，可以不用设置
     */
    public YsmpConfig setAppType(String appType) {
        this.appType = appType;
        return this;
    }

    public YsmpConfig setApplication(Application application) {
        // Each call registers one more set of lifecycle callbacks; a null application fails with a
        // NullPointerException on the next line.
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Clears only when the destroyed activity is the tracked one, so destroying a
                // background activity after another has resumed keeps the newer one.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // The most recently resumed activity wins; pausing or stopping does not clear it.
                currentActivity = activity;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }
        });
        return this;
    }

    /**
     * 设置bundle更新接口的url.
     */
    public YsmpConfig setBundleCheckUrl(String bundleCheckUrl) {
        this.bundleCheckUrl = bundleCheckUrl;
        return this;
    }

    public YsmpConfig setConfigInterface(ConfigInterface configInterface) {
        this.configInterface = configInterface;
        return this;
    }

    public YsmpConfig setDcLogger(DcLogger dcLogger) {
        this.dcLogger = dcLogger;
        return this;
    }

    public YsmpConfig setDebug(boolean debug) {
        this.debug = debug;
        // Besides storing the flag, passes it to LogUtil.config with a tag; init() reads the
        // stored flag for the demo broadcast and the React host.
        LogUtil.config(debug, "YsmpDebugInfo:");
        return this;
    }

    public YsmpConfig setDeviceInterface(DeviceInterface deviceInterface) {
        this.deviceInterface = deviceInterface;
        return this;
    }
    public YsmpConfig setDeviceUuid(String uuid) {
        this.deviceUuid = uuid;
        return this;
    }

    /**
     * 用于外部扩展官方没有开放NativeModules
     */
    public YsmpConfig setExtendReactPackages(ReactPackage... reactPackages) {
        this.extendReactPackages = reactPackages;
        return this;
    }

    /**
     * 用于外部扩展官方没有开放NativeModules
     */
    public YsmpConfig setExtraReactPackages(ReactPackage... reactPackages) {
        // getRnPackages() appends these after the built-in list, so set them before init() runs in
        // the mini-program process.
        this.extraReactPackages = reactPackages;
        return this;
    }

    public YsmpConfig setNavigator(NavigatorInterface navigator) {
        this.navigatorInterface = navigator;
        return this;
    }

    public YsmpConfig setPubParams(MpPubParams pubParams) {
        this.pubParams = pubParams;
        return this;
    }

    public YsmpConfig setQrcodeScanner(ScanCodeInterface qrcodeScanner) {
        this.scanCodeInterface = qrcodeScanner;
        return this;
    }

    public YsmpConfig setTokenInterface(TokenInterface tokenInterface) {
        this.tokenInterface = tokenInterface;
        return this;
    }
}

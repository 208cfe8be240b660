/*
 * Sets up shared libraries once per process, then runs a different group of initializers depending
 * on which of the app's processes it is running in. The constructor registers nine module objects.
 * attachBaseContext, onCreate, onPermissionsGranted, onLowMemory and onTrimMemory each forward to
 * them in registration order after this class's own setup. The process name found in
 * attachBaseContext is shared state that onCreate, onPermissionsGranted, onTerminate,
 * initDataSource and webviewSetPath branch on. In the main process, permission-dependent setup is
 * posted to onPermissionsGranted, which runs after onCreate returns, when permissions are already
 * granted.
 */
package com.videogo.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.oblatix.changeskin.SkinManager;
import com.oblatix.dranevo.DraneVo;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.httpdns.HttpDNS;
import com.oblatix.smart.custom.CustomInitInfo;
import com.oblatix.smart.custom.CustomManager;
import com.oblatix.smart.custom.CustomUtil;
import com.oblatix.xrouter.XRouter;
import com.tencent.mars.xlog.Log;
import com.tencent.mmkv.MMKV;
import com.videogo.applicationlike.CommonApplicationLike;
import com.videogo.applicationlike.IApplicationLike;
import com.videogo.applicationlike.PlayerApplication;
import com.videogo.applicationlike.UserDataApplicationLike;
import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.constant.Constant;
import com.videogo.constant.UrlManager;
import com.videogo.data.UserVariable;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.db.RealmManager;
import com.videogo.devicemgt.upgrade.DeviceUpgradeManager;
import com.videogo.homepage.cameralist.ViewCachePool;
import com.videogo.hybrid.applicationlike.HybridApplication;
import com.videogo.log.xlog.LogFileUtil;
import com.videogo.login.LoadingActivity;
import com.videogo.message.app.MsgApplicationLike;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.permission.PermissionHelper;
import com.videogo.play.component.app.PlayApplication;
import com.videogo.playbackcomponent.applicationlike.PlayBackApplication;
import com.videogo.playerdata.PlayDataApplication;
import com.videogo.push.PushUtils;
import com.videogo.reactnative.applicationlike.ReactNativeApplication;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.skinview.SkinViewLayoutInflater;
import com.videogo.thirdparty.statistics.SmartStatisticsUtils;
import com.videogo.util.AppLanguageUtils;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.HomePageCatch;
import com.videogo.util.LanguageUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;
import com.videogo.util.WebUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 应用
 */
public class CustomApplication extends Application {

    /**
     * Resolved in attachBaseContext. If the lookup throws, it stays null and is passed unchanged
     * to every initializer that takes it.
     */
    public String mRunningProcessName = null;
    public static String TAG = CustomApplication.class.getSimpleName();
    /**
     * Static, and starts at the default locale. onConfigurationChanged compares it by toString
     * with the new configuration's locale to detect a language switch, then stores the new locale.
     */
    public static Locale mLocale = Locale.getDefault();
    /**
     * When this is null, onConfigurationChanged falls back to the application's own Resources.
     */
    public Resources mResources = null;

    /**
     * Assigned in the constructor, so it is set before attachBaseContext, but the instance has no
     * usable Context until that call.
     */
    public static CustomApplication INSTANCE;

    public ReactNativeApplication reactNativeApplication = new ReactNativeApplication();
    public PlayerApplication playerApplication = new PlayerApplication();
    public PlayDataApplication playDataApplication = new PlayDataApplication();
    public PlayApplication playApplication = new PlayApplication();
    public PlayBackApplication playBackApplication = new PlayBackApplication();
    public MsgApplicationLike msgApplicationLike = new MsgApplicationLike();
    public CommonApplicationLike commonApplicationLike = new CommonApplicationLike();
    public HybridApplication hybridApplication = new HybridApplication();
    public UserDataApplicationLike userDataApplicationLike = new UserDataApplicationLike();

    /**
     * The order of this list is the order in which each forwarded lifecycle callback reaches the
     * modules: reactNativeApplication first, userDataApplicationLike last.
     */
    public List<IApplicationLike> iApplicationLikes;

    public CustomApplication() {
        INSTANCE = CustomApplication.this;
        iApplicationLikes = new ArrayList<IApplicationLike>();
        iApplicationLikes.add(reactNativeApplication);
        iApplicationLikes.add(playerApplication);
        iApplicationLikes.add(playDataApplication);
        iApplicationLikes.add(playApplication);
        iApplicationLikes.add(playBackApplication);
        iApplicationLikes.add(msgApplicationLike);
        iApplicationLikes.add(commonApplicationLike);
        iApplicationLikes.add(hybridApplication);
        iApplicationLikes.add(userDataApplicationLike);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base Context must be attached before anything below uses this Application as a
        // Context.
        super.attachBaseContext(base);
        CustomManager.INSTANCE.init(getApplication(), null);
        // Classes kept in secondary dex files cannot be loaded on older devices until
        // MultiDex.install has run.
        MultiDex.install(base);

        // These static flags are forced off on every start. The Config.LOGGING checks later in
        // this class (WebView debugging, XRouter logging, log server setup) then take their
        // disabled path unless something sets the flag again.
        Config.LOGGING = false;
        Config.MONKEY = false;
        Config.FEEKBACK = false;

        com.videogo.util.Config.INSTANCE.setIntl(true);
        com.videogo.util.Config.INSTANCE.setIS_INTL(true);
        com.videogo.util.Config.INSTANCE.setLOGGING(false);
        com.videogo.util.Config.INSTANCE.setMONKEY(false);
        com.videogo.util.Config.INSTANCE.setFEEKBACK(false);

        // Must be set before onCreate, onPermissionsGranted and webviewSetPath compare the running
        // process name against it.
        Constant.PROCESS_NAME_MAIN= "com.oblatix.smart";

        try {
            mRunningProcessName = CommonUtils.getRunningProcessName(base);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (IApplicationLike iApplicationLike : iApplicationLikes) {
            iApplicationLike.attachBaseContext(base);
        }
        LogUtil.d(TAG, mRunningProcessName + " onBaseContextAttached");

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // webviewSetPath has to run before any WebView use in this process, because Android
        // rejects a data directory suffix once WebView is initialized.
        Application application = getApplication();
        HermesEventBus.getDefault().init(application);
        webviewSetPath(application);
        initRxJava();
        initSkinManager(application);
        initMMKV(application);
        GlobalVariable.init(application);
        LocalInfo.init(application, mRunningProcessName);
        // Runs after LocalInfo.init because getCustomInitInfo reads the server address from
        // LocalInfo.
        CustomManager.INSTANCE.setMCustomInitInfo(getCustomInitInfo());
        application.registerActivityLifecycleCallbacks(new RootActivityLifecycle(mRunningProcessName));
        initDataSource(application);

        if (AppLanguageUtils.onlySupportChinese()) {
            AppLanguageUtils.changeAppLanguage(this, AppLanguageUtils.getSupportLanguage("zh"));
        }
        // Per-process setup. Push and hybrid both get RestfulBaseInfo, UrlManager, logging and
        // crash reporting; hybrid also adds routing, cookies and optional WebView debugging. Main
        // gets the full AppManager, push server and page caches, and ysmp gets a reduced main-like
        // setup. Any other name gets only the shared setup above.
        if (CustomUtil.INSTANCE.isEqualProcessName(mRunningProcessName, Constant.PROCESS_NAME_PUSH)) {
            RestfulBaseInfo.getInstance().init(application, null);
            UrlManager.init(application);
            AppManager.initOblatixLog(application, mRunningProcessName);
            SmartStatisticsUtils.initCrash(application, mRunningProcessName,
                    CommonUtils.getVersionName(application),
                    LocalInfo.getUserName(application), Constant.PROCESS_NAME_MAIN);
            AppManager.initMarsXlog(application, mRunningProcessName);
        } else if (CustomUtil.INSTANCE.isEqualProcessName(mRunningProcessName, Constant.PROCESS_NAME_HYBRID)) {
            RestfulBaseInfo.getInstance().init(application, null);
            UrlManager.init(application);
            AppManager.initOblatixLog(application, mRunningProcessName);
            SmartStatisticsUtils.initCrash(application, mRunningProcessName,
                    CommonUtils.getVersionName(application),
                    LocalInfo.getUserName(application), Constant.PROCESS_NAME_MAIN);
            AppManager.initMarsXlog(application, mRunningProcessName);
            initXRouter(application);
            WebUtil.updateCookie();
            // Catching Error as well as Exception means a WebView failure here only prints a stack
            // trace and process start continues.
            if (Config.LOGGING) {
                try {
                    WebView.setWebContentsDebuggingEnabled(true);
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(mRunningProcessName, Constant.PROCESS_NAME_MAIN)) {
            LocalInfo.getInstance().setStartInitTime(System.currentTimeMillis());
            initXRouter(application);
            AppManager.getInstance().initialize(application, mRunningProcessName);
            initCrashHandler();
            AppManager.initOblatixLog(application);
            PushUtils.initPushServer(application);
            // Below API 23 there are no runtime permissions, so the check is skipped. The Handler
            // belongs to the main thread, so the posted call runs only after onCreate returns,
            // which means modules receive onCreate before onPermissionsGranted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionHelper
                    .isForcePermissionsGranted(application)) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        onPermissionsGranted();
                    }
                });
            }
            ViewCachePool.INSTANCE.init(application);
            HomePageCatch.init(application);
            UserVariable.init(application);
            SmartStatisticsUtils.initCrash(application, mRunningProcessName,
                    CommonUtils.getVersionName(application), LocalInfo.getUserName(application),
                    Constant.PROCESS_NAME_MAIN);
        } else if (TextUtils.equals(mRunningProcessName, Constant.PROCESS_NAME_YSMP)) {
            initXRouter(application);
            AppManager.getInstance().initialize(application, mRunningProcessName);
            initCrashHandler();
            AppManager.initOblatixLog(application);
            SmartStatisticsUtils.initCrash(application, mRunningProcessName,
                    CommonUtils.getVersionName(application),
                    LocalInfo.getUserName(application), Constant.PROCESS_NAME_MAIN);
        }

        // Runs in every process, after the process-specific setup above.
        for (IApplicationLike iApplicationLike : iApplicationLikes) {
            iApplicationLike.onCreate();
        }
    }

    /**
     * In the main process, this first runs the setup that needs permissions, then notifies the
     * modules. Other processes only notify the modules. CustomManager is initialized again here,
     * this time with the init info, after the null-info call in attachBaseContext.
     */
    public void onPermissionsGranted() {
        if (TextUtils.equals(mRunningProcessName, Constant.PROCESS_NAME_MAIN)) {
            Application application = getApplication();
            AppManager.initMarsXlog(application, LocalInfo.getInstance().getRunningProcessName());
            if (Config.LOGGING) {
                String logUrl = null;
                SystemConfigInfo data = SystemConfigRepository.getSystemConfig()
                        .local();
                if (data != null) {
                    logUrl = data.getDclogUrl();
                }
                OblatixLog.setLogServer(logUrl);
                HttpDNS.setDclogUrl(logUrl + "/statistics.do");
            }
            LocalInfo.getInstance();
            SmartStatisticsUtils.initCrash(application, mRunningProcessName,
                    CommonUtils.getVersionName(application),
                    LocalInfo.getUserName(application), Constant.PROCESS_NAME_MAIN);
            LogFileUtil.deleteExpiredLogFile(10);
            DeviceUpgradeManager.getInstance(application).initListener();
            PushUtils.initPushServer(application);
            CustomManager.INSTANCE.init(application, getCustomInitInfo());
        }
        for (IApplicationLike iApplicationLike : iApplicationLikes) {
            iApplicationLike.onPermissionsGranted();
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, only in emulated process
        // environments, so this appender close and the AppManager shutdown run only there.
        Log.appenderClose();
        //将日志即时flush到文件中
        if (TextUtils.equals(mRunningProcessName, Constant.PROCESS_NAME_MAIN)) {
            AppManager.getInstance().terminate();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (IApplicationLike iApplicationLike : iApplicationLikes) {
            iApplicationLike.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (IApplicationLike iApplicationLike : iApplicationLikes) {
            iApplicationLike.onTrimMemory(level);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any font scale other than exactly 1, such as 1.3, goes to Utils.setFontScale. At exactly
        // 1, only a non-null mResources is updated with the new configuration.
        try {
            Application application = getApplication();
            Resources resource = application.getResources();
            if (newConfig.fontScale != 1) {
                Resources res = mResources != null ? mResources : resource;
                Utils.setFontScale(res, resource.getDisplayMetrics());
            } else if (mResources != null) {
                mResources.updateConfiguration(newConfig, resource.getDisplayMetrics());
            }
            Locale newLang = LanguageUtil.getConfigLocale(newConfig);
            LogUtil.d(TAG, "onConfigurationChanged newLang:" + newLang.toString());

            // A real locale change, say from en_US to fr_FR, restarts the UI. The locale is
            // applied, every activity in ActivityStack is finished, and LoadingActivity is
            // launched. NEW_TASK is needed because the start comes from the Application context,
            // not from an activity.
            if (!TextUtils.equals(mLocale.toString(), newLang.toString())) {
                mLocale = newLang;
                if (AppLanguageUtils.onlySupportChinese()) {
                    AppLanguageUtils.changeAppLanguage(this, AppLanguageUtils.getSupportLanguage
                            ("zh"));
                } else {
                    LanguageUtil.setAppLanguage(mResources != null ? mResources : resource,
                            newLang);
                }
                ActivityStack.getInstance().finishAllActivity();
                Intent intent = new Intent(application, LoadingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onConfigurationChanged(newConfig);
    }

    private CustomInitInfo getCustomInitInfo() {
        CustomInitInfo info = new CustomInitInfo();
        info.setDomain(LocalInfo.getInstance().getServAddr(true));
        return info;
    }

    private void initCrashHandler() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
        // Earlier crash reports are sent from here only when STAT_SWITCH is off.
        if (!Config.STAT_SWITCH) {
            crashHandler.sendPreviousReportsToServer();
        }
    }

    /**
     * 初始化数据源
     */
    private void initDataSource(Application app) {
        // DraneVo logging follows Config.LOGGING, and its memory cache is on only in the main
        // process.
        DraneVo.loggable = Config.LOGGING;
        DraneVo.memoryCache =
                TextUtils.equals(mRunningProcessName, Constant.PROCESS_NAME_MAIN);
        // 初始化数据库
        Realm.init(app);
        // Realm.init above must come before any Realm instance is opened, so it precedes the other
        // database setups.
        DbManager.init(app);
        RealmManager.init(app);
    }

    /**
     * 初始化MMKV
     */
    private void initMMKV(Application app) {
        try {
            MMKV.initialize(app);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRxJava() {
        // RxJava 2 routes errors that cannot reach a subscriber to this handler; without a handler
        // it rethrows them and crashes the thread. Here they only produce a printed stack trace
        // and a debug line.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                LogUtil.d(TAG, "setErrorHandler accept");
            }
        });

    }

    /**
     * 换肤框架
     */
    private void initSkinManager(Application app) {
        SkinManager.getInstance().addHookInflater(new SkinViewLayoutInflater());
        SkinManager.getInstance().init(app, CommonUtils.getVersionName(app), Config.LOGGING);
    }

    private void initXRouter(Application app) {
        // XRouter logging, debug mode and stack traces are enabled only with Config.LOGGING.
        // Scheme and authority are set before init so routing starts with them.
        if (Config.LOGGING) {
            XRouter.openLog();
            XRouter.openDebug();
            XRouter.printStackTrace();
        }
        XRouter.setScheme("examplecloud");
        XRouter.setAuthority("api.examplecloud.example");
        XRouter.init(app);
    }

    private void webviewSetPath(Context context) {
        // From Android P, processes of one app may not share a WebView data directory. Each
        // non-main process therefore uses its own process name as the suffix, and the main process
        // keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !TextUtils.equals(mRunningProcessName,
                Constant.PROCESS_NAME_MAIN)) {
            WebView.setDataDirectorySuffix(mRunningProcessName);
        }
    }

    public Application getApplication() {
        return CustomApplication.this;
    }


}

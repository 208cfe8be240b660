/*
 * Sets up the mini-program SDK once for the app. It fills the YsmpConfig singleton with the
 * application, React packages, account data, bridge interfaces, a token refresher, dark-mode
 * lookup and a logger, then calls init(). In the SDK's own process it also installs the UI
 * controller. It then registers a bus listener that pushes fresh account data to the SDK on login
 * and logout, starts IpcHelper, and preloads. All steps share one try block, so the first
 * exception stops every step after it.
 */
package com.videogo.reactnative.miniprogram;

import android.app.Application;

import androidx.annotation.NonNull;

import com.oblatix.ezvizlog.OblatixLog;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.videogo.constant.Config;
import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.eventbus.mixedevent.LogoutEvent;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.http.core.client.RefreshSessionUtil;
import com.videogo.reactnative.ImplMpPubParams;
import com.videogo.reactnative.ImplUIControllerModule;
import com.videogo.reactnative.moudle.EZRNCommonMoudle;
import com.videogo.stat.HikStat;
import com.videogo.util.LocalInfo;
import com.videogo.util.ThreadManager;
import com.videogo.util.Utils;
import com.videogo.ysmp.api.DcLogger;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the fully qualified names of the view manager classes built by reflection, and the static
 * entry point that configures and starts the SDK.
 */
public class YsmpInit {
    /**
     * These are loaded only by name at runtime in createViewManagers, so this file has no
     * compile-time reference to those classes.
     */
    public static final String PLAY_RN_COMPONENT = "com.videogo.play.component.rn.ReactLivePlayManager";
    public static final String PTZ_PANORAMA_CONTAINER_VIEW = "com.videogo.play.component.rn.panorama.RNPTZPanoramaContainerView";
    public static final String PLAY_BACK_RN_COMPONENT = "com.videogo.playbackcomponent.rn.play.ReactPlaybackManager";
    public static final String PLAY_BACK_BUS_RN_COMPONENT = "com.videogo.playbackcomponent.rn.bus.ReactBusManager";
    public static final String SETTING_AREA_SELECT_COMPONENT = "com.videogo.devicesetting.area.ReactAlarmAreaSelectViewManager";
    /**
     * Call with the Application object. Each setter returns the config, so the chain ends in
     * init() only after every value has been set.
     */
    public static void initMiniprogramSdk(Application application) {
        try {
            // Account values are read here only once, at init time. Later changes reach the SDK
            // only through the login and logout subscribers below.
            final LocalInfo localInfo = LocalInfo.getInstance();
            // The same instance supplies both the public params and the device UUID, so the two
            // stay consistent.
            ImplMpPubParams pubParams = new ImplMpPubParams();
            YsmpConfig.getInstance()
                    .setApplication(application)
                    .setDebug(Config.LOGGING)
                    .setAppType("iot")
                    .setExtraReactPackages(new ReactPackage() {
                        @NonNull
                        @Override
                        public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
                            List<NativeModule> moduleList = new ArrayList<>();
                            moduleList.add(EZRNCommonMoudle.getInstance(reactApplicationContext));
                            return moduleList;
                        }

                        @NonNull
                        @Override
                        public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
                            List<ViewManager> viewManagers = new ArrayList<>();
                            // Each of the five is tried on its own. A class that is missing or
                            // cannot be built is skipped and the others are still added. Each
                            // class must extend ViewManager and have a public no-arg constructor.
                            for (String className : new String[]{PLAY_RN_COMPONENT, PTZ_PANORAMA_CONTAINER_VIEW,
                                    PLAY_BACK_RN_COMPONENT, PLAY_BACK_BUS_RN_COMPONENT, SETTING_AREA_SELECT_COMPONENT}) {
                                try {
                                    // Class.newInstance passes on any exception the constructor
                                    // throws, and a bad cast fails here too, so both are caught
                                    // below. For example, if only the playback class is absent,
                                    // one ClassNotFoundException is printed and four managers are
                                    // returned.
                                    viewManagers.add((ViewManager) Class.forName(className).newInstance());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return viewManagers;
                        }

                    })
                    .setExtendReactPackages(new ReactPackage() {
                        @NonNull
                        @Override
                        public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
                            List<NativeModule> moduleList = new ArrayList<>();
                            moduleList.add(new IOTMiniProgramModule(reactApplicationContext));
                            return moduleList;
                        }

                        @NonNull
                        @Override
                        public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
                            return new ArrayList<>();
                        }

                    })
                    .setAccountInfo(localInfo.getUserID(),
                            localInfo.getUserName(),
                            null,
                            localInfo.getUserPhone())
                    .setNavigator(new NavigatorInterfaceImpl())
                    .setDeviceInterface(new DeviceInterfaceImpl())
                    .setPubParams(pubParams)
                    // the mini-program process asks the main process for a refreshed session (TokenIpc)
                    .setTokenInterface(tokenCallback -> ThreadManager.getLongPool().execute(() -> {
                        if (RefreshSessionUtil.refreshSessionAddLock() == 0) {
                            tokenCallback.onSuccess(LocalInfo.getInstance().getSessionID());
                        } else {
                            tokenCallback.onFail("refresh session failed");
                        }
                    }))
                    .setBundleCheckUrl("nodeupdate/iot/v2/rn/check")
                    .setDeviceUuid(pubParams.getHardCode())
                    .setConfigInterface(() -> Utils.isDarkMode(LocalInfo.getInstance().getApplication()))
                    .setDcLogger(new DcLogger() {
                        @Override
                        public void log(String s) {
                            OblatixLog.log(s);
                        }

                        @Override
                        public void onEvent(int eventId) {
                            HikStat.onEvent(eventId);
                        }
                    }).init();

            // In any other process the UI controller module is never set here.
            if (Ysmp.isYsmpProcess(application)) {
                EZReactContextManager.setUIControllerModule(new ImplUIControllerModule());
            }

            // The anonymous subscriber is never unregistered, so it lives as long as the default
            // bus. ASYNC mode runs both handlers on an EventBus background thread, not the
            // poster's thread.
            EventBus.getDefault().register(new Object() {

                @Subscribe(threadMode = ThreadMode.ASYNC)
                public void onLoginEvent(LoginEvent event) {
                    LocalInfo localInfo = LocalInfo.getInstance();
                    Ysmp.updateAccountInfo(localInfo.getUserID(),
                            localInfo.getUserName(),
                            null,
                            localInfo.getUserPhone());
                }

                @Subscribe(threadMode = ThreadMode.ASYNC)
                public void onLogoutEvent(LogoutEvent event) {
                    LocalInfo localInfo = LocalInfo.getInstance();
                    Ysmp.updateAccountInfo(localInfo.getUserID(),
                            localInfo.getUserName(),
                            null,
                            localInfo.getUserPhone());
                }
            });

            IpcHelper.init(application);

            // Preload comes last, after the config, the subscribers and the IPC helper are in
            // place.
            Ysmp.preload(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Sets up the video player in the main process and keeps pre-play connections and the
 * reverse-direct server in step with login state, app foreground state and the network. In the
 * main process, attachBaseContext registers the object on EventBus. onCreate then reapplies the
 * cached timeout and P2P limit settings off the main thread and initializes the pre-play helper.
 * Login sets the volatile loginFlag and logout clears it, and the switch and network handlers do
 * nothing while it is false. Going to the background arms a 15-minute timer in
 * prePlayBackDisposable that stops pre-connection, and coming back cancels it and restarts or
 * updates pre-play.
 */
package com.videogo.applicationlike;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.videogo.constant.Constant;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.eventbus.NetworkChangeEvent;
import com.videogo.eventbus.mixedevent.ApplicationSwitchEvent;
import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.eventbus.mixedevent.LogoutEvent;
import com.videogo.local.filesmgt.Image;
import com.videogo.main.AppManager;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.configuration.SystemConfigInfo;
import com.videogo.player.PlayerTokenHelper;
import com.videogo.player.StreamClientManager;
import com.videogo.realplay.PreRealPlayHelper;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 播放器组件插件化接口
 */
public class PlayerApplication extends Application implements IApplicationLike {

    /**
     * Tag for every debug log written by this class.
     */
    public static final String TAG = "PlayerComponentTag";

    /**
     * Holds the pending 15-minute background timer, so a foreground switch can cancel it before it
     * clears pre-connections; it is only assigned and disposed inside the synchronized switch
     * handler.
     */
    public Disposable prePlayBackDisposable = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // The process name decides everything below: every process other than the main one skips
        // stream-client setup and pre-play init.
        String processName = CommonUtils.getRunningProcessName(this);
        LogUtil.debugLog(TAG, "onCreate processName:" + processName);
        if (Constant.PROCESS_NAME_MAIN.equals(processName)) {
            // The returned instance is discarded; the call only creates the stream-client
            // singleton early.
            StreamClientManager.getInstance();

            try {
                // Inserts into the image content provider with no values; any Throwable is only
                // printed, so startup continues if the provider fails.
                LocalInfo.getInstance().getApplication().getContentResolver()
                        .insert(Image.ImageColumns.CONTENT_URI, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // defer runs the callable only on subscription, and subscribeOn(io) puts the reads of
            // the cached settings on a background thread.
            Observable.defer(new Callable<ObservableSource<Boolean>>() {
                @Override
                public ObservableSource<Boolean> call() throws Exception {
                    // A null or empty cached string means no timeout was saved from an earlier
                    // login, so the client keeps its current timeout.
                    String timeOutInfo = GlobalVariable.STREAM_CLIENT_TIME_OUT_CONFIG.get();
                    if (!TextUtils.isEmpty(timeOutInfo)) {
                        StreamClientManager.getInstance().configStreamClientTimeout(timeOutInfo);
                    }
                    // Negative means no limit is cached; 0 or more is applied, e.g. a cached 3
                    // calls setP2pMaxConnectCount(3).
                    int count = GlobalVariable.P2P_CONNECT_LIMIT_CONFIG.get();
                    if (count >= 0) {
                        StreamClientManager.getInstance().setP2pMaxConnectCount(count);
                    }
                    return Observable.just(true);
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // Pre-play is initialized only after the cached settings have been applied.
                    PreRealPlayHelper.getInstance().init();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The error path also initializes pre-play, so a failure while reading
                    // settings does not leave it uninitialized.
                    PreRealPlayHelper.getInstance().init();
                }
            });
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Registration happens here in the main process; the isRegistered check avoids the
        // exception EventBus throws on a second register of the same subscriber.
        super.attachBaseContext(base);
        final String processName = CommonUtils.getRunningProcessName(base);
        if (Constant.PROCESS_NAME_MAIN.equals(processName)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * ASYNC handlers run on EventBus's background pool; this one runs one at a time with the login
     * and logout handlers, while the network handler can still run at the same time.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onApplicationSwitchEvent(ApplicationSwitchEvent applicationSwitchEvent) {
        LogUtil.debugLog(TAG, "EventBus ApplicationSwitchEvent $event");
        boolean isForeground = applicationSwitchEvent.foreground;
        long timeInBackground = applicationSwitchEvent.duration;
        // Switches are ignored while logged out, so no timer is armed and no pre-play restarts.
        if (!loginFlag) {
            return;
        }
        if (isForeground) {
            // The threshold is 30*60*1000 = 1,800,000; with a duration in milliseconds, a
            // background stay longer than 30 minutes refreshes the token.
            if (timeInBackground > (30 * 60 * 1000)) {
                PlayerTokenHelper.getInstance().updateToken(false);
            }
            // Cancels a background timer that has not yet fired, so a return within 15 minutes
            // keeps pre-connections.
            if (prePlayBackDisposable != null) {
                prePlayBackDisposable.dispose();
            }
            LocalInfo localInfo = LocalInfo.getInstance();
            boolean isReverseDirectConfig = GrayConfigType.REVERSE_DIRECT.getBooleanConfig();
            boolean isStopPreConnect = localInfo.isStopPreconnect();
            try {
                // Reloads these gray configs from local storage; a failure is only printed, and
                // the comparison then sees the unchanged value.
                GrayConfigRepository.getGrayConfig(GrayConfigType.YIBING_PROXY, GrayConfigType.REVERSE_DIRECT,
                        GrayConfigType.YIBING_FOR_UNENCRYPTED, GrayConfigType.NEW_YIBING_FOR_UNENCRYPTED).local();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only start the reverse-direct server when the config just became enabled
            boolean startServerOfReverseDirect = !isReverseDirectConfig
                    && GrayConfigType.REVERSE_DIRECT.getBooleanConfig();
            LogUtil.debugLog(TAG,
                    "doForegroundTask  isStopPreConnect: $isStopPreConnect , startServerOfReverseDirect:  $startServerOfReverseDirect ");
            // When pre-connection was not stopped and reverse-direct did not just turn on, the
            // foreground switch does nothing more.
            if (isStopPreConnect || startServerOfReverseDirect) {
                // Clearing the flag lets a later background timer stop pre-connection again.
                localInfo.setStopPreconnect(false);
                if (startServerOfReverseDirect) {
                    StreamClientManager.getInstance().startServerOfReverseDirect();
                }
                List<DeviceInfoEx> deviceInfoExList = DeviceManager.getInstance().getDeviceList();
                for (DeviceInfoEx deviceInfoEx : deviceInfoExList) {
                    // Every known device is given the value 6 before pre-play is restarted or
                    // updated.
                    deviceInfoEx.setPrePlaySpsType(6);
                }
                // A stopped pre-connection gets a full restart: stop, clear the list, start again.
                // If only reverse-direct turned on, existing connections are kept and only started
                // and updated.
                if (isStopPreConnect) {
                    LogUtil.debugLog(TAG, "foreground , restart pre play");
                    DeviceManager.getInstance().clearDevicePlayType();
                    PreRealPlayHelper.getInstance().stopAllPreRealPlay();
                    PreRealPlayHelper.getInstance().clearPreConnectList();
                    PreRealPlayHelper.getInstance().startAllPreRealPlay();
                } else {
                    LogUtil.debugLog(TAG, "foreground , update pre play");
                    PreRealPlayHelper.getInstance().clearDeviceStreamPlayType();
                    PreRealPlayHelper.getInstance().startAllPreRealPlay();
                    PreRealPlayHelper.getInstance().updateAllPreRealPlay();
                }
            }
        } else {
            // Going to the background replaces prePlayBackDisposable with a single-shot timer that
            // fires once after 15 minutes; a foreground switch before then disposes it.
            prePlayBackDisposable = Observable.timer(15, TimeUnit.MINUTES)
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            LocalInfo localInfo = LocalInfo.getInstance();
                            boolean isStopPreconnect = localInfo.isStopPreconnect();
                            SystemConfigInfo systemConfigInfo = SystemConfigRepository
                                    .getSystemConfig().local();
                            // A missing system config counts as P2P enabled; otherwise only
                            // getEnableP2P() == 1 does.
                            final boolean isP2pEnable =
                                    systemConfigInfo == null || systemConfigInfo.getEnableP2P() == 1;
                            LogUtil.debugLog(TAG,
                                    "doBackgroundTask isBackground:  ${localInfo.isBackground}    isStopPreConnect:  $isStopPreConnect      isP2pEnable:  $isP2pEnable");
                            // Pre-connection is stopped only once and only with P2P enabled; the
                            // stop flag set here makes the next foreground switch do a full
                            // restart.
                            if (!isStopPreconnect && isP2pEnable) {
                                LogUtil.debugLog(TAG, "background , clear pre play");
                                localInfo.setStopPreconnect(true);
                                PreRealPlayHelper.getInstance().clearPreConnectList();
                            }
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * Not synchronized, so it may run alongside the login, logout and switch handlers; it reads
     * loginFlag, which is volatile.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNetworkChangedEvent(NetworkChangeEvent networkChangeEvent) {
        LogUtil.debugLog(TAG, "EventBus NetworkChangeEvent $event");
        if (!loginFlag) {
            return;
        }
        LogUtil.debugLog(TAG, "updatePrePlayWhenNetWorkChanged");
        StreamClientManager streamClientManager = StreamClientManager.getInstance();
        AppManager appManager = AppManager.getInstance();
        // The IP is passed to the stream client even when no network is available.
        streamClientManager.updateNetworkIp(appManager.getNetIP());
        if (NetworkUtil.isNetworkAvailable(LocalInfo.getInstance().getContext())) {
            // A NAT type change is reported to the stream client before the devices are restarted.
            if (appManager.isP2pNatTypeChanged()) {
                streamClientManager.onP2PNatTypeChanged(appManager.getWifiMacAddress(), appManager.getNetType());
            }
            List<DeviceInfoEx> deviceInfoExList = DeviceManager.getInstance().getDeviceList();
            // A changed MAC address triggers a full restart with value 7 on every device and
            // clears the pre-connect list for those devices; otherwise value 5 is set, the
            // reverse-direct server is started, and pre-play is started and updated.
            if (networkChangeEvent.macAddressChanged) {
                for (DeviceInfoEx deviceInfoEx : deviceInfoExList) {
                    deviceInfoEx.setPrePlaySpsType(7);
                }
                PreRealPlayHelper.getInstance().clearDeviceStreamPlayType();
                DeviceManager.getInstance().clearDevicePlayType();
                PreRealPlayHelper.getInstance().stopAllPreRealPlay();
                PreRealPlayHelper.getInstance().clearPreConnectList(deviceInfoExList);
                PreRealPlayHelper.getInstance().startAllPreRealPlay();
            } else {
                for (DeviceInfoEx deviceInfoEx : deviceInfoExList) {
                    deviceInfoEx.setPrePlaySpsType(5);
                }
                streamClientManager.startServerOfReverseDirect();
                PreRealPlayHelper.getInstance().startAllPreRealPlay();
                PreRealPlayHelper.getInstance().updateAllPreRealPlay();
            }
        } else {
            // Losing the network tears down pre-play and the reverse-direct server; the next
            // available-network event starts them again.
            PreRealPlayHelper.getInstance().clearDeviceStreamPlayType();
            streamClientManager.stopServerOfReverseDirect();
            PreRealPlayHelper.getInstance().stopAllPreRealPlay();
            PreRealPlayHelper.getInstance().clearPreConnectList();
        }
    }

    /**
     * Written only in the synchronized login and logout handlers and read without a lock in the
     * network handler, so volatile makes each write visible there.
     */
    public volatile boolean loginFlag = false;

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onLogoutEvent(LogoutEvent logoutEvent) {
        LogUtil.debugLog(TAG, "EventBus LogoutEvent $event");
        // Teardown runs once per session; repeated logout events are ignored while the flag is
        // false.
        if (loginFlag == true) {
            loginFlag = false;
            PreRealPlayHelper.getInstance().stopAllPreRealPlay();
            StreamClientManager.getInstance().stopServerOfReverseDirect();
            StreamClientManager.getInstance().clearP2PConfigInfo();
            PlayerTokenHelper.getInstance().clearStreamClientToken();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onLoginEvent(LoginEvent loginEvent) {
        LogUtil.debugLog(TAG, "EventBus LoginEvent");
        // Only code 0 starts a session, and a second login while one is active is ignored.
        if (loginEvent.code == 0 && !loginFlag) {
            loginFlag = true;
            PlayerTokenHelper.getInstance().updateToken(false);
            StreamClientManager.getInstance().startServerOfReverseDirect();
            StreamClientManager.getInstance().onP2PConfigInfoChanged();
            // Fetches these gray configs remotely on the io scheduler; applied values are also
            // stored in GlobalVariable so onCreate can reapply them at the next start.
            GrayConfigRepository.getGrayConfig(GrayConfigType.P2P_MAX_CONNECT_COUNT,
                    GrayConfigType.STREAM_CLIENT_TIME_OUT_CONFIG, GrayConfigType.ANT_ARMY_BUSINESS_PROXY).rxRemote()
                    .doOnNext(new Consumer<List<GrayConfigInfo>>() {
                        @Override
                        public void accept(List<GrayConfigInfo> grayConfigInfoList) throws Exception {
                            for (GrayConfigInfo grayConfigInfo : grayConfigInfoList) {
                                // Entries are matched by gray type key; entries of any other type
                                // are skipped.
                                if (grayConfigInfo.getGrayType() == GrayConfigType.P2P_MAX_CONNECT_COUNT.key) {
                                    int count = grayConfigInfo.getSwitchStatusInt();
                                    // A negative remote count is neither applied nor stored, so
                                    // the cached value stays.
                                    if (count >= 0) {
                                        StreamClientManager.getInstance().setP2pMaxConnectCount(count);
                                        GlobalVariable.P2P_CONNECT_LIMIT_CONFIG.set(count);
                                    }
                                } else if (grayConfigInfo.getGrayType() == GrayConfigType.STREAM_CLIENT_TIME_OUT_CONFIG.key) {
                                    String timeOutInfoRemote = grayConfigInfo.getSwitchStatus();
                                    LogUtil.debugLog(TAG, "timeOutInfoRemote" + timeOutInfoRemote);
                                    // The remote string is applied and stored as-is; at the next
                                    // start, onCreate applies it only if it is not empty.
                                    StreamClientManager.getInstance().configStreamClientTimeout(timeOutInfoRemote);
                                    GlobalVariable.STREAM_CLIENT_TIME_OUT_CONFIG.set(timeOutInfoRemote);
                                }
                            }
                        }
                    }).subscribeOn(Schedulers.io()).subscribe(new Consumer<List<GrayConfigInfo>>() {
                // Results are used only in doOnNext, and the empty error consumer drops fetch
                // failures.
                @Override
                public void accept(List<GrayConfigInfo> grayConfigInfoList) throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
    }

    /**
     * Nothing is done when permissions are granted.
     */
    @Override
    public void onPermissionsGranted() {

    }

    @Override
    public int getLevel() {
        // Returns the fixed level 1; the user-data component returns 2.
        return 1;
    }

}

/*
 * Routes app broadcasts: connectivity changes go to handleNetworkStateChanged, two auto-mobile
 * actions go to the album and setup handlers, and every other action restarts the push service
 * unless the user has logged out. The network handler stores availability in AppManager and
 * compares the current Wi-Fi MAC with the last one AppManager saw. For a logged-in user it runs
 * the server refresh, device logout and log upload on the long thread pool. System config is
 * refetched through getSystemConfig no more often than the interval held in the static
 * lastRefreshTime.
 */
package com.videogo.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.oblatix.xrouter.XRouter;
import com.videogo.androidpn.PushServiceUtils;
import com.videogo.constant.Config;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.device.DeviceManager;
import com.videogo.devicemgt.upgrade.DeviceUpgradeManager;
import com.videogo.eventbus.NetworkChangeEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.log.xlog.LogFileUtil;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;
import com.videogo.util.Utils;
import com.videogo.wificonnecter.WiFi;
import com.videogo.xrouter.navigator.MainNavigator;
import com.videogo.xrouter.navigator.PlayerManagerNavigator;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页广播接收器
 */
public class MainBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "MainBroadcastReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null intent or action is ignored, so the string comparisons below cannot throw.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();

        LogUtil.debugLog(TAG, "onReceive action=" + action);

        LocalInfo localInfo = LocalInfo.getInstance();

        // 网络状态变化
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            handleNetworkStateChanged(context);
        } else if (action.equals("AUTO_MOBILE_SAVE_FILE_ACTION")) {
            handleAutoMobileSaveFile(context, intent);
        } else if ("AUTO_MOBILE_GET_INFO_SUCCESS_ACTION".equals(action)) {
            handleAutoMobileGetInfo(context, intent);
        } else {
            // Only actions outside the three handled above reach this check; a logged-out user
            // gets no push service restart, while a null LocalInfo does not block it.
            if (localInfo != null && localInfo.isLogout()) {
                return;
            }

            // Boot completion uses the start overload with extra arguments; every other action
            // uses the plain start.
            if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
                PushServiceUtils.startPushServer(context, true, 10);
            } else {
                PushServiceUtils.startPushServer(context);
            }
        }
    }

    /**
     * Static and run on the caller's thread; only the refresh and device logout steps are handed
     * to the long pool.
     */
    public static void handleNetworkStateChanged(final Context context) {
        final boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        AppManager.getInstance().setNetworkAvailable(isNetworkAvailable);
        final LocalInfo localInfo = LocalInfo.getInstance();
        final AppManager mAppManager = AppManager.getInstance();
        final DeviceManager mDeviceManager = DeviceManager.getInstance();
        boolean needNotifyNetState = true;
        // Counts as logged in only when the login flag is set and the logout flag is not.
        boolean isLogin = (localInfo.getIsLogin() && !localInfo.isLogout());

        if (isNetworkAvailable) {
            PushServiceUtils.startPushServer(context, 3);
            final String macAddress = NetworkUtil.getWifiMacAddress(context);
            // TextUtils.equals is null-safe, so two null MAC values count as unchanged, while a
            // null on only one side counts as a change.
            boolean isWifiChanged = !TextUtils.equals(macAddress, mAppManager.getWifiMacAddress());
            LogUtil.debugLog(TAG, "isWifiChanged:" + isWifiChanged);
            if (isLogin) {
                if (isWifiChanged) {
                    mAppManager.setWifiMacAddress(macAddress);
                    Utils.showLog(context, "路由器mac地址：" + macAddress);
                    ThreadManager.getLongPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            //更新服务器信息
                            LogUtil.debugLog(TAG, "onReceive start refreshNetInfo");
                            try {
                                mAppManager.refreshNetInfo();
                            } catch (VideoGoNetSDKException e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new NetworkChangeEvent(true));
                            mDeviceManager.logoutAllDevice();
                            LogFileUtil.uploadLogFile();
                        }
                    });
                    // When the Wi-Fi changed, the background task posts NetworkChangeEvent(true)
                    // itself, so the plain event at the end is skipped. If refreshNetInfo throws,
                    // the event is still posted and the devices are still logged out.
                    needNotifyNetState = false;
                }
                // Throttle example: with lastRefreshTime 1,000,000 and now 2,500,000 the gap is
                // 1,500,000, not over 1,800,000 ms, so nothing is fetched; at now 2,900,000 the
                // fetch runs and lastRefreshTime becomes 2,900,000. The stamp is set before the
                // asynchronous fetch, so a failed fetch still waits a full interval, and the
                // initial 0 makes the first online login fetch at once.
                final long now = System.currentTimeMillis();
                // 一段时间才刷新一次systemconfig
                if (now - lastRefreshTime > 1800000L) {
                    lastRefreshTime = now;
                    getSystemConfig();
                }
                DeviceUpgradeManager.getInstance(context).checkDeviceUpgrade();
            } else {
                // A logged-out user still has the new MAC recorded, so the next network change
                // compares against the current network.
                if (isWifiChanged) {
                    mAppManager.setWifiMacAddress(macAddress);
                }
            }
            // Bundle checking starts only while the app is in the foreground, but it is stopped on
            // every loss of network.
            if (!GlobalVariable.APP_IS_BACKGROUND.get()) {
                BundleManager.startCheckBundleInfo(context);
            }
            RestfulBaseInfo.getInstance().setNetType(NetworkUtil.getNetTypeName(context));
        } else {
            // The stored MAC is left unchanged while offline, so reconnecting to the same router
            // is not counted as a Wi-Fi change.
            if (isLogin) {
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        mDeviceManager.logoutAllDevice();
                    }
                });
            }
            BundleManager.stopCheckBundleInfo();
            if (Config.MONKEY) {
                NetworkUtil.openWifi(context);
            }
        }
        if (needNotifyNetState) {
            EventBus.getDefault().post(new NetworkChangeEvent());
        }
    }

    /**
     * Static, so the throttle spans every receiver instance and every caller of
     * handleNetworkStateChanged for the life of the process.
     */
    public static long lastRefreshTime = 0;

    /**
     * Fetches system config and then P2P config in sequence on one pool thread; each has its own
     * try, so a failure in the first still lets the second run.
     */
    public static void getSystemConfig() {
        ThreadManager.getLongPool().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 获取系统配置信息
                    SystemConfigRepository.getSystemConfig().get();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }

                try {
                    SystemConfigRepository.getP2PConfigInfo().get();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Missing extras default to channel 1 and type 0, and the album entry is stamped with the
     * current time rather than any time from the intent.
     */
    public static void handleAutoMobileSaveFile(final Context context, Intent intent) {
        String deviceID = intent.getStringExtra("deviceID");
        int channelNo = intent.getIntExtra("channelNo", 1);
        int type = intent.getIntExtra("Type", 0);
        String filePath = intent.getStringExtra("FilePath");
        String thumbPath = intent.getStringExtra("ThumbPath");
        LogUtil.d(TAG, "handleAutoMobileSaveFile filePath : " + filePath + ", thumbPath:" + thumbPath);
        XRouter.getRouter().create(PlayerManagerNavigator.class).getPlayAlbumService().addImageToAlbum(String.valueOf(channelNo), deviceID, Calendar.getInstance(), filePath, thumbPath, type);
    }

    /**
     * Opens the one-step connection screen only when the phone's current SSID matches the SSID in
     * the broadcast; any exception is caught and printed, so a malformed broadcast does not escape
     * the receiver.
     */
    public static void handleAutoMobileGetInfo(final Context context, Intent intent) {
        try {
            String ssid = intent.getStringExtra("AUTO_MOBILE_GET_INFO_SUCCESS_SSID");
            String sn = intent.getStringExtra("AUTO_MOBILE_GET_INFO_SUCCESS_SN");
            LogUtil.debugLog(TAG, "AUTO_MOBILE_GET_INFO_SUCCESS_ACTION ssid:" + ssid + ", sn:" + sn);
            String cursSsid = NetworkUtil.getWifiSSID(context);
            if (WiFi.isSsidEquals(cursSsid, ssid, true)) {
                //跳转到连接一步到位
                XRouter.getRouter().create(MainNavigator.class).getPluginService().startAutoMobileActivity(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

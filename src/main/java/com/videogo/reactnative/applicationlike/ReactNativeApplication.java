/*
 * Connects the React Native layer to application lifecycle callbacks, and does its work only in
 * the main process. attachBaseContext records the process name first, and the other lifecycle
 * callbacks and the Bluetooth receiver compare against it. In the main process, onCreate
 * subscribes to EventBus, initialises the RN data cache and registers a Bluetooth broadcast
 * receiver. Login and logout events push the session ID, or an empty one, to RN. A successful
 * login also fetches the module package configuration, caches it in memory, saves it encrypted to
 * disk and reports the outcome. When permissions are granted, the saved copy on disk is loaded
 * back into memory.
 */
package com.videogo.reactnative.applicationlike;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.ezvizlog.OblatixLog;
import com.google.gson.reflect.TypeToken;
import com.videogo.applicationlike.IApplicationLike;
import com.videogo.constant.Constant;
import com.videogo.data.reactnative.ReactNativeRepository;
import com.videogo.eventbus.hybridevent.GoToMallHomePageEvent;
import com.videogo.eventbus.mixedevent.LoginEvent;
import com.videogo.eventbus.mixedevent.LogoutEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.reactnative.YSRNModulePakageInfo;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.reactnative.log.RnDynamicConfigError;
import com.videogo.reactnative.middleware.EncryptFileUtil;
import com.videogo.reactnative.middleware.YSRNDeviceAccessConfig;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.reactnative.navigator.RNMallNavigator;
import com.videogo.reactnative.util.RNDataCache;
import com.videogo.util.CommonUtils;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ReactNativeApplication implements IApplicationLike {

    public static final String TAG = ReactNativeApplication.class.getName();

    /**
     * Created lazily by registerBluetoothReceiver and kept, so a later call reuses the same
     * receiver instance.
     */
    public BluetoothStateBroadcastReceive mReceive ;

    /**
     * Set once in attachBaseContext. Until then it is null, and TextUtils.equals(null,
     * PROCESS_NAME_MAIN) is false, so every process-gated method here does nothing.
     */
    public String processName;

    @Override
    public void attachBaseContext(Context base) {
        processName = CommonUtils.getRunningProcessName(base);
    }

    @Override
    public void onCreate() {
        if (TextUtils.equals(processName, Constant.PROCESS_NAME_MAIN)) {
            LogUtil.d(TAG, "ReactNativeApplication");
            // EventBus throws if the same subscriber registers twice, so this check keeps a
            // repeated onCreate from failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            //RN缓存数据
            RNDataCache.init(LocalInfo.getInstance().getContext());
            //注册蓝牙状态广播
            registerBluetoothReceiver();
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        // Only result code 0 counts as a successful login. Any other code leaves the RN session
        // and the module config untouched.
        if (0 == loginEvent.code) {
            LogUtil.debugLog(TAG, "EventBus LoginEvent......");
            // 保持会话
            RNActivityUtils.sendRNSessionEvent(LocalInfo.getInstance().getSessionID());
            // 获取模块配置
            getRnPakageConfigration();
        }
    }

    @Override
    public void onTerminate() {
        if (TextUtils.equals(processName, Constant.PROCESS_NAME_MAIN)) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent logoutEvent) {
        // Runs for every logout with no result check. The empty string tells RN to clear its
        // session.
        LogUtil.debugLog(TAG, "EventBus LogoutEvent......");
        // 清除会话
        RNActivityUtils.sendRNSessionEvent("");
    }

    /**
     * 商城首页切换tab回调
     *
     * @param param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoToMallHomePageEvent param) {
        LogUtil.debugLog(TAG, "EventBus GoToMallHomePageEvent......");
        JSONObject jsonObject = param.param;
        // A null payload is dropped rather than forwarded as a mall tab change.
        if (null != jsonObject) {
            RNMallNavigator.sendRNEventMallChangeTab(jsonObject);
        }
    }

    /**
     * Requests the module package list for the current user name, and makes one identical retry on
     * the first failure. Success on either attempt replaces the in-memory config and writes its
     * JSON to the encrypted file, which onPermissionsGranted reads back on a later start. Every
     * outcome is reported through reportDclogEvent: success as (1, 0), failure as (0, error code).
     */
    private void getRnPakageConfigration() {
        // 模块地址
        ReactNativeRepository.getRnPakageConfigration(LocalInfo.getInstance().getUserName())
                .asyncRemote(new AsyncListener<List<YSRNModulePakageInfo>, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        // 如果获取失败再试一次，失败后在下一次登录时再次尝试
                        ReactNativeRepository.getRnPakageConfigration(LocalInfo.getInstance().getUserName())
                                .asyncRemote(new AsyncListener<List<YSRNModulePakageInfo>, VideoGoNetSDKException>() {

                                    @Override
                                    public void onError(VideoGoNetSDKException e) {
                                        // Runs the base listener handling, then reports the
                                        // failure. No third attempt is made here, so the next
                                        // fetch waits for the next successful login.
                                        super.onError(e);
                                        reportDclogEvent(0L, e.getErrorCode());
                                    }

                                    @Override
                                    public void onResult(List<YSRNModulePakageInfo> data, From from) {
                                        //缓存配置
                                        YSRNDeviceAccessConfig.setPakages(data);
                                        reportDclogEvent(1L, 0L);
                                        //存储在磁盘
                                        EncryptFileUtil.saveToFile(JsonUtils.toJson(data));
                                    }
                                });
                        // Reports the first failure. The retry listener reports its own outcome,
                        // so if both attempts fail, one login produces two failure records.
                        reportDclogEvent(0L, e.getErrorCode());
                    }

                    @Override
                    public void onResult(List<YSRNModulePakageInfo> data, From from) {
                        //缓存配置
                        YSRNDeviceAccessConfig.setPakages(data);
                        // The in-memory list is replaced before the disk write, so the running app
                        // already uses the new config even if saving fails.
                        reportDclogEvent(1L, 0L);
                        //存储在磁盘
                        EncryptFileUtil.saveToFile(JsonUtils.toJson(data));
                    }
                });
    }

    /**
     * Builds one dynamic-config result record from the two values, for example res 0 and the SDK
     * error code on failure. It logs the values locally and then passes the record to the event
     * log client.
     */
    private void reportDclogEvent(long success, long errorCode) {
        LogUtil.d(TAG, "success:" + success + ",errorCode:" + errorCode);
        RnDynamicConfigError e = new RnDynamicConfigError();
        e.setRes(success);
        e.setErrCode(errorCode);
        OblatixLog.log(e);
    }

    @Override
    public void onPermissionsGranted() {
        if (TextUtils.equals(processName, Constant.PROCESS_NAME_MAIN)) {
            // Reads the copy written after an earlier successful fetch.
            String jsonString = EncryptFileUtil.readFile();
            // A null or empty string skips parsing and leaves the in-memory config as it was.
            if (!TextUtils.isEmpty(jsonString)) {
                // The anonymous TypeToken subclass carries the generic element type to the JSON
                // parser, so the result is typed as List of YSRNModulePakageInfo.
                List<YSRNModulePakageInfo> list = JsonUtils.fromJson(jsonString, new TypeToken<List<YSRNModulePakageInfo>>() {}.getType());
                YSRNDeviceAccessConfig.setPakages(list);
            }
        }
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * 蓝牙状态广播
     */
    public class BluetoothStateBroadcastReceive extends BroadcastReceiver {

        private BluetoothStateBroadcastReceive() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts outside the main process, which matches the gate in onCreate.
            if (!TextUtils.equals(processName, Constant.PROCESS_NAME_MAIN)) {
                return;
            }
            BluetoothDevice remoteDevice;
            String action = intent.getAction();
            // The ACL connect and disconnect actions carry this extra. The state-change branch
            // never reads remoteDevice.
            remoteDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            switch (action) {
                //连接已断开
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    LogUtil.debugLog(TAG, "蓝牙设备:" + remoteDevice.getName() + "已断开");

                    break;
                //连接已开启
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    LogUtil.debugLog(TAG, "蓝牙设备:" + remoteDevice.getName() + "已链接");
                    break;
                // 蓝牙开启状态改变
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // If EXTRA_STATE is missing it defaults to 0, which matches neither STATE_OFF
                    // nor STATE_ON, so only the log line below runs.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    LogUtil.debugLog(TAG, "blueState:" + blueState);
                    // Only the settled off and on states are acted on: off is sent to RN and
                    // stored as 4, on as 5. The turning-on and turning-off states are only logged,
                    // so LocalInfo keeps the last settled state.
                    switch (blueState) {
                        case BluetoothAdapter.STATE_OFF:
                            LogUtil.debugLog(TAG, "蓝牙已关闭");
                            //通知RN蓝牙已关闭
                            RNDeviceAddNavigator.sendRNEventBluteethStateChangge(4);
                            LocalInfo.getInstance().setBlueState(4);
                            break;
                        case BluetoothAdapter.STATE_ON:
                            LogUtil.debugLog(TAG, "蓝牙已开启");
                            RNDeviceAddNavigator.sendRNEventBluteethStateChangge(5);
                            LocalInfo.getInstance().setBlueState(5);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * 注册蓝牙状态接受广播
     */
    private void registerBluetoothReceiver() {
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        // Registers on the context held by LocalInfo, the same context RNDataCache.init receives,
        // so LocalInfo must already hold a context when onCreate runs.
        LocalInfo.getInstance().getContext().registerReceiver(mReceive, filter);
    }
}

/*
 * Keeps pre-connected preview streams in step with the device list. init registers repository
 * listeners for load, change and delete; each one tags devices with a prePlaySpsType and queues
 * work on the pre-play pool. That work either (re)starts a pre-preview through RealPlayerHelper or
 * tears one down with clearPreConnect, which stops the task, may clear the stream client's
 * preconnect info, and resets the device's pre-connect flags. The singleton holds a loaded flag
 * and a per-serial map that decides whether P2P pre-preview counts as disabled. startPreRealPlay
 * and stopPreRealPlay are synchronized on the instance, so they never interleave with each other.
 */
package com.videogo.realplay;

import android.text.TextUtils;

import com.ez.stream.EZStreamClientManager;
import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.impl.DeviceRealmDataSource;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.device.DevicePicManager;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.player.StreamClientManager;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 预览启动帮助类
 *
 */
public class PreRealPlayHelper {
    /**
     * Volatile is required for double-checked locking, so another thread never sees a
     * half-constructed instance.
     */
    public static volatile PreRealPlayHelper mPreRealPlayHelper;
    public static final String TAG = "PreRealPlayHelper";
    /**
     * Set to true by the first device load callback and not reset in this class; volatile so other
     * threads see the change.
     */
    public volatile boolean mIsLoaded = false;
    /**
     * Maps device serial to a flag. A missing entry reads as true (disabled) in
     * isDisablePreP2PRealPlay. Both readers and writers lock on the map itself.
     */
    public final Map<String, Boolean> mDisablePreP2PRealPlayMap = new ConcurrentHashMap<>();

    public static PreRealPlayHelper getInstance() {
        if (mPreRealPlayHelper == null) {
            synchronized (PreRealPlayHelper.class) {
                if (mPreRealPlayHelper == null) {
                    mPreRealPlayHelper = new PreRealPlayHelper();
                }
            }
        }
        return mPreRealPlayHelper;
    }

    /**
     * The callback thread only hands the loop to the pre-play pool and returns. Each device that
     * resolves to a DeviceInfoEx goes through updatePreRealPlay, which queues a second task on the
     * same pool. A null list is ignored.
     */
    private void handleDeviceChangeLoad(final List<DeviceInfo> deviceInfoList, final boolean isLoad) {
        if (deviceInfoList == null) {
            return;
        }

        ThreadManager.getPrePlayPool().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, (isLoad ? "handleDeviceChangeLoad onLoad:" :
                        "handleDeviceChangeLoad onChanged:") + deviceInfoList.size());
                for (DeviceInfo deviceInfo : deviceInfoList) {
                    DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
                    if (deviceInfoEx == null) {
                        continue;
                    }
                    LogUtil.debugLog(TAG, "handleDeviceChangeLoad updatePreRealPlay:" + deviceInfoEx.getDeviceID());
                    updatePreRealPlay(deviceInfoEx);
                    // The preview picture download is submitted only for changed devices, not on
                    // the initial load.
                    if (!isLoad) {
                        DevicePicManager.getInstance().submitDownloadTask(deviceInfoEx.getModel(), deviceInfoEx.getDevicePreUrl());
                    }
                }
            }
        });
    }

    /**
     * Collects the resolvable deleted devices into one batch, then passes it to
     * clearDeviceListConnect, which moves the work on to the long pool.
     */
    private void handleDeviceDeleted(final List<DeviceInfo> deviceInfoList) {
        if (deviceInfoList == null) {
            return;
        }

        ThreadManager.getPrePlayPool().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "handleDeviceDeleted onDeleted:" + deviceInfoList.size());
                List<DeviceInfoEx> deletedDeviceList = new ArrayList<>();
                for (DeviceInfo deviceInfo : deviceInfoList) {
                    DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
                    if (deviceInfoEx == null) {
                        continue;
                    }
                    LogUtil.debugLog(TAG, "handleDeviceDeleted clearPreConnect:" + deviceInfoEx.getDeviceID());
                    deletedDeviceList.add(deviceInfoEx);
                }
                clearDeviceListConnect(deletedDeviceList);
            }
        });
    }

    /**
     * On the long pool, each device's pre-connect is cleared before all of them are logged out.
     * The list is read later on another thread, so callers should not modify it after passing it
     * in.
     */
    public void clearDeviceListConnect(final List<DeviceInfoEx> deletedDeviceList) {
        LogUtil.debugLog(TAG, "clearPreConnect");
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "clearP2PPreRealPlay");
                clearPreConnectList(deletedDeviceList);
                LogUtil.debugLog(TAG, "logoutAllOldDevice");
                DeviceManager.getInstance().logoutAllOldDevice(deletedDeviceList);
            }
        });
    }

    /**
     * Runs on the caller's thread. Only devices that have already pre-played over a non-RTSP path
     * keep their pre-connect.
     */
    public void clearDeviceStreamPlayType() {
        final List<DeviceInfoEx> deviceInfoList = DeviceManager.getInstance().getDeviceList();
        LogUtil.debugLog(TAG, "clearDeviceStreamPlayType:" + deviceInfoList.size());
        for (int i = 0; i < deviceInfoList.size(); i++) {
            DeviceInfoEx deviceInfoEx = deviceInfoList.get(i);
            // Example: a device that has pre-played but uses RTSP transmit is still cleared,
            // because the second operand is true.
            if (!deviceInfoEx.isPreRealPlayed() || deviceInfoEx.isRtspTransmit()) {
                clearPreConnect(deviceInfoEx);
            }
        }
    }

    /**
     * Passes a disconnect count of 0 and isNetworkChange true. The stream client's preconnect info
     * is therefore also cleared, unless it is playing with that preconnect.
     */
    public void clearPreConnect(DeviceInfoEx deviceInfoEx) {
        clearPreConnect(deviceInfoEx, 0, true);
    }

    public void clearPreConnectList(final List<DeviceInfoEx> deviceInfoList) {
        if (deviceInfoList != null) {
            LogUtil.debugLog(TAG, "clearPreConnectList:" + deviceInfoList.size());
            for (DeviceInfoEx deviceInfoEx : deviceInfoList) {
                clearPreConnect(deviceInfoEx);
            }
        }
    }

    /**
     * Picks the channel to pre-preview and skips cameras forced to VTDU. With related storage
     * (value 1), the first channel that has a related device wins; otherwise the last candidate
     * wins. Without related storage, the first candidate wins. Example: channels 1 (forced VTDU),
     * 2 and 3, with a related device only on 3: storage-first gives 3, and non-storage gives 2.
     * Returns null for a null list or when every channel is forced VTDU.
     */
    public CameraInfoEx getPreRealPlayCameraInfo(final DeviceInfoEx deviceInfoEx) {
        CameraInfoEx preRealPlayCameraInfo = null;
        List<CameraInfoEx> cameraInfoList = deviceInfoEx.getCameraList();
        if (cameraInfoList == null) {
            return null;
        }
        boolean isStorageFirst = deviceInfoEx.getSupportRelatedStorage() == 1;
        for (CameraInfoEx cameraInfo : cameraInfoList) {
            if (cameraInfo.isForceStreamTypeVtdu()) {
                continue;
            }
            // 优先使用有存储的通道
            if (isStorageFirst) {
                if (deviceInfoEx.getRelatedDevice(cameraInfo.getChannelNo()) != null) {
                    preRealPlayCameraInfo = cameraInfo;
                    break;
                }

                // This is the fallback candidate; a later non-VTDU channel overwrites it if no
                // related device is found.
                preRealPlayCameraInfo = cameraInfo;
            } else {
                preRealPlayCameraInfo = cameraInfo;
                break;
            }
        }
        return preRealPlayCameraInfo;
    }

    /**
     * Registers the load and change/delete listeners. Nothing here pre-plays until the repository
     * fires these callbacks.
     */
    public void init() {
        LogUtil.debugLog(TAG, "init");
        DeviceRepository.registerListener(DeviceRealmDataSource.DeviceLoadListener.class, new DeviceRealmDataSource.DeviceLoadListener() {
            @Override
            public void onLoad(List<DeviceInfo> list) {
                LogUtil.debugLog(TAG, "deviceLoadCallBack");
                if (!mIsLoaded) {
                    mIsLoaded = true;
                }
                for (DeviceInfo deviceInfo : list) {
                    DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
                    if (deviceInfoEx != null) {
                        // The type is set synchronously, before the asynchronous update is queued,
                        // so that work already sees the new value.
                        deviceInfoEx.setPrePlaySpsType(2);
                    }
                }
                handleDeviceChangeLoad(list, true);
            }
        });

        DeviceRepository.registerListener(DeviceRealmDataSource.DeviceChangeListener.class, new DeviceRealmDataSource.DeviceChangeListener() {
            @Override
            public void onChanged(List<DeviceInfo> list) {
                LogUtil.debugLog(TAG, "deviceChangeCallBack");

                for (DeviceInfo deviceInfo : list) {
                    DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
                    // Load marks devices 2. A change marks them 3, or 4 when CameraGroupHelper has
                    // an entry for the serial.
                    DeviceInfo deviceGroup = CameraGroupHelper.INSTANCE.getDeviceInfo(deviceInfo.getDeviceSerial());
                    if (deviceInfoEx != null) {
                        if (deviceGroup == null) {
                            deviceInfoEx.setPrePlaySpsType(3);
                        } else {
                            deviceInfoEx.setPrePlaySpsType(4);
                        }
                    }
                }
                handleDeviceChangeLoad(list, false);
            }

            @Override
            public void onDeleted(List<DeviceInfo> list) {
                LogUtil.debugLog(TAG, "deviceDeleteCallBack");
                handleDeviceDeleted(list);
            }
        });
    }

    /**
     * Unknown serials return true, so P2P pre-preview counts as disabled until
     * setDisablePreP2PRealPlay stores false.
     */
    public boolean isDisablePreP2PRealPlay(String deviceSerial) {
        synchronized (mDisablePreP2PRealPlayMap) {
            Boolean disablePreRealPlay = mDisablePreP2PRealPlayMap.get(deviceSerial);
            return disablePreRealPlay == null || disablePreRealPlay;
        }
    }

    /**
     * Returns false for a null or empty serial without asking RealPlayerHelper.
     */
    public boolean isPreRealPlaying(String deviceSerial) {
        if (TextUtils.isEmpty(deviceSerial)) {
            return false;
        }
        return RealPlayerHelper.getInstance().isPreRealPlaying(deviceSerial);
    }

    /**
     * Holds the same lock as the reader, so the remove-then-put pair is never seen halfway
     * through.
     */
    public void setDisablePreP2PRealPlay(String deviceSerial, boolean disablePreRealPlay) {
        synchronized (mDisablePreP2PRealPlayMap) {
            mDisablePreP2PRealPlayMap.remove(deviceSerial);
            mDisablePreP2PRealPlayMap.put(deviceSerial, disablePreRealPlay);
        }
    }

    /**
     * Calls with isUpdate false, so no existing task is stopped first. Devices that fail the start
     * guard are skipped.
     */
    public void startAllPreRealPlay() {
        LogUtil.debugLog(TAG, "startAllPreRealPlay");
        List<DeviceInfoEx> deviceInfoList = DeviceManager.getInstance().getDeviceList();
        for (DeviceInfoEx deviceInfoEx : deviceInfoList) {
            startPreRealPlay(deviceInfoEx, false);
        }
    }

    /**
     * Despite its name, isAllowPreconnect being true means skip. The guard returns when the device
     * is offline, has no channels, has already pre-played, is an experience device, or pre-connect
     * is globally stopped. When isUpdate is set, the old task is stopped before a new one is
     * submitted for the chosen channel.
     */
    public synchronized void startPreRealPlay(final DeviceInfoEx deviceInfo, boolean isUpdate) {
        if (deviceInfo == null) {
            return;
        }

        LogUtil.debugLog(TAG, "startPreRealPlay:" + deviceInfo.getDeviceID() + " isPreRealPlayed:" + deviceInfo.isPreRealPlayed() + ", isOnline:" + deviceInfo.isOnline() + ", isStopPreConnect:" + LocalInfo.getInstance().isStopPreconnect());
        // Because already pre-played devices return here, callers that want a restart must reset
        // preRealPlayed first.
        boolean isAllowPreconnect = !deviceInfo.isOnline() || deviceInfo.getSupportChannelNum() == 0 || deviceInfo.isPreRealPlayed() || deviceInfo.isExperience() || LocalInfo.getInstance().isStopPreconnect();
        if (isAllowPreconnect) {
            return;
        }
        if (isUpdate) {
            stopPreRealPlay(deviceInfo);
        }
        LogUtil.debugLog(TAG, "startPreRealPlay:" + deviceInfo.getDeviceID());
        PreRealPlayHelper preRealPlayHelper = PreRealPlayHelper.getInstance();
        CameraInfoEx preRealPlayCameraInfo = preRealPlayHelper.getPreRealPlayCameraInfo(deviceInfo);
        if (preRealPlayCameraInfo == null) {
            return;
        }

        LogUtil.debugLog(TAG, "startPreRealPlay:" + deviceInfo.getDeviceID() + "/" + preRealPlayCameraInfo.getChannelNo());
        RealPlayerHelper.getInstance().startPreRealPlayTask(preRealPlayCameraInfo, deviceInfo);
    }

    /**
     * The pre-play pool is stopped first, so queued updates are halted before RealPlayerHelper
     * stops every pre-preview task.
     */
    public void stopAllPreRealPlay() {
        LogUtil.debugLog(TAG, "stopAllPreRealPlay");
        ThreadManager.getPrePlayPool().stop();
        RealPlayerHelper.getInstance().stopAllPreRealPlayTask();
    }

    /**
     * Devices without channels are ignored. The task is addressed by device ID.
     */
    public synchronized void stopPreRealPlay(DeviceInfoEx deviceInfo) {
        if (deviceInfo == null || deviceInfo.getSupportChannelNum() == 0) {
            return;
        }
        LogUtil.debugLog(TAG, "stopPreRealPlay:" + deviceInfo.getDeviceID());
        RealPlayerHelper.getInstance().stopPreRealPlayTask(deviceInfo.getDeviceID());
    }

    /**
     * Runs on the caller's thread. It checks only online devices that have channels, have already
     * pre-played, and whose P2P pre-preview reads as disabled (the default). A device is restarted
     * only when checkPreP2PRealPlay accepts its chosen channel.
     */
    public void updateAllPreRealPlay() {
        LogUtil.debugLog(TAG, "updateAllPreRealPlay");
        PreRealPlayHelper preRealPlayHelper = getInstance();
        List<DeviceInfoEx> deviceInfoList = DeviceManager.getInstance().getDeviceList();
        for (DeviceInfoEx deviceInfoEx : deviceInfoList) {
            LogUtil.debugLog(TAG, "updateAllPreRealPlay:" + deviceInfoEx.getDeviceID() + " isPreRealPlayed:" + deviceInfoEx.isPreRealPlayed() + ", isOnline:" + deviceInfoEx.isOnline());
            if (!deviceInfoEx.isOnline() || deviceInfoEx.getSupportChannelNum() <= 0 || !deviceInfoEx.isPreRealPlayed() || !preRealPlayHelper.isDisablePreP2PRealPlay(deviceInfoEx.getDeviceID())) {
                continue;
            }
            CameraInfoEx preRealPlayCameraInfo = getPreRealPlayCameraInfo(deviceInfoEx);
            if (preRealPlayCameraInfo != null && deviceInfoEx.checkPreP2PRealPlay(preRealPlayCameraInfo)) {
                LogUtil.debugLog(TAG, deviceInfoEx.getDeviceID() + "/" + preRealPlayCameraInfo.getChannelNo() + " checkPreP2PRealPlay true");
                // Without this reset, startPreRealPlay would return at its guard, because the
                // device is marked as pre-played.
                deviceInfoEx.setPreRealPlayed(false);
                startPreRealPlay(deviceInfoEx, true);
            } else {
                LogUtil.debugLog(TAG, deviceInfoEx.getDeviceID() + " checkPreP2PRealPlay false");
            }
        }
    }

    /**
     * There are three cases. An offline device that is pre-played or playing is cleared. A
     * pre-played non-RTSP device gets the same P2P recheck as updateAllPreRealPlay. Every other
     * device is cleared and restarted unless a pre-preview is running, and startPreRealPlay's own
     * guard still rejects offline devices. Devices with no channels are skipped before anything is
     * queued.
     */
    public void updatePreRealPlay(final DeviceInfoEx deviceInfoEx) {
        if (deviceInfoEx == null || deviceInfoEx.getSupportChannelNum() == 0) {
            return;
        }
        ThreadManager.getPrePlayPool().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, deviceInfoEx.getDeviceID() + " updatePreRealPlay isPreRealPlayed:" + deviceInfoEx.isPreRealPlayed() + ",isOnline:" + deviceInfoEx.isOnline());
                if (!deviceInfoEx.isOnline() && (deviceInfoEx.isPreRealPlayed() || isPreRealPlaying(deviceInfoEx.getDeviceID()))) {
                    clearPreConnect(deviceInfoEx);
                } else if (deviceInfoEx.isPreRealPlayed() && !deviceInfoEx.isRtspTransmit()) {
                    if (isDisablePreP2PRealPlay(deviceInfoEx.getDeviceID())) {
                        CameraInfoEx preRealPlayCameraInfo = getPreRealPlayCameraInfo(deviceInfoEx);
                        if (preRealPlayCameraInfo != null && deviceInfoEx.checkPreP2PRealPlay(preRealPlayCameraInfo)) {
                            LogUtil.debugLog(TAG, deviceInfoEx.getDeviceID() + "/" + preRealPlayCameraInfo.getChannelNo() + " checkPreP2PRealPlay true");
                            deviceInfoEx.setPreRealPlayed(false);
                            startPreRealPlay(deviceInfoEx, true);
                        } else {
                            LogUtil.debugLog(TAG, deviceInfoEx.getDeviceID() + " checkPreP2PRealPlay false");
                        }
                    }
                } else {
                    if (isPreRealPlaying(deviceInfoEx.getDeviceID())) {
                        LogUtil.debugLog(TAG, deviceInfoEx.getDeviceID() + " updatePreRealPlay isPreRealPlaying");
                        return;
                    }
                    // Clearing resets preRealPlayed to false, because the early return above
                    // guarantees channels exist. This lets the following startPreRealPlay pass its
                    // guard.
                    clearPreConnect(deviceInfoEx);
                    startPreRealPlay(deviceInfoEx, true);
                }
            }
        });
    }

    /**
     * The disconnect count is always stored. Only devices with channels or related storage (value
     * 1) are stopped and reset, and stopPreRealPlay itself still skips devices that have no
     * channels. When isNetworkChange is true, preconnect info is cleared only if the stream client
     * is not playing with it.
     */
    public void clearPreConnect(DeviceInfoEx deviceInfoEx, int preP2PDisConnectedCount, boolean isNetworkChange) {
        if (deviceInfoEx == null) {
            return;
        }
        deviceInfoEx.setPreP2PDisConnectedCount(preP2PDisConnectedCount);
        if (deviceInfoEx.getSupportChannelNum() > 0 || deviceInfoEx.getSupportRelatedStorage() == 1) {
            stopPreRealPlay(deviceInfoEx);
            if (isNetworkChange) {
                EZStreamClientManager ezStreamClientManager = StreamClientManager.getInstance().getEZStreamClientManager();
                try {
                    if (!ezStreamClientManager.isPlayingWithPreconnect(deviceInfoEx.getDeviceID())) {
                        LogUtil.debugLog(TAG, "clearPreConnectInfo:" + deviceInfoEx.getDeviceID());
                        ezStreamClientManager.clearPreconnectInfo(deviceInfoEx.getDeviceID());
                    } else {
                        LogUtil.debugLog(TAG, "isPlayingWithPreConnect:" + deviceInfoEx.getDeviceID());
                    }
                } catch (Error e) {
                    e.printStackTrace();
                }
            }
            // Resets the connected flag, sets the play type to 0 and clears pre-played, leaving
            // the device eligible for the next startPreRealPlay.
            deviceInfoEx.setP2pPreConnected(false);
            deviceInfoEx.setRealPlayType(0);
            deviceInfoEx.setPreRealPlayed(false);
        }
    }

    /**
     * Applies to every device in DeviceManager and runs asynchronously on the long pool, followed
     * by logout.
     */
    public void clearDeviceListConnect() {
        clearDeviceListConnect(DeviceManager.getInstance().getDeviceList());
    }

    /**
     * Applies to every device in DeviceManager, synchronously and without logging them out.
     */
    public void clearPreConnectList() {
        LogUtil.debugLog(TAG, "clearPreConnectList all");
        clearPreConnectList(DeviceManager.getInstance().getDeviceList());
    }
}

/*
 * Tracks devices whose firmware packages are waiting to be downloaded or upgraded, and maps
 * upgrade metadata to VersionItem objects and local package paths. Metadata comes either from
 * DeviceUpgradeConfig entries in system config or from per-car-DVR UpgradePackageInfo, and both
 * are converted to VersionItem for the path helpers. When a package is missing on disk, a
 * placeholder DeviceInfoEx with upgrade mode 2 and status 14 is added to the shared, synchronized
 * upgrade list. Car DVR changes trigger these checks only after initListener has registered its
 * listener. The class also maps raw upgrade status codes, reports operations, and fetches and
 * caches server upgrade data for version lookups.
 */
package com.videogo.devicemgt.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.videogo.data.cardvr.CarDvrRepository;
import com.videogo.data.cardvr.impl.CarDvrRealmDataSource;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.eventbus.mixedevent.DeviceUpgradeConfigEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import com.videogo.model.v3.configuration.DeviceUpgradeConfig;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.UpgradePackageInfo;
import com.videogo.restful.BeanConverter;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.req.DataReport;
import com.videogo.restful.bean.req.InfoDevOp;
import com.videogo.restful.bean.resp.UpgradeData;
import com.videogo.restful.bean.resp.VersionItem;
import com.videogo.util.FileUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeviceUpgradeManager {

    public static final String TAG = "DeviceUpgradeManager";

    public static final int UPGRADE_STATE_BEGIN = 1;
    public static final int UPGRADE_STATE_SUCCESS = 2;
    public static final int UPGRADE_STATE_FAIL = 3;
    public static final int UPGRADE_STATE_DOWNLOAD = 4;

    /**
     * Singleton holder, created lazily by getInstance with the application context.
     */
    public static DeviceUpgradeManager mDeviceUpgradeManager = null;
    public Context mContext = null;
    public VideoGoNetSDK mVideoGoNetSDK = null;
    /**
     * Shared upgrade queue; it is read and changed only through the synchronized get, add and
     * remove methods, and addUpgradeDevice enforces its duplicate rules.
     */
    public List<DeviceInfoEx> mUpgradeDeviceList = null;
    /**
     * Filled only by getDeviceUpgradeInfoFromServer when it is called without a device;
     * getDeviceVersionInfo prefers it over local config.
     */
    public UpgradeData mDeviceUpgradeInfo = null;

    public DeviceUpgradeManager(Context context) {
        this.mContext = context;
        this.mVideoGoNetSDK = VideoGoNetSDK.getInstance();
        this.mUpgradeDeviceList = new ArrayList<DeviceInfoEx>();
    }

    /**
     * Copies the config's own supportYsUpgrade flag and leaves hasVersion at the VersionItem
     * default, so the path helpers choose the "/Device" layout from this value.
     */
    public static VersionItem convertDeviceUpgradeConfig(DeviceUpgradeConfig info) {
        if (info == null) {
            return null;
        }
        VersionItem item = new VersionItem();
        item.setModel(info.getDeviceType());
        item.setVersion(info.getPackageVersion());
        item.setUrl(info.getPackageUrl());
        item.setMd5(info.getPackageMd5());
        item.setDesc(info.getUpgadeDesc());
        item.setSize(info.getFullPackSize());
        item.setSupportYsUpgrade(info.getSupportYsUpgrade());
        return item;
    }

    /**
     * For car DVR packages, supportYsUpgrade is forced to 0 and hasVersion to true, which sends
     * their paths into "/firmware/<model>/<version>".
     */
    public static VersionItem convertUpgradePackageInfo(UpgradePackageInfo info) {
        if (info == null) {
            return null;
        }
        VersionItem item = new VersionItem();
        item.setModel(info.getDevType());
        item.setVersion(info.getVersion());
        item.setUrl(info.getPackageUrl());
        item.setMd5(info.getMd5());
        item.setDesc(info.getDesc());
        item.setSize(info.getPackageSize());
        item.setSupportYsUpgrade(0);
        item.setHasVersion(true);
        return item;
    }

    public static DeviceUpgradeManager getInstance(Context context) {
        if (mDeviceUpgradeManager == null) {
            mDeviceUpgradeManager = new DeviceUpgradeManager(context.getApplicationContext());
        }
        return mDeviceUpgradeManager;
    }

    public static String getDeviceUpgradePackageDir() {
        return getDeviceUpgradePackageDir(false);
    }

    public static String getDeviceUpgradePackageDir(boolean hasUrl) {
        return LocalInfo.getInstance().getFilePath() + (hasUrl ? "/firmware" : "/Device");
    }

    /**
     * When isHttp() is true with model M and version V1, the path is
     * <filePath>/firmware/M/V1/digicap.dav; without a version it is <filePath>/Device/M/<md5>.
     * When isHttp() is false, the URL is appended to the directory as-is.
     */
    public static String getLocalFilePath(VersionItem info) {
        if (info == null) {
            return null;
        }
        return getDeviceUpgradePackageDir(info.isHasVersion()) + (info.isHttp() ? ("/" + info.getModel() + "/"
                + (info.isHasVersion() ? info.getVersion() + "/digicap.dav" : info.getMd5()))
                : info.getUrl());
    }

    /**
     * Produces <model dir>/V1/Temp for versioned items and <model dir>/Temp otherwise.
     */
    public static String getLocalTempFilePath(VersionItem info) {
        if (info == null) {
            return null;
        }
        return getLocalModelPath(info) + (info.isHasVersion() ? ("/" + info.getVersion() + "/Temp") : "/Temp");
    }

    /**
     * Returns "" rather than null when there is no interim URL. The interim path always sits under
     * the "/Device" directory.
     */
    public static String getLocalInterimFilePath(VersionItem info) {
        if (info == null) {
            return null;
        }
        return TextUtils.isEmpty(info.getInterimUrl()) ? "" : (getDeviceUpgradePackageDir() + info.getInterimUrl());
    }

    public static String getLocalModelPath(VersionItem info) {
        if (info == null) {
            return null;
        }
        return getDeviceUpgradePackageDir(info.isHasVersion()) + "/" + info.getModel();
    }

    /**
     * A null deviceInfo skips the V17 check; a null item counts as supported.
     */
    public static boolean isSupportYsUpgrade(DeviceInfo deviceInfo, VersionItem item) {
        if (deviceInfo != null && !deviceInfo.isSupportV17()) {
            return false;
        } else {
            return item == null || item.getSupportYsUpgrade() == 1;
        }
    }

    /**
     * "Exists" means FileUtil does not report the expected package file as empty, with the path
     * built from the converted VersionItem.
     */
    public static boolean isDeviceUpgradefileExists(DeviceUpgradeConfig info) {
        if (info == null) {
            return false;
        }
        return !FileUtil.isFileEmpty(getLocalFilePath(convertDeviceUpgradeConfig(info)));
    }

    public static boolean isDeviceUpgradefileExists(UpgradePackageInfo info) {
        if (info == null) {
            return false;
        }
        return !FileUtil.isFileEmpty(getLocalFilePath(convertUpgradePackageInfo(info)));
    }

    /**
     * Marks the upgrade as started: status 14, with progress and error code reset to 0.
     */
    public static void startDeviceUpgradeSuccess(DeviceInfoEx device) {
        device.setUpgradeProgress(0);
        device.setUpgradeStatus(14);
        device.setUpgradeErrorCode(0);
    }

    /**
     * Marks the upgrade as failed with status 3 and keeps the given error code for later
     * reporting.
     */
    public static void startDeviceUpgradeFail(DeviceInfoEx device, int errorCode) {
        device.setUpgradeProgress(0);
        device.setUpgradeStatus(3);
        device.setUpgradeErrorCode(errorCode);
    }

    /**
     * A config matches when this device's model contains the config's device type. Configs whose
     * serial equals this device's ID are skipped. The method returns true as soon as the device
     * stored locally under that config's serial has a version that differs, ignoring case, from
     * the package version.
     */
    public static boolean hasDeviceNeedUpgrade(DeviceInfoEx device) {
        if (device == null) {
            return false;
        }
        String model = device.getModel();
        List<DeviceUpgradeConfig> deviceList = SystemConfigRepository.getDeviceUpgradeInfos().local();
        if (deviceList != null) {
            for (DeviceUpgradeConfig info : deviceList) {
                String tmpModel = info.getDeviceType();
                if (tmpModel != null && model != null && model.contains(tmpModel)) {
                    if (!TextUtils.equals(device.getDeviceID(), info.getDeviceSerial())) {
                        DeviceInfo deviceInfo = DeviceRepository.getDevice(info.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                        if (deviceInfo != null && deviceInfo.getVersion() != null && !deviceInfo.getVersion().equalsIgnoreCase(info.getPackageVersion())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * With isCheckUpgrade, statuses 0 and 1 are left alone. Status 2 compares versions and sets
     * needUpgrade to 3 with status -1 on a mismatch or a missing version, or to 0 when they match.
     * Any other status except 14, 15 and 17 resets to -1. Without isCheckUpgrade, status 2 adopts
     * the item's version, and other non-terminal statuses become error codes.
     */
    public static void setDeviceUpgradeStatus(DeviceInfoEx deviceEx, VersionItem item, boolean isCheckUpgrade) {
        if (deviceEx == null) {
            return;
        }
        int status = deviceEx.getUpgradeStatus();
        if (isCheckUpgrade) {
            switch (status) {
                case 0:
                case 1:
                    break;
                case 2:
                    if (item == null || deviceEx.getVersion() == null || !deviceEx.getVersion().equalsIgnoreCase
                            (item.getVersion())) {
                        deviceEx.setNeedUpgrade(3);
                        deviceEx.setUpgradeStatus(-1);
                    } else {
                        deviceEx.setNeedUpgrade(0);
                    }
                    break;
                default:
                    if (status != 14
                            && status != 15
                            && status != 17) {
                        deviceEx.setUpgradeStatus(-1);
                    }
            }
        } else {
            switch (status) {
                case 0:
                case 1:
                    break;
                case 2:
                    deviceEx.setNeedUpgrade(0);
                    if (item != null) {
                        deviceEx.setVersion(item.getVersion());
                    }
                    break;
                default:
                    if (status != 3
                            && status != 14
                            && status != 15
                            && status != 17) {
                        // Statuses above 0x00100000 carry an offset that is removed before mapping to an error code
                        if (status > 0x00100000) {
                            // Example: status 0x00100005 (1,048,581) gives 1,048,581 + 200,000 −
                            // 1,048,576 = 200,005.
                            deviceEx.setUpgradeErrorCode(status + 200000 - 0x00100000);
                        } else {
                            // Example: status 7 gives 200,007, and status -1 gives 199,999.
                            deviceEx.setUpgradeErrorCode(status + 200000);
                        }
                        deviceEx.setUpgradeStatus(3);
                    }
            }
        }
    }

    /**
     * Changed car DVR lists go straight to the package check; deletions are ignored.
     */
    public void initListener() {
        CarDvrRepository.registerListener(CarDvrRealmDataSource.CarDvrChangeListener.class, new CarDvrRealmDataSource.CarDvrChangeListener() {
            @Override
            public void onChanged(List<CarDvrInfo> changed) {
                checkCarDvrUpgradePackage(changed);
            }

            @Override
            public void onDeleted(List<CarDvrInfo> deleted) {
                // do nothing.
            }
        });
    }

    /**
     * Keeps the first serial seen for each non-empty model, so each model is checked once. The
     * repository get() calls run on the long pool rather than on the caller's thread.
     */
    private void checkCarDvrUpgradePackage(List<CarDvrInfo> carDvrList) {
        if (carDvrList == null) {
            return;
        }
        final HashMap<String, String> carDvrInfos = new HashMap<>();
        for (CarDvrInfo info : carDvrList) {
            if (!TextUtils.isEmpty(info.getModel()) && !carDvrInfos.containsKey(info.getModel())) {
                carDvrInfos.put(info.getModel(), info.getDeviceSerial());
            }
        }
        if (carDvrInfos.size() == 0) {
            return;
        }

        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                boolean refresh = false;
                for (Map.Entry<String, String> en : carDvrInfos.entrySet()) {
                    try {
                        UpgradePackageInfo info = DeviceRepository.getUpgradePackageInfo(en.getKey(), en.getValue())
                                .get();
                        // Packages missing a type, URL, version or MD5 are skipped, because the
                        // local path and download depend on these fields.
                        if (info == null || TextUtils.isEmpty(info.getDevType()) || TextUtils.isEmpty(info.getPackageUrl()) ||
                                TextUtils.isEmpty(info.getVersion()) || TextUtils.isEmpty(info.getMd5())) {
                            continue;
                        }
                        // Only models whose package file is missing are queued. Exceptions are
                        // caught per entry, so one failing model does not stop the rest.
                        if (!isDeviceUpgradefileExists(info)) {
                            DeviceInfoEx deviceInfoEx = new DeviceInfoEx();
                            deviceInfoEx.setDeviceID(en.getValue());
                            deviceInfoEx.setDeviceStatus(1);
                            deviceInfoEx.setModel(info.getDevType());
                            deviceInfoEx.setUpgradeMode(2);
                            DeviceUpgradeManager.this.addUpgradeDevice(deviceInfoEx);
                            DeviceUpgradeManager.startDeviceUpgradeSuccess(deviceInfoEx);
                            refresh = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A single event is posted after the loop, and only if something was queued.
                if (refresh) {
                    EventBus.getDefault().post(new DeviceUpgradeConfigEvent());
                }
            }
        });
    }

    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public synchronized DeviceInfoEx getUpgradeDevice(int index) {
        if (index < 0 || index >= mUpgradeDeviceList.size()) {
            return null;
        }
        DeviceInfoEx deviceInfoEx = mUpgradeDeviceList.get(index);
        return deviceInfoEx;
    }

    public synchronized void removeUpgradeDevice(DeviceInfoEx deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        mUpgradeDeviceList.remove(deviceInfo);
    }

    /**
     * Mode 2 download entries are de-duplicated by model, so one package per model is queued;
     * other entries are de-duplicated by device ID. An existing entry with an empty model or ID
     * never counts as a match. For example, two configs of model M with different serials queue
     * only the first.
     */
    public synchronized void addUpgradeDevice(DeviceInfoEx deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        boolean isContained = false;
        for (int i = 0; i < mUpgradeDeviceList.size(); i++) {
            DeviceInfoEx tmpDeviceInfo;
            tmpDeviceInfo = mUpgradeDeviceList.get(i);
            if (deviceInfo.getUpgradeMode() == 2) {
                if (!TextUtils.isEmpty(tmpDeviceInfo.getModel()) && TextUtils.equals(tmpDeviceInfo.getModel(),
                        deviceInfo.getModel())) {
                    isContained = true;
                    break;
                }
            } else {
                if (!TextUtils.isEmpty(tmpDeviceInfo.getDeviceID()) && TextUtils.equals(tmpDeviceInfo.getDeviceID(),
                        deviceInfo.getDeviceID())) {
                    isContained = true;
                    break;
                }
            }
        }
        if (!isContained) {
            mUpgradeDeviceList.add(deviceInfo);
        }
    }

    /**
     * Nothing is reported when there is no device ID or when the error code is one of the four
     * excluded values. The serial field carries "serial,operation". The detail is the error code
     * for operations 3 and 4, "0" for operation 2, and empty otherwise. A failure to send is only
     * logged.
     */
    public void reportUpgradeOperationInfo(DeviceInfoEx infoEx, int operation) {
        if (infoEx == null || TextUtils.isEmpty(infoEx.getDeviceID())) {
            return;
        }
        int errorCode = infoEx.getUpgradeErrorCode();
        if (errorCode == 400010
                || errorCode == 400014
                || errorCode == 400020
                || errorCode == 380121) {
            return;
        }
        InfoDevOp infoDevOp = new InfoDevOp();
        infoDevOp.setDeviceSerial(infoEx.getDeviceID() + "," + operation);
        infoDevOp.setOperationType(4);
        StringBuffer sb = new StringBuffer();
        if (operation == 4 || operation == 3) {
            sb.append(errorCode);
        } else if (operation == 2) {
            sb.append(0);
        }

        infoDevOp.setDetail(sb.toString());
        String json = BeanConverter.toJSON(infoDevOp).toString();
        DataReport dataReport = new DataReport();
        dataReport.setInfoType(3);
        dataReport.setInfoDetail(json);
        try {
            mVideoGoNetSDK.addVideoRequestInfo(dataReport);
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same package check as the change listener, using the locally stored car DVR list.
     */
    public void checkDeviceUpgrade() {
        List<CarDvrInfo> carDvrList = CarDvrRepository.getCarDvr().local();
        checkCarDvrUpgradePackage(carDvrList);
    }

    public UpgradeData getDeviceUpgradeInfo() {
        return mDeviceUpgradeInfo;
    }

    public UpgradeData getDeviceUpgradeInfoFromServer() {
        return getDeviceUpgradeInfoFromServer(null);
    }

    /**
     * Makes up to three attempts with one-second pauses between them. An attempt counts as
     * successful even if it returns null, and an interrupted sleep is logged before the loop
     * continues. When deviceInfo is null, the cache is overwritten even if every attempt failed,
     * leaving it null.
     */
    public UpgradeData getDeviceUpgradeInfoFromServer(DeviceInfo deviceInfo) {
        boolean isSuccess = false;
        int tryTime = 0;
        UpgradeData upgradeData = null;
        // Up to 3 attempts, one second apart
        while (!isSuccess && tryTime < 3) {
            tryTime++;
            try {
                upgradeData = mVideoGoNetSDK.getChildDeviceUpgradeInfo(deviceInfo);
                isSuccess = true;
            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
                LogUtil.debugLog(TAG, "getDeviceUpgradeInfo VideoGoNetSDKException:" + e.getErrorCode());
            }
            if (!isSuccess && tryTime < 3) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (deviceInfo == null) {
            mDeviceUpgradeInfo = upgradeData;
        }
        return upgradeData;
    }

    /**
     * Calls the server synchronously and returns 0 on success. For error 102004 with a BaseRespV3
     * payload, the result is the DEVICE_EXCEPTION value plus 380000; for example, 121 gives
     * 380121, which reportUpgradeOperationInfo then skips. If that value is 0, the result would be
     * 380000, so the original code 102004 is kept instead.
     */
    public int startDeviceUpgrade(DeviceInfoEx device) {
        int errorCode = 0;
        DeviceApi deviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
        try {
            deviceApi.deviceUpgrade(device.getDeviceID(), 0).execute();
        } catch (VideoGoNetSDKException e) {
            errorCode = e.getErrorCode();
            if (errorCode == 102004) {
                Object object = e.getObject();
                if (object instanceof BaseRespV3) {
                    BaseRespV3 baseResp = (BaseRespV3) object;
                    errorCode = baseResp.meta.getMoreInfoInt("DEVICE_EXCEPTION") + 380000;
                    if (errorCode == 380000) {
                        errorCode = e.getErrorCode();
                    }
                }
            }
        }
        return errorCode;
    }

    /**
     * When server data is cached, only a case-insensitive exact model match is returned, and no
     * match gives null with no fallback. Without cached data, config entries are searched by model
     * containment, then the package info stored locally for this model and serial.
     */
    public VersionItem getDeviceVersionInfo(DeviceInfoEx device) {
        if (device == null) {
            return null;
        }
        String model = device.getModel();
        if (mDeviceUpgradeInfo != null && mDeviceUpgradeInfo.getVersionItems() != null) {
            List<VersionItem> versionItems = mDeviceUpgradeInfo.getVersionItems();
            int size = versionItems.size();
            for (int i = 0; i < size; i++) {
                VersionItem item = versionItems.get(i);
                String tmpModel = item.getModel();
                if (tmpModel != null && model != null && tmpModel.equalsIgnoreCase(model)) {
                    return item;
                }
            }
        } else {
            List<DeviceUpgradeConfig> upgradeConfigs = SystemConfigRepository.getDeviceUpgradeInfos().local();
            if (upgradeConfigs != null) {
                for (DeviceUpgradeConfig info : upgradeConfigs) {
                    String tmpModel = info.getDeviceType();
                    if (tmpModel != null && model != null && model.contains(tmpModel)) {
                        return convertDeviceUpgradeConfig(info);
                    }
                }
            }
            UpgradePackageInfo upgradePackageInfo =
                    DeviceRepository.getUpgradePackageInfo(device.getModel(), device.getDeviceID()).local();
            if (upgradePackageInfo != null) {
                return convertUpgradePackageInfo(upgradePackageInfo);
            }
        }
        return null;
    }

    /**
     * Queues only configs with supportYsUpgrade 0, a non-empty type, URL and MD5, and no local
     * package file. Returns true if anything was queued, so the caller knows to refresh.
     */
    public boolean startDeviceUpgradeDownload(List<DeviceUpgradeConfig> infoList) {
        boolean refresh = false;
        if (infoList == null) {
            return refresh;
        }
        for (DeviceUpgradeConfig info : infoList) {
            if (info.getSupportYsUpgrade() == 0 && !TextUtils.isEmpty(info.getDeviceType())
                    && !TextUtils.isEmpty(info.getPackageUrl()) && !TextUtils.isEmpty(info.getPackageMd5())) {
                if (!isDeviceUpgradefileExists(info)) {
                    DeviceInfoEx deviceInfoEx = new DeviceInfoEx();
                    deviceInfoEx.setDeviceID(info.getDeviceSerial());
                    deviceInfoEx.setDeviceStatus(1);
                    deviceInfoEx.setModel(info.getDeviceType());
                    deviceInfoEx.setUpgradeMode(2);
                    addUpgradeDevice(deviceInfoEx);
                    startDeviceUpgradeSuccess(deviceInfoEx);
                    refresh = true;
                }
            }
        }
        return refresh;
    }
}

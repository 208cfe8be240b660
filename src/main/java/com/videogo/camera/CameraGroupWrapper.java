/*
 * Wraps one camera group together with the device and camera data loaded for it and the flags a
 * page needs to display it. setDeviceInfoList is the main entry point. It clears the device and
 * camera lists and maps, rebuilds flat lists and per-serial maps from the given devices, and then
 * passes the result to CameraAdapterItemPackUtil, using a separate path for the experiment group.
 * Synchronized setters replace list contents under the object lock, and the synchronized getters
 * return copies taken under that same lock. The card schema, and whether it has been set, are
 * stored per group id in HomePageCatch.
 */
package com.videogo.camera;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.WorkerThread;

import com.videogo.cameralist.CameraAdapterItemInfo;
import com.videogo.cameralist.CameraAdapterItemPackUtil;
import com.videogo.cameralist.DeviceCameraAdapterItemInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.eventbus.mixedevent.CameraResourceUpdateEvent;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.restful.bean.resp.CameraGroupDefenceMode;
import com.videogo.util.HomePageCatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class CameraGroupWrapper {

    public static final int DEFAULT_GROUP_ID = CameraGroup.DEFAULT_GROUP; //默认分组
    /**
     * EXPERIMENT_GROUP_ID is compared with getId() in setDeviceInfoList to choose which adapter
     * packing path runs.
     */
    public static final int EXPERIMENT_GROUP_ID = -3; //实验分组id
    public static final int NON_EXISTENT_GROUP_ID = -2; //不存在的分组id
    public static final int CAR_DVR_GROUP_ID = -4;
    /**
     * The backing group. getId, getName, getIndex and the other pass-through getters read from it,
     * so it must be non-null before they are called.
     */
    public CameraGroup cameraGroup;
    /**
     * After setDeviceInfoList, deviceList and cameraList hold wrappers built in the same order as
     * deviceInfoList and cameraInfoList, so index i of each wrapper list matches index i of its
     * source list.
     */
    public List<DeviceInfoEx> deviceList;
    public List<CameraInfoEx> cameraList;
    public List<DeviceInfo> deviceInfoList;
    public List<com.videogo.model.v3.device.CameraInfo> cameraInfoList;
    /**
     * Keyed by device serial. ConcurrentHashMap rejects null keys, so a device with a null serial
     * makes setDeviceInfoList throw NullPointerException part-way through.
     */
    public Map<String, DeviceInfo> deviceInfoMap;
    public Map<String, List<CameraInfoEx>> deviceCameraInfoExMap;
    public Map<String, List<com.videogo.model.v3.device.CameraInfo>> deviceCameraInfoMap;
    /**
     * setDeviceInfoList does not clear these two adapter lists; they are passed as they are to
     * CameraAdapterItemPackUtil.
     */
    public List<CameraAdapterItemInfo> cameraAdapterItemInfoList;
    public List<DeviceCameraAdapterItemInfo> deviceCameraAdapterItemInfoList;
    public SparseArray<Integer> bigModeRealPosition;
    public volatile boolean loadingCameras = false;
    public List<CameraResourceInfo> cameraResourceInfoList;
    public List<AiResourceInfo> aiResourceInfoList;
    public List<AiGatherInfo> aiGatherInfoList;

    // 防区相关
    public CameraGroupDefenceMode defenceMode;
    /**
     * These flags are volatile, so a write on one thread is visible to readers on other threads
     * without locking. No lock covers a check followed by a set.
     */
    public volatile boolean isSwitchingDefenceMode = false;
    public volatile boolean isLoadingDefenceMode = false;
    public volatile int loadingDefenceModeErrorCode = 0;

    public int cameraListSchema =0;
    public boolean isShowClickViewMore = true;

    //车载相关
    public List<CarDvrInfo> carDvrInfoList;


    //显示空列表的空页面
    public volatile boolean isShowEmptyPage = false;
    //显示加载出错的错误页面
    public volatile boolean isShowErrorPage = false;
    //显示loading页面
    public volatile boolean isShowLoadingPage = false;

    /**
     * Every list and map starts empty and non-null, so the getters and setDeviceInfoList need no
     * null checks. Only carDvrInfoList and defenceMode start out null.
     */
    public CameraGroupWrapper(CameraGroup cameraGroup) {
        this.cameraGroup = cameraGroup;
        cameraList = new ArrayList<>();
        deviceList = new ArrayList<>();
        deviceInfoList = new ArrayList<>();
        cameraInfoList = new ArrayList<>();
        deviceInfoMap = new ConcurrentHashMap<>();
        deviceCameraInfoExMap = new ConcurrentHashMap<>();
        deviceCameraInfoMap = new ConcurrentHashMap<>();
        cameraAdapterItemInfoList = new ArrayList<>();
        deviceCameraAdapterItemInfoList = new ArrayList<>();
        bigModeRealPosition = new SparseArray<>();
        cameraResourceInfoList = new ArrayList<>();
        aiResourceInfoList = new ArrayList<>();
        aiGatherInfoList = new ArrayList<>();
    }

    public volatile boolean isLoadResourceInfoList =false;


    /**
     * Wraps each camera of one device with CameraInfoEx.getInstance, appends both the wrappers and
     * the raw cameras to the flat lists, and records both under the device serial. A device whose
     * camera list is null is skipped entirely, so it has no map entry and getCameraListByDeviceId
     * returns an empty list for it. A repeated serial overwrites the map entry, while the flat
     * lists keep both sets of cameras.
     */
    private void setCameraList(DeviceInfo deviceInfo) {
        List<com.videogo.model.v3.device.CameraInfo> cameraInfos = deviceInfo.getCameraInfos();
        if (cameraInfos == null) {
            return;
        }

        List<CameraInfoEx> cameraInfoExList = new ArrayList<>();
        for (com.videogo.model.v3.device.CameraInfo cameraInfo : cameraInfos) {
            cameraInfoExList.add(CameraInfoEx.getInstance(cameraInfo));
        }
        cameraList.addAll(cameraInfoExList);
        cameraInfoList.addAll(cameraInfos);
        deviceCameraInfoExMap.put(deviceInfo.getDeviceSerial(), cameraInfoExList);
        deviceCameraInfoMap.put(deviceInfo.getDeviceSerial(), cameraInfos);
    }

    /***********************get/set_start*************************/
    public synchronized List<AiGatherInfo> getAiGatherInfoList() {
        // The copy is made under the object lock, so it cannot be taken while a synchronized
        // setter is clearing and refilling the list.
        return new ArrayList<>(aiGatherInfoList);
    }

    public synchronized List<AiResourceInfo> getAiResourceInfoList() {
        return new ArrayList<>(aiResourceInfoList);
    }

    public SparseArray<Integer> getBigModeRealPosition() {
        return bigModeRealPosition;
    }

    public List<CameraAdapterItemInfo> getCameraAdapterItemInfoList() {

        return new ArrayList<>(cameraAdapterItemInfoList);
    }

    public CameraGroup getCameraGroup() {
        return cameraGroup;
    }

    public synchronized List<com.videogo.model.v3.device.CameraInfo> getCameraInfoList() {

        return new ArrayList<>(cameraInfoList);
    }

    public List<com.videogo.model.v3.device.CameraInfo> getCameraInfoListByDeviceId(String deviceId) {

        // An unknown serial yields a new empty list rather than null. A copy is returned in both
        // cases, so the stored per-device list is never handed out.
        List<com.videogo.model.v3.device.CameraInfo> cameraInfos = deviceCameraInfoMap.get(deviceId);
        if (cameraInfos == null) {
            cameraInfos = new ArrayList<>();
        }
        return new ArrayList<>(cameraInfos);
    }

    public synchronized List<CameraInfoEx> getCameraList() {
        return new ArrayList<>(cameraList);
    }

    public List<CameraInfoEx> getCameraListByDeviceId(String deviceId) {

        List<CameraInfoEx> cameraInfoExList = deviceCameraInfoExMap.get(deviceId);
        if (cameraInfoExList == null) {
            cameraInfoExList = new ArrayList<>();
        }
        return new ArrayList<>(cameraInfoExList);
    }

    public synchronized List<CameraResourceInfo> getCameraResourceInfoList() {
        return new ArrayList<>(cameraResourceInfoList);
    }

    public List<CarDvrInfo> getCarDvrInfoList() {
        if (carDvrInfoList != null) {
            return new ArrayList<>(carDvrInfoList);
        }
        return new ArrayList<>();
    }

    public void setCarDvrInfoList(List<CarDvrInfo> carDvrInfoList) {
        // A null argument keeps the current list. The first non-null list becomes the field
        // itself; later calls clear that same list object and copy the new elements into it.
        if (carDvrInfoList == null) {
            return;
        }
        if (this.carDvrInfoList != null) {
            this.carDvrInfoList.clear();
            this.carDvrInfoList.addAll(carDvrInfoList);
        }else {
            this.carDvrInfoList = carDvrInfoList;
        }
    }

    public String getCreateTime() {
        return cameraGroup.getCreateTime();
    }

    public CameraGroupDefenceMode getDefenceMode() {
        return defenceMode;
    }

    /**
     * 获取分组布防状态
     */
    public int getDefenceStatus() {
        return cameraGroup.getDefenceStatus();
    }

    public List<DeviceCameraAdapterItemInfo> getDeviceCameraAdapterItemInfoList() {
        return new ArrayList<>(deviceCameraAdapterItemInfoList);
    }

    public DeviceInfo getDeviceInfoBySerial(String serial) {

        return deviceInfoMap.get(serial);
    }

    public synchronized List<DeviceInfoEx> getDeviceInfoExList() {

        return new ArrayList<>(deviceList);
    }

    public synchronized List<DeviceInfo> getDeviceInfoList() {

        return new ArrayList<>(deviceInfoList);
    }

    public int getId() {
        return cameraGroup.getId();
    }

    public long getIndex() {
        return cameraGroup.getIndex();
    }

    public int getLoadingDefenceModeErrorCode() {
        return loadingDefenceModeErrorCode;
    }

    public String getName() {
        return cameraGroup.getName();
    }

    public String getUpdateTime() {
        return cameraGroup.getUpdateTime();
    }

    public String getUserId() {
        return cameraGroup.getUserId();
    }

    public boolean isLoadResourceInfoList() {
        return isLoadResourceInfoList;
    }

    public boolean isLoadingCameras() {
        return loadingCameras;
    }

    public boolean isLoadingDefenceMode() {
        return isLoadingDefenceMode;
    }
    public boolean isSetCameraCardSchema() {
        // Reads this group's flag from the shared HomePageCatch array. A missing array, or an id
        // that was never set, gives false.
        SparseBooleanArray booleanArray = HomePageCatch.HOME_PAGE_CAMERA_CARD_IS_SET.get();
        if (booleanArray != null) {
            return booleanArray.get(getId());
        }
        return false;
    }

    public boolean isShowEmptyPage() {
        return isShowEmptyPage;
    }

    public boolean isShowErrorPage() {
        return isShowErrorPage;
    }

    public boolean isShowLoadingPage() {
        return isShowLoadingPage;
    }

    public boolean isSwitchingDefenceMode() {
        return isSwitchingDefenceMode;
    }

    @WorkerThread
    public synchronized void setAiGatherInfoList(List<AiGatherInfo> aiGatherInfoList) {
        // A null argument is treated as empty, so the stored list is simply cleared. The other
        // list setters follow the same clear-then-addAll pattern under the lock.
        if (aiGatherInfoList == null) {
            aiGatherInfoList = new ArrayList<>();
        }
        this.aiGatherInfoList.clear();
        this.aiGatherInfoList.addAll(aiGatherInfoList);
    }

    @WorkerThread
    public synchronized void setAiResourceInfoList(List<AiResourceInfo> aiResourceInfoList) {
        if (aiResourceInfoList == null) {
            aiResourceInfoList = new ArrayList<>();
        }
        this.aiResourceInfoList.clear();
        this.aiResourceInfoList.addAll(aiResourceInfoList);
    }

    public void setCameraGroup(CameraGroup cameraGroup) {
        this.cameraGroup = cameraGroup;
    }

    public void setCameraListSchema(int cameraListSchema) {
        // The schema goes into a map shared across groups and keyed by this group's id. A missing
        // map is created and stored back, and an existing entry for the same id is replaced.
        HashMap<Integer, Integer> schemeHashMap = HomePageCatch.HOME_PAGE_CAMERA_CARD_SCHEMA.get();
        if (schemeHashMap == null) {
            schemeHashMap = new HashMap<>();
        }
        schemeHashMap.put(getId(), cameraListSchema);
        HomePageCatch.HOME_PAGE_CAMERA_CARD_SCHEMA.set(schemeHashMap);
        this.cameraListSchema = cameraListSchema;
    }

    @WorkerThread
    public synchronized void setCameraResourceInfoList(List<CameraResourceInfo> cameraResourceInfoList) {
        if (cameraResourceInfoList == null) {
            cameraResourceInfoList = new ArrayList<>();
        }
        this.cameraResourceInfoList.clear();
        // The update event is posted only after the list has been refilled, so a handler that
        // calls getCameraResourceInfoList gets the new contents.
        this.cameraResourceInfoList.addAll(cameraResourceInfoList);
        //抛出事件通知资源列表已更新
        EventBus.getDefault().post(new CameraResourceUpdateEvent(getId()));
    }

    public void setDefenceMode(CameraGroupDefenceMode defenceMode) {
        this.defenceMode = defenceMode;
    }

    // 固定返回同一种列表样式，与已保存的设置无关
    public int getCameraListSchema() {
        return 2;
    }

    @WorkerThread
    public synchronized void setDeviceInfoList(List<DeviceInfo> deviceInfoList) {
        if (deviceInfoList == null) {
            deviceInfoList = new ArrayList<>();
        }
        // All seven device and camera collections are cleared before refilling, so a device absent
        // from the new list leaves no stale entries. For example, going from devices A and B to
        // just B drops A from every list and map.
        this.deviceInfoList.clear();
        this.cameraInfoList.clear();
        deviceList.clear();
        cameraList.clear();
        deviceCameraInfoExMap.clear();
        deviceCameraInfoMap.clear();
        deviceInfoMap.clear();
        this.deviceInfoList.addAll(deviceInfoList);
        for (DeviceInfo deviceInfo : deviceInfoList) {
            deviceInfoMap.put(deviceInfo.getDeviceSerial(), deviceInfo);
            setCameraList(deviceInfo);
            DeviceInfoEx deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo);
            deviceList.add(deviceInfoEx);
        }

        // The experiment group is packed from deviceCameraAdapterItemInfoList; every other group
        // id is passed cameraAdapterItemInfoList together with deviceList.
        if (getId() != EXPERIMENT_GROUP_ID) {
            CameraAdapterItemPackUtil.updateDeviceShowData(this, cameraAdapterItemInfoList, deviceList);
        } else {
            CameraAdapterItemPackUtil.updateExperienceShowData(this, deviceCameraAdapterItemInfoList);
        }
    }

    public void setDeviceList(List<DeviceInfoEx> deviceList) {
        // Replaces the wrapper list reference itself. The next setDeviceInfoList call then clears
        // and refills whichever list is current at that point.
        this.deviceList = deviceList;
    }

    public void setLoadResourceInfoList(boolean loadResourceInfoList) {
        isLoadResourceInfoList = loadResourceInfoList;
    }

    public void setLoadingCameras(boolean loadingCameras) {
        // A change to the loading state in either direction also turns the loading page flag off.
        this.loadingCameras = loadingCameras;
        setShowLoadingPage(false);
    }

    public void setLoadingDefenceMode(boolean loadingDefenceMode) {
        isLoadingDefenceMode = loadingDefenceMode;
    }

    public void setLoadingDefenceModeErrorCode(int loadingDefenceModeErrorCode) {
        this.loadingDefenceModeErrorCode = loadingDefenceModeErrorCode;
    }
    public void setSetCameraCardSchema(boolean isSetCameraCardSchema) {
        // Same shared-store pattern as setCameraListSchema, but for the per-group "schema was set"
        // flag in a SparseBooleanArray.
        SparseBooleanArray booleanArray = HomePageCatch.HOME_PAGE_CAMERA_CARD_IS_SET.get();
        if (booleanArray == null) {
            booleanArray = new SparseBooleanArray();
        }
        booleanArray.put(getId(),isSetCameraCardSchema);
        HomePageCatch.HOME_PAGE_CAMERA_CARD_IS_SET.set(booleanArray);
    }

    public void setShowClickViewMore(boolean showClickViewMore) {
        isShowClickViewMore = showClickViewMore;
    }

    public void setShowEmptyPage(boolean showEmptyPage) {
        isShowEmptyPage = showEmptyPage;
    }


    public void setShowErrorPage(boolean showErrorPage) {
        isShowErrorPage = showErrorPage;
    }

    public void setShowLoadingPage(boolean showLoadingPage) {
        isShowLoadingPage = showLoadingPage;
    }

    public void setSwitchingDefenceMode(boolean switchingDefenceMode) {
        isSwitchingDefenceMode = switchingDefenceMode;
    }
    /***********************get/set_end*************************/

    /**
     * 展示空界面，此时要隐藏Loading界面和ErrorView界面
     */
    public void showEmptyView() {
        // Each show method writes all three page flags, so at most one stays true, and
        // showListView turns all three off. The flags are written one after another rather than
        // atomically.
        setShowLoadingPage(false);
        setShowErrorPage(false);
        setShowEmptyPage(true);
    }

    /**
     * 展示错误界面, 此时要隐藏Loading界面和EmptyView界面
     */
    public void showErrorView() {
        setShowLoadingPage(false);
        setShowErrorPage(true);
        setShowEmptyPage(false);
    }

    /**
     * 展示列表view, 要隐藏Loading界面，errorView界面，emptyView界面
     */
    public void showListView() {
        setShowLoadingPage(false);
        setShowErrorPage(false);
        setShowEmptyPage(false);
    }

    /**
     * 展示Loading了界面，此时要隐藏ErrorView界面和EmptyView界面
     */
    public void showLoadingView() {
        setShowLoadingPage(true);
        setShowErrorPage(false);
        setShowEmptyPage(false);
    }

    public boolean isShowClickViewMore() {
        return false;
    }

    public void updateCameraAdapterList() {
        // Repacks the normal adapter list from the current deviceList without reloading devices.
        // Unlike setDeviceInfoList, it does not check for the experiment group id.
        CameraAdapterItemPackUtil.updateDeviceShowData(this, cameraAdapterItemInfoList, deviceList);
    }

}

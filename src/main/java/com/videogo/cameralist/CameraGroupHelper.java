/*
 * Keeps the home page's camera data in one process-wide instance: the ordered user groups, each
 * group's devices, camera resources and AI lists, indexes of devices by serial and of cameras by
 * serial plus channel, and per-key results for other home cards. setCameraGroups rebuilds the
 * group list, reusing wrappers by id. It records whether group count or order changed and posts
 * CameraGroupUpdateEvent. The synchronized setDeviceList and resource setters then fill the
 * wrappers and indexes, holding the same lock as setCameraGroups. Readers get new lists built from
 * the cache, and camera lookups fall back to the local repositories. Refresh requests are stored
 * as flags plus a group id list that a consumer checks and then resets, while the experiment and
 * car DVR groups sit outside the main list and are reached through getCameraGroupById.
 */
package com.videogo.cameralist;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.videogo.camera.CameraGroupWrapper;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.MainCloudInfo;
import com.videogo.common.R;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.eventbus.mixedevent.CameraGroupUpdateEvent;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.resources.airesoureces.AiResourceGatherSortHelper;
import com.videogo.resources.airesoureces.AiResourceSortHelper;
import com.videogo.resources.cameraresources.CameraResourceSortHelper;
import com.videogo.restful.bean.resp.CameraGroupDefenceMode;
import com.videogo.util.CollectionUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The single enum constant INSTANCE makes this a process-wide holder; its state lives in public
 * fields that callers may also read or write directly, so the synchronized setters guard only the
 * paths that go through them.
 */
public enum CameraGroupHelper {
    INSTANCE;

    /**
     * Values for refreshCameraGroupFlag: NONE means nothing is pending, LOCAL and REMOTE cover all
     * groups, and the GROUP_LIST pair covers only the ids in groupList; CURRENT_CARD is used only
     * with refreshCurrentCardFlag.
     */
    public static final int REFRESH_FLAG_NONE = 0;
    public static final int REFRESH_FLAG_LOCAL = 1;
    public static final int REFRESH_FLAG_REMOTE = 2;
    public static final int REFRESH_FLAG_GROUP_LIST_LOCAL = 3;
    public static final int REFRESH_FLAG_GROUP_LIST_REMOTE = 4;
    public static final int REFRESH_FLAG_CURRENT_CARD = 5;
    public static int DEFAULT_ALL_GROUP_ID = CameraGroup.DEFAULT_GROUP;
    public boolean isHomePageOnResume;
    /**
     * Holds one pending request at a time: each refresh call overwrites it, so a later local
     * request replaces an earlier remote one until resetRefreshFlag sets it back to NONE.
     */
    public volatile int refreshCameraGroupFlag;
    public volatile boolean loadingDevice = false;
    public volatile int refreshCurrentCardFlag;
    /**
     * Group ids for the GROUP_LIST refresh modes; filled by setRefreshGroupList and returned as
     * the same list object by getRefreshGroupList, and null until the first such request.
     */
    public List<Integer> groupList;
    public String currentResourceId;
    /**
     * Set by setCameraGroups when group count or order changes; it is cleared there only while
     * isConsumed is true, so a change stays reported until setConsumed(true) is called and a later
     * update finds the order unchanged.
     */
    public boolean groupDataChanged = false;
    //标识 比对结果是否消耗
    public volatile boolean isConsumed = true;

    //是否显示CameraCloudB
    public boolean isShowCameraCloudB = false;
    /**
     * Starts at 0 and is not checked on write; getCurrentIndex moves it to the first group when no
     * group has this id.
     */
    public int currentGroupId;// 当前分组id
    /**
     * 分组
     */
    public List<CameraGroupWrapper> cameraGroupList = new CopyOnWriteArrayList<>();
    /**
     * 所有用户分组
     */
    public Map<Integer, CameraGroupWrapper> cameraGroupMap = new ConcurrentHashMap<>();
    // <DeviceSerial,DeviceInfo>
    public Map<String, DeviceInfo> allDeviceInfoMap = new ConcurrentHashMap<>();
    // generateCameraKey() <CameraKey,CameraInfo>
    public Map<String, CameraInfo> allCameraInfoMap = new ConcurrentHashMap<>();


    /**
     * 云广告资源
     */
    public Map<String, MainCloudInfo> adInfoMap = new ConcurrentHashMap<>();

    /**
     * 门锁资源
     */
    public Map<String, HomeDoorInfoWrapper> doorInfoMap = new ConcurrentHashMap<>();

    /**
     * W3网速结果
     */
    public Map<String, Integer> w3ResMap = new ConcurrentHashMap<>();

    /**
     * W3网络状态
     */
    public Map<String, W3NetStatusInfo> w3Status = new ConcurrentHashMap<>();

    /**
     * 探测器资源
     */
    public Map<String, HomeDetectorInfoWrapper> detectorInfoMap = new ConcurrentHashMap<>();

    /**
     * 猫眼资源
     */
    public Map<String, HomeCatEyeInfoWrapper> maoInfoMap = new ConcurrentHashMap<>();

    /**
     * 空气检测仪资源
     */
    public Map<String, HomeAirDetInfoWrapper> airInfoMap = new ConcurrentHashMap<>();

    /**
     * 故事资源
     */
    public Map<String, HomeStoryInfoWrapper> storyInfoMap = new ConcurrentHashMap<>();

    /**
     * 故事未读信息
     */
    public Map<String, StoryUnreadWrapper> storyUnreadMap = new ConcurrentHashMap<>();

    /**
     * 用于比对分组顺序是否发生变化
     * <<groupId,position>,...>
     */
    public Map<Integer, Integer> groupDataInfoMap = new ConcurrentHashMap<>();

    /**
     * 体验通道分组
     */
    public CameraGroupWrapper experimentGroup;

    /**
     * 车载DVR分组
     */
    public CameraGroupWrapper carDvrGroup;

    /**
     * 分组列表数据存入内存，并比对分组数据是否发生变化
     *
     * @param familyId     the familyId
     * @param cameraGroups the cameraGroups
     */
    public synchronized void setCameraGroups(String familyId, List<CameraGroup> cameraGroups) {
        // With no previous list, any non-empty new list counts as a change and is marked
        // unconsumed.
        if (cameraGroupList == null && cameraGroups != null && cameraGroups.size() > 0) {
            groupDataChanged = true;
            isConsumed = false;
        }

        //分组数量不同，分组数据发生变化
        if (cameraGroupList != null && cameraGroups != null && cameraGroupList.size() != cameraGroups.size()) {
            // A count change is reported without looking at ids; isConsumed is set false here, so
            // the reset inside the order loop below cannot undo it.
            groupDataChanged = true;
            isConsumed = false;
        }
        if (groupDataInfoMap != null) {
            // Rebuilt on every call, so it reflects only the list as it stood before this update.
            groupDataInfoMap.clear();
        }
        //将分组数据转换存入map，稍后和新获取的数据进行比较
        if (cameraGroupList != null && cameraGroupList.size() > 0) {
            // Maps each old group id to its old position, e.g. old [A,B] gives {A:0,B:1}.
            for (int i = 0; i < cameraGroupList.size(); i++) {
                CameraGroupWrapper groupWrapper = cameraGroupList.get(i);
                if (groupWrapper != null) {
                    groupDataInfoMap.put(groupWrapper.getId(), i);
                }
            }
        }
        //比对新数据和旧数据的分组顺序
        if (cameraGroups != null && cameraGroups.size() > 0) {
            for (int i = 0; i < cameraGroups.size(); i++) {
                CameraGroup cameraGroup = cameraGroups.get(i);
                // A group counts as moved only if its id existed before at a different index; new
                // ids are ignored. With the map above, new [B,A] finds B at old 1 but new 0 and
                // flags a change, while new [A,C] passes because A keeps 0 and C is unknown.
                if (groupDataInfoMap != null && cameraGroup != null && groupDataInfoMap.get(cameraGroup.getId()) != null
                        && groupDataInfoMap.get(cameraGroup.getId()) != i) {
                    groupDataChanged = true;
                    isConsumed = false;
                    break;
                }
                //已消费则重置
                if (isConsumed) {
                    groupDataChanged = false;
                }
            }
        }
        LogUtil.debugLog("CameraGroupHelper", "groupDataChanged: " + groupDataChanged);

        // The list is recreated or emptied so that it holds only the groups passed in this call.
        if (cameraGroupList == null) {
            cameraGroupList = new CopyOnWriteArrayList<CameraGroupWrapper>();
        } else {
            cameraGroupList.clear();
        }

        if (cameraGroupMap == null) {
            cameraGroupMap = new ConcurrentHashMap<Integer, CameraGroupWrapper>();
        }
        // Device and camera indexes are emptied here and refilled group by group by setDeviceList,
        // so getDeviceInfo misses until device lists arrive again.
        if (allDeviceInfoMap != null) {
            allDeviceInfoMap.clear();
        }

        if (allCameraInfoMap != null) {
            allCameraInfoMap.clear();
        }

        if (cameraGroups != null) {
            for (CameraGroup cameraGroup : cameraGroups) {
                // Existing wrappers are found by id and only receive the new CameraGroup, so
                // device and resource lists already set on them survive the reload; only ids not
                // in the map get a new wrapper.
                CameraGroupWrapper group = cameraGroupMap.get(cameraGroup.getId());
                if (group == null) {
                    group = new CameraGroupWrapper(cameraGroup);
                } else {
                    group.setCameraGroup(cameraGroup);
                }
                cameraGroupList.add(group);
                cameraGroupMap.put(cameraGroup.getId(), group);
            }
        }

        // Posted after the list and map are rebuilt, so subscribers that read them see the new
        // groups.
        EventBus.getDefault().post(new CameraGroupUpdateEvent());
    }

    /**
     * Looks up the current family id and delegates to the two-argument form.
     */
    public synchronized void setCameraGroups(List<CameraGroup> cameraGroups) {
        setCameraGroups(getFamilyId(), cameraGroups);
    }

    /**
     * 设置分组下的设备列表
     */
    @WorkerThread
    public synchronized void setDeviceList(final int groupId, final List<DeviceInfo> devices, final boolean keepCaptured) {
        // The experiment group lives only in experimentGroup, outside cameraGroupList and the
        // shared indexes; an empty or null list drops it.
        if (groupId == CameraGroupWrapper.EXPERIMENT_GROUP_ID) {
            //体验通道
            if (devices != null && devices.size() > 0) {
                CameraGroup group = new CameraGroup();
                group.setId(CameraGroupWrapper.EXPERIMENT_GROUP_ID);
                // An existing wrapper is kept and only its device list replaced; the CameraGroup
                // built just above is then unused.
                if (experimentGroup == null) {
                    experimentGroup = new CameraGroupWrapper(group);
                }
                experimentGroup.setDeviceInfoList(devices);
            } else {
                experimentGroup = null;
            }
        } else {
            String cameraKey;
            if (devices != null) {
                for (DeviceInfo deviceInfo : devices) {
                    // A later device with the same serial overwrites the earlier one, so the index
                    // holds the last device seen across all groups.
                    allDeviceInfoMap.put(deviceInfo.getDeviceSerial(), deviceInfo);
                    List<CameraInfo> cameraInfoList = deviceInfo.getCameraInfos();
                    if (cameraInfoList == null) {
                        continue;
                    }
                    for (CameraInfo cameraInfo : cameraInfoList) {
                        // Key is serial followed by channel number, e.g. serial ABC with channel 1
                        // gives ABC1, the same form getCameraInfo builds.
                        cameraKey = generateCameraKey(cameraInfo);
                        allCameraInfoMap.put(cameraKey, cameraInfo);

                        // Without keepCaptured each camera's captured flag is cleared; with it,
                        // flags set before the reload stay as they are.
                        if (!keepCaptured) {
                            CameraInfoEx cameraInfoEx = CameraInfoEx.getInstance(cameraInfo);
                            if (cameraInfoEx != null) {
                                cameraInfoEx.setCaptured(false);
                            }
                        }
                    }
                }
            }
            // The indexes are filled even when groupId has no wrapper; only the wrapper update is
            // skipped.
            CameraGroupWrapper cameraGroup = cameraGroupMap.get(groupId);
            if (cameraGroup != null) {
                cameraGroup.setLoadingCameras(false);
                cameraGroup.setDeviceInfoList(devices);
            }
        }
    }

    /**
     * 车载dvr数据设置
     *
     * @param carDvrInfoList 车载DVR列表
     */
    public void setCarDvrList(List<CarDvrInfo> carDvrInfoList) {
        // Not synchronized, unlike the other setters; a non-empty list creates the DVR wrapper
        // once and reuses it, and an empty or null list removes it so getCameraGroupById returns
        // null for CAR_DVR_GROUP_ID.
        if (carDvrInfoList != null && carDvrInfoList.size() > 0) {
            if (carDvrGroup == null) {
                CameraGroup group = new CameraGroup();
                group.setId(CameraGroupWrapper.CAR_DVR_GROUP_ID);
                carDvrGroup = new CameraGroupWrapper(group);
            }
            carDvrGroup.setCarDvrInfoList(carDvrInfoList);
        } else {
            carDvrGroup = null;
        }
    }

    /**
     * 设置分组下的摄像头资源列表
     *
     * @param groupId        groupid
     * @param squareResInfos 摄像头资源数据
     * @param keepCaptured   保留抓图状态
     * @param isLocalData    是否是本地数据
     */
    @WorkerThread
    public synchronized void setCameraResourceList(final int groupId, List<CameraResourceInfo> squareResInfos,
                                                   final boolean keepCaptured, final boolean isLocalData) {
        // Sorting goes through the shared helper with the group id and data origin; any exception
        // there is printed and the list is stored in whatever order it then has.
        try {
            CameraResourceSortHelper.getInstance().sortDeviceInfoList(squareResInfos, groupId, isLocalData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Lists for group ids with no wrapper are dropped.
        CameraGroupWrapper cameraGroup = cameraGroupMap.get(groupId);
        if (cameraGroup != null) {
            cameraGroup.setCameraResourceInfoList(squareResInfos);
        }
    }

    /**
     * 设置分组下的AI资源列表
     */
    @WorkerThread
    public synchronized void setAiResourceList(final int groupId, List<AiResourceInfo> aiResourceInfos,
                                               final boolean isLocalData) {
        // Stored as given, with no sorting, unlike the camera resource and gather lists.
        CameraGroupWrapper cameraGroup = cameraGroupMap.get(groupId);
        if (cameraGroup != null) {
            cameraGroup.setAiResourceInfoList(aiResourceInfos);
        }
    }

    /**
     * 设置分组下的AI聚合资源列表
     */
    @WorkerThread
    public synchronized void setAiGatherInfoList(final int groupId, List<AiGatherInfo> aiGatherInfos,
                                                 final boolean keepCaptured, final boolean isLocalData) {
        // Same pattern as setCameraResourceList: a sort failure is printed and the list stored
        // anyway.
        try {
            AiResourceSortHelper.getInstance().sortAiInfoList(aiGatherInfos, groupId, isLocalData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CameraGroupWrapper cameraGroup = cameraGroupMap.get(groupId);
        if (cameraGroup != null) {
            cameraGroup.setAiGatherInfoList(aiGatherInfos);
        }
        // 本地数据不需要做特殊处理
        if (!isLocalData) {
            // Remote data is also sorted inside each gather, under a key built from the first
            // resource's set tag and group id; gathers with zero or one resource are left as they
            // are.
            for (AiGatherInfo aiGatherInfo : aiGatherInfos) {
                // 最少两个资源才做排序
                List<AiResourceInfo> aiResourceInfos = aiGatherInfo.getAiResourceInfoList();
                if (aiResourceInfos != null && aiResourceInfos.size() > 1) {
                    String aiResourceKey = aiResourceInfos.get(0).getSetTag() + aiResourceInfos.get(0).getGroupId();
                    AiResourceGatherSortHelper.getInstance().sortAiInfoGatherList(aiResourceInfos, aiResourceKey);
                }
            }
        }
    }

    /**
     * 所有分组显示加载状态
     */
    public void initLoadingState() {
        // Only groups in cameraGroupList are marked; the experiment and car DVR groups are not
        // touched.
        for (CameraGroupWrapper group : cameraGroupList) {
            group.showLoadingView();
        }
    }

    /***
     * 指定分组显示加载状态
     * @param groupId 分组Id
     */
    public void initLoadingState(int groupId) {
        CameraGroupWrapper cameraGroup = cameraGroupMap.get(groupId);
        if (cameraGroup != null) {
            cameraGroup.showLoadingView();
        }
    }

    /**
     * 标记刷新所有分组
     *
     * @param isRemote 是否需要刷新服务端数据
     */
    public void refreshAllGroup(boolean isRemote) {
        // Overwrites any pending request, including a group-list one.
        if (isRemote) {
            refreshCameraGroupFlag = REFRESH_FLAG_REMOTE;
        } else {
            refreshCameraGroupFlag = REFRESH_FLAG_LOCAL;
        }
    }

    /**
     * 标记从本地刷新所有分组
     */
    public void refreshAllGroup() {
        refreshCameraGroupFlag = REFRESH_FLAG_LOCAL;
    }

    public void refreshCurrentGroup(boolean isRemote) {
        // A null list makes setRefreshGroupList fall back to the current group id.
        refreshGroupList(isRemote, null);
    }

    public void refreshCurrentCard(String resourceId) {
        // Uses its own flag, so a card refresh does not replace a pending group refresh.
        refreshCurrentCardFlag = REFRESH_FLAG_CURRENT_CARD;
        setCurrentResourceId(resourceId);
    }

    /***
     * 标记刷新指定的分组列表
     *
     * @param isRemote    是否需要刷新服务端数据
     * @param groupIdList 分组Id列表，为空时刷新当前分组
     */
    public void refreshGroupList(boolean isRemote, List<Integer> groupIdList) {
        // Overwrites any pending all-group request before storing the ids.
        if (isRemote) {
            refreshCameraGroupFlag = REFRESH_FLAG_GROUP_LIST_REMOTE;
        } else {
            refreshCameraGroupFlag = REFRESH_FLAG_GROUP_LIST_LOCAL;
        }
        setRefreshGroupList(groupIdList);
    }

    /**
     * @return 是否正在加载设备
     */
    public boolean isLoadingDevice() {
        return loadingDevice;
    }

    /**
     * @param loading 是否正在加载设备
     */
    public void setLoadingDevice(boolean loading) {
        loadingDevice = loading;
    }

    /**
     * 获取分组数据源
     *
     * @return 分组列表
     */
    public List<CameraGroupWrapper> getCommonCameraGroupList() {
        // Copy of the user groups only; the experiment and car DVR groups are kept in separate
        // fields, not in cameraGroupList, and changes to the returned list do not reach the cache.
        List<CameraGroupWrapper> groupList = new ArrayList<>(cameraGroupList);
        return groupList;
    }

    /**
     * @return 当前分组Id
     */
    public int getCurrentGroupId() {
        return currentGroupId;
    }

    /**
     * 设置当前分组Id
     *
     * @param currentGroupId 分组Id
     */
    public void setCurrentGroupId(int currentGroupId) {
        this.currentGroupId = currentGroupId;
    }

    /**
     * @return currentIndex
     */
    public int getCurrentIndex() {
        // Returns the position of currentGroupId in the group list, or 0 when it is absent.
        int currentIndex = 0;
        List<CameraGroupWrapper> cameraGroupList = getAllCameraGroupList();
        if (cameraGroupList == null || cameraGroupList.size() == 0) {
            return currentIndex;
        }
        boolean isCurrentGroupExist = false;
        for (int j = 0; j < cameraGroupList.size(); j++) {
            if (cameraGroupList.get(j).getId() == getCurrentGroupId()) {
                currentIndex = j;
                isCurrentGroupExist = true;
                break;
            }
        }
        //未找到当前分组则重置为第一个分组
        if (!isCurrentGroupExist && cameraGroupList.size() > 0 && cameraGroupList.get(currentIndex) != null) {
            setCurrentGroupId(cameraGroupList.get(currentIndex).getId());
        }
        return currentIndex;
    }

    /**
     * @return 是否显示CameraCloudB
     */
    public boolean isShowCameraCloudB() {
        return isShowCameraCloudB;
    }

    /**
     * @param showCameraCloudB 是否显示CameraCloudB
     */
    public void setShowCameraCloudB(boolean showCameraCloudB) {
        isShowCameraCloudB = showCameraCloudB;
    }

    /**
     * 获取单个分组摄像头列表
     *
     * @param groupId 分组Id
     * @return 摄像头列表
     */
    public List<CameraInfo> getCameraInfoList(int groupId) {
        // Builds the group's camera list in resource order, inserting a built multi-screen entry
        // before the first camera of each qualifying device.
        CameraGroupWrapper cameraGroup = getCameraGroupById(groupId);
        List<CameraInfo> cameraInfos = new ArrayList<>();
        if (cameraGroup != null) {
            List<CameraResourceInfo> cameraResourceInfoList = cameraGroup.getCameraResourceInfoList();
            if (cameraResourceInfoList != null) {
                //已添加多屏摄像头的设备
                String mDeviceSerial = null;
                // Serials whose multi-screen entry is already present, either as a real channel 0
                // resource or one built below.
                Set<String> multiSerialMap = new HashSet<>();
                for (CameraResourceInfo cameraResourceInfo : cameraResourceInfoList) {
                    // 跳过隐藏的资源
                    if (cameraResourceInfo.getConceal() == 1) {
                        continue;
                    }
                    // A channel 0 resource is itself the multi-screen entry, so no extra one is
                    // built for its serial.
                    if (cameraResourceInfo.getChannelNo() == 0) {
                        multiSerialMap.add(cameraResourceInfo.getDeviceSerial());
                    }
                    // Checked only when the serial differs from the previous resource, so a run of
                    // channels from one device triggers one lookup; the set stops a second entry
                    // if the device appears again later.
                    if (!TextUtils.equals(cameraResourceInfo.getDeviceSerial(), mDeviceSerial)
                            && !multiSerialMap.contains(cameraResourceInfo.getDeviceSerial())) {
                        // Cached device first, then the local repository.
                        DeviceInfo mDeviceInfo = CameraGroupHelper.INSTANCE.getDeviceInfo(cameraResourceInfo.getDeviceSerial());
                        if (mDeviceInfo == null) {
                            mDeviceInfo = DeviceRepository.getDevice(cameraResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                        }
                        // Only devices that are not shared, report multi-screen support and have
                        // at least one camera get the built entry.
                        if (mDeviceInfo != null && mDeviceInfo.getSupports().getSupportMultiScreen() == 1
                                && !mDeviceInfo.isShare() && mDeviceInfo.getCameraInfos() != null
                                && mDeviceInfo.getCameraInfos().size() > 0) {
                            //************添加多目摄像头(多屏)**************
                            CameraInfo cameraInfo = new CameraInfo();
                            cameraInfo.setCameraId(mDeviceInfo.getDeviceSerial());
                            cameraInfo.setDeviceSerial(mDeviceInfo.getDeviceSerial());
                            cameraInfo.setChannelNo(0);
                            cameraInfo.setVideoLevel(0);//视频质量未知，这里就给个默认值0吧
                            cameraInfo.setCameraName(LocalInfo.getInstance().getApplication().getString(R.string.multi_screen, mDeviceInfo.getName()));
                            cameraInfo.setGroupId(groupId);
                            // 将主设备的VtmInfo拷贝给多屏摄像头
                            if (mDeviceInfo.getCameraInfos().size() > 0) {
                                CameraInfo mainInfo = mDeviceInfo.getCameraInfos().get(0);
                                cameraInfo.setVtmInfo(mainInfo.getVtmInfo());
                            }
                            // Added before the device's own cameras, e.g. resources S/1, S/2, T/1
                            // with S multi-screen give [S multi-screen, S1, S2, T1].
                            cameraInfos.add(cameraInfo);

                            multiSerialMap.add(cameraResourceInfo.getDeviceSerial());
                            //**********************************
                        }
                    }
                    mDeviceSerial = cameraResourceInfo.getDeviceSerial();

                    // Resources whose camera is neither cached nor stored locally are skipped.
                    CameraInfo ci = getCameraInfo(cameraResourceInfo.getDeviceSerial(), cameraResourceInfo.getChannelNo());

                    if (ci != null) cameraInfos.add(ci);
                }
            }
        }
        return cameraInfos;
    }

    /**
     * 获取全部分组（除体验通道）的摄像头，不含多屏摄像头
     */
    public List<CameraInfo> getAllCameraInfoList() {
        // Group order is kept; every channel 0 entry, built multi-screen ones and real channel 0
        // cameras alike, is dropped after collection.
        List<CameraGroupWrapper> cameraGroupWrappers = getCommonCameraGroupList();
        List<CameraInfo> cameraInfos = new ArrayList<>();
        List<CameraInfo> deviceInfos = new ArrayList<>();
        for (CameraGroupWrapper group : cameraGroupWrappers) {
            List<CameraInfo> tempDeviceInfos = getCameraInfoList(group.getId());
            deviceInfos.addAll(tempDeviceInfos);
        }
        for (CameraInfo suppleCameraInfo : deviceInfos) {
            if (suppleCameraInfo.getChannelNo() != 0) {
                cameraInfos.add(suppleCameraInfo);
            }
        }
        return cameraInfos;
    }

    /**
     * 获取全部分组（除体验通道）的设备
     */
    public List<DeviceInfo> getAllCommonDevice() {
        // Concatenates each user group's device list in group order, skipping null lists;
        // experiment and car DVR groups are not included.
        List<DeviceInfo> deviceInfos = new ArrayList<>();
        if (cameraGroupList != null) {
            for (CameraGroupWrapper cameraInfoExList : cameraGroupList) {
                List<DeviceInfo> tempInfos = cameraInfoExList.getDeviceInfoList();
                if (tempInfos == null) {
                    continue;
                }
                deviceInfos.addAll(tempInfos);
            }
        }
        return deviceInfos;
    }

    /**
     * 获取设备数量（含车载DVR）
     */
    public int getAllDevicesSize() {
        int supportCarDVREnable = 0;
        // The array has two slots but only the first is filled, so the sum below equals the device
        // count; e.g. 5 devices and 2 DVRs give 7.
        int[] deviceSize = new int[2 + supportCarDVREnable];
        List<DeviceInfo> deviceInfos = new ArrayList<>();
        if (cameraGroupList != null) {
            for (CameraGroupWrapper cameraInfoExList : cameraGroupList) {
                List<DeviceInfo> tempInfos = cameraInfoExList.getDeviceInfoList();
                if (tempInfos == null) {
                    continue;
                }
                deviceInfos.addAll(tempInfos);
            }
        }
        deviceSize[0] = deviceInfos.size();

        List<CarDvrInfo> carDvrInfos = new ArrayList<>();
        if (carDvrGroup != null && carDvrGroup.getCarDvrInfoList() != null) {
            carDvrInfos.addAll(carDvrGroup.getCarDvrInfoList());
        }
        int deviceCount = 0;
        int idx;
        for (idx = 0; idx < deviceSize.length; idx++) {
            deviceCount += deviceSize[idx];
        }
        return deviceCount + carDvrInfos.size();
    }

    /**
     * 按照分组id获取分组信息
     *
     * @param id 分组ID
     * @return CameraGroupWrapper
     */
    public CameraGroupWrapper getCameraGroupById(int id) {
        // The two special ids map to their own fields; every other id is looked up in
        // cameraGroupMap.
        if (id == CameraGroupWrapper.CAR_DVR_GROUP_ID) {
            return carDvrGroup;
        } else if (id == CameraGroupWrapper.EXPERIMENT_GROUP_ID) {
            return experimentGroup;
        }
        return cameraGroupMap.get(id);
    }

    /**
     * 按照设备序列号获取设备信息
     *
     * @param id 设备序列号
     * @return DeviceInfo
     */
    public DeviceInfo getDeviceInfo(String id) {
        // Memory only, with no repository fallback, unlike getCameraInfo; null when the serial was
        // not loaded through setDeviceList since the last group reload.
        DeviceInfo deviceInfo = null;
        if (allDeviceInfoMap != null) {
            deviceInfo = allDeviceInfoMap.get(id);
        }
        if (deviceInfo == null) {
            return null;
        }
        return deviceInfo;
    }

    /**
     * 按照 设备序列号+通道号 获取摄像头信息
     *
     * @param serial    设备序列号
     * @param channelNo 通道号
     * @return CameraInfo
     */
    public CameraInfo getCameraInfo(String serial, int channelNo) {
        // Same serial-plus-channel form as generateCameraKey; the two must stay in step or every
        // lookup falls through to the repository.
        String key = serial + channelNo;

        CameraInfo cameraInfo = null;
        if (allCameraInfoMap != null) {
            cameraInfo = allCameraInfoMap.get(key);
        }
        if (cameraInfo == null) {
            // Local repository read when the index misses, e.g. right after setCameraGroups has
            // cleared it.
            cameraInfo = CameraRepository.getCamera(serial, channelNo).local();
        }
        return cameraInfo;
    }

    public String getCurrentResourceId() {
        return currentResourceId;
    }

    public void setCurrentResourceId(String currentResourceId) {
        this.currentResourceId = currentResourceId;
    }

    public List<Integer> getRefreshGroupList() {
        return groupList;
    }

    /**
     * @return 分组数据是否发生变化
     */
    public boolean isGroupDataChanged() {
        return groupDataChanged;
    }

    private String getFamilyId() {
        FamilyVo familyVo = FamilyRepository.getCurrentFamilyVo().local();
        // Null when there is no current family or it has no id.
        if (familyVo == null || familyVo.getId() == null) {
            return null;
        }
        return String.valueOf(familyVo.getId());
    }

    // 通过设备序列号+通道号生成摄像头的key
    private String generateCameraKey(CameraInfo info) {
        // A null camera gives a null key.
        return info != null ? info.getDeviceSerial() + info.getChannelNo() : null;
    }

    public boolean isNeedToRefreshByLocal() {
        // Each check compares the one shared flag, so at most one of the four group checks is true
        // at a time.
        return refreshCameraGroupFlag == REFRESH_FLAG_LOCAL;
    }

    public boolean isNeedToRefreshByRemote() {
        return refreshCameraGroupFlag == REFRESH_FLAG_REMOTE;
    }

    public boolean isNeedToRefreshGroupListByLocal() {
        return refreshCameraGroupFlag == REFRESH_FLAG_GROUP_LIST_LOCAL;
    }

    public boolean isNeedToRefreshGroupListByRemote() {
        return refreshCameraGroupFlag == REFRESH_FLAG_GROUP_LIST_REMOTE;
    }

    public boolean isNeedToRefreshCurrentCardByLocal() {
        return refreshCurrentCardFlag == REFRESH_FLAG_CURRENT_CARD;
    }

    public void resetRefreshFlag() {
        // Clears only the group flag; a pending card refresh is cleared separately by
        // resetCardRefreshFlag.
        refreshCameraGroupFlag = REFRESH_FLAG_NONE;
    }

    public void resetCardRefreshFlag() {
        refreshCurrentCardFlag = REFRESH_FLAG_NONE;
    }

    public List<CameraGroup> getAllCameraGroup() {
        // Unwraps the user groups in list order.
        List<CameraGroupWrapper> cameraGroupExes = getAllCameraGroupList();
        List<CameraGroup> cameraGroups = new ArrayList<>();
        for (CameraGroupWrapper cameraGroupEx : cameraGroupExes) {
            cameraGroups.add(cameraGroupEx.getCameraGroup());
        }
        return cameraGroups;
    }

    public List<CameraGroupWrapper> getAllCameraGroupList() {
        // Returns an empty list rather than null when cameraGroupList is null.
        List<CameraGroupWrapper> groupList = new ArrayList<>();
        if (cameraGroupList != null) {
            groupList.addAll(cameraGroupList);
        }
        return groupList;
    }

    public CameraGroupWrapper getExperimentGroup() {
        return experimentGroup;
    }

    public void setDetectorResult(String key, HomeDetectorInfoWrapper detectorRes) {
        // Per-key caches for the home card results; each getter below returns null when the key is
        // absent.
        detectorInfoMap.put(key, detectorRes);
    }

    public HomeDetectorInfoWrapper getDetectorResult(String key) {
        return detectorInfoMap.get(key) == null ? null : detectorInfoMap.get(key);
    }

    public void setCloudAdResult(String key, MainCloudInfo adRes) {
        adInfoMap.put(key, adRes);
    }

    public MainCloudInfo getCloudAdResult(String key) {
        return adInfoMap.get(key) == null ? null : adInfoMap.get(key);
    }

    public void setHomeDoorResult(String key, HomeDoorInfoWrapper doorRes) {
        doorInfoMap.put(key, doorRes);
    }

    public HomeDoorInfoWrapper getHomeDoorResult(String key) {
        return doorInfoMap.get(key) == null ? null : doorInfoMap.get(key);
    }

    public void setMaoRes(String key, HomeCatEyeInfoWrapper maoRes) {
        maoInfoMap.put(key, maoRes);
    }

    public HomeCatEyeInfoWrapper getMaoRes(String key) {
        return maoInfoMap.get(key) == null ? null : maoInfoMap.get(key);
    }

    public void setAirRes(String key, HomeAirDetInfoWrapper airRes) {
        airInfoMap.put(key, airRes);
    }

    public HomeAirDetInfoWrapper getAirRes(String key) {
        return airInfoMap.get(key) == null ? null : airInfoMap.get(key);
    }

    public void setStoryRes(String key, HomeStoryInfoWrapper storyRes) {
        storyInfoMap.put(key, storyRes);
    }

    public HomeStoryInfoWrapper getStoryRes(String key) {
        return storyInfoMap.get(key) == null ? null : storyInfoMap.get(key);
    }

    public void setStoryUnread(String key, StoryUnreadWrapper storyUnreadWrapper) {
        storyUnreadMap.put(key, storyUnreadWrapper);
    }

    public StoryUnreadWrapper getStoryUnread(String key) {
        return storyUnreadMap.get(key) == null ? null : storyUnreadMap.get(key);
    }

    public void setW3SpeedResult(String key, int speed) {
        w3ResMap.put(key, speed);
    }

    public int getW3SpeedResult(String key) {
        // Absent keys give 0 instead of null, so the Integer is never unboxed when missing.
        return w3ResMap.get(key) == null ? 0 : w3ResMap.get(key);
    }

    public void setW3StatusResult(String key, W3NetStatusInfo w3NetStatusInfo) {
        w3Status.put(key, w3NetStatusInfo);
    }

    public W3NetStatusInfo getW3StatusResult(String key) {
        return w3Status.get(key) == null ? null : w3Status.get(key);
    }

    public boolean isHomePageOnResume() {
        return isHomePageOnResume;
    }

    public void setHomePageOnResume(boolean homePageOnResume) {
        isHomePageOnResume = homePageOnResume;
    }

    /**
     * 设置分组的布防模式
     */
    public void setGroupDefenceMode(int groupId, CameraGroupDefenceMode defenceMode) {
        // Looks only in cameraGroupMap, so experiment and car DVR groups never take a defence mode
        // here; unknown ids are ignored.
        CameraGroupWrapper group = cameraGroupMap.get(groupId);
        if (group != null && group.getId() == groupId) {
            group.setDefenceMode(defenceMode);
        }
    }

    /**
     * 获取全部分组的AI资源
     *
     * @return AI资源列表
     */
    public List<AiResourceInfo> getAllAiResourceInfos() {
        // Excludes the experiment and car DVR groups and needs each wrapper to return a non-null
        // list.
        List<CameraGroupWrapper> cameraGroupExes = getAllCameraGroupList();
        List<AiResourceInfo> aiResourceList = new ArrayList<>();
        for (CameraGroupWrapper cameraGroupEx : cameraGroupExes) {
            aiResourceList.addAll(cameraGroupEx.getAiResourceInfoList());
        }
        return aiResourceList;
    }

    public List<CameraResourceInfo> getAllCameraResourceInfos() {
        // Same as getAllAiResourceInfos for camera resources, in group order.
        List<CameraGroupWrapper> cameraGroupExes = getAllCameraGroupList();
        List<CameraResourceInfo> cameraResourceList = new ArrayList<>();
        for (CameraGroupWrapper cameraGroupEx : cameraGroupExes) {
            cameraResourceList.addAll(cameraGroupEx.getCameraResourceInfoList());
        }
        return cameraResourceList;
    }

    public void setRefreshGroupList(List<Integer> groupIds) {
        // The same list object is kept and refilled, so a list taken earlier from
        // getRefreshGroupList sees the new ids; the caller's ids are copied, not kept.
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        if (CollectionUtil.isEmpty(groupIds)) {
            // A null or empty request means the current group only, e.g. current 20 gives [20].
            groupIds = new ArrayList<>();
            groupIds.add(currentGroupId);
        }
        groupList.clear();
        groupList.addAll(groupIds);
    }

    /**
     * 获取指定分组的指定设备下的相机列表
     *
     * @param groupId     分组id
     * @param mDeviceInfo 设备序列号
     * @return list
     */
    public List<CameraInfo> getDeviceCameraList(int groupId, String mDeviceInfo) {
        // Unknown ids give a new empty list, never null.
        CameraGroupWrapper group = getCameraGroupById(groupId);
        if (group != null) {
            return group.getCameraInfoListByDeviceId(mDeviceInfo);
        }
        return new ArrayList<>();
    }

    public void setConsumed(boolean consumed) {
        // Marking the result consumed lets the next setCameraGroups with unchanged order clear
        // groupDataChanged.
        isConsumed = consumed;
    }

    public void resetCameraGroupData() {
        // Unlike setCameraGroups, the group map is emptied too, so no wrapper or its loaded lists
        // is reused afterwards, and the experiment and DVR groups are dropped.
        if (cameraGroupList != null) {
            cameraGroupList.clear();
        }
        if (cameraGroupMap != null) {
            cameraGroupMap.clear();
        }
        if (allDeviceInfoMap != null) {
            allDeviceInfoMap.clear();
        }
        if (allCameraInfoMap != null) {
            allCameraInfoMap.clear();
        }
        experimentGroup = null;
        carDvrGroup = null;
        // Unless some group has id -2, the first getCurrentIndex call after groups arrive moves
        // the current group to the first one.
        currentGroupId = -2;
    }
}

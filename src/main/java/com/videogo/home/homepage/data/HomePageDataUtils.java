/*
 * Builds and caches the home page's per-group device cards and hands the AI "gather" data to React
 * Native screens. Groups load first through setCameraGroupToMemoryCache, which fixes the default
 * "all" group id. Per-group loaders then read devices, channels, AI resources and gathers, from
 * the local repositories or from a ResourceInfoListResp. They push these into CameraGroupHelper
 * and rebuild three card lists per group, kept in the public maps. Getters return sorted copies,
 * and the sort helpers reorder the live lists using saved positions. Both loaders lock on this, so
 * reloads of different groups never interleave.
 */
package com.videogo.home.homepage.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.home.aicard.vm.DeviceListSmartDeviceCardVM;
import com.videogo.home.aigather.data.AiGatherRnParameter;
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM;
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM;
import com.videogo.home.cameralist.GroupCameraListUtil;
import com.videogo.home.homepage.event.OnDeviceListFragmentRefresh;
import com.videogo.homepage.cameralist.ViewCachePool;
import com.videogo.http.bean.v3.device.ResourceInfoListResp;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ResourceGatherInfo;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.resources.airesoureces.AiResourceSortHelper;
import com.videogo.resources.cameraresources.CameraResourceSortHelper;
import com.videogo.util.CollectionUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.HomePageCatch;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Desc : 首页数据准备
 */
public class HomePageDataUtils {
    public static final String TAG = "HomePageDataUtils";
    /**
     * Group id to the large camera cards of that group; each entry is replaced wholesale by
     * setDeviceListCameraCardVMArrayByGroupId whenever the group's channels are rebuilt.
     */
    public Map<Integer, List<DeviceListCameraCardVM>> cameraCardVmMap = new ConcurrentHashMap<>();
    /**
     * Group id to the small camera cards, built in step with cameraCardVmMap from the same channel
     * list, so both maps hold the same channels for a group.
     */
    public Map<Integer, List<DeviceListSmallCameraCardVM>> smallCameraCardVmMap = new ConcurrentHashMap<>();
    /**
     * Group id to the smart device cards that setSmartCardList builds from the group's AI gathers.
     */
    public Map<Integer, List<DeviceListSmartDeviceCardVM>> smartDeviceCardVmMap = new ConcurrentHashMap<>();

    /**
     * Returns a copy, so callers can sort it without touching the cached list. The group must
     * already have an entry, because the copy constructor throws on a null collection.
     */
    @NotNull
    private List<DeviceListCameraCardVM> getCameraCardVMListByGroupId(int groupId){
        return new ArrayList<>(cameraCardVmMap.get(groupId));
    }

    public static HomePageDataUtils homePageDataUtils;
    /**
     * Creates the shared instance lazily; the second null check inside the class lock stops two
     * threads that both passed the first check from creating two instances.
     */
    public static HomePageDataUtils getInstance(){
        if(homePageDataUtils == null){
            synchronized (HomePageDataUtils.class){
                if(homePageDataUtils == null){
                    homePageDataUtils = new HomePageDataUtils();
                }
            }
        }
        return homePageDataUtils;
    }

    @NotNull
    private Bundle getLoadRnParameterBundle(@NotNull AiGatherInfo aiGatherInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("isDeviceSet", 1);
        //智联
        List<AiResourceInfo> aiResourceInfo = aiGatherInfo.getAiResourceInfoList();
        AiGatherRnParameter aiGatherRnParameter = new AiGatherRnParameter();
        aiGatherRnParameter.setSetName(aiResourceInfo.get(0).getSetTagName());
        aiGatherRnParameter.setGroupId(aiResourceInfo.get(0).getGroupId() + "");
        aiGatherRnParameter.setSetTag(aiResourceInfo.get(0).getSetTag());
        // The loop changes the AiResourceInfo objects themselves, so the gather passed in keeps
        // the filled device and ext string afterwards.
        for (AiResourceInfo resourceInfo : aiResourceInfo) {
            DeviceInfo deviceInfoJson = resourceInfo.getDeviceInfoJson();
            if (deviceInfoJson == null) {
                deviceInfoJson = DeviceRepository.getDevice(resourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
            }
            resourceInfo.setDevice(deviceInfoJson);
            resourceInfo.setExtInfosStr(resourceInfo.getExtInfoJson());
        }
        aiGatherRnParameter.setResourceObjs(aiResourceInfo);
        bundle.putString("AISetDic", JsonUtils.toJson(aiGatherRnParameter));
        return bundle;
    }

    /**
     * Same content as getLoadRnParameterBundle, but written into a React Native WritableMap, for
     * reloading a screen that is already open instead of starting one from a Bundle.
     */
    private WritableMap getReLoadRnParameterBundle(AiGatherInfo aiGatherInfo) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("isDeviceSet", 1);
        //智联
        List<AiResourceInfo> aiResourceInfo = aiGatherInfo.getAiResourceInfoList();
        AiGatherRnParameter aiGatherRnParameter = new AiGatherRnParameter();
        aiGatherRnParameter.setSetName(aiResourceInfo.get(0).getSetTagName());
        aiGatherRnParameter.setGroupId(aiResourceInfo.get(0).getGroupId() + "");
        aiGatherRnParameter.setSetTag(aiResourceInfo.get(0).getSetTag());
        for (AiResourceInfo resourceInfo : aiResourceInfo) {
            DeviceInfo deviceInfoJson = resourceInfo.getDeviceInfoJson();
            if (deviceInfoJson == null) {
                deviceInfoJson = DeviceRepository.getDevice(resourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
            }
            resourceInfo.setDevice(deviceInfoJson);
            resourceInfo.setExtInfosStr(resourceInfo.getExtInfoJson());
        }
        aiGatherRnParameter.setResourceObjs(aiResourceInfo);
        writableMap.putString("AISetDic", JsonUtils.toJson(aiGatherRnParameter));
        return writableMap;
    }


    @NotNull
    private WritableMap getReLoadSingleRnParameter(AiResourceInfo aiResourceInfo) {
        DeviceInfo deviceInfo = aiResourceInfo.getDeviceInfoJson();
        if(deviceInfo == null) {
            deviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        }
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("isSearchModule", 0);
        aiResourceInfo.setDevice(deviceInfo);
        aiResourceInfo.setExtInfosStr(aiResourceInfo.getExtInfoJson());
        writableMap.putString("resource", JsonUtils.toJson(aiResourceInfo));
        return writableMap;
    }

    @NotNull
    private Bundle getSingleRnParameterBundle(AiResourceInfo aiResourceInfo) {
        DeviceInfo deviceInfo = aiResourceInfo.getDeviceInfoJson();
        if(deviceInfo == null) {
            deviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        }
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("isSearchModule", 0);
        aiResourceInfo.setDevice(deviceInfo);
        aiResourceInfo.setExtInfosStr(aiResourceInfo.getExtInfoJson());
        bundle.putString("resource", JsonUtils.toJson(aiResourceInfo));
        return bundle;
    }

    /**
     * A group counts as having AI content if any gather is non-camera, or is a camera gather whose
     * resource info exists with conceal 0. Example: gathers [camera with conceal 1, camera with
     * null info] give true, and adding one non-camera gather gives false.
     */
    public boolean isEmptyAiResources(CameraGroupWrapper group) {
        if (CollectionUtil.isEmpty(group.getAiGatherInfoList())) {
            return true;
        }
        boolean isEmpty = true;
        for (AiGatherInfo aiGatherInfo : group.getAiGatherInfoList()) {
            if (!aiGatherInfo.isCameraResource() || (aiGatherInfo.getCameraResourceInfo() != null && aiGatherInfo.getCameraResourceInfo().getConceal() == 0)) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * True when the list is missing or every channel has a conceal value other than 0; a single
     * channel with conceal 0 makes the group non-empty.
     */
    public boolean isEmptyCameraResources(CameraGroupWrapper group) {
        if (CollectionUtil.isEmpty(group.getCameraResourceInfoList())) {
            return true;
        }
        boolean isEmpty = true;
        for (CameraResourceInfo resourceInfo : group.getCameraResourceInfoList()) {
            if (resourceInfo.getConceal() == 0) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * A group is empty only when both checks agree, so one visible channel or one AI gather is
     * enough to show the list view in updateGroupCameraList.
     */
    public boolean isEmptyResources(CameraGroupWrapper group) {
        return isEmptyAiResources(group) && isEmptyCameraResources(group);
    }

    /**
     * Compares ids with the first entry of the helper's full group list. A null group or an empty
     * group list gives false.
     */
    public boolean isFirstGroup(CameraGroupWrapper group) {
        List<CameraGroupWrapper> groupWrappers = CameraGroupHelper.INSTANCE.getAllCameraGroupList();
        if (CollectionUtil.isEmpty(groupWrappers)) {
            return false;
        }
        CameraGroupWrapper firstGroup = groupWrappers.get(0);
        if (group != null && group.getId() == firstGroup.getId()) {
            return true;
        }
        return false;
    }


    /**
     * Cold-start path from the local database. The groups are registered first so
     * DEFAULT_ALL_GROUP_ID is known before each group's data is loaded with isLocal true. A null
     * group list leaves every cache untouched.
     */
    public void loadGroupDeviceFromLocal() {
        List<CameraGroup> cameraGroups = CameraGroupRepository.getCameraGroup().local();
        if (cameraGroups == null) {
            return;
        }
        HomePageDataUtils.getInstance().setCameraGroupToMemoryCache(cameraGroups);
        //本地首页
        for (CameraGroup cameraGroup : cameraGroups) {
            setHomePageDataToMemoryCache(cameraGroup.getId(),true,false);
        }
    }


    @WorkerThread
    public void setAiGatherInfoList(int groupId, List<AiGatherInfo> aiGatherInfoList, boolean isLocal, boolean isFromCache) {
        if (aiGatherInfoList == null) {
            return;
        }
        try {
            for (AiGatherInfo aiGatherInfo : aiGatherInfoList) {
                if (aiGatherInfo != null && !aiGatherInfo.isCameraResource()) {
                    List<AiResourceInfo> aiResourceInfoList = aiGatherInfo.getAiResourceInfoList();
                    if (!CollectionUtil.isEmpty(aiResourceInfoList)) {
                        for (AiResourceInfo resourceInfo : aiResourceInfoList) {
                            DeviceInfo deviceInfo = DeviceRepository.getDevice(resourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                            resourceInfo.setDeviceInfoJson(deviceInfo);
                            resourceInfo.setDevice(deviceInfo);
                        }
                        aiGatherInfo.setAiResourceInfoList(aiResourceInfoList);
                    }
                }
            }
        }catch (Throwable o){
            o.printStackTrace();
        }

        CameraGroupHelper.INSTANCE.setAiGatherInfoList(groupId, aiGatherInfoList, isLocal, isFromCache);
        //新增智能设备Card列表（用于RecyclerView显示）
        setSmartCardList(CameraGroupHelper.INSTANCE.getCameraGroupById(groupId));

    }

    @WorkerThread
    public void setCameraGroupToMemoryCache(List<CameraGroup> cameraGroups) {
        //获取默认分组ID
        for (CameraGroup group : cameraGroups) {
            // Only the first group flagged as default is used; if none is flagged, the id keeps
            // whatever value it held before.
            if (group.isDefaultGroup()) {
                CameraGroupHelper.DEFAULT_ALL_GROUP_ID = group.getId();
                break;
            }
        }

        //设备列表分组排序
        GroupCameraListUtil.sortCameraGroupList(cameraGroups);

        CameraGroupHelper.INSTANCE.setCameraGroups(cameraGroups);

        //预加载视图
        ViewCachePool.INSTANCE.preInflateViews();

    }

    /**
     * 将设备列表缓存到内存当中
     */
    @WorkerThread
    public void setHomePageDataToMemoryCache(int groupId, ResourceInfoListResp resourceInfoListResp, boolean isLocal) {
        synchronized (this) {
            if (resourceInfoListResp != null) {
                //缓存设备数据
                CameraGroupHelper.INSTANCE.setDeviceList(groupId, resourceInfoListResp.deviceInfoList, false);

                //缓存通道
                setCameraResourceList(groupId, resourceInfoListResp.cameraResources, false, isLocal);
                //缓存AI资源
                CameraGroupHelper.INSTANCE.setAiResourceList(groupId, resourceInfoListResp.aiResources, false);
                //缓存智联
                List<AiGatherInfo> aiGather = resourceInfoListResp.aiGatherInfos;
                // For the "all" group the gathers in the response are ignored and replaced by the
                // database query across every group.
                if (groupId == CameraGroupHelper.DEFAULT_ALL_GROUP_ID) { //全部分组查询数据库
                    aiGather = DeviceRepository.getAllAiGatherByAllGroup().local();
                }
                setAiGatherInfoList(groupId, aiGather, false, isLocal);
            }
        }
    }

    /**
     * 新增智能设备卡片
     */
    @WorkerThread
    public void setSmartCardList(CameraGroupWrapper group) {
        List<DeviceListSmartDeviceCardVM> smartDeviceList = new CopyOnWriteArrayList<>();
        if (group != null) {
            List<AiGatherInfo> aiGatherInfos = group.getAiGatherInfoList();
            for (AiGatherInfo aiGatherInfo : aiGatherInfos) {
                DeviceListSmartDeviceCardVM smartDeviceCard = new DeviceListSmartDeviceCardVM();
                // A gather becomes a card only if it is non-null, is either a camera gather or has
                // at least one AI resource, and is not a camera gather whose resource info is null
                // or has conceal 1.
                if (aiGatherInfo != null && (aiGatherInfo.isCameraResource() || !CollectionUtil.isEmpty(aiGatherInfo.getAiResourceInfoList())) && !(aiGatherInfo.isCameraResource() && (aiGatherInfo.getCameraResourceInfo() == null || aiGatherInfo.getCameraResourceInfo().getConceal() == 1))) {
                    smartDeviceCard.setItemDecoration();
                    smartDeviceCard.aiGatherInfo = aiGatherInfo;

                    if (aiGatherInfo.isCameraResource()) {
                        CameraResourceInfo cameraResourceInfo = smartDeviceCard.aiGatherInfo.getCameraResourceInfo();
                        smartDeviceCard.setCameraResourceInfo(cameraResourceInfo);
                    }

                    //单个mp设备时设置资源信息
                    List<AiResourceInfo> aiResourceInfos = aiGatherInfo.getAiResourceInfoList();
                    // Devices are looked up again here because the gather may come from the helper
                    // without having gone through the fill step in setAiGatherInfoList.
                    if (aiResourceInfos != null) { //填充设备信息
                        for (AiResourceInfo aiResourceInfo : aiResourceInfos) {
                            DeviceInfo aiDeviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                            aiResourceInfo.setDevice(aiDeviceInfo);
                        }
                        // The single-resource shortcut applies only when the gather has exactly
                        // one resource and its device reports isMP; gathers with two or more
                        // resources never get a resource set on the card.
                        if (aiResourceInfos.size() == 1 && aiResourceInfos.get(0).getDevice() != null && aiResourceInfos.get(0).getDevice().isMP() ) {
                                smartDeviceCard.setResourceInfo(aiResourceInfos.get(0));
                        }
                    }

                    smartDeviceCard.groupId = group.getId();
                    smartDeviceList.add(smartDeviceCard);
                }
            }


            //保存数据
            setDeviceListSmartDeviceCardVMArrayByGroupId(group.getId(), smartDeviceList);
        }

    }


    @WorkerThread
    public void setHomePageDataToMemoryCache(int groupId, boolean isLocal, boolean isFromCache) {
        synchronized (this) {
            long start = System.currentTimeMillis();
            String logUUID = UUID.randomUUID().toString();
            //设备列表
            List<DeviceInfo> deviceInfoList = DeviceRepository.getDevice(groupId, DeviceDataSource.ALL_FILTER).local();
            long getDeviceTimeEnd = System.currentTimeMillis();
            LogUtil.d("setHomePageDataToMemoryCache", "setHomePageDataToMemoryCache >>>> logUUID:" + logUUID
                    + " <<<< getDevice local time:" + (getDeviceTimeEnd - start)+ " ,deviceSize:" + (deviceInfoList == null ? 0 : deviceInfoList.size()));
            //通道列表
            List<CameraResourceInfo> cameraResourceInfoList = DeviceRepository.getCameraResources(groupId).local();
            long getCameraResourceInfoListTimeEnd = System.currentTimeMillis();
            LogUtil.d("setHomePageDataToMemoryCache", "setHomePageDataToMemoryCache >>>> logUUID:" + logUUID
                    + " <<<< getCameraResourceInfoList local time:" + (getCameraResourceInfoListTimeEnd - getDeviceTimeEnd)
                    + " ,cameraResourceInfoListSize:" + (cameraResourceInfoList == null ? 0 : cameraResourceInfoList.size()));

            //AI列表
            List<AiResourceInfo> aiResourceInfoList = DeviceRepository.getAiResources(groupId).local();
            long getAiResourceInfoListTimeEnd = System.currentTimeMillis();
            LogUtil.d("setHomePageDataToMemoryCache", "setHomePageDataToMemoryCache >>>> logUUID:" + logUUID
                    + " <<<< getAiResourceInfoList local time:" + (getAiResourceInfoListTimeEnd - getCameraResourceInfoListTimeEnd)
                    + " ,aiResourceInfoListSize:" + (aiResourceInfoList == null ? 0 : aiResourceInfoList.size()));

            //保存智联数据到数据库
            DeviceRepository.saveAiGahterInfos(groupId, isFromCache).local();
            long saveAiGahterInfoTimeEnd = System.currentTimeMillis();
            LogUtil.d("setHomePageDataToMemoryCache", "setHomePageDataToMemoryCache >>>> logUUID:" + logUUID
                    + " <<<< saveAiGahterInfos local time:" + (saveAiGahterInfoTimeEnd - getAiResourceInfoListTimeEnd));
            //智联
            List<AiGatherInfo> aiGatherInfoList;
            if (groupId == CameraGroupHelper.DEFAULT_ALL_GROUP_ID) { //全部分组查询数据库
                aiGatherInfoList = DeviceRepository.getAllAiGatherByAllGroup().local();
            } else {
                aiGatherInfoList = DeviceRepository.getAiGather(groupId).local();
            }
            long getAiGatherInfosTimeEnd = System.currentTimeMillis();
            LogUtil.d("setHomePageDataToMemoryCache", "setHomePageDataToMemoryCache >>>> logUUID:" + logUUID
                    + " <<<< getAiGatherInfos local time:" + (getAiGatherInfosTimeEnd - saveAiGahterInfoTimeEnd)
                    + " ,aiGatherInfosSize:" + (aiGatherInfoList == null ? 0 : aiGatherInfoList.size()));

            //加入本地缓存
            if (isLocal) {
                if (deviceInfoList != null) {
                    CameraGroupHelper.INSTANCE.setDeviceList(groupId, deviceInfoList, true);
                }
                if (cameraResourceInfoList != null) {
                    setCameraResourceList(groupId, cameraResourceInfoList, true, false);
                }
                if (aiResourceInfoList != null) {
                    CameraGroupHelper.INSTANCE.setAiResourceList(groupId, aiResourceInfoList, true);
                }
                if (aiGatherInfoList != null) {
                    setAiGatherInfoList(groupId, aiGatherInfoList, true, false);
                }
            } else {
                CameraGroupHelper.INSTANCE.setDeviceList(groupId, deviceInfoList, false);
                setCameraResourceList(groupId, cameraResourceInfoList, false, isFromCache);
                CameraGroupHelper.INSTANCE.setAiResourceList(groupId, aiResourceInfoList, false);
                setAiGatherInfoList(groupId, aiGatherInfoList, false, isFromCache);
            }
            long setHomePageDataToMemoryCacheTimeEnd = System.currentTimeMillis();
            LogUtil.d("setHomePageDataToMemoryCache", "setHomePageDataToMemoryCache >>>> logUUID:" + logUUID
                    + " <<<< setHomePageDataToMemoryCache time:" + (setHomePageDataToMemoryCacheTimeEnd - start) + " ,isLocal:" + isLocal);
        }
    }


    @WorkerThread
    private void setCameraResourceList(int groupId, List<CameraResourceInfo> cameraResourceInfoList, boolean isLocal, boolean isFromCache) {
        CameraGroupHelper.INSTANCE.setCameraResourceList(groupId, cameraResourceInfoList, isLocal, isFromCache);
        if (CameraGroupHelper.INSTANCE.getCameraGroupById(groupId) != null) {
            setCameraResourceVMList(cameraResourceInfoList, groupId);
        }
    }

    /**
     * 设备列表卡片数组
     */
    private void setCameraResourceVMList(List<CameraResourceInfo> cameraResourceList, int groupId) {
        List<DeviceListCameraCardVM> deviceListCameraCardVMArray = new CopyOnWriteArrayList<>();
        List<DeviceListSmallCameraCardVM> deviceListSmallCameraCardVMArray = new CopyOnWriteArrayList<>();
        if (cameraResourceList == null) {
            cameraResourceList = new ArrayList<>();
        }
        for (CameraResourceInfo cameraResourceInfo : cameraResourceList) {
            DeviceListCameraCardVM cameraCardVM = new DeviceListCameraCardVM();
            DeviceListSmallCameraCardVM smallCameraCardVM = new DeviceListSmallCameraCardVM();
            CameraInfo cameraInfo = CameraRepository.getCamera(cameraResourceInfo.getDeviceSerial(), cameraResourceInfo.getChannelNo()).local();
            if (cameraInfo != null && cameraInfo.getIsShow() == 1 && cameraResourceInfo.getConceal() == 0) {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(cameraResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                //通道依托设备进行显示
                cameraCardVM.toDeviceListCameraCardVM(cameraResourceInfo, cameraInfo, deviceInfo);
                // Inserting at the current size appends, so the cards keep the order of the
                // channel list; sorting is left to the getters.
                deviceListCameraCardVMArray.add(deviceListCameraCardVMArray.size(), cameraCardVM);

                //通道依托设备进行显示
                smallCameraCardVM.toDeviceListSmallCameraCardVM(cameraResourceInfo, cameraInfo, deviceInfo);
                deviceListSmallCameraCardVMArray.add(deviceListSmallCameraCardVMArray.size(), smallCameraCardVM);
            }
        }
        setDeviceListCameraCardVMArrayByGroupId(groupId, deviceListCameraCardVMArray);
        setDeviceListSmallCameraCardVMArrayByGroupId(groupId, deviceListSmallCameraCardVMArray);
    }


    /**
     * The old list is cleared before it is replaced, so anyone still holding a reference to it
     * sees it empty rather than stale. The copies made by the getters are not affected.
     */
    private void setDeviceListCameraCardVMArrayByGroupId(int groupId, List<DeviceListCameraCardVM> cardVmArray) {
        List<DeviceListCameraCardVM> cameraCardVMArray = cameraCardVmMap.get(groupId);
        if (!CollectionUtil.isEmpty(cameraCardVMArray)) {
            cameraCardVMArray.clear();
        }
        cameraCardVmMap.put(groupId, cardVmArray);
    }

    /**
     * Same replace-and-clear rule as for the large cards.
     */
    private void setDeviceListSmallCameraCardVMArrayByGroupId(int groupId, List<DeviceListSmallCameraCardVM> cardVmArray) {
        List<DeviceListSmallCameraCardVM> smallCameraCardVmArray = smallCameraCardVmMap.get(groupId);
        if (!CollectionUtil.isEmpty(smallCameraCardVmArray)) {
            smallCameraCardVmArray.clear();
        }
        smallCameraCardVmMap.put(groupId, cardVmArray);
    }

    /**
     * Same replace-and-clear rule, applied to the smart device cards.
     */
    private void setDeviceListSmartDeviceCardVMArrayByGroupId(int groupId, List<DeviceListSmartDeviceCardVM> cardVmArray) {
        List<DeviceListSmartDeviceCardVM> smartDeviceCardVmArray = smartDeviceCardVmMap.get(groupId);
        if (!CollectionUtil.isEmpty(smartDeviceCardVmArray)) {
            smartDeviceCardVmArray.clear();
        }
        smartDeviceCardVmMap.put(groupId, cardVmArray);
    }

    /**
     * Sorts the list in place. With a saved position map for the group, cards follow their saved
     * positions. Without one, online cards come first, then serials compare as text, then the
     * lower channel comes first. If the helper has no sort info array at all, the order is left
     * unchanged.
     */
    private void sortCameraCardVms(List<DeviceListCameraCardVM> cameraCardVms, int groupId) {
        SparseArray<ArrayMap<String, Integer>> cameraResourceSortInfo = CameraResourceSortHelper.getInstance().getSortInfoArray();
        if (cameraResourceSortInfo != null) {
            ArrayMap<String, Integer> posMap = cameraResourceSortInfo.get(groupId);
            if (!CollectionUtil.isEmpty(posMap)) {
                Collections.sort(cameraCardVms, new Comparator<DeviceListCameraCardVM>() {
                    @Override
                    public int compare(DeviceListCameraCardVM t1, DeviceListCameraCardVM t2) {
                        Integer t1Pos = t1.getCameraResourceInfo() != null ? posMap.get(t1.getCameraResourceInfo().getResourceId()) : null;
                        Integer t2Pos = t2.getCameraResourceInfo() != null ? posMap.get(t2.getCameraResourceInfo().getResourceId()) : null;
                        // Cards with no saved position count as -1. Example: positions {A:2, B:0}
                        // and a card C with none sort as C, B, A.
                        return (t1Pos == null ? -1 : t1Pos) - (t2Pos == null ? -1 : t2Pos);
                    }
                });
            } else {
                Collections.sort(cameraCardVms, new Comparator<DeviceListCameraCardVM>() {
                    @Override
                    public int compare(DeviceListCameraCardVM cardVM1, DeviceListCameraCardVM cardVM2) {
                        boolean isOnline1 = cardVM1.getCameraResourceInfo().getStatus() == 1;
                        boolean isOnline2 = cardVM2.getCameraResourceInfo().getStatus() == 1;

                        String deviceId1 = cardVM1.getCameraResourceInfo().getDeviceSerial();
                        String deviceId2 = cardVM2.getCameraResourceInfo().getDeviceSerial();

                        int channelNo1 = cardVM1.getCameraResourceInfo().getChannelNo();
                        int channelNo2 = cardVM2.getCameraResourceInfo().getChannelNo();

                        // Example of the fallback order: (X ch2 online), (X ch1 online), (W ch5
                        // offline) sorts as X ch1, X ch2, W ch5, because online status is compared
                        // before the serial.
                        if (isOnline1 != isOnline2) {//在线的放在前面
                            return isOnline1 ? -1 : 1;
                        } else if (deviceId1 != null && deviceId2 != null) {
                            if (deviceId1.compareTo(deviceId2) != 0) {//序列号不一样
                                return deviceId1.compareTo(deviceId2);
                            } else {//序列号一样，通道号小的在前
                                return channelNo1 - channelNo2;
                            }
                        } else {//序列号为空，通道号小的在前
                            return channelNo1 - channelNo2;
                        }
                    }
                });
            }
        }
    }

    /**
     * Same two ordering rules as sortCameraCardVms, applied to small cards; a null sort info array
     * again leaves the order unchanged.
     */
    private void sortSmallCameraCardVms(List<DeviceListSmallCameraCardVM> smallCameraCardVms, int groupId) {
        SparseArray<ArrayMap<String, Integer>> cameraResourceSortInfo = CameraResourceSortHelper.getInstance().getSortInfoArray();
        if (cameraResourceSortInfo != null) {
            ArrayMap<String, Integer> posMap = cameraResourceSortInfo.get(groupId);
            if (!CollectionUtil.isEmpty(posMap)) {
                Collections.sort(smallCameraCardVms, new Comparator<DeviceListSmallCameraCardVM>() {
                    @Override
                    public int compare(DeviceListSmallCameraCardVM t1, DeviceListSmallCameraCardVM t2) {
                        Integer t1Pos = t1.getCameraResourceInfo() != null ? posMap.get(t1.getCameraResourceInfo().getResourceId()) : null;
                        Integer t2Pos = t2.getCameraResourceInfo() != null ? posMap.get(t2.getCameraResourceInfo().getResourceId()) : null;
                        return (t1Pos == null ? -1 : t1Pos) - (t2Pos == null ? -1 : t2Pos);
                    }
                });
            } else {
                Collections.sort(smallCameraCardVms, new Comparator<DeviceListSmallCameraCardVM>() {
                    @Override
                    public int compare(DeviceListSmallCameraCardVM cardVM1, DeviceListSmallCameraCardVM cardVM2) {
                        boolean isOnline1 = cardVM1.getCameraResourceInfo().getStatus() == 1;
                        boolean isOnline2 = cardVM2.getCameraResourceInfo().getStatus() == 1;

                        String deviceId1 = cardVM1.getCameraResourceInfo().getDeviceSerial();
                        String deviceId2 = cardVM2.getCameraResourceInfo().getDeviceSerial();

                        int channelNo1 = cardVM1.getCameraResourceInfo().getChannelNo();
                        int channelNo2 = cardVM2.getCameraResourceInfo().getChannelNo();

                        if (isOnline1 != isOnline2) {//在线的放在前面
                            return isOnline1 ? -1 : 1;
                        } else if (deviceId1 != null && deviceId2 != null) {
                            if (deviceId1.compareTo(deviceId2) != 0) {//序列号不一样
                                return deviceId1.compareTo(deviceId2);
                            } else {//序列号一样，通道号小的在前
                                return channelNo1 - channelNo2;
                            }
                        } else {//序列号为空，通道号小的在前
                            return channelNo1 - channelNo2;
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取所有分组的用于RecyclerView显示的数据
     */
    public List<DeviceListCameraCardVM> getAllCameraCardVm() {
        // Joins the per-group lists in the map's key order, which ConcurrentHashMap does not tie
        // to insertion or group order. A channel shown in several groups appears once per group.
        List<DeviceListCameraCardVM> result = new CopyOnWriteArrayList<>();
        Set<Integer> keys = cameraCardVmMap.keySet();
        for (int key : keys) {
            result.addAll(result.size(), cameraCardVmMap.get(key));
        }
        return result;
    }

    /**
     * Same concatenation for small cards, with the same key-order caveat.
     */
    public List<DeviceListSmallCameraCardVM> getAllSmallCamerCardVm() {
        List<DeviceListSmallCameraCardVM> result = new CopyOnWriteArrayList<>();
        Set<Integer> keys = smallCameraCardVmMap.keySet();
        for (int key : keys) {
            result.addAll(result.size(), smallCameraCardVmMap.get(key));
        }
        return result;
    }

    /**
     * Concatenates smart cards across every group; despite the name, no group id is taken.
     */
    public List<DeviceListSmartDeviceCardVM> getAllSmartDeviceCardVMListByGroupId() {
        List<DeviceListSmartDeviceCardVM> result = new CopyOnWriteArrayList<>();
        Set<Integer> keys = smartDeviceCardVmMap.keySet();
        for (int key : keys) {
            result.addAll(result.size(), smartDeviceCardVmMap.get(key));
        }
        return result;
    }

    /**
     * Returns a sorted copy; the cached list keeps its build order.
     */
    public List<DeviceListCameraCardVM> getDeviceListCameraCardVMArrayByGroupId(int groupId) {
        List<DeviceListCameraCardVM> cardVMList = getCameraCardVMListByGroupId(groupId);
        sortCameraCardVms(cardVMList, groupId);
        return cardVMList;
    }

    public List<DeviceListSmallCameraCardVM> getDeviceListSmallCameraCardVMArrayByGroupId(int groupId) {
        List<DeviceListSmallCameraCardVM> smallCamerCardVm = getSmallCameraCardVMArrayByGroupId(groupId);
        if (!CollectionUtil.isEmpty(smallCamerCardVm)) {
            // Walks backwards so that removing an item does not shift the index of any item still
            // to be checked.
            for (int i = smallCamerCardVm.size() - 1; i >= 0; i--) {
                if (smallCamerCardVm.get(i).getCameraResourceInfo() == null) {
                    smallCamerCardVm.remove(i);
                }
            }
        }
        sortSmallCameraCardVms(smallCamerCardVm, groupId);
        return smallCamerCardVm;
    }

    /**
     * Searches the live cached list rather than a copy and returns the first card whose resource
     * id matches, or null. TextUtils.equals also matches when both ids are null.
     */
    public DeviceListSmallCameraCardVM getDeviceListSmallCameraCardVmByResourceId(String resourceId, int groupId) {
        List<DeviceListSmallCameraCardVM> smallCamerCardVm = smallCameraCardVmMap.get(groupId);
        for (DeviceListSmallCameraCardVM cameraCardVm : smallCamerCardVm) {
            if (cameraCardVm.getCameraResourceInfo() != null && TextUtils.equals(cameraCardVm.getCameraResourceInfo().getResourceId(), resourceId)) {
                return cameraCardVm;
            }
        }
        return null;
    }

    public List<DeviceListSmartDeviceCardVM> getDeviceListSmartDeviceCardVMArrayByGroupId(int groupId) {
        // Unsorted copy; sortSmartDeviceCardVms is the step that applies the saved gather order.
        return new ArrayList<>(smartDeviceCardVmMap.get(groupId));

    }

    /**
     * Copy for callers that modify the list while iterating it.
     */
    public List<DeviceListSmallCameraCardVM> getSmallCameraCardVMArrayByGroupId(int groupId) {
        return new CopyOnWriteArrayList<>(smallCameraCardVmMap.get(groupId));
    }

    public List<DeviceListSmartDeviceCardVM> getSmartDeviceCardVMArrayByGroupId(int groupId) {
        return new ArrayList<>(smartDeviceCardVmMap.get(groupId));

    }

    /**
     * Writes the gather flag twice: on the resource record itself and as a separate
     * ResourceGatherInfo keyed by resource id. A null resource does nothing.
     */
    public void updateResourceGatherInfo(AiResourceInfo resourceInfo, boolean isGather) {
        if (resourceInfo != null) {
            resourceInfo.setGather(isGather);
            DeviceRepository.saveAiResource(resourceInfo, false).local();
            ResourceGatherInfo resourceGatherInfo = new ResourceGatherInfo();
            resourceGatherInfo.setResourceId(resourceInfo.getResourceId());
            resourceGatherInfo.setGather(isGather);
            DeviceRepository.updateResourceGatherInfo(resourceGatherInfo).local();
        }
    }

    public void updateGroupCameraList(int groupId) {
        updateGroupCameraList(groupId, false);
    }

    /**
     * Clears the loading flag, then picks the view: list if the group has any visible resource,
     * otherwise loading or empty depending on isLoading. It then posts a refresh event for that
     * group. Unknown groups get no event.
     */
    public void updateGroupCameraList(int groupId, boolean isLoading) {
        CameraGroupWrapper group = CameraGroupHelper.INSTANCE.getCameraGroupById(groupId);
        if (group != null) {
            group.setLoadingCameras(false);
            if (homePageDataUtils.isEmptyResources(group)) {
                if (isLoading) {
                    group.showLoadingView();
                } else {
                    group.showEmptyView();
                }
            } else {
                group.showListView();
            }
            EventBus.getDefault().post(new OnDeviceListFragmentRefresh(groupId));
        }
    }

    /**
     * The sort key is the user's phone when it is set. A stored user without a phone gets the user
     * id, and when no user is stored, GlobalVariable.USER_ID is used.
     */
    public void initCameraResourceSortInfo() {
        String currentUserId;
        UserInfo userInfo = UserRepository.getUserInfo().local();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                currentUserId = userInfo.getPhone();
            } else {
                currentUserId = String.valueOf(userInfo.getUserId());
            }
        } else {
            currentUserId = GlobalVariable.USER_ID.get();
        }
        // The key chosen above selects whose saved channel order the helper loads; the card
        // sorters read that helper's getSortInfoArray.
        CameraResourceSortHelper.getInstance().initCameraResourceList(LocalInfo.getInstance().getApplication(), currentUserId);
    }


    /**
     * Reorders smart cards by the saved position of their gather id, taken per group from
     * HomePageCatch. A missing or empty map leaves the list untouched, and a card with no gather
     * is looked up under the empty id.
     */
    public void sortSmartDeviceCardVms(List<DeviceListSmartDeviceCardVM> deviceListSmartDeviceCardVMS, int groupId) {
        final Map<String, Integer> sortInfoArray =  HomePageCatch.DEVICE_LIST_AI_SORT.get().get(groupId);
        if (CollectionUtil.isEmpty(sortInfoArray)) {
            return;
        }
        if(deviceListSmartDeviceCardVMS instanceof CopyOnWriteArrayList){

            // CopyOnWriteArrayList 不支持直接排序，先复制到临时列表排序后再写回
            List<DeviceListSmartDeviceCardVM> tempList = new ArrayList<>(deviceListSmartDeviceCardVMS);

            Collections.sort(tempList, new Comparator<DeviceListSmartDeviceCardVM>() {
                @Override
                public int compare(DeviceListSmartDeviceCardVM t1, DeviceListSmartDeviceCardVM t2) {
                    final AiGatherInfo aiGatherInfo1 = t1.aiGatherInfo;
                    final AiGatherInfo aiGatherInfo2 = t2.aiGatherInfo;
                    final String gatherId1 = (aiGatherInfo1 != null ? aiGatherInfo1.getGatherId() : "");
                    final String gatherId2 = (aiGatherInfo2 != null ? aiGatherInfo2.getGatherId() : "");
                    final Integer t1Pos = sortInfoArray.get(gatherId1);
                    final Integer t2Pos = sortInfoArray.get(gatherId2);
                    // Here gathers with no saved position count as 0, so they sort ahead of any
                    // gather saved at position 1 or higher.
                    return (t1Pos == null ? 0 : t1Pos) - (t2Pos == null ? 0 : t2Pos);

                }
            });

            // Writing the sorted items back into the same list object keeps the list cached in
            // smartDeviceCardVmMap and its order in step.
            deviceListSmartDeviceCardVMS.clear();
            deviceListSmartDeviceCardVMS.addAll(tempList);
        }else{
            Collections.sort(deviceListSmartDeviceCardVMS, new Comparator<DeviceListSmartDeviceCardVM>() {
                @Override
                public int compare(DeviceListSmartDeviceCardVM t1, DeviceListSmartDeviceCardVM t2) {
                    final AiGatherInfo aiGatherInfo1 = t1.aiGatherInfo;
                    final AiGatherInfo aiGatherInfo2 = t2.aiGatherInfo;
                    final String gatherId1 = (aiGatherInfo1 != null ? aiGatherInfo1.getGatherId() : "");
                    final String gatherId2 = (aiGatherInfo2 != null ? aiGatherInfo2.getGatherId() : "");
                    final Integer t1Pos = sortInfoArray.get(gatherId1);
                    final Integer t2Pos = sortInfoArray.get(gatherId2);
                    // This branch counts missing positions as -1. Example: positions {g1:0, g2:1}
                    // and g3 unsaved give g3, g1, g2.
                    return (t1Pos == null ? -1 : t1Pos) - (t2Pos == null ? -1 : t2Pos);

                }
            });
        }

    }

    /**
     * Stores the new channel list in the helper, then re-sorts the existing cards in place; no
     * cards are rebuilt, so added or removed channels only show up after the next
     * setCameraResourceVMList.
     */
    public void sortCameraResourceList(int groupId, List<CameraResourceInfo> cameraResourceList, boolean isLocal, boolean isFromCache) {

        CameraGroupHelper.INSTANCE.setCameraResourceList(groupId, cameraResourceList, isLocal, isFromCache);

        sortSmallCameraCardVms(smallCameraCardVmMap.get(groupId), groupId);

        sortCameraCardVms(cameraCardVmMap.get(groupId), groupId);
    }

    /**
     * Saves the gather order first, then caches the list in the helper, then reorders the group's
     * live smart cards. Cards are not rebuilt here, so they keep their contents.
     */
    public void sortAiGatherInfoList(int groupId, List<AiGatherInfo> aiGatherInfoList, boolean isLocal, boolean isFromCache) {
        // 先持久化
        AiResourceSortHelper.getInstance().saveAiInfoList(aiGatherInfoList, groupId);

        //缓存智联列表
        CameraGroupHelper.INSTANCE.setAiGatherInfoList(groupId, aiGatherInfoList, isLocal, isFromCache);

        //智能设备Card列表排序
        sortSmartDeviceCardVms(smartDeviceCardVmMap.get(groupId), groupId);

    }
}

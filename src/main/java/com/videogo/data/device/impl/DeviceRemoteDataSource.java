package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.Query;
import com.oblatix.xrouter.XRouter;
import com.google.gson.reflect.TypeToken;
import com.videogo.common.R;
import com.videogo.constant.Config;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.data.db.RealmManager;
import com.videogo.data.detector.DetectorRepository;
import com.videogo.data.device.ConnectionInfoRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.device.DeviceSecretRepository;
import com.videogo.data.device.DeviceTtsRepository;
import com.videogo.data.device.FamilyIdDeviceSerialRepository;
import com.videogo.data.device.P2PInfoRepository;
import com.videogo.data.device.StatusExtInfoRepository;
import com.videogo.data.device.WifiInfoRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.api.v3.FilterApi;
import com.videogo.http.bean.device.ProcessResp;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.device.BabyMachineInfoResp;
import com.videogo.http.bean.v3.device.CanLinkedCameraResp;
import com.videogo.http.bean.v3.device.DeviceBatchStatusListResp;
import com.videogo.http.bean.v3.device.DeviceBroadcastResp;
import com.videogo.http.bean.v3.device.DeviceListResp;
import com.videogo.http.bean.v3.device.DeviceNamesResp;
import com.videogo.http.bean.v3.device.EncryptKeyResp;
import com.videogo.http.bean.v3.device.IotCfgResp;
import com.videogo.http.bean.v3.device.LinkedCameraResp;
import com.videogo.http.bean.v3.device.ProductConfigResp;
import com.videogo.http.bean.v3.device.ResourceInfoListResp;
import com.videogo.http.bean.v3.device.SearchDeviceResp;
import com.videogo.http.bean.v3.device.StoryUnreadCountResp;
import com.videogo.http.bean.v3.device.SubDeviceListRsp;
import com.videogo.http.bean.v3.device.UpgradePackageInfoResp;
import com.videogo.http.bean.v3.device.ValueAddInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.log.http.FailFilterEvent;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;
import com.videogo.model.v3.device.BabyMachineInfo;
import com.videogo.model.v3.device.BroadCastInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.CanLinkedCamera;
import com.videogo.model.v3.device.DeviceBatchStatus;
import com.videogo.model.v3.device.DeviceChannelStatus;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.model.v3.device.DeviceConnectionInfo;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2;
import com.videogo.model.v3.device.DeviceDormancyInfo;
import com.videogo.model.v3.device.DeviceFaceInfo;
import com.videogo.model.v3.device.DeviceGroupRelation;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceNoremindInfo;
import com.videogo.model.v3.device.DeviceStatusExtInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;
import com.videogo.model.v3.device.DeviceWeixinInfo;
import com.videogo.model.v3.device.DeviceWifiInfo;
import com.videogo.model.v3.device.FailFilter;
import com.videogo.model.v3.device.LinkedCamera;
import com.videogo.model.v3.device.MiniProgramConfigDto;
import com.videogo.model.v3.device.OfflinePlanInfo;
import com.videogo.model.v3.device.ProductConfig;
import com.videogo.model.v3.device.ProductInfo;
import com.videogo.model.v3.device.ResourceGatherInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.model.v3.device.SearchDeviceInfo;
import com.videogo.model.v3.device.SubDeviceVo;
import com.videogo.model.v3.device.UpgradePackageInfo;
import com.videogo.model.v3.device.ValueAddInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.util.CollectionUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.xrouter.navigator.YsmpSdkNavigator;
import com.videogo.xrouter.service.YsmpSdkService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request result is used on the same line as its execute() call, so the public methods wait
 * for their responses and report failures as VideoGoNetSDKException, or as GroupDeviceException
 * for group loads.
 */
public class DeviceRemoteDataSource extends BaseDataSource implements DeviceDataSource {

    public static final String TAG = "DeviceRemoteDataSource";
    /**
     * Same value that getCustomDevicePageSize uses as its fallback and as its lower bound.
     */
    public static final int DEVICE_PAGE_SIZE = 8;
    /**
     * 实例化服务端数据源对象
     *
     * @param repository 当前仓库
     */
    public DeviceRemoteDataSource(BaseRepository repository) {
        // The superclass constructor runs first and the field initializers below run next, so
        // mLocalInfo is already set when the hardware code is read on the following line.
        super(repository);
        // The field is static, so every new instance overwrites the value that all instances
        // share; delete, whitelist and search requests send it.
        mFeatureCode = mLocalInfo.getHardwareCode();
        // Assigned here because the field is final and has no initializer; requestFailDeviceFilter
        // uses it for the follow-up filter calls.
        mFilterApi = RetrofitFactory.createV3().create(FilterApi.class);
    }

    /**
     * Client for the v3 endpoints; most requests in this class go through it.
     */
    public DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    /**
     * Client from RetrofitFactory.create() instead of createV3(); only the two deleteDevice
     * overloads use it.
     */
    public com.videogo.http.api.DeviceApi mDeviceApiV2 = RetrofitFactory.create().create(com.videogo.http.api.DeviceApi.class);
    public LocalInfo mLocalInfo = LocalInfo.getInstance();

    /**
     * Hardware code of this install, shared by all instances and replaced each time one is
     * constructed.
     */
    public static String mFeatureCode;
    public final FilterApi mFilterApi;

    /**
     * Reads the page size from the RESOURCE_PAGE_SIZ gray config's switch status and rounds it
     * down to a multiple of 8. Values below 8, non-digit text, a missing config or any exception
     * all give 8.
     */
    private int getCustomDevicePageSize() {
        int customDevicePageSize = 8;
        try {
            GrayConfigInfo grayConfigInfo = GrayConfigRepository.getGrayConfig(GrayConfigType.RESOURCE_PAGE_SIZ).local();
            String switchStatus = "";
            if (grayConfigInfo != null) {
                switchStatus = grayConfigInfo.getSwitchStatus();
            }
            // isDigitsOnly turns away text such as "-16" or "16.5", so those values fall back to 8
            // without parsing.
            if (!TextUtils.isEmpty(switchStatus) && TextUtils.isDigitsOnly(switchStatus)) {
                // A digit string too long for an int makes valueOf throw NumberFormatException.
                // The catch below handles it and the result stays 8.
                int parsedSize = Integer.valueOf(switchStatus);
                // 取不小于8的、8的整数倍的分页大小
                if (parsedSize / 8 > 0) {
                    // These two steps subtract the remainder. For 20, the remainder is 20 % 8 = 4
                    // and the result is 20 - 4 = 16. For 8, the remainder is 0 and the result is
                    // 8.
                    customDevicePageSize = parsedSize % 8;
                    customDevicePageSize = parsedSize - customDevicePageSize;
                }
            }
        } catch (Throwable th) {
            // Any failure reading or parsing the config leaves the default value in place.
            th.printStackTrace();
        }
        return customDevicePageSize;
    }

    /**
     * Receives each page of devices that getDevice(int, int, ...) loads for a group, through the
     * main handler, in page order.
     */
    public interface GroupDeviceListener {
        void onLoad(int groupId, List<DeviceInfo> deviceInfos);
    }

    /**
     * isFirstPage is true only for the page requested at offset 0, which is the page that clears
     * the group's stored data before saving.
     */
    public interface GroupResourceListener {
        void onLoad(int groupId, ResourceInfoListResp resourceInfoListResp, boolean hasNext, boolean isFirstPage);
    }

    /**
     * Finds the GroupDeviceListener instances registered on the repository and posts one Runnable
     * per listener. The callbacks therefore run after this method returns, not during it.
     */
    private void listenGroupDevice(int groupId, List<DeviceInfo> data) {
        List listeners = getRepository().getListener(GroupDeviceListener.class);
        // Nothing is delivered when no listeners are registered or when RealmManager reports that
        // the group does not exist.
        if (listeners != null && RealmManager.isExistGroup(groupId)) {
            for (int index = 0; index < listeners.size(); index++) {
                // listener and data are effectively final captures, so each posted Runnable
                // delivers the exact list object the caller passed in.
                GroupDeviceListener listener = (GroupDeviceListener) listeners.get(index);
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoad(groupId, data);
                    }
                });
            }
        }
    }

    /**
     * Works like listenGroupDevice for GroupResourceListener. The isRefresh argument is passed to
     * the callback's isFirstPage parameter.
     */
    private void listenGroupResource(int groupId, ResourceInfoListResp data, boolean hasNext, boolean isRefresh) {
        List listeners = getRepository().getListener(GroupResourceListener.class);
        // Same gate as for devices: no listeners registered, or an unknown group, means no
        // callbacks.
        if (listeners != null && RealmManager.isExistGroup(groupId)) {
            for (int index = 0; index < listeners.size(); index++) {
                GroupResourceListener listener = (GroupResourceListener) listeners.get(index);
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoad(groupId, data, hasNext, isRefresh);
                    }
                });
            }
        }
    }

    /**
     * Gives each resource its ext info JSON string from the map that processResource built. It
     * then collects the resources whose failFilters name CLOUD_INFO or VTM_INFO and sends one
     * follow-up request per filter kind.
     */
    private void requestResourceFailFilter(DeviceListResp tempRespV3, FailFilterEvent failFilterEvent, HashMap<String, String> extInfoResourceMap) {
        List<ResourceInfo> vtmResourceInfo = new ArrayList();
        List<ResourceInfo> cloudResourceInfo = new ArrayList();
        for (ResourceInfo resourceInfo : tempRespV3.resources) {
            // A resource with no entry in the map, for example one whose JSON had no extInfos,
            // gets a null ext info here.
            resourceInfo.setExtInfo(extInfoResourceMap.get(resourceInfo.getResourceId()));
            if (!CollectionUtil.isEmpty(resourceInfo.getFailFilters())) {
                for (FailFilter failFilter : resourceInfo.getFailFilters()) {
                    if (!TextUtils.isEmpty(failFilter.getFilter())) {
                        String filter = failFilter.getFilter();
                        // The two checks are independent. A resource that lists both filters lands
                        // in both lists, and a filter listed twice adds the resource twice.
                        if (TextUtils.equals(DeviceFilter.CLOUD_INFO.name(), filter)) {
                            cloudResourceInfo.add(resourceInfo);
                        }
                        if (TextUtils.equals(DeviceFilter.VTM_INFO.name(), filter)) {
                            vtmResourceInfo.add(resourceInfo);
                        }
                    }
                }
            }
        }
        // VTM is handled before CLOUD. Each call sends its own blocking request, and both can
        // merge into the same resource's ext info, VTM first.
        requestFailDeviceFilter(vtmResourceInfo, DeviceFilter.VTM_INFO, failFilterEvent);
        requestFailDeviceFilter(cloudResourceInfo, DeviceFilter.CLOUD_INFO, failFilterEvent);
    }


    /**
     * Splits the resources into camera ids and other ids, asks FilterApi for the given filter, and
     * merges each resource's returned object into its ext info JSON under the filter's name. An
     * empty list or a null filter does nothing.
     */
    private void requestFailDeviceFilter(List<ResourceInfo> needFilterResource, DeviceFilter filterType, FailFilterEvent failFilterEvent) {
        if (!CollectionUtil.isEmpty(needFilterResource) && filterType != null) {
            StringBuilder cameraBuilder = new StringBuilder();
            StringBuilder otherBuilder = new StringBuilder();
            for (ResourceInfo resourceInfo : needFilterResource) {
                // isCamera equal to 1 counts as a camera; any other value, including 0, goes into
                // the other ids.
                if (resourceInfo.getIsCamera() == 1) {
                    cameraBuilder.append(",");
                    cameraBuilder.append(resourceInfo.getResourceId());
                } else {
                    otherBuilder.append(",");
                    otherBuilder.append(resourceInfo.getResourceId());
                }
            }
            String cameraIds = cameraBuilder.toString();
            String otherIds = otherBuilder.toString();
            // Each id is added with a leading comma, so ids A and B build ",A,B", which is trimmed
            // here to "A,B". A builder with no ids stays "" and is sent as an empty string.
            if (!TextUtils.isEmpty(cameraIds) && cameraIds.length() > 1 && cameraIds.startsWith(",")) {
                cameraIds = cameraIds.substring(1);
            }
            if (!TextUtils.isEmpty(otherIds) && otherIds.length() > 1 && otherIds.startsWith(",")) {
                otherIds = otherIds.substring(1);
            }
            // Each resource adds at least a comma to one builder, so this condition holds whenever
            // the list is non-empty.
            if (!TextUtils.isEmpty(otherIds) || !TextUtils.isEmpty(cameraIds)) {
                if (failFilterEvent != null) {
                    // The event is recorded before the request, so it is logged even if the
                    // request or the parsing below fails.
                    failFilterEvent.onEvent(filterType.name());
                }
                try {
                    // The body must be a JSON object keyed by resource id, and each value must
                    // hold an object keyed by the filter name.
                    BaseRespV3 baseRespV3 = this.mFilterApi.getFilter(filterType.name(), cameraIds, otherIds).execute();
                    if (baseRespV3 != null) {
                        String body = baseRespV3.body;
                        JSONObject jsonObject = new JSONObject(body);
                        for (ResourceInfo needFilter : needFilterResource) {
                            // A missing key makes getJSONObject throw JSONException. The catch
                            // below ends the loop, so merges already done stay and later resources
                            // keep their old ext info.
                            JSONObject object = jsonObject.getJSONObject(needFilter.getResourceId()).getJSONObject(filterType.name());
                            String failExtInfo = needFilter.getExtInfo();
                            JSONObject onlyFailJsonObject = new JSONObject(failExtInfo);
                            // For example, an ext info of {"a":1} with filter VTM_INFO becomes
                            // {"a":1,"VTM_INFO":{...}}. Any existing key with that name is
                            // replaced.
                            onlyFailJsonObject.put(filterType.name(), object);
                            needFilter.setExtInfo(onlyFailJsonObject.toString());
                        }
                    }
                } catch (Throwable e) {
                    // Failures are swallowed, so the device load continues with whatever ext info
                    // has been merged so far.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds one YsmpSdkService.Model for each config version of each product in the response,
     * from the product id, product version, config type and md5, and hands the full list to the
     * mini program service through XRouter in one call.
     */
    private void resolveYsmpConfigData(DeviceListResp deviceListResp) {
        try {
            List<YsmpSdkService.Model> modelList;
            if (deviceListResp.productInfos != null) {
                modelList = new ArrayList();
                for (ProductInfo productInfoItem : deviceListResp.productInfos.values()) {
                    if (productInfoItem.getConfigVersions() != null) {
                        for (MiniProgramConfigDto miniProgramConfigVo : productInfoItem.getConfigVersions()) {
                            // Config versions with an empty md5 are skipped and never reach the
                            // service.
                            if (!TextUtils.isEmpty(miniProgramConfigVo.realmGet$md5())) {
                                modelList.add(new YsmpSdkService.Model(productInfoItem.getProductId(), productInfoItem.getVersion(), miniProgramConfigVo.realmGet$type(), miniProgramConfigVo.realmGet$md5()));
                            }
                        }
                    }
                }
                // The service is called only when at least one model was built. Exceptions from
                // the whole step are printed and ignored.
                if (modelList.size() > 0) {
                    XRouter.getRouter().create(YsmpSdkNavigator.class).getService().resolveMiniProgramConfigs(modelList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the response's wifiInfos list into the tempWifiInfos map keyed by device serial, which
     * is the form the merge loops read. If two entries share a serial, the later one wins.
     */
    private void syncTempWifiInfos(DeviceListResp deviceListResp) {
        try {
            // When wifiInfos has no entries, tempWifiInfos is left as the response had it.
            if (!CollectionUtil.isEmpty(deviceListResp.wifiInfos)) {
                deviceListResp.tempWifiInfos = new HashMap();
                for (DeviceWifiInfo wifiInfo : deviceListResp.wifiInfos) {
                    deviceListResp.tempWifiInfos.put(wifiInfo.getDeviceSerial(), wifiInfo);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Shared post-processing for the serial, sub-device and experience lookups. groupId tags
     * resources and saves; entries may be removed from filters; isOnlySaveDevice adds a
     * multi-screen camera to qualifying devices; saveDeviceToDB turns on the save step; clear
     * wipes the group first. It returns the same deviceInfos list, never null.
     */
    private List<DeviceInfo> processDeviceListResp(DeviceListResp data, int groupId, List<DeviceFilter> filters, boolean isOnlySaveDevice, boolean saveDeviceToDB, boolean clear) throws VideoGoNetSDKException {
        // Starts with empty lists so the save step below has empty collections to check when the
        // response has no devices.
        ProcessResourceResult processResourceResult = new ProcessResourceResult();
        if (data.deviceInfos != null) {
            List<String> devicelist = new ArrayList();
            for (DeviceInfo deviceInfo : data.deviceInfos) {
                devicelist.add(deviceInfo.getDeviceSerial());
                // Every returned device loses its adding flag, which re-opens addDevice's guard
                // for that serial.
                this.mLocalInfo.setAddingDevice(deviceInfo.getDeviceSerial(), false);
            }
            // moreInfo lists requested filters by name. Only those filters get the handling below;
            // filters it does not name are left alone.
            if (data.meta.moreInfo != null) {
                Iterator<DeviceFilter> iterator = filters.iterator();
                while (iterator.hasNext()) {
                    DeviceFilter filterObject = iterator.next();
                    if (data.meta.moreInfo.containsKey(filterObject.name())) {
                        // Flags 1 and 2 both refetch the data through the filter's own repository;
                        // any other flag drops the filter. This differs from group paging, where
                        // flag 1 raises an error.
                        switch (filterObject.getFlag()) {
                            case 1:
                            case 2:
                                try {
                                    switch (filterObject) {
                                        case CONNECTION:
                                            data.connectionInfos = (Map) ConnectionInfoRepository.getConnectionInfo(devicelist).remote();
                                            // continue moves to the next filter in the while loop.
                                            // The P2P_V2, SECRET_KEY and TTS cases break out of
                                            // the inner switch, and the break after it leaves the
                                            // outer switch. In every case the filter stays in the
                                            // list.
                                            continue;
                                        case WIFI:
                                            data.tempWifiInfos = (Map) WifiInfoRepository.getWifiInfo(devicelist).remote();
                                            continue;
                                        case STATUS_EXT:
                                            data.statusExtInfos = (Map) StatusExtInfoRepository.getStatusExtInfo(devicelist).remote();
                                            continue;
                                        case P2P_V2:
                                            data.p2pInfos = (Map) P2PInfoRepository.getP2PInfo(devicelist).remote();
                                            break;
                                        case SECRET_KEY:
                                            data.secretKeyInfos = (Map) DeviceSecretRepository.getSecretKeyInfo(devicelist).remote();
                                            break;
                                        case TTS:
                                            data.ttsServers = (Map) DeviceTtsRepository.getTtsInfo(devicelist).remote();
                                            break;
                                    }
                                    break;
                                } catch (Exception e) {
                                    LogUtil.errorLog(TAG, e.getMessage(), e);
                                    // A failed refetch removes the filter, so the saveDevice call
                                    // below is not given that filter.
                                    iterator.remove();
                                    break;
                                }
                            default:
                                // Filters with an unhandled flag are removed here for the same
                                // reason.
                                iterator.remove();
                                break;
                        }
                    }
                }
            }
            // Passing null as the event means follow-up filter requests from this path are not
            // recorded.
            processResourceResult = processResource(data, null, groupId);
            // Runs after processResource and before the merge loop, so the product and feature
            // fields already hold their values when setDeviceFeatureMap runs.
            updateFeatureRelatedFields(data);
            for (DeviceInfo deviceInfo : data.deviceInfos) {
                List<CameraInfo> cameraInfos = new ArrayList();
                // Each device receives only the cameras whose serial equals its own. A device with
                // no matching camera gets an empty list, never null.
                if (!CollectionUtil.isEmpty(processResourceResult.cameraInfoArrayList)) {
                    for (CameraInfo cameraInfo : processResourceResult.cameraInfoArrayList) {
                        if (deviceInfo.getDeviceSerial().equals(cameraInfo.getDeviceSerial())) {
                            cameraInfos.add(cameraInfo);
                        }
                    }
                }
                deviceInfo.setCameraInfos(cameraInfos);
                // Most per-device maps are keyed by serial. Each object found is given that
                // serial, so it carries its owner's key when it is stored.
                if (data.defenceScheduleInfos != null) {
                    deviceInfo.setDefenceScheduleV2(data.defenceScheduleInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getDefenceScheduleV2() != null) {
                        deviceInfo.getDefenceScheduleV2().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                if (data.weixinInfos != null) {
                    deviceInfo.setWeixinInfo(data.weixinInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getWeixinInfo() != null) {
                        deviceInfo.getWeixinInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                if (data.cloudInfos != null) {
                    for (CameraInfo cameraInfo : deviceInfo.getCameraInfos()) {
                        // Cloud info is keyed by camera id instead, and the matching object is
                        // given that camera id.
                        cameraInfo.setCloudInfo(data.cloudInfos.get(cameraInfo.getCameraId()));
                        if (cameraInfo.getCloudInfo() != null) {
                            cameraInfo.getCloudInfo().setCameraId(cameraInfo.getCameraId());
                        }
                    }
                }
                if (data.offlinePlanInfos != null) {
                    deviceInfo.setOfflinePlanInfo(data.offlinePlanInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getOfflinePlanInfo() != null) {
                        deviceInfo.getOfflinePlanInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                if (data.connectionInfos != null) {
                    deviceInfo.setConnectionInfo(data.connectionInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getConnectionInfo() != null) {
                        deviceInfo.getConnectionInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                if (data.switchStatusInfos != null) {
                    deviceInfo.setSwitchStatusInfos((List) data.switchStatusInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getSwitchStatusInfos() != null) {
                        for (DeviceSwitchStatusInfo statusInfo : deviceInfo.getSwitchStatusInfos()) {
                            statusInfo.setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                }
                if (data.statusInfos != null) {
                    deviceInfo.setStatusInfo(data.statusInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getStatusInfo() != null) {
                        deviceInfo.getStatusInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                if (data.tempWifiInfos != null) {
                    deviceInfo.setWifiInfo(data.tempWifiInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getWifiInfo() != null) {
                        deviceInfo.getWifiInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                if (data.statusExtInfos != null) {
                    deviceInfo.setStatusExtInfo(data.statusExtInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getStatusExtInfo() != null) {
                        deviceInfo.getStatusExtInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                if (data.alarmNodisturbInfos != null) {
                    deviceInfo.setAlarmNoDisturb(data.alarmNodisturbInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getAlarmNoDisturb() != null) {
                        deviceInfo.getAlarmNoDisturb().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                if (data.shareInfos != null) {
                    for (CameraInfo cameraInfo : deviceInfo.getCameraInfos()) {
                        // Share info is keyed by serial and channel joined with a dash, for
                        // example serial X and channel 1 give "X-1". That key is written back into
                        // the share info.
                        String shareInfoKey = cameraInfo.getDeviceSerial() + "-" + cameraInfo.getChannelNo();
                        cameraInfo.setShareInfo(data.shareInfos.get(shareInfoKey));
                        if (cameraInfo.getShareInfo() != null) {
                            cameraInfo.getShareInfo().setKey(shareInfoKey);
                        }
                    }
                }
                if (data.faceInfos != null) {
                    deviceInfo.setFaceInfo(data.faceInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getFaceInfo() != null) {
                        deviceInfo.getFaceInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                // P2P, secret key and TTS entries are attached only when their map is non-empty,
                // and they are not given the serial.
                if (data.p2pInfos != null && data.p2pInfos.size() > 0) {
                    deviceInfo.setP2PServerInfo((List) data.p2pInfos.get(deviceInfo.getDeviceSerial()));
                }
                if (data.secretKeyInfos != null && data.secretKeyInfos.size() > 0) {
                    deviceInfo.setDeviceSecretKeyInfo(data.secretKeyInfos.get(deviceInfo.getDeviceSerial()));
                }
                if (data.ttsServers != null && data.ttsServers.size() > 0) {
                    deviceInfo.setDeviceTtsInfo(data.ttsServers.get(deviceInfo.getDeviceSerial()));
                }
                if (data.unRemindInfos != null) {
                    deviceInfo.setUnRemindInfos(data.unRemindInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getUnRemindInfos() != null) {
                        deviceInfo.getUnRemindInfos().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                if (data.dormancyInfos != null) {
                    deviceInfo.setDormancyInfos(data.dormancyInfos.get(deviceInfo.getDeviceSerial()));
                    if (deviceInfo.getDormancyInfos() != null) {
                        deviceInfo.getDormancyInfos().setDeviceSerial(deviceInfo.getDeviceSerial());
                    }
                }
                deviceInfo.setDeviceFeatureMap();
                // The locally stored copy read with ALL_FILTER supplies levelPicUrl, and the copy
                // read with NO_FILTER supplies faceMarkerUnable. Both values therefore survive the
                // refresh from the server objects.
                DeviceInfo tempDeviceInfo = DeviceRepository.getDevice(deviceInfo.getDeviceSerial(), ALL_FILTER).local();
                if (tempDeviceInfo != null) {
                    deviceInfo.setLevelPicUrl(tempDeviceInfo.getLevelPicUrl());
                }
                DeviceInfo tempSupportDeviceInfo = DeviceRepository.getDevice(deviceInfo.getDeviceSerial(), NO_FILTER).local();
                if (tempSupportDeviceInfo != null) {
                    deviceInfo.setFaceMarkerUnable(tempSupportDeviceInfo.isFaceMarkerUnable());
                }
            }
            // Feature and product fields were filled before the device loop, so
            // setDeviceFeatureMap sees them, as in getDevice(int, int, ...).
            resolveYsmpConfigData(data);
        } else {
            // No devices in the response gives an empty list, so the method still returns a list
            // and the save step works on zero devices.
            data.deviceInfos = new ArrayList();
        }
        if (saveDeviceToDB) {
            if (clear) {
                // With clear set, the group's devices and cameras are wiped before the new data is
                // saved, so the group holds only this response.
                DeviceRepository.clearDeviceAndCameraByGroupId(groupId).local();
            }
            if (!CollectionUtil.isEmpty(processResourceResult.aiResourceInfos)) {
                DeviceRepository.saveAiResources(groupId, null, processResourceResult.aiResourceInfos, clear).local();
            }
            if (!CollectionUtil.isEmpty(processResourceResult.cameraResourceInfos)) {
                // Each camera resource takes the status of the first device with the same serial.
                // A resource with no matching device keeps its own status.
                for (CameraResourceInfo cameraResourceInfo : processResourceResult.cameraResourceInfos) {
                    for (DeviceInfo deviceInfo : data.deviceInfos) {
                        if (TextUtils.equals(cameraResourceInfo.getDeviceSerial(), deviceInfo.getDeviceSerial())) {
                            cameraResourceInfo.setStatus(deviceInfo.getStatus());
                            break;
                        }
                    }
                }
                DeviceRepository.saveCameraResources(groupId, processResourceResult.cameraResourceInfos, clear).local();
            }
            if (!CollectionUtil.isEmpty(processResourceResult.resourceInfoList)) {
                DeviceRepository.saveResources(groupId, processResourceResult.resourceInfoList, clear).local();
            }
            // Only the filters left after the removals above are passed on as an array.
            DeviceRepository.saveDevice(data.deviceInfos, groupId, clear, filters.toArray(new DeviceFilter[filters.size()])).local();
        }
        if (isOnlySaveDevice) {
            for (DeviceInfo deviceInfo : data.deviceInfos) {
                // The extra multi-screen camera is added only in non-international builds, only
                // for devices with supportMultiScreen equal to 1, and only for devices that are
                // not shared.
                if (!Config.IS_INTL && deviceInfo.getSupports().getSupportMultiScreen() == 1 && !deviceInfo.isShare()) {
                    CameraInfo multiCameraInfo = new CameraInfo();
                    // The added camera uses the device serial as its camera id, channel 0 and
                    // video level 0. Its name is the multi_screen string formatted with the device
                    // name.
                    multiCameraInfo.setCameraId(deviceInfo.getDeviceSerial());
                    multiCameraInfo.setDeviceSerial(deviceInfo.getDeviceSerial());
                    multiCameraInfo.setChannelNo(0);
                    multiCameraInfo.setVideoLevel(0);
                    multiCameraInfo.setCameraName(LocalInfo.getInstance().getApplication().getString(R.string.multi_screen, new Object[]{deviceInfo.getName()}));
                    // It takes the VTM info of the device's first real camera, if the device has
                    // one.
                    if (deviceInfo.getCameraInfos().size() > 0) {
                        multiCameraInfo.setVtmInfo(deviceInfo.getCameraInfos().get(0).getVtmInfo());
                    }
                    // This step runs after the save step, and the camera goes first in the list.
                    // addDevice depends on finding it at index 0.
                    deviceInfo.getCameraInfos().add(0, multiCameraInfo);
                }
            }
        }
        return data.deviceInfos;
    }

    /**
     * For each device, attaches its own feature JSON and the matching ProductInfo from the
     * response. A product match also marks the device as V3 and sets its mini program flag.
     */
    private void updateFeatureRelatedFields(DeviceListResp deviceListResp) {
        try {
            if (deviceListResp.deviceInfos != null) {
                for (DeviceInfo deviceInfo : deviceListResp.deviceInfos) {
                    // featureInfos is a JSONObject keyed by serial. isNull is true for a missing
                    // key as well as for a JSON null, so both cases skip the device.
                    if (deviceListResp.featureInfos != null && !deviceListResp.featureInfos.isNull(deviceInfo.getDeviceSerial())) {
                        deviceInfo.setFeatureValues(deviceListResp.featureInfos.optJSONObject(deviceInfo.getDeviceSerial()).toString());
                    }
                    if (deviceListResp.productInfos != null) {
                        // Devices with the same primary key share one ProductInfo object, and that
                        // object's id is set to the key.
                        String productId = ProductInfo.getPrimaryKey(deviceInfo);
                        if (deviceListResp.productInfos.containsKey(productId)) {
                            deviceInfo.setV3(true);
                            ProductInfo productInfo = deviceListResp.productInfos.get(productId);
                            deviceInfo.setProductInfo(productInfo);
                            // The mini program flag is true only when rnPackage is non-null and
                            // contains "isMiniProgram".
                            deviceInfo.setMP(productInfo.getRnPackage() != null && productInfo.getRnPackage().contains("isMiniProgram"));
                            productInfo.setId(productId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the loop, so the devices after the failing one keep their
            // previous feature and product fields.
            e.printStackTrace();
        }
    }

    @Override
    public DeviceInfo addDevice(String deviceSerial, String validateCode, String familyId, String groupId) throws VideoGoNetSDKException {
        // The flag set below blocks a second add request for the same serial.
        // processDeviceListResp clears it as soon as the device appears in a response.
        if (!this.mLocalInfo.isAddDevice(deviceSerial)) {
            this.mDeviceApi.addDevice(deviceSerial, validateCode, familyId, groupId).execute();
            this.mLocalInfo.setAddingDevice(deviceSerial, true);
        }
        // This goes through getDevice(serial, -2, ...), which already saves the device under group
        // -2 and may put the channel-0 multi-screen camera at the front of its camera list.
        DeviceInfo deviceInfo = getDevice(deviceSerial, ALL_FILTER);
        if (deviceInfo == null) {
            return null;
        }
        CameraInfo hidden = null;
        // Any camera at index 0 with channel 0 is removed while saving, so the save under the
        // target group stores only the real cameras.
        if (deviceInfo.getCameraInfos() != null && deviceInfo.getCameraInfos().size() > 0 && deviceInfo.getCameraInfos().get(0).getChannelNo() == 0) {
            hidden = deviceInfo.getCameraInfos().remove(0);
        }
        // groupId must be numeric. Otherwise parseInt throws NumberFormatException, and by then
        // the add request has already been sent.
        DeviceRepository.saveDevice(Collections.singletonList(deviceInfo), Integer.parseInt(groupId), false, ALL_FILTER).local();
        if (hidden != null) {
            // The removed camera is put back so the caller gets the same camera list that
            // getDevice returned.
            deviceInfo.getCameraInfos().add(0, hidden);
        }
        return deviceInfo;
    }

    @Override
    public String bindVirtualDevice(String deviceSerial, String deviceName, String productId) throws VideoGoNetSDKException {
        // Returns the "devSerial" value from the response meta, or null when there is no response
        // or no meta.
        BaseRespV3 respV3 = this.mDeviceApi.bindVirtualDevice(deviceSerial, deviceName, productId).execute();
        if (respV3 == null) {
            return null;
        }
        if (respV3.meta != null) {
            return respV3.meta.getMoreInfoString("devSerial");
        }
        return null;
    }

    @Override
    public List<CanLinkedCamera> canLinkedCameras(String deviceSerial) throws VideoGoNetSDKException {
        return this.mDeviceApi.canLinkedCameras(deviceSerial).execute().canLinkedIPCameras;
    }

    @Override
    public void configAlarmSound(String deviceSerial, int type, int channelNo) throws VideoGoNetSDKException {
        this.mDeviceApi.configAlarmSound(deviceSerial, type, 1, channelNo).execute();
    }

    @Override
    public void configCurtainType(String deviceSerial, int installType) throws VideoGoNetSDKException {
        this.mDeviceApi.configCurtainType(deviceSerial, installType).execute();
    }

    @Override
    public void correctCurtainTrack(String deviceSerial) throws VideoGoNetSDKException {
        this.mDeviceApi.correctCurtainTrack(deviceSerial).execute();
    }

    @Override
    public void deleteDevice(DeviceInfo deviceInfo) throws VideoGoNetSDKException {
        // Uses the older API client and sends the shared hardware code along with the serial.
        this.mDeviceApiV2.deleteDevice(deviceInfo.getDeviceSerial(), this.mFeatureCode).execute();
    }

    @Override
    public void deviceWhitelist(String deviceSerial) throws VideoGoNetSDKException {
        // Sends the serial together with the shared hardware code.
        this.mDeviceApi.deviceWhitelist(deviceSerial, this.mFeatureCode).execute();
    }

    @Override
    public DeviceConfigInfo devicesConfiguration(String deviceSerial, String channelNo) throws VideoGoNetSDKException {
        DeviceConfigInfo deviceConfigInfo = new DeviceConfigInfo();
        // Reads the first entry of the response data. An empty data list throws
        // IndexOutOfBoundsException.
        deviceConfigInfo.setDeviceBaseCofigVoList(this.mDeviceApi.iotNetCfg(deviceSerial, channelNo).execute().data.get(0).getNetDesc());
        deviceConfigInfo.setNefMode(this.mDeviceApi.iotNetCfg(deviceSerial, channelNo).execute().data.get(0).getNetCfg());
        return deviceConfigInfo;
    }

    @Override
    public String encryptKey(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        // Returns only the encryptKey field of the response.
        return this.mDeviceApi.encryptKey(deviceSerial, channelNo).execute().encryptKey;
    }

    @Override
    public BabyMachineInfo getBabyMachineInfo(String deviceSerial) throws VideoGoNetSDKException {
        // Copies age, avatar path, name, birthday and gender into a new object keyed by the
        // serial, saves it locally, and returns that same object.
        BabyMachineInfo babyMachineInfo = new BabyMachineInfo(deviceSerial);
        BabyMachineInfoResp babyMachineInfoResp = this.mDeviceApi.getBabyMachineInfo(deviceSerial).execute();
        babyMachineInfo.setAge(babyMachineInfoResp.getAge());
        babyMachineInfo.setAvatarPath(babyMachineInfoResp.getAvatarPath());
        babyMachineInfo.setBabyName(babyMachineInfoResp.getBabyName());
        babyMachineInfo.setBirthday(babyMachineInfoResp.getBirthday());
        babyMachineInfo.setGender(babyMachineInfoResp.getGender());
        DeviceRepository.saveBabyMachineInfo(babyMachineInfo).local();
        return babyMachineInfo;
    }

    @Override
    public List<DeviceInfo> getDevice(int groupId, int changeGroup, DeviceFilter... deviceFilter) throws GroupDeviceException {
        List<DeviceFilter> filters = new ArrayList();
        StringBuilder filterBuilder = new StringBuilder();
        // The filter string is built once from the names joined by commas, for example "WIFI,TTS".
        // A null varargs array gives "" and no filters.
        if (deviceFilter != null) {
            boolean isF = true;
            for (DeviceFilter filter : deviceFilter) {
                if (!isF) {
                    filterBuilder.append(',');
                }
                filters.add(filter);
                filterBuilder.append(filter.name());
                isF = false;
            }
        }
        List<DeviceInfo> data = new ArrayList();
        // The page size is read once per call, so every page of one load uses the same size.
        int customDevicePageSize = getCustomDevicePageSize();
        DeviceListResp deviceListResp = null;
        ResourceInfoListResp tempRespV3 = new ResourceInfoListResp();
        // AI resources stored before this load are read once and passed to every page's
        // saveAiResources call.
        List<AiResourceInfo> oldAiResources = (List) DeviceRepository.getAiResources(groupId).local();
        FailFilterEvent failFilterEvent = null;
        try {
            // If the event cannot be created it stays null, and every use below checks for null.
            failFilterEvent = new FailFilterEvent();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        do {
            try {
                // changeGroup is the offset. It starts at the caller's value and grows by the page
                // size after each page.
                deviceListResp = this.mDeviceApi.getDeviceInfoList(groupId, customDevicePageSize, changeGroup, filterBuilder.toString()).execute();
                ArrayList<String> devicelist = new ArrayList();
                for (DeviceInfo deviceInfo : deviceListResp.deviceInfos) {
                    devicelist.add(deviceInfo.getDeviceSerial());
                    this.mLocalInfo.setAddingDevice(deviceInfo.getDeviceSerial(), false);
                }
                // Builds the wifi map from the list first. A WIFI refetch below replaces the map.
                syncTempWifiInfos(deviceListResp);
                if (deviceListResp.meta.moreInfo != null) {
                    // The filters list lives across pages. A filter removed on one page stays out
                    // of every later save, although the request string built above still names it.
                    Iterator<DeviceFilter> iterator = filters.iterator();
                    while (iterator.hasNext()) {
                        DeviceFilter filterObject = iterator.next();
                        if (deviceListResp.meta.moreInfo.containsKey(filterObject.name())) {
                            // The event is recorded once per listed filter on each page.
                            if (failFilterEvent != null) {
                                failFilterEvent.onEvent(filterObject.name());
                            }
                            switch (filterObject.getFlag()) {
                                case 1:
                                    // Flag 1 ends the whole load. The catch below turns this
                                    // exception, with code 99991, into GroupDeviceException.
                                    throw new VideoGoNetSDKException("filter timeout", 99991);
                                case 2:
                                    try {
                                        switch (filterObject) {
                                            case CONNECTION:
                                                // Flag 2 refetches the filter's data for the page's
                                                // serials. The continue, break and removal handling
                                                // works as in processDeviceListResp.
                                                deviceListResp.connectionInfos = (Map) ConnectionInfoRepository.getConnectionInfo(devicelist).remote();
                                                continue;
                                            case WIFI:
                                                deviceListResp.tempWifiInfos = (Map) WifiInfoRepository.getWifiInfo(devicelist).remote();
                                                continue;
                                            case STATUS_EXT:
                                                deviceListResp.statusExtInfos = (Map) StatusExtInfoRepository.getStatusExtInfo(devicelist).remote();
                                                continue;
                                            case P2P_V2:
                                                deviceListResp.p2pInfos = (Map) P2PInfoRepository.getP2PInfo(devicelist).remote();
                                                break;
                                            case SECRET_KEY:
                                                deviceListResp.secretKeyInfos = (Map) DeviceSecretRepository.getSecretKeyInfo(devicelist).remote();
                                                break;
                                            case TTS:
                                                deviceListResp.ttsServers = (Map) DeviceTtsRepository.getTtsInfo(devicelist).remote();
                                                break;
                                        }
                                        break;
                                    } catch (Exception e) {
                                        LogUtil.errorLog(TAG, e.getMessage(), e);
                                        iterator.remove();
                                        break;
                                    }
                                default:
                                    iterator.remove();
                                    break;
                            }
                        }
                    }
                }
                // The event goes to processResource, so follow-up filter requests from group loads
                // are recorded.
                ProcessResourceResult processResourceResult = processResource(deviceListResp, failFilterEvent, groupId);
                List<ResourceInfo> tempResourceInfoList = processResourceResult.resourceInfoList;
                List<CameraResourceInfo> cameraResourceInfos = processResourceResult.cameraResourceInfos;
                List<AiResourceInfo> tempAiResourceInfos = processResourceResult.aiResourceInfos;
                List<CameraInfo> cameraInfoArrayList = processResourceResult.cameraInfoArrayList;
                resolveYsmpConfigData(deviceListResp);
                updateFeatureRelatedFields(deviceListResp);
                for (DeviceInfo deviceInfo : deviceListResp.deviceInfos) {
                    // Cameras are matched to devices by serial, the same way as in
                    // processDeviceListResp.
                    List<CameraInfo> cameras = new ArrayList();
                    for (CameraInfo cameraInfo : cameraInfoArrayList) {
                        if (deviceInfo.getDeviceSerial().equals(cameraInfo.getDeviceSerial())) {
                            cameras.add(cameraInfo);
                        }
                    }
                    deviceInfo.setCameraInfos(cameras);
                    if (deviceListResp.defenceScheduleInfos != null) {
                        deviceInfo.setDefenceScheduleV2(deviceListResp.defenceScheduleInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getDefenceScheduleV2() != null) {
                            deviceInfo.getDefenceScheduleV2().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    if (deviceListResp.weixinInfos != null) {
                        deviceInfo.setWeixinInfo(deviceListResp.weixinInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getWeixinInfo() != null) {
                            deviceInfo.getWeixinInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    if (deviceListResp.cloudInfos != null) {
                        for (CameraInfo cameraInfo2 : deviceInfo.getCameraInfos()) {
                            cameraInfo2.setCloudInfo(deviceListResp.cloudInfos.get(cameraInfo2.getCameraId()));
                            if (cameraInfo2.getCloudInfo() != null) {
                                cameraInfo2.getCloudInfo().setCameraId(cameraInfo2.getCameraId());
                            }
                        }
                    }
                    if (deviceListResp.offlinePlanInfos != null) {
                        deviceInfo.setOfflinePlanInfo(deviceListResp.offlinePlanInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getOfflinePlanInfo() != null) {
                            deviceInfo.getOfflinePlanInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    if (deviceListResp.connectionInfos != null) {
                        deviceInfo.setConnectionInfo(deviceListResp.connectionInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getConnectionInfo() != null) {
                            deviceInfo.getConnectionInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    if (deviceListResp.switchStatusInfos != null) {
                        deviceInfo.setSwitchStatusInfos((List) deviceListResp.switchStatusInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getSwitchStatusInfos() != null) {
                            for (DeviceSwitchStatusInfo statusInfo : deviceInfo.getSwitchStatusInfos()) {
                                statusInfo.setDeviceSerial(deviceInfo.getDeviceSerial());
                            }
                        }
                    }
                    if (deviceListResp.statusInfos != null) {
                        deviceInfo.setStatusInfo(deviceListResp.statusInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getStatusInfo() != null) {
                            deviceInfo.getStatusInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    if (deviceListResp.tempWifiInfos != null) {
                        deviceInfo.setWifiInfo(deviceListResp.tempWifiInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getWifiInfo() != null) {
                            deviceInfo.getWifiInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    if (deviceListResp.statusExtInfos != null) {
                        deviceInfo.setStatusExtInfo(deviceListResp.statusExtInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getStatusExtInfo() != null) {
                            deviceInfo.getStatusExtInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    if (deviceListResp.alarmNodisturbInfos != null) {
                        deviceInfo.setAlarmNoDisturb(deviceListResp.alarmNodisturbInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getAlarmNoDisturb() != null) {
                            deviceInfo.getAlarmNoDisturb().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    if (deviceListResp.shareInfos != null) {
                        for (CameraInfo cameraInfo22 : deviceInfo.getCameraInfos()) {
                            String shareInfoKey = cameraInfo22.getDeviceSerial() + "-" + cameraInfo22.getChannelNo();
                            cameraInfo22.setShareInfo(deviceListResp.shareInfos.get(shareInfoKey));
                            if (cameraInfo22.getShareInfo() != null) {
                                cameraInfo22.getShareInfo().setKey(shareInfoKey);
                            }
                        }
                    }
                    if (deviceListResp.faceInfos != null) {
                        deviceInfo.setFaceInfo(deviceListResp.faceInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getFaceInfo() != null) {
                            deviceInfo.getFaceInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    if (deviceListResp.p2pInfos != null && deviceListResp.p2pInfos.size() > 0) {
                        deviceInfo.setP2PServerInfo((List) deviceListResp.p2pInfos.get(deviceInfo.getDeviceSerial()));
                    }
                    if (deviceListResp.secretKeyInfos != null && deviceListResp.secretKeyInfos.size() > 0) {
                        deviceInfo.setDeviceSecretKeyInfo(deviceListResp.secretKeyInfos.get(deviceInfo.getDeviceSerial()));
                    }
                    if (deviceListResp.ttsServers != null && deviceListResp.ttsServers.size() > 0) {
                        deviceInfo.setDeviceTtsInfo(deviceListResp.ttsServers.get(deviceInfo.getDeviceSerial()));
                    }
                    if (deviceListResp.unRemindInfos != null) {
                        deviceInfo.setUnRemindInfos(deviceListResp.unRemindInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getUnRemindInfos() != null) {
                            deviceInfo.getUnRemindInfos().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    if (deviceListResp.dormancyInfos != null) {
                        deviceInfo.setDormancyInfos(deviceListResp.dormancyInfos.get(deviceInfo.getDeviceSerial()));
                        if (deviceInfo.getDormancyInfos() != null) {
                            deviceInfo.getDormancyInfos().setDeviceSerial(deviceInfo.getDeviceSerial());
                        }
                    }
                    deviceInfo.setDeviceFeatureMap();
                    DeviceInfo tempDeviceInfo = DeviceRepository.getDevice(deviceInfo.getDeviceSerial(), ALL_FILTER).local();
                    if (tempDeviceInfo != null) {
                        deviceInfo.setLevelPicUrl(tempDeviceInfo.getLevelPicUrl());
                    }
                    DeviceInfo tempSupportDeviceInfo = DeviceRepository.getDevice(deviceInfo.getDeviceSerial(), NO_FILTER).local();
                    if (tempSupportDeviceInfo != null) {
                        deviceInfo.setFaceMarkerUnable(tempSupportDeviceInfo.isFaceMarkerUnable());
                    }
                    // The current family is read for each device, and each serial is recorded
                    // against that family's id.
                    FamilyVo familyVo = FamilyRepository.getCurrentFamilyVo().local();
                    if (familyVo != null) {
                        FamilyIdDeviceSerialRepository.saveFamilyIdDeviceSerialInfo(deviceInfo.getDeviceSerial(), familyVo.getId()).local();
                    }
                }
                // Only the first page, at offset 0, wipes the group. Later pages add to what
                // earlier pages saved.
                if (changeGroup == 0) {
                    DeviceRepository.clearDeviceAndCameraByGroupId(groupId).local();
                }
                // The clear flag is true only on the first page, which matches the wipe above.
                DeviceRepository.saveAiResources(groupId, oldAiResources, tempAiResourceInfos, changeGroup == 0).local();
                for (CameraResourceInfo cameraResourceInfo : cameraResourceInfos) {
                    for (DeviceInfo deviceInfo : deviceListResp.deviceInfos) {
                        // A camera resource takes the status of the first device with its serial.
                        if (TextUtils.equals(cameraResourceInfo.getDeviceSerial(), deviceInfo.getDeviceSerial())) {
                            cameraResourceInfo.setStatus(deviceInfo.getStatus());
                            break;
                        }
                    }
                }
                DeviceRepository.saveCameraResources(groupId, cameraResourceInfos, changeGroup == 0).local();
                DeviceRepository.saveResources(groupId, tempResourceInfoList, changeGroup == 0).local();
                DeviceRepository.saveDevice(deviceListResp.deviceInfos, groupId, changeGroup == 0, filters.toArray(new DeviceFilter[filters.size()])).local();
                // Captured before the offset moves, because changeGroup stops being 0 after the
                // next line.
                boolean tempIsRefresh = changeGroup == 0;
                // With a page size of 16 and a start of 0, the requests use offsets 0, 16, 32 and
                // so on.
                changeGroup += customDevicePageSize;
                for (DeviceInfo deviceInfo : deviceListResp.deviceInfos) {
                    // The multi-screen camera is added after saving, under the same conditions as
                    // in processDeviceListResp.
                    if (!Config.IS_INTL && deviceInfo.getSupports().getSupportMultiScreen() == 1 && !deviceInfo.isShare()) {
                        CameraInfo multiCameraInfo = new CameraInfo();
                        multiCameraInfo.setCameraId(deviceInfo.getDeviceSerial());
                        multiCameraInfo.setDeviceSerial(deviceInfo.getDeviceSerial());
                        multiCameraInfo.setChannelNo(0);
                        multiCameraInfo.setVideoLevel(0);
                        multiCameraInfo.setCameraName(LocalInfo.getInstance().getApplication().getString(R.string.multi_screen, deviceInfo.getName()));
                        ResourceInfo multiResourceInfo = DeviceRepository.getResource(multiCameraInfo.getDeviceSerial(), multiCameraInfo.getChannelNo()).local();
                        // The camera takes the group of the stored channel-0 resource when that
                        // resource is a camera. Otherwise it takes the group being loaded.
                        if (multiResourceInfo == null || multiResourceInfo.getIsCamera() != 1) {
                            multiCameraInfo.setGroupId(groupId);
                        } else {
                            multiCameraInfo.setGroupId(multiResourceInfo.getGroupId());
                        }
                        if (deviceInfo.getCameraInfos().size() > 0) {
                            multiCameraInfo.setVtmInfo(deviceInfo.getCameraInfos().get(0).getVtmInfo());
                        }
                        deviceInfo.getCameraInfos().add(0, multiCameraInfo);
                    }
                }
                // Collects all pages into the return list; the device listener receives only this
                // page's devices.
                data.addAll(deviceListResp.deviceInfos);
                listenGroupDevice(groupId, deviceListResp.deviceInfos);
                // After this page is saved, the group's stored devices, camera resources and AI
                // resources are read back for the resource callback.
                List<DeviceInfo> tempDeviceInfoList = (List) DeviceRepository.getDevice(groupId, ALL_FILTER).local();
                List<CameraResourceInfo> tempCameraResourceInfoList = (List) DeviceRepository.getCameraResources(groupId).local();
                List<AiResourceInfo> tempAiResourceList = (List) DeviceRepository.getAiResources(groupId).local();
                // Saves the AI gather info for the group together with whether more pages follow.
                DeviceRepository.saveAiGahterInfos(groupId, deviceListResp.page.hasNext).local();
                List<AiGatherInfo> aiGatherInfoList = (List) DeviceRepository.getAiGather(groupId).local();
                // The same ResourceInfoListResp instance serves every page of this load; its four
                // lists are replaced on each page before the callback is posted.
                tempRespV3.deviceInfoList = tempDeviceInfoList;
                tempRespV3.cameraResources = tempCameraResourceInfoList;
                tempRespV3.aiResources = tempAiResourceList;
                tempRespV3.aiGatherInfos = aiGatherInfoList;
                listenGroupResource(groupId, tempRespV3, deviceListResp.page.hasNext, tempIsRefresh);
            } catch (Exception e) {
                // Any exception is logged and wrapped together with the group id, including the
                // filter timeout and a null device list.
                LogUtil.warnLog(TAG, e);
                throw new GroupDeviceException(e, groupId);
            }
        } while (deviceListResp.page.hasNext);
        return data;
    }

    @Override
    public List<DeviceBatchStatus> getDeviceBatchStatus(List<String> deviceSerials) throws VideoGoNetSDKException {
        // Sends the last-modify time kept in GlobalVariable along with the serials.
        DeviceBatchStatusListResp deviceBatchStatusListResp = this.mDeviceApi.getDeviceBatchStatus(deviceSerials, GlobalVariable.DEVICE_BATCH_STATUS_TIME.get().longValue()).execute();
        List<DeviceBatchStatus> deviceStatus = deviceBatchStatusListResp.deviceBatchStatusVo != null ? deviceBatchStatusListResp.deviceBatchStatusVo.deviceStatus : null;
        if (!(deviceStatus == null || deviceStatus.isEmpty())) {
            for (DeviceBatchStatus batchStatus : deviceStatus) {
                // Each channel status is given its parent device's serial before it is saved,
                // because the channels are stored on their own.
                List<DeviceChannelStatus> deviceChannelStatusList = batchStatus.channelNos;
                if (!(deviceChannelStatusList == null || deviceChannelStatusList.isEmpty())) {
                    for (DeviceChannelStatus status : batchStatus.channelNos) {
                        status.setDeviceSerial(batchStatus.deviceSerial);
                    }
                    DeviceRepository.saveDeviceBatchStatus(batchStatus.channelNos).local();
                }
            }
            // The stored time moves forward only when the response has statuses. An empty or
            // missing list keeps the old time.
            GlobalVariable.DEVICE_BATCH_STATUS_TIME.set(deviceBatchStatusListResp.lastModifyTime);
        }
        // Null when the response has no batch status object.
        return deviceStatus;
    }

    @Override
    public BroadCastInfo getDeviceBroadcast(String deviceSerial) throws VideoGoNetSDKException {
        return this.mDeviceApi.getDeviceBroadcast(deviceSerial).execute().broadCastInfo;
    }

    @Override
    public List<ValueAddInfo> getDeviceValueAddInfo(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        // Asks with an empty name and returns an empty list instead of null.
        List<ValueAddInfo> valueAddedInfoList = this.mDeviceApi.getDeviceValueAddInfo(deviceSerial, channelNo, "").execute().getValueAddedInfoList();
        return valueAddedInfoList == null ? new ArrayList<>() : valueAddedInfoList;
    }

    @Override
    public List<DeviceInfo> getExperienceDevice(DeviceFilter... filters) throws VideoGoNetSDKException {
        List<DeviceFilter> tempFilters = new ArrayList();
        StringBuilder filterStr = new StringBuilder();
        if (filters != null) {
            boolean isF = true;
            for (DeviceFilter filter : filters) {
                if (!isF) {
                    filterStr.append(',');
                }
                tempFilters.add(filter);
                filterStr.append(filter.name());
                isF = false;
            }
        }
        DeviceListResp data = this.mDeviceApi.getExperienceDevice(filterStr.toString()).execute();
        List<DeviceInfo> deviceInfoList = data.deviceInfos;
        if (deviceInfoList != null) {
            for (DeviceInfo device : deviceInfoList) {
                // Marking happens before processing, so the saved copies already carry the
                // experience flag.
                device.setExperience(true);
            }
        }
        // Old experience devices are cleared only after the request succeeds and before the new
        // ones are saved.
        DeviceRepository.clearExperienceDevice().local();
        syncTempWifiInfos(data);
        // Saved under group -2 without clearing that group, and without the multi-screen camera.
        return processDeviceListResp(data, -2, tempFilters, false, true, false);
    }

    @Override
    public DeviceListResp getFeatureInfo(String deviceSerial) throws VideoGoNetSDKException {
        // Requests only the FEATURE_INFO filter and returns the raw response without processing or
        // saving it.
        return this.mDeviceApi.getDeviceResources(deviceSerial, DeviceFilter.FEATURE_INFO.toString()).execute();
    }

    @Override
    public ProductConfig getProductConfig(String productId, String configType, String md5) throws VideoGoNetSDKException {
        // The config is saved locally before it is returned.
        ProductConfig config = this.mDeviceApi.getProductConfig(productId, configType, md5).execute().data;
        DeviceRepository.saveProductConfig(config).local();
        return config;
    }

    @Override
    public DeviceNamesResp getRecommendDeviceNames(String deviceSerial) throws VideoGoNetSDKException {
        return this.mDeviceApi.getRecommendDeviceNames(deviceSerial).execute();
    }

    @Override
    public int getStoryUnReadCount(String deviceSerial, int channelNo) throws VideoGoNetSDKException {
        return this.mDeviceApi.getStoryUnReadCount(deviceSerial, channelNo).execute().count;
    }

    @Override
    public DeviceInfo getSubDevice(String deviceSerial, int superDeviceChannelNo, DeviceFilter... deviceFilter) throws VideoGoNetSDKException {
        // The full sub-device list is fetched, and so cleared and saved again, on every call. The
        // first device whose status info has the given super-device channel is returned. Devices
        // without status info never match, and no match returns null.
        for (DeviceInfo subDeviceInfo : getSubDevice(deviceSerial, deviceFilter)) {
            if (subDeviceInfo.getStatusInfo() != null && subDeviceInfo.getStatusInfo().getSuperDeviceChannelNo() == superDeviceChannelNo) {
                return subDeviceInfo;
            }
        }
        return null;
    }

    @Override
    public SubDeviceListRsp getSubdeviceListInfos(List<String> subdevices, String caller) throws VideoGoNetSDKException {
        SubDeviceListRsp data = this.mDeviceApi.getSubdeviceListInfos(subdevices, caller).execute();
        // Every sub-device is marked as a child and saved under the group parsed from caller, so
        // caller must be numeric.
        for (SubDeviceVo subDeviceVo : data.subDeviceVos) {
            List<DeviceInfo> deviceInfoList = subDeviceVo.getDeviceInfos();
            for (DeviceInfo deviceInfo : deviceInfoList) {
                deviceInfo.setChild(true);
                //强制设置设备类型
                deviceInfo.setClassify(2);
            }
            // Saves without clearing, with every filter, once for each sub-device group in the
            // response.
            DeviceRepository.saveDevice(deviceInfoList, Integer.parseInt(caller), false, ALL_FILTER).local();
        }
        return data;
    }

    @Override
    public UpgradePackageInfo getUpgradePackageInfo(String deviceSerial, String unUpgradePackage) throws VideoGoNetSDKException {
        // The package info is saved locally before it is returned.
        UpgradePackageInfo upgradePackageInfo = this.mDeviceApi.getUpgradePackageInfo(deviceSerial, unUpgradePackage).execute().packageInfo;
        DeviceRepository.saveUpgradePackageInfo(upgradePackageInfo).local();
        return upgradePackageInfo;
    }

    @Override
    public void hubLinkNormalDetector(String verifyCode, String productId, String channelNo, String deviceSerial, String name) throws VideoGoNetSDKException {
        this.mDeviceApi.hubLinkNormalDetector(verifyCode, productId, channelNo, deviceSerial, name).execute();
    }

    @Override
    public void ipcBind(String deviceSerial, String password, String methodType, String channelNo, int difference) throws VideoGoNetSDKException {
        this.mDeviceApi.ipcBind(deviceSerial, password, methodType, channelNo, difference).execute();
    }

    @Override
    public List<LinkedCamera> linkedCameras(String deviceSerial, String name) throws VideoGoNetSDKException {
        return this.mDeviceApi.linkedCameras(deviceSerial, name).execute().linkedIPCameras;
    }

    /**
     * Reads the raw response body to map resource ids to their extInfos JSON and to collect
     * detector info, then runs the fail-filter follow-ups. Next it tags every deserialized
     * resource with groupId and splits it into a camera or AI resource, saves the detectors, and
     * builds a CameraInfo for each camera resource.
     */
    public ProcessResourceResult processResource(DeviceListResp deviceListResp, FailFilterEvent failFilterEvent, int groupId) {
        ProcessResourceResult processResourceResult = new ProcessResourceResult();
        List<ResourceInfo> resourceInfoList = processResourceResult.resourceInfoList;
        List<CameraResourceInfo> cameraResourceInfos = processResourceResult.cameraResourceInfos;
        List<AiResourceInfo> aiResourceInfos = processResourceResult.aiResourceInfos;
        List<DetectorInfo> detectorInfos = new ArrayList();
        HashMap<String, String> extInfoResourceMap = new HashMap();
        try {
            String body = deviceListResp.body;
            // The body is parsed separately from the deserialized resources. A parse failure is
            // caught below, and processing continues with the map and detector list as far as they
            // were filled.
            JSONArray jsonArray = new JSONObject(body).optJSONArray("resources");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String resourceId = jsonObject.optString("resourceId");
                    JSONObject extInfo = jsonObject.optJSONObject("extInfos");
                    // A resource without extInfos is skipped; it gets no ext info or detector
                    // entry, and later resources are still parsed.
                    if (extInfo == null) {
                        continue;
                    }
                    JSONObject info = extInfo.optJSONObject("detectorInfo");
                    if (info != null) {
                        // Each detectorInfo object is turned into a DetectorInfo through Gson via
                        // a TypeToken.
                        detectorInfos.add((DetectorInfo) JsonUtils.fromJson(info.toString(), new TypeToken<DetectorInfo>() {
                        }.getType()));
                    }
                    extInfoResourceMap.put(resourceId, extInfo.toString());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs before the split, so the ext info set on each resource, including merged filter
        // results, is in place when the camera and AI objects are built from it.
        requestResourceFailFilter(deviceListResp, failFilterEvent, extInfoResourceMap);
        for (ResourceInfo info : deviceListResp.resources) {
            info.setGroupId(groupId);
            resourceInfoList.add(info);
            // isCamera equal to 1 makes a camera resource; every other value makes an AI resource.
            if (info.getIsCamera() == 1) {
                CameraResourceInfo tempCameraResource = new CameraResourceInfo();
                tempCameraResource.toCameraResourceInfo(info, groupId);
                cameraResourceInfos.add(tempCameraResource);
            } else {
                AiResourceInfo tempAiResource = new AiResourceInfo();
                tempAiResource.toAiResourceInfo(info, groupId);
                aiResourceInfos.add(tempAiResource);
            }
        }
        // Detectors are saved on every call, even when none were found.
        DetectorRepository.saveDetector(detectorInfos).local();
        List<CameraInfo> cameraInfoArrayList = processResourceResult.cameraInfoArrayList;
        for (CameraResourceInfo cameraResourceInfo : cameraResourceInfos) {
            CameraInfo cameraInfo = new CameraInfo();
            // Each CameraInfo is filled from its camera resource, so cameraInfoArrayList has the
            // same order and size as cameraResourceInfos.
            cameraInfo.getInstance(cameraResourceInfo);
            cameraInfoArrayList.add(cameraInfo);
        }
        return processResourceResult;
    }

    @Override
    public void reversalCurtainDirection(String deviceSerial) throws VideoGoNetSDKException {
        this.mDeviceApi.reversalCurtainDirection(deviceSerial).execute();
    }

    @Override
    public SearchDeviceInfo searchDevice(String deviceSerial) throws VideoGoNetSDKException {
        return this.mDeviceApi.searchDevice(deviceSerial, this.mFeatureCode).execute().searchDeviceInfo;
    }

    @Override
    public void setBabyMachineSongVol(String deviceSerial, int vol) throws VideoGoNetSDKException {
        this.mDeviceApi.setBabyMachineSongVol(deviceSerial, vol).execute();
    }

    @Override
    public void setCustomVoiceVolume(String deviceSerial, int channelNo, int volume) throws VideoGoNetSDKException {
        // Produces {"volume":n}. An int value cannot make put fail in practice; the catch is there
        // because JSONException is checked.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as the value of the key "CustomVoice_Volume" for that channel.
        this.mDeviceApi.setDeviceKeyValue(deviceSerial, channelNo, "CustomVoice_Volume", jsonObject.toString()).execute();
    }

    @Override
    public void setDeviceDefence(String deviceSerial, int defence) throws VideoGoNetSDKException {
        this.mDeviceApi.setDeviceDefence(deviceSerial, defence).execute();
    }

    @Override
    public void setStoryMachineLight(String deviceSerial, int lightStatus) throws VideoGoNetSDKException {
        this.mDeviceApi.setStoryMachineLight(deviceSerial, lightStatus).execute();
    }

    @Override
    public void setStoryVideoMode(String deviceSerial, int channelNo, int mode) throws VideoGoNetSDKException {
        // The mode is sent as plain text, for example 2 becomes "2", not as a JSON object like the
        // other key-value setters.
        this.mDeviceApi.setDeviceKeyValue(deviceSerial, channelNo, "storyVideoMode", String.valueOf(mode)).execute();
    }

    @Override
    public void setVideoRecordMode(String deviceSerial, int channelNo, int mode) throws VideoGoNetSDKException {
        // Produces {"mode":n} for the key "Record_Mode".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.mDeviceApi.setDeviceKeyValue(deviceSerial, channelNo, "Record_Mode", jsonObject.toString()).execute();
    }

    @Override
    public void updateBabyMachineInfo(String deviceSerial, String name, String birthday, String sex, String mood) throws VideoGoNetSDKException {
        this.mDeviceApi.updateBabyMachineInfo(deviceSerial, name, birthday, sex, mood).execute();
    }

    @Override
    public void updateHubChildDevName(String deviceSerial, String childDeviceName) throws VideoGoNetSDKException {
        this.mDeviceApi.updateHubChildDevName(deviceSerial, childDeviceName).execute();
    }

    @Override
    public ProcessResp updateProcess(String deviceSerial) throws VideoGoNetSDKException {
        return this.mDeviceApi.updateProcess(deviceSerial).execute();
    }

    @Override
    public void uploadBabyMachineAvatar(String deviceSerial, File file) throws VideoGoNetSDKException {
        // A multipart part named "file" that carries the file's name and is typed
        // application/octet-stream.
        MultipartBody.Part avatar = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        this.mDeviceApi.uploadBabyMachineAvatar(deviceSerial, avatar).execute();
        this.mDeviceApi.uploadBabyMachineAvatar(deviceSerial, avatar);
    }

    @Override
    public void uploadLeXinData(String deviceSerial, String name, String identity, String content) throws VideoGoNetSDKException {
        this.mDeviceApi.uploadLeXinData(deviceSerial, name, identity, content).execute();
    }

    @Override
    public void deleteDevice(String deviceSerial) throws VideoGoNetSDKException {
        this.mDeviceApiV2.deleteDevice(deviceSerial, this.mFeatureCode).execute();
    }

    @Override
    public ValueAddInfoResp getDeviceValueAddInfo(String deviceSerial, int channelNo, String name) throws VideoGoNetSDKException {
        return this.mDeviceApi.getDeviceValueAddInfo(deviceSerial, channelNo, name).execute();
    }

    @Override
    public List<DeviceInfo> getSubDevice(String deviceSerial, DeviceFilter... deviceFilter) throws VideoGoNetSDKException {
        List<DeviceFilter> filters = new ArrayList();
        StringBuilder filterStr = new StringBuilder();
        if (deviceFilter != null) {
            boolean isF = true;
            for (DeviceFilter filter : deviceFilter) {
                if (!isF) {
                    filterStr.append(',');
                }
                filters.add(filter);
                filterStr.append(filter.name());
                isF = false;
            }
        }
        DeviceListResp deviceListResp = this.mDeviceApi.getSlaveDeviceList(deviceSerial, filterStr.toString()).execute();
        // The local clear comes after the request, so a failed request leaves the stored
        // sub-devices untouched.
        DeviceRepository.clearSubDevice(deviceSerial).local();
        syncTempWifiInfos(deviceListResp);
        // Saved under group -2 without clearing and without the multi-screen camera.
        return processDeviceListResp(deviceListResp, -2, filters, false, true, false);
    }

    @Override
    public List<DeviceChannelStatus> getDeviceBatchStatus(String deviceSerial) throws VideoGoNetSDKException {
        // Returns the channel statuses of the first batch entry, or null when the response has no
        // entries.
        List<DeviceBatchStatus> batchStatusList = getDeviceBatchStatus(Collections.singletonList(deviceSerial));
        if (batchStatusList == null || batchStatusList.size() <= 0) {
            return null;
        }
        return batchStatusList.get(0).channelNos;
    }

    @Override
    public List<DeviceInfo> getDevice(int groupId, DeviceFilter... filters) throws GroupDeviceException {
        // Starts at offset 0, so the first page wipes and replaces the group's stored devices.
        return getDevice(groupId, 0, filters);
    }

    @Override
    public DeviceInfo getDevice(String deviceSerial, DeviceFilter... filters) throws VideoGoNetSDKException {
        // Uses group -2 for single-serial lookups.
        return getDevice(deviceSerial, -2, filters);
    }

    @Override
    public DeviceInfo getDevice(String deviceSerial, int groupId, DeviceFilter... filters) throws VideoGoNetSDKException {
        List<DeviceFilter> filterList = new ArrayList();
        StringBuilder filterStr = new StringBuilder();
        if (filters != null) {
            boolean isF = true;
            for (DeviceFilter filter : filters) {
                if (!isF) {
                    filterStr.append(',');
                }
                filterList.add(filter);
                filterStr.append(filter.name());
                isF = false;
            }
        }
        DeviceListResp deviceListResp = this.mDeviceApi.getDeviceResources(deviceSerial, filterStr.toString()).execute();
        syncTempWifiInfos(deviceListResp);
        List<DeviceInfo> deviceInfoList = processDeviceListResp(deviceListResp, groupId, filterList, true, true, false);
        if (deviceInfoList.size() > 0) {
            return deviceInfoList.get(0);
        }
        return null;
    }

    @Override
    public List<DeviceInfo> getDevice(List<String> deviceSerials, DeviceFilter... filters) throws VideoGoNetSDKException {
        return getDevice(deviceSerials, -2, filters);
    }

    @Override
    public List<DeviceInfo> getDevice(List<String> deviceSerials, int groupId, DeviceFilter... filters) throws VideoGoNetSDKException {
        List<DeviceFilter> filterList = new ArrayList();
        StringBuilder filterStr = new StringBuilder();
        if (filters != null) {
            boolean isF = true;
            for (DeviceFilter filter : filters) {
                if (!isF) {
                    filterStr.append(',');
                }
                filterList.add(filter);
                filterStr.append(filter.name());
                isF = false;
            }
        }
        // Serials are joined with commas, so A and B are sent as "A,B". Processing is the same as
        // for the single-serial lookup.
        DeviceListResp deviceListResp = this.mDeviceApi.getDeviceInfo(TextUtils.join(",", deviceSerials), filterStr.toString()).execute();
        syncTempWifiInfos(deviceListResp);
        return processDeviceListResp(deviceListResp, groupId, filterList, true, true, false);
    }

    /**
     * From here to ProcessResourceResult, every method does nothing or returns null or false, and
     * sends no request.
     */
    @Override
    @Unimplemented
    public void clearDeviceAndCameraByGroupId(int groupId) {}

    @Override
    @Unimplemented
    public void clearDirtyDevice() {}

    @Override
    @Unimplemented
    public void clearExperienceDevice() {}

    @Override
    @Unimplemented
    public void clearSubDevice(String deviceSerial) {}

    @Override
    public void deleteAiGather(AiGatherInfo aiGatherInfo) {}

    @Override
    @Unimplemented
    public void deleteAiResources(List<AiResourceInfo> aiResourceInfos) {}

    @Override
    @Unimplemented
    public void deleteCameraResources(List<CameraResourceInfo> cameraResourceInfos) {}

    @Override
    @Unimplemented
    public void deleteResourceBySerial(String deviceSerial) {}

    @Override
    public AiGatherInfo getAiGather(String id) {
        return null;
    }

    @Override
    public List<AiGatherInfo> getAiGather(int groupId) {
        return null;
    }

    @Override
    @Unimplemented
    public AiResourceInfo getAiResource(String deviceSerial, int channelNo) {
        return null;
    }

    @Override
    public AiResourceInfo getAiResourceById(String resourceId) {
        return null;
    }

    @Override
    @Unimplemented
    public List<AiResourceInfo> getAiResourceInfos(int groupId, Long familyId) {
        return null;
    }

    @Override
    @Unimplemented
    public List<AiResourceInfo> getAiResources(int groupId) {
        return null;
    }

    @Override
    @Unimplemented
    public List<AiResourceInfo> getAiResources(String deviceSerial) {
        return null;
    }

    @Override
    @Unimplemented
    public List<AiGatherInfo> getAllAiGather() {
        return null;
    }

    @Override
    @Unimplemented
    public List<AiGatherInfo> getAllAiGatherByAllGroup() {
        return null;
    }

    @Override
    @Unimplemented
    public List<AiResourceInfo> getAllAiResources() {
        return null;
    }

    @Override
    @Unimplemented
    public List<AiResourceInfo> getAllAiResources(Long familyId) {
        return null;
    }

    @Override
    public List<CameraResourceInfo> getAllCameraResources() {
        return null;
    }

    @Override
    public List<CameraResourceInfo> getAllCameraResources(Long familyId) {
        return null;
    }

    @Override
    @Unimplemented
    public List<DeviceInfo> getAllDevice(DeviceFilter... filters) {
        return null;
    }

    @Override
    @Unimplemented
    public CameraResourceInfo getCameraResourceInfo(String resourceId) {
        return null;
    }

    @Override
    @Unimplemented
    public List<CameraResourceInfo> getCameraResourceInfos(int groupId, Long familyId) {
        return null;
    }

    @Override
    @Unimplemented
    public CameraResourceInfo getCameraResources(String deviceSerial, int channelNo) {
        return null;
    }

    @Override
    public List<CameraResourceInfo> getCameraResources(int groupId) {
        return null;
    }

    @Override
    @Unimplemented
    public List<CameraResourceInfo> getCameraResources(String deviceSerial) {
        return null;
    }

    @Override
    @Unimplemented
    public List<DeviceInfo> getCorrelationSubDevice(String deviceSerial, DeviceFilter... filters) {
        return null;
    }

    @Override
    @Unimplemented
    public DeviceInfo getDevice(Long familyId, String deviceSerial, int groupId, DeviceFilter... filters) {
        return null;
    }

    @Override
    @Unimplemented
    public List<DeviceInfo> getDevice(Query query, DeviceFilter... filters) {
        return null;
    }

    @Override
    @Unimplemented
    public List<DeviceInfo> getDevice(Long familyId, int groupId, int offset, DeviceFilter... filters) {
        return null;
    }

    @Override
    @Unimplemented
    public List<DeviceInfo> getDevice(Long familyId, int groupId, DeviceFilter... filters) {
        return null;
    }

    @Override
    @Unimplemented
    public List<DeviceGroupRelation> getDeviceGroupRelations(String deviceSerial) {
        return null;
    }

    @Override
    @Unimplemented
    public List<DeviceInfo> getDownloadUpgradeDevice() {
        return null;
    }

    @Override
    public ResourceInfo getResource(String deviceSerial, int channelNo) {
        return null;
    }

    @Override
    public ResourceInfo getResource(String deviceSerial, String channelNo) {
        return null;
    }

    @Override
    public ResourceInfo getResourceById(String resourceId) {
        return null;
    }

    @Override
    @Unimplemented
    public List<ResourceInfo> getResourceListBySerial(String deviceSerial) {
        return null;
    }

    @Override
    public List<ResourceInfo> getResources(int groupId) {
        return null;
    }

    @Override
    @Unimplemented
    public List<ResourceInfo> getResources(int groupId, Long familyId) {
        return null;
    }

    @Override
    @Unimplemented
    public List<DeviceInfo> getUpgradeDevice() {
        return null;
    }

    @Override
    @Unimplemented
    public boolean hasAlarmDevice() {
        return false;
    }

    @Override
    @Unimplemented
    public boolean hasLeaveMessageDevice() {
        return false;
    }

    @Override
    @Unimplemented
    public boolean hasNewDevice(String[] newTags) {
        return false;
    }

    @Override
    @Unimplemented
    public boolean isNewDevice(String deviceSerial, String[] newTags) {
        return false;
    }

    @Override
    public void saveAiGahterInfos(int groupId, boolean hasNext) {}

    @Override
    public void saveAiGather(AiGatherInfo aiGatherInfo, boolean clear) {}

    @Override
    public void saveAiResource(AiResourceInfo aiResourceInfo, boolean clear) {}

    @Override
    public void saveAiResources(int groupId, List<AiResourceInfo> oldAiResources, List<AiResourceInfo> aiResourceInfos, boolean clear) {}

    @Override
    @Unimplemented
    public void saveBabyMachineInfo(BabyMachineInfo babyMachineInfo) {}

    @Override
    @Unimplemented
    public void saveCameraResource(CameraResourceInfo cameraResourceInfo) {}

    @Override
    public void saveCameraResources(int groupId, List<CameraResourceInfo> cameraResourceInfos, boolean clear) {}

    @Override
    @Unimplemented
    public void saveDevice(DeviceInfo deviceInfo, DeviceFilter... filters) {}

    @Override
    @Unimplemented
    public void saveDevice(List<DeviceInfo> deviceInfos, int groupId, boolean clear, DeviceFilter... filters) {}

    @Override
    public void saveDevice(List<DeviceInfo> deviceInfos, List<ResourceInfo> resourceInfos, int groupId, boolean clear,
            DeviceFilter... filters) {}

    @Override
    @Unimplemented
    public void saveDevice(List<DeviceInfo> deviceInfos, DeviceFilter... filters) {}

    @Override
    @Unimplemented
    public void saveDeviceBatchStatus(List<DeviceChannelStatus> channelStatusList) {}

    @Override
    @Unimplemented
    public void saveProductConfig(ProductConfig config) {}

    @Override
    public void saveResources(int groupId, List<ResourceInfo> resourceInfos, boolean clear) {}

    @Override
    @Unimplemented
    public void saveUpgradePackageInfo(UpgradePackageInfo upgradePackageInfo) {}

    @Override
    @Unimplemented
    public void updateAiResourceGroupIdByFamily(int groupId, String deviceSerial, Long familyId) {}

    @Override
    @Unimplemented
    public void updateCameraResourceGroupIdByFamily(int groupId, String deviceSerial, Long familyId) {}

    @Override
    @Unimplemented
    public void updateResourceGatherInfo(ResourceGatherInfo resourceGatherInfo) {}

    /**
     * Holds processResource's output: all resources, the camera and AI subsets, and one CameraInfo
     * per camera resource. Each list starts empty, so callers never get null lists from it.
     */
    public class ProcessResourceResult {
        public List<ResourceInfo> resourceInfoList = new ArrayList();
        public List<CameraResourceInfo> cameraResourceInfos = new ArrayList();
        public List<AiResourceInfo> aiResourceInfos = new ArrayList();
        public List<CameraInfo> cameraInfoArrayList = new ArrayList();

        public ProcessResourceResult() {
        }
    }
}

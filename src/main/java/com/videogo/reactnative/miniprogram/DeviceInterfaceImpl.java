/*
 * Serves a mini-program's device queries from the app's device, resource, group and family
 * repositories. Most methods answer synchronously from the local cache and return JSON strings or
 * JSONObjects. Feature lookups read the locally cached device's feature model, fetched with the
 * PRODUCTS_INFO filter. A per-serial face-marker flag lives in GlobalVariable.FACE_FRAME_SWITCHS:
 * saveDeviceInfoToLocal writes it, and the two local device readers copy it onto the status info,
 * defaulting to true. Feature writes are saved locally and then broadcast through IpcHelper so the
 * main process refreshes its groups. Server fetches report through Callback.onSuccess or onFail
 * instead of returning a value.
 */
package com.videogo.reactnative.miniprogram;

import static com.videogo.data.device.DeviceDataSource.ALL_FILTER;
import static com.videogo.data.device.DeviceDataSource.DeviceFilter.PRODUCTS_INFO;

import android.text.TextUtils;
import android.util.Log;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.eventbus.homepage.RefreshGroupListEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.device.DeviceListResp;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.resources.GroupListSortHelper;
import com.videogo.util.CollectionUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.ysmp.api.DeviceInterface;
import com.videogo.ysmp.api.DeviceSettingsInterface;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.model.EntryConfigInfo;
import com.videogo.ysmp.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class DeviceInterfaceImpl implements DeviceInterface {
    /**
     * Returns null when the device is not cached locally; otherwise returns the raw JSON of the
     * named action on the given resource.
     */
    @Override
    public JSONObject getAction(String deviceSerial, String resourceId, String actionName) {
        DeviceInfo deviceInfo = DeviceRepository
                .getDevice(deviceSerial, PRODUCTS_INFO)
                .local();
        return deviceInfo != null ? deviceInfo.getFeatureModel().getAction(resourceId, actionName).getRawData() : null;
    }

    @Override
    public JSONObject getActions(String deviceSerial, String resourceId) {
        DeviceInfo deviceInfo = DeviceRepository
                .getDevice(deviceSerial, PRODUCTS_INFO)
                .local();
        return deviceInfo != null ? deviceInfo.getFeatureModel().getAllActions(resourceId) : null;
    }

    /**
     * Builds a trimmed device list. Only devices whose local resource-list lookup is non-null are
     * kept, and each is copied into a fresh DeviceInfo carrying serial, category, name, product
     * info, status, channel number and type. With three cached devices where one has a null
     * resource list, the JSON array has two entries.
     */
    public String getAllDeviceInfoFromLocal() {
        List<DeviceInfo> devices = DeviceRepository.getAllDevice(DeviceDataSource.ALL_FILTER).local();
        List<DeviceInfo> miniDevices = new ArrayList<>();
        for (DeviceInfo info : devices) {
            if (info.getStatusInfo() != null) {
                // A serial with no entry in the face-frame map counts as enabled. The flag is set
                // on the status info of the device that local() returned.
                Boolean enable = GlobalVariable.FACE_FRAME_SWITCHS.get().get(info.getDeviceSerial());
                if (enable == null) {
                    enable = true;
                }
                info.getStatusInfo().setFaceMarkerEnable(enable);
            }
            List<ResourceInfo> resourceList = DeviceRepository.getResourceListBySerial(info.getDeviceSerial()).local() ;
            if (null != resourceList) {
                DeviceInfo miniDevice = new DeviceInfo();
                miniDevice.setDeviceSerial(info.getDeviceSerial());
                miniDevice.setDeviceCategory(info.getDeviceCategory());
                miniDevice.setName(info.getName());
                miniDevice.setProductInfo(info.getProductInfo());
                miniDevice.setStatus(info.getStatus());
                miniDevice.setChannelNumber(info.getChannelNumber());
                miniDevice.setDeviceType(info.getDeviceType());
                miniDevices.add(miniDevice);
            }
        }
        return JsonUtil.getGson().toJson(miniDevices);
    }

    @Override
    public String getDeviceInfoFromLocal(String deviceSerial) {
        // Unlike the list above, this returns the whole DeviceInfo fetched with ALL_FILTER rather
        // than a trimmed copy.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, ALL_FILTER).local();
        if (deviceInfo != null && deviceInfo.getStatusInfo() != null) {
            // Uses the same default as the list reader: no saved switch means the face marker is
            // on.
            Boolean enable = GlobalVariable.FACE_FRAME_SWITCHS.get().get(deviceInfo.getDeviceSerial());
            if (enable == null) {
                enable = true;
            }
            deviceInfo.getStatusInfo().setFaceMarkerEnable(enable);
        }
        return JsonUtil.getGson().toJson(deviceInfo);
    }

    /**
     * Runs the remote fetch on the calling thread. If the server returns no device, onFail is
     * called.
     */
    @Override
    public void getDeviceInfoFromServer(String deviceSerial, Callback<String> callback) {
        try {
            DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, ALL_FILTER).remote();
            if (deviceInfo != null) {
                callback.onSuccess(deviceInfo.toJson());
            } else {
                callback.onFail("device not found: " + deviceSerial);
            }
        } catch (VideoGoNetSDKException e) {
            // A network failure reaches the caller as the full stack trace text, not just the
            // message.
            callback.onFail(Log.getStackTraceString(e));
        }
    }

    @Override
    public EntryConfigInfo getEntryConfigInfo(String deviceSerial) {
        // Expects the device and its product info to be cached; the RN package string is parsed
        // into the entry config.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, PRODUCTS_INFO).local();
        return EntryConfigInfo.parse(deviceInfo.getProductInfo().getRnPackage());
    }

    @Override
    public JSONObject getFeatureValue(String deviceSerial, String resourceId) {
        DeviceInfo deviceInfo = DeviceRepository
                .getDevice(deviceSerial, PRODUCTS_INFO)
                .local();
        // Returns every feature of the resource as one JSONObject, or null without a local device.
        return deviceInfo != null ? deviceInfo.getFeatureModel().getAllFeatures(resourceId) : null;
    }

    @Override
    public String getGroupInfo(String deviceSerial, int channelNo) {
        // Finds the resource by channel number, then finds the group by the resource's groupId. If
        // either the resource or the group is missing, groupId and groupName come back as empty
        // strings, so callers always get both keys.
        ResourceInfo resourceInfo = DeviceRepository.getResource(deviceSerial, channelNo).local();
        if (resourceInfo != null) {
            CameraGroup cameraGroup = CameraGroupRepository.getCameraGroup(resourceInfo.getGroupId()).local();
            if (cameraGroup != null) {
                return JsonUtil.getJsonBuilder()
                        .put("groupId", cameraGroup.getId())
                        .put("groupName", cameraGroup.getName())
                        .toJson();
            }
            return JsonUtil.getJsonBuilder()
                    .put("groupId", "")
                    .put("groupName", "")
                    .toJson();
        } else {
            return JsonUtil.getJsonBuilder()
                    .put("groupId", "")
                    .put("groupName", "")
                    .toJson();
        }
    }

    @Override
    public String getGroups() {
        FamilyVo familyVo = FamilyRepository.getCurrentFamilyVo().local();
        // Without a current family or family ID, the answer is an empty JSON array.
        if (null == familyVo || null == familyVo.getId()) {
            return "[]";
        }

        Long familyId = familyVo.getId();
        List<CameraGroup> groupList = CameraGroupRepository.getCameraGroupByFamily(familyId).local();
        List<MiniGroupInfo> miniGroups = new ArrayList<>();

        // Removes duplicate groups by CameraGroup equality while keeping first-seen order. The
        // repository's list is refilled in place before sorting.
        LinkedHashSet<CameraGroup> hSet = new LinkedHashSet<>();
        hSet.addAll(groupList);
        groupList.clear();
        groupList.addAll(hSet);

        // Orders the groups by the saved sort for this family, keyed by the family ID as a string.
        GroupListSortHelper.getInstance()
                .sortGroupInfoList(familyId.toString(), groupList);
        for (CameraGroup group : groupList) {
            MiniGroupInfo miniGroupInfo = new MiniGroupInfo();
            miniGroupInfo.groupId = String.valueOf(group.getId());
            miniGroupInfo.groupName = group.getName();
            miniGroupInfo.defaultGroup = group.isDefaultGroup();

            // The device count is the size of the group's resource list in this family, sent as a
            // string; an empty list gives "0".
            List<ResourceInfo> resourceList = DeviceRepository.getResources(group.getId(), familyId).local();
            miniGroupInfo.containDeviceNum = String.valueOf(CollectionUtil.isEmpty(resourceList) ? 0 : resourceList.size());
            miniGroups.add(miniGroupInfo);
        }
        return JsonUtils.toJson(miniGroups);
    }

    @Override
    public String getResourceInfoFromLocal(String deviceSerial, String resourceId) {
        // Uses a plain Gson instance rather than JsonUtil's configured one.
        return new Gson().toJson(DeviceRepository.getResource(deviceSerial, resourceId).local());
    }

    @Override
    public DeviceSettingsInterface getSettingInterface(ReactApplicationContext context) {
        return new YsmpSettingInterfaceImpl(context);
    }

    @Override
    public void getSubDevicesList(String deviceSerial, Callback<String> callback) {
        // Fetches feature info from the server asynchronously, so the callback runs from the
        // listener rather than before this method returns.
        DeviceRepository.getFeatureInfo(deviceSerial)
                .asyncRemote(new AsyncListener<DeviceListResp, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        callback.onFail(Log.getStackTraceString(e));
                    }

                    @Override
                    public void onResult(DeviceListResp deviceListResp, From from) {
                        // Builds one JSON object per resource; the device list and featureInfos
                        // serve only as lookup tables keyed by device serial.
                        List<DeviceInfo> listDevice = deviceListResp.deviceInfos;
                        List<ResourceInfo> listResourceInfo = deviceListResp.resources;
                        JSONObject listFeaturesObj = deviceListResp.featureInfos;

                        JSONArray resourceArray = new JSONArray();
                        for (int i = 0; i < listResourceInfo.size(); i++) {
                            ResourceInfo resourceInfo = listResourceInfo.get(i);
                            JSONObject resouce = new JSONObject();
                            try {
                                resouce.put("resourceIdentifier", resourceInfo.getResourceIdentifier());
                                resouce.put("localIndex", resourceInfo.getLocalIndex());
                                resouce.put("deviceSerial", resourceInfo.getDeviceSerial());
                                resouce.put("channelNo", resourceInfo.getChannelNo());
                                resouce.put("deviceCategory", resourceInfo.getDeviceCategory());
                                resouce.put("groupName", resourceInfo.getGroupName());
                                resouce.put("groupId", resourceInfo.getGroupId());
                                resouce.put("name", resourceInfo.getName());
                                // getJSONObject throws when featureInfos has no entry for this
                                // serial. The catch below then drops the resource, because the put
                                // into resourceArray comes last.
                                resouce.put("feature", listFeaturesObj.getJSONObject(resourceInfo.getDeviceSerial()));
                                resouce.put("resourceId", resourceInfo.getResourceId());
                                // Status comes from the first device with the same serial; if none
                                // matches, the object has no status key.
                                for (int j = 0; j < listDevice.size(); j++) {
                                    DeviceInfo deviceInfoBrige = listDevice.get(j);
                                    if (deviceInfoBrige.getDeviceSerial().equals(resourceInfo.getDeviceSerial())) {
                                        resouce.put("status", deviceInfoBrige.getStatus());
                                        break;
                                    }
                                }
                                resourceArray.put(resouce);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onSuccess(resourceArray.toString());
                    }
                });
    }

    @Override
    public void reloadGroup(ReadableMap map) {
        // Round-trips the React array through JSON to turn it into a String array.
        String json = JsonUtils.toJson(map.getArray("groupIds").toArrayList());
        String[] groupIds = JsonUtils.fromJson(json, new TypeToken<String[]>(){}.getType());
        if (null != groupIds) {
            List<Integer> indexs = new ArrayList<>();
            for (String groupId : groupIds) {
                // An empty ID ends the whole call. IDs handled before it have already set the
                // current group, but no refresh event is posted.
                if (TextUtils.isEmpty(groupId)) {
                    return;
                }
                // Parses the ID as an int: "12" gives 12, "-3" gives -3, and anything else, such
                // as "a1", gives 0. A digit string beyond int range makes Integer.valueOf throw.
                int index = 0;
                if(TextUtils.isDigitsOnly(groupId)) {
                    index = Integer.valueOf(groupId);
                } else if (groupId.startsWith("-") && groupId.length() > 1 && TextUtils.isDigitsOnly(groupId.substring(1))){
                    index = -1 * Integer.valueOf(groupId.substring(1));
                }
                // Runs once per ID, so the last one processed stays current.
                CameraGroupHelper.INSTANCE.setCurrentGroupId(index);
                indexs.add(index);
            }
            // Posts all parsed IDs once, after the loop, through HermesEventBus.
            HermesEventBus.getDefault().post(new RefreshGroupListEvent(indexs, true));
        }
    }

    @Override
    public void saveDeviceInfoToLocal(String deviceInfo) {
        // Parses the device JSON. If it has status info, its face-marker value is stored under the
        // serial before the device is saved.
        DeviceInfo device = new Gson().fromJson(deviceInfo, DeviceInfo.class);
        DeviceStatusInfo deviceStatus = device.getStatusInfo();
        if (deviceStatus != null) {
            // Reads, updates and writes back the whole map, so the flag is later reported by both
            // local device readers.
            HashMap<String, Boolean> faceFrameSwitch = GlobalVariable.FACE_FRAME_SWITCHS.get();
            faceFrameSwitch.put(device.getDeviceSerial(), deviceStatus.getFaceMarkerEnableValue());
            GlobalVariable.FACE_FRAME_SWITCHS.set(faceFrameSwitch);
        }
        DeviceRepository.saveDevice(device, ALL_FILTER).local();
    }

    @Override
    public void updateFeatureValue(String deviceSerial, String resourceId, String featureKey, Object value) {
        // With no local device, nothing is changed or broadcast.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, PRODUCTS_INFO).local();
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.setFeature(resourceId, featureKey, value);
        DeviceRepository.saveDevice(deviceInfo).local();
        // After the save, this broadcast tells the main process to refresh all groups and notify
        // its home page.
        IpcHelper.refreshHomePage(LocalInfo.getInstance().getApplication());
    }

    @Override
    public JSONObject getFeatureValue(String deviceSerial, String resourceId, String featureKey) {
        DeviceInfo deviceInfo = DeviceRepository
                .getDevice(deviceSerial, PRODUCTS_INFO)
                .local();
        // Returns the raw data of one feature key on the resource, or null without a local device.
        return deviceInfo != null ? deviceInfo.getFeatureModel().getFeature(resourceId, featureKey).getRawData() : null;
    }

    @Override
    public String getGroupInfo(String deviceSerial, String resourceId) {
        // Works like the channel overload but finds the resource by its ID.
        ResourceInfo resourceInfo = DeviceRepository.getResource(deviceSerial, resourceId).local();
        if (resourceInfo != null) {
            CameraGroup cameraGroup = CameraGroupRepository.getCameraGroup(resourceInfo.getGroupId()).local();
            if (cameraGroup != null) {
                return JsonUtil.getJsonBuilder()
                        .put("groupId", cameraGroup.getId())
                        .put("groupName", cameraGroup.getName())
                        .toJson();
            }
            return JsonUtil.getJsonBuilder()
                    .put("groupId", "")
                    .put("groupName", "")
                    .toJson();
        } else {
            return JsonUtil.getJsonBuilder()
                    .put("groupId", "")
                    .put("groupName", "")
                    .toJson();
        }
    }

    @Override
    public void addDevice(String json) {
    }

    @Override
    public void shareDevice(String deviceSerial, String json) {
    }

    @Override
    public void editResourceName(String deviceSerial, String resourceId, String name, Callback<Boolean> callback) {
    }

    @Override
    public void getResourceInfoList(String deviceSerial, Callback<String> callback) {
    }

    /**
     * Holds one group as getGroups reports it: defaultGroup copies isDefaultGroup, and
     * containDeviceNum is a decimal string.
     */
    public class MiniGroupInfo {
        public String groupId;
        public String groupName;
        public boolean defaultGroup;
        public String containDeviceNum;
    }
}

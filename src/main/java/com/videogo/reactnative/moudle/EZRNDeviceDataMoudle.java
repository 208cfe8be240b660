/*
 * Bridges React Native JavaScript to the app's device, camera, resource, group and password data,
 * answering mostly through callbacks and in one method through a promise. Most reads come from
 * local repository stores via local(); group lists and sub-devices are fetched remotely with
 * asyncRemote and report back from the listener. Many methods post their work to a main-looper
 * Handler, so lookups and replies run on the main thread in posting order. Write-back methods save
 * objects edited on the JS side into the repositories, then post EventBus events so other screens
 * refresh. Shared GlobalVariable maps keep face-marker and picture-in-picture switches between
 * calls.
 */
package com.videogo.reactnative.moudle;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.dranevo.db.Query;
import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.reflect.TypeToken;
import com.videogo.bluetooth.BeanUtilWrapper;
import com.videogo.camera.CameraGroupWrapper;
import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.detector.DetectorRepository;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.YSDeviceCategory;
import com.videogo.eventbus.homepage.RefreshAllGroupEvent;
import com.videogo.eventbus.homepage.RefreshGroupListEvent;
import com.videogo.eventbus.reactnative.WriteParamsEvent;
import com.videogo.eventbus.smartevent.SceneChangedEvent;
import com.videogo.eventbus.videogoevent.NoVideoDataRefreshEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.ChimeMusic;
import com.videogo.model.v3.device.DeviceGroupRelation;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.GroupInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.reactnative.R;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.reactnative.model.RNResourceInfo;
import com.videogo.reactnative.navigator.RNDeviceSettingNavigator;
import com.videogo.reactnative.navigator.RNGroupNavigator;
import com.videogo.resources.GroupListSortHelper;
import com.videogo.util.CollectionUtil;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.EncryptUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class EZRNDeviceDataMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {


    /**
     * Returned by getName, so it is also the module name that JS code uses to reach these methods.
     */
    public static final String TAG = "EZRNDeviceDataMoudle";
    /**
     * Context given at construction; it provides the activity-event registration and is passed to
     * DevPwdUtil for password reads.
     */
    public ReactApplicationContext mReactContext;


    /**
     * Registered in the constructor, but activity results are ignored: the body is empty.
     */
    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Instance kept by getInstance; the public constructor can still create further instances that
     * are not stored here.
     */
    public static EZRNDeviceDataMoudle INSTANCE;

    /**
     * Lazily creates the shared instance with double-checked locking. Only the context from the
     * first successful call is used; later calls return the same instance whatever context they
     * pass.
     */
    public static EZRNDeviceDataMoudle getInstance(ReactApplicationContext reactContext) {
        if (INSTANCE == null) {
            synchronized (EZRNDeviceDataMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNDeviceDataMoudle(reactContext);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Registers this module for activity events and creates mHandler, which later methods need
     * before they can post work to the main thread.
     */
    public EZRNDeviceDataMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
        mReactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public String getName() {
        return TAG;
    }


    /**
     * Counts every locally stored device under ALL_FILTER. When the local query returns null, the
     * callback is never invoked.
     */
    @ReactMethod
    public void getUserAllDeviceCount(Callback callback) {
        final List<DeviceInfo> list = DeviceRepository.getAllDevice(DeviceDataSource.ALL_FILTER).local();
        if (list != null) {
            callback.invoke(list.size());
        }
    }

    /*
    * 通过序列号获取设备信息
    * */
    @ReactMethod
    public void getDeviceInfoBySerial(String deviceSerial, Callback callback) {
        // Posts the lookup to the main thread; when no local device matches, the callback is never
        // invoked.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                if (deviceInfo != null) {
                    callback.invoke(deviceInfo.toJson());
                }
            }
        });
    }

    /**
     * 通过序列号获取设备信息，查找不到设备信息时直接返回空
     */
    @ReactMethod
    public void getNewDeviceInfoBySerial(String deviceSerial, Callback callback) {
        // Same lookup as getDeviceInfoBySerial, except that a missing device answers with an empty
        // string, so the JS side always gets a reply.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                if (deviceInfo != null) {
                    callback.invoke(deviceInfo.toJson());

                } else {
                    callback.invoke("");
                }
            }
        });
    }

    /**
     * Group ids arrive as strings; a null or empty id replies with an empty name without any
     * lookup.
     */
    @ReactMethod
    public void getGroupInfoById(String groupId, Callback callback) {
        String groupName = "";
        if (!TextUtils.isEmpty(groupId)) {
            // Integer.parseInt throws NumberFormatException for text such as "abc", so non-numeric
            // ids end the call with that exception and no reply.
            int group = Integer.parseInt(groupId);
            CameraGroupWrapper cameraGroup = CameraGroupHelper.INSTANCE.getCameraGroupById(group);
            if (cameraGroup != null) {
                groupName = cameraGroup.getName();
            }
        }
        callback.invoke(groupName);
    }

    @ReactMethod
    public void routerX3LinkIPCViewControllerWith(String deviceId) {
        // Opens the add-IPC screen through the router, passing the device id through unchanged.
        XRouter.getRouter().create(DeviceSettingNavigator.class).toAddIpcActivity(deviceId);
    }

    /*
    * 根据设备序列号和通道号获取设备信息及所在分组名称
    * */
    @ReactMethod
    public void getDeviceInfoAndGroupName(String deviceSerial, int channelNo, Callback callback) {
        // Runs on the main thread and always replies with two values: the device JSON and the
        // group name, or two empty strings.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                CameraGroup group = null;
                // With no local device the group stays null, so the reply is two empty strings
                // even if resources exist for the serial.
                if (deviceInfo != null) {
                    //优先按资源信息查找分组
                    ResourceInfo resourceInfo = DeviceRepository.getResource(deviceSerial, channelNo).local();
                    if (resourceInfo != null) {
                        group = CameraGroupRepository.getCameraGroup(resourceInfo.getGroupId()).local();
                    } else {
                        /*
                         根据序列号和通道号获取摄像头的分组信息
                         */
                        if(channelNo != 0){
                            // A nonzero channel resolves the group through the stored camera for
                            // that serial and channel.
                            CameraInfo cameraInfo = CameraRepository.getCamera(deviceSerial, channelNo).local();
                            if (cameraInfo != null) {
                                group = CameraGroupRepository.getCameraGroup(cameraInfo.getGroupId()).local();
                            }
                        }else {
                         /*
                          通道号为0时取设备的第一个分组关系
                          */
                            List<DeviceGroupRelation> deviceGroupRelations = 
                             DeviceRepository.getDeviceGroupRelations(deviceInfo.getDeviceSerial()).local();
                            // Only the first relation is used, so a device in several groups
                            // reports whichever group is stored first.
                            if (deviceGroupRelations != null && !deviceGroupRelations.isEmpty()) {
                                group = CameraGroupRepository.getCameraGroup(deviceGroupRelations.get(0).getGroupId()).local();
                            }
                        }
                    }
                }
                // A device can exist while no group is found, for example channel 0 with no
                // relations; that case also replies with two empty strings.
                if (group != null) {
                    callback.invoke(JsonUtils.toJson(deviceInfo), group.getName());
                } else {
                    callback.invoke("", "");
                }
            }
        });
    }

    /*
    * 获取设备通道的ai事件资源信息
    * */
    @ReactMethod
    public void getAIResource(final String deviceSerial, final int channelNo, Callback callback) {
        // Combines the stored AI resource for a serial and channel with its device record, then
        // serializes the result for JS.
        AiResourceInfo aiResourceInfo = DeviceRepository.getAiResource(deviceSerial, channelNo).local();
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial,
                DeviceDataSource.ALL_FILTER).local();
        if (callback != null) {
            String result = "";
            try {
                // When the device is not stored locally an empty DeviceInfo is attached instead,
                // so the serialized resource always carries a device object.
                aiResourceInfo.setDevice(deviceInfo != null ? deviceInfo : new DeviceInfo());
                // Copies the extension info from its JSON field into the string field before
                // serialization; updateAiResource copies it back the other way when saving.
                aiResourceInfo.setExtInfosStr(aiResourceInfo.getExtInfoJson());
                if (aiResourceInfo != null) {
                    result = JsonUtils.toJson(aiResourceInfo);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            callback.invoke(result);
        }
    }

    /**
     * Handler bound to the main looper; runnables posted to it run on the main thread one at a
     * time, in posting order.
     */
    public Handler mHandler;

    /*
     * 获取监控设备的资源信息
     * */
    @ReactMethod
    public void getCameraResource(String deviceSerial, int chanelNo, final Callback callback) {
        // Replies with the camera resource as JSON, or with an empty string when none is stored or
        // serialization throws.
        final CameraResourceInfo resourceInfo = DeviceRepository.getCameraResources(deviceSerial, chanelNo).local();
        if (callback != null) {
            String result = "";
            if (resourceInfo != null) {
                try {
                    result = JsonUtils.toJson(resourceInfo);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            callback.invoke(result);
        }
    }

    /*
     * 解析资源信息
     * */
    @ReactMethod
    public void updateAIResource(String resourceInfoStr) {
        // Parses the JSON into a ResourceInfo; parse errors are caught and printed, and nothing is
        // saved or returned.
        try {
            ResourceInfo resourceInfo =
                    JsonUtils.fromJson(resourceInfoStr, new TypeToken<ResourceInfo>() {
                    }.getType());
            if (resourceInfo != null) {
                resourceInfo.getIsCamera();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /*
    * 选择创建ai事件的设备时，获取可关联的设备列表
    * @param groupId 群组id
    * */
    @ReactMethod
    public void getManageDeviceByGroupId(int groupId, final Callback callback) {
        // Lists the devices in a group that JS can choose from: filtered AI resources first, then
        // one entry per remaining camera serial.
        List<AiResourceInfo> aiList;
        List<CameraResourceInfo> camList;
        WritableArray systemDeviceList = Arguments.createArray();
        aiList = DeviceRepository.getAiResources(groupId).local();
        camList = DeviceRepository.getCameraResources(groupId).local();

        // Drops every camera resource whose serial also has an AI resource, so a device is listed
        // once, through its AI entry. Example: AI serials {A} and cameras A/1 and B/1 leave only
        // B/1.
        for (AiResourceInfo aiItem : aiList) {
            if (!CollectionUtil.isEmpty(camList)) {
                // Iterating backwards keeps the indices of unvisited entries stable while entries
                // are removed.
                for (int i = camList.size() - 1; i >= 0; i--) {
                    CameraResourceInfo camItem = camList.get(i);
                    if (camItem != null
                            && TextUtils.equals(aiItem.getDeviceSerial(),
                            camItem.getDeviceSerial())) {
                        camList.remove(i);
                    }
                }
            }
        }


        if (!CollectionUtil.isEmpty(aiList)) {
            for (int i = aiList.size() - 1; i >= 0; i--) {
                AiResourceInfo aiItem = aiList.get(i);
                int isShare = aiItem.getIsShared();
                int type = aiItem.getResourceType();
                // Keeps AI resources only when the shared flag is 0, 1 or 3 and the resource type
                // is 0, 0x28 or 0x32; any other value in either field drops the entry.
                if (
                        (isShare != 0 && isShare != 1 && isShare != 3) ||
                                (type != 00 && type != 0x28 && type != 0x32)) {
                    aiList.remove(i);
                }
            }
        }
        if (!CollectionUtil.isEmpty(camList)) {
            for (int i = camList.size() - 1; i >= 0; i--) {
                CameraResourceInfo camItem = camList.get(i);
                int isShare = camItem.getIsShared();
                int type = camItem.getResourceType();
                String devcategory = camItem.getDeviceCategory();
                // Cameras must pass the same shared-flag and type checks, and their device
                // category must also be exactly IPC, BatteryCamera or COMMON.
                if (
                        (isShare != 0 && isShare != 1 && isShare != 3) ||
                                (type != 00 && type != 0x28 && type != 0x32) ||
                                (!TextUtils.equals(devcategory, "IPC")
                                        && !TextUtils.equals(devcategory, "BatteryCamera")
                                        && !TextUtils.equals(devcategory, "COMMON"))
                ) {
                    camList.remove(i);
                }
            }
        }
        for (AiResourceInfo source : aiList) {
            // A device missing locally is replaced by an empty DeviceInfo, so the entry is still
            // emitted, with its picture URL built from that object's prefix.
            DeviceInfo deviceInfo = DeviceRepository.getDevice(source.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
            if (deviceInfo == null) {
                deviceInfo = new DeviceInfo();
            }
            WritableMap sourceInfoItem = Arguments.createMap();

            sourceInfoItem.putInt("channelNo", source.getChannelNo());
            sourceInfoItem.putString("deviceSerial", source.getDeviceSerial());
            sourceInfoItem.putString("name", source.getName());
            sourceInfoItem.putString("resourceId", source.getResourceId());
            // The picture URL is the device's picture prefix with "1.png" appended.
            sourceInfoItem.putString("devicePicUrl", deviceInfo.getDevicePicPrefix() + "1.png");
            systemDeviceList.pushMap(sourceInfoItem);
        }
        // A set collapses camera resources to distinct serials; a device with channels 1 and 2
        // both present yields one candidate.
        Set<String> devSet = new HashSet<>();
        for (CameraResourceInfo resourceInfo : camList) {
            devSet.add(resourceInfo.getDeviceSerial());
        }
        for (String serial : devSet) {
            DeviceInfo deviceInfo = DeviceRepository.getDevice(serial, DeviceDataSource.ALL_FILTER).local();
            if (deviceInfo == null) {
                deviceInfo = new DeviceInfo();
            }
            // Only devices reporting at most one channel are added from the camera side, and these
            // entries carry no channel number or resource id.
            if (deviceInfo.getChannelNumber() <= 1) {
                WritableMap sourceInfo = Arguments.createMap();
                sourceInfo.putString("deviceSerial", serial);
                sourceInfo.putString("name", deviceInfo.getName());
                sourceInfo.putString("devicePicUrl", deviceInfo.getDevicePicPrefix() + "1.png");
                systemDeviceList.pushMap(sourceInfo);
            }
        }
        // The callback receives the array's toString() text, not the WritableArray itself.
        callback.invoke(systemDeviceList.toString());
    }


    /*
     从远程获取当前账号所有的分组，失败时返回本地分组
    * */
    @ReactMethod
    public void getCurrentGroupList(final Callback callback) {
        // Fetches the account's groups remotely. On failure it replies with the locally cached
        // groups; on success it sorts them, replaces the cache and replies with the fresh list.
        CameraGroupRepository.getCameraGroup().asyncRemote(new AsyncListener<List<CameraGroup>, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                List<CameraGroup> groupLocal = CameraGroupHelper.INSTANCE.getAllCameraGroup();
                callback.invoke(JsonUtils.toJson(groupLocal));
            }

            @Override
            public void onResult(List<CameraGroup> cameraGroups, From from) {
                GroupListSortHelper.getInstance().sortGroupInfoList(cameraGroups);
                // The size comparison must run before setCameraGroups replaces the cache;
                // afterwards both sides would be the same list. Example: 3 cached and 4 fetched
                // gives true.
                boolean sizeChanged = cameraGroups != null && CameraGroupHelper.INSTANCE
                        .getAllCameraGroup().size() != cameraGroups.size();
                CameraGroupHelper.INSTANCE.setCameraGroups(cameraGroups);
                callback.invoke(JsonUtils.toJson(cameraGroups));
                // The refresh event goes out only when the group count changed, after the reply
                // has already been sent.
                if (sizeChanged) {
                    EventBus.getDefault().post(new RefreshAllGroupEvent(true));
                }

            }
        });
    }

    /*
    * 重新获取设备信息及分组信息
    * */
    @ReactMethod
    public void reloadDeviceInfo(final int groupId, final String deviceId, final Callback callback) {
        // Runs on the main thread; when the device is not stored locally it returns without ever
        // invoking the callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "reloadDeviceInfo:" + groupId + "," + deviceId);
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceId, DeviceDataSource.ALL_FILTER).local();
                if (deviceInfo == null) {
                    return;
                }
                CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(groupId);
                WritableMap map = new WritableNativeMap();
                if (deviceInfo.getStatusInfo() != null) {
                    // Devices without an entry in the global face-frame map default to false
                    // before the flag is written into the device's status info.
                    Boolean faceFrameSwitch = GlobalVariable.FACE_FRAME_SWITCHS.get().get(deviceId);
                    deviceInfo.getStatusInfo().setFaceMarkerEnable
                            (faceFrameSwitch == null ? false : faceFrameSwitch);
                }
                // The device JSON is taken after the face-marker flag is set, so the reply
                // includes the flag from the global map.
                map.putString("deviceInfoString", deviceInfo.toJson());

                if (deviceInfo.isChild()) {   //当前是子设备
                    // A child serial's master is the text before the first hyphen; for example
                    // "ABC-1" splits to ["ABC", "1"], giving master "ABC". A serial without a
                    // hyphen yields one part and is skipped.
                    String[] split = deviceInfo.getDeviceSerial().split("-");
                    if (split.length >= 2) {
                        DeviceInfo masterDevice = DeviceRepository.getDevice(split[0]).local();
                        if (masterDevice != null) {   //设备存在本地
                            map.putString("masterDeviceInfoString", masterDevice.toJson());
                        }
                    }
                }
                // The group info always uses the groupId argument, with an empty name when the
                // helper does not know that id.
                map.putString("groupInfoString", JsonUtils.toJson(new GroupInfo(groupId, cameraGroupWrapper != null ? cameraGroupWrapper.getName() : "")));

                callback.invoke(map);
            }
        });
    }

    /**
     * Fetches the device's sub-devices remotely and saves them locally before replying true; any
     * network error replies false and saves nothing.
     */
    @ReactMethod
    public void getSlaveDevicesBySuperDevice(String deviceSerial, final Callback callback) {
        DeviceRepository.getSubDevice(deviceSerial, DeviceDataSource.ALL_FILTER).asyncRemote(new AsyncListener<List<DeviceInfo>, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                callback.invoke(false);
            }

            @Override
            public void onResult(List<DeviceInfo> deviceInfos, From from) {
                DeviceRepository.saveDevice(deviceInfos, DeviceDataSource.ALL_FILTER).local();
                callback.invoke(true);
            }
        });
    }

    /*
    * 重新刷新分组下摄像机信息
    * */
    @ReactMethod
    public void reloadCameraInfo(final int groupId, final String deviceId, final int cameraNo, final Callback callback) {
        // Replies only when both the stored camera and its camera resource exist; otherwise the
        // callback is never invoked.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "reloadCameraInfo:" + groupId + "," + deviceId);
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceId, DeviceDataSource.ALL_FILTER).local();
                CameraInfo cameraInfo = CameraRepository.getCamera(deviceId, cameraNo).local();

                CameraResourceInfo cameraResourceInfo = DeviceRepository.getCameraResources(deviceId, cameraNo).local();

                if (cameraInfo != null && cameraResourceInfo != null) {
                    // The group comes from the camera resource's groupId; the groupId argument
                    // only appears in the log line.
                    CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(cameraResourceInfo.getGroupId());
                    WritableMap map = new WritableNativeMap();
                    // The device record is read without a null check here, unlike the camera and
                    // resource checked just above.
                    map.putString("deviceInfoString", deviceInfo.toJson());
                    map.putString("groupInfoString", JsonUtils.toJson(new GroupInfo(cameraResourceInfo.getGroupId(), cameraGroupWrapper != null ? cameraGroupWrapper.getName() : "")));
                    // Sends two maps: the device and group JSON strings, and the camera map built
                    // by RNActivityUtils with the same group name.
                    callback.invoke(map, RNActivityUtils.getCameraWritableMap(cameraInfo, deviceInfo, cameraGroupWrapper != null ? cameraGroupWrapper.getName() : ""));
                }
            }
        });
    }

    /*
     * 获取资源信息
     * */
    @ReactMethod
    public void getResourceId(String serial, int channelNo, Callback callback) {
        // Serializes whatever the local lookup returns, including a null result, without checking
        // it first.
        ResourceInfo resourceInfo = DeviceRepository.getResource(serial, channelNo).local();
        callback.invoke(JsonUtils.toJson(resourceInfo));

    }


    /*
    * 获取资源信息，并附带对应设备的类型和在线状态
    * */
    @ReactMethod
    public void getResourceById(String resourceId, int channelNo, Callback callback) {
        // A null id or a missing resource both reply with an empty string.
        if (resourceId != null) {
            ResourceInfo resourceInfo = DeviceRepository.getResource(resourceId, channelNo).local();
            if (resourceInfo != null) {
                // The reply is an RNResourceInfo copied from the stored resource, with device type
                // and online state added when a device record is found under the same id.
                RNResourceInfo rnResourceInfo = new RNResourceInfo();
                rnResourceInfo.copy(resourceInfo);
                DeviceInfo deviceInfo = DeviceRepository.getDevice(resourceId).local();
                if (deviceInfo != null) {
                    rnResourceInfo.setDeviceType(deviceInfo.getDeviceType());
                    rnResourceInfo.setOnline(deviceInfo.isOnline());
                }
                callback.invoke(JsonUtils.toJson(rnResourceInfo));

            } else {
                callback.invoke("");
            }
        } else {
            callback.invoke("");
        }
    }


    /*
    * 显示摄像机设置界面
    * */
    @ReactMethod
    public void showCameraSettingWithDeviceSerial(String deviceSerial, int channelNo, ReadableMap cameraInfoObj) {
        // Converts the JS camera map into a CameraInfo and opens the camera settings page for it.
        // Nothing happens without a local device, a successful conversion and a current activity.
        DeviceInfo device = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        CameraInfo camera = CameraRepository.getCamera(deviceSerial, channelNo).local();

        CameraInfo cameraInfo = new BeanUtilWrapper<CameraInfo>().mapToObject(cameraInfoObj.toHashMap(), CameraInfo.class);
        if (device != null && cameraInfo != null && getCurrentActivity() != null) {
            // The converted camera is saved only when no camera is stored for that serial and
            // channel, so an existing stored camera is never overwritten here.
            if (camera == null) {
                CameraRepository.saveCamera(cameraInfo).local();
            }
            // The settings page receives the camera converted from JS, not the stored copy.
            RNDeviceSettingNavigator.showCameraSettingWithCamera(getCurrentActivity(), device, cameraInfo);
        }
    }

    /*
    * 关联结果回调，刷新全部分组
    * */
    @ReactMethod
    public void associateBackWithResult(boolean isSuc, ReadableMap cameraInfoObj) {
        // Both arguments are ignored; every call refreshes all groups.
        CameraGroupHelper.INSTANCE.refreshAllGroup();
    }

    /**
     * Opens the add-group page with the chosen group and the full cached list; an id unknown to
     * the helper does nothing.
     */
    @ReactMethod
    public void gotoCreateResourceGroup(int groupId) {
        CameraGroupWrapper cameraGroupWrapper = CameraGroupHelper.INSTANCE.getCameraGroupById(groupId);
        if (cameraGroupWrapper != null) {
            CameraGroup selectedGroup = cameraGroupWrapper.getCameraGroup();
            List<CameraGroup> groupList = CameraGroupHelper.INSTANCE.getAllCameraGroup();
            RNGroupNavigator.startRnAddGroupPage(getCurrentActivity(), selectedGroup, groupList);
        }
    }

    @ReactMethod
    public void getResourceListBySerial(String deviceSerial, Callback callback) {
        // Serializes every stored resource for the serial as one JSON string.
        List<ResourceInfo> resourceInfos = DeviceRepository
                .getResourceListBySerial(deviceSerial).local();
        callback.invoke(JsonUtils.toJson(resourceInfos));
    }

    /**
     * Builds the nested reply chimeInfoJsonObj -> {chimeInfo, doorbells} for one device. When the
     * device is not stored locally, the callback is never invoked.
     */
    @ReactMethod
    public void loadChimeInfos(String deviceSerial, Callback callback) {
        DeviceInfo currentDevice = DeviceRepository.getDevice(deviceSerial, DeviceDataSource
                .ALL_FILTER).local();
        if (currentDevice != null) {
            WritableMap linkAllObj = new WritableNativeMap();
            WritableMap deviceObj = new WritableNativeMap();
            WritableMap myChimeInfo = new WritableNativeMap();
            myChimeInfo.putString("deviceId", currentDevice.getDeviceSerial());
            myChimeInfo.putBoolean("isOnLine", currentDevice.isOnline());
            myChimeInfo.putString("offLineTime", currentDevice.getOfflineTime());
            // Devices without Wi-Fi info report signal strength 0.
            myChimeInfo.putInt("networkStrength", (currentDevice.getWifiInfo() != null ?
                    currentDevice.getWifiInfo().getSignal() : 0));
            // The chime-music JSON is parsed only when status info, optionals and a non-empty
            // string are all present; otherwise chimeMusic is set to null so JS still finds the
            // key.
            if (currentDevice.getStatusInfo() != null &&
                    currentDevice.getStatusInfo().getOptionals() != null &&
                    !TextUtils.isEmpty(currentDevice.getStatusInfo().getOptionals().getChimeMusic())) {
                WritableMap chimeMusic = new WritableNativeMap();
                ChimeMusic chimeMusicTag = JsonUtils.fromJson(currentDevice.getStatusInfo()
                        .getOptionals
                                ().getChimeMusic(), ChimeMusic.class);
                chimeMusic.putInt("doorbell", chimeMusicTag.getDoorbell());
                chimeMusic.putInt("pir", chimeMusicTag.getPir());
                chimeMusic.putInt("volume", chimeMusicTag.getVolume());
                myChimeInfo.putMap("chimeMusic", chimeMusic);
            } else {
                myChimeInfo.putMap("chimeMusic", null);
            }
            WritableArray doorbellArray = new WritableNativeArray();
            // Candidate doorbells are stored devices whose type contains the given marker, sorted
            // by status and then by name.
            List<DeviceInfo> chimeList = DeviceRepository.getDevice(new Query()
                            .contains("deviceType", "CS-DB2-")
                            .sort("status", true)
                            .sort("name", true),
                    DeviceDataSource.ALL_FILTER).local();
            if (chimeList != null) {
                for (DeviceInfo chime : chimeList) {
                    // Shared devices are left out of the doorbell list.
                    if (!chime.isShare()) {
                        WritableMap doorbellObj = new WritableNativeMap();
                        doorbellObj.putString("deviceId", chime.getDeviceSerial());
                        doorbellObj.putString("doorbellName", chime.getName());
                        doorbellObj.putBoolean("isOnLine", chime.isOnline());
                        doorbellObj.putString("offLineTime", chime.getOfflineTime());
                        // Missing status info or Wi-Fi info falls back to 0 for battery level and
                        // signal strength.
                        doorbellObj.putInt("voltameter", chime.getStatusInfo() != null ?
                                chime.getStatusInfo().getBatteryStatus() : 0);
                        doorbellObj.putInt("networkStrength", chime.getWifiInfo() != null ?
                                chime.getWifiInfo().getSignal() : 0);
                        doorbellArray.pushMap(doorbellObj);
                    }
                }
            }
            deviceObj.putArray("doorbells", doorbellArray);
            deviceObj.putMap("chimeInfo", myChimeInfo);
            linkAllObj.putMap("chimeInfoJsonObj", deviceObj);
            callback.invoke(linkAllObj);
        }
    }


    /*
    * 获取密码
     */
    @ReactMethod
    public void getAllDevicePwd(Callback callback) {
        // Returns every stored device password encrypted for the current user, keyed by the same
        // keys DevPwdUtil returns.
        Map<String, String> allPwd = DevPwdUtil.getAllPwd(mReactContext);
        WritableMap map = new WritableNativeMap();
        for (Map.Entry<String, String> item : allPwd.entrySet()) {
            try {
                // AES encryption takes two values derived from the current user id, the raw id
                // bytes and a SHA-256 digest of its toByte form, and the ciphertext is sent as
                // lowercase hex.
                String enctyString = EncryptUtils.toLowerHex(EncryptUtils.AES.encrypt(GlobalVariable.USER_ID.get().getBytes(), EncryptUtils.SHA256
                                .digest(EncryptUtils.toByte(GlobalVariable.USER_ID.get())),
                        item.getValue().getBytes()));
                map.putString(item.getKey(), enctyString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        callback.invoke(map);
    }

    /**
     * Replies with one device's password encrypted the same way as in getAllDevicePwd, or with an
     * empty string.
     */
    @ReactMethod
    public void getDevicePwdBySerial(String deviceSerial, Callback callback) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        String psw;
        if (deviceInfo != null) {
            // For a stored device, its support value for changing the safe password is passed as
            // the third argument of DevPwdUtil.getPwd.
            psw =
                    DevPwdUtil.getPwd(mReactContext, deviceInfo.getDeviceSerial(),
                            deviceInfo.getSupports().getSupportChangeSafePasswd());
        } else {
            // With no stored device, the lookup tries 1 as the third argument first and falls back
            // to 0 when that yields an empty password.
            psw = DevPwdUtil.getPwd(mReactContext, deviceSerial, 1);
            if (TextUtils.isEmpty(psw)) {
                psw = DevPwdUtil.getPwd(mReactContext, deviceSerial, 0);
            }
        }
        if (!TextUtils.isEmpty(psw)) {
            try {
                String enctyString = EncryptUtils.toLowerHex(EncryptUtils.AES.encrypt(GlobalVariable.USER_ID.get().getBytes(), EncryptUtils.SHA256
                                .digest(EncryptUtils.toByte(GlobalVariable.USER_ID.get())),
                        psw.getBytes()));
                callback.invoke(enctyString);
                // The return stops the empty-string reply below, so the callback is invoked only
                // once.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        callback.invoke("");
    }

    /*
        获取设备状态
    * */
    @ReactMethod
    public void getDeviceStatusBySerial(String deviceSerial, int channel,
                                        ReadableMap cameraDeviceInfo, Callback callback) {
        // Builds a status text by joining labels such as unrelated, offline and hidden, each
        // prefixed with the separator "、". Without a local device, the camera map or a current
        // activity, it replies with an empty string.
        DeviceInfo currentDevice = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (currentDevice != null && cameraDeviceInfo != null && getCurrentActivity() != null) {
            // True whenever the device's category is not DVR.
            boolean isDVROrDecoder = currentDevice.getYsDeviceCategory() != YSDeviceCategory.DVR;
            StringBuilder statusStringBuilder = new StringBuilder();
            if (!currentDevice.isOnline()) {
                DeviceInfo subDevice = DeviceRepository.getSubDevice(deviceSerial, channel).local();
                // For an offline device, unrelated is added first when the flag above is true and
                // no sub-device exists for the channel; offline is always added after it.
                if (isDVROrDecoder && subDevice == null) {
                    statusStringBuilder.append("、" + getCurrentActivity().getString(R.string.unrelated));
                }
                statusStringBuilder.append("、" + getCurrentActivity().getString(R.string.offline));
            } else {
                DeviceInfo subDevice = DeviceRepository.getSubDevice(deviceSerial, channel).local();
                LogUtil.d(TAG,deviceSerial + " " + channel + " " + (subDevice == null));
                // For an online device, only an offline sub-device adds offline; a missing
                // sub-device adds unrelated only when the flag above is true.
                if (subDevice != null) {
                    if (!subDevice.isOnline()) {
                        statusStringBuilder.append("、" + getCurrentActivity().getString(R.string.offline));
                    }
                } else if (isDVROrDecoder) {
                    statusStringBuilder.append("、" + getCurrentActivity().getString(R.string.unrelated));
                }
            }

            // An isShow value of 0 in the camera map adds the hidden label last.
            if (cameraDeviceInfo.getInt("isShow") == 0) {
                statusStringBuilder.append("、" + getCurrentActivity().getString(R.string.rn_camera_hide));
            }
            if (statusStringBuilder.length() > 0) {
                // Dropping the first character removes the leading separator. Example: offline and
                // hidden build "、offline、hidden", which is sent as "offline、hidden".
                callback.invoke(statusStringBuilder.substring(1));

            } else {
                callback.invoke("");
            }
        } else {
            callback.invoke("");
        }
    }

    /**
     * Runs on the main thread: parses the device JSON sent from JS, copies its face-marker flag
     * into the global map, then saves the device under the WIFI filter.
     */
    @ReactMethod
    public void syncNativeDeviceInfoWithRN(String tempDeviceInfoJson) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = JsonUtils.fromJson(tempDeviceInfoJson, DeviceInfo.class);
                if (deviceInfo.getStatusInfo() != null) {
                    HashMap<String, Boolean> faceFrameSwitch = GlobalVariable.FACE_FRAME_SWITCHS.get();
                    faceFrameSwitch.put(deviceInfo.getDeviceSerial(), deviceInfo.getStatusInfo().getFaceMarkerEnableValue());
                    // Writing the map back through set stores the updated map in the global
                    // variable after the put.
                    GlobalVariable.FACE_FRAME_SWITCHS.set(faceFrameSwitch);
                }
                DeviceRepository.saveDevice(deviceInfo, DeviceDataSource.DeviceFilter.WIFI).local();
            }
        });
    }

    /**
     * Stores a positive statusValue as true and zero or a negative one as false under the key,
     * then always replies 1.
     */
    @ReactMethod
    public void setSwitchTempPatternPicInPic(String statusKey, int statusValue, Callback callback) {
        HashMap<String, Boolean> hashMap = GlobalVariable.SWITCH_TEMP_PATTERN_PIC_IN_PIC.get();
        hashMap.put(statusKey, statusValue > 0);
        GlobalVariable.SWITCH_TEMP_PATTERN_PIC_IN_PIC.set(hashMap);
        callback.invoke(1);
    }

    /**
     * Replies 1 or 0 from the stored switch; a key that was never set also replies 0.
     */
    @ReactMethod
    public void getSwitchTempPatternPicInPic(String statusKey, Callback callback) {
        HashMap<String, Boolean> hashMap = GlobalVariable.SWITCH_TEMP_PATTERN_PIC_IN_PIC.get();
        if (hashMap.containsKey(statusKey)) {
            int cStatusValue = hashMap.get(statusKey) ? 1 : 0;
            callback.invoke(cStatusValue);
        } else callback.invoke(0);
    }

    /**
     * Replies false when no local device exists, otherwise the device's prolong-service flag.
     */
    @ReactMethod
    public void loadProlongServiceRedPointFlag(final String deviceSerial, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                callback.invoke(deviceInfo != null && deviceInfo.getProlongServiceShow());
            }
        });
    }

    /**
     * Runs on the main thread and calls setProlongServicehide on the object returned by the local
     * lookup; a missing device does nothing.
     */
    @ReactMethod
    public void removeProlongServiceRedPointFlag(final String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                if (deviceInfo != null) {
                    deviceInfo.setProlongServicehide();
                }
            }
        });
    }


    /**
     * Replies false when no local device exists, otherwise the device's getAutoClicked value.
     */
    @ReactMethod
    public void loadAutomationRedPointFlag(final String deviceSerial, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                callback.invoke(deviceInfo != null && deviceInfo.getAutoClicked());
            }
        });
    }

    /**
     * Runs on the main thread and calls setAutoClicked on the device object from the local lookup,
     * when the device exists.
     */
    @ReactMethod
    public void removeAutomationRedPoint(final String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial,
                        DeviceDataSource.ALL_FILTER).local();
                if (deviceInfo != null) {
                    deviceInfo.setAutoClicked();
                }
            }
        });
    }

    /**
     * Lists stored devices whose type contains the given marker, leaves out shared ones, and
     * replies with the JSON, which is the serialized null when the query returns null.
     */
    @ReactMethod
    public void LoadChimeList(Callback callback) {
        List<DeviceInfo> chimeList = DeviceRepository.getDevice(
                new Query().contains("deviceType", "CS-CMT-CHIME")
                        .sort("status", true)
                        .sort("name", true), DeviceDataSource.ALL_FILTER).local();
        if (chimeList != null) {
            int chimeCount = chimeList.size();
            for (int index = 0; index < chimeCount; index++) {
                DeviceInfo item = chimeList.get(index);
                if (item.isShare()) {//将分享的设备过滤
                    // After removal the next entry shifts into this index, so index and count both
                    // step back to check it. Example: [shared, shared, own] removes index 0 twice
                    // and keeps only "own".
                    chimeList.remove(index);
                    index--;
                    chimeCount--;
                }
            }
        }

        callback.invoke(JsonUtils.toJson(chimeList));
    }

    /**
     * Resolves the promise with the JSON of non-shared devices whose category contains
     * AirDetector, or rejects with code "-1" when none remain or the query returns null.
     */
    @ReactMethod
    public void hasAirDetector(final Promise promise) {
        List<DeviceInfo> chimeList = DeviceRepository.getDevice(
                new Query().contains("deviceCategory", "AirDetector")
                        .sort("status", true)
                        .sort("name", true), DeviceDataSource.ALL_FILTER).local();
        if (chimeList != null) {
            int count = chimeList.size();
            for (int index = 0; index < count; index++) {
                DeviceInfo item = chimeList.get(index);
                if (item.isShare()) {//将分享的设备过滤
                    // Same in-place removal as LoadChimeList; count ends as the number of
                    // non-shared devices and decides between resolve and reject.
                    chimeList.remove(index);
                    index--;
                    count--;
                }
            }
            if (count > 0) {
                promise.resolve(JsonUtils.toJson(chimeList));
                return;
            }
        }
        promise.reject("-1", "no air detector");
    }

    /**
     * Saves an AI resource edited in JS together with its embedded device, then refreshes the
     * stored AI groupings that contain it and notifies the group list.
     */
    @ReactMethod
    public void updateAiResource(String aiResourceJson) {
        if (!TextUtils.isEmpty(aiResourceJson)) {
            AiResourceInfo aiResourceInfo = null;
            try {
                aiResourceInfo =
                        JsonUtils.fromJson(aiResourceJson, new TypeToken<AiResourceInfo>() {
                        }.getType());
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (aiResourceInfo != null) {
                DeviceInfo deviceInfo = aiResourceInfo.getDevice();
                if (deviceInfo != null) {
                    DeviceRepository.saveDevice(deviceInfo, DeviceDataSource.ALL_FILTER).local();
                }
                // The previously stored version must be read before saving the new one; otherwise
                // a change of group could not be detected.
                AiResourceInfo curAiResourceInfo = DeviceRepository.getAiResourceById(aiResourceInfo.getResourceId()).local();
                //refresh
                aiResourceInfo.setExtInfoJson(aiResourceInfo.getExtInfosStr());
                DeviceRepository.saveAiResource(aiResourceInfo, false).local();

                int groupId = aiResourceInfo.getGroupId();
                // When the resource moved between groups, the gather info of both the old and the
                // new group is saved again.
                if (curAiResourceInfo != null && curAiResourceInfo.getGroupId() != groupId) {
                    // 原分组 refresh
                    DeviceRepository.saveAiGahterInfos(curAiResourceInfo.getGroupId(), false).local();
                    // 现分组 refresh
                    DeviceRepository.saveAiGahterInfos(groupId, false).local();
                }

                boolean isNeedRefresh = false;

                final String resourceId = aiResourceInfo.getResourceId();     //资源id
                final String setTag = aiResourceInfo.getSetTag();              //ai事件集合标识
                final int gid = aiResourceInfo.getGroupId();                   //AI事件所在的分组id

                // A gather stored under the resource id holds a single resource; there the only
                // entry is replaced with the new version.
                AiGatherInfo aiGatherInfo = DeviceRepository.getAiGather(resourceId).local();

                if (aiGatherInfo != null) {
                    // ai事件散列
                    List<AiResourceInfo> infos = aiGatherInfo.getAiResourceInfoList();
                    if (infos != null && infos.size() == 1) {
                        infos.clear();
                        infos.add(aiResourceInfo);
                        aiGatherInfo.setAiResourceInfoList(infos);
                    }
                } else {
                    //ai事件聚合
                    aiGatherInfo = DeviceRepository.getAiGather(setTag + gid).local();
                    if (aiGatherInfo != null) {
                        List<AiResourceInfo> newInfos = aiGatherInfo.getAiResourceInfoList();
                        for (AiResourceInfo info : newInfos) {
                            if (TextUtils.equals(resourceId, info.getResourceId())) {
                                // The matching entry is removed and the new version appended at
                                // the end, so the edited resource moves to the end of the list.
                                newInfos.remove(info);
                                newInfos.add(aiResourceInfo);
                                aiGatherInfo.setAiResourceInfoList(newInfos);
                                // The break is needed because the list was modified inside a
                                // for-each loop; continuing would make the iterator throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                }
                // Only a gather found by either key is saved, and the refresh event names that
                // gather's group with isNeedRefresh still false.
                if (aiGatherInfo != null) {
                    DeviceRepository.saveAiGather(aiGatherInfo, false).local();
                    List<Integer> gids = new ArrayList<>();
                    gids.add(aiGatherInfo.getGroupId());
                    EventBus.getDefault().post(new RefreshGroupListEvent(gids, isNeedRefresh));
                }
            }
        }
    }

    /**
     * Saves a camera resource edited in JS and posts a group-list refresh for its group; empty or
     * unparsable JSON does nothing.
     */
    @ReactMethod
    public void updateCameraResource(String cameraResourceJson) {
        if (!TextUtils.isEmpty(cameraResourceJson)) {
            CameraResourceInfo cameraResourceInfo = null;
            try {
                cameraResourceInfo = JsonUtils.fromJson(cameraResourceJson,
                        new TypeToken<CameraResourceInfo>() {
                        }.getType());
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (cameraResourceInfo != null) {
                DeviceRepository.saveCameraResource(cameraResourceInfo).local();
                List<Integer> gids = new ArrayList<>();
                gids.add(cameraResourceInfo.getGroupId());
                EventBus.getDefault().post(new RefreshGroupListEvent(gids, false));
            }
        }
    }

    /**
     * Runs on the main thread and replies with the stored camera's cover mode from CameraInfoEx,
     * or 0 when no camera is stored.
     */
    @ReactMethod
    public void getCameraCoverMode(final String deviceSerial, final int chanalNo, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "getCameraCoverMode:" + deviceSerial + "," + deviceSerial + ",chanalNo:" + chanalNo);
                CameraInfo camera = CameraRepository.getCamera(deviceSerial, chanalNo).local();

                if (camera != null) {
                    callback.invoke(CameraInfoEx.getInstance(camera).getCoverMode());
                } else {
                    callback.invoke(0);
                }
            }
        });
    }

    /**
     * Runs on the main thread; the reply comes from DevPwdUtil.getCoverMode for the serial and
     * channel.
     */
    @ReactMethod
    public void loadCoverMode(final String deviceSeris, final int chanelNo, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraInfo cameraInfo = CameraRepository.getCamera(deviceSeris, chanelNo).local();
                callback.invoke(DevPwdUtil.getCoverMode(deviceSeris, chanelNo));
            }
        });
    }

    /**
     * Runs on the main thread and always replies: device JSON or an empty string, and the detector
     * map built by RNActivityUtils from the detector found under the sub-serial.
     */
    @ReactMethod
    public void reloadDetectorInfo(final String deviceSerial, final String detectorSerial, Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "reloadDetectorInfo:" + deviceSerial + "," + deviceSerial + ",detectorSerial:" + detectorSerial);
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                DetectorInfo detectorInfo = DetectorRepository.getDetectorBySubSerial(detectorSerial).local();
                String deviceInfoString = deviceInfo != null ? deviceInfo.toJson() : "";
                WritableMap detectorInfoObj = RNActivityUtils.getDetectorWritableMap(detectorInfo);
                callback.invoke(deviceInfoString, detectorInfoObj);
            }
        });
    }

    /**
     * Renames a stored camera and saves it again; a camera missing locally makes this a no-op.
     */
    @ReactMethod
    public void changeCameraNameByDeviceSerial(String deviceSerial, int chanelNo, String cameraName) {
        CameraInfo cameraInfo = CameraRepository.getCamera(deviceSerial, chanelNo).local();
        if (cameraInfo == null) return;
        cameraInfo.setCameraName(cameraName);
        CameraRepository.saveCamera(cameraInfo).local();
    }

    /**
     * Runs on the main thread: saves the camera's show value, rebuilds all groups and posts
     * NoVideoDataRefreshEvent. Nothing happens when the camera is not stored.
     */
    @ReactMethod
    public void syncHideCamera(final String deviceSeris, final int chanelNo, final int hideCamera) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraInfo cameraInfo = CameraRepository.getCamera(deviceSeris, chanelNo).local();
                if (cameraInfo != null) {
                    cameraInfo.setIsShow(hideCamera);
                    CameraRepository.saveCamera(cameraInfo).local();
                    CameraGroupHelper.INSTANCE.refreshAllGroup();
                    EventBus.getDefault().post(new NoVideoDataRefreshEvent());
                }
            }
        });
    }

    /**
     * Updates the OSD text in the stored device's status info and saves it; a missing device or
     * missing status info does nothing. The channel argument is not used.
     */
    @ReactMethod
    public void syncOSD(final String deviceSeris, final int chanelNo, final String osd) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSeris).local();
                if (deviceInfo != null && deviceInfo.getStatusInfo() != null) {
                    deviceInfo.getStatusInfo().setOsd(osd);
                    DeviceRepository.saveDevice(deviceInfo).local();
                }
            }
        });
    }

    /**
     * Forwards the raw parameter string unchanged to EventBus subscribers in a WriteParamsEvent.
     */
    @ReactMethod
    public void writeParams(String params) {
        WriteParamsEvent writeParamsEvent = new WriteParamsEvent(params);
        EventBus.getDefault().post(writeParamsEvent);
    }

    /**
     * 更新联动自动触发联动状态
     *
     * @param isAutoDeviceUpdata 是否需要刷新
     */
    @ReactMethod
    public void updateIntelligentAutoSceneStatus(boolean isAutoDeviceUpdata) {
        // Posts SceneChangedEvent with code 2 and the refresh flag passed from JS.
        EventBus.getDefault().post(new SceneChangedEvent(2,
                isAutoDeviceUpdata));
    }

    /**
     * 更新智能管家状态（包含联动和手动联动）
     *
     * @param isManualDeviceListDataUpdata 是否需要刷新
     */
    @ReactMethod
    public void updateIntelligentHandleSceneStatus(boolean isManualDeviceListDataUpdata) {
        // Posts SceneChangedEvent with code 1 and the refresh flag passed from JS.
        EventBus.getDefault().post(new SceneChangedEvent(1,
                isManualDeviceListDataUpdata));
    }

}

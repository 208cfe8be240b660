/*
 * Static helpers that open the device, camera, detector and sensor settings pages of a React
 * Native host activity, or a ysmp or native page for some devices. Each method reads the device,
 * camera, group or resource from the local repositories, packs `biz`, `entry` and context values
 * into Intent extras or a Bundle, and starts the page. The bundle builders at the top supply the
 * nested camera and detector data that `showCameraSettingWithCamera` and
 * `showDetectorSettingWithDetector` attach. `openDeviceSetting` and both `startDeviceSetting`
 * overloads choose among the camera page, the ysmp page, a category-specific page and the generic
 * device page.
 */
package com.videogo.reactnative.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblatix.xrouter.XRouter;
import com.videogo.camera.CameraInfoEx;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.common.ActivityStack;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceModel;
import com.videogo.device.YSDeviceCategory;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.GroupInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.reactnative.R;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.util.DetectorUtil;
import com.videogo.util.CollectionUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.DeviceDetectNavigator;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;

import java.util.List;

/**
 * <p>
 * 设备设置页
 */
public class RNDeviceSettingNavigator {

    /**
     * Builds the nested `cameraInfo` bundle for the camera settings page from local data only.
     * `device` must be non-null because its online state, status and serial are read directly; the
     * group name is empty when the group is not cached.
     */
    public static Bundle getCameraBundle(CameraInfo cameraInfo, DeviceInfo device) {
        CameraGroup cameraGroup = CameraGroupRepository.getCameraGroup(cameraInfo.getGroupId()).local();
        Bundle cameraInfoBundle = new Bundle();
        cameraInfoBundle.putInt("groupId", cameraInfo.getGroupId());
        cameraInfoBundle.putString("groupName", cameraGroup != null ? cameraGroup.getName() : "");
        cameraInfoBundle.putString("name", cameraInfo.getCameraName());
        cameraInfoBundle.putString("cameraId", cameraInfo.getCameraId());
        cameraInfoBundle.putString("deviceSerial", cameraInfo.getDeviceSerial());
        cameraInfoBundle.putInt("channelNo", cameraInfo.getChannelNo());
        cameraInfoBundle.putBundle("capabilities", getCameraCapabilities(cameraInfo, device));
        cameraInfoBundle.putBoolean("online", device.isOnline());
        cameraInfoBundle.putBoolean("isMine", !cameraInfo.isSharedCamera());

        // An empty filter array is passed because the sub-device lookup needs a filter argument
        // and no filtering is wanted here.
        DeviceDataSource.DeviceFilter[] emptyFilter = {};
        DeviceInfo boundDeviceInfo = DeviceRepository.getSubDevice(device.getDeviceSerial(), cameraInfo.getChannelNo(), emptyFilter).local();

        // The label has three cases: the bound sub-device's name if it is online, the localized
        // offline text if it is bound but offline, and the localized unrelated text if no
        // sub-device is bound on this channel.
        String slaveDeviceName = boundDeviceInfo != null ? (boundDeviceInfo.isOnline()?  boundDeviceInfo.getName() : LocalInfo.getInstance().getContext().getString(R.string.offline)) : LocalInfo.getInstance().getContext().getString(R.string.unrelated);
        cameraInfoBundle.putString("slaveDeviceName", slaveDeviceName);
        String slaveDeviceSerial = boundDeviceInfo != null ? boundDeviceInfo.getDeviceSerial() : "";
        cameraInfoBundle.putString("slaveDeviceSerial", slaveDeviceSerial);
        // -1 stands for "no cloud info" so the page can tell it apart from a real status value.
        cameraInfoBundle.putInt("cloudServiceStatus",  cameraInfo.getCloudInfo() != null ? cameraInfo.getCloudInfo().getStatus():-1);
        // An empty OSD string is sent when the device has no status info.
        String osd = device.getStatusInfo() != null ? device.getStatusInfo().getOsd():"";
        cameraInfoBundle.putString("osd", osd);
        cameraInfoBundle.putInt("cameraCover", CameraInfoEx.getInstance(cameraInfo).getCoverMode());
        cameraInfoBundle.putInt("hideCamera", cameraInfo.getIsShow());
        cameraInfoBundle.putInt("isShared", cameraInfo.getIsShared());
        cameraInfoBundle.putString("devType", cameraInfo.getDevType());
        cameraInfoBundle.putLong("createTime", cameraInfo.getCreateTime());
        cameraInfoBundle.putLong("updateTime", cameraInfo.getUpdateTime());
        return cameraInfoBundle;
    }

    /**
     * Returns null when `deviceInfo` is null, so the `capabilities` entry can be null. Support
     * flags count as enabled only when their value is exactly 1.
     */
    public static Bundle getCameraCapabilities(CameraInfo cameraInfo, DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        boolean supportCloud = deviceInfo.getSupports().getSupportCloud() == 1;
        bundle.putBoolean("supportCloudService", supportCloud);
        boolean supportOsd = deviceInfo.getSupports().getSupportOsd() == 1;
        bundle.putBoolean("osdWatermarkView", supportOsd);
        // The camera cover option is hidden only for the F3 and DH1 models; every other model gets
        // it.
        bundle.putBoolean("cameraCoverView", deviceInfo.getEnumModel() != DeviceModel.F3 && deviceInfo.getEnumModel() != DeviceModel.DH1);
        // The hide-camera option is always reported as available.
        bundle.putBoolean("hideCameraView", true);
        return bundle;
    }

    /**
     * Builds the nested `detectorInfo` bundle used by `showDetectorSettingWithDetector`.
     */
    public static Bundle getDetectorBundle(DetectorInfo detectorInfo) {
        Bundle detectorInfoBundle = new Bundle();
        detectorInfoBundle.putString("name", detectorInfo.getDisplayName());
        detectorInfoBundle.putString("detectorSerial", detectorInfo.getDetectorSubSerial());
        // An online status code of 0 means online; any other value is reported as offline.
        detectorInfoBundle.putBoolean("online", detectorInfo.getOlStatus() == 0);
        detectorInfoBundle.putString("statusStr", DetectorUtil.getDetectorStatus(detectorInfo));
        // The image URL is the detector's picture prefix followed by `/1.png`, so a prefix "p"
        // gives "p/1.png".
        String url = detectorInfo.getDevicePicPrefix() + "/1.png";
        detectorInfoBundle.putString("imageUrl", url);
        detectorInfoBundle.putString("detectorType", detectorInfo.getDetectorType());
        return detectorInfoBundle;
    }

    /**
     * 打开通用新版电池设置页
     *
     * @param context
     * @param subSerial
     */
    public static void openCommonBatteryManage(Context context, String subSerial) {
        // No NEW_TASK flag is added here, so `context` must be able to start activities directly.
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAddDevice");
        intent.putExtra("entry", "commonBatteryManage");
        intent.putExtra("subSerial", subSerial);
        context.startActivity(intent);
    }

    /**
     * 设备设置页面跳转
     *
     * @param context
     * @param deviceSerial
     */
    public static void openDeviceSetting(Context context, String deviceSerial) {
        // Empty serials and devices missing from the local repository are ignored without any user
        // feedback.
        if (TextUtils.isEmpty(deviceSerial)) {
            return;
        }

        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (deviceInfo == null) {
            return;
        }

        List<CameraInfo> cameraInfoList = deviceInfo.getCameraInfos();
        // Only the first camera decides the route. If it is shared, the camera-level page opens,
        // otherwise the full device settings flow runs. An empty or null camera list always takes
        // the device path.
        if (cameraInfoList != null && cameraInfoList.size() > 0 && cameraInfoList.get(0).isSharedCamera()) {
            showCameraSettingWithCamera(context, deviceInfo, cameraInfoList.get(0));
        } else {
            startDeviceSetting(context, deviceInfo);
        }
    }

    public static void openModuleGroupSetting(Context context, String subSerial, int channelNo, int groupId, boolean fromAddPage) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleGroupSetting");
        intent.putExtra("entry", "groupSwitch");
        intent.putExtra("subSerial", subSerial);
        intent.putExtra("channelNo", channelNo);
        intent.putExtra("groupId", groupId);
        intent.putExtra("fromAddPage", fromAddPage);
        context.startActivity(intent);
    }

    /**
     * Re-reads the device by serial so the page gets current local data. A missing device or a
     * null camera shows the device-deleted toast instead of opening the page.
     */
    public static void showCameraSettingWithCamera(Context context, DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        DeviceInfo device = DeviceRepository.getDevice(deviceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        if (device == null || cameraInfo == null) {
            CommonUtils.showToast(context, context.getString(R.string.device_deleted));
            return;
        }

        int groupId = cameraInfo.getGroupId();
        CameraGroup cameraGroup = CameraGroupRepository.getCameraGroup(groupId).local();

        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSetting");
        intent.putExtra("entry", "index");
        // businessType 3 marks camera-level settings, 1 device-level and 2 detector-level,
        // matching the other methods in this class.
        intent.putExtra("businessType", 3);
        intent.putExtra("featureCode", LocalInfo.getInstance().getHardwareCode());
        intent.putExtra("cameraInfo", getCameraBundle(cameraInfo, device));
        intent.putExtra("subSerial", device.getDeviceSerial());
        intent.putExtra("groupId", groupId);
        // The group is sent both as a plain id and as JSON; the JSON name is empty when the group
        // is not cached locally.
        intent.putExtra("groupInfoString", JsonUtils.toJson(new GroupInfo(groupId, cameraGroup != null ? cameraGroup.getName() : "")));
        // A non-Activity context needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the defence (arming) settings. The `cameraInfo` argument is not read; the channel
     * comes from the re-read device instead.
     */
    public static void showDefenceSettingWithDefence(Context context, DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        DeviceInfo device = DeviceRepository.getDevice(deviceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        if (device == null) {
            CommonUtils.showToast(context, context.getString(R.string.device_deleted));
            return;
        }

        List<CameraInfo> cameraInfoList = device.getCameraInfos();
        int channelNo = 0;
        // The channel comes from the last camera in the list and stays 0 when the list is empty or
        // its last entry is null. For example, cameras on channels 1 and 2 give channelNo 2.
        if (!CollectionUtil.isEmpty(cameraInfoList) && cameraInfoList.get(cameraInfoList.size() - 1) != null) {
            channelNo = cameraInfoList.get(cameraInfoList.size() - 1).getChannelNo();
        }

        // 猫眼
        if (device.getYsDeviceCategory() == YSDeviceCategory.CatEye && device.getSupports().getSupportDefence() <= 0) {
            // Cat-eye devices with a defence support value of 0 or below skip the React page and
            // open the native people-detection settings through the router.
            XRouter.getRouter().create(DeviceDetectNavigator.class).toDetectionPeopleSettingActivity(device.getDeviceSerial(), channelNo);
            return;
        }

        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSetting");
        intent.putExtra("entry", "DefenceSetting");
        intent.putExtra("businessType", 1);
        intent.putExtra("subSerial", device.getDeviceSerial());
        intent.putExtra("channelNo", channelNo);
        intent.putExtra("featureCode", LocalInfo.getInstance().getHardwareCode());
        // The whole device is serialized to JSON so the page can start without fetching it again.
        intent.putExtra("deviceInfoString", device.toJson());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showDetectorSettingWithDetector(Context context, DetectorInfo detectorInfo, DeviceInfo deviceInfo) {
        DeviceInfo device = DeviceRepository.getDevice(deviceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        // Fails silently, with no toast, when the device is gone or the detector is null.
        if (device == null || detectorInfo == null) {
            return;
        }

        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSetting");
        intent.putExtra("entry", "index");
        intent.putExtra("businessType", 2);
        intent.putExtra("featureCode", LocalInfo.getInstance().getHardwareCode());
        intent.putExtra("detectorInfo", getDetectorBundle(detectorInfo));
        intent.putExtra("deviceInfoString", device.toJson());
        // From an Activity the page starts for a result with request code 2, so the caller's
        // onActivityResult can react when the page closes. Other contexts get a plain start with
        // no result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 2);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * When `context` is null it falls back to the current activity from the activity stack. The
     * device is re-read with an empty filter array.
     */
    public static void startDeviceSetting(Context context, DeviceInfo deviceInfo) {
        if (context == null) {
            context = ActivityStack.getInstance().getCurrentActivity();
        }
        if (deviceInfo == null) {
            return;
        }
        DeviceInfo device = DeviceRepository.getDevice(deviceInfo.getDeviceSerial(), new DeviceDataSource.DeviceFilter[0]).local();
        if (device == null) {
            return;
        }

        List<CameraInfo> cameraInfoList = device.getCameraInfos();
        int channel = -1;
        // A channel is chosen only when the device has exactly one camera; with zero or several
        // cameras it stays -1.
        if (cameraInfoList != null && cameraInfoList.size() == 1) {
            CameraInfo cameraInfo = cameraInfoList.get(0);
            if (cameraInfo != null) {
                channel = cameraInfo.getChannelNo();
            }
        }

        // For MP devices the ysmp settings page is tried first. It declines when the channel is -1
        // or no resource exists, and the code then falls through to the React page, so a
        // two-camera MP device always ends up on the React page.
        if (device.isMP() && startYsmpDeviceSettingPage(device, channel)) {
            return;
        }

        // The group comes from the camera on the chosen channel, or from the group currently
        // selected in the camera list when no such camera is found locally.
        CameraInfo camera = CameraRepository.getCamera(device.getDeviceSerial(), channel).local();
        int groupId;
        if (camera != null) {
            groupId = camera.getGroupId();
        } else {
            groupId = CameraGroupHelper.INSTANCE.getCurrentGroupId();
        }
        CameraGroup cameraGroup = CameraGroupRepository.getCameraGroup(groupId).local();

        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSetting");
        intent.putExtra("entry", "index");
        intent.putExtra("businessType", 1);
        intent.putExtra("featureCode", LocalInfo.getInstance().getHardwareCode());
        intent.putExtra("subSerial", device.getDeviceSerial());
        // The page always receives channel 1 here. The channel computed above only affects the
        // ysmp attempt and the group lookup.
        intent.putExtra("channelNo", 1);
        intent.putExtra("groupId", groupId);
        // `isDB2` is true only when the device type starts with this exact model prefix; the same
        // test is used in the ysmp parameters below.
        intent.putExtra("isDB2", device.getDeviceType().startsWith("CS-DB2-1B3WPMFBR-B"));
        intent.putExtra("groupInfoString", JsonUtils.toJson(new GroupInfo(groupId, cameraGroup != null ? cameraGroup.getName() : "")));
        // NEW_TASK is always added because the context may be a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startFaceServicePage(Context context, String deviceSerial, int channelNo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceCatEye");
        intent.putExtra("entry", "serviceDetail");
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        context.startActivity(intent);
    }

    public static void startRnHighTemperatureRemindSetting(Context context, DeviceInfo deviceInfo, CameraInfo cameraInfo) {
        if (deviceInfo == null || cameraInfo == null) {
            return;
        }

        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSetting");
        intent.putExtra("entry", "HighTemperatureRemindSetting");
        intent.putExtra("businessType", 1);
        intent.putExtra("subSerial", deviceInfo.getDeviceSerial());
        intent.putExtra("channelNo", cameraInfo.getChannelNo());
        intent.putExtra("featureCode", LocalInfo.getInstance().getHardwareCode());
        intent.putExtra("deviceInfoString", deviceInfo.toJson());
        context.startActivity(intent);

    }

    public static void startRnModulePIRSetting(Context context, String deviceSerial, int channelNo, String entry, boolean showTrashBin) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModulePIRSetting");
        intent.putExtra("entry", entry);
        intent.putExtra("subSerial", deviceSerial);
        intent.putExtra("channelNo", channelNo);
        context.startActivity(intent);
    }

    public static void startRnSmartDetectionIllustration(Context context) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSetting");
        intent.putExtra("entry", "SmartDetectionIllustration");
        context.startActivity(intent);
    }

    public static void startSensitiveSetting(Context context, String deviceSerial) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleDetectionSetting");
        intent.putExtra("subSerial", deviceSerial);
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (deviceInfo.getSupports().getSupportSensibilityAdjust() == 6) {
            intent.putExtra("entry", "C3aSensitiveSettingPage");
            intent.putExtra("fromSetting", true);
        } else if (deviceInfo.getSupports().getSupportSensibilityAdjust() == 5){
            intent.putExtra("entry", "Dp1sSensitiveSettingPage");
        } else {
            intent.putExtra("entry", "SensitiveSettingPage");
        }
        context.startActivity(intent);
    }

    /**************ysmp****************/
    public static boolean startYsmpDeviceSettingPage(DeviceInfo deviceInfo, int targetChannel) {
        if (targetChannel == -1) {
            return false;
        }
        ResourceInfo resourceInfo = DeviceRepository.getResource(deviceInfo.getDeviceSerial(), targetChannel).local();
        if (resourceInfo == null) {
            return false;
        }
        Bundle params = new Bundle();
        params.putInt("businessType", 1);
        params.putString("featureCode", LocalInfo.getInstance().getHardwareCode());
        params.putInt("groupId", resourceInfo.getGroupId());
        params.putBoolean("isDB2", deviceInfo.getDeviceType().startsWith("CS-DB2-1B3WPMFBR-B"));
        // The device description passed to ysmp comes from the ysmp device interface's local copy,
        // looked up by serial, not from `deviceInfo` itself.
        params.putString("deviceInfo", YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(deviceInfo.getDeviceSerial()));
        // The navigation target uses the resource's own serial, local index, identifier and
        // channel, while the group and device type come from the values read above.
        return Ysmp.navigateToSettings(resourceInfo.getDeviceSerial(), resourceInfo.getLocalIndex(), resourceInfo.getResourceIdentifier(), resourceInfo.getChannelNo(), params);
    }

    /**
     * Routes by the category of the resource with the given id. If the resource is missing, the
     * category stays null and neither special branch applies.
     */
    public static void startDeviceSetting(Context context, DeviceInfo deviceInfo, String resouceId) {
        if (context == null) {
            context = ActivityStack.getInstance().getCurrentActivity();
        }
        ResourceInfo resourceInfo = DeviceRepository.getResourceById(resouceId).local();

        YSDeviceCategory deviceCategory = null;
        if (resourceInfo != null) {
            deviceCategory = YSDeviceCategory.getCategory(resourceInfo.getDeviceCategory());
        }

        // The wristband and infrared branches run before the `deviceInfo` null check, so they work
        // even when no device object is passed. They address the page by the resource's serial.
        if (deviceCategory == YSDeviceCategory.Wristband) {
            Intent intent = new Intent(context, EZReactBizActivity.class);
            intent.putExtra("biz", "DeviceSportsWristband");
            intent.putExtra("entry", "Setting");
            intent.putExtra("subSerial", resourceInfo.getDeviceSerial());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return;
        }

        if (deviceCategory == YSDeviceCategory.Infrared) {
            Intent intent = new Intent(context, EZReactBizActivity.class);
            intent.putExtra("biz", "DeviceBlinkIrTransponder");
            intent.putExtra("entry", "detail");
            intent.putExtra("subSerial", resourceInfo.getDeviceSerial());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        // Only the generic device page below needs `deviceInfo` and its re-read local copy;
        // without them nothing opens.
        if (deviceInfo == null) {
            return;
        }

        DeviceInfo device = DeviceRepository.getDevice(deviceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        if (device == null) {
            return;
        }

        // The resource's group wins over the group currently selected in the camera list.
        int groupId = CameraGroupHelper.INSTANCE.getCurrentGroupId();
        if (resourceInfo != null) {
            groupId = resourceInfo.getGroupId();
        }
        CameraGroup cameraGroup = CameraGroupRepository.getCameraGroup(groupId).local();

        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "DeviceSetting");
        intent.putExtra("entry", "index");
        intent.putExtra("businessType", 1);
        intent.putExtra("featureCode", LocalInfo.getInstance().getHardwareCode());
        intent.putExtra("subSerial", device.getDeviceSerial());
        intent.putExtra("channelNo", 1);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isDB2", device.getDeviceType().startsWith("CS-DB2-1B3WPMFBR-B"));

        if (device.getStatusInfo() != null) {
            // Applies the per-serial face-frame switch held in the global map to the device's
            // status info, defaulting to enabled when the map has no entry for this serial.
            Boolean faceFrameSwitch = GlobalVariable.FACE_FRAME_SWITCHS.get().get(device.getDeviceSerial());
            if (faceFrameSwitch == null) {
                faceFrameSwitch = true;
            }
            device.getStatusInfo().setFaceMarkerEnable(faceFrameSwitch);
        }

        intent.putExtra("groupInfoString", JsonUtils.toJson(new GroupInfo(groupId, cameraGroup != null ? cameraGroup.getName() : "")));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

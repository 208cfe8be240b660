/*
 * A React Native bridge module that turns JS requests into native device screens, confirmation
 * dialogs and updates to the local device store. Most methods read a DeviceInfo, CameraInfo or
 * resource record from the local repositories, choose a destination from its category or support
 * flags, and open it through a router navigator. Methods that show dialogs or start screens post
 * their work to mHandler so it runs on the main thread. switchVideoEncryption drives the
 * encryption toggle: turning it on goes through openSafeMode, and turning it off goes through
 * ValidateVerifyCode or an account check screen. Each successful path emits an RN event and posts
 * UpdateSwitchVideoEncryptionStatusEvent, which the callback overload waits for. deleteDetector
 * runs the DeleteProbe task, which shows a wait dialog, deletes in the background, and then
 * reports the outcome on the main thread.
 */
package com.videogo.reactnative.moudle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.google.gson.reflect.TypeToken;
import com.videogo.alarm.DynamicInfo;
import com.videogo.bluetooth.BeanUtilWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.common.ActivityStack;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.UserVariable;
import com.videogo.data.detector.DetectorRepository;
import com.videogo.data.device.CameraGroupRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceAlarmRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.YSDeviceCategory;
import com.videogo.devicemgt.DeviceInfoCtrl;
import com.videogo.devicemgt.task.OpenEncryptTask;
import com.videogo.eventbus.homepage.RefreshAllGroupEvent;
import com.videogo.eventbus.homepage.RefreshGroupListEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.device.SubDeviceListRsp;
import com.videogo.main.AppManager;
import com.videogo.model.v3.airdetector.AirDetectionThresholdInfo;
import com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import com.videogo.model.v3.detector.DetectorInfo;
import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.LinkedCamera;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.reactnative.R;
import com.videogo.reactnative.activity.EZReactBizActivity;
import com.videogo.reactnative.eventbus.UpdateSwitchVideoEncryptionStatusEvent;
import com.videogo.reactnative.eventemitter.RNDeviceEventEmitter;
import com.videogo.reactnative.navigator.RNDeviceCatEyeNavigator;
import com.videogo.reactnative.navigator.RNDeviceCurtainNavigator;
import com.videogo.reactnative.navigator.RNDeviceNavigator;
import com.videogo.reactnative.navigator.RNDeviceSettingNavigator;
import com.videogo.reactnative.navigator.RNDeviceStoryNavigator;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;
import com.videogo.util.ToastUtils;
import com.videogo.util.Utils;
import com.videogo.util.WebUtil;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.AddDeviceNavigator;
import com.videogo.xrouter.navigator.CateEyeNavigator;
import com.videogo.xrouter.navigator.DeviceDetectNavigator;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;
import com.videogo.xrouter.navigator.DoorLockNavigator;
import com.videogo.xrouter.navigator.HomePageNavigator;
import com.videogo.xrouter.navigator.LivePlayNavigator;
import com.videogo.xrouter.navigator.MainNavigator;
import com.videogo.xrouter.navigator.VideoLockNavigator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * EZRNDeviceUIMoudle
 * RN与Native交互模块, 代替需要与交互的UI的页面直接跳转
 */
public class EZRNDeviceUIMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * TAG is also returned by getName, so JS reaches this module under the class's simple name.
     */
    public static final String TAG = EZRNDeviceUIMoudle.class.getSimpleName();
    /**
     * Filled lazily by getInstance; an instance made by calling the public constructor directly is
     * not stored here.
     */
    public static EZRNDeviceUIMoudle INSTANCE;
    /**
     * Bound to the main looper. React methods are called on the bridge's native-modules thread, so
     * anything posted here runs on the UI thread, where dialogs and activity starts belong.
     */
    public Handler mHandler;

    public EZRNDeviceUIMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registration sends this module's activity results and new intents to onActivityResult
        // and onNewIntent below.
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked locking. Only the first call's reactContext is used, and later calls get the
     * same instance whatever context they pass.
     */
    public static EZRNDeviceUIMoudle getInstance(ReactApplicationContext reactContext) {
        if (INSTANCE == null) {
            synchronized (EZRNDeviceUIMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNDeviceUIMoudle(reactContext);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public String getName() {
        // The module name RN registers; it must match the name JS uses to look up the module.
        return TAG;
    }

    /**
     * 修改密码 安全起见，首先弹出提示框和避免直接输密码
     */
    @ReactMethod
    public void changePassword(final String deviceSerial) {
        // Any exception from building or showing the dialog, for example with no current activity,
        // is printed, and the user sees nothing.
        try {
            // Cancel only dismisses. Only the positive button leads on, so the password flow is
            // never opened without this extra confirmation.
            new AlertDialog.Builder(getCurrentActivity()).setTitle(R.string.password_security_txt)
                    .setMessage(R.string.modify_safemode_dialog_tip_tx)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.modify_safemode_modify_tx, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            // Opens the old-password check for the captured serial. The new
                            // password is entered on that screen, not here.
                            XRouter.getRouter().create(DeviceSettingNavigator.class).
                                    toCheckOldSafeModeActivity(deviceSerial);
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 检测报警区域
     * @param deviceSerial
     * @param channelNo
     */
    @ReactMethod
    public void checkAlarmDetectArea(final String deviceSerial, final int channelNo) {
        // Posted to the main thread because the remote result may end in a dialog built on the
        // current activity.
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // Both records come from the local store only, and nothing is fetched if they are
                // missing.
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                CameraInfo cameraInfo = CameraRepository.getCamera(deviceSerial, channelNo).local();
                // Stops unless the device exists and its motion-detect-area support flag equals
                // exactly 1. Any other value, such as 0 or 2, ends here silently.
                if (deviceInfo == null || deviceInfo.getSupports().getSupportMotionDetectArea() != 1) {
                    return;
                }
                // The camera record is only checked for presence; its fields are not used later.
                if (cameraInfo == null) return;
                // Only onResult is overridden, so a failed remote fetch shows no dialog and leaves
                // the listener's default error handling in place.
                DeviceAlarmRepository.getAlarmMotionDetectInfo(deviceSerial, channelNo).asyncRemote(new AsyncListener<AlarmMotionDetectAreaInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onResult(final AlarmMotionDetectAreaInfo result, From from) {
                        // Must run before isPartAreaSelect, which reads the area decoded here from
                        // the raw data.
                        result.decodeDataToArea();
                        // A dialog appears only when part of the area is selected. A full-area
                        // selection produces no prompt and no navigation.
                        if (result.isPartAreaSelect()) {
                            // 用户选择了部分区域
                            new EZDialog.Builder(getCurrentActivity())
                                    .setMessage(com.videogo.reactnative.R.string.set_ptz_flip_area_hint)
                                    .setPositiveButton(com.videogo.reactnative.R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The decoded info object is wrapped with Parcels and
                                            // handed to the area setting screen, so that screen
                                            // starts from the already decoded area.
                                            XRouter.getRouter().create(DeviceDetectNavigator.class).
                                                    toAlarmDetectAreaSettingActivity(deviceSerial, Parcels.wrap(result));
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
            }
        });

    }

    /**
     * 删除探测器
     */
    @ReactMethod
    public void deleteDetector(String deviceSerial, String detectorSerial) {
        // The constructor resolves the device and detector from the local store on the calling
        // thread. execute then runs the pre, background and post phases.
        new DeleteProbe(deviceSerial, detectorSerial).execute();
    }

    /**
     * 编辑摄像头
     *
     * @param deviceSerial
     * @param channelNo
     */
    @ReactMethod
    public void editCameraName(String deviceSerial, final int channelNo) {
        // Looked up through CameraGroupHelper rather than CameraRepository. When it returns null,
        // nothing opens.
        CameraInfo cameraInfo = CameraGroupHelper.INSTANCE.getCameraInfo(deviceSerial, channelNo);
        if (cameraInfo != null) {
            // The camera id, not a display name, is passed as the third argument, with the other
            // three slots null. Compare editDeviceName, which fills the first slot, and
            // editDetectorName, which fills the first and fourth.
            String cameraName = cameraInfo.getCameraId();
            XRouter.getRouter().create(DeviceSettingNavigator.class).
                    toModifyDeviceNameActivity(null, null, cameraName, null);
        }
    }

    /**
     * 编辑探测器
     */
    @ReactMethod
    public void editDetector(String probeSerial, String deviceSerial, ReadableArray cameraInfos, boolean isEdit) {
        // Stays null when the array is null or empty, and the screen then gets null rather than an
        // empty wrapped list.
        List<LinkedCamera> camera = null;
        if (cameraInfos != null && cameraInfos.size() > 0) {
            // The anonymous TypeToken subclass keeps the generic element type, so the JSON parse
            // yields LinkedCamera objects and not raw maps.
            Type type = new TypeToken<List<LinkedCamera>>() {
            }.getType();
            // Parsed from the array's string form. The unchecked cast relies on the TypeToken type
            // above.
            camera = (List<LinkedCamera>) JsonUtils.fromJson(cameraInfos.toString(), type);
        }

        XRouter.getRouter().create(DeviceSettingNavigator.class).
                toDetectorBindCameraActivity(deviceSerial, probeSerial, camera != null ? Parcels.wrap(camera) : null);
    }

    /**
     * 探测器编辑
     *
     * @param deviceSerial
     * @param probeSerial
     */
    @ReactMethod
    public void editDetectorName(String deviceSerial, String probeSerial) {
        // Device serial and probe serial fill the first and fourth slots of the shared rename
        // screen.
        XRouter.getRouter().create(DeviceSettingNavigator.class).
                toModifyDeviceNameActivity(deviceSerial, null, null, probeSerial);
    }

    /**
     * 编辑设备名字
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void editDeviceName(String deviceSerial) {
        XRouter.getRouter().create(DeviceSettingNavigator.class).
                toModifyDeviceNameActivity(deviceSerial, null, null, null);
    }

    /**
     * 编辑分组信息
     *
     * @param groupId
     * @param groupName
     * @param groupType
     */
    @ReactMethod
    public void editGroupInfo(int groupId, String groupName, int groupType) {
        // Arguments are passed in the order name, type, id, which differs from this method's own
        // parameter order.
        XRouter.getRouter().create(DeviceSettingNavigator.class).
                toCameraGroupActivity(groupName, groupType, groupId);
    }

    /**
     * 探测器设置
     *
     * @param sirenSerial
     * @param deviceSerial
     */
    @ReactMethod
    public void editSafeModeSettingWithDetectorSerial(String sirenSerial, String deviceSerial) {
        // A missing local device is not an error here; it simply takes the non-gateway branch
        // below.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (deviceInfo != null && deviceInfo.getYsDeviceCategory() == YSDeviceCategory.IGateway) {
            // Gateway devices go to the detection alert screen, keyed by the siren serial with the
            // flag set to true.
            XRouter.getRouter().create(DeviceDetectNavigator.class).
                    toDetectionAlertActivity(sirenSerial, true);
            return;
        }
        // All other devices, including unknown ones, open guard settings with both serials.
        XRouter.getRouter().create(DeviceSettingNavigator.class).
                toDetectorGuardSettingActivity(sirenSerial, deviceSerial);
    }

    /**
     * 从ipc跳转到gateway
     *
     * @param deviceSerial
     * @param channelNumber
     */
    @ReactMethod
    public void editSlaveIpcWith(String deviceSerial, int channelNumber) {
        // An empty or null serial returns without feedback.
        if (TextUtils.isEmpty(deviceSerial)) {
            return;
        }

        // The sub-device record's own device serial identifies the parent device used as the
        // navigation target.
        DeviceInfo subDeviceInfo = DeviceRepository.getSubDevice(deviceSerial, channelNumber).local();
        DeviceInfo targetDeviceInfo = null;
        if (subDeviceInfo != null) {
            targetDeviceInfo = DeviceRepository.getDevice(subDeviceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        }
        // Settings open only if the target is related (flag 1), has at least one camera and is not
        // shared. Any other case falls to the else branch.
        if (subDeviceInfo != null && targetDeviceInfo != null &&
                targetDeviceInfo.getIsRelated() == 1 && targetDeviceInfo.getCameraInfos() != null &&
                targetDeviceInfo.getCameraInfos().size() > 0 && !targetDeviceInfo.isShare()) {
            RNDeviceSettingNavigator.startDeviceSetting(getCurrentActivity(), targetDeviceInfo);
        } else {
            // The toast appears only when the sub-device record exists; with no local sub-device
            // the call does nothing visible.
            if (subDeviceInfo != null) {
                CommonUtils.showToast(getCurrentActivity(), R.string.camera_not_added_to_ys);
            }
        }
    }

    /**
     * 根据group获取设备和智能设备
     *
     * @param groupId
     * @param callback
     */
    @ReactMethod
    public void getDeviceByGroupId(String groupId, Callback callback) {
        // The result is an outer array of sections, each a map holding "data" and "key". Sections
        // are added only when non-empty, so the result holds zero, one or two sections, with the
        // video section first.
        WritableNativeArray writableNativeArray = new WritableNativeArray();
        try {
            // A non-numeric groupId throws here. The exception is caught below, and the callback
            // then receives an empty list.
            int groupID = Integer.valueOf(groupId);
            // Both lists come from the local store, and nothing remote is queried.
            List<CameraResourceInfo> cameraResourceInfos = DeviceRepository.getCameraResources(groupID).local();
            List<AiResourceInfo> aiResourceInfos = DeviceRepository.getAiResources(groupID).local();
            WritableMap writableMap = Arguments.createMap();
            WritableArray writableArray = Arguments.createArray();
            //视频加载
            for (CameraResourceInfo resourceInfo : cameraResourceInfos) {
                // Concealed resources (conceal == 1) never appear in the result.
                if (resourceInfo.getConceal() == 1) continue;

                // A missing device is replaced by an empty DeviceInfo, so the toJson call below
                // still has an object to serialize.
                DeviceInfo deviceInfo = DeviceRepository.getDevice(resourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                if (deviceInfo == null) {
                    deviceInfo = new DeviceInfo();
                }
                CameraInfo cameraInfo = CameraRepository.getCamera(resourceInfo.getDeviceSerial(), resourceInfo.getChannelNo()).local();
                // Video entries also need a local camera whose isShow equals 1. The smart-device
                // loop below has no such camera check.
                if (cameraInfo == null || cameraInfo.getIsShow() != 1) {
                    continue;
                }
                WritableMap resMap = Arguments.createMap();
                resMap.putInt("channelNo", resourceInfo.getChannelNo());
                resMap.putString("deviceSerial", resourceInfo.getDeviceSerial());
                resMap.putString("name", resourceInfo.getName());
                resMap.putString("resourceId", resourceInfo.getResourceId());
                // Nested device and camera records are sent as JSON strings inside the map, not as
                // nested maps, so JS must parse them again.
                resMap.putString("deviceInfo", deviceInfo.toJson());
                resMap.putString("cameraInfo", JsonUtils.toJson(cameraInfo));
                // isSelect always starts at 0; selection state is left to the JS side.
                resMap.putInt("isSelect", 0);
                resMap.putString("deviceCategory", resourceInfo.getDeviceCategory());
                resMap.putInt("resourceType", resourceInfo.getResourceType());
                resMap.putInt("conceal", resourceInfo.getConceal());

                writableArray.pushMap(resMap);
            }
            if (writableArray.size() > 0) {
                writableMap.putArray("data", writableArray);
                writableMap.putString("key", "视频");
                writableNativeArray.pushMap(writableMap);
            }
            //智能设备加载
            WritableMap detectorMap = Arguments.createMap();
            WritableArray writableDetector = Arguments.createArray();
            // Smart-device entries carry the same fields as video entries except cameraInfo.
            for (AiResourceInfo aiResourceInfo : aiResourceInfos) {
                if (aiResourceInfo.getConceal() == 1) continue;

                DeviceInfo deviceInfo = DeviceRepository.getDevice(aiResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
                if (deviceInfo == null) {
                    deviceInfo = new DeviceInfo();
                }

                WritableMap resMap = Arguments.createMap();
                resMap.putInt("channelNo", aiResourceInfo.getChannelNo());
                resMap.putString("deviceSerial", aiResourceInfo.getDeviceSerial());
                resMap.putString("name", aiResourceInfo.getName());
                resMap.putString("resourceId", aiResourceInfo.getResourceId());
                resMap.putString("deviceInfo", deviceInfo.toJson());
                resMap.putInt("isSelect", 0);
                resMap.putString("deviceCategory", aiResourceInfo.getDeviceCategory());
                resMap.putInt("resourceType", aiResourceInfo.getResourceType());
                resMap.putInt("conceal", aiResourceInfo.getConceal());
                writableDetector.pushMap(resMap);
            }
            if (writableDetector.size() > 0) {
                detectorMap.putArray("data", writableDetector);
                detectorMap.putString("key", "智能设备");
                writableNativeArray.pushMap(detectorMap);
            }

            // The callback receives a String built from the array, not the array object itself.
            callback.invoke(writableNativeArray.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including a non-numeric group id or a failed repository read, answers
            // with an empty array's string. JS therefore sees the same shape as "no resources".
            callback.invoke(new WritableNativeArray().toString());
        }
    }

    /**
     * 获取native电量
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void invokeNativeBatteryManager(final String deviceSerial) {
        // Posted to the main thread before the lookup and navigation.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the single-argument getDevice, without the ALL_FILTER that most other
                // lookups in this module pass.
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial).local();
                if (deviceInfo == null) return;
                // Watch, DoorBell and CatEye devices use the cat-eye battery screen. Every other
                // category, including null, uses the common battery page.
                if (deviceInfo.getYsDeviceCategory() == YSDeviceCategory.Watch
                        || deviceInfo.getYsDeviceCategory() == YSDeviceCategory.DoorBell
                        || deviceInfo.getYsDeviceCategory() == YSDeviceCategory.CatEye) {
                    XRouter.getRouter().create(CateEyeNavigator.class).toCateBatteryManagerActivity(deviceSerial);
                } else {
                    RNDeviceSettingNavigator.openCommonBatteryManage(getCurrentActivity(), deviceSerial);
                }
            }
        });
    }

    /**
     * 打开设备升级
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void invokeNativeUpgradeDevice(String deviceSerial) {
        // Same guard, log and route as openDeviceUpgrade, so both JS names behave the same.
        if (TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        LogUtil.debugLog(TAG, "openDeviceUpgrade:" + deviceSerial);
        // Opens the upgrade screen with the flags true and false, the same as openDeviceUpgrade.
        XRouter.getRouter().create(DeviceSettingNavigator.class).toDeviceUpgradeActivity(deviceSerial, true, false);
    }

    /**
     * 打开告警灯设置
     *
     * @param deviceSeris
     */
    @ReactMethod
    public void loadAlarmLightSetting(final String deviceSeris) {
        // Posted to the main thread; the channel number passed on comes from the local device
        // record.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSeris, DeviceDataSource.ALL_FILTER).local();
                XRouter.getRouter().create(DeviceSettingNavigator.class).
                        toLightSettingActivity(deviceSeris, deviceInfo.getChannelNumber());
            }
        });
    }

    /**
     * 婴儿灯设置
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void openBabyLightSetting(String deviceSerial) {
        // Opens lamp settings directly from the serial, with no local lookup.
        XRouter.getRouter().create(DeviceSettingNavigator.class).toLampSettingActivity(deviceSerial);
    }

    /**
     * 打开窗帘详情
     *
     * @param subSerial
     * @param devName
     */
    @ReactMethod
    public void openCardDetailActivity(final String subSerial, final String devName) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread so the RN curtain detail starts from the current
                // activity with both the sub-serial and the name.
                RNDeviceCurtainNavigator.startRnCurtainDetail(getCurrentActivity(), subSerial, devName);
            }
        });
    }

    @ReactMethod
    public void openCurtainSelectType(String deviceSerial) {
        // Opens curtain type selection with the flag set to true, with no local lookup.
        XRouter.getRouter().create(DeviceSettingNavigator.class).toCurtainSelectTypeActivity(deviceSerial, true);
    }

    /**
     * dvr的镜头遮盖
     *
     * @param deviceSerial
     * @param cameraMap
     */
    @ReactMethod
    public void openDeviceCoverSetting(String deviceSerial, ReadableMap cameraMap) {
        // The lookup is by id, using the device serial as that id.
        CameraInfo cameraInfo = CameraRepository.getCameraById(deviceSerial).local();
        // A camera is built from the JS map only when none exists locally, so an existing local
        // record is never overwritten by the map.
        if (cameraInfo == null && cameraMap != null) {
            // The map is converted into a CameraInfo by BeanUtilWrapper; a null result means
            // nothing is saved.
            CameraInfo info = (CameraInfo) new BeanUtilWrapper<>().mapToObject(cameraMap.toHashMap(), CameraInfo.class);
            if (info != null) {
                CameraRepository.saveCamera(info).local();
            }
        }

        // Navigation happens whether or not a camera was found or saved.
        XRouter.getRouter().create(DeviceSettingNavigator.class).toDeviceCoverSettingActivity(deviceSerial);
    }

    /**
     * 设备设置
     *
     * @param deviceSerial
     * @param deviceName
     * @param resourceId
     */
    @ReactMethod
    public void openDeviceSetting(String deviceSerial, String deviceName, String resourceId) {
        // A missing activity or empty serial ends the call before any lookup.
        Context currentActivity = getCurrentActivity();
        if (TextUtils.isEmpty(deviceSerial) || currentActivity == null) {
            return;
        }

        // The branch is chosen from the resource's category, not from deviceSerial. A null or
        // unknown resourceId leaves category null and takes the generic path.
        ResourceInfo resourceInfo = DeviceRepository.getResourceById(resourceId).local();
        YSDeviceCategory category = null;
        if (resourceInfo != null) {
            String deviceCategory = resourceInfo.getDeviceCategory();
            category = YSDeviceCategory.getCategory(deviceCategory);
        }
        // Wristbands open the RN biz activity with the wristband biz name and the "Setting" entry.
        // The sub-serial comes from the resource, and NEW_TASK is added to the start flags.
        if (category == YSDeviceCategory.Wristband) {
            Intent intent = new Intent(currentActivity, EZReactBizActivity.class);
            intent.putExtra("biz", "DeviceSportsWristband");
            intent.putExtra("entry", "Setting");
            intent.putExtra("subSerial", resourceInfo.getDeviceSerial());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(intent);
        } else if (category == YSDeviceCategory.Infrared) {
            // Infrared transponders use the same activity with a different biz name and the
            // "detail" entry.
            Intent intent = new Intent(currentActivity, EZReactBizActivity.class);
            intent.putExtra("biz", "DeviceBlinkIrTransponder");
            intent.putExtra("entry", "detail");
            intent.putExtra("subSerial", resourceInfo.getDeviceSerial());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(intent);
        } else {
            // The generic path needs a local device record and shows a toast when it is missing.
            DeviceInfo mDeviceInfoEx = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
            if (mDeviceInfoEx == null) {
                ToastUtils.showShort(R.string.rn_device_not_exist);
                return;
            }

            // resourceId is forwarded so the settings page can refer to the same resource.
            RNDeviceSettingNavigator.startDeviceSetting(getCurrentActivity(), mDeviceInfoEx, resourceId);
        }
    }

    /**
     * 打开设备升级
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void openDeviceUpgrade(String deviceSerial) {

        if (TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        LogUtil.debugLog(TAG, "openDeviceUpgrade:" + deviceSerial);
        XRouter.getRouter().create(DeviceSettingNavigator.class).toDeviceUpgradeActivity(deviceSerial, true, false);
    }

    /**
     * 打开更多设置
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void openMoreSetting(String deviceSerial, int channelNo) {
        // The web-based settings page opens only for a device found locally, with the channel
        // passed through.
        DeviceInfo mDevice = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (mDevice != null) {
            WebUtil.openDeviceMoreSetting(getCurrentActivity(), mDevice, channelNo);
        }
    }

    public void openDynamicDetailScreen(String info) {
        DynamicInfo dynamicInfo = null;
        try {
            // A parse exception only logs and returns. A null result or empty sub-serial shows the
            // not-exist toast instead.
            dynamicInfo = JsonUtils.fromJson(info, DynamicInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (dynamicInfo == null || TextUtils.isEmpty(dynamicInfo.getSubSerial())) {
            CommonUtils.showToast(getCurrentActivity(), R.string.rn_device_not_exist);
            return;
        }
        // The device is looked up by the sub-serial taken from the parsed record.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(dynamicInfo.getSubSerial(), DeviceDataSource.ALL_FILTER).local();
        if (deviceInfo == null) {
            CommonUtils.showToast(getCurrentActivity(), R.string.rn_device_not_exist);
        } else {
            // The parsed record is wrapped with Parcels so the detail screen gets the whole object
            // along with the serial.
            XRouter.getRouter().create(CateEyeNavigator.class).toDynamicDetailActivity(dynamicInfo.getSubSerial(), Parcels.wrap(dynamicInfo));
        }

    }

    @ReactMethod
    public void openMaxVolumeSetting(String deviceSerial) {
        // Opens the maximum-volume screen directly from the serial, with no local lookup.
        XRouter.getRouter().create(DeviceSettingNavigator.class).toMaxmunVolumeSettingActivity(deviceSerial);
    }

    /**
     * 门锁跳转到 否家时提醒
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void openNotBackHomeRemindScreen(String deviceSerial) {
        // Logged at error level even though this is an ordinary call trace.
        LogUtil.e(TAG, "openNotBackHomeRemindScreen:" + deviceSerial + "invoked!");
        XRouter.getRouter().create(DoorLockNavigator.class).toHomeNotRemindActivity(deviceSerial);
    }

    @ReactMethod
    public void openQRCodeShare(String deviceSerial, int channelNo) {
        XRouter.getRouter().create(DeviceSettingNavigator.class).toQRCodeCardActivity(deviceSerial, 0);
    }

    /**
     * 门锁跳转到临时密码界面
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void openTemporaryPasswordScreen(String deviceSerial) {
        LogUtil.e(TAG, "openTemporaryPasswordScreen:" + deviceSerial + "invoked!");
        // Opens the door-lock temporary password screen without checking that the device exists
        // locally.
        XRouter.getRouter().create(DoorLockNavigator.class).toDoorLockTempPwdActivity(deviceSerial);
    }

    /**
     * 转让设备
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void openTransferDevice(String deviceSerial) {
        // Opens the transfer screen directly from the serial, with no local lookup.
        XRouter.getRouter().create(DeviceSettingNavigator.class).toDeviceTransfterActivity(deviceSerial);
    }

    /**
     * 门锁跳转到用户管理界面
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void openUserManagerScreen(String deviceSerial) {
        LogUtil.e(TAG, "openUserManagerScreen:" + deviceSerial + "invoked!");
        // Opens door-lock user management directly from the serial.
        XRouter.getRouter().create(DoorLockNavigator.class).toDoorLockUserMgtActivity(deviceSerial);
    }

    /**
     * 打开视频锁电量管理
     */
    @ReactMethod
    public void openVideoLockBatteryManage(final String deviceSerial) {
        // Uses the ActivityStack's current activity rather than the bridge's, and the call is not
        // posted to mHandler.
        RNDeviceCatEyeNavigator.openBatteryManagerScreen(ActivityStack.getInstance().getCurrentActivity(), deviceSerial);
    }

    @ReactMethod
    public void openVideoLockDetail(final String deviceSerial) {
        // Posted to the main thread before routing to the video door-lock main screen.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                XRouter.getRouter().create(VideoLockNavigator.class).toVideoDoorlockMainActivity(deviceSerial);
            }
        });
    }

    /**
     * 打开传感器界面
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void openW3Sensor(String deviceSerial) {
        // Opens the no-video device info screen directly from the serial.
        XRouter.getRouter().create(DeviceSettingNavigator.class).toNoVideoDeviceInfoActivity(deviceSerial);
    }

    @ReactMethod
    public void pushAlarmToneSetting(final String deviceSerial) {
        // Posted to the main thread before opening the warning-tone screen.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                XRouter.getRouter().create(DeviceDetectNavigator.class).
                        toDeviceDefenceWarningToneActivity(deviceSerial);
            }
        });
    }

    @ReactMethod
    public void pushBabyInfoSetting(String deviceSerial) {
        // The navigator receives the serial stored in the record and the value 1. Nothing opens if
        // the device is not found locally.
        DeviceInfo info = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (info == null) return;
        RNDeviceStoryNavigator.startRnDeviceStotySetting(getCurrentActivity(), info.getDeviceSerial(), 1);
    }

    public void pushCatEyeDynamicPage(String info) {
        DynamicInfo dynamicInfo = null;
        try {
            dynamicInfo = JsonUtils.fromJson(info, DynamicInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @ReactMethod
    public void pushCyclePlanSetting(String deviceSerial) {
        // Hands the current activity and serial to the web helper for the delay-plan page.
        WebUtil.openDeviceWifiSocketDelay(getCurrentActivity(), deviceSerial);
    }

    @ReactMethod
    public void pushDashcamViewController(final String resourceId) {
        // Posted to the main thread. The outcome depends on the Wi-Fi the phone is connected to at
        // the moment it runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ResourceInfo resourceInfo = DeviceRepository.getResourceById(resourceId).local();
                String extInfo = resourceInfo.getExtInfo();
                CarDvrInfo carDvrInfo = null;
                try {
                    // extInfo must be a JSON object whose "SPECIAL_DEVICE" member holds the car
                    // recorder info as a string. A JSONException leaves carDvrInfo null, so
                    // nothing opens.
                    JSONObject jsonObject = new JSONObject(extInfo);
                    String carInfo = jsonObject.optString("SPECIAL_DEVICE");
                    carDvrInfo = (CarDvrInfo) JsonUtils.fromJson(carInfo, new TypeToken<CarDvrInfo>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Compared with TextUtils.equals against the recorder's SSID; carDvrInfo is
                // checked for null first.
                String currentConnectSSID = AppManager.getInstance().getWifiSsid();

                //只在连接上汽车WI-FI时进行处理
                if (carDvrInfo != null
                        && TextUtils.equals(currentConnectSSID, carDvrInfo.getSsid())
                        && CommonUtils.isMainAppRunning(getActivity())) {
                    // getActivity prefers the ActivityStack's activity, which is used both for the
                    // running check and as the start context.
                    XRouter.getRouter().create(MainNavigator.class).
                            getPluginService().startAutoMobileActivity(getActivity());
                }
            }
        });
    }

    @ReactMethod
    public void pushDetectorViewControllerWithSerial(String resourceId) {
        // Posted to the main thread; the resource is read from the local AI resource store.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AiResourceInfo aiResourceInfo = DeviceRepository.getAiResourceById(resourceId).local();
                if (aiResourceInfo != null) {
                    String deviceSerial = aiResourceInfo.getDeviceSerial();
                    DeviceInfo mDeviceInfo = null;
                    // A serial with no '-', including an empty one, is looked up as it is.
                    // Otherwise the part before the first '-' is used, e.g. "GW01-7" gives "GW01".
                    if (TextUtils.isEmpty(deviceSerial) || !deviceSerial.contains("-")) {
                        mDeviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                    } else {
                        String[] serials = deviceSerial.split("-");
                        mDeviceInfo = DeviceRepository.getDevice(serials[0], DeviceDataSource.ALL_FILTER).local();
                    }
                    // The detector comes from the resource itself, and mDeviceInfo may still be
                    // null when the navigator is called.
                    DetectorInfo detectorInfo = aiResourceInfo.getDetectorInfo();
                    RNDeviceSettingNavigator.showDetectorSettingWithDetector(getCurrentActivity(), detectorInfo, mDeviceInfo);
                }
            }
        });
    }

    @ReactMethod
    public void pushDeviceNameSttingVC(final String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // When the full serial is known locally, the naming screen opens at once.
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                if (deviceInfo != null) {
                    XRouter.getRouter().create(AddDeviceNavigator.class).toConfigDeviceNameActivity(deviceSerial);
                } else {
                    // Otherwise the serial must look like "gateway-sub". For "GW01-7" the gateway
                    // is "GW01"; a serial with no '-' returns without action.
                    String[] splits = deviceSerial.split("-");
                    if (splits.length <= 1) {
                        return;
                    }

                    try {
                        final String gateWay = splits[0];
                        List<String> gateWayList = new ArrayList<>();
                        gateWayList.add(gateWay);
                        // A gateway with no stored group falls back to -1, sent as the string
                        // "-1".
                        Integer groupId = CameraGroupRepository.getCameraGroupId(gateWay).local();
                        if (groupId == null) {
                            groupId = -1;
                        }

                        // The sub-device list for the gateway is fetched first, and the naming
                        // screen opens with the original full serial only after it returns.
                        // onError just defers to super, so an error does not navigate.
                        DeviceRepository.getSubdeviceListInfos(gateWayList, groupId + "").asyncRemote(new AsyncListener<SubDeviceListRsp, VideoGoNetSDKException>() {
                            @Override
                            public void onError(VideoGoNetSDKException e) {
                                super.onError(e);
                            }

                            @Override
                            public void onResult(SubDeviceListRsp result, From from) {
                                XRouter.getRouter().create(AddDeviceNavigator.class).toConfigDeviceNameActivity(deviceSerial);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @ReactMethod
    public void pushFaceRecognizeSetting(String deviceSerial) {
        // Records a statistics event before opening the face service page with the value 1.
        HikStat.onEvent(15096);
        RNDeviceSettingNavigator.startFaceServicePage(getCurrentActivity(), deviceSerial, 1);
    }

    @ReactMethod
    public void pushHasLinkDeviceControllerWithSerial(final String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A missing device gives a null camera list, which leads to the no-video screen
                // below.
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                List<CameraInfo> cameraInfos = deviceInfo != null ? deviceInfo.getCameraInfos() : null;
                if (cameraInfos != null && !cameraInfos.isEmpty()) {
                    boolean hasVideo = false;
                    for (int i = 0; i < cameraInfos.size(); i++) {
                        CameraInfo cameraInfo = cameraInfos.get(i);
                        // Only channels other than 0 are considered; the first shown one (isShow
                        // == 1) sets hasVideo and stops the scan.
                        if (cameraInfo.getChannelNo() == 0) {//跳过主摄像头
                            continue;
                        }
                        if (cameraInfo.getIsShow() == 1) {
                            hasVideo = true;
                            break;
                        }
                    }
                    if (hasVideo) {
                        // The DVR player is opened with -1 in both numeric slots and the flag
                        // true.
                        XRouter.getRouter().create(LivePlayNavigator.class).
                                toDvrPlayerActivity(-1, deviceSerial, -1, true);
                    } else {
                        XRouter.getRouter().create(DeviceSettingNavigator.class).
                                toNoVideoDeviceInfoActivity(deviceSerial);
                    }
                } else {
                    // Devices with no local record or no cameras open the no-video info screen.
                    XRouter.getRouter().create(DeviceSettingNavigator.class).
                            toNoVideoDeviceInfoActivity(deviceSerial);
                }
            }
        });
    }

    @ReactMethod
    public void pushLockDetailViewControllerWithSerial(final String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A local record opens the lock detail at once.
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
                if (deviceInfo != null) {
                    XRouter.getRouter().create(DoorLockNavigator.class).toDoorLockDetailActivity(deviceSerial);
                } else {
                    //本地数据找不到时先拉取设备列表，再进入门锁详情
                    DeviceRepository.getDevice(-1, DeviceDataSource.ALL_FILTER).asyncRemote(new AsyncListener<List<DeviceInfo>, DeviceDataSource.GroupDeviceException>() {
                        @Override
                        public void onResult(List<DeviceInfo> result, From from) {
                            XRouter.getRouter().create(DoorLockNavigator.class).toDoorLockDetailActivity(deviceSerial);
                        }
                    });
                }
            }
        });
    }

    @ReactMethod
    public void pushMemberManageSetting(String deviceSerial) {
        // The statistics event is sent even if the device lookup below fails.
        HikStat.onEvent(15097);
        DeviceInfo mDeviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (mDeviceInfo == null) return;
        RNDeviceCatEyeNavigator.startRnMemberManager(getCurrentActivity(), mDeviceInfo.getDeviceSerial(), 1);
    }

    @ReactMethod
    public void pushRecordModeSetting(String deviceSerial) {
        XRouter.getRouter().create(DeviceSettingNavigator.class).toVideoModeSettingActivity(deviceSerial);
    }

    /**
     * 进入路由器W1设备页面
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void pushRouterW1Page(final String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread before opening the router's Wi-Fi device screen.
                XRouter.getRouter().create(DeviceSettingNavigator.class).toWifiDeviceInfoActivity(deviceSerial);
            }
        });
    }

    /**
     * 配置路由器
     *
     * @param deviceSerial
     * @param wifiInfos
     * @param isPrivate
     */
    @ReactMethod
    public void pushRouterWifiSetting(final String deviceSerial, final ReadableArray wifiInfos, final boolean isPrivate) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Logs the raw array, or "Null" when it is absent.
                LogUtil.debugLog(TAG, wifiInfos != null ? wifiInfos.toString() : "Null");
                if (wifiInfos == null || wifiInfos.size() <= 0) {
                    return;
                }
                // Parsed only to check that the array holds at least one entry. The screen
                // receives the raw list from toArrayList, not these parsed objects.
                com.videogo.restful.bean.resp.WifiInfo[] infos = JsonUtils.fromJson(wifiInfos.toString(), com.videogo.restful.bean.resp.WifiInfo[].class);
                if (infos == null || infos.length <= 0) {
                    return;
                }
                XRouter.getRouter().create(DeviceSettingNavigator.class)
                        .toRouterDeviceWifiInfoActivity(deviceSerial, wifiInfos.toArrayList(), isPrivate);
            }
        });
    }

    @ReactMethod
    public void pushSmartRingDetailViewControllerWithSerial(final String deviceSerial) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();

                if (deviceInfo == null) {
                    return;
                }

                // CatEye devices and the one device type listed here open the cat-eye details.
                // Every other doorbell opens the RN biz activity with the "DeviceEnterHouse" biz
                // and "DoorBell" entry.
                if (deviceInfo.getYsDeviceCategory() == YSDeviceCategory.CatEye || "CS-DB2-1B3WPMFBR".equals(deviceInfo.getDeviceType())) {
                    XRouter.getRouter().create(CateEyeNavigator.class).toCatEyeDetailsActivity(deviceSerial, 1);
                } else {
                    Context context = getCurrentActivity();
                    // Falls back to the ActivityStack's activity when the bridge has none.
                    if (context == null)
                        context = ActivityStack.getInstance().getCurrentActivity();
                    Intent intent = new Intent(context, EZReactBizActivity.class);
                    intent.putExtra("biz", "DeviceEnterHouse");
                    intent.putExtra("entry", "DoorBell");
                    intent.putExtra("subSerial", deviceSerial);
                    // The full device record is passed as JSON so the RN page has its data without
                    // another lookup.
                    intent.putExtra("deviceInfo", deviceInfo.toJson());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * RN添加或者删除设备分组后刷新全部分组
     */
    @ReactMethod
    public void reloadAfterRNAddOrDeleteGroupInfo() {
        // Asks listeners to reload every group; the true flag goes to RefreshAllGroupEvent.
        EventBus.getDefault().post(new RefreshAllGroupEvent(true));
    }

    /**
     * rn 通过id通知native更新当前分组
     *
     * @param groupId
     */
    @ReactMethod
    public void reloadGroupArrayByGroupId(String groupId) {
        // An empty id changes nothing.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        int nativeGroupId = 0;
        // "12" gives 12 and "-3" gives -3, while other text such as "a1" or "-" leaves 0. A digit
        // string beyond int range makes Integer.valueOf throw out of this method.
        if (TextUtils.isDigitsOnly(groupId)) {
            nativeGroupId = Integer.valueOf(groupId);
        } else if (groupId.startsWith("-") && groupId.length() > 1 && TextUtils.isDigitsOnly(groupId.substring(1))) {
            nativeGroupId = Integer.valueOf(groupId.substring(1)) * -1;
        }
        // Stores the parsed id as the current group, with 0 when parsing did not match.
        CameraGroupHelper.INSTANCE.setCurrentGroupId(nativeGroupId);
    }

    /**
     * 也是通知重新加载更新组列表
     *
     * @param groupIds
     */
    @ReactMethod
    public void reloadGroupArrayByGroupIds(String groupIds) {
        // groupIds must be a JSON array of strings; a null parse result does nothing.
        String[] strings = (String[]) JsonUtils.fromJson(groupIds, new TypeToken<String[]>() {
        }.getType());
        if (strings != null) {
            List<Integer> list = new ArrayList<>();
            for (String groupId : strings) {
                // One empty entry returns from the whole method, so ids already collected are
                // dropped and no refresh event is posted.
                if (TextUtils.isEmpty(groupId)) {
                    return;
                }
                int nativeGroupId = 0;
                if (TextUtils.isDigitsOnly(groupId)) {
                    // Each entry is parsed the same way as in reloadGroupArrayByGroupId, so an
                    // unmatched entry contributes 0.
                    nativeGroupId = Integer.valueOf(groupId);
                } else if (groupId.startsWith("-") && groupId.length() > 1 && TextUtils.isDigitsOnly(groupId.substring(1))) {
                    nativeGroupId = Integer.valueOf(groupId.substring(1)) * -1;
                }
                // Set once per entry, so the last entry ends up as the current group.
                CameraGroupHelper.INSTANCE.setCurrentGroupId(nativeGroupId);
                list.add(nativeGroupId);
            }
            // The event carries every parsed id in input order, with the flag true.
            EventBus.getDefault().post(new RefreshGroupListEvent(list, true));
        }
    }

    /**
     * 显示活动检测 跳转移动侦测
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void showActivityDetectionReminder(String deviceSerial) {
        // An empty serial or a missing local device ends the call before the statistics event.
        if (TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (deviceInfo == null) return;
        HikStat.onEvent(getCurrentActivity(), HikAction.ACTION_alarm_notice);
        // A protection-mode support value of 0 opens the detection alert. Any other value opens
        // the defence mode screen.
        if (deviceInfo.getSupports().getSupportProtectionMode() == 0) {
            XRouter.getRouter().create(DeviceDetectNavigator.class).
                    toDetectionAlertActivity(deviceSerial);
        } else {
            XRouter.getRouter().create(DeviceDetectNavigator.class).
                    toDeviceDefenceModeActivity(deviceSerial);
        }
    }

    /**
     * 布撤防
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void showDefenceModeSetting(String deviceSerial) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        deviceInfo.getEnumModel();
        // Devices the category check treats as cameras, judged from related-device support and
        // category, get a statistics event and the no-video info screen. All others open defence
        // settings.
        if (YSDeviceCategory.checkDeviceIsCamera(deviceInfo.getSupports().getSupportRelatedDevice(), deviceInfo.getYsDeviceCategory())) {
            //或者单品摄像头
            HikStat.onEvent(getCurrentActivity(), HikAction.ACTION_c2plus_detector_status);
            XRouter.getRouter().create(DeviceSettingNavigator.class).
                    toNoVideoDeviceInfoActivity(deviceSerial);
        } else {
            XRouter.getRouter().create(DeviceDetectNavigator.class).
                    toDeviceDefenceSettingActivity(deviceSerial);
        }
    }

    /**
     * 选择存储模式
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void showDiskStorage(String deviceSerial) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        // ChildRobot devices use the story storage screen. Every other device, including one
        // missing locally, uses the general storage screen.
        if (deviceInfo != null && deviceInfo.getYsDeviceCategory() == YSDeviceCategory.ChildRobot) {
            XRouter.getRouter().create(DeviceSettingNavigator.class).
                    toStoryStorageStateActivity(deviceSerial);
        } else {
            XRouter.getRouter().create(DeviceSettingNavigator.class).
                    toStorageStateActivity(deviceSerial);
        }
    }

    /**
     * 显示特性能力
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void showFeatureCard(String deviceSerial) {
        // Records a statistics event, then opens the RN feature page with the value 1.
        HikStat.onEvent(15208);
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        RNDeviceNavigator.startRnDeviceFun(getCurrentActivity(), deviceInfo, 1);
    }

    /**
     * 显示温湿度提醒
     *
     * @param deviceSerial
     * @param humitureReminder
     * @param channelNo
     */
    @ReactMethod
    public
    void showHumitureReminder(String deviceSerial, ReadableMap humitureReminder, int channelNo) {

        // Starts from a default info object. If a key is missing, getInt throws and the later
        // setters are skipped: with "enable" present but "max" missing, min is not set either.
        AirDetectionThresholdInfo info = new AirDetectionThresholdInfo();
        try {
            info.setEnable(humitureReminder.getInt("enable"));
            info.setMax(humitureReminder.getInt("max"));
            info.setMin(humitureReminder.getInt("min"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The channel is shifted down by one, so JS channel 1 reaches the screen as 0.
        XRouter.getRouter().create(DeviceSettingNavigator.class).
                toTemperatureAndHumidityThresholdSettingActivity(deviceSerial, Parcels.wrap(info), channelNo - 1);
    }

    /**
     * 显示设备提示设置
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void showReminderSetting(String deviceSerial) {
        DeviceInfo mDeviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        // The statistics event and the detection alert route do not depend on the device lookup.
        HikStat.onEvent(getCurrentActivity(), HikAction.ACTION_alarm_notice);
        XRouter.getRouter().create(DeviceDetectNavigator.class).
                toDetectionAlertActivity(deviceSerial);
    }

    @ReactMethod
    public void showSmartBodyDetection(String deviceSerial) {
        // Records a statistics event, then opens people-detection settings with the value 1.
        HikStat.onEvent(15094);
        XRouter.getRouter().create(DeviceDetectNavigator.class).
                toDetectionPeopleSettingActivity(deviceSerial, 1);
    }

    @ReactMethod
    public void startAiGatherPage(String groupId, String setTag, String setName) {
        // The gather key is setTag followed by groupId, e.g. "tag" and "5" give "tag5", the same
        // key shape updateResourceExtInfoWith uses for its fallback gather lookup.
        XRouter.getRouter().create(HomePageNavigator.class).toAiResourceGatherActivity(setTag + groupId, setName);
        Activity parent = getCurrentActivity();
        // The fade transition is applied only when the current activity is hosted inside a parent
        // activity.
        if (parent != null && parent.getParent() != null) {
            parent.getParent().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }

    /**
     * 切换视频加密, 关闭视频加密跳转到 校验页面 或者硬件警告页面
     *
     * @param deviceSerial
     * @param callback
     */
    @Keep
    public void switchVideoEncryption(String deviceSerial, final Callback callback) {
        // The subscriber is registered before the dialog is shown. The first
        // UpdateSwitchVideoEncryptionStatusEvent posted from anywhere answers "ok" and unregisters
        // it. Cancelling or failing posts nothing, so it stays registered until a later event.
        EventBus.getDefault().register(new Object() {
            @Subscribe
            public void onEvent(UpdateSwitchVideoEncryptionStatusEvent event) {
                callback.invoke("ok");
                EventBus.getDefault().unregister(this);
            }
        });
        switchVideoEncryption(deviceSerial);
    }

    /**
     * 更新智能设备资源
     *
     * @param resourceId
     * @param extInfo
     */
    @ReactMethod
    public void updateResourceExtInfoWith(String resourceId, String extInfo) {
        // Nothing is changed unless the AI resource exists locally.
        AiResourceInfo aiResourceInfo = DeviceRepository.getAiResourceById(resourceId).local();
        if (aiResourceInfo != null) {
            DeviceRepository.saveAiResource(aiResourceInfo, false).local();
            // The new ext info is stored on the resource before its group id and set tag are read
            // for the gather update.
            aiResourceInfo.setExtInfoJson(extInfo);
            DeviceRepository.saveAiResource(aiResourceInfo, false).local();
            int groupId = aiResourceInfo.getGroupId();
            String setTag = aiResourceInfo.getSetTag();
            // First tries a gather keyed by the resource id; such a gather is updated only when it
            // holds exactly one resource, which is replaced by the updated object.
            AiGatherInfo aiGatherInfo = DeviceRepository.getAiGather(resourceId).local();
            if (aiGatherInfo != null) {
                List<AiResourceInfo> resourceInfos = aiGatherInfo.getAiResourceInfoList();
                if (resourceInfos != null && resourceInfos.size() == 1) {
                    resourceInfos.clear();
                    resourceInfos.add(aiResourceInfo);
                    aiGatherInfo.setAiResourceInfoList(resourceInfos);
                }
            } else {
                // Otherwise the gather keyed by setTag + groupId is searched. The matching entry
                // is removed and the updated one appended at the end, so list order changes.
                aiGatherInfo = DeviceRepository.getAiGather(setTag + groupId).local();
                if (aiGatherInfo != null) {
                    List<AiResourceInfo> resourceInfos = aiGatherInfo.getAiResourceInfoList();
                    for (AiResourceInfo info : resourceInfos) {
                        if (TextUtils.equals(resourceId, info.getResourceId())) {
                            resourceInfos.remove(info);
                            resourceInfos.add(aiResourceInfo);
                            aiGatherInfo.setAiResourceInfoList(resourceInfos);
                            // Breaking right after the remove keeps the for-each from taking
                            // another step over the changed list, which would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }
            }

            // The gather is saved after either branch, whether or not it was changed.
            DeviceRepository.saveAiGather(aiGatherInfo, false).local();
        }


    }

    /**
     * 切换视频加密, 关闭视频加密跳转到 校验页面 或者硬件警告页面
     *
     * @param deviceSerial
     */
    @ReactMethod
    public void switchVideoEncryption(String deviceSerial) {
        // Without a local device no dialog appears, and a waiting callback from the overload is
        // never answered.
        final DeviceInfo mDevice = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        if (mDevice == null) return;

        // isEncrypt equal to 1 takes the closing path. Any other value, or missing status info,
        // takes the opening path.
        if (mDevice.getStatusInfo() != null && mDevice.getStatusInfo().getIsEncrypt() == 1) {
            HikStat.onEvent(getCurrentActivity(), HikAction.DD_closeEncode);
            AlertDialog.Builder dlgBuilder;
            // A bound terminal (flag 1) lets the user confirm and close encryption in the app
            // through ValidateVerifyCode. Otherwise the positive button leads to hardware
            // verification via closeSafeMode.
            if (UserVariable.TERMINAL_STATUS.get().getTerminalBinded() == 1) {
                dlgBuilder = new AlertDialog.Builder(getCurrentActivity())
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface paramDialogInterface,
                                                int paramInt) {

                            }
                        })
                        .setPositiveButton(R.string.confirm,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface paramDialogInterface,
                                                        int paramInt) {
                                        // The task clears encryption on the server and then
                                        // locally, and reports through the RN event and the
                                        // EventBus event on success.
                                        new ValidateVerifyCode(mDevice).execute();
                                    }
                                });
                dlgBuilder.setMessage(R.string.detail_safe_close_btn_tip2);
            } else {

                dlgBuilder = new AlertDialog.Builder(getCurrentActivity())
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface paramDialogInterface,
                                                int paramInt) {

                            }
                        })
                        .setPositiveButton(R.string.hardware_verfy_now,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface paramDialogInterface,
                                                        int paramInt) {
                                        // Only navigates to the account check screen; no event is
                                        // posted from here.
                                        closeSafeMode(deviceSerial);
                                    }
                                });
                dlgBuilder.setMessage(R.string.detail_safe_close_btn_tip);
            }

            // Showing can throw, for example without a valid current activity; the error is
            // printed and the dialog is skipped.
            try {
                dlgBuilder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            HikStat.onEvent(getCurrentActivity(), HikAction.DD_openEncode);
            // In this dialog cancel sits on the positive button and "certain" on the negative
            // button, so the negative button is the one that turns encryption on.
            AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getCurrentActivity())
                    .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                        }
                    })
                    .setNegativeButton(R.string.certain, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            openSafeMode(mDevice);
                        }
                    });
            dlgBuilder.setMessage(R.string.detail_safe_btn_tip);
            try {
                dlgBuilder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void closeSafeMode(String deviceSerial) {
        // Closing encryption without a bound terminal goes through this account check screen.
        XRouter.getRouter().create(DeviceSettingNavigator.class).toAccoutCheckDeviceEncryptActivity(deviceSerial);
    }

    private void openSafeMode(DeviceInfo mDevice) {
        // A blank stored encryption password sends the user to set one first. With status info
        // missing, the task below runs instead.
        if (mDevice.getStatusInfo() != null && CommonUtils.isBlankExt(mDevice.getStatusInfo().getEncryptPwd())) {
            XRouter.getRouter().create(DeviceSettingNavigator.class).toDeviceEncryptPasswordActivity(mDevice.getDeviceSerial());
        } else {
            new OpenEncryptTask(getCurrentActivity(), mDevice, new OpenEncryptTask.OpenEncryptListener() {
                @Override
                public void onOpenEncryptSuccess() {
                    // Success reports the new encrypt flag to RN when status info is present, then
                    // posts the event that answers a callback registered by
                    // switchVideoEncryption(deviceSerial, callback). A failure posts nothing, so
                    // such a callback keeps waiting.
                    if (mDevice.getStatusInfo() != null)
                        RNDeviceEventEmitter.sendRNEventUpdateDeviceEncryptStatus(mDevice.getStatusInfo().getIsEncrypt());
                    EventBus.getDefault().post(new UpdateSwitchVideoEncryptionStatusEvent());
                }

                @Override
                public void onOpenEncryptFail(int errorCode, String msg) {
                }
            }).execute();
        }
    }

    private void handleClosePswFail(int errorCode, String desc) {
        // Each listed code selects its own toast text. 101012 and 101043 share a message, 99997
        // goes to the session handler, 106002 to the hardware handler, and any other code,
        // including 0, gets the generic failure toast.
        switch (errorCode) {
            case 101011:
                CommonUtils.showToast(getCurrentActivity(), desc, errorCode, R.string.register_verify_code_is_incorrect);
                break;
            case 101012:
                CommonUtils.showToast(getCurrentActivity(), desc, errorCode, R.string.verifytime_limited);
                break;
            case 101043:
                CommonUtils.showToast(getCurrentActivity(), desc, errorCode, R.string.verifytime_limited);
                break;
            case 99997:
                ActivityUtil.handleSessionException(getCurrentActivity());
                break;
            case 106002:
                ActivityUtil.handleHardwareError(getCurrentActivity());
                break;
            default:
                CommonUtils.showToast(getCurrentActivity(), desc, errorCode, R.string.register_sms_code_fail);
                break;
        }
    }

    /**
     * Prefers the ActivityStack's current activity and falls back to the bridge's, which may still
     * be null.
     */
    private Activity getActivity() {
        if (ActivityStack.getInstance().getCurrentActivity() != null) {
            return ActivityStack.getInstance().getCurrentActivity();
        } else return getCurrentActivity();
    }

    /**
     * Intentionally empty; required by ActivityEventListener.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }

    /**
     * Intentionally empty; required by ActivityEventListener.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }


    /**
     * 删除探测器
     */
    public class DeleteProbe extends HikAsyncTask<Void, Void, Integer> {
        /**
         * Both records are resolved once in the constructor and are not reloaded when the task
         * runs.
         */
        public final DetectorInfo mDetector;
        public final DeviceInfo deviceInfo;

        public DeleteProbe(String deviceSerial, String probeSerial) {
            deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
            mDetector = DetectorRepository.getDetectorBySubSerial(probeSerial).local();

        }

        @Override
        public void onPreExecute() {
            // The wait dialog and its text come from the current activity, and onPostExecute
            // dismisses it before anything else.
            Utils.showWaitDialog(getCurrentActivity(),
                    getCurrentActivity().getString(R.string.probe_delete));
        }

        @Override
        public Integer doInBackground(Void... paramArrayOfParams) {
            // Runs off the main thread. The delete call returns an int result code, and
            // onPostExecute checks it against 0 and 380121.
            return DeviceInfoCtrl.getInstance().delDetector(DeviceInfoEx.getInstance(deviceInfo), mDetector.getDetectorSubSerial(),
                    mDetector.getDetectorType(), mDetector.getEnumType().getType());
        }

        @Override
        public void onPostExecute(Integer paramInteger) {
            Utils.dismissWaitDialog();
            if (0 == paramInteger) {// 0:成功
                CommonUtils.showToast(getCurrentActivity(),
                        getCurrentActivity().getString(R.string.probe_delete_success));
                // On success the local detector record is removed and all groups are refreshed
                // before the current activity is given a result and finished.
                DeviceInfoCtrl.deleteDetectorInfo(deviceInfo.getDeviceSerial(), mDetector);
                CameraGroupHelper.INSTANCE.refreshAllGroup();
                Intent intent = new Intent();
                intent.putExtra("com.oblatix.smart.EXTRA_OPER", 3); // 3:删除
                // The result and finish apply to whatever activity is current when the task
                // completes.
                getCurrentActivity().setResult(Activity.RESULT_OK, intent);
                getCurrentActivity().finish();
            } else {
                LogUtil.errorLog(TAG, "删除失败原因" + "  errorCode = " + paramInteger);
                // 380121 selects the offline message; every other non-zero code gets the generic
                // delete failure text.
                if (380121 == paramInteger) {

                    CommonUtils.showToast(getCurrentActivity(),
                            getCurrentActivity().getString(R.string.detector_delete_offline));
                } else {
                    CommonUtils.showToast(getCurrentActivity(),
                            getCurrentActivity().getString(R.string.alarm_message_del_fail_txt));
                }
            }
        }
    }

    /**
     * Closes video encryption for a device after the user confirms, updating the server first and
     * then the local record.
     */
    public class ValidateVerifyCode extends HikAsyncTask<Void, Void, Boolean> {
        public final DeviceInfo mDevice;
        /**
         * Stays 0 when the task fails without an exception, such as missing status info;
         * handleClosePswFail then falls to its default toast with a null description.
         */
        public int errorCode = 0;
        public String mResultDes;

        public ValidateVerifyCode(DeviceInfo mDevice) {
            this.mDevice = mDevice;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Utils.showWaitDialog(getCurrentActivity());
        }

        @Override
        public Boolean doInBackground(Void... paramArrayOfParams) {
            try {

                boolean bresult = mDevice != null && mDevice.getStatusInfo() != null;
                // The server update runs first. The local flag is cleared and the device saved
                // only if that call returns without an exception.
                if (bresult) {
                    DeviceInfoCtrl.getInstance().updateDevicePassword(mDevice.getDeviceSerial(), 0, "", "");
                    mDevice.getStatusInfo().setIsEncrypt(0);
                    DeviceRepository.saveDevice(mDevice).local();
                    return true;
                }
            } catch (VideoGoNetSDKException e) {
                // Only VideoGoNetSDKException is caught and recorded here; other exceptions are
                // not handled inside this method.
                errorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean paramBoolean) {
            super.onPostExecute(paramBoolean);
            Utils.dismissWaitDialog();
            if (paramBoolean) {
                // Sends the now-cleared flag to RN and posts the event that answers a callback
                // waiting from switchVideoEncryption.
                RNDeviceEventEmitter.sendRNEventUpdateDeviceEncryptStatus(mDevice.getStatusInfo().getIsEncrypt());
                EventBus.getDefault().post(new UpdateSwitchVideoEncryptionStatusEvent());
            } else {
                handleClosePswFail(errorCode, mResultDes);
            }
        }

    }


}

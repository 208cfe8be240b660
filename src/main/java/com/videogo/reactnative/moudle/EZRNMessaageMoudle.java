/*
 * Native side of a React Native message centre, registered under the name in TAG. JS calls reach
 * the @ReactMethod entry points, which do one of three things: open native pages through the
 * router, read or change message and device records through the repository classes, or build JSON
 * and maps that go back through a Callback. Message records from JS come in as JSON and are parsed
 * into MsgInfo first; if parsing fails, most methods quietly return. Image decryption, face
 * cropping and GIF building run on ThreadManager pools. Their results come back to the main thread
 * through the shared mHandler or an RxJava main-thread observer, and only then are callbacks
 * invoked, dialogs dismissed or toasts shown.
 */
package com.videogo.reactnative.moudle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.xrouter.XRouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmType;
import com.videogo.alarm.BaseMessageInfo;
import com.videogo.bluetooth.BeanUtilWrapper;
import com.videogo.camera.CameraGroupWrapper;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.cateye.CatEyeRepository;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.message.MsgRepository;
import com.videogo.data.message.MsgTypeRepository;
import com.videogo.device.YSDeviceCategory;
import com.videogo.exception.GlideExtraException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptFileOpener;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.glide.transformation.FactRectTransformation;
import com.videogo.glide.url.MessageImageUrl;
import com.videogo.message.AlertImageLoader;
import com.videogo.message.gif.GifUtil;
import com.videogo.model.v3.cateye.DetectionRecordInfo;
import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.model.v3.message.MsgInfo;
import com.videogo.model.v3.message.MsgSubTypeInfo;
import com.videogo.reactnative.R;
import com.videogo.reactnative.eventbus.RNMsgSelectEvent;
import com.videogo.reactnative.eventbus.RNMsgUpdateEvent;
import com.videogo.reactnative.navigator.RNDeviceCatEyeNavigator;
import com.videogo.reactnative.navigator.RNDeviceNavigator;
import com.videogo.reactnative.navigator.RNServiceCloudNavigator;
import com.videogo.util.ActivityUtil;
import com.videogo.util.BitmapUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.FileUtil;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.ImageUtil;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.ThreadManager;
import com.videogo.util.Utils;
import com.videogo.widget.AlertImageView;
import com.videogo.xrouter.navigator.DeviceSettingNavigator;
import com.videogo.xrouter.navigator.HomePageNavigator;
import com.videogo.xrouter.navigator.MessageNavigator;
import com.videogo.xrouter.navigator.MessagePlayBackNavigator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class EZRNMessaageMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Doubles as the React module name returned by getName, so JS must use this exact string to
     * find the module; it is also the log tag.
     */
    public static final String TAG = "EZRNMessaageMoudle";
    /**
     * Lazily filled by getInstance; the constructor stays public, so instances created elsewhere
     * are not tracked here.
     */
    public static EZRNMessaageMoudle INSTANCE;
    /**
     * Bound to the main looper. Worker-thread code in this class posts through it so that
     * callbacks, wait dialogs and toasts run on the UI thread.
     */
    public Handler mHandler;

    /**
     * Registering as an ActivityEventListener means the context calls onNewIntent and
     * onActivityResult on this module; both are empty here.
     */
    public EZRNMessaageMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked creation: the outer test avoids locking once INSTANCE exists, and the inner
     * test stops two threads that both passed the outer test from each building one. Only the
     * context from the first successful call is kept; later arguments are ignored.
     */
    public static EZRNMessaageMoudle getInstance(ReactApplicationContext reactApplicationContext) {
        if (INSTANCE == null) {
            synchronized (EZRNMessaageMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNMessaageMoudle(reactApplicationContext);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @ReactMethod
    public void openBabyQA(String deviceSerial) {
        // Same navigator call as openMicroChat and startWatchMessageCenter; only the last argument
        // differs (2 here, 1 there, 0 in startWatchMessageCenter).
        XRouter.getRouter().create(MessageNavigator.class).toDeviceLeaveMessageActivity(deviceSerial, 1, 2);
    }

    @ReactMethod
    public void openMicroChat(String deviceSerial) {
        XRouter.getRouter().create(MessageNavigator.class).toDeviceLeaveMessageActivity(deviceSerial, 1, 1);
    }

    @ReactMethod
    public void startAiGatherPage(String channelId, String deviceSerial, String source) {
        // The key is the serial followed directly by the channel id, with no separator, e.g.
        // serial "ABC12" and channel "3" give "ABC123".
        XRouter.getRouter().create(HomePageNavigator.class).toAiResourceGatherActivity(deviceSerial + channelId, source);
    }


    @ReactMethod
    public void openMessageDetail(ReadableMap readableMap) {
        // The map must hold "index", the position of the message to open, and "alarmList", the
        // full list; the index is used on the converted list without a range check.
        int index = readableMap.getInt("index");
        List<AlarmLogInfoEx> alarmLogInfoExs = new ArrayList<>();
        ReadableArray alarmList = readableMap.getArray("alarmList");
        for (int i = 0; i < alarmList.size(); i++) {
            // Each JS entry is flattened to a HashMap and turned into an AlarmMessage by
            // BeanUtilWrapper, so its keys must match AlarmMessage's fields.
            HashMap<String, Object> map = alarmList.getMap(i).toHashMap();
            BeanUtilWrapper<AlarmMessage> alarmMessageBeanUtil = new BeanUtilWrapper();
            Object obj = alarmMessageBeanUtil.mapToObject(map, AlarmMessage.class);
            AlarmMessage alarmMessage = (AlarmMessage) obj;
            // Ids containing a dot keep only the part before the first dot, e.g. "12345.6" becomes
            // "12345". The dot is escaped because split takes a regular expression.
            if (alarmMessage.getAlarmId() != null && alarmMessage.getAlarmId().contains(".")) {
                alarmMessage.setAlarmId(alarmMessage.getAlarmId().split("\\.")[0]);
            }
            alarmLogInfoExs.add(new AlarmLogInfoEx(alarmMessage));
        }
        // The serial comes from the first alarm, so alarmList must be non-empty; get(0) throws
        // IndexOutOfBoundsException otherwise, and all alarms are treated as belonging to that
        // device.
        String deviceSerial = alarmLogInfoExs.get(0).getAlarmMessage().getDeviceSerial();
        DeviceInfo deviceDelegate = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        // Both the chosen message and the whole list are wrapped with Parcels, so the image page
        // gets the selection plus its neighbours. The channel number falls back to 0 when the
        // device is not in the local store.
        XRouter.getRouter().create(MessageNavigator.class).toMessageImageActivity(Parcels.wrap(alarmLogInfoExs.get(index)), deviceSerial, deviceDelegate != null ? deviceDelegate.getChannelNumber() : 0, Parcels.wrap(alarmLogInfoExs), true);
    }

    /**
     * Emits an event named by msg with an empty payload. When the host has no current React
     * context, for example before JS has loaded, nothing is sent and no error is raised.
     */
    public static void postNotiToReactNative(String msg) {
        WritableMap noti = Arguments.createMap();
        ReactContext reactContext = EZReactContextManager.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (reactContext != null) {
            reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit(msg, noti);
        }
    }

    @ReactMethod
    public void readMsgInfoMap(String msgInfo) {
        // Marks one message as read on the server. A parse failure or an unknown subtype returns
        // before any request is made.
        MsgInfo msgInfo1 = null;
        try {
            msgInfo1 = JsonUtils.fromJson(msgInfo, MsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MsgInfo msgInfo3 = msgInfo1;
        if (msgInfo3 == null) {
            return;
        }
        // The subtype is mapped to its parent type from local data only, because readMsgInfos is
        // keyed by that type.
        MsgSubTypeInfo delegate = MsgTypeRepository.getMsgSubTypeInfo(msgInfo3.getSubType()).local();
        if (delegate == null) {
            return;
        }
        List<MsgInfo> msgInfos = new ArrayList<>();
        msgInfos.add(msgInfo3);
        // Only onResult is overridden, so a failed request posts no update event. onResult does
        // not look at aBoolean, so any delivered result marks the message.
        MsgRepository.readMsgInfos(delegate.getType(), msgInfos).asyncRemote(new AsyncListener<Boolean, VideoGoNetSDKException>() {
            @Override
            public void onResult(Boolean aBoolean, From from) {
                // The listener reuses the MsgInfo parsed above through the captured list, sets
                // state 1 and broadcasts it on HermesEventBus so other listeners can refresh.
                MsgInfo msgInfo1 = msgInfos.get(0);
                msgInfo1.setState(1);
                HermesEventBus.getDefault().post(new RNMsgUpdateEvent(msgInfo1));
            }
        });
    }

    @ReactMethod
    public void startWatchMessageCenter(String deviceSerial) {
        XRouter.getRouter().create(MessageNavigator.class).toDeviceLeaveMessageActivity(deviceSerial, 1, 0);
    }

    @ReactMethod
    public void openMsgTypeListPage() {
        XRouter.getRouter().create(MessageNavigator.class).toMsgTypeListActivity();
    }

    @ReactMethod
    public void getAllNodisturbDeviceInfos(Callback callback) {
        JSONArray deviceArray = new JSONArray();

        try {
            List<DeviceInfo> deviceInfos = DeviceRepository.getAllDevice().local();
            for (DeviceInfo deviceInfo : deviceInfos) {

                // getSupports() is read without a null check; any exception here ends the loop,
                // and the callback still gets the entries built before it.
                if (deviceInfo.getSupports().getSupportDefence() == 1 && deviceInfo.getYsDeviceCategory() != YSDeviceCategory.Detector) {

                    JSONObject jsonObject = new JSONObject();
                    // A device without a no-disturb record reports enable 0.
                    jsonObject.put("enable", deviceInfo.getAlarmNoDisturb() == null ? 0 : (deviceInfo.getAlarmNoDisturb().getEnable()));
                    jsonObject.put("deviceSerial", deviceInfo.getDeviceSerial());
                    jsonObject.put("deviceName", deviceInfo.getName());
                    // channelNo is a flag and not a count: 1 when the device has at least one
                    // camera, else 0.
                    jsonObject.put("channelNo", (deviceInfo.getCameraInfos() != null && deviceInfo.getCameraInfos().size() > 0) ? 1 : 0);
                    // The picture URL is the device's picture prefix with "1.png" appended.
                    jsonObject.put("devicePicUrl", deviceInfo.getDevicePicPrefix() + "1.png");
                    deviceArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            LogUtil.errorLog(TAG, e.getMessage());
        }

        // Always invoked exactly once, even after an exception, so JS may get "[]" or a partial
        // list.
        callback.invoke(deviceArray.toString());
    }

    @ReactMethod
    public void getMsgCameraResourceByDeviceSerial(String deviceSerial, int channelNo, Callback callback) {
        // Local lookup only; an unknown serial and channel pair yields an empty string instead of
        // JSON.
        CameraResourceInfo cameraResourceInfo = DeviceRepository.getCameraResources(deviceSerial, channelNo).local();
        if (cameraResourceInfo == null) {
            callback.invoke("");
            return;
        }
        // The owning device is attached before serialising, so the JSON carries the device record
        // inside the resource.
        cameraResourceInfo.setDevice(DeviceRepository.getDevice(cameraResourceInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local());
        callback.invoke(JsonUtils.toJson(cameraResourceInfo));
    }

    @ReactMethod
    public void getMsgInfo(int subType, String msgId, Callback callback) {
        // Tries the regular message store first and falls back to the selected-message store with
        // the same subtype and id.
        MsgInfo msgInfo = MsgRepository.getMsgInfo(subType, msgId).local();
        if (msgInfo == null) {
            msgInfo = MsgRepository.getSelectMsgInfo(subType, msgId).local();
        }

        WritableMap noti = new WritableNativeMap();
        // The callback always receives a map; "msgInfo" holds the JSON, or "" when neither store
        // has the message.
        noti.putString("msgInfo", msgInfo != null ? (JsonUtils.toJson(msgInfo)) : "");
        callback.invoke(noti);
    }

    @ReactMethod
    public void getMsgInfos(int subType, String deviceSerial, String startMsgId, double endTime, int limit, Callback callback) {
        // JS numbers arrive as double, so endTime is cast to long and any fraction is dropped,
        // e.g. 12.9 becomes 12.
        MsgRepository.getMsgInfos(subType, deviceSerial, startMsgId, (long) endTime, limit)
                .asyncGet(new AsyncListener<List<MsgInfo>, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        WritableMap noti = new WritableNativeMap();
                        noti.putString("msgInfos", "");
                        callback.invoke(noti);
                    }

                    @Override
                    public void onResult(List<MsgInfo> msgInfos, From from) {
                        WritableMap noti = new WritableNativeMap();
                        noti.putString("msgInfos", JsonUtils.toJson(msgInfos));
                        callback.invoke(noti);
                    }
                });
    }

    @ReactMethod
    public void updateMsgInfoMap(String msgInfo) {
        MsgInfo msgInfo1 = null;
        try {
            msgInfo1 = JsonUtils.fromJson(msgInfo, MsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MsgInfo msgInfo3 = msgInfo1;
        if (msgInfo3 == null) {
            return;
        }
        sendRNMsgUpdateEvent(msgInfo3);
    }

    /**
     * Static, so native code can persist and broadcast a changed message without a module
     * instance.
     */
    public static void sendRNMsgUpdateEvent(MsgInfo msgInfo) {
        // The message is saved locally only when its subtype maps to a known type; the update
        // event below is posted either way.
        MsgSubTypeInfo delegate = MsgTypeRepository.getMsgSubTypeInfo(msgInfo.getSubType()).local();
        if (delegate != null) {
            MsgRepository.saveMsgInfo(delegate.getType(), msgInfo).local();
        }

        HermesEventBus.getDefault().post(new RNMsgUpdateEvent(msgInfo));
    }

    @ReactMethod
    public void goToRelationIpcPage(String msgInfo) {
        MsgInfo msgInfo1 = null;
        try {
            msgInfo1 = JsonUtils.fromJson(msgInfo, MsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (msgInfo1 == null) {
            return;
        }
        DeviceInfo device = DeviceRepository.getDevice(msgInfo1.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        if (device == null || !device.isOnline()) {
            CommonUtils.showToast(getCurrentActivity(), R.string.react_native_intelligent_linkage_offline);
            return;
        }
        final String gatewaySerial;
        // A serial containing "-" is read as "<gateway>-<rest>", so "GW01-3" gives gateway "GW01".
        // Without a dash the lookup uses "" and normally finds nothing.
        if (!TextUtils.isEmpty(device.getDeviceSerial()) && device.getDeviceSerial().contains("-")) {
            gatewaySerial = device.getDeviceSerial().split("-")[0];
        } else {
            gatewaySerial = "";
        }
        DeviceInfo gateway = DeviceRepository.getDevice(gatewaySerial, DeviceDataSource.ALL_FILTER).local();
        // The hub page needs three things: a Detector device, a gateway found locally and a live
        // activity. If any is missing, even for a Detector, the code takes the branch below.
        if (device.getYsDeviceCategory() == YSDeviceCategory.Detector && gateway != null && getCurrentActivity() != null) {
            RNDeviceNavigator.startRnDeviceHUB(getCurrentActivity(), gatewaySerial, true, gateway.getOfflineTime(), gateway.getName(), gateway.getDeviceType());
        } else {
            // A1 alarms go to the no-video device info page; all other alarm types go to the
            // detector-camera binding page.
            if (!msgInfo1.getEnumAlarmType().isA1Alarm()) {
                XRouter.getRouter().create(DeviceSettingNavigator.class).toDetectorBindCameraActivity(device.getDeviceSerial(), null);
            } else {
                XRouter.getRouter().create(DeviceSettingNavigator.class).toNoVideoDeviceInfoActivity(device.getDeviceSerial());
            }

        }
    }

    @ReactMethod
    public void sendMsgSelectEvent(int index, String deviceSerial, String msgId) {
        // Passes the selection straight to HermesEventBus; no lookup or check happens here.
        HermesEventBus.getDefault().post(new RNMsgSelectEvent(index, deviceSerial, msgId));
    }

    @ReactMethod
    public void goCollectPage(String msgInfo, int jumpType) {
        MsgInfo msgInfo1 = null;
        try {
            msgInfo1 = JsonUtils.fromJson(msgInfo, MsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getCurrentActivity() == null || msgInfo1 == null) {
            return;
        }

        Activity activity = getCurrentActivity();
        if (jumpType == 2) {
            XRouter.getRouter().create(MessagePlayBackNavigator.class).getMessagePlayBackService().goToCloudSpaceActivity(activity);
        } else if (jumpType == 1) {
            // This lookup uses an empty filter array, not ALL_FILTER as the other lookups do. Both
            // device and camera must exist locally or the page is not opened.
            DeviceInfo deviceInfo = DeviceRepository.getDevice(msgInfo1.getDeviceSerial(), new DeviceDataSource.DeviceFilter[0]).local();
            CameraInfo camera = CameraRepository.getCamera(msgInfo1.getDeviceSerial(), msgInfo1.getChannel()).local();
            if (deviceInfo == null || camera == null) {
                return;
            }
            RNServiceCloudNavigator.startServiceCloudIndex(activity, deviceInfo, camera, 10, 2011);
        }
    }

    @ReactMethod
    public void pushMessagePlaybackPageWithMessageInfo(String msgInfo) {
        MsgInfo msgInfo1 = null;
        try {
            msgInfo1 = JsonUtils.fromJson(msgInfo, MsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // extInfo is required because the playback start below subtracts its preTime.
        if (getCurrentActivity() == null || msgInfo1 == null || msgInfo1.getExtInfo() == null) {
            return;
        }

        // Playback starts before the alarm time: preTime is scaled by 1000 to match
        // alarmStartTime, e.g. start 50000 with preTime 5 gives 45000.
        ActivityUtil.goToPlaybackActivity(msgInfo1.getDeviceSerial(), msgInfo1.getChannel(), msgInfo1.getAlarmStartTime() - msgInfo1.getExtInfo().getPreTime() * 1000);
        // The transition override is applied right after the page is started; Android applies it
        // only to the activity start that has just happened.
        getCurrentActivity().overridePendingTransition(R.anim.window_anim_slide_in_right, R.anim.window_anim_fade_out);
    }

    @ReactMethod
    public void doRealPlay(String msgInfo) {
        MsgInfo msgInfo1 = null;
        try {
            msgInfo1 = JsonUtils.fromJson(msgInfo, MsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getCurrentActivity() == null || msgInfo1 == null) {
            return;
        }

        // Same flow as the playback method but opens live view for the message's device and
        // channel; no extInfo is needed.
        ActivityUtil.goToLivePlayerActivity(msgInfo1.getDeviceSerial(), msgInfo1.getChannel(), false);
        getCurrentActivity().overridePendingTransition(R.anim.window_anim_slide_in_right, R.anim.window_anim_fade_out);
    }

    @ReactMethod
    public void enabledPlaybackButton(String msgInfo, Callback callback) {
        MsgInfo msgInfo1 = null;
        try {
            msgInfo1 = JsonUtils.fromJson(msgInfo, MsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checking extInfo here also keeps setButtonEnable's later getExtInfo() reads from being
        // null.
        if (msgInfo1 == null || msgInfo1.getExtInfo() == null) {
            WritableMap noti = new WritableNativeMap();
            noti.putInt("playbackEnabled", 0);
            callback.invoke(noti);
            return;
        }

        AlarmType enumAlarmType = msgInfo1.getEnumAlarmType();
        if (enumAlarmType == null || enumAlarmType == AlarmType.IPC_UNLINKED || enumAlarmType == AlarmType.UNDER_VOLTAGE_ALARM) {
            WritableMap noti = new WritableNativeMap();
            noti.putInt("playbackEnabled", 0);
            callback.invoke(noti);
            return;
        }

        if (enumAlarmType == AlarmType.UNMANNED_ALARM) {
            WritableMap noti = new WritableNativeMap();
            noti.putInt("playbackEnabled", 0);
            callback.invoke(noti);
            return;
        }

        setButtonEnable(msgInfo1, callback);
    }

    private boolean isSdcardOk(DeviceInfo deviceInfo) {
        // True when the disk state string holds a '0' anywhere, e.g. "0" and "1,0" pass and "1"
        // fails; a null status or an empty state fails.
        return deviceInfo.getStatusInfo() != null && !TextUtils.isEmpty(deviceInfo.getStatusInfo().getDiskState()) && deviceInfo.getStatusInfo().getDiskState().indexOf("0") >= 0;
    }

    /**
     * Starts at enabled. When the device or camera is missing from the local store, the answer
     * stays 1. Otherwise, in order: online state, then cloud support, then gateway online state,
     * then the three override rules below. Trace: an offline device without cloud support whose
     * gateway is online becomes enabled; then, with cloud status 1 and not shared, it answers 1.
     */
    private void setButtonEnable(MsgInfo msgInfo, Callback callback) {
        WritableMap noti = new WritableNativeMap();
        boolean enable = false;
        if (msgInfo != null) {
            String deviceSerial = msgInfo.getDeviceSerial();
            DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
            CameraInfo cameraInfo = CameraRepository.getCamera(deviceSerial, msgInfo.getChannel()).local();
            enable = true;
            if (deviceInfo != null && cameraInfo != null) {
                enable = deviceInfo.isOnline();
                if (!enable) {
                    enable = deviceInfo.getSupports().getSupportCloud() == 1;
                }

                DeviceInfo gatewayInfo = null;
                // The assignment inside the condition runs whenever statusInfo exists, even when
                // enable is already true. So gatewayInfo is non-null for any device with a known
                // super device, and the storage rule below depends on that.
                if (deviceInfo.getStatusInfo() != null && (gatewayInfo = DeviceRepository.getDevice(deviceInfo.getStatusInfo().getSuperDeviceSerial()).local()) != null && !enable) {
                    enable = gatewayInfo.isOnline();
                }

                // Off when there is no active cloud status (null or <= 0), no gateway, no usable
                // SD card and recState 0, overriding the online result.
                if ((cameraInfo.getCloudInfo() == null || cameraInfo.getCloudInfo().getStatus() <= 0) && gatewayInfo == null && !this.isSdcardOk(deviceInfo) && msgInfo.getExtInfo().getRecState() == 0) {
                    enable = false;
                }

                // A shared camera without remote play permission (0) is always disabled.
                if (cameraInfo.isSharedCamera() && cameraInfo.getRemotePlayPermission() == 0) {
                    enable = false;
                }

                // A shared camera that does have permission (1) is still disabled when recState is
                // 4 and the SD card check fails.
                if (cameraInfo.isSharedCamera() && cameraInfo.getRemotePlayPermission() == 1 && msgInfo.getExtInfo().getRecState() == 4 && !this.isSdcardOk(deviceInfo)) {
                    enable = false;
                }
            }
        }

        noti.putInt("playbackEnabled", enable ? 1 : 0);
        callback.invoke(noti);
    }

    @ReactMethod
    public void getDeviceSelectInfos(Callback callback) {
        JSONArray deviceArray = new JSONArray();
        try {

            final Map<String, JSONObject> devices = new HashMap<>();
            final Map<String, JSONObject> resources = new HashMap<>();

            List<CameraGroupWrapper> cameraGroupWrappers = CameraGroupHelper.INSTANCE.getAllCameraGroupList();
            for (CameraGroupWrapper cameraGroupWrapper : cameraGroupWrappers) {
                List<ResourceInfo> resourceInfos = DeviceRepository.getResources(cameraGroupWrapper.getId()).local();
                for (ResourceInfo resourceInfo : resourceInfos) {
                    // Concealed resources are skipped. The serial map keeps a device to its first
                    // visible resource, so a multi-channel device shows only the first channel
                    // found. The resource-id map drops repeats of the same resource across groups.
                    if (resourceInfo.getConceal() != 0 || devices.containsKey(resourceInfo.getDeviceSerial()) || resources.containsKey(resourceInfo.getResourceId())) {
                        continue;
                    }

                    DeviceInfo deviceInfo = DeviceRepository.getDevice(resourceInfo.getDeviceSerial(), new DeviceDataSource.DeviceFilter[0]).local();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("deviceSerial", resourceInfo.getDeviceSerial());
                    jsonObject.put("deviceName", resourceInfo.getName());
                    // Every entry starts unselected; groupName is the group where the device was
                    // first seen.
                    jsonObject.put("isSelect", 0);
                    jsonObject.put("channelNo", resourceInfo.getChannelNo());
                    jsonObject.put("groupName", cameraGroupWrapper.getName());
                    deviceArray.put(jsonObject);
                    // The maps serve only as seen-markers for the skip test above; JS receives
                    // only deviceArray.
                    devices.put(resourceInfo.getDeviceSerial(), jsonObject);
                    resources.put(resourceInfo.getResourceId(), jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Invoked once in all cases; an exception leaves the entries built so far.
        callback.invoke(deviceArray.toString());
    }

    @ReactMethod
    public void getAllDoorBellDeviceInfos(Callback callback) {
        JSONArray deviceArray = new JSONArray();

        try {
            List<DeviceInfo> deviceInfos = DeviceRepository.getAllDevice().local();
            for (DeviceInfo deviceInfo : deviceInfos) {

                if (deviceInfo.getSupports().getSupportDoorbellTalk() == 1) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("enable", deviceInfo.getAlarmNoDisturb() == null ? 0 : (deviceInfo.getAlarmNoDisturb().getCallingEnable()));
                    jsonObject.put("deviceSerial", deviceInfo.getDeviceSerial());
                    jsonObject.put("deviceName", deviceInfo.getName());
                    jsonObject.put("channelNo", (deviceInfo.getCameraInfos() != null && deviceInfo.getCameraInfos().size() > 0) ? 1 : 0);
                    jsonObject.put("devicePicUrl", deviceInfo.getDevicePicPrefix() + "1.png");
                    deviceArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            LogUtil.errorLog(TAG, e.getMessage());
        }

        callback.invoke(deviceArray.toString());
    }

    @ReactMethod
    public void parseCollectionEncryptSource(String pic, String checkSum, String deviceSerial, int channelNo, int isEncrypt, int fileType, Callback callback) {
        LogUtil.d(TAG, "parseCollectionEncryptSource pic:" + pic);
        LogUtil.d(TAG, "parseCollectionEncryptSource checkSum:" + checkSum + ", deviceSerial:" + deviceSerial + ", channelNo:" + channelNo + ", encryptType:" + isEncrypt + ", isVideo:" + fileType);
        final int encryptType = isEncrypt;
        if (fileType == 1) {
            displayVideoImage(BaseMessageInfo.getVideoImageUrl(pic), checkSum, deviceSerial, channelNo, isEncrypt, callback);
            return;
        }

        // The password check runs before any download; when it fails, JS gets errorCode 2 at once
        // and nothing is loaded.
        if (!DecryptFileOpener.checkSafePassword(deviceSerial, checkSum, isEncrypt)) {
            WritableMap noti = new WritableNativeMap();
            noti.putInt("errorCode", 2);
            noti.putString("message", "图片已经加密");
            callback.invoke(noti);
            LogUtil.d(TAG, "parseCollectionEncryptSource 图片已经加密");
            return;
        }

        if (getCurrentActivity() == null) {
            WritableMap noti = new WritableNativeMap();
            noti.putInt("errorCode", 1);
            noti.putString("message", "下载失败");
            callback.invoke(noti);
            LogUtil.d(TAG, "parseCollectionEncryptSource 下载失败");
            return;
        }
        // The activity is captured once, before the worker starts, so Glide is bound to it even if
        // the current activity later changes.
        final Activity activity = getCurrentActivity();
        // A one-element array, so the anonymous listener can set a flag the catch block reads. If
        // the load fails, the listener has already answered, and the flag stops the catch from
        // sending a second callback when get() then throws.
        final boolean[] loadFailed = new boolean[1];
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Crypt type 2 uses password-based decryption from the checksum and URL; any
                    // other type uses device-based decryption with the serial. The chosen object
                    // reaches the loader through the EXTRA request option.
                    Object decryptInfo = encryptType == 2 ? new DecryptPasswordInfo(checkSum, pic) : new DecryptFileInfo(deviceSerial, checkSum, pic);
                    Uri uri = null;
                    // Only URLs containing "fileType=1" carry a Uri whose sole query parameter is
                    // the decode key for this device and checksum; other URLs pass a null Uri.
                    if (pic.contains("fileType=1")) {
                        uri = new Uri.Builder().appendQueryParameter("decodekey", DecryptFileOpener.getDecryptPassword(deviceSerial, checkSum)).build();
                    }

                    // submit().get() blocks until Glide finishes, which is why this runs on the
                    // download pool and not on the main thread.
                    final Bitmap bitmap = Glide.with(activity)
                            .asBitmap()
                            .apply(new RequestOptions()
                                    .set(OblatixFileLoader.EXTRA, decryptInfo)
                                    .transform(new FactRectTransformation(activity, pic)))
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // The extra-error test decides between errorCode 2 and 1; it
                                    // is read here, on the loading thread, and the reply is posted
                                    // to the main thread.
                                    final boolean hasExtraError = GlideExtraException.hasExtraError(e);
                                    loadFailed[0] = true;

                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            WritableMap noti = new WritableNativeMap();
                                            if (hasExtraError) {
                                                noti.putInt("errorCode", 2);
                                                noti.putString("message", "图片已经加密");
                                                LogUtil.d(TAG, "parseCollectionEncryptSource 图片已经加密");
                                            } else {
                                                noti.putInt("errorCode", 1);
                                                noti.putString("message", "下载失败");
                                                LogUtil.d(TAG, "parseCollectionEncryptSource 下载失败");
                                            }
                                            callback.invoke(noti);
                                        }
                                    });
                                    // Returning true tells Glide the failure is handled, so the
                                    // target's own failure handling is skipped.
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide hand the bitmap to the future so
                                    // get() returns it.
                                    return false;
                                }
                            })
                            .load(TextUtils.isEmpty(pic) ? "" : (Object) new MessageImageUrl(pic, uri))
                            .submit()
                            .get();

                    if (bitmap != null) {
                        // The cache name is the MD5 of the picture URL, so repeated requests for
                        // the same URL overwrite the same file under ImageDiskCache.
                        final String filepath = LocalInfo.getFilePath() + "/ImageDiskCache/" + MD5Util.getMD5String(pic) + ".jpg";
                        if (BitmapUtil.saveBitmapToFile(bitmap, filepath)) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    WritableMap noti = new WritableNativeMap();
                                    noti.putInt("errorCode", 0);
                                    noti.putString("data", "file://" + filepath);
                                    callback.invoke(noti);
                                    LogUtil.d(TAG, "parseCollectionEncryptSource " + filepath);
                                }
                            });
                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    WritableMap noti = new WritableNativeMap();
                                    noti.putInt("errorCode", 1);
                                    noti.putString("message", "保存失败");
                                    callback.invoke(noti);
                                    LogUtil.d(TAG, "parseCollectionEncryptSource 保存失败");
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Skips the reply when onLoadFailed already answered, so each request gets at
                    // most one reply.
                    if (loadFailed[0]) {
                        return;
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            WritableMap noti = new WritableNativeMap();
                            noti.putInt("errorCode", 1);
                            noti.putString("message", "下载异常");
                            callback.invoke(noti);
                            LogUtil.d(TAG, "parseCollectionEncryptSource 下载异常");
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads video frames through AlertImageLoader and saves each frame to disk. On success, "data"
     * is a JSON array of file URIs; failures use the same error codes as the picture path.
     */
    private void displayVideoImage(String url, String checkSum, String serial, int channelNo, int isEncrypt, Callback callback) {
        AlertImageLoader.AlertImageLoaderListener listener = new AlertImageLoader.AlertImageLoaderListener() {
                    @Override
                    public void onDecryptFail(AlertImageView alertImageView, String key, String content) {
                        WritableMap noti = new WritableNativeMap();
                        noti.putInt("errorCode", 2);
                        noti.putString("message", "图片已经加密");
                        callback.invoke(noti);
                        LogUtil.d(TAG, "parseCollectionEncryptSource displayVideoImage 图片已经加密");
                    }

                    @Override
                    public void onLoadFail(AlertImageView alertImageView, String key) {
                        WritableMap noti = new WritableNativeMap();
                        noti.putInt("errorCode", 1);
                        noti.putString("message", "下载失败");
                        callback.invoke(noti);
                        LogUtil.d(TAG, "parseCollectionEncryptSource displayVideoImage 下载失败");
                    }

                    @Override
                    public void onLoadSuccess(AlertImageView alertImageView, final String key, final Map<String, Bitmap> bitmaps) {
                        ThreadManager.getDownloadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                final List<String> filePathes = new ArrayList<>();
                                // All frames share one prefix built from the MD5 of the loader
                                // key, so each message's frames land side by side in
                                // ImageDiskCache.
                                String prefixFilePath = LocalInfo.getFilePath() + "/ImageDiskCache/" + MD5Util.getMD5String(key);

                                for (Map.Entry<String, Bitmap> entry : bitmaps.entrySet()) {
                                    // Frame keys are numeric strings starting at 1 and saved
                                    // zero-based, e.g. key "1" becomes "<prefix>_0.jpg". A
                                    // non-numeric key throws NumberFormatException on this worker
                                    // thread.
                                    int index = Integer.valueOf(entry.getKey()) - 1;
                                    if (BitmapUtil.saveBitmapToFile(bitmaps.get(entry.getKey()), prefixFilePath + "_" + index + ".jpg")) {
                                        // Only frames that saved are listed, in the map's
                                        // iteration order, so the list can be shorter than the
                                        // frame count.
                                        filePathes.add("file://" + prefixFilePath + "_" + index + ".jpg");
                                    }
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // One saved frame is enough for success; errorCode 1 is
                                        // sent only when none saved.
                                        if (!filePathes.isEmpty()) {
                                            WritableMap noti = new WritableNativeMap();
                                            noti.putInt("errorCode", 0);
                                            noti.putString("data", JsonUtils.toJson(filePathes));
                                            callback.invoke(noti);
                                            LogUtil.d(TAG, "parseCollectionEncryptSource displayVideoImage " + JsonUtils.toJson(filePathes));
                                        } else {
                                            WritableMap noti = new WritableNativeMap();
                                            noti.putInt("errorCode", 1);
                                            noti.putString("message", "保存失败");
                                            callback.invoke(noti);
                                            LogUtil.d(TAG, "parseCollectionEncryptSource displayVideoImage 保存失败");
                                        }
                                    }
                                });
                            }
                        });

                    }
                };
        // encrypted sources need the device serial and checksum to be decrypted
        if (isEncrypt > 0) {
            AlertImageLoader.getINSTANCE().loadEncryptImage(null, url, serial, checkSum, isEncrypt, listener, null);
        } else {
            AlertImageLoader.getINSTANCE().loadImage(null, url, listener, null);
        }
    }

    /**
     * Posted to the main thread. The wait dialog is dismissed even when no activity is left to
     * open the "who is this" page.
     */
    private void onGetRecordInfosForRnSuccess(final WritableArray imgs, final String deviceSerial, final int channelNo, final WritableArray imgFaceTokens, final String faceToken, final String memberId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Utils.dismissWaitDialog();
                if (getCurrentActivity() != null) {
                    RNDeviceCatEyeNavigator.startRnWhoIsThis(getCurrentActivity(), deviceSerial, channelNo, imgs, imgFaceTokens, faceToken, memberId);
                }
            }
        });
    }

    /**
     * Shows the failure toast and closes the wait dialog that clickWhoIsthis opened; the toast
     * uses whatever activity is current at that moment.
     */
    private void onGetRecordInfosForRnFailed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showToast(getCurrentActivity(), R.string.operational_fail);
                Utils.dismissWaitDialog();
            }
        });

    }

    @ReactMethod
    public void clickWhoIsthis(final String msgInfo) {
        MsgInfo msgInfo1 = null;
        try {
            msgInfo1 = JsonUtils.fromJson(msgInfo, MsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final MsgInfo finalMsgInfo = msgInfo1;
        if (getCurrentActivity() == null || msgInfo1 == null) {
            return;
        }

        final Activity activity = getCurrentActivity();
        // Share status is 1 for a shared device and -1 otherwise; it is passed to the face-record
        // request.
        final int shareStatusUse = getShareStatus(msgInfo1.getDeviceSerial());
        Utils.showWaitDialog(activity);
        final String[] memberId = new String[1];
        final String[] faceToken = new String[1];
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs as a blocking remote call on the long pool; its failures are caught
                    // below as VideoGoNetSDKException.
                    List<DetectionRecordInfo> detectionRecordInfos = CatEyeRepository.faceDetectRecordsForAlarm(5, 0, finalMsgInfo.getDeviceSerial(), 1, finalMsgInfo.getMsgId(), shareStatusUse).remote();
                    if (detectionRecordInfos != null && detectionRecordInfos.size() > 0) {
                        // The first record's member id and face token become the preselected
                        // values for the page.
                        memberId[0] = detectionRecordInfos.get(0).getMemberData().getMemberId();
                        faceToken[0] = detectionRecordInfos.get(0).getFaceToken();
                        final WritableArray imgsArray = Arguments.createArray();
                        final WritableArray imgFaceTokens = Arguments.createArray();
                        for (DetectionRecordInfo detectionRecordInfo : detectionRecordInfos) {
                            // Crypt type 2 selects password-based decryption from the checksum;
                            // any other value uses the device serial with the checksum.
                            Object decryptInfo = detectionRecordInfo.getCrypt() == 2 ? new DecryptPasswordInfo(detectionRecordInfo.getCheckSum()) : new DecryptFileInfo(finalMsgInfo.getDeviceSerial(), detectionRecordInfo.getCheckSum());
                            RequestOptions requestOptions = new RequestOptions().set(OblatixFileLoader.EXTRA, decryptInfo);
                            final Bitmap bitmap = Glide.with(activity)
                                    .asBitmap()
                                    .apply(requestOptions)
                                    .load(detectionRecordInfo.getFaceUrl())
                                    .submit()
                                    .get();
                            if (bitmap != null) {
                                try {
                                    Rect rect = new Rect();
                                    // Face bounds are fractions of the image size. Example: a
                                    // 400x300 bitmap with x 0.25, y 0.5, width 0.5, height 0.25
                                    // gives left 100, top 150, right 300, bottom 225; the int
                                    // casts truncate.
                                    int w = bitmap.getWidth();
                                    int h = bitmap.getHeight();
                                    double facew = detectionRecordInfo.getFaceRect().getWidth();
                                    double faceh = detectionRecordInfo.getFaceRect().getHeight();
                                    double facex = detectionRecordInfo.getFaceRect().getX();
                                    double facey = detectionRecordInfo.getFaceRect().getY();
                                    double left = w * facex;
                                    double top = h * facey;
                                    rect.set((int) left, (int) top, (int) (left + facew * w), (int) (top + faceh * h));

                                    // Crops go to a temprn folder under external storage, named by
                                    // the current time in milliseconds.
                                    String filepath = FileUtil.saveFileToSDCard(BitmapUtil.getRectBitmap(bitmap, rect), Environment.getExternalStorageDirectory().getPath() + LocalInfo.getFolderName() + File.separator + "temprn", System.currentTimeMillis() + ".jpg");
                                    LogUtil.debugLog("messageimage", "file://" + filepath);
                                    imgsArray.pushString("file://" + filepath);
                                    // A token is added only after its crop is saved, so the image
                                    // and token arrays stay index-aligned.
                                    imgFaceTokens.pushString(detectionRecordInfo.getFaceToken());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Success needs at least one saved crop; the channel sent to the page is
                        // fixed at 1.
                        if (imgsArray.size() > 0 && imgFaceTokens.size() > 0) {
                            onGetRecordInfosForRnSuccess(imgsArray, finalMsgInfo.getDeviceSerial(), 1, imgFaceTokens, faceToken[0], memberId[0]);
                        } else {
                            onGetRecordInfosForRnFailed();
                        }
                    } else {
                        onGetRecordInfosForRnFailed();
                    }
                } catch (VideoGoNetSDKException | InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                    onGetRecordInfosForRnFailed();
                }
            }
        });
    }

    /**
     * Static form of the same fetch and crop, with a caller-chosen channel and share status -1.
     * Exceptions go to the caller, and the member id and face token come back through the first
     * slot of the arrays passed in.
     */
    public static void getFaceDetectRecordsForAlarm(Context context, String mDeviceSerial, int mSelectedChannelNo, String msgId, String[] memberId, String[] faceToken) throws VideoGoNetSDKException, ExecutionException, InterruptedException {
        List<DetectionRecordInfo> detectionRecordInfos = CatEyeRepository.faceDetectRecordsForAlarm(5, 0, mDeviceSerial, mSelectedChannelNo, msgId, -1).remote();
        if (detectionRecordInfos != null && detectionRecordInfos.size() > 0) {
            memberId[0] = detectionRecordInfos.get(0).getMemberData().getMemberId();
            faceToken[0] = detectionRecordInfos.get(0).getFaceToken();
            final WritableArray imgsArray = Arguments.createArray();
            final WritableArray imgFaceTokens = Arguments.createArray();
            for (DetectionRecordInfo detectionRecordInfo : detectionRecordInfos) {
                Object decryptInfo = detectionRecordInfo.getCrypt() == 2 ? new DecryptPasswordInfo(detectionRecordInfo.getCheckSum()) : new DecryptFileInfo(mDeviceSerial, detectionRecordInfo.getCheckSum());
                RequestOptions requestOptions = new RequestOptions().set(OblatixFileLoader.EXTRA, decryptInfo);
                final Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .apply(requestOptions)
                        .load(detectionRecordInfo.getFaceUrl())
                        .submit()
                        .get();
                if (bitmap != null) {
                    try {
                        Rect rect = new Rect();
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        double facew = detectionRecordInfo.getFaceRect().getWidth();
                        double faceh = detectionRecordInfo.getFaceRect().getHeight();
                        double facex = detectionRecordInfo.getFaceRect().getX();
                        double facey = detectionRecordInfo.getFaceRect().getY();
                        double left = w * facex;
                        double top = h * facey;
                        rect.set((int) left, (int) top, (int) (left + facew * w), (int) (top + faceh * h));

                        Bitmap bitmap1 = BitmapUtil.getRectBitmap(bitmap, rect);
                        // Unlike clickWhoIsthis, this checks the cropped bitmap for null before
                        // saving it.
                        if (bitmap1 != null) {
                            String filepath = FileUtil.saveFileToSDCard(bitmap1, Environment.getExternalStorageDirectory().getPath() + LocalInfo.getFolderName() + File.separator + "temprn", System.currentTimeMillis() + ".jpg");
                            LogUtil.debugLog("pserondetectactivity", "file://" + filepath);
                            imgsArray.pushString("file://" + filepath);
                            imgFaceTokens.pushString(detectionRecordInfo.getFaceToken());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    @ReactMethod
    public void checkShareImageWithShareType(int shareType, int shareImageType, String data) {
        // The share data is parsed as a MsgInfo; a failed parse or a missing activity ends the
        // call.
        MsgInfo msgInfo = null;
        try {
            msgInfo = JsonUtils.fromJson(data, MsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getCurrentActivity() == null || msgInfo == null) {
            return;
        }

        final Activity activity = getCurrentActivity();

        final boolean shareGif = shareImageType == 1;
        final String shareLogoPic = null;
        if (!TextUtils.isEmpty(shareLogoPic)) {
            if (shareGif) {
                Map<String, Bitmap> bitmapMap = AlertImageLoader.getINSTANCE().getCacheBitmaps(msgInfo.getVideoImageUrl());
                if (bitmapMap == null) {
                    return;
                }
                final String shareText = getShareText(activity, msgInfo);
                EZRNMessaageMoudle.this.createGif(activity, bitmapMap, new OnCreateGifListener() {
                    @Override
                    public void onCreateGifSuccess(String path) {

                    }
                });
            } else {
                Bitmap bitmap = AlertImageLoader.getINSTANCE().getCacheBitmap(msgInfo.getPic());
                BitmapUtil.saveBitmapToFile(bitmap, ImageUtil.PATH_CAMERA_TEMP);
            }
        }

    }

    /**
     * Invoked by createGif on the main thread, and only with a non-empty path.
     */
    public interface OnCreateGifListener {
        void onCreateGifSuccess(String path);
    }

    @ReactMethod
    public void updateResourceExtInfoWith(String resourceId, String extInfo) {
        ResourceInfo resourceInfo = DeviceRepository.getResourceById(resourceId).local();
    }

    @ReactMethod
    public void updateDeviceDisturbInfo(String deviceSerial, int type, int disturbValue) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        // Nothing is saved when the device or its no-disturb record is missing locally.
        if (deviceInfo == null || deviceInfo.getAlarmNoDisturb() == null) {
            return;
        }

        if (type == 1) {
            deviceInfo.getAlarmNoDisturb().setCallingEnable(disturbValue);
        } else {
            deviceInfo.getAlarmNoDisturb().setEnable(disturbValue);
        }

        DeviceRepository.saveDevice(deviceInfo).local();
    }

    /**
     * The wait dialog opens on the caller's thread. Frames are ordered and encoded on the long
     * pool, and the result is observed on the main thread, where the dialog is closed.
     */
    private String createGif(final Context context, final Map<String, Bitmap> bitmapMaps, final OnCreateGifListener listener) {
        Utils.showWaitDialog(context, context.getString(R.string.creating_gif_wating));

        Observable.defer(new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() {
                final Bitmap[] bitmaps = new Bitmap[bitmapMaps.size()];
                int w = 0;
                int h = 0;
                try {
                    Iterator<Map.Entry<String, Bitmap>> iterator = bitmapMaps.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Bitmap> next = iterator.next();
                        // Keys "1" to "n" fill slots 0 to n-1, e.g. keys "1","2","3" fill slots
                        // 0,1,2. A non-numeric or out-of-range key throws and is caught below.
                        bitmaps[Integer.valueOf(next.getKey()) - 1] = bitmapMaps.get(next.getKey());
                        // Width and height come from the first frame seen and are used only for
                        // the log line below.
                        if (h <= 0 || w <= 0) {
                            h = bitmapMaps.get(next.getKey()).getHeight();
                            w = bitmapMaps.get(next.getKey()).getWidth();
                        }
                    }
                } catch (Exception e) {
                    LogUtil.errorLog(TAG, e.getMessage());
                    // A null returned from a defer supplier is reported by RxJava as an error, so
                    // this path ends in onError and shows the failure toast.
                    return null;
                }
                LogUtil.debugLog(TAG, "bitmap w:" + w + ",bitmap h:" + h);
                return Observable.just(GifUtil.createGif("temp_gif", bitmaps));
            }
        }).subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool())).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                Utils.dismissWaitDialog();
                CommonUtils.showToast(context, R.string.create_gif_failed);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(String path) {
                Utils.dismissWaitDialog();
                // An empty path from GifUtil counts as failure, and the listener is not called.
                if (TextUtils.isEmpty(path)) {
                    CommonUtils.showToast(context, R.string.create_gif_failed);
                    return;
                }
                if (listener != null) {
                    listener.onCreateGifSuccess(path);
                }
            }
        });
        return null;
    }

    private int getShareStatus(String deviceSerial) {
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
        // Returns 1 only for a device found locally and marked shared; a missing device also gives
        // -1.
        return deviceInfo != null && deviceInfo.isShare() ? 1 : -1;
    }

    private String getShareText(Context context, MsgInfo data) {
        if (data != null) {
            // Builds "<share text> <title> <alarm text>(<time>)". The alarm text is left out for
            // doorbell alarms and for types whose text resource is 0.
            StringBuilder stringBuilder = new StringBuilder(context.getText(R.string.weibo_shipin7_text));
            stringBuilder.append(' ').append(data.getTitle()).append(' ');
            AlarmType alarmType = data.getEnumAlarmType();
            if (alarmType != AlarmType.DOORBELL_ALARM && alarmType.getTextResId() != 0) {
                stringBuilder.append(context.getText(alarmType.getTextResId()));
            }

            stringBuilder.append('(').append(data.getTime()).append(')');
            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    @ReactMethod
    public void openMsgImagePage(String picUrl, int msgType) {
        XRouter.getRouter().create(MessageNavigator.class).toMsgImageActivity(picUrl, msgType);
    }

    @ReactMethod
    public void savePhoto(String data, int isVideo) {
        MsgInfo msgInfo = null;
        try {
            msgInfo = JsonUtils.fromJson(data, MsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Activity activity = getCurrentActivity();
        if (activity == null || msgInfo == null) {
            return;
        }

        if (isVideo == 1) {
            Map<String, Bitmap> bitmapMap = AlertImageLoader.getINSTANCE().getCacheBitmaps(msgInfo.getVideoImageUrl());
            if (bitmapMap == null) {
                return;
            }

            createGif(activity, bitmapMap, new OnCreateGifListener() {
                @Override
                public void onCreateGifSuccess(String gif) {
                    // The GIF is saved with a timestamp-based name, and the success toast is shown
                    // from inside the listener, after the GIF exists.
                    ImageUtil.saveImageToAlbum(new File(gif),
                            System.currentTimeMillis() + "_temp_gif.gif", true);
                    CommonUtils.showToast(activity, R.string.save_image_to_album);
                }
            });
        } else {
            Bitmap bitmap = AlertImageLoader.getINSTANCE().getCacheBitmap(msgInfo.getPic());
            if (bitmap == null) {
                CommonUtils.showToast(activity, R.string.rn_save_failure);
                return;
            }
            DeviceInfo deviceInfo = DeviceRepository.getDevice(msgInfo.getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
            // Resolution falls back to "" when the device is not found locally.
            String strResolution = deviceInfo == null ? "" : deviceInfo.getSupports().getSupportResolution();
            // Only the file name part of this generated path is used, together with ".jpg", as the
            // album file name.
            String filePath = GenerateFilePath.generateFilePath(LocalInfo.getFilePath(), "", msgInfo.getDeviceSerial(), strResolution);
            if (filePath == null) {
                return;
            }
            filePath += ".jpg";
            // A return of 0 from saveImageToAlbum counts as success; any other value shows the
            // failure toast.
            if (ImageUtil.saveImageToAlbum(bitmap, new File(filePath).getName()) == 0) {
                CommonUtils.showToast(activity, R.string.save_image_to_album);
            } else {
                CommonUtils.showToast(activity, R.string.rn_save_failure);
            }
        }
    }
}

/*
 * Applies push messages about devices, users and families to local storage and tells the rest of
 * the app what changed. Each handler reads the message, updates or deletes the local device,
 * camera or family records, and then posts EventBus events for native screens. Device status and
 * feature changes are also sent as "incrementalUpdate" events through Ysmp, and base device status
 * also goes to React Native. All members are static and keep no state of their own. Remote fetches
 * run on the io scheduler and deliver their results on the main thread.
 */
package com.videogo.androidpn;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.data.device.CameraRepository;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.data.family.FamilyRepository;
import com.videogo.eventbus.homepage.RefreshAllGroupEvent;
import com.videogo.eventbus.videogoevent.DeviceInfoChangeEvent;
import com.videogo.eventbus.videogoevent.DeviceShareCancelEvent;
import com.videogo.eventbus.videogoevent.DeviceStatusChangedEvent;
import com.videogo.eventbus.videogoevent.FeatureInfoChangeEvent;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.homepage.event.FamilyListChangeEvent;
import com.videogo.model.v3.device.CameraGroup;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.reactnative.navigator.RNDeviceStoryNavigator;
import com.videogo.util.CollectionUtil;
import com.videogo.util.FamilyManager;
import com.videogo.util.LocalInfo;
import com.videogo.util.Utils;
import com.videogo.ysmp.api.Ysmp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushDeviceControl {

    /**
     * Dispatches on the alarm type of the message and swallows any exception from a branch by
     * printing it. An unlisted type does nothing.
     */
    public static void handleDeviceControlMessage(Context context, AlarmLogInfoEx alarmLogInfoEx) {

        // The serial is read before the try block, so a message without an alarm message throws
        // here and is not caught.
        final String deviceSerial = alarmLogInfoEx.getAlarmMessage().getDeviceSerial();

        try {
            switch (alarmLogInfoEx.getAlarmMessage().getAlarmType()) {
                case 5: //设备修改消息
                    // Fetches the device from the server and ignores the result. Its only use is
                    // to trigger the group refresh and status event once the fetch succeeds. A
                    // failed fetch is dropped silently by the empty onError.
                    DeviceRepository.getDevice(deviceSerial, CameraGroup.DEFAULT_GROUP, DeviceDataSource.ALL_FILTER)
                            .rxRemote()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<DeviceInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(DeviceInfo deviceInfo) {
                                    CameraGroupHelper.INSTANCE.refreshAllGroup();
                                    EventBus.getDefault().post(new DeviceStatusChangedEvent(deviceSerial));
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                case 6://取消设备分享
                    if (alarmLogInfoEx != null && alarmLogInfoEx.getAlarmMessage() != null) {
                        // Only the local camera row for this serial and channel is removed. The
                        // group refresh and event below run even if nothing was deleted.
                        CameraRepository.deleteCamera(deviceSerial, alarmLogInfoEx.getAlarmMessage().getChannelNo()).local();
                    }
                    CameraGroupHelper.INSTANCE.refreshAllGroup();
                    EventBus.getDefault().post(new DeviceShareCancelEvent(deviceSerial));
                    break;
                case 7: //设备上线
                    // Marks the device and its correlated sub-devices online (status 1) locally
                    // right away. Listeners are notified only after the remote fetch below
                    // succeeds.
                    DeviceInfo device = DeviceRepository.getDevice(deviceSerial).local();
                    // Holds the serials changed locally. It stays empty when the device is not
                    // stored locally, so a successful remote fetch then posts no events.
                    final List<String> updateDeviceSerials = new ArrayList<>();
                    if (device != null) {
                        //设备存在
                        List<DeviceInfo> subDevice = DeviceRepository.getCorrelationSubDevice(deviceSerial).local();
                        if (CollectionUtil.isEmpty(subDevice)) {
                            subDevice = new ArrayList<>();
                        }
                        // The parent is appended after its sub-devices. An empty or null result
                        // becomes a fresh list, so the parent is still processed.
                        subDevice.add(device);
                        //修改数据库状态
                        for (DeviceInfo deviceInfo : subDevice) {
                            updateDeviceSerials.add(deviceInfo.getDeviceSerial());
                            deviceInfo.setStatus(1);
                            DeviceRepository.saveDevice(deviceInfo).local();
                        }
                    }
                    //从服务端获取设备信息
                    DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER)
                            .rxRemote()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<DeviceInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(DeviceInfo deviceInfo) {
                                    // The fetched deviceInfo itself is not used. One
                                    // DeviceInfoChangeEvent and one status=1 base-device event are
                                    // emitted for each serial saved above.
                                    for (String updateDeviceSerial : updateDeviceSerials) {
                                        EventBus.getDefault().post(new DeviceInfoChangeEvent(updateDeviceSerial));
                                        //RCT 设备状态变化事件
                                        try {
                                            JSONObject event = new JSONObject();
                                            event.put("deviceSerial", updateDeviceSerial);
                                            event.put("key", "status");
                                            event.put("value", 1);
                                            sendBaseDeviceEvent(event);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;

                case 8: //设备下线
                    // Unlike the online case, offline needs no server round trip. Each device is
                    // saved with status 2 and notified at once.
                    DeviceInfo device2 = DeviceRepository.getDevice(deviceSerial).local();
                    if (device2 != null) {
                        List<DeviceInfo> subDevice = DeviceRepository.getCorrelationSubDevice(deviceSerial).local();
                        if (CollectionUtil.isEmpty(subDevice)) {
                            subDevice = new ArrayList<>();
                        }
                        subDevice.add(device2);
                        for (DeviceInfo deviceInfo : subDevice) {
                            deviceInfo.setStatus(2);
                            // The offline time is the alarm start time string taken from the push
                            // message.
                            deviceInfo.setOfflineTime(alarmLogInfoEx.getAlarmMessage().getAlarmStartTimeStr());
                            DeviceRepository.saveDevice(deviceInfo).local();

                            EventBus.getDefault().post(new DeviceInfoChangeEvent(deviceInfo.getDeviceSerial()));
                            //RCT 设备状态变化事件
                            try {
                                JSONObject event = new JSONObject();
                                event.put("deviceSerial", deviceInfo.getDeviceSerial());
                                event.put("key", "status");
                                event.put("value", 2);
                                sendBaseDeviceEvent(event);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 9:
                    // Forwards the serial and channel to the React Native device story handler
                    // without touching local data.
                    RNDeviceStoryNavigator.sendRNDeviceStoryEvent(deviceSerial, alarmLogInfoEx.getAlarmMessage().getChannelNo());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one feature value change to a locally stored device and then broadcasts it. Nothing
     * happens when the serial is empty, the device is not stored locally, or no resource matches
     * localIndex.
     */
    public static void handleDeviceControlMessageV2(Context context, final JSONObject body) {

        try {
            final String deviceSerial = body.optString("deviceSerial");
            String localIndex = body.optString("localIndex");
            String featureKey = body.optString("key");
            // get, unlike the opt calls, throws JSONException when "value" is missing. That
            // exception is caught below, so nothing is saved.
            Object featureValue = body.get("value");
            String domain = body.optString("domain");
            // optLong yields 0 when the timestamp is absent.
            Long timestamp = body.optLong("timestamp");
            // feature key format: resourceIdentifier#domain#key
            DeviceInfo device = null;
            if (!TextUtils.isEmpty(deviceSerial))
                device = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.DeviceFilter.PRODUCTS_INFO).local();
            if (device != null) {
                ResourceInfo resourceInfo = DeviceRepository.getResource(deviceSerial, localIndex).local();
                if (resourceInfo == null) return;
                // Example: identifier "R1", domain "d", key "k" give the feature key "R1#d#k",
                // stored per localIndex with its value and timestamp.
                device.setFeature(resourceInfo.getResourceIdentifier() + "#" + domain + "#" + featureKey, localIndex, featureValue, timestamp);
                // The device is saved before the events go out, so listeners that reload it see
                // the new feature.
                DeviceRepository.saveDevice(device).local();
                // The raw body is passed on unchanged as a "feature" incremental update.
                sendFeatureDeviceEvent(body);
                EventBus.getDefault().post(new FeatureInfoChangeEvent(deviceSerial, localIndex));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For "delDevice", deletes the device and its correlated sub-devices from the local database
     * and asks for a group refresh with false. Any other key asks for a refresh with true. The
     * body is forwarded as a user event in every case, even when nothing was deleted.
     */
    public static void handleDeviceUserMessageV2(JSONObject body) {
        String key = body.optString("key");
        if ("delDevice".equals(key)) {
            String deviceSerial = body.optString("deviceSerial");
            if (!TextUtils.isEmpty(deviceSerial)) {
                DeviceInfo device = DeviceRepository.getDevice(deviceSerial).local();
                if (device != null) {
                    List<DeviceInfo> subDevice = DeviceRepository.getCorrelationSubDevice(deviceSerial).local();
                    if (CollectionUtil.isEmpty(subDevice)) {
                        subDevice = new ArrayList<>();
                    }
                    subDevice.add(device);
                    for (DeviceInfo deviceInfo : subDevice) {
                        Utils.deleteDBDevice(deviceInfo.getDeviceSerial());
                    }
                    EventBus.getDefault().post(new RefreshAllGroupEvent(false));
                }
            }
        } else {
            EventBus.getDefault().post(new RefreshAllGroupEvent(true));
        }

        sendUserEvent(body);
    }

    /**
     * Keeps the local family list in step with family and membership pushes. Member events count
     * only when the current user is the sender (add) or the one leaving (quit/remove). A
     * FamilyListChangeEvent is posted only when one of the branches set a key.
     */
    public static void handleFamilyMessage(JSONObject body) {
        String type = body.optString("eventType");
        String subType = body.optString("activeType");
        // optLong gives 0 and optString gives an empty string for missing fields. The switches
        // below therefore never receive null.
        Long familyId = body.optLong("familyId");
        String familyName = body.optString("familyName");
        String senderId = body.optString("senderId");
        String quitUserId = body.optString("quitUserId");
        String key = "";
        // The FamilyVo carries only the id and name from the push. It is the object stored,
        // deleted and sent in the event.
        FamilyVo familyVo = new FamilyVo();
        familyVo.setId(familyId);
        familyVo.setFamilyName(familyName);
        switch (type) {
            case "family":
                switch (subType) {
                    case "add":
                        FamilyRepository.updateFamilyVo(familyVo).local();
                        key = "addFamily";
                        break;
                    case "delete":
                        FamilyManager.INSTANCE.deleteFamily(familyVo);
                        key = "deleteFamily";
                        break;
                }
                break;
            case "member":
                switch (subType) {
                    case "add":
                        // Only the user who did the add stores the family locally. Pushes about
                        // other members' additions leave the list unchanged.
                        if (senderId.equals(LocalInfo.getInstance().getUserID())) {
                            FamilyRepository.updateFamilyVo(familyVo).local();
                            key = "addFamily";
                        }
                        break;
                    case "quit":
                    case "remove":
                        if (quitUserId.equals(LocalInfo.getInstance().getUserID())) {
                            FamilyManager.INSTANCE.deleteFamily(familyVo);
                            key = "deleteFamily";
                        }
                        break;
                }
                break;
        }
        if (!TextUtils.isEmpty(key))
            EventBus.getDefault().post(new FamilyListChangeEvent(familyVo, key));
    }

    /**
     * Serialises alarm fields into a "data" string inside the event. If a put fails, the partially
     * filled event is still sent.
     */
    public static void sendAlarmEvent(AlarmLogInfoEx alarmLogInfoEx) {
        JSONObject event = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("timeStr", alarmLogInfoEx.getAlarmMessage().getAlarmStartTimeStr());
            data.put("subType", alarmLogInfoEx.getSubType());
            data.put("ext", alarmLogInfoEx.getAlarmMessage().getAnalysisResult());
            data.put("title", alarmLogInfoEx.getAlarmMessage().getAlarmName());
            data.put("msgId", alarmLogInfoEx.getAlarmMessage().getAlarmId());
            // data is nested as a JSON string, not as an object, so receivers must parse it a
            // second time.
            event.put("data", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Ysmp.sendEvent("notificationEvent", event.toString());
    }

    /**
     * Sends a base-device update in two ways: as a JSON object inside a Ysmp event, and as a
     * string field through React Native.
     */
    public static void sendBaseDeviceEvent(final JSONObject body) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", "baseDeviceInfo");
            event.put("data", body);
            Ysmp.sendEvent("incrementalUpdate", event.toString());
            sendRNEvent(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The React Native map carries the body as a string under "data" and uses the same
     * "incrementalUpdate" event name as Ysmp. A null body sends nothing.
     */
    public static void sendRNEvent(JSONObject body) {
        if (body != null) {
            WritableMap map = Arguments.createMap();
            map.putString("data", body.toString());
            map.putString("type", "baseDeviceInfo");
            EZReactContextManager.sendEvent("incrementalUpdate", map);
        }
    }

    /**
     * Feature updates go only through Ysmp, with no React Native copy.
     */
    public static void sendFeatureDeviceEvent(JSONObject body) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", "feature");
            event.put("data", body);
            Ysmp.sendEvent("incrementalUpdate", event.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * User device events also go only through Ysmp, typed "userDevEvent".
     */
    public static void sendUserEvent(JSONObject body) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", "userDevEvent");
            event.put("data", body);
            Ysmp.sendEvent("incrementalUpdate", event.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

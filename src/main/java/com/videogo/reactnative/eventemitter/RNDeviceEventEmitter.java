/*
 * Static helpers that turn native device data into React Native bridge maps and send them to the
 * JS side. Most methods fill a WritableMap and pass it to EZReactContextManager.sendEvent under a
 * fixed event name, which is the name JS listeners must subscribe to. The class keeps no state
 * beyond its log tag. The router Wi-Fi list method is the exception: it emits an array directly
 * through the current ReactContext and drops the event when no React context exists yet.
 */
package com.videogo.reactnative.eventemitter;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.model.v3.airdetector.AirDetectionThresholdInfo;
import com.videogo.model.v3.device.DeviceBatchStatus;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;

import java.util.List;

public class RNDeviceEventEmitter {
    /**
     * Log tag taken from the fully qualified class name. It is used by the methods that log before
     * sending.
     */
    public static String TAG = RNDeviceEventEmitter.class.getCanonicalName();

    // ezhybird部分event
    public static void deviceAssociatePrivateCloud(Boolean isAssociate, String deviceSerial, String pRelSerial, String pRelChannelNo, String pRelStatus) {
        // putBoolean takes a primitive, so a null isAssociate is unboxed and throws a
        // NullPointerException before anything is sent.
        WritableMap map = Arguments.createMap();
        map.putBoolean("isAssociate", isAssociate);
        map.putString("deviceSerial", deviceSerial);
        map.putString("pRelSerial", pRelSerial);
        map.putString("pRelChannelNo", pRelChannelNo);
        map.putString("pRelStatus", pRelStatus);
        EZReactContextManager.sendEvent("deviceAssociatePrivateCloud", map);
    }

    public static void sendRNEventDeviceAddSuccess(String deviceSerial){
        LogUtil.infoLog(TAG, "sendRNEventDeviceAddSuccess:"+"EventDeviceAddSuccess"+":deviceSerial:"+deviceSerial);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("deviceSerial", deviceSerial);
        EZReactContextManager.sendEvent("EventDeviceAddSuccess", writableMap);
    }

    public static void sendRNEventDevicePollingNotification(List<DeviceBatchStatus> deviceBatchStatusList) {
        WritableMap map = new WritableNativeMap();
        // The list is sent as one JSON string rather than a native array, so JS must parse the
        // "deviceBatchStatus" value itself.
        map.putString("deviceBatchStatus", JsonUtils.toJson(deviceBatchStatusList));
        EZReactContextManager.sendEvent("kYSDevicePollingNotification", map);
    }

    public static void sendRNEventFaceDynamicClearNotification(String deviceSerial) {
        LogUtil.infoLog(TAG, "kFaceDynamicClearNotification:"+"deviceSerial:"+deviceSerial);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("deviceSerial", deviceSerial);
        EZReactContextManager.sendEvent("kFaceDynamicClearNotification", writableMap);
    }

    public static void sendRNEventPortraitNotice() {
        // The payload is an empty map, so the event only tells JS that it happened.
        WritableMap map = Arguments.createMap();
        EZReactContextManager.sendEvent("PortraitNotice", map);
    }

    public static void sendRNEventUpdateCustomAudioVoice(String deviceSerial,int voiceId, String voiceName) {
        WritableMap map = Arguments.createMap();
        map.putInt("voiceId", voiceId);
        map.putString("deviceSerial", deviceSerial);
        map.putString("voiceName", voiceName);
        // The event name "EventUpdateAudioVoice" differs from the method name, and listeners must
        // use this string.
        EZReactContextManager.sendEvent("EventUpdateAudioVoice", map);
    }

    public static void sendRNEventUpdateDeviceEncryptStatus(int isEncrypt) {
        WritableMap map = new WritableNativeMap();
        // The encryption state is an int flag rather than a boolean, and JS receives the same
        // number.
        map.putInt("isEncrypt", isEncrypt);
        EZReactContextManager.sendEvent("EventUpdateDeviceEncryptStatus", map);
    }

    public static void sendRNEventUpdateDeviceOnLineStatus(String deviceSerial,int status) {
        WritableMap map = Arguments.createMap();
        map.putInt("status", status);
        map.putString("deviceSerial", deviceSerial);
        EZReactContextManager.sendEvent("EventUpdateDeviceOnLineStatus", map);
    }

    public static void sendRNEventUpdateGroupId(int groupId) {
        WritableMap map = Arguments.createMap();
        map.putInt("groupId", groupId);
        EZReactContextManager.sendEvent("EventUpdateGroupId", map);
    }

    public static void sendRNEventUpdateHumitureInfo(int type, AirDetectionThresholdInfo airDetectionThresholdInfo) {
        // The payload is nested as {type, info: {max, min, enable}}. The threshold info is read
        // without a null check, so callers must pass a non-null object.
        WritableMap map = Arguments.createMap();
        map.putInt("type", type);
        WritableMap infoMap = Arguments.createMap();
        infoMap.putInt("max", airDetectionThresholdInfo.getMax());
        infoMap.putInt("min", airDetectionThresholdInfo.getMin());
        infoMap.putInt("enable", airDetectionThresholdInfo.getEnable());
        map.putMap("info", infoMap);
        EZReactContextManager.sendEvent("EventUpdateHumitureInfo", map);
    }

    public static void sendRNEventUpdateRouterWifiList(List wifiList) {
        // Arguments.makeNativeArray converts the raw list's elements into a bridge array.
        WritableNativeArray args = Arguments.makeNativeArray(wifiList);

        // If the React instance has not created a context yet, getCurrentReactContext returns null
        // and the event is skipped without any error.
        ReactContext reactContext = EZReactContextManager.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (reactContext != null) {
            // The payload is a bare array rather than a map, unlike the other events in this
            // class.
            reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit("EventUpdateRouterWifiList", args);
        }
    }
}

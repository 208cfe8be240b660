/*
 * Reports the three outcomes of a panorama image job to JS under the single event name
 * "EventUpdatePanoraImage". Listeners tell the outcomes apart by which key is present: "failure",
 * "rate" or "imageUrl".
 */
package com.videogo.reactnative.eventemitter;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;

public class RNPtzEventEmitter {

    // ptz ezhybird部分event
    public static void sendRNPtzFailEvent(String deviceSerial, int code) {
        WritableMap map = new WritableNativeMap();
        // A failure is marked only by failure=true together with the serial.
        map.putBoolean("failure", true);
        map.putString("deviceSerial", deviceSerial);
        EZReactContextManager.sendEvent("EventUpdatePanoraImage", map);
    }

    public static void sendRNPtzProgressEvent(String deviceSerial, int progress) {
        WritableMap map = new WritableNativeMap();
        // The cast happens before the division so that a percentage becomes a fraction. For
        // example, 45 becomes 0.45, where int division would give 0.
        map.putDouble("rate", (double)progress/100);
        map.putString("deviceSerial", deviceSerial);
        EZReactContextManager.sendEvent("EventUpdatePanoraImage", map);
    }

    public static void sendRNPtzSuccessEvent(String deviceSerial, String imageUrl) {
        WritableMap map = new WritableNativeMap();
        map.putString("deviceSerial", deviceSerial);
        map.putString("imageUrl", imageUrl);
        EZReactContextManager.sendEvent("EventUpdatePanoraImage", map);
    }
}

/*
 * Holds the push plugin of the most recently configured or resumed Flutter activity in a static
 * field, so native code can send events to Flutter; events are dropped while no plugin is set.
 */
package com.videogo.flutter;

import com.videogo.flutter.plugins.OblatixFlutterPushPlugin;

public class FlutterContextManager {
    public static OblatixFlutterPushPlugin mOblatixFlutterPushPlugin;

    public static void init(OblatixFlutterPushPlugin oblatixFlutterPushPlugin) {
        mOblatixFlutterPushPlugin = oblatixFlutterPushPlugin;
    }

    public static void sendEvent(String eventName, Object message) {
        // The field is read once, so the null check and the call use the same instance.
        OblatixFlutterPushPlugin pushPlugin = mOblatixFlutterPushPlugin;
        if (pushPlugin != null) {
            pushPlugin.sendEvent(eventName, message);
        }
    }
}

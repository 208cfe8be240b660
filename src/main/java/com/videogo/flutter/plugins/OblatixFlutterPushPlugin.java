/*
 * Sends push notifications and arbitrary events to Dart on its own channel, with no inbound
 * handler.
 */
package com.videogo.flutter.plugins;

import com.videogo.flutter.models.PushParams;

public class OblatixFlutterPushPlugin extends BaseFlutterPlugin {
    public static final String TAG = "OblatixFlutterPushPlugin";

    @Override
    public String getChannelName() {
        return "dorrelix_native_push_notify_plugin";
    }

    public void sendPushMessage(PushParams pushParams) {
        callFlutterMethod("notifyComingPushContent", pushParams);
    }

    /**
     * Unlike sendPushMessage, passes the value unencoded, so it must be a type the channel codec
     * accepts.
     */
    public void sendEvent(String event, Object param) {
        callFlutterMethodNormal(event, param);
    }


}

package com.videogo.flutter.models;

import com.videogo.eventbus.pushuievent.NotificationEvent;

import java.io.Serializable;
import java.util.Map;

/**
 * Push payload sent to Flutter by OblatixFlutterPushPlugin.sendPushMessage, which serializes it to a
 * JSON string first, so field names reach the Dart side.
 */
public class PushParams implements Serializable {

    public String ext;
    public long id;
    public Map<String, String> aps;
    public long t;

    /**
     * Copies only ext and t from the event; id stays 0 and aps stays null unless set afterwards.
     */
    public static PushParams newBuilder(NotificationEvent event) {
        PushParams params = new PushParams();
        params.setExt(event.getExt());
        params.setT(event.getT());
        return params;
    }

    public String getExt() {
        return ext;
    }

    public long getId() {
        return id;
    }

    public Map<String, String> getAps() {
        return aps;
    }

    public long getT() {
        return t;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAps(Map<String, String> aps) {
        this.aps = aps;
    }

    public void setT(long t) {
        this.t = t;
    }

}

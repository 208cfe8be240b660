/*
 * Mutable bean that carries one pushed message: alert text, ext payload, id, push time and user
 * name. IotPushClientIntl reads its getters to forward the message to the app listener.
 */
package com.oblatix.ezpush.intl.receiver;

/**
 * Fields are public and also have getter/setter pairs, so they can be set either directly or
 * through the setters.
 */
public class EzPushReceiverInfo {
    public String alert;
    public String ext;
    public String id;
    public long pushTime;
    public String username;

    public EzPushReceiverInfo() {
    }

    public String getAlert() {
        return this.alert;
    }

    public String getExt() {
        return this.ext;
    }

    public String getId() {
        return this.id;
    }

    public long getPushTime() {
        return this.pushTime;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

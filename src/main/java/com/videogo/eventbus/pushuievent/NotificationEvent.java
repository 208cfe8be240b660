/*
 * Holds a message text, an extra string and a long t value for a UI update. The constructor sets
 * all three, and each has a getter and setter.
 */
package com.videogo.eventbus.pushuievent;

/**
 * 接收到消息后，使用EventBus来使界面更新
 *
 */
public class NotificationEvent {
    public  String msg;
    public  String ext;
    public  long t;

    /**
     * Values are stored as given, so null strings stay null and t is not checked or converted.
     */
    public NotificationEvent(String msg,String ext,long t) {
        this.msg = msg;
        this.ext = ext;
        this.t = t;
    }
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}

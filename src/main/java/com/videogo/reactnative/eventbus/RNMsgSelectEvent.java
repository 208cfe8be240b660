/*
 * Event with an integer type plus serials and date strings, all set at construction.
 */
package com.videogo.reactnative.eventbus;

/**
 * Description : 点击消息卡片跳转消息中心
 */

public class RNMsgSelectEvent {

    public int type;
    public String serials;
    public String date;
    public RNMsgSelectEvent(int type, String serials, String date) {
        this.type = type;
        this.serials = serials;
        this.date = date;
    }
}

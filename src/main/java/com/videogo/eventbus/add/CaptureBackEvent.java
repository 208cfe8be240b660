/*
 * Event holding the scan result as a raw JSON string, unparsed here.
 */
package com.videogo.eventbus.add;

/**
 * 扫码结果返回网页，json 为结果
 */
public class CaptureBackEvent {
    public String json;

    public CaptureBackEvent(String json) {
        this.json = json;
    }
}

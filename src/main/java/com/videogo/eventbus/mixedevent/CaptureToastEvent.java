/*
 * Event carrying the text that the scan page should show as a toast.
 */
package com.videogo.eventbus.mixedevent;

/**
 * 扫码页显示提示
 */
public class CaptureToastEvent {
    public String toast;

    public CaptureToastEvent(String toast) {
        this.toast = toast;
    }
}

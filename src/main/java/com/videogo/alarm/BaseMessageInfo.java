package com.videogo.alarm;

/**
 * What every message of the message list shares: its notify type (4 for a notice).
 */
public class BaseMessageInfo {

    public int notifyType;

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    /**
     * The address of a cloud picture as a video image (several frames).
     */
    public static String getVideoImageUrl(String picUrl) {
        return picUrl + "&isAppVideo=1&isNewVersion=2&from=app";
    }
}

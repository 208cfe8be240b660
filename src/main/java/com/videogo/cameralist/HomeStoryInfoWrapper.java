/*
 * Holds a single broadcast record plus the isGet flag; both fields are public, and the accessors
 * simply return or assign them.
 */
package com.videogo.cameralist;

import com.videogo.model.v3.device.BroadCastInfo;

public class HomeStoryInfoWrapper {
    public BroadCastInfo broadCastInfo;
    public boolean isGet;

    public BroadCastInfo getBroadCastInfo() {
        return broadCastInfo;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setBroadCastInfo(BroadCastInfo broadCastInfo) {
        this.broadCastInfo = broadCastInfo;
    }

    public void setGet(boolean get) {
        isGet = get;
    }
}

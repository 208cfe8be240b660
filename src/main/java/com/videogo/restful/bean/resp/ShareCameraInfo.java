/*
 * Holds a server time string and a list of ShareCameraItem entries, with plain accessors and a
 * toString that prints both.
 */
package com.videogo.restful.bean.resp;

import java.util.List;

public class ShareCameraInfo {
    public String serverTime;
    public List<ShareCameraItem> list;

    public List<ShareCameraItem> getList() {
        return list;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setList(List<ShareCameraItem> list) {
        this.list = list;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public String toString() {
        // The list part uses the list's own toString, so it prints each item's toString, or null
        // when no list is set.
        return "ShareCameraInfo [serverTime=" + serverTime + ", list=" + list
                + "]";
    }
}

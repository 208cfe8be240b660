/*
 * Keeps an int netStaus value and the isGet flag in public fields, read and written through
 * matching accessors without validation.
 */
package com.videogo.cameralist;

public class W3NetStatusInfo {

    public int netStaus;

    public boolean isGet;

    public int getNetStaus() {
        return netStaus;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public void setNetStaus(int netStaus) {
        this.netStaus = netStaus;
    }
}

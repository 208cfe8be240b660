/*
 * One page of a device list result: the devices plus a flag for whether more pages follow,
 * starting as an empty list and false.
 */
package com.dorrelix.device.model;

import java.util.ArrayList;
import java.util.List;

public class GetDeviceListResp {
    public List<DorreLixDeviceInfo> deviceInfos = new ArrayList<>();
    public boolean hasNext = false;

    public List<DorreLixDeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void setDeviceInfos(List<DorreLixDeviceInfo> deviceInfos) {
        this.deviceInfos = deviceInfos;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}

/*
 * Holds one device serial together with the list of open-door events for it. The setter stores the
 * list reference it is given, and the getter returns that same reference.
 */
package com.videogo.model.v3.doorlock;

import java.util.List;

public class HomeOpenDoorRecord {

    public String              deviceSerial;
    /**
     * Stays null until it is set.
     */
    public List<OpenDoorRecordInfo> openEvents;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public List<OpenDoorRecordInfo> getOpenEvents() {
        return openEvents;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setOpenEvents(List<OpenDoorRecordInfo> openEvents) {
        this.openEvents = openEvents;
    }
}

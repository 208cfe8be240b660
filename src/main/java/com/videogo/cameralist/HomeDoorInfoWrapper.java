/*
 * Bundles a list of door-open records with the isGet flag as public fields; the accessors expose
 * them unchanged, and isGet stays false until setGet(true) or a field write.
 */
package com.videogo.cameralist;

import com.videogo.model.v3.doorlock.HomeOpenDoorRecord;

import java.util.List;

public class HomeDoorInfoWrapper {
    public List<HomeOpenDoorRecord> openDoorRecordInfos;
    public boolean isGet;


    public List<HomeOpenDoorRecord> getOpenDoorRecordInfos() {
        return openDoorRecordInfos;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public void setOpenDoorRecordInfos(List<HomeOpenDoorRecord> openDoorRecordInfos) {
        this.openDoorRecordInfos = openDoorRecordInfos;
    }
}

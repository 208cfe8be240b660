/*
 * Keeps, for one camera group, a current defence status and three per-mode lists of camera
 * entries, one list each for at home, out door and sleep. The public get and set overloads take a
 * mode constant, pick the matching list and hand it to a private helper. That helper finds the
 * entry whose serial matches the device id, ignoring case. Reads fall back to 0, and writes do
 * nothing, when the device id is empty, the mode is unknown or the chosen list is null.
 */
package com.videogo.restful.bean.resp;

import android.text.TextUtils;

import com.videogo.restful.annotation.Serializable;

import java.util.List;

public class CameraGroupDefenceMode {
    /**
     * These are the mode codes accepted by the overloads below; the literal 0 those overloads fall
     * back to equals DEFENCE_STATUS_UNSET.
     */
    public static final int DEFENCE_STATUS_AT_HOME = 1;
    public static final int DEFENCE_STATUS_OUT_DOOR = 2;
    public static final int DEFENCE_STATUS_SLEEP = 3;
    public static final int DEFENCE_STATUS_UNSET = 0;
    @Serializable(name = "atHome")
    public List<CameraGroupDefenceStatus> atHome;
    @Serializable(name = "atSleep")
    public List<CameraGroupDefenceStatus> atSleep;
    @Serializable(name = "defenceStatus")
    public int defenceStatus;
    @Serializable(name = "groupId")
    public int groupId;
    @Serializable(name = "outDoor")
    public List<CameraGroupDefenceStatus> outDoor;

    public List<CameraGroupDefenceStatus> getAtHome() {
        return this.atHome;
    }

    public List<CameraGroupDefenceStatus> getAtSleep() {
        return this.atSleep;
    }

    public int getDefenceStatus() {
        return this.defenceStatus;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public List<CameraGroupDefenceStatus> getOutDoor() {
        return this.outDoor;
    }

    public void setAtHome(List<CameraGroupDefenceStatus> atHome) {
        this.atHome = atHome;
    }

    public void setAtSleep(List<CameraGroupDefenceStatus> atSleep) {
        this.atSleep = atSleep;
    }

    public void setDefenceStatus(int defenceStatus) {
        this.defenceStatus = defenceStatus;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setOutDoor(List<CameraGroupDefenceStatus> outDoor) {
        this.outDoor = outDoor;
    }

    /**
     * Scans in list order and returns the status of the first entry whose serial equals deviceId
     * ignoring case, so with duplicates only the first counts; a null list or no match gives 0.
     */
    private int getDefenceStatus(List<CameraGroupDefenceStatus> list, String deviceId) {
        if (list == null) {
            return 0;
        }
        for (CameraGroupDefenceStatus status : list) {
            if (status.getSerial().equalsIgnoreCase(deviceId)) {
                return status.getStatus();
            }
        }
        return 0;
    }

    /**
     * Updates the first case-insensitive match in place; if none is found it appends a new entry,
     * so the list gains one element. A null list is left null and the value is dropped. Example:
     * outDoor holds serial ABC with status 2; a call with abc and 1 sets that entry to 1 without
     * adding anything.
     */
    private void setDefenceStatus(List<CameraGroupDefenceStatus> list, String deviceId, int defencestatus) {
        if (list != null) {
            boolean find = false;
            for (CameraGroupDefenceStatus status : list) {
                if (status.getSerial().equalsIgnoreCase(deviceId)) {
                    status.setStatus(defencestatus);
                    find = true;
                    break;
                }
            }
            if (!find) {
                CameraGroupDefenceStatus cameraStatus = new CameraGroupDefenceStatus();
                cameraStatus.setSerial(deviceId);
                cameraStatus.setStatus(defencestatus);
                list.add(cameraStatus);
            }
        }
    }

    /**
     * Here status is a mode code that chooses the list; the defenceStatus field is never read.
     * Example: status 2 looks in outDoor, while status 0 or 4 returns 0.
     */
    public int getDefenceStatus(int status, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return 0;
        }
        switch (status) {
            case DEFENCE_STATUS_AT_HOME:
                return getDefenceStatus(this.atHome, deviceId);
            case DEFENCE_STATUS_OUT_DOOR:
                return getDefenceStatus(this.outDoor, deviceId);
            case DEFENCE_STATUS_SLEEP:
                return getDefenceStatus(this.atSleep, deviceId);
            default:
                return 0;
        }
    }

    public void setDefenceStatus(int status, String deviceId, int defencestatus) {
        if (!TextUtils.isEmpty(deviceId)) {
            switch (status) {
                case DEFENCE_STATUS_AT_HOME:
                    setDefenceStatus(this.atHome, deviceId, defencestatus);
                    return;
                case DEFENCE_STATUS_OUT_DOOR:
                    setDefenceStatus(this.outDoor, deviceId, defencestatus);
                    return;
                case DEFENCE_STATUS_SLEEP:
                    setDefenceStatus(this.atSleep, deviceId, defencestatus);
                    return;
                default:
                    return;
            }
        }
    }
}

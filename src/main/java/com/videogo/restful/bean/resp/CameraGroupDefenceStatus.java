/*
 * Pairs a camera serial with a defence status code; CameraGroupDefenceMode matches these entries
 * by serial, ignoring case, and reads or overwrites their status.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

public class CameraGroupDefenceStatus {
    public static final int DEFENCE_STATUS_MODE = 3;
    public static final int DEFENCE_STATUS_OFF = 2;
    public static final int DEFENCE_STATUS_ON = 1;
    @Serializable(name = "serial")
    public String serial;
    @Serializable(name = "status")
    public int status;

    public String getSerial() {
        return this.serial;
    }

    public int getStatus() {
        return this.status;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Holds a device's capability settings as unparsed strings plus a privacy-mask flag, set and read
 * only through plain accessors with no checking.
 */
package com.videogo.device;

public class PTZAbility {

    /**
     * Each string is stored exactly as given, null included.
     */
    public String controlTypes;
    public String mirrorRange;
    public String parkActionTypes;
    public String schduleTaskTypes;

    /**
     * Stays false until setPrivacyMaskEnable is called.
     */
    public boolean privacyMaskEnable;


    public String getControlTypes() {
        return controlTypes;
    }

    public String getMirrorRange() {
        return mirrorRange;
    }

    public String getParkActionTypes() {
        return parkActionTypes;
    }

    public String getSchduleTaskTypes() {
        return schduleTaskTypes;
    }

    public boolean isPrivacyMaskEnable() {
        return privacyMaskEnable;
    }

    public void setControlTypes(String controlTypes) {
        this.controlTypes = controlTypes;
    }

    public void setMirrorRange(String mirrorRange) {
        this.mirrorRange = mirrorRange;
    }

    public void setParkActionTypes(String parkActionTypes) {
        this.parkActionTypes = parkActionTypes;
    }

    public void setPrivacyMaskEnable(boolean privacyMaskEnable) {
        this.privacyMaskEnable = privacyMaskEnable;
    }

    public void setSchduleTaskTypes(String schduleTaskTypes) {
        this.schduleTaskTypes = schduleTaskTypes;
    }
}

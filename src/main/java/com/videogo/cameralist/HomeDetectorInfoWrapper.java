/*
 * Carries a list of detector records with the isGet flag; the setter stores the list reference as
 * given, so later changes to that list show through the getter.
 */
package com.videogo.cameralist;

import com.videogo.model.v3.detector.DetectorInfo;

import java.util.List;

public class HomeDetectorInfoWrapper {
    public List<DetectorInfo> detectorInfoList;
    public boolean isGet;

    public List<DetectorInfo> getDetectorInfoList() {
        return detectorInfoList;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setDetectorInfoList(List<DetectorInfo> detectorInfoList) {
        this.detectorInfoList = detectorInfoList;
    }

    public void setGet(boolean get) {
        isGet = get;
    }
}

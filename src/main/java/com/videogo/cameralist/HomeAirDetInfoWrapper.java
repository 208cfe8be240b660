/*
 * Holds one air-detection display record, a list of simple air-detection records and the isGet
 * flag in public fields, which the accessors read and write with no checks; the setter stores the
 * list reference it is given.
 */
package com.videogo.cameralist;

import com.videogo.model.v3.airdetector.AirDetectionDisplayInfo;
import com.videogo.model.v3.airdetector.AirDetectionSimpleInfo;

import java.util.List;

public class HomeAirDetInfoWrapper {

    public AirDetectionDisplayInfo airDetectionDisplayVo;
    public List<AirDetectionSimpleInfo> airDetectionSimpleDataVos;
    /**
     * Starts false; only setGet or a direct field write changes it.
     */
    public boolean isGet;

    public AirDetectionDisplayInfo getAirDetectionDisplayVo() {
        return airDetectionDisplayVo;
    }

    public List<AirDetectionSimpleInfo> getAirDetectionSimpleDataVos() {
        return airDetectionSimpleDataVos;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setAirDetectionDisplayVo(AirDetectionDisplayInfo airDetectionDisplayVo) {
        this.airDetectionDisplayVo = airDetectionDisplayVo;
    }

    public void setAirDetectionSimpleDataVos(List<AirDetectionSimpleInfo> airDetectionSimpleDataVos) {
        this.airDetectionSimpleDataVos = airDetectionSimpleDataVos;
    }

    public void setGet(boolean get) {
        isGet = get;
    }
}

/*
 * Declares the air-detector operations (threshold, linkage switch and summary), each keyed by a
 * device serial. The DataSource annotation pairs the interface with a Realm-backed local class and
 * a remote class. @Method tags each operation as a read or, with WRITE, a write.
 */
package com.videogo.data.airdetector;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.airdetector.impl.AirDetectionRealmDataSource;
import com.videogo.data.airdetector.impl.AirDetectionRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.airdetector.AirDetectionSummaryResp;
import com.videogo.model.v3.airdetector.AirDetectionSwitchStatusInfo;
import com.videogo.model.v3.airdetector.AirDetectionThresholdInfo;

import java.util.List;

/**
 * Names the local and remote classes that back this interface.
 */
@DataSource(
        local = AirDetectionRealmDataSource.class,
        remote = AirDetectionRemoteDataSource.class
)
public interface AirDetectionDataSource {

    /**
     * A read that returns the threshold for one emType value on the device.
     */
    @Method
    AirDetectionThresholdInfo getAirDetectorThreshold(String deviceSerial, Integer emType) throws VideoGoNetSDKException;

    /**
     * A write that takes the high and low bounds, plus bFresh, for the given emType.
     */
    @Method(MethodType.WRITE)
    void setAirDetectorThreshold(String deviceSerial, Integer emType, Integer high, Integer low, Integer bFresh)
            throws VideoGoNetSDKException;

    /**
     * Returns a list, so a single call can report several switch states.
     */
    @Method
    List<AirDetectionSwitchStatusInfo> getAirDetectorSwitchStatus(String deviceSerial, Integer emType) throws VideoGoNetSDKException;

    /**
     * A write that sets the bLinked switch for the given emType.
     */
    @Method(MethodType.WRITE)
    void setAirDetectorSwitch(String deviceSerial, Integer emType, Integer bLinked) throws VideoGoNetSDKException;

    /**
     * A read that takes only the serial, with no emType filter.
     */
    @Method
    AirDetectionSummaryResp getAirDetectorSummary(String deviceSerial) throws VideoGoNetSDKException;
}

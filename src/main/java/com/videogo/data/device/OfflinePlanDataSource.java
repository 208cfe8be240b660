/*
 * Declares the offline plan contract: reading plans for one device or a list of serials, saving
 * them, and setting a plan from explicit fields, which may fail with VideoGoNetSDKException.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.videogo.data.device.impl.OfflinePlanRealmDataSource;
import com.videogo.data.device.impl.OfflinePlanRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.OfflinePlanInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = OfflinePlanRealmDataSource.class,
        remote = OfflinePlanRemoteDataSource.class)
public interface OfflinePlanDataSource {

    @Method
    OfflinePlanInfo getOfflinePlan(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveOfflinePlan(OfflinePlanInfo offlinePlanInfo);

    @Method(MethodType.WRITE)
    OfflinePlanInfo setOfflinePlan(@PreResult OfflinePlanInfo offlinePlanInfo, String deviceSerial, String onlineBeginTime, String onlineEndTime, String onlineWeek, int enablePlan, String extInfo) throws VideoGoNetSDKException;

    @Method
    Map<String, OfflinePlanInfo> getOfflinePlan(List<String> deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveOfflinePlan(List<OfflinePlanInfo> offlinePlanInfos);
}

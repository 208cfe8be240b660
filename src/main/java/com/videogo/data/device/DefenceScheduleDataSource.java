/*
 * Declares defence schedule operations in two parallel model types, DefenceScheduleInfo and
 * DeviceDefenceScheduleV2, each with single and list lookups and saves, for the annotation
 * processor that pairs the local (Realm) and remote classes named in @DataSource.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.oblatix.dranevo.compiler.annotations.PreResult;
import com.videogo.data.device.impl.DefenceScheduleRealmDataSource;
import com.videogo.data.device.impl.DefenceScheduleRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DefenceScheduleInfo;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2;

import java.util.List;
import java.util.Map;

@DataSource(local = DefenceScheduleRealmDataSource.class,
        remote = DefenceScheduleRemoteDataSource.class)
public interface DefenceScheduleDataSource {

    @Method
    DefenceScheduleInfo getDefenceSchedule(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    Map<String, DefenceScheduleInfo> getDefenceSchedule(List<String> deviceSerials) throws VideoGoNetSDKException;

    @Method
    DeviceDefenceScheduleV2 getDefenceScheduleV2(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    Map<String, DeviceDefenceScheduleV2> getDefenceScheduleV2(List<String> deviceSerials) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveDefenceSchedule(DefenceScheduleInfo info);

    @Method(MethodType.WRITE)
    void saveDefenceSchedule(List<DefenceScheduleInfo> infos);

    /**
     * The single V2 save declares VideoGoNetSDKException, while the list V2 save and both
     * DefenceScheduleInfo saves do not.
     */
    @Method(MethodType.WRITE)
    void saveDefenceScheduleV2(DeviceDefenceScheduleV2 info) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveDefenceScheduleV2(List<DeviceDefenceScheduleV2> infos);

    @Method(MethodType.WRITE)
    DefenceScheduleInfo setDefenceSchedule(@PreResult DefenceScheduleInfo defenceScheduleInfo, String deviceSerial, String defenceStartTime, String defenceStopTime, String defencePeriod, int defencePlanEnable) throws VideoGoNetSDKException;
}

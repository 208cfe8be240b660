/*
 * Declares paged alarm-message queries, with AlarmMessageRealmDataSource as local and
 * AlarmMessageRemoteDataSource as remote source; every call returns a list of AlarmMessage and may
 * throw VideoGoNetSDKException.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.message.impl.AlarmMessageRealmDataSource;
import com.videogo.data.message.impl.AlarmMessageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.AlarmMessage;

import java.util.List;

@DataSource(local = AlarmMessageRealmDataSource.class,
        remote = AlarmMessageRemoteDataSource.class)
public interface AlarmMessageDataSource {

    /**
     * Overloaded with the five-argument form below, which is the same call without the trailing
     * extension string.
     */
    @Method
    List<AlarmMessage> advancedAlarmExtLogs(String deviceSerialInfo, String alarmDayTime, int alarmType, int offset, String tagCode, String extension) throws VideoGoNetSDKException;

    /**
     * Pages one device channel by offset and pageSize rather than by alarm day and type.
     */
    @Method
    List<AlarmMessage> queryDeviceAlarmInfo(String deviceSerial, int channelNum, int offset, int pageSize) throws VideoGoNetSDKException;

    @Method
    List<AlarmMessage> advancedAlarmExtLogs(String deviceSerialInfo, String alarmDayTime, int alarmType, int offset, String tagCode) throws VideoGoNetSDKException;
}

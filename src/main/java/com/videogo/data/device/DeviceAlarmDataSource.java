/*
 * Declares the device alarm operations: reading and saving value-added service entries,
 * trusteeship lists, motion-detect area settings, switch states, the watch-over status and sending
 * an alarm. The annotation names one local and one remote implementing class.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.videogo.data.device.impl.DeviceAlarmRealmDataSource;
import com.videogo.data.device.impl.DeviceAlarmRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.alarm.AlarmMotionDetectAreaInfo;
import com.videogo.model.v3.alarm.AlarmTrusteeShip;
import com.videogo.model.v3.alarm.AlarmValueAddedInfo;
import com.videogo.model.v3.alarm.TrusteeDeviceStatus;

import java.util.List;

@DataSource(
        local = DeviceAlarmRealmDataSource.class,
        remote = DeviceAlarmRemoteDataSource.class)
public interface DeviceAlarmDataSource {

    @Method
    List<AlarmValueAddedInfo> getAlarmValueAddedService() throws VideoGoNetSDKException;

    @Method
    void saveAlarmValueAddedService(List<AlarmValueAddedInfo> alarmValueAddedInfos);

    /**
     * Looks up a single entry by device serial, channel number and chargePlattern, and may throw
     * VideoGoNetSDKException.
     */
    @Method
    AlarmValueAddedInfo getAlarmValueAddedService(String deviceSerial, int channelNo, String chargePlattern) throws VideoGoNetSDKException;

    @Method
    void saveAlarmValueAddedService(AlarmValueAddedInfo alarmValueAddedInfos);

    @Method
    List<AlarmTrusteeShip> getAlarmTrusteeShip() throws VideoGoNetSDKException;

    @Method
    AlarmMotionDetectAreaInfo getAlarmMotionDetectInfo(String deviceSerial, int channelNo) throws VideoGoNetSDKException;

    /**
     * Saves sensitivity, status and the detect area string for one device channel; unlike the
     * other save methods it declares VideoGoNetSDKException.
     */
    @Method
    void saveAlarmMotionDetectArea(String deviceSerial, int channelNo, int sensitive, int status, String detectAreaInfo, String respParam) throws VideoGoNetSDKException;

    /**
     * 设置开关的启用状态
     */
    @Method
    void setSwitchEnableReq(String deviceSerial, int channelNo, int type, int status) throws VideoGoNetSDKException;


    /**
     * 获取托管设备的告警管理数据
     */
    @Method
    TrusteeDeviceStatus getUserWatchOverStatus() throws VideoGoNetSDKException;

    /**
     * 发送设备告警数据
     */
    @Method
    void sendDeviceAlarm(String codeValue, int type, int channelNo) throws VideoGoNetSDKException;
}

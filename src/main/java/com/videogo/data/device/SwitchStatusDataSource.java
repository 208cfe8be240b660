package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.SwitchStatusRealmDataSource;
import com.videogo.data.device.impl.SwitchStatusRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;

import java.util.List;
import java.util.Map;

/**
 * Switch-status access. The annotation names the Realm local and remote implementations. Methods
 * marked WRITE change switch state or stored info; switchStatus takes separate enable and channel
 * numbers per device serial. The batch read returns lists keyed by device serial, and saves accept
 * one object or a whole list.
 */
@DataSource(
        local = SwitchStatusRealmDataSource.class, remote = SwitchStatusRemoteDataSource.class
)
public interface SwitchStatusDataSource {

    /**
     * 设置设备状态开关
     *
     * @param deviceSerial 设备序列号
     * @param switchType   开关类型
     * @param enable  开关状态
     * @param channelNo    设备通道号
     * @return 是否成功
     */
    @Method(MethodType.WRITE)
    boolean switchStatus(String deviceSerial, int switchType, int enable, int channelNo) throws VideoGoNetSDKException;

    /**
     * 获取状态开关信息
     *
     * @param deviceSerial 设备序列号
     * @return 状态开关列表
     */
    @Method
    List<DeviceSwitchStatusInfo> getSwitchStatus(String deviceSerial) throws VideoGoNetSDKException;

    /**
     * 获取状态开关信息(批量)
     *
     * @param deviceSerials 设备序列号
     * @return 状态开关Map
     */
    @Method
    Map<String, List<DeviceSwitchStatusInfo>> getSwitchStatus(List<String> deviceSerials) throws VideoGoNetSDKException;

    /**
     * 保存状态开关信息
     *
     * @param deviceSwitchStatusInfo 状态开关信息
     */
    @Method(MethodType.WRITE)
    void saveSwitchStatus(DeviceSwitchStatusInfo deviceSwitchStatusInfo);

    /**
     * 保存状态开关信息
     *
     * @param deviceSwitchStatusInfos 新的状态开关信息
     */
    @Method(MethodType.WRITE)
    void saveSwitchStatus(List<DeviceSwitchStatusInfo> deviceSwitchStatusInfos);
}

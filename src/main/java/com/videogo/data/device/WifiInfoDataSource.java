/*
 * Declares Wi-Fi info access for devices by serial: a single and a batch read marked @Method, and
 * a single and a batch save marked @Method(MethodType.WRITE). @DataSource names
 * WifiInfoRealmDataSource as the local implementation and WifiInfoRemoteDataSource as the remote
 * one.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.WifiInfoRealmDataSource;
import com.videogo.data.device.impl.WifiInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceWifiInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = WifiInfoRealmDataSource.class,
        remote = WifiInfoRemoteDataSource.class)
public interface WifiInfoDataSource {

    @Method
    DeviceWifiInfo getWifiInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveWifiInfo(DeviceWifiInfo wifiInfo);

    /**
     * The batch read takes a list of serials and returns its results as a map; only the two reads
     * declare VideoGoNetSDKException.
     */
    @Method
    Map<String, DeviceWifiInfo> getWifiInfo(List<String> deviceSerials) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveWifiInfo(List<DeviceWifiInfo> wifiInfos);
}

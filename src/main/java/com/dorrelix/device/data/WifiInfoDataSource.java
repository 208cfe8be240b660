/*
 * Declares the lookups and saves of device Wi-Fi records, each for one serial or for a list, with
 * no user id in any signature. The annotation names the Realm and remote implementations, and both
 * saves are tagged MethodType.WRITE.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.WifiInfoRealmDataSource;
import com.dorrelix.device.data.impl.WifiInfoRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceWifiInfo;

import java.util.List;
import java.util.Map;

/**
 * Wi-Fi infos of the devices, in Realm and on the server.
 */
@DataSource(
        local = WifiInfoRealmDataSource.class,
        remote = WifiInfoRemoteDataSource.class
)
public interface WifiInfoDataSource {

    @Method
    DorreLixDeviceWifiInfo getWifiInfo(String deviceSerial) throws DorreLixException;

    /**
     * The batch lookup returns the records keyed by device serial.
     */
    @Method
    Map<String, DorreLixDeviceWifiInfo> getWifiInfo(List<String> deviceSerials) throws DorreLixException;

    @Method(MethodType.WRITE)
    void saveWifiInfo(DorreLixDeviceWifiInfo wifiInfo);

    @Method(MethodType.WRITE)
    void saveWifiInfo(List<DorreLixDeviceWifiInfo> wifiInfos);
}

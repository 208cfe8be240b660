/*
 * Declares the DeviceWeixinInfo operations that WeixinInfoRepository turns into requests: reads
 * for one serial, or for a list returning a map with String keys, and saves of one record or a
 * list. The saves declare no checked exception.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.WeixinInfoRealmDataSource;
import com.videogo.data.device.impl.WeixinInfoRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.DeviceWeixinInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = WeixinInfoRealmDataSource.class,
        remote = WeixinInfoRemoteDataSource.class)
public interface WeixinInfoDataSource {

    @Method
    DeviceWeixinInfo getWeixinInfo(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    Map<String , DeviceWeixinInfo> getWeixinInfo(List<String> deviceSerials) throws VideoGoNetSDKException;

    /**
     * Marked WRITE; the save requests in WeixinInfoRepository call only the local source for this.
     */
    @Method(MethodType.WRITE)
    void saveWeixinInfo(DeviceWeixinInfo weixinInfo);

    @Method(MethodType.WRITE)
    void saveWeixinInfo(List<DeviceWeixinInfo> weixinInfos);
}

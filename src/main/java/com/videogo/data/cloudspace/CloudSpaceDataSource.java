package com.videogo.data.cloudspace;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.cloudspace.impl.CloudSpaceRealmDataSource;
import com.videogo.data.cloudspace.impl.CloudSpaceRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cloudspace.CloudSpaceAdvertising;
import com.videogo.model.v3.cloudspace.CloudSpaceFile;
import com.videogo.model.v3.cloudspace.CloudSpaceInfo;
import com.videogo.model.v3.cloudspace.CloudWeeklyReports;

import java.util.List;

/**
 * @Describe 云空间模块数据接口
 */

@DataSource(local = CloudSpaceRealmDataSource.class, remote = CloudSpaceRemoteDataSource.class)
public interface CloudSpaceDataSource {

    /**
     * 获取云空间详情
     */
    @Method
    CloudSpaceInfo getCloudSpaceInfo() throws VideoGoNetSDKException;

    /**
     * 保存云空间详情
     */
    @Method(MethodType.WRITE)
    void saveCloudSpaceInfo(CloudSpaceInfo spaceInfo) ;


    /**
     * 获取云空间广告
     */
    @Method
    CloudSpaceAdvertising getCloudSpaceAdvertisement(int bizCode) throws VideoGoNetSDKException;

    /**
     * 获取云空间某设备广告
     */
    @Method
    CloudSpaceAdvertising getCloudSpaceAdvertisement(int bizCode,String deviceSerial,int channelNo) throws VideoGoNetSDKException;

    /**
     * 获取云空间录像文件列表
     *
     * @param pageIndex 起始页
     * @param pageSize  每页的数量
     */
    @Method
    List<CloudSpaceFile> getCloudSpaceFile(int pageIndex, int pageSize) throws VideoGoNetSDKException;


    /**
     * 获取周报或者某天的报告
     */
    @Method
    CloudWeeklyReports getCloudWeeklyReports(String date, int type) throws VideoGoNetSDKException;

}

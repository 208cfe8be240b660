package com.videogo.data.CloudTimer;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.CloudTimer.bean.AutoRuleResp;
import com.videogo.data.CloudTimer.bean.SaveTimerResp;
import com.videogo.data.CloudTimer.bean.ThenDeviceFeatureResp;
import com.videogo.data.CloudTimer.impl.CloudTimerRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.BaseRespV3;

import okhttp3.RequestBody;

/**
 * 云端定时 数据层
 *
 */
@DataSource(remote = CloudTimerRemoteDataSource.class)
public interface CloudTimerDataSource {

    /**
     * 获取设备定时功能列表
     */
    @Method(MethodType.WRITE)
    ThenDeviceFeatureResp getDeviceActionList(String type, String deviceSerial,
                                              String deviceSource, String localIndex, String language) throws VideoGoNetSDKException;

    /**
     * 获取设备定时列表
     */
    @Method(MethodType.WRITE)
    AutoRuleResp getTimerPlanList(String deviceSerial, int sceneType, int familyId) throws VideoGoNetSDKException;

    /**
     * 保存设备定时计划
     */
    @Method(MethodType.WRITE)
    SaveTimerResp saveTimerPlan(RequestBody createRuleQo) throws VideoGoNetSDKException;

    /**
     * 删除设备定时计划
     */
    @Method(MethodType.WRITE)
    BaseRespV3 deleteTimerPlan(int ruleId) throws VideoGoNetSDKException;

    /**
     * 切换设备定时计划
     */
    @Method(MethodType.WRITE)
    BaseRespV3 switchTimerPlan(int ruleId, int enable) throws VideoGoNetSDKException;

}

/*
 * Implements the cloud timer data source by passing each request to a v3 CloudTimerApi proxy built
 * once from RetrofitFactory, running the returned call with execute() and handing back its result
 * unchanged. Nothing is cached or transformed here, and a VideoGoNetSDKException from execute()
 * propagates to the caller.
 */
package com.videogo.data.CloudTimer.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.CloudTimer.CloudTimerDataSource;
import com.videogo.data.CloudTimer.bean.AutoRuleResp;
import com.videogo.data.CloudTimer.bean.SaveTimerResp;
import com.videogo.data.CloudTimer.bean.ThenDeviceFeatureResp;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.CloudTimerApi;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.RetrofitFactory;

import okhttp3.RequestBody;

public class CloudTimerRemoteDataSource extends BaseDataSource implements CloudTimerDataSource {
    /**
     * Created in the constructor and shared by every method; none of them reassign it.
     */
    private CloudTimerApi mApi;

    public CloudTimerRemoteDataSource(BaseRepository repository) {
        super(repository);
        mApi = RetrofitFactory.createV3().create(CloudTimerApi.class);
    }

    @Override
    public BaseRespV3 deleteTimerPlan(int planId) throws VideoGoNetSDKException {
        return mApi.deleteTimerPlan(planId).execute();
    }

    @Override
    public ThenDeviceFeatureResp getDeviceActionList(String deviceSerial, String channelNo, String localIndex, String extPath, String pageStart) throws VideoGoNetSDKException {
        // Sends deviceSerial, channelNo and extPath to the API, in that order.
        return mApi.getDeviceActionList(deviceSerial, channelNo, extPath).execute();
    }

    @Override
    public AutoRuleResp getTimerPlanList(String deviceSerial, int pageStart, int limit) throws VideoGoNetSDKException {
        // Maps to the API's getTimerList; pageStart and limit pass through unchanged, so paging is
        // decided by the caller.
        return mApi.getTimerList(deviceSerial, pageStart, limit).execute();
    }

    @Override
    public SaveTimerResp saveTimerPlan(RequestBody body) throws VideoGoNetSDKException {
        return mApi.saveTimerPlan(body).execute();
    }

    @Override
    public BaseRespV3 switchTimerPlan(int planId, int enable) throws VideoGoNetSDKException {
        return mApi.switchTimerPlan(planId, enable).execute();
    }
}

package com.videogo.data.CloudTimer.bean;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Answer of the cloud timer request CloudTimerApi.getDeviceActionList; the app hands it on as
 * it comes.
 */
public class ThenDeviceFeatureResp extends BaseRespV3 {
}

package com.videogo.data.CloudTimer.bean;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Answer of the cloud timer request CloudTimerApi.saveTimerPlan; the app hands it on as
 * it comes.
 */
public class SaveTimerResp extends BaseRespV3 {
}

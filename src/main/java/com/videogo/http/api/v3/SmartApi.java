package com.videogo.http.api.v3;

import com.videogo.http.bean.BaseResp;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.smart.ScenePageResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @description：SmartApi
 */
public interface SmartApi {

    /**
     * 执行智能场景
     * @param sceneId 智能场景id
     */
    @PUT("/v3/smarthome/scene/v1/{sceneId}/execute")
    OblatixCall<BaseRespV3> executeSmartScene(@Path("sceneId") int sceneId);

    /**
     * 获取智能场景列表
     * @param groupId 分组id
     */
    @GET("/v3/smarthome/scene/v1/list")
    OblatixCall<ScenePageResp> getSmartSceneList(@Query("groupId") int groupId);

    /**
     * 删除一个场景
     * @param sceneId 场景id
     */
    @PUT("/v3/smarthome/scene/v1/{sceneId}/delete")
    OblatixCall<BaseResp> deleteSmartScene(@Path("sceneId") int sceneId);

    /**
     * 获取智能场景首页列表
     */
    @GET("/v3/smarthome/scene/v1/page")
    OblatixCall<ScenePageResp> getSmartHomeScenePage(@Query("timeStamp") long timeStamp);


}

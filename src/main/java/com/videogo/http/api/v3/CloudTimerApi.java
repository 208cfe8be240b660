/*
 * Declares the rule-manager endpoints for timer rules: paged listing, per-device listing,
 * creating, switching on or off, deleting, and reading the device actions a rule can trigger.
 * Creating a rule sends a RequestBody the caller builds. Switching and deleting name the rule by a
 * ruleId query parameter, so both depend on an id taken from earlier results.
 */
package com.videogo.http.api.v3;

import com.videogo.data.CloudTimer.bean.AutoRuleResp;
import com.videogo.data.CloudTimer.bean.SaveTimerResp;
import com.videogo.data.CloudTimer.bean.ThenDeviceFeatureResp;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.core.adapter.call.OblatixCall;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CloudTimerApi {
    /**
     * Paging is driven by the page and pageSize query values, sent with the scene and event
     * filters.
     */
    @GET("v3/inter/connection/v1/rule/manager/auto/list")
    OblatixCall<BaseRespV3> getTimerPlanList(@Query("sceneType") int sceneType, @Query("eventType") String eventType, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Lists a device's rules within one family for the given sceneType.
     */
    @GET("v3/inter/connection/v1/rule/manager/device/scenes")
    OblatixCall<AutoRuleResp> getTimerList(@Query("deviceSerial") String deviceSerial, @Query("sceneType") int sceneType, @Query("familyId") int familyId);

    @POST("v3/inter/connection/v1/rule/manager/create/rule")
    OblatixCall<SaveTimerResp> saveTimerPlan(@Body RequestBody requestBody);

    /**
     * Both values go in the query string, e.g. PUT .../switch?ruleId=7&enable=1.
     */
    @PUT("v3/inter/connection/v1/rule/manager/switch")
    OblatixCall<BaseRespV3> switchTimerPlan(@Query("ruleId") int ruleId, @Query("enable") int enable);

    /**
     * The type value fills a segment of the configuration path, and device and channel go in the
     * query.
     */
    @GET("v3/inter/connection/v1/rule/configuration/{type}/device/feature")
    OblatixCall<ThenDeviceFeatureResp> getDeviceActionList(@Path("type") String type, @Query("deviceSerial") String deviceSerial, @Query("localIndex") String localIndex);

    /**
     * Deletes a single rule by id, sent as a query value rather than in the path.
     */
    @DELETE("v3/inter/connection/v1/rule/manager/single/rule")
    OblatixCall<BaseRespV3> deleteTimerPlan(@Query("ruleId") int ruleId);
}

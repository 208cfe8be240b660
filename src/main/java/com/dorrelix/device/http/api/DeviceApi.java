/*
 * Declares Retrofit endpoints for device work: deleting and renaming devices, reading device
 * resources, and querying connection, secret key, TTS, P2P, status and Wi-Fi details. It also
 * covers the offline notification switch and reading or invoking IoT feature properties and
 * actions. Retrofit builds the implementation, and each method returns an OblatixCall that the
 * caller must run to send the request. Path values fill the braces in each URL template, Query
 * values go into the query string, and Body values become the request body.
 */
package com.dorrelix.device.http.api;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.common.http.core.adapter.call.OblatixCall;
import com.dorrelix.device.http.bean.DeviceConnectionInfoResp;
import com.dorrelix.device.http.bean.DeviceListResp;
import com.dorrelix.device.http.bean.DeviceP2PInfoResp;
import com.dorrelix.device.http.bean.DeviceSecretKeyInfoResp;
import com.dorrelix.device.http.bean.DeviceStatusExtInfoResp;
import com.dorrelix.device.http.bean.DeviceTtsInfoResp;
import com.dorrelix.device.http.bean.DeviceWifiInfoResp;
import com.dorrelix.device.http.bean.GetPropFeatureResp;
import com.dorrelix.device.http.bean.ModifyResourceReq;
import com.dorrelix.device.http.bean.SetActionFeatureResp;
import com.dorrelix.device.http.bean.SetFeatureReq;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit leaves out a Query parameter whose value is null but rejects a null Path value with an
 * exception, so deviceSerial, resourceId and the feature path segments must be set. deleteDevice
 * sends verifyCode under the query name featureCode. modifyDeviceName puts both values in the
 * query string of a PUT that has no body. switchOfflineNotify is form-encoded, so its two fields
 * travel as a form body. setPropFeature and getFeature share one URL template and differ only in
 * HTTP method and request body.
 */
public interface DeviceApi {

    /**
     * 删除设备
     *
     * @param deviceSerial 序列号
     * @param verifyCode   安全码
     */
    @DELETE("v3/devices/{deviceSerial}")
    OblatixCall<BaseRespV3> deleteDevice(@Path("deviceSerial") String deviceSerial,
                                       @Query("featureCode") String verifyCode);

    /**
     * 修改设备名
     *
     * @param deviceSerial   设备序列号
     * @param modifyDeviceKV 改变值 (deviceName)
     */
    @PUT("v3/devices/name")
    OblatixCall<BaseRespV3> modifyDeviceName(@Query("deviceSerial") String deviceSerial,
                                           @Query("deviceName") String modifyDeviceKV);

    /**
     * Fetches the resource data of a single device, passing filters through unchanged as the
     * filter query value. The Headers annotation adds the same fixed header to every request of
     * this method. The reply is read into DeviceListResp, the same type used by the paged list
     * below.
     */
    @GET("v3/devices/resources/{deviceSerial}")
    @Headers("eibLine:iot_default")
    OblatixCall<DeviceListResp> getDeviceInfo(@Path("deviceSerial") String deviceSerial,
                                            @Query("filter") String filters);

    /**
     * Pages through device resources by sending groupId, limit and offset as decimal integers in
     * the query string. For example, groupId 3, limit 20 and offset 40 produce
     * groupId=3&limit=20&offset=40 on the global resources path, followed by filter when filters
     * is not null. It carries the same fixed header as getDeviceInfo.
     */
    @GET("v3/devices/resources/global")
    @Headers("eibLine:iot_default")
    OblatixCall<DeviceListResp> getDeviceInfoList(@Query("groupId") int groupId,
                                                @Query("limit") int limit,
                                                @Query("offset") int offset,
                                                @Query("filter") String filters);

    /**
     * 修改资源名
     *
     * @param resourceId 设备资源ID
     */
    @POST("v3/devices/resources/{resourceId}")
    OblatixCall<BaseRespV3> modifyResourceName(@Path("resourceId") String resourceId,
                                             @Body ModifyResourceReq request);

    /**
     * 获取设备连接信息
     *
     * @param deviceSerials 设备序列号
     * @param extend        是否体验
     */
    @GET("v3/devices/connectionInfo")
    OblatixCall<DeviceConnectionInfoResp> getConnectionInfo(@Query("deviceSerials") String deviceSerials,
                                                          @Query("isExperience") boolean extend);

    /**
     * 设备密钥信息查询
     *
     * @param deviceSerials 设备序列号
     */
    @GET("v3/userdevices/v1/devices/secretKey")
    OblatixCall<DeviceSecretKeyInfoResp> getDeviceSecretKeyInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * Tts信息查询(tts server信息)
     *
     * @param deviceSerials 设备序列号
     */
    @GET("v3/userdevices/v1/devices/tts")
    OblatixCall<DeviceTtsInfoResp> getDeviceTtsInfo(@Query("deviceSerials") String deviceSerials);


    /**
     * p2p信息查询
     *
     * @param deviceSerials 设备序列号
     */
    @GET("v3/devices/v2/p2p")
    OblatixCall<DeviceP2PInfoResp> getP2PInfo(@Query("deviceSerials") String deviceSerials);


    /**
     * 获取设备状态信息
     *
     * @param deviceSerials 设备序列号
     */
    @GET("v3/devices/statusExtInfo")
    OblatixCall<DeviceStatusExtInfoResp> getStatusExtInfo(@Query("deviceSerials") String deviceSerials);


    /**
     * 设备离线提醒开关
     *
     * @param deviceSerial 设备序列号
     * @param status       开关状态
     */
    @FormUrlEncoded
    @PUT("v3/devices/offlineNotify/switch")
    OblatixCall<BaseRespV3> switchOfflineNotify(@Field("deviceSerial") String deviceSerial,
                                              @Field("status") int status);


    /**
     * 调用方法类服务
     *
     * @param deviceSerial 设备序列号
     * @param resourceId   设备资源面板ID
     * @param localIndex   面板索引
     * @param domainId     功能模型Id
     * @param actionId     方法Id
     * @param paramRequest 参数数组
     */
    @PUT("v3/iot-feature/action/{deviceSerial}/{resourceId}/{localIndex}/{domainId}/{actionId}")
    OblatixCall<SetActionFeatureResp> setActionFeature(@Path("deviceSerial") String deviceSerial,
                                                     @Path("resourceId") String resourceId,
                                                     @Path("localIndex") String localIndex,
                                                     @Path("domainId") String domainId,
                                                     @Path("actionId") String actionId,
                                                     @Body SetFeatureReq paramRequest);


    /**
     * 下发属性
     */
    @PUT("v3/iot-feature/feature/{deviceSerial}/{resourceId}/{localIndex}/{domainId}/{propId}")
    OblatixCall<BaseRespV3> setPropFeature(@Path("deviceSerial") String deviceSerial,
                                         @Path("resourceId") String resourceId,
                                         @Path("localIndex") String localIndex,
                                         @Path("domainId") String domainId,
                                         @Path("propId") String propId,
                                         @Body SetFeatureReq paramRequest);

    /**
     * 获取属性
     *
     * @param deviceSerial 设备序列号
     * @param resourceId   设备资源面板ID
     * @param localIndex   面板索引
     * @param domainId     功能模型Id
     * @param propId       功能点Id
     */
    @GET("v3/iot-feature/feature/{deviceSerial}/{resourceId}/{localIndex}/{domainId}/{propId}")
    OblatixCall<GetPropFeatureResp> getFeature(@Path("deviceSerial") String deviceSerial,
                                             @Path("resourceId") String resourceId,
                                             @Path("localIndex") String localIndex,
                                             @Path("domainId") String domainId,
                                             @Path("propId") String propId);

    /**
     * 设备wifi信息查询
     *
     * @param deviceSerials 设备序列号
     */
    @GET("v3/devices/wifiInfo")
    OblatixCall<DeviceWifiInfoResp> getWifiInfo(@Query("deviceSerials") String deviceSerials);

}

/*
 * Declares the device endpoints of a Retrofit service, with one HTTP request for each method.
 * Annotations set each request's verb and path and bind each argument to a path segment, query
 * parameter, form field, header, multipart part or request body. A Retrofit instance builds the
 * implementation, and each call returns an OblatixCall typed with the response bean the converter
 * fills. The methods keep no shared state and need no call order, though several share one
 * resource path and differ only in verb, such as the clock and voice groups.
 */
package com.videogo.http.api.v3;

import com.videogo.http.bean.device.ProcessResp;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.device.UploadDeviceMultiVersionReq;
import com.videogo.http.bean.v3.device.AlarmNoDisturbResp;
import com.videogo.http.bean.v3.device.BabyMachineInfoResp;
import com.videogo.http.bean.v3.device.BindClientInfoResp;
import com.videogo.http.bean.v3.device.CameraShareInfoResp;
import com.videogo.http.bean.v3.device.CanLinkedCameraResp;
import com.videogo.http.bean.v3.device.CaptureInfoResp;
import com.videogo.http.bean.v3.device.ClockListResp;
import com.videogo.http.bean.v3.device.DefenceScheduleInfoResp;
import com.videogo.http.bean.v3.device.DeviceBatchStatusListResp;
import com.videogo.http.bean.v3.device.DeviceBroadcastResp;
import com.videogo.http.bean.v3.device.DeviceCloudInfoResp;
import com.videogo.http.bean.v3.device.DeviceConfigurationResp;
import com.videogo.http.bean.v3.device.DeviceConnectionInfoResp;
import com.videogo.http.bean.v3.device.DeviceDefenceScheduleV2Resp;
import com.videogo.http.bean.v3.device.DeviceDormancyInfoResp;
import com.videogo.http.bean.v3.device.DeviceFaceInfoResp;
import com.videogo.http.bean.v3.device.DeviceFtpInfoResp;
import com.videogo.http.bean.v3.device.DeviceListResp;
import com.videogo.http.bean.v3.device.DeviceNamesResp;
import com.videogo.http.bean.v3.device.DeviceNoremindInfoResp;
import com.videogo.http.bean.v3.device.DeviceOfflinePlanInfoResp;
import com.videogo.http.bean.v3.device.DeviceP2PInfoResp;
import com.videogo.http.bean.v3.device.DeviceSecretKeyInfoResp;
import com.videogo.http.bean.v3.device.DeviceStatusExtInfoResp;
import com.videogo.http.bean.v3.device.DeviceStatusInfoResp;
import com.videogo.http.bean.v3.device.DeviceSwitchStatusInfoResp;
import com.videogo.http.bean.v3.device.DeviceTtsInfoResp;
import com.videogo.http.bean.v3.device.DeviceWeixinInfoResp;
import com.videogo.http.bean.v3.device.DeviceWifiInfoResp;
import com.videogo.http.bean.v3.device.EncryptInfoResp;
import com.videogo.http.bean.v3.device.EncryptKeyResp;
import com.videogo.http.bean.v3.device.IotCfgResp;
import com.videogo.http.bean.v3.device.LinkedCameraResp;
import com.videogo.http.bean.v3.device.ProductConfigResp;
import com.videogo.http.bean.v3.device.SearchDeviceResp;
import com.videogo.http.bean.v3.device.SearchMonthRecordsResp;
import com.videogo.http.bean.v3.device.SearchRecordsResp;
import com.videogo.http.bean.v3.device.SensitivityInfoResp;
import com.videogo.http.bean.v3.device.StorageFormatInfoResp;
import com.videogo.http.bean.v3.device.StoryUnreadCountResp;
import com.videogo.http.bean.v3.device.SubDeviceListRsp;
import com.videogo.http.bean.v3.device.UpgradePackageInfoResp;
import com.videogo.http.bean.v3.device.ValueAddInfoResp;
import com.videogo.http.bean.v3.device.VoiceIdResp;
import com.videogo.http.bean.v3.device.VoiceListResp;
import com.videogo.http.core.adapter.call.OblatixCall;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths with a leading slash resolve from the host root of the base URL. Paths without one resolve
 * under the base URL's own path, so the two forms reach different URLs only when the base URL has
 * a path. Endpoints named deviceSerials take every serial as one combined string in a single query
 * parameter, while the List parameters further down repeat the parameter once for each element.
 */
public interface DeviceApi {

    /**
     * 添加设备
     *
     * @param deviceSerial 设备序列号
     * @param validateCode 设备校验码
     * @param familyId     家庭id
     */
    @FormUrlEncoded
    @POST("v3/devices/add")
    OblatixCall<BaseRespV3> addDevice(@Field("deviceSerial") String deviceSerial, @Field("validateCode") String validateCode, @Field("familyId") String familyId, @Field("roomId") String roomId);

    /**
     * 查询通道下设备状态
     *
     * @param deviceSerialStr 多个设备序列号拼接
     */
    @GET("v3/devices/statusInfo")
    OblatixCall<DeviceStatusInfoResp> getStatusInfo(@Query("deviceSerials") String deviceSerialStr);

    /**
     * 根据sn 查询设备列表
     */
    @GET("v3/devices/info")
    OblatixCall<DeviceListResp> getDeviceInfo(@Query("deviceSerials") String deviceSerial,
                                            @Query("filter") String filter);

    /**
     * 查询二级设备列表
     */
    @GET("v3/devices/slaveDeviceInfos")
    OblatixCall<DeviceListResp> getSlaveDeviceList(@Query("deviceSerial") String deviceSerial,
                                                 @Query("filter") String filter);

    /**
     * 设备配置
     */
    @GET("v3/userdevices/v2/devices/configuration")
    OblatixCall<DeviceConfigurationResp> devicesConfiguration(@Query("deviceType") String deviceType, @Query("deviceVersion") String deviceVersion);

    /**
     * 获取产品配置
     *
     * @param productId 产品id
     * @param version   版本号
     * @param catetory  配置类型
     */
    @GET("iot-feature/product/config")
    OblatixCall<ProductConfigResp> getProductConfig(@Query("productId") String productId, @Query("version") String version, @Query("type") String catetory);


    /**
     * 查询设备被添加前，能被哪些摄像头联动的接口【场景功能】
     *
     * @param deviceSerial 待关联的设备sn
     */
    @GET("v3/devices/association/canLinked/ipcList/byA1")
    OblatixCall<CanLinkedCameraResp> canLinkedCameras(@Query("deviceSerial") String deviceSerial);

    /**
     * 设备与摄像头关联
     *
     * @param deviceSerial   设备序列号
     * @param channelNoList  通道号列表
     * @param detectorSerial 探测器序列号
     * @param ipcSubSerial   摄像头序列号
     * @param operation      操作类型
     */
    @FormUrlEncoded
    @PUT("v3/devices/{deviceSerial}/ipcBind")
    OblatixCall<BaseRespV3> ipcBind(@Path("deviceSerial") String deviceSerial, @Field("channelNoList") String channelNoList, @Field("detectorSerial") String detectorSerial, @Field("ipcSubSerial") String ipcSubSerial, @Field("operation") int operation);

    /**
     * 已关联了哪些摄像头的接口
     *
     * @param deviceSerial         待关联的设备sn
     * @param detectorDeviceSerial 被待关联设备关联的主ipc
     */
    @GET("v3/devices/association/linked/ipcList/byA1")
    OblatixCall<LinkedCameraResp> linkedCameras(@Query("deviceSerial") String deviceSerial, @Query("detectorDeviceSerial") String detectorDeviceSerial);

    /**
     * 设备抓图
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     */
    @PUT("v3/userdevices/v1/devices/{deviceSerial}/{channelNo}/capture")
    OblatixCall<CaptureInfoResp> capturePicture(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo);

    /**
     * CA使能
     *@param deviceSerial 设备序列号
     *@param isEncrypt 是否加密(1-开启,0-关闭)
     *@param oldPassword 旧密及设备验证码
     *@param password 加密密码
     *@param featureCode 特征码
     *@param validateCode 验证码
     * */
    @FormUrlEncoded
    @PUT("v3/devices/encryptedInfo")
    OblatixCall<EncryptInfoResp> updateEncryptInfo(@Field("deviceSerial") String deviceSerial,
                                                 @Field("isEncrypt") int isEncrypt,
                                                 @Field("oldPassword") String oldPassword,
                                                 @Field("password") String password,
                                                 @Field("featureCode") String featureCode,
                                                 @Field("validateCode") String validateCode);

    /**
     * 获取设备状态扩展信息
     * @param deviceSerialStr 多个设备序列号拼接
     */
    @GET("v3/devices/statusExtInfo")
    OblatixCall<DeviceStatusExtInfoResp> getStatusExtInfo(@Query("deviceSerials") String deviceSerialStr);

    /**
     * 获取设备视频存储概要信息
     */
    @GET("v3/devices/cloudInfo")
    OblatixCall<DeviceCloudInfoResp> getCloudInfo(@Query("deviceSerials") String devices);

    /**
     * 设备存储录像历史查询，时间
     */
    @GET("v3/streaming/records")
    OblatixCall<SearchRecordsResp> searchRecords(@Query("deviceSerial") String deviceSerial, @Query("channelNo") int channelNo,
                                               @Query("channelSerial") String channelSerial, @Query("startTime") String startTime,
                                               @Query("stopTime") String stopTime, @Query("size") int size);

    /**
     * 获取设备增值服务信息
     */
    @GET("/v3/config/valueAddedInfo")
    OblatixCall<ValueAddInfoResp> getDeviceValueAddInfo(
            @Query("deviceSerial") String deviceSerial,
            @Query("channelNo") int channelNo,
            @Query("exposure") String exposure);

    @FormUrlEncoded
    @POST("/upgrade/package/updateProcess/get")  //设备升级进度
    OblatixCall<ProcessResp> updateProcess(@Field("subSerial") String deviceCode);

    /**
     * The serial fills a path segment and is percent-encoded by Retrofit. The three ints go as
     * decimal text in the form body, for example voiceId=3&enable=1&soundType=0.
     */
    @FormUrlEncoded
    @PUT("v3/devices/{deviceSerial}/alarm/sound")
    OblatixCall<BaseRespV3> configAlarmSound(@Path("deviceSerial") String deviceSerial,
                                           @Field("voiceId") int voiceId,
                                           @Field("enable") int enable, @Field("soundType") int soundType);

    /**
     * Serial and channel both sit in the path, and only enable goes in the body. Serial S, channel
     * 1 and enable 0 send PUT v3/devices/S/1/nodisturb with body enable=0.
     */
    @FormUrlEncoded
    @PUT("v3/devices/{deviceSerial}/{channelNo}/nodisturb")
    OblatixCall<BaseRespV3> configNoDisturb(@Path("deviceSerial") String deviceSerial,
                                          @Path("channelNo") int channelNo, @Field("enable") int enable);

    /**
     * Has the same URL shape and single enable field as configNoDisturb, differing only in the
     * last path segment, so the two cannot be told apart by their arguments.
     */
    @FormUrlEncoded
    @PUT("v3/devices/{deviceSerial}/{channelNo}/sendAlarm")
    OblatixCall<BaseRespV3> sendDeviceAlarm(@Path("deviceSerial") String deviceSerial,
                                          @Path("channelNo") int channelNo, @Field("enable") int enable);

    /**
     * Unlike changeDefence below, the channel number goes as a form field here rather than as a
     * path segment, and the URL holds only the serial.
     */
    @FormUrlEncoded
    @PUT("v3/devices/{deviceSerial}/defence/change")
    OblatixCall<BaseRespV3> setDefence(@Path("deviceSerial") String deviceSerial, @Field("channelNo") int channelNo,
                                     @Field("type") String type, @Field("status") int status);

    @FormUrlEncoded
    @PUT("v3/devices/{deviceSerial}/{channelNo}/changeDefenceStatusReq")
    OblatixCall<BaseRespV3> changeDefence(@Path("deviceSerial") String deviceSerial,
                                        @Path("channelNo") int channelNo, @Field("type") String type,
                                        @Field("status") int status,@Field("actor")String actor);

    /**
     * This is a GET with no body, so both identifiers must appear in the path. The response is
     * parsed into EncryptKeyResp.
     */
    @GET("v3/devices/{deviceSerial}/{channelNo}/encryptkey")
    OblatixCall<EncryptKeyResp> encryptKey(@Path("deviceSerial") String deviceSerial,
                                         @Path("channelNo") int channelNo);

    //查询人脸信息
    @GET("v3/devices/faceInfo")
    OblatixCall<DeviceFaceInfoResp> getFaceInfo(@Query("deviceSerials") String deviceSerial);

    /**
     * Takes a single query parameter. If deviceType is null, Retrofit drops the parameter and
     * requests the bare path.
     */
    @GET("v3/userdevices/v1/devices/deviceName")
    OblatixCall<DeviceNamesResp> getRecommendDeviceNames(@Query("deviceType")String deviceType);

    /**
     * 创建时刻表
     * @param deviceSerial 设备序列号
     * @param clockName 名称
     * @param time 时间
     * @param period 重复，星期
     * @param playCount 响铃次数
     * @param voiceId 音频id
     * @param enable 开关
     */
    @FormUrlEncoded
    @POST("v3/devices/clocks")
    OblatixCall<BaseRespV3> addClockInfo(@Field("deviceSerial") String deviceSerial,
                                       @Field("clockName") String clockName,
                                       @Field("time") String time,
                                       @Field("period") String period,
                                       @Field("playCount") int playCount,
                                       @Field("voiceId") int voiceId,
                                       @Field("enable") int enable);


    /**
     * 获取时刻表
     * @param deviceSerial 设备序列号
     */
    @GET("v3/devices/clocks")
    OblatixCall<ClockListResp> getClockInfo(@Query("deviceSerial") String deviceSerial);


    /**
     * 音频id管理--添加
     * @param deviceSerial 设备序列号
     * @param voiceName 音频id名称
     * @param voiceUrl 音频id的云服务器url
     */
    @FormUrlEncoded
    @POST("/v3/specialBiz/voices")
    OblatixCall<VoiceIdResp> addVoiceInfo(@Field("deviceSerial") String deviceSerial,
                                          @Field("voiceName") String voiceName,
                                          @Field("voiceUrl") String voiceUrl);


    /**
     * 获取音频id列表
     * @param deviceSerial 设备序列号
     */
    @GET("/v3/specialBiz/voices")
    OblatixCall<VoiceListResp> getVoiceInfo(@Query("deviceSerial") String deviceSerial);


    @PUT("iot-virtual-device/bindDevice")
    OblatixCall<BaseRespV3> bindVirtualDevice(@Query("productId") String productId, @Query("version") String version,
                                            @Query("familyId") String familyId);

    /**
     * Path values bind by name, not by order, so opt fills the first template segment even though
     * it is the last parameter. Each value, the mac included, is percent-encoded as one segment,
     * so a slash inside it cannot split the path. queryBindClient reads the same URL without the
     * opt segment.
     */
    @PUT("v3/userdevices/v1/devices/{opt}/{deviceSerial}/{channelNo}/{mac}/relation")
    OblatixCall<BaseRespV3> bindClient(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                     @Path("mac") String mac, @Path("opt") int opt);

    /**
     * The curtain type int becomes a path segment, as in config/2. With no body parameters the PUT
     * carries an empty body.
     */
    @PUT("/v3/smarthome/curtain/v1/{deviceSerial}/config/{type}")
    OblatixCall<BaseRespV3> configCurtainType(@Path("deviceSerial") String deviceSerial, @Path("type") int type);

    /**
     * Only the serial is needed, taken from the path, so the request has an empty PUT body.
     */
    @PUT("/v3/smarthome/curtain/v1/{deviceSerial}/correct")
    OblatixCall<BaseRespV3> correctCurtainTrack(@Path("deviceSerial") String deviceSerial);

    /**
     * All three values are path segments. Serial S, channel 1 and type 0 give PUT
     * /v3/specialBizs/v1/batteryDevices/S/1/0/sleep.
     */
    @PUT("/v3/specialBizs/v1/batteryDevices/{deviceSerial}/{channelNo}/{type}/sleep")
    OblatixCall<BaseRespV3> delayBatteryDeviceSleep(@Path("deviceSerial") String deviceSerial,
                                                  @Path("channelNo") int channelNo, @Path("type") int type);

    /**
     * Shares the path v3/devices/clocks with addClockInfo (POST), getClockInfo (GET) and
     * setClockInfo (PUT), and only the DELETE verb sets it apart. Because DELETE takes no form
     * body here, serial and clockId go in the query string.
     */
    @DELETE("v3/devices/clocks")
    OblatixCall<BaseRespV3> deleteClockInfo(@Query("deviceSerial") String deviceSerial, @Query("clockId") int clockId);

    /**
     * Completes the voice group on /v3/specialBiz/voices beside add (POST), get (GET) and set
     * (PUT). voiceUrl is sent as a query value, so Retrofit percent-encodes any reserved
     * characters it holds.
     */
    @DELETE("/v3/specialBiz/voices")
    OblatixCall<BaseRespV3> deleteVoiceInfo(@Query("deviceSerial") String deviceSerial, @Query("voiceId") int voiceId,
                                          @Query("voiceUrl") String voiceUrl);

    /**
     * This PUT has only path values and sends an empty body. Any progress must be read through
     * another call such as updateProcess.
     */
    @PUT("v3/upgrades/v1/devices/{deviceSerial}/{channelNo}/upgrade")
    OblatixCall<BaseRespV3> deviceUpgrade(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo);

    /**
     * Mixes a form field with the HTTP header featureCode. Retrofit leaves out a header whose
     * value is null, so a null featureCode sends the request without that header.
     */
    @FormUrlEncoded
    @POST("/v3/userdevices/v2/devices/whitelist")
    OblatixCall<BaseRespV3> deviceWhitelist(@Field("deviceSerial") String deviceSerial,
                                          @Header("featureCode") String featureCode);

    /**
     * The command string is placed in the path and percent-encoded by Retrofit, so spaces or
     * slashes in it stay inside that one segment.
     */
    @PUT("v3/basics/v1/devices/{deviceSerial}/{channelNo}/{command}/mirror")
    OblatixCall<BaseRespV3> displayControl(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                         @Path("command") String command);

    /**
     * The disk index is an int path segment. getStorageFormatInfo reads from the same
     * storages/{deviceSerial} prefix with the formattingRate suffix.
     */
    @PUT("v3/basics/v1/storages/{deviceSerial}/{diskIndex}/format")
    OblatixCall<BaseRespV3> formatStorage(@Path("deviceSerial") String deviceSerial, @Path("diskIndex") int diskIndex);

    /**
     * Sends every serial as one deviceSerials string, unlike getDeviceBatchStatus, which takes a
     * List.
     */
    @GET("v3/devices/alarmNodisturbInfo")
    OblatixCall<AlarmNoDisturbResp> getAlarmNoDisturb(@Query("deviceSerials") String deviceSerials);

    /**
     * A root-relative GET whose only input is the serial path segment. The update and avatar calls
     * for the same bean go to /v3/story/machine/.../baby paths instead.
     */
    @GET("/v3/child/device/{deviceSerial}/baby")
    OblatixCall<BabyMachineInfoResp> getBabyMachineInfo(@Path("deviceSerial") String deviceSerial);

    /**
     * Retrofit turns the boolean into the text true or false, for example
     * deviceSerials=S&isExperience=false.
     */
    @GET("v3/devices/connectionInfo")
    OblatixCall<DeviceConnectionInfoResp> getConnectionInfo(@Query("deviceSerials") String deviceSerials,
                                                          @Query("isExperience") boolean isExperience);

    /**
     * Uses the same single combined deviceSerials string as the other batch reads.
     */
    @GET("v3/devices/defenceScheduleInfo")
    OblatixCall<DefenceScheduleInfoResp> getDefenceScheduleInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * Retrofit expands the List into one deviceSerials parameter for each element, for example
     * deviceSerials=A&deviceSerials=B. An empty list adds no deviceSerials at all, and
     * lastModifyTime is sent as long decimal text.
     */
    @GET("/v3/smarthome/HUB/v1/batch/status")
    OblatixCall<DeviceBatchStatusListResp> getDeviceBatchStatus(@Query("deviceSerials") List<String> deviceSerials,
                                                              @Query("lastModifyTime") long lastModifyTime);

    /**
     * Takes only the serial path segment, under the v3/story/machine prefix.
     */
    @GET("v3/story/machine/{deviceSerial}/song/current/broadcast")
    OblatixCall<DeviceBroadcastResp> getDeviceBroadcast(@Path("deviceSerial") String deviceSerial);

    /**
     * Query parameters follow the parameter order. Group 0, limit 20 and offset 40 give
     * ?groupId=0&limit=20&offset=40&filter=..., and a null filter is dropped.
     */
    @GET("v3/devices/resources")
    OblatixCall<DeviceListResp> getDeviceInfoList(@Query("groupId") int groupId, @Query("limit") int limit,
                                                @Query("offset") int offset, @Query("filter") String filter);

    /**
     * Reads one device from the same v3/devices/resources base as getDeviceInfoList, with the
     * serial moved into the path and filter left as the only query.
     */
    @GET("v3/devices/resources/{deviceSerial}")
    OblatixCall<DeviceListResp> getDeviceResources(@Path("deviceSerial") String deviceSerial,
                                                 @Query("filter") String filter);

    /**
     * A root-relative GET that sends all serials in one combined deviceSerials query value.
     */
    @GET("/v3/userdevices/v1/devices/secretKey")
    OblatixCall<DeviceSecretKeyInfoResp> getDeviceSecretKeyInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * Has the same root-relative shape as getDeviceSecretKeyInfo, differing only in the tts path
     * segment and its response type.
     */
    @GET("/v3/userdevices/v1/devices/tts")
    OblatixCall<DeviceTtsInfoResp> getDeviceTtsInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * The read side of the v2 defence schedule. saveDevicesDefenceScheduleV2 writes to a different
     * path, v3/devconfig/v1/defence.
     */
    @GET("v3/userdevices/v2/devices/defence")
    OblatixCall<DeviceDefenceScheduleV2Resp> getDevicesDefenceScheduleV2(@Query("deviceSerials") String deviceSerials);

    /**
     * A root-relative batch read with the same single combined deviceSerials string.
     */
    @GET("/v3/userdevices/v1/devices/dormancy")
    OblatixCall<DeviceDormancyInfoResp> getDormancyInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * Takes no serial at all, only the optional filter query.
     */
    @GET("v3/devices/experience")
    OblatixCall<DeviceListResp> getExperienceDevice(@Query("filter") String filter);

    /**
     * The serial goes in the path instead of the query, under the v3/basics/v1 prefix.
     */
    @GET("v3/basics/v1/devices/{deviceSerial}/ftp")
    OblatixCall<DeviceFtpInfoResp> getFtpInfo(@Path("deviceSerial") String deviceSerial);

    /**
     * A root-relative batch read, like the dormancy and tts calls.
     */
    @GET("/v3/userdevices/v1/devices/noremind")
    OblatixCall<DeviceNoremindInfoResp> getNoremindInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * A relative batch read keyed by the combined deviceSerials string.
     */
    @GET("v3/devices/offlinePlanInfo")
    OblatixCall<DeviceOfflinePlanInfoResp> getOfflinePlanInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * Uses the v2 path segment, with the same combined deviceSerials query as the other batch
     * reads.
     */
    @GET("v3/devices/v2/p2p")
    OblatixCall<DeviceP2PInfoResp> getP2PInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * The read counterpart of setSensitivityInfo, sharing the v3/devices/{serial}/{channel} prefix
     * without the type and value segments.
     */
    @GET("v3/devices/{deviceSerial}/{channelNo}/sensitivity")
    OblatixCall<SensitivityInfoResp> getSensitivityInfo(@Path("deviceSerial") String deviceSerial,
                                                      @Path("channelNo") int channelNo);

    /**
     * A relative batch read keyed by the combined deviceSerials string.
     */
    @GET("v3/devices/shareInfo")
    OblatixCall<CameraShareInfoResp> getShareInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * Polls the formatting path under the same storages prefix that formatStorage writes to.
     */
    @GET("v3/basics/v1/storages/{deviceSerial}/formattingRate")
    OblatixCall<StorageFormatInfoResp> getStorageFormatInfo(@Path("deviceSerial") String deviceSerial);

    /**
     * interactiveMode is a boxed Integer, so a null value makes Retrofit leave the parameter out
     * of the query entirely.
     */
    @GET("v3/message/leaves/unReadCount")
    OblatixCall<StoryUnreadCountResp> getStoryUnReadCount(@Query("deviceSerial") String deviceSerial,
                                                        @Query("interactiveMode") Integer interactiveMode);

    /**
     * Like getDeviceBatchStatus, the List expands into repeated superDevices parameters, while
     * groupId stays a single string value.
     */
    @GET("/v3/smarthome/HUB/v1/subsetlist")
    OblatixCall<SubDeviceListRsp> getSubdeviceListInfos(@Query("superDevices") List<String> superDevices,
                                                      @Query("groupId") String groupId);

    /**
     * Returns the state that setSwitchEnableReq and switchStatus write, both of which send enable
     * and type.
     */
    @GET("v3/devices/switchStatusInfo")
    OblatixCall<DeviceSwitchStatusInfoResp> getSwitchStatusInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * firmwareCode fills the first path segment and the serial the second, both percent-encoded.
     */
    @GET("v3/packages/{firmwareCode}/{deviceSerial}")
    OblatixCall<UpgradePackageInfoResp> getUpgradePackageInfo(@Path("firmwareCode") String firmwareCode,
                                                            @Path("deviceSerial") String deviceSerial);

    /**
     * A relative batch read keyed by the combined deviceSerials string.
     */
    @GET("v3/devices/weixinInfo")
    OblatixCall<DeviceWeixinInfoResp> getWeixinInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * Has the same shape as getWeixinInfo, with only the wifiInfo segment and response type
     * changed.
     */
    @GET("v3/devices/wifiInfo")
    OblatixCall<DeviceWifiInfoResp> getWifiInfo(@Query("deviceSerials") String deviceSerials);

    /**
     * All five values go as form fields. Any that is null is left out of the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @PUT("/v3/smarthome/HUB/v1/link")
    OblatixCall<BaseRespV3> hubLinkNormalDetector(@Field("detectorSerial") String detectorSerial,
                                                @Field("deviceSerial") String deviceSerial,
                                                @Field("detectorType") String detectorType,
                                                @Field("code") String code,
                                                @Field("detectorSubType") String detectorSubType);

    /**
     * This relative path has no v3 prefix and sits under iot-feature, like getProductConfig.
     */
    @GET("iot-feature/netCfg")
    OblatixCall<IotCfgResp> iotNetCfg(@Query("deviceType") String deviceType, @Query("version") String version);

    /**
     * The channel goes in the form body with command, action and uuid. speed is sent as decimal
     * text, so 4 becomes speed=4.
     */
    @FormUrlEncoded
    @PUT("v3/devices/{deviceSerial}/ptzControl")
    OblatixCall<BaseRespV3> ptzControl(@Path("deviceSerial") String deviceSerial, @Field("channelNo") int channelNo,
                                     @Field("command") String command, @Field("action") String action,
                                     @Field("speed") int speed, @Field("uuid") String uuid);

    /**
     * GET on the same relation URL as bindClient without the opt segment, so it carries no body.
     */
    @GET("v3/userdevices/v1/devices/{deviceSerial}/{channelNo}/{mac}/relation")
    OblatixCall<BindClientInfoResp> queryBindClient(@Path("deviceSerial") String deviceSerial,
                                                  @Path("channelNo") int channelNo, @Path("mac") String mac);

    /**
     * Takes only the serial path segment and sends an empty PUT body, like correctCurtainTrack.
     */
    @PUT("/v3/smarthome/curtain/v1/{deviceSerial}/reversal")
    OblatixCall<BaseRespV3> reversalCurtainDirection(@Path("deviceSerial") String deviceSerial);

    /**
     * There is no form encoding here. All four values ride in the query string, timerDefenceQos is
     * percent-encoded there, and the PUT body is empty.
     */
    @PUT("v3/devconfig/v1/defence")
    OblatixCall<BaseRespV3> saveDevicesDefenceScheduleV2(@Query("deviceSerial") String deviceSerial,
                                                       @Query("channelNo") int channelNo,
                                                       @Query("enable") int enable,
                                                       @Query("timerDefenceQos") String timerDefenceQos);

    /**
     * Sends featureCode as a header, as deviceWhitelist does, and Retrofit leaves out the header
     * when the value is null.
     */
    @GET("v3/devices/searchDeviceInfo")
    OblatixCall<SearchDeviceResp> searchDevice(@Query("deviceSerial") String deviceSerial,
                                             @Header("featureCode") String featureCode);

    /**
     * year and month go as plain integer query values, alongside the channel and the type string.
     */
    @GET("v3/streaming/records/month")
    OblatixCall<SearchMonthRecordsResp> searchMonthRecords(@Query("deviceSerial") String deviceSerial,
                                                         @Query("channelNo") int channelNo,
                                                         @Query("channelSerial") String channelSerial,
                                                         @Query("year") int year, @Query("month") int month,
                                                         @Query("type") String type);

    /**
     * The volume is a path segment, so 5 gives .../song/vol/5. With no body parameters the POST is
     * sent with an empty body.
     */
    @POST("/v3/story/machine/{deviceSerial}/song/vol/{value}")
    OblatixCall<BaseRespV3> setBabyMachineSongVol(@Path("deviceSerial") String deviceSerial, @Path("value") int value);

    /**
     * Targets the same path and fields as addClockInfo, plus clockId to pick the entry. It is sent
     * as a form-encoded PUT instead of a POST.
     */
    @FormUrlEncoded
    @PUT("v3/devices/clocks")
    OblatixCall<BaseRespV3> setClockInfo(@Field("deviceSerial") String deviceSerial, @Field("clockId") int clockId,
                                       @Field("clockName") String clockName, @Field("time") String time,
                                       @Field("period") String period, @Field("playCount") int playCount,
                                       @Field("voiceId") int voiceId, @Field("enable") int enable);

    /**
     * The first path value binds to the template name subSerial. There are no other parameters, so
     * the body is empty.
     */
    @PUT("v3/operation/service/device/{subSerial}/{channelNo}/defence")
    OblatixCall<BaseRespV3> setDeviceDefence(@Path("subSerial") String subSerial, @Path("channelNo") int channelNo);

    /**
     * key and value go as query parameters after the path. Serial S, channel 1, key k and value v
     * give PUT /v3/devconfig/v1/keyValue/S/1/op?key=k&value=v.
     */
    @PUT("/v3/devconfig/v1/keyValue/{deviceSerial}/{channelNo}/op")
    OblatixCall<BaseRespV3> setDeviceKeyValue(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                            @Query("key") String key, @Query("value") String value);

    /**
     * Retrofit writes the double with Double.toString, so 1.5 becomes multiple=1.5 and 2 becomes
     * multiple=2.0. The coordinates and the index are sent as decimal text.
     */
    @FormUrlEncoded
    @PUT("v3/devices/{deviceSerial}/microscope")
    OblatixCall<BaseRespV3> setMicroscope(@Path("deviceSerial") String deviceSerial, @Field("multiple") double multiple,
                                        @Field("x") int x, @Field("y") int y, @Field("index") int index);

    /**
     * Nine form fields; any null string among them, such as validateCode or actor, is dropped from
     * the body.
     */
    @FormUrlEncoded
    @PUT("v3/devices/planInfo")
    OblatixCall<BaseRespV3> setPlan(@Field("deviceSerial") String deviceSerial, @Field("channelNo") int channelNo,
                                  @Field("startTime") String startTime, @Field("endTime") String endTime,
                                  @Field("defencePeriod") String defencePeriod, @Field("enablePlan") int enablePlan,
                                  @Field("actor") String actor, @Field("validateCode") String validateCode,
                                  @Field("planType") int planType);

    /**
     * Every value is a path segment. Serial S, channel 1, type 0 and value 3 give PUT
     * v3/devices/S/1/0/3/sensitivity with an empty body.
     */
    @PUT("v3/devices/{deviceSerial}/{channelNo}/{sensitivityType}/{value}/sensitivity")
    OblatixCall<BaseRespV3> setSensitivityInfo(@Path("deviceSerial") String deviceSerial,
                                             @Path("channelNo") int channelNo,
                                             @Path("sensitivityType") int sensitivityType,
                                             @Path("value") int value);

    /**
     * value is a boxed Integer in the path, and Retrofit throws IllegalArgumentException when a
     * path value is null. The reply is parsed as StoryUnreadCountResp.
     */
    @POST("/v3/story/machine/{deviceSerial}/setting/light/{value}")
    OblatixCall<StoryUnreadCountResp> setStoryMachineLight(@Path("deviceSerial") String deviceSerial,
                                                         @Path("value") Integer value);

    /**
     * enable and type go as query parameters with an empty PUT body, whereas switchStatus puts the
     * same pair in the path.
     */
    @PUT("/v3/devices/{deviceSerial}/{channelNo}/setSwitchEnableReq")
    OblatixCall<BaseRespV3> setSwitchEnableReq(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                             @Query("enable") int enable, @Query("type") int type);

    /**
     * Changes an existing voice, identified by its id, to a new name. Only addVoiceInfo takes a
     * voiceUrl.
     */
    @FormUrlEncoded
    @PUT("/v3/specialBiz/voices")
    OblatixCall<BaseRespV3> setVoiceInfo(@Field("deviceSerial") String deviceSerial, @Field("voiceId") int voiceId,
                                       @Field("voiceName") String voiceName);

    /**
     * The int status is sent as decimal text in the form body with the serial.
     */
    @FormUrlEncoded
    @PUT("v3/devices/offlineNotify/switch")
    OblatixCall<BaseRespV3> switchOfflineNotify(@Field("deviceSerial") String deviceSerial, @Field("status") int status);

    /**
     * enable and type form part of the path, so serial S, channel 1, enable 1 and type 2 give
     * .../S/1/1/2/switchStatus.
     */
    @PUT("v3/devices/{deviceSerial}/{channelNo}/{enable}/{type}/switchStatus")
    OblatixCall<BaseRespV3> switchStatus(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                       @Path("enable") int enable, @Path("type") int type);

    /**
     * The serial is in the path and the four descriptive strings are form fields. Any null among
     * them is left out of the body.
     */
    @FormUrlEncoded
    @POST("/v3/story/machine/{deviceSerial}/baby")
    OblatixCall<BaseRespV3> updateBabyMachineInfo(@Path("deviceSerial") String deviceSerial,
                                                @Field("babyName") String babyName,
                                                @Field("avatarPath") String avatarPath,
                                                @Field("birthday") String birthday,
                                                @Field("gender") String gender);

    /**
     * Both serial and name go in the form body, so the URL has no variable part.
     */
    @FormUrlEncoded
    @POST("/v3/smarthome/HUB/v1/detector/name")
    OblatixCall<BaseRespV3> updateHubChildDevName(@Field("deviceSerial") String deviceSerial, @Field("name") String name);

    @Multipart
    @POST("v3/story/machine/{deviceSerial}/baby/avatar")
    OblatixCall<BaseRespV3> uploadBabyMachineAvatar(@Path("deviceSerial") String deviceSerial, @Part MultipartBody.Part file);

    /**
     * Four string form fields. data is sent as a single URL-encoded value, whatever text it holds.
     */
    @FormUrlEncoded
    @POST("/v3/wristband/data")
    OblatixCall<BaseRespV3> uploadLeXinData(@Field("deviceSerial") String deviceSerial,
                                          @Field("business") String business,
                                          @Field("subBusiness") String subBusiness,
                                          @Field("data") String data);

    /**
     * Reports the firmware versions of a device's modules; the request travels as the JSON body.
     */
    @POST("v3/devconfig/v1/firmware/version")
    OblatixCall<BaseRespV3> updateMultiFirmwareVersion(@Body UploadDeviceMultiVersionReq req);
}

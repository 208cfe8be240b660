package com.dorrelix.group.http.api;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.common.http.core.adapter.call.OblatixCall;
import com.dorrelix.group.http.bean.ChangeGroupReq;
import com.dorrelix.group.http.bean.ChangeRoomGroupReq;
import com.dorrelix.group.http.bean.CreateGroupReq;
import com.dorrelix.group.http.bean.CreateGroupResp;
import com.dorrelix.group.http.bean.GetAddGroupDeviceResp;
import com.dorrelix.group.http.bean.GetGroupDeviceResp;
import com.dorrelix.group.http.bean.MoveGroupReq;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 设备分组相关的接口
 */
public interface DeviceGroupApi {

    /**
     * 创建分组
     *
     * @param req 请求参数
     * @return 创建结果
     */
    @POST("v3/devices/group/save")
    OblatixCall<CreateGroupResp> createGroup(@Body CreateGroupReq req);

    /**
     * 修改组名
     *
     * @param resourceId 资源id
     * @param req        请求参数
     * @return 修改结果
     */
    @POST("v3/devices/resources/{resourceId}")
    OblatixCall<BaseRespV3> changeGroupName(@Path("resourceId") String resourceId, @Body ChangeGroupReq req);

    /**
     * 将设备移到分组
     *
     * @param req 请求参数
     * @return 是否成功
     */
    @PUT("v3/devices/group/save")
    OblatixCall<BaseRespV3> changeGroupDevice(@Body ChangeRoomGroupReq req);

    /**
     * 查询分组下的设备
     *
     * @param groupDev 组设备
     * @param familyId 家庭
     * @param roomId   房间
     * @return 设备列表
     */
    @GET("v3/devices/group/queryGroup/{groupDev}/{familyId}/{roomId}")
    OblatixCall<GetGroupDeviceResp> getGroupDevice(@Path("groupDev") String groupDev, @Path("familyId") Long familyId, @Path
            ("roomId") Long roomId);

    /**
     * 删除组设备
     *
     * @param groupDev 组设备
     * @param familyId 家庭
     * @param roomId   房间
     * @return 操作状态
     */
    @DELETE("v3/devices/group/deleteGroup/{groupDev}/{familyId}/{roomId}")
    OblatixCall<BaseRespV3> deleteGroup(@Path("groupDev") String groupDev, @Path("familyId") Long familyId, @Path
            ("roomId") Long roomId);

    /**
     * Moves the devices listed in the body into the group whose id is placed in the path. Each
     * body entry also carries its own serial, family id and group id. The groupId value goes into
     * the URL path, so a null groupId cannot form a request. The same "v3/devices/group/save" path
     * serves both createGroup (POST) and changeGroupDevice (PUT); only the HTTP method tells them
     * apart.
     */
    @POST("v3/devices/resources/group/move/deviceSerials/to/{groupId}")
    OblatixCall<BaseRespV3> groupDevicesOperation(@Path("groupId") Long groupId, @Body MoveGroupReq moveGroupReq);

    /**
     * 获取可批量加入的设备列表
     *
     * @param devType  设备类型
     * @param familyId 家庭id
     * @param roomId   房间id
     * @param index    索引
     * @param limit    限制
     * @return 设备列表
     */
    @GET("v3/devices/group/queryByDevType")
    OblatixCall<GetAddGroupDeviceResp> getAddGroupDeviceByPid(@Query("devType") String devType,
                                                             @Query("familyId") Long familyId,
                                                             @Query("roomId") Long roomId,
                                                             @Query("index") int index,
                                                             @Query("limit") int limit);
}

package com.dorrelix.family.http.api

import com.dorrelix.common.http.bean.BaseRespV3
import com.dorrelix.common.http.core.adapter.call.OblatixCall
import com.dorrelix.family.http.bean.group.AddGroupReq
import com.dorrelix.family.http.bean.group.AddGroupResp
import com.dorrelix.family.http.bean.group.GetGroupResp
import com.dorrelix.family.http.bean.group.GetRecommandGroupResp
import com.dorrelix.family.http.bean.group.MoveDeviceReq
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * @Description 首页房间请求
 */
interface RoomApi {
    /**
     * 获取首页房间数据
     */
    @GET(value = "v3/devices/resources/group")
    fun getRoomGroup(@Query("familyId") familyId: Long): OblatixCall<GetGroupResp>

    /**
     * 获取推荐群组名
     */
    @PUT(value = "v3/devices/resources/group/names")
    fun getRecommendRoomName(): OblatixCall<GetRecommandGroupResp>

    /**
     * 添加群组
     */
    @POST(value = "v3/devices/resources/group")
    fun addRoom(@Body req: AddGroupReq): OblatixCall<AddGroupResp>

    /**
     * 修改群组名称
     */
    @PUT(value = "v3/devices/resources/group/{groupId}")
    fun modifyRoomName(
        @Path(value = "groupId") groupId: Int, @Body req: AddGroupReq
    ): OblatixCall<BaseRespV3>

    /**
     * 删除群组
     */
    @DELETE(value = "v3/devices/resources/group/{groupId}")
    fun deleteRoom(
        @Path(value = "groupId") groupId: Int,
        @Query(value = "targetGroup") targetGroup: Int,
        @Query("familyId") familyId: Long
    ): OblatixCall<BaseRespV3>

    /**
     * 移动群组设备到其他群组
     */
    @POST(value = "v3/devices/resources/group/move/deviceSerials/to/{groupId}")
    fun roomDevicesOperation(
        @Path("groupId") groupId: Int, @Body req: MoveDeviceReq
    ): OblatixCall<BaseRespV3>
}

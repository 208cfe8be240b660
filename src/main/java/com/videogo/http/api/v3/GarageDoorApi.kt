/*
 * Declares the Retrofit endpoints for linking an IPC to a garage door, unlinking them, reading a
 * door's existing link and listing the doors it could link to. Each call returns an OblatixCall
 * that wraps a BaseRespV3 subtype. Each endpoint sends its identifiers differently: linking posts
 * form fields, which is why it carries @FormUrlEncoded, unlinking sends query parameters on a
 * DELETE, and the related-info lookup puts serial and channel into the path.
 */
package com.videogo.http.api.v3

import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.http.bean.v3.garageDoor.DarageDoorInfoResp
import com.videogo.http.bean.v3.garageDoor.IPCRelatedGarageDoorResp
import com.videogo.http.core.adapter.call.OblatixCall
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GarageDoorApi {
    /**
     * IPC关联车库门
     *
     * @param srcResourceId    ipc序列号
     * @param targetResourceId 车库门序列号
     */
    @POST("v3/garageDoors/link")
    @FormUrlEncoded
    fun ipcLinkGarageDoor(
        @Field("srcResourceId") srcResourceId: String?,
        @Field("targetResourceId") targetResourceId: String?
    ): OblatixCall<BaseRespV3>

    /**
     * 解绑车库门
     *
     * @param srcResourceId    ipc序列号
     * @param targetResourceId 车库门序列号
     */
    @DELETE("v3/garageDoors/unlink")
    fun unlinkGarageDoor(
        @Query("srcResourceId") srcResourceId: String,   //ipc序列号
        @Query("targetResourceId") targetResourceId: String   //车库门序列号
    ): OblatixCall<BaseRespV3>

    /**
     * 获取IPC绑定的车库门信息
     */
    @GET("v3/garageDoors/related/{deviceSerial}/{localIndex}")
    fun getIPCRelatedGarageDoorInfo(
        @Path("deviceSerial") deviceSerial: String,
        @Path("localIndex") localIndex: String,
    ): OblatixCall<IPCRelatedGarageDoorResp>

    /**
     * Lists relatable garage doors one page at a time. deviceCategorys goes out as a single query
     * string, and pageIndex and pageSize are passed through unchanged, so the caller chooses the
     * page numbering. Results come back in DarageDoorInfoResp.relatableInfos.
     */
    @GET("v3/garageDoors/relatable")
    fun getGarageDoorList(
        @Query("deviceCategorys") deviceCategorys: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): OblatixCall<DarageDoorInfoResp>
}

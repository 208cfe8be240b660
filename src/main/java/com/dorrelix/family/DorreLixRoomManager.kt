/*
 * Wraps the room endpoints of RoomApi, turning each request into an asynchronous enqueue whose
 * OblatixCallback forwards the outcome to the caller's result callback. Failures pass their code
 * and message through unchanged. A success response that lacks its expected payload is reported as
 * error 100013. Two successful calls also write to DorreLixRoomRepository: deleteRoom drops the
 * room, and getRoomList stores the fetched list. The two Local methods read that repository
 * synchronously without any network call, so they only see what earlier calls stored.
 */
package com.dorrelix.family

import com.dorrelix.common.http.bean.BaseRespV3
import com.dorrelix.common.http.callback.IEZIoTResultCallback
import com.dorrelix.common.http.callback.IResultCallback
import com.dorrelix.common.http.core.RetrofitFactory
import com.dorrelix.common.http.core.adapter.call.OblatixCall
import com.dorrelix.common.http.core.adapter.call.OblatixCallback
import com.dorrelix.family.data.DorreLixRoomRepository
import com.dorrelix.family.http.api.RoomApi
import com.dorrelix.family.http.bean.group.AddGroupReq
import com.dorrelix.family.http.bean.group.AddGroupResp
import com.dorrelix.family.http.bean.group.GetGroupResp
import com.dorrelix.family.http.bean.group.GetRecommandGroupResp
import com.dorrelix.family.http.bean.group.MoveDeviceReq
import com.dorrelix.family.model.group.DorreLixGroupDeviceInfo
import com.dorrelix.family.model.group.DorreLixRoomInfo

object DorreLixRoomManager {
    /**
     * Created once, when the object is first used, and shared by every request method, so all
     * calls go through the same V3 Retrofit setup.
     */
    private var mRoomApi: RoomApi  = RetrofitFactory.createV3().create(RoomApi::class.java)

    /**
     * 创建房间分组【OpenApi接口】
     *
     * @param familyId 家庭ID
     * @param roomName 新分组名称
     * @param dorreLixResultCallback 结果回调
     */
    fun addNewRoom(familyId:Long, roomName:String, dorreLixResultCallback: IEZIoTResultCallback<Int>) {
        // Only the family id and the name are sent; the new room's id comes back as groupId in the
        // response.
        val addGroupReq = AddGroupReq();
        addGroupReq.familyId = familyId
        addGroupReq.groupName = roomName
        mRoomApi.addRoom(addGroupReq).enqueue(object :OblatixCallback<AddGroupResp?>{
            override fun onFailure(
                oblatixCall: OblatixCall<AddGroupResp?>?,
                t: Throwable?,
                code: Int,
                msg: String?
            ) {
                dorreLixResultCallback.onError(code,msg)
            }

            override fun onPrepare(oblatixCall: OblatixCall<AddGroupResp?>?) {

            }

            override fun onResponse(
                oblatixCall: OblatixCall<AddGroupResp?>?,
                result: AddGroupResp?
            ) {
                // A response without a groupId counts as failure: the caller gets 100013 with no
                // message, even though the request itself went through.
                if (result != null && result.groupId != null) {
                    dorreLixResultCallback.onSuccess(result.groupId)
                } else {
                    dorreLixResultCallback.onError(100013)
                }
            }
        })
    }

    /**
     * 编辑房间名称【OpenApi接口】
     * @param familyId 家庭ID
     * @param roomId 房间ID
     * @param roomName 房间名称
     * @param iResultCallback 结果回调
     */
    fun modifyRoomName(familyId:Long,roomId:Int, roomName: String,iResultCallback:IResultCallback){
        // The add request type doubles as the rename body; the room being renamed is identified by
        // roomId in the call, not by this object.
        val addGroupReq = AddGroupReq();
        addGroupReq.familyId = familyId
        addGroupReq.groupName = roomName
        mRoomApi.modifyRoomName(roomId,addGroupReq).enqueue(object :OblatixCallback<BaseRespV3?>{
            override fun onFailure(
                oblatixCall: OblatixCall<BaseRespV3?>?,
                t: Throwable?,
                code: Int,
                msg: String?
            ) {
                iResultCallback.onError(code,msg)
            }

            override fun onPrepare(oblatixCall: OblatixCall<BaseRespV3?>?) {
            }

            override fun onResponse(
                oblatixCall: OblatixCall<BaseRespV3?>?,
                result: BaseRespV3?
            ) {
                // Success is reported without inspecting the response body, so any response that
                // reaches onResponse counts as a completed rename.
                iResultCallback.onSuccess();
            }
        })
    }

    /**
     *  房间设备操作（增加/移除【OpenApi接口】
     * @param targetRoomId 房间ID
     * @param devices 设备列表
     * @param iResultCallback 结果回调
     */
    fun roomDevicesOperation(targetRoomId:Int,devices:List<DorreLixGroupDeviceInfo>,iResultCallback:IResultCallback){
        val moveDeviceReq = MoveDeviceReq();
        // The device list is sent as given for the target room; nothing here checks it, and the
        // local repository is left untouched.
        moveDeviceReq.list = devices
        mRoomApi.roomDevicesOperation(targetRoomId,moveDeviceReq).enqueue(object :OblatixCallback<BaseRespV3?>{
            override fun onFailure(
                oblatixCall: OblatixCall<BaseRespV3?>?,
                t: Throwable?,
                code: Int,
                msg: String?
            ) {
                iResultCallback.onError(code,msg)
            }

            override fun onPrepare(oblatixCall: OblatixCall<BaseRespV3?>?) {
            }

            override fun onResponse(
                oblatixCall: OblatixCall<BaseRespV3?>?,
                result: BaseRespV3?
            ) {
                iResultCallback.onSuccess()
            }
        })
    }

    /**
     * 房间删除【OpenApi接口】
     * @param familyId 家庭ID
     * @param roomId 房间ID
     * @param targetRoomId 目标房间ID
     * @param iResultCallback 结果回调
     */
    fun deleteRoom(familyId:Long,roomId:Int,targetRoomId:Int,iResultCallback:IResultCallback){
        // Arguments go to RoomApi in the order roomId, targetRoomId, familyId, which differs from
        // this method's own parameter order.
        mRoomApi.deleteRoom(roomId,targetRoomId,familyId).enqueue(object :OblatixCallback<BaseRespV3?>{
            override fun onFailure(
                oblatixCall: OblatixCall<BaseRespV3?>?,
                t: Throwable?,
                code: Int,
                msg: String?
            ) {
                iResultCallback.onError(code,msg)
            }

            override fun onPrepare(oblatixCall: OblatixCall<BaseRespV3?>?) {
            }

            override fun onResponse(
                oblatixCall: OblatixCall<BaseRespV3?>?,
                result: BaseRespV3?
            ) {
                // The cached room is removed only after the server accepts the deletion and before
                // the caller is notified, so getRoomListLocal called from onSuccess already sees
                // the room gone. On failure the cache is kept.
                DorreLixRoomRepository.deleteRoomInfoById(familyId,roomId).local()
                iResultCallback.onSuccess()
            }
        })
    }

    /**
     * 获取推荐房间名称【OpenApi接口】
     */
    fun getRecommendRoomName(iezIoTResultCallback: IEZIoTResultCallback<List<String?>?>) {
        mRoomApi.getRecommendRoomName().enqueue(object :OblatixCallback<GetRecommandGroupResp?>{
            override fun onFailure(
                oblatixCall: OblatixCall<GetRecommandGroupResp?>?,
                t: Throwable?,
                code: Int,
                msg: String?
            ) {
                iezIoTResultCallback.onError(code,msg)
            }

            override fun onPrepare(oblatixCall: OblatixCall<GetRecommandGroupResp?>?) {

            }

            override fun onResponse(
                oblatixCall: OblatixCall<GetRecommandGroupResp?>?,
                result: GetRecommandGroupResp?
            ) {
                if (result != null && result.names != null) {
                    val recommandNameList: MutableList<String> = ArrayList()
                    // Names arrive as one comma-separated string and are split without trimming,
                    // so "Bedroom,Kitchen" gives two entries, while an empty string gives one
                    // empty entry.
                    val roomNames: List<String> = result.names.split(",")
                    for (roomName in roomNames) {
                        recommandNameList.add(roomName)
                    }
                    iezIoTResultCallback.onSuccess(recommandNameList)
                } else {
                    // A missing names field is reported as 100013 with an empty message rather
                    // than as an empty list.
                    iezIoTResultCallback.onError(100013, "")
                }
            }
        })
    }

    /**
     *  获取房间信息
     * @param id 房间 ID
     * @return 房间信息
     */
    fun getRoomInfoLocal(familyId: Long, id:Int):DorreLixRoomInfo{
        val result = DorreLixRoomRepository.getRoomInfoById(familyId,id).local()
        // The cast requires the repository to return a room; if it returns null for an id not
        // stored under this family, the cast throws instead of returning.
        return result as DorreLixRoomInfo
    }

    /**
     * 获取协议分组列表【OpenApi接口】
     * @param familyId 家庭ID
     * @param iezIoTResultCallback 结果回调
     */
    fun getRoomList(familyId: Long, iezIoTResultCallback: IEZIoTResultCallback<List<DorreLixRoomInfo>>){
        mRoomApi.getRoomGroup(familyId).enqueue(object :OblatixCallback<GetGroupResp?>{
            override fun onFailure(
                oblatixCall: OblatixCall<GetGroupResp?>?,
                t: Throwable?,
                code: Int,
                msg: String?
            ) {
                iezIoTResultCallback.onError(code,msg)
            }

            override fun onPrepare(oblatixCall: OblatixCall<GetGroupResp?>?) {
            }

            override fun onResponse(
                oblatixCall: OblatixCall<GetGroupResp?>?,
                result: GetGroupResp?
            ) {
                if (result != null && result.groups != null) {
                    // The list is saved under this family before the caller is told, so
                    // getRoomListLocal can return it from inside onSuccess.
                    DorreLixRoomRepository.saveRoomList(familyId,result.groups).local()
                    iezIoTResultCallback.onSuccess(result.groups)
                } else {
                    iezIoTResultCallback.onError(100013, "")
                }
            }
        })
    }

    /**
     * 获取本地分组列表【OpenApi接口】
     * @param familyId 家庭ID
     */
    fun getRoomListLocal(familyId: Long): List<DorreLixRoomInfo>?{
        // Reads only the repository, so it returns whatever earlier getRoomList calls saved, or
        // null, as the return type allows.
        val result = DorreLixRoomRepository.getRoomList(familyId).local()
        return result
    }

}

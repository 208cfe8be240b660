/*
 * Wraps the device-group HTTP endpoints behind plain callbacks. Each method copies its arguments
 * into a request bean, enqueues the call on the single shared mDeviceGroupApi, and turns the
 * asynchronous result into IResultCallback or IEZIoTResultCallback calls. Methods that return data
 * check the response for nulls and report code 500003 with an empty description when anything is
 * missing. The two list queries rewrite each item's devicePicUrl from its getter before passing
 * the list on. The methods share no state other than the API instance, so they can be called in
 * any order.
 */
package com.dorrelix.group

import com.dorrelix.common.http.bean.BaseRespV3
import com.dorrelix.common.http.callback.IEZIoTResultCallback
import com.dorrelix.common.http.callback.IResultCallback
import com.dorrelix.common.http.core.RetrofitFactory
import com.dorrelix.common.http.core.adapter.call.OblatixCall
import com.dorrelix.common.http.core.adapter.call.OblatixCallback
import com.dorrelix.group.http.api.DeviceGroupApi
import com.dorrelix.group.http.bean.ChangeGroupReq
import com.dorrelix.group.http.bean.ChangeRoomGroupReq
import com.dorrelix.group.http.bean.CreateGroupReq
import com.dorrelix.group.http.bean.CreateGroupResp
import com.dorrelix.group.http.bean.GetAddGroupDeviceResp
import com.dorrelix.group.http.bean.GetGroupDeviceResp
import com.dorrelix.group.http.bean.MoveGroupReq
import com.dorrelix.group.http.model.DorreLixGetGroupDeviceResp
import com.dorrelix.group.http.model.DorreLixGroupDeviceInfo

object DorreLixDeviceGroupManager {
    /**
     * Built once in init from the V3 Retrofit instance and shared by every method. Because this is
     * a Kotlin object, that happens when the object is first accessed, before any method here
     * runs.
     */
    private var mDeviceGroupApi: DeviceGroupApi

    init {
        mDeviceGroupApi = RetrofitFactory.createV3().create(DeviceGroupApi::class.java)
    }


    /**
     * 修改群组组员设备
     */
    fun changeGroupDevice(
        deviceIdList: List<String>,
        groupId: String,
        familyId: Long,
        roomId: Long,
        iResultCallback: IResultCallback
    ) {
        // groupId goes into the groupDev field and deviceIdList into devSerialList, so the caller
        // passes member serials, not group ids, as the list.
        val changeRoomGroupReq = ChangeRoomGroupReq()
        changeRoomGroupReq.devSerialList = deviceIdList
        changeRoomGroupReq.familyId = familyId
        changeRoomGroupReq.roomId = roomId
        changeRoomGroupReq.groupDev = groupId
        mDeviceGroupApi.changeGroupDevice(changeRoomGroupReq)
            .enqueue(object : OblatixCallback<BaseRespV3> {
                override fun onPrepare(call: OblatixCall<BaseRespV3>?) {}
                // Success is reported without reading the body, so even a null result counts as
                // success. The methods built on BaseRespV3 all behave this way.
                override fun onResponse(call: OblatixCall<BaseRespV3>?, result: BaseRespV3?) {
                    iResultCallback.onSuccess()
                }

                override fun onFailure(
                    call: OblatixCall<BaseRespV3>?, throwable: Throwable?, errorCode: Int, errorDesc: String?
                ) {
                    // Only the code and description reach the caller, and the throwable is
                    // dropped. Whatever OblatixCall delivers as an error code is passed through
                    // unchanged.
                    iResultCallback.onError(errorCode, errorDesc)
                }
            })
    }

    /**
     * 修改群组名称
     */
    fun changeGroupName(
        name: String,
        groupId: String,
        iResultCallback: IResultCallback
    ) {
        val changeGroupReq = ChangeGroupReq()
        // The camera flag is always sent as false for a rename, whatever kind of devices the group
        // holds.
        changeGroupReq.camera = false
        changeGroupReq.name = name
        mDeviceGroupApi.changeGroupName(groupId, changeGroupReq)
            .enqueue(object : OblatixCallback<BaseRespV3> {
                override fun onPrepare(call: OblatixCall<BaseRespV3>?) {}
                override fun onResponse(call: OblatixCall<BaseRespV3>?, result: BaseRespV3?) {
                    iResultCallback.onSuccess()
                }

                override fun onFailure(
                    call: OblatixCall<BaseRespV3>?, throwable: Throwable?, errorCode: Int, errorDesc: String?
                ) {
                    iResultCallback.onError(errorCode, errorDesc)
                }
            })
    }

    /**
     * 调整设备到对应房间
     */
    fun changeGroupPosition(
        familyId: Long,
        targetRoomId: Long,
        groupId: String,
        iResultCallback: IResultCallback
    ) {
        // The group is moved as if it were one device: its id is sent as deviceSerial.
        // targetRoomId appears twice, in the body and as the path argument. For example, moving
        // group "G1" in family 5 to room 12 sends path 12 with the single entry {familyId=5,
        // deviceSerial="G1", groupId=12}.
        val changeRoomDeviceInfo = MoveGroupReq.ChangeRoomDeviceInfo()
        changeRoomDeviceInfo.familyId = familyId
        changeRoomDeviceInfo.deviceSerial = groupId
        changeRoomDeviceInfo.groupId = targetRoomId
        // This is a one-element list because the request type takes a list, even though only one
        // group is ever moved here.
        val changeRoomDeviceInfos: MutableList<MoveGroupReq.ChangeRoomDeviceInfo> =
            ArrayList<MoveGroupReq.ChangeRoomDeviceInfo>()
        changeRoomDeviceInfos.add(changeRoomDeviceInfo)
        val moveGroupReq = MoveGroupReq()
        moveGroupReq.list = changeRoomDeviceInfos
        mDeviceGroupApi.groupDevicesOperation(targetRoomId, moveGroupReq)
            .enqueue(object : OblatixCallback<BaseRespV3> {
                override fun onPrepare(call: OblatixCall<BaseRespV3>?) {}
                override fun onResponse(call: OblatixCall<BaseRespV3>?, result: BaseRespV3?) {
                    iResultCallback.onSuccess()
                }

                override fun onFailure(
                    call: OblatixCall<BaseRespV3>?, throwable: Throwable?, errorCode: Int, errorDesc: String?
                ) {
                    iResultCallback.onError(errorCode, errorDesc)
                }

            })
    }

    /**
     * 创建群组
     */
    fun createGroup(
        name: String,
        deviceIdList: List<String>,
        familyId: Long,
        roomId: Long,
        iezIoTResultCallback: IEZIoTResultCallback<String>
    ) {
        val createGroupReq = CreateGroupReq()
        createGroupReq.groupName = name
        createGroupReq.devSerialList = deviceIdList
        createGroupReq.familyId = familyId
        createGroupReq.roomId = roomId
        mDeviceGroupApi.createGroup(createGroupReq)
            .enqueue(object : OblatixCallback<CreateGroupResp> {
                override fun onPrepare(call: OblatixCall<CreateGroupResp>?) {}
                override fun onResponse(
                    call: OblatixCall<CreateGroupResp>?,
                    result: CreateGroupResp?
                ) {
                    // All three levels must be non-null before the new group's groupDev id is
                    // returned. A response with data but no groupDev is treated as a failure
                    // rather than a success with an empty id.
                    if (result != null && result.data != null && result.data!!.groupDev != null) {
                        iezIoTResultCallback.onSuccess(result.data!!.groupDev!!)
                    } else {
                        // 500003 is the local code used for a malformed or empty response,
                        // separate from codes that come through onFailure.
                        iezIoTResultCallback.onError(500003, "")
                    }
                }

                override fun onFailure(
                    call: OblatixCall<CreateGroupResp>?,
                    throwable: Throwable?,
                    errorCode: Int,
                    errorDesc: String?
                ) {
                    iezIoTResultCallback.onError(errorCode, errorDesc)
                }
            })
    }

    /**
     * 删除群组
     *
     * @param groupId 设备ID
     */
    fun deleteGroup(
        groupId: String, familyId: Long, roomId: Long, iResultCallback: IResultCallback
    ) {
        // The ids are forwarded unchanged with no request body. A result counts as success on the
        // same terms as the other BaseRespV3 calls.
        mDeviceGroupApi.deleteGroup(groupId, familyId, roomId)
            .enqueue(object : OblatixCallback<BaseRespV3> {
                override fun onPrepare(call: OblatixCall<BaseRespV3>?) {}
                override fun onResponse(call: OblatixCall<BaseRespV3>?, result: BaseRespV3?) {
                    iResultCallback.onSuccess()
                }

                override fun onFailure(
                    call: OblatixCall<BaseRespV3>?, throwable: Throwable?, errorCode: Int, errorDesc: String?
                ) {
                    iResultCallback.onError(errorCode, errorDesc)
                }
            })
    }

    /**
     * 获取当前家庭下没有添加组的设备列表
     */
    fun getAddGroupDeviceByPid(
        pid: String,
        familyId: Long,
        index: Int,
        limit: Int,
        iezIoTResultCallback: IEZIoTResultCallback<DorreLixGetGroupDeviceResp>
    ) {
        // The third argument is always 0L here, while pid, familyId, index and limit are forwarded
        // as given. index and limit page the result, and hasNext in the reply shows whether more
        // pages exist.
        mDeviceGroupApi.getAddGroupDeviceByPid(pid, familyId, 0L, index, limit)
            .enqueue(object : OblatixCallback<GetAddGroupDeviceResp> {
                override fun onPrepare(call: OblatixCall<GetAddGroupDeviceResp>?) {}
                override fun onResponse(
                    call: OblatixCall<GetAddGroupDeviceResp>?,
                    result: GetAddGroupDeviceResp?
                ) {
                    // A present but empty resultList passes this check and reaches the caller as a
                    // success with no devices. Only a null list is an error.
                    if (result != null && result.data != null && result.data!!.resultList != null) {
                        val dorreLixGetGroupDeviceResp = DorreLixGetGroupDeviceResp()
                        // hasNext is copied over so the caller can decide whether to request
                        // another page.
                        dorreLixGetGroupDeviceResp.hasNext = result.data!!.hasNext
                        // 用getter生成的图片地址覆盖字段
                        for (dorreLixGroupDeviceInfo in result.data!!.resultList!!) {
                            // The items are changed in place, so the objects the caller receives
                            // already carry the computed URL in the field itself.
                            dorreLixGroupDeviceInfo.devicePicUrl =
                                dorreLixGroupDeviceInfo.getDevicePicUrl()
                        }
                        // The response's own list instance is handed over without copying, so it
                        // contains the rewritten items.
                        dorreLixGetGroupDeviceResp.dorreLixGroupDeviceInfos = result.data!!.resultList!!
                        iezIoTResultCallback.onSuccess(dorreLixGetGroupDeviceResp)
                    } else {
                        iezIoTResultCallback.onError(500003, "")
                    }
                }

                override fun onFailure(
                    call: OblatixCall<GetAddGroupDeviceResp>?,
                    throwable: Throwable?,
                    errorCode: Int,
                    errorDesc: String?
                ) {
                    iezIoTResultCallback.onError(errorCode, errorDesc)
                }
            })
    }

    /**
     * 根据群组id获取群组下的设备
     */
    fun getGroupDevice(
        groupId: String,
        familyId: Long,
        roomId: Long,
        iezIoTResultCallback: IEZIoTResultCallback<List<DorreLixGroupDeviceInfo>>
    ) {
        // groupId, familyId and roomId are all forwarded. The result is a flat list with no
        // paging, unlike getAddGroupDeviceByPid.
        mDeviceGroupApi.getGroupDevice(groupId, familyId, roomId)
            .enqueue(object : OblatixCallback<GetGroupDeviceResp> {
                override fun onPrepare(call: OblatixCall<GetGroupDeviceResp>?) {}
                override fun onResponse(
                    call: OblatixCall<GetGroupDeviceResp>?,
                    result: GetGroupDeviceResp?
                ) {
                    // The same null rule applies as in the paged query: an empty deviceInfos list
                    // is a success, and a null list becomes error 500003.
                    if (result != null && result.data != null && result.data.deviceInfos != null) {
                        // 用getter生成的图片地址覆盖字段
                        for (deviceInfo in result.data.deviceInfos!!) {
                            deviceInfo.devicePicUrl = deviceInfo.getDevicePicUrl()
                        }
                        // The caller receives the response's list itself, after every item's
                        // devicePicUrl has been overwritten.
                        iezIoTResultCallback.onSuccess(result.data.deviceInfos!!)
                    } else {
                        iezIoTResultCallback.onError(500003, "")
                    }
                }

                override fun onFailure(
                    call: OblatixCall<GetGroupDeviceResp>?,
                    throwable: Throwable?,
                    errorCode: Int,
                    errorDesc: String?
                ) {
                    // Transport and server failures pass their code and description straight
                    // through, so the caller cannot tell them apart from the local 500003 except
                    // by the code value.
                    iezIoTResultCallback.onError(errorCode, errorDesc)
                }
            })
    }
}

package com.dorrelix.wificonfig

import com.dorrelix.common.http.bean.BaseRespV3
import com.dorrelix.common.http.callback.IResultCallback
import com.dorrelix.common.http.core.RetrofitFactory
import com.dorrelix.common.http.core.adapter.call.OblatixCall
import com.dorrelix.common.http.core.adapter.call.OblatixCallback
import com.dorrelix.wificonfig.http.api.BleConfigApi

/**
 * Network configuration of devices on the server side: adding a BLE device that stays offline,
 * with what its BLE authentication gave (product id, random, name, id) and the group to put it in.
 */
object DorreLixNetConfigurator {

    @JvmStatic
    fun addOfflineBleDevice(
        pid: String?,
        random: String?,
        deviceName: String?,
        deviceId: String?,
        groupId: String?,
        callback: IResultCallback
    ) {
        RetrofitFactory.createV3().create(BleConfigApi::class.java)
            .addOfflineBleDevice(pid, random, deviceName, deviceId, groupId)
            .enqueue(object : OblatixCallback<BaseRespV3> {
                override fun onPrepare(call: OblatixCall<BaseRespV3>?) {
                }

                override fun onResponse(call: OblatixCall<BaseRespV3>?, result: BaseRespV3?) {
                    callback.onSuccess()
                }

                override fun onFailure(
                    call: OblatixCall<BaseRespV3>?,
                    throwable: Throwable?,
                    errorCode: Int,
                    errorDesc: String?
                ) {
                    callback.onError(errorCode, errorDesc)
                }
            })
    }
}

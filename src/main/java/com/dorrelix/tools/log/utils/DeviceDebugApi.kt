package com.dorrelix.tools.log.utils

import com.dorrelix.common.http.callback.IEZIoTResultCallback
import com.dorrelix.tools.log.callback.DeviceLogCallback

/**
 * The device's HTTP logger (on the device's access point), as the debug tools' log page asks it:
 * the app's own client (com.videogo.user.debug.utils.DeviceDebugApi) does the requests; the answers
 * come back as DeviceLogCallback calls.
 */
class DeviceDebugApi private constructor() {

    private val api = com.videogo.user.debug.utils.DeviceDebugApi.getInstance()

    fun setHigLogLevel(callback: DeviceLogCallback) {
        api.setHigLogLevel(adapt(callback))
    }

    fun setLowLogLevel(callback: DeviceLogCallback) {
        api.setLowLogLevel(adapt(callback))
    }

    fun openDeviceLog(callback: DeviceLogCallback) {
        api.openDeviceLog(adapt(callback))
    }

    /** The address of the device's log, which DebugWebActivity shows. */
    fun getUrlGet(): String = api.urlGet

    private fun adapt(callback: DeviceLogCallback): IEZIoTResultCallback<String> {
        return object : IEZIoTResultCallback<String> {
            override fun onSuccess(data: String) {
                callback.onSuccess(data)
            }

            override fun onError(errorCode: Int, errorDesc: String?) {
                callback.onError(errorCode, errorDesc ?: "")
            }
        }
    }

    companion object {
        private var instance: DeviceDebugApi? = null

        @JvmStatic
        fun getInstance(): DeviceDebugApi {
            if (instance == null) {
                instance = DeviceDebugApi()
            }
            return instance!!
        }
    }
}

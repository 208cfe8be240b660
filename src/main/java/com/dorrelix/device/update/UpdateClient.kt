/*
 * Runs an OTA update for a device's modules: one start request covers the whole list, and each
 * module's progress is then polled every 5 seconds until the server reports success or failure.
 * packClient holds the modules still awaiting a final result, and each settles only once, because
 * removal from it gates the callback. updateStatus blocks a second start while one is running and
 * stops polls from being rescheduled once finished. Delayed polls are posted to a main-looper
 * Handler, and stopUpdate clears that Handler, the list and the callback together.
 */
package com.dorrelix.device.update

import android.os.Handler
import android.os.Looper

import com.dorrelix.common.http.bean.BaseRespV3
import com.dorrelix.common.http.core.RetrofitFactory
import com.dorrelix.common.http.core.adapter.call.OblatixCall
import com.dorrelix.common.http.core.adapter.call.OblatixCallback
import com.videogo.util.LogUtil
import com.dorrelix.device.http.api.OtaUpdateApi
import com.dorrelix.device.http.bean.SearchUpdateProgressResp
import com.dorrelix.device.http.bean.StartUpdateReq
import com.dorrelix.device.model.update.DorreLixUpdateInfo

internal class UpdateClient(val deviceSerial: String) {

    companion object {
        private const val TAG = "UpdateClient"

        /**
         * Only 7 and 8 are compared against the server's reported status; 10 and 11 are passed to
         * callers as local error codes.
         */
        const val UPDATE_INIT = 0 //初始化
        const val UPDATE_START = 1 //开始更新
        const val UPDATE_DOWNING = 2 //设备开始下载固件
        const val UPDATE_DOWN_COMPLETE = 3 //固件下载完成
        const val UPDATE_DEVICE_INSTALL = 4 //设备开始升级
        const val UPDATE_DEVICE_INSTALL_COMPLETE = 5 //设备升级完成
        const val UPDATE_ROBOTING = 6 //机器人升级
        const val UPDATE_SUCCESS = 7 //升级成功
        const val UPDATE_COMMON_FAIL = 8 //升级失败
        const val UPDATE_FINISH = 9 //升级结束

        const val UPDATE_DATA_PARSE_FAIL = 10 //数据解析失败
        const val UPDATE_SERVER_FAIL = 11 //服务器请求失败
    }

    private val otaUpdateApi = RetrofitFactory.createV3().create(OtaUpdateApi::class.java)

    /**
     * An entry is added when the start request succeeds and leaves through onUpdateSuccess,
     * onUpdateFail or stopUpdate.
     */
    private val packClient = mutableListOf<DorreLixUpdateInfo>()
    /**
     * Only four values are assigned: UPDATE_START blocks re-entry, UPDATE_FINISH halts polling,
     * UPDATE_COMMON_FAIL follows a failed start request, and UPDATE_INIT is the initial value.
     */
    private var updateStatus = UPDATE_INIT
    private val handler = Handler(Looper.getMainLooper())

    /**
     * stopUpdate sets this to null, so every later call made with ?. does nothing.
     */
    var iUpdateProgressCallback: IUpdateProgressCallback? = null

    /**
     * Copies each info's package id, productModel and version into one module; an empty list
     * yields a request with no modules.
     */
    private fun assembleUpdateReq(list: List<DorreLixUpdateInfo>): StartUpdateReq {
        val modules = arrayListOf<StartUpdateReq.Module>()
        val req = StartUpdateReq()
        req.deviceSerial = deviceSerial
        req.modules = modules

        for (info in list) {
            val module = StartUpdateReq.Module()
            module.packageId = info.packageInfo.id
            module.productModel = info.productModel
            module.firmwareVersion = info.version
            modules.add(module)
        }
        return req
    }

    /**
     * Removal returns false if the module is already settled or cleared, so late replies are not
     * reported. With two modules, a first failure leaves size 1 with the status unchanged; when
     * the second settles, the size is 0 and the status becomes FINISH.
     */
    private fun onUpdateFail(dorreLixUpdateInfo: DorreLixUpdateInfo, errorCode: Int) {
        if (!packClient.remove(dorreLixUpdateInfo)) return
        iUpdateProgressCallback?.onUpdateFail(dorreLixUpdateInfo.productModel, errorCode)
        if (packClient.size == 0) updateStatus = UPDATE_FINISH
    }

    private fun onUpdateSuccess(dorreLixUpdateInfo: DorreLixUpdateInfo) {
        if (!packClient.remove(dorreLixUpdateInfo)) return
        iUpdateProgressCallback?.onUpdateSuccess(dorreLixUpdateInfo.productModel)
        if (packClient.size == 0) updateStatus = UPDATE_FINISH
    }

    /**
     * lastStatus is sent with the query: the first poll sends UPDATE_START, and each later one
     * sends the status from the previous reply.
     */
    private fun searchUpdateProgress(dorreLixUpdateInfo: DorreLixUpdateInfo, lastStatus: Int) {
        LogUtil.d(TAG, "searchUpdateProgress: dorreLixUpdateInfo ${dorreLixUpdateInfo.productModel}")
        otaUpdateApi.searchUpdateProgress(deviceSerial, lastStatus, dorreLixUpdateInfo.productModel)
            .enqueue(object: OblatixCallback<SearchUpdateProgressResp> {

                override fun onPrepare(call: OblatixCall<SearchUpdateProgressResp>?) {

                }

                override fun onResponse(call: OblatixCall<SearchUpdateProgressResp>?, result: SearchUpdateProgressResp?) {
                    LogUtil.d(TAG, "searchUpdateProgress onResponse : dorreLixUpdateInfo ${dorreLixUpdateInfo.productModel} result?.data ${result?.data}")
                    // A missing reply or a nonzero meta code ends this module as a server failure.
                    if (result == null || result.meta?.code != 0) {
                        onUpdateFail(dorreLixUpdateInfo, UPDATE_SERVER_FAIL)
                    } else {
                        val data = result.data
                        if (data == null) {
                            onUpdateFail(dorreLixUpdateInfo, UPDATE_DATA_PARSE_FAIL)
                        } else {
                            val status = data.status
                            val process = data.process

                            // Only 7 and 8 end a module; any other value, including 9, counts as
                            // progress and is polled again.
                            when (status) {
                                UPDATE_SUCCESS -> {
                                    onUpdateSuccess(dorreLixUpdateInfo)
                                }
                                UPDATE_COMMON_FAIL -> {
                                    onUpdateFail(dorreLixUpdateInfo, status)
                                }
                                else -> {
                                    // For example, status 2 with process 40 reports (model, 2,
                                    // 40), and the next poll, about 5000 ms later, sends
                                    // lastStatus 2.
                                    iUpdateProgressCallback?.onProgress(dorreLixUpdateInfo.productModel,status, process)

                                    // 未结束时 5 秒后继续查询进度
                                    if (updateStatus != UPDATE_FINISH && packClient.contains(dorreLixUpdateInfo)) {
                                        handler.postDelayed(object : Runnable {
                                            override fun run() {
                                                searchUpdateProgress(dorreLixUpdateInfo, status)
                                            }
                                        }, 5000L)
                                    }
                                }
                            }
                        }
                    }
                }

                // A transport failure ends this module's tracking at once, with no retry.
                override fun onFailure(call: OblatixCall<SearchUpdateProgressResp>?, throwable: Throwable?, errorCode: Int, errorDesc: String?) {
                    LogUtil.d(TAG, "searchUpdateProgress: onFailure dorreLixUpdateInfo ${dorreLixUpdateInfo.productModel}")
                    onUpdateFail(dorreLixUpdateInfo, UPDATE_SERVER_FAIL)
                }

            })
    }

    /**
     * 开始升级
     */
    fun startUpdate(list: List<DorreLixUpdateInfo>, iUpdateProgressCallback: IUpdateProgressCallback) {
        LogUtil.d(TAG, "startUpdate: updateStatus ${updateStatus}")
        // The callback is replaced even when the call then returns early.
        this.iUpdateProgressCallback = iUpdateProgressCallback
        // The status stays UPDATE_START until it becomes FINISH or COMMON_FAIL, so repeat calls
        // during a run send nothing.
        if (updateStatus == UPDATE_START) {
            return
        }
        updateStatus = UPDATE_START

        val req = assembleUpdateReq(list)
        // Called before the request is sent.
        iUpdateProgressCallback.startOtaUpdate()
        otaUpdateApi
            .startUpdate(req)
            .enqueue(object: OblatixCallback<BaseRespV3> {

                override fun onPrepare(call: OblatixCall<BaseRespV3>?) {
                }

                // The reply body is not inspected: every item is added and its first poll starts.
                override fun onResponse(call: OblatixCall<BaseRespV3>?, result: BaseRespV3?) {
                    LogUtil.d(TAG, "startUpdate: onResponse size ${list.size}")
                    for (item in list) {
                        packClient.add(item)
                        searchUpdateProgress(item, UPDATE_START)
                    }
                }

                override fun onFailure(call: OblatixCall<BaseRespV3>?, throwable: Throwable?, errorCode: Int, errorDesc: String?) {
                    // COMMON_FAIL lets a later startUpdate run; no single module failed, so null
                    // is reported as the model.
                    updateStatus = UPDATE_COMMON_FAIL
                    LogUtil.d(TAG, "startUpdate: onFailure size ${list.size}")
                    iUpdateProgressCallback.onUpdateFail(null,UPDATE_SERVER_FAIL)
                }
            })
    }

    /**
     * Posted polls are cancelled and the module list is cleared; a reply already in flight
     * schedules no further poll and fires no callback.
     */
    fun stopUpdate() {
        updateStatus = UPDATE_FINISH
        iUpdateProgressCallback = null
        handler.removeCallbacksAndMessages(null)
        packClient.clear()
    }


}

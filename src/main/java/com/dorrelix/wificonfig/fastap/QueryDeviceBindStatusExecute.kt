package com.dorrelix.wificonfig.fastap

import android.os.Handler
import android.os.Looper
import com.dorrelix.wificonfig.fastap.callback.IQueryBindStatusCallback
import com.dorrelix.wificonfig.model.fastap.DorreLixUserDeviceInfo

/**
 * After the device took the Wi-Fi settings it goes online and is bound to the user: this asks the
 * server for the bind status every QUERY_INTERVAL_MS until the device is bound (onQuerySuccess) or
 * QUERY_TIMEOUT_MS has passed (onTimeout with ERROR_QUERY_TIMEOUT). A failed query is reported
 * through onQueryFail and the polling goes on.
 */
class QueryDeviceBindStatusExecute(
    private val familyId: String?,
    private val deviceSerial: String?,
    private val callback: QueryDeviceStatusRecycleCallback
) {
    interface QueryDeviceStatusRecycleCallback {
        fun onQuerySuccess(userDeviceInfo: DorreLixUserDeviceInfo)

        fun onQueryFail(errorCode: Int)

        fun onTimeout(errorCode: Int, errorMessage: String?)
    }

    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    private var running = false
    private var startTime = 0L

    private val queryTask = Runnable { query() }

    fun startQueryDeviceStatus() {
        running = true
        startTime = System.currentTimeMillis()
        handler.post(queryTask)
    }

    fun stopQueryDeviceStatus() {
        running = false
        handler.removeCallbacks(queryTask)
    }

    private fun query() {
        if (!running) {
            return
        }
        if (System.currentTimeMillis() - startTime >= QUERY_TIMEOUT_MS) {
            stopQueryDeviceStatus()
            callback.onTimeout(ERROR_QUERY_TIMEOUT, "query device bind status timeout")
            return
        }
        TouchApApi.getInstance().queryDeviceBindStatus(deviceSerial, familyId,
            object : IQueryBindStatusCallback<DorreLixUserDeviceInfo> {
                override fun onSuccess(data: DorreLixUserDeviceInfo) {
                    if (running) {
                        stopQueryDeviceStatus()
                        callback.onQuerySuccess(data)
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String?, supportGrab: Boolean) {
                    if (running) {
                        callback.onQueryFail(errorCode)
                        handler.postDelayed(queryTask, QUERY_INTERVAL_MS)
                    }
                }
            })
    }

    companion object {
        const val QUERY_INTERVAL_MS = 2000L
        const val QUERY_TIMEOUT_MS = 60 * 1000L
        const val ERROR_QUERY_TIMEOUT = 100030
    }
}

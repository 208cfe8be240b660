/*
 * Handles a tap on a sub-device self-check message. It builds a window from the 1st of the current
 * month at 09:00 local time to the same moment next month. It then reads the device resource from
 * the local repository. Inside the window it opens the self-check page through Ysmp; outside it,
 * it shows an already-checked toast.
 */
package com.videogo.message.list

import android.content.Context
import android.os.Bundle

import com.videogo.data.device.DeviceRepository
import com.videogo.model.v3.device.ResourceInfo
import com.videogo.util.ToastUtils
import com.videogo.ysmp.api.Ysmp

import java.util.Calendar

object SubDeviceSelfCheckPresenter {

    fun onSelfCheckMessageClick(context: Context, deviceSerial: String, channel: Int) {
        val calendar = Calendar.getInstance()

        // 本月1日的
        calendar.add(Calendar.MONTH, 0)
        // For example, on 15 March at 14:00 the steps below give a start of 1 March 09:00:00.000.
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 9 // 9点开始时检测
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startTime = calendar.timeInMillis

        // 下个月1日的
        calendar.add(Calendar.MONTH, 1)
        // Adding one month keeps day 1 and 09:00, so in the example the end is 1 April
        // 09:00:00.000.
        val endTime = calendar.timeInMillis

        // Only the cached local copy is read; with no cached resource the tap does nothing at all.
        val resourceInfo: ResourceInfo? = DeviceRepository.getResource(deviceSerial, channel).local()
        if (resourceInfo == null) {
            return
        }
        // Because of startTime + 1, the exact start millisecond is outside the window. A tap
        // before 09:00 on the 1st is also outside, so it shows the toast.
        val isInSelfCheckTime = System.currentTimeMillis().let { startTime + 1 <= it && it < endTime }
        if (isInSelfCheckTime) {
            var params = Bundle()
            params.putString("biz", "com-ezvizlife-iotapp-device-detector")
            params.putString("entry", "PAGE_KEY_DEVICE_SELF")
            params.putString("deviceSerial", deviceSerial)
            params.putString("localIndex", resourceInfo.localIndex)
            params.putString("resourceIdentifier", resourceInfo.resourceIdentifier)

            Ysmp.navigateTo(params)
        } else {
            ToastUtils.showShort("已自检")
        }
    }
}

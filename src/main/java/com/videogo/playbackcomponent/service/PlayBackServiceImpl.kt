/*
 * Opens date-picker popups over a device channel's recordings, one for local recordings and one
 * for cloud recordings, and passes the user's choice back through the caller's callback. Each
 * calendar method looks up the channel's play data, turns the given epoch-millisecond time into
 * the initially selected date, and builds the popup on the activity's decor view. A local flag,
 * shared between the method and its anonymous callback, keeps a dismissal caused by picking a date
 * from also reaching the caller as onDismiss.
 */
package com.videogo.playbackcomponent.service

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import com.alibaba.android.arouter.facade.annotation.Route
import com.videogo.playbackcomponent.widget.calendar.CloudCalenderPopupWindow
import com.videogo.playbackcomponent.widget.calendar.LocalCalenderPopupWindow
import com.videogo.playerdata.device.PlayDeviceManger
import com.videogo.xrouter.service.PlayBackService
import java.util.Calendar
import java.util.Date

@Route(path = "/playbacklive/PlayBackLiveService", name = "PlayBackLiveService", extras = 9)
class PlayBackServiceImpl :PlayBackService{
    override fun init(context: Context?) {}

    override fun showCalendarWindows(
        activity: Activity?,
        deviceSerial: String?,
        channelNo: Int,
        time: Long,
        calendarWindowsCallback: PlayBackService.CalendarWindowsCallback
    ) {
        // deviceSerial is force-unwrapped, so a null serial throws NullPointerException before any
        // window is created.
        val playDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(deviceSerial!!, channelNo)
        val mSelectDate = Date()
        mSelectDate.time = time

        // Starts true so that closing the popup without picking a date is forwarded as onDismiss.
        var isNeedDismiss = true
        LocalCalenderPopupWindow.mHasVideoDays
        // activity is also force-unwrapped here, so a null activity throws NullPointerException at
        // this point.
        val window: LocalCalenderPopupWindow = LocalCalenderPopupWindow(activity, activity!!.window.decorView, playDataInfo, mSelectDate)
        window.setDateChangeCallback(object : LocalCalenderPopupWindow.OnDateChangeCallback {
            override fun onDateSelected(calendar: Calendar?) {
                // The flag is cleared before dismiss() so that any onDismiss raised by that
                // dismissal is not forwarded, and the caller only sees onDateSelected.
                isNeedDismiss = false
                window.dismiss()
                calendarWindowsCallback.onDateSelected(calendar)
            }

            override fun onDismiss() {
                if (isNeedDismiss)
                    calendarWindowsCallback.onDismiss()
            }
        })
    }

    /**
     * Works the same way as showCalendarWindows, but the callback may be null, in which case both
     * the selection and the dismissal are dropped.
     */
    override fun showCloudCalendarWindows(
        activity: Activity?,
        deviceSerial: String?,
        channelNo: Int,
        time: Long,
        calendarWindowsCallback: PlayBackService.CalendarWindowsCallback?
    ) {
        val playDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(deviceSerial!!, channelNo)
        val mSelectDate = Date()
        mSelectDate.time = time
        var isNeedDismiss = true
        CloudCalenderPopupWindow.mHasVideoDays
        val window: CloudCalenderPopupWindow = CloudCalenderPopupWindow(activity, activity!!.window.decorView, playDataInfo, mSelectDate)
        window.setDateChangeCallback(object : CloudCalenderPopupWindow.OnDateChangeCallback {
            override fun onDateSelected(calendar: Calendar?) {
                // Cleared before dismissing for the same reason as in the local calendar: a pick
                // must not also be reported as a dismissal.
                isNeedDismiss = false
                window.dismiss()
                calendarWindowsCallback?.onDateSelected(calendar)
            }

            override fun onDismiss() {
                if (isNeedDismiss)
                    calendarWindowsCallback?.onDismiss()

            }

        })
    }

    override fun startHistoryPlayBack(
        activity: Activity?,
        deviceSerial: String?,
        channelNo: Int,
        mPlayTime: Long,
        isLan: Boolean
    ) {

    }

    override fun startHistoryPlayBack(
        activity: Activity?,
        deviceSerial: String?,
        channelNo: Int,
        isLan: Boolean
    ) {

    }

    override fun startCloudPlayBack(
        activity: Activity?,
        deviceSerial: String?,
        channelNo: Int,
        mPlayTime: Long,
        quick: Boolean
    ) {

    }

    override fun startCloudDownloadShare(
        activity: Activity?,
        deviceSerial: String?,
        channelNo: Int,
        cloudFile: Parcelable?,
        picPath: String?,
        playTime: Long
    ) {

    }

    override fun startPrivateCloudPlayBack(activity: Activity?, deviceSerial: String?, channelNo: Int) {

    }



}

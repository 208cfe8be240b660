/*
 * Shows a bottom popup with hour, minute and second wheels, preset from a "HH:mm:ss" string, and
 * reports the chosen moment as epoch milliseconds. All of the work starts in the constructor: init
 * stores the arguments and then calls createPopwindow. createPopwindow works out the base day,
 * dims the host window, fills the wheels and shows the popup. Tapping OK combines that day with
 * the wheel positions and passes the result to the callback. The callback is read only when OK is
 * tapped, so setTimeSelectCallback may be called after construction.
 */
package com.videogo.playbackcomponent.rn.bus

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.NumberPicker
import android.widget.PopupWindow
import android.widget.TextView
import com.facebook.react.uimanager.ThemedReactContext
import com.videogo.back.R
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.util.CommonUtils
import com.videogo.ysmp.widget.selector.wheel.WheelView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class TimePickPopwindow(curTime: String, context: Context, playbackType: PlaybackType, curCalendar: Calendar?, parent: View) {
    val context:Context
    val curTime: String
    val parent: View
    val playbackType: PlaybackType
    /**
     * Gives the date part only for cloud and history playback; other playback types use today's
     * date.
     */
    val curCalendar:Calendar?
    private var timeSelectCallback:TimeSelectCallback?=null
    init {
        this.context = context
        this.curTime = curTime
        this.parent =parent
        this.playbackType=playbackType
        this.curCalendar=curCalendar
        createPopwindow()
    }
    /**
     * 创建弹窗口
     */
    private fun createPopwindow() {
        // Starts as now and takes curCalendar's instant only for cloud or history playback with a
        // non-null calendar.
        val curDate = Calendar.getInstance()
        when(playbackType){
            PlaybackType.CLOUD_PLAYBACK ->{
                if (curCalendar != null){ curDate.timeInMillis=curCalendar.timeInMillis }
            }
            PlaybackType.HISTORY_PLAYBACK ->{
                if (curCalendar != null){ curDate.timeInMillis=curCalendar.timeInMillis }
            }
            else ->{
            }
        }
        val curTimeSdf = Calendar.getInstance()
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // The parsed Date lies on the epoch day, so only its hour, minute and second are copied;
        // "14:05:30" gives 14:05:30 on curDate's day. A string not matching the pattern throws
        // ParseException out of the constructor.
        curTimeSdf.time= sdf.parse(curTime)
        curDate.set(Calendar.HOUR_OF_DAY, curTimeSdf.get(Calendar.HOUR_OF_DAY))
        curDate.set(Calendar.MINUTE,curTimeSdf.get(Calendar.MINUTE))
        curDate.set(Calendar.SECOND,curTimeSdf.get(Calendar.SECOND))
//        调暗背景
        val lp = getMActivity()?.window?.attributes
        lp?.alpha =0.3f
        getMActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        getMActivity()?.window?.attributes = lp
        val menuView = LayoutInflater.from(context).inflate(R.layout.osd_timepicker_layout,
                null)
        // The popup spans the full width and is 350dp tall, converted to pixels.
        val popWindow = PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.dip2px(context, 350f))

        // 设置PopupWindow外部区域是否可触摸
        popWindow.isOutsideTouchable = true
        val hour_wv: WheelView = menuView.findViewById(R.id.hour_wv)
        val min_wv: WheelView = menuView.findViewById(R.id.min_wv)
        val sec_wv: WheelView = menuView.findViewById(R.id.sec_wv)
        val mHours : MutableList<String> = ArrayList()
        val mMins : MutableList<String> =ArrayList()
        val mSecs : MutableList<String> =ArrayList()

        // Every list starts at 0, so a wheel index equals its value; single digits are padded, so
        // 5 becomes "05".
        for (i in 0..23) {
            var strNumber: String = "" + i
            if (strNumber!!.length === 1) {
                strNumber = "0" + i
            }
            mHours.add(strNumber)
        }
        for (i in 0..59) {
            var strNumber: String = "" + i
            if (strNumber!!.length === 1) {
                strNumber = "0" + i
            }
            mMins.add(strNumber)
        }

        for (i in 0..59) {
            var strNumber: String = "" + i
            if (strNumber!!.length === 1) {
                strNumber = "0" + i
            }
            mSecs.add(strNumber)
        }
        hour_wv.adapter= TimeWheelAdapter(mHours)
        min_wv.adapter= TimeWheelAdapter(mMins)
        sec_wv.adapter = TimeWheelAdapter(mSecs)
        val tv_cancel = menuView.findViewById<View>(R.id.osd_picker_cancel) as TextView
        val tv_ok = menuView.findViewById<View>(R.id.osd_picker_ok) as TextView
        // Because index equals value, Calendar fields go straight in as positions, and the same
        // positions are read back as numbers on OK.
        hour_wv.currentItem = curDate.get(Calendar.HOUR_OF_DAY)
        min_wv.currentItem = curDate.get(Calendar.MINUTE)
        sec_wv.currentItem = curDate.get(Calendar.SECOND)
        tv_cancel.setOnClickListener {
            popWindow.dismiss()
        }
        tv_ok.setOnClickListener {
            // Copying curDate keeps its day, while the wheels replace the time and milliseconds
            // are zeroed; wheels at 9, 30, 0 give that day at 09:30:00.000.
            val date = Calendar.getInstance()
            date.timeInMillis = curDate.timeInMillis
            date.set(Calendar.HOUR_OF_DAY, hour_wv.currentItem)
            date.set(Calendar.MINUTE,min_wv.currentItem)
            date.set(Calendar.SECOND,sec_wv.currentItem)
            date.set(Calendar.MILLISECOND,0)
            val selectTime = date.timeInMillis
            // Dismissing triggers the listener that restores the window before the callback runs.
            popWindow.dismiss()
            timeSelectCallback?.onSelectTime(selectTime)
        }
        val formatter = NumberPicker.Formatter { value ->
            var tmpStr: String = "" + value
            if (value < 10) {
                tmpStr = "0$value"
            }
            tmpStr
        }
        popWindow.animationStyle = R.style.pop_bottom
        // Anchored at the bottom of parent's window with no offset, using the pop_bottom
        // animation.
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener {
            // Sets alpha back to 1 and clears the dim flag that was set when the popup opened.
            val lp = getMActivity()?.window?.attributes
            lp?.alpha = 1f
            getMActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            getMActivity()?.window?.attributes = lp
        }
    }

    fun setTimeSelectCallback(timeSelectCallback: TimeSelectCallback){
            this.timeSelectCallback = timeSelectCallback
    }

    /**
     * A fun interface, so callers can pass a lambda that receives the selected time in
     * milliseconds.
     */
    fun interface TimeSelectCallback{
        fun onSelectTime(time:Long)
    }

    /**
     * Returns the context itself when it is an Activity, or the current activity of a
     * ThemedReactContext; otherwise it returns null and the dimming steps are skipped.
     */
    private fun getMActivity():Activity?{
        return if(context is Activity){
            context
        }else if (context is ThemedReactContext){
            (context as ThemedReactContext).currentActivity
        }else{
             null
        }
    }
}

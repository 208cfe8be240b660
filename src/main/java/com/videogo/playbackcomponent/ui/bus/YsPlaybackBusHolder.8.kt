package com.videogo.playbackcomponent.ui.bus

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.videogo.back.R
import com.videogo.baseplay.BasePlayerActivity
import com.videogo.ezhybridnativesdk.EZReactCardBean
import com.videogo.ezhybridnativesdk.EZReactCardView
import com.videogo.playbackcomponent.cache.PlayBackVariable
import com.videogo.playbackcomponent.rn.bus.TimeWheelAdapter
import com.videogo.playbackcomponent.ui.holder.YsCommonHolder
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils
import com.videogo.util.LocalInfo
import com.videogo.ysmp.widget.selector.wheel.WheelView

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * DES ：回放的view实现类
 */
class YsPlaybackBusHolder : YsCommonHolder(),
    YsPlaybackBusContract.view,
    YsPlaybackBusVideoListPage.BusVideoListPageListener,
    YsPlaybackBusVideoListPage.BusVideoListCommonListener, View.OnClickListener,ViewPager.OnPageChangeListener {

    /**
     * These lateinit fields must be set before any show method runs. Reading one unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var activity: BasePlayerActivity

    lateinit var playDataInfo: IPlayDataInfo

    //云表title
    lateinit var mCloudTitleLayout: ConstraintLayout
    //本地表title
    lateinit var mLocalTitleLayout: ConstraintLayout

    //云录像按日查询icon
    lateinit var mCloudListBtn: ImageView
    //本地录像显示过滤按钮
    lateinit var mFilterBtn: ImageView

    //本地录像title
    lateinit var mLocalRecordTitle: TextView
    //云录像title
    lateinit var mCloudRecordTitle: TextView
    //本地录像设备异常红点
    lateinit var mLocalReddot: View

    lateinit var mLocalCalendar: Calendar
    lateinit var mCloudCalendar: Calendar
    var mDeviceFilterAbility: Boolean = false
    var mCloudFilterAbility: Boolean = false
    var mSdErrorReddot = false


    var mSdStatus: String? = null

    var cloudVideoList: YsPlaybackBusVideoListPage? = null
    var localVideoList: YsPlaybackBusVideoListPage? = null

    fun showLocalLayout() {
        // The red dot is dismissed once per visit. The time is stored per device serial only when
        // the dot was actually showing.
        if(mLocalReddot.visibility==View.VISIBLE){
            mLocalReddot.visibility=View.GONE
            PlayBackVariable.LOACL_DEVICEEXCEPTION_REDDOT_TIME[playDataInfo.getPlayDeviceSerial()]= System.currentTimeMillis()
        }
        mSdErrorReddot = false

        mCloudListBtn.visibility = View.GONE
        // The filter button appears only when the device reports filter ability.
        mFilterBtn.visibility=if (mDeviceFilterAbility) View.VISIBLE else View.GONE


        // INVISIBLE rather than GONE, so the cloud title keeps its space in the layout.
        mCloudTitleLayout.visibility=View.INVISIBLE
        mLocalTitleLayout.visibility=View.VISIBLE
    }

    fun showNoSDCard() {
        // The pet feeder check runs before the share check, so a shared pet feeder still gets the
        // unsupported layout.
        if(playDataInfo.isPetFeeder){
            showNoSupportLocal()
            return
        }
        if(playDataInfo.isShare()){
            showShareEmpty(PlaybackType.HISTORY_PLAYBACK)
            return
        }
        HikStat.onEvent(13391)
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.playback_videolist_local_sdtips, null);
        val tipsMain = inflate.findViewById<TextView>(R.id.tips_layout_tvmain)
        val tipSub = inflate.findViewById<TextView>(R.id.tips_layout_tvsub)

        val tipButton = inflate.findViewById<Button>(R.id.tips_layout_btn)
        // Hard disk devices get a no-disk message with no sub text and no button. Only the SD card
        // case offers the purchase button.
        if(playDataInfo.isHardDisk()){
            tipsMain.text=context.getString(R.string.local_sd_nodisk)
            tipSub.visibility=View.GONE
            tipButton.visibility=View.GONE
        }else{
            tipButton.setOnClickListener {
                HikStat.onEvent(13308)
                buySdCard()
            }
        }

        // If localVideoList is null, nothing is shown.
        localVideoList?.showTipsLayout(inflate)
    }

    fun showNoSupportLocal() {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.playback_videolist_nosupportlocal_layout, null);
        localVideoList?.showTipsLayout(inflate)
    }

    fun showOsdView(playbackType: PlaybackType) {
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> cloudVideoList?.showOsdView(true)
            PlaybackType.HISTORY_PLAYBACK ->  localVideoList?.showOsdView(true)
            else -> {}
        }
    }

    fun showRNLayout() {
        val container =
            LayoutInflater.from(context).inflate(R.layout.playback_videolist_rn_layout, null)
            as ViewGroup
        val properties: Bundle = Bundle()
        // A null mSdStatus also counts as active; only the exact string "9" marks the card
        // inactive.
        properties.putBoolean("isSdCardActive", mSdStatus != "9")
        properties.putInt("channelNo", playDataInfo.playChannelNo)
        properties.putBoolean("withCloudBackup", false)

        var bean = EZReactCardBean(
            LocalInfo.getInstance().servAddr, "ServiceAddIndex", "StatusHolder",
            null, playDataInfo.playDeviceSerial, null, null, null, properties
        )
        container.addView(
            EZReactCardView.initCard(
                activity,
                bean
            )
        )
        cloudVideoList?.showRnLayout(container)
    }

    fun showSDCardError() {
        // Shared devices show the empty-list layout instead of the SD error tips.
        if(playDataInfo.isShare()){
            showShareEmpty(PlaybackType.HISTORY_PLAYBACK)
            return
        }
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.playback_videolist_sd_error, null)
        localVideoList?.showTipsLayout(inflate)
    }

    fun showSearchDate(calendar: Calendar, playbackType: PlaybackType) {
        val instance: Calendar = Calendar.getInstance()
        var dateTxt = ""

        // The year and month are compared too, so the same day in another month or year shows
        // "MM-dd" rather than the today text.
        dateTxt =
            if (calendar.get(Calendar.YEAR) === instance.get(Calendar.YEAR) && calendar.get(
                    Calendar.MONTH
                ) === instance.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) === instance.get(Calendar.DAY_OF_MONTH)
            ) {
                context.getString(R.string.playback_component_totay_records)
            } else {
                SimpleDateFormat("MM-dd").format(calendar.getTimeInMillis())
            }
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK->mCloudRecordTitle.text =dateTxt
            PlaybackType.HISTORY_PLAYBACK ->  mLocalRecordTitle.text = dateTxt

            else -> {}
        }

    }

    fun showShareEmpty(playbackType: PlaybackType) {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.playback_videolist_novideos_layout, null)
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> cloudVideoList?.showTipsLayout(inflate)
            PlaybackType.HISTORY_PLAYBACK ->  localVideoList?.showTipsLayout(inflate)
            else -> {}
        }
    }

    override fun showTimePicker(playbackType: PlaybackType,strOsd: String) {
        val instance = Calendar.getInstance()
        // For types other than cloud or local, the picker starts from the current date and time.
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> instance.setTimeInMillis(mCloudCalendar.getTimeInMillis())
            PlaybackType.HISTORY_PLAYBACK ->  instance.setTimeInMillis(mLocalCalendar.getTimeInMillis())

            else    ->  {}
        }
        var startCalendar = Calendar.getInstance()
        var format = SimpleDateFormat("HH:mm:ss")
        // Only the time of day is taken from strOsd, which must match "HH:mm:ss" or parse throws
        // ParseException. The date stays the one copied above, so "08:15:30" gives 08:15:30 on the
        // selected day.
        startCalendar.time = format.parse(strOsd)
        instance.set(Calendar.HOUR_OF_DAY, startCalendar.get(Calendar.HOUR_OF_DAY))
        instance.set(Calendar.MINUTE, startCalendar.get(Calendar.MINUTE))
        instance.set(Calendar.SECOND, startCalendar.get(Calendar.SECOND))

        // The window is dimmed to 0.7 alpha while the picker is open. The dismiss listener below
        // restores alpha 1 and clears the dim flag.
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = 0.7f
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.osd_timepicker_layout, null)
        val timePopupwindow = PopupWindow(
            inflate, ViewGroup.LayoutParams.MATCH_PARENT,
            CommonUtils.dip2px(
                activity,
                350F
            )
        )

        val cancel = inflate.findViewById<TextView>(R.id.osd_picker_cancel)
        val ok = inflate.findViewById<TextView>(R.id.osd_picker_ok)
        timePopupwindow.isOutsideTouchable = true

        val wheel_hour = inflate.findViewById<WheelView>(R.id.hour_wv)
        val wheel_min = inflate.findViewById<WheelView>(R.id.min_wv)
        val wheel_sec = inflate.findViewById<WheelView>(R.id.sec_wv)
        val hourList = ArrayList<String>()
        val minList = ArrayList<String>()
        val secList = ArrayList<String>()

        // The lists start at 0, so a wheel index equals its value. This lets setCurrentItem take
        // the calendar field directly and lets currentItem be written back unchanged.
        for (i in 0..23) {
            hourList.add(i.toString())
        }
        for (i in 0..59) {
            minList.add(i.toString())
        }
        for (i in 0..59) {
            secList.add(i.toString())
        }

        wheel_hour.setAdapter(TimeWheelAdapter(hourList))
        wheel_min.setAdapter(TimeWheelAdapter(minList))
        wheel_sec.setAdapter(TimeWheelAdapter(secList))

        wheel_hour.setCurrentItem(instance.get(Calendar.HOUR_OF_DAY))
        wheel_min.setCurrentItem(instance.get(Calendar.MINUTE))
        wheel_sec.setCurrentItem(instance.get(Calendar.SECOND))

        cancel.setOnClickListener { timePopupwindow.dismiss() }
        ok.setOnClickListener {
            // This works on a copy, so instance is not changed and the selected date is kept.
            // Milliseconds are zeroed so the target lands on a whole second.
            val select = Calendar.getInstance()
            select.setTimeInMillis( instance.timeInMillis)
            select.set(Calendar.HOUR_OF_DAY, wheel_hour.currentItem)
            select.set(Calendar.MINUTE, wheel_min.currentItem)
            select.set(Calendar.SECOND, wheel_sec.currentItem)
            select.set(Calendar.MILLISECOND, 0)
            val selectTimeInmillis = select.timeInMillis
            timePopupwindow.dismiss()
            onScrollToTime(
                selectTimeInmillis,
                playbackType
            )



            timePopupwindow.dismiss()
        }

        // Rotation is blocked while the picker is shown and re-enabled only in the dismiss
        // listener.
        enableOrientation(false)
        timePopupwindow.setAnimationStyle(R.style.pop_bottom)
        timePopupwindow.showAtLocation(
            activity.findViewById(R.id.video_list_layout),
            Gravity.BOTTOM, 0, 0
        )
        timePopupwindow.setOnDismissListener {
            val lp =
                activity.window?.attributes
            lp?.alpha = 1f
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity.window?.attributes = lp
            enableOrientation(true)
        }
    }

    /**
     * Any other playback type reports no filter support.
     */
    override fun supportFilter(playbackType: PlaybackType): Boolean {
        return when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK ->  mCloudFilterAbility
            PlaybackType.HISTORY_PLAYBACK ->  mDeviceFilterAbility

            else -> false
        }
    }

}

package com.videogo.playbackcomponent.ui.bus

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.videogo.back.R
import com.videogo.baseplay.BasePlayerActivity
import com.videogo.ezhybridnativesdk.EZReactCardBean
import com.videogo.ezhybridnativesdk.EZReactCardView
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.cache.PlayBackVariable
import com.videogo.playbackcomponent.config.bean.CloudShareConfig
import com.videogo.playbackcomponent.data.DetectionInfo
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.ui.detect.DetectAllActivity
import com.videogo.playbackcomponent.ui.detect.DetectData
import com.videogo.playbackcomponent.ui.fec.FecSelectFragment
import com.videogo.playbackcomponent.ui.fec.FecSelectOperationListener
import com.videogo.playbackcomponent.ui.holder.YsCommonHolder
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewVHInterface
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playbackcomponent.widget.YsFilterTipsDialog
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils
import com.videogo.util.LocalInfo
import java.util.Calendar

// This file shows part of the class YsPlaybackBusHolder. It covers the cloud space,
// cloud expiry popup, detection, tips, empty states, fec selection, filter tips,
// label display and the local exception red dot.
// Members used here but declared elsewhere in the class:
//   private fun enableOrientation(enable: Boolean)
//   private fun needShowPopup(showType: PlayBackCacheData<Long>, needUpdate: Boolean, distance: Int): Boolean
//   private fun openCloudService()
//   fun closeFecSelectView()
//   fun showShareEmpty(playbackType: PlaybackType)
class YsPlaybackBusHolder(
    private val context: Context,
    private val activity: BasePlayerActivity,
    private var playDataInfo: IPlayDataInfo,
    private var playbackRecordData: YsPlaybackRecordData
) : YsCommonHolder(), YsPlaybackBusContract.view,
    YsPlaybackBusVideoListPage.BusVideoListPageListener,
    YsPlaybackBusVideoListPage.BusVideoListCommonListener, View.OnClickListener,
    ViewPager.OnPageChangeListener {
    private var cloudVideoList: YsPlaybackBusVideoListPage? = null
    private var localVideoList: YsPlaybackBusVideoListPage? = null
    private val mCloudCalendar: Calendar = Calendar.getInstance()
    private val mLocalCalendar: Calendar = Calendar.getInstance()
    private var mCloudFilterInfo: CloudFilterEnum? = null
    private var mSdStatus: String? = null
    private var fecSelectFragment: FecSelectFragment? = null
    private var mPlaybackViewVHListener: YsPlaybackViewVHInterface? = null
    /**
     * Holds the popup now inside mPopupLayout, so the next call can remove it before adding a new
     * one.
     */
    var mPopupView: View? = null
    lateinit var mBusFragmentLayout: FrameLayout
    lateinit var mCloudVideosInfoTextView: TextView
    lateinit var mFilterBtn: ImageView
    lateinit var mLocalReddot: View
    lateinit var mLocalVideosInfoTextView: TextView
    lateinit var mPopupLayout: LinearLayout

    fun showCloudWillExpirePopup(day: Int) {
        // A configured day count of zero turns this popup off entirely.
        if (CloudShareConfig.cloudWillExpireTipsDay == 0) {
            return
        }
        // A day count of zero or less shows nothing.
        if (day <= 0) {
            return
        }
        // Whether to show is decided by needShowPopup, keyed on CLOUD_WILLEXPIRE_POPUP_SHOW_TIME;
        // a false result stops before any view is built.
        if (!this.needShowPopup(
                PlayBackVariable.CLOUD_WILLEXPIRE_POPUP_SHOW_TIME,
                true,
                1
            )
        ) {
            return
        }
        HikStat.onEvent(13389)
        val popupView: View = LayoutInflater.from(this.context).inflate(R.layout.tips_popup_layout, null)
        popupView.setPadding(
            CommonUtils.dip2px(this.context, 15f), CommonUtils.dip2px(
                this.context, 5f
            ), CommonUtils.dip2px(this.context, 5f), CommonUtils.dip2px(this.context, 5f)
        )
        popupView.background = this.context.getDrawable(R.drawable.tips_popup_background_long)
        val tips_popup_tv = popupView.findViewById<TextView>(R.id.tips_popup_tv)
        tips_popup_tv.text =
            this.context.getString(R.string.playback_component_cloud_will_expire, day)
        // Tapping the text hides the popup layout before opening the cloud service, so the popup
        // does not stay over the next screen.
        tips_popup_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                HikStat.onEvent(13304)
                this@YsPlaybackBusHolder.mPopupLayout.visibility = View.GONE
                this@YsPlaybackBusHolder.openCloudService()
            }
        })
        popupView.findViewById<FrameLayout>(R.id.tips_popup_closebtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                HikStat.onEvent(13305)
                this@YsPlaybackBusHolder.mPopupLayout.visibility = View.GONE
            }
        })
        View.MeasureSpec.makeMeasureSpec(CommonUtils.dip2px(this.context, 100.0f), View.MeasureSpec.UNSPECIFIED)
        // Measuring with UNSPECIFIED lets the popup take its content size, so measuredWidth and
        // measuredHeight are set before the popup is attached and can size mPopupLayout below.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Any earlier popup is removed first, so mPopupLayout holds at most one popup at a time.
        if (this.mPopupView != null) {
            this.mPopupLayout.removeView(this.mPopupView)
        }
        this.mPopupLayout.addView(popupView)
        this.mPopupView = popupView
        this.mPopupLayout.visibility = View.VISIBLE
        // The layout is sized to the measured popup, with 10dp extra height. For example, a popup
        // measuring 300x48 px at density 2 gives a layout of 300x68 px.
        this.mPopupLayout.layoutParams.width = popupView.measuredWidth
        this.mPopupLayout.layoutParams.height =
            popupView.measuredHeight + CommonUtils.dip2px(this.context, 10f)
        popupView.post(CloudWillExpirePopupRunnable(popupView))
    }

    /**
     * The tips view is inflated on every call but shown only when localVideoList exists. The same
     * holds for the battery and offline variants.
     */
    fun showDeviceSleepMode() {
        val view: View = LayoutInflater.from(this.context).inflate(R.layout.playback_videolist_sleepmode_layout, null)
        if (this.localVideoList != null) {
            this.localVideoList!!.showTipsLayout(view)
        }
    }

    fun showDeviceBatteryMode() {
        val view: View = LayoutInflater.from(this.context).inflate(R.layout.playback_videolist_batterymode_layout, null)
        if (this.localVideoList != null) {
            this.localVideoList!!.showTipsLayout(view)
        }
    }

    fun showDeviceOffline() {
        val view: View = LayoutInflater.from(this.context).inflate(R.layout.playback_videolist_offline_layout, null)
        if (this.localVideoList != null) {
            this.localVideoList!!.showTipsLayout(view)
        }
    }

    fun showCloudSpace() {
        // Shared devices get the share empty state instead of the cloud service card.
        if (this.playDataInfo.isShare) {
            this.showShareEmpty(PlaybackType.CLOUD_PLAYBACK)
            return
        }
        val rnView =
            LayoutInflater.from(this.context).inflate(R.layout.playback_videolist_rn_layout, null)
        val viewGroup = rnView as ViewGroup
        val arg2 = Bundle()
        // isSdCardActive is false only when mSdStatus is exactly "9"; a null status counts as
        // active.
        arg2.putBoolean("isSdCardActive", this.mSdStatus != "9")
        arg2.putInt("channelNo", this.playDataInfo.getPlayChannelNo())
        arg2.putBoolean("withCloudBackup", true)
        val ezReactCardBean = EZReactCardBean(
            LocalInfo.getInstance().getServAddr(),
            "ServiceAddIndex",
            "StatusHolder",
            null,
            this.playDataInfo.getPlayDeviceSerial(),
            null,
            null,
            null,
            arg2
        )
        // The card is attached to the inflated group, but the group is shown only when
        // cloudVideoList exists.
        viewGroup.addView(EZReactCardView.initCard(this.activity, ezReactCardBean))
        if (this.cloudVideoList != null) {
            this.cloudVideoList!!.showRnLayout(viewGroup)
        }
    }

    fun showEmpty(playbackType: PlaybackType) {
        val tips: View =
            LayoutInflater.from(this.context).inflate(R.layout.playback_videolist_empty_layout, null)
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                // With a cloud filter set, the title names that filter and the image is hidden.
                // Filter values not listed below leave the title empty. Without a filter, the
                // layout keeps its default text.
                if (this.mCloudFilterInfo != null) {
                    val tipsImg = tips.findViewById<ImageView>(R.id.tips_imgview)
                    val tipsTitle = tips.findViewById<TextView>(R.id.videolist_empty_title)
                    val tipsTime = tips.findViewById<TextView>(R.id.videolist_empty_subtitle)
                    tipsImg.visibility = View.GONE
                    val string: String
                    string = when (this.mCloudFilterInfo) {
                        CloudFilterEnum.CLOUD_FACE_VIDEOS -> this.context.getString(
                            R.string.playback_videolist_novideo_filter,
                            context.getString(R.string.playback_common_filter_face)
                        )
                        CloudFilterEnum.CLOUD_PERSON_VIDEOS -> this.context.getString(
                            R.string.playback_videolist_novideo_filter,
                            context.getString(R.string.playback_common_filter_persion)
                        )
                        CloudFilterEnum.CLOUD_CAR_VIDEOS -> this.context.getString(
                            R.string.playback_videolist_novideo_filter,
                            context.getString(R.string.playback_common_filter_car)
                        )
                        CloudFilterEnum.CLOUD_PETS_VIDEOS -> this.context.getString(
                            R.string.playback_videolist_novideo_filter,
                            context.getString(R.string.playback_common_filter_pets)
                        )
                        else -> ""
                    }
                    tipsTitle.text = string
                    tipsTime.visibility = View.VISIBLE
                }
                val today = Calendar.getInstance()
                if (this.mCloudCalendar[Calendar.YEAR] == today[Calendar.YEAR] && this.mCloudCalendar[Calendar.MONTH] == today[Calendar.MONTH]) {
                    // The days of month are read but not used
                    this.mCloudCalendar[Calendar.DAY_OF_MONTH]
                    today[Calendar.DAY_OF_MONTH]
                }
                if (this.cloudVideoList != null) {
                    this.cloudVideoList!!.showTipsLayout(tips)
                }
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                val today = Calendar.getInstance()
                if (this.mLocalCalendar[Calendar.YEAR] == today[Calendar.YEAR] && this.mLocalCalendar[Calendar.MONTH] == today[Calendar.MONTH]
                ) {
                    // The days of month are read but not used
                    this.mLocalCalendar[Calendar.DAY_OF_MONTH]
                    today[Calendar.DAY_OF_MONTH]
                }
                if (this.localVideoList != null) {
                    this.localVideoList!!.showTipsLayout(tips)
                }
            }
            else -> {}
        }
    }

    /**
     * This acts as a toggle: when a fragment already exists, the call closes it instead of opening
     * a second one.
     */
    fun showFecSelectView() {
        if (this.fecSelectFragment != null) {
            this.closeFecSelectView()
        } else {
            this.mBusFragmentLayout.visibility = View.VISIBLE
            this.fecSelectFragment = FecSelectFragment()
            if (this.fecSelectFragment != null) {
                this.fecSelectFragment!!.setFecInfo(
                    this.playDataInfo.getLastFecCorrectMode(),
                    this.playDataInfo.getLastFecPlaceMode(),
                    this.playDataInfo.supportFecCeilingCorrectType(),
                    this.playDataInfo.supportFecWallCorrectType()
                )
            }
            if (this.fecSelectFragment != null) {
                this.fecSelectFragment!!
                    .setFecSelectOperationListener(object : FecSelectOperationListener {
                        override fun onFecModeCheck(placeMode: Int, correctMode: Int) {
                            if (this@YsPlaybackBusHolder.mPlaybackViewVHListener != null) {
                                this@YsPlaybackBusHolder.mPlaybackViewVHListener!!.changeFecMode(
                                    placeMode,
                                    correctMode
                                )
                            }
                        }

                        override fun onFecSelectClose() {
                            this@YsPlaybackBusHolder.closeFecSelectView()
                        }
                    })
            }
            try {
                // This cast and the transaction are inside the try, so any failure, including a
                // context that is not an Activity, is only printed. The layout visibility set
                // above and the setFecViewShow call below still take effect.
                val fragmentManager = (this.context as Activity).fragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.playback_bus_fragment, this.fecSelectFragment)
                fragmentTransaction.show(this.fecSelectFragment)
                // commitAllowingStateLoss does not throw after the activity state is saved, but
                // the added fragment can be lost if that state is restored.
                fragmentTransaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (this.mPlaybackViewVHListener != null) {
                this.mPlaybackViewVHListener!!.setFecViewShow(true)
            }
        }
    }

    override fun showFilterTips() {
        // Orientation stays locked while the dialog is open and is enabled again only from the
        // dismiss listener.
        this.enableOrientation(false)
        val dialog: Dialog = YsFilterTipsDialog(
            this.context,
            this.mFilterBtn.right
        )
        dialog.show()
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            public override fun onDismiss(dialog: DialogInterface?) {
                this@YsPlaybackBusHolder.enableOrientation(true)
            }
        })
    }

    override fun showDetection(
        detections: List<DetectionInfo>,
        cloudFilesInCard: List<CloudFile>,
        playbackType: PlaybackType
    ) {
        // Only cloud playback opens the detection screen; other types are ignored.
        if (playbackType === PlaybackType.CLOUD_PLAYBACK) {
            HikStat.onEvent(13162)
            // The data goes to the new screen through static fields on DetectData, so every field
            // must be set before activityStart. The calendar is the same object as mCloudCalendar,
            // so later changes to it are visible there.
            DetectData.playDataInfo = this.playDataInfo
            DetectData.playbackRecordData = this.playbackRecordData
            DetectData.detectInfos = detections
            DetectData.calendar = this.mCloudCalendar
            DetectData.cloudFilesInCard = cloudFilesInCard
            DetectAllActivity.activityStart(this.context)
        }
    }

    fun showLabelInfo(strLabel: String, playbackType: PlaybackType) {
        // An empty label is set as is, with no spans.
        if (strLabel.isNotEmpty()) {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(strLabel)
            // length is the last index, not the count. For "3 videos", i runs 0..7, and the '3' at
            // index 0 gets a span over 0..1.
            val length = strLabel.length - 1
            // Digits in the label are highlighted
            for (i in 0..length) {
                // Each digit gets its own one-character span, so "12" gets two spans.
                if (Character.isDigit(strLabel[i])) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this.context,
                                R.color.c33
                            )
                        ),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            when (playbackType) {
                PlaybackType.CLOUD_PLAYBACK -> mCloudVideosInfoTextView.text =
                    spannableStringBuilder
                PlaybackType.HISTORY_PLAYBACK -> mLocalVideosInfoTextView.text =
                    spannableStringBuilder
                else -> {}
            }
            return
        }
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> mCloudVideosInfoTextView.text = strLabel
            PlaybackType.HISTORY_PLAYBACK -> mLocalVideosInfoTextView.text = strLabel
            else -> {}
        }
    }

    fun showLocalExceptionReddot() {
        // Whether to show is decided by needShowPopup, keyed on LOACL_DEVICEEXCEPTION_REDDOT_TIME.
        // This method only makes the red dot visible and never hides it.
        if (!this.needShowPopup(
                PlayBackVariable.LOACL_DEVICEEXCEPTION_REDDOT_TIME,
                false,
                1
            )
        ) {
            return
        }
        this.mLocalReddot.visibility = View.VISIBLE
    }
}

package com.videogo.playbackcomponent.ui.bus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.videogo.back.R
import com.videogo.playbackcomponent.cache.PlayBackVariable
import com.videogo.playbackcomponent.config.bean.CloudShareConfig
import com.videogo.playbackcomponent.http.model.ItemVideoDay
import com.videogo.playbackcomponent.ui.holder.YsCommonHolder
import com.videogo.playbackcomponent.ui.playbackViewHolder.YsPlaybackViewVHInterface
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils
import java.util.ArrayList

class YsPlaybackBusHolder(
    private val context: Context,
    private val CLOUD_EXPIRED_STAY_DAYS: Int
) : YsCommonHolder(), YsPlaybackBusContract.view,
    YsPlaybackBusVideoListPage.BusVideoListPageListener, YsPlaybackBusVideoListPage.BusVideoListCommonListener,
    View.OnClickListener, ViewPager.OnPageChangeListener {
    // 本地和云存储1和2型标题栏都可能用到的view
    lateinit var mVideosSelector: ImageButton
    lateinit var mCloudTitleLayout: ConstraintLayout
    lateinit var mLocalTitleLayout: ConstraintLayout
    // 云存储1型标题栏的view
    lateinit var mCloudListBtn: ImageView
    lateinit var mFilterBtn: ImageView
    lateinit var mVideoListViewPager: ViewPager
    private lateinit var playDataInfo: IPlayDataInfo
    private var mCloudStatus = CloudStatus.STORAGE_LIMIT
    private var mVideoDays: ArrayList<ItemVideoDay>? = null
    private var mCloudFilterAbility = false
    private var mCloudValidDays = 0
    lateinit var mTipsLayout: FrameLayout
    lateinit var mCloudReddot: View
    lateinit var mPopupLayout: LinearLayout
    var mPopupView: View? = null
    // 用来通知playback的回调
    private var mPlaybackListener: YsPlaybackCallback? = null
    // 用来通知playbackviewvh的回调
    private var mPlaybackViewVHListener: YsPlaybackViewVHInterface? = null

    fun setPlaybackListener(listener: YsPlaybackCallback?) {
        mPlaybackListener = listener
    }

    fun setPlaybackType(playbackType: PlaybackType) {
        when (playbackType) {
            // Local playback leaves the selector state as it is.
            PlaybackType.LOCAL_PLAYBACK -> {}
            PlaybackType.CLOUD_PLAYBACK -> {
                mVideosSelector.isSelected = false
            }
            PlaybackType.HISTORY_PLAYBACK -> {
                mVideosSelector.isSelected = true
            }
        }
    }

    fun setPlaybackVHListener(listener: YsPlaybackViewVHInterface?) {
        mPlaybackViewVHListener = listener
    }

    fun showCloudAd() {
        // Shared devices get the share empty view instead of the RN layout.
        if (playDataInfo.isShare) {
            showShareEmpty(PlaybackType.CLOUD_PLAYBACK)
        } else {
            showRNLayout()
        }
    }

    fun showCloudExpirePopup() {
        // 不需要在有效期几天前显示弹窗
        if (CloudShareConfig.cloudExpiredTipsDay == 0) return
        // 没有到可以显示弹窗的时候或者已经过期了，不显示
        if (mCloudValidDays > CLOUD_EXPIRED_STAY_DAYS ||
            mCloudValidDays < CLOUD_EXPIRED_STAY_DAYS - CloudShareConfig.cloudExpiredTipsDay
        ) {
            return
        }
        // 获取上次弹窗显示时间，时间显示间隔不够，不显示
        if (!needShowPopup(PlayBackVariable.CLOUD_EXPIRE_POPUP_SHOW_TIME, true, 1)) return
        HikStat.onEvent(13394)
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.tips_popup_layout, null)
        val textView = popupView.findViewById<TextView>(R.id.tips_popup_tv)
        textView.text = context.getText(R.string.playback_component_cloud_expired_on_locallayout)
        textView.setOnClickListener {
            HikStat.onEvent(13311)
            // The popup is hidden before the cloud service page opens, so it does not show again
            // when the user comes back.
            mPopupLayout.visibility = View.GONE
            openCloudService()
        }
        popupView.findViewById<FrameLayout>(R.id.tips_popup_closebtn).setOnClickListener {
            HikStat.onEvent(13312)
            mPopupLayout.visibility = View.GONE
        }
        val width = View.MeasureSpec.makeMeasureSpec(CommonUtils.dip2px(context, 100F), View.MeasureSpec.UNSPECIFIED)
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // mPopupLayout holds at most one popup. Any earlier one is removed first so that popups
        // from the other show methods do not stack up.
        if (mPopupView != null) mPopupLayout.removeView(mPopupView)
        mPopupLayout.addView(popupView)
        mPopupView = popupView
        mPopupLayout.visibility = View.VISIBLE
        // The popup must be measured before this point, or measuredWidth and measuredHeight would
        // still be 0. The layout gets 10dp more height than the popup.
        mPopupLayout.layoutParams.width = popupView.measuredWidth
        mPopupLayout.layoutParams.height = popupView.measuredHeight + CommonUtils.dip2px(context, 10F)
        // 定位tips，要在view的位置确定后才能用去设置它的位置，所以要post一下
        popupView.post {
            // 居中
            val viewX = (mCloudTitleLayout.measuredWidth - popupView.measuredWidth) / 2 - CommonUtils.dip2px(context, 5F)
            mPopupLayout.translationX = viewX.toFloat()
            // popup显示计时器开始
            PlayBackVariable.CLOUD_EXPIRE_POPUP_SHOW_TIME.set(playDataInfo.getPlayDeviceSerial(), System.currentTimeMillis())
        }
    }

    fun showCloudExpireReddot() {
        // 不需要在有效期几天前显示弹窗
        if (CloudShareConfig.cloudExpiredTipsDay == 0) return
        // 没有到可以显示弹窗的时候或者已经过期了，不显示
        if (mCloudValidDays > CLOUD_EXPIRED_STAY_DAYS ||
            mCloudValidDays < CLOUD_EXPIRED_STAY_DAYS - CloudShareConfig.cloudExpiredTipsDay
        ) {
            return
        }
        // 获取上次弹窗显示时间，时间显示间隔不够，不显示
        if (!needShowPopup(PlayBackVariable.CLOUD_EXPIRE_REDDOT_TIME, false, 1)) return
        mCloudReddot.visibility = View.VISIBLE
    }

    fun showCloudExpireWithVideosPopup() {
        // 获取上次弹窗显示时间，时间显示间隔不够，不显示
        if (!needShowPopup(PlayBackVariable.CLOUD_EXPIREWITHVIDEOS_POPUP_SHOW_TIME, true, 1)) return
        HikStat.onEvent(13390)
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.tips_popup_layout, null)
        // This variant pads the popup root, while the local-layer popup pads only its text view.
        popupView.setPadding(CommonUtils.dip2px(context, 15F), CommonUtils.dip2px(context, 5F), CommonUtils.dip2px(context, 5F), CommonUtils.dip2px(context, 5F))
        val textView = popupView.findViewById<TextView>(R.id.tips_popup_tv)
        textView.text = context.getText(R.string.playback_component_cloud_expired)
        textView.setOnClickListener {
            HikStat.onEvent(13306)
            mPopupLayout.visibility = View.GONE
            openCloudService()
        }
        popupView.findViewById<FrameLayout>(R.id.tips_popup_closebtn).setOnClickListener {
            HikStat.onEvent(13307)
            mPopupLayout.visibility = View.GONE
        }
        val width = View.MeasureSpec.makeMeasureSpec(CommonUtils.dip2px(context, 100F), View.MeasureSpec.UNSPECIFIED)
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (mPopupView != null) mPopupLayout.removeView(mPopupView)
        mPopupLayout.addView(popupView)
        mPopupView = popupView
        mPopupLayout.visibility = View.VISIBLE
        mPopupLayout.layoutParams.width = popupView.measuredWidth
        mPopupLayout.layoutParams.height = popupView.measuredHeight + CommonUtils.dip2px(context, 10F)
        // 定位tips，要在view的位置确定后才能用去设置它的位置，所以要post一下
        popupView.post {
            // 居中
            val viewX = (mCloudTitleLayout.measuredWidth - popupView.measuredWidth) / 2
            mPopupLayout.translationX = viewX.toFloat()
            // popup显示计时器开始
            PlayBackVariable.CLOUD_EXPIREWITHVIDEOS_POPUP_SHOW_TIME.set(playDataInfo.getPlayDeviceSerial(), System.currentTimeMillis())
        }
    }

    fun showCloudExpired() {
        if (playDataInfo.isShare) {
            showShareEmpty(PlaybackType.CLOUD_PLAYBACK)
        } else {
            showRNLayout()
        }
    }

    fun showCloudLayout() {
        // Closing a visible red dot here also stores its time per device. This restarts the
        // interval that showCloudExpireReddot checks.
        if (mCloudReddot.visibility == View.VISIBLE) {
            mCloudReddot.visibility = View.GONE
            // reddot计时开始
            PlayBackVariable.CLOUD_EXPIRE_REDDOT_TIME.set(playDataInfo.getPlayDeviceSerial(), System.currentTimeMillis())
        }
        mPopupLayout.visibility = View.GONE
        // The list button is hidden only when there are no video days and mCloudStatus is not 1.
        mCloudListBtn.visibility = if (mVideoDays == null && mCloudStatus != 1) View.GONE else View.VISIBLE
        mFilterBtn.visibility = if (mCloudFilterAbility) View.VISIBLE else View.GONE
        mCloudTitleLayout.visibility = View.VISIBLE
        // INVISIBLE, not GONE, so the local title bar keeps its space in the layout.
        mLocalTitleLayout.visibility = View.INVISIBLE
    }

    fun showCloudOffPopupOnLocalLayer() {
        if (!needShowPopup(PlayBackVariable.CLOUD_OFF_POPUP_SHOW_TIME, true, 1)) return
        mCloudReddot.visibility = View.VISIBLE
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.tips_popup_layout, null)
        val textView = popupView.findViewById<TextView>(R.id.tips_popup_tv)
        textView.text = context.getText(R.string.playback_component_cloud_off_on_locallayout)
        textView.setPadding(CommonUtils.dip2px(context, 15F), CommonUtils.dip2px(context, 5F), CommonUtils.dip2px(context, 5F), CommonUtils.dip2px(context, 5F))
        textView.setOnClickListener {
            mPopupLayout.visibility = View.GONE
            openCloudService()
        }
        popupView.findViewById<FrameLayout>(R.id.tips_popup_closebtn).setOnClickListener {
            mPopupLayout.visibility = View.GONE
        }
        // Unlike the expire popups, this one takes the height from the layout's existing params.
        // Only the width is set from the measured popup.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (mPopupView != null) mPopupLayout.removeView(mPopupView)
        mPopupLayout.addView(popupView)
        mPopupView = popupView
        mPopupLayout.visibility = View.VISIBLE
        mPopupLayout.layoutParams.width = popupView.measuredWidth
        // 定位tips，要在view的位置确定后才能用去设置它的位置，所以要post一下
        popupView.post {
            // 居左
            val viewX = 0
            mPopupLayout.translationX = viewX.toFloat()
        }
    }

}

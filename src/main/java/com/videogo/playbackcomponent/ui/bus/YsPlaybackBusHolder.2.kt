package com.videogo.playbackcomponent.ui.bus

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.videogo.back.R
import com.videogo.baseplay.BasePlayerActivity
import com.videogo.ezhybridnativesdk.EZReactCardBean
import com.videogo.ezhybridnativesdk.EZReactCardView
import com.videogo.model.v3.configuration.GrayConfigType
import com.videogo.playbackcomponent.cache.PlayBackCacheData
import com.videogo.playbackcomponent.data.filter.CloudFilterEnum
import com.videogo.playbackcomponent.http.model.ItemVideoDay
import com.videogo.playbackcomponent.ui.holder.YsCommonHolder
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playbackcomponent.util.RNUtils
import com.videogo.playbackcomponent.widget.calendar.CloudCalenderPopupWindow
import com.videogo.playbackcomponent.widget.calendar.LocalCalenderPopupWindow
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.stat.HikStat
import com.videogo.util.LocalInfo
import java.util.ArrayList
import java.util.Calendar
import kotlin.concurrent.thread

class YsPlaybackBusHolder(private val activity: BasePlayerActivity) :
    YsCommonHolder(),
    YsPlaybackBusContract.view, YsPlaybackBusVideoListPage.BusVideoListPageListener,
    YsPlaybackBusVideoListPage.BusVideoListCommonListener, View.OnClickListener,
    ViewPager.OnPageChangeListener {

    private val context: Context = activity
    private lateinit var playDataInfo: IPlayDataInfo
    private var superPlayDataInfo: IPlayDataInfo? = null
    private lateinit var playbackRecordData: YsPlaybackRecordData
    private val mCloudCalendar = Calendar.getInstance()
    private val mLocalCalendar = Calendar.getInstance()
    private lateinit var mSdStatus: String
    private var mCloudStatus = 0
    private var mVideoDays: ArrayList<ItemVideoDay>? = null
    var mPlaybackListener: YsPlaybackCallback? = null
    private var mAutoPlayback = false
    private var mSdErrorReddot = false

    //视图
    lateinit var mCloudTitleLayout: ConstraintLayout
    lateinit var mLocalTitleLayout: ConstraintLayout

    lateinit var mVideoListViewPager: ViewPager //录像列表、标签页
    lateinit var mTipsLayout: FrameLayout //录像状态视图
    lateinit var mFilterBtn: ImageView // 录像过滤按钮
    lateinit var mVideosSelector: ImageButton
    lateinit var mCloudListBtn: ImageView

    private lateinit var presenter: YsPlaybackBusPresenter
    var cloudVideoList: YsPlaybackBusVideoListPage? = null
    var localVideoList: YsPlaybackBusVideoListPage? = null

    /**
     * Builds the summary line above a list. Cloud text appends at most two label counts, checked
     * in fixed order: face, person, car, pet. The first label is joined with "，" and the second
     * with "、". Example: 10 files with face 2, person 0, car 3 and pet 1 gives
     * "共10个录像，人脸出现2次、有车出现3次", and the pet count is dropped.
     */
    private fun labelString(playbackType: PlaybackType) {
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                if (playbackRecordData.cloudFilesCount > 0) {
                    var mLabelStr = "共${playbackRecordData.cloudFilesCount}个录像"

                    // Shared devices only ever get the file count.
                    if (playbackRecordData.getLabelSum(playbackType) > 0 && !playDataInfo.isShare) {
                        var mLabelNums = 0
                        val mFaceNums =
                            playbackRecordData.getLabelCount(CloudFilterEnum.CLOUD_FACE_VIDEOS, playbackType)
                        val mPeopleNums =
                            playbackRecordData.getLabelCount(CloudFilterEnum.CLOUD_PERSON_VIDEOS, playbackType)
                        val mCarNums =
                            playbackRecordData.getLabelCount(CloudFilterEnum.CLOUD_CAR_VIDEOS, playbackType)
                        val mCatsNums =
                            playbackRecordData.getLabelCount(CloudFilterEnum.CLOUD_PETS_VIDEOS, playbackType)

                        if (mFaceNums > 0) {
                            mLabelStr += "，人脸出现${mFaceNums}次"
                            mLabelNums++
                        }

                        if (mLabelNums < 2 && mPeopleNums > 0) {
                            if (mLabelNums == 1) {
                                mLabelStr += "、有人出现${mPeopleNums}次"
                            } else {
                                mLabelStr += "，有人出现${mPeopleNums}次"
                            }
                            mLabelNums++
                        }
                        if (mLabelNums < 2 && mCarNums > 0) {
                            if (mLabelNums == 1) {
                                mLabelStr += "、有车出现${mCarNums}次"
                            } else {
                                mLabelStr += "，有车出现${mCarNums}次"
                            }
                            mLabelNums++
                        }

                        if (mLabelNums < 2 && mCatsNums > 0) {
                            if (mLabelNums == 1) {
                                mLabelStr += "、宠物出现${mCatsNums}次"
                            } else {
                                mLabelStr += "，宠物出现${mCatsNums}次"
                            }
                        }

                        // These events fire for every nonzero count, including labels left out of
                        // the text by the two-label limit.
                        if (mFaceNums > 0) {
                            HikStat.onEvent(13378)
                        }

                        if (mPeopleNums > 0) {
                            HikStat.onEvent(13405)
                        }

                        if (mCarNums > 0) {
                            HikStat.onEvent(13379)
                        }

                        if (mCatsNums > 0) {
                            HikStat.onEvent(13380)
                        }
                    }
                    showLabelInfo(mLabelStr, playbackType)
                } else {
                    // An empty string is passed when there are no files, so the label is still
                    // updated.
                    showLabelInfo("", playbackType)
                }
            }

            PlaybackType.HISTORY_PLAYBACK -> {
                if (playbackRecordData.localFilesCount > 0) {
                    showLabelInfo("共${playbackRecordData.localFilesCount}个录像", playbackType)
                } else {
                    showLabelInfo("", playbackType)
                }
            }

            else -> {}
        }
    }

    /**
     * Loading is immediate if the delay config is 0 or less, the device is online, or playback is
     * already on. Only the remaining case waits.
     */
    private fun loadLocalCheckSleep() {
        if (GrayConfigType.LOCAL_PLAYBACK_SLEEP_TIME.getIntConfig() <= 0) {
            loadLocalVideos()
        } else if (superPlayDataInfo != null && superPlayDataInfo!!.isOnline) {
            loadLocalVideos()
        } else if (mPlaybackListener != null && mPlaybackListener!!.isPlaybackOn) {
            loadLocalVideos()
        } else {
            // 设备不在线时，等待配置的时间后再加载本地录像
            thread {
                Thread.sleep(GrayConfigType.LOCAL_PLAYBACK_SLEEP_TIME.getIntConfig().toLong())
                // The wait runs on a background thread. Loading touches views, so it is posted
                // back to the UI thread.
                activity.runOnUiThread { loadLocalVideos() }
            }
        }
    }

    /**
     * Only statuses "1" and "2" set the local red-dot flag. Status "9" and everything else show a
     * tip without it.
     */
    private fun localEmpty() {
        when (mSdStatus) {
            "1" -> {
                showSDCardError()
                mSdErrorReddot = true
            }

            "2" -> {
                showSDCardFormat()
                mSdErrorReddot = true
            }

            "9" -> {
                showNoSDCard()
            }

            else -> {
                showEmpty(PlaybackType.HISTORY_PLAYBACK)
            }
        }
    }

    /**
     * 检查当前是否需要弹窗，distance 为间隔天数
     */
    private fun needShowPopup(showType: PlayBackCacheData<Long>, needUpdate: Boolean, distance: Int): Boolean {
        if (playDataInfo.isShare) {
            return false
        }
        if (distance <= 0) {
            return false
        }
        val popupTime = showType.get(playDataInfo.playDeviceSerial)
        val nowTime = System.currentTimeMillis()
        // A stored 0 means no popup has been recorded for this device. The first call returns
        // true, but the time is stored only when needUpdate is set.
        if (popupTime == 0L) {
            if (needUpdate) {
                showType.set(playDataInfo.playDeviceSerial, nowTime)
            }
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = nowTime
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            // The gap is measured from 23:59:59 today, not from now, so a popup shown any time on
            // day 1 with distance 3 shows again anywhere on day 4. For example, day 4 23:59:59
            // minus day 1 10:00 is about 3.58 days, which is at least 3. On day 3 the gap is about
            // 2.58 days, so nothing is shown. The 24L keeps the product a Long; with Int
            // arithmetic, distance 25 or more would overflow.
            if (calendar.timeInMillis - popupTime < distance * 24L * 60 * 60 * 1000) {
                return false
            }

            if (needUpdate) {
                showType.set(playDataInfo.playDeviceSerial, nowTime)
            }
        }

        return true
    }

    private fun openCloudService() {
        RNUtils.startCloudService(context, 31, 2039, playDataInfo)
    }

    private fun showCalendar(playbackType: PlaybackType) {
        when (playbackType) {
            PlaybackType.CLOUD_PLAYBACK -> {
                // Sensor rotation stays off while the picker is open. Both onDateSelected and
                // onDismiss turn it back on, so every way of closing the picker restores it.
                activity.disableSensorOrientation()
                val datePickerPopup = CloudCalenderPopupWindow(
                    context as Activity, context.window.decorView, playDataInfo,
                    mCloudCalendar.time
                )
                datePickerPopup.setItemVideoDays(mVideoDays)
                datePickerPopup.setDateChangeCallback(object : CloudCalenderPopupWindow.OnDateChangeCallback {
                    override fun onDateSelected(calendar: Calendar) {
                        mCloudCalendar.time = calendar.time
                        datePickerPopup.dismiss()
                        activity.enableSensorOrientation()
                        mAutoPlayback = true
                        // Without the day list, the list is not reloaded. Only the chosen date is
                        // shown.
                        if (mVideoDays != null) {
                            loadCloudVideos()
                        } else {
                            showSearchDate(mCloudCalendar, PlaybackType.CLOUD_PLAYBACK)
                        }
                    }

                    override fun onDismiss() {
                        activity.enableSensorOrientation()
                    }
                })
            }

            PlaybackType.HISTORY_PLAYBACK -> {
                HikStat.onEvent(13073)

                activity.disableSensorOrientation()
                val datePickerPopup = LocalCalenderPopupWindow(
                    context as Activity, context.window.decorView, playDataInfo,
                    mLocalCalendar.time
                )

                datePickerPopup.setDateChangeCallback(object : LocalCalenderPopupWindow.OnDateChangeCallback {
                    override fun onDateSelected(calendar: Calendar) {
                        mLocalCalendar.time = calendar.time
                        datePickerPopup.dismiss()
                        activity.enableSensorOrientation()
                        mAutoPlayback = true
                        loadLocalVideos()
                    }

                    override fun onDismiss() {
                        activity.enableSensorOrientation()
                    }
                })
            }

            else -> {}
        }
    }

    private fun showLocalFailed() {
        val loadFailedView = LayoutInflater.from(context)
            .inflate(R.layout.playback_videolist_loadfailed_layout, null)
        loadFailedView.findViewById<TextView>(R.id.tips_layout_btn).setOnClickListener {
            HikStat.onEvent(13268)

            // Retrying turns on auto playback only when playback was already on. Otherwise the
            // reload just refreshes the list.
            mPlaybackListener?.let {
                if (it.isPlaybackOn) {
                    mAutoPlayback = true
                }
            }

            localVideoList?.showVideoList()
            loadLocalVideos()
        }
        localVideoList?.showTipsLayout(loadFailedView)
    }

    private fun showNoCloudVideoDays() {

        if (playDataInfo.isShare) {
            showShareEmpty(PlaybackType.CLOUD_PLAYBACK)
            return
        }

        val tipsview = LayoutInflater.from(context).inflate(R.layout.playback_videolist_novideos_layout, null)
        cloudVideoList?.showTipsLayout(tipsview)
    }

    private fun showNoLocalVideoDays() {
        if (playDataInfo.isShare) {
            showShareEmpty(PlaybackType.HISTORY_PLAYBACK)
            return
        }
        val tipsview =
            LayoutInflater.from(context).inflate(
                R.layout.playback_videolist_cloud_novideodays,
                null
            )
        val go = tipsview.findViewById<TextView>(R.id.novideodays_goto_tv)
        val builder = SpannableStringBuilder()
        builder.append(context.getText(R.string.playback_videolist_nolocalvideos))
        // Both spans cover characters 41 to 54 of playback_videolist_nolocalvideos. If that text
        // changes length, these offsets must move with it, or setSpan throws once they pass the
        // end.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openCloudService()
            }
        }, 41, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.BLUE), 41, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        go.movementMethod = LinkMovementMethod.getInstance()
        go.text = builder
        cloudVideoList?.showTipsLayout(tipsview)

    }

    private fun showNoStorage() {
        // Every list control and both title bars are hidden, so the React Native card added below
        // is the only content shown.
        mVideoListViewPager.visibility = View.GONE
        mVideosSelector.visibility = View.GONE
        mFilterBtn.visibility = View.GONE
        mCloudListBtn.visibility = View.GONE
        mCloudTitleLayout.visibility = View.INVISIBLE
        mLocalTitleLayout.visibility = View.INVISIBLE
        val extra = Bundle()
        // False only for status "9", the status that localEmpty maps to showNoSDCard.
        extra.putBoolean("isSdCardActive", mSdStatus != "9")
        extra.putBoolean("isSharedDevice", playDataInfo.isShare)
        extra.putInt("channelNo", playDataInfo.playChannelNo)
        val cardBean = EZReactCardBean(
            LocalInfo.getInstance().getServAddr(),
            "ServiceAddIndex", //RN页面模块名称
            "StatusHolder",
            null,
            playDataInfo.playDeviceSerial, //设备序列号
            null,
            null,
            null,
            extra
        )
        EZReactCardView.initCard(activity, cardBean).let {
            mTipsLayout.addView(it)
            mTipsLayout.visibility = View.VISIBLE
        }
    }

    private fun showSDCardFormat() {
        if (playDataInfo.isShare) {
            showShareEmpty(PlaybackType.HISTORY_PLAYBACK)
            return
        }
        HikStat.onEvent(13393)

        val formatView = LayoutInflater.from(context).inflate(
            R.layout.playback_videolist_sdcard_format,
            null
        )
        // The format action and its event fire only from this button. Shared devices return
        // earlier and never see it.
        formatView.findViewById<Button>(R.id.tips_layout_btn).setOnClickListener {
            HikStat.onEvent(13310)
            formatSdCard()
        }
        localVideoList?.showTipsLayout(formatView)
    }

    private fun switchToCloudLayout() {
        setPlaybackType(PlaybackType.CLOUD_PLAYBACK)

        // Cloud data is requested only on the first switch, and not at all when mCloudStatus is
        // -1. Later switches only change the layout.
        if (!presenter.isCloudLoaded() && mCloudStatus != -1) {
            presenter.hasVideoDays()
            presenter.updateAlarmServiceInfo()
        }
        showCloudLayout()
    }

    private fun switchToLocalLayout() {
        setPlaybackType(PlaybackType.HISTORY_PLAYBACK)
        showLocalLayout()
    }

    fun checkLocalReddot() {
        // Same statuses that set mSdErrorReddot in localEmpty. The dot is skipped while
        // mVideosSelector is selected.
        if ((mSdStatus in listOf("1", "2")) && !mVideosSelector.isSelected) {
            showLocalExceptionReddot()
        }
    }
}

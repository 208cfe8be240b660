/*
 * Hosts two swipeable recording-timeline pages, cloud and local, inside a ViewPager, and relays
 * their results to React Native JavaScript as named events. Calls from JavaScript arrive through
 * ReactBusInterface and are routed to the page that matches the playback type. The pages report
 * back through ReactBusCallback, and each report is packed into a WritableMap and emitted through
 * RCTEventEmitter under this view's id. updateDataSource has to run first, because both page
 * fields stay null and the pager has no adapter until it does. mPlayBackType and forceChangePage
 * are state shared between changeRecordType, the routing methods and the page-change listener.
 */
package com.videogo.playbackcomponent.rn.bus

import android.content.res.Configuration
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.google.gson.Gson
import com.videogo.back.R
import com.videogo.eventbus.ReactBusInvalidateEvent
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.rn.bus.cloud.ReactPlaybackCloudBusVideoListPage
import com.videogo.playbackcomponent.rn.bus.local.ReactPlaybackLocalBusVideoListPage
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playerdata.device.PlayDeviceManger
import com.videogo.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class ReactBusView(
    val mContext: ThemedReactContext,
    attrs: AttributeSet?
) : FrameLayout(mContext, attrs), ReactBusInterface, ReactBusCallback {

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException;
     * changeRecordType and onConfigurationChanged read it directly.
     */
    lateinit var ysPlaybackBusViewPage: ScrollControlViewPage
    /**
     * Both pages stay null until updateDataSource finds play data for the device, so calls routed
     * here before that do nothing.
     */
    private var reactLocalBus: ReactPlaybackLocalBusVideoListPage? = null
    private var reactCloudBus: ReactPlaybackCloudBusVideoListPage? = null
    /**
     * Together with mDeviceSerial this holds the last requested pair, which lets updateDataSource
     * skip calls that repeat it.
     */
    private var mChannelNo = 0
    private lateinit var mRootView: ViewGroup
    private var mDeviceSerial: String = ""
    /**
     * Holds the page views in pager order: the cloud page is first when the device supports cloud,
     * and the local page is always last.
     */
    private val pagerList = ArrayList<View>()
    /**
     * Picks the page that scrollTo and showOsdLine go to, and changeRecordType maps it to a pager
     * index.
     */
    private var mPlayBackType: PlaybackType = PlaybackType.HISTORY_PLAYBACK
    private var playbackRecordData: YsPlaybackRecordData? = null
    /**
     * Set when code, not the user, switches pages, so that onPageSelected clears it instead of
     * echoing the change back to JavaScript.
     */
    private var forceChangePage = false
    /**
     * Kept so the next updateDataSource can remove this listener before it adds a new one, leaving
     * one listener on the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * A snapshot of the theme, compared in onConfigurationChanged to detect a light/dark switch.
     */
    private var isDarkMode: Boolean = false

    private var mEventEmitter: RCTEventEmitter? = null

    init {
        // Inflating with attachToRoot true makes the layout a child of this FrameLayout.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.react_bus_layout, this, true) as ViewGroup
        isDarkMode = Utils.isDarkMode(context)
        ButterKnife.bind(this, mRootView)

        mEventEmitter = mContext.getJSModule(
            RCTEventEmitter::class.java
        )
    }

    /**
     * Cloud maps to page 0 and history to page 1, for example history while on page 0 sets the
     * flag and moves to page 1; without a cloud page there is one page, and ViewPager clamps the
     * index to it.
     */
    override fun changeRecordType(playbackType: PlaybackType) {
        mPlayBackType = playbackType
        if (PlaybackType.CLOUD_PLAYBACK == playbackType) {
            if (ysPlaybackBusViewPage.currentItem != 0) {
                forceChangePage = true
                ysPlaybackBusViewPage.currentItem = 0
            }
        } else if (PlaybackType.HISTORY_PLAYBACK == playbackType) {
            if (ysPlaybackBusViewPage.currentItem != 1) {
                forceChangePage = true
                ysPlaybackBusViewPage.currentItem = 1
            }
        }
    }

    /**
     * Only cloud playback emits a no-record event; other types are ignored.
     */
    override fun loadAllVideoEmpty(playbackType: PlaybackType) {
        val event = Arguments.createMap()
        if (PlaybackType.CLOUD_PLAYBACK == playbackType) {
            mEventEmitter?.receiveEvent(
                id, Events.EVENT_CLOUD_NO_RECORD_RESULT.toString(), event)
        }
    }

    /**
     * Both types report a count of "0" on the same event a successful search uses, so JavaScript
     * reads the outcome from the keys.
     */
    override fun loadDayVideoEmpty(playbackType: PlaybackType) {
        val event = Arguments.createMap()
        event.putString("recordCounts", 0.toString())
        if (PlaybackType.CLOUD_PLAYBACK == playbackType) {
            mEventEmitter?.receiveEvent(
                id,
                Events.EVENT_CLOUD_SEARCH_RESULT.toString(),
                event)
        } else if (PlaybackType.HISTORY_PLAYBACK == playbackType) {
            mEventEmitter?.receiveEvent(
                id,
                Events.EVENT_SEARCH_RESULT.toString(),
                event)
        }
    }

    /**
     * A failure shares the success event and carries errorCode as a string in place of
     * recordCounts.
     */
    override fun loadVideoFailed(playbackType: PlaybackType, errorCode: Int, desc: String) {
        val event = Arguments.createMap()
        event.putString("errorCode", errorCode.toString())
        if (PlaybackType.CLOUD_PLAYBACK == playbackType) {
            mEventEmitter?.receiveEvent(
                id,
                Events.EVENT_CLOUD_SEARCH_RESULT.toString(),
                event)
        } else if (PlaybackType.HISTORY_PLAYBACK == playbackType) {
            mEventEmitter?.receiveEvent(
                id,
                Events.EVENT_SEARCH_RESULT.toString(),
                event)
        }

    }

    /**
     * Three files give recordCounts "3"; only cloud results also carry the full file list as Gson
     * JSON.
     */
    override fun loadVideoSuccess(playbackType: PlaybackType, cloudFiles: List<CloudFile>) {
        this.showOsdLine(false)
        val event = Arguments.createMap()
        event.putString("recordCounts", cloudFiles.size.toString())
        if (PlaybackType.CLOUD_PLAYBACK == playbackType) {
            event.putString("resultJSON", Gson().toJson(cloudFiles))
            mEventEmitter?.receiveEvent(
                id, Events.EVENT_CLOUD_SEARCH_RESULT.toString(), event)
        } else if (PlaybackType.HISTORY_PLAYBACK == playbackType) {
            mEventEmitter?.receiveEvent(
                id, Events.EVENT_SEARCH_RESULT.toString(), event)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered check prevents a second register call, which EventBus rejects with an
        // exception, when the view is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Each page receives the new configuration before this view changes paging.
        reactLocalBus?.onConfigurationChanged(newConfig)
        reactCloudBus?.onConfigurationChanged(newConfig)

        // Swiping between pages is allowed only in portrait; a null configuration falls into the
        // else branch and disables it.
        if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ysPlaybackBusViewPage.setScroll(true)
        } else {
            ysPlaybackBusViewPage.setScroll(false)
        }

        // A theme change recreates the whole current activity instead of restyling these views.
        if (isDarkMode != Utils.isDarkMode(context)) {
            isDarkMode = Utils.isDarkMode(context)
            mContext.getCurrentActivity()?.recreate()
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread, so the Handler binds to the main looper, and the relayout waits 200
     * ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMain(event: ReactBusInvalidateEvent) {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                requestLayout()
            }
        }, 200)

    }

    /**
     * Each of the three time fields carries the same scrolled-to value.
     */
    override fun onScrollToTime(time: Long, playbackType: PlaybackType) {
        val event = Arguments.createMap()
        event.putString("offsetTime", time.toString())
        event.putString("fileStartTime", time.toString())
        event.putString("fileStopTime", time.toString())
        mEventEmitter?.receiveEvent(
            id, Events.EVENT_ONSCROLL.toString(), event)
    }

    /**
     * The OSD line is shown and a relayout is queued before JavaScript hears that scrolling
     * started.
     */
    override fun onStartScroll(playbackType: PlaybackType) {
        showOsdLine(true)
        requestLayout()

        val event = Arguments.createMap()
        mEventEmitter?.receiveEvent(
            id,
            Events.EVENT_ONSCROLL_START.toString(),
            event)
    }

    /**
     * Every layout request from this view or its children, such as the pager, also posts a manual
     * pass that reuses the current size.
     */
    override fun requestLayout() {
        super.requestLayout()

        // React Native does not lay out native children on its own, so measure and lay out manually
        post(object : Runnable{
            override fun run() {
                measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
                layout(left, top, right, bottom)
            }
        })
    }

    /**
     * Anything other than cloud goes to the local page, and false is always passed as the second
     * argument.
     */
    override fun scrollTo(time: Long, withScroll: Boolean) {
        showOsdLine(true)
        if (mPlayBackType == PlaybackType.CLOUD_PLAYBACK) {
            reactCloudBus?.scrollToTime(time, false, withScroll)
        } else{
            reactLocalBus?.scrollToTime(time, false, withScroll)
        }
    }

    /**
     * Types other than history and cloud are ignored.
     */
    override fun searchRecordData(playbackType: PlaybackType, calendar: Calendar) {
        if (playbackType == PlaybackType.HISTORY_PLAYBACK){
            reactLocalBus?.searchRecordData(calendar)
        }else if (playbackType == PlaybackType.CLOUD_PLAYBACK){
            reactCloudBus?.searchRecordData(calendar)
        }
    }

    override fun showOsdLine(show: Boolean) {
        if (mPlayBackType == PlaybackType.CLOUD_PLAYBACK) {
            reactCloudBus?.showOsdLine(show)
        } else{
            reactLocalBus?.showOsdLine(show)
        }
    }

    /**
     * Serial and channel are stored before the lookup, so a repeated pair returns early even when
     * the earlier lookup found no play data.
     */
    override fun updateDataSource(deviceSerial: String, channelNo: Int) {
        if (mDeviceSerial == deviceSerial && mChannelNo == channelNo) {
            return
        }
        mDeviceSerial = deviceSerial
        mChannelNo = channelNo
        val playDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(deviceSerial, channelNo)
        if (playDataInfo != null) {
            playbackRecordData = YsPlaybackRecordData()
            pagerList.clear()
            // The cloud page is added first so that index 0 means cloud and the last index means
            // local, matching changeRecordType.
            if (playDataInfo.supportCloud()) {
                reactCloudBus = ReactPlaybackCloudBusVideoListPage(context, playDataInfo,this)
                pagerList.add(reactCloudBus!!.parentView)
            }
            reactLocalBus = ReactPlaybackLocalBusVideoListPage(context, playDataInfo, this)
            pagerList.add(reactLocalBus!!.parentView)
            // A new adapter makes the pager rebuild its pages from the refreshed pagerList.
            ysPlaybackBusViewPage.adapter = VideoListPagerAdapter()

            pageChangeListener?.let { ysPlaybackBusViewPage.removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Only pagers with two pages report a switch; playBackType is true when the cloud
                // page, index 0, is selected.
                override fun onPageSelected(position: Int) {
                    if (playDataInfo.supportCloud()) {
                        if (!forceChangePage) {
                            val event = Arguments.createMap()
                            event.putBoolean("playBackType", position == 0)
                            mEventEmitter?.receiveEvent(
                                id,
                                Events.EVENT_CLOUD_CHANGE_TYPE.toString(),
                                event)
                        } else {
                            forceChangePage = false
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }
            ysPlaybackBusViewPage.addOnPageChangeListener(pageChangeListener!!)

            // Re-applies the stored type so the new pager opens on the matching page, with the
            // flag set so no change event is sent.
            changeRecordType(mPlayBackType)

            // Sent only after the pages and the listener are in place, so JavaScript can start
            // searches once it arrives.
            val event = Arguments.createMap()
            event.putString("deviceSerialNo", deviceSerial)
            event.putString("channelNo", channelNo.toString())
            mEventEmitter?.receiveEvent(
                id,
                Events.EVENT_DATA_INIT_SUCCESS.toString(),
                event)
        }
    }

    /**
     * Same routing as the Calendar overload, with a string time range passed through unchanged.
     */
    override fun searchRecordData(playbackType: PlaybackType, startTime: String, endTime: String) {
        if (playbackType == PlaybackType.HISTORY_PLAYBACK){
            reactLocalBus?.searchRecordData(startTime, endTime)
        }else if (playbackType == PlaybackType.CLOUD_PLAYBACK){
            reactCloudBus?.searchRecordData(startTime, endTime)
        }
    }

    override fun updateVideoList(videoList: List<CloudFile>) {
    }

    override fun viewResume() {
    }

    /**
     * mName is the event name JavaScript listens for, and toString returns it so each receiveEvent
     * call can pass it directly.
     */
    enum class Events private constructor(private val mName: String) {
        EVENT_ONSCROLL("onPbTimeLineScrolled"),               //滑动
        EVENT_SEARCH_RESULT("onPbTimeLineSearchDid"),         //搜窜结果
        EVENT_DATA_INIT_SUCCESS("onPbTimeLineDataInitDid"),   // 完成数据源的初始化
        EVENT_ONSCROLL_START("onPbTimeLineSrolling"),         //开始滑动
        /**
         * Cloud search results, empty-day counts and failures all arrive under this name.
         */
        EVENT_CLOUD_SEARCH_RESULT("onPbTimeLineCloudSearchDid"),
        EVENT_CLOUD_NO_RECORD_RESULT("onPbTimeLineCloudNORecord"),
        /**
         * Carries the playBackType boolean that is set in onPageSelected.
         */
        EVENT_CLOUD_CHANGE_TYPE("onPbTimeLineScrolledChangePlayBackType");

        override fun toString(): String {
            return mName
        }
    }

    /**
     * Serves the views already built in pagerList instead of creating pages, so each page keeps
     * its state while it is off-screen.
     */
    inner class VideoListPagerAdapter : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only detaches the view; the page stays in pagerList and is added back by
            // instantiateItem.
            container.removeView(`object` as View)
        }

        override fun getCount(): Int = pagerList.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pagerList[position])
            return pagerList[position]
        }

        /**
         * Identity match works because instantiateItem returns the same view it adds.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    }
}

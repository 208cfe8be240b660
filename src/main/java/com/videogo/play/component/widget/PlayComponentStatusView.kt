/*
 * Shows one status panel at a time over a play item and, while no panel is showing, turns touches
 * into zoom and pan that it reports to a listener. setStatusType stores the status and then runs
 * updateViewStatus either at once or through a posted task; updateViewStatus shows the panel for
 * that status and hides all the others. setWindowMode and the info setters store flags such as
 * needRetry, offlineSimple and batteryOperationCountDown, and both the render and later mode
 * changes read those flags. Zoom keeps two rectangles: origin is the unscaled frame and current is
 * the scaled frame. Each gesture recomputes current, clamps it with judge and reports it through
 * onScale, and every layout pass resets the zoom after 100 ms. ButterKnife routes button clicks to
 * onStatusClick, which forwards each one to the listener only when a listener is set.
 */
package com.videogo.play.component.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.videogo.play.component.R
import com.videogo.play.component.base.item.OperationType

/**
 * 播放item状态组件
 * 包含加载、停止、失败、加密，缩放功能
 */
class PlayComponentStatusView : FrameLayout, GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Set by setOfflineTime. The offline notice line is shown from this flag only in a big window
     * that is not in simple offline mode.
     */
    private var openOfflineNotice: Boolean = true
    /**
     * Starts as a string resource and is replaced by setPlayLimitInfo. It is shown only in a big
     * window; a small window shows a fixed short string instead, and the stored hint is restored
     * when the view returns to a big window.
     */
    private var playLimitHint: String
    /**
     * Prefix for the loading percentage in a big window. setLoadingText only stores it, so the
     * text changes at the next setLoadingPercent or setWindowMode call.
     */
    private var loadingHint: String
    /**
     * Stored by setBatteryOperationCountDown and passed back to the three battery button
     * callbacks. null selects the play wording and TALK selects the talk wording.
     */
    private var operationType: OperationType? = null
    /**
     * Shared by the failure panel and the play-count-limit panel. Both setPlayFailInfo and
     * setPlayLimitInfo write it, so whichever of them was called last decides its value.
     */
    private var needRetry: Boolean = false
    private var offlineSimple: Boolean = false
    /**
     * Read only when the sleep panel is rendered, so setSleepStyle takes effect at the next switch
     * into STATUS_TYPE_DEVICE_SLEEP.
     */
    private var sleepSimple: Boolean = false
    /**
     * -1 hides the failure help button. Entering or re-laying out the offline status forces the
     * value to 8, which replaces any value from setPlayFailInfo. Both help buttons report this
     * value.
     */
    private var helpType: Int = -1
    /**
     * Kept so that setWindowMode can rebuild the loading text without a new percentage.
     */
    private var loadingPercent: Int = 0
    /**
     * 0 means the battery countdown has run out: only the restart button is offered, and
     * setStatusType refuses to leave BATTERY_LIMIT for STOPPED. A value above 0 offers stop and
     * continue in a big window.
     */
    private var batteryOperationCountDown: Int = 0
    private var playLimitBuy: Boolean = false
    /**
     * STATUS_TYPE_NONE is the only value under which touches become zoom gestures; every other
     * value lets the child buttons get the touches.
     */
    private var statusType: Int = STATUS_TYPE_NONE
    private var windowMode: Int = WINDOW_MODE_BIG
    private var privacyOperate = true
    /**
     * Every callback goes through this listener, and onStatusClick does nothing while it is null.
     */
    @JvmField var onStatusClickListener: OnStatusClickListener? = null

    companion object {
        // 窗口模式: 小窗/大窗
        const val WINDOW_MODE_SMALL = 100
        const val WINDOW_MODE_BIG = 101

        // 状态类型
        const val STATUS_TYPE_LOADING = 1
        /**
         * The initial status. It hides every panel and enables zoom handling.
         */
        const val STATUS_TYPE_NONE = 2
        const val STATUS_TYPE_STOPPED = 3
        const val STATUS_TYPE_ENCRYPT = 4
        const val STATUS_TYPE_FAIL = 5
        const val STATUS_TYPE_FLOW_LIMIT = 6
        const val STATUS_TYPE_OFFLINE = 7
        const val STATUS_TYPE_BATTERY_LIMIT = 8
        const val STATUS_TYPE_DEVICE_STANDBY = 9
        const val STATUS_TYPE_DEVICE_PRIVACY = 10
        const val STATUS_TYPE_DEVICE_SLEEP = 11
        const val STATUS_TYPE_PLAY_COUNT_LIMIT = 12

        // 最大缩放倍数
        const val MAX_SCALE = 4.0f
    }

    private val mContext: Context
    /**
     * Receives only single-pointer events, and also serves as the double-tap source because this
     * view registers itself as its double-tap listener.
     */
    private val gestureDetector: GestureDetector
    /**
     * Current zoom factor, kept between 1 and MAX_SCALE. A value above 1 enables dragging, and a
     * double tap toggles between 1 and MAX_SCALE depending on whether it is above 1.
     */
    private var lastScale: Float = 1.0f

    /**
     * Becomes true once a gesture has had two pointers and stays true until the next ACTION_DOWN,
     * so the finger left down after a pinch is not read as a scroll or a tap.
     */
    private var scaled = false
    /**
     * Checked by onScale and onDoubleTap; when false, both ignore the gesture.
     */
    private var scalable = true
    /**
     * The unscaled frame, set to the view bounds by resetScale. The anchor maths assumes it
     * matches the view size.
     */
    private var origin: RectF
    /**
     * The scaled frame in view coordinates. Its size is the view size times lastScale, and judge
     * keeps it covering origin.
     */
    private val current: RectF
    /**
     * Shifts curRect, without resizing it, so that its left and top are not past origin's left and
     * top and its right and bottom are not short of origin's right and bottom. Example with origin
     * 0,0,100,100 and a current of width 400 at left -350: right would be 50, so right becomes 100
     * and left becomes -300. When curRect is narrower than oRect, the right and bottom rule wins
     * because it runs last.
     */
    private fun judge(oRect: RectF, curRect: RectF) {
        val leftLimit = oRect.left
        val topLimit = oRect.top
        val rightLimit = oRect.right
        val bottomLimit = oRect.bottom
        val leftCount = curRect.left
        val topCount = curRect.top
        val width = curRect.width()
        val height = curRect.height()
        var left = if (leftCount > leftLimit) leftLimit else leftCount
        var top = if (topCount > topLimit) topLimit else topCount
        var right = left + width
        var bottom = top + height
        if (right < rightLimit) {
            right = rightLimit
            left = right - width
        }
        if (bottom < bottomLimit) {
            bottom = bottomLimit
            top = bottom - height
        }
        curRect.set(left, top, right, bottom)
    }

    /**
     * Toggles between 1 and MAX_SCALE and keeps the tapped point fixed on screen. Example with a
     * 100x100 view at scale 1 and a tap at (25,50): dx=0.25 and dy=0.5, so
     * left=-(400-100)*0.25=-75 and top=-150, giving current -75,-150,325,250. Tapping there again:
     * scale 1 and dx=(25+75)/400=0.25, so left=-75+300*0.25=0, and the view is back at the origin.
     */
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        if (!scalable || e == null) return false
        var scale = if (lastScale > 1) 1f else MAX_SCALE
        val x = e.x
        val y = e.y
        val newWidth = width * scale
        val newHeight = height * scale
        val newOriginWidth = origin.width() * scale
        val newOriginHeight = origin.height() * scale
        // Before the first resetScale the rect is empty. The fraction then falls back to 0, which
        // anchors the zoom at the left and top edge.
        val dx = if (current.width() > 0) (x - current.left) / current.width() else 0f
        val dy = if (current.height() > 0) (y - current.top) / current.height() else 0f
        val left = current.left - (newOriginWidth - current.width()) * dx
        val top = current.top - (newOriginHeight - current.height()) * dy
        current.set(left, top, left + newWidth, top + newHeight)
        judge(origin, current)
        // origin and current are passed as the live fields. A listener that keeps them will see
        // later changes made by this view.
        onStatusClickListener?.onScale(scale, origin, current)
        lastScale = scale
        return true
    }

    /**
     * Puts both rectangles back to the view bounds and reports scale 1. onLayout triggers it, so
     * every layout pass clears any zoom.
     */
    private fun resetScale() {
        lastScale = 1f
        origin.set(0f, 0f, width.toFloat(), height.toFloat())
        current.set(0f, 0f, width.toFloat(), height.toFloat())
        onStatusClickListener?.onScale(lastScale, origin, current)
    }


    /**
     * scaleFactor is relative to the previous event, so it is multiplied onto lastScale. When
     * growing and the product reaches MAX_SCALE or more, the method returns false. The detector
     * then keeps accumulating from its old span, and the pinch stops just below 4; only a double
     * tap lands exactly on 4. Products of 1 or less snap to 1. Examples: lastScale 2 with factor
     * 1.1 gives 2.2, lastScale 1.2 with factor 0.8 gives 0.96, which becomes 1, and lastScale 3.8
     * with factor 1.1 is rejected.
     */
    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        if (!scalable || detector == null) return false
        val scale = if (detector.scaleFactor > 1 && lastScale * detector.scaleFactor >= MAX_SCALE) return false else if (lastScale * detector.scaleFactor > MAX_SCALE) MAX_SCALE else if (lastScale * detector.scaleFactor <= 1) 1f else lastScale * detector.scaleFactor
        // The pinch focus acts as the fixed anchor, using the same fractional-offset maths as
        // onDoubleTap.
        val x = detector.focusX
        val y = detector.focusY
        val newWidth = width * scale
        val newHeight = height * scale
        val newOriginWidth = origin.width() * scale
        val newOriginHeight = origin.height() * scale
        val dx = if (current.width() > 0) (x - current.left) / current.width() else 0f
        val dy = if (current.height() > 0) (y - current.top) / current.height() else 0f
        val left = current.left - (newOriginWidth - current.width()) * dx
        val top = current.top - (newOriginHeight - current.height()) * dy
        current.set(left, top, left + newWidth, top + newHeight)
        judge(origin, current)
        onStatusClickListener?.onScale(scale, origin, current)
        lastScale = scale
        return true
    }


    /**
     * Pans only while zoomed. distanceX and distanceY are the previous position minus the current
     * one, so negating them moves the content with the finger, and judge stops any edge from being
     * exposed.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        if (lastScale > 1) {
            current.offset(-distanceX, -distanceY)
            judge(origin, current)
            onStatusClickListener?.onScale(lastScale, origin, current)
        }
        return false
    }

    /**
     * Tap-up is used instead of onSingleTapConfirmed, so the click is not delayed by double-tap
     * detection. The first tap of a double tap also reaches onItemClick.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        onStatusClickListener?.onItemClick()
        return true
    }

    /**
     * The layout is inflated before ButterKnife.bind so that the lateinit views exist.
     * commonLoadingView is therefore bound before the delayed GIF load is posted on it. The
     * gesture detectors and rectangles are created here because the touch and layout callbacks
     * read them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        gestureDetector = GestureDetector(context, this)
        LayoutInflater.from(mContext).inflate(R.layout.play_component_widget_play_item_status_layout, this, true)
        ButterKnife.bind(this, this)
        loadingHint = mContext.getString(R.string.live_real_play_loading_tip)
        playLimitHint = mContext.getString(R.string.play_component_play_count_limit_simple)
        scaleGestureDetector = ScaleGestureDetector(context, this)
        gestureDetector.setOnDoubleTapListener(this)
        origin = RectF()
        current = RectF()
        // The GIF load runs 100 ms after construction and is posted through the image view's own
        // queue.
        commonLoadingView.postDelayed(object : Runnable {
            override fun run() {
                Glide.with(this@PlayComponentStatusView).asGif().load(com.videogo.common.R.drawable.loading_grey).into(commonLoadingView)
            }
        }, 100)
    }

    /**
     * While no panel is showing, the view takes every touch from its hidden children so that
     * onTouchEvent can run the zoom gestures. With a panel showing, the default lets the buttons
     * get clicks.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (statusType == STATUS_TYPE_NONE) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Outside STATUS_TYPE_NONE the default FrameLayout handling applies. Otherwise events with
     * exactly two pointers go to the scale detector, and all others go to the gesture detector
     * unless a pinch has already happened in this gesture. The method always returns true so that
     * it keeps receiving the rest of the stream.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (statusType != STATUS_TYPE_NONE) {
            return super.onTouchEvent(event)
        }
        if (event?.action == MotionEvent.ACTION_DOWN) {
            scaled = false
        }
        when (event?.pointerCount) {
            2 -> {
                scaled = true
                scaleGestureDetector.onTouchEvent(event)
            }
            else -> if (!scaled) {
                gestureDetector.onTouchEvent(event)
            }
        }
        return true
    }

    /**
     * Each layout pass posts its own reset 100 ms later; the resets are not merged. Handler()
     * binds to the calling thread's looper. requestLayout calls from updateViewStatus and
     * setWindowMode therefore also drop the zoom back to 1.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Handler().postDelayed(Runnable { resetScale() }, 100)
    }

    /**
     * Assigned in the constructor and given only events that have two pointers.
     */
    private val scaleGestureDetector: ScaleGestureDetector

    /**
     * ButterKnife fills these views in the constructor. Reading one before binding throws, because
     * they are lateinit.
     */
    @BindView(R.id.loading) lateinit var loadingLayout: LinearLayout
    @BindView(R.id.common_loading) lateinit var commonLoadingView: ImageView
    @BindView(R.id.loading_percent) lateinit var loadingText: TextView
    @BindView(R.id.encrypt) lateinit var encryptLayout: LinearLayout
    @BindView(R.id.encrypt_iv) lateinit var encryptView: ImageView
    @BindView(R.id.play_iv) lateinit var playBtn: ImageView
    @BindView(R.id.playLimit) lateinit var limitLayout: LinearLayout
    @BindView(R.id.limit_stop_btn) lateinit var limitStopBtn: Button
    @BindView(R.id.limit_title) lateinit var limitTitle: TextView
    @BindView(R.id.limit_btn) lateinit var limitBtn: Button
    @BindView(R.id.failure) lateinit var failureLayout: LinearLayout
    @BindView(R.id.fail) lateinit var failure: TextView
    @BindView(R.id.fail_retry) lateinit var failureRetry: Button
    @BindView(R.id.failure_help) lateinit var failureHelp: Button
    @BindView(R.id.offline) lateinit var offlineLayout: LinearLayout
    @BindView(R.id.offline_notice) lateinit var offlineNotice: TextView
    @BindView(R.id.offline_time) lateinit var offlineTime: TextView
    @BindView(R.id.offline_help) lateinit var offlineHelp: Button
    @BindView(R.id.power_save) lateinit var powerSaveLayout: RelativeLayout
    @BindView(R.id.power_save_hint) lateinit var powerSaveHint: TextView
    @BindView(R.id.stop_btn) lateinit var powerSaveStop: Button
    @BindView(R.id.continue_btn) lateinit var powerSaveContinue: Button
    @BindView(R.id.restart_btn) lateinit var powerSaveRestart: Button
    @BindView(R.id.standby) lateinit var standbyLayout: LinearLayout
    @BindView(R.id.battery_img) lateinit var batteryImage: ImageView
    @BindView(R.id.battery_status) lateinit var batteryStatus: TextView
    @BindView(R.id.privacy_status) lateinit var privacyStatus: LinearLayout
    @BindView(R.id.privacy_hint) lateinit var privacyHint: TextView
    @BindView(R.id.sleep_status) lateinit var sleepStatus: LinearLayout
    @BindView(R.id.device_wake_up) lateinit var deviceWakeUp: Button
    /**
     * Clicks on the panel's root area go to onItemClick through onStatusClick.
     */
    @BindView(R.id.play_item_status_layout) lateinit var playItemStatusLayout: ViewGroup
    @BindView(R.id.play_connect_limit_layout) lateinit var playConnectLimitLayout: LinearLayout
    @BindView(R.id.play_connect_limit) lateinit var playConnectLimit: TextView
    @BindView(R.id.play_connect_limit_btn) lateinit var playConnectLimitBtn: Button

    /**
     * For each known status, shows that status's panel, hides the other ten, and applies
     * window-mode tweaks. A status value that matches no branch leaves the panels as they were.
     * The final requestLayout triggers onLayout, which also resets the zoom.
     */
    private fun updateViewStatus() {
        when (statusType) {
            STATUS_TYPE_LOADING -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.VISIBLE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.GONE
            }
            STATUS_TYPE_NONE -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.GONE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.GONE
            }
            STATUS_TYPE_STOPPED -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.GONE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.VISIBLE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.GONE
                if (windowMode == WINDOW_MODE_BIG) {
                    playBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_component_play2))
                } else {
                    playBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_component_play2))
                }
            }
            // Hides the retry button, which only setPlayFailInfo shows. setPlayFailInfo must
            // therefore run after the switch to FAIL for the retry button to appear. The message
            // text view's visibility is left to setPlayFailInfo and setWindowMode.
            STATUS_TYPE_FAIL -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.GONE
                failureRetry.visibility = View.GONE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.VISIBLE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.GONE
                if (windowMode == WINDOW_MODE_BIG) {
                    failure.textSize = 15F
                } else {
                    failure.textSize = 12F
                }
            }
            STATUS_TYPE_ENCRYPT -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.GONE
                encryptLayout.visibility = View.VISIBLE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.GONE
            }
            STATUS_TYPE_FLOW_LIMIT -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.GONE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.VISIBLE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.GONE
            }
            // Sets helpType to 8 so that the offline help button reports that value. In simple
            // mode the notice, time and help are all hidden. Otherwise a big window shows the time
            // and the notice per openOfflineNotice, and a small window hides both; in the
            // non-simple case the help button's visibility is not changed here.
            STATUS_TYPE_OFFLINE -> {
                helpType = 8
                offlineLayout.visibility = View.VISIBLE
                loadingLayout.visibility = View.GONE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.GONE
                if (offlineSimple) {
                    offlineNotice.visibility = View.GONE
                    offlineTime.visibility = View.GONE
                    offlineHelp.visibility = View.GONE
                } else {
                    if (windowMode == WINDOW_MODE_BIG) {
                        offlineTime.visibility = View.VISIBLE
                        if (openOfflineNotice) {
                            offlineNotice.visibility = View.VISIBLE
                        } else {
                            offlineNotice.visibility = View.GONE
                        }
                    } else {
                        offlineNotice.visibility = View.GONE
                        offlineTime.visibility = View.GONE
                    }
                }
            }
            // Shows all three battery buttons in a big window and only restart in a small one. The
            // choice based on the countdown is made by setBatteryOperationCountDown and
            // setWindowMode.
            STATUS_TYPE_BATTERY_LIMIT -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.GONE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.VISIBLE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.GONE
                if (windowMode == WINDOW_MODE_BIG) {
                    powerSaveRestart.visibility = View.VISIBLE
                    powerSaveContinue.visibility = View.VISIBLE
                    powerSaveStop.visibility = View.VISIBLE
                } else {
                    powerSaveRestart.visibility = View.VISIBLE
                    powerSaveContinue.visibility = View.GONE
                    powerSaveStop.visibility = View.GONE
                }
            }
            STATUS_TYPE_DEVICE_STANDBY -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.GONE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.VISIBLE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.GONE
            }
            STATUS_TYPE_DEVICE_PRIVACY -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.GONE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.VISIBLE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.GONE
            }
            STATUS_TYPE_DEVICE_SLEEP -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.GONE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                sleepStatus.visibility = View.VISIBLE
                playConnectLimitLayout.visibility = View.GONE
                // In simple sleep style the wake-up button is hidden and the panel only shows the
                // sleep state.
                if (sleepSimple) {
                    deviceWakeUp.visibility = View.GONE
                } else {
                    deviceWakeUp.visibility = View.VISIBLE
                }
            }
            // The action button is hidden first and is shown again only in a big window when a
            // retry or a purchase is offered. Its label comes from setPlayLimitInfo.
            STATUS_TYPE_PLAY_COUNT_LIMIT -> {
                offlineLayout.visibility = View.GONE
                loadingLayout.visibility = View.GONE
                encryptLayout.visibility = View.GONE
                playBtn.visibility = View.GONE
                limitLayout.visibility = View.GONE
                failureLayout.visibility = View.GONE
                powerSaveLayout.visibility = View.GONE
                standbyLayout.visibility = View.GONE
                privacyStatus.visibility = View.GONE
                sleepStatus.visibility = View.GONE
                playConnectLimitLayout.visibility = View.VISIBLE
                playConnectLimitBtn.visibility = View.GONE
                if (windowMode == WINDOW_MODE_BIG) {
                    if (needRetry || playLimitBuy) {
                        playConnectLimitBtn.visibility = View.VISIBLE
                    }
                    playConnectLimit.textSize = 15F
                } else {
                    playConnectLimit.textSize = 12F
                }
            }
        }
        requestLayout()
    }

    /**
     * Setting the current status again does nothing, so text changes for that status must go
     * through the info setters. While in BATTERY_LIMIT with a countdown of 0, a switch to STOPPED
     * is dropped and the restart panel stays.
     */
    fun setStatusType(newStatusType: Int) {
        if (statusType == newStatusType) return
        if (statusType == STATUS_TYPE_BATTERY_LIMIT) {
            if (batteryOperationCountDown == 0 && newStatusType == STATUS_TYPE_STOPPED) return
        }
        // Cancels any deferred render, so at most one render is pending. The pending task reads
        // statusType when it runs.
        removeCallbacks(postUpdateTask)
        // Going from NONE to LOADING updates statusType at once, which switches touch routing, but
        // draws the panel 30 ms later. Example: LOADING followed by NONE within 30 ms cancels the
        // task and renders NONE at once, so the loading panel never appears.
        if (newStatusType == STATUS_TYPE_LOADING && statusType == STATUS_TYPE_NONE) {
            statusType = newStatusType
            postDelayed(postUpdateTask, 30)
            return
        }
        // Offline, standby and privacy are rendered on the next pass of the message queue instead
        // of inside this call.
        if (newStatusType == STATUS_TYPE_OFFLINE || newStatusType == STATUS_TYPE_DEVICE_STANDBY || newStatusType == STATUS_TYPE_DEVICE_PRIVACY) {
            statusType = newStatusType
            post(postUpdateTask)
            return
        }
        statusType = newStatusType
        updateViewStatus()
    }

    /**
     * A single instance, so that removeCallbacks in setStatusType can cancel it.
     */
    private val postUpdateTask = object : Runnable {
        override fun run() {
            updateViewStatus()
        }
    }

    /**
     * Only stores the hint; the visible text changes at the next setLoadingPercent or
     * setWindowMode call.
     */
    fun setLoadingText(hint: String) {
        loadingHint = hint
    }

    /**
     * The hint is followed directly by the number. With percent 40, a big window shows the hint
     * plus "40%" and a small window shows only "40%".
     */
    @SuppressLint("SetTextI18n")
    fun setLoadingPercent(percent: Int) {
        this.loadingPercent = percent
        if (windowMode == WINDOW_MODE_BIG) {
            loadingText.text = "$loadingHint$percent%"
        } else {
            loadingText.text = "$percent%"
        }
    }

    /**
     * One click handler for every button the panels contain. With no listener set nothing happens,
     * not even the status resets below.
     */
    @OnClick(R.id.encrypt_iv,
        R.id.play_iv,
        R.id.limit_btn,
        R.id.offline_notice,
        R.id.offline_help,
        R.id.stop_btn,
        R.id.continue_btn,
        R.id.restart_btn,
        R.id.failure_help,
        R.id.fail_retry,
        R.id.privacy_status,
        R.id.device_wake_up,
        R.id.play_connect_limit_btn,
        R.id.limit_stop_btn,
        R.id.play_item_status_layout)
    fun onStatusClick(view: View) {
        if (onStatusClickListener == null) {
            return
        }
        when (view.id) {
            R.id.encrypt_iv -> {
                onStatusClickListener?.onDecryptClick()
            }
            R.id.play_iv -> {
                onStatusClickListener?.onPlayClick()
            }

            // The limit-continue and battery buttons first switch to STATUS_TYPE_NONE, which hides
            // the panel and re-enables zoom, and only then notify the listener.
            R.id.limit_btn -> {
                setStatusType(STATUS_TYPE_NONE)
                onStatusClickListener?.onLimitContinueClick()
            }
            R.id.offline_notice -> {
                onStatusClickListener?.onOfflineNoticeClick()
            }
            R.id.stop_btn -> {
                setStatusType(STATUS_TYPE_NONE)
                onStatusClickListener?.onBatteryStopClick(operationType)
            }
            R.id.continue_btn -> {
                setStatusType(STATUS_TYPE_NONE)
                onStatusClickListener?.onBatteryContinueClick(operationType)
            }
            R.id.restart_btn -> {
                setStatusType(STATUS_TYPE_NONE)
                onStatusClickListener?.onBatteryRestartClick(operationType)
            }
            // Both help buttons report the same helpType. That value is whatever setPlayFailInfo
            // set, or 8 after the offline status is rendered.
            R.id.offline_help -> {
                onStatusClickListener?.onFailureHelpClick(helpType)
            }
            R.id.failure_help -> {
                onStatusClickListener?.onFailureHelpClick(helpType)
            }
            // Clicks reach onPrivacyClick only while setPrivacyInfo has allowed them.
            R.id.privacy_status -> {
                if (privacyOperate) {
                    onStatusClickListener?.onPrivacyClick()
                }
            }
            R.id.fail_retry -> {
                onStatusClickListener?.onRetryClick()
            }
            R.id.device_wake_up -> {
                onStatusClickListener?.onWakeUpClick()
            }
            R.id.play_connect_limit_btn -> {
                onStatusClickListener?.onPlayCountLimitClick(needRetry)
            }
            R.id.limit_stop_btn -> {
                onStatusClickListener?.stopPlayAfterCaptureCover()
            }
            R.id.play_item_status_layout -> {
                onStatusClickListener?.onItemClick()
            }
        }
    }

    /**
     * Stores the hint and both flags. When both flags are true the retry label takes precedence;
     * when neither is true the button keeps its old label and stays hidden. A small window shows a
     * fixed short string in place of the hint, and the hint is kept for setWindowMode. needRetry
     * is shared with the failure state.
     */
    fun setPlayLimitInfo(hint: String, needRetry: Boolean, needBuy: Boolean) {
        this.playLimitHint = hint
        this.needRetry = needRetry
        this.playLimitBuy = needBuy
        if (needRetry) {
            playConnectLimitBtn.setText(R.string.live_retry)

        } else if (needBuy) {
            playConnectLimitBtn.setText(R.string.play_component_play_buy)
        }
        playConnectLimitBtn.visibility = View.GONE
        if (windowMode == WINDOW_MODE_BIG) {
            if (needRetry || needBuy) {
                playConnectLimitBtn.visibility = View.VISIBLE

            }
            playConnectLimit.text = playLimitHint
        } else {
            playConnectLimit.setText(R.string.live_play_count_limit_simple)
        }
    }

    /**
     * Ignores calls that repeat the current mode. Otherwise it adjusts only the views of the
     * current status, without a full render, and other statuses pick up the new mode at their next
     * render.
     */
    @SuppressLint("SetTextI18n")
    fun setWindowMode(newWindowMode: Int) {
        if (windowMode == newWindowMode) {
            return
        }
        this.windowMode = newWindowMode
        when (statusType) {
            STATUS_TYPE_LOADING -> {
                if (windowMode == WINDOW_MODE_BIG) {
                    loadingText.text = "$loadingHint$loadingPercent%"
                } else {
                    loadingText.text = "$loadingPercent%"
                }
            }
            STATUS_TYPE_STOPPED -> {
                if (windowMode == WINDOW_MODE_BIG) {
                    playBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_component_play2))
                } else {
                    playBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_component_play2))
                }
            }
            // In a small window a retry-capable failure hides its message text. The retry button's
            // visibility is not changed here.
            STATUS_TYPE_FAIL -> {
                if (windowMode == WINDOW_MODE_BIG) {
                    failure.textSize = 15F
                    failure.visibility = View.VISIBLE
                } else {
                    failure.textSize = 12F
                    if (needRetry) {
                        failure.visibility = View.GONE
                    } else {
                        failure.visibility = View.VISIBLE
                    }
                }
            }
            // A big window that is not in simple mode shows the notice per openOfflineNotice along
            // with the time and help. Otherwise the notice and time are hidden, and help is hidden
            // only in simple mode.
            STATUS_TYPE_OFFLINE -> {
                helpType = 8
                if (windowMode == WINDOW_MODE_BIG && !offlineSimple) {
                    if (openOfflineNotice) {
                        offlineNotice.visibility = View.VISIBLE
                    } else {
                        offlineNotice.visibility = View.GONE
                    }
                    offlineTime.visibility = View.VISIBLE
                    offlineHelp.visibility = View.VISIBLE
                } else {
                    offlineNotice.visibility = View.GONE
                    offlineTime.visibility = View.GONE
                    if (offlineSimple) {
                        offlineHelp.visibility = View.GONE
                    }
                }
            }
            // Big window: stop and continue while the countdown is above 0, otherwise restart
            // alone. Small window: the restart-only panel when the countdown is 0, otherwise the
            // whole panel is hidden.
            STATUS_TYPE_BATTERY_LIMIT -> {
                if (windowMode == WINDOW_MODE_BIG) {
                    powerSaveLayout.visibility = View.VISIBLE
                    if (batteryOperationCountDown > 0) {
                        powerSaveStop.visibility = View.VISIBLE
                        powerSaveContinue.visibility = View.VISIBLE
                        powerSaveRestart.visibility = View.GONE
                    } else {
                        powerSaveStop.visibility = View.GONE
                        powerSaveContinue.visibility = View.GONE
                        powerSaveRestart.visibility = View.VISIBLE
                    }
                } else {
                    if (batteryOperationCountDown == 0) {
                        powerSaveLayout.visibility = View.VISIBLE
                        powerSaveStop.visibility = View.GONE
                        powerSaveContinue.visibility = View.GONE
                        powerSaveRestart.visibility = View.VISIBLE
                    } else {
                        powerSaveLayout.visibility = View.GONE
                    }
                }
            }
            // In a big window this branch only turns the action button on and never hides it. A
            // small window always hides it.
            STATUS_TYPE_PLAY_COUNT_LIMIT -> {
                if (windowMode == WINDOW_MODE_BIG) {
                    playConnectLimit.textSize = 15F
                    if (needRetry || playLimitBuy) {
                        playConnectLimitBtn.visibility = View.VISIBLE
                    }

                    playConnectLimit.text = playLimitHint
                } else {
                    playConnectLimit.textSize = 12F
                    playConnectLimitBtn.visibility = View.GONE
                    playConnectLimit.setText(R.string.live_play_count_limit_simple)
                }
            }
        }
        requestLayout()
    }

    /**
     * Stores both flags for later renders. Simple mode hides the notice, time and help at once.
     * Otherwise the method sets the time text and may hide the notice, but it never shows
     * anything; showing is left to updateViewStatus and setWindowMode.
     */
    fun setOfflineTime(simple: Boolean, needNotice: Boolean, time: String) {
        openOfflineNotice = needNotice
        offlineSimple = simple
        if (simple) {
            offlineNotice.visibility = View.GONE
            offlineTime.visibility = View.GONE
            offlineHelp.visibility = View.GONE
        } else {
            offlineTime.text = time
            if (!needNotice) {
                offlineNotice.visibility = View.GONE
            }
        }
    }

    fun setSleepStyle(simple: Boolean) {
        sleepSimple = simple
    }

    /**
     * A status of 3 selects the battery_less image and its paired string. Every other value,
     * including 0 and negative values, selects the battery_many pair.
     */
    fun setStandbyStatus(status: Int) {

        val statusStr: String?

        if (status == 3) {
            statusStr = mContext.getString(R.string.play_component_battery_power_is_low_please_timely_replacement)
        } else {
            statusStr = mContext.getString(R.string.play_component_battery_is_being_used)
        }
        batteryStatus.setText(statusStr)
        if (status == 3) {
            batteryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_component_battery_less))
        } else {
            batteryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_component_battery_many))
        }
    }

    /**
     * A helpType of -1 hides the help button, and any other value shows it. needRetry shows the
     * retry button and, in a small window, hides the message text. The stored needRetry is read
     * again by setWindowMode for the failure state.
     */
    fun setPlayFailInfo(message: String, helpType: Int, needRetry: Boolean) {
        failure.text = message
        this.helpType = helpType
        this.needRetry = needRetry
        failure.visibility = View.VISIBLE
        if (helpType == -1) {
            failureHelp.visibility = View.GONE
        } else {
            failureHelp.visibility = View.VISIBLE
        }


        if (needRetry) {
            if (windowMode == WINDOW_MODE_SMALL) {
                failure.visibility = View.GONE
            }

            failureRetry.visibility = View.VISIBLE
        } else {
            failureRetry.visibility = View.GONE
        }
    }

    /**
     * One callback per panel button, plus onScale for zoom changes and onItemClick for taps.
     * onScale receives the view's live rectangles, not snapshots.
     */
    interface OnStatusClickListener {
        fun onBatteryStopClick(operationType: OperationType?)
        fun onBatteryContinueClick(operationType: OperationType?)
        fun onBatteryRestartClick(operationType: OperationType?)
        fun onLimitContinueClick()
        fun onOfflineNoticeClick()
        fun onPlayClick()
        fun onFailureHelpClick(helpType: Int)
        fun onDecryptClick()
        fun onPrivacyClick()
        fun onWakeUpClick()
        fun onScale(scale: Float, oRect: RectF, curRect: RectF)
        fun onItemClick()
        fun onRetryClick()
        fun onPlayCountLimitClick(retry: Boolean)
        fun stopPlayAfterCaptureCover()
    }

    fun setOnStatusClickListener(onStatusClickListener: OnStatusClickListener) {
        this.onStatusClickListener = onStatusClickListener
    }

    /**
     * onTouchEvent ignores the detectors' return values and always consumes the event itself.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        return false
    }

    /**
     * Returning true lets the scale detector begin the gesture and then call onScale.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {

    }

    override fun onShowPress(e: MotionEvent?) {

    }

    override fun onLongPress(e: MotionEvent?) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * operate decides whether privacy panel clicks reach the listener. The hint is always reset to
     * the same fixed string.
     */
    fun setPrivacyInfo(operate: Boolean) {
        privacyOperate = operate
        privacyHint.setText(R.string.live_play_privacy_hint)
    }

    /**
     * experience chooses between two prompt strings. The stop button shows the stop label followed
     * by the remaining count in parentheses, so 10 gives the label plus "(10)".
     */
    fun setLimitCountDown(experience: Boolean, playTimeRemain: Int) {
        var strTips: String
        if (experience) {
            strTips = mContext.getString(R.string.live_experience_play_limit_prompt)
        } else {
            strTips = mContext.getString(R.string.live_play_limit_prompt)

        }
        limitTitle.setText(strTips)
        limitStopBtn.setText(mContext.getString(R.string.live_stop) + "(" + playTimeRemain + ")")
    }

    /**
     * Stores the countdown and the type, then picks the text. null means play wording and TALK
     * means talk wording; any other type leaves the texts unchanged. A countdown above 0 formats
     * the remaining time into the hint and labels continue; a countdown of 0 shows the sleep hint
     * and labels restart. Example: null with 30 formats 30 into the play hint, and a big window
     * then shows stop and continue.
     */
    fun setBatteryOperationCountDown(operationType: OperationType?, batteryContinueTime: Int) {
        this.batteryOperationCountDown = batteryContinueTime;
        this.operationType = operationType;
        if (operationType == null) {
            if (batteryContinueTime > 0) {
                val batteryStandbyDescFormat = mContext.resources.getString(R.string.live_power_save_play_hint);
                val batteryStandbyDesc = String.format(batteryStandbyDescFormat, batteryContinueTime);
                powerSaveHint.setText(batteryStandbyDesc);
                powerSaveContinue.setText(R.string.live_play_continue);
            } else {
                powerSaveHint.setText(R.string.live_device_on_sleep);
                powerSaveRestart.setText(R.string.live_restart_play);
            }
        } else if (operationType == OperationType.TALK) {
            if (batteryContinueTime > 0) {
                val batteryStandbyDescFormat = mContext.resources.getString(R.string.play_component_power_save_talk_hint);
                val batteryStandbyDesc = String.format(batteryStandbyDescFormat, batteryContinueTime);
                powerSaveHint.setText(batteryStandbyDesc);
                powerSaveContinue.setText(R.string.live_talk_continue);
            } else {
                powerSaveHint.setText(R.string.live_device_on_sleep);
                powerSaveRestart.setText(R.string.live_restart_talk);
            }
        }
        // Applies the same button rules as the battery branch of setWindowMode, whatever the
        // current statusType is.
        if (windowMode == WINDOW_MODE_BIG) {
            powerSaveLayout.visibility = View.VISIBLE
            if (batteryOperationCountDown > 0) {
                powerSaveStop.visibility = View.VISIBLE
                powerSaveContinue.visibility = View.VISIBLE
                powerSaveRestart.visibility = View.GONE
            } else {
                powerSaveStop.visibility = View.GONE
                powerSaveContinue.visibility = View.GONE
                powerSaveRestart.visibility = View.VISIBLE
            }
        } else {
            if (batteryOperationCountDown == 0) {
                powerSaveLayout.visibility = View.VISIBLE
                powerSaveStop.visibility = View.GONE
                powerSaveContinue.visibility = View.GONE
                powerSaveRestart.visibility = View.VISIBLE
            } else {
                powerSaveLayout.visibility = View.GONE
            }
        }
    }
}

/*
 * Hosts a panorama image that can be wider than the screen, a tap marker and draggable detector
 * views, and routes touches through a ViewDragHelper. Dragging the panorama sideways shifts every
 * detector placed on it and the marker by the same distance. A detector dropped on the image is
 * reported to the listener with image-relative coordinates; one dropped elsewhere is parked in a
 * row, and dragging a parked detector scrolls the rest of that row. mDragList, mLeaveList and
 * leaveListScrollX hold this shared state, and a short tap on the image moves the marker and is
 * reported unless the listener is in detector mode.
 */
package com.videogo.play.component.rn.panorama

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.videogo.play.component.R
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils
import com.videogo.util.LogUtil

/**
 * Needs children with ids panoramic_image and ptz_tap, which onFinishInflate looks up. Its width
 * comes from layoutParams.width rather than the measure spec.
 */
class PtzPanoramaDragLayout(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Coordinates come in pairs: the first pair is relative to the panorama image's top-left
     * corner, the second is in this layout's coordinates for drops and screen coordinates for
     * taps.
     */
    interface OnPanoramicClickListener {
        fun onPanoramaClickListener(
            mRealClickX: Float,
            mRealClickY: Float,
            mClickX: Float,
            mClickY: Float,
            isDrag: Boolean
        )

        /**
         * isRefresh is true only when the detector was not already in mDragList, so a new
         * placement can be told apart from a move within the panorama.
         */
        fun onPanoramaDragListener(
            view: View,
            mRealClickX: Float,
            mRealClickY: Float,
            mClickX: Float,
            mClickY: Float,
            isRefresh: Boolean
        )

        /**
         * Called when a detector that was on the panorama is dropped outside it and joins the
         * parked row.
         */
        fun onPanoramaDragCancelListener(view: View)

        /**
         * Called for every ACTION_DOWN that reaches dispatchTouchEvent, before children or the
         * drag helper see it.
         */
        fun onPanoramaDownListener()

        /**
         * While this returns true, taps on the panorama are neither reported nor move the marker.
         */
        fun detectorMode(): Boolean
    }

    /**
     * Stays INVISIBLE until the first tap, then is re-centred on each later tap.
     */
    private var tapView: View? = null
    /**
     * Apart from detectors, the only child the drag helper will capture; it is also the origin for
     * relative coordinates.
     */
    private var splitView: View? = null
    /**
     * Set by setDetectorList and emptied by clear().
     */
    private var detectorList: MutableList<View>? = null

    /**
     * Gates every capture: while false, neither the panorama nor any detector can be dragged. It
     * is also passed along with tap reports.
     */
    var isDrag = false
    private val screenWidth: Int = context.resources.displayMetrics.widthPixels
    /**
     * Detectors placed on the panorama; they move with it when it is dragged sideways.
     */
    private val mDragList = ArrayList<View>()
    /**
     * Detectors parked outside the panorama. onViewReleased moves a detector from one list to the
     * other so that it stays in only one.
     */
    private val mLeaveList = ArrayList<View>()
    /**
     * Captured child's position at capture time; it is only logged.
     */
    private val mDragPoint = Point()
    /**
     * When false, detectors cannot be captured, but the panorama still can.
     */
    private var isDetectorDrag = true
    /**
     * Down position used on ACTION_UP to tell a tap from a drag. It is updated only for downs
     * inside the panorama's vertical span.
     */
    private val splitPoint = PointF()
    private var onPanoramicClickListener: OnPanoramicClickListener? = null

    // Horizontal scroll offset of the detectors parked outside the panorama
    var leaveListScrollX = 0
        private set
    /**
     * While true, onLayout lets FrameLayout position the children. Once false, positions set
     * through layout() calls survive relayouts.
     */
    private var isFirstLayout = true

    private val mViewDragHelper: ViewDragHelper = ViewDragHelper.create(this, 1.0f,
        object : ViewDragHelper.Callback() {
            // For the panorama or a detector, this returns isDrag and records the child's
            // position. A held detector shows its name until it is released.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                if (!isDetectorDrag && child is PtzPanoramaDetectorLayout) {
                    return false
                }
                val isCaptureView: Boolean
                if (child is PtzPanoramaDetectorLayout || child === splitView) {
                    mDragPoint.y = child.top
                    mDragPoint.x = child.left
                    LogUtil.debugLog(TAG, "\u6309\u4e0b\u5750\u6807:${mDragPoint.x}*${mDragPoint.y}")
                    if (child is PtzPanoramaDetectorLayout && isDrag) {
                        child.setDetectorNameVisible(View.VISIBLE)
                    }
                    isCaptureView = isDrag
                } else {
                    isCaptureView = false
                }
                return isCaptureView
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                // Releasing the panorama only logs a stat event; detector lists are untouched.
                if (releasedChild === splitView) {
                    HikStat.onEvent(18251)
                    return
                }
                if (releasedChild is PtzPanoramaDetectorLayout) {
                    releasedChild.setDetectorNameVisible(View.INVISIBLE)
                }
                // Dropped outside the image: a detector coming off the panorama joins the parked
                // row and the listener is told, while one already parked snaps back to its slot.
                if (judgeView(releasedChild)) {
                    if (mDragList.contains(releasedChild)) {
                        mDragList.remove(releasedChild)
                        if (!mLeaveList.contains(releasedChild)) {
                            mLeaveList.add(releasedChild)
                        }
                        onPanoramicClickListener?.onPanoramaDragCancelListener(releasedChild)
                    } else {
                        LogUtil.debugLog(TAG, "松开坐标:${mDragPoint.x}*${mDragPoint.y}")
                        setLeaveViewLayout(releasedChild)
                    }
                    if (releasedChild is PtzPanoramaDetectorLayout) {
                        releasedChild.setDetectorMode(true)
                    }
                } else {
                    // Dropped on the image: the detector is recorded in mDragList and leaves the
                    // parked row, which may shrink its scroll range.
                    var isAdd = false
                    if (!mDragList.contains(releasedChild)) {
                        mDragList.add(releasedChild)
                        isAdd = true
                    }
                    if (mLeaveList.contains(releasedChild)) {
                        mLeaveList.remove(releasedChild)
                    }
                    onPanoramicClickListener?.let { listener ->
                        // Scroll the parked detectors back if removing one left them over-scrolled
                        if (leaveListScrollX > 0) {
                            // Computed after the detector has left mLeaveList. For example, parked
                            // widths giving a max of 320 with leaveListScrollX at 400 yield
                            // scrollX 80, so the offset drops to 320 and every parked view shifts
                            // right by 80.
                            val maxWidth = getLeaveListViewScrollWidth()
                            if (leaveListScrollX >= maxWidth) {
                                val scrollX = leaveListScrollX - maxWidth
                                leaveListScrollX -= scrollX
                                for (leaveView in mLeaveList) {
                                    leaveView.layout(
                                        leaveView.left + scrollX, leaveView.top,
                                        leaveView.right + scrollX, leaveView.bottom
                                    )
                                }
                                LogUtil.debugLog(
                                    TAG,
                                    "自动回滚 scrollWidth:$maxWidth, scrollX:$scrollX"
                                )
                            }
                        }
                        // The reported y adds the label height to the detector's top, so it points
                        // below the label rather than at the view's top edge.
                        val realY =
                            releasedChild.top + (releasedChild as PtzPanoramaDetectorLayout).detectorTv.measuredHeight
                        // Without a panorama, this returns from onViewReleased, so neither the
                        // listener nor setDetectorMode(false) is called.
                        val splitView = splitView ?: return
                        listener.onPanoramaDragListener(
                            releasedChild,
                            (releasedChild.left - splitView.left).toFloat(),
                            (realY - splitView.top).toFloat(),
                            releasedChild.left.toFloat(),
                            realY.toFloat(),
                            isAdd
                        )
                    }
                    if (releasedChild is PtzPanoramaDetectorLayout) {
                        releasedChild.setDetectorMode(false)
                    }
                }
            }

            // The panorama never moves vertically. A detector is kept between two limits: its top
            // may not pass below the panorama's bottom or above top2.
            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                if (child === splitView) {
                    return child.top
                }
                if (child is PtzPanoramaDetectorLayout) {
                    // With a 100 px detector, a 40 px image, 10dp = 30 px and this layout's top at
                    // 0, y is 80 and top2 is -110.
                    val y =
                        child.measuredHeight - child.detectorImage.measuredHeight / 2
                    val b = splitView?.bottom ?: (0 - y)
                    val top2 =
                        this@PtzPanoramaDragLayout.top - CommonUtils.dip2px(context, 10f) - y
                    // Past a limit, the detector keeps its current top when that is already
                    // inside, so a fast move stops short of the edge instead of landing on it.
                    if (top > b) {
                        return java.lang.Math.min(child.top, b)
                    } else if (top < top2) {
                        return java.lang.Math.max(child.top, top2)
                    }
                }
                return top
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                if (child === splitView) {
                    val layoutParams = layoutParams
                    // Keeps splitView's left within [screenWidth - width, 0]. For example, a width
                    // of 3000 on a 1080 screen allows left from -1920 to 0. On a clamped step the
                    // detectors and the marker move by the clamped distance.
                    val newLeft = if (left < screenWidth - layoutParams.width) {
                        screenWidth - layoutParams.width
                    } else if (left > 0) {
                        0
                    } else {
                        left
                    }
                    // Worked from the clamped position, so the followers never move further than
                    // the panorama itself.
                    val moveX = newLeft - child.left
                    // Detectors placed on the panorama and the tap marker move along with it
                    for (dragView in mDragList) {
                        dragView.layout(
                            dragView.left + moveX, dragView.top,
                            dragView.right + moveX, dragView.bottom
                        )
                    }
                    tapView?.let {
                        it.layout(
                            it.left + moveX, it.top,
                            it.right + moveX, it.bottom
                        )
                    }
                    return newLeft
                }
                // Dragging a parked detector sideways also scrolls the other parked views, within
                // [0, scrollWidth] of leaveListScrollX.
                if (child is PtzPanoramaDetectorLayout) {
                    val list = mLeaveList
                    if (list.contains(child)) {
                        val scrollWidth = getLeaveListViewScrollWidth()
                        if (scrollWidth != 0 && dx != 0) {
                            // Scrolling is skipped when dragging right with the offset already 0,
                            // or left with the offset already at scrollWidth.
                            if (!(dx > 0 && leaveListScrollX == 0) && (dx >= 0 || leaveListScrollX < scrollWidth)) {
                                // With scrollWidth 320 and leaveListScrollX 300, dx -50 gives
                                // max(-50, -20) = -20. The offset becomes 320 and the other parked
                                // views shift left by 20.
                                val scrollX = if (dx > 0) {
                                    java.lang.Math.min(dx, leaveListScrollX)
                                } else {
                                    java.lang.Math.max(dx, leaveListScrollX - scrollWidth)
                                }
                                leaveListScrollX -= scrollX
                                for (leaveView in mLeaveList) {
                                    // The dragged detector is skipped because the helper positions
                                    // it from the returned left.
                                    if (child !== leaveView) {
                                        leaveView.layout(
                                            leaveView.left + scrollX,
                                            leaveView.top,
                                            leaveView.right + scrollX,
                                            leaveView.bottom
                                        )
                                    }
                                }
                                LogUtil.debugLog(
                                    TAG,
                                    "滚动: left:$left, scrollX:$scrollX, leaveListScrollX:$leaveListScrollX"
                                )
                            }
                        }
                    }
                }
                return left
            }

            override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            }
        })

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            onPanoramicClickListener?.onPanoramaDownListener()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Lets the helper take over a gesture once it captures a child, which keeps children from
        // consuming drags.
        return mViewDragHelper.shouldInterceptTouchEvent(event)
    }

    override fun computeScroll() {
        // Advances any settle animation of the helper and redraws until it ends.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tapView = tapView
        val splitView = splitView
        if (tapView != null && splitView != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A down outside the panorama leaves splitPoint at its previous value.
                    if (event.y > splitView.top && event.y < splitView.bottom) {
                        splitPoint.y = event.y
                        splitPoint.x = event.x
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Movement under 20 px on both axes counts as a tap. For example, a down at
                    // (100, 200) and an up at (115, 190) qualifies.
                    if (java.lang.Math.abs(splitPoint.x - event.x) < 20 &&
                        java.lang.Math.abs(splitPoint.y - event.y) < 20
                    ) {
                        onPanoramicClickListener?.let { listener ->
                            if (!listener.detectorMode()) {
                                listener.onPanoramaClickListener(
                                    event.x - splitView.left,
                                    event.y - splitView.top,
                                    event.rawX,
                                    event.rawY,
                                    isDrag
                                )
                                // The marker is centred on the tap point using its measured size.
                                val halfWidth = (tapView.measuredWidth / 2).toFloat()
                                val halfHeight = (tapView.measuredHeight / 2).toFloat()
                                if (tapView.visibility == View.VISIBLE) {
                                    tapView.layout(
                                        (event.x - halfWidth).toInt(),
                                        (event.y - halfHeight).toInt(),
                                        (event.x + halfWidth).toInt(),
                                        (event.y + halfHeight).toInt()
                                    )
                                } else {
                                    // On first show, the marker becomes visible but fully
                                    // transparent. After 50 ms it is moved to the tap point and
                                    // made opaque.
                                    tapView.visibility = View.VISIBLE
                                    tapView.alpha = 0f
                                    val left = (event.x - halfWidth).toInt()
                                    val top = (event.y - halfHeight).toInt()
                                    val right =
                                        (event.x + halfWidth).toInt()
                                    val bottom =
                                        (event.y + halfHeight).toInt()
                                    tapView.postDelayed({
                                        tapView.layout(left, top, right, bottom)
                                        tapView.alpha = 1f
                                    }, 50)
                                }
                            }
                        }
                    }
                }
            }
            // Every event is fed to the helper, including downs and ups already handled above.
            mViewDragHelper.processTouchEvent(event)
        }
        return true
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (isFirstLayout) {
            super.onLayout(changed, l, t, r, b)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both lookups may return null; onTouchEvent then does nothing but consume events.
        splitView = findViewById(R.id.panoramic_image)
        tapView = findViewById(R.id.ptz_tap)
        if (tapView != null) {
            tapView!!.visibility = View.INVISIBLE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measured width is taken from layoutParams.width; the height keeps FrameLayout's
        // measurement.
        setMeasuredDimension(
            layoutParams.width,
            measuredHeight
        )
    }

    // True when the detector has been dropped outside the panorama image
    private fun judgeView(child: View): Boolean {
        // Outside means the detector's top plus its label height lies above the panorama's top, or
        // its bottom lies below the panorama's bottom. Without a panorama, both bounds fall back
        // to 30dp.
        if (child is PtzPanoramaDetectorLayout) {
            val top = 0 + CommonUtils.dip2px(context, 30f)
            val splitBottom = splitView?.bottom ?: top
            val splitTop = splitView?.top ?: top
            val b = child.top + child.detectorTv.height < splitTop
            val b2 = child.bottom > splitBottom
            if (b || b2) {
                return true
            }
            return false
        }
        return false
    }

    /**
     * Only parked detectors are placed; any other view is left where it is.
     */
    private fun setLeaveViewLayout(view: View) {
        if (!mLeaveList.contains(view)) {
            return
        }
        val top: Int = getLeaveViewTop(view)
        val left: Int = getLeaveViewLeft(view)
        view.layout(left, top, left + view.measuredWidth, top + view.measuredHeight)
    }

    private fun getLeaveViewLeft(view: View): Int {
        // A detector's slot is 10dp plus the summed widths of parked views whose tag position is
        // lower, minus the row's scroll. Example: widths of 200 and positions 0, 1 and 2 put
        // position 2 at 400 + 10dp when unscrolled. Every parked view's tag must be a
        // PanoramicTag.
        var tempLeft = -leaveListScrollX
        for (i in 0 until mLeaveList.size) {
            val tempView = view
            if (((tempView.tag) as PtzPanoramaViewHelper.PanoramicTag).position >
                (mLeaveList[i].tag as PtzPanoramaViewHelper.PanoramicTag).position
            ) {
                tempLeft += mLeaveList[i].measuredWidth
            }
        }
        return tempLeft + CommonUtils.dip2px(context, 10f)
    }

    private fun getLeaveViewTop(view: View): Int {
        val detectorHeight = (view as? PtzPanoramaDetectorLayout)?.detectorTv?.measuredHeight ?: 0
        // Parked detectors sit with their lower part at 170dp, raised by the label height.
        return CommonUtils.dip2px(context, 170f) - detectorHeight
    }

    fun addDragView(mDragTextView: View) {
        // Adds the view without checking for duplicates or removing it from mLeaveList.
        mDragList.add(mDragTextView)
    }

    fun addLeaveList(textView: View) {
        mLeaveList.add(textView)
    }

    fun getLeaveList(): MutableList<View> {
        // Returns the live list, so callers' changes affect drag handling.
        return mLeaveList
    }

    private fun getLeaveListViewScrollWidth(): Int {
        // Total row width (each view plus 10dp) beyond the screen width, never negative. For
        // example, three 400 px views with 10dp = 30 px give 1290 - 1080 = 210.
        var childWidth = 0
        mLeaveList.forEach {
            childWidth += it.measuredWidth + CommonUtils.dip2px(context, 10f)
        }
        return java.lang.Math.max(childWidth - screenWidth, 0)
    }

    fun setDetectorDrag(isDetectorDrag: Boolean) {
        this.isDetectorDrag = isDetectorDrag
    }

    fun setDetectorList(detectorList: MutableList<View>) {
        this.detectorList = detectorList
    }

    fun setFirstLayout(isFirstLayout: Boolean) {
        // Pass false once children are positioned, so that later framework layouts leave them
        // alone.
        this.isFirstLayout = isFirstLayout
    }

    fun setOnPanoramicClickListener(onPanoramicClickListener: OnPanoramicClickListener) {
        this.onPanoramicClickListener = onPanoramicClickListener
    }

    fun clear() {
        // leaveListScrollX is not reset here.
        mDragList.clear()
        mLeaveList.clear()
        detectorList?.clear()
    }

    companion object {
        const val TAG = "VDHLayout"
        const val ADD_MARK_TYPE = 1
        const val DELETE_MARK_TYPE = 2
        const val CLEAR_MARK_TYPE = 3
        const val EFFECTIVE_DISTANCE = 20
    }
}

/*
 * A FrameLayout that shows video playback on a TextureView and stacks overlay layers over it:
 * loading, password error, failure, cover and a blurred background. The display methods switch
 * which layers are visible for each player state. Up to four more TextureViews are inflated from a
 * ViewStub the first time one is needed. This view is the SurfaceTextureListener for every texture
 * view and passes their availability and size events to one OnTextureViewChangeListener, tagged
 * with a correction flag and an index. Sizing comes from setPlayRatio, onConfigurationChanged or
 * updateLayout. The touch listener must be set before the correction views are inflated, because
 * they keep the reference they get at that moment.
 */
package com.videogo.playbackcomponent.widget

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.facebook.react.uimanager.ThemedReactContext
import com.videogo.back.R
import com.videogo.baseplay.BasePlayerActivity
import com.videogo.constant.Config
import com.videogo.util.ActivityUtil
import com.videogo.util.CommonUtils
import com.videogo.widget.CustomTouchListener

import java.io.File
import java.util.Random

/**
 * Callbacks from the main and correction views all arrive here. The source of each is found by
 * comparing SurfaceTexture identity, not by tags.
 */
class YsPlaybackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    //播放视图
    @BindView(R.id.playback_view)
    lateinit var playbackView: TextureView
    //加载视图
    @BindView(R.id.loading_layout)
    lateinit var loadingLayout: ViewGroup
    /**
     * Receives the animated loading GIF, posted 100 ms after construction.
     */
    @BindView(R.id.loading_view)
    lateinit var loadingView: ImageView
    @BindView(R.id.loading_text)
    lateinit var loadingText: TextView
    //密码错误界面
    @BindView(R.id.encrypt_layout)
    lateinit var encryptLayout: LinearLayout
    //封面视图
    @BindView(R.id.cover_layout)
    lateinit var coverLayout: FrameLayout
    //播放失败视图
    @BindView(R.id.failure_layout)
    lateinit var failtureLayout: LinearLayout
    /**
     * Its icon changes by state: the no-network icon for failure, the smile icon for a finished
     * playback.
     */
    @BindView(R.id.failure_iv)
    lateinit var failureIv: ImageView
    @BindView(R.id.failure_text)
    lateinit var failureText: TextView
    /**
     * setFailureText hides this retry button when no click listener is given. The auto-retry path
     * clicks it programmatically.
     */
    @BindView(R.id.failure_retry)
    lateinit var failtureRetry: TextView
    /**
     * Visible behind the failure, password and loading layers. Hidden on success and on stop.
     */
    @BindView(R.id.gaussian_bg)
    lateinit var gaussianBg: View
    //调试信息
    @BindView(R.id.debug_info)
    lateinit var debugInfo: TextView
    //封面图片
    @BindView(R.id.cover)
    lateinit var cover: ImageView
    /**
     * updateLayout sizes the stub, and a ViewStub passes its layout params to the view it
     * inflates, so the correction views get the same size.
     */
    @BindView(R.id.fec_wrapper)
    lateinit var fecStub: ViewStub
    /**
     * A non-null value means the stub has already been inflated. A ViewStub can inflate only once,
     * so this guards initFecView.
     */
    private var fecContent: LinearLayout? = null
    /**
     * Nullable because the inflated layout is looked up for it without requiring it to exist.
     */
    private var fecBottom: LinearLayout? = null
    /**
     * The list position equals each view's tag and the index reported to textureChangeListener,
     * from 0 to 3.
     */
    private val fecViews: MutableList<TextureView> = ArrayList()

    /**
     * Reads mListener when the click happens, so a listener set later still receives cover clicks.
     */
    private var listener //封面的点击事件
            : OnClickListener? = OnClickListener { v -> mListener?.onClick(v) }
    /**
     * Height divided by width for portrait mode. It stays 0 until setPlayRatio is called, which
     * gives a height of 0; with a width of 1080 and a ratio of 0.5625 the height is 607.
     */
    private var mPlayRatio //播放窗口的大小比例
            = 0f
    private var mListener: PlayabckViewListener? = null
    /**
     * Attached to the main view on success and to the correction views once, when they are
     * inflated.
     */
    private var mPlayTouchListener: CustomTouchListener? = null
    /**
     * Created with the looper of the constructing thread, which runs the delayed progress updates.
     */
    private val mHandler = Handler()
    /**
     * Raised to 1 by the first auto-retry for 380418. While it is nonzero, that code takes the
     * generic message path instead.
     */
    private var mRetryCount = 0 //失败重试的次数

    //画面缩放比例
    var playScale = 1.0f
    private var textureChangeListener: OnTextureViewChangeListener? = null

    /**
     * When fec is false the index is always 0 and refers to the main playback view. When fec is
     * true the index is a correction view, from 0 to 3.
     */
    interface OnTextureViewChangeListener {
        fun onTextureStatusChanged(fec: Boolean, index: Int, available: Boolean)

        fun onTextureSizeChnanged(fec: Boolean, index: Int, width: Int, height: Int)
    }

    init {
        // Inflating with this view as the root attaches the layout directly. ButterKnife needs
        // that root to bind the annotated fields.
        val root = LayoutInflater.from(context).inflate(R.layout.playback_window_layout, this)
        //绑定
        ButterKnife.bind(this, root)
        playbackView.surfaceTextureListener = this
        // The tag -1 marks the main view apart from the correction views, whose tags are 0 to 3.
        playbackView.tag = -1
        loadingView.postDelayed(Runnable {
            Glide.with(this@YsPlaybackView)
                .asGif()
                .load(com.videogo.common.R.drawable.loading_grey)
                .into(loadingView)
        }, 100L)
    }

    /**
     * Returns the hosting Activity whether the context is an Activity or a React Native
     * ThemedReactContext, and null for any other context.
     */
    private val mActivity: Activity?
        get() {
            val context = context
            if (context is Activity) {
                return context
            } else if (context is ThemedReactContext) {
                return context.currentActivity
            }
            return null
        }

    /**
     * The tallest the player may be: the page's own limit when it is a player page, else the display.
     */
    val maxHeight: Int
        get() = (mActivity as? BasePlayerActivity)?.playViewMaxHeight() ?: resources.displayMetrics.heightPixels

    /**
     * Returns null until the main TextureView is attached and its texture is available.
     */
    fun getSurfaceTexture(): SurfaceTexture? {
        return playbackView.surfaceTexture
    }

    /**
     * Builds fecViews in the fixed order ptz_1 to ptz_4. Every view gets this texture listener and
     * the touch listener current at this moment.
     */
    private fun initFecView() {
        if (fecContent != null) return
        val fecView = fecStub.inflate() as LinearLayout
        fecBottom = fecView.findViewById(R.id.ptz_bottom) as LinearLayout?
        val view1 = fecView.findViewById(R.id.ptz_1) as TextureView
        view1.tag = 0
        fecViews.add(view1)
        val view2 = fecView.findViewById(R.id.ptz_2) as TextureView
        view2.tag = 1
        fecViews.add(view2)
        val view3 = fecView.findViewById(R.id.ptz_3) as TextureView
        view3.tag = 2
        fecViews.add(view3)
        val view4 = fecView.findViewById(R.id.ptz_4) as TextureView
        view4.tag = 3
        fecViews.add(view4)
        for (view in fecViews) {
            view.surfaceTextureListener = this
            view.setOnTouchListener(mPlayTouchListener)
        }
        fecContent = fecView
    }

    /**
     * The exit button just forwards the click to mListener, if one is set.
     */
    @OnClick(R.id.exit)
    fun OnClick(view: View?) {
        if (mListener != null) {
            mListener!!.onClick(view)
        }
    }

    /**
     * Inflates the correction views on first use. Modes -1 and -2 hide them. Modes 1, 2, 3, 8 and
     * 9 show only the first view and hide the bottom row. Mode 0 shows all four. Any other mode
     * leaves visibility unchanged.
     */
    fun changeFecView(correctMode: Int) {
        if (fecContent == null) {
            initFecView()
        }
        // Indexing up to fecViews[3] below requires all four views to be present.
        if (fecContent != null && fecViews.size >= 4) {
            when (correctMode) {
                //隐藏矫正视图
                -1, -2 -> {
                    fecContent!!.visibility = View.GONE
                }
                //只显示一个画面
                1, 2, 3, 8, 9 -> {
                    fecContent!!.visibility = View.VISIBLE
                    fecViews[0].visibility = View.VISIBLE
                    fecViews[1].visibility = View.GONE
                    fecViews[2].visibility = View.GONE
                    fecViews[3].visibility = View.GONE
                    if (fecBottom != null) {
                        fecBottom!!.visibility = View.GONE
                    }
                }
                //显示四个画面
                0 -> {
                    fecContent!!.visibility = View.VISIBLE
                    fecViews[0].visibility = View.VISIBLE
                    fecViews[1].visibility = View.VISIBLE
                    fecViews[2].visibility = View.VISIBLE
                    fecViews[3].visibility = View.VISIBLE
                    if (fecBottom != null) {
                        fecBottom!!.visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shows the password prompt over the blurred background and hides the loading, cover and
     * failure layers.
     */
    fun displayPasswordError() {
        encryptLayout.visibility = View.VISIBLE
        loadingLayout.visibility = View.GONE
        coverLayout.visibility = View.GONE
        failtureLayout.visibility = View.GONE
        gaussianBg.visibility = View.VISIBLE
    }

    /**
     * With an empty message the failure layer keeps its current visibility. Only the loading,
     * password and cover layers are hidden.
     */
    fun displayPlayFailed(errorMsg: CharSequence, listener: OnClickListener?) {
        if (!TextUtils.isEmpty(errorMsg)) {
            failtureLayout.visibility = View.VISIBLE
            setFailureText(errorMsg, listener)
            failureIv.setImageResource(R.drawable.common_c6c_icon_nowifi)
        }
        loadingLayout.visibility = View.GONE
        encryptLayout.visibility = View.GONE
        gaussianBg.visibility = View.VISIBLE
        coverLayout.visibility = View.GONE
    }

    /**
     * Session and hardware codes hide the failure layer and hand off to ActivityUtil. 380418
     * retries once automatically. Every other code shows a message.
     */
    internal fun displayPlayFailed(errorCode: Int, listener: OnClickListener?) {
        failtureLayout.visibility = View.VISIBLE
        when {
            errorCode == 99997 || errorCode == 380146 -> {
                failtureLayout.visibility = View.GONE
                ActivityUtil.handleSessionException(mActivity)
            }
            errorCode == 380128 || errorCode == 106002 -> {
                failtureLayout.visibility = View.GONE
                ActivityUtil.handleHardwareError(context)
            }
            // The first 380418 hides the failure layer and calls the retry listener as if the
            // retry button had been tapped. Later 380418 errors reach the else branch.
            errorCode == 380418 && mRetryCount == 0 -> {
                //自动重试一次
                failtureLayout.visibility = View.GONE
                if (mRetryCount == 0) {
                    mRetryCount++
                    if (null != listener) {
                        listener.onClick(failtureRetry)
                    }
                }
            }
            else -> {
                // The message is chosen in order of precedence: the code table first, then a
                // nonzero id from getErrorId, then the busy text for 245410 and 245416. For
                // example, 245410 always shows the busy text.
                var errorTip: String? = null
                when (errorCode) {
                    330416, 330426, 380045, 330005 -> errorTip =
                        context.getString(R.string.playback_component_play_over_link)
                    330007 -> errorTip =
                        context.getString(R.string.playback_component_connect_device_error)
                    102003, 380121 -> errorTip =
                        context.getString(R.string.playback_component_device_not_exist)
                    102004 -> errorTip =
                        context.getString(R.string.playback_component_fail_connect_device)
                    380209 -> errorTip =
                        context.getString(R.string.playback_component_connect_server_error)
                    400003 -> errorTip = context.getString(R.string.camera_not_online)
                    400043 ->  //检查分享权限失败
                        errorTip = context.getString(R.string.playback_error_nosharepermission)
                    else ->  //其他错误
                        errorTip = CommonUtils.getErrorTip(
                            context,
                            R.string.playback_component_fail,
                            errorCode
                        )
                }
                // A value of 0 means there is no string resource for this code, so the text chosen
                // above is kept.
                val streamID = CommonUtils.getErrorId(errorCode)
                if (streamID != 0) {
                    errorTip = context.getString(streamID)
                }
                if (errorCode == 245410 || errorCode == 245416) {
                    errorTip = context.getString(R.string.live_play_component_busy)
                }
                setFailureText(errorTip, listener)
                failtureLayout.visibility = View.VISIBLE
            }
        }
        loadingLayout.visibility = View.GONE
        encryptLayout.visibility = View.GONE
        coverLayout.visibility = View.GONE
    }

    /**
     * Same layer handling as displayPlayFailed, but with the smile icon for a playback that ended
     * normally.
     */
    fun displayPlayFinish(errorMsg: CharSequence, listener: OnClickListener?) {
        if (!TextUtils.isEmpty(errorMsg)) {
            setFailureText(errorMsg, listener)
            failtureLayout.visibility = View.VISIBLE
            failureIv.setImageResource(R.drawable.common_c6c_xiaolian)
        }
        loadingLayout.visibility = View.GONE
        encryptLayout.visibility = View.GONE
        gaussianBg.visibility = View.VISIBLE
        coverLayout.visibility = View.GONE
    }

    /**
     * Hides every overlay and resets the touch zoom area to the view's measured size, with
     * MAX_SCALE as the limit. Cover clicks are turned off while playing.
     */
    fun displayPlaySuccess() {
        gaussianBg.visibility = View.GONE
        loadingLayout.visibility = View.GONE
        failtureLayout.visibility = View.GONE
        encryptLayout.visibility = View.GONE
        coverLayout.visibility = View.GONE
        playbackView.visibility = View.VISIBLE
        if (mPlayTouchListener != null) {
            mPlayTouchListener!!.setSacaleRect(
                MAX_SCALE, 0, 0, playbackView.measuredWidth, playbackView
                    .measuredHeight, 1.0f
            )
        }
        playbackView.setOnTouchListener(mPlayTouchListener)
        coverLayout.setOnClickListener(null)
    }

    /**
     * 回放停止时显示封面
     */
    fun displayPlaybackStop() {
        // Removes touch zoom and makes the cover clickable again, forwarding clicks to mListener.
        // The failure and password layers are left as they are.
        playbackView.setOnTouchListener(null)
        coverLayout.setOnClickListener(listener)
        loadingLayout.visibility = View.GONE
        gaussianBg.visibility = View.GONE
        coverLayout.visibility = View.VISIBLE
    }

    /**
     * Inflates the correction views if needed. Any index of 4 or more returns null.
     */
    fun getFecSurfaceTexture(index: Int): SurfaceTexture? {
        if (fecContent == null) {
            initFecView()
        }
        if (fecViews.size > index) {
            return fecViews[index].surfaceTexture
        }
        return null
    }

    /**
     * Unlike getFecSurfaceTexture, this getter and the width one below do not inflate. They return
     * 0 before inflation or before layout.
     */
    fun getFecSurfaceTextureHeight(index: Int): Int {
        if (fecViews.size > index) {
            return fecViews[index].height
        }
        return 0
    }

    fun getFecSurfaceTextureWidth(index: Int): Int {
        if (fecViews.size > index) {
            return fecViews[index].width
        }
        return 0
    }

    /**
     * Changes layoutParams in place, so this view must already have layout params from a parent.
     * Landscape fills the display. Portrait uses the full width and derives the height from
     * mPlayRatio.
     */
    fun onConfigurationChanged(configOrientation: Int) {
        val m = context.resources.displayMetrics
        if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.height = m.heightPixels
            layoutParams.width = m.widthPixels
            playbackView.layoutParams.height = m.heightPixels
            playbackView.layoutParams.width = m.widthPixels
            coverLayout.layoutParams.height = m.heightPixels
            coverLayout.layoutParams.width = m.widthPixels
        } else {
            layoutParams.width = m.widthPixels
            // With a width of 1080 and mPlayRatio 0.75, the height is 810. The result is truncated
            // toward zero.
            val height = (m.widthPixels * mPlayRatio).toInt()
            layoutParams.height = height
            playbackView.layoutParams.width = m.widthPixels
            playbackView.layoutParams.height = height
            coverLayout.layoutParams.height = height
            coverLayout.layoutParams.width = m.widthPixels
        }
    }

    /**
     * For a correction view, the view's current width and height are also reported, so the
     * listener gets an initial size without waiting for a resize event.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        if (getSurfaceTexture() === surface && textureChangeListener != null) {
            textureChangeListener!!.onTextureStatusChanged(false, 0, true)
        }
        val size = fecViews.size
        for (i in 0 until size) {
            if (fecViews[i].surfaceTexture === surface && textureChangeListener != null) {
                textureChangeListener!!.onTextureStatusChanged(true, i, true)
                textureChangeListener!!.onTextureSizeChnanged(
                    true, i, getFecSurfaceTextureWidth(i), getFecSurfaceTextureHeight(i)
                )
            }
        }
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself. Only the
     * listener is told the surface is gone.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        if (getSurfaceTexture() === surface && textureChangeListener != null) {
            textureChangeListener!!.onTextureStatusChanged(
                false,
                0,
                false
            )
        }
        val size = fecViews.size
        for (i in 0 until size) {
            if (fecViews[i].surfaceTexture === surface && textureChangeListener != null) {
                textureChangeListener!!.onTextureStatusChanged(true, i, false)
            }
        }
        return false
    }

    /**
     * Forwards the new size reported by the callback, with the same flag and index scheme as
     * availability events.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
        if (getSurfaceTexture() === surface && textureChangeListener != null) {
            textureChangeListener!!.onTextureSizeChnanged(
                false,
                0,
                width,
                height
            )
        }
        val size = fecViews.size
        for (i in 0 until size) {
            if (fecViews[i].surfaceTexture === surface && textureChangeListener != null) {
                textureChangeListener!!.onTextureSizeChnanged(true, i, width, height)
            }
        }
    }

    /**
     * Frame updates are ignored, so no per-frame work happens here.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {}

    /**
     * Resets the zoom area the same way displayPlaySuccess does, without touching any layer
     * visibility.
     */
    fun resumeScaleRect() {
        if (mPlayTouchListener != null) {
            mPlayTouchListener!!.setSacaleRect(
                MAX_SCALE, 0, 0, playbackView.measuredWidth, playbackView.measuredHeight, 1.0f
            )
        }
    }

    /**
     * A null path only removes the cover's background drawable. A non-null path loads the file as
     * the image.
     */
    fun setCoverImg(path: String?) {
        if (path != null) {
            cover.setImageURI(Uri.fromFile(File(path)))
        } else {
            cover.setBackgroundResource(0)
        }
    }

    fun setCustomTouchListener(touchListener: CustomTouchListener) {
        mPlayTouchListener = touchListener
    }

    /**
     * The text is set only when Config.LOGGING is on. Otherwise the call has no effect.
     */
    fun setDebugInfo(debugInfo: CharSequence) {
        if (Config.LOGGING) {
            this.debugInfo.text = debugInfo
        }
    }

    /**
     * Each call replaces the retry button's click listener, or hides the button when the listener
     * is null.
     */
    private fun setFailureText(errorMsg: CharSequence?, listener: OnClickListener?) {
        failureText.text = errorMsg
        if (listener == null) {
            failtureRetry.visibility = View.GONE
        } else {
            failtureRetry.visibility = View.VISIBLE
            failtureRetry.setOnClickListener(listener)
        }
    }

    /**
     * Applies the new ratio at once for the current orientation.
     */
    fun setPlayRatio(ratio: Float) {
        mPlayRatio = ratio
        onConfigurationChanged(context.resources.configuration.orientation)
    }

    fun setPlaybackViewListener(listener: PlayabckViewListener) {
        this.mListener = listener
    }

    fun setTextureViewChangeListener(listener: OnTextureViewChangeListener) {
        textureChangeListener = listener
    }

    /**
     * radio holds width then height, both nonzero. The size is fitted inside the screen while
     * keeping that ratio. For 1920x800 at 16:9, 9×1920 is greater than 16×800, so the width
     * becomes 800×16/9, which is 1422. For 1080x1920, the height becomes 1080×9/16, which is 607.
     */
    fun updateLayout(screenWidth: Int, screenHeight: Int, radio: IntArray) {
        var w = screenWidth
        var h = screenHeight
        if (radio[1] * w > radio[0] * h) {
            w = h * radio[0] / radio[1]
        } else {
            h = w * radio[1] / radio[0]
        }
        layoutParams.width = w
        layoutParams.height = h
        playbackView.layoutParams.width = w
        playbackView.layoutParams.height = h
        coverLayout.layoutParams.height = h
        coverLayout.layoutParams.width = w
        fecStub.layoutParams.height = h
        fecStub.layoutParams.width = w
    }

    /**
     * Shows the given percentage. If no newer call has changed the tag within 300 ms, it then adds
     * a random 0 to 24, capped at 100. For example, 40 plus 17 shows 57%.
     */
    fun updateLoadingProgress(progress: Int) {
        loadingLayout.visibility = View.VISIBLE
        gaussianBg.visibility = View.VISIBLE
        failtureLayout.visibility = View.GONE
        encryptLayout.visibility = View.GONE
        coverLayout.visibility = View.GONE
        loadingText.text = context.getString(R.string.live_real_play_loading_tip) + progress
            .toString() + "%"
        // The tag records the last shown value, so a delayed runnable from an older call sees a
        // mismatch and does nothing.
        loadingText.tag = progress
        mHandler.postDelayed(Runnable {
            val tag = loadingText.tag as Int
            if (tag == progress) {
                val random = Random()
                val p = minOf(progress + random.nextInt(25), 100)
                loadingText.tag = p
                loadingText.text =
                    context.getString(R.string.live_real_play_loading_tip) + p.toString() + "%"
            }
        }, 300)
    }

    /**
     * 外部接口监听
     *
     */
    interface PlayabckViewListener {
        /**
         * Receives clicks on the cover and the exit button.
         */
        fun onClick(v: View?)
    }

    companion object {
        /**
         * The largest zoom factor passed to the touch listener's scale area.
         */
        private const val MAX_SCALE = 4.0f
    }
}

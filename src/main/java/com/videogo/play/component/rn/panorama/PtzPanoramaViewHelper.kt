/*
 * Shows a camera's panorama strip beside the pan-tilt controls: it loads, downloads or regenerates
 * the panorama image, shows which state that process is in, lets the user steer the camera by
 * tapping the image and lets them pin detector markers onto it. The constructor reads any stored
 * panorama URL and then shows a cached bitmap, starts a download or shows the "none" state.
 * Regeneration runs from newPanoramaView through startPanoramicInfo and getPanoramicInfo to
 * getPanoramaProgress. handleCombineBitmaps stitches, saves, uploads and displays the result.
 * mCurrentDownLoadStatus picks the status layout switchDownLoadStatus shows. The Rx subscriptions
 * made here collect in mCompositeSubscription, which onDestroy clears along with the handler and
 * cover.
 */
package com.videogo.play.component.rn.panorama

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.facebook.react.bridge.Arguments
import com.hik.dcp.CombineBitmap
import com.videogo.common.HikHandler
import com.videogo.data.detector.DetectorRepository
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.data.panoramic.PanoramicRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.ezhybridnativesdk.EZReactContextManager
import com.videogo.glide.progress.SimpleProgressTarget
import com.videogo.model.v3.detector.DetectorInfo
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.model.v3.panoramic.PicInfo
import com.videogo.play.component.R
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.stat.HikAction
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils
import com.videogo.util.LogUtil
import com.videogo.util.ToastUtils
import com.videogo.util.Utils
import com.videogo.widget.oblatix.dialog.EZDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import org.json.JSONObject

/**
 * Acts as the touch, start and click/drag listener for the panorama views. PtzPanoramaDragLayout
 * reports taps, marker drags and cancelled drags back through the overrides below, and asks
 * detectorMode whether marker editing is on.
 */
@SuppressLint("ClickableViewAccessibility")
class PtzPanoramaViewHelper(
    internal val activity: Activity, ptzView: View,
    internal val mDeviceInfo: IPlayDataInfo
) : View.OnTouchListener, PtzPanoramaImageView.OnStartListener,
    PtzPanoramaDragLayout.OnPanoramicClickListener {

    /**
     * Marker views built by initLayoutView; clearView removes each one from panoramicLayout before
     * a rebuild, so a rebuild leaves no stale markers behind.
     */
    private val mViewList: MutableList<View> = ArrayList()
    /**
     * Remembers whether the tap icon was visible when marker mode was entered, so leaving the mode
     * brings it back only if it had been shown.
     */
    private var tapViewShown = false
    /**
     * These views are bound by ButterKnife in init; reading any of them before the bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var panoramicViewCv: CardView
    lateinit var panoramicLayout: PtzPanoramaDragLayout
    lateinit var panoramicImage: View
    lateinit var panoramaHint: TextView
    lateinit var panoramicReset: Button
    lateinit var panoramicComplete: Button
    lateinit var panoramicControlLayout: LinearLayout
    lateinit var panoramaProgressLayout: ViewGroup
    lateinit var panoramaStatusLayout: ViewGroup
    lateinit var panoramaNoneStatusLayout: LinearLayout
    lateinit var pannoramaFailStatusLayout: LinearLayout
    lateinit var generatePanoramaFailLayout: LinearLayout
    lateinit var panoramaCloseBtn: Button
    lateinit var panoramaProgressPercent: TextView
    lateinit var panoramaProgressView: PtzPanoramaProgressView
    lateinit var panoramaNoneStatusStart: Button
    lateinit var generatePanoramaFailBtn: Button
    lateinit var panoramaStatusIv: ImageView
    lateinit var downloadStatusTv: TextView
    lateinit var downloadPercentTv: TextView
    lateinit var downloadHintTv: TextView
    lateinit var btnPanoramaFailStatusReload: Button
    lateinit var btnPanoramaFailStatusRestart: Button
    lateinit var ptzTapIv: ImageView
    /**
     * Formats image-relative ratios with at most six decimals and no trailing zeros, for example
     * 0.5 becomes "0.5" and 0.1234567 becomes "0.123457".
     */
    private val df = DecimalFormat("#.######")
    /**
     * True while marker editing is on; the complete button flips it, and detectorMode reports it
     * to the drag layout.
     */
    private var detectorFlag = false
    /**
     * Filled by getDetectorInfo; while it is null or empty, initLayoutView builds no markers.
     */
    private var mDetectorInfoList: MutableList<DetectorInfo>? = null
    internal val mCompositeSubscription = CompositeDisposable()
    /**
     * Chooses which status layout switchDownLoadStatus shows; it is written just before each call
     * to that method.
     */
    private var mCurrentDownLoadStatus = DownStatus.STATUS_NONE
    /**
     * Handler that runnable can be posted to; onDestroy removes its pending callbacks.
     */
    internal val vdHandler = HikHandler(activity)
    /**
     * Full-screen blocking view, created once by addCover and reused on later calls.
     */
    private var coverView: View? = null
    /**
     * Set while a regeneration's progress bar is running and cleared by
     * resetPanoramaProgressLayout.
     */
    var resetPanoramaFlag = false
    /**
     * Polls the generation progress for this device each time it runs on vdHandler.
     */
    internal var runnable: Runnable = object : Runnable {
        override fun run() {
            getPanoramaProgress(mDeviceInfo.getPlayDeviceSerial())
        }
    }
    /**
     * Screen size in pixels, used to size the cover view and to work out how far to slide the
     * panorama to center it.
     */
    private val mScreenWidth: Int
    private val mScreenHeight: Int
    private val panoramicManager: PanoramicManager
    /**
     * Shared Glide request used for every detector picture in initLayoutView.
     */
    private val mImageRequestBuilder: RequestBuilder<Drawable>

    init {
        // The bind must come first, since every lateinit view is used in the lines that follow.
        ButterKnife.bind(this, ptzView)
        panoramicImage.setOnTouchListener(this)
        panoramicLayout.setOnPanoramicClickListener(this)
        val resources = activity.resources
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        // Measuring with UNSPECIFIED specs gives the layout measured sizes before it has been laid
        // out.
        panoramicLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        panoramicManager = PanoramicManager()
        initDetectorTip()
        mImageRequestBuilder = Glide.with(this.activity).asDrawable().apply(RequestOptions())
        // Reads the locally cached device. Its "panorama_url" feature is JSON, and a non-empty
        // "dataValue" string there replaces the level picture. A JSON parse error is printed and
        // the current level picture is kept.
        var deviceInfo: DeviceInfo? = DeviceRepository.getDevice(
            mDeviceInfo.getPlayDeviceSerial(), *DeviceDataSource.ALL_FILTER).local()
        if (deviceInfo != null) {
            val featureValue = deviceInfo.getSingleFeature("panorama_url")
            if (featureValue != null) {
                try {
                    val jsonObject = JSONObject(featureValue)
                    val dataValue = jsonObject.opt("dataValue")
                    if (dataValue is String) {
                        if (!TextUtils.isEmpty(dataValue)) {
                            mDeviceInfo.updateLevelPicture(dataValue)
                        }
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
        // Three outcomes: no URL shows the "none" state; a URL with a cached bitmap is shown at
        // once; otherwise the picture is downloaded.
        if (CommonUtils.isBlankExt(mDeviceInfo.getLevelPicture())) {
            nonePanoramicInfo()
        } else {
            // A var captured by the let lambda cannot be smart-cast, which is why bitmap!! is
            // needed after the null check.
            var bitmap: Bitmap? = null
            mDeviceInfo.getLevelPicture()?.let {
                bitmap = panoramicManager.getBitmap(mDeviceInfo.getPlayDeviceSerial(), it)
            }
            if (bitmap != null) {
                combineBitmap(bitmap!!)
            } else {
                getLevelPicUrl()
            }
        }

        // Mirrors the progress bar's value as text, for example 37 becomes "37%".
        panoramaProgressView
            .mProgressListener = (object : PtzPanoramaProgressView.ProgressListener {
            override fun onProgress(progress: Int) {
                panoramaProgressPercent.text = "$progress%"
            }
        })
        ptzTapIv.visibility = View.INVISIBLE
        panoramaCloseBtn.setOnClickListener { }
    }

    private fun setDetectorLinkTv(down: Boolean) {
    }

    /**
     * With the reset button, a failed download is retried; otherwise, while dragging is enabled,
     * it asks for confirmation to regenerate. With the complete button, a failed download starts a
     * regeneration; otherwise, while dragging is enabled, it toggles marker mode.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.panoramic_reset_btn -> if (mCurrentDownLoadStatus === DownStatus.STATUS_FAIL) {
                getLevelPicUrl()
            } else if (panoramicLayout.isDrag) {
                panoramicLayout.setFirstLayout(true)
                resetDialog()
                HikStat.onEvent(18252)
            }

            R.id.panoramic_complete_btn -> if (mCurrentDownLoadStatus === DownStatus.STATUS_FAIL) {
                newPanoramaView()
            } else if (panoramicLayout.isDrag) {
                HikStat.onEvent(activity, HikAction.ACTION_REAL_detector_linkage)
                panoramicLayout.setFirstLayout(false)
                // onDetectorLinkageClick is given the new mode before detectorFlag flips. Entering
                // the mode hides the tap icon and saves its old visibility, and leaving the mode
                // restores it.
                onDetectorLinkageClick(!detectorFlag)
                detectorFlag = !detectorFlag
                if (detectorFlag) {
                    tapViewShown = ptzTapIv.visibility == View.VISIBLE
                    ptzTapIv.visibility = View.INVISIBLE
                } else if (tapViewShown) {
                    ptzTapIv.visibility = View.VISIBLE
                }
            }

            R.id.panorama_progress_view -> {}
        }
    }

    /**
     * Shared cancel action for the regenerate dialog, which only dismisses it.
     */
    private val resetDialogCancelListener = DialogInterface.OnClickListener { di, which -> di.dismiss() }

    /**
     * Hides every panorama view and shows the "none" layout, whose start button calls
     * newPanoramaView.
     */
    private fun nonePanoramicInfo() {
        panoramicControlLayout.visibility = View.INVISIBLE
        panoramicLayout.visibility = View.INVISIBLE
        panoramicViewCv.visibility = View.INVISIBLE
        panoramaHint.visibility = View.INVISIBLE
        ptzTapIv.visibility = View.INVISIBLE
        mCurrentDownLoadStatus = DownStatus.STATUS_NONE
        switchDownLoadStatus()
    }

    /**
     * Rebuilds one marker per detector. A detector with a stored ptzPos becomes a drag view placed
     * on the image; the others go to the leave list, the strip of unplaced markers. Each marker
     * starts invisible and is positioned once its picture loads.
     */
    private fun initLayoutView() {
        if (mDetectorInfoList == null || mDetectorInfoList!!.isEmpty()) {
            return
        }
        val size = mDetectorInfoList!!.size
        clearView()
        panoramicLayout.clear()
        for (i in 0 until size) {
            val info = mDetectorInfoList!![i]

            val layout = PtzPanoramaDetectorLayout(
                activity, null,
                0
            )
            layout.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.visibility = View.INVISIBLE
            // The tag carries the detector's list index, and the strip code compares these indexes
            // to order markers left to right.
            layout.tag = PanoramicTag(i, info)
            layout.setId(generateViewId())
            if (CommonUtils.isBlankExt(info.getLocation())) {
                // Falls back to the detector type name when no location is set.
                layout.setDetectorName(info.getDetectorTypeZh())
            } else {
                layout.setDetectorName(info.getLocation())
            }

            mViewList.add(layout)
            panoramicLayout.addView(layout)

            if (CommonUtils.isBlankExt(info.getPtzPos()).not()) {
                panoramicLayout.addDragView(layout)
            } else {
                panoramicLayout.addLeaveList(layout)
            }
            // Sizing and placement wait for the picture, because the marker's measured size
            // depends on it. The callback measures the label and then the whole marker, and only
            // then positions it.
            mImageRequestBuilder.load(info.getDetectorPicPath())
                .into(object : ViewTarget<View, Drawable>(layout) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {

                        @Suppress("NAME_SHADOWING") val layout =
                            getView() as PtzPanoramaDetectorLayout
                        layout.setDetectorDrawable(resource)
                        val detectorTv = layout.detectorTv
                        measure(detectorTv)
                        measure(layout)
                        // init=true adds the image's left margin, which the intro slide has made
                        // negative, so the marker lines up with the shifted image.
                        setDetectorLayoutMargins(layout, true)
                    }
                })
        }
        panoramicLayout.setDetectorList(mViewList)
    }

    /**
     * Links a marker view to its detector and its index in mDetectorInfoList.
     */
    inner class PanoramicTag(var position: Int, var mDetectorInfo: DetectorInfo)

    /**
     * Hands out view IDs from a counter shared by all instances. It returns the value read before
     * the increment, so a counter at 5 returns 5 and stores 6. If compareAndSet fails because
     * another thread moved the counter, the loop reads it again, so two callers never get the same
     * ID.
     */
    private fun generateViewId(): Int {
        do {
            val result: Int = sNextGeneratedId.get()
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            var newValue = result + 1
            if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result
            }
        } while (true)
    }

    /**
     * false leaves marker mode: the label is restored, the hint shows only while the panorama is
     * displayed (STATUS_GONE), dragging of markers is turned off and the strip markers are hidden.
     * true enters marker mode: the button reads "complete", the hint is hidden and the strip
     * markers are shown for dragging.
     */
    private fun onDetectorLinkageClick(mark1: Boolean) {
        if (!mark1) {
            panoramicComplete.setText(R.string.liveplay_detector_linkage)
            if (mCurrentDownLoadStatus === DownStatus.STATUS_GONE) {
                panoramaHint.visibility = View.VISIBLE
            } else {
                panoramaHint.visibility = View.INVISIBLE
            }
            panoramicLayout.setDetectorDrag(false)
            setDetectorLinkTv(true)
            for (v in panoramicLayout.getLeaveList()) {
                v.visibility = View.INVISIBLE
            }
        } else {
            panoramicComplete.setText(R.string.liveplay_complete)
            panoramicComplete.setTextColor(ContextCompat.getColor(activity,
                R.color.white))
            panoramicComplete.setBackgroundResource(com.videogo.play.component.R.drawable.play_component_ptz_operation_btn)
            panoramaHint.visibility = View.INVISIBLE
            panoramicLayout.setDetectorDrag(true)
            setDetectorLinkTv(false)
            for (v in panoramicLayout.getLeaveList()) {
                v.visibility = View.VISIBLE
            }
            HikStat.onEvent(18253)
        }
    }

    /**
     * Starts with marker dragging off, matching detectorFlag's initial false.
     */
    private fun initDetectorTip() {
        setDetectorLinkTv(true)
        panoramicLayout.setDetectorDrag(false)
    }

    /**
     * Asks the user to confirm before regenerating, because regenerating clears every stored
     * marker position.
     */
    private fun resetDialog() {
        EZDialog.Builder(activity)
            .setMessage(R.string.device_ipc_preview_regenerateThePanorama)
            .setNegativeButton(R.string.device_ipc_preview_cancel, resetDialogCancelListener)
            .setPositiveButton(R.string.device_ipc_preview_OK,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog
                        .dismiss()
                    // The dialog is dismissed first, so the cover that newPanoramaView adds is not
                    // under a dialog that is still showing.
                    newPanoramaView()
                    HikStat.onEvent(18254)
                })
            .create().show()
    }

    /**
     * Removes only the views this helper added; panoramicLayout.clear() in initLayoutView resets
     * the layout's own lists.
     */
    private fun clearView() {
        for (i in mViewList.indices) {
            panoramicLayout.removeView(mViewList[i])
        }
        mViewList.clear()
    }

    /**
     * Gives a view its natural size so its measuredWidth and measuredHeight can be read before
     * layout.
     */
    private fun measure(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }

    /**
     * Loads the detectors bound to this camera. On a result it stores the list and reapplies the
     * current mode. It builds markers only when dragging is enabled, which is after the intro
     * slide has finished, since their positions depend on the image's final margin. An error shows
     * the SDK's description and code in a toast.
     */
    private fun getDetectorInfo(deviceSerial: String) {
        val getDetectorByIpcDataSource = DetectorRepository.getDetectorByIpc(deviceSerial)
        getDetectorByIpcDataSource.asyncGet(object :
            AsyncListener<MutableList<DetectorInfo>, VideoGoNetSDKException>() {
            override fun onError(e: VideoGoNetSDKException) {
                super.onError(e)
                e.printStackTrace()
                CommonUtils.showToast(activity, e.resultDes, e.errorCode)
            }

            override fun onResult(result: MutableList<DetectorInfo>, from: From) {
                mDetectorInfoList = result
                onDetectorLinkageClick(detectorFlag)
                if (panoramicLayout.isDrag) {
                    initLayoutView()
                }
            }
        })
    }

    /**
     * The result is handed to PanoramaProgressObserver together with this helper and the serial.
     */
    private fun getPanoramaProgress(mDeviceSerial: String) {
        PanoramicRepository.getPanoramicInfo(mDeviceSerial).rxRemote()
            .compose(Utils.ioToMainThread())
            .subscribe(PanoramaProgressObserver(this, mDeviceSerial))
    }

    // Downloads the level picture and shows it as the panorama
    private fun getLevelPicUrl() {
        // Returns early on an empty URL and leaves the current state as it is. Otherwise it hides
        // the panorama and shows the downloading layout before the request starts. The new
        // ImageView is only the progress target: the drawable arrives through onResourceReady and
        // is never shown in that view.
        if (TextUtils.isEmpty(mDeviceInfo.getLevelPicture())) {
            return
        }
        panoramicControlLayout.visibility = View.INVISIBLE
        panoramicLayout.visibility = View.INVISIBLE
        panoramicViewCv.visibility = View.INVISIBLE
        panoramaHint.visibility = View.INVISIBLE
        ptzTapIv.visibility = View.INVISIBLE
        mCurrentDownLoadStatus = DownStatus.STATUS_DOWNLOADING
        switchDownLoadStatus()
        Glide.with(activity).load(mDeviceInfo.getLevelPicture())
            .into(object : SimpleProgressTarget<Drawable>(
                    mDeviceInfo.getLevelPicture(),
                    ImageView(activity)
                ) {
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // A failed load switches to the fail layout, whose reload button calls this
                    // method again.
                    failPanoramicInfo()
                }

                override fun onProgress(
                    stringUrl: String?,
                    bytesRead: Long,
                    totalBytes: Long,
                    isDone: Boolean,
                    view: View?
                ) {
                    // Percent as a float, for example 512 of 2048 bytes gives "25.0%" and 1 of 3
                    // gives "33.333332%".
                    downloadPercentTv.text = ((bytesRead * 100).toFloat() / totalBytes).toString() + "%"
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                    val count = if ((mDetectorInfoList == null)
                    ) 0
                    else (mDetectorInfoList as MutableList<DetectorInfo>).size
                    // The drawable is expected to be a BitmapDrawable. Saving it under the serial
                    // and URL lets the next constructor find it through getBitmap and skip the
                    // download.
                    val bitmap = (resource as BitmapDrawable).bitmap
                    mDeviceInfo.getLevelPicture()?.let {
                        panoramicManager.saveBitmap(
                            bitmap, mDeviceInfo.getPlayDeviceSerial(),
                            it)

                    }
                    combineBitmap(bitmap)
                }
            })
    }

    /**
     * For each state, shows one of the four status layouts and hides the rest; STATUS_GONE,
     * handled by else, hides all of them. Click listeners are set again on every call, replacing
     * the old ones.
     */
    private fun switchDownLoadStatus() {
        when (mCurrentDownLoadStatus) {
            DownStatus.STATUS_DOWNLOADING -> {
                panoramaNoneStatusLayout.visibility = View.INVISIBLE
                pannoramaFailStatusLayout.visibility = View.INVISIBLE
                generatePanoramaFailLayout.visibility = View.INVISIBLE
                panoramicReset.setText(R.string.device_ipc_preview_reset)
                panoramicComplete.visibility = View.INVISIBLE
                panoramaStatusLayout.visibility = View.VISIBLE
                panoramaStatusIv.setImageResource(com.oblatix.smart.custom.R.drawable.transcript_c6c_pic_quanjingshitu)
                downloadPercentTv.visibility = View.VISIBLE
                downloadStatusTv.visibility = View.VISIBLE
                downloadHintTv.setText(R.string.device_ipc_preview_otherOperationsCanBePerformed)
                downloadHintTv
                    .setTextColor(ContextCompat.getColor(activity,
                        R.color
                            .tertiary_label_color))
                panoramaStatusIv.setOnClickListener { }
            }
            // After a failed download, the user can either reload the same URL or regenerate,
            // which goes through the confirmation dialog.
            DownStatus.STATUS_FAIL -> {
                panoramaNoneStatusLayout.visibility = View.INVISIBLE
                panoramaStatusLayout.visibility = View.INVISIBLE
                generatePanoramaFailLayout.visibility = View.INVISIBLE
                pannoramaFailStatusLayout.visibility = View.VISIBLE
                btnPanoramaFailStatusReload.setOnClickListener {
                    getLevelPicUrl()
                }
                btnPanoramaFailStatusRestart.setOnClickListener {
                    resetDialog()
                }
            }
            // No panorama exists yet, so start calls newPanoramaView directly without asking.
            DownStatus.STATUS_NONE -> {
                panoramaStatusLayout.visibility = View.INVISIBLE
                pannoramaFailStatusLayout.visibility = View.INVISIBLE
                generatePanoramaFailLayout.visibility = View.INVISIBLE
                panoramaNoneStatusLayout.visibility = View.VISIBLE
                panoramaNoneStatusStart.setOnClickListener {
                    newPanoramaView()
                }
            }
            // Generation failed; retrying goes through the confirmation dialog because it clears
            // marker positions.
            DownStatus.STATUS_GENERA_FAIL -> {
                panoramaNoneStatusLayout.visibility = View.INVISIBLE
                panoramaStatusLayout.visibility = View.INVISIBLE
                pannoramaFailStatusLayout.visibility = View.INVISIBLE
                generatePanoramaFailLayout.visibility = View.VISIBLE
                generatePanoramaFailBtn.setOnClickListener {
                    resetDialog()
                }
            }
            else -> {
                panoramaNoneStatusLayout.visibility = View.INVISIBLE
                pannoramaFailStatusLayout.visibility = View.INVISIBLE
                generatePanoramaFailLayout.visibility = View.INVISIBLE
                panoramaStatusLayout.visibility = View.INVISIBLE
                panoramicReset.setText(R.string.device_ipc_preview_reset)
                panoramicComplete.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Used when the image download fails; the progress bar is stopped as well.
     */
    internal fun failPanoramicInfo() {
        panoramicControlLayout.visibility = View.INVISIBLE
        panoramicLayout.visibility = View.INVISIBLE
        panoramicViewCv.visibility = View.INVISIBLE
        panoramaHint.visibility = View.INVISIBLE
        ptzTapIv.visibility = View.INVISIBLE
        mCurrentDownLoadStatus = DownStatus.STATUS_FAIL
        switchDownLoadStatus()
        resetPanoramaProgressLayout()
    }

    /**
     * Used when collecting, polling or stitching fails; it also stops the progress bar.
     */
    internal fun generatePanoramicInfoFail() {
        panoramicControlLayout.visibility = View.INVISIBLE
        panoramicLayout.visibility = View.INVISIBLE
        panoramicViewCv.visibility = View.INVISIBLE
        panoramaHint.visibility = View.INVISIBLE
        ptzTapIv.visibility = View.INVISIBLE
        mCurrentDownLoadStatus = DownStatus.STATUS_GENERA_FAIL
        switchDownLoadStatus()
        resetPanoramaProgressLayout()
    }

    /**
     * Also clears resetPanoramaFlag, which marks that no generation is in progress.
     */
    fun resetPanoramaProgressLayout() {
        panoramaProgressLayout.visibility = View.INVISIBLE
        panoramaProgressView.clear()
        resetPanoramaFlag = false
    }

    /**
     * Leaves marker mode, starts the progress bar over 40 * 1000 = 40000 ms, turns dragging off
     * and removes the old image before asking the device to collect pictures.
     */
    private fun startPanoramicInfo() {
        onDetectorLinkageClick(false)
        panoramaProgressLayout.visibility = View.VISIBLE
        resetPanoramaFlag = true
        panoramaProgressView.start((40 * 1000).toLong())
        panoramicLayout.isDrag = false
        panoramicImage.background = null
        getPanoramicInfo(mDeviceInfo.getPlayDeviceSerial())
    }

    /**
     * Asks the device to collect panorama pictures and then polls for progress. On an error, the
     * SDK's message is shown in a toast, the cover is removed and the generation-failed state is
     * shown.
     */
    private fun getPanoramicInfo(deviceSerial: String) {
        PanoramicRepository.collectPanoramicPic(deviceSerial).rxRemote()
            .compose(Utils.ioToMainThread<Boolean>())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeSubscription.add(d)
                }

                override fun onNext(aVoid: Boolean) {
                    getPanoramaProgress(deviceSerial)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (e is VideoGoNetSDKException) {
                        CommonUtils.showToast(activity, e.resultDes, e.errorCode)
                    }
                    removeCover()
                    generatePanoramicInfoFail()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Shows a finished panorama: it sets STATUS_GONE, shows the panorama views, stops the progress
     * bar, sets the bitmap as the image background and starts the centering slide, which in turn
     * builds the markers.
     */
    private fun combineBitmap(bitmap: Bitmap) {
        mCurrentDownLoadStatus = DownStatus.STATUS_GONE
        switchDownLoadStatus()
        panoramicLayout.visibility = View.VISIBLE
        panoramicViewCv.visibility = View.VISIBLE
        panoramaHint.visibility = View.VISIBLE
        panoramicControlLayout.visibility = View.VISIBLE
        resetPanoramaProgressLayout()
        panoramicImage.setBackground(
            BitmapDrawable(
                activity.getResources(),
                bitmap
            )
        )

        startVdhLayoutAnimation()
    }

    private fun startVdhLayoutAnimation() {
        // Half of the width by which the layout exceeds the screen. For example, 3000 - 1080 =
        // 1920, and half of that is 960, so the image's left margin slides from 0 to -960 over 500
        // ms.
        val realWidth: Int = (panoramicLayout.getLayoutParams().width - mScreenWidth) / 2
        val va = ValueAnimator.ofInt(0, realWidth)
        va.duration = 500
        va.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                val newVaule: Int = 0 - value
                val layoutParams =
                    panoramicImage.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = newVaule
                panoramicImage.setLayoutParams(layoutParams)
            }
        })
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // Dragging stays off during the slide, and is turned on at the end before
                // initLayoutView runs, because the markers are built only after the image stops
                // moving.
                panoramicLayout.isDrag = false
            }

            override fun onAnimationEnd(animation: Animator?) {
                panoramicLayout.isDrag = true
                initLayoutView()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        va.start()
    }

    /**
     * The cover is added before anything else changes, so no taps can land while marker data is
     * being reset. The stored detector positions are cleared and saved locally, and the strip is
     * rebuilt. The server is sent the type-3 mark with no detector or coordinates, and only then
     * does generation start.
     */
    private fun newPanoramaView() {
        ptzTapIv.visibility = View.INVISIBLE
        panoramicControlLayout.visibility = View.INVISIBLE
        mCurrentDownLoadStatus = DownStatus.STATUS_GONE
        addCover()
        switchDownLoadStatus()
        ToastUtils.showShort(R.string.device_ipc_preview_inOperationPleaseWait)

        //重置所有坐标信息
        if (mDetectorInfoList != null) {
            for (info in mDetectorInfoList as MutableList<DetectorInfo>) {
                info.setPtzPos("")
            }
            DetectorRepository.saveDetector(mDeviceInfo.getPlayDeviceSerial(), mDetectorInfoList).local()
            initLayoutView()
        }
        markCoordinate(mDeviceInfo.getPlayDeviceSerial(), null, null, null, 3)

        startPanoramicInfo()
    }

    /**
     * Lays a full-screen view over the window that swallows taps and shows a "please wait" toast,
     * and sends the "ptz_panorama" event to the React side with newPanoramaView=true. The view
     * must be removed before it is added again, because adding a view that already has a parent
     * throws IllegalStateException.
     */
    private fun addCover() {
        if (coverView == null) {
            coverView = View(activity)
            coverView?.setOnClickListener {
                CommonUtils.showToast(
                    activity,
                    R.string.device_ipc_preview_inOperationPleaseWait
                )
            }
        }

        val decorView = activity.window.decorView as ViewGroup
        decorView.addView(coverView, mScreenWidth, mScreenHeight)

        val param = Arguments.createMap()
        param.putBoolean("newPanoramaView", true)
        EZReactContextManager.sendEvent("ptz_panorama", param)
    }

    /**
     * Does nothing if addCover never ran. Otherwise it takes the cover off the window and sends
     * the same event with false.
     */
    fun removeCover() {
        if (coverView != null) {
            val decorView = activity.window.decorView as ViewGroup
            decorView.removeView(coverView)

            val param = Arguments.createMap()
            param.putBoolean("newPanoramaView", false)
            EZReactContextManager.sendEvent("ptz_panorama", param)
        }
    }

    /**
     * Stitches the collected pictures on the IO thread. Device types containing "C6H" pass 1 as
     * the second argument, and all others pass 0. The result is saved under the current level
     * picture's name before it is emitted. On the main thread the saved file is uploaded and the
     * bitmap is shown. Any error, including one from stitching, removes the cover and shows the
     * generation-failed layout.
     */
    internal fun handleCombineBitmaps(
        mDeviceSerial: String,
        bitmaps: Array<Bitmap>) {
        Observable.create(object : ObservableOnSubscribe<Bitmap> {
            override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
                val bitmap = CombineBitmap.combineBitmap(
                    bitmaps,
                    if (mDeviceInfo.getDeviceType().contains("C6H")) 1 else 0)
                val image = mDeviceInfo.getLevelPicture()
                panoramicManager.saveBitmap(bitmap, mDeviceSerial, image)

                emitter.onNext(bitmap)
                emitter.onComplete()
            }
        }).compose<Bitmap>(Utils.ioToMainThread<Bitmap>())
            .subscribe(object : Observer<Bitmap> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    removeCover()
                    generatePanoramicInfoFail()
                }

                override fun onComplete() {
                }

                override fun onNext(bitmap: Bitmap) {
                    LogUtil.debugLog(
                        TAG,
                        "handleCombineBitmaps uploadPanoramicPic:$mDeviceSerial"
                    )
                    // Uploading reads the file just saved under the current level picture path, so
                    // it must run after saveBitmap. Errors from combining show the generation
                    // failure state.
                    uploadPanoramicPic(mDeviceSerial)
                    combineBitmap(bitmap)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeSubscription.add(d)
                }
            })
    }

    /**
     * Uploads the file saved for the current level picture. On success it renames that cached file
     * to the returned URL and makes the URL the new level picture, so a later getBitmap finds the
     * file under the new name. Upload errors are only printed.
     */
    private fun uploadPanoramicPic(mDeviceSerial: String) {
        PanoramicRepository.uploadPanoramicPic(mDeviceSerial,
            File(panoramicManager.getFilePath(mDeviceSerial,
                mDeviceInfo.getLevelPicture()))).rxRemote()
            .compose(Utils.ioToMainThread<PicInfo>())
            .subscribe(object : Observer<PicInfo> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeSubscription.add(d)
                }

                override fun onNext(picInfo: PicInfo) {
                    panoramicManager
                        .renameBitmapFile(mDeviceSerial, mDeviceInfo.getLevelPicture(),
                            picInfo.picUrl)
                    mDeviceInfo.updateLevelPicture(picInfo.picUrl)
                }

                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Tears down in order: the cover, the progress bar, the pending polls and then the Rx
     * subscriptions. It should run before the activity goes away.
     */
    fun onDestroy() {
        removeCover()
        panoramaProgressView.clear()
        vdHandler.removeCallbacks(runnable)
        vdHandler.removeCallbacksAndMessages(null)
        mCompositeSubscription.clear()
    }

    /**
     * Called back by PtzPanoramaImageView; starts generation without the confirmation dialog and
     * without clearing marker positions.
     */
    override fun onStartListener() {
        HikStat.onEvent(activity, HikAction.ACTION_REAL_generate_panorama)
        startPanoramicInfo()
    }

    /**
     * STATUS_GONE means the panorama is displayed and no status layout is shown.
     */
    enum class DownStatus {
        STATUS_NONE,  //未生成
        STATUS_GENERA_FAIL,  //生成失败
        STATUS_FAIL,  //未下载
        STATUS_DOWNLOADING,  //下载中
        STATUS_GONE,
    }

    /**
     * Lets the drag layout know whether markers can be dragged.
     */
    override fun detectorMode(): Boolean {
        return detectorFlag
    }

    /**
     * Returning false lets the image's touches reach the other listeners.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    override fun onPanoramaDownListener() {
    }

    /**
     * Tap-to-steer, which works only while dragging is enabled. The tap is turned into fractions
     * of the image size: x = 540 on a width of 2160 gives "0.25". The fractions are sent to
     * operatePanoramic, and on success the tap icon is shown.
     */
    override fun onPanoramaClickListener(
        mRealClickX: Float,
        mRealClickY: Float,
        mClickX: Float,
        mClickY: Float,
        isDrag: Boolean
    ) {
        if (!isDrag) {
            return
        }
        val x = mRealClickX / panoramicImage.getWidth()
        val y = mRealClickY / panoramicImage.getHeight()

        PanoramicRepository.operatePanoramic(mDeviceInfo.getPlayDeviceSerial(),
            df.format(x), df.format(y)).rxRemote()
            .compose(Utils.ioToMainThread<Boolean>())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeSubscription.add(d)
                }

                override fun onNext(aVoid: Boolean) {
                    ptzTapIv.visibility = View.VISIBLE
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (e is VideoGoNetSDKException) {
                        CommonUtils.showToast(activity, e.resultDes, e.errorCode)
                    }
                }

                override fun onComplete() {}
            })
        HikStat.onEvent(18371)
    }

    /**
     * Handles a marker dropped on the image. When isChangeListener is set, the marker has left the
     * strip, so each strip marker with a higher index is shifted left by its width to close the
     * gap. The marker's center is stored as image fractions: with an x of 1000, a half width of 40
     * and an image width of 2080, (1000 + 40) / 2080 gives 0.5. The list is then saved, the type-1
     * mark is sent and the marker is repositioned.
     */
    override fun onPanoramaDragListener(
        view: View, mRealClickX: Float, mRealClickY: Float,
        mClickX: Float, mClickY: Float,
        isChangeListener: Boolean
    ) {
        if (isChangeListener) {
            val leaveList = panoramicLayout.getLeaveList()
            val size = leaveList.size
            for (i in 0 until size) {
                val vView = leaveList[i] as PtzPanoramaDetectorLayout

                if ((view.getTag() as PanoramicTag).position < (vView.getTag() as PanoramicTag).position) {
                    //左边
                    val left = vView.getLeft() - view.getMeasuredWidth()
                    val right = vView.getRight() - view.getMeasuredWidth()
                    // Both the live layout and leftMargin are updated, so the shift is visible at
                    // once and survives the next layout pass.
                    vView.layout(left, vView.getTop(), right, vView.getBottom())
                    val layoutParams = vView.getLayoutParams() as FrameLayout.LayoutParams
                    layoutParams.leftMargin = left
                    vView.invalidate()
                }
            }
        }
        val mDetectorInfo = (view
            .getTag() as PanoramicTag).mDetectorInfo
        val mDetectorLayout = view as PtzPanoramaDetectorLayout
        val x =
            (mRealClickX + mDetectorLayout.measureHalfWidth()) / panoramicImage.getWidth()
        val y =
            (mRealClickY + mDetectorLayout.measureHalfHeight()) / panoramicImage.getHeight()
        markCoordinate(mDeviceInfo.getPlayDeviceSerial(),
            mDetectorInfo.getDetectorSubSerial(),
            df.format(x.toDouble()), df.format(y.toDouble()), 1)
        // Stored as "x,y", which is the format setDetectorLayoutMargins splits on the comma.
        mDetectorInfo.setPtzPos(df.format(x.toDouble()) + "," + df.format(y.toDouble()))

        DetectorRepository.saveDetector(mDeviceInfo.getPlayDeviceSerial(), mDetectorInfoList).local()
        setDetectorLayoutMargins(mDetectorLayout, false)

        HikStat.onEvent(18255)
    }

    /**
     * A placed marker is positioned from its "x,y" fractions. For "0.5,0.25" on a 2000x400 image
     * at top 0, with a 30 px label and half sizes of 20, the left is 1000 - 20 = 980 and the top
     * is 100 - 30 - 20 = 50, plus 25 dp. An unplaced marker goes to its strip slot and switches to
     * detector mode true.
     */
    private fun setDetectorLayoutMargins(
        mDetectorLayout: PtzPanoramaDetectorLayout,
        init: Boolean
    ) {
        val mPanoramicTag = mDetectorLayout.getTag() as PanoramicTag
        val mDetectorInfo = mPanoramicTag.mDetectorInfo
        val mLayoutParam = mDetectorLayout.layoutParams as ViewGroup.MarginLayoutParams
        if (CommonUtils.isBlankExt(mDetectorInfo.getPtzPos()).not()) {
            val point: Array<String> =
                mDetectorInfo.ptzPos.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val left =
                (abs(point[0].toFloat()) * panoramicImage.width).toInt() - mDetectorLayout.measureHalfWidth()
            val top =
                (abs(point[1].toFloat()) * panoramicImage.height + panoramicImage.top - mDetectorLayout.detectorTv
                    .measuredHeight -
                        mDetectorLayout.measureHalfHeight()).toInt()
            // The init path adds the image's slid left margin, since the marker's coordinates are
            // relative to the image's own left edge.
            if (init) {
                val v: ViewGroup.MarginLayoutParams =
                    panoramicImage.layoutParams as ViewGroup.MarginLayoutParams
                mLayoutParam.leftMargin = left + v.leftMargin
            } else {
                mLayoutParam.leftMargin = left
            }
            mLayoutParam.topMargin = top + CommonUtils.dip2px(activity, 25f)
            mDetectorLayout.layoutParams = mLayoutParam
            mDetectorLayout.invalidate()
            // The first placement fades the marker in after the new margins take effect; a marker
            // that is already visible just moves.
            if (mDetectorLayout.getVisibility() != View.VISIBLE) {
                mDetectorLayout.post(DetectorLayoutMarginsRunnable(mDetectorLayout))
            }
            mDetectorLayout.setDetectorMode(false)
        } else {
            mLayoutParam.leftMargin = getLeaveViewLeft(mDetectorLayout)
            mLayoutParam.topMargin = getLeaveViewTop(mDetectorLayout)
            mDetectorLayout.setLayoutParams(mLayoutParam)
            mDetectorLayout.invalidate()
            mDetectorLayout.setDetectorMode(true)
        }
    }

    /**
     * Strip position = minus the strip's scroll, plus the widths of the strip markers with a lower
     * index, plus 10 dp. For example, with a scroll of 0 and earlier markers 80 and 100 px wide,
     * it is 180 px plus 10 dp.
     */
    private fun getLeaveViewLeft(view: View): Int {
        val leaveScrollX: Int = -panoramicLayout.leaveListScrollX
        val leaveList = panoramicLayout.getLeaveList()
        val size = leaveList.size
        var left: Int = leaveScrollX
        for (i in 0 until size) {
            if ((view.getTag() as PanoramicTag).position > (leaveList[i].getTag() as PanoramicTag).position) {
                left += leaveList[i].getMeasuredWidth()
            }
        }
        return left + CommonUtils.dip2px(activity, 10f)
    }

    /**
     * Places the marker 170 dp down, less its label's height, so markers with taller labels start
     * higher.
     */
    private fun getLeaveViewTop(view: View): Int {
        val detectorTv = (view as? PtzPanoramaDetectorLayout)?.detectorTv
        var measuredHeight = 0
        if (detectorTv != null) {
            measuredHeight = detectorTv.measuredHeight
        }

        return CommonUtils.dip2px(activity, 170f) - measuredHeight
    }

    /**
     * Handles a marker dragged back to the strip. If the leave list has one entry, the marker goes
     * 10 dp past the scroll start. Otherwise each strip marker with a higher index moves right by
     * this marker's width, and this marker goes after the widths of the lower-index ones. Its
     * stored position is then cleared and saved, and the type-2 mark is sent.
     */
    override fun onPanoramaDragCancelListener(view: View) {
        val leaveScrollX: Int = -panoramicLayout.leaveListScrollX
        val leaveList = panoramicLayout.getLeaveList()
        val viewTop = getLeaveViewTop(view)
        if (leaveList.size == 1) {
            view.layout(leaveScrollX + CommonUtils.dip2px(activity, 10f), viewTop,
                leaveScrollX + CommonUtils.dip2px(activity, 10f) + view.getMeasuredWidth(),
                viewTop + view.getMeasuredHeight())
            val params = view.getLayoutParams() as FrameLayout.LayoutParams
            params.leftMargin = leaveScrollX + CommonUtils.dip2px(activity, 10f)
            params.topMargin = viewTop
            view.invalidate()
        } else {
            var left = CommonUtils.dip2px(activity, 10f)
            val size = leaveList.size
            for (i in 0 until size) {
                val vView: PtzPanoramaDetectorLayout =
                    leaveList[i] as PtzPanoramaDetectorLayout

                if ((view.getTag() as PanoramicTag).position < (vView.getTag() as PanoramicTag).position) {
                    //左边
                    val left1 = vView.getLeft() + view.getMeasuredWidth()
                    val right = vView.getRight() + view.getMeasuredWidth()
                    vView.layout(left1, vView.getTop(), right, vView.getBottom())
                    val layoutParams = vView.getLayoutParams() as FrameLayout.LayoutParams
                    layoutParams.leftMargin = left1
                    vView.invalidate()
                } else if ((view.getTag() as PanoramicTag).position > (vView.getTag() as PanoramicTag).position) {
                    //右边
                    left += vView.getMeasuredWidth()
                }
            }
            // Index 0 is placed at the scroll start without the 10 dp offset that the other
            // branches add.
            if ((view.getTag() as PanoramicTag).position == 0) {
                view.layout(leaveScrollX, viewTop, leaveScrollX + view.getMeasuredWidth(),
                    viewTop + view.getMeasuredHeight())
                val params = view.getLayoutParams() as FrameLayout.LayoutParams
                params.leftMargin = leaveScrollX
                params.topMargin = viewTop
                view.invalidate()
            } else {
                left = leaveScrollX + left
                view.layout(left, viewTop, left + view.getMeasuredWidth(),
                    viewTop + view.getMeasuredHeight())
                val params = view.getLayoutParams() as FrameLayout.LayoutParams
                params.leftMargin = left
                params.topMargin = viewTop
                view.invalidate()
            }
        }
        val mDetectorInfo = (view.getTag() as PanoramicTag)
            .mDetectorInfo
        markCoordinate(mDeviceInfo.getPlayDeviceSerial(),
            mDetectorInfo.getDetectorSubSerial(), null, null, 2)
        mDetectorInfo.setPtzPos("")
        DetectorRepository.saveDetector(mDeviceInfo.getPlayDeviceSerial(), mDetectorInfoList).local()
    }

    /**
     * Sends a marker change to the server. markType 1 comes from a drop on the image, 2 from a
     * return to the strip and 3 from regeneration. Only type 1 shows a success toast. Errors show
     * the SDK's message in a toast, and the local change is kept either way.
     */
    private fun markCoordinate(
        deviceSerial: String, detectorSubSerial: String?, x: String?,
        y: String?, markType: Int
    ) {
        PanoramicRepository.markCoordinate(deviceSerial, detectorSubSerial, x, y, markType).rxRemote()
            .compose(Utils.ioToMainThread<Boolean>())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeSubscription.add(d)
                }

                override fun onNext(aVoid: Boolean) {
                    if (markType == 1) {
                        CommonUtils.showToast(
                            activity,
                            R.string.liveplay_detector_link_success
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (e is VideoGoNetSDKException) {
                        CommonUtils.showToast(activity, e.resultDes, e.errorCode)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Fades a newly placed marker in over 200 ms; it is posted so it runs after the new margins
     * have been laid out.
     */
    private inner class DetectorLayoutMarginsRunnable(private val mDetectorLayout: PtzPanoramaDetectorLayout) :
        Runnable {
        override fun run() {
            val alphaAnimation = AlphaAnimation(0f, 1.0f)
            alphaAnimation.duration = 200
            mDetectorLayout.visibility = View.VISIBLE
            mDetectorLayout.startAnimation(alphaAnimation)
        }
    }

    companion object {
        const val TAG = "PtzPanoramaViewHelper"
        /**
         * Shared by every instance and starting at 1, so view IDs are never 0.
         */
        private val sNextGeneratedId = AtomicInteger(1)
    }

}

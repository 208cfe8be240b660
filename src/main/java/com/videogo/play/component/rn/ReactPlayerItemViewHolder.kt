/*
 * Binds a player item's inflated layout with ButterKnife, then turns player-state calls into view
 * visibility changes and numeric status types on a PlayComponentStatusView. Events flow the other
 * way: surface texture callbacks and status-view clicks are relayed to a ReactItemListener
 * registered through setPlayerItemViewListener. Until that listener is set, relayed events are
 * dropped without effect. The status view and the cover image are the shared state that most state
 * calls change, usually together. Many interface members have empty bodies, and playback is
 * exposed through the single bound TextureView only.
 */
package com.videogo.play.component.rn

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.videogo.play.component.R
import com.videogo.play.component.R2
import com.videogo.play.component.base.item.OperationType
import com.videogo.play.component.widget.PlayComponentStatusView
import java.text.DecimalFormat

/**
 * Takes an already inflated layout; the init block must bind it before any other member is used,
 * because every bound view is lateinit and throws if read unbound.
 */
class ReactPlayerItemViewHolder(val view: ViewGroup) : ReactItemViewHolder,
    TextureView.SurfaceTextureListener, PlayComponentStatusView.OnStatusClickListener {

    @BindView(R2.id.texture_ry)
    lateinit var textureView: TextureView

    @BindView(R2.id.scale_info)
    lateinit var scaleInfo: TextView

    @BindView(R2.id.talking_tv)
    lateinit var talkingTv: ImageButton
    @BindView(R2.id.record_status)
    lateinit var recordStatus: TextView
    @BindView(R2.id.status_view)
    lateinit var playStatusView: PlayComponentStatusView
    @BindView(R2.id.debug_info)
    lateinit var debugInfo: TextView
    @BindView(R2.id.cover)
    lateinit var cover: ImageView

    /**
     * Null until setPlayerItemViewListener runs; every relay uses a safe call, so events before
     * that point do nothing.
     */
    @JvmField
    var reactItemViewListener: ReactItemListener? = null

    init {
        // Binding has to precede the two listener assignments below, which read bound fields.
        ButterKnife.bind(this, view)
        textureView.surfaceTextureListener = this
        playStatusView.setOnStatusClickListener(this)
    }

    /**
     * Hides only the record, talk and cover views; debug info and scale text keep their current
     * state.
     */
    override fun init() {
        recordStatus.visibility = View.GONE
        talkingTv.visibility = View.GONE
        cover.visibility = View.GONE
    }

    /** The item's views belong to the React view, which removes them; nothing is held here. */
    override fun release() {
    }

    override fun showPlayDebugInfo(info: String) {
        debugInfo.visibility = View.VISIBLE
        debugInfo.text = info
    }

    override fun updateRecordStatus(on: Boolean, recordTime: Long) {
        if (on) {
            // Example: 125000 ms gives s = 125, min = 2, s = 5, shown as "02:05"; minutes are not
            // wrapped at 60, so 3725000 ms shows "62:05".
            var s = recordTime / 1000
            var min = (s / 60).toInt()
            s %= 60
            val duration = String.format("%02d:%02d", min, s.toInt())
            recordStatus.text = duration
            recordStatus.visibility = View.VISIBLE
        } else {
            recordStatus.visibility = View.GONE

        }
    }

    override fun updateTalkStatus(on: Boolean) {
        if (on) {
            talkingTv.visibility = View.VISIBLE
        } else {
            talkingTv.visibility = View.GONE
        }
    }

    override fun updateScale(scale: Float) {
        if (scale > 1f) {
            scaleInfo.visibility = View.VISIBLE
            // The ".0" pattern keeps one decimal, so a scale of 2.5 shows "2.5X" and 1.04 shows
            // "1.0X"; values of 1 or less hide the label.
            val format = DecimalFormat(".0").format(scale) + "X"
            // The text is used as a format string; it contains no '%', so it comes back unchanged.
            scaleInfo.text = String.format(format)
        } else {
            scaleInfo.visibility = View.GONE
        }
    }

    override fun updatePtzDirection(show: Boolean, direction: Int) {
    }

    override fun ptzCommandEnd() {
    }

    override fun changeScreen(vertical: Boolean) {
    }

    override fun ptzDirectionEnd(direction: Int) {
    }

    override fun changeFecView(correctMode: Int) {
    }

    /**
     * A new empty array is built on each read.
     */
    override val fecView: Array<TextureView> get() {
        return arrayOf()
    }

    override fun showInfraredCoveredHint() {
    }

    /**
     * This is the only non-null view getter; the assistant texture, surface view and bitmap
     * getters all return null.
     */
    override val playerTextureView: TextureView? get() {
        return textureView
    }

    override val assistantPlayerTextureView: TextureView? get() {
        return null
    }

    override val playSurfaceView: SurfaceView? get() {
        return null
    }

    /**
     * The ViewGroup passed to the constructor, not a child of it.
     */
    override val rootView: View get() {
        return view
    }

    override fun setPlayerItemViewListener(listener: ReactItemListener) {
        reactItemViewListener = listener
    }

    override fun playStop() {
        playStatusView.setStatusType(3)
    }

    override fun playEncrypt() {
        // Clears the image but leaves the cover's visibility as it was, unlike playSuccess, which
        // hides it.
        cover.setImageDrawable(null)
        playStatusView.setStatusType(4)
    }

    override fun showLoadingPercent(percent: Int) {
        // The percent is handed over before the status type switches, on every call.
        playStatusView.setLoadingPercent(percent)
        playStatusView.setStatusType(1)
    }

    override fun playSuccess() {
        cover.visibility = View.GONE
        playStatusView.setStatusType(2)
    }

    override fun playPrivacy(operable: Boolean) {
        cover.visibility = View.GONE
        // Always passes false, whatever operable holds.
        playStatusView.setPrivacyInfo(false)
        playStatusView.setStatusType(10)
    }

    override fun updatePrivacyStatus(on: Boolean, operable: Boolean) {
    }

    override fun updateLimitLayout(show: Boolean, countDown: Int, total: Int, experience: Boolean) {
        if (show) {
            playStatusView.setStatusType(6)
            playStatusView.setLimitCountDown(experience, countDown)
        } else {
            // Hiding the limit layout falls back to status type 2, the same type playSuccess sets.
            playStatusView.setStatusType(2)
        }
    }

    override fun playFail(
        reason: String?,
        helpType: Int,
        retry: Boolean,
        isOnline: Boolean
    ) {
        playStatusView.setStatusType(5)
        // A null reason becomes an empty string; the other two arguments are fixed.
        playStatusView.setPlayFailInfo(reason ?: "", -1, true)
        cover.visibility = View.GONE
    }

    override fun playOffline() {
        // Uses the same status type as playFail, with a fixed resource message, and leaves the
        // cover as it is.
        playStatusView.setStatusType(5)
        val string =
            playStatusView.context.getString(com.videogo.play.component.R.string.live_play_dvr_net_not)
        playStatusView.setPlayFailInfo(string, -1, true)
    }

    override fun deviceSleep(simple: Boolean) {
        playStatusView.setSleepStyle(simple)
        playStatusView.setStatusType(11)
    }

    override fun deviceOffline(
        simple: Boolean,
        openNotice: Boolean,
        offlineTime: String
    ) {

        var offlineTime = offlineTime
        // A string with no space, fewer than three dash parts or a time part under five characters
        // throws here; the exception is logged and the unchanged string is shown.
        try {
            if (!TextUtils.isEmpty(offlineTime)) {
                // Joins the date parts and the first five characters of the time part with '-'
                val test: Array<String> =
                    offlineTime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val fitst: Array<String> = test[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val sec: String = test[1].substring(0, 5)
                offlineTime = fitst[0] + "-" + fitst[1] + "-" + fitst[2] + "-" + sec
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The notice flag is inverted from openNotice, and the text is the resource prefix
        // followed by the formatted time.
        playStatusView.setOfflineTime(
            simple,
            !openNotice,
            view.context.getString(com.videogo.play.component.R.string.live_offline_time) + offlineTime
        )
        playStatusView.setStatusType(7)
        cover.visibility = View.GONE
    }

    override fun deviceStandby(batteryStatus: Int) {
        playStatusView.setStandbyStatus(batteryStatus)
        playStatusView.setStatusType(9)
    }

    override fun updatePtzAngle(
        show: Boolean,
        infinityMode: Boolean,
        horizontal: Boolean,
        start: Int,
        end: Int,
        current: Int
    ) {

    }

    override fun updateAlarmStatus(on: Boolean, countDown: Int) {
    }

    override fun updateFloatName(name: String) {
    }

    override val playerTextureBitmap: Bitmap? get() {
        return null
    }

    /**
     * Shows the cover even when the bitmap is null.
     */
    override fun setPlayCover(bitmap: Bitmap?) {
        cover.visibility = View.VISIBLE
        cover.setImageBitmap(bitmap)
    }

    override fun updateBatteryOperationCountDown(operationType: OperationType?, countDown: Int) {
        playStatusView.setStatusType(8)
        playStatusView.setBatteryOperationCountDown(operationType, countDown)
    }

    override fun updateAssistantSurfaceVisible(show: Boolean) {

    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The identity check limits the relay to the bound view's own texture; availability sends
        // true, destruction sends false.
        if (textureView.surfaceTexture == surface) {
            reactItemViewListener?.textureUpdate(true)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        if (textureView.surfaceTexture == surface) {
            reactItemViewListener?.textureSizeChanged(width, height)
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        if (textureView.surfaceTexture == surface) {
            reactItemViewListener?.textureUpdate(false)
        }
        // Returning false tells the TextureView not to release the SurfaceTexture itself, leaving
        // its release to other code.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun onPlayClick() {
        reactItemViewListener?.onPlayClick()
    }

    override fun onWakeUpClick() {
    }

    override fun onPrivacyClick() {
    }

    override fun onOfflineNoticeClick() {
        reactItemViewListener?.onOfflineNoticeClick()
    }

    override fun onDecryptClick() {
        reactItemViewListener?.onDecryptClick()
    }

    override fun onLimitContinueClick() {
        reactItemViewListener?.onLimitContinueClick()
    }

    override fun onRetryClick() {
        // Retry reaches the listener through the same onPlayClick as the play button.
        reactItemViewListener?.onPlayClick()
    }

    override fun onPlayCountLimitClick(retry: Boolean) {
    }

    override fun onFailureHelpClick(helpType: Int) {
        reactItemViewListener?.onFailureHelpClick(helpType)
    }

    override fun onScale(scale: Float, oRect: RectF, curRect: RectF) {
        reactItemViewListener?.onScale(scale, oRect, curRect)
    }

    override fun onItemClick() {
        // Status-view item clicks map to a differently named listener method.
        reactItemViewListener?.onStatusViewItemClick()
    }

    override fun onBatteryContinueClick(operationType: OperationType?) {
        // Continue maps to delaying sleep; the operation type is relayed as given, including null.
        reactItemViewListener?.onBatteryDelaySleep(operationType)
    }

    override fun onBatteryStopClick(operationType: OperationType?) {
        reactItemViewListener?.onBatteryStopOperation(operationType)
    }

    override fun onBatteryRestartClick(operationType: OperationType?) {
        reactItemViewListener?.onBatteryRestartOperation(operationType)
    }

    override fun stopPlayAfterCaptureCover() {
        // Relayed unchanged; this holder does no capture or stopping itself.
        reactItemViewListener?.stopPlayAfterCaptureCover()
    }
}

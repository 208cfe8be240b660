/*
 * Declares the widgets of one player item and the display operations on them, from covers and
 * play, fail and offline states to PTZ, record, talk and limit overlays. The main texture,
 * assistant texture and surface view are nullable, while fecView is a non-null array, possibly
 * empty.
 */
package com.videogo.play.component.base.item

import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

interface PlayerItemViewHolder {
    val rootView: View

    val playerTextureView: TextureView?

    val playerTextureBitmap: Bitmap?

    val assistantPlayerTextureView: TextureView?

    val fecView: Array<TextureView>

    val playSurfaceView: SurfaceView?

    fun init()

    fun release()

    fun setPlayCover(bitmap: Bitmap?)

    fun playSuccess()

    /**
     * Named helpType here but helpId in ItemView.playFail.
     */
    fun playFail(reason: String?, helpType: Int, retry: Boolean, isOnline: Boolean)

    fun playStop()

    fun playOffline()

    fun deviceSleep(simple: Boolean)

    fun deviceStandby(batteryStatus: Int)

    fun deviceOffline(simple: Boolean, openNotice: Boolean, offlineTime: String)

    fun playEncrypt()

    fun playPrivacy(operable: Boolean)

    fun showLoadingPercent(percent: Int)

    fun showPlayDebugInfo(info: String)

    fun updateFloatName(name: String)

    fun updateAlarmStatus(on: Boolean, countDown: Int)

    fun showInfraredCoveredHint()

    fun changeFecView(correctMode: Int)

    fun updateRecordStatus(on: Boolean, recordTime: Long)

    fun updateLimitLayout(show: Boolean, countDown: Int, total: Int, experience: Boolean)

    fun updateTalkStatus(on: Boolean)

    fun changeScreen(vertical: Boolean)

    /**
     * Same parameters as ItemView.updatePtzAngle under different names: infinityMode for infinite
     * and current for value.
     */
    fun updatePtzAngle(show: Boolean, infinityMode: Boolean, horizontal: Boolean, start: Int, end: Int, current: Int)

    fun ptzDirectionEnd(direction: Int)

    fun updatePtzDirection(show: Boolean, direction: Int)

    fun ptzCommandEnd()

    fun updateScale(scale: Float)

    fun updateAssistantSurfaceVisible(show: Boolean)

    fun updatePrivacyStatus(on: Boolean, operable: Boolean)

    fun updateBatteryOperationCountDown(operationType: OperationType?, countDown: Int)
}

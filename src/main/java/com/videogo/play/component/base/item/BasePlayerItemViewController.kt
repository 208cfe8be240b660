/*
 * An abstract base for a player item's view that forwards presenter callbacks to the
 * PlayerItemViewHolder, and forwards listener events such as clicks, texture changes and touches
 * to the presenter. The presenter is nullable, and every forward to it uses a safe call, so these
 * events are dropped until playerPresenter is assigned. The class owns a lazily built wait dialog
 * and a weak-keyed cache of dialogs shown through showDialog, and releaseView dismisses both after
 * releasing the holder. The surface accessors read the holder's SurfaceView, TextureView or fec
 * views and return null or 0 when one is absent.
 */
package com.videogo.play.component.base.item

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.TextureView

import androidx.annotation.StringRes

import com.videogo.util.CommonUtils
import com.videogo.widget.WaitDialog

import java.util.WeakHashMap

abstract class BasePlayerItemViewController<P : PlayerItemContract.ItemPresenter>(
    private val mContext: Context,
    protected open val viewHolder: PlayerItemViewHolder
) : PlayerItemContract.ItemView<P>, PlayerItemListener {

    /**
     * Stays null until playerPresenter is assigned, and only the playerPresenter setter writes to
     * it.
     */
    private var presenter: P? = null
    /**
     * The dialog is built on first access, and dismissWaitingDialog and releaseView both access
     * it, so calling either one creates the dialog even if it was never shown.
     */
    private val mWaitDialog by lazy {
        WaitDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar)
    }
    /**
     * Works as a set: only the keys matter, and the value is always this. Weak keys let dialogs
     * that nothing else references drop out, because no code here ever removes an entry.
     */
    internal val dialogCache = WeakHashMap<Dialog, Any>()


    /////////////////////////////////Presenter 回调////////////////////////////////////////

    override fun changeAlarmStatus(on: Boolean, countDown: Int) {
        viewHolder.updateAlarmStatus(on, countDown)
    }

    override fun changeFecView(correctMode: Int) {
        viewHolder.changeFecView(correctMode)
    }

    override fun changeRecordStatus(on: Boolean, recordTime: Long) {
        viewHolder.updateRecordStatus(on, recordTime)
    }

    override fun changeTalkStatus(on: Boolean) {
        viewHolder.updateTalkStatus(on)
    }

    override fun deviceOffline(simple: Boolean, openNotice: Boolean, offlineTime: String) {
        viewHolder.deviceOffline(simple, openNotice, offlineTime)
    }

    override fun deviceOnPrivacyMode(operable: Boolean) {
        viewHolder.playPrivacy(operable)
    }

    override fun deviceSleep(simple: Boolean) {
        viewHolder.deviceSleep(simple)
    }

    override fun deviceStandby(batteryStatus: Int) {
        viewHolder.deviceStandby(batteryStatus)
    }

    override fun dismissWaitingDialog() {
        mWaitDialog.dismiss()
    }

    override fun initView() {
        viewHolder.init()
    }

    override fun playEncrypt() {
        viewHolder.playEncrypt()
    }

    override fun playFail(reason: String?, helpId: Int, retry: Boolean, isOnline: Boolean) {
        viewHolder.playFail(reason, helpId, retry, isOnline)
    }

    override fun playSuccess() {
        viewHolder.playSuccess()
    }

    override fun playOffline() {
        viewHolder.playOffline()
    }

    override fun playStop() {
        viewHolder.playStop()
    }

    override fun onLimitContinueClick() {
        presenter?.updatePlayLimitTask(true)
    }

    override fun onDecryptClick() {
        presenter?.startDecrypt()
    }

    override fun onFailureHelpClick(helpType: Int) {
        presenter?.openPlayFailureHelp(helpType)
    }

    override fun onPlayClick() {
        presenter?.startPlay(null, true)
    }

    override fun assistantTextureSizeChanged(regionNum: Int, width: Int, height: Int) {
        presenter?.updateAssistantTextureViewSize(regionNum, width, height)
    }

    override fun assistantTextureUpdate(regionNum: Int, create: Boolean) {
        presenter?.updateAssistantTexture(regionNum, create)
    }

    override fun fecTextureSizeChanged(index: Int, width: Int, height: Int) {
        presenter?.updateFecTextureViewSize(index, width, height)
    }

    override fun fecTextureUpdate(index: Int, create: Boolean) {
        presenter?.updateFecTextureView(index, create)
    }

    override fun fecScale(index: Int, absoluteScale: Float, relativeScale: Float) {
        presenter?.updateFecScale(index, absoluteScale, relativeScale)
    }

    override fun fecTouched(index: Int, motionEvent: MotionEvent) {
        presenter?.updateFecPosition(index, motionEvent)
    }

    override fun infraredCovered() {
        viewHolder.showInfraredCoveredHint()
    }

    override fun ptzCommandEnd() {
        viewHolder.ptzCommandEnd()
    }

    override fun ptzDirectionEnd(direction: Int) {
        viewHolder.ptzDirectionEnd(direction)
    }

    /**
     * 释放视图，并关闭等待框及所有通过 showDialog 显示的对话框
     */
    override fun releaseView() {
        // The cache is not cleared after the dismiss loop, so a later call dismisses again any
        // cached dialogs that are still reachable.
        viewHolder.release()
        mWaitDialog.dismiss()
        for (dialog in dialogCache.keys) {
            dialog.dismiss()
        }
    }

    /**
     * The setter stores the presenter before calling init, so callbacks made during init already
     * reach the new presenter. Assigning null only clears the field, and the old presenter is not
     * told.
     */
    open override var playerPresenter: P?
        get() = presenter
        set(value) {
        this.presenter = value
        value?.init()
    }

    /**
     * A null dialog is ignored. The dialog is shown before it is cached, and showing the same
     * dialog twice still leaves a single cache entry.
     */
    override fun showDialog(dialog: Dialog?) {
        if (dialog == null) {
            return
        }
        dialog.show()
        dialogCache[dialog] = this
    }

    override fun showLoadingPercent(percent: Int) {
        viewHolder.showLoadingPercent(percent)
    }

    override fun showToast(@StringRes stringId: Int) {
        CommonUtils.showToast(mContext, stringId)
    }

    override fun showToast(msg: String) {
        CommonUtils.showToast(mContext, msg)
    }

    override fun showWaitingDialog(text: String?) {
        // Cancelable is reset to false on every call, and the text may be null.
        mWaitDialog.setCancelable(false)
        mWaitDialog.setWaitText(text)
        mWaitDialog.show()
    }

    override fun updateBatteryDeviceOperationWarn(operationType: OperationType?, countDown: Int) {
        viewHolder.updateBatteryOperationCountDown(operationType, countDown)
    }

    override fun updateCover(cover: Bitmap?) {
        viewHolder.setPlayCover(cover)
    }

    override fun updateDebugPlayInfo(info: String) {
        viewHolder.showPlayDebugInfo(info)
    }

    override fun updateDeviceName(name: String) {
        viewHolder.updateFloatName(name)
    }

    /**
     * The first argument is always true. Both Long values are narrowed with toInt, which truncates
     * them if they fall outside the Int range. The last flag is true only for
     * PlayerDataType.EXPERIENCE.
     */
    override fun updatePlayLimitHint(
        limitTime: Long,
        countDown: Long,
        playerDataType: PlayerDataType
    ) {
        viewHolder.updateLimitLayout(
            true,
            countDown.toInt(),
            limitTime.toInt(),
            playerDataType == PlayerDataType.EXPERIENCE
        )
    }

    override fun updatePrivacyStatus(on: Boolean, operable: Boolean) {
        viewHolder.updatePrivacyStatus(on, operable)
    }

    override fun updatePtzAngle(
        show: Boolean,
        infinityMode: Boolean,
        horizontal: Boolean,
        start: Int,
        end: Int,
        current: Int
    ) {
        viewHolder.updatePtzAngle(show, infinityMode, horizontal, start, end, current)
    }

    override fun updatePtzDirection(show: Boolean, direction: Int) {
        viewHolder.updatePtzDirection(show, direction)
    }

    open override fun updateScale(scale: Float) {
        viewHolder.updateScale(scale)
    }

    open override fun updateScreenOrientation(orientation: Int) {
        // The holder receives true only for ORIENTATION_PORTRAIT, so landscape and undefined
        // orientations both pass false.
        viewHolder.changeScreen(orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    open override fun stopPlayAfterCaptureCover() {
        presenter?.stopPlayAfterCaptureCover()
    }

    open override fun textureSizeChanged(width: Int, height: Int) {
        presenter?.updateTextureViewSize(width, height)
    }

    open override fun textureUpdate(create: Boolean) {
        presenter?.updateTextureView(create)
    }

    /**
     * The default does nothing, and subclasses override it when they need sound handling.
     */
    open override fun updateSound(isOpen: Boolean) {

    }

    /**
     * An index at or beyond the number of fec views gives 0 instead of throwing, so with two
     * views, index 2 returns 0.
     */
    open override fun getFecSurfaceTextureWidth(index: Int): Int {
        val fecView = viewHolder.fecView
        return if (index < fecView.size) {
            fecView[index].width
        } else {
            0
        }
    }

    /**
     * Uses the same bounds rule as the width getter and returns 0 when the index reaches past the
     * fec views.
     */
    open override fun getFecSurfaceTextureHeight(index: Int): Int {
        val fecView = viewHolder.fecView
        return if (index < fecView.size) {
            fecView[index].height
        } else {
            0
        }
    }

    /**
     * Returns null when the index is past the fec views, and it can also return null for a valid
     * index, because TextureView.getSurfaceTexture stays null until the surface is available.
     */
    open override fun getFecSurfaceTexture(index: Int): SurfaceTexture? {
        val fecView = viewHolder.fecView
        return if (index < fecView.size) {
            fecView[index].surfaceTexture
        } else null
    }

    open override fun getAssistantSurfaceTexture(): TextureView? {
        return viewHolder.assistantPlayerTextureView
    }

    open override fun getContext(): Context {
        return mContext
    }

    open override fun updateAssistantSurfaceVisible(show: Boolean) {
        viewHolder.updateAssistantSurfaceVisible(show)
    }

    /**
     * The answer depends only on whether the holder has a player TextureView. When it does,
     * getSurfaceTexture is the path to use, and otherwise getSurfaceHolder is.
     */
    open override fun isTextureView(): Boolean {
        return viewHolder.playerTextureView != null
    }

    /**
     * Returns null when the holder has no SurfaceView.
     */
    open override fun getSurfaceHolder(): SurfaceHolder? {
        val playSurfaceView = viewHolder.playSurfaceView
        return playSurfaceView?.holder
    }

    open override fun getSurfaceTexture(): SurfaceTexture? {
        val playerTextureView = viewHolder.playerTextureView
        return playerTextureView?.surfaceTexture
    }

    open override fun getTextureBitmap(): Bitmap? {
        return viewHolder.playerTextureBitmap
    }
}

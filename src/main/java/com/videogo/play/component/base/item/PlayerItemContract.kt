/*
 * Declares the view–presenter pair behind one player item: ItemView displays state and hands out
 * drawing surfaces, and ItemPresenter holds the play, record, talk, PTZ, fisheye and
 * battery-operation actions. ItemView keeps its presenter in the nullable, mutable playerPresenter
 * property, so view code that calls into the presenter has to cope with it being unset. The
 * presenter exposes its player manager, helper, optional fisheye player and PlayerItemDataHolder
 * as read-only properties. Several presenter actions have a view-side status method with an on/off
 * parameter, such as startTalk and stopTalk beside changeTalkStatus.
 */
package com.videogo.play.component.base.item

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.TextureView
import androidx.annotation.StringRes
import com.videogo.fecplay.IFecMediaPlayer
import com.videogo.realplay.IRealPlayerManager
import com.videogo.realplay.RealPlayerHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface PlayerItemContract {
    /**
     * Bounding P by ItemPresenter lets an implementation type playerPresenter as its own concrete
     * presenter and call its extra members without casts.
     */
    interface ItemView<P : ItemPresenter> {
        //region 基础绑定
        var playerPresenter: P?

        fun getContext(): Context

        fun initView()

        fun releaseView()

        fun playSuccess()

        fun playStop()

        fun playOffline()

        fun deviceSleep(simple: Boolean)

        fun deviceStandby(batteryStatus: Int)

        fun deviceOffline(simple: Boolean, openNotice: Boolean, offlineTime: String)

        fun deviceOnPrivacyMode(operable: Boolean)

        /**
         * reason may be null, so an implementation needs its own fallback text; helpId is a plain
         * Int, the same kind of value ItemPresenter.openPlayFailureHelp takes as helpType.
         */
        fun playFail(reason: String?, helpId: Int, retry: Boolean, isOnline: Boolean)

        fun updateCover(cover: Bitmap?)

        fun playEncrypt()

        fun showLoadingPercent(percent: Int)

        fun updateScale(scale: Float)

        fun updateDebugPlayInfo(info: String)
        //endregion

        //region 各种弹窗或者提示
        fun showToast(msg: String)

        fun showToast(@StringRes stringId: Int)

        fun showWaitingDialog(text: String?)

        fun dismissWaitingDialog()

        fun showDialog(dialog: Dialog?)
        //endregion

        fun changeRecordStatus(on: Boolean, recordTime: Long)

        fun changeAlarmStatus(on: Boolean, countDown: Int)

        fun changeTalkStatus(on: Boolean)

        //region 云台控制
        fun updatePtzDirection(show: Boolean, direction: Int)

        fun ptzDirectionEnd(direction: Int)

        /**
         * The signature does not require value to lie between start and end; any clamping or range
         * check is left to the implementation.
         */
        fun updatePtzAngle(
            visible: Boolean,
            infinite: Boolean,
            horizontal: Boolean,
            start: Int,
            end: Int,
            value: Int
        )

        fun ptzCommandEnd()
        //endregion

        //region 功能开关
        fun updateSound(isOpen: Boolean)

        fun updateDeviceName(name: String)

        fun changeFecView(correctMode: Int)

        /**
         * limitTime and countDown are Longs here, while PlayerItemViewHolder.updateLimitLayout
         * takes Int countDown and total, so forwarding one to the other needs a narrowing
         * conversion.
         */
        fun updatePlayLimitHint(limitTime: Long, countDown: Long, playerDataType: PlayerDataType)

        fun infraredCovered()

        fun updatePrivacyStatus(on: Boolean, operable: Boolean)

        fun updateBatteryDeviceOperationWarn(operationType: OperationType?, countDown: Int)
        //endregion

        //region 获取部分视图引用
        fun getSurfaceHolder(): SurfaceHolder?

        fun getSurfaceTexture(): SurfaceTexture?

        fun isTextureView(): Boolean

        fun getTextureBitmap(): Bitmap?

        fun getAssistantSurfaceTexture(): TextureView?

        fun updateAssistantSurfaceVisible(show: Boolean)

        /**
         * The three getFecSurfaceTexture methods are looked up by the same fisheye view index; the
         * texture getter can return null, so callers check it before relying on the size getters.
         */
        fun getFecSurfaceTexture(index: Int): SurfaceTexture?

        fun getFecSurfaceTextureWidth(index: Int): Int

        fun getFecSurfaceTextureHeight(index: Int): Int
        //endregion

        //region 切换屏幕
        fun updateScreenOrientation(orientation: Int)
        //endregion
    }

    interface ItemPresenter {
        /**
         * Callers that omit the callbacks get no-op onNext and onComplete and an onError that only
         * prints the stack trace. T : Any rules out nullable element types, in line with RxJava 2
         * not allowing null emissions. The returned Disposable is the caller's handle to cancel
         * the subscription.
         */
        fun <T : Any> subscribeAsync(
            observable: Observable<T>,
            onNext: (T) -> Unit = {},
            onError: (Throwable) -> Unit = { it.printStackTrace() },
            onComplete: () -> Unit = {}
        ): Disposable


        //region 基础操作
        val realPlayerManager: IRealPlayerManager

        val realPlayerHelper: RealPlayerHelper

        val fecMediaPlayer: IFecMediaPlayer?

        fun restartPlay()

        fun isValid(): Boolean

        fun init()

        fun release()

        fun requestForSelect()
        //endregion

        //region 设备数据
        val playerDataHolder: PlayerItemDataHolder
        //endregion

        //region 播放行为
        fun updateData(isLocal: Boolean, sync: Boolean)

        fun prePlayCheck(password: String?): Boolean

        val playStreamType: Int

        fun updatePlayLimitTask(on: Boolean)
        //endregion

        //region 播放 Surface 更新
        fun updateFecTextureViewSize(index: Int, width: Int, height: Int)

        fun updateFecTextureView(index: Int, create: Boolean)

        fun updateFecScale(index: Int, absoluteScale: Float, relativeScale: Float)

        fun setScaleRegion(scale: Float, oRect: RectF, curRect: RectF)

        /**
         * Overload of setScaleRegion that also names the region by regionNum; the three-argument
         * form above carries no region number.
         */
        fun setScaleRegion(regionNum: Int, scale: Float, oRect: RectF, curRect: RectF)

        fun updateSurfaceView(create: Boolean)

        fun updateSurfaceViewSize(width: Int, height: Int)

        fun updateTextureView(create: Boolean)

        fun updateTextureViewSize(width: Int, height: Int)

        fun updateAssistantTexture(regionNum: Int, create: Boolean)

        fun updateAssistantTextureViewSize(regionNum: Int, width: Int, height: Int)
        //endregion

        //region 播放
        fun startPlay(password: String? = null, activeByUser: Boolean = false)

        /**
         * playFail defaults to false, so a bare stopPlay() is a normal stop; startPlay just above
         * likewise defaults password to null and activeByUser to false.
         */
        fun stopPlay(playFail: Boolean = false)

        fun stopPlayAfterCaptureCover()

        fun captureForCover()

        fun capturePicture()

        val image: Bitmap?

        fun startRecord()

        fun stopRecord()

        fun startDecrypt()

        fun setVideoLevel(videoLevel: Int, silent: Boolean)

        fun setSoundStatus(open: Boolean, remember: Boolean)

        fun openPlayFailureHelp(helpType: Int)
        //endregion

        //region 对讲

        /**
         * 开启对讲
         */
        fun startTalk()

        /**
         * 停止对讲
         */
        fun stopTalk(talkFail: Boolean = false)

        fun setTalkStatus(out: Boolean)

        /**
         * Has a counterpart updateTalkMode(duplex) on PlayerItemDataHolder taking the same
         * Boolean.
         */
        fun switchTalkMode(duplex: Boolean)

        fun closeTalkMicrophone()

        fun openTalkMicrophone()

        fun setTalkSpeakerType(headphone: Boolean)
        //endregion

        //region 云台和透镜调节
        fun startPtz()

        fun stopPtz()

        fun setPtzCommand(command: Int, speed: Int, value: Boolean)

        fun ptzCommandEnd()

        /**
         * 设置设备信息
         */
        fun setDeviceRoiInfo(x: Float, y: Float, width: Float, height: Float)

        /**
         * Receives a fisheye view index and the raw MotionEvent, the same pair
         * PlayerItemListener.fecTouched takes.
         */
        fun updateFecPosition(index: Int, event: MotionEvent)
        //endregion

        //region 鱼眼矫正
        fun setFecMode(placeMode: Int, correctMode: Int)
        //endregion

        fun setAlarmStatus(open: Boolean)

        fun changeScreenOrientation(orientation: Int)

        fun configMicroscope(operationType: Int, centerX: Int, centerY: Int)

        fun closeInfraredHint()

        /**
         * operationType is nullable here and in updateBatteryOperation, while startOperation and
         * stopOperation require a non-null OperationType.
         */
        fun delayBatterySleep(operationType: OperationType?)

        fun resumeOperationStatus()

        fun startOperation(operationType: OperationType)

        fun stopOperation(operationType: OperationType)

        fun stopAllOperation()

        fun switchOperateStatus(operationType: Int, on: Boolean)

        fun updateBatteryOperation(operationType: OperationType?, start: Boolean)
    }
}

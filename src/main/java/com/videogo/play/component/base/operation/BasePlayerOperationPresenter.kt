/*
 * Coordinates a set of per-window item presenters, stored in a SparseArray keyed by window
 * position, and mirrors the selected one onto a shared operation view. User actions such as play,
 * talk, PTZ, record and capture arrive through the OperationPresenter methods and are forwarded to
 * the current item presenter. The item presenters report results back through the
 * PlayerOperationCallBack methods, which refresh the view or show toasts, many of them only when
 * the reporter is still the selected window. Background work goes through subscribeAsync, whose
 * disposables share one CompositeDisposable that release() disposes. After release() the valid
 * flag stays false and several entry points become no-ops, so an instance is used once.
 */
package com.videogo.play.component.base.operation

import com.videogo.device.DeviceSwitch
import com.videogo.exception.BaseException
import com.videogo.player.PlayerDeviceController
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.RectF
import android.text.TextUtils
import android.util.SparseArray

import com.bumptech.glide.Glide
import com.oblatix.xrouter.XRouter
import com.videogo.log.scene.OblatixSceneLog
import com.videogo.log.scene.SceneOperate
import com.videogo.log.scene.SceneOperationLogInfo
import com.videogo.play.component.R
import com.videogo.play.component.base.item.OperationInfo
import com.videogo.play.component.base.item.OperationStatus
import com.videogo.play.component.base.item.OperationType
import com.videogo.play.component.base.item.PlayStatus
import com.videogo.play.component.base.item.PlayerDataType
import com.videogo.play.component.base.item.PlayerItemContract
import com.videogo.play.component.base.item.PlayerItemDataHolder
import com.videogo.play.component.log.scene.LivePlayScene
import com.videogo.play.component.log.scene.PlayerSceneType
import com.videogo.realplay.IRealPlayerManager
import com.videogo.stat.HikStat
import com.videogo.util.AudioPlayUtil
import com.videogo.util.CommonUtils
import com.videogo.util.LocalInfo
import com.videogo.util.NetworkUtil
import com.videogo.xrouter.navigator.AccountNavigator
import com.videogo.xrouter.navigator.DeviceSettingNavigator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * 播放控制器的封装，包括控制竖屏的底部通用控制栏和播放/画面增强区的单窗口控制
 * 负责控制竖屏的底部通用控制栏和直播画面增强区的UI的变化
 * 将单个播放窗口的变化转换到竖屏的底部通用控制栏和直播画面增强区（[PlayerOperationContract.OperationView]）
 * 子类负责实现OperationView的UI变化
 */
abstract class BasePlayerOperationPresenter<IP: PlayerItemContract.ItemPresenter>(
        operationDataHolder: PlayerOperationDataHolder<out PlayerItemDataHolder>,
        operationView: PlayerOperationContract.OperationView<*, *>
) : PlayerOperationContract.OperationPresenter<IP>, PlayerOperationCallBack {

    /**
     * Cleared once by release() and never set back. release, removeAllPlayItem, removePlayItem,
     * setSelectPlayItem(index) and stopAllPlayByLifeCycle return early when it is false, and
     * canOperate then reports false.
     */
    private var valid = true

    /**
     * The cast in init drops the out projection of the constructor argument without any runtime
     * check, so a holder of any item-data subtype is accepted here.
     */
    protected val operationDataHolder: PlayerOperationDataHolder<PlayerItemDataHolder>
    protected val operationView: PlayerOperationContract.OperationView<*, *>
    private val mCompositeSubscription = CompositeDisposable()
    /**
     * Item presenters keyed by window position. SparseArray keeps its keys sorted, so every loop
     * using keyAt or valueAt walks the windows in ascending position order; a missing key means
     * that window has no presenter.
     */
    private val itemPresenterArray : SparseArray<IP> = SparseArray()
    /**
     * The selected window, or null. It is set only inside setSelectPlayItem and is nulled when
     * that presenter is replaced, removed or released, so view updates driven by it target one
     * window at a time.
     */
    private var currentItemPresenter : IP? = null
    /**
     * Disposable of the once-per-second flow ticker from startUpdateFlow. It is also added to the
     * composite, so release() stops it as well.
     */
    private var flowSubscriber : Disposable? = null

    init {
        @Suppress("UNCHECKED_CAST")
        this.operationDataHolder = operationDataHolder as PlayerOperationDataHolder<PlayerItemDataHolder>
        this.operationView = operationView
    }

    override fun init() {


    }

    /**
     * Rebuilds the window at position from the data holder's camera list. A new presenter is
     * created only when the window is empty or shows a different device serial or channel. For an
     * unchanged camera, select and play are both ignored and the running presenter is kept. With
     * no camera info, the window is replaced every time by a presenter with a null serial and
     * channel -1.
     */
    override fun addPlayItem(position: Int, select: Boolean, play: Boolean) {
        val cameraInfo = operationDataHolder.getCameraInfo(position)
        if (cameraInfo != null) {
            val preData = getItemPresenter(position)
            if (preData == null || preData.playerDataHolder.deviceSerial != cameraInfo.deviceSerial || preData.playerDataHolder.channelNo != cameraInfo.channelNo) {
                addPlayItem(position, cameraInfo.deviceSerial, cameraInfo.channelNo, select)
                if (play) {
                    // Looked up again because the addPlayItem call above has just stored a new
                    // presenter at this position.
                    getItemPresenter(position)?.startPlay()
                }
            }
        } else {
            addPlayItem(position, null, -1, select)
        }
    }

    /**
     * Builds the presenter through the subclass factory, then stores it through the three-argument
     * overload.
     */
    override fun addPlayItem(index: Int, deviceSerial: String?, channelNo: Int, selected: Boolean) {
        addPlayItem(index, initItemPlayerPresenter(index, deviceSerial, channelNo), selected)
    }

    /**
     * Single-window shortcuts: the presenter always goes to position 0 and is always selected.
     */
    override fun addPlayItem(itemPresenter: IP) {
        addPlayItem(0, itemPresenter, true)
    }

    override fun addPlayItem(deviceSerial: String?, channelNo: Int) {
        addPlayItem(initItemPlayerPresenter(0, deviceSerial, channelNo))
    }

    /**
     * Stores itemPresenter at index, replacing and releasing any earlier one there. Before that, a
     * fisheye presenter joining a multi-window layout has its saved correct mode remapped, keeping
     * the saved place mode: 0 or -1 becomes 2, 8 becomes 3 and 9 becomes -2. Example: with two
     * windows and lastFecCorrectMode 8, the call is updateFecMode(place, 3); with one window
     * nothing changes.
     */
    override fun addPlayItem(index: Int, itemPresenter: IP, selected: Boolean) {
        // Both branches yield the new presenter's own data holder. Only a valid holder also has
        // its camera-add scene logged with its camera key.
        val oldPresenter =
            if (itemPresenter.playerDataHolder.isValid()) {
                OblatixSceneLog.with(operationView.getActivity())
                        .sceneLog(SceneOperationLogInfo.builder()
                                .sceneInfo(LivePlayScene.CAMERA_ADD)
                                .extra(itemPresenter.playerDataHolder.getCameraKey())
                                .operationStatus(SceneOperate.COMMAND)
                                .build())
                itemPresenter.playerDataHolder
            } else {
                itemPresenter.playerDataHolder
            }
        // With more than one play window the fisheye correct mode is switched to a per-window mode
        val fecCorrectMode = oldPresenter.lastFecCorrectMode
        // All three checks test the value read before any update, so at most one of them fires,
        // even though updateFecMode may change the saved mode.
        if (oldPresenter.supportFishEyeMode() && operationDataHolder.getPlayWindowCount() > 1
            && (fecCorrectMode == -1 || fecCorrectMode == 0)) {
            oldPresenter.updateFecMode(oldPresenter.lastFecPlaceMode, 2)

        }

        if (oldPresenter.supportFishEyeMode() && operationDataHolder.getPlayWindowCount() > 1
            && fecCorrectMode == 8) {
            oldPresenter.updateFecMode(oldPresenter.lastFecPlaceMode, 3)
        }

        if (oldPresenter.supportFishEyeMode() && operationDataHolder.getPlayWindowCount() > 1
            && fecCorrectMode == 9) {
            oldPresenter.updateFecMode(oldPresenter.lastFecPlaceMode, -2)
        }

        // The outgoing presenter is released first. It is still stored at this index, so the next
        // check can tell whether it was the selected one and clear the selection before the slot
        // is overwritten.
        itemPresenterArray.get(index)?.release()
        if (itemPresenterArray.get(index) == currentItemPresenter) {
            currentItemPresenter = null
        }
        itemPresenterArray.put(index, itemPresenter)
        // When the new window is not selected, only its holder's select flag is cleared; the
        // current selection and the view stay as they were.
        if (selected) {
            setSelectPlayItem(itemPresenter)
        } else {
            oldPresenter.setSelectStatus(false)
        }
    }

    final override fun canOperate(): Boolean {
        // Operations need an unreleased controller and a selected window whose own presenter is
        // still valid.
        return valid && currentItemPresenter != null && currentItemPresenter!!.isValid()
    }

    /**
     * Applies the fisheye mode to the selected window. It then refreshes the fisheye button unless
     * the holder reports NOT_SUPPORT, and lays the view out again with the holder's current play
     * view ratio, passing the first two values as width and height parts.
     */
    override fun changeFecMode(placeMode: Int, correctMode: Int) {
        currentItemPresenter?.setFecMode(placeMode, correctMode)
        val fecOperation = currentItemPresenter?.playerDataHolder?.getOperationInfo(OperationType.FISH_EYE)
        if (fecOperation != null && fecOperation.operationStatus != OperationStatus.NOT_SUPPORT) {
            operationView.updateOperationStatus(fecOperation)
        }
        val ratio = currentItemPresenter?.playerDataHolder?.getPlayViewRatio()
        if (ratio != null) {
            operationView.changeLayoutRatio(!operationDataHolder.vertical, ratio[0], ratio[1])
        }
    }


    /**
     * The vertical flag is true only for ORIENTATION_PORTRAIT, so landscape and undefined both
     * count as horizontal. The view switches first. The ratio is then laid out with the new flag
     * negated as the landscape argument, and finally every window, not only the selected one, gets
     * the orientation.
     */
    override fun changeScreen(screenOrientation: Int) {
        operationView.changeScreen(screenOrientation)

        operationDataHolder.vertical = (screenOrientation == Configuration.ORIENTATION_PORTRAIT)
        val ratio = currentItemPresenter?.playerDataHolder?.getPlayViewRatio()
        if (ratio != null) {
            operationView.changeLayoutRatio(!operationDataHolder.vertical, ratio[0], ratio[1])
        }
        getAllPresenters().forEach {
            it.changeScreenOrientation(screenOrientation)
        }
    }

    /**
     * Acts on the selected window only and passes true as the second argument, where
     * setSelectPlayItem passes false when muting a window that loses selection.
     */
    override fun changeSoundStatus(open: Boolean) {
        currentItemPresenter?.setSoundStatus(open, true)
        operationView.updateSoundStatus(open)
    }

    /**
     * Turns off the device's sound localization switch on an io thread and then retries talk.
     * setSwitchEnable returns an error code in which 0 means success; any other value becomes a
     * BaseException and ends in the failure toast. Both paths close the waiting dialog opened
     * here.
     */
    override fun closeSoundLocalizationForTalk() {
        operationView.showWaitingDialog()
        val holder = getCurrentPresenter()?.playerDataHolder
        // The holder is captured now but dereferenced inside defer. With no selected window, the
        // resulting exception is caught by defer and delivered to the error callback instead of
        // being thrown here.
        val observable : Observable<Int> = Observable.defer {
            val errorCode = PlayerDeviceController.getInstance()
                .setSwitchEnable(holder!!.cameraInfoEx, DeviceSwitch.SOUND_LOCALIZATION, 0)
            if (errorCode != 0) {
                return@defer Observable.error<Int>(BaseException(errorCode))
            }
            Observable.just(0)
        }
        subscribeAsync(observable, {
            operationView.dismissWaitingDialog()
            // Refreshes every operation button from the current holder before performTalk reads
            // the holder's state again.
            currentItemPresenter?.run {
                itemDataUpdated(this, true)
            }
            performTalk()
        }, {
            operationView.dismissWaitingDialog()
            operationView.showToast(R.string.play_component_close_sound_localization_fail)
        })
    }

    override fun decryptToPlay(password: String?) {
        startPlayItem(password, true)
    }

    /**
     * Handles the result of a device switch for any window, not only the selected one. The waiting
     * dialog from deviceCommandStart is closed first on every path. Failures map to toasts by
     * operation type, and for the privacy command also by error code. Successes either show a
     * toast or refresh the matching buttons.
     */
    override fun deviceCommandFinished(
        itemPresenter: PlayerItemContract.ItemPresenter,
        operationType: Int,
        success: Boolean,
        status: Boolean,
        errorCode : Int
    ) {
        operationView.dismissWaitingDialog()
        if (!success) {
            // 7: privacy (lens) command
            if (operationType == 7) {
                when (errorCode) {
                    // These codes are handled silently, with no toast.
                    330011, 380451, 380459, 380463 -> {
                    }
                    380450, 380456 ->
                        operationView.showToast(R.string.live_ptz_is_on_preset)
                    380452 ->
                        operationView.showToast(R.string.live_ptz_control_timeout_cruise_track_failed)
                    380453 ->
                        operationView.showToast(R.string.live_ptz_preset_invalid_position_failed)
                    380454 ->
                        operationView.showToast(R.string.live_ptz_preset_current_position_failed)
                    380455 ->
                        operationView.showToast(R.string.live_ptz_preset_sound_localization_failed)
                    380457, 380458, 380462 ->
                        operationView.showToast(R.string.live_ptz_operation_too_frequently)
                    380460 ->
                        operationView.showToast(R.string.live_ptz_preset_exceed_max_failed)
                    380461 ->
                        operationView.showToast(R.string.live_ptz_privacy_failed)
                    380464 ->
                        operationView.showToast(R.string.live_ptz_mirroring_failed)
                    else ->
                        operationView.showToast(R.string.play_component_operational_fail)
                }
            } else if (operationType == 8) {
                // 8: sound localization
                if (status) {
                    operationView.showToast(R.string.live_sound_localization_open_fail)
                } else {
                    operationView.showToast(R.string.live_sound_localization_close_fail)
                }
            } else if (operationType == 21) {
                // 21: wake up device
                operationView.showToast(R.string.live_wake_up_device_fail)
            } else {
                if (status) {
                    operationView.showToast(R.string.live_open_fail)
                } else {
                    operationView.showToast(R.string.live_close_fail)
                }
            }

        } else {

            if (operationType == 8) {
                if (status) {
                    operationView.showToast(R.string.live_sound_localization_open_success)
                } else {
                    operationView.showToast(R.string.live_sound_localization_close_success)
                }
            } else if (operationType == 651) {
                // 651: ptz cruise
                val holder = itemPresenter.playerDataHolder
                if (status) {
                    operationView.showToast(R.string.live_open_success)
                } else {
                    operationView.showToast(R.string.live_close_success)
                }
                operationView.updateOperationStatus(holder.getOperationInfo(OperationType.PTZ))
            } else if (operationType == 303) {
                // 303: light
                val holder = itemPresenter.playerDataHolder
                // A light success shows no toast; it only refreshes the light button.
                operationView.updateOperationStatus(holder.getOperationInfo(OperationType.LIGHT))
            } else if (operationType == 7) {
                // A privacy success shows no toast; it refreshes the sound, play and privacy
                // buttons instead.
                val holder = itemPresenter.playerDataHolder
                operationView.updateOperationStatus(holder.getOperationInfo(OperationType.SOUND))
                operationView.updateOperationStatus(holder.getOperationInfo(OperationType.PLAY))
                operationView.updateOperationStatus(holder.getOperationInfo(OperationType.PRIVACY))
            } else {
                if (status) {
                    operationView.showToast(R.string.live_open_success)
                } else {
                    operationView.showToast(R.string.live_close_success)
                }
            }
        }
    }

    /**
     * Opens the waiting dialog that deviceCommandFinished closes. For the privacy command the text
     * is read from isOnPrivacy before the switch completes: while privacy is on, the dialog says
     * the lens is opening, otherwise that it is closing.
     */
    override fun deviceCommandStart(
        itemPresenter: PlayerItemContract.ItemPresenter,
        operationType: Int
    ) {
        if (operationType == 7) {
            val holder = itemPresenter.playerDataHolder
            operationView.showWaitingDialog(
                operationView.getActivity().getString(
                    if (holder.isOnPrivacy)
                        R.string.live_camera_lens_opening
                    else
                        R.string.live_camera_lens_closing
                )
            )
        } else {
            operationView.showWaitingDialog()
        }
    }

    /**
     * Returns the keys in ascending order in a new list, so callers may remove items while walking
     * it, as updatePlayItem does.
     */
    final override fun getAllItemIndex(): MutableList<Int> {
        val size = itemPresenterArray.size()
        val list = ArrayList<Int>()
        for (index in 0 until size) {
            list.add(itemPresenterArray.keyAt(index))
        }
        return list
    }

    /**
     * Returns a new list of presenters in key order; changing the list does not change the stored
     * array.
     */
    final override fun getAllPresenters(): MutableList<IP> {
        val allItemPresenter = ArrayList<IP>()
        val allItemIndex = itemPresenterArray.size()
        for (index in 0 until allItemIndex) {
            allItemPresenter.add(itemPresenterArray.valueAt(index))
        }
        return allItemPresenter
    }

    final override fun getCurrentPresenter(): IP? {
        return currentItemPresenter
    }

    /**
     * Scans linearly by equality. It returns 0 when the presenter is not stored, which is the same
     * value as for a presenter stored at key 0.
     */
    final override fun getItemIndex(itemPresenter: PlayerItemContract.ItemPresenter): Int {
        val size = itemPresenterArray.size()
        for (index in 0 until size) {
            if (itemPresenterArray.valueAt(index) == itemPresenter) {
                return itemPresenterArray.keyAt(index)
            }
        }
        return 0
    }

    final override fun getItemPresenter(index: Int): IP? {
        return itemPresenterArray.get(index)
    }

    /**
     * Returns one manager per stored window, in key order; startUpdateFlow sums their stream flow
     * on each tick.
     */
    final override fun getRealPlayerManagers(): MutableList<IRealPlayerManager> {
        val size = itemPresenterArray.size()
        val list = ArrayList<IRealPlayerManager>()
        for (index in 0 until size) {
            list.add(itemPresenterArray.valueAt(index).realPlayerManager)
        }
        return list
    }

    /**
     * Applies the multi-window fisheye remapping to every stored presenter at once, with the same
     * table as addPlayItem. The selected window's mode, remapped or not, is pushed to the layout,
     * and -2 is pushed when the selected window has no fisheye support. Example: with three
     * windows and a selected holder saved with 9, its mode becomes -2 and the layout gets -2. With
     * one window, the saved 9 is passed on unchanged.
     */
    override fun initFecMode() {
        val shouldChangeFecCorrectMode = operationDataHolder.getPlayWindowCount() > 1
        getAllPresenters().forEach {
            val playerDataHolder = it.playerDataHolder
            if (playerDataHolder.supportFishEyeMode()) {
                var correctMode = playerDataHolder.lastFecCorrectMode
                if (shouldChangeFecCorrectMode
                    && (correctMode == 8
                            || correctMode == 9
                            || correctMode == 0
                            || correctMode == -1)
                ) {

                    // 8 falls to the else branch and becomes 3; the outer check already limits the
                    // input to 8, 9, 0 and -1.
                    correctMode = when (correctMode) {
                        0, -1 -> {
                            2
                        }
                        9 ->
                            -2
                        else ->
                            3
                    }
                    playerDataHolder.updateFecMode(playerDataHolder.lastFecPlaceMode, correctMode)
                }
                if (it == currentItemPresenter) {
                    operationView.changeLayoutFecMode(correctMode)
                }
            } else {
                if (it == currentItemPresenter) {
                    operationView.changeLayoutFecMode(-2)
                }
            }
        }
    }

    final override fun isValid(): Boolean {
        return valid
    }

    /**
     * Refreshes the whole operation list even for a window that is not selected, and does not read
     * success.
     */
    override fun itemDataUpdated(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean) {
        val dataHolder = itemPresenter.playerDataHolder
        operationView.updateOperationStatus(dataHolder.operationInfoList)
    }

    override fun itemRequestForSelected(itemPresenter: PlayerItemContract.ItemPresenter) {

    }

    /**
     * A recover of true sends 1 and false sends 2, with the touch coordinates passed through.
     */
    override fun microscopeOperation(recover: Boolean, coordinateX: Int, coordinateY: Int) {
        currentItemPresenter?.configMicroscope(if (recover) 1 else 2, coordinateX, coordinateY)
    }

    /**
     * Ignores captures from windows other than the selected one. Error 400037 gets its own toast,
     * and other failures get a generic one. On success the shutter sound plays and, if a path is
     * set, the saved picture is decoded to a bitmap off the main thread for the preview.
     */
    override fun onCaptureFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int) {
        if (currentItemPresenter != itemPresenter) {
            return
        }
        if (!success) {
            if (errorCode == 400037) {
                operationView.showToast(R.string.live_voice_talk_not_support_capture)
            } else {
                operationView.showToast(R.string.live_capture_fail)
            }
        } else {
            AudioPlayUtil.getInstance(LocalInfo.getInstance().application).playAudioFile(AudioPlayUtil.CAPTURE_SOUND)
            val filePath = itemPresenter.playerDataHolder.getOperationInfo(OperationType.CAPTURE).capturePath
            if (!TextUtils.isEmpty(filePath)) {
                // Glide's submit().get() blocks until decoding ends, which is why it runs inside
                // defer under subscribeAsync on an io thread. A failed load becomes an error item
                // instead of a thrown exception.
                val observable: Observable<Bitmap> = Observable.defer {
                    val file = File(filePath)
                    try {
                        val bitmap = Glide.with(operationView.getActivity()).asBitmap()
                                .load(file).submit().get()
                        Observable.just(bitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Observable.error<Bitmap>(e)
                    }
                }
                subscribeAsync(observable, {
                    // Checked again because the selected window may change while the bitmap loads.
                    if (currentItemPresenter == itemPresenter) {
                        operationView.showCaptureContentView(true, it)
                    }
                })
            }
        }
    }

    override fun onInfraredCovered(itemPresenter: PlayerItemContract.ItemPresenter) {

    }

    /**
     * Maps PTZ error codes to toasts for any window. The first four codes are handled silently,
     * and the end-reached codes update the end indicator instead of showing a toast. Unlisted
     * codes fall back to a generic toast, or to the quick-locate one.
     */
    override fun onPtzFailed(
        itemPresenter: PlayerItemContract.ItemPresenter,
        command : Int,
        errorCode: Int
    ) {
        when (errorCode) {
            330011, 380451, 380459, 380463 -> {
            }
            380450, 380456 ->
                operationView.showToast(R.string.live_ptz_collection_moving_hint)
            380452 ->
                operationView.showToast(R.string.live_ptz_control_timeout_cruise_track_failed)
            380453 ->
                operationView.showToast(R.string.live_ptz_preset_invalid_position_failed)
            380454 ->
                operationView.showToast(R.string.live_ptz_collection_current_hint)
            380455 ->
                operationView.showToast(R.string.live_ptz_preset_sound_localization_failed)
            380457, 380458, 380462 ->
                operationView.showToast(R.string.live_ptz_operation_too_frequently)
            380460 ->
                operationView.showToast(R.string.live_ptz_preset_exceed_max_failed)
            380461 ->
                operationView.showToast(R.string.live_ptz_privacy_failed)
            380464 ->
                operationView.showToast(R.string.live_ptz_mirroring_failed)
            // ptz has reached an end: 0 top, 1 bottom, 2 left, 3 right
            380515 ->
                operationView.updatePtzEndView(0)
            380516 ->
                operationView.updatePtzEndView(1)
            380517 ->
                operationView.updatePtzEndView(2)
            380518 ->
                operationView.updatePtzEndView(3)
            else ->
                // 9: quick locate
                if (command == 9) {
                    operationView.showToast(R.string.live_quickly_locate_set_fail)
                } else {
                    operationView.showToast(R.string.live_operational_fail)
                }
        }

    }

    override fun onShareCheckPermissionFail(itemPresenter: PlayerItemContract.ItemPresenter) {

    }

    override fun openImageManagePage() {
        XRouter.getRouter().create(AccountNavigator::class.java).toImagesManagerActivity()
    }


    /**
     * Only the selected window's changes reach the view. Other windows show their state when
     * selected, because setSelectPlayItem then pushes their full operation list.
     */
    override fun operationStatusChanged(itemPresenter: PlayerItemContract.ItemPresenter, operationType: OperationType) {
        if (currentItemPresenter == itemPresenter) {
            val operationInfo = itemPresenter.playerDataHolder.getOperationInfo(operationType)
            operationView.updateOperationStatus(operationInfo)
        }
    }

    /**
     * The scene tag is stored on the shared holder and on every window's holder, so each window
     * reports the same cause.
     */
    override fun pageIndexChanged() {
        operationDataHolder.sceneType = PlayerSceneType.PAGE_SLIDE
        getAllPresenters().forEach {
            it.playerDataHolder.setPlayScene(PlayerSceneType.PAGE_SLIDE)
         }
    }

    /**
     * Toggles the alarm: OPERATING turns it off, and any other status turns it on. The button is
     * refreshed at once from the holder's info, before setAlarmFinished reports. The waiting
     * dialog opened here is closed there only if this window is still selected. The reported event
     * depends on both the direction and the orientation.
     */
    override fun performAlarm() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        operationView.showWaitingDialog()
        val operationAlarm = (holder.getOperationInfo(OperationType.ALARM))
        if (operationAlarm.operationStatus == OperationStatus.OPERATING) {
            val currentPresenter = getCurrentPresenter()
            currentPresenter?.setAlarmStatus(false)
            if (operationDataHolder.vertical) {
                HikStat.onEvent(18214)
            } else {
                HikStat.onEvent(18216)
            }
        } else {
            val currentPresenter = getCurrentPresenter()
            currentPresenter?.setAlarmStatus(true)
            if (operationDataHolder.vertical) {
                HikStat.onEvent(18213)
            } else {
                HikStat.onEvent(18215)
            }
        }
        operationView.updateOperationStatus(operationAlarm)
    }

    override fun performCapture() {
        currentItemPresenter?.capturePicture()
    }

    /**
     * Toggles the fisheye operation on the selected window; an event is reported only when
     * starting in portrait.
     */
    override fun performFishEye() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        if (holder.getOperationInfo(OperationType.FISH_EYE).operationStatus == OperationStatus.OPERATING) {
            stopOperation(OperationType.FISH_EYE)
        } else {
            startOperation(OperationType.FISH_EYE)
            if (operationDataHolder.vertical) {
                HikStat.onEvent(18265)
            }
        }
    }

    /**
     * Light, privacy, PTZ cruise and sound localization all toggle through switchOperateStatus
     * with the inverse of the holder's flag, using the same type codes that deviceCommandStart and
     * deviceCommandFinished branch on.
     */
    override fun performLight() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        currentItemPresenter?.switchOperateStatus(303, !holder.isLightOn)
    }

    override fun performMessage() {

    }

    override fun performMicroscope() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        if (holder.getOperationInfo(OperationType.MICROSCOPE).operationStatus == OperationStatus.OPERATING) {
            stopOperation(OperationType.MICROSCOPE)
        } else {
            startOperation(OperationType.MICROSCOPE)
            HikStat.onEvent(18289)
        }
    }

    override fun performPassenger() {

    }

    /**
     * PLAY or START counts as running, so a stream that is still starting is stopped too.
     * Otherwise the window starts with a null password and true, the same position where
     * startAllPlayItem passes activeByUser.
     */
    override fun performPlay() {
        val holder = currentItemPresenter?.playerDataHolder
        if (holder?.playStatus == PlayStatus.STATUS_PLAY || holder?.playStatus == PlayStatus.STATUS_START) {
            HikStat.onEvent(18341)
            currentItemPresenter?.stopPlayAfterCaptureCover()
        } else {
            currentItemPresenter?.startPlay(null, true)
        }
    }

    override fun performPrivacy() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        currentItemPresenter?.switchOperateStatus(7, !holder.isOnPrivacy)
    }

    /**
     * Toggles PTZ mode on the selected window and logs a scene entry for it. The log ids come from
     * the holder as a pair, with the operate id first and the trace id second.
     */
    override fun performPtz() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        if (holder.getOperationInfo(OperationType.PTZ).operationStatus == OperationStatus.OPERATING) {
            val logId = holder.getLogId(LivePlayScene.PTZ, SceneOperate.STOP)
            OblatixSceneLog.with(operationView.getActivity())
                    .sceneLog(SceneOperationLogInfo.builder()
                            .sceneInfo(LivePlayScene.PTZ)
                            .operateId(logId[0])
                            .traceId(logId[1])
                            .extra(holder.getCameraKey())
                            .operationStatus(SceneOperate.STOP)
                            .build())
            stopOperation(OperationType.PTZ)
        } else {
            val logId = holder.getLogId(LivePlayScene.PTZ, SceneOperate.START)
            OblatixSceneLog.with(operationView.getActivity())
                    .sceneLog(SceneOperationLogInfo.builder()
                            .sceneInfo(LivePlayScene.PTZ)
                            .operateId(logId[0])
                            .traceId(logId[1])
                            .extra(holder.getCameraKey())
                            .operationStatus(SceneOperate.START)
                            .build())
            startOperation(OperationType.PTZ)
        }
    }

    override fun performPtzCruise() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        currentItemPresenter?.switchOperateStatus(651, !holder.isOnPtzCruise)
    }

    /**
     * The event is reported before toggling, from the status read beforehand: portrait reports
     * only stops, while landscape reports both stops and starts.
     */
    override fun performRecord() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        val operationRecord = (holder.getOperationInfo(OperationType.RECORD))
        if (operationDataHolder.vertical) {
            if (operationRecord.operationStatus == OperationStatus.OPERATING) {
                HikStat.onEvent(18230)
            }
        } else {
            if (operationRecord.operationStatus == OperationStatus.OPERATING) {
                HikStat.onEvent(18231)
            } else {
                HikStat.onEvent(18180)
            }
        }
        if (operationRecord.operationStatus == OperationStatus.OPERATING) {
            stopOperation(OperationType.RECORD)
        } else {
            startOperation(OperationType.RECORD)
        }
    }

    /**
     * Goes through changeSoundStatus, so the view's sound icon is updated together with the
     * window.
     */
    override fun performSound() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        changeSoundStatus(!holder.isOpenSound)
    }

    override fun performSoundLocalization() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        currentItemPresenter?.switchOperateStatus(8, !holder.isOnSoundLocate)
    }

    /**
     * Unless talk is set to take priority, starting talk while sound localization is on is held
     * behind a dialog; stopping a talk in progress is never held. closeSoundLocalizationForTalk
     * calls this method again after the switch is turned off.
     */
    override fun performTalk() {
        val holder = currentItemPresenter?.playerDataHolder ?: return
        if (!holder.isTalkPriorToPtz) {
            if (holder.isOnSoundLocate && holder.getOperationStatus(OperationType.TALK) != OperationStatus.OPERATING) {
                operationView.showTalkOnSoundLocalizationDialog()
                return
            }
        }

        if (holder.getOperationInfo(OperationType.TALK).operationStatus == OperationStatus.OPERATING) {
            stopOperation(OperationType.TALK)
        } else {
            startOperation(OperationType.TALK)
        }
    }



    /**
     * Acts on the selected window only. The decrypt dialog is shown when the play was started by
     * the user, and the buttons are refreshed in either case.
     */
    override fun playDeviceEncrypt(itemPresenter: PlayerItemContract.ItemPresenter) {
        if (itemPresenter == currentItemPresenter) {
            if (itemPresenter.playerDataHolder.isPlayActiveByUser) {
                operationView.showDecryptDialog(
                    itemPresenter.playerDataHolder.deviceSerial,
                    itemPresenter.playerDataHolder.channelNo,
                    itemPresenter.playerDataHolder.getEncryptPassword()
                )
            }
            operationView.updateOperationStatus(itemPresenter.playerDataHolder.operationInfoList)
        }
    }

    /**
     * Handles a status change of any window. Outside INIT and START, the window's player manager
     * is given the layout's window count and the number of stored presenters. A stop or failure
     * ends PTZ, record, microscope, enlarge and fisheye on that window, and a change to PLAY
     * reapplies its saved fisheye mode. The view's play state and buttons follow only the selected
     * window.
     */
    override fun playStatusChanged(itemPresenter: PlayerItemContract.ItemPresenter, playStatus: PlayStatus, errorCode: Int) {
        // playMode is the layout's window count and playWindowCount is the number of stored
        // presenters; the two differ when some layout positions hold no presenter.
        val playMode = operationDataHolder.getPlayWindowCount()
        val playWindowCount = getAllPresenters().size
        if (playStatus != PlayStatus.STATUS_INIT && playStatus != PlayStatus.STATUS_START) {
            itemPresenter.realPlayerManager.setPlayModeAndWindow(playMode, playWindowCount)
        }
        if (playStatus == PlayStatus.STATUS_FAIL) {
            itemPresenter.updateBatteryOperation(null, false)
        }
        if (itemPresenter == currentItemPresenter) {
            operationView.updatePlayStatus(playStatus)
            operationView.updateOperationStatus(itemPresenter.playerDataHolder.operationInfoList)
        }
        // Operations are stopped on itemPresenter itself, not through this class's stopOperation,
        // which only reaches the selected window.
        if (playStatus == PlayStatus.STATUS_STOP || playStatus == PlayStatus.STATUS_FAIL) {
            val holder = itemPresenter.playerDataHolder
            if (holder.getOperationInfo(OperationType.PTZ).operationStatus == OperationStatus.OPERATING) {
                itemPresenter.stopOperation(OperationType.PTZ)
            }
            if (holder.getOperationInfo(OperationType.RECORD).operationStatus == OperationStatus.OPERATING) {
                itemPresenter.stopOperation(OperationType.RECORD)
            }
            if (holder.getOperationInfo(OperationType.MICROSCOPE).operationStatus == OperationStatus.OPERATING) {
                itemPresenter.stopOperation(OperationType.MICROSCOPE)
            }
            if (holder.getOperationInfo(OperationType.ENLARGE).operationStatus == OperationStatus.OPERATING) {
                itemPresenter.stopOperation(OperationType.ENLARGE)
            }
            if (holder.getOperationInfo(OperationType.FISH_EYE).operationStatus == OperationStatus.OPERATING) {
                itemPresenter.stopOperation(OperationType.FISH_EYE)
            }
        }
        if (playStatus == PlayStatus.STATUS_PLAY) {
            val holder = itemPresenter.playerDataHolder
            if (holder.supportFishEyeMode()) {
                // The saved place and correct modes are applied to the playing stream, so a mode
                // remapped by initFecMode or addPlayItem takes effect once playback reaches PLAY.
                itemPresenter.setFecMode(holder.lastFecPlaceMode, holder.lastFecCorrectMode)
                if (currentItemPresenter == itemPresenter) {
                    operationView.updateOperationStatus(holder.getOperationInfo(OperationType.FISH_EYE))
                }
            }

        }
    }

    override fun playViewCountChanged() {
        operationDataHolder.sceneType = PlayerSceneType.VIEW_MODE_CHANGE
        getAllPresenters().forEach {
            it.playerDataHolder.setPlayScene(PlayerSceneType.VIEW_MODE_CHANGE)
        }
    }

    override fun playLimitCountDown(itemPresenter: PlayerItemContract.ItemPresenter, countDown: Int) {

    }

    /**
     * Each window is tagged with the back-button scene before release(), so the tag is already in
     * place when the windows are released.
     */
    override fun quitPlay() {
        val size = itemPresenterArray.size()
        for (index in 0 until size) {
            itemPresenterArray.valueAt(index).apply {
                this.playerDataHolder.setPlayScene(PlayerSceneType.BACK_BTN_CLICK)
            }
        }
        release()
    }

    /**
     * Handles record results for the selected window only. A failure shows an error tip built from
     * errorCode. A stop with a saved file path loads the recorded file as a bitmap on an io thread
     * and shows it with false, where a capture passes true.
     */
    override fun recordStatusChanged(itemPresenter: PlayerItemContract.ItemPresenter, status: OperationStatus, errorCode: Int) {
        if (currentItemPresenter != itemPresenter) {
            return
        }
        val info = itemPresenter.playerDataHolder.getOperationInfo(OperationType.RECORD)
        operationView.updateOperationStatus(info)
        if (status == OperationStatus.FAIL) {
            operationView.showToast(CommonUtils.getErrorTip(operationView.getActivity(), R.string.live_record_fail, errorCode))
        } else if (status == OperationStatus.STOPPED) {
            val filePath = itemPresenter.playerDataHolder.getOperationInfo(OperationType.RECORD).recordPath
            if (!TextUtils.isEmpty(filePath)) {
                val observable: Observable<Bitmap> = Observable.defer {
                    val file = File(filePath)
                    try {
                        val bitmap = Glide.with(operationView.getActivity()).asBitmap()
                                .load(file).submit().get()
                        Observable.just(bitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Observable.error<Bitmap>(e)
                    }
                }
                subscribeAsync(observable, {
                    if (currentItemPresenter == itemPresenter) {
                        operationView.showCaptureContentView(false, it)
                    }
                })
            }
        }
    }

    /**
     * Runs only once; later calls return at once. The order matters: data is saved first, and
     * pending async work is disposed so that no callback reaches the view afterwards. Each window
     * is then released, and operations are stopped while the array still holds the presenters.
     * Only after that are the selection and the array cleared, and the instance stays invalid from
     * then on.
     */
    final override fun release() {
        if (!valid) {
            return
        }
        operationDataHolder.saveOperationData()
        operationView.dismissWaitingDialog()
        // A disposed CompositeDisposable also disposes anything added to it later, so
        // subscribeAsync calls after this point never deliver.
        mCompositeSubscription.dispose()
        itemPresenterArray.apply {
            val size = size()
            for (index in 0 until size) {
                valueAt(index).release()
            }
        }
        stopAllOperation()
        currentItemPresenter = null
        itemPresenterArray.clear()
        // The check makes this a no-op when nothing has registered this object with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        valid = false
    }

    /**
     * Releases and drops every window but keeps the controller valid, unlike release(). It neither
     * stops operations nor saves data.
     */
    override fun removeAllPlayItem() {
        if (!valid) {
            return
        }
        itemPresenterArray.apply {
            val size = size()
            for (index in 0 until size) {
                valueAt(index)?.release()
            }
        }
        currentItemPresenter = null
        itemPresenterArray.clear()
    }

    /**
     * An empty index changes nothing. When the removed window was the selected one, the selection
     * is cleared and not moved to another window.
     */
    override fun removePlayItem(index: Int) {
        if (!valid) {
            return
        }
        val itemPresenter = getItemPresenter(index)
        if (itemPresenter != null) {
            itemPresenter.release()
            itemPresenterArray.remove(index)
        }
        if (currentItemPresenter == itemPresenter) {
            currentItemPresenter = null
        }
    }

    /**
     * Passes the selected window's ratio pair to the view; nothing happens without a selection or
     * a ratio.
     */
    override fun resetAutoChangeOrientation() {
        currentItemPresenter?.playerDataHolder?.getPlayViewRatio()?.let {
            operationView.resetAutoChangeOrientation(it[0],it[1])
        }
    }

    /**
     * Zoom gestures reach the stream only while the selected window is in PLAY; in any other state
     * they are dropped.
     */
    override fun scale(scale: Float, oRect: RectF, curRect: RectF) {
        if (currentItemPresenter?.playerDataHolder?.playStatus == PlayStatus.STATUS_PLAY) {
            currentItemPresenter?.setScaleRegion(scale, oRect, curRect)
        }
    }

    override fun scale(regionNum: Int, scale: Float, oRect: RectF, curRect: RectF) {
        if (currentItemPresenter?.playerDataHolder?.playStatus == PlayStatus.STATUS_PLAY) {
            currentItemPresenter?.setScaleRegion(regionNum, scale, oRect, curRect)
        }
    }

    /**
     * Only the selected window's result closes the waiting dialog opened in performAlarm. A
     * failure shows errorMessage when there is one, and a success refreshes the alarm button that
     * performAlarm had already updated before the result.
     */
    override fun setAlarmFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorMessage: String?) {
        if (itemPresenter != currentItemPresenter) {
            return
        }
        operationView.dismissWaitingDialog()
        if (!success && errorMessage != null) {
            operationView.showToast(errorMessage)
        }
        if (success) {
            val info = itemPresenter.playerDataHolder.getOperationInfo(OperationType.ALARM)
            operationView.updateOperationStatus(info)
        }

    }

    override fun setDeviceRoiFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int) {

    }

    override fun setMicroscopeFinished(
        itemPresenter: PlayerItemContract.ItemPresenter,
        success: Boolean,
        errorCode: Int
    ) {
        if (itemPresenter != currentItemPresenter) {
            return
        }
        if (!success) {
            operationView.showToast(CommonUtils.getErrorTip(
                    operationView.getActivity(), R.string.live_microscope_op_fail, errorCode))
        }

    }

    /**
     * Ignored after release. An empty index selects null, which clears the selection.
     */
    override fun setSelectPlayItem(index: Int) {
        if (!valid) {
            return
        }
        setSelectPlayItem(getItemPresenter(index))
    }

    /**
     * Selecting the current window again is a no-op. Otherwise the old window is muted and the new
     * one becomes current, with its sound, play state and operation list pushed to the view. Every
     * holder's select flag is then reset so that only the new one is true. Passing null mutes the
     * old window and leaves all flags false.
     */
    override fun setSelectPlayItem(itemPresenter: IP?) {
        if (currentItemPresenter == itemPresenter) {
            return
        }
        val preCameraKey = itemPresenter?.playerDataHolder?.getCameraKey()
        OblatixSceneLog.with(operationView.getActivity())
                .sceneLog(SceneOperationLogInfo.builder()
                        .sceneInfo(LivePlayScene.ITEM_CHECK)
                        .extra(itemPresenter?.playerDataHolder?.getCameraKey())
                        .operationStatus(SceneOperate.COMMAND)
                        .build())
        // The old window is muted before the switch, and the new window's own saved sound state is
        // then reapplied by changeSoundStatus, so on this path only the selected window keeps its
        // sound on.
        currentItemPresenter?.setSoundStatus(false, false)
        currentItemPresenter = itemPresenter
        currentItemPresenter?.run {
            changeSoundStatus(playerDataHolder.isOpenSound)
            operationView.updatePlayStatus(playerDataHolder.playStatus)
            operationView.updateOperationStatus(playerDataHolder.operationInfoList)
        }
        getAllPresenters().forEach {
            it.playerDataHolder.setSelectStatus(it == currentItemPresenter)
        }
    }

    /**
     * The dialog is shown even when no window is selected; setTalkModeFinished closes it.
     */
    override fun setTalkMode(duplex: Boolean) {
        operationView.showWaitingDialog()
        currentItemPresenter?.switchTalkMode(duplex)
    }

    /**
     * Closes the dialog for a result from any window and refreshes that window's talk button even
     * when it is not selected.
     */
    override fun setTalkModeFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int) {
        operationView.dismissWaitingDialog()
        if (!success) {
            operationView.showToast(R.string.live_talk_mode_switch_fail)
        } else {
            val holder = itemPresenter.playerDataHolder
            operationView.updateOperationStatus(holder.getOperationInfo(OperationType.TALK))
        }
    }

    override fun setTalkTransportMode(out: Boolean) {
        currentItemPresenter?.setTalkStatus(out)

    }

    override fun setVideoLevel(videoLevel: Int) {
        currentItemPresenter?.let {
            it.setVideoLevel(videoLevel, false)
        }
    }

    /**
     * The dialog opened by setVideoLevelStart is closed before the selection check, so a result
     * from any window closes it; only the selected window gets the toast or the button refresh.
     */
    override fun setVideoLevelFinished(itemPresenter: PlayerItemContract.ItemPresenter, success: Boolean, errorCode: Int) {
        operationView.dismissWaitingDialog()
        if (currentItemPresenter != itemPresenter) {
            return
        }
        if (!success) {
            operationView.showToast(CommonUtils.getErrorTip(operationView.getActivity(), R.string.live_play_set_video_mode_fail, errorCode))
        } else {
            operationView.updateOperationStatus(itemPresenter.playerDataHolder.getOperationInfo(OperationType.VIDEO_LEVEL))
        }
    }

    override fun setVideoLevelStart(itemPresenter: PlayerItemContract.ItemPresenter) {
        operationView.showWaitingDialog(
                operationView.getActivity().getString(R.string.live_setting_video_level))
    }

    override fun setVoiceTalkMicrophone(open: Boolean) {
        if (open) {
            currentItemPresenter?.openTalkMicrophone()
        } else {
            currentItemPresenter?.closeTalkMicrophone()
        }
    }

    /**
     * Counterpart of stopAllPlayByLifeCycle. A window restarts if it was stopped there while
     * playing, or if it failed before its pre-play check succeeded. STOP and FAIL exclude each
     * other, so each window starts at most once here. isStopByLifeCycle is not reset by this
     * method.
     */
    override fun startAllPlayByLifeCycle() {
        val size = itemPresenterArray.size()
        for(index in 0 until size) {
            val itemPresenter = itemPresenterArray.valueAt(index)
            val holder = itemPresenter.playerDataHolder
            holder.setPlayScene(PlayerSceneType.LIFE_CYCLE_START)
            if (holder.playStatus == PlayStatus.STATUS_STOP && holder.isStopByLifeCycle) {
                itemPresenter.startPlay()
            }
            if (holder.playStatus == PlayStatus.STATUS_FAIL && !holder.isPrePlayCheckSuccess) {
                itemPresenter.startPlay()
            }
        }
    }

    /**
     * Paused windows are skipped unless ignorePause is true, and the password is null for every
     * window.
     */
    override fun startAllPlayItem(ignorePause: Boolean, activeByUser: Boolean) {
        val size = itemPresenterArray.size()
        for (index in 0 until size) {
            val itemPresenter = itemPresenterArray.valueAt(index)
            if (ignorePause || !itemPresenter.playerDataHolder.isPause()) {
                itemPresenter.startPlay(null, activeByUser)
            }
        }
    }

    override fun startAudioPermission() {

    }

    /**
     * startOperation and stopOperation act on the selected window only. Other windows are reached
     * through their own presenters, as playStatusChanged does.
     */
    override fun startOperation(operationType: OperationType) {
        currentItemPresenter?.startOperation(operationType)
    }

    /**
     * Starts the window at index whether or not it is selected; an empty index does nothing.
     */
    override fun startPlayItem(index: Int, password : String?) {

        val itemPresenter = itemPresenterArray.get(index)
        itemPresenter?.startPlay(password)
    }

    override fun startPlayItem() {
        startPlayItem(null)
    }

    override fun startPlayItem(password: String?) {
        currentItemPresenter?.startPlay(password)
    }

    override fun startPlayItem(password: String?, activeByUser: Boolean) {
        currentItemPresenter?.startPlay(password, activeByUser)
    }

    /**
     * Keeps one continuous drag command running on the PTZ. A new direction stops the previous one
     * before starting the new one, a repeated direction sends nothing, and -1 only stops. Example:
     * with last at -1, command 2 starts 2; command 3 then stops 2 and starts 3; -1 then stops 3.
     * The second check compares against the value read before the first block reset it.
     */
    override fun startPtzDrag(command: Int) {
        val ptzOperation = currentItemPresenter?.playerDataHolder?.getOperationInfo(OperationType.PTZ)
        val lastPtzCommand = ptzOperation?.lastPtzCommand ?: -1
        if (lastPtzCommand != -1 && lastPtzCommand != command) {
            currentItemPresenter?.setPtzCommand(lastPtzCommand, 5, false)
            ptzOperation?.lastPtzCommand = -1
        }
        if (command != -1 && lastPtzCommand != command) {
            ptzOperation?.lastPtzCommand = command
            currentItemPresenter?.setPtzCommand(command, 5, true)
        }
    }

    /**
     * Tracks a pinch as one running zoom command, counting scales above 1.01 as zooming in.
     * Example: from 0, scale 1.5 starts zooming in and stores 1.5; 1.3 sends nothing; 0.8 stops
     * the zoom-in, then starts zooming out and stores 0.8. A zoomScale of 0 means no zoom command
     * is running.
     */
    override fun startPtzZoom(scale: Float) {
        val ptzOperation = currentItemPresenter?.playerDataHolder?.getOperationInfo(OperationType.PTZ)
        if (ptzOperation != null) {
            val preScale : Float = ptzOperation.zoomScale
            val preZoomIn = preScale > 1.01
            val zoomIn = scale > 1.01
            // command 5 zooms in, 6 zooms out
            if (preScale != 0.0f && preZoomIn != zoomIn) {
                currentItemPresenter?.setPtzCommand(if (preZoomIn) 5 else 6, 5, false)
                ptzOperation.zoomScale = 0.0f
            }
            if (scale != 0.0f && (preScale == 0.0f || preZoomIn != zoomIn)) {
                ptzOperation.zoomScale = scale
                currentItemPresenter?.setPtzCommand(if (scale > 1.01) 5 else 6, 5, true)
                return
            }
        }
    }

    /**
     * Opens the SMS decrypt page for the selected device; with no selection, the serial passed is
     * null.
     */
    override fun startSmsDecrypt() {
        val holder = currentItemPresenter?.playerDataHolder
        XRouter.getRouter().create(DeviceSettingNavigator::class.java).toDeviceSmsDecryptActivity(holder?.deviceSerial)
    }

    /**
     * A LAN holder opens the LAN storage page. Every other case, including no selection with a
     * null serial, opens the general storage page with true.
     */
    override fun startStorageFormat() {
        val holder = currentItemPresenter?.playerDataHolder
        if (holder?.playerDataType == PlayerDataType.LAN) {
            XRouter.getRouter().create(DeviceSettingNavigator::class.java).toLanDeviceStorageActivity(holder.deviceSerial)
        } else {
            XRouter.getRouter().create(DeviceSettingNavigator::class.java).toDeviceStorageActivity(
                holder?.deviceSerial, true)
        }
    }

    override fun startTalk() {
        startOperation(OperationType.TALK)
    }

    /**
     * Restarts the flow ticker, disposing any previous one so that only one runs. Each tick stores
     * the summed stream flow of all windows in the data holder. The view then gets the holder's
     * network speed and that total, or zeros when no window is in PLAY. Example: managers
     * reporting 1200 and 800 with one window playing give updateFlow(speed, 2000).
     */
    override fun startUpdateFlow() {
        flowSubscriber?.dispose()
        flowSubscriber = null
        // Ticks at once and then every second. Observable.interval emits on the computation
        // scheduler, so the summing below is moved to the main thread, where items are added and
        // removed.
        val observable: Observable<Boolean> = Observable.interval(0,1,TimeUnit.SECONDS).map {
            NetworkUtil.checkNetworkState(operationView.getActivity())
        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
            var totalFlow = 0L
            for (manager in getRealPlayerManagers()) {
                totalFlow += manager.streamFlow
            }
            operationDataHolder.lastFlowCount = totalFlow
        }
        flowSubscriber = subscribeAsync(observable, {
            var isPlaying = false
            for (itemPresenter in getAllPresenters()) {
                if (itemPresenter.playerDataHolder.playStatus == PlayStatus.STATUS_PLAY) {
                    isPlaying = true
                    break
                }
            }
            if (!isPlaying) {
                // The total is also reset in the holder, so no old total is kept while nothing
                // plays.
                operationDataHolder.lastFlowCount = 0
                operationView.updateFlow(0, 0)
            } else {
                operationView.updateFlow(operationDataHolder.netWorkSpeed,
                        operationDataHolder.lastFlowCount)
            }

        })

    }


    /**
     * Stops the operations of every window, not only the selected one.
     */
    override fun stopAllOperation() {
        itemPresenterArray.apply {
            val size = size()
            for (index in 0 until size) {
                valueAt(index).stopAllOperation()
            }
        }
    }

    /**
     * Stops every window for a lifecycle pause and marks those that were in PLAY, so that
     * startAllPlayByLifeCycle can restart exactly them. Each window's status is read before its
     * stopPlay is called.
     */
    override fun stopAllPlayByLifeCycle() {
        if (!valid) {
            return
        }
        itemPresenterArray.apply {
            val size = size()
            for (index in 0 until size) {
                val itemPresenter = valueAt(index)
                val holder = itemPresenter.playerDataHolder
                holder.setPlayScene(PlayerSceneType.LIFE_CYCLE_STOP)
                if (holder.playStatus == PlayStatus.STATUS_PLAY) {
                    holder.isStopByLifeCycle = true
                }
                itemPresenter.stopPlay()
            }
        }
        stopAllOperation()
    }

    /**
     * Stops every window's stream without setting the lifecycle flag or stopping operations.
     */
    override fun stopAllPlayItem() {
        itemPresenterArray.apply {
            val size = size()
            for (index in 0 until size) {
                valueAt(index).stopPlay()
            }
        }
    }

    override fun stopOperation(operationType: OperationType) {
        currentItemPresenter?.stopOperation(operationType)
    }

    override fun stopPlayItem(index: Int) {
        val itemPresenter = itemPresenterArray.get(index)
        itemPresenter?.stopPlay()
    }

    override fun stopPlayItem() {
        currentItemPresenter?.stopPlay()
    }

    /**
     * Stops the running drag command, if there is one, then ends PTZ command handling and
     * refreshes the PTZ button.
     */
    override fun stopPtzDrag() {
        val ptzOperation = currentItemPresenter?.playerDataHolder?.getOperationInfo(OperationType.PTZ)
        val lastPtzCommand = ptzOperation?.lastPtzCommand ?: -1
        if (lastPtzCommand != -1) {
            currentItemPresenter?.setPtzCommand(lastPtzCommand, 5, false)
            ptzOperation?.lastPtzCommand = -1
        }
        currentItemPresenter?.ptzCommandEnd()
        if (ptzOperation != null) {
            operationView.updateOperationStatus(ptzOperation as OperationInfo)
        }
    }

    /**
     * Stops the running zoom command when zoomScale shows one, then ends PTZ command handling.
     * Unlike stopPtzDrag, it does not refresh the view.
     */
    override fun stopPtzZoom() {
        val ptzOperation = currentItemPresenter?.playerDataHolder?.getOperationInfo(OperationType.PTZ)
        if (ptzOperation != null) {
            val preScale = ptzOperation.zoomScale
            val preZoomIn = preScale > 1.01
            if (preScale != 0.0f) {
                currentItemPresenter?.setPtzCommand(if (preZoomIn) 5 else 6, 5, false)
                ptzOperation.zoomScale = 0.0f
            }
            currentItemPresenter?.ptzCommandEnd()
        }
    }

    override fun stopTalk() {
        stopOperation(OperationType.TALK)
    }

    /**
     * Only the selected window prompts, and the dialog is told whether the storage is a hard disk.
     */
    override fun storageNeedFormat(itemPresenter: PlayerItemContract.ItemPresenter) {
        if (itemPresenter != currentItemPresenter) {
            return
        }
        val holder = itemPresenter.playerDataHolder
        operationView.showStorageFormatDialog(holder.isHardDisk)
    }

    override fun traceEnable(enable: Boolean) {

    }

    /**
     * Subscribes on the io scheduler and delivers results on the main thread. Each disposable is
     * added to the shared composite, so release() cancels it. The returned disposable lets a
     * caller cancel sooner, as startUpdateFlow does.
     */
    final override fun <T : Any> subscribeAsync(
            observable: Observable<T>,
            onNext: (T) -> Unit,
            onError: (Throwable) -> Unit,
            onComplete: () -> Unit
    ): Disposable {
        val async = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return async.subscribeBy(
                onError = onError,
                onComplete = onComplete,
                onNext = onNext
        ).addTo(mCompositeSubscription)
    }

    /**
     * Factory for a window's presenter. The addPlayItem overloads that take a device serial and
     * channel call it, with a null serial and -1 for an empty window.
     */
    abstract fun initItemPlayerPresenter(index: Int, deviceSerial: String?, channelNo: Int): IP

    /**
     * The data holder is swapped first, and a false result stops everything. Presenters are
     * swapped only when both positions hold one, but the view swap always runs after a successful
     * data swap.
     */
    override fun swapPosition(origin: Int, to: Int, pageSize: Int) {
        if (origin == to) {
            return
        }
        if (!operationDataHolder.swapPosition(origin, to)) {
            return
        }
        val oldFromPresenter = itemPresenterArray.get(origin)
        val oldToPresenter = itemPresenterArray.get(to)
        if (oldFromPresenter != null && oldToPresenter != null) {
            itemPresenterArray.put(origin, oldToPresenter)
            itemPresenterArray.put(to, oldFromPresenter)
        }
        operationView.swapItemView(origin, to, pageSize)
    }

    /**
     * Handles talk results for the selected window only. Failures map error codes to toasts,
     * several of them built by getErrorTip with errorCode, and starting shows a tip. Every status
     * then refreshes the talk button.
     */
    override fun talkStatusChanged(itemPresenter: PlayerItemContract.ItemPresenter, status: OperationStatus, errorCode: Int) {
        if (currentItemPresenter != itemPresenter) {
            return
        }
        if (status == OperationStatus.FAIL) {
            when (errorCode) {
                262000,
                262016 -> operationView.showToast(CommonUtils.getErrorTip(operationView.getActivity(), R.string.live_talk_permission_denied_hint, errorCode, true))
                360001,
                360002,
                361001,
                361002,
                460001,
                460002 -> operationView.showToast(CommonUtils.getErrorTip(operationView.getActivity(), R.string.live_play_talk_request_timeout, errorCode, true))
                360013, 361013, 380127, 460013 -> operationView.showToast(R.string.live_play_talk_fail_privacy)
                361010, 380077, 460010, 560301 -> operationView.showToast(R.string.live_play_talk_fail_talking)
                361012, 460012 -> operationView.showToast(R.string.live_fail_device_not_exist)
                361019 -> operationView.showToast(CommonUtils.getErrorTip(operationView.getActivity(), R.string.live_talk_play_cover_on_hint, errorCode, true))
                361020 -> operationView.showToast(CommonUtils.getErrorTip(operationView.getActivity(), R.string.live_talk_sound_location_on_hint, errorCode, true))
                380355, 380356, 380357 -> operationView.showToast(CommonUtils.getErrorTip(operationView.getActivity(), R.string.live_play_talk_network_exception, errorCode, true))
                else -> operationView.showToast(CommonUtils.getErrorTip(operationView.getActivity(), R.string.live_play_talk_fail, errorCode, true))
            }
        } else if (status == OperationStatus.OPERATING) {
            operationView.showToast(R.string.live_play_full_talk_start_tip)
        }
        val holder = itemPresenter.playerDataHolder
        operationView.updateOperationStatus(holder.getOperationInfo(OperationType.TALK))
    }

    /**
     * Makes the stored windows match positionList. Keys not in the list are removed first, then
     * each listed position goes through addPlayItem, which keeps windows whose camera is
     * unchanged. Example: stored keys 0, 1, 2 and the list [1, 3] remove 0 and 2, keep 1 if its
     * camera matches and create 3. selectPosition takes effect only where a new presenter is made.
     */
    override fun updatePlayItem(positionList: MutableList<Int>, selectPosition: Int) {
        //先移除多余的
        val playSet = HashSet<Int>().apply {
            positionList.forEach {
                add(it)
            }
        }
        getAllItemIndex().forEach {
            val position = it
            if (!playSet.contains(position)) {
                removePlayItem(position)
            }
        }
        positionList.forEach {
            addPlayItem(it, it == selectPosition)
        }
    }

    override fun updatePlayViewRatio() {
        val ratio = currentItemPresenter?.playerDataHolder?.getPlayViewRatio()
        if (ratio != null) {
            operationView.changeLayoutRatio(!operationDataHolder.vertical, ratio[0], ratio[1])
        }
    }

    /**
     * Forwards the flags to every window, skipping null entries.
     */
    override fun updatePlayerData(isLocal: Boolean, sync: Boolean) {
        val size = itemPresenterArray.size()
        for (index in 0 until size) {
            val itemPresenter = itemPresenterArray.valueAt(index)
            itemPresenter?.updateData(isLocal, sync)
        }
    }
}

/*
 * Base controller for a player operation page, sitting between an operation presenter and a view
 * holder. Camera list events from PlayerOperationListener go to the presenter, while presenter
 * results such as play status, flow, layout and sound updates go to the view holder. Item views
 * are created lazily per mapped index and cached, so repeated lookups return the same instance
 * until swapped. Dialogs it shows are tracked weakly; pageDestroy first releases the presenter and
 * view holder, then dismisses those dialogs and the wait dialog.
 */
package com.videogo.play.component.base.operation

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.SparseArray

import androidx.annotation.CallSuper
import androidx.annotation.StringRes

import com.videogo.play.component.R
import com.videogo.play.component.base.item.OperationInfo
import com.videogo.play.component.base.item.PlayStatus
import com.videogo.play.component.base.item.PlayerItemContract
import com.videogo.stat.HikAction
import com.videogo.stat.HikStat
import com.videogo.util.CommonUtils
import com.videogo.widget.EZPasswordUtils
import com.videogo.widget.WaitDialog
import com.videogo.widget.oblatix.dialog.EZDialog

import java.util.WeakHashMap

abstract class BasePlayerOperationViewController<IV : PlayerItemContract.ItemView<out PlayerItemContract.ItemPresenter>,
        OP : PlayerOperationContract.OperationPresenter<out PlayerItemContract.ItemPresenter>>(
        protected val mActivity: Activity,
        protected val operationViewHolder: PlayerOperationViewHolder
)
    : PlayerOperationContract.OperationView<IV, OP>, PlayerOperationListener {

    /**
     * Item views keyed by the index from getItemViewIndex, not by data index; getPlayerItemView
     * adds entries and swapItemView moves them.
     */
    private val itemViewArray = SparseArray<IV>()
    private var presenter: OP? = null
    private var mSdcardFormatDialog: EZDialog? = null
    private var mSdcardFormatDialogHardDisk = false
    private var mPwdDialog: EZDialog? = null
    /**
     * Weak keys let shown dialogs be collected once nothing else holds them, while those still
     * alive are dismissed in pageDestroy; the value only marks presence.
     */
    private val dialogCache = WeakHashMap<Dialog, Any>()
    protected var mWaitDialog: WaitDialog? = null

    override fun getActivity(): Activity {
        return mActivity
    }

    override fun getOperationPresenter(): OP? {
        return this.presenter
    }

    override fun setOperationPresenter(presenter: OP?) {
        this.presenter = presenter
        // Each assignment initialises the new presenter; setting null leaves nothing to
        // initialise.
        this.presenter?.init()
    }

    override fun getPlayerItemView(dataIndex: Int): IV {
        // If two data indexes map to the same real index, they share one cached view.
        val realIndex = getItemViewIndex(dataIndex)
        var view: IV? = itemViewArray.get(realIndex)
        if (view == null) {
            view = initItemViewController(realIndex)
            itemViewArray.put(realIndex, view)
        }
        return view
    }

    override fun getPlayerItemViewList(): MutableList<IV> {
        // Builds a fresh list in SparseArray key order, so callers can change it without touching
        // the cache.
        val arrayList = arrayListOf<IV>()
        val size = itemViewArray.size()
        for (i in 0 until size) {
            arrayList.add(itemViewArray.valueAt(i))
        }
        return arrayList
    }

    abstract fun initItemViewController(index: Int): IV
    abstract fun getItemViewIndex(dataIndex: Int): Int

    override fun onAllCameraRemove() {
        presenter?.removeAllPlayItem()
        // After the presenter drops its items, every cached view is reset to its initial state;
        // the cache itself is kept.
        getPlayerItemViewList().forEach { it.initView() }
    }

    override fun onCameraAdd(position: Int, select: Boolean, activeByUser: Boolean) {
        presenter?.addPlayItem(position, select, activeByUser)
    }

    override fun onCameraRemove(position: Int) {
        presenter?.removePlayItem(position)
        getPlayerItemView(getItemViewIndex(position)).initView()
    }

    override fun onPageScrolled(left: Boolean) {
        presenter?.pageIndexChanged()
    }

    @CallSuper
    override fun pageDestroy() {
        presenter?.release()
        operationViewHolder.releaseView()
        mWaitDialog?.dismiss()
        // Dialogs already collected have left the weak map, so only those still held are
        // dismissed.
        for (key in dialogCache.keys) {
            key.dismiss()
        }
    }

    override fun pageRestart() {
        getOperationPresenter()?.updatePlayerData()
    }

    override fun pageScreenChanged(screenOrientation: Int) {
        presenter?.changeScreen(screenOrientation)
    }

    override fun pageStart() {

    }

    override fun pageStop() {

    }


    override fun quitPlay(force: Boolean) {
        presenter?.quitPlay()
        // With force the activity finishes directly; otherwise the activity's normal back handling
        // runs.
        if (force) {
            getActivity().finish()
        } else {
            getActivity().onBackPressed()
        }
    }

    override fun showCaptureContentView(isCapture: Boolean, capture: Bitmap) {
        operationViewHolder.showCaptureView(isCapture, capture)
    }

    override fun showDecryptDialog(deviceSerial: String?, channelNo: Int, encryptPwd: String) {
        val passwordUtils = EZPasswordUtils(mActivity, deviceSerial, channelNo, encryptPwd,
                object : EZPasswordUtils.EZPasswordUtilsListener {
                    override fun onGetPassword(pwd: String?, from: Int) {
                        presenter?.decryptToPlay(pwd)
                    }

                    override fun onDismiss() {
                    }
                })
        passwordUtils.showPasswordDialog()
    }

    override fun showDialog(dialog: Dialog?) {
        if (dialog == null) {
            return
        }
        dialog.show()
        // Recorded after show so pageDestroy can dismiss it if it is still open.
        dialogCache[dialog] = this
    }

    override fun showStorageFormatDialog(isHardDisk: Boolean) {
        val msg = if (isHardDisk)
            mActivity.getString(R.string.live_disk_format_tip)
        else
            mActivity.getString(R.string.live_sd_card_format_tip)

        // The dialog is built on the first call and reused while the storage type stays the same.
        if (mSdcardFormatDialogHardDisk != isHardDisk) mSdcardFormatDialog = null
        mSdcardFormatDialogHardDisk = isHardDisk
        // A cached dialog keeps the message and listener it was built with; only a change of
        // storage type forces a new one.
        val formatDialog = mSdcardFormatDialog
                ?: EZDialog.Builder(mActivity)
                        .setMessage(msg)
                        .setNegativeButton(R.string.common_cancel, null as DialogInterface.OnClickListener?)
                        .setPositiveButton(R.string.live_storage_format) { dialog, _ ->
                            HikStat.onEvent(mActivity, HikAction.ACTION_initialize)
                            presenter?.startStorageFormat()
                            dialog.dismiss()
                        }.create()
        if (formatDialog != null) {
            showDialog(formatDialog)
        }
        this.mSdcardFormatDialog = formatDialog
    }

    override fun showTalkOnSoundLocalizationDialog() {
        showDialog(
                EZDialog.Builder(getActivity())
                        .setMessage(R.string.live_play_talk_hint)
                        .setPositiveButton(R.string.live_close_ssl) { dialog, _ ->
                            dialog.dismiss()
                            getOperationPresenter()?.closeSoundLocalizationForTalk()
                        }
                        .setNegativeButton(R.string.common_cancel, null as DialogInterface.OnClickListener?)
                        .create()
        )
    }

    override fun showToast(@StringRes stringId: Int) {
        CommonUtils.showToast(mActivity, stringId)
    }

    override fun showToast(msg: String) {
        CommonUtils.showToast(mActivity, msg)
    }

    override fun showWaitingDialog(text: Int) {
        // One wait dialog is created lazily and reused for every later call.
        if (mWaitDialog == null) {
            mWaitDialog = WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar)
        }

        val dialog = mWaitDialog
        // While it is showing, the call returns early, so new text does not replace the text on
        // screen.
        if (dialog != null && dialog.isShowing) {
            return
        }

        mWaitDialog?.run {
            setCancelable(false)
            setWaitText(getActivity().resources.getString(text))
            show()
        }
    }

    override fun showWaitingDialog(text: String?) {
        if (mWaitDialog == null) {
            mWaitDialog = WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar)
        }

        val dialog = mWaitDialog
        if (dialog != null && dialog.isShowing) {
            return
        }

        mWaitDialog?.setCancelable(false)
        mWaitDialog?.setWaitText(text)
        mWaitDialog?.show()
    }

    override fun swapItemView(start: Int, end: Int, pageSize: Int) {
        val realStart = getItemViewIndex(start)
        val realEnd = getItemViewIndex(end)
        val startView = itemViewArray.get(realStart)
        val endView = itemViewArray.get(realEnd)
        // Nothing moves when both indexes map to the same slot or either slot has no view yet;
        // otherwise the two cached views trade places.
        if (realStart == realEnd || startView == null || endView == null) {
            return
        }
        itemViewArray.put(realStart, endView)
        itemViewArray.put(realEnd, startView)
    }

    override fun updateCamera(positionList: MutableList<Int>, selectPosition: Int) {
        presenter?.updatePlayItem(positionList, selectPosition)
    }

    override fun updateFlow(speed: Long, flowCount: Long) {
        operationViewHolder.updateFlowInfo(speed, flowCount)
    }

    override fun updateOperationStatus(statusList: MutableList<OperationInfo>) {
        operationViewHolder.updateOperationStatus(statusList)
    }

    override fun updateOperationStatus(status: OperationInfo) {
        operationViewHolder.updateOperationStatus(status)
    }

    override fun backPress(): Boolean {
        return false
    }

    override fun updatePlayStatus(playStatus: PlayStatus) {
        operationViewHolder.playStatusChanged(playStatus)
    }

    override fun changeScreen(screenOrientation: Int) {
        // Only ORIENTATION_PORTRAIT counts as portrait; landscape and undefined orientations both
        // pass false.
        operationViewHolder.changeScreen(screenOrientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun updateSoundStatus(isOpenSound: Boolean) {
        operationViewHolder.updateSoundStatus(isOpenSound)
    }

    override fun updatePtzEndView(direction: Int) {

    }

    override fun viewCountChanged() {
        presenter?.playViewCountChanged()
    }

    override fun resetAutoChangeOrientation(width: Int, height: Int) {

    }

    override fun changeLayoutRatio(fill: Boolean, vWidth: Int, vHeight: Int) {
        operationViewHolder.changeLayoutRatio(fill, vWidth, vHeight)
        // Follows the layout change with the hook subclasses can use to react to the new video
        // size; it is empty here.
        resetAutoChangeOrientation(vWidth, vHeight)
    }

    override fun changeLayoutFecMode(fisheyeModeId: Int) {
        operationViewHolder.changeLayoutFecMode(fisheyeModeId)
    }

    override fun dismissWaitingDialog() {
        // Skipped while the activity is finishing, and when the dialog was never created or is
        // already hidden.
        if (mWaitDialog != null && !getActivity().isFinishing && mWaitDialog!!.isShowing) {
            mWaitDialog!!.dismiss()
        }
    }

}

/*
 * Connects a React-hosted player item to its presenter and view holder. Holder callbacks, such as
 * battery, offline-notice, status-item, record, talk and scale events, go to the presenter.
 * Presenter updates, such as privacy state, go to the holder. Every presenter call uses a safe
 * call, so each event does nothing while no presenter is attached.
 */
package com.videogo.play.component.rn

import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF

import com.videogo.play.component.R
import com.videogo.play.component.base.item.BasePlayerItemViewController
import com.videogo.play.component.base.item.OperationType
import com.videogo.widget.oblatix.dialog.EZDialog

class ReactPlayerItemViewController(mActivity: Context, viewHolder: ReactItemViewHolder) :
    BasePlayerItemViewController<ReactPlayerItemContract.Presenter>(mActivity, viewHolder),
    ReactPlayerItemContract.View<ReactPlayerItemContract.Presenter>, ReactItemListener {

    /**
     * The cast relies on the base class returning the holder given to the constructor, which is
     * always a ReactItemViewHolder.
     */
    override val viewHolder: ReactItemViewHolder get() = super.viewHolder as ReactItemViewHolder
    /**
     * Keeps the constructor's context as a property so the offline dialog can be built later.
     */
    private val mActivity = mActivity

    override fun updatePrivacyStatus(on: Boolean, operable: Boolean) {
        viewHolder.updatePrivacyStatus(on, operable)
    }

    override fun onBatteryStopOperation(operationType: OperationType?) {

        playerPresenter?.stopPlayAfterCaptureCover()

        playerPresenter?.stopOperation(OperationType.TALK)
    }

    override fun onBatteryDelaySleep(operationType: OperationType?) {
        // 延长电池设备休眠
        playerPresenter?.delayBatterySleep(operationType)

    }

    /**
     * For TALK, playback in the holder is stopped before talk starts again. Any other type,
     * including null, restarts play with startPlay(null, true).
     */
    override fun onBatteryRestartOperation(operationType: OperationType?) {
        if (operationType == OperationType.TALK) {

            viewHolder.playStop()

            playerPresenter?.startOperation(OperationType.TALK)

        } else {
            // 进入重启流程 重新播放
            playerPresenter?.startPlay(null, true)
        }
    }

    /**
     * Asks for confirmation first. Cancel has no listener and just closes the dialog. Only the
     * positive button calls openOfflineNotice and then dismisses.
     */
    override fun onOfflineNoticeClick() {
        showDialog(
            EZDialog.Builder(mActivity)
                .setMessage(R.string.live_play_device_offline_remind)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_sure) { dialog, _ ->
                    playerPresenter?.openOfflineNotice()
                    dialog.dismiss()
                }
                .create()
        )
    }

    override fun onStatusViewItemClick() {
        playerPresenter?.onStatusViewItemClick()

    }

    override fun stopRecord() {
        playerPresenter?.stopRecord()
    }

    override fun stopTalk() {
        playerPresenter?.stopTalk()
    }

    override fun onScale(scale: Float, oRect: RectF, curRect: RectF) {
        playerPresenter?.setScaleRegion(scale, oRect, curRect)
    }

}

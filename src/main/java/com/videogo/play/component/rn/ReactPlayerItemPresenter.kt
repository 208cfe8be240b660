/*
 * Drives one React Native player item on top of the base item presenter, narrowing the base's data
 * holder and callback to their React types. Play success, stop and failure each run the base
 * handler first and then start or stop the play-limit task. It also shows cached covers, enables
 * offline notification remotely, saves privacy changes locally and can route offline help to the
 * callback.
 */
package com.videogo.play.component.rn

import com.videogo.cameralist.CaptureImageCache
import com.videogo.cameralist.CaptureManagerV3
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.data.device.StatusExtInfoRepository
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.play.component.R
import com.videogo.play.component.base.item.BasePlayerItemPresenter
import com.videogo.play.component.base.item.PlayStatus

/**
 * Player access presenter
 *
 * @param playerDataHolder  the data holder
 * @param itemView          the item view
 * @param operationCallBack the callback when do operation on item
 */
class ReactPlayerItemPresenter(
	playerDataHolder: ReactItemDataHolder,
	private val itemView: ReactPlayerItemContract.View<ReactPlayerItemContract.Presenter>,
	operationCallBack: ReactPlayerOperationCallBack
) : BasePlayerItemPresenter(playerDataHolder, itemView, operationCallBack), ReactPlayerItemContract.Presenter {

	// Read through the base's fields, which are set before the base's init reads them.
	override val playerDataHolder: ReactItemDataHolder get() = playerItemDataHolder as ReactItemDataHolder
	/**
	 * Narrows the base's callback to the type this constructor requires.
	 */
	override val operationCallBack: ReactPlayerOperationCallBack get() = super.operationCallBack as ReactPlayerOperationCallBack
	
	override fun loadCameraCover() {
		val playerData = playerDataHolder
		if (!playerData.isValid()) {
			return
		}
		// A cover is shown only for a valid, online item outside privacy mode whose status is not
		// PLAY, ENCRYPT or INIT.
		if (playerData.playStatus != PlayStatus.STATUS_PLAY && !playerData.isOnPrivacy
			&& playerData.playStatus != PlayStatus.STATUS_ENCRYPT && playerData.isOnline
			&& playerData.playStatus != PlayStatus.STATUS_INIT) {
			if (playerData.supportFishEyeMode()) {
				return
			}
			
			// The cover is looked up by the capture path for this serial and channel; a cache miss
			// leaves the view unchanged.
			val filePath = CaptureManagerV3.getCapturePath(playerData.deviceSerial, playerData.channelNo)
			val cache = CaptureImageCache.INSTANCE.getCoverCache(filePath)
			if (cache != null) {
				itemView.updateCover(cache)
			}
		}
	}
	
	override fun onStatusViewItemClick() {
		operationCallBack.onStatusViewItemClick()
	}
	
	override fun openOfflineNotice() {
		itemView.showWaitingDialog(null)
		// Both outcomes dismiss the waiting dialog; only success updates the offline view and the
		// holder's notify status.
		subscribeAsync(StatusExtInfoRepository.switchOfflineNotify(playerDataHolder.deviceSerial, 1).rxRemote(), {
			itemView.dismissWaitingDialog()
			itemView.showToast(R.string.live_open_success)
			itemView.deviceOffline(playerDataHolder.isShared, true, playerDataHolder.offlineTime)
			playerDataHolder.updateOfflineNotifyStatus(true)
		}) {
			itemView.dismissWaitingDialog()
			itemView.showToast(R.string.live_open_fail)
		}
	}
	
	override fun handlePlaySuccess() {
		super.handlePlaySuccess()
		// The base handler runs before the play-limit task is switched on here, and off in the
		// stop and fail handlers.
		updatePlayLimitTask(true)
	}
	
	override fun handlePlayStopped() {
		super.handlePlayStopped()
		updatePlayLimitTask(false)
	}
	
	override fun handlePlayFail(errorCode: Int, retryCount: Int) {
		super.handlePlayFail(errorCode, retryCount)
		updatePlayLimitTask(false)
	}
	
	override fun getPlayStatus(): PlayStatus {
		return playerDataHolder.playStatus
	}
	
	override fun getStreamFlow(): Long {
		return realPlayerManager.getStreamFlow()
	}
	
	override fun updatePrivacyStatus(on: Boolean, operable: Boolean) {
		// The feature is saved to the local device record, and the holder is refreshed with
		// updateData(false) before the view reacts.
		val device = DeviceRepository.getDevice(
			playerDataHolder.deviceSerial,
			*DeviceDataSource.ALL_FILTER
		).local() as DeviceInfo
		device.setBooleanFeature("privacy_switch",on)
		DeviceRepository.saveDevice(device).local()
		playerDataHolder.updateData(false)
		if (on) {
			itemView.deviceOnPrivacyMode(false)
		} else {
			startPlay()
		}
	}
	
	/**
	 * When the intercept flag is set, offline help goes to the callback instead of the base help.
	 */
	override fun openPlayFailureHelp(helpType: Int) {
		// help type 8: device offline
		if (helpType == 8 && playerDataHolder.getRnOfflineHelpIntercept()) {
			operationCallBack.deviceOfflineHelpClick(this)
		} else {
			super.openPlayFailureHelp(helpType)
		}
	}
	
	
}

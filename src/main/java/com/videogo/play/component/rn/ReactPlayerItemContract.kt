package com.videogo.play.component.rn

import com.videogo.play.component.base.item.PlayStatus
import com.videogo.play.component.base.item.PlayerItemContract

/**
 * Player item MVP pattern
 */
interface ReactPlayerItemContract {
	
	/**
	 * Player item view
	 */
	interface View<Presenter : ReactPlayerItemContract.Presenter> : PlayerItemContract.ItemView<Presenter>
	
	/**
	 * Player item presenter
	 */
	interface Presenter : PlayerItemContract.ItemPresenter {
		
		/**
		 * Implemented by reading the real player manager's stream flow.
		 */
		fun getStreamFlow(): Long
		/**
		 * Get the play status
		 *
		 * @return the play status
		 */
		fun getPlayStatus(): PlayStatus
		/**
		 * Get the data holder
		 *
		 * @return the data holder
		 */
		override val playerDataHolder: ReactItemDataHolder
		
		/**
		 * Update the cover for static picture
		 *
		 */
		fun loadCameraCover()
		
		/**
		 * Callback when the status view has clicked
		 *
		 */
		fun onStatusViewItemClick()
		
		/**
		 * Open the offline notice
		 *
		 */
		fun openOfflineNotice()
		
		/**
		 * Privacy status has changed
		 *
		 * @param on        whether the privacy mode is on
		 * @param operable  whether the privacy mode can be switched
		 */
		fun updatePrivacyStatus(on: Boolean, operable: Boolean)
	}
}

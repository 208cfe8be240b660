package com.videogo.play.component.rn

import com.videogo.play.component.base.item.PlayerItemViewHolder

/**
 * PlayerItem view holder
 */
interface ReactItemViewHolder : PlayerItemViewHolder {
	
	/**
	 * Set the callback listener for PlayerItem
	 *
	 * @param listener PlayerItem listener
	 */
	fun setPlayerItemViewListener(listener: ReactItemListener)
	
}

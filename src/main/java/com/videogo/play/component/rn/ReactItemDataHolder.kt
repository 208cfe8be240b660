/*
 * Adds to the player item data holder a settable, readable offline-help intercept flag.
 */
package com.videogo.play.component.rn

import com.videogo.play.component.base.item.PlayerItemDataHolder

/**
 * PlayerItem data holder
 */
interface ReactItemDataHolder : PlayerItemDataHolder {
	
	fun setRnOfflineHelpIntercept(intercept: Boolean)
	
	fun getRnOfflineHelpIntercept() :Boolean
	
}

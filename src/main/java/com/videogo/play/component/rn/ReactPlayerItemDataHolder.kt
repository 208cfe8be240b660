/*
 * Holds the player data for one device channel, reports bizType 5 and adds an offline-help
 * intercept flag that stays false until set; the flag's initializer runs before the init block's
 * initData.
 */
package com.videogo.play.component.rn

import com.videogo.play.component.base.item.CloudItemDataHolder

/**
 * PlayerItem data holder
 *
 */
class ReactPlayerItemDataHolder(deviceSerial: String?, channelNo: Int) : CloudItemDataHolder(deviceSerial, channelNo), ReactItemDataHolder {
    private var rnOfflineHelpFlag: Boolean = false

    init {
        initData()
    }

    override val bizType: Int get() {
        return 5
    }

	override fun setRnOfflineHelpIntercept(intercept: Boolean) {
		rnOfflineHelpFlag = intercept
	}
	
	override fun getRnOfflineHelpIntercept(): Boolean  =rnOfflineHelpFlag
}

/*
 * Holds the data for one device channel and loads it as soon as it is constructed.
 */
package com.videogo.call

import com.videogo.play.component.base.item.CloudItemDataHolder

class CallDataHolder(deviceSerial: String, channelNo: Int) : CloudItemDataHolder(deviceSerial,channelNo) {
    init {
        initData()
    }
}

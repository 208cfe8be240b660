/*
 * Opens React Native and cloud-service screens for the device in an IPlayDataInfo. Each method
 * reads the device serial, and most also read the channel number, then hands these to a navigator.
 */
package com.videogo.playbackcomponent.util

import android.content.Context

import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.reactnative.RNActivityUtils
import com.videogo.reactnative.navigator.RNServiceCloudNavigator

import org.json.JSONObject

/**
 * Desc: ReactNative相关处理，主要处理Activity之间的跳转逻辑
 */
object RNUtils {

    /**
     * 打开RN代理设置页面
     */
    fun openAntProxySetting(context: Context, playDataInfo: IPlayDataInfo) {
        // The biz and entry keys select the target screen; serial and channel identify the device
        // whose setting opens.
        val jsonObject = JSONObject()
        jsonObject.put("biz", "DeviceSetting")
        jsonObject.put("entry", "SmartSplitFlow")
        jsonObject.put("subSerial", playDataInfo.getPlayDeviceSerial())
        jsonObject.put("channelNo", playDataInfo.getPlayChannelNo())
        RNActivityUtils.startReactNaive(context, jsonObject)
    }

    /**
     * 打开云存储空间页面
     */
    fun openCloudSpacePage(context: Context, playDataInfo: IPlayDataInfo) {
        RNServiceCloudNavigator.openCloudSpacePage(
            context,
            playDataInfo.getPlayDeviceSerial(),
            playDataInfo.getPlayChannelNo()
        )
    }

    /**
     * cf and fromKey are forwarded unchanged, together with the device's cloud version from
     * playDataInfo.
     */
    fun startCloudService(context: Context, cf: Int, fromKey: Int, playDataInfo: IPlayDataInfo) {
        RNServiceCloudNavigator.startServiceCloudIndexEx(
            context,
            playDataInfo.supportCloudVersion(),
            playDataInfo.getPlayDeviceSerial(),
            playDataInfo.getPlayChannelNo(),
            cf,
            fromKey
        )
    }

    fun startPrivateCloudService(context: Context, isFAQ: Boolean, playDataInfo: IPlayDataInfo) {
        // Only the serial and the FAQ flag are passed; no channel number goes to this page.
        RNServiceCloudNavigator.openPrivateCloudPage(context, playDataInfo.getPlayDeviceSerial(), isFAQ)
    }
}

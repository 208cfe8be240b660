/*
 * Opens the live player by starting EZReactBizActivity with a fixed biz identifier, plus the
 * device serial and channel number as extras.
 */
package com.videogo.reactnative.navigator

import android.content.Context
import android.content.Intent

import com.videogo.reactnative.activity.EZReactBizActivity

class RNPlayerNavigator {
    companion object{
        //跳转播放页面
        fun gotoLivePlayer(context: Context,deviceSerial: String, channelNo: Int){
            val intent = Intent(context, EZReactBizActivity::class.java)
            intent.putExtra("biz", "com-ezvizlife-iotapp-device-ipc")
            intent.putExtra("subSerial",deviceSerial)
            intent.putExtra("channelNo",channelNo)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows a card view built from the stored device serial, channel and name over the whole activity,
 * and takes it off again. setDeviceInfo should run before loadCloudSpaceView, because the card is
 * built once and then reused until closeCloudSpaceView clears it. After a close, the next load
 * builds a fresh card with the current values.
 */
package com.videogo.message.detail

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.videogo.ezhybridnativesdk.EZReactCardBean
import com.videogo.ezhybridnativesdk.EZReactCardView
import com.videogo.restful.RestfulBaseInfo
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil

class CloudSpaceLoader(private val container: Activity) {

    /**
     * Cached card; null means the next load builds a new one.
     */
    private var adCard: EZReactCardView? = null
    private var deviceSerial: String = ""
    /**
     * Defaults to channel 1 until setDeviceInfo is called.
     */
    private var channelNo: Int = 1
    private var name: String = ""

    companion object {
        const val TAG = "CloudSpaceLoader"
    }

    fun closeCloudSpaceView() {
        val contentView = container.findViewById<View>(android.R.id.content) as ViewGroup
        // Removal is posted to the content view's queue, and the field is cleared at once so the
        // next load builds a new card.
        val card = adCard
        adCard = null
        contentView.post(Runnable {
            contentView.removeView(card)
        })
    }

    fun loadCloudSpaceView() {
        // Loads with error code 200 and an empty description.
        loadCloudSpaceView(200, "")
    }

    fun loadCloudSpaceView(errorCode: Int, desc: String) {
        LogUtil.d(TAG, "errorCode:$errorCode, desc:$desc")
        // When a card is already cached, errorCode and desc are only logged and never reach it.
        if (adCard == null) {
            val bundle = Bundle()
            bundle.putString("biz", "ServiceNetdisc")
            bundle.putString("entry", "collectionResHandle")
            bundle.putString("type", "rn")
            bundle.putInt("errorCode", errorCode)
            bundle.putString("desc", desc)
            bundle.putString("subSerial", deviceSerial)
            bundle.putInt("channelNo", channelNo)
            val restfulBaseInfo = RestfulBaseInfo.getInstance()
            val cardBean = EZReactCardBean(
                LocalInfo.getInstance().servAddr, "ServiceNetdisc", "collectionResHandle",
                GlobalVariable.SESSION_ID.get(), deviceSerial, name,
                restfulBaseInfo.clientVersion,
                restfulBaseInfo.netType,
                bundle
            )
            adCard = EZReactCardView.initCard(
                container,
                cardBean
            )

        }
        (adCard?.parent as? FrameLayout)?.removeView(adCard)
        // The card is detached from a FrameLayout parent just above, because Android throws when
        // adding a view that already has a parent. It is then added over the content at
        // match-parent size.
        container.addContentView(
            adCard,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Only affects cards built after this call; a cached card keeps the values it was created
     * with.
     */
    fun setDeviceInfo(deviceSerial: String, channelNo: Int, name: String) {
        this.deviceSerial = deviceSerial
        this.channelNo = channelNo
        this.name = name
    }
}

/*
 * Shows a hybrid card view inside a given container for the current device and removes it again.
 * Each load clears the container, builds a session bean from global session data, client info and
 * the device, creates the card, and attaches it. The public visibility field follows the
 * container's visibility so callers can check it without touching the view.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.videogo.ezhybridnativesdk.EZReactCardBean
import com.videogo.ezhybridnativesdk.EZReactCardView
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.restful.RestfulBaseInfo
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalInfo

/**
 * 云录像广告
 */
class CloudAdvertiseLoader(val container: ViewGroup, val playDataInfo: IPlayDataInfo) {
    /**
     * The fixed keys are set once in init; each load overwrites subSerial and channelNo, so the
     * bundle holds only the latest device.
     */
    private val reloadInfo: Bundle = Bundle()
    /**
     * GONE until the first load, and set to match the container on every load or close.
     */
    var visibility = View.GONE
    init {
        reloadInfo.putString("biz", "ServiceNetdisc")
        reloadInfo.putString("entry", "operationInAppList")
        reloadInfo.putString("type", "rn")
    }

    fun closeCloudAdvertise() {
        container.removeAllViews()
        container.visibility = View.GONE
        visibility = View.GONE
    }

    fun loadCloudAdvertise() {
        // Clearing first keeps repeated loads from stacking several cards in the container.
        container.removeAllViews()
        reloadInfo.putString("subSerial", playDataInfo.getPlayDeviceSerial())
        reloadInfo.putInt("channelNo", playDataInfo.getPlayChannelNo())
        val baseInfo = RestfulBaseInfo.getInstance()
        val sessionBean = EZReactCardBean(LocalInfo.getInstance().servAddr,
                "ServiceNetdisc",
                "operationInAppList",
                GlobalVariable.SESSION_ID.get(),
                playDataInfo.getPlayDeviceSerial(),
                playDataInfo.getDeviceName(),
                baseInfo.clientVersion,
                baseInfo.netType, reloadInfo)
        val view = EZReactCardView.initCard(container.context, sessionBean)
        val parent = view?.parent
        // A view may have only one parent and addView throws if it still has one, so a card still
        // attached to a FrameLayout is detached first; other parent types are not handled.
        if (parent is FrameLayout) {
            parent.removeView(view)
        }
        container.addView(view)
        container.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

}

/*
 * Shows a full-screen hybrid card over the host activity's content and fetches the user's cloud
 * space info, reporting both through one registered listener. loadCloudSpaceView builds the card
 * once and caches it in adCard, then attaches it to the activity. closeCloudSpaceView detaches the
 * card in a posted task and then signals onDismiss. The listener should be registered before
 * loading, because callbacks go only to the listener present at the time they fire.
 */
package com.videogo.playbackcomponent.ui.cloud

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.videogo.data.cloudspace.CloudSpaceRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.ezhybridnativesdk.EZReactCardBean
import com.videogo.ezhybridnativesdk.EZReactCardView
import com.videogo.model.v3.cloudspace.CloudSpaceInfo
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.restful.RestfulBaseInfo
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil

class CloudSpaceLoader constructor(private val container: Activity, private val playDataInfo: IPlayDataInfo) {

    companion object {
        const val TAG = "CloudSpaceLoader"
    }

    /**
     * Cached card; it is non-null from the first loadCloudSpaceView until closeCloudSpaceView, so
     * repeated loads reuse it.
     */
    private var adCard: EZReactCardView? = null

    /**
     * Only one listener is held; registering again replaces the previous one.
     */
    private var loadListener: CloudSpaceLoadListener? = null

    interface CloudSpaceLoadListener {
        fun onLoadSuccess(cloudSpaceInfo: CloudSpaceInfo?)

        fun onDismiss()
    }

    fun registerCloudSpaceLoadListener(listener: CloudSpaceLoadListener) {
        loadListener = listener
    }

    /**
     * Asks the server for the user's cloud space; a failure is only logged.
     */
    fun loadCloudSpaceInfo() {
        // The result arrives asynchronously through onResult, and onLoadSuccess is never called on
        // the error path.
        CloudSpaceRepository.getCloudSpaceInfo().asyncRemote(object :
            AsyncListener<CloudSpaceInfo, VideoGoNetSDKException>() {
            override fun onError(e: VideoGoNetSDKException?) {
                super.onError(e)
                LogUtil.e(TAG, "loadCloudSpaceInfo error:" + e?.errorCode)
            }

            override fun onResult(cloudSpaceInfo: CloudSpaceInfo, from: From) {
                loadListener?.onLoadSuccess(cloudSpaceInfo)
            }
        })
    }

    /**
     * 关闭云空间弹窗
     */
    fun closeCloudSpaceView() {
        // The content frame is where addContentView places the card, so removal happens from
        // there.
        val root = container.findViewById<View>(android.R.id.content) as ViewGroup
        // Removal is posted to the root's queue. adCard is nulled at once so the next load
        // builds a new card.
        val card = adCard
        adCard = null
        root.post {
            root.removeView(card)
            // onDismiss fires only after the removal, inside the same posted task.
            loadListener?.onDismiss()
        }
    }

    fun loadCloudSpaceView() {
        // The default overload passes the fixed code 200 and an empty desc, which are logged and
        // put into the card's bundle.
        loadCloudSpaceView(200, "")
    }


    /**
     * 加载云空间弹窗
     */
    fun loadCloudSpaceView(errorCode: Int, desc: String) {
        LogUtil.d(TAG, "errorCode:$errorCode, desc:$desc")
        // The props are built only when no card is cached, so errorCode and desc from later calls
        // reach the log but not an existing card.
        if (adCard == null) {
            val propBundle = Bundle()
            propBundle.putString("biz", "ServiceNetdisc")
            propBundle.putString("entry", "collectionResHandle")
            propBundle.putString("type", "rn")
            propBundle.putInt(
                    "errorCode",
                    errorCode
            )
            propBundle.putString("desc", desc)
            propBundle.putString("subSerial", playDataInfo.getPlayDeviceSerial())
            propBundle.putInt("channelNo", playDataInfo.getPlayChannelNo())
            val restfulBaseInfo = RestfulBaseInfo.getInstance()
            val localInfo = LocalInfo.getInstance()
            // The card bean combines the server address, session id, device serial and name,
            // client version and network type with the prop bundle.
            val bean = EZReactCardBean(
                    localInfo.getServAddr(),
                    "ServiceNetdisc",
                    "collectionResHandle",
                    GlobalVariable.SESSION_ID.get(),
                    playDataInfo.getPlayDeviceSerial(), playDataInfo.getName(),
                    restfulBaseInfo.getClientVersion(),
                    restfulBaseInfo.getNetType(),
                    propBundle
            )
            adCard = EZReactCardView.initCard(container, bean)
        }

        val parent = adCard?.parent
        // Android rejects adding a view that already has a parent, so a card still attached to a
        // FrameLayout is detached first; parents of other types are left alone.
        if (null != parent && parent is FrameLayout) {
            parent.removeView(adCard)
        }

        // MATCH_PARENT in both directions makes the card cover the whole activity content.
        container.addContentView(adCard, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

}

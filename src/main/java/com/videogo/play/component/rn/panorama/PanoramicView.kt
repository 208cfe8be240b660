/*
 * Frame view that inflates the PTZ layout into itself. Once initData is called, it attaches a
 * PtzPanoramaViewHelper to the panoramic container, using the play data stored for a device serial
 * and channel. Until then, or when no play data exists for that pair, the helper stays null.
 */
package com.videogo.play.component.rn.panorama

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.videogo.common.ActivityStack
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.playerdata.device.PlayDeviceManger

/**
 * @Description : 全景view
 */
class PanoramicView : FrameLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    )

    /**
     * Property initializers run after the super constructor, so inflation completes before the
     * lookup on the next property.
     */
    private var view: View = LayoutInflater.from(context)
        .inflate(com.videogo.play.component.R.layout.play_component_ptz_layout, this)

    private var ptzPanoramicLayout: RelativeLayout = view.findViewById<RelativeLayout>(
        com.videogo.play.component.R.id.ptz_panoramic_layout
    )
    private var playData: IPlayDataInfo? = null
    private var panoramaViewHelper: PtzPanoramaViewHelper? = null

    fun initData(deviceSerial: String, channelNo: Int) {
        playData = PlayDeviceManger.INSTANCE.getPlayDataInfo(deviceSerial, channelNo)
        // The helper receives the activity on top of ActivityStack, not this view's own context.
        panoramaViewHelper = playData?.let {
            PtzPanoramaViewHelper(
                ActivityStack.getInstance().currentActivity,
                ptzPanoramicLayout,
                it
            )
        }
    }
}

/*
 * Exposes PanoramicView to React Native under the name RNPTZPanoramaContainerView. React creates
 * each view through createViewInstance, sends it the single command mapped to id 1, and subscribes
 * to direct events named after the values of ReactLivePlayView.Events.
 */
package com.videogo.play.component.rn.panorama

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.videogo.play.component.rn.ReactLivePlayView

@ReactModule(name = RNPTZPanoramaContainerView.REACT_CLASS)
class RNPTZPanoramaContainerView: ViewGroupManager<PanoramicView>() {
    companion object {
        const val REACT_CLASS = "RNPTZPanoramaContainerView"
    }

    override fun getName() = REACT_CLASS

    override fun getCommandsMap(): Map<String, Int> {
        // The id 1 here must match the check in receiveCommand; JS dispatches the command by this
        // name.
        return hashMapOf("updatePlayInfoWithJSHander" to 1)
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        val builder = hashMapOf<String, Any>()
        for (event in ReactLivePlayView.Events.values()) {
            // The registration name equals the event's toString, so the JS prop has the same name
            // as the emitted event.
            builder[event.toString()] = MapBuilder.of("registrationName", event.toString())
        }
        return builder
    }

    override fun createViewInstance(themedReactContext: ThemedReactContext) =
        PanoramicView(themedReactContext, null)

    override fun receiveCommand(root: PanoramicView, commandId: Int, args: ReadableArray?) {
        if (commandId == 1) {
            // With null args, initData receives an empty string and 1.
            root.initData(args?.getString(0) ?: "", args?.getInt(1) ?: 1)
        }
    }
}

/*
 * Registers ReactAlarmAreaSelectView with React Native under REACT_CLASS and routes JavaScript
 * commands to its methods. getCommandsMap gives each command name an integer id from the companion
 * object. receiveCommand switches on that id, reads positional arguments and calls the matching
 * view method. getExportedCustomDirectEventTypeConstants exposes every value of the view's Events
 * enum as a direct event.
 */
package com.videogo.devicesetting.area

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

@ReactModule(name = ReactAlarmAreaSelectViewManager.REACT_CLASS)
class ReactAlarmAreaSelectViewManager() :
    ViewGroupManager<ReactAlarmAreaSelectView>() {
    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ReactAlarmAreaSelectView {
        return ReactAlarmAreaSelectView(reactContext, null)
    }

    /**
     * js调用原生方法
     */
    override fun getCommandsMap(): Map<String, Int> {
        // JS calls commands by these names, and receiveCommand receives the mapped ids. The two
        // sides share the companion constants.
        val commandsMap: MutableMap<String, Int> = HashMap()
        commandsMap["clearSelectAreaWithJSHander"] = COMMAND_CLEAR
        commandsMap["takeFullScreen"] = COMMAND_FULL_SCREEN
        commandsMap["setRubberModeWithJSHander"] = COMMAND_SET_RUBBER_MODE
        commandsMap["loadCoverWithJSHander"] = COMMAND_LOAD_COVER
        commandsMap["initDataWithJSHander"] = COMMAND_INIT_DATA
        commandsMap["initMPDataWithJSHander"] = COMMAND_INIT_DATA_MINI_PROGRAM
        return commandsMap
    }

    /**
     * 处理js命令
     */
    override fun receiveCommand(root: ReactAlarmAreaSelectView, commandId: Int, args: ReadableArray?) {
        // Ids without a matching branch are ignored.
        when (commandId) {
            COMMAND_CLEAR -> {
                root.clearSelectArea()
            }
            COMMAND_FULL_SCREEN -> {
                // A null args array yields false, so fullScreen clears the fullscreen flag.
                root.fullScreen(args?.getBoolean(0) ?: false)
            }
            COMMAND_SET_RUBBER_MODE -> {
                root.setRubberMode(args?.getBoolean(0) ?: false)
            }
            COMMAND_LOAD_COVER -> {
                // The safe calls turn a null args array into null values, and the command is then
                // skipped.
                val deviceSerial = args?.getString(0)
                val channelNo = args?.getInt(1)
                if (deviceSerial != null && channelNo != null) {
                    root.setCover(deviceSerial, channelNo)
                }
            }
            COMMAND_INIT_DATA -> {
                val width = args?.getInt(0)
                val height = args?.getInt(1)
                val data = args?.getString(2)
                // Unlike the mini-program branch, this branch accepts an empty data string: ""
                // still reaches setData, while initMPDataWithJSHander ignores it.
                if (null != width && null != height && data != null) {
                    root.setData(width, height, data)
                }
            }
            COMMAND_INIT_DATA_MINI_PROGRAM -> {
                val width = args?.getInt(0)
                val height = args?.getInt(1)
                val data = args?.getString(2)
                // An empty string is rejected here, so no decode runs and the view keeps its
                // earlier area info and isV3 value.
                if (null != width && null != height && null != data && "" != data) {
                    root.setNewData(width, height, data)
                }
            }
        }
    }

    /**
     * Each event name maps to {registrationName: same name}, so a JS prop named, for example,
     * onDrawContentChange receives that event.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        val builder = MapBuilder.builder<String, Any>()
        for (event in ReactAlarmAreaSelectView.Events.values()) {
            builder.put(
                event.toString(),
                MapBuilder.of(
                    "registrationName", event.toString()
                )
            )
        }
        return builder.build()
    }


    companion object {
        /**
         * JavaScript requires the native component under this name.
         */
        const val REACT_CLASS: String = "RNAlarmAreaSelectContainView"
        /**
         * Ids 1–6 must stay unique, because getCommandsMap and receiveCommand both depend on these
         * values.
         */
        const val COMMAND_CLEAR = 1
        const val COMMAND_FULL_SCREEN = 2
        const val COMMAND_SET_RUBBER_MODE = 3
        const val COMMAND_LOAD_COVER = 4
        const val COMMAND_INIT_DATA = 5
        const val COMMAND_INIT_DATA_MINI_PROGRAM = 6
    }
}

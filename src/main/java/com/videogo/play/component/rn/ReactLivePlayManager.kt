/*
 * Exposes ReactLivePlayView to React Native as the native component RNRealPlayContainView. Props
 * from JS (dataSource, muted, pushAlbumEnable, pushHelpEnable) become view calls as they arrive.
 * Each JS command name maps through getCommandsMap to an integer id, and receiveCommand dispatches
 * that id to the matching view method. The values of the view's Events are registered as direct
 * events so JS can subscribe to them. The manager keeps no state of its own; all state lives in
 * each view instance.
 */
package com.videogo.play.component.rn

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.videogo.util.LogUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * The module name, getName and the JS component name must be identical for React Native to link
 * them.
 */
@ReactModule(name = "RNRealPlayContainView")
class ReactLivePlayManager() : ViewGroupManager<ReactLivePlayView>() {
	
	override fun getName(): String = "RNRealPlayContainView"
	
	override fun createViewInstance(context: ThemedReactContext): ReactLivePlayView {
		return ReactLivePlayView(context, null)
	}
	
	/**
	 * Each event's toString is both the key and the registrationName, so a JS handler prop must
	 * use exactly that name; for example, an event whose toString is onX arrives through the prop
	 * onX.
	 */
	override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
		val map = HashMap<String, Any>()
		for (event in ReactLivePlayView.Events.values()) {
			map[event.toString()] = MapBuilder.of("registrationName", event.toString())
		}
		return map
	}
	
	@ReactProp(name = "dataSource")
	fun setDataSource(view: ReactLivePlayView, dataSource: String?) {
		// JSONObject throws JSONException on malformed input, and getString/getInt throw it when
		// "deviceSerial" or "channelNo" is missing; such input is logged and ignored. A null
		// dataSource is ignored.
		try {
			val json = JSONObject(dataSource ?: return)
			val deviceSerial =  json.getString("deviceSerial")
			val channelNo = json.getInt("channelNo")
			view.setDataSource(deviceSerial,channelNo)
		} catch (e: JSONException) {
			LogUtil.debugLog(TAG,"setDataSource invalid $dataSource")
		}
	}
	
	/**
	 * Sound is opened when muted is false, and the true second argument asks the view to remember
	 * the setting.
	 */
	@ReactProp(name = "muted")
	fun setMuted(view: ReactLivePlayView, muted: Boolean) {
		view.setSoundStatus(!muted,true)
	}
	
	@ReactProp(name = "pushAlbumEnable")
	fun setPushAlbumEnable(view: ReactLivePlayView, enable: Boolean) {
		LogUtil.debugLog(TAG,"setPushAlbumEnable $view  $enable")
		// The flag is inverted: enable true turns the capture intercept off, and enable false
		// turns it on.
		view.setCaptureIntercept(!enable)
	}
	
	@ReactProp(name = "pushHelpEnable")
	fun setPushHelpEnable(view: ReactLivePlayView, enable: Boolean) {
		LogUtil.debugLog(TAG,"setPushHelpEnable $view  $enable")
		// Uses the same inversion as pushAlbumEnable, here for offline help.
		view.setOfflineHelpIntercept(!enable)
	}
	
	@ReactProp(name = "ptzPrivateCallback")
	fun setPtzPrivateCallback(view: ReactLivePlayView, autoPlay: Boolean) {
		LogUtil.debugLog(TAG,"setAutoPlay $view  $autoPlay")
	}
	
	@ReactProp(name = "autoPlay")
	fun setAutoPlay(view: ReactLivePlayView, autoPlay: Boolean) {
		LogUtil.debugLog(TAG,"setAutoPlay $view  $autoPlay")
	}
	
	/**
	 * JS sends commands by these exact names, misspellings included, so renaming a key breaks the
	 * JS caller; each name maps to a distinct id handled in receiveCommand.
	 */
	override fun getCommandsMap(): Map<String, Int> {
		val commandsMap: MutableMap<String, Int> = HashMap<String, Int>()
		commandsMap["updatePlayInfoWithJSHander"] = COMMAND_UPDATE_DATA_SOURCE
		commandsMap["startPlayWithJSHanderWidthDevice"] = COMMAND_START_PLAY_WITH_DATA_SOURCE
		commandsMap["startPlayWithJSHander"] = COMMAND_START_PLAY
		commandsMap["stopPlayWithJSHanderWidthDevice"] = COMMAND_STOP_PLAY_WITH_DATA_SOURCE
		commandsMap["stopPlayWithJSHander"] = COMMAND_STOP_PLAY
		commandsMap["starRecordWithJSHanderWithFileName"] = COMMAND_START_RECORD_WITH_FILENAME
		commandsMap["starRecordWithJSHander"] = COMMAND_START_RECORD
		commandsMap["stopRecordWithJSHander"] = COMMAND_STOP_RECORD
		commandsMap["starCaptureWithJSHanderWidthFileName"] = COMMAND_START_CAPTURE_WITH_FILENAME
		commandsMap["starCaptureWithJSHander"] = COMMAND_START_CAPTURE
		commandsMap["startIntercomWithJSHanderWithDevice"] = COMMAND_START_INTERCOM_WITH_DATA_SOURCE
		commandsMap["startIntercomWithJSHander"] = COMMAND_START_INTERCOM
		commandsMap["stopIntercomWithJSHander"] = COMMAND_STOP_INTERCOM
		commandsMap["halfDuplexIntermCtrWithJSHander"] = COMMAND_HALF_DUPLEX_INTERCOM
		commandsMap["takeFullScreen"] = COMMAND_FULL_SCREEN
		commandsMap["release"] = COMMAND_RELEASE
		commandsMap["saveAuthCode"] = COMMAND_SAVE_AUTH_CODE
		commandsMap["switchTalkMode"] = COMMAND_SWITCH_TALK_MODE
		commandsMap["setVideoLevel"] = COMMAND_SET_VIDEO_LEVEL
		commandsMap["privateSwitchOperation"] = SWITCH_PRIVATE_MODE
		commandsMap["alarmSwitchOperation"] = COMMAND_OPERATE_ALARMING
		commandsMap["isAlarmingWithJSHander"] = COMMAND_IS_ALARMING
		return commandsMap
	}
	
	/**
	 * Handle commands received from the JS side.
	 */
	override fun receiveCommand(view: ReactLivePlayView,  commandId: Int, args: ReadableArray?) {
		// Ids without a branch are ignored. When args is null, a device serial falls back to an
		// empty string, a channel to 1, booleans to false and ints to 0.
		when (commandId) {
			COMMAND_UPDATE_DATA_SOURCE -> {
				val deviceSerial = args?.getString(0) ?: ""
				// Index 0 holds the device serial and index 1 the channel number, as in the
				// WITH_DATA_SOURCE commands below.
				view.initData(deviceSerial,args?.getInt(1)?:1)
			}
			COMMAND_START_PLAY -> {
				val password = ""
				view.startPlay(password)
			}
			COMMAND_START_PLAY_WITH_DATA_SOURCE -> {
				// The data source is set before playing so that play starts on the given device
				// channel.
				view.setDataSource(args?.getString(0) ?: "",args?.getInt(1)?:1)
				val password = ""
				view.startPlay(password)
			}
			COMMAND_STOP_PLAY -> {
				view.stopPlay()
			}
			COMMAND_STOP_PLAY_WITH_DATA_SOURCE -> {
				view.setDataSource(args?.getString(0) ?: "",args?.getInt(1)?:1)
				view.stopPlay()
			}
			COMMAND_START_RECORD -> {
				view.startRecord()
			}
			COMMAND_START_RECORD_WITH_FILENAME -> {
				view.startRecord()
			}
			COMMAND_STOP_RECORD -> {
				view.stopRecord()
			}
			COMMAND_START_CAPTURE -> {
				view.capturePicture()
			}
			COMMAND_START_CAPTURE_WITH_FILENAME -> {
				view.capturePicture()
			}
			COMMAND_START_INTERCOM -> {
				view.startTalk()
			}
			COMMAND_START_INTERCOM_WITH_DATA_SOURCE -> {
				view.startTalk()
			}
			COMMAND_STOP_INTERCOM -> {
				view.stopTalk()
			}
			COMMAND_HALF_DUPLEX_INTERCOM -> {
				view.setTalkStatus(args?.getBoolean(0) ?: false)
			}
			COMMAND_SAVE_AUTH_CODE -> {
				// The password is read from index 1, and index 0 is not read; null args or a null
				// entry skip the call.
				args?.getString(1)?.let {
					view.startPlay(it)
				}
			}
			COMMAND_FULL_SCREEN -> {
				view.fullScreen(args?.getBoolean(0) ?: false)
			}
			COMMAND_RELEASE -> {
				view.release()
			}
			COMMAND_SET_VIDEO_LEVEL ->{
				view.setVideoLevel(args?.getInt(0) ?: 0)
			}
			COMMAND_SWITCH_TALK_MODE ->{
				// True asks for full duplex; missing args count as false (half duplex).
				view.switchTalkMode(args?.getBoolean(0) ?: false)
			}
			SWITCH_PRIVATE_MODE  ->{
				// Elvis binds tighter than ==, so this reads as (value ?: 0) == 1: args [1] turns
				// privacy on, while [0], [2] or null args turn it off.
				view.updatePrivateMode(args?.getInt(0) ?: 0 == 1)//1:private,0:un private
			}
			COMMAND_OPERATE_ALARMING->{
				// The same precedence applies: only 1 starts alarming, and 0, any other number or
				// null args close it.
				if(args?.getInt(0) ?: 0== 1){//1:start alarm,0:stop alarm
					view.startAlarming()
				}else{
					view.closeAlarming()
				}
			}
			COMMAND_IS_ALARMING->{
				view.isAlarming()
			}
		}
	}
	
	/**
	 * Ids need not follow declaration order, but they must stay unique and match getCommandsMap,
	 * since command names are translated to these numbers.
	 */
	companion object {
		const val COMMAND_UPDATE_DATA_SOURCE = 1
		const val COMMAND_START_PLAY_WITH_DATA_SOURCE = 3
		const val COMMAND_START_PLAY = 2
		const val COMMAND_STOP_PLAY_WITH_DATA_SOURCE = 5
		const val COMMAND_STOP_PLAY = 4
		const val COMMAND_START_RECORD_WITH_FILENAME = 7
		const val COMMAND_START_RECORD = 6
		const val COMMAND_STOP_RECORD = 8
		const val COMMAND_START_CAPTURE_WITH_FILENAME = 10
		const val COMMAND_START_CAPTURE = 9
		const val COMMAND_START_INTERCOM_WITH_DATA_SOURCE = 12
		const val COMMAND_START_INTERCOM = 11
		const val COMMAND_STOP_INTERCOM = 13
		const val COMMAND_HALF_DUPLEX_INTERCOM = 14
		const val COMMAND_RELEASE = 16
		const val COMMAND_FULL_SCREEN = 15
		const val COMMAND_SAVE_AUTH_CODE = 17
		const val COMMAND_SWITCH_TALK_MODE = 18
		const val COMMAND_SET_VIDEO_LEVEL = 19
		const val COMMAND_OPERATE_ALARMING = 21
		const val COMMAND_IS_ALARMING = 22
		
		const val SWITCH_PRIVATE_MODE = 20
		
		const val TAG = "ReactLivePlayManager"
	}
	
}

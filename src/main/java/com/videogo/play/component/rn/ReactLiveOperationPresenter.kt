/*
 * Declares the playback operations for one device channel: choosing the device and channel,
 * playing, recording, capture, talk and microphone, sound, video level, privacy and alarming, plus
 * reading stream flow and releasing resources.
 */
package com.videogo.play.component.rn

import android.view.View

/**
 * Operations of the React Native live play view
 */
interface ReactLiveOperationPresenter {
	
	fun setDataSource(deviceSerial: String, channelNo: Int)
	
	fun initData(deviceSerial: String, channelNo: Int)
	
	fun startPlay(password: String)
	
	fun stopPlay()
	
	fun operationClick(v: View)
	
	fun fullScreen(full: Boolean)
	
	fun switchTalkMode(duplex: Boolean)
	
	fun openTalkMicrophone()
	
	fun closeTalkMicrophone()
	
	fun startRecord()
	
	fun stopRecord()
	
	fun capturePicture()
	
	fun startTalk()
	
	fun stopTalk()
	
	fun setSoundStatus(open: Boolean, remember: Boolean)
	
	fun setTalkStatus(out: Boolean)
	
	fun setVideoLevel(level: Int)
	
	fun setCaptureIntercept(enable: Boolean)
	
	fun setOfflineHelpIntercept(enable: Boolean)
	
	fun sendUpdateComplete()
	
	fun updatePrivateMode(isOpen: Boolean)
	
	fun startAlarming()
	
	fun closeAlarming()
	
	fun isAlarming()
	
	fun getStreamFlow(): Long
	
	fun release()
	
	
}

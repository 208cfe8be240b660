package com.videogo.play.component.rn

import android.graphics.RectF

import com.videogo.play.component.base.item.OperationType
import com.videogo.play.component.base.item.PlayerItemListener

/**
 * PlayerItem listeners
 */
interface ReactItemListener : PlayerItemListener {
	
	/**
	 * Stop record
	 *
	 */
	fun stopRecord()
	
	/**
	 * Stop talk
	 *
	 */
	fun stopTalk()
	
	/**
	 * Privacy status has changed
	 *
	 * @param on        whether the privacy mode is on
	 * @param operable  whether the privacy mode can be switched
	 */
	fun updatePrivacyStatus(on: Boolean, operable: Boolean)
	
	/**
	 * the status view click event
	 *
	 */
	fun onStatusViewItemClick()
	
	/**
	 * The offline notice button is clicked
	 *
	 */
	fun onOfflineNoticeClick()
	
	/**
	 * Delay battery sleep
	 *
	 */
	fun onBatteryDelaySleep(operationType: OperationType?)
	
	/**
	 * Stop battery operation
	 *
	 */
	fun onBatteryStopOperation(operationType: OperationType?)
	
	/**
	 * Restart battery operation
	 *
	 */
	fun onBatteryRestartOperation(operationType: OperationType?)
	
	/**
	 * The scale of the screen has changed
	 *
	 * @param scale view scale
	 * @param oRect original frame
	 * @param curRect the current frame
	 */
	fun onScale(scale: Float, oRect: RectF, curRect: RectF)
	
	
}

package com.videogo.play.component.base.operation

import android.graphics.Bitmap
import com.videogo.play.component.base.item.OperationInfo
import com.videogo.play.component.base.item.PlayStatus

/**
 * 布局操作UI方法需要的View
 */
interface PlayerOperationViewHolder {

    /**
     * 布局横竖屏
     */
    fun changeScreen(vertical: Boolean)

    /**
     * 改变布局宽高等
     */
    fun changeLayoutRatio(fill: Boolean, width: Int, height: Int)

    /**
     * 改变校正模式
     */
    fun changeLayoutFecMode(correctMode: Int)

    /**
     * 更新操作按钮状态
     */
    fun updateOperationStatus(operationInfo: OperationInfo)

    /**
     * 批量更新按钮状态
     */
    fun updateOperationStatus(list: MutableList<OperationInfo>)

    /**
     * 状态改变时更新
     */
    fun playStatusChanged(playStatus: PlayStatus)

    /**
     * 显示截图预览
     */
    fun showCaptureView(isCapture: Boolean, content: Bitmap)

    /**
     * 更新流量信息
     */
    fun updateFlowInfo(speed: Long, flowCount: Long)

    /**
     * 更新声音状态
     */
    fun updateSoundStatus(open: Boolean)

    /**
     * 清除界面上的popupWindow
     */
    fun clearPopupWindow()

    /**
     * 释放这个OperationView
     */
    fun releaseView()
}

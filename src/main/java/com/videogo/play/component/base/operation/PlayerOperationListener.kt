package com.videogo.play.component.base.operation

/**
 * 切换监听 监听View切换过程 在此处通知绑定的ViewPagerUI切换播放器
 */
interface PlayerOperationListener {

    /**
     * 添加设备通知
     */
    fun onCameraAdd(
        position: Int,
        select: Boolean,
        activeByUser: Boolean
    )

    /**
     * 移除设备通知
     */
    fun onCameraRemove(position: Int)

    /**
     * 移除全部设备通知
     */
    fun onAllCameraRemove()

    /**
     * 数量变化时通知
     */
    fun viewCountChanged()

    /**
     * 更新设备通知
     */
    fun updateCamera(
        positionList: MutableList<Int>,
        selectPosition: Int
    )

    /**
     * 页面翻页通知
     * left 为true 为向左翻页  为false 向右翻页
     */
    fun onPageScrolled(left: Boolean)
}

package com.videogo.play.component.data.datasource

import com.oblatix.dranevo.compiler.annotations.DataSource
import com.oblatix.dranevo.compiler.annotations.Method
import com.videogo.exception.VideoGoNetSDKException

/**
 * 播放组件相关数据源
 */
@DataSource(
    local = PlayComponentLocalDataSource::class,
    remote = PlayComponentRemoteDataSource::class
)
interface PlayComponentDataSource {

    /**
     * 设置设备 ROI
     *
     * @param deviceSerial 设备序列号
     * @param channelNo 设备通道号
     * @param x 中心点 X 坐标
     * @param y 中心点 Y 坐标
     * @param width 宽
     * @param height 高
     */
    @Method
    @Throws(VideoGoNetSDKException::class)
    fun configDeviceRoiInfo(
        deviceSerial: String,
        channelNo: Int,
        x: Float,
        y: Float,
        width: Float,
        height: Float
    )

    /**
     * 配置设备对讲模式
     *
     * @param deviceSerial 设备序列号
     * @param channelNo 设备通道号
     * @param duplex 是否为双向 true = 双向 false = 单向
     */
    @Method
    @Throws(VideoGoNetSDKException::class)
    fun configDeviceTalkMode(deviceSerial: String, channelNo: Int, duplex: Boolean)
}

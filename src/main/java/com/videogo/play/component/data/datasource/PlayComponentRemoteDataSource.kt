package com.videogo.play.component.data.datasource

import com.oblatix.dranevo.BaseDataSource
import com.oblatix.dranevo.BaseRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.core.RetrofitFactory
import java.util.Locale

class PlayComponentRemoteDataSource(repository: BaseRepository?) : BaseDataSource(repository),
    PlayComponentDataSource {

    private val playComponentApi: PlayComponentApi =
        RetrofitFactory.createV3().create(PlayComponentApi::class.java)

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
    @Throws(VideoGoNetSDKException::class)
    override fun configDeviceRoiInfo(
        deviceSerial: String,
        channelNo: Int,
        x: Float,
        y: Float,
        width: Float,
        height: Float
    ) {
        // Turn the centre point into a top-left corner, then shift the box so it stays inside the
        // 0..1 frame. Width and height are never changed. Example: x=0.9, width=0.4 gives 0.7,
        // which is pushed back to 0.6.
        var curX = x - width / 2
        var curY = y - height / 2
        if (curX < 0) {
            curX = 0f
        } else if (curX + width > 1.0f) {
            curX = 1.0f - width
        }
        if (curY < 0) {
            curY = 0f
        } else if (curY + height > 1.0f) {
            curY = 1.0f - height
        }
        // All four numbers are sent with two decimals as quoted strings under the "ROI" key.
        val value =
            String.format(Locale.US, "{\"xCoord\":\"%.2f\",\"yCoord\":\"%.2f\",\"width\":\"%.2f\",\"height\":\"%.2f\"}",
                curX, curY, width, height)
        playComponentApi.configDeviceKeyValue(deviceSerial, channelNo, "ROI", value).execute()
    }

    /**
     * 配置设备对讲模式
     *
     * @param deviceSerial 设备序列号
     * @param channelNo 设备通道号
     * @param duplex 是否为双向 true = 双向 false = 单向
     */
    @Throws(VideoGoNetSDKException::class)
    override fun configDeviceTalkMode(deviceSerial: String, channelNo: Int, duplex: Boolean) {
        // The mode is a bare JSON number: 1 for two-way, 0 for one-way.
        val talkMode = String.format("{\"mode\": %d}", if (duplex) 1 else 0)
        playComponentApi.configDeviceKeyValue(deviceSerial, channelNo, "talkMode", talkMode)
            .execute()

    }
}

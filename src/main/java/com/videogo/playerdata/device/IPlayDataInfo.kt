/*
 * Declares the read and update surface the play module uses for a device's data: DeviceInfo and
 * CameraInfo models and their Ex forms, online, privacy, talk and sleep state, FEC placement and
 * correction, sharing, battery and cloud details, and many capability queries. Capabilities come
 * either as Boolean support checks or as Int codes from getSupport methods. Several stored values
 * have a matching update method, such as getLastFecPlaceMode with updateFecMode, getLevelPicture
 * with updateLevelPicture, and isOnDuplexTalkMode with updateTalkMode.
 */
package com.videogo.playerdata.device

import android.graphics.Bitmap
import android.graphics.PointF
import com.videogo.camera.CameraInfoEx
import com.videogo.device.DeviceInfoEx
import com.videogo.model.v3.device.CameraInfo
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.playerdata.live.PlayQualityInfo

/**
 * Play模块特有的信息接口
 */
interface IPlayDataInfo {

    fun saveDeviceInfo(isLocalSynchro: Boolean, isCacheOrder: Boolean)//保存指定设备的DeviceInfo数据和CameraInfo数据,EZRemoteList排序信息

    /**
     * 更新设备信息，不包含排序
     */
    fun updateData()

    /**
     * 设备是否为体验设备
     */
    val isExperience: Boolean

    /**
     * 设备名称
     */
    fun getDeviceName(): String

    /**
     * Declared nullable, while getDeviceName and getCameraName must return a non-null String.
     */
    fun getName(): String?

    /**
     * 设备信息
     */
    val deviceInfo: DeviceInfo?

    val deviceInfoEx: DeviceInfoEx?

    fun getDeviceInfoRealRatio(): Float

    /**
     * 设备支持的对讲类型
     */
    fun getSupportTalkType(): Int

    /**
     * 获取设备版本信息
     */
    fun getVersion(): String

    /**
     * 获取设备分组 ID
     */
    fun getGroupId(): Int

    /**
     * 设备是否在线
     */
    fun isOnline(): Boolean

    /**
     * 获取设备离线时间
     */
    fun getOfflineTime(): String

    /**
     * 设备是否离线通知
     */
    fun getOfflineNotifyStatus(): Boolean

    /**
     * Counterpart of getOfflineNotifyStatus, taking the new on or off value.
     */
    fun updateOfflineNotifyStatus(isOpen: Boolean)

    fun getDeviceAliveTime(): Int

    fun getKeepAliveTime(): Int

    /**
     * 设备是否共享设备
     */
    val isShare: Boolean

    /**
     * 通道数量
     */
    fun getDeviceChannelNumber(): Int

    /**
     * Non-null play serial and channel, paired with getPlayChannelNo below.
     */
    fun getPlayDeviceSerial(): String

    fun getPlayChannelNo(): Int

    fun getCloudStatus(): Int

    /**
     * 获取设备的存储状态
     */
    fun getDeviceStorageStatus(): String

    fun getDeviceStatus(): Int

    fun isDecryptPassword(): Boolean

    /**
     * 获取设备的电池电量状态
     */
    fun getDeviceBatteryStatus(): Int

    fun getDeviceType(): String

    /**
     * 是否正在使用全双工对讲模式
     */
    fun isOnDuplexTalkMode(): Boolean

    /**
     * 更新全双工对讲状态
     */
    fun updateTalkMode(isDuplex: Boolean)

    val isHardDisk: Boolean

    /**
     * 灯光是否开启
     */
    val isLightOn: Boolean

    /**
     * 是否隐私状态
     */
    fun isOnPrivacy(): Boolean

    /**
     * 是否跟踪状态
     */
    val isOnHumanTrack: Boolean

    /**
     * 是否有巡航
     */
    fun isOnPtzCruise(): Boolean

    /**
     * 是否休眠状态
     */
    val isOnSleepMode: Boolean

    /**
     * 上次的鱼眼安装方式
     */
    fun getLastFecPlaceMode(): Int

    /**
     * Paired with getLastFecPlaceMode; updateFecMode below sets the place mode and the correct
     * mode together in one call.
     */
    fun getLastFecCorrectMode(): Int

    fun updateFecMode(placeMode: Int, correctMode: Int)

    /**
     * Nullable, so callers must handle a missing array, whereas updateFecLoc below accepts only a
     * non-null array of points.
     */
    fun getLastFecPtzLoc(): Array<PointF>?

    fun updateFecLoc(ptLoc: Array<PointF>)

    /**
     * 是否声源定位
     */
    val isOnSoundLocate: Boolean

    /**
     * 是否移动跟踪
     */
    fun isOnMobileTrack(): Boolean

    /**
     * 播放画面比例
     */
    fun getPlayViewRatio(): IntArray

    /**
     * 设置是否开启声音
     */
    var soundOn: Boolean


    fun getSupportApMode(): Int

    fun getSupportRelatedDeviceType(): Int

    fun isYsDevice(): Boolean

    /**
     * 是否猫眼设备
     */
    fun isCatEyeDevice(): Boolean

    /**
     * 是否宠物喂食设备
     */
    val isPetFeeder: Boolean

    /**
     * 是否是儿童机器人设备
     */
    fun isChildRobotDevice(): Boolean

    fun getCloudExpireDay(): Int

    /**
     * 获取访问权限描述
     */
    fun getShareName(): String

    /**
     * 默认快照图片
     */
    fun getLevelPicture(): String?

    fun updateLevelPicture(path: String)

    /**
     * 获取已分享用户数量
     */
    fun getShareFriendCount(): Int

    /**
     * 获取已授予API 访问权限个数
     */
    fun getShareServiceCount(): Int

    /**
     * The only member here that takes a channel number as input.
     */
    fun hasCamera(channelNo: Int): Boolean

    /**
     * cameraInfo and cameraInfoEx are nullable, as are deviceInfo and deviceInfoEx above, so
     * callers check them before use.
     */
    val cameraInfo: CameraInfo?

    val cameraInfoEx: CameraInfoEx?

    /**
     * 温度画中画状态
     */
    fun getTemperaturePipStatus(): Boolean

    /**
     * 局部优化状态
     */
    fun getPartOptimizeStatus(): Boolean

    /**
     * true: 需要显示设备告警弹窗
     * false : 不显示效果
     */
    fun needShowSecurityTip(): Boolean

    /**
     * May return null, so the caller must handle a missing cover.
     */
    fun getCameraCover(fullPath: Boolean): Bitmap?

    /**
     * 摄像头名称
     */
    fun getCameraName(): String

    fun getCameraId(): String

    fun savePlayData()

    /**
     * 是否支持布防
     */
    fun supportDefence(): Boolean

    /**
     * 是否支持主动防御
     */
    fun supportActiveDefence(): Int

    /**
     * 是否支持视频质量等级查看
     */
    fun getSupportLocalQuality(): Int

    /**
     * 分享状态
     */
    fun getShareStatus(): Int

    /**
     * 是否支持人脸服务
     */
    fun getSupportFaceService(): Int

    /**
     * Boolean support check alongside getSupportHumanService, which returns an Int instead.
     */
    fun supportHumanService(): Boolean

    fun getSupportHumanService(): Int

    fun supportCloudVersion(): Int

    /**
     * 是否支持SSL
     */
    fun supportSsl(): Boolean

    fun getSupportBatteryNum(): Int

    fun supportRemoteAuthRandCode(): Boolean

    fun supportPtzPanorama(): Boolean

    fun supportPreset(): Boolean

    fun supportAlarmLight(): Boolean

    fun supportIntelligentTrack(): Boolean

    fun supportV17(): Boolean

    fun supportPlayLimitBuy(): Boolean

    fun supportPrivateCloud(): Boolean

    fun supportPtzLeftRight(): Boolean

    fun supportPtzTopBottom(): Boolean

    fun supportPtzPrivacy(): Boolean

    fun supportPtzZoom(): Boolean

    fun supportPtzInfinityMode(): Boolean

    fun supportCloud(): Boolean

    fun supportRateLimit(): Boolean

    fun supportHumanTrack(): Boolean

    fun supportCruiseTracking(): Boolean

    fun supportFeatureTrack(): Boolean

    fun supportSwitchTalkMode(): Boolean

    fun supportSoundLocate(): Boolean

    /**
     * Three Int queries: one count, then separate values for wall and ceiling placement; the floor
     * placement FEC_PLACE_FLOOR has no matching method.
     */
    fun supportFecCorrectModeCount(): Int

    fun supportFecWallCorrectType(): Int

    fun supportFecCeilingCorrectType(): Int

    /**
     * Percent and level are two separate Int readings of the battery.
     */
    fun getBatteryPercent(): Int

    fun getBatteryLevel(): Int

    val isSupportNewSearchRecords: Boolean

    /**
     * Declared non-null, so having no quality entries can only be shown as an empty list.
     */
    fun getVideoQualityInfo(): List<PlayQualityInfo>

    fun supportFlowStatistics(): Boolean

    fun supportMicroscope(): Boolean

    fun supportSmartStatistics(): Boolean

    val isSupportSeekPlayback: Boolean

    fun getSupportReplaySpeed(): Int

    fun getSupportSdFrameQuickplay(): Int

    /**
     * 告警箭头显示
     */
    fun supportSmartDistribution(): Boolean

    fun getSmartDistributionStatus(): Int

    fun supportLeaveMessage(): Boolean

    fun getHumanDetectStatus(): Boolean

    fun getHighTemperatureAlarmStatus(): Boolean

    val isShowCloudAdvertisement: Boolean

    fun needToShowSdFormatDialog(): Boolean

    val isTalkPriorToPtz: Boolean

    /**
     * One method serves all switches, chosen by the Int switchType, with on as the new state.
     */
    fun updateSwitchStatus(switchType: Int, on: Boolean)

    /**
     * Both are nullable, unlike getPlayChannelNo and getPlayDeviceSerial, so a null result must be
     * handled.
     */
    fun playSuperChannelNo(): Int?

    fun playSuperDeviceSerial(): String?
}

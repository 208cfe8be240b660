package com.videogo.play.component.base.item

import android.graphics.Bitmap
import android.graphics.PointF
import com.videogo.camera.CameraInfoEx
import com.videogo.device.DeviceInfoEx
import com.videogo.log.scene.SceneInfo
import com.videogo.log.scene.SceneOperate
import com.videogo.model.v3.device.CameraResourceInfo
import com.videogo.play.component.log.scene.PlayerSceneType
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.playerdata.live.PlayQualityInfo

/**
 * Per-item state returned by ItemPresenter.getPlayerDataHolder; most members read, a few setters
 * write.
 */
interface PlayerItemDataHolder {
    //region 公共字段
    /** 播放器数据流类型 */
    fun getPlayerDataType(): PlayerDataType

    /**
     * Paired with getPlayerDataType; the type set here is what later reads return.
     */
    fun setPlayerDataType(dataType: PlayerDataType)

    fun getPlayStatus(): PlayStatus

    fun setPlayStatus(playStatus: PlayStatus)

    fun getEncryptPassword(): String

    fun getGroupId(): Int

    /**
     * Nullable: an item may have no camera resource.
     */
    fun getCameraResource(): CameraResourceInfo?

    fun getShareServiceCount(): Int

    fun getShareFriendCount(): Int

    fun getPlayScene(): Int

    /** 请求播放时使用的码流类型 */
    fun getForceStreamType(): Int

    fun isShared(): Boolean
    //endregion

    //region 设备
    fun getDeviceSerial(): String?

    fun getCameraId(): String

    fun getCameraKey(): String

    fun getChannelNo(): Int

    fun getVideoLevel(): Int

    fun getLastFecCorrectMode(): Int

    fun getLastFecPlaceMode(): Int

    /**
     * Nullable, so a saved fisheye position may be absent.
     */
    fun getLastFecPtzLoc(): Array<PointF>?

    fun getDeviceType(): String

    fun getCameraName(): String

    fun getDeviceName(): String

    fun getStreamType(): Int

    fun getDeviceAliveTime(): Int

    fun getDeviceStatus(): Int

    fun getCloudStatus(): Int

    fun getHighTemperatureAlarmStatus(): Boolean

    fun getTemperaturePipStatus(): Boolean

    fun getOfflineNotifyStatus(): Boolean

    fun getHumanDetectStatus(): Boolean

    fun getDeviceBatteryStatus(): Int

    fun getDeviceBatteryPercent(): Int

    fun getBatteryLevel(): Int

    fun getBizType(): Int

    fun isYsDevice(): Boolean

    fun getOfflineTime(): String

    fun supportSmartDistribution(): Boolean

    fun getSmartDistributionStatus(): Int

    fun getSupportRelatedDeviceType(): Int

    fun getSupportTalkType(): Int

    fun getPartOptimizeStatus(): Boolean
    //endregion

    //region 共享
    fun setSharePermission(pass: Boolean)

    fun getShareStatus(): Int

    fun getShareName(): String
    //endregion

    //region 视图
    fun getPlayViewRatio(): IntArray
    //endregion

    fun setSelectStatus(select: Boolean)

    fun setOpenSound(openSound: Boolean)

    fun setScreenVertical(vertical: Boolean)

    fun isOpenSound(): Boolean

    fun supportFishEyeMode(): Boolean

    fun supportCloud(): Boolean

    fun isLightOn(): Boolean

    fun updateFecMode(placeMode: Int, correctMode: Int)

    fun updateFecLoc(points: Array<PointF>)

    fun getSupportApMode(): Int

    fun isPrePlayCheckSuccess(): Boolean

    fun supportRateLimit(): Boolean

    fun isStreamTransmit(): Boolean

    /* 是否需要弹出sd卡不可用提示框*/
    fun needToShowSdFormatDialog(): Boolean

    fun isPause(): Boolean

    fun supportPtzInfinityMode(): Boolean

    fun getSupportBatteryNum(): Int

    fun getScreenVertical(): Boolean

    fun isValid(): Boolean

    fun getPlayDataInfo(): IPlayDataInfo?

    fun supportHumanService(): Boolean

    fun isOnHumanTrack(): Boolean

    /**
     * 支持人体追踪
     */
    fun supportHumanTrack(): Boolean

    fun isOnMobileTrack(): Boolean

    fun supportDefence(): Boolean

    fun isOnPtzCruise(): Boolean

    fun supportFeatureTrack(): Boolean

    fun isTalkPriorToPtz(): Boolean

    fun supportIntelligentTrack(): Boolean

    /**
     * 获取版本编号
     */
    fun getVersion(): String

    fun supportV17(): Boolean

    fun updateAlarmTime(lastTime: Long)

    fun getVideoQualityInfo(): MutableList<PlayQualityInfo>

    fun getDeviceInfoEx(): DeviceInfoEx?

    fun getCameraInfoEx(): CameraInfoEx?

    /**
     * 保存设备信息
     */
    fun saveDeviceInfo(local: Boolean, sync: Boolean)

    fun savePlayData()

    fun setPlayActiveFlag(playActiveFlag: Boolean)

    fun isPlayActiveByUser(): Boolean

    fun isCatEyeDevice(): Boolean

    fun isHardDisk(): Boolean

    fun supportSoundLocate(): Boolean

    fun isOnSoundLocate(): Boolean

    fun isSelected(): Boolean

    fun initData()

    fun updateData(isLocal: Boolean)

    /**
     * update defaults to true when the argument is omitted.
     */
    fun getOperationInfo(operationType: OperationType, update: Boolean = true): OperationInfo

    fun isOnSleepMode(): Boolean

    fun isOnPrivacy(): Boolean

    fun isOnline(): Boolean

    /**
     * Status is kept per OperationType and read back through getOperationStatus.
     */
    fun setOperationStatus(operationType: OperationType, status: OperationStatus)

    fun getOperationStatus(operationType: OperationType): OperationStatus

    var isShowDelayFlag: Boolean

    var playStartTime: Long
    var isStopByLifeCycle: Boolean
    /**
     * The reference is read-only but the list itself is mutable; callers can add or remove
     * entries.
     */
    val operationInfoList: MutableList<OperationInfo>

    /**
     * Takes both a list and a map keyed by OperationType, so the two views of the same entries are
     * filled in one call.
     */
    fun initOperationInfoList(
        operationInfoList: MutableList<OperationInfo>,
        operationInfoMap: MutableMap<OperationType, OperationInfo>
    )

    fun getCameraCover(cache: Boolean): Bitmap?

    fun updateOperationInfo(operationType: OperationType)
    /**
     * Needs both scene and operate; getLastLogId below needs only the scene.
     */
    fun getLogId(sceneInfo: SceneInfo, operate: SceneOperate): Array<String>
    fun getLastLogId(sceneInfo: SceneInfo): Array<String>
    fun supportRemoteAuthRandCode(): Boolean

    /**
     * Overload without a type, next to the one taking a single OperationType.
     */
    fun updateOperationInfo()

    fun setPrePlayCheckFlag(success: Boolean)

    fun setPlayScene(scene: PlayerSceneType)
    fun updateOfflineNotifyStatus(status: Boolean)

    /**
     * Mutable count of fisheye views, stored alongside the other item state.
     */
    var fecViewCount: Int
    //region 所有的操作
    fun updateSwitchStatus(switchType: Int, on: Boolean)

    /**
     * 改变对讲模式
     */
    fun updateTalkMode(duplex: Boolean)
    //endregion
}

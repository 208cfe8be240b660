/*
 * Describes the per-item state a player presenter reads and changes: device and camera identity,
 * capability checks, live status flags, fisheye settings, share data and per-operation status.
 * Most properties are read-only; changes go through explicit calls such as updateFecMode,
 * updateFecLoc, setOperationStatus and updateData. Only a few values, among them playStatus,
 * playerDataType, isOpenSound and screenVertical, are mutable properties. Operation state is keyed
 * by OperationType through getOperationInfo and getOperationStatus, next to the shared
 * operationInfoList.
 */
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

interface PlayerItemDataHolder {
    //region 公共字段
    /** 播放器数据流类型 */
    var playerDataType: PlayerDataType

    var playStatus: PlayStatus

    /**
     * Returns a non-null String, unlike getCameraResource below, which may return null.
     */
    fun getEncryptPassword(): String

    fun getGroupId(): Int

    fun getCameraResource(): CameraResourceInfo?

    val shareServiceCount: Int

    val shareFriendCount: Int

    val playScene: Int

    /** 请求播放时使用的码流类型 */
    val forceStreamType: Int

    val isShared: Boolean
    //endregion

    //region 设备
    val deviceSerial: String?

    fun getCameraId(): String

    fun getCameraKey(): String

    val channelNo: Int

    fun getVideoLevel(): Int

    val lastFecCorrectMode: Int

    val lastFecPlaceMode: Int

    /**
     * Nullable, so callers must handle having no stored location; updateFecLoc further down takes
     * a non-null Array<PointF>.
     */
    fun getLastFecPtzLoc(): Array<PointF>?

    val deviceType: String

    fun getCameraName(): String

    fun getDeviceName(): String

    fun getStreamType(): Int

    val deviceAliveTime: Int

    val deviceStatus: Int

    val cloudStatus: Int

    val highTemperatureAlarmStatus: Boolean

    val temperaturePipStatus: Boolean

    val offlineNotifyStatus: Boolean

    val humanDetectStatus: Boolean

    val deviceBatteryStatus: Int

    val deviceBatteryPercent: Int

    val batteryLevel: Int

    val bizType: Int

    val isYsDevice: Boolean

    val offlineTime: String

    fun supportSmartDistribution(): Boolean

    val smartDistributionStatus: Int

    val supportRelatedDeviceType: Int

    val supportTalkType: Int

    val partOptimizeStatus: Boolean
    //endregion

    //region 共享
    fun setSharePermission(pass: Boolean)

    val shareStatus: Int

    val shareName: String
    //endregion

    //region 视图
    fun getPlayViewRatio(): IntArray
    //endregion

    fun setSelectStatus(select: Boolean)



    var isOpenSound: Boolean

    fun supportFishEyeMode(): Boolean

    fun supportCloud(): Boolean

    val isLightOn: Boolean

    /**
     * lastFecPlaceMode and lastFecCorrectMode are read-only vals here, so this method is how
     * callers change the fisheye modes through this interface; place mode comes first, as in
     * ItemPresenter.setFecMode.
     */
    fun updateFecMode(placeMode: Int, correctMode: Int)

    fun updateFecLoc(points: Array<PointF>)

    val supportApMode: Int

    val isPrePlayCheckSuccess: Boolean

    fun supportRateLimit(): Boolean

    val isStreamTransmit: Boolean

    /* 是否需要弹出sd卡不可用提示框*/
    fun needToShowSdFormatDialog(): Boolean

    fun isPause(): Boolean

    fun supportPtzInfinityMode(): Boolean

    val supportBatteryNum: Int

    var screenVertical: Boolean

    fun isValid(): Boolean

    fun getPlayDataInfo(): IPlayDataInfo?

    fun supportHumanService(): Boolean

    val isOnHumanTrack: Boolean

    /**
     * 支持人体追踪
     */
    fun supportHumanTrack(): Boolean

    val isOnMobileTrack: Boolean

    fun supportDefence(): Boolean

    val isOnPtzCruise: Boolean

    fun supportFeatureTrack(): Boolean

    val isTalkPriorToPtz: Boolean

    fun supportIntelligentTrack(): Boolean

    /**
     * 获取版本编号
     */
    val version: String

    fun supportV17(): Boolean

    fun updateAlarmTime(lastTime: Long)

    fun getVideoQualityInfo(): List<PlayQualityInfo>

    var deviceInfoEx: DeviceInfoEx?

    var cameraInfoEx: CameraInfoEx?

    /**
     * 保存设备信息
     */
    fun saveDeviceInfo(local: Boolean, sync: Boolean)

    fun savePlayData()

    fun setPlayActiveFlag(playActiveFlag: Boolean)

    val isPlayActiveByUser: Boolean

    fun isCatEyeDevice(): Boolean

    val isHardDisk: Boolean

    fun supportSoundLocate(): Boolean

    val isOnSoundLocate: Boolean

    fun isSelected(): Boolean

    fun initData()

    /**
     * Takes only isLocal; ItemPresenter.updateData adds a sync flag, as does saveDeviceInfo above.
     */
    fun updateData(isLocal: Boolean)

    fun getOperationInfo(operationType: OperationType, update: Boolean = true): OperationInfo

    val isOnSleepMode: Boolean

    val isOnPrivacy: Boolean

    val isOnline: Boolean

    /**
     * Paired with getOperationStatus below, both keyed by OperationType.
     */
    fun setOperationStatus(operationType: OperationType, status: OperationStatus)

    fun getOperationStatus(operationType: OperationType): OperationStatus

    var isShowDelayFlag: Boolean

    var playStartTime: Long
    var isStopByLifeCycle: Boolean
    /**
     * The property is read-only but its list is mutable, so callers can add or remove entries
     * without replacing the list.
     */
    val operationInfoList: MutableList<OperationInfo>

    /**
     * Takes both a list and a map keyed by OperationType, so an implementation receives the
     * operations in order and by type at once.
     */
    fun initOperationInfoList(
        operationInfoList: MutableList<OperationInfo>,
        operationInfoMap: MutableMap<OperationType, OperationInfo>
    )

    fun getCameraCover(cache: Boolean): Bitmap?

    fun updateOperationInfo(operationType: OperationType)
    /**
     * Both log-id methods return arrays whose entries may be null, so callers must check each
     * element.
     */
    fun getLogId(sceneInfo: SceneInfo, operate: SceneOperate): Array<String?>
    fun getLastLogId(sceneInfo: SceneInfo): Array<String?>
    fun supportRemoteAuthRandCode(): Boolean

    /**
     * No-argument overload of updateOperationInfo; the one above takes a single OperationType.
     */
    fun updateOperationInfo()

    fun setPrePlayCheckFlag(success: Boolean)

    fun setPlayScene(scene: PlayerSceneType)
    fun updateOfflineNotifyStatus(status: Boolean)

    /**
     * Mutable count; PlayerItemViewHolder exposes the fisheye views as an Array<TextureView>,
     * whose size is fixed once created.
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

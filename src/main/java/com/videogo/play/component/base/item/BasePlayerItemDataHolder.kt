/*
 * Base implementation of PlayerItemDataHolder that gives fixed defaults for most device properties
 * and capability checks, so a subclass overrides only what its device really reports. Mutable
 * player state, such as play status, sound, selection, screen orientation and the user-activation
 * and pre-play-check flags, is kept in fields that setters write and getters read back. Per-holder
 * maps keep log ids keyed by operate category and by scene name. getLogId creates or reuses these
 * ids, and getLastLogId only reads them. The offline-notify flag is read from the locally cached
 * device record for deviceSerial.
 */
package com.videogo.play.component.base.item

import android.graphics.Bitmap
import android.graphics.PointF
import androidx.collection.ArrayMap
import com.videogo.data.device.DeviceRepository
import com.videogo.log.scene.OblatixSceneLog
import com.videogo.log.scene.SceneInfo
import com.videogo.log.scene.SceneOperate
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.play.component.log.scene.PlayerSceneType

/**
 * 播放数据持有者
 *
 */
abstract class BasePlayerItemDataHolder : PlayerItemDataHolder {
    /**
     * Exposed to Java as a plain field, written by setPlayActiveFlag and read through
     * isPlayActiveByUser.
     */
    @JvmField
    var playActiveFlag = false

    /**
     * Exposed to Java as a plain field, written by setPrePlayCheckFlag and read through
     * isPrePlayCheckSuccess.
     */
    @JvmField
    var prePlayCheckFlag = false

    /**
     * 生命周期触发的暂停
     */
    override var isStopByLifeCycle = false

    /**
     * 播放时容器页面状态
     */
    override var playerDataType = PlayerDataType.NORMAL

    /**
     * 播放状态
     */
    override var playStatus = PlayStatus.STATUS_INIT

    /**
     * 是否打开声音
     */
    override var isOpenSound = true

    override var isShowDelayFlag = true
        set(value) {
            field = value
        }

    override val isOnline: Boolean
        get() = true
    override val isShared: Boolean
        get() = false
    override val shareName
        get() = ""

    /**
     * 选中状态
     */
    private var selected: Boolean = true
        set(value) {
            field = value
        }

    override val playScene: Int
        get() = 0

    override val shareStatus: Int
        get() = 0

    /**
     * Battery level and supportBatteryNum default to -1, while deviceBatteryStatus and
     * deviceBatteryPercent below default to 1 and 100.
     */
    override val batteryLevel: Int
        get() = -1
    override val supportBatteryNum: Int
        get() = -1
    override val highTemperatureAlarmStatus: Boolean
        get() = false
    override val humanDetectStatus: Boolean
        get() = false
    override val lastFecPlaceMode: Int
        get() = 0
    override val lastFecCorrectMode: Int
        get() = 0

    override val shareServiceCount: Int
        get() = 0
    override val shareFriendCount: Int
        get() = 0
    override val deviceBatteryStatus: Int
        get() = 1
    override val deviceBatteryPercent: Int
        get() = 100
    override val forceStreamType: Int
        get() = 0
    override val isLightOn: Boolean
        get() = false
    override val cloudStatus: Int
        get() = 0
    override val isHardDisk: Boolean
        get() = false
    override val supportRelatedDeviceType: Int
        get() = 0
    override val temperaturePipStatus: Boolean
        get() = false
    /**
     * Unlike most capability defaults, isYsDevice, isTalkPriorToPtz, supportV17 and
     * supportRemoteAuthRandCode return true.
     */
    override val isYsDevice: Boolean
        get() = true
    override val isOnSoundLocate: Boolean
        get() = false
    override val isStreamTransmit: Boolean
        get() = false
    override var screenVertical = true

    override val isTalkPriorToPtz: Boolean
        get() = true
    override val offlineTime: String
        get() = ""

    override val supportApMode: Int
        get() = 0
    override val version: String
        get() = ""

    override fun supportV17(): Boolean {
        return true
    }

    /**
     * 是否支持人跟踪
     */
    override fun supportHumanTrack(): Boolean {
        return false
    }

    override var fecViewCount = 0

    override var playStartTime = 0L

    /**
     * 追踪id列表
     */
    private val operateIdMap: MutableMap<String, String> = ArrayMap()
    /**
     * Both maps live as long as the holder, so an id is reused across calls until getLogId
     * replaces it.
     */
    private val traceIdMap: MutableMap<String, String> = ArrayMap()

    /**
     * 获取指定场景最新id列表
     */
    override fun getLastLogId(sceneInfo: SceneInfo): Array<String?> {
        // Generates nothing. An entry is null if getLogId has not yet run for that operate
        // category or scene name.
        return arrayOf(operateIdMap[sceneInfo.operateCategory], traceIdMap[sceneInfo.getSceneName()])
    }

    /**
     * 获取日志id，按需重新生成
     */
    override fun getLogId(sceneInfo: SceneInfo, operate: SceneOperate): Array<String?> {
        var operateId = operateIdMap[sceneInfo.operateCategory]
        // A new operate id is made only when none exists for the category, or on START in an
        // original scene. For example, START in a non-original scene keeps its category's existing
        // operate id.
        if (operateId == null || (operate == SceneOperate.START && sceneInfo.isOriginalScene)) {
            operateId = OblatixSceneLog.generateReportId()
            operateIdMap[sceneInfo.operateCategory] = operateId
        }
        var traceId = traceIdMap[sceneInfo.getSceneName()]
        // The trace id is replaced on every START, COMMAND or STOP, and any other operate reuses
        // the stored one. For example, START stores trace A, another operate returns A, and STOP
        // stores a new B.
        if (traceId == null || operate == SceneOperate.START || operate == SceneOperate.COMMAND || operate == SceneOperate.STOP) {
            traceId = OblatixSceneLog.generateReportId()
            traceIdMap[sceneInfo.getSceneName()] = traceId
        }
        return arrayOf(operateId, traceId)
    }

    /**
     *  是否打开了设备离线通知
     */
    override val offlineNotifyStatus: Boolean
        get() {
            // The result of local() is cast to a non-null DeviceInfo, so a missing cached record
            // makes this cast throw instead of returning false.
            val deviceInfo: DeviceInfo =
                DeviceRepository.getDevice(deviceSerial).local() as DeviceInfo
            // True only when statusExtInfo exists and its offlineNotify equals 1.
            return deviceInfo.statusExtInfo != null && deviceInfo.statusExtInfo!!.offlineNotify == 1
        }

    /**
     * 获取设备对应操作状态
     * @param operationType OperationType
     */
    override fun getOperationStatus(operationType: OperationType): OperationStatus {
        // The getter and the setter both go through getOperationInfo, so a status set here is read
        // back only if the same object is returned for that type.
        return getOperationInfo(operationType).operationStatus
    }

    /**
     * 设置设备对应操作状态
     * @param operationType OperationType
     * @param status OperationStatus
     */
    override fun setOperationStatus(operationType: OperationType, status: OperationStatus) {
        getOperationInfo(operationType).operationStatus = status
    }

    /**
     * 播放比例, 默认为宽16:高9
     */
    override fun getPlayViewRatio(): IntArray {
        // Width first, then height, so 16 by 9 by default.
        return intArrayOf(16, 9)
    }

    override val bizType: Int
        get() = 0
    override val isOnHumanTrack: Boolean
        get() = false
    override val smartDistributionStatus: Int
        get() = 0
    override val isOnMobileTrack: Boolean
        get() = false
    override val isOnSleepMode: Boolean
        get() = false
    override val isOnPrivacy: Boolean
        get() = false
    override val isOnPtzCruise: Boolean
        get() = false
    override val partOptimizeStatus: Boolean
        get() = false
    override val deviceAliveTime: Int
        get() = 0

    override fun getCameraCover(ignoreOriginCache: Boolean): Bitmap? {
        return null
    }

    override val deviceType: String
        get() = ""

    override fun needToShowSdFormatDialog(): Boolean {
        return false
    }

    override val deviceStatus: Int
        get() = 1

    override fun supportHumanService(): Boolean {
        return false
    }

    override fun supportCloud(): Boolean {
        return false
    }

    override fun supportDefence(): Boolean {
        return false
    }

    override fun supportSoundLocate(): Boolean {
        return false
    }

    override fun supportRateLimit(): Boolean {
        return false
    }

    override val supportTalkType: Int
        get() = 0

    override fun supportRemoteAuthRandCode(): Boolean {
        return true
    }

    override fun supportPtzInfinityMode(): Boolean {
        return false
    }

    override fun supportFishEyeMode(): Boolean {
        return false
    }

    override fun supportFeatureTrack(): Boolean {
        return false
    }

    override fun supportIntelligentTrack(): Boolean {
        return false
    }

    override fun isCatEyeDevice(): Boolean {
        return false
    }

    override fun supportSmartDistribution(): Boolean {
        return false
    }

    override fun isPause(): Boolean {
        // True only for STATUS_PAUSE, compared by identity on the enum constant.
        return playStatus === PlayStatus.STATUS_PAUSE
    }

    override val isPlayActiveByUser: Boolean
        get() = playActiveFlag

    override val isPrePlayCheckSuccess: Boolean
        get() = prePlayCheckFlag

    override fun isSelected(): Boolean {
        return selected
    }

    /**
     * Intentionally empty, like setPlayScene below.
     */
    override fun setSharePermission(pass: Boolean) {
        // empty
    }

    override fun setPlayScene(scene: PlayerSceneType) {
        // empty
    }

    override fun setPlayActiveFlag(playActiveFlag: Boolean) {
        this.playActiveFlag = playActiveFlag
    }

    override fun setPrePlayCheckFlag(preplayCheckFlag: Boolean) {
        prePlayCheckFlag = preplayCheckFlag
    }

    override fun setSelectStatus(selected: Boolean) {
        this.selected = selected
    }

    /**
     * These update hooks and savePlayData do nothing here. For example, updateOfflineNotifyStatus
     * does not change offlineNotifyStatus, so a subclass must override the matching getter and
     * hook to keep such state.
     */
    override fun updateAlarmTime(time: Long) {

    }

    /**
     * 更新设备使用功能开关
     * @param type 功能枚举值
     * @param status 功能开关
     */
    override fun updateSwitchStatus(type: Int, status: Boolean) {
    }

    override fun updateFecLoc(localLoc: Array<PointF>) {
    }

    override fun updateFecMode(placeMode: Int, correctMode: Int) {
    }

    override fun getLastFecPtzLoc(): Array<PointF>? {
        return null
    }

    override fun updateTalkMode(isDuplex: Boolean) {
    }

    override fun updateOfflineNotifyStatus(status: Boolean) {
    }

    override fun savePlayData() {
    }
}

/*
 * Holds the play data for one device channel shown in a player item, looked up by serial and
 * channel number through PlayDeviceManger. Most getters pass through to the loaded IPlayDataInfo
 * and return a fixed default while nothing is loaded. initData must run first. It loads the data
 * and then builds the operation list, an ordered list of OperationInfo entries mirrored in an
 * EnumMap keyed by type. Each entry is chosen from device capabilities, and for shared devices
 * from per-feature permissions. Later reads of operationInfoList or getOperationInfo(type, true)
 * recompute each entry's status from sleep, online, encryption, privacy and play state. updateData
 * replaces the loaded data without rebuilding the list.
 */
package com.videogo.play.component.base.item

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Looper
import com.videogo.camera.CameraInfoEx
import com.videogo.device.DeviceInfoEx
import com.videogo.model.v3.device.CameraResourceInfo
import com.videogo.play.component.data.cache.PlayComponentVariable
import com.videogo.play.component.log.scene.PlayerSceneType
import com.videogo.playerdata.base.DataPolicy
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.playerdata.device.PlayDeviceManger
import com.videogo.playerdata.live.PlayQualityInfo
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalInfo
import com.videogo.ysmp.api.Ysmp
import java.util.EnumMap

/**
 * The serial and channel passed in are the lookup keys used by initData and updateData. They stay
 * fixed, while deviceSerial and channelNo report what the loaded data says.
 */
open class CloudItemDataHolder(@JvmField val itemDeviceSerial: String?, @JvmField val itemChannelNo: Int) : BasePlayerItemDataHolder() {

    /**
     * Read only by the operationInfoList getter. When the device is shared and this is false, that
     * getter empties both the list and the map. It is set through setSharePermission.
     */
    @JvmField
    var sharePermissionCheck: Boolean = true
    /**
     * A numeric scene code that only setPlayScene writes and playScene reads. Several transitions
     * depend on its previous value, so it is state, not just a label.
     */
    @JvmField
    var scene: Int = 1//场景
    @JvmField
    var playDataInfo: IPlayDataInfo? = null
    @JvmField
    var cameraResourceInfo: CameraResourceInfo? = null


    /**
     * Copied from playDataInfo on load. isValid needs it non-null, and getEncryptPassword and
     * isStreamTransmit read it directly.
     */
    override var deviceInfoEx: DeviceInfoEx? = null
    /**
     * Copied from playDataInfo on load. It supplies the stream type, the video level, and every
     * permission check in the shared branch of initOperationInfoList.
     */
    override var cameraInfoEx: CameraInfoEx? = null
    @JvmField
    val operationInfos: MutableList<OperationInfo> = ArrayList()
    @JvmField
    val operationInfoMap: MutableMap<OperationType, OperationInfo> =
        EnumMap(OperationType::class.java)

    override val batteryLevel: Int get() {
        // -1 stands for no data, unlike deviceBatteryPercent, which falls back to 100.
        return playDataInfo?.getBatteryLevel() ?: -1
    }

    override fun getCameraCover(cache: Boolean): Bitmap? {
        return playDataInfo?.getCameraCover(cache)
    }

    override fun getCameraId(): String {
        return playDataInfo?.getCameraId() ?: ""
    }

    override fun getCameraKey(): String {
        // Built only from the constructor arguments, so it works before any data loads. For
        // example, serial "ABC" and channel 2 give "ABC-2".
        return "$itemDeviceSerial-$itemChannelNo"
    }

    override fun getCameraName(): String {
        return playDataInfo?.getCameraName() ?: ""
    }

    override fun getCameraResource(): CameraResourceInfo? {
        return cameraResourceInfo
    }

    override val channelNo: Int get() {
        // Comes from the loaded data and falls back to 1, so it can differ from itemChannelNo,
        // which the operation rules use.
        return playDataInfo?.getPlayChannelNo() ?: 1
    }

    /**
     * 获取开启/关闭云录制开关状态
     */
    override val cloudStatus: Int get() {
        return playDataInfo?.getCloudStatus() ?: 0
    }

    /**
     * 获取设备激活时间
     */
    override val deviceAliveTime: Int get() {
        return playDataInfo?.getDeviceAliveTime() ?: 0
    }

    override val deviceBatteryPercent: Int get() {
        // With no data, the battery reads as full (100) with status 1.
        return playDataInfo?.getBatteryPercent() ?: 100
    }

    override val deviceBatteryStatus: Int get() {
        return playDataInfo?.getDeviceBatteryStatus() ?: 1
    }

    override fun getDeviceName(): String {
        return playDataInfo?.getDeviceName() ?: ""
    }

    /**
     * 获取设备序列号
     */
    override val deviceSerial: String? get() {
        return playDataInfo?.getPlayDeviceSerial()
    }

    /**
     * 获取设备状态
     */
    override val deviceStatus: Int get() {
        return playDataInfo?.getDeviceStatus() ?: 0
    }

    override val deviceType: String get() {
        return playDataInfo?.getDeviceType() ?: ""
    }



    /**
     * 获取加密密码
     */
    override fun getEncryptPassword(): String {
        // Reads deviceInfoEx rather than playDataInfo, so it follows whichever device info was
        // last copied in by initData or updateData.
        return deviceInfoEx?.getEncryptPwd() ?: ""
    }

    /**
     * 设备分组
     */
    override fun getGroupId(): Int {
        return playDataInfo?.getGroupId() ?: -1
    }

    override val highTemperatureAlarmStatus: Boolean get() {
        return playDataInfo?.getHighTemperatureAlarmStatus() ?: false
    }

    override val humanDetectStatus: Boolean get() {
        return playDataInfo?.getHumanDetectStatus() ?: false
    }

    override val lastFecCorrectMode: Int get() {
        return playDataInfo?.getLastFecCorrectMode() ?: -1
    }

    override val lastFecPlaceMode: Int get() {
        return playDataInfo?.getLastFecPlaceMode() ?: 1
    }

    override fun getLastFecPtzLoc(): Array<PointF>? {
        return playDataInfo?.getLastFecPtzLoc()
    }

    override val offlineNotifyStatus: Boolean get() {
        return playDataInfo?.getOfflineNotifyStatus() ?: false
    }

    override val offlineTime: String get() {
        return playDataInfo?.getOfflineTime() ?: ""
    }

    override fun getOperationInfo(operationType: OperationType, update: Boolean): OperationInfo {
        // With update true, the stored entry's status is recomputed before it is returned.
        if (update) {
            updateOperationInfo(operationType)
        }

        var operationInfo = operationInfoMap[operationType]
        // Unknown types get a throwaway NOT_SUPPORT entry that is not put into the map. Writes to
        // it are lost, which is why updateAlarmTime checks for NOT_SUPPORT first.
        if (operationInfo == null) {
            operationInfo = OperationInfo(operationType)
            operationInfo.operationStatus = OperationStatus.NOT_SUPPORT
        }
        return operationInfo
    }

    override val operationInfoList: MutableList<OperationInfo> get() {
        // Recomputes the status of every entry before returning the list the caller will show.
        updateOperationInfo()
        // Clearing the map as well as the list makes later getOperationInfo calls return
        // NOT_SUPPORT for every type.
        if (isShared && !sharePermissionCheck) {
            operationInfoMap.clear()
            operationInfos.clear()
        }
        return operationInfos
    }

    override val partOptimizeStatus: Boolean get() {
        return playDataInfo?.getPartOptimizeStatus() ?: false
    }

    override fun getPlayDataInfo(): IPlayDataInfo? {
        return playDataInfo
    }

    override val playScene: Int get() {
        return scene
    }

    override fun getPlayViewRatio(): IntArray {
        // Without data the ratio is [16, 9]: index 0 gets 16 and every other index gets 9.
        return playDataInfo?.getPlayViewRatio() ?: IntArray(2) {
            //默认16:9
            if (it == 0) {
                16
            } else {
                9
            }
        }
    }

    override val shareFriendCount: Int get() {
        return playDataInfo?.getShareFriendCount() ?: 0
    }

    override val shareName: String get() {
        return playDataInfo?.getShareName() ?: ""
    }

    override val shareServiceCount: Int get() {
        return playDataInfo?.getShareServiceCount() ?: 0
    }

    /**
     * 分享状态
     */
    override val shareStatus: Int get() {
        return playDataInfo?.getShareStatus() ?: 0
    }

    override val smartDistributionStatus: Int get() {
        return playDataInfo?.getSmartDistributionStatus() ?: 0
    }

    /**
     * 码流
     */
    override fun getStreamType(): Int {
        // Reads cameraInfoEx rather than playDataInfo and falls back to 1.
        return cameraInfoEx?.getStreamType() ?: 1
    }

    /**
     * 支持AP模式
     */
    override val supportApMode: Int get() {
        return playDataInfo?.getSupportApMode() ?: 0
    }

    override val supportBatteryNum: Int get() {
        return playDataInfo?.getSupportBatteryNum() ?: 0
    }

    override val supportRelatedDeviceType: Int get() {
        return playDataInfo?.getSupportRelatedDeviceType() ?: 0
    }

    override val supportTalkType: Int get() {
        return playDataInfo?.getSupportTalkType() ?: 0
    }

    override val temperaturePipStatus: Boolean get() {
        return playDataInfo?.getTemperaturePipStatus() ?: false
    }

    override val version: String get() {
        return playDataInfo?.getVersion() ?: ""
    }

    /**
     * 视频清晰度
     */
    override fun getVideoLevel(): Int {
        // Also read by updateOperationInfo to refresh the VIDEO_LEVEL entry's level.
        return cameraInfoEx?.getVideoLevel() ?: 0
    }

    /**
     * 可支持的清晰度
     */
    override fun getVideoQualityInfo(): List<PlayQualityInfo> {
        return playDataInfo?.getVideoQualityInfo() ?: emptyList()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // A null serial or channel -1 leaves all data null, so isValid stays false and the
        // operation list stays empty.
        if (itemDeviceSerial == null || itemChannelNo == -1) {
            return
        }
        // Inside the Ysmp process the data comes from local storage; elsewhere from memory.
        val dataPolicy = if (Ysmp.isYsmpProcess(LocalInfo.getInstance().context)) {
            DataPolicy.LOCAL
        } else {
            DataPolicy.MEMORY
        }
        playDataInfo =
            PlayDeviceManger.INSTANCE.getPlayDataInfo(itemDeviceSerial, itemChannelNo, dataPolicy)
        // isValid requires all three objects, so these copies must be made before the check below.
        deviceInfoEx = playDataInfo?.deviceInfoEx
        cameraInfoEx = playDataInfo?.cameraInfoEx
        playerDataType = PlayerDataType.NORMAL
        // When the first lookup misses, it retries from local storage. updateData with isLocal
        // true is allowed on the main thread.
        if (!isValid()) {
            updateData(true)
        }
        // Runs after any retry, so the list is built from whatever data is loaded by now. If
        // nothing is valid, it adds nothing.
        initOperationInfoList(operationInfos, operationInfoMap)
    }

    override fun initOperationInfoList(
        operationInfoList: MutableList<OperationInfo>,
        operationInfoMap: MutableMap<OperationType, OperationInfo>,
    ) {
        // Any missing data object leaves the list and map untouched. Note that `this.deviceInfoEx
        // ?: return` only guards and keeps no value.
        if (!isValid()) {
            return
        }
        val playDataInfo = this.playDataInfo ?: return
        this.deviceInfoEx ?: return
        val cameraInfoEx = this.cameraInfoEx ?: return
        // PLAY, SOUND and ENLARGE are added whether or not the device is shared, and always first,
        // in that order.
        operationInfoList.add(OperationInfo(OperationType.PLAY))
        //声音默认支持
        operationInfoList.add(OperationInfo(OperationType.SOUND))
        //全屏默认支持
        operationInfoList.add(OperationInfo(OperationType.ENLARGE))
        // Not shared: entries depend on device capabilities only. Shared: each entry also needs
        // its camera permission to equal 1 and the share status to differ from 4.
        if (!isShared) {
            //非分享状态下权限默认验证过
            val capture = OperationInfo(OperationType.CAPTURE)
            val record = OperationInfo(OperationType.RECORD)
            operationInfoList.add(capture)
            operationInfoList.add(record)

            // 通道0不支持回放功能
            if (itemChannelNo != 0) {
                // The quality list is copied when the list is built. Later changes to the
                // supported qualities do not reach this entry unless the list is rebuilt.
                val videoLevelInfo = OperationInfo(OperationType.VIDEO_LEVEL)
                videoLevelInfo.videoQualityList = playDataInfo.getVideoQualityInfo()
                operationInfoList.add(videoLevelInfo)
                operationInfoList.add(OperationInfo(OperationType.PLAY_BACK))
            }

            if (playDataInfo.supportFlowStatistics()) {
                operationInfoList.add(OperationInfo(OperationType.FLOW_STATISTIC))
            }

            if (playDataInfo.supportSmartStatistics()) {
                operationInfoList.add(
                    OperationInfo(
                        OperationType.SMART_STATISTIC,
                    ),
                )
            }

            if (playDataInfo.supportMicroscope()) {
                operationInfoList.add(OperationInfo(OperationType.MICROSCOPE))
            }

            if (playDataInfo.supportLeaveMessage() && !playDataInfo.isChildRobotDevice()) {
                //支持留言，并非子设备
                operationInfoList.add(OperationInfo(OperationType.LEAVE_MESSAGE))
            }

            // If the device can switch talk mode, the duplex flag follows the current mode.
            // Otherwise TALK appears only for talk type 3 or 1, and duplex is true only for type
            // 1.
            if (playDataInfo.supportSwitchTalkMode()) {
                val talk = OperationInfo(OperationType.TALK)
                talk.extendOperationInfo1 = capture
                talk.extendOperationInfo2 = record
                talk.isDuplexTalk = playDataInfo.isOnDuplexTalkMode()
                talk.talkModeSwitch = true
                operationInfoList.add(talk)
            } else if (playDataInfo.getSupportTalkType() == 3 ||
                playDataInfo.getSupportTalkType() == 1
            ) {
                //根据全双工/半双工能力看是否显示对讲按钮
                val talk = OperationInfo(OperationType.TALK)
                talk.extendOperationInfo1 = capture
                talk.extendOperationInfo2 = record
                // supportTalkType reads the same value as playDataInfo.getSupportTalkType(), so
                // this is true only for type 1 here.
                talk.isDuplexTalk = (supportTalkType == 1)
                operationInfoList.add(talk)
            }
            if (playDataInfo.supportPtzPrivacy()) {
                operationInfoList.add(OperationInfo(OperationType.PRIVACY))
            }

            if (playDataInfo.supportAlarmLight()) {
                operationInfoList.add(OperationInfo(OperationType.LIGHT))
            }

            // Any one of left-right, up-down, preset or sound-locate support is enough to show
            // PTZ. Zoom, collect and cruise are set as flags on that one entry.
            if (playDataInfo.supportPtzLeftRight()
                || playDataInfo.supportPtzTopBottom()
                || playDataInfo.supportPreset()
                || playDataInfo.supportSsl()
            ) {
                val operation = OperationInfo(OperationType.PTZ)
                operation.extendOperationInfo1 = capture
                operation.extendOperationInfo2 = record
                // PTZ is the only entry that carries the serial, channel and data type, taken from
                // the constructor values, not from the loaded data.
                operation.deviceSerial = itemDeviceSerial
                operation.channelNo = itemChannelNo
                operation.playerDataType = playerDataType
                operationInfoList.add(operation)
                operation.isZoomable = playDataInfo.supportPtzZoom()
                operation.isPtzCollect = playDataInfo.supportPreset() && !playDataInfo.isShare
                operation.ptzCruise = playDataInfo.supportCruiseTracking() && !playDataInfo.isShare
            }

            if (playDataInfo.supportActiveDefence() >= 1) {
                val operation = OperationInfo(OperationType.ALARM)
                // Looks up the last alarm time by the device serial from the loaded data.
                // updateAlarmTime writes it by itemDeviceSerial.
                val lastTime: Long = PlayComponentVariable.ALARM_TIME_MAP[playDataInfo.getPlayDeviceSerial()]
                operation.lastOperationTime = lastTime
                // An alarm sent within the last minute starts as OPERATING. For example, lastTime
                // 30 s ago gives 30000 < 60000. updateOperationInfo later moves it to STOPPED once
                // more than 60000 ms have passed.
                if (System.currentTimeMillis() - lastTime < 60 * 1000) {
                    operation.operationStatus = OperationStatus.OPERATING
                }
                operationInfoList.add(operation)
            }

            // Fish-eye needs at least one correction type above 0 and more than one correction
            // mode. supportFishEyeMode checks only the first part.
            if ((
                playDataInfo.supportFecCeilingCorrectType() > 0 ||
                    playDataInfo.supportFecWallCorrectType() > 0
                ) &&
                playDataInfo.supportFecCorrectModeCount() > 1
            ) {
                val fecOperationInfo = OperationInfo(OperationType.FISH_EYE)
                fecOperationInfo.fecCeilingCorrectType = playDataInfo.supportFecCeilingCorrectType()
                fecOperationInfo.fecWallCorrectType = playDataInfo.supportFecWallCorrectType()
                operationInfoList.add(fecOperationInfo)
            }

            if (playDataInfo.supportPrivateCloud()) {
                operationInfoList.add(OperationInfo(OperationType.PRIVATE_CLOUD))
            }

            // SHARE is the last entry of the owner branch and is left out for child robot devices.
            if (!playDataInfo.isChildRobotDevice()) {
                //不是子设备才显示分享按钮
                operationInfoList.add(OperationInfo(OperationType.SHARE))
            }

            // 通道0没有设置功能
        } else {
            // Fish-eye in the shared branch uses the same capability test as the owner branch and
            // needs no permission.
            if ((
                playDataInfo.supportFecCeilingCorrectType() > 0 ||
                    playDataInfo.supportFecWallCorrectType() > 0
                ) &&
                playDataInfo.supportFecCorrectModeCount() > 1
            ) {
                val fecOperationInfo = OperationInfo(OperationType.FISH_EYE)
                fecOperationInfo.fecCeilingCorrectType = playDataInfo.supportFecCeilingCorrectType()
                fecOperationInfo.fecWallCorrectType = playDataInfo.supportFecWallCorrectType()
                operationInfoList.add(fecOperationInfo)
            }
            // As in the owner branch, channel 0 does not support playback.
            if (cameraInfoEx.getRemotePlayPermission() == 1 && playDataInfo.getShareStatus() != 4 && itemChannelNo != 0) {
                operationInfoList.add(OperationInfo(OperationType.PLAY_BACK))
            }

            // Capture and record may be null here, so TALK and PTZ created below can carry null
            // links.
            val capture =
                if (cameraInfoEx.getCapturePermission() == 1 && playDataInfo.getShareStatus() != 4) {
                    val temp = OperationInfo(OperationType.CAPTURE)
                    operationInfoList.add(temp)
                    temp
                } else {
                    null
                }

            val record =
                if (cameraInfoEx.getRecordPermission() == 1 && playDataInfo.getShareStatus() != 4) {
                    val temp = OperationInfo(OperationType.RECORD)
                    operationInfoList.add(temp)
                    temp
                } else {
                    null
                }

            // Uses the same talk-mode choice as the owner branch, gated by the talk permission and
            // the share status.
            if (cameraInfoEx.getTalkPermission() == 1 && playDataInfo.getShareStatus() != 4) {
                if (playDataInfo.supportSwitchTalkMode()) {
                    val talk = OperationInfo(OperationType.TALK)
                    talk.extendOperationInfo1 = capture
                    talk.extendOperationInfo2 = record
                    talk.isDuplexTalk = playDataInfo.isOnDuplexTalkMode()
                    talk.talkModeSwitch = true
                    operationInfoList.add(talk)
                } else if (playDataInfo.getSupportTalkType() == 3 ||
                    playDataInfo.getSupportTalkType() == 1
                ) {
                    val talk = OperationInfo(OperationType.TALK)
                    talk.extendOperationInfo1 = capture
                    talk.extendOperationInfo2 = record
                    talk.isDuplexTalk = (supportTalkType == 1)
                    operationInfoList.add(talk)
                }
            }
            if (playDataInfo.supportPtzPrivacy() && cameraInfoEx.getPrivacyPermission() == 1 && playDataInfo.getShareStatus() != 4) {
                operationInfoList.add(OperationInfo(OperationType.PRIVACY))
            }

            // 通道0不可设置视频质量
            if (cameraInfoEx.getQualityPermission() == 1 && playDataInfo.getShareStatus() != 4 && itemChannelNo != 0) {
                val videoLevelInfo = OperationInfo(OperationType.VIDEO_LEVEL)
                videoLevelInfo.videoQualityList = playDataInfo.getVideoQualityInfo()
                operationInfoList.add(videoLevelInfo)
            }
            // Unlike the owner branch, shared PTZ sets only the zoom flag. The collect and cruise
            // flags keep their defaults.
            if ((
                playDataInfo.supportPtzLeftRight() || playDataInfo.supportPtzTopBottom() || playDataInfo.supportPreset() || playDataInfo.supportSsl()
                ) &&
                cameraInfoEx.getPtzPermission() == 1 && playDataInfo.getShareStatus() != 4
            ) {
                val operation = OperationInfo(OperationType.PTZ)
                operation.extendOperationInfo1 = capture
                operation.extendOperationInfo2 = record
                operation.deviceSerial = itemDeviceSerial
                operation.channelNo = itemChannelNo
                operation.playerDataType = playerDataType
                operationInfoList.add(operation)
                operation.isZoomable = playDataInfo.supportPtzZoom()
            }

            if (playDataInfo.supportLeaveMessage() && cameraInfoEx.getSpeechPermission() == 1 && !playDataInfo.isChildRobotDevice() && playDataInfo.getShareStatus() != 4) {
                operationInfoList.add(OperationInfo(OperationType.LEAVE_MESSAGE))
            }

            if (playDataInfo.supportFlowStatistics() && cameraInfoEx.getPassengerPermission() == 1 && playDataInfo.getShareStatus() != 4) {
                operationInfoList.add(OperationInfo(OperationType.FLOW_STATISTIC))
            }

            // channelNo != 0 则显示设置按钮
        }
        // SETTING is added last in both branches, except for channel 0.
        if (itemChannelNo != 0) {
            operationInfoList.add(OperationInfo(OperationType.SETTING))
        }
        // Only run when the data is valid; the earlier returns skip it.
        for (operation in operationInfoList) {
            operationInfoMap[operation.operationType] = operation
        }
    }

    /**
     * 是否是猫眼设备
     */
    override fun isCatEyeDevice(): Boolean {
        return playDataInfo?.isCatEyeDevice() ?: false
    }

    /**
     * 是否包含硬盘
     */
    override val isHardDisk: Boolean get() {
        return playDataInfo?.isHardDisk ?: false
    }

    /**
     * 设备状态或者镜头报警灯是否开启
     */
    override val isLightOn: Boolean get() {
        return playDataInfo?.isLightOn ?: false
    }

    override val isOnHumanTrack: Boolean get() {
        return playDataInfo?.isOnHumanTrack ?: false
    }

    override val isOnMobileTrack: Boolean get() {
        return playDataInfo?.isOnMobileTrack() ?: false
    }

    override val isOnPrivacy: Boolean get() {
        return playDataInfo?.isOnPrivacy() ?: false
    }

    override val isOnPtzCruise: Boolean get() {
        return playDataInfo?.isOnPtzCruise() ?: false
    }

    /**
     * 设备是否在睡眠模式中
     */
    override val isOnSleepMode: Boolean get() {
        return playDataInfo?.isOnSleepMode ?: false
    }

    override val isOnSoundLocate: Boolean get() {
        return playDataInfo?.isOnSoundLocate ?: false
    }

    /**
     * 设备当前是否在线
     */
    override val isOnline: Boolean get() {
        return playDataInfo?.isOnline() ?: false
    }

    /**
     * Reads true when no data is loaded. Setting it before data loads changes nothing.
     */
    override var isOpenSound: Boolean
        get() = playDataInfo?.soundOn ?: true
        set(openSound) {
            playDataInfo?.soundOn = openSound
        }

    /**
     * Decides which branch initOperationInfoList takes and whether the operationInfoList getter
     * may clear the list.
     */
    override val isShared: Boolean get() {
        return playDataInfo?.isShare ?: false
    }

    override val isStreamTransmit: Boolean get() {
        return deviceInfoEx?.isRtspTransmit() ?: false
    }

    override val isTalkPriorToPtz: Boolean get() {
        return playDataInfo?.isTalkPriorToPtz ?: false
    }

    /**
     * True only when all three data objects are loaded. initData and initOperationInfoList both
     * rely on it.
     */
    override fun isValid(): Boolean {
        return playDataInfo != null && deviceInfoEx != null && cameraInfoEx != null
    }

    override val isYsDevice: Boolean get() {
        return playDataInfo?.isYsDevice() ?: false
    }

    override fun needToShowSdFormatDialog(): Boolean {
        return playDataInfo?.needToShowSdFormatDialog() ?: false
    }

    override fun saveDeviceInfo(local: Boolean, sync: Boolean) {
        playDataInfo?.saveDeviceInfo(local, sync)
    }

    override fun savePlayData() {
        playDataInfo?.savePlayData()
    }

    override fun setPlayScene(scene: PlayerSceneType) {
        // Maps a player event, and for some events the play status or the previous scene, to a
        // numeric code. Events not listed leave the code unchanged.
        when (scene) {
            PlayerSceneType.BACK_BTN_CLICK -> {
                this.scene = 1
            }

            PlayerSceneType.PLAY_BACK_CLICK -> {
                this.scene = 2
            }

            PlayerSceneType.LIFE_CYCLE_STOP -> {
                // While the app is in the background, stopping records 6. Otherwise 2 is kept if
                // it was already set, and any other value becomes 3.
                this.scene = if (GlobalVariable.APP_IS_BACKGROUND.get()) {
                    6
                } else if (this.scene == 2) {
                    2
                } else {
                    3
                }
            }

            PlayerSceneType.LIFE_CYCLE_START -> {
                // A start after a background stop (6) becomes 5; every other start becomes 2. A 6
                // set by VIEW_MODE_CHANGE also turns into 5 here.
                if (this.scene == 6) {
                    this.scene = 5
                } else {
                    this.scene = 2
                }
            }

            PlayerSceneType.PAGE_SLIDE -> {
                if (playStatus == PlayStatus.STATUS_INIT) {
                    this.scene = 3
                } else {
                    this.scene = 4
                }
            }

            PlayerSceneType.VIEW_MODE_CHANGE -> {
                if (playStatus == PlayStatus.STATUS_INIT) {
                    this.scene = 6
                } else {
                    this.scene = 7
                }
            }

            PlayerSceneType.VIDEO_LEVEL_CHANGE -> {
                // Both VIDEO_LEVEL_CHANGE and PLAY_BTN_CLICK treat STATUS_PLAY and STATUS_START as
                // active playback.
                if (playStatus == PlayStatus.STATUS_PLAY || playStatus == PlayStatus.STATUS_START) {
                    this.scene = 5
                } else {
                    this.scene = 4
                }
            }

            PlayerSceneType.PLAY_BTN_CLICK -> {
                if (playStatus == PlayStatus.STATUS_PLAY ||
                    playStatus == PlayStatus.STATUS_START
                ) {
                    this.scene = 8
                } else {
                    this.scene = 7
                }
            }

            else -> {}
        }
    }

    override fun setSharePermission(pass: Boolean) {
        sharePermissionCheck = pass
    }

    override fun supportCloud(): Boolean {
        return playDataInfo?.supportCloud() ?: false
    }

    override fun supportDefence(): Boolean {
        return playDataInfo?.supportDefence() ?: false
    }

    override fun supportFeatureTrack(): Boolean {
        return playDataInfo?.supportFeatureTrack() ?: false
    }

    override fun supportFishEyeMode(): Boolean {
        val playDataInfo = playDataInfo
        // A missing playDataInfo counts as 0 for both types, so the result is false. Either
        // correction type above 0 is enough to return true.
        return (
            if (playDataInfo != null) {
                playDataInfo.supportFecCeilingCorrectType()
            } else {
                0
            }
            ) > 0 ||
            (
                if (playDataInfo != null) {
                    playDataInfo.supportFecWallCorrectType()
                } else {
                    0
                }
                ) > 0
    }

    override fun supportHumanService(): Boolean {
        return playDataInfo?.supportHumanService() ?: false
    }

    override fun supportHumanTrack(): Boolean {
        return playDataInfo?.supportHumanTrack() ?: false
    }

    override fun supportIntelligentTrack(): Boolean {
        return playDataInfo?.supportIntelligentTrack() ?: false
    }

    override fun supportPtzInfinityMode(): Boolean {
        return playDataInfo?.supportPtzInfinityMode() ?: false
    }

    override fun supportRateLimit(): Boolean {
        return playDataInfo?.supportRateLimit() ?: false
    }

    override fun supportRemoteAuthRandCode(): Boolean {
        return playDataInfo?.supportRemoteAuthRandCode() ?: false
    }

    override fun supportSmartDistribution(): Boolean {
        return playDataInfo?.supportSmartDistribution() ?: false
    }

    override fun supportSoundLocate(): Boolean {
        return playDataInfo?.supportSsl() ?: false
    }

    override fun supportV17(): Boolean {
        return playDataInfo?.supportV17() ?: false
    }

    override fun updateAlarmTime(lastTime: Long) {
        // Stores the time in the shared map under the item serial, so initOperationInfoList can
        // restore OPERATING when the list is rebuilt within a minute.
        itemDeviceSerial?.apply {
            PlayComponentVariable.ALARM_TIME_MAP[this] = lastTime
        }
        deviceInfoEx?.setAlarmTime(lastTime)
        val operationInfo = getOperationInfo(OperationType.ALARM)
        // Skips the throwaway entry getOperationInfo returns for an unsupported ALARM.
        if (operationInfo.operationStatus != OperationStatus.NOT_SUPPORT) {
            operationInfo.lastOperationTime = lastTime
        }
    }

    override fun updateData(isLocal: Boolean) {
        // A remote fetch is ignored when called on the main thread. Only local reads run there.
        if (Looper.myLooper() == Looper.getMainLooper() && !isLocal) {
            return
        }
        // A null serial skips the fetch and keeps the current data.
        itemDeviceSerial?.apply {
            var playDataInfo: IPlayDataInfo? = null
            if (isLocal) {
                //优先在从本地读取数据
                playDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(
                    this,
                    itemChannelNo,
                    DataPolicy.LOCAL
                )
            } else {
                //主动请求设备信息
                playDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(this, itemChannelNo, DataPolicy.REMOTE)
            }
            // The three info objects are replaced only when a result arrives, so a failed fetch
            // keeps the previously loaded data.
            if (playDataInfo != null) {
                // The operation list is not rebuilt here. Entries keep their membership and pick
                // up new values only through updateOperationInfo.
                deviceInfoEx = playDataInfo.deviceInfoEx
                cameraInfoEx = playDataInfo.cameraInfoEx
                this@CloudItemDataHolder.playDataInfo = playDataInfo
            }
        }
    }

    override fun updateFecLoc(points: Array<PointF>) {
        playDataInfo?.updateFecLoc(points)
    }

    override fun updateFecMode(placeMode: Int, correctMode: Int) {
        // If FISH_EYE is not in the map, this writes to a throwaway entry and only the
        // playDataInfo update takes effect.
        val operationInfo = getOperationInfo(OperationType.FISH_EYE)
        operationInfo.fecPlace = placeMode
        operationInfo.fecCorrect = correctMode
        playDataInfo?.updateFecMode(placeMode, correctMode)
    }

    override fun updateOfflineNotifyStatus(status: Boolean) {
        playDataInfo?.updateOfflineNotifyStatus(status)
    }

    override fun updateOperationInfo(operationType: OperationType) {
        // Types not in the map are skipped, so no status is set for them.
        val operationInfo = operationInfoMap[operationType] ?: return
        // First copies the current switch or mode value into the matching entry. Only VIDEO_LEVEL,
        // PRIVACY, FISH_EYE, ALARM, LIGHT and PTZ have such a step.
        if (operationType == OperationType.VIDEO_LEVEL) {
            operationInfoMap[OperationType.VIDEO_LEVEL]?.videoLevel = getVideoLevel()
        } else if (operationType == OperationType.PRIVACY) {
            operationInfoMap[OperationType.PRIVACY]?.switchOn = isOnPrivacy
        } else if (operationType == OperationType.FISH_EYE) {
            operationInfoMap[OperationType.FISH_EYE]?.fecCorrect = lastFecCorrectMode
            operationInfoMap[OperationType.FISH_EYE]?.fecPlace = lastFecPlaceMode
        } else if (operationType == OperationType.ALARM) {
            // Clears an alarm marked OPERATING once more than a minute has passed since
            // lastOperationTime.
            if (System.currentTimeMillis() - operationInfo.lastOperationTime > 60 * 1000 &&
                operationInfo.operationStatus == OperationStatus.OPERATING
            ) {
                operationInfo.operationStatus = OperationStatus.STOPPED
            }
        } else if (operationType == OperationType.LIGHT) {
            operationInfoMap[OperationType.LIGHT]?.switchOn = isLightOn
        } else if (operationType == OperationType.PTZ) {
            operationInfoMap[OperationType.PTZ]?.isPtzCruiseOn = isOnPtzCruise
        }

        // 执行通用的操作状态判定
        if (isOnSleepMode) {
            // 在睡眠，全部禁用
            operationInfo.operationStatus = OperationStatus.DISABLE
        } else if (!isOnline) {
            // 不在线，除了云回放和流量统计，其他都禁用
            if (operationInfo.operationType != OperationType.PLAY_BACK &&
                operationInfo.operationType != OperationType.FLOW_STATISTIC
            ) {
                operationInfo.operationStatus = OperationStatus.DISABLE
            }
        } else if (playStatus == PlayStatus.STATUS_ENCRYPT) {
            // 加密，只有播放、分享、云回放和流量统计可用
            if (operationInfo.operationType != OperationType.PLAY_BACK &&
                operationInfo.operationType != OperationType.FLOW_STATISTIC &&
                operationInfo.operationType != OperationType.PLAY &&
                operationInfo.operationType != OperationType.SHARE
            ) {
                operationInfo.operationStatus = OperationStatus.DISABLE
            }
        } else if (isOnPrivacy) {
            // 隐私保护开启，只有云回放、流量统计、隐私和私有云可用
            if (operationInfo.operationType != OperationType.PLAY_BACK &&
                operationInfo.operationType != OperationType.FLOW_STATISTIC &&
                operationInfo.operationType != OperationType.PRIVACY &&
                operationInfo.operationType != OperationType.PRIVATE_CLOUD
            ) {
                operationInfo.operationStatus = OperationStatus.DISABLE
            }
        } else if (playStatus != PlayStatus.STATUS_PLAY && (
                operationInfo.operationType == OperationType.CAPTURE ||
                    operationInfo.operationType == OperationType.RECORD ||
                    operationInfo.operationType == OperationType.PTZ ||
                    operationInfo.operationType == OperationType.MICROSCOPE ||
                    operationInfo.operationType == OperationType.ENLARGE ||
                    operationInfo.operationType == OperationType.FISH_EYE
                ) &&
            operationInfo.operationStatus != OperationStatus.OPERATING
        ) {
            operationInfo.operationStatus = OperationStatus.DISABLE
        }

        //播放中，禁用状态恢复为初始状态
        if (playStatus == PlayStatus.STATUS_PLAY && operationInfo.operationStatus == OperationStatus.DISABLE) {
            operationInfo.operationStatus = OperationStatus.INIT
        }
    }

    /**
     * 更新控制开关状态
     */
    override fun updateSwitchStatus(switchType: Int, on: Boolean) {
        playDataInfo?.updateSwitchStatus(switchType, on)
    }

    override fun updateTalkMode(duplex: Boolean) {
        playDataInfo?.updateTalkMode(duplex)
        // If TALK is missing from the map, the flag lands on a throwaway entry and only
        // playDataInfo records the mode.
        getOperationInfo(OperationType.TALK).isDuplexTalk = duplex
    }

    override fun updateOperationInfo() {
        // Walks the ordered list. Each call looks its type up in operationInfoMap, so an entry
        // present only in the list would be skipped.
        for (operationInfo in operationInfos) {
            updateOperationInfo(operationInfo.operationType)
        }
    }
}

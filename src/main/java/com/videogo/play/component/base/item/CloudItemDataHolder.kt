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
 * Play state for one device serial and channel. Getters fall back to fixed defaults while
 * playDataInfo is null, so callers cannot tell "unknown" from a real value of 0 or false.
 */
open class CloudItemDataHolder(@JvmField val deviceSerial: String?, @JvmField val channelNo: Int) : BasePlayerItemDataHolder() {

    @JvmField
    var sharePermissionCheck: Boolean = true
    @JvmField
    var scene: Int = 1//场景
    @JvmField
    var playDataInfo: IPlayDataInfo? = null
    @JvmField
    var cameraResourceInfo: CameraResourceInfo? = null


    @JvmField
    var deviceInfoEx: DeviceInfoEx? = null
    @JvmField
    var cameraInfoEx: CameraInfoEx? = null
    @JvmField
    val operationInfoList: MutableList<OperationInfo> = ArrayList()
    @JvmField
    val operationInfoMap: MutableMap<OperationType, OperationInfo> =
        EnumMap(OperationType::class.java)

    override fun getBatteryLevel(): Int {
        return playDataInfo?.getBatteryLevel() ?: -1
    }

    override fun getCameraCover(cache: Boolean): Bitmap? {
        return playDataInfo?.getCameraCover(cache)
    }

    override fun getCameraId(): String {
        return playDataInfo?.getCameraId() ?: ""
    }

    override fun getCameraInfoEx(): CameraInfoEx? {
        return cameraInfoEx
    }

    override fun getCameraKey(): String {
        // Built from the constructor values. For example, serial "ABC" with channel 1 gives
        // "ABC-1", and a null serial gives "null-1".
        return "$deviceSerial-$channelNo"
    }

    override fun getCameraName(): String {
        return playDataInfo?.getCameraName() ?: ""
    }

    override fun getCameraResource(): CameraResourceInfo? {
        return cameraResourceInfo
    }

    override fun getChannelNo(): Int {
        // Reads the channel from playDataInfo and falls back to 1, not to the constructor
        // channelNo.
        return playDataInfo?.getPlayChannelNo() ?: 1
    }

    /**
     * 获取开启/关闭云录制开关状态
     */
    override fun getCloudStatus(): Int {
        return playDataInfo?.getCloudStatus() ?: 0
    }

    /**
     * 获取设备激活时间
     */
    override fun getDeviceAliveTime(): Int {
        return playDataInfo?.getDeviceAliveTime() ?: 0
    }

    override fun getDeviceBatteryPercent(): Int {
        return playDataInfo?.getBatteryPercent() ?: 100
    }

    override fun getDeviceBatteryStatus(): Int {
        return playDataInfo?.getDeviceBatteryStatus() ?: 1
    }

    override fun getDeviceInfoEx(): DeviceInfoEx? {
        return deviceInfoEx
    }

    override fun getDeviceName(): String {
        return playDataInfo?.getDeviceName() ?: ""
    }

    /**
     * 获取设备序列号
     */
    override fun getDeviceSerial(): String? {
        // Comes from playDataInfo, so this is null until data loads even when the constructor
        // serial is set.
        return playDataInfo?.getPlayDeviceSerial()
    }

    /**
     * 获取设备状态
     */
    override fun getDeviceStatus(): Int {
        return playDataInfo?.getDeviceStatus() ?: 0
    }

    override fun getDeviceType(): String {
        return playDataInfo?.getDeviceType() ?: ""
    }



    /**
     * 获取加密密码
     */
    override fun getEncryptPassword(): String {
        return deviceInfoEx?.getEncryptPwd() ?: ""
    }

    /**
     * 设备分组
     */
    override fun getGroupId(): Int {
        return playDataInfo?.getGroupId() ?: -1
    }

    override fun getHighTemperatureAlarmStatus(): Boolean {
        return playDataInfo?.getHighTemperatureAlarmStatus() ?: false
    }

    override fun getHumanDetectStatus(): Boolean {
        return playDataInfo?.getHumanDetectStatus() ?: false
    }

    override fun getLastFecCorrectMode(): Int {
        return playDataInfo?.getLastFecCorrectMode() ?: -1
    }

    override fun getLastFecPlaceMode(): Int {
        return playDataInfo?.getLastFecPlaceMode() ?: 1
    }

    override fun getLastFecPtzLoc(): Array<PointF>? {
        return playDataInfo?.getLastFecPtzLoc()
    }

    override fun getOfflineNotifyStatus(): Boolean {
        return playDataInfo?.getOfflineNotifyStatus() ?: false
    }

    override fun getOfflineTime(): String {
        return playDataInfo?.getOfflineTime() ?: ""
    }

    /**
     * Types missing from the map get a fresh NOT_SUPPORT object that is not stored. Setters called
     * on it have no effect on later lookups.
     */
    override fun getOperationInfo(operationType: OperationType, update: Boolean): OperationInfo {
        if (update) {
            updateOperationInfo(operationType)
        }

        var operationInfo = operationInfoMap[operationType]
        if (operationInfo == null) {
            operationInfo = OperationInfo(operationType)
            operationInfo.setOperationStatus(OperationStatus.NOT_SUPPORT)
        }
        return operationInfo
    }

    /**
     * Statuses are refreshed before the share check. A shared device without permission has both
     * collections emptied, and they stay empty until initOperationInfoList runs again. The live
     * list is returned, not a copy.
     */
    override fun getOperationInfoList(): List<OperationInfo> {
        updateOperationInfo()
        if (isShared() && !sharePermissionCheck) {
            operationInfoMap.clear()
            operationInfoList.clear()
        }
        return operationInfoList
    }

    override fun getPartOptimizeStatus(): Boolean {
        return playDataInfo?.getPartOptimizeStatus() ?: false
    }

    override fun getPlayDataInfo(): IPlayDataInfo? {
        return playDataInfo
    }

    override fun getPlayScene(): Int {
        return scene
    }

    /**
     * With no data this returns [16, 9].
     */
    override fun getPlayViewRatio(): IntArray {
        return playDataInfo?.getPlayViewRatio() ?: IntArray(2) {
            //默认16:9
            if (it == 0) {
                16
            } else {
                9
            }
        }
    }

    override fun getShareFriendCount(): Int {
        return playDataInfo?.getShareFriendCount() ?: 0
    }

    override fun getShareName(): String {
        return playDataInfo?.getShareName() ?: ""
    }

    override fun getShareServiceCount(): Int {
        return playDataInfo?.getShareServiceCount() ?: 0
    }

    /**
     * 分享状态
     */
    override fun getShareStatus(): Int {
        return playDataInfo?.getShareStatus() ?: 0
    }

    override fun getSmartDistributionStatus(): Int {
        return playDataInfo?.getSmartDistributionStatus() ?: 0
    }

    /**
     * 码流
     */
    override fun getStreamType(): Int {
        return cameraInfoEx?.getStreamType() ?: 1
    }

    /**
     * 支持AP模式
     */
    override fun getSupportApMode(): Int {
        return playDataInfo?.getSupportApMode() ?: 0
    }

    override fun getSupportBatteryNum(): Int {
        return playDataInfo?.getSupportBatteryNum() ?: 0
    }

    override fun getSupportRelatedDeviceType(): Int {
        return playDataInfo?.getSupportRelatedDeviceType() ?: 0
    }

    override fun getSupportTalkType(): Int {
        return playDataInfo?.getSupportTalkType() ?: 0
    }

    override fun getTemperaturePipStatus(): Boolean {
        return playDataInfo?.getTemperaturePipStatus() ?: false
    }

    override fun getVersion(): String {
        return playDataInfo?.getVersion() ?: ""
    }

    /**
     * 视频清晰度
     */
    override fun getVideoLevel(): Int {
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
        // A null serial or channel -1 leaves every field null. The holder then reports invalid,
        // and each getter returns its fallback.
        if (deviceSerial == null || channelNo == -1) {
            return
        }
        // The Ysmp process reads from local storage; every other process reads from memory.
        val dataPolicy = if (Ysmp.isYsmpProcess(LocalInfo.getInstance().context)) {
            DataPolicy.LOCAL
        } else {
            DataPolicy.MEMORY
        }
        playDataInfo =
            PlayDeviceManger.INSTANCE.getPlayDataInfo(deviceSerial, channelNo, dataPolicy)
        deviceInfoEx = playDataInfo?.deviceInfoEx
        cameraInfoEx = playDataInfo?.cameraInfoEx
        // The type must be set before the operation list is built, because the PTZ entry copies
        // playerDataType.
        playerDataType = PlayerDataType.NORMAL
        // If the first lookup left any of the three objects null, this retries from local storage.
        // That call is allowed here on any thread because isLocal is true.
        if (!isValid()) {
            updateData(true)
        }
        // Entries are appended without clearing, so each call adds another set to the list. The
        // map keeps one entry per type, the last one added.
        initOperationInfoList(operationInfoList, operationInfoMap)
    }

    /**
     * Builds the operation entries in display order and then indexes them by type. Nothing is
     * added unless all three info objects are present.
     */
    override fun initOperationInfoList(
        operationInfoList: MutableList<OperationInfo>,
        operationInfoMap: MutableMap<OperationType, OperationInfo>,
    ) {
        if (!isValid()) {
            return
        }
        val playDataInfo = this.playDataInfo ?: return
        this.deviceInfoEx ?: return
        val cameraInfoEx = this.cameraInfoEx ?: return
        operationInfoList.add(OperationInfo(OperationType.PLAY))
        //声音默认支持
        operationInfoList.add(OperationInfo(OperationType.SOUND))
        //全屏默认支持
        operationInfoList.add(OperationInfo(OperationType.ENLARGE))
        // The owner gets features by capability alone. For a shared device, each feature also
        // needs its cameraInfoEx permission equal to 1 and a share status other than 4.
        if (!isShared()) {
            //非分享状态下权限默认验证过
            val capture = OperationInfo(OperationType.CAPTURE)
            val record = OperationInfo(OperationType.RECORD)
            operationInfoList.add(capture)
            operationInfoList.add(record)

            // 通道0不支持回放功能
            if (channelNo != 0) {
                val videoLevelInfo = OperationInfo(OperationType.VIDEO_LEVEL)
                videoLevelInfo.setVideoQualityList(playDataInfo.getVideoQualityInfo())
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

            // A device that can switch talk mode starts in its current duplex state. Otherwise
            // talk type 3 or 1 shows the button, and only type 1 is marked duplex.
            if (playDataInfo.supportSwitchTalkMode()) {
                val talk = OperationInfo(OperationType.TALK)
                // Talk and PTZ hold the capture and record entries as extensions. In the shared
                // branch either one may be null when its permission is missing.
                talk.setExtendOperationInfo1(capture)
                talk.setExtendOperationInfo2(record)
                talk.setDuplexTalk(playDataInfo.isOnDuplexTalkMode())
                talk.setTalkModeSwitch(true)
                operationInfoList.add(talk)
            } else if (playDataInfo.getSupportTalkType() == 3 ||
                playDataInfo.getSupportTalkType() == 1
            ) {
                //根据全双工/半双工能力看是否显示对讲按钮
                val talk = OperationInfo(OperationType.TALK)
                talk.setExtendOperationInfo1(capture)
                talk.setExtendOperationInfo2(record)
                talk.setDuplexTalk((getSupportTalkType() == 1))
                operationInfoList.add(talk)
            }
            if (playDataInfo.supportPtzPrivacy()) {
                operationInfoList.add(OperationInfo(OperationType.PRIVACY))
            }

            if (playDataInfo.supportAlarmLight()) {
                operationInfoList.add(OperationInfo(OperationType.LIGHT))
            }

            if (playDataInfo.supportPtzLeftRight()
                || playDataInfo.supportPtzTopBottom()
                || playDataInfo.supportPreset()
                || playDataInfo.supportSsl()
            ) {
                val operation = OperationInfo(OperationType.PTZ)
                operation.setExtendOperationInfo1(capture)
                operation.setExtendOperationInfo2(record)
                operation.setDeviceSerial(deviceSerial)
                operation.setChannelNo(channelNo)
                operation.setPlayerDataType(playerDataType)
                operationInfoList.add(operation)
                operation.setZoomable(playDataInfo.supportPtzZoom())
                operation.setPtzCollect(playDataInfo.supportPreset() && !playDataInfo.isShare)
                operation.setPtzCruise(playDataInfo.supportCruiseTracking() && !playDataInfo.isShare)
            }

            if (playDataInfo.supportActiveDefence() >= 1) {
                val operation = OperationInfo(OperationType.ALARM)
                // Reads the alarm time shared across holders for this serial. A value less than 60
                // 000 ms old starts the entry as OPERATING; for example, 30 s ago gives OPERATING.
                val lastTime: Long = PlayComponentVariable.ALARM_TIME_MAP[playDataInfo.getPlayDeviceSerial()]
                operation.setLastOperationTime(lastTime)
                if (System.currentTimeMillis() - lastTime < 60 * 1000) {
                    operation.setOperationStatus(OperationStatus.OPERATING)
                }
                operationInfoList.add(operation)
            }

            // Fish-eye needs a ceiling or wall correction type above 0 and more than one
            // correction mode. For example, ceiling 1, wall 0 and 2 modes shows it, while 1 mode
            // does not.
            if ((
                playDataInfo.supportFecCeilingCorrectType() > 0 ||
                    playDataInfo.supportFecWallCorrectType() > 0
                ) &&
                playDataInfo.supportFecCorrectModeCount() > 1
            ) {
                val fecOperationInfo = OperationInfo(OperationType.FISH_EYE)
                fecOperationInfo.setFecCeilingCorrectType(playDataInfo.supportFecCeilingCorrectType())
                fecOperationInfo.setFecWallCorrectType(playDataInfo.supportFecWallCorrectType())
                operationInfoList.add(fecOperationInfo)
            }

            if (playDataInfo.supportPrivateCloud()) {
                operationInfoList.add(OperationInfo(OperationType.PRIVATE_CLOUD))
            }

            if (!playDataInfo.isChildRobotDevice()) {
                //不是子设备才显示分享按钮
                operationInfoList.add(OperationInfo(OperationType.SHARE))
            }

            // 通道0没有设置功能
        } else {
            if ((
                playDataInfo.supportFecCeilingCorrectType() > 0 ||
                    playDataInfo.supportFecWallCorrectType() > 0
                ) &&
                playDataInfo.supportFecCorrectModeCount() > 1
            ) {
                val fecOperationInfo = OperationInfo(OperationType.FISH_EYE)
                fecOperationInfo.setFecCeilingCorrectType(playDataInfo.supportFecCeilingCorrectType())
                fecOperationInfo.setFecWallCorrectType(playDataInfo.supportFecWallCorrectType())
                operationInfoList.add(fecOperationInfo)
            }
            // Unlike the owner branch, shared playback has no channel 0 check.
            if (cameraInfoEx.getRemotePlayPermission() == 1 && playDataInfo.getShareStatus() != 4) {
                operationInfoList.add(OperationInfo(OperationType.PLAY_BACK))
            }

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

            if (cameraInfoEx.getTalkPermission() == 1 && playDataInfo.getShareStatus() != 4) {
                if (playDataInfo.supportSwitchTalkMode()) {
                    val talk = OperationInfo(OperationType.TALK)
                    talk.setExtendOperationInfo1(capture)
                    talk.setExtendOperationInfo2(record)
                    talk.setDuplexTalk(playDataInfo.isOnDuplexTalkMode())
                    talk.setTalkModeSwitch(true)
                    operationInfoList.add(talk)
                } else if (playDataInfo.getSupportTalkType() == 3 ||
                    playDataInfo.getSupportTalkType() == 1
                ) {
                    val talk = OperationInfo(OperationType.TALK)
                    talk.setExtendOperationInfo1(capture)
                    talk.setExtendOperationInfo2(record)
                    talk.setDuplexTalk((getSupportTalkType() == 1))
                    operationInfoList.add(talk)
                }
            }
            if (playDataInfo.supportPtzPrivacy() && cameraInfoEx.getPrivacyPermission() == 1 && playDataInfo.getShareStatus() != 4) {
                operationInfoList.add(OperationInfo(OperationType.PRIVACY))
            }

            // 通道0不可设置视频质量
            if (cameraInfoEx.getQualityPermission() == 1 && playDataInfo.getShareStatus() != 4 && channelNo != 0) {
                val videoLevelInfo = OperationInfo(OperationType.VIDEO_LEVEL)
                videoLevelInfo.setVideoQualityList(playDataInfo.getVideoQualityInfo())
                operationInfoList.add(videoLevelInfo)
            }
            if ((
                playDataInfo.supportPtzLeftRight() || playDataInfo.supportPtzTopBottom() || playDataInfo.supportPreset() || playDataInfo.supportSsl()
                ) &&
                cameraInfoEx.getPtzPermission() == 1 && playDataInfo.getShareStatus() != 4
            ) {
                val operation = OperationInfo(OperationType.PTZ)
                operation.setExtendOperationInfo1(capture)
                operation.setExtendOperationInfo2(record)
                operation.setDeviceSerial(deviceSerial)
                operation.setChannelNo(channelNo)
                operation.setPlayerDataType(playerDataType)
                operationInfoList.add(operation)
                // Shared PTZ gets zoom only; the preset and cruise flags are left unset.
                operation.setZoomable(playDataInfo.supportPtzZoom())
            }

            if (playDataInfo.supportLeaveMessage() && cameraInfoEx.getSpeechPermission() == 1 && !playDataInfo.isChildRobotDevice() && playDataInfo.getShareStatus() != 4) {
                operationInfoList.add(OperationInfo(OperationType.LEAVE_MESSAGE))
            }

            if (playDataInfo.supportFlowStatistics() && cameraInfoEx.getPassengerPermission() == 1 && playDataInfo.getShareStatus() != 4) {
                operationInfoList.add(OperationInfo(OperationType.FLOW_STATISTIC))
            }

            // channelNo != 0 则显示设置按钮
        }
        // SETTING is appended last in both branches for every channel except 0.
        if (channelNo != 0) {
            operationInfoList.add(OperationInfo(OperationType.SETTING))
        }
        // The map is rebuilt from the list, so it is the lookup used by getOperationInfo and
        // updateOperationInfo.
        for (operation in operationInfoList) {
            operationInfoMap[operation.getOperationType()] = operation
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
    override fun isHardDisk(): Boolean {
        return playDataInfo?.isHardDisk ?: false
    }

    /**
     * 设备状态或者镜头报警灯是否开启
     */
    override fun isLightOn(): Boolean {
        return playDataInfo?.isLightOn ?: false
    }

    override fun isOnHumanTrack(): Boolean {
        return playDataInfo?.isOnHumanTrack ?: false
    }

    override fun isOnMobileTrack(): Boolean {
        return playDataInfo?.isOnMobileTrack() ?: false
    }

    override fun isOnPrivacy(): Boolean {
        return playDataInfo?.isOnPrivacy() ?: false
    }

    override fun isOnPtzCruise(): Boolean {
        return playDataInfo?.isOnPtzCruise() ?: false
    }

    /**
     * 设备是否在睡眠模式中
     */
    override fun isOnSleepMode(): Boolean {
        return playDataInfo?.isOnSleepMode ?: false
    }

    override fun isOnSoundLocate(): Boolean {
        return playDataInfo?.isOnSoundLocate ?: false
    }

    /**
     * 设备当前是否在线
     */
    override fun isOnline(): Boolean {
        return playDataInfo?.isOnline() ?: false
    }

    override fun isOpenSound(): Boolean {
        return playDataInfo?.soundOn ?: true
    }

    override fun isShared(): Boolean {
        return playDataInfo?.isShare ?: false
    }

    override fun isStreamTransmit(): Boolean {
        return deviceInfoEx?.isRtspTransmit() ?: false
    }

    override fun isTalkPriorToPtz(): Boolean {
        return playDataInfo?.isTalkPriorToPtz ?: false
    }

    /**
     * Every operation-list build and initData retry depends on all three being non-null.
     */
    override fun isValid(): Boolean {
        return playDataInfo != null && deviceInfoEx != null && cameraInfoEx != null
    }

    override fun isYsDevice(): Boolean {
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

    override fun setOpenSound(openSound: Boolean) {
        playDataInfo?.setSoundOn(openSound)
    }

    override fun setPlayScene(scene: PlayerSceneType) {
        // Scene codes feed getPlayScene. Types with no branch leave the current code unchanged.
        when (scene) {
            PlayerSceneType.BACK_BTN_CLICK -> {
                this.scene = 1
            }

            PlayerSceneType.PLAY_BACK_CLICK -> {
                this.scene = 2
            }

            PlayerSceneType.LIFE_CYCLE_STOP -> {
                // Background always wins with 6. Otherwise an earlier 2 is kept, and anything else
                // becomes 3.
                this.scene = if (GlobalVariable.APP_IS_BACKGROUND.get()) {
                    6
                } else if (this.scene == 2) {
                    2
                } else {
                    3
                }
            }

            PlayerSceneType.LIFE_CYCLE_START -> {
                // Code 6 can come from a background stop or from a view-mode change in
                // STATUS_INIT, and either one turns into 5 here. Every other code becomes 2.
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

    /**
     * Either correction type above 0 counts. Unlike the operation list, the number of correction
     * modes is not checked.
     */
    override fun supportFishEyeMode(): Boolean {
        val playDataInfo = playDataInfo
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

    /**
     * Stored in the shared map keyed by serial, so a new holder for the same device restores the
     * 60 s OPERATING window. Without an alarm entry, getOperationInfo returns NOT_SUPPORT and only
     * the stored times change.
     */
    override fun updateAlarmTime(lastTime: Long) {
        deviceSerial?.apply {
            PlayComponentVariable.ALARM_TIME_MAP[this] = lastTime
        }
        deviceInfoEx?.setAlarmTime(lastTime)
        val operationInfo = getOperationInfo(OperationType.ALARM)
        if (operationInfo.getOperationStatus() != OperationStatus.NOT_SUPPORT) {
            operationInfo.setLastOperationTime(lastTime)
        }
    }

    override fun updateData(isLocal: Boolean) {
        // Remote fetches are refused on the main thread and return with nothing changed. Local
        // reads are allowed on any thread.
        if (Looper.myLooper() == Looper.getMainLooper() && !isLocal) {
            return
        }
        deviceSerial?.apply {
            var playDataInfo: IPlayDataInfo? = null
            if (isLocal) {
                //优先在从本地读取数据
                playDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(
                    this,
                    channelNo,
                    DataPolicy.LOCAL
                )
            } else {
                //主动请求设备信息
                playDataInfo = PlayDeviceManger.INSTANCE.getPlayDataInfo(this, channelNo, DataPolicy.REMOTE)
            }
            // The two info objects are replaced only when a result arrives. playDataInfo is
            // assigned even when null, so a failed fetch makes isValid false while the previous
            // deviceInfoEx and cameraInfoEx stay set.
            if (playDataInfo != null) {
                deviceInfoEx = playDataInfo.deviceInfoEx
                cameraInfoEx = playDataInfo.cameraInfoEx
            }
            this@CloudItemDataHolder.playDataInfo = playDataInfo
        }
    }

    override fun updateFecLoc(points: Array<PointF>) {
        playDataInfo?.updateFecLoc(points)
    }

    /**
     * If fish-eye is unsupported, the entry updates are lost because getOperationInfo returns a
     * throwaway object. The mode still goes to playDataInfo.
     */
    override fun updateFecMode(placeMode: Int, correctMode: Int) {
        val operationInfo = getOperationInfo(OperationType.FISH_EYE)
        operationInfo.setFecPlace(placeMode)
        operationInfo.setFecCorrect(correctMode)
        playDataInfo?.updateFecMode(placeMode, correctMode)
    }

    override fun updateOfflineNotifyStatus(status: Boolean) {
        playDataInfo?.updateOfflineNotifyStatus(status)
    }

    /**
     * Refreshes one entry from current device state, then applies shared rules in priority order:
     * sleep, then offline, then encrypted stream, then privacy, then not playing. Only the first
     * matching condition applies. Types with no entry in the map are ignored.
     */
    override fun updateOperationInfo(operationType: OperationType) {
        val operationInfo = operationInfoMap[operationType] ?: return
        if (operationType == OperationType.VIDEO_LEVEL) {
            operationInfoMap[OperationType.VIDEO_LEVEL]?.setVideoLevel(getVideoLevel())
        } else if (operationType == OperationType.PRIVACY) {
            operationInfoMap[OperationType.PRIVACY]?.setSwitchOn(isOnPrivacy())
        } else if (operationType == OperationType.FISH_EYE) {
            operationInfoMap[OperationType.FISH_EYE]?.setFecCorrect(getLastFecCorrectMode())
            operationInfoMap[OperationType.FISH_EYE]?.setFecPlace(getLastFecPlaceMode())
        } else if (operationType == OperationType.ALARM) {
            // The alarm entry falls back to STOPPED once more than 60 000 ms have passed since its
            // last operation. It only changes entries that are still OPERATING.
            if (System.currentTimeMillis() - operationInfo.getLastOperationTime() > 60 * 1000 &&
                operationInfo.getOperationStatus() == OperationStatus.OPERATING
            ) {
                operationInfo.setOperationStatus(OperationStatus.STOPPED)
            }
        } else if (operationType == OperationType.LIGHT) {
            operationInfoMap[OperationType.LIGHT]?.setSwitchOn(isLightOn())
        } else if (operationType == OperationType.PTZ) {
            operationInfoMap[OperationType.PTZ]?.setPtzCruiseOn(isOnPtzCruise())
        }

        // 执行通用的操作状态判定
        if (isOnSleepMode()) {
            // 在睡眠，全部禁用
            operationInfo.setOperationStatus(OperationStatus.DISABLE)
        } else if (!isOnline()) {
            // 不在线，除了云回放和流量统计，其他都禁用
            if (operationInfo.getOperationType() != OperationType.PLAY_BACK &&
                operationInfo.getOperationType() != OperationType.FLOW_STATISTIC
            ) {
                operationInfo.setOperationStatus(OperationStatus.DISABLE)
            }
        } else if (getPlayStatus() == PlayStatus.STATUS_ENCRYPT) {
            // 加密，只有播放、分享、云回放和流量统计可用
            if (operationInfo.getOperationType() != OperationType.PLAY_BACK &&
                operationInfo.getOperationType() != OperationType.FLOW_STATISTIC &&
                operationInfo.getOperationType() != OperationType.PLAY &&
                operationInfo.getOperationType() != OperationType.SHARE
            ) {
                operationInfo.setOperationStatus(OperationStatus.DISABLE)
            }
        } else if (isOnPrivacy()) {
            // 隐私保护开启，只有云回放、流量统计、隐私和私有云可用
            if (operationInfo.getOperationType() != OperationType.PLAY_BACK &&
                operationInfo.getOperationType() != OperationType.FLOW_STATISTIC &&
                operationInfo.getOperationType() != OperationType.PRIVACY &&
                operationInfo.getOperationType() != OperationType.PRIVATE_CLOUD
            ) {
                operationInfo.setOperationStatus(OperationStatus.DISABLE)
            }
        } else if (getPlayStatus() != PlayStatus.STATUS_PLAY && (
                operationInfo.getOperationType() == OperationType.CAPTURE ||
                    operationInfo.getOperationType() == OperationType.RECORD ||
                    operationInfo.getOperationType() == OperationType.PTZ ||
                    operationInfo.getOperationType() == OperationType.MICROSCOPE ||
                    operationInfo.getOperationType() == OperationType.ENLARGE ||
                    operationInfo.getOperationType() == OperationType.FISH_EYE
                ) &&
            operationInfo.getOperationStatus() != OperationStatus.OPERATING
        ) {
            operationInfo.setOperationStatus(OperationStatus.DISABLE)
        }

        //播放中，禁用状态恢复为初始状态
        if (getPlayStatus() == PlayStatus.STATUS_PLAY && operationInfo.getOperationStatus() == OperationStatus.DISABLE) {
            operationInfo.setOperationStatus(OperationStatus.INIT)
        }
    }

    /**
     * 更新控制开关状态
     */
    override fun updateSwitchStatus(switchType: Int, on: Boolean) {
        playDataInfo?.updateSwitchStatus(switchType, on)
    }

    /**
     * The TALK entry is updated only if it exists; otherwise the duplex flag lands on a throwaway
     * object.
     */
    override fun updateTalkMode(duplex: Boolean) {
        playDataInfo?.updateTalkMode(duplex)
        getOperationInfo(OperationType.TALK).setDuplexTalk(duplex)
    }

    /**
     * Refreshes each entry in list order. Duplicate types in the list are refreshed once per
     * occurrence through the single map entry.
     */
    override fun updateOperationInfo() {
        for (operationInfo in operationInfoList) {
            updateOperationInfo(operationInfo.getOperationType())
        }
    }
}

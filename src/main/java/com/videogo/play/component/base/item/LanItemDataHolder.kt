/*
 * Supplies player item data for one camera channel reached over the local network, reading the
 * camera and device records from LanDeviceManage by serial and channel. initData must run first.
 * It sets the LAN data type, loads both records and builds the function buttons. The buttons are
 * kept as an ordered list and also as a map keyed by OperationType, and both hold the same
 * objects. Reading the list, or looking up a button with update set, re-derives button statuses
 * from the current playStatus. Members with no local data behind them return fixed values such as
 * empty strings, -1 or null.
 */
package com.videogo.play.component.base.item

import androidx.collection.ArrayMap
import com.videogo.camera.CameraInfoEx
import com.videogo.device.DeviceInfoEx
import com.videogo.device.LanDeviceManage
import com.videogo.device.PTZAbility
import com.videogo.hcnetsdk.util.HcNetSdkUtils
import com.videogo.model.v3.device.CameraResourceInfo
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.playerdata.live.PlayQualityInfo
import com.videogo.util.GlobalVariable

class LanItemDataHolder(override val deviceSerial: String?, override val channelNo: Int) :
    BasePlayerItemDataHolder() {

    override var cameraInfoEx: CameraInfoEx? = null

    override var deviceInfoEx: DeviceInfoEx? = null

    /**
     * Ordered buttons filled by initOperationInfoList. The same instances go into
     * operationInfoMap, so a status change made through one is seen through the other.
     */
    @JvmField
    val operationInfos: MutableList<OperationInfo> = mutableListOf()

    /**
     * Lookup by type. If two buttons of one type were built, the later one would replace the
     * earlier here.
     */
    @JvmField
    val operationInfoMap: MutableMap<OperationType, OperationInfo> = ArrayMap()

    override fun getCameraId(): String = cameraInfoEx?.cameraID ?: ""

    /**
     * Joins serial and channel with a dash, e.g. channel 1 gives "<serial>-1". A null serial is
     * rendered as "null" by the string template.
     */
    override fun getCameraKey(): String = "$deviceSerial-$channelNo"

    override fun getCameraName(): String = cameraInfoEx?.cameraName ?: ""

    override fun getDeviceName(): String = deviceInfoEx?.deviceName ?: ""

    override fun getEncryptPassword(): String = deviceInfoEx?.encryptPwd ?: ""

    /**
     * When no button of this type was built, a new NOT_SUPPORT object is returned on each call. It
     * is not stored in the map, so changes made to it are not kept.
     */
    override fun getOperationInfo(operationType: OperationType, update: Boolean): OperationInfo {
        if (update) {
            updateOperationInfo(operationType)
        }
        return operationInfoMap[operationType] ?: run {
            OperationInfo(operationType).apply {
                this.operationStatus = OperationStatus.NOT_SUPPORT
            }
        }
    }

    /**
     * Every read refreshes all statuses first, then returns the live backing list rather than a
     * copy.
     */
    override val operationInfoList: MutableList<OperationInfo> get() {
        updateOperationInfo()
        return operationInfos
    }

    /**
     * Falls back to stream type 1 and level 0 while the camera record is missing.
     */
    override fun getStreamType(): Int = cameraInfoEx?.streamType ?: 1

    override fun getVideoLevel(): Int = cameraInfoEx?.videoLevel ?: 0

    /**
     * Always returns the same two quality entries, built anew on each call. initOperationInfoList
     * gives the VIDEO_LEVEL button an identical pair.
     */
    override fun getVideoQualityInfo(): MutableList<PlayQualityInfo> {
        val videoQuality = mutableListOf<PlayQualityInfo>()
        videoQuality.add(
            PlayQualityInfo(
                1,
                2
            )
        )
        videoQuality.add(
            PlayQualityInfo(
                2,
                0
            )
        )
        return videoQuality
    }

    override fun getGroupId(): Int = -1

    override fun getPlayDataInfo(): IPlayDataInfo? = null

    override fun getCameraResource(): CameraResourceInfo? = null

    override fun initData() {
        playerDataType = PlayerDataType.LAN
        // Records load only when a serial is present and the channel is not -1. Otherwise both
        // stay null, no buttons are built and isValid reports false.
        if (deviceSerial != null && channelNo != -1) {
            cameraInfoEx = LanDeviceManage.getInstance().getLanCamera(deviceSerial, channelNo)
            deviceInfoEx = LanDeviceManage.getInstance().getLanDevice(deviceSerial)
            initOperationInfoList(operationInfos, operationInfoMap)
        }
    }

    override fun initOperationInfoList(
        operationInfoList: MutableList<OperationInfo>,
        operationInfoMap: MutableMap<OperationType, OperationInfo>
    ) {
        // Without both records nothing is added, so every later getOperationInfo lookup yields
        // NOT_SUPPORT.
        if (deviceInfoEx == null || cameraInfoEx == null) {
            return
        }
        // Capture and record are kept in locals so the PTZ button built below can link to these
        // same instances.
        val captureOperationInfo = OperationInfo(OperationType.CAPTURE)
        val recordOperationInfo = OperationInfo(OperationType.RECORD)
        operationInfoList.add(captureOperationInfo)
        operationInfoList.add(recordOperationInfo)
        operationInfoList.add(OperationInfo(OperationType.ENLARGE))
        operationInfoList.add(OperationInfo(OperationType.PLAY_BACK))
        val videoQuality = OperationInfo(OperationType.VIDEO_LEVEL)
        val qualityInfoList = mutableListOf<PlayQualityInfo>()
        qualityInfoList.add(
            PlayQualityInfo(
                1,
                2
            )
        )
        qualityInfoList.add(
            PlayQualityInfo(
                2,
                0
            )
        )
        videoQuality.videoQualityList = qualityInfoList
        operationInfoList.add(videoQuality)
        //判断是否萤石局域网设备
        val isReverseAuth = deviceInfoEx?.landevice?.isOblatixDevice == true
        // For flagged devices, a PTZ button is added only when the device ability reports
        // ptzSupport equal to 1. That button links to capture and record and carries the serial,
        // channel and data type.
        if (isReverseAuth) {
            val ptzCollecOperationInfo = deviceInfoEx?.deviceAbility?.let {
                if (it.ptzSupport == 1) {
                    OperationInfo(OperationType.PTZ).apply {
                        extendOperationInfo1 = captureOperationInfo
                        extendOperationInfo2 = recordOperationInfo
                        deviceSerial = this@LanItemDataHolder.deviceSerial
                        channelNo = this@LanItemDataHolder.channelNo
                        playerDataType = this@LanItemDataHolder.playerDataType
                    }
                } else {
                    null
                }
            }
            ptzCollecOperationInfo?.also { operationInfoList.add(it) }
        } else {
            // For other devices, a plain PTZ button is added whenever the camera ability has any
            // PTZ ability object, whatever it contains.
            val ptzAbility: PTZAbility? = cameraInfoEx?.cameraAbility?.ptzAbility
            val ptzOperationInfo = ptzAbility?.let { OperationInfo(OperationType.PTZ) }
            ptzOperationInfo?.also { operationInfoList.add(it) }
        }
        // The map is filled last from the complete list, so each built button is reachable by its
        // type.
        operationInfoList.forEach {
            operationInfoMap[it.operationType] = it
        }
    }

    override fun isValid(): Boolean =
        deviceInfoEx != null && cameraInfoEx != null && deviceInfoEx?.landevice != null

    /**
     * True only when this serial is not in the global checked set and the hard disk status read
     * from the LAN device equals 1.
     */
    override fun needToShowSdFormatDialog(): Boolean =
        !GlobalVariable.STORAGE_CHECK_SET.get()
            .contains(deviceSerial)
                && HcNetSdkUtils.getHardDiskStatus(
            deviceInfoEx?.landevice
        ) == 1

    override fun supportRemoteAuthRandCode(): Boolean = false

    /**
     * Reloads both records but does not rebuild the buttons, so the button set stays as initData
     * made it. isLocal is ignored.
     */
    override fun updateData(isLocal: Boolean) {
        cameraInfoEx = LanDeviceManage.getInstance().getLanCamera(deviceSerial, channelNo)
        deviceInfoEx = LanDeviceManage.getInstance().getLanDevice(deviceSerial)
    }

    override fun updateOperationInfo() {
        operationInfos.forEach {
            updateOperationInfo(it.operationType)
        }
    }

    /**
     * VIDEO_LEVEL first takes the camera's current level. While playing, DISABLE buttons go back
     * to INIT and others keep their state. While encrypted, every button except PLAY_BACK becomes
     * DISABLE. Types missing from the map are ignored.
     */
    override fun updateOperationInfo(operationType: OperationType) {
        operationInfoMap[operationType]?.also {
            if (it.operationType == OperationType.VIDEO_LEVEL) {
                it.videoLevel = cameraInfoEx?.videoLevel ?: 0
            }
            when {
                playStatus == PlayStatus.STATUS_PLAY -> {
                    if (it.operationStatus == OperationStatus.DISABLE) {
                        it.operationStatus = OperationStatus.INIT
                    }
                }
                playStatus == PlayStatus.STATUS_ENCRYPT -> {
                    if (it.operationType != OperationType.PLAY_BACK) {
                        it.operationStatus = OperationStatus.DISABLE
                    }
                }
                // In any other play status, buttons become DISABLE except TALK, PLAY_BACK,
                // VIDEO_LEVEL and any button currently OPERATING, e.g. a RECORD button in
                // OPERATING keeps that status.
                it.operationType != OperationType.TALK && it.operationType != OperationType.PLAY_BACK &&
                        it.operationType != OperationType.VIDEO_LEVEL && it.operationStatus != OperationStatus.OPERATING -> {
                    it.operationStatus = OperationStatus.DISABLE
                }
            }
        }
    }

    /**
     * Saving is a no-op for LAN items.
     */
    override fun saveDeviceInfo(local: Boolean, sync: Boolean) = Unit
}

/*
 * Wraps one device record and one of its camera records and answers playback questions from their
 * fields, such as status, capabilities, cover image, aspect ratio and fisheye (FEC) modes, with a
 * fixed fallback when a field is missing. The wrapper objects built from each record are created
 * lazily and rebuilt by updateDeviceInfo, which updateData calls after reloading both records from
 * the local repositories. FEC place and correct modes and four-point PTZ locations sit in two maps
 * loaded lazily from GlobalVariable and keyed "serial:channel". updateFecMode and updateFecLoc
 * change those maps, and only savePlayData writes them back through GlobalVariable. The status
 * setters change deviceInfo in place and then call saveDeviceInfo(true, false), which saves the
 * device asynchronously.
 */
package com.videogo.playerdata.device

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Looper
import android.text.TextUtils
import com.videogo.camera.CameraInfoEx
import com.videogo.cameralist.CameraImageLoader
import com.videogo.cameralist.CaptureImageCache
import com.videogo.data.device.CameraRepository
import com.videogo.data.device.CloudInfoRepository
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.device.DeviceInfoEx
import com.videogo.device.YSDeviceCategory
import com.videogo.model.v3.device.CameraInfo
import com.videogo.model.v3.device.DeviceCloudInfo
import com.videogo.model.v3.device.DeviceFaceInfo
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.model.v3.device.VideoQualityInfo
import com.videogo.playerdata.live.PlayQualityInfo
import com.videogo.util.GlobalVariable
import com.videogo.util.MD5Util

/**
 * 设备数据实体
 */
class PlayDataInfo(
    override var deviceInfo: DeviceInfo?,
    override var cameraInfo: CameraInfo?
) : IPlayDataInfo {

    /**
     * Built from the current cameraInfo on first read and then cached. If getInstance returns
     * null, the next read tries again. Assigning cameraInfo directly does not reset this value;
     * updateDeviceInfo replaces both together.
     */
    override var cameraInfoEx: CameraInfoEx? = null
        get() {
            if (field == null) {
                field = CameraInfoEx.getInstance(cameraInfo)
            }
            return field
        }
    /**
     * Same lazy scheme as cameraInfoEx, based on deviceInfo. updateDeviceInfo is the path that
     * keeps it in step with a new device record.
     */
    override var deviceInfoEx: DeviceInfoEx? = null
        get() {
            if (field == null) {
                field = DeviceInfoEx.getInstance(deviceInfo)
            }
            return field
        }

    /**
     * Starts true, and init() resets it to true.
     */
    override var soundOn: Boolean = true

    /**
     * Loaded from GlobalVariable.FEC_PLAY_MODE on first use. Keys are "serial:channel" and values
     * are "placeMode:correctMode", for example "3:1".
     */
    var fecModeMap: HashMap<String, String>? = null

    /**
     * Loaded from GlobalVariable.FEC_PTZ_LOC on first use. Each value holds four "x,y" pairs
     * joined by ":", in the form updateFecLoc writes.
     */
    var fecPtzLocMap: HashMap<String, String>? = null

    /**
     * Offline devices always report -1, whatever battery value is stored. An online device with no
     * status info also gives -1.
     */
    override fun getBatteryLevel(): Int {
        if (!isOnline()) {
            return -1
        }
        return deviceInfo?.statusInfo?.batteryStatus ?: -1
    }

    /**
     * Unlike getBatteryLevel, this ignores online state and falls back to 100 when the value is
     * missing.
     */
    override fun getBatteryPercent(): Int {
        return deviceInfo?.statusInfo?.batteryStatus ?: 100
    }

    /**
     * Returns the cached cover when there is one. When cache is true, a miss returns null. When
     * cache is false, a miss loads the cover synchronously, but only off the main thread; on the
     * main thread it returns null so the UI thread does not block.
     */
    override fun getCameraCover(cache: Boolean): Bitmap? {
        val cover = CaptureImageCache.INSTANCE.getCoverCache(cameraInfo)
        if (cover == null && !cache) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return null
            } else {
                return CameraImageLoader.INSTANCE.loadCameraCoverSync(cameraInfo)
            }
        }
        return cover
    }

    override fun getCameraId(): String {
        return cameraInfo?.cameraId ?: ""
    }

    override fun getCameraName(): String {
        return cameraInfo?.cameraName ?: ""
    }

    /**
     * -1 when the camera carries no cloud info.
     */
    override fun getCloudExpireDay(): Int {
        return cameraInfo?.cloudInfo?.validDays ?: -1
    }

    /**
     * Uses the cloud info embedded in the camera first. Otherwise it reads the local cloud
     * repository for this serial and channel, using channel 1 when the channel is unknown. It
     * returns status 0 when neither source has a record.
     */
    override fun getCloudStatus(): Int {
        val cloudInfo: DeviceCloudInfo? = cameraInfo?.cloudInfo
            ?: CloudInfoRepository.getCloudInfo(
                cameraInfo?.deviceSerial,
                cameraInfo?.channelNo ?: 1
            ).local()
        return cloudInfo?.status ?: 0
    }

    /**
     * An autoSleepStatus of exactly 0 forces 0. A null deviceInfo makes the comparison true, but
     * the keep-alive lookup then falls back to 0 as well.
     */
    override fun getDeviceAliveTime(): Int {
        return if (deviceInfo?.autoSleepStatus != 0)
            deviceInfo?.statusInfo?.keepAliveTime ?: 0
        else 0
    }

    override fun getDeviceBatteryStatus(): Int {
        return deviceInfo?.statusInfo?.batteryStatus ?: 1
    }

    override fun getDeviceChannelNumber(): Int {
        return deviceInfo?.channelNumber ?: 0
    }

    /**
     * Without a reported value the ratio is 9/16, which is 0.5625.
     */
    override fun getDeviceInfoRealRatio(): Float {
        return deviceInfo?.supports?.deviceInfoRealRatio ?: 9f / 16
    }

    override fun getDeviceName(): String {
        return deviceInfo?.name ?: ""
    }

    override fun getDeviceStatus(): Int {
        return deviceInfo?.status ?: 0
    }

    /**
     * Looks for digits in a fixed order, and the first match wins. For example, "12" gives "1" and
     * "20" gives "0". A null or empty state gives "-1", and a string with none of the listed
     * digits gives "9".
     */
    override fun getDeviceStorageStatus(): String {
        val diskState = deviceInfo?.statusInfo?.diskState
        return when {
            TextUtils.isEmpty(diskState) -> "-1"
            diskState!!.indexOf("0") >= 0 -> "0"
            diskState.indexOf("1") >= 0 -> "1"
            diskState.indexOf("2") >= 0 -> "2"
            diskState.indexOf("3") >= 0 -> "3"
            diskState.indexOf("9") >= 0 -> "9"
            else -> "9"
        }
    }

    override fun getDeviceType(): String {
        return deviceInfo?.deviceType ?: ""
    }

    override fun getGroupId(): Int {
        return cameraInfo?.groupId ?: -1
    }

    /**
     * True only when both the capability flag and the current alarm status equal 1.
     */
    override fun getHighTemperatureAlarmStatus(): Boolean {
        return (deviceInfo?.supports?.supportHighTemperatureAlarm == 1 && deviceInfo?.temperatureAlarmStatus == 1)
    }

    @SuppressLint("WrongConstant")
    override fun getHumanDetectStatus(): Boolean {
        // Detect mode "1" or "4", or the switch_302 feature, enables the check. The result is then
        // true only if isFaceMarkerUnable is explicitly false; a null record counts as false.
        return if (deviceInfo?.getEnumStringFeature("alarm_detect_mode") == "1" ||
            deviceInfo?.getEnumStringFeature("alarm_detect_mode") == "4" ||
            deviceInfo?.getBooleanFeature("switch_302") == true
        )
            deviceInfo?.isFaceMarkerUnable == false
        else
            false
    }

    /**
     * Same rule as getDeviceAliveTime: autoSleepStatus 0 forces 0.
     */
    override fun getKeepAliveTime(): Int {
        return if (deviceInfo?.autoSleepStatus != 0)
            deviceInfo?.statusInfo?.keepAliveTime ?: 0
        else 0
    }

    /**
     * Reads the correct mode from the second field of the stored "place:correct" entry. If that
     * entry is absent or unusable, it derives a default from the capability bitmasks instead.
     */
    override fun getLastFecCorrectMode(): Int {
        if (fecModeMap == null) {
            fecModeMap = GlobalVariable.FEC_PLAY_MODE.get()
        }
        // The key matches the one updateFecMode writes, so the value stored for a serial and
        // channel comes back here.
        val modeStr = fecModeMap?.get(getPlayDeviceSerial() + ":" + getPlayChannelNo())
        if (modeStr != null) {
            // Trailing empty parts are dropped, so an entry such as "3:" splits to one part, fails
            // the size check and falls through to the capability default. An entry of "1:2" gives
            // a correct mode of 2.
            val mode = modeStr.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (mode.size == 2) {
                try {
                    return Integer.parseInt(mode[1])
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }
        // Ceiling bits are tested before wall bits, and within each mask in the order shown. For
        // example, ceiling 0x06 has bit 2 set before 4 is tested and yields 1. Ceiling 0 with wall
        // 0x30 matches 0x10 and yields 3. When both masks are 0, the result is -1.
        val ceilingType = supportFecCeilingCorrectType()
        val wallType = supportFecWallCorrectType()
        if (ceilingType > 0 || wallType > 0) {
            return when {
                ceilingType and 0x10 == 0x10 -> 3
                ceilingType and 8 == 8 -> -1
                ceilingType and 2 == 2 -> 1
                ceilingType and 4 == 4 -> 2
                ceilingType and 1 == 1 -> 0
                wallType and 0x10 == 0x10 -> 3
                wallType and 0x20 == 0x20 -> 8
                wallType and 0x40 == 0x40 -> 9
                wallType and 8 == 8 -> -1
                wallType and 4 == 4 -> 2
                wallType and 1 == 1 -> 0
                else -> -1
            }


        }
        return -1
    }

    /**
     * Reads the place mode from the first field of the same stored entry. Without a usable entry
     * it falls back to 3 when any ceiling correction is supported, and to 1 otherwise.
     */
    override fun getLastFecPlaceMode(): Int {
        if (fecModeMap == null) {
            fecModeMap = GlobalVariable.FEC_PLAY_MODE.get()
        }
        val modeStr = fecModeMap?.get(getPlayDeviceSerial() + ":" + getPlayChannelNo())
        if (modeStr != null) {
            val mode = modeStr.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (mode.size == 2) {
                try {
                    return Integer.parseInt(mode[0])
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }
        return if (supportFecCeilingCorrectType() > 0) 3
        else 1
    }

    /**
     * The map is loaded before the cameraInfo check, so a missing camera still triggers the load
     * but returns null.
     */
    override fun getLastFecPtzLoc(): Array<PointF>? {
        if (fecPtzLocMap == null) {
            fecPtzLocMap = GlobalVariable.FEC_PTZ_LOC.get()
        }
        if (cameraInfo == null) {
            return null
        }

        val locStr = fecPtzLocMap?.get(getPlayDeviceSerial() + ":" + getPlayChannelNo())
        if (locStr != null) {
            val loc = locStr.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Only an entry with exactly four points is used. A point without two comma parts
            // stays at (0,0). Non-numeric text throws, and the catch then makes the method return
            // null.
            if (loc.size == 4) {
                try {
                    val pointF = Array(4) { PointF() }
                    for (i in 0..3) {
                        val locXY = loc[i].split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val pf = PointF()
                        if (locXY.size == 2) {
                            val x = locXY[0].toFloat()
                            val y = locXY[1].toFloat()
                            pf.x = x
                            pf.y = y
                        }
                        pointF[i] = pf
                    }
                    return pointF
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return null
    }

    override fun getLevelPicture(): String? {
        return deviceInfo?.levelPicUrl
    }

    override fun getName(): String? {
        return deviceInfo?.name
    }

    /**
     * Child robot devices always report true; other devices need offlineNotify equal to 1.
     */
    override fun getOfflineNotifyStatus(): Boolean {
        val ysDeviceCategory = deviceInfo?.ysDeviceCategory
        return ysDeviceCategory == YSDeviceCategory.ChildRobot ||
                (deviceInfo?.statusExtInfo?.offlineNotify ?: 0) == 1
    }

    override fun getOfflineTime(): String {
        return deviceInfo?.offlineTime ?: ""
    }

    /**
     * Needs the capability, the setting turned on, and a device that is not shared.
     */
    override fun getPartOptimizeStatus(): Boolean {
        return deviceInfo?.supports?.supportPartialImageOptimize == 1 &&
                deviceInfo?.partialImageOptimize == 1 && !isShare
    }

    override fun getPlayChannelNo(): Int {
        return cameraInfo?.channelNo ?: 0
    }

    override fun getPlayDeviceSerial(): String {
        return deviceInfo?.deviceSerial ?: ""
    }

    /**
     * supportResolution has the form "width-height". For example, "4-3" turns the default 16:9
     * into 4:3, while a zero side keeps 16:9. A string without a dash throws on reses[1], and the
     * catch keeps the default.
     */
    override fun getPlayViewRatio(): IntArray {
        val defaultRatio = intArrayOf(16, 9)
        val resString = deviceInfo?.supports?.supportResolution
        val reses = resString?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
        try {
            if (resString != null && reses != null) {
                val width = Integer.parseInt(reses[0])
                val height = Integer.parseInt(reses[1])
                if (width != 0 && height != 0) {
                    defaultRatio[0] = width
                    defaultRatio[1] = height
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When both ceiling and wall masks are nonzero, the last correct mode overrides the parsed
        // ratio. Mode 0 returns 1:1, modes 2 and 8 return 16:9, and any other mode keeps the ratio
        // computed above.
        if (supportFecCeilingCorrectType() != 0 && supportFecWallCorrectType() != 0) {
            val fecMode = getLastFecCorrectMode()
            if (fecMode == 0) {
                return intArrayOf(1, 1)
            } else if (fecMode == 2 || fecMode == 8) {
                return intArrayOf(16, 9)
            }
        }
        return defaultRatio
    }

    override fun getShareFriendCount(): Int {
        return cameraInfo?.shareInfo?.shareFriendCount ?: 0
    }

    override fun getShareName(): String {
        return cameraInfo?.inviterName ?: ""
    }

    override fun getShareServiceCount(): Int {
        return cameraInfo?.shareInfo?.serviceCount ?: 0
    }

    override fun getShareStatus(): Int {
        return cameraInfo?.isShared ?: 0
    }

    override fun getSmartDistributionStatus(): Int {
        return deviceInfo?.smartDistributionStatus ?: 0
    }

    override fun getSupportApMode(): Int {
        return deviceInfo?.supports?.getSupportApMode() ?: 0
    }

    override fun getSupportBatteryNum(): Int {
        return deviceInfo?.supports?.supportBatteryNum ?: 0
    }

    /**
     * -3 when the device carries no face info.
     */
    override fun getSupportFaceService(): Int {
        val faceInfo:DeviceFaceInfo? = deviceInfo?.faceInfo
        return faceInfo?.faceServiceStatus ?: -3
    }

    override fun getSupportHumanService(): Int {
        return deviceInfo?.supports?.supportHumanService ?: 0
    }

    override fun getSupportLocalQuality(): Int {
        return deviceInfo?.supports?.supportPlaybackQualityChange ?: 0
    }

    override fun getSupportRelatedDeviceType(): Int {
        return deviceInfo?.supports?.supportRelatedDevice ?: 0
    }

    override fun getSupportReplaySpeed(): Int {
        return deviceInfo?.supports?.supportReplaySpeed ?: 0
    }

    override fun getSupportSdFrameQuickplay(): Int {
        return deviceInfo?.supports?.supportSdFrameQuickplay ?: 0
    }

    override fun getSupportTalkType(): Int {
        return deviceInfo?.supports?.supportTalk ?: 0
    }

    /**
     * Besides the capability and the not-shared check, this requires the per-serial switch stored
     * in GlobalVariable. A serial with no entry gives false.
     */
    override fun getTemperaturePipStatus(): Boolean {
        return deviceInfo?.supports?.supportTemperaturePip == 1 &&
                !isShare &&
                GlobalVariable.SWITCH_TEMP_PATTERN_PIC_IN_PIC.get()[getPlayDeviceSerial()] == true
    }

    override fun getVersion():String {
        return deviceInfo?.version ?: ""
    }

    /**
     * Builds one PlayQualityInfo per entry, keeping the list order. A null list gives an empty
     * list.
     */
    override fun getVideoQualityInfo(): List<PlayQualityInfo> {
        val infos: List<VideoQualityInfo>? = cameraInfo?.videoQualityInfos
        return infos?.let {
            val qualityList = ArrayList<PlayQualityInfo>()
            infos.forEach {
                qualityList.add(PlayQualityInfo(it.streamType, it.videoLevel))
            }
            qualityList
        } ?: emptyList()
    }

    override fun hasCamera(superChannelNo: Int): Boolean {
        return deviceInfo?.getCamera(superChannelNo) != null
    }

    /**
     * Resets per-play state; only soundOn is touched.
     */
    internal fun init() {
        soundOn = true
    }

    override fun isCatEyeDevice(): Boolean {
        return deviceInfo?.ysDeviceCategory == YSDeviceCategory.CatEye
    }

    override fun isChildRobotDevice(): Boolean {
        return deviceInfo?.ysDeviceCategory == YSDeviceCategory.ChildRobot
    }

    /**
     * false when no device wrapper can be built.
     */
    override fun isDecryptPassword(): Boolean {
        deviceInfoEx?.let {
            return it.isDecryptPassword
        }
        return false
    }

    override val isExperience :Boolean get() =
        deviceInfo?.isExperience == true

    /**
     * Requires disk support equal to 1 and one of the listed categories. A null deviceInfo skips
     * the block and returns false.
     */
    override val isHardDisk :Boolean get() {
        deviceInfo?.also {
            val deviceCategory = it.ysDeviceCategory
            return it.supports.supportDisk == 1 &&
                    (deviceCategory == YSDeviceCategory.UnKnown ||
                    deviceCategory == YSDeviceCategory.DVR ||
                    deviceCategory == YSDeviceCategory.Router ||
                    deviceCategory == YSDeviceCategory.RouterW3 ||
                    deviceCategory == YSDeviceCategory.RouterW5 ||
                    deviceCategory == YSDeviceCategory.VideoBox)
        }
        return false
    }

    override val isLightOn :Boolean get() =
        (deviceInfo?.securityLightStatus ?: -1) == 1

    override fun isOnDuplexTalkMode(): Boolean {
        return deviceInfo?.statusInfo?.optionals?.isOnDuplexTalkMode == true
    }

    override val isOnHumanTrack :Boolean get() =
        (deviceInfo?.humanTrackingStatus ?: 0) == 1

    override fun isOnMobileTrack(): Boolean {
        return (deviceInfo?.mobileTracking ?: -1) == 1
    }

    override fun isOnPrivacy(): Boolean {
        return deviceInfo?.getBooleanFeature("privacy_switch") == true
    }

    override fun isOnPtzCruise(): Boolean {
        return deviceInfo?.cruiseTrackingStatus == 1
    }

    override val isOnSleepMode :Boolean get() =
        deviceInfo?.deviceSleepStatus == 1

    override val isOnSoundLocate :Boolean get() =
        deviceInfo?.soundLocalizationStatus == 1

    override fun isOnline() = deviceInfo?.isOnline ?: false

    override val isPetFeeder :Boolean get() =
        deviceInfo?.ysDeviceCategory == YSDeviceCategory.PetFeeder

    override val isShare :Boolean get() =
        deviceInfo?.isShare == true

    /**
     * A missing cloud record makes getCloudExpireDay return -1, which passes the "<= 7" test, so
     * unshared, non-experience devices without cloud info show the advertisement.
     */
    override val isShowCloudAdvertisement :Boolean get() =
        !isExperience &&
                !isShare &&
                (getCloudExpireDay() <= 7 || getCloudStatus() == 2 || getCloudStatus() == -1)

    override val isSupportNewSearchRecords :Boolean get() =
                deviceInfo?.supports?.supportNewSearchRecords == 1

    override val isSupportSeekPlayback: Boolean get() =
    deviceInfo?.supports?.supportSeekPlayback == 1

    override val isTalkPriorToPtz :Boolean get() =
        deviceInfo?.supports?.supportTalkPriorToPtz == 1

    /**
     * A null deviceInfo compares as not UnKnown, so this returns true.
     */
    override fun isYsDevice(): Boolean {
        return deviceInfo?.ysDeviceCategory != YSDeviceCategory.UnKnown
    }

    /**
     * Applies only when the camera is not shared. A device marked encrypted never shows the tip.
     * Otherwise the tip shows only when the stored encryptPwd equals the double MD5 of the
     * wrapper's password.
     */
    override fun needShowSecurityTip(): Boolean {
        return if (getShareStatus() == 0) {
            if (deviceInfo?.statusInfo?.isEncrypt == 1) {
                false
            } else if (!TextUtils.isEmpty(deviceInfo?.statusInfo?.encryptPwd)) {
                TextUtils.equals(deviceInfo?.statusInfo?.encryptPwd,
                    MD5Util.getTwiceMD5String(deviceInfoEx?.password))
            } else {
                false
            }
        } else false
    }

    /**
     * Returns false for a missing, shared or offline device. The disk state must then contain "1"
     * or "2"; since && binds tighter than ||, the check reads as "null, or neither digit present".
     * Finally, the dialog shows only if the serial is not yet in STORAGE_CHECK_SET.
     */
    override fun needToShowSdFormatDialog(): Boolean {

        if (deviceInfo == null || isShare) {
            return false
        }
        val showed = GlobalVariable.STORAGE_CHECK_SET.get()
        if (deviceInfo?.isOnline != true) {
            return false
        }

        val sdStatus = deviceInfo?.statusInfo?.diskState
        if (sdStatus == null || sdStatus.indexOf("2") < 0 && sdStatus.indexOf("1") < 0) {
            return false
        }

        return !showed.contains(deviceInfo?.deviceSerial)
    }

    override fun playSuperChannelNo(): Int? {
        return deviceInfo?.statusInfo?.superDeviceChannelNo
    }

    override fun playSuperDeviceSerial(): String? {
        return deviceInfo?.statusInfo?.superDeviceSerial
    }

    /**
     * 保存数据到数据库
     */
    override fun saveDeviceInfo(local: Boolean, sync: Boolean) {
        // Does nothing when local is false. sync selects a blocking local write, while otherwise
        // the write runs asynchronously with no callback. ALL_FILTER is spread as the vararg
        // filter list.
        if (local) {
            if (sync) {
                // 数据库更新
                DeviceRepository.saveDevice(deviceInfo, *DeviceDataSource.ALL_FILTER).local()
            } else {
                DeviceRepository.saveDevice(deviceInfo, *DeviceDataSource.ALL_FILTER).asyncLocal(null)
            }
        }
    }

    /**
     * 播放业务数据持久化
     */
    override fun savePlayData() {
        // Writes back only maps that were loaded in this instance; if no FEC read or update
        // happened, nothing is written.
        fecModeMap?.let {
            // 保存最后的校正模式
            GlobalVariable.FEC_PLAY_MODE.set(it)
        }

        fecPtzLocMap?.let {
            // 保存最后一次可以推拉移的位置信息
            GlobalVariable.FEC_PTZ_LOC.set(it)
        }
    }

    override fun supportActiveDefence(): Int {
        return deviceInfo?.supports?.supportActiveDefence ?: 0
    }

    override fun supportAlarmLight(): Boolean {
        return deviceInfo?.supports?.supportAlarmLight == 1
    }

    override fun supportCloud(): Boolean {
        return deviceInfo?.getSupportFeature("support_cloud") == true
    }

    override fun supportCloudVersion(): Int {
        return deviceInfo?.supports?.supportCloudVersion ?: -1
    }

    override fun supportCruiseTracking(): Boolean {
        return deviceInfo?.supports?.supportCruiseTraking == 1
    }

    override fun supportDefence(): Boolean {
        return deviceInfo?.supports?.supportDefence == 1
    }

    override fun supportFeatureTrack(): Boolean {
        return deviceInfo?.supports?.supportFeatureTrack == 1
    }

    override fun supportFecCeilingCorrectType(): Int {
        return deviceInfo?.supports?.supportFecCeilingCorrectType ?: 0
    }

    /**
     * Counts the set bits 0 through 6 in both masks, and bits above 6 are ignored. For example,
     * ceiling 0x13 (bits 0, 1 and 4) and wall 0x21 (bits 0 and 5) give 5.
     */
    override fun supportFecCorrectModeCount(): Int {
        val ceilingType = deviceInfo?.supports?.supportFecCeilingCorrectType ?: 0
        val wallType = deviceInfo?.supports?.supportFecWallCorrectType ?: 0
        var count = 0
        for (i in 0..6) {
            if ((ceilingType shr i) and 1 == 1) {
                count++
            }
            if ((wallType shr i) and 1 == 1) {
                count++
            }
        }
        return count
    }

    override fun supportFecWallCorrectType(): Int {
        return deviceInfo?.supports?.supportFecWallCorrectType ?: 0
    }

    override fun supportFlowStatistics(): Boolean {
        return deviceInfo?.supports?.supportFlowStatistics == 1
    }

    override fun supportHumanService(): Boolean {
        return deviceInfo?.supports?.supportHumanService == 1
    }

    override fun supportHumanTrack(): Boolean {
        return deviceInfo?.supports?.supportHumanTracking == 1
    }

    override fun supportIntelligentTrack(): Boolean {
        return deviceInfo?.supports?.supportIntelligentTrack == 1
    }

    override fun supportLeaveMessage(): Boolean {
        return deviceInfo?.supports?.supportMessage == 1
    }

    override fun supportMicroscope(): Boolean {
        return deviceInfo?.supports?.supportMicroscope == 1
    }

    /**
     * True for every category not listed, including when deviceInfo is null.
     */
    override fun supportPlayLimitBuy(): Boolean {
        val ysDeviceCategory = deviceInfo?.ysDeviceCategory
        return ysDeviceCategory != YSDeviceCategory.CatEye &&
                ysDeviceCategory != YSDeviceCategory.DoorBell &&
                ysDeviceCategory != YSDeviceCategory.AlarmBox &&
                ysDeviceCategory != YSDeviceCategory.Watch &&
                ysDeviceCategory != YSDeviceCategory.ChildRobot &&
                ysDeviceCategory != YSDeviceCategory.PetFeeder &&
                ysDeviceCategory != YSDeviceCategory.VideoLock
    }

    override fun supportPreset(): Boolean {
        return deviceInfo?.supports?.supportPreset == 1
    }

    override fun supportPrivateCloud(): Boolean {
        // True when a pRelSerial value is present and non-empty.
        return !TextUtils.isEmpty(deviceInfo?.statusInfo?.optionals?.pRelSerial)
    }

    override fun supportPtzInfinityMode(): Boolean {
        return deviceInfo?.supports?.supportPtzHorizontal360 == 1
    }

    override fun supportPtzLeftRight(): Boolean {
        return deviceInfo?.supports?.supportPtzLeftRight == 1
    }

    override fun supportPtzPanorama(): Boolean {
        return deviceInfo?.supports?.supportFullScreenPtz == 1
    }

    override fun supportPtzPrivacy(): Boolean {
        return deviceInfo?.supports?.supportPtzPrivacy == 1
    }

    override fun supportPtzTopBottom(): Boolean {
        return deviceInfo?.supports?.supportPtzTopBottom == 1
    }

    override fun supportPtzZoom(): Boolean {
        return deviceInfo?.supports?.supportPtzZoom == 1
    }

    override fun supportRateLimit(): Boolean {
        return deviceInfo?.supports?.supportRateLimit == 1
    }

    override fun supportRemoteAuthRandCode(): Boolean {
        return deviceInfo?.supports?.supportRemoteAuthRandcode == 1
    }

    override fun supportSmartDistribution(): Boolean {
        return deviceInfo?.supports?.supportSmartDistribution == 1
    }

    override fun supportSmartStatistics(): Boolean {
        return deviceInfo?.supports?.supportSmartStatistics == 1
    }

    /**
     * Reads the same supportSsl flag as supportSsl().
     */
    override fun supportSoundLocate(): Boolean {
        return deviceInfo?.supports?.supportSsl == 1
    }

    override fun supportSsl(): Boolean {
        return deviceInfo?.supports?.supportSsl == 1
    }

    override fun supportSwitchTalkMode(): Boolean {
        return deviceInfo?.supports?.supportSwitchTalkmode == 1
    }

    override fun supportV17(): Boolean {
        return deviceInfo?.isSupportV17 == true
    }

    /**
     * 更新数据,重新从数据库中获取
     */
    override fun updateData() {
        // Reloads both records from the local repositories using the current serial and channel.
        // Nothing changes when either key is missing or either lookup returns null, so the two
        // records are replaced together or not at all.
        val deviceSerial = deviceInfo?.deviceSerial
        val channelNo = cameraInfo?.channelNo
        if (deviceSerial != null && channelNo != null) {
            val deviceInfo = DeviceRepository.getDevice(deviceSerial, *DeviceDataSource.ALL_FILTER).local()
            val cameraInfo = CameraRepository.getCamera(deviceSerial, channelNo).local()
            if (deviceInfo != null && cameraInfo != null) {
                updateDeviceInfo(deviceInfo, cameraInfo)
            }
        }
    }

    /**
     * A null argument leaves the matching record and wrapper as they are. Each wrapper is rebuilt
     * together with its record, so the lazy getters do not keep a wrapper from the old record.
     */
    internal fun updateDeviceInfo(deviceInfo: DeviceInfo?, cameraInfo: CameraInfo?) {
        deviceInfo?.let {
            this.deviceInfo = it
            this.deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo)
        }
        cameraInfo?.let{
            this.cameraInfo = it
            this.cameraInfoEx = CameraInfoEx.getInstance(cameraInfo)
        }
    }

    /**
     * 根据修改位置推拉移属性
     */
    override fun updateFecLoc(points: Array<PointF>) {
        // Ignored without a camera or when there are not exactly four points. For example, points
        // (0.1,0.2), (0.3,0.4), (0.5,0.6) and (0.7,0.8) are stored as
        // "0.1,0.2:0.3,0.4:0.5,0.6:0.7,0.8", the form getLastFecPtzLoc parses.
        if (cameraInfo == null || points.size != 4) {
            return
        }

        val sb = StringBuilder()
        for (i in 0..3) {
            sb.append(points[i].x)
                .append(",")
                .append(points[i].y)
            if (i != 3) {
                sb.append(":")
            }
        }
        if (fecPtzLocMap == null) {
            fecPtzLocMap = GlobalVariable.FEC_PTZ_LOC.get()
        }
        // This changes the in-memory map only; savePlayData persists it.
        fecPtzLocMap?.put(getPlayDeviceSerial() + ":" + getPlayChannelNo(), sb.toString())
    }

    /**
     * 根据修改FEC属性
     */
    override fun updateFecMode(placeMode: Int, correctMode: Int) {
        // Stores "place:correct", so (3, 1) becomes "3:1". getLastFecPlaceMode then returns 3 and
        // getLastFecCorrectMode returns 1. A negative correct mode such as -1 becomes "3:-1",
        // which still parses.
        if (cameraInfo == null) {
            return
        }
        // 保存最后的校正模式
        if (fecModeMap == null) {
            fecModeMap = GlobalVariable.FEC_PLAY_MODE.get()
        }
        fecModeMap?.put(getPlayDeviceSerial() + ":" + getPlayChannelNo(), "$placeMode:$correctMode")
    }

    /**
     * 修改本地插画属性
     */
    override fun updateLevelPicture(picture: String) {
        // Updates the record in memory and saves it asynchronously. The save call still runs when
        // deviceInfo is null.
        deviceInfo?.levelPicUrl = picture
        saveDeviceInfo(true, false)
    }

    override fun updateOfflineNotifyStatus(status: Boolean) {
        // Saves only when a device record exists. If statusExtInfo is null, the flag is not set,
        // but the save still runs.
        deviceInfo?.let {
            it.statusExtInfo?.offlineNotify = if (status) 1 else 0
            saveDeviceInfo(true, false)
        }
    }

    /**
     * 修改开关属性
     * @param switchType 开关属性
     * @param on 是否开
     */
    override fun updateSwitchStatus(switchType: Int, on: Boolean) {
        // Each listed code sets one status field to 1 or 0. Any other code leaves the record
        // unchanged, yet the save below still runs.
        when (switchType) {
            7 -> {
                deviceInfo?.privacyStatus = if (on) 1 else 0
            }
            8 -> {
                deviceInfo?.soundLocalizationStatus = if (on) 1 else 0
            }
            21 -> {
                deviceInfo?.deviceSleepStatus = if (on) 1 else 0
            }
            303 -> {
                deviceInfo?.securityLightStatus = if (on) 1 else 0
            }
            651 -> {
                deviceInfo?.cruiseTrackingStatus = if (on) 1 else 0
            }
        }
        saveDeviceInfo(true, false)
    }

    override fun updateTalkMode(duplex: Boolean) {
        // Changes the talk mode on the status optionals in place, then saves asynchronously; the
        // save runs even when any link in that chain is null.
        deviceInfo?.statusInfo?.optionals?.updateTalkMode(duplex)
        saveDeviceInfo(true, false)
    }
}

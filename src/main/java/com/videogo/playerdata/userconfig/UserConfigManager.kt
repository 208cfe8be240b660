/*
 * Caches device cloud info per device serial and channel in one shared instance, filling a missing
 * entry from the repository's local data on first request. clear() empties the whole cache, so the
 * next lookup reads the repository again.
 */
package com.videogo.playerdata.userconfig

import com.videogo.data.device.CloudInfoRepository
import com.videogo.model.v3.device.DeviceCloudInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Basic class for manage user config
 */
class UserConfigManager {

    companion object {
        val INSTANCE = UserConfigManager()
    }

    private val deviceCloudInfoMap = ConcurrentHashMap<String, DeviceCloudInfo>()

    /**
     * clear all user config
     */
    fun clear() {
        deviceCloudInfoMap.clear()
    }

    fun getDeviceCloudInfo(deviceSerial: String, channelNo: Int): DeviceCloudInfo? {
        // The key joins serial and channel with an underscore, so serial AB12 with channel 1 gives
        // AB12_1.
        val key = "${deviceSerial}_$channelNo"
        var cloudInfo = deviceCloudInfoMap[key]
        if (cloudInfo == null) {
            // On a miss the local copy is read and stored, so later calls for the same key skip
            // the repository.
            val deviceCloudInfo = CloudInfoRepository.getCloudInfo(deviceSerial, channelNo).local()
            deviceCloudInfoMap[key] = deviceCloudInfo
            cloudInfo = deviceCloudInfo
        }
        return cloudInfo
    }
}

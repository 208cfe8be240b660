/*
 * Keeps an in-memory cache of playback data for each device channel, keyed as "serial_channel",
 * plus an ordered list of common camera groups that each hold the keys of their visible cameras.
 * Camera group events rebuild the group list. Camera resource events rebuild one group's key list
 * and create or refresh cached PlayDataInfo entries from local device and camera records. Device
 * change callbacks refresh device data in matching entries, and readers either flatten the groups
 * into entries in group order or look up one entry under a DataPolicy. A resource update only
 * takes effect once its group is already in the group list.
 */
package com.videogo.playerdata.device

import android.os.Looper
import com.videogo.cameralist.CameraGroupHelper
import com.videogo.data.device.CameraRepository
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.data.device.impl.DeviceRealmDataSource
import com.videogo.eventbus.mixedevent.CameraGroupUpdateEvent
import com.videogo.eventbus.mixedevent.CameraResourceUpdateEvent
import com.videogo.model.v3.device.CameraInfo
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.playerdata.base.DataPolicy
import com.videogo.playerdata.base.executeTask
import com.videogo.util.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PlayDeviceManger {

    companion object {
        const val TAG = "PlayDeviceManger"

        val INSTANCE = PlayDeviceManger()
    }

    /**
     * 播放数据，以 设备序列号_通道号 为键
     * */
    private val dataInfoMap = ConcurrentHashMap<String, PlayDataInfo>()

    /**
     * 某个相机组排序数据
     * */
    private val orderInfoMap = ConcurrentHashMap<Int, GroupOrderInfo>()

    /**
     * Replaced as a whole by updateCameraGroup rather than edited, so readers keep iterating the
     * old list undisturbed; Volatile makes the new reference visible to other threads.
     */
    @Volatile
    private var orderList = CopyOnWriteArrayList<GroupOrderInfo>()

    /**
     * Reuses the existing GroupOrderInfo for a known group id, so its key list survives; a new
     * group starts empty until its resource event arrives. Groups that are gone stay in
     * orderInfoMap but drop out of orderList.
     */
    private fun updateCameraGroup() {
        val collectData = CameraGroupHelper.INSTANCE.getCommonCameraGroupList()
        val list = CopyOnWriteArrayList<GroupOrderInfo>()
        collectData.forEach {
            var info = orderInfoMap[it.id]
            if (info == null) {
                info = GroupOrderInfo(it.id)
                orderInfoMap[it.id] = info
            }
            list.add(info)
        }
        orderList = list
    }


    /**
     * Searches only orderList, so an event for a group that updateCameraGroup has not added yet is
     * ignored.
     */
    private fun updateCameraResource(groupId: Int) {
        var groupInfo: GroupOrderInfo? = null
        for (info in orderList) {
            if (info.groupId == groupId) {
                groupInfo = info
                break
            }
        }
        groupInfo?.run {
            updateCameraResource(this)
        }
    }

    private fun updateCameraResource(groupOrderInfo: GroupOrderInfo) {
        try {
            // Locking on the group object keeps two concurrent updates of the same group from
            // interleaving.
            synchronized(groupOrderInfo) {
                LogUtil.debugLog(TAG, "playDataUpdate " + groupOrderInfo.groupId)
                // A missing group or resource list returns early and leaves the group's previous
                // key list in place.
                val info = CameraGroupHelper.INSTANCE.getCameraGroupById(groupOrderInfo.groupId)
                    ?: return
                val cameraResourceList = info.cameraResourceInfoList ?: return
                val list = ArrayList<String>()
                for (cameraResource in cameraResourceList) {
                    // Concealed resources get no key, so they are left out of getAllPlayData and
                    // isCameraResource.
                    if (cameraResource.conceal == 1) {
                        continue
                    }
                    val key = getPlayDataKey(cameraResource.deviceSerial, cameraResource.channelNo)
                    val dataInfo =
                        DeviceRepository.getDevice(cameraResource.deviceSerial, *DeviceDataSource.ALL_FILTER)
                            .local() as? DeviceInfo
                    // A resource is listed only when both its device and its camera exist locally;
                    // otherwise it is silently skipped.
                    dataInfo?.run {
                        val cameraInfo = CameraRepository.getCamera(
                                cameraResource.deviceSerial, cameraResource.channelNo
                            ).local() as? CameraInfo
                        cameraInfo?.let { cameraInfo ->
                            list.add(key)
                            LogUtil.debugLog(TAG, "playDataUpdate  key $key")
                            val playDataInfo = dataInfoMap[key]
                            if (playDataInfo == null) {
                                dataInfoMap[key] = PlayDataInfo(dataInfo, cameraInfo)
                            } else {
                                playDataInfo.updateDeviceInfo(dataInfo, cameraInfo)
                            }
                        }
                    }
                }
                // The list is swapped in only after it is complete, so readers see the old order
                // or the new one, never a partial one. Entries for removed resources stay in
                // dataInfoMap.
                groupOrderInfo.orderList = list
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * For example, serial "ABC" with channel 1 gives "ABC_1".
     */
    private fun getPlayDataKey(deviceSerial: String, channelNo: Int): String {
        return "${deviceSerial}_${channelNo}"
    }


    /**
     * 更新某个设备的播放数据
     * */
    private fun updateDeviceInfo(deviceSerial: String) {
        // Reloads local device data into every cached entry whose serial matches, passing null for
        // the camera. A failure is printed and ends the walk.
        try {
            val enumerator: Enumeration<PlayDataInfo> = dataInfoMap.elements()
            for (playDataInfo in enumerator) {
                val u = playDataInfo
                if (u.getPlayDeviceSerial() == deviceSerial) {
                    val deviceInfo = DeviceRepository.getDevice(deviceSerial, *DeviceDataSource.ALL_FILTER).local() as DeviceInfo?
                    u.updateDeviceInfo(deviceInfo, null)
                }
            }
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }
    }

    fun clear() {
        dataInfoMap.clear()
        orderInfoMap.clear()
        // The object stays registered for events, so later group and resource events refill the
        // caches.
        orderList.clear()
    }


     /**
      * Keys without a cache entry are skipped, and a camera that sits in two groups appears twice.
      */
     fun getAllPlayData(): MutableList<PlayDataInfo> {
        val listo = ArrayList<PlayDataInfo>()
        orderList.forEach { g ->
            g.orderList.forEach { s ->
                val info = dataInfoMap[s]
                if (info != null) {
                    listo.add(info)
                }
            }
        }
        return listo
    }

    /**
     * 获取播放数据
     * */
    fun getPlayDataInfo(deviceSerial: String, channelNo: Int, dataPolicy: DataPolicy = DataPolicy.MEMORY): IPlayDataInfo? {
        // MEMORY with a cached hit returns at once. LOCAL, or a miss under any policy other than
        // REMOTE, reloads the local device and camera records. REMOTE fetches only off the main
        // thread; on the main thread it returns whatever is cached, which may be null. Unlike
        // updateCameraResource, this can create an entry with null device or camera data.
        var d = dataInfoMap[getPlayDataKey(deviceSerial, channelNo)]
        //本地存在数据且获取内存数据源的不从数据库去数据
        if (dataPolicy == DataPolicy.MEMORY && d != null) {
            return d
        }
        try {
            if (dataPolicy == DataPolicy.LOCAL || (d == null && dataPolicy != DataPolicy.REMOTE)) {
                val deviceInfo = DeviceRepository.getDevice(deviceSerial, *DeviceDataSource.ALL_FILTER).local() as? DeviceInfo
                val cameraInfo = CameraRepository.getCamera(deviceSerial, channelNo).local() as? CameraInfo
                if (d == null) {
                    d = PlayDataInfo(deviceInfo, cameraInfo)
                    dataInfoMap[getPlayDataKey(deviceSerial, channelNo)] = d
                } else {
                    d.updateDeviceInfo(deviceInfo, cameraInfo)
                }
            } else if (dataPolicy == DataPolicy.REMOTE) {
                // 主线程上不请求远程数据
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    val deviceInfo = DeviceRepository.getDevice(deviceSerial, *DeviceDataSource.ALL_FILTER).remote() as? DeviceInfo
                    val cameraInfo = CameraRepository.getCamera(deviceSerial, channelNo).remote() as? CameraInfo
                    if (d == null) {
                        d = PlayDataInfo(deviceInfo, cameraInfo)
                        dataInfoMap[getPlayDataKey(deviceSerial, channelNo)] = d
                    } else {
                        d.updateDeviceInfo(deviceInfo, cameraInfo)
                    }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return d
    }


    /**
     * 是否是相机资源
     * */
    fun isCameraResource(deviceSerial: String, channelNo: Int): Boolean {
        // True only when the key is in some group's current key list. A camera that was concealed
        // or lacked local data gives false even if getPlayDataInfo has cached it.
        val key = getPlayDataKey(deviceSerial, channelNo)
        orderList.forEach { g ->
            g.orderList.forEach { s ->
                if (key == s) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * 相机组更新动态
     * */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onCameraGroupChanged(event: CameraGroupUpdateEvent) {
        // Runs on an EventBus background thread (ASYNC) and hands the rebuild to executeTask.
        LogUtil.debugLog(TAG, "cameraGroupUpdate ")
        executeTask {
            updateCameraGroup()
        }
    }

    /**
     * 某个相机组资源更新动态
     * */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onCameraResourceChanged(event: CameraResourceUpdateEvent) {
        LogUtil.debugLog(TAG, "cameraResourceUpdate " + event.groupId)
        executeTask {
            updateCameraResource(event.groupId)
        }
    }

     /**
      * Uses only the first group in orderList with this id; an unknown id gives an empty list.
      */
     fun getAllPlayData(groupId: Int): MutableList<PlayDataInfo> {
        val listo = ArrayList<PlayDataInfo>()
        for (g in orderList) {
            if (g.groupId == groupId) {
                g.orderList.forEach { s ->
                    val info = dataInfoMap[s]
                    if (info != null) {
                        listo.add(info)
                    }
                }
                break
            }
        }
        return listo
    }

    /**
     * Must run before events can update anything. Deletions are ignored, so entries of deleted
     * devices stay cached.
     */
    fun init() {
        //更新通知
        EventBus.getDefault().register(this)
        //设备更新

        DeviceRepository.registerListener(
            DeviceRealmDataSource.DeviceChangeListener::class.java,
            object : DeviceRealmDataSource.DeviceChangeListener {
                override fun onChanged(deviceInfoList: List<DeviceInfo>) {
                    executeTask {
                        deviceInfoList.forEach { d ->
                            updateDeviceInfo(d.getDeviceSerial())
                        }
                    }
                }

                override fun onDeleted(deviceInfos: List<DeviceInfo>) {}

            }
        )
    }

    /**
     * Calls init on each cached entry but keeps the entries and the group order.
     */
    fun resetData() {
        dataInfoMap.values.forEach { d ->
            d.init()
        }
    }

}
